/*
 * Shows the conversation as plain text lines, redrawn on opening and after each send here, with a
 * title, box and send button; the chat kit's own screen draws message bubbles and refreshes as
 * messages arrive.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

/**
 * Stand-in for the outside chat kit's chat screen (plain): the name of the user chatted with (extra
 * "toChatName"), the messages of the conversation with "userId", a box and a send button.
 */
public class ChatActivity extends Activity {
    private EMConversation conversation;
    private TextView messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String userId = getIntent().getStringExtra("userId");
        conversation = EMClient.getInstance().chatManager().getConversation(userId);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("toChatName"));
        messages = new TextView(this);
        final EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, userId));
                input.setText("");
                show();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(messages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(input);
        root.addView(send);
        setContentView(root);
        show();
    }

    private void show() {
        StringBuilder text = new StringBuilder();
        for (EMMessage message : conversation.getAllMessages()) {
            text.append(message.getText()).append('\n');
        }
        messages.setText(text);
    }
}
