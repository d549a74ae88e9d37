/*
 * Sound-off handler in ActivitySetting. Only when the sound-on button is selected does it show the
 * off button and hide the on button. It then stores false under the soundPref key in the default
 * shared preferences.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.fort.gguiffe.mobile.Activities.ActivitySetting;

public class SoundOffListener implements View.OnClickListener {

    public final ActivitySetting setting;

    public SoundOffListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        if(ActivitySetting.isSelected(setting, setting.soundOnButton)){
            ActivitySetting.setButtonVisible(setting, setting.soundOffButton, true);
            ActivitySetting.setButtonVisible(setting, setting.soundOnButton, false);

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(setting.getApplicationContext()).edit();
            editor.putBoolean("soundPref", false);
            // apply writes to disk asynchronously, so the click does not wait for storage.
            editor.apply();
        }
    }
}
