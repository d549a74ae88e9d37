/*
 * A tips list whose fetched items may hold null places for ads. loadAdmobAds and loadNext fill
 * those places one ad at a time, starting an AdLoader for the first empty place. loadFacebookAds
 * instead asks a NativeAdsManager for all of them at once, and addAds fills them; skipAd removes a
 * place. Every change ends in show, which rebuilds the adapter. The busy flag stops loadNext from
 * starting a second AdLoader.
 */
package com.fort.gguiffe.mobile.Activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.fort.gguiffe.R;

import java.util.ArrayList;
import java.util.List;

import ads.AdLoader;
import app.handlers.TipsAdCallback;
import app.handlers.TipsCloseListener;
import app.handlers.TipsNativeAdCallback;
import app.handlers.TipsNativeAdsListener;
import app.handlers.TipsRefreshListener;
import nativeads.NativeAdItem;

/**
 * The list of tips, with ads in the places that the tips document leaves empty (null).
 */
public class ActivityTips extends Activity {

    public final Config config = new Config();
    /**
     * The ads received so far; the list is kept across loadNext calls and emptied only by
     * loadAdmobAds.
     */
    public final List<NativeAdItem> loadedAds = new ArrayList<>();
    public TipsPager pager;
    public NativeAdsManager adsManager;
    /**
     * True while an ad request is under way; loadNext starts a new AdLoader only when it is false.
     */
    public boolean busy;
    private View loadingView;
    private View menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
        loadingView = findViewById(R.id.loading);
        menu = findViewById(R.id.menu);
        pager = new TipsPager(this);
        ((ListView) findViewById(R.id.tips_list)).setAdapter(pager);
        config.adNetwork = getString(R.string.ad_network);
        config.admobUnitId = getString(R.string.admob_unit_id);
        config.facebookPlacementId = getString(R.string.facebook_placement_id);

        findViewById(R.id.close_button).setOnClickListener(new TipsCloseListener(this));
        TipsRefreshListener refresh = new TipsRefreshListener(this);
        findViewById(R.id.refresh_button).setOnClickListener(refresh);
        // Opens by loading from the same address as Refresh.
        refresh.onClick(null);
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public static void setLoading(ActivityTips tips, boolean loading) {
        // The adapter keeps its own copy of the flag so it can be read through isLoading.
        tips.pager.loading = loading;
        tips.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * unitId and count are not read here; loadNext takes the unit id from config.
     */
    public static void loadAdmobAds(ActivityTips tips, String unitId, List items, int count) {
        setLoading(tips, false);
        tips.loadedAds.clear();
        loadNext(tips, items);
    }

    /** Puts the loaded ads in the first empty places, then asks for the ad of the next one. */
    public static void loadNext(ActivityTips tips, List items) {
        for (NativeAdItem ad : tips.loadedAds) {
            // An ad already in the list is never placed twice, and nothing is placed once no null
            // is left. For example, items [a, null, b, null] with loadedAds [X] become [a, X, b,
            // null].
            if (!items.contains(ad) && items.contains(null)) {
                items.set(items.indexOf(null), ad);
            }
        }
        show(tips, items);
        // The first place still empty gets the next request: index 3 in that example. A value of
        // -1 means every place is filled.
        int index = items.indexOf(null);
        if (index >= 0 && !tips.busy) {
            tips.setBusy(true);
            new AdLoader(tips.config.admobUnitId, new TipsNativeAdCallback(tips, items), new TipsAdCallback(tips, items, index)).loadAd();
        }
    }

    public static void loadFacebookAds(ActivityTips tips, String placementId, List items, int count) {
        setLoading(tips, false);
        show(tips, items);
        // count is the number of null places; with none, no manager is made and the list is only
        // shown.
        if (count > 0) {
            tips.setBusy(true);
            tips.adsManager = new NativeAdsManager(tips, placementId, count);
            // The listener is given the first empty place, which is where addAds starts its scan.
            tips.adsManager.setListener(new TipsNativeAdsListener(tips, items, items.indexOf(null)));
            tips.adsManager.loadAds();
        }
    }

    public void addAds(List items, int index, NativeAdsManager manager) {
        for (int i = index; i < items.size(); i++) {
            // Each null from index onward takes the manager's next ad, in order.
            if (items.get(i) == null) {
                items.set(i, manager.nextNativeAd());
            }
        }
        show(this, items);
    }

    public static void skipAd(ActivityTips tips, List items, int index) {
        // Removing the place shifts later items down by one, so indexOf(null) finds the next empty
        // place.
        items.remove(index);
        show(tips, items);
    }

    public static void showLoadError(ActivityTips tips) {
        setLoading(tips, false);
        tips.menu.setVisibility(View.VISIBLE);
    }

    public static void hideMenu(ActivityTips tips) {
        tips.menu.setVisibility(View.GONE);
    }

    private static void show(ActivityTips tips, List items) {
        tips.pager.clear();
        for (Object item : items) {
            if (item instanceof NativeAdItem) {
                // Ads become text rows built from their headline. Null places are left out, so [a,
                // null, b] shows two rows.
                item = "Ad: " + ((NativeAdItem) item).getHeadline();
            } else if (item instanceof NativeAd) {
                item = "Ad: " + ((NativeAd) item).getAdHeadline();
            }
            if (item != null) {
                tips.pager.add(item);
            }
        }
    }

    public static class Config {
        public String adNetwork, admobUnitId, facebookPlacementId;
    }

    /** The rows of the list; loading while a tips document is being fetched. */
    public static class TipsPager extends ArrayAdapter<Object> {

        public boolean loading;

        public TipsPager(Context context) {
            // simple_list_item_1 shows each item's toString in a single text row.
            super(context, android.R.layout.simple_list_item_1);
        }

        public boolean isLoading() {
            return loading;
        }
    }
}
