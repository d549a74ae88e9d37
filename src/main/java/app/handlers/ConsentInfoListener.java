/*
 * Receives the result of a consent-status lookup and decides whether MainActivity shows the
 * consent form or goes straight to startMain. A failed lookup and every known status lead to
 * startMain. The form is shown only for an UNKNOWN status in the EEA or an unknown location, and
 * its outcome is handled elsewhere.
 */
package app.handlers;

import com.fort.gguiffe.mobile.Activities.MainActivity;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class ConsentInfoListener implements ConsentInfoUpdateListener {

    public final MainActivity activity;

    public ConsentInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        // A failed lookup does not stop the app; the main flow starts with no stored consent
        // decision.
        MainActivity.startMain(activity);
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        switch (consentStatus) {
            case UNKNOWN:
                // Only users in the EEA (or with unknown location) are asked for consent
                if (ConsentInformation.getInstance(activity.getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                    MainActivity.showConsentForm(activity);
                }
                else {
                    MainActivity.startMain(activity);
                }
                break;
            case NON_PERSONALIZED:
                MainActivity.startMain(activity);
                break;
            case PERSONALIZED:
                // An existing PERSONALIZED status is written again, with the same source string
                // that the accept button uses.
                ConsentInformation.getInstance(activity.getApplicationContext()).setConsentStatus(ConsentStatus.PERSONALIZED, "programmatic");
                MainActivity.startMain(activity);
                break;
        }
    }
}
