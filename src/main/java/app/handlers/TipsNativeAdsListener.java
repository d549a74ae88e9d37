/*
 * Listener for the Facebook NativeAdsManager that ActivityTips uses, bound to one ad slot index in
 * items. On error it skips that slot; on success it adds ads from tips.adsManager at that index.
 * Both paths clear the busy flag, and neither starts the next load.
 */
package app.handlers;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;
import com.fort.gguiffe.mobile.Activities.ActivityTips;

import java.util.List;

public class TipsNativeAdsListener implements NativeAdsManager.Listener {

    public final ActivityTips tips;
    public final List items;
    public final int index;

    public TipsNativeAdsListener(ActivityTips tips, List items, int index) {
        this.tips = tips;
        this.items = items;
        this.index = index;
    }

    @Override
    public void onAdError(AdError adError) {
        ActivityTips.skipAd(tips, items, index);
        tips.setBusy(false);
    }

    @Override
    public void onAdsLoaded() {
        tips.addAds(items, index, tips.adsManager);
        tips.setBusy(false);
    }
}
