// Stand-in for Hyphenate chat (fails Java 17's bytecode verifier and needs native code): kept in memory.
package com.hyphenate;

/**
 * Stand-in for Hyphenate chat's EMConversationListener (hyphenate-chat fails Java 17's verifier
 * and needs native code); the SDK's spelling of onCoversationUpdate is kept.
 */
public interface EMConversationListener {
    void onCoversationUpdate();

    void onConversationRead(String from, String to);
}
