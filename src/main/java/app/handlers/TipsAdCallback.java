/*
 * Ad failure callback for ActivityTips. It skips the ad slot at the stored index in items, clears
 * the busy flag, and starts the next load unless the pager is already loading.
 */
package app.handlers;

import com.fort.gguiffe.mobile.Activities.ActivityTips;

import java.util.List;

import ads.AdEventListener;

public class TipsAdCallback extends AdEventListener {

    public final ActivityTips tips;
    public final List items;
    public final int index;

    public TipsAdCallback(ActivityTips tips, List items, int index) {
        this.tips = tips;
        this.items = items;
        this.index = index;
    }

    @Override
    public void onAdFailed(int code) {
        ActivityTips.skipAd(tips, items, index);
        tips.setBusy(false);

        if(!tips.pager.isLoading()){
            ActivityTips.loadNext(tips, items);
        }
    }
}
