// Stand-in for the EaseIM kit (rests on Hyphenate chat, which fails Java 17's bytecode verifier).
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

/**
 * Stand-in for the EaseIM kit's EaseIM (it rests on hyphenate-chat, which fails Java 17's
 * verifier): starts the chat client and holds the app's user-profile provider.
 */
public class EaseIM {

    private static final EaseIM INSTANCE = new EaseIM();

    private EaseUserProfileProvider userProvider;

    private EaseIM() {
    }

    public static EaseIM getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        return true;
    }

    public EaseIM setUserProvider(EaseUserProfileProvider provider) {
        userProvider = provider;
        return this;
    }

    public EaseUserProfileProvider getUserProvider() {
        return userProvider;
    }
}
