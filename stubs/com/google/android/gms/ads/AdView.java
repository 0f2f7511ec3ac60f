/*
 * Stand-in for the Google Mobile Ads banner, an ad service that is not rebuilt here: a plain view
 * that a layout inflates and that never fills.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
