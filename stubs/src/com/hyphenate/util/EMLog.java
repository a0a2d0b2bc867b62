// Stand-in for Hyphenate chat (fails Java 17's bytecode verifier and needs native code): kept in memory.
package com.hyphenate.util;

import android.util.Log;

/**
 * Stand-in for Hyphenate chat's EMLog (hyphenate-chat fails Java 17's verifier and needs native
 * code): writes to the Android log.
 */
public class EMLog {

    private EMLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
