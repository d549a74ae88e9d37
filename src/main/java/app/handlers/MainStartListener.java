/*
 * Start button handler for MainActivity, built like the settings handler. It sets the start
 * button's drawables, opens ActivityTips, and then shows the application's interstitial ad.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.fort.gguiffe.R;
import com.fort.gguiffe.mobile.Activities.ActivityTips;
import com.fort.gguiffe.mobile.Activities.MainActivity;
import com.fort.gguiffe.mobile.Applications.MyApplication;

public class MainStartListener implements View.OnClickListener{

    public final MainActivity activity;

    public MainStartListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.setButtonImages(activity, activity.startButton, R.drawable.btn_start, R.drawable.btn_start_pressed);

        Intent intent = new Intent(activity.getApplicationContext(), ActivityTips.class);
        activity.startActivity(intent);

        // activity.app is overwritten on each click. The cast requires the application object to
        // be a MyApplication, and the interstitial is requested right after the new activity is
        // launched.
        activity.app = (MyApplication) activity.getApplicationContext();
        activity.app.showInterstitial(activity.app.interstitialAd);
    }
}
