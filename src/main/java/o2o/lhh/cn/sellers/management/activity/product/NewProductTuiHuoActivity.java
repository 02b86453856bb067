/*
 * Shows one order's return screen and submits a return of its goods. On create it reads orderCode
 * from the intent and posts it to the load endpoint, and the response fills bean, the isSolue flag
 * and each ware's starting return count. setUI then fills the header views and builds the
 * per-brand list adapter. Pressing commit asks for confirmation, after which requestCommit
 * rebuilds tuiHuoMap from the edited bean and posts the chosen counts with the note. A successful
 * save broadcasts MAIN_RECEIVER_ORDER, returns RESULT_OK and closes the screen.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Bundle;
import android.view.Gravity;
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
import java.util.List;
import java.util.Map;

import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.NewProductTuiHuoAdapter;
import o2o.lhh.cn.sellers.management.bean.InnerOrderTuiHuoBean;
import o2o.lhh.cn.sellers.management.bean.MyTuiHuoBean;
import o2o.lhh.cn.sellers.management.bean.OrderTuiHuoBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单明细退货
 */
public class NewProductTuiHuoActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.tvCode)
    TextView tvCode;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.tvChukuCode)
    TextView tvChukuCode;
    @InjectView(R.id.tvPrice)
    TextView tvPrice;
    @InjectView(R.id.tvRemark)
    TextView tvRemark;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.etRemarks)
    EditText etRemarks;
    @InjectView(R.id.linearInfo)
    LinearLayout linearInfo;
    @InjectView(R.id.tvCommit)
    TextView tvCommit;
    @InjectView(R.id.linearSoluate)
    LinearLayout linearSoluate;
    @InjectView(R.id.tvSoluteName)
    TextView tvSoluteName;
    @InjectView(R.id.tvPromit)
    TextView tvPromit;
    /**
     * Created in setUI from the loaded brands and given listView and isSolue along with the data.
     */
    private NewProductTuiHuoAdapter adapter;
    /**
     * Copied from the load response's isSolute value; it decides whether the solute row and prompt
     * are shown and whether every brand starts checked.
     */
    private boolean isSolue;
    /**
     * Null until the load response arrives, which is why requestCommit returns at once while it is
     * null; the adapter is handed this bean's brand list, and requestCommit reads counts and
     * checked flags from that same list.
     */
    private OrderTuiHuoBean bean;
    /**
     * Maps an exwarehouseId string to an insertion-ordered map from ware codeNumber to its return
     * entry; it is cleared and rebuilt on each commit.
     */
    private LinkedHashMap<String, LinkedHashMap<String, MyTuiHuoBean>> tuiHuoMap;
    /**
     * Taken from the intent's orderCode extra and sent with both the load and the save requests;
     * it is null if the extra is absent.
     */
    private String orderCode;

    /**
     * initView runs after inject because it writes to title and starts the load request whose
     * callback fills the injected views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_tuihuo);
        ButterKnife.inject(this);
        // The context field is used later by the confirm dialog and by YphUtil.sendYphBroadcast.
        context = this;
        initView();
        setListener();
    }

    /**
     * tuiHuoMap must exist before any commit, and the request is sent last so that orderCode is
     * already set when the body is built.
     */
    private void initView() {
        tuiHuoMap = new LinkedHashMap<>();
        title.setText("退货");
        orderCode = getIntent().getStringExtra("orderCode");

        request();
    }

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
            public void onClick(View v) {
                // The save request is sent only from AffirmSure, so a tap on commit alone sends
                // nothing.
                ShowAffirmDiolag.showComfirm(context, "您确定退货吗?", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View v, Object other) {
                        requestCommit();
                    }
                });
            }
        });
    }

    /**
     * Works in two passes over bean's brands. The first builds tuiHuoMap: wares with a return
     * count above zero go into an ordered map keyed by codeNumber, and a brand is kept only when
     * that map is non-empty and the brand is checked. The second pass walks the brands again in
     * list order and turns each kept brand into JSON. Example: brand 7 checked with wares A=2 and
     * B=0, and brand 9 unchecked with C=1, gives tuiHuoMap {"7": {A}} and one backs entry for
     * exwarehouseId "7".
     */
    private void requestCommit() {
        if (bean == null) {
            return;
        }
        // Cleared so that entries from an earlier attempt, such as one stopped by the count check
        // below, do not carry over.
        tuiHuoMap.clear();
        List<InnerOrderTuiHuoBean> brands = bean.getBrands();
        for (int i = 0; i < brands.size(); i++) {
            LinkedHashMap<String, MyTuiHuoBean> itemMap = new LinkedHashMap<String, MyTuiHuoBean>();
            InnerOrderTuiHuoBean innerBean = brands.get(i);
            for (int j = 0; j < innerBean.getWares().size(); j++) {
                // Wares that share a codeNumber collapse into one entry: a later positive count
                // replaces the earlier one, and a later zero count removes it.
                if (innerBean.getWares().get(j).getTuihuoCount() > 0) {
                    itemMap.put(innerBean.getWares().get(j).getCodeNumber(), new MyTuiHuoBean(innerBean.getWares().get(j).getTuihuoCount(), innerBean.getWares().get(j).getCodeNumber(),
                            innerBean.getWares().get(j).getHasBackStocks()));
                } else {
                    if (itemMap.get(innerBean.getWares().get(j).getCodeNumber()) != null) {
                        itemMap.remove(innerBean.getWares().get(j).getCodeNumber());
                    }
                }
            }
            if (itemMap.keySet().size() > 0) {
                if (innerBean.isChecked()) {
                    tuiHuoMap.put(String.valueOf(innerBean.getExwarehouseId()), itemMap);
                }
            } else {
                if (tuiHuoMap.get(String.valueOf(innerBean.getExwarehouseId())) != null) {
                    tuiHuoMap.remove(String.valueOf(innerBean.getExwarehouseId()));
                }
            }
        }

        // Reached when no checked brand has any positive return count; nothing is sent in that
        // case.
        if (tuiHuoMap.keySet().size() <= 0) {
            Toast toast = Toast.makeText(this.getApplicationContext(), "退货数量错误，请重新输入", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            List<InnerOrderTuiHuoBean> arrayBean = bean.getBrands();
            for (int pos = 0; pos < arrayBean.size(); pos++) {
                // This local bean shadows the field for the rest of the loop body, so
                // getExwarehouseId reads the brand and not the order.
                InnerOrderTuiHuoBean bean = arrayBean.get(pos);
                String id = String.valueOf(bean.getExwarehouseId());//仓库id
                // Brands left out of tuiHuoMap in the first pass are skipped here, so the output
                // keeps the order of the brand list.
                if (tuiHuoMap.get(id) == null) {
                    continue;
                }
                LinkedHashMap<String, MyTuiHuoBean> map = tuiHuoMap.get(id);
                if (map != null && map.keySet().size() > 0) {
                    JSONObject itemJsonObject = new JSONObject();
                    JSONArray itemJsonArray = new JSONArray();
                    Iterator iter = map.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        MyTuiHuoBean myBean = (MyTuiHuoBean) entry.getValue();
                        // One entry over its limit aborts the whole submission before any request
                        // is made, even when earlier entries are already in the JSON.
                        if (myBean.getBackNumber() > myBean.getTotalCount()) {
                            Toast.makeText(this, "退货数量不能大于可退数量", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        JSONObject backobj = new JSONObject();

                        backobj.put("backNumber", myBean.getBackNumber());
                        backobj.put("warehouseCode", myBean.getWarehouseCode());
                        itemJsonArray.put(backobj);
                    }
                    itemJsonObject.put("exwarehouseId", id);
                    itemJsonObject.put("backs", itemJsonArray);
                    jsonArray.put(itemJsonObject);
                }
            }
            // Body shape: backs is an array of {exwarehouseId, backs:[{backNumber,
            // warehouseCode}]}, plus note as the trimmed text of etRemarks, orderCode, and
            // shopkeeperId from the application's key map.
            jsonObject.put("backs", jsonArray);
            jsonObject.put("note", etRemarks.getText().toString().trim());
            jsonObject.put("orderCode", orderCode);
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            new KHttpRequest(NewProductTuiHuoActivity.this, LhhURLConstant.post_exWarehouse_saveExWareBack
                    , true).execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {

                }

                @Override
                public void onFailure(String obj) {
                }

                // Only a successful response triggers the broadcast, the RESULT_OK result and
                // finish; the failure callback does nothing, so the screen stays open.
                @Override
                public void onResponse(String obj) {
                    YphUtil.sendYphBroadcast(context, "MAIN_RECEIVER_ORDER");
                    setResult(RESULT_OK);
                    finish();
                    finishAnim();
                }
            }, "POST", jsonObject.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts only orderCode; the response's message object holds the order fields, isSolute and the
     * brand list, which fastjson parses into bean.
     */
    private void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderCode", orderCode);
            new KHttpRequest(NewProductTuiHuoActivity.this, LhhURLConstant.post_toExWareBack, true).execute(new ResultCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onEnd() {

                }

                @Override
                public void onFailure(String obj) {

                }

                @Override
                public void onResponse(String obj) {
                    // ButterKnife.reset in onDestroy nulls the views, so a response that arrives
                    // after the screen is gone stops here instead of touching them.
                    if (tvCode == null) {
                        return;
                    }
                    try {
                        JSONObject jso = new JSONObject(obj);
                        JSONObject jso_message = jso.getJSONObject("message");
                        isSolue = jso_message.optBoolean("isSolute");
                        bean = JSON.parseObject(jso_message.toString(), OrderTuiHuoBean.class);
                        List<InnerOrderTuiHuoBean> arrayBean = bean.getBrands();
                        for (int i = 0; i < arrayBean.size(); i++) {
                            InnerOrderTuiHuoBean innerBean = arrayBean.get(i);
                            // Under isSolute every brand starts checked, and otherwise each starts
                            // unchecked; requestCommit sends only checked brands.
                            if (isSolue) {
                                innerBean.setChecked(true);
                            } else {
                                innerBean.setChecked(false);
                            }
                            // Each ware's return count starts at its hasBackStocks value, so a
                            // commit without edits asks to return that full amount.
                            for (int j = 0; j < innerBean.getWares().size(); j++) {
                                innerBean.getWares().get(j).setTuihuoCount(innerBean.getWares().get(j).getHasBackStocks());
                            }
                        }
                        setUI();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, "POST", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs bean to be loaded and is called only from the load response.
     */
    private void setUI() {
        // tvPromit and linearSoluate are shown or hidden together, and the solute name is filled
        // only when they are shown.
        if (isSolue) {
            tvPromit.setVisibility(View.VISIBLE);
            linearSoluate.setVisibility(View.VISIBLE);
            tvSoluteName.setText(bean.getSoluteName());
        } else {
            linearSoluate.setVisibility(View.GONE);
            tvPromit.setVisibility(View.GONE);
        }
        tvCode.setText(bean.getOrderCode());
        tvName.setText(bean.getRelateName());
        tvChukuCode.setText(bean.getCodeNumber());
        tvPrice.setText(YphUtil.convertTo2String(bean.getOrderAmount()) + "元");
        tvRemark.setText(bean.getWareNote());
        adapter = new NewProductTuiHuoAdapter(this, bean.getBrands(), isSolue, listView);
        YphUtil.setListViewHeight(listView, adapter);
        listView.setAdapter(adapter);
    }

    /**
     * Clearing the views here is what the tvCode null check in the load callback relies on.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }
}
