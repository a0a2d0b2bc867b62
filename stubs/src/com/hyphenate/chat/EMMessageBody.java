// Stand-in for Hyphenate chat (fails Java 17's bytecode verifier and needs native code): kept in memory.
package com.hyphenate.chat;

/**
 * Stand-in for Hyphenate chat's EMMessageBody (hyphenate-chat fails Java 17's verifier and needs
 * native code): the content of a message.
 */
public abstract class EMMessageBody {
}
