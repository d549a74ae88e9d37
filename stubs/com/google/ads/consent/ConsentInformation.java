// Stand-in for Google's consent SDK, which no registry here serves. It keeps the status in the
// app's preferences and answers a request with it; it cannot locate the user.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class ConsentInformation {

    private static final String STATUS_KEY = "consentStatus";

    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    public void requestConsentInfoUpdate(final String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (publisherIds.length == 0 || TextUtils.isEmpty(publisherIds[0])) {
                    listener.onFailedToUpdateConsentInfo("No publisher id");
                } else {
                    listener.onConsentInfoUpdated(ConsentStatus.valueOf(preferences().getString(STATUS_KEY, ConsentStatus.UNKNOWN.name())));
                }
            }
        });
    }

    public void setConsentStatus(ConsentStatus status, String source) {
        preferences().edit().putString(STATUS_KEY, status.name()).apply();
    }

    /**
     * This stub always returns true, whereas Google's consent SDK answers from the location that
     * its last status request found.
     */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }
}
