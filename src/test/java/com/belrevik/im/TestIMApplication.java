package com.belrevik.im;

import com.belrevik.stubserver.StubServer;
import com.evsalor.propertycrm.rebulidcommonutils.http.ServerSetting;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The Application of the tests and of the start command (Robolectric takes "Test" + the
 * manifest's Application class when it exists): the stand-in server on a free port of this
 * machine, the setting that points the app at it, a fresh server state for each test, then the
 * app's own start-up.
 */
public class TestIMApplication extends IMApplication {

    private static StubServer server;

    @Override
    public void onCreate() {
        if (server == null) {
            server = StubServer.start();
            System.setProperty(ServerSetting.PROPERTY, server.url());
        } else {
            server.reset();
        }
        super.onCreate();
    }

    /** The last SMS code the server sent to the phone (its test inbox). */
    public static String lastSmsCode(String phone) throws Exception {
        try (InputStream in = new URL(server.url() + "/stub/sms?phone=" + phone).openStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return body.replaceAll("(?s).*\"code\"\\s*:\\s*\"?(\\d+)\"?.*", "$1");
        }
    }
}
