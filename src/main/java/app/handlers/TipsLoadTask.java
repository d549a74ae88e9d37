/*
 * Connects a tips fetch to ActivityTips. Loading shows the screen's loading state. A "done" result
 * passes the items and their count to ad loading for the network named in the screen's config.
 */
package app.handlers;

import android.content.Context;

import com.fort.gguiffe.mobile.Activities.ActivityTips;

import java.util.List;

import tasks.TipsFetchTask;

public class TipsLoadTask extends TipsFetchTask {

    public final ActivityTips tips;

    public TipsLoadTask(ActivityTips tips, Context context, String url) {
        super(context, url);
        this.tips = tips;
    }

    @Override
    public void onTipsLoaded(String response, List<Object> items, String status, int count) {
        if(status.equalsIgnoreCase("done")){
            // Network names are compared ignoring case. A value other than admob or facebook loads
            // no ads and shows no error.
            if(tips.config.adNetwork.equalsIgnoreCase("admob")){
                ActivityTips.loadAdmobAds(tips, tips.config.admobUnitId, items, count);
            }
            else if(tips.config.adNetwork.equalsIgnoreCase("facebook")){
                ActivityTips.loadFacebookAds(tips, tips.config.facebookPlacementId, items, count);
            }
        }
        else {
            ActivityTips.showLoadError(tips);
        }
    }

    @Override
    public void onTipsLoading() {
        ActivityTips.setLoading(tips, true);
    }
}
