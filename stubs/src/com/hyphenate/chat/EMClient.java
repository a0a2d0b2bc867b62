// Stand-in for Hyphenate chat (fails Java 17's bytecode verifier and needs native code): kept in memory.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Hyphenate chat's EMClient (hyphenate-chat fails Java 17's verifier and needs
 * native code). Sign-in and sign-out are kept in memory: with no chat server any user name with a
 * non-empty password signs in, once {@link #init} has run. Answers come on the main looper. A
 * start with another Application (a new process of the app) forgets the session and the
 * conversations; listeners stay registered.
 * <p>
 * Stand-in transport: {@link #deliverDisconnected(int)} is the server dropping the connection.
 */
public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final EMChatManager chatManager = new EMChatManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Context appContext;
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appContext != null && appContext != app) {
            currentUser = null;
            chatManager.reset();
        }
        appContext = app;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void login(String username, String password, EMCallBack callback) {
        mainHandler.post(() -> {
            if (appContext == null) {
                callback.onError(EMError.GENERAL_ERROR, "SDK is not initialized");
            } else if (TextUtils.isEmpty(username)) {
                callback.onError(EMError.INVALID_USER_NAME, "username is empty");
            } else if (TextUtils.isEmpty(password)) {
                callback.onError(EMError.INVALID_PASSWORD, "password is empty");
            } else if (currentUser != null) {
                callback.onError(EMError.USER_ALREADY_LOGIN, "The user is already logged in");
            } else {
                currentUser = username;
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
                callback.onSuccess();
            }
        });
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        mainHandler.post(() -> {
            currentUser = null;
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /** Whether a user is signed in (the SDK's auto-login state). */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * Stand-in transport: the server dropped the connection with this error. The connection
     * listeners hear of it; an account error (signed in elsewhere, removed, forbidden, password
     * changed, kicked by another device) also ends the session.
     */
    public void deliverDisconnected(int error) {
        switch (error) {
            case EMError.USER_LOGIN_ANOTHER_DEVICE:
            case EMError.USER_REMOVED:
            case EMError.USER_FORBIDDEN:
            case EMError.USER_KICKED_BY_CHANGE_PASSWORD:
            case EMError.USER_KICKED_BY_OTHER_DEVICE:
                currentUser = null;
                break;
            default:
                break;
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(error);
        }
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
