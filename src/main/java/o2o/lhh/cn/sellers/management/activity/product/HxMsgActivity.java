/*
 * Lists the seller's chat conversations from the Hyphenate chat SDK, adds a name and avatar to
 * each from the shop server, and opens a chat on tap. Every onResume or refreshMsg clears the list
 * and rebuilds it: non-empty conversations are queued in conversationList, and startRequest sends
 * one request for the head of that queue. Each reply either appends a row to datas and moves on,
 * or onEnd skips the conversation and lowers the expected count mySize. Once datas reaches mySize,
 * the rows are sorted newest first and the adapter redraws. A long press offers two ways to delete
 * a conversation.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.ChatActivity;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.YphHxMsgAdapter;
import o2o.lhh.cn.sellers.YphHxMsgBean;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;

import org.json.JSONException;
import org.json.JSONObject;

public class HxMsgActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.img_deleteMsg)//提示的x删除按钮
            ImageView imgDeleteMsg;
    @InjectView(R.id.linear_deleteMsg)//提示的线性布局（用来隐藏或显示的）
            LinearLayout linearDeleteMsg;
    @InjectView(R.id.recycleView_msg)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Queue of conversations still waiting for their server lookup. The head is the one in flight,
     * and each is removed once its row is added or it is skipped.
     */
    private List<EMConversation> conversationList;
    private YphHxMsgAdapter adapter;
    private String shopkeeperId;
    /**
     * Rows shown by the adapter. The adapter holds this same list, so it is cleared and refilled
     * in place rather than replaced.
     */
    private List<YphHxMsgBean> datas;
    /**
     * Number of rows still expected in this load. It is set to the count of non-empty
     * conversations, then lowered by one for each skipped conversation.
     */
    private int mySize = 0;
    /**
     * Set in onCreate to the most recently created instance.
     */
    public static HxMsgActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hxmsg);
        context = this;
        instance = this;
        // Views must be injected before initData, which attaches the adapter to recyclerView and
        // passes it linearDeleteMsg.
        ButterKnife.inject(this);
        initData();
        setListener();
    }

    private void initData() {
        conversationList = new ArrayList<>();
        datas = new ArrayList<>();
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets datas by reference and also the tip layout.
        adapter = new YphHxMsgAdapter(this, datas, linearDeleteMsg);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume lets the list pick up messages and unread counts that changed
        // while another screen, such as the chat, was in front.
        loadConversationList();
    }

    /**
     * Public entry that repeats the full reload; here it runs after a conversation is deleted.
     */
    public void refreshMsg() {
        loadConversationList();
    }

    private void setListener() {
        imgDeleteMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the tip also records the dismissal in the application-wide ifDeletePromit
                // flag.
                linearDeleteMsg.setVisibility(View.GONE);
                SellerApplication.ifDeletePromit = true;
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });
        adapter.setHxMsgItemClickListener(new YphHxMsgAdapter.HxMsgItemClickListener() {
            @Override
            public void msgItemClick(String relateId, int position) {
                // Tapping one's own conversation only shows a toast. Any other id first fetches
                // the peer's avatar, then opens the chat.
                if (!relateId.equals(EMClient.getInstance().getCurrentUser())) {
                    getToAvatar(relateId, position);
                } else {
                    Toast.makeText(HxMsgActivity.this, "不能自己与自己聊天", Toast.LENGTH_SHORT).show();
                }
            }
        });
        adapter.setHxMsgLongItemClickListener(new YphHxMsgAdapter.HxMsgLongItemClickListener() {
            @Override
            public void msgLongItemCLick(String conversationId) {
                showDialog(conversationId);
            }
        });
    }

    /**
     * Shows a dialog with two delete choices for one conversation. Each choice deletes it through
     * the chat SDK, reloads the whole list and closes the dialog.
     */
    private void showDialog(final String conversationId) {
        final View inflate = getLayoutInflater().inflate(R.layout.delete_msg_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setView(inflate);
        TextView tvDeleteMsg1 = (TextView) inflate.findViewById(R.id.tv_deleteMsg1);
        TextView tvDeleteMsg2 = (TextView) inflate.findViewById(R.id.tv_deleteMsg2);
        tvDeleteMsg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes false, so the chat SDK removes the conversation but keeps its stored
                // messages.
                EMClient.getInstance().chatManager().deleteConversation(conversationId, false);
                refreshMsg();
                dialog.dismiss();
            }
        });
        tvDeleteMsg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes true, so the chat SDK also deletes the conversation's stored messages.
                EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
                refreshMsg();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Looks up the peer's profile on the shop server, then starts ChatActivity with both sides'
     * avatars and names. Nothing opens if the request fails or the reply cannot be parsed.
     */
    private void getToAvatar(final String relateId, final int position) {
        // Takes the shop keeper id from the application's appKey map, while startRequest reads it
        // from SharedPreferences. The value is kept in the field for the chat intent.
        shopkeeperId = (String) SellerApplication.appKey.get("shopkeeperId");
        JSONObject object = new JSONObject();
        try {
            object.put("relateId", relateId);
            object.put("shopkeeperId", shopkeeperId);
        } catch (JSONException e) {
            // A failed put is only logged; the request is still sent with whatever keys were set.
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(HxMsgActivity.this, LhhURLConstant.post_shopUserInfo, false);
        kHttpRequest.execute(new ResultCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    JSONObject message = object.getJSONObject("message");
                    // optString does not throw when headIconUrl is missing, so the chat still
                    // opens.
                    String to_avatar = message.optString("headIconUrl");
                    Intent intent = new Intent(HxMsgActivity.this, ChatActivity.class);
                    intent.putExtra("userId", relateId);
                    intent.putExtra("avatar", YphUtil.AVATAR);
                    intent.putExtra("to_avatar", to_avatar);
                    intent.putExtra("storename", YphUtil.STORENAME);
                    intent.putExtra("toChatName", datas.get(position).userName);//这个用来显示再头部的
                    intent.putExtra("shopKeeperId", shopkeeperId);
                    intent.putExtra("yphrelateId", (String) SellerApplication.appKey.get("SHOPID"));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String s) {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", object.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the injected view fields once the activity is destroyed.
        ButterKnife.reset(this);
    }

    /**
     * Rebuilds the list from scratch. The adapter is notified right after clearing, so it shows no
     * rows from the previous load while requests run.
     */
    private void loadConversationList() {
        conversationList.clear();
        datas.clear();
        adapter.notifyDataSetChanged();
        // 获取所有会话
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // 过滤掉messages size为0的conversation
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Locks the SDK's conversation map while iterating, so any thread synchronizing on the
        // same map cannot change it mid-loop.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Only conversations with loaded messages are kept, so getLastMessage has a
                // message to return.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // Row order is set later by sortDatas, by last-message time.
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        if (list.size() > 0) {//如有会话
            mySize = list.size();//会话长度
            conversationList.addAll(list);
            // startRequest then works through the queue one conversation at a time.
            startRequest();
        } else {
            // With nothing to show, the cleared list is redrawn and the delete tip is hidden.
            adapter.notifyDataSetChanged();
            if (linearDeleteMsg != null) {
                linearDeleteMsg.setVisibility(View.GONE);
            }
        }
    }

    //recyclerview 的构造列表数据发送请求
    private void startRequest() {
        // Sends a request for the head of the queue only. The next one is sent from requestYph or
        // skipConversation once this reply is handled, so one load keeps a single request in
        // flight.
        if (conversationList.size() > 0) {
            EMConversation conversation = conversationList.get(0);
            if (conversation.getAllMsgCount() != 0) {
                JSONObject object = new JSONObject();
                try {
                    // The conversation's user name is the peer's id, sent as relateId.
                    object.put("relateId", conversation.getUserName());
                    object.put("shopkeeperId", SharedPreferencesUtil.getValue("shopkeeperId", ""));
                    requestYph(object.toString(), conversation);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //recyclerview 的构造列表数据
    private void requestYph(String json, final EMConversation conversation) {
        // Posts to the same shop-user endpoint as getToAvatar and turns the reply into one list
        // row for the given conversation.
        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.post_shopUserInfo, false);
        kHttpRequest.execute(new ResultCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    String status = object.optString("status");
                    // Only status "OK" adds a row and moves on. Any other status or a failed request
                    // ends in onEnd, which skips the conversation. A parse error leaves the head in
                    // place and sends no further request.
                    if (status.equals("OK")) {
                        EMMessage lastMessage = conversation.getLastMessage();
                        JSONObject message = object.optJSONObject("message");
                        YphHxMsgBean bean = new YphHxMsgBean();
                        bean.avatarStr = message.optString("headIconUrl");
                        bean.userName = message.optString("name");
                        // The shown time is the last message's, formatted by the SDK's DateUtils.
                        // The raw millisecond value is kept in sortTime for ordering.
                        bean.msgTime = DateUtils.getTimestampString(new Date(lastMessage.getMsgTime()));
                        // The preview text is the SDK's digest of the last message.
                        bean.msgConent = EaseCommonUtils.getMessageDigest(lastMessage, HxMsgActivity.this);
                        bean.unReadMsg = conversation.getUnreadMsgCount();
                        bean.relateId = conversation.getUserName();
                        bean.sortTime = lastMessage.getMsgTime();
                        bean.conversationId = conversation.conversationId();
                        datas.add(bean);
                        // Removing the head here lets startRequest pick the next conversation. It
                        // also makes the later onEnd call see a different head, so it does not
                        // skip this one.
                        conversationList.remove(0);
                        // The list is sorted and redrawn once, when every expected row has
                        // arrived. Until then, the list stays empty.
                        if (mySize == datas.size()) {
                            sortDatas(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            startRequest();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String s) {
            }

            @Override
            public void onEnd() {
                // After a successful reply the head has already been removed, so skipConversation
                // finds a different head and changes nothing.
                skipConversation(conversation);
            }
        }, "POST", json);
    }

    /**
     * Drops a conversation whose lookup added no row and lowers mySize, so the load can still
     * finish. Example: three conversations give mySize 3. The first adds a row; the second fails
     * and is skipped, making mySize 2. The third adds a row, datas reaches 2, and the list is
     * sorted and shown.
     */
    private void skipConversation(EMConversation conversation) {
        // onEnd may run twice for one request; only the first skips its conversation.
        if (conversationList.size() == 0 || conversationList.get(0) != conversation) {
            return;
        }
        conversationList.remove(0);
        mySize--;
        // When the skipped conversation was the last one pending, datas now equals mySize and the
        // list is shown. If every lookup failed, mySize drops to 0 and an empty list is redrawn.
        if (mySize == datas.size()) {
            sortDatas(datas);
            adapter.notifyDataSetChanged();
        } else {
            startRequest();
        }
    }

    /**
     * Sorts in place, newest last message first.
     */
    private void sortDatas(List<YphHxMsgBean> list) {
        Collections.sort(list, new Comparator<YphHxMsgBean>() {
            @Override
            public int compare(YphHxMsgBean o1, YphHxMsgBean o2) {
                // Compares by the sign of the long difference instead of casting it to int, which
                // could overflow on millisecond gaps. Example: o1 at 100 and o2 at 200 gives 100 >
                // 0, so it returns 1 and the 200 row comes first.
                if (o2.sortTime - o1.sortTime > 0) {
                    return 1;
                } else if (o2.sortTime - o1.sortTime < 0) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
    }
}
