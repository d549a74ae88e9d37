/*
 * Settings button handler for MainActivity. It sets the button's normal and pressed drawables,
 * starts ActivitySetting, and then asks the application object to show its interstitial ad.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.fort.gguiffe.R;
import com.fort.gguiffe.mobile.Activities.ActivitySetting;
import com.fort.gguiffe.mobile.Activities.MainActivity;
import com.fort.gguiffe.mobile.Applications.MyApplication;

public class MainSettingsListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.setButtonImages(activity, activity.settingsButton, R.drawable.btn_setting, R.drawable.btn_setting_pressed);
        activity.startActivity(new Intent(activity.getApplicationContext(), ActivitySetting.class));

        // The application context is cast to MyApplication, so this click throws
        // ClassCastException unless the app's Application class is MyApplication.
        activity.app = (MyApplication) activity.getApplicationContext();
        activity.app.showInterstitial(activity.app.interstitialAd);
    }
}
