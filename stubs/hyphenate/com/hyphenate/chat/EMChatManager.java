/*
 * Creates an empty conversation the first time a name is looked up; Hyphenate's
 * getConversation(username) gives null when none exists.
 */
package com.hyphenate.chat;

import java.util.Hashtable;
import java.util.Map;

/** Stand-in for the outside chat service (plain): conversations by the other user's name, in memory. */
public class EMChatManager {
    private final Map<String, EMConversation> conversations = new Hashtable<>();

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public EMConversation getConversation(String username) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(username);
            if (conversation == null) {
                conversation = new EMConversation(username);
                conversations.put(username, conversation);
            }
            return conversation;
        }
    }

    /** Files the message in its conversation; there is no server to deliver it to. */
    public void sendMessage(EMMessage message) {
        getConversation(message.getTo()).add(message);
    }

    /** Drops the conversation; the flag (also drop the stored messages) makes no difference here. */
    public boolean deleteConversation(String username, boolean deleteMessages) {
        return conversations.remove(username) != null;
    }
}
