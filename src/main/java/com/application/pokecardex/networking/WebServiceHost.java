package com.application.pokecardex.networking;

/**
 * Host of the web service and of the scan pictures. The Java system property webservice.baseUrl
 * (e.g. http://127.0.0.1:8080/) replaces the host the code names; unset or empty, the code's own
 * host is kept.
 */
public final class WebServiceHost {

    public static final String PROPERTY = "webservice.baseUrl";

    private WebServiceHost() {
    }

    /**
     * The host given by the property, else codeHost; without a trailing slash, as the code's
     * hosts are written.
     */
    public static String baseUrl(String codeHost) {
        String url = System.getProperty(PROPERTY);
        // An empty value counts as unset.
        if (url == null || url.isEmpty()) {
            return codeHost;
        }
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }
}
