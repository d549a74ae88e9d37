// Stand-in for the AdMob SDK's native ad loader; there is no ad server. A request with an empty
// unit id fails through the ad listener, any other delivers one plain ad, both on the main thread.
package ads;

import android.os.Handler;
import android.os.Looper;

import nativeads.NativeAdItem;

public class AdLoader {

    private final String unitId;
    private final NativeAdItem.OnLoadedListener loadedListener;
    private final AdEventListener adListener;

    public AdLoader(String unitId, NativeAdItem.OnLoadedListener loadedListener, AdEventListener adListener) {
        this.unitId = unitId;
        this.loadedListener = loadedListener;
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (unitId.isEmpty()) {
                    adListener.onAdFailed(1); // invalid request
                } else {
                    loadedListener.onLoaded(new NativeAdItem("Sponsored"));
                }
            }
        });
    }
}
