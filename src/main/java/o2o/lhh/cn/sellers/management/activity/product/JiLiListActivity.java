/*
 * Lists the share incentives tied to one notice. onCreate reads the related id and notice type
 * from the Intent, initData builds the recycler view around the datas list and adapter, and
 * request posts those values with the shopkeeper and user ids to the incentive-list endpoint. Each
 * response replaces the contents of datas and tells the adapter to redraw. Tapping an item opens
 * CreateJiLiActivity for that incentive. A RESULT_OK from that screen, or a call to refreshDatas,
 * reloads the list without a loading dialog.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.JiLiListAdapter;
import o2o.lhh.cn.sellers.management.bean.JiLiBean;

import org.json.JSONException;
import org.json.JSONObject;

public class JiLiListActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    //关联id
    private String id;
    /**
     * Read from the Intent and sent unchanged as noticeType in every request.
     */
    private String noticeType;
    /**
     * Created once in initData and reused for every load. Each response clears and refills this
     * same list object rather than assigning a new one.
     */
    private List<JiLiBean> datas;
    private JiLiListAdapter adapter;
    /**
     * Set to the most recently created activity in onCreate and never cleared in this class, so
     * other code can reach it, for example to call refreshDatas.
     */
    public static JiLiListActivity instance;

    /**
     * The Intent extras are read before initData, whose first request sends them. initData must
     * also run before setListener, because it creates the adapter that setListener registers its
     * item listener on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jili_list);
        context = this;
        instance = this;
        ButterKnife.inject(this);
        id = getIntent().getStringExtra("id");
        noticeType = getIntent().getStringExtra("noticeType");
        initData();
        setListener();
    }

    /**
     * Empties the list and the screen at once, then reloads without a dialog. It needs initData to
     * have run first, since datas and adapter are null before that.
     */
    public void refreshDatas(){
        datas.clear();
        adapter.notifyDataSetChanged();
        request(false);
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JiLiListActivity.this.finish();
                finishAnim();
            }
        });

        adapter.setOnItemActionListener(new JiLiListAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View addView, int position) {
                //激励详情界面
                Intent intent = new Intent(JiLiListActivity.this, CreateJiLiActivity.class);
                // position indexes datas directly, so it must match the list the adapter is
                // currently showing.
                intent.putExtra("shareIncentiveId",datas.get(position).getShareIncentiveId());
                intent.putExtra("tag",1);
                // Request code 11 is the value onActivityResult matches to reload the list.
                startActivityForResult(intent,11);
                setAnim();
            }
        });
    }

    private void initData() {
        datas = new ArrayList<>();
        //添加间隔符
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this,10)));
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;  // 禁止预测动画
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new JiLiListAdapter(this,datas);
        recyclerView.setAdapter(adapter);
        //首次请求显示加载框
        request(true);
    }

    /**
     * showDialog is passed straight to KHttpRequest. Only the first load, from initData, passes
     * true.
     */
    private void request(boolean showDialog) {
        JSONObject object = new JSONObject();
        try {
            object.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            object.put("noticeType", noticeType);
            // With org.json, putting a null value removes the key. A missing id or noticeType
            // extra therefore leaves that key out of the body.
            object.put("relateId", id);
            // When RELATEID has no stored value, the given default is sent as userId.
            object.put("userId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new KHttpRequest(this, LhhURLConstant.findShareIncentiveList, showDialog)
                .execute(new ResultCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onResponse(String returnInfo) {
                        JSONObject messageJson = null;
                        try {
                            JSONObject obj = new JSONObject(returnInfo);
                            messageJson = obj.optJSONObject("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A reply without a message object leaves the current list and screen
                        // untouched.
                        if (messageJson == null) {
                            return;
                        }

                        List<JiLiBean> list = JSON.parseArray(messageJson.optJSONArray("data").toString(), JiLiBean.class);
                        // Clearing before adding makes each response replace the list instead of
                        // appending to it, so a reload after an edit shows no duplicates. An empty
                        // data array leaves the list empty.
                        datas.clear();
                        if (list.size() > 0) {
                            datas.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onEnd() {

                    }
                }, "POST", object.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the screen opened with code 11 triggers a reload without a dialog.
        // Any other result leaves the list as it is.
        if(requestCode==11&&resultCode==RESULT_OK){
            request(false);
        }
    }
}
