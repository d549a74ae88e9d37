// Stand-in for the AdMob SDK's interstitial ad; there is no ad server. A request with an empty
// unit id fails, any other loads at once; showing the ad writes "shown" to the log.
package ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private final String unitId;
    private boolean loaded;

    public InterstitialAd(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void loadAd() {
        loaded = !unitId.isEmpty();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i("InterstitialAd", "shown");
    }
}
