// Stand-in for the AdMob SDK's ad listener, under the name the app uses.
package ads;

public abstract class AdEventListener {

    public void onAdFailed(int code) {
    }
}
