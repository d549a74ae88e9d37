/*
 * Close button handler for ActivityTips that hides the menu and then finishes the activity.
 */
package app.handlers;

import android.view.View;

import com.fort.gguiffe.mobile.Activities.ActivityTips;

public class TipsCloseListener implements View.OnClickListener {

    public final ActivityTips tips;

    public TipsCloseListener(ActivityTips tips) {
        this.tips = tips;
    }

    @Override
    public void onClick(View v) {
        ActivityTips.hideMenu(tips);
        tips.finish();
    }
}
