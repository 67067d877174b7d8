package com.qualaro.footer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the mail app with a new mail to the footer's support address on click.
 */
class EmailListener implements View.OnClickListener {
    final AddonFooterView footerView;
    final String supportMail;
    final Context context;

    EmailListener(AddonFooterView footerView, String supportMail, Context context) {
        this.footerView = footerView;
        this.supportMail = supportMail;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // SENDTO with a mailto address offers only apps that handle mailto, not every app that can
        // share text.
        Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
        mailIntent.setData(Uri.parse("mailto:" + supportMail));
        context.startActivity(mailIntent);
    }
}
