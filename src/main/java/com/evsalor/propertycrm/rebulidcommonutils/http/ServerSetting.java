package com.evsalor.propertycrm.rebulidcommonutils.http;

import okhttp3.HttpUrl;

/**
 * The one setting that points the app's servers at another machine: the system property
 * {@code acn.server} ({@code scheme://host:port}). When it is set, every server URL the app calls
 * keeps its path and takes that scheme, host and port; when it is not, URLs stay as written.
 */
public final class ServerSetting {

    public static final String PROPERTY = "acn.server";

    private ServerSetting() {
    }

    public static String redirect(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(url);
        HttpUrl to = HttpUrl.parse(server);
        if (target == null || to == null) {
            return url;
        }
        return target.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }
}
