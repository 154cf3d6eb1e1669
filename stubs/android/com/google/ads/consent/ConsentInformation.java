// Stand-in for the Google consent SDK (com.google.android.ads.consent:consent-library), which cannot be
// had here: no Maven registry reached from this machine serves it, and its consent server cannot be
// reached. It answers as for a user who declined personalised ads: the status is NON_PERSONALIZED until
// the app sets another (kept for the process only), the location is unknown (so "in EEA or unknown"),
// and no ad partner is listed. The update answers at once, on the caller's thread.
package com.google.ads.consent;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class ConsentInformation {

    private static ConsentInformation instance;

    private ConsentStatus consentStatus = ConsentStatus.NON_PERSONALIZED;

    private ConsentInformation() {
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    /**
     * The publisher ids are ignored and the failure callback is never made, unlike the SDK, which
     * asks its server.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(consentStatus);
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        this.consentStatus = consentStatus;
    }

    public List<AdProvider> getAdProviders() {
        return Collections.emptyList();
    }
}
