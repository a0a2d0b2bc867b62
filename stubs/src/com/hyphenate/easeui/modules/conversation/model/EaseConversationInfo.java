// Stand-in for the EaseIM kit (rests on Hyphenate chat, which fails Java 17's bytecode verifier).
package com.hyphenate.easeui.modules.conversation.model;

/**
 * Stand-in for the EaseIM kit's EaseConversationInfo (it rests on hyphenate-chat, which fails
 * Java 17's verifier): a row of the conversation list (the conversation, its time, whether it is
 * pinned).
 */
public class EaseConversationInfo {

    private Object info;
    private long timestamp;
    private boolean isTop;

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }
}
