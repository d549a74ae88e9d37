/*
 * Click handler for ActivitySetting's secondary button. It calls resetSecondarySelection and then
 * highlight on secondaryButton, in that order; both are static helpers that take the activity.
 */
package app.handlers;

import android.view.View;

import com.fort.gguiffe.mobile.Activities.ActivitySetting;

public class SettingsSecondaryListener implements View.OnClickListener {

    public final ActivitySetting setting;

    public SettingsSecondaryListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        ActivitySetting.resetSecondarySelection(setting);
        ActivitySetting.highlight(setting, setting.secondaryButton);
    }
}
