/*
 * Starts AbandonedCartService on every broadcast received, carrying nothing over from the incoming
 * intent.
 */
package com.qualaro.darzeejaan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qualaro.darzeejaan.service.AbandonedCartService;

public class AbandonedCartReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent abandonedCart = new Intent(context, AbandonedCartService.class);
		context.startService(abandonedCart);
	}
}
