/*
 * Builds a footer strip from a JSON description and shows it inside this FrameLayout. The
 * constructor reads the "name" array, whose entries each carry a "name" and a "displayText", along
 * with the "phoneNumber" and "supportMail" strings. It inflates the footer template and fills four
 * icon and text slots from the first four entries, picking each icon by looking up the entry's
 * "name" in a fixed label-to-drawable map. It also hooks the phone and mail text views up to their
 * click listeners. All work happens in the constructor, and any failure is only logged.
 */
package com.qualaro.footer;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddonFooterView extends FrameLayout {
    // Holds the last footer entry read from the "name" array
    JSONObject footerEntry=null;
    /**
     * Expects footerInfo to hold a "name" array with at least four readable entries plus string
     * fields "phoneNumber" and "supportMail". The first four entry names must also be keys of
     * filesMap, otherwise the whole footer is dropped.
     */
    public AddonFooterView(Context context, JSONObject footerInfo) {
        super(context);
        // Keys must equal the JSON "name" values exactly, including case, spaces and punctuation.
        // A missing key makes get return null, which throws when it is unboxed to int in
        // setImageResource.
        HashMap<String, Integer> filesMap= new HashMap<>();
        filesMap.put("Free Shipping",DrawableIds.shipping);
        filesMap.put("Net Banking",DrawableIds.netbanking);
        filesMap.put("Credit/Debit",DrawableIds.credit_card);
        filesMap.put("Cash on Delivery",DrawableIds.cash_on_delivery);
        filesMap.put("Easy Returns",DrawableIds.refund);
        filesMap.put("100% Authentic/Original",DrawableIds.authentic);
        filesMap.put("Easy Exchange",DrawableIds.exchange);
        filesMap.put("International Shipping",DrawableIds.ishipping);
        filesMap.put("Visa",DrawableIds.visa);
        filesMap.put("Master",DrawableIds.mastercard);
        filesMap.put("PayPal",DrawableIds.paypal);

        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // Top margin of 5 dp converted to pixels, for example 10 px at density 2.0.
        params.setMargins(0, dpToPx(5), 0, 0);
        this.setLayoutParams(params);
        LayoutInflater inflator = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        try {
            // The template is inflated with no parent, and it is attached to this view only at the
            // end, once every slot has been filled.
            View footerView = inflator.inflate(LayoutIds.template_addon_footer, null);
            List<String> displayText = new ArrayList<>();
            List<String> displayName = new ArrayList<>();
            // A missing array or field throws a JSONException here. The outer catch handles it, so
            // the view ends up with no children.
            JSONArray names = footerInfo.getJSONArray("name");
            String phoneNumber=footerInfo.getString("phoneNumber");

            String supportMail=footerInfo.getString("supportMail");
            // Each entry has its own try, so a malformed entry is skipped and later entries move
            // up a slot. For example, if entry 1 lacks "displayText", entry 2 fills the second
            // icon and text slot.
            for (int index = 0; index < names.length(); index++) {
                try {
                    // footerEntry keeps whichever element was read last, even when reading that
                    // element's fields then fails.
                    this.footerEntry = names.getJSONObject(index);
                    // Both fields are read before anything is added, so a failing entry adds to
                    // neither list. This keeps displayName and displayText the same length and
                    // aligned by index.
                    String display = this.footerEntry.getString("displayText");
                    displayName.add(this.footerEntry.getString("name"));
                    displayText.add(display);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

           TextView phoneNumberTV = (TextView)footerView.findViewById(ViewIds.tv_phone);
           TextView emailTV=(TextView)footerView.findViewById(ViewIds.tv_support_mail);
            phoneNumberTV.setOnClickListener(new CallPhoneListener(this, phoneNumber, context));
            emailTV.setOnClickListener(new EmailListener(this, supportMail,context));
            TextView text1=(TextView)footerView.findViewById(ViewIds.text1);
            TextView text2=(TextView)footerView.findViewById(ViewIds.text2);
            TextView text3=(TextView)footerView.findViewById(ViewIds.text3);
            TextView text4=(TextView)footerView.findViewById(ViewIds.text4);
            ImageView imageView1=(ImageView)footerView.findViewById(ViewIds.image1);
            ImageView imageView2=(ImageView)footerView.findViewById(ViewIds.image2);
            ImageView imageView3=(ImageView)footerView.findViewById(ViewIds.image3);
            ImageView imageView4=(ImageView)footerView.findViewById(ViewIds.image4);
            // With fewer than four parsed entries, get throws IndexOutOfBoundsException. An
            // unknown name throws NullPointerException on unboxing. Both reach the outer catch,
            // and entries after the fourth are ignored.
            imageView1.setImageResource(filesMap.get(displayName.get(0)));
            imageView2.setImageResource(filesMap.get(displayName.get(1)));
            imageView3.setImageResource(filesMap.get(displayName.get(2)));
            imageView4.setImageResource(filesMap.get(displayName.get(3)));
            text1.setText(displayText.get(0));
            text2.setText(displayText.get(1));
            text3.setText(displayText.get(2));
            text4.setText(displayText.get(3));
            // This is the last step, so any exception above leaves this view as an empty frame
            // that still has its 5 dp margin.
            this.addView(footerView);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Uses the system-wide display density rather than a Context. Adding 0.5 before the int cast
     * rounds positive results to the nearest pixel, for example 5 dp at density 1.5 gives 7.5 +
     * 0.5 = 8 px.
     */
    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
