/*
 * Shows a shop member's sale files from the server, and lets the user create one, open one for
 * editing, or delete one after a confirmation dialog. onCreate reads the member id and fromTag
 * from the intent. initData builds the RecyclerView around messageBeanList, and request posts the
 * member id and replaces that list with the response's saleFiles array. The isOk flag keeps
 * pull-to-refresh from starting a second load while one is running. A successful return from the
 * create or edit screen, or any delete response, triggers a reload.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.activity.vip.HuiYuanInfoNewActivity;
import o2o.lhh.cn.sellers.management.adapter.NengLiListAdapter;
import o2o.lhh.cn.sellers.management.bean.NengLiListBean;
import o2o.lhh.cn.sellers.management.util.GroupByutil;

import org.json.JSONException;
import org.json.JSONObject;

public class NengLiListActivity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while a screen exists;
     * outside code can use it to reach refreshDatas.
     */
    public static NengLiListActivity instance = null;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @InjectView(R.id.tv_quickly_create)
    TextView tvQuicklyCreate;
    protected String type = "MIXTURE";
    private List<NengLiListBean> messageBeanList;
    private LinearLayoutManager layoutManager;
    private NengLiListAdapter mProductMainAdapter;
    private ImageView img_left_back;
    private String shopMemberId;
    /**
     * False from the start of request until onEnd, onResponse or onFailure resets it; the swipe
     * listener reloads only while it is true.
     */
    private boolean isOk = true;
    /**
     * Read from the intent with default 0; it is forwarded to the create screen, and a delete also
     * reloads the member screen when it is 1.
     */
    private int fromTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nengli_list);
        context = this;
        // Must run before initData and setListener, since both use the injected views.
        ButterKnife.inject(this);
        instance = this;
        shopMemberId = getIntent().getStringExtra("id");
        fromTag = getIntent().getIntExtra("fromTag",0);
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * Clears the shown rows first, so the list is empty until the response arrives; unlike the
     * initial load, it passes false to request.
     */
    public void refreshDatas() {
        messageBeanList.clear();
        mProductMainAdapter.notifyDataSetChanged();
        request(false);
    }

    private void setListener() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a running load is ignored; that load's onEnd stops the spinner.
                if (isOk) {
                    messageBeanList.clear();
                    mProductMainAdapter.notifyDataSetChanged();
                    request(false);
                }
            }
        });
        tvQuicklyCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 with request code 15 opens the create screen; onActivityResult reloads
                // when it returns RESULT_OK.
                Intent intent = new Intent(NengLiListActivity.this, CreateNengLiActivity.class);
                intent.putExtra("id", shopMemberId);
                intent.putExtra("type", 0);
                intent.putExtra("fromTag",fromTag);
                startActivityForResult(intent, 15);
                GroupByutil.anim(NengLiListActivity.this);
            }
        });
        img_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        mProductMainAdapter.setOnItemActionListener(new NengLiListAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Type 1 carries the tapped row's saleFileId under request code 13, which opens
                // that file for editing.
                Intent intent = new Intent(NengLiListActivity.this, CreateNengLiActivity.class);
                intent.putExtra("id", shopMemberId);
                intent.putExtra("saleFileId", messageBeanList.get(position).getSaleFileId());
                intent.putExtra("type", 1);
                startActivityForResult(intent, 13);
                GroupByutil.anim(NengLiListActivity.this);
            }
        });
        mProductMainAdapter.setDeleteListener(new NengLiListAdapter.DeleteListener() {
            @Override
            public void deleteListener(View view, int position) {
                // The position indexes messageBeanList, the same list passed to the adapter in
                // initData.
                showComfirm(messageBeanList.get(position).getSaleFileId());
            }
        });
    }

    private void showComfirm(final String saleFileId) {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        // Back and outside touches cannot close the dialog, so only its two buttons dismiss it.
        mAlertDialog.setCancelable(false);
        View v = LayoutInflater.from(this).inflate(R.layout.pop_select_dialog, null);
        mAlertDialog.setView(v);
        TextView contentText = (TextView) v.findViewById(R.id.tv_notify_message);
        contentText.setText("您确定删除吗?");
        contentText.setTextColor(getResources().getColor(R.color.red));
        Button tvcancel = (Button) v.findViewById(R.id.tv_notify_cancel);
        tvcancel.setText("取消");
        Button tvSure = (Button) v.findViewById(R.id.tv_notify_sure);
        tvSure.setText("确定");
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.cancel();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the delete is sent; the list reloads only once the
                // server answers.
                mAlertDialog.cancel();
                requestDelete(saleFileId);
            }
        });
        mAlertDialog.show();
    }

    private void initData() {
        // Created before the adapter is built with it; later loads change its contents in place
        // and never replace the reference.
        messageBeanList = new ArrayList<>();
        // Looked up here because setListener attaches its click handler, and it also needs
        // mProductMainAdapter, so initData must run before setListener.
        img_left_back = (ImageView) findViewById(R.id.img_left_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        // Adds a 10 dp gap between rows, converted to pixels for this screen.
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil
                .dpToPx(this, 10.0F)));
        // Predictive item animations are turned off for this list.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(
                LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mProductMainAdapter = new NengLiListAdapter(this, messageBeanList);
        recyclerView.setAdapter(mProductMainAdapter);
        // The first load passes true, which the refresh paths do not.
        request(true);
    }

    private void request(boolean isShow) {
        // If building the body fails, the flag is restored at once, but the request is still sent
        // with an empty body.
        isOk = false;
        JSONObject o = new JSONObject();
        try {
            o.put("shopMemberId", shopMemberId);
        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }

        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.viewSaleFile, isShow);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // onEnd also stops the spinner and clears the busy flag.
                swipeLayout.setRefreshing(false);
                isOk = true;
            }

            @Override
            public void onResponse(String res) {
                swipeLayout.setRefreshing(false);
                JSONObject object = null;
                try {
                    // The response should be an object whose "message" object holds a "saleFiles"
                    // array; a parse error leaves object null.
                    object = new JSONObject(res).optJSONObject("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A missing message or array keeps the rows already shown and only clears the busy
                // flag.
                if (object == null || object.optJSONArray("saleFiles") == null) {
                    isOk = true;
                    return;
                }
                // Clearing just before refilling makes a response replace the rows: with 3 rows
                // shown, a response of 2 saleFiles leaves 2, and an empty array leaves none.
                messageBeanList.clear();
                List<NengLiListBean> moods = JSON.parseArray(object.optJSONArray("saleFiles").toString(), NengLiListBean.class);
                if (moods.size() > 0) {
                    messageBeanList.addAll(moods);
                }
                mProductMainAdapter.notifyDataSetChanged();
                isOk = true;
            }

            @Override
            public void onFailure(String error) {
                swipeLayout.setRefreshing(false);
                isOk = true;
            }
        }, "POST", o.toString());

    }

    /**
     * Posts only the saleFileId; a failure does nothing, so the row stays in the list.
     */
    private void requestDelete(String salevalueid) {
        JSONObject o = new JSONObject();
        try {
            o.put("saleFileId", salevalueid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.deleteSaleFile, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String res) {
                // Any response, whatever its content, reloads the list with the true flag.
                request(true);
                // Only when opened with fromTag 1, and only if the member detail screen still
                // exists, it is also asked to reload.
                if(fromTag == 1 && (HuiYuanInfoNewActivity.instance != null)){
                    HuiYuanInfoNewActivity.instance.request();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, "POST", o.toString());

    }

    @Override
    public void onBackPressed() {
        // The back key ends the screen the same way as the back image.
        finish();
        finishAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the edit (13) or create (15) screen reloads; a cancelled
        // return leaves the list as it is.
        if (resultCode == RESULT_OK && (requestCode == 13 || requestCode == 15)) {
            request(true);
        }
    }
}
