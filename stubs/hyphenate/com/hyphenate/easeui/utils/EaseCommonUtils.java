package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;

/** Stand-in for the outside chat kit's helper: a message's summary for the conversation list. */
public class EaseCommonUtils {

    public static String getMessageDigest(EMMessage message, Context context) {
        // The context goes unused here; the library reads its labels for other message types from
        // resources through it.
        return message.getText();
    }
}
