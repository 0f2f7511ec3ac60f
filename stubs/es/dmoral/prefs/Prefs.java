/*
 * Stand-in for the es.dmoral prefs library, which no registry here serves: a working wrapper over
 * the app's default SharedPreferences, with only the members the app calls.
 */
package es.dmoral.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Prefs {
    private final SharedPreferences preferences;

    private Prefs(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Prefs with(Context context) {
        return new Prefs(context);
    }

    public void writeInt(String what, int value) {
        preferences.edit().putInt(what, value).apply();
    }

    /** Returns 0 when nothing is stored under what. */
    public int readInt(String what) {
        return preferences.getInt(what, 0);
    }
}
