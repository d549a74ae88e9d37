/*
 * Retry handler for ActivityTips. It hides the menu and executes a newly built TipsLoadTask on a
 * fixed address, whose callbacks then drive loading and ad setup.
 */
package app.handlers;

import android.view.View;

import com.fort.gguiffe.mobile.Activities.ActivityTips;

public class TipsRefreshListener implements View.OnClickListener{

    public final ActivityTips tips;

    public TipsRefreshListener(ActivityTips tips) {
        this.tips = tips;
    }

    @Override
    public void onClick(View view) {
        ActivityTips.hideMenu(tips);
        new TipsLoadTask(tips, tips.getApplicationContext(), "https://pastebin.com/raw/example").execute();
    }
}
