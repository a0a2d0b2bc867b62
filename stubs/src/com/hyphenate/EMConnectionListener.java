// Stand-in for Hyphenate chat (fails Java 17's bytecode verifier and needs native code): kept in memory.
package com.hyphenate;

/**
 * Stand-in for Hyphenate chat's EMConnectionListener (hyphenate-chat fails Java 17's verifier and
 * needs native code).
 */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
