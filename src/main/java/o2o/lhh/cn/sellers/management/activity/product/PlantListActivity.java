/*
 * Shows a shop member's plant files, loaded by a POST of shopMemberId to viewPlantFile, and lets
 * the user refresh, create, edit or delete them. onCreate reads the intent extras, initData builds
 * the RecyclerView around messageBeanList and starts the first load, and setListener then wires
 * pull-to-refresh, the create button, row clicks and row deletes. The adapter shares
 * messageBeanList, so every load clears and refills that list and then calls notifyDataSetChanged.
 * Create and edit open CreatePlantActivity with request codes 15 and 13, and a RESULT_OK return
 * reloads the list. Delete asks for confirmation, posts to deletePlantFile, then reloads.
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
import o2o.lhh.cn.sellers.management.adapter.PlantListAdapter;
import o2o.lhh.cn.sellers.management.bean.PlantListBean;
import o2o.lhh.cn.sellers.management.util.GroupByutil;

import org.json.JSONException;
import org.json.JSONObject;

public class PlantListActivity extends BaseActivity {
    private ImageView img_left_back;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @InjectView(R.id.tv_quickly_create)
    TextView tvQuicklyCreate;
    @InjectView(R.id.tvMianji)
    TextView tvMianji;
    @InjectView(R.id.tvPromit)
    TextView tvPromit;
    private LinearLayoutManager layoutManager;
    private PlantListAdapter mProductMainAdapter;//recyclerView绑定的适配器
    private List<PlantListBean> messageBeanList;
    /**
     * False while a list request is in flight. Every callback sets it back to true, as does a
     * failure to build the request JSON. Only the swipe listener checks it.
     */
    private boolean isOk = true;
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while this screen exists.
     * Other classes can reach refreshDatas through it.
     */
    public static PlantListActivity instance;

    /**
     * Taken from the launching intent (default 0) and passed on to CreatePlantActivity; the value
     * 1 also makes a delete refresh HuiYuanInfoNewActivity.
     */
    private int fromTag;
    private String shopMemberId;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_list);
        context = this;
        // Must follow setContentView, because the annotated views are looked up in the layout that
        // call installs.
        ButterKnife.inject(this);
        instance = this;
        shopMemberId = getIntent().getStringExtra("id");
        fromTag = getIntent().getIntExtra("fromTag", 0);
        type = getIntent().getStringExtra("type");
        // Only these three type strings show tvPromit; every other value hides it.
        if(type.equals("零售商")||type.equals("批发商")||type.equals("经销商")) {
            tvPromit.setVisibility(View.VISIBLE);
        }else{
            tvPromit.setVisibility(View.GONE);
        }
        // Order matters: setListener uses mProductMainAdapter and img_left_back, and initData
        // creates both.
        initData();//初始化
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * Empties the rows at once, then reloads without the progress display (isShow false). Unlike
     * the swipe path, it does not check isOk.
     */
    public void refreshDatas() {
        messageBeanList.clear();
        mProductMainAdapter.notifyDataSetChanged();
        request(false);
    }

    /*添加刷新点击事件*/
    private void setListener() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a request is still pending is ignored; the pending request's
                // callback then stops the spinner.
                if(isOk){
                    messageBeanList.clear();
                    mProductMainAdapter.notifyDataSetChanged();
                    request(false);
                }
            }
        });
       tvQuicklyCreate.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent = new Intent(PlantListActivity.this, CreatePlantActivity.class);
               intent.putExtra("id", shopMemberId);
               // This "type" is an int, 0 for create and 1 for edit, not the string type this
               // screen received.
               intent.putExtra("type", 0);//新建
               intent.putExtra("fromTag",fromTag);
               // Request code 15 marks a create, and onActivityResult reloads for it.
               startActivityForResult(intent,15);
               GroupByutil.anim(PlantListActivity.this);
           }
       });
        img_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        mProductMainAdapter.setOnItemActionListener(new PlantListAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                Intent intent = new Intent(PlantListActivity.this, CreatePlantActivity.class);
                intent.putExtra("fromTag",fromTag);
                intent.putExtra("id", shopMemberId);
                // position indexes messageBeanList, the same list the adapter draws. The row's
                // plantFileId, mu and crop name go to the edit form.
                intent.putExtra("plantFileId",messageBeanList.get(position).getPlantFileId());
                intent.putExtra("mu",messageBeanList.get(position).getMu());
                intent.putExtra("type", 1);//1-修改
                intent.putExtra("crop",messageBeanList.get(position).getCropName());
                // Request code 13 marks an edit.
                startActivityForResult(intent,13);
                GroupByutil.anim(PlantListActivity.this);
            }
        });
        mProductMainAdapter.setDeleteListener(new PlantListAdapter.DeleteListener() {
            @Override
            public void deleteListener(View view, int position) {
                // Only the row's id is captured; nothing is deleted until the dialog is confirmed.
                showComfirm(messageBeanList.get(position).getPlantFileId());
            }
        });
    }

    /**
     * The dialog cannot be dismissed by an outside touch or by back, so only its two buttons close
     * it; confirming closes it and then sends the delete.
     */
    private void showComfirm(final String plantFileId) {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_select_dialog, null);
        mAlertDialog.setView(view);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_notify_message);
        tvMessage.setText("您确定删除吗?");
        tvMessage.setTextColor(getResources().getColor(R.color.red));
        Button tvCancel = (Button) view.findViewById(R.id.tv_notify_cancel);
        tvCancel.setText("取消");
        Button tvSure = (Button) view.findViewById(R.id.tv_notify_sure);
        tvSure.setText("确定");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.cancel();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.cancel();
                requestDelete(plantFileId);
            }
        });
        mAlertDialog.show();
    }

    private void initData() {
        messageBeanList = new ArrayList<>();
        img_left_back= (ImageView) findViewById(R.id.img_left_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this, 10.0f)));
        // Returning false from supportsPredictiveItemAnimations makes RecyclerView skip predictive
        // animation passes for this list.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter keeps this exact list instance. Rows change only by mutating messageBeanList
        // and notifying the adapter; assigning a new list would not reach the adapter.
        mProductMainAdapter=new PlantListAdapter(this,messageBeanList);
        recyclerView.setAdapter(mProductMainAdapter);
        // The first load passes isShow true, unlike the swipe and refreshDatas loads, which pass
        // false.
        request(true);
    }

    /**
     * Posts {"shopMemberId": id}. From the reply's "message" object, "plantMus" follows the label
     * in tvMianji, and "plantFiles" is parsed by fastjson into PlantListBean rows that replace the
     * list. For example, {"message":{"plantMus":"12","plantFiles":[{...},{...}]}} gives two rows
     * and a label ending in 12.
     */
    private void request(boolean isShow) {
        isOk = false;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopMemberId", shopMemberId);
        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.viewPlantFile, isShow);
        request.execute(new ResultCallback() {
                            @Override
                            public void onResponse(String response) {
                                // Each callback stops the swipe spinner, whichever one the request
                                // layer calls.
                                swipeLayout.setRefreshing(false);
                                JSONObject jsonObject = null;
                                try {
                                    JSONObject jsonObject1 = new JSONObject(response);
                                    jsonObject = jsonObject1.optJSONObject("message");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // A reply that is not JSON, or that has no "message" object,
                                // leaves the rows unchanged and only re-enables refreshing.
                                if (jsonObject == null) {
                                    isOk = true;
                                    return;
                                }
                                // Loads started by onActivityResult or after a delete do not clear
                                // the list first, so it is cleared here to avoid duplicate rows.
                                messageBeanList.clear();
                                tvMianji.setText("种植总面积:"+jsonObject.optString("plantMus"));
                                List<PlantListBean> tempBeanList = JSON.parseArray(jsonObject.optJSONArray("plantFiles").toString(), PlantListBean.class);
                                // An empty "plantFiles" array leaves the list empty, and the
                                // adapter shows no rows.
                                if (tempBeanList.size() > 0) {
                                    messageBeanList.addAll(tempBeanList);
                                }
                                mProductMainAdapter.notifyDataSetChanged();
                                isOk = true;
                            }

                            @Override
                            public void onFailure(String msg) {
                                swipeLayout.setRefreshing(false);
                                isOk = true;
                            }

                            @Override
                            public void onEnd() {
                                // Also resets isOk, so a request that ends without onResponse or
                                // onFailure still frees the swipe path.
                                swipeLayout.setRefreshing(false);
                                isOk = true;
                            }

                            @Override
                            public void onStart() {

                            }
                        }
                , "POST", jsonObject.toString());

    }

    /**
     * Posts {"plantFileId": id} with the progress display shown. A failure does nothing, so the
     * row stays.
     */
    private void requestDelete(String plantFileId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("plantFileId", plantFileId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request=new KHttpRequest(this,LhhURLConstant.deletePlantFile,true);
        request.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
             // Any response reloads the whole list from the server instead of removing the row
             // locally, so the total-area label updates too.
             request(true);
                // Only when this screen was opened with fromTag 1 and that member screen is still
                // alive is it asked to reload.
                if(fromTag == 1 && HuiYuanInfoNewActivity.instance != null){
                    HuiYuanInfoNewActivity.instance.request();
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onStart() {

            }
        },"POST",jsonObject.toString());
    }
    @Override
    public void onBackPressed() {
        // Back closes the screen the same way the back image does, with the same exit animation.
        finish();
        finishAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns and other request codes do not reload; only an edit (13) or create
        // (15) that returns RESULT_OK does.
        if(resultCode == RESULT_OK){
            if(requestCode == 13 || requestCode == 15 ){
                request(true);
            }
        }
    }
}
