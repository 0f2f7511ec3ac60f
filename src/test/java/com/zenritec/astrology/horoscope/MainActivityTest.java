package com.zenritec.astrology.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Adapter.GridViewAdapter;

import Data.Global_Data;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import es.dmoral.prefs.Prefs;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static ArrayList<View> views(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(android.R.id.content).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // That search also finds longer texts holding this one: keep exact matches.
        for (int i = found.size() - 1; i >= 0; i--) {
            if (!((TextView) found.get(i)).getText().toString().equals(text)) {
                found.remove(i);
            }
        }
        return found;
    }

    @Test
    public void firstStartWalksTheIntroOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intro = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_Introactivity.class.getName(), intro.getComponent().getClassName());

        Activity_Introactivity activity = Robolectric.buildActivity(Activity_Introactivity.class, intro).setup().get();
        String[] titles = {"Simple and Clean UI", "Calculate Your Age", "Horoscope", "That's it"};
        for (int i = 0; i < titles.length; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View nextButton = views(activity, "Next").get(0);
            assertEquals(1f, nextButton.getAlpha(), 0f);
            assertFalse(views(activity, titles[i]).isEmpty());
            if (i > 0) {
                assertTrue(views(activity, titles[i - 1]).isEmpty());
            }
            assertEquals(0, Prefs.with(activity).readInt("intro_key"));
            nextButton.performClick();
            if (i < titles.length - 1) {
                assertEquals(0f, nextButton.getAlpha(), 0f);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(1, Prefs.with(activity).readInt("intro_key"));
        assertTrue(activity.isFinishing());
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(later).getNextStartedActivity());
    }

    @Test
    public void tappingASignOpensItsHoroscope() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).getNextStartedActivity();
        GridView grid = (GridView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        GridViewAdapter adapter = (GridViewAdapter) grid.getAdapter();
        assertEquals(12, adapter.getCount());
        assertEquals("aries", adapter.getItem(0).getTitle());
        assertEquals("pisces", adapter.getItem(11).getTitle());

        View row = adapter.getView(4, null, grid);
        assertEquals("leo", ((TextView) row.findViewById(R.id.text)).getText().toString());
        assertEquals(R.drawable.leo, adapter.resID);
        assertEquals(main.getResources().getColor(R.color.color_leo),
                ((ColorDrawable) row.findViewById(R.id.row_layout_bg).getBackground()).getColor());

        grid.performItemClick(row, 4, 4);
        assertEquals("leo", Global_Data.zodiac_sign);
        Intent child = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity_Child.class.getName(), child.getComponent().getClassName());
    }
}
