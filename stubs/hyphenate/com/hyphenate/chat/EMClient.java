package com.hyphenate.chat;

/**
 * Stand-in for the outside chat service's client (plain): no chat server here, so nobody is signed in
 * and the conversations are the ones this install's chat screens sent, kept in memory.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** The signed-in chat user: none, as nothing signs in to the stand-in. */
    public String getCurrentUser() {
        return null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
