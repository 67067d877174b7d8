/*
 * Handles taps on the footer phone number. It builds an ACTION_CALL intent with a "tel:" URI and
 * starts it only when CALL_PHONE is already granted.
 */
package com.qualaro.footer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class CallPhoneListener implements View.OnClickListener{
    final AddonFooterView footerView;
    final String phoneNumber;
    final Context context;

    CallPhoneListener(AddonFooterView footerView, String phoneNumber, Context context){
        this.footerView = footerView;
        this.phoneNumber = phoneNumber;
        this.context = context;
    }
    @Override
    public void onClick(View v) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:"+phoneNumber));
        // Without the permission the tap is silently ignored, and no permission request is made.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            context.startActivity(callIntent);
        }
    }
}
