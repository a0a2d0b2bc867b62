// Stand-in for Hyphenate chat (fails Java 17's bytecode verifier and needs native code): kept in memory.
package com.hyphenate.chat;

/**
 * Stand-in for Hyphenate chat's EMCmdMessageBody (hyphenate-chat fails Java 17's verifier and
 * needs native code): a command message's action (for example the other side's "TypingBegin").
 */
public class EMCmdMessageBody extends EMMessageBody {

    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
