// Stand-in for Hyphenate chat (fails Java 17's bytecode verifier and needs native code): kept in memory.
package com.hyphenate;

/**
 * Stand-in for Hyphenate chat's EMCallBack (hyphenate-chat fails Java 17's verifier and needs
 * native code): the outcome of an operation without a value.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
