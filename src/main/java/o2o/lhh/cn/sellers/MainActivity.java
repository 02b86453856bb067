/*
 * Shows the logged-in seller's main screen: three tabs whose fragments are filled from one
 * shop-detail request. onCreate sends a user who is not logged in to the login screen and stops
 * there. Otherwise it wires the tab buttons and a local broadcast receiver, then calls request().
 * The first good response creates the fragments, and every response pushes the new
 * MainUserDetailBean into them through showData(). The receiver, refreshTopInfo and the return
 * from certification screens all call request() again, so every refresh goes through the same
 * callback.
 */
package o2o.lhh.cn.sellers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.igexin.sdk.PushManager;

import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.bean.MainUserDetailBean;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseMainActivity;
import o2o.lhh.cn.sellers.loginandregist.util.LoginUtil;
import o2o.lhh.cn.sellers.notice.NoticeUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面: 登录后的三个标签页 "管理", "诊断和推广", "我的". The user detail is loaded before the tabs are
 * added, because the tabs read mainUserDetailBean as they are created.
 */
public class MainActivity extends BaseMainActivity {
    /**
     * Static handle to the live activity. It is set only after the login check passes and cleared
     * in onDestroy only if it still points to this instance.
     */
    public static MainActivity instance;
    /**
     * The last shop detail that parsed with a non-null message. Responses that fail or parse badly
     * leave the previous value in place.
     */
    public static MainUserDetailBean mainUserDetailBean;

    /**
     * The three fragments stay null until the first good response reaches initTabs. showTab and
     * setMainNotifyNum check for null before using them.
     */
    private ManagementFragment managementFragment;
    private TuiGuangFragment tuiGuangFragment;
    private OrderFragment orderFragment;
    /**
     * The order matches the fragments array in showTab: index 0 is management, 1 is promotion, 2
     * is the "我的" page.
     */
    private TextView[] tabs;
    private MainReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The early return skips setContentView, the receiver and the instance assignment, so
        // onDestroy must cope with a null receiver.
        if (!SellerApplication.isLogin()) {
            LoginUtil.startLoginActivity(this);
            return;
        }
        setContentView(R.layout.activity_main);
        instance = this;
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_management),
                (TextView) findViewById(R.id.tab_tuiguang), (TextView) findViewById(R.id.tab_order)};
        for (int i = 0; i < tabs.length; i++) {
            // A final copy of the loop counter, so each listener keeps its own index (0, 1 or 2).
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        // Each of the three actions just triggers request(), so a broadcast of any of them reloads
        // the shop detail and refreshes all tabs.
        receiver = new MainReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("MAIN_RECEIVER_ORDER");
        filter.addAction("MAIN_RECEIVER_CERTIFI");
        filter.addAction("NOTICI_RECEIVER");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        request();
        bindClientId();
    }

    /**
     * 重新获取店铺信息; the tabs are added on the first answer and refreshed on later ones.
     */
    public void request() {
        JSONObject object = new JSONObject();
        try {
            object.put("relateId", SellerApplication.appKey.get(SellerApplication.SHOPID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The third argument is true only while the tabs do not exist yet, that is, for the first
        // load and for retries from showTab.
        new KHttpRequest(this, LhhURLConstant.get_userDetail, managementFragment == null).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                MainUserDetailBean bean = GsonUtil.GsonToBean(response, MainUserDetailBean.class);
                // A missing bean or message is ignored, and so is a response that arrives after
                // finish(), which would otherwise run fragment transactions on a dying activity.
                if (bean == null || bean.getMessage() == null || isFinishing()) {
                    return;
                }
                mainUserDetailBean = bean;
                // Only the first good response builds the tabs; later ones just refresh them
                // through showData.
                if (managementFragment == null) {
                    initTabs();
                }
                showData();
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFailure(String message) {
            }
        }, "POST", object.toString());
    }

    private void initTabs() {
        managementFragment = new ManagementFragment();
        tuiGuangFragment = new TuiGuangFragment();
        orderFragment = new OrderFragment();
        FragmentManager manager = getSupportFragmentManager();
        // All three fragments share main_content, and showTab hides all but one. commitNow runs
        // the transaction before returning, so the fragments have created their views when the
        // lines below set their title bars.
        manager.beginTransaction().add(R.id.main_content, managementFragment)
                .add(R.id.main_content, tuiGuangFragment).add(R.id.main_content, orderFragment)
                .commitNow();
        // One listener serves the right-hand frame of all three title bars, so the notice screen
        // opens from any tab.
        View.OnClickListener bell = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeUtil.startNoticeAct(MainActivity.this);
            }
        };
        managementFragment.imgLeftBack.setVisibility(View.GONE);
        managementFragment.tvTitle.setText("管理");
        managementFragment.frameRight.setOnClickListener(bell);
        tuiGuangFragment.imgLeftBack.setVisibility(View.GONE);
        tuiGuangFragment.frameRight.setOnClickListener(bell);
        orderFragment.tv_title.setText("我的");
        orderFragment.frame_right.setOnClickListener(bell);
        // Shows the management tab first; its index matches tabs[0].
        showTab(0);
    }

    private void showTab(int index) {
        Fragment[] fragments = {managementFragment, tuiGuangFragment, orderFragment};
        // fragments[0] stands for all three, because initTabs creates them together.
        if (fragments[0] == null) {
            // the first shop detail did not arrive (its error was shown): a tab asks for it again
            request();
            return;
        }
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // For index 1, fragment 1 is shown and fragments 0 and 2 are hidden. Tab 1 is selected in
        // the actionbar colour, and the others are unselected in grey.
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.actionbar_background : R.color.color_999999));
        }
        // commitNow applies the show and hide at once, before the next click can start another
        // transaction.
        transaction.commitNow();
    }

    /**
     * Puts mainUserDetailBean into the three tabs.
     */
    private void showData() {
        MainUserDetailBean.MessageBean message = mainUserDetailBean.getMessage();
        managementFragment.setTextView(mainUserDetailBean);
        // With no certify status, the certification state and the registration layout keep what
        // they showed before. The text, the "我的" page, the promotion tab and the bell count are
        // refreshed anyway.
        if (message.getCertifyStatus() != null) {
            managementFragment.updateState(message.getCertifyStatus(), mainUserDetailBean);
            orderFragment.showRegistLayout(message.getCertifyStatus(), message.isCertified(),
                    orderFragment.cardview, orderFragment.btnRegistered, new LhhFragment.OnTitleActionListener() {
                        @Override
                        public void onTitleActionListener(View view) {
                            LoginUtil.startCertificationActivity(MainActivity.this);
                        }
                    });
        }
        orderFragment.setTextView();
        tuiGuangFragment.refresh();
        // The evaluate number from the same response becomes the bell count.
        setMainNotifyNum(message.getEvaluateNumber());
    }

    /**
     * 消息数目: shown on the bell of the tabs that have one.
     */
    public void setMainNotifyNum(int evaluateNumber) {
        // Returns quietly until the "我的" fragment and its notify TextView exist, for example when
        // called before the first response.
        if (orderFragment == null || orderFragment.tvNotifyText == null) {
            return;
        }
        orderFragment.setResh(String.valueOf(evaluateNumber), orderFragment.tvNotifyText);
        if (tuiGuangFragment.tvNotifyText != null) {
            // Both TextViews are set through orderFragment.setResh, so the promotion tab's bell
            // shows the same number.
            orderFragment.setResh(String.valueOf(evaluateNumber), tuiGuangFragment.tvNotifyText);
        }
    }

    /**
     * 提示认证
     */
    public void showRenzhengDialog() {
        ShowAffirmDiolag.showCertifyDialog(this, "您的店铺还未认证,请先完成店铺认证!", new ShowAffirmDiolag.OnAffirmSureListener() {
            @Override
            public void AffirmSure(View view, Object obj) {
                LoginUtil.startCertificationActivity(MainActivity.this);
            }
        });
    }

    /**
     * May be called from a network thread.
     */
    public void refreshTopInfo() {
        // Posts to the main thread, so request() and the fragment updates in its callback start
        // from the UI thread even when the caller is a network thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                request();
            }
        });
    }

    /**
     * 绑定推送的clientId和店铺
     */
    private void bindClientId() {
        SellerApplication.clientId = PushManager.getInstance().getClientid(getApplicationContext());
        // Skips when this process has already bound, or when the push SDK has no client id yet
        // (null or empty). A later MainActivity creation tries again.
        if (SellerApplication.isBind || TextUtils.isEmpty(SellerApplication.clientId)) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("relateId", SellerApplication.appKey.get(SellerApplication.SHOPID));
            object.put("clientId", SellerApplication.clientId);
            object.put("shopkeeperId", SellerApplication.appKey.get(SellerApplication.shopkeeperId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.get_bindRelatIdAndClientId, false).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                // The flag is set only on a response, so a failed bind is retried the next time
                // bindClientId runs.
                SellerApplication.isBind = true;
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFailure(String message) {
            }
        }, "POST", object.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The button text changes only when request 232 ends with RESULT_OK and the tabs exist.
        if (requestCode == 232 && resultCode == RESULT_OK && managementFragment != null) {
            // 重新认证已提交
            managementFragment.setBtText();
        }
        // Requests 232 and 35 reload the shop detail whatever their result code.
        if (requestCode == 232 || requestCode == 35) {
            request();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is null when onCreate left early for the login screen.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        // Cleared only if it is still this instance, so destroying an older MainActivity does not
        // wipe the reference of a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 订单, 认证和消息有变化时重新获取店铺信息
     */
    public class MainReceiver extends BroadcastReceiver {
        /**
         * An inner (non-static) class, so request() runs on the activity that registered it.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            request();
        }
    }
}
