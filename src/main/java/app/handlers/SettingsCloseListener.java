/*
 * Close button handler for ActivitySetting that finishes the activity, which returns to whatever
 * lies below it in the back stack.
 */
package app.handlers;

import android.view.View;

import com.fort.gguiffe.mobile.Activities.ActivitySetting;

public class SettingsCloseListener implements View.OnClickListener {

    public final ActivitySetting setting;

    public SettingsCloseListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        setting.finish();
    }
}
