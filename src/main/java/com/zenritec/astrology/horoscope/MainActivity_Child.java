package com.zenritec.astrology.horoscope;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Shows today's horoscope for Global_Data.zodiac_sign.
 */
public class MainActivity_Child extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new Fragment_Horoscope_Today())
                .commit();
    }
}
