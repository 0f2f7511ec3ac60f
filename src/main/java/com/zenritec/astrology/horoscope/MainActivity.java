package com.zenritec.astrology.horoscope;

import Adapter.GridViewAdapter;
import Adapter.ImageItem;

import Data.Global_Data;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import es.dmoral.prefs.Prefs;

import java.util.ArrayList;

/**
 * Launcher: opens the intro until it has been finished once, and shows the grid of signs. A tap
 * on a sign opens its horoscope.
 */
public class MainActivity extends Activity {

    private static final String[] SIGNS = {"aries", "taurus", "gemini", "cancer", "leo", "virgo",
            "libra", "scorpio", "sagittarius", "capricorn", "aquarius", "pisces"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Prefs.with(this).readInt("intro_key") != 1) {
            startActivity(new Intent(this, Activity_Introactivity.class));
        }

        final ArrayList<ImageItem> items = new ArrayList<>();
        for (String sign : SIGNS) {
            items.add(new ImageItem(sign));
        }

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new GridViewAdapter(this, R.layout.grid_item, items));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Global_Data.zodiac_sign = items.get(position).getTitle();
                startActivity(new Intent(MainActivity.this, MainActivity_Child.class));
            }
        });
        setContentView(grid);
    }
}
