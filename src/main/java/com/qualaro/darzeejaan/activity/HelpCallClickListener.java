/*
 * Places a direct phone call to the configured store number when the help screen's call control is
 * tapped.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.qualaro.model.AppPreferences;

class HelpCallClickListener implements View.OnClickListener {
    final HelpActivity activity;
    HelpCallClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + AppPreferences.storePhone));
        // Runtime permissions exist only from API 23 (M). On older versions the install-time grant
        // is enough, so the call starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ActivityCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(callIntent);
        } else {
            // Without the grant, this asks for it with request code 2 and places no call on this
            // click. The answer comes back through the activity's permission result callback under
            // that code.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CALL_PHONE"}, 2);
        }
    }
}
