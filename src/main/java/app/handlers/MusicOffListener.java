/*
 * Music-off handler in ActivitySetting. Only when the music-on button is selected does it swap
 * which of the two buttons is visible. It then stores false under the musicPref key in the default
 * shared preferences.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.fort.gguiffe.mobile.Activities.ActivitySetting;

public class MusicOffListener implements View.OnClickListener {

    public final ActivitySetting setting;

    public MusicOffListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        if(ActivitySetting.isSelected(setting, setting.musicOnButton)){
            ActivitySetting.setButtonVisible(setting, setting.musicOffButton, true);
            ActivitySetting.setButtonVisible(setting, setting.musicOnButton, false);

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(setting.getApplicationContext()).edit();
            editor.putBoolean("musicPref", false);
            // apply writes to disk asynchronously, so the click does not wait for storage.
            editor.apply();
        }
    }
}
