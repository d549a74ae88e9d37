/*
 * Sound-on counterpart of the off handler. If the off button is selected, it shows the on button,
 * hides the off button, and stores true under soundPref in the default shared preferences.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.fort.gguiffe.mobile.Activities.ActivitySetting;

public class SoundOnListener implements View.OnClickListener {

    public final ActivitySetting setting;

    public SoundOnListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        // When the off button is not selected, the click changes nothing and writes no preference.
        if(ActivitySetting.isSelected(setting, setting.soundOffButton)){
            ActivitySetting.setButtonVisible(setting, setting.soundOffButton, false);
            ActivitySetting.setButtonVisible(setting, setting.soundOnButton, true);

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(setting.getApplicationContext()).edit();
            editor.putBoolean("soundPref", true);
            editor.apply();
        }
    }
}
