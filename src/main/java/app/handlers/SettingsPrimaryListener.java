/*
 * Click handler for ActivitySetting's primary button. It calls resetSelection and then highlight
 * on primaryButton, in that order; both are static helpers that take the activity.
 */
package app.handlers;

import android.view.View;

import com.fort.gguiffe.mobile.Activities.ActivitySetting;

public class SettingsPrimaryListener implements View.OnClickListener {

    public final ActivitySetting setting;

    public SettingsPrimaryListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        ActivitySetting.resetSelection(setting);
        ActivitySetting.highlight(setting, setting.primaryButton);
    }
}
