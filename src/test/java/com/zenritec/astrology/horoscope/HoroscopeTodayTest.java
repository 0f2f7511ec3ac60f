package com.zenritec.astrology.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Data.Global_Data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import api.HoroscopeApiServer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeTodayTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void startApi() throws Exception {
        File texts = File.createTempFile("horoscopes", ".txt");
        texts.deleteOnExit();
        Files.write(texts.toPath(), Collections.singletonList(
                "leo=['Leo\\u2019s \\u2018day\\u2019 \\u2013 calm\\u2022ok"), StandardCharsets.UTF_8);
        int port = new URL(context.getString(R.string.Updated_api)).getPort();
        server = HoroscopeApiServer.start(port, texts.toPath());
    }

    @After
    public void stopApi() {
        server.stop(0);
    }

    private MainActivity_Child showToday(String sign) throws InterruptedException {
        Global_Data.zodiac_sign = sign;
        MainActivity_Child activity = Robolectric.buildActivity(MainActivity_Child.class).setup().get();
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private String text(MainActivity_Child activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSignsCleanedHoroscope() throws Exception {
        MainActivity_Child activity = showToday("leo");
        Fragment_Horoscope_Today fragment =
                (Fragment_Horoscope_Today) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

        assertEquals("leo", text(activity, R.id.child_zodiac_name_daily));
        assertEquals(R.drawable.leo, fragment.resID);
        GradientDrawable background = (GradientDrawable) activity.findViewById(R.id.zodiac_layout).getBackground();
        assertEquals(context.getResources().getColor(R.color.color_leo), background.getColor().getDefaultColor());
        assertEquals("Leo's  day   calm ok", text(activity, R.id.child_zodiac_info_child).trim());
        assertEquals(LocalDate.now().toString(), text(activity, R.id.child_zodiac_date_daily));
    }

    @Test
    public void aSignTheApiLacksLeavesTheTextEmpty() throws Exception {
        MainActivity_Child activity = showToday("aries");

        assertEquals("aries", text(activity, R.id.child_zodiac_name_daily));
        assertEquals("", text(activity, R.id.child_zodiac_info_child));
    }

    @Test
    public void offlineOkReopensTheChildAndFinishes() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Global_Data.zodiac_sign = "leo";
        MainActivity_Child activity = Robolectric.buildActivity(MainActivity_Child.class).setup().get();

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity_Child.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(next.getBooleanExtra("LOGOUT", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyFourthScreenRestartsTheAdCounter() throws Exception {
        Global_Data.ad_counter = 0;
        for (int i = 0; i < 3; i++) {
            showToday("leo");
        }
        assertEquals(3, Global_Data.ad_counter);
        MainActivity_Child activity = showToday("leo");
        assertEquals(0, Global_Data.ad_counter);

        // An interstitial that has loaded is shown, not dropped by a new load.
        Fragment_Horoscope_Today fragment =
                (Fragment_Horoscope_Today) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        final int[] loadsAndShows = new int[2];
        fragment.interstitial = new InterstitialAd(activity) {
            boolean loaded = true;
            @Override public void loadAd(AdRequest request) { loaded = false; loadsAndShows[0]++; }
            @Override public boolean isLoaded() { return loaded; }
            @Override public void show() { loadsAndShows[1]++; }
        };
        fragment.displayInterstitial();
        assertEquals(0, loadsAndShows[0]);
        assertEquals(1, loadsAndShows[1]);
    }
}
