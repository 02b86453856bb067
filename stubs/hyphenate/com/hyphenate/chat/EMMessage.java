package com.hyphenate.chat;

/** Stand-in for the outside chat service (plain): a text message, its receiver and time. */
public class EMMessage {
    private final String to;
    private final String text;
    private final long msgTime = System.currentTimeMillis();

    private EMMessage(String text, String to) {
        this.text = text;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(content, username);
    }

    public String getTo() {
        return to;
    }

    /**
     * The SDK keeps a message's text in an EMTextMessageBody, not behind a getText method.
     */
    public String getText() {
        return text;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
