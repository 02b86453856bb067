/*
 * Shows the shop's suppliers in a RecyclerView and reloads them from the supplier-management
 * endpoint. A reload happens when the user searches or applies the drawer filters, returns from
 * the create screen with RESULT_OK, or a "GOINGYING" broadcast arrives. Every load goes through
 * request(), which builds a POST body from the phone text box and three toggle flags. Its response
 * handler fills the two totals, replaces the contents of datas and updates the supplier count.
 * onCreate must bind the views and build the list before it attaches listeners.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.activity.setting.HelpActivity;
import o2o.lhh.cn.sellers.management.adapter.SupplierAdapter;
import o2o.lhh.cn.sellers.management.bean.SuppilerBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplierActivity extends BaseActivity {


    @InjectView(R.id.imgShowTwo)
    ImageView imgShowTwo;
    @InjectView(R.id.imgShowThree)
    ImageView imgShowThree;
    @InjectView(R.id.tvTotalYuPay)
    TextView tvTotalYuPay;
    @InjectView(R.id.tvTotalYingPay)
    TextView tvTotalYingPay;
    @InjectView(R.id.tvCount)
    TextView tvCount;
    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;
    /**
     * Created and registered in initReceiver during onCreate, and unregistered in onDestroy, so it
     * only fires while this activity exists.
     */
    private GongYingReceiver receiver;
    /**
     * Drawer filter toggles, sent as showProhibit, showAva and showOver on every request. Tapping
     * a row only changes the flag; nothing is sent until the next commit, search or refresh, and
     * the flags are never reset.
     */
    private boolean selectedOne, selectedTwo, selectedThree;
    /**
     * Cleared and refilled in place by request(), never replaced. Item clicks read it by adapter
     * position, so its index order must match what the list shows.
     */
    private List<SuppilerBean> datas;
    private SupplierAdapter adapter;
    @InjectView(R.id.imgShowOne)
    ImageView imgShowOne;
    @InjectView(R.id.tvRight)
    TextView tvRight;
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;//返回
    @InjectView(R.id.tvSuperCommit)
    TextView tvSuperCommit;//提交
    @InjectView(R.id.tvSuperSearch)
    TextView tvSuperSearch;//搜索
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.linearShowOne)
    LinearLayout linearShowOne;
    @InjectView(R.id.tvYufukuan)
    TextView tvYufukuan;
    @InjectView(R.id.linearShowTwo)
    LinearLayout linearShowTwo;
    @InjectView(R.id.tvYingfukuan)
    TextView tvYingfukuan;
    @InjectView(R.id.linearShowThree)
    LinearLayout linearShowThree;
    @InjectView(R.id.linearRight)
    LinearLayout linearRight;
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @InjectView(R.id.title)
    TextView title;


    private LinearLayoutManager layoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier);
        // Views must be bound before initData, which configures recyclerView. The context field
        // assigned next comes from BaseActivity.
        ButterKnife.inject(this);
        context = this;
        // initData has to run before setListener, because setListener calls
        // adapter.setOnItemActionListener and adapter is only created in initData.
        initData();
        initReceiver();
        setListener();
        // The newline splits the button label over two lines.
        btUploadVideo.setText("视频\n指导");
    }

    @Override
    protected void onDestroy() {
        // Guards the case where onCreate did not reach initReceiver, so there is no registered
        // receiver to remove.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * 供应商监听
     */
    public class GongYingReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshes without a progress dialog, using whatever search text and filter flags are
            // current at that moment.
            if (intent.getAction().equals("GOINGYING")) {
                request(false);
            }
        }
    }

    private void initReceiver() {
        receiver = new GongYingReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only this one action is registered, so the action check in onReceive matches every
        // broadcast this receiver gets.
        intentFilter.addAction("GOINGYING");
        registerReceiver(receiver, intentFilter);
    }

    private void setListener() {

        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击视频指导
                Intent intent = new Intent(SupplierActivity.this, HelpActivity.class);
                // HelpActivity receives a screen title and a page URL as extras.
                intent.putExtra("title", "供应商管理");
                intent.putExtra("url", "https://h5.shop-app.example/help/seller/GYSAPP");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });


        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到新建界面,返回后刷新列表
                Intent intent = new Intent(SupplierActivity.this, CreateWareHourseActivity.class);
                // Request code 36 is the value onActivityResult checks before it reloads the list.
                SupplierActivity.this.startActivityForResult(intent, 36);
                setAnim();
            }
        });

        adapter.setOnItemActionListener(new SupplierAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(int position) {
                // 跳转到供应商详情
                Intent intent = new Intent(SupplierActivity.this, GongYingDetailActivity.class);
                // The position indexes straight into datas, so this depends on datas and the
                // adapter staying in step.
                intent.putExtra("supplierId", datas.get(position).getId());
                startActivity(intent);
                setAnim();
            }
        });

        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupplierActivity.this.finish();
                finishAnim();
            }
        });

        tvSuperCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer closes first, then the search runs with the flags just chosen.
                drawerLayout.closeDrawer(linearRight);
                request(true);
            }
        });

        tvSuperSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //筛选
                if (!drawerLayout.isDrawerOpen(linearRight))
                    drawerLayout.openDrawer(linearRight);
            }
        });

        linearShowOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag. The icon's selected state mirrors it, so the image can show the
                // on or off look.
                if (selectedOne)
                    selectedOne = false;
                else
                    selectedOne = true;
                imgShowOne.setSelected(selectedOne);
            }
        });

        linearShowTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTwo)
                    selectedTwo = false;
                else
                    selectedTwo = true;
                imgShowTwo.setSelected(selectedTwo);

            }
        });

        linearShowThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedThree)
                    selectedThree = false;
                else
                    selectedThree = true;
                imgShowThree.setSelected(selectedThree);
            }
        });

        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the search with the trimmed phone text and the current flags, showing the
                // dialog.
                request(true);
            }
        });

    }

    private void initData() {
        datas = new ArrayList<SuppilerBean>();

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration(5));

        adapter = new SupplierAdapter(this, datas);
        recyclerView.setAdapter(adapter);

        // The first load shows the progress dialog, unlike the silent refreshes.
        request(true);

    }

    private void request(boolean showDialog) {


        JSONObject jsonObject = new JSONObject();
        try {
            // shopId is filled from the "shopkeeperId" key and userId from "SHOPID". An empty text
            // box sends an empty mobile string.
            jsonObject.put("shopId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("userId", (String) SellerApplication.appKey.get("SHOPID"));
            jsonObject.put("mobile", edInputCode.getText().toString().trim());
            jsonObject.put("showProhibit", selectedOne);
            jsonObject.put("showAva", selectedTwo);
            jsonObject.put("showOver", selectedThree);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // showDialog is passed straight to KHttpRequest. Only the initial load and user-started
        // searches pass true.
        new KHttpRequest(SupplierActivity.this, LhhURLConstant.intoSupplierManage,
                showDialog).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            // A failed request does nothing here, so the list and totals already on screen stay as
            // they were.
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onResponse(String result) {
                try {
                    // Both amounts are formatted by YphUtil.convertTo2String from the doubles in
                    // "message".
                    JSONObject jsonObject = new JSONObject(result).optJSONObject("message");
                    tvTotalYuPay.setText(YphUtil.convertTo2String(jsonObject.optDouble("availableAmount")));
                    tvTotalYingPay.setText(YphUtil.convertTo2String(jsonObject.optDouble("overallAmount")));
                    // fastjson maps each element of "list" onto a SuppilerBean.
                    List<SuppilerBean> beans = JSON.parseArray(jsonObject.optJSONArray("list").toString(), SuppilerBean.class);
                    // Both branches replace the old rows. With three beans, datas ends with three
                    // items and the label reads "供应商总数: 3". An empty list clears the screen and
                    // shows 0, so a filter with no matches leaves nothing shown.
                    if (beans.size() > 0) {
                        datas.clear();
                        adapter.notifyDataSetChanged();
                        datas.addAll(beans);
                        adapter.notifyDataSetChanged();
                        tvCount.setText("供应商总数: " + datas.size());
                    } else {
                        datas.clear();
                        adapter.notifyDataSetChanged();
                        tvCount.setText("供应商总数: " + 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "POST", jsonObject.toString());

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the create screen reloads, silently. A cancelled create
        // leaves the list unchanged.
        if (requestCode == 36 && resultCode == SupplierActivity.RESULT_OK)
            request(false);
    }
}
