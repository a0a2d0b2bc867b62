// Stand-in for the EaseIM kit (rests on Hyphenate chat, which fails Java 17's bytecode verifier).
package com.hyphenate.easeui.manager;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the EaseIM kit's EaseThreadManager (it rests on hyphenate-chat, which fails Java
 * 17's verifier).
 */
public class EaseThreadManager {

    private static final EaseThreadManager INSTANCE = new EaseThreadManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EaseThreadManager() {
    }

    public static EaseThreadManager getInstance() {
        return INSTANCE;
    }

    /** Runs at once on the main thread, else posts to it. */
    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
