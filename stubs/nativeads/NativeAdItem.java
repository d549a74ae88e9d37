// Stand-in for the AdMob SDK's native ad, under the name the app uses.
package nativeads;

public class NativeAdItem {

    private final String headline;

    public NativeAdItem(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnLoadedListener {
        void onLoaded(NativeAdItem ad);
    }
}
