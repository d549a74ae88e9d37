/*
 * Native-ad load callback for ActivityTips. It appends the ad to loadedAds, clears the busy flag,
 * and requests the next load with the same items when the pager is not loading.
 */
package app.handlers;

import com.fort.gguiffe.mobile.Activities.ActivityTips;

import java.util.List;

import nativeads.NativeAdItem;

public class TipsNativeAdCallback implements NativeAdItem.OnLoadedListener {

    public final ActivityTips tips;
    public final List items;

    public TipsNativeAdCallback(ActivityTips tips, List items) {
        this.tips = tips;
        this.items = items;
    }

    @Override
    public void onLoaded(NativeAdItem ad) {
        tips.loadedAds.add(ad);
        tips.setBusy(false);

        if(!tips.pager.isLoading()){
            ActivityTips.loadNext(tips, items);
        }
    }
}
