/*
 * Reads the music and sound switches from default shared preferences, fetched anew on every call.
 */
package app.settings;

import android.content.Context;
import android.preference.PreferenceManager;

public class AudioPrefs {


    public static boolean isMusicEnabled(Context context) {
        // A missing key yields true, so music stays enabled until false is saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("musicPref",true);
    }

    public static boolean isSoundEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("soundPref",true);
    }

}
