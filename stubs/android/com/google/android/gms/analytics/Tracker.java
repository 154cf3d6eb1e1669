// Stand-in for Google Analytics (com.google.android.gms:play-services-analytics), whose implementation
// library is not served here and whose servers cannot be reached. Records nothing, sends nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    Tracker() {
    }

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> params) {
    }
}
