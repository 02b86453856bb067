/*
 * Screen that records an order's goods leaving the warehouse. initData reads orderCode and SOLUATE
 * from the intent, empties the static savehaspMap, sets up the list and calls request. request
 * posts the order code and parses the reply's message into bean, then setDetailDatas fills the
 * header and hands bean's specs to OrderChuKuAdapter. The confirm button opens a dialog, and only
 * after confirmation does commitRequest build a JSON body from bean, the remarks and the per-spec
 * warehouse selections in savehaspMap, then post it. On a "success" reply it broadcasts, refreshes
 * the open order detail screen and closes.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.OrderChuKuAdapter;
import o2o.lhh.cn.sellers.management.bean.ChuKuProDetailBean;
import o2o.lhh.cn.sellers.management.bean.MySelectChuKuBean;
import o2o.lhh.cn.sellers.order.activity.LhhOrderDetailActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductChkuActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.tvCode)
    TextView tvCode;
    @InjectView(R.id.tvTime)
    TextView tvTime;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.etRemarks)
    EditText etRemarks;
    @InjectView(R.id.tvCommit)
    TextView tvCommit;
    @InjectView(R.id.linearInfo)
    LinearLayout linearInfo;
    @InjectView(R.id.linearSoluate)
    LinearLayout linearSoluate;
    @InjectView(R.id.tvXiaDanName)
    TextView tvXiaDanName;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    /**
     * Set only when the detail reply carries a message object. commitRequest reads it inside its
     * try block, so confirming before the reply arrives ends in the catch and nothing is sent.
     */
    private ChuKuProDetailBean bean;
    private String orderCode;
    /**
     * setDetailDatas calls equals on this value directly, so callers are expected to pass this
     * extra.
     */
    private String SOLUATE;
    /**
     * The outer key is a spec's shopBrandSpecId. The inner map holds MySelectChuKuBean selections,
     * whose getId is sent as warehouseId and getMyCount as sales. It is public and static, so it
     * is reachable from other classes. initData replaces it on every creation, and insertion order
     * decides the order of the wares array sent.
     */
    public static LinkedHashMap<String, LinkedHashMap<String, MySelectChuKuBean>> savehaspMap;
    private OrderChuKuAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_chuku);
        context = this;
        // Views must be bound before initData and setListener touch them.
        ButterKnife.inject(this);
        initData();
        setListener();
    }

    // 设置监听器
    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is posted until the user confirms in the dialog.
                ShowAffirmDiolag.showComfirm(context, "您确定销售吗?", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object object) {
                        commitRequest();
                    }
                });
            }
        });
    }

    // 请求提交
    private void commitRequest() {
        // The body holds relateId from shared preferences, the trimmed remarks, bean's order code,
        // shopkeeperId from the application key map, and a specs array with one entry per spec in
        // bean.
        JSONObject jsonObject = new JSONObject();
        JSONArray specArray = new JSONArray();
        try {
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
            jsonObject.put("note", etRemarks.getText().toString().trim());
            jsonObject.put("orderCode", bean.getOrderCode());
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            // Validation and building happen in the same pass. A warehouse-kept spec with no entry
            // or an empty inner map in savehaspMap shows a toast and returns, so nothing is sent.
            // For example, with spec A (no warehouse) followed by spec B (warehouse, nothing
            // picked), A's JSON is built and then discarded when B is reached.
            for (int i = 0; i < bean.getSpecs().size(); i++) {
                if (bean.getSpecs().get(i).isHasWarehouse()) {
                    if (savehaspMap.get(bean.getSpecs().get(i).getShopBrandSpecId()) == null) {
                        Toast.makeText(context, "请选择销售数量", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (savehaspMap.get(bean.getSpecs().get(i).getShopBrandSpecId()).keySet().size() <= 0) {
                        Toast.makeText(context, "请选择销售数量", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                JSONObject speJson = new JSONObject();
                speJson.put("shopBrandSpecId", bean.getSpecs().get(i).getShopBrandSpecId());
                speJson.put("quantity", bean.getSpecs().get(i).getQuantity());
                // 各仓库的出库数量
                JSONArray waresArray = new JSONArray();
                if (bean.getSpecs().get(i).isHasWarehouse()) {
                    // The guard above has already returned for a missing or empty entry, so for
                    // warehouse specs this map is always present and non-empty.
                    if (savehaspMap.get(bean.getSpecs().get(i).getShopBrandSpecId()) != null) {
                        LinkedHashMap<String, MySelectChuKuBean> map = savehaspMap.get(bean.getSpecs().get(i).getShopBrandSpecId());
                        Iterator<Map.Entry<String, MySelectChuKuBean>> it = map.entrySet().iterator();
                        // Adds one wares entry per selected warehouse, in the map's insertion
                        // order. Sales comes from the selection's own count, not from the spec
                        // quantity.
                        while (it.hasNext()) {
                            JSONObject waresJson = new JSONObject();
                            Map.Entry<String, MySelectChuKuBean> entry = it.next();
                            MySelectChuKuBean selectBean = entry.getValue();
                            waresJson.put("sales", selectBean.getMyCount());
                            waresJson.put("warehouseId", selectBean.getId());
                            waresArray.put(waresJson);
                        }
                    }
                }else {
                    // A spec without warehouses sends one wares entry carrying the whole quantity
                    // as a string under warehouseId -1. For example, a quantity of 5 becomes sales
                    // "5" with warehouseId -1.
                    JSONObject waresJson = new JSONObject();
                    waresJson.put("sales", String.valueOf(bean.getSpecs().get(i).getQuantity()));
                    waresJson.put("warehouseId", -1);
                    waresArray.put(waresJson);
                }
                speJson.put("wares", waresArray);
                specArray.put(speJson);
            }
            jsonObject.put("specs", specArray);
            KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.post_saveExWarehouse, true);
            kHttpRequest.execute(new ResultCallback() {
                @Override
                public void onStart() {
                }
                @Override
                public void onResponse(String jso) {
                    try {
                        JSONObject jsonObject = new JSONObject(jso);
                        // Only the literal message "success" counts as done. Any other message
                        // text is shown to the user as a toast.
                        if (jsonObject.optString("message").equals("success")) {
                            // The broadcast, the refresh of the order detail screen and closing
                            // this screen all depend on LhhOrderDetailActivity.instance being set.
                            // Without it, a successful save leaves this screen open.
                            if (LhhOrderDetailActivity.instance != null) {
                                YphUtil.sendYphBroadcast(context, "MAIN_RECEIVER_ORDER");
                                LhhOrderDetailActivity.instance.request(false);
                                finish();
                                finishAnim();
                            }
                        } else {
                            Toast.makeText(ProductChkuActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Failure, start and end callbacks do nothing, so a failed post leaves the screen
                // unchanged with no message.
                @Override
                public void onFailure(String jso) {
                }

                @Override
                public void onEnd() {
                }
            }, "POST", jsonObject.toString());
        } catch (Exception e) {
            // Any error while building the body, including reading a bean not yet loaded, ends
            // here with only a stack trace.
            e.printStackTrace();
        }
    }

    // 初始化数据
    private void initData() {
        // A fresh map on every creation drops selections left over from an earlier instance of
        // this screen.
        savehaspMap = new LinkedHashMap<>();
        orderCode = getIntent().getStringExtra("orderCode");
        SOLUATE = getIntent().getStringExtra("SOLUATE");
        // Giving the info container focus at start keeps the remarks EditText from starting with
        // focus.
        linearInfo.setFocusable(true);
        linearInfo.setFocusableInTouchMode(true);
        linearInfo.requestFocus();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Items are separated by a 10 dp gap, converted to pixels with YphUtil.dpToPx.
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this, 10)));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The request is sent last, so the RecyclerView is configured before its reply calls
        // setDetailDatas.
        request();
    }

    // 请求接口
    private void request() {
        // Posts only the order code. When the reply's message is a JSON object, fastjson maps it
        // onto ChuKuProDetailBean and the screen is filled. A reply without that object, or a
        // failed call, leaves bean unset and the screen empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderCode", orderCode);
            KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.post_toExWarehouse, true);
            kHttpRequest.execute(new ResultCallback() {
                @Override
                public void onStart() {
                }
                @Override
                public void onResponse(String jso) {
                    try {
                        JSONObject jsonObject = new JSONObject(jso);
                        JSONObject message = jsonObject.optJSONObject("message");
                        if (message == null) {
                            return;
                        }
                        bean = JSON.parseObject(message.toString(), ChuKuProDetailBean.class);
                        setDetailDatas();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(String jso) {
                }
                @Override
                public void onEnd() {
                }
            }, "POST", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 设置详情数据
    private void setDetailDatas() {
        tvCode.setText(bean.getOrderCode());
        tvTime.setText(bean.getCreatedAt());
        tvXiaDanName.setText(bean.getRelateName());
        // The solution row and its name are shown only when the SOLUATE extra equals "SOLUATE";
        // any other value hides the row.
        if (SOLUATE.equals("SOLUATE")) {
            linearSoluate.setVisibility(View.VISIBLE);
            tvName.setText(bean.getSolutionName());
        } else {
            linearSoluate.setVisibility(View.GONE);
        }
        // A new adapter is built on each call and replaces the one on the RecyclerView.
        adapter = new OrderChuKuAdapter(this, bean.getSpecs());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 31 with RESULT_OK is handled, and it just redraws the list. Other
        // codes and cancelled results do nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 31:
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
