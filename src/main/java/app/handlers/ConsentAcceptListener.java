/*
 * Click handler for the consent dialog's accept button. It closes the dialog, records PERSONALIZED
 * consent with the source "programmatic" through the consent library's shared ConsentInformation,
 * and then hands control to MainActivity.startMain.
 */
package app.handlers;

import android.view.View;

import com.fort.gguiffe.mobile.Activities.MainActivity;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class ConsentAcceptListener implements View.OnClickListener {

    public final MainActivity activity;

    public ConsentAcceptListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.consentDialog.cancel();
        ConsentInformation.getInstance(activity.getApplicationContext()).setConsentStatus(ConsentStatus.PERSONALIZED, "programmatic");
        MainActivity.startMain(activity);
    }
}
