/*
 * Public int constants that copy the R.drawable ids of the footer's badge icons into this package.
 * Each field name matches its drawable's name, so code that has a badge name can find the icon
 * under the same name.
 */
package com.qualaro.footer;

import com.qualaro.darzeejaan.R;

/**
 * Badge icons of the footer, one per payment or service name of the store config.
 */
public final class DrawableIds {
    /**
     * Each value is read from R when this class initializes, so it always equals the app's current
     * resource id.
     */
    public static final int shipping = R.drawable.shipping;
    public static final int netbanking = R.drawable.netbanking;
    public static final int credit_card = R.drawable.credit_card;
    public static final int cash_on_delivery = R.drawable.cash_on_delivery;
    public static final int refund = R.drawable.refund;
    public static final int authentic = R.drawable.authentic;
    public static final int exchange = R.drawable.exchange;
    public static final int ishipping = R.drawable.ishipping;
    public static final int visa = R.drawable.visa;
    public static final int mastercard = R.drawable.mastercard;
    public static final int paypal = R.drawable.paypal;
}
