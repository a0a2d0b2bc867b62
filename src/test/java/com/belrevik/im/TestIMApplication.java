package com.belrevik.im;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrevik.stubserver.StubServer;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.bean.LoginPar;
import com.evsalor.propertycrm.rebulidcommonutils.entity.LoginEntity;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;
import com.evsalor.propertycrm.rebulidcommonutils.http.ServerSetting;

import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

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
        forgetFileProviderRoots();
        forgetPictureSelectorLastOpening();
        forgetSharedPreferencesOfEarlierDevices();
        forgetCachedPickers();
        forgetMapLayer();
        super.onCreate();
    }

    /**
     * Each test is a new device whose storage lies in new folders, while FileProvider keeps the
     * roots it resolved first for the whole process: they are resolved again for this one.
     */
    private static void forgetFileProviderRoots() {
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
    }

    /**
     * PictureSelector ignores an opening that comes within 800 ms of the one before, kept in a
     * static for the whole process: a new device has opened none.
     */
    private static void forgetPictureSelectorLastOpening() {
        ReflectionHelpers.setStaticField(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
    }

    /**
     * blankj's SPUtils keeps each file it opened, with the preferences of the Application that
     * opened it, for the whole process: this device opens its own.
     */
    private static void forgetSharedPreferencesOfEarlierDevices() {
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(com.blankj.utilcode.util.SPUtils.class, "SP_UTILS_MAP").clear();
    }

    /**
     * PickerViewUtil keeps the picker it showed until the picker's dismissal reaches the main
     * looper; a test that ends before that leaves it to the next, with the screen it was built on.
     */
    private static void forgetCachedPickers() {
        com.belrevik.common.utils.PickerViewUtil.weakPicker = null;
        com.belrevik.common.utils.PickerViewUtil.myWeakPicker = null;
        ReflectionHelpers.setStaticField(com.belrevik.common.utils.PickerViewUtil.class, "singlePicker", null);
    }

    /**
     * The map's popups live in one MapViewUILayer for the whole process, with the screen that
     * opened them and the map preferences it opened first: this device makes its own.
     */
    private static void forgetMapLayer() {
        ReflectionHelpers.setStaticField(com.belrevik.weblibrary.widget.MapViewUILayer.class, "instance", null);
    }

    /** The last SMS code the server sent to the phone (its test inbox). */
    public static String lastSmsCode(String phone) throws Exception {
        try (InputStream in = new URL(server.url() + "/stub/sms?phone=" + phone).openStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return body.replaceAll("(?s).*\"code\"\\s*:\\s*\"?(\\d+)\"?.*", "$1");
        }
    }

    /**
     * Runs the main looper until the request answers (the app's requests answer on it); returns
     * the value, or throws what the request failed with (an ApiException for the app's APIs).
     */
    public static <T> T await(Observable<T> request) throws Exception {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        request.subscribe(value::set, error::set);
        idleUntil(() -> value.get() != null || error.get() != null);
        if (error.get() != null) {
            throw error.get() instanceof Exception ? (Exception) error.get()
                    : new IllegalStateException(error.get());
        }
        return value.get();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void idleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs the phone in as PhoneLoginActivity does (the SMS code the server sent, then
     * user/register-login) and saves the login state as the app does after it.
     */
    public static LoginEntity signIn(String phone) throws Exception {
        await(CommApi.instance().getSmsCode(phone));
        LoginEntity login = await(CommApi.instance().registerLogin(new LoginPar(phone, lastSmsCode(phone), 2, 2)));
        PreferenceHelper.getInstance().saveUserMainParams(login);
        if (login.getUserCategory() != null) {
            PreferenceHelper.getInstance().putRealLogin(true);
            PreferenceHelper.getInstance().setUserType(login.getUserCategory());
        }
        return login;
    }
}
