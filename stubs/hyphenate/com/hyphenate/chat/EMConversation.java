package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the outside chat service (plain): the messages exchanged with one user. */
public class EMConversation {
    private final String username;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String username) {
        this.username = username;
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
    }

    public String conversationId() {
        return username;
    }

    public String getUserName() {
        return username;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Nothing arrives from a server, so nothing is unread. */
    public int getUnreadMsgCount() {
        return 0;
    }
}
