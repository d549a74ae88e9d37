/*
 * Runnable that sets the stored view's X and Y scale back to 1, its unscaled size, so an earlier
 * scale change can be undone from a posted call.
 */
package app.handlers;

import android.view.View;

import com.fort.gguiffe.mobile.Activities.ActivitySetting;

public class ViewScaleResetRunnable implements Runnable {

    public final ActivitySetting setting;
    public final View view;

    public ViewScaleResetRunnable(ActivitySetting setting, View view) {
        this.setting = setting;
        this.view = view;
    }

    @Override
    public void run() {
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
