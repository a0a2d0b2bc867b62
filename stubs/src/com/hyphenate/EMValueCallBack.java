// Stand-in for Hyphenate chat (fails Java 17's bytecode verifier and needs native code): kept in memory.
package com.hyphenate;

/**
 * Stand-in for Hyphenate chat's EMValueCallBack (hyphenate-chat fails Java 17's verifier and
 * needs native code): the outcome of an operation with a value.
 */
public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
