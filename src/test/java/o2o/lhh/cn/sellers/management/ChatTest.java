/*
 * Tests the conversation list HxMsgActivity against the EMClient chat manager. Each test registers
 * a partner account so the backend knows that id, then sends a text that creates a conversation
 * keyed by the partner id. The list is then expected to show the partner's phone and last message,
 * open a chat on click and delete on long press. The second test adds a conversation with an id
 * that has no account. Because the EMClient instance outlives a test, that test clears every
 * conversation in its finally block.
 */
package o2o.lhh.cn.sellers.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.ChatActivity;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.management.activity.product.HxMsgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Chat conversations: the list names each partner as the stand-in knows them; a row opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void newShop() {
        TestApp.newInstall();
        // Each test starts from a new install with a session stored by choosing a shop on the
        // list.
        TestApp.openNewShop();
    }

    @Test
    public void listsConversationsOpensAndDeletes() {
        String phone = TestApp.newPhone();
        String partner = TestApp.register(phone, "123456");
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("化肥到货了吗", partner));

        HxMsgActivity list = Robolectric.buildActivity(HxMsgActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleView_msg);
        // Rows bind after the list's replies arrive, so the test waits for exactly one row.
        TestApp.waitFor(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals(phone, ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("化肥到货了吗", ((TextView) row.findViewById(R.id.message)).getText().toString());

        row.findViewById(R.id.list_itease_layout).performClick();
        // The click opens the chat asynchronously. peek leaves the start queued so next can
        // consume it.
        TestApp.waitFor(() -> org.robolectric.Shadows.shadowOf(list).peekNextStartedActivity() != null);
        ChatActivity chat = TestApp.next(list, ChatActivity.class);
        assertEquals(phone, chat.getIntent().getStringExtra("toChatName"));

        // Long-pressing the same row opens the delete dialog. The conversation leaves EMClient at
        // once (asserted right away), while the row disappears from the list later.
        row.findViewById(R.id.list_itease_layout).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_deleteMsg2).performClick();
        assertFalse(EMClient.getInstance().chatManager().getAllConversations().containsKey(partner));
        TestApp.waitFor(() -> rows.getChildCount() == 0);
    }

    @Test
    public void unknownPartnerLeavesTheOthersListed() {
        String phone = TestApp.newPhone();
        String partner = TestApp.register(phone, "123456");
        // "nobody" has no account in the backend.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("在吗", "nobody"));
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("化肥到货了吗", partner));
        try {
            HxMsgActivity list = Robolectric.buildActivity(HxMsgActivity.class).setup().get();
            RecyclerView rows = list.findViewById(R.id.recycleView_msg);
            // Only one row appears: the conversation with the unknown partner is left out, and the
            // known partner still shows.
            TestApp.waitFor(() -> rows.getChildCount() == 1);
            assertEquals(phone, ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
        } finally {
            // Clears in finally so that neither conversation reaches a later test, even when an
            // assertion fails.
            EMClient.getInstance().chatManager().getAllConversations().clear();
        }
    }
}
