// Stand-in for the EaseIM kit (rests on Hyphenate chat, which fails Java 17's bytecode verifier).
package com.hyphenate.easeui.model;

/**
 * Stand-in for the EaseIM kit's EaseEvent (it rests on hyphenate-chat, which fails Java 17's
 * verifier): a named chat event posted on the app's event bus.
 */
public class EaseEvent {

    public enum TYPE { MESSAGE, ACCOUNT }

    public String event;
    public TYPE type;

    public EaseEvent() {
    }

    public EaseEvent(String event, TYPE type) {
        this.event = event;
        this.type = type;
    }

    public static EaseEvent create(String event, TYPE type) {
        return new EaseEvent(event, type);
    }

    public boolean isMessageChange() {
        return type == TYPE.MESSAGE;
    }
}
