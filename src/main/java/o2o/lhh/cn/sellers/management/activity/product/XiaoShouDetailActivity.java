/*
 * Shows the detail of one warehouse record and lets the user file a return against it. onCreate
 * reads the record id and a packing unit from the launching intent, then request posts the id and
 * fills the text views from the server's message when it arrives. The return flow posts the same
 * id to fetch returnable entries, shows them in a dialog whose list adapter gets those entries,
 * and on confirm builds a request from the static saveHashMap, posts it and finishes with
 * RESULT_OK on success. The back icon closes the screen and the order row opens the order detail.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.DialogListViewAdapter;
import o2o.lhh.cn.sellers.management.bean.ChuKuDetailBean;
import o2o.lhh.cn.sellers.management.bean.ChuKuTuiHuoDialogBean;
import o2o.lhh.cn.sellers.order.activity.LhhOrderDetailActivity;
import o2o.lhh.cn.sellers.order.util.OrderUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XiaoShouDetailActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvReturnProduct)
    TextView tvReturnProduct;
    @InjectView(R.id.tvOrderCode)
    TextView tvOrderCode;
    @InjectView(R.id.tvProductName)
    TextView tvProductName;
    @InjectView(R.id.tvSpec)
    TextView tvSpec;
    @InjectView(R.id.tvProductCode)
    TextView tvProductCode;
    @InjectView(R.id.tvChuKuCount)
    TextView tvChuKuCount;
    @InjectView(R.id.linearChuKuCount)
    LinearLayout linearChuKuCount;
    @InjectView(R.id.linearOrder)
    LinearLayout linearOrder;
    @InjectView(R.id.tvChuKuPrice)
    TextView tvChuKuPrice;
    @InjectView(R.id.tvCode)
    TextView tvCode;
    @InjectView(R.id.tvOperatingTime)
    TextView tvOperatingTime;
    @InjectView(R.id.tvNote)
    TextView tvNote;

    /**
     * Read from intent extra "id" in initData, -1 when absent; it is sent in all three requests,
     * under the keys exWarehouseId, warehouseId and exwarehouseId respectively.
     */
    private long warehouseId;//出库id
    /**
     * Set only when the detail response is parsed; setDetailDatas and the order row click read it.
     */
    private ChuKuDetailBean bean;//详情bean对象
    /**
     * Static, so it is shared by every instance and outlives the activity; initData replaces it
     * with an empty map on each create. The confirm handler looks it up by each dialog entry's
     * code number and parses the value as an integer return count; this class itself puts nothing
     * into it.
     */
    public static LinkedHashMap<String,String> saveHashMap;//用于存储退货数据
    /**
     * Unit text from intent extra "packing", appended directly to the sales count; if the extra is
     * absent, string concatenation shows "null" after the count.
     */
    private String packing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaoshou_detail);
        context = this;
        // Must come after setContentView, since views are looked up in the inflated layout, and
        // before setListener, which uses the injected fields.
        ButterKnife.inject(this);
        // Read before initData starts the request, so it is set before any response reaches
        // setDetailDatas.
        packing = getIntent().getStringExtra("packing");
        initData();
        setListener();
    }

    private void initData() {
        // A fresh map here keeps entries from an earlier instance out of this screen's return
        // request.
        saveHashMap = new LinkedHashMap<>();
        warehouseId = getIntent().getLongExtra("id",-1L);
        request();
    }

    private void request(){
        JSONObject object = new JSONObject();
        try {
            object.put("exWarehouseId",warehouseId);
            // The callback runs only when the server replies, so bean stays null until then.
            KHttpRequest request = new KHttpRequest(XiaoShouDetailActivity.this,
                    LhhURLConstant.post_searchExWarehouseDetail,true);
            request.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String response) {
                    JSONObject object1;
                    try {
                        object1 = new JSONObject(response);
                        // The detail sits as a JSON string under "message" and fastjson maps it
                        // onto the bean; optString gives an empty string when the key is absent.
                        bean = JSON.parseObject(object1.optString("message"),ChuKuDetailBean.class);
                        setDetailDatas();
                        tvReturnProduct.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onEnd() {

                }

                @Override
                public void onFailure(String error) {

                }
            },"POST",object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDetailDatas() {
        // Count and unit are joined with no space, e.g. sales 12 and packing "box" give "12box".
        tvChuKuCount.setText(bean.getSales() + packing);
        tvOrderCode.setText(bean.getCodeNumber());
        // Brand name with the unit in parentheses, e.g. "A" and "kg" give "A(kg)".
        tvProductName.setText(bean.getShopBrandName() + "(" + bean.getUnitName() + ")");
        tvProductCode.setText(bean.getShopCode());
        // Formatted by YphUtil.convertTo2String, then followed by the yuan character.
        tvChuKuPrice.setText(YphUtil.convertTo2String(bean.getPrice()) + "元");
        tvCode.setText(bean.getOrderCode());
        tvOperatingTime.setText(bean.getOperationTime());
        tvNote.setText(bean.getNote());
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        tvReturnProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTuiHuiRequest();
            }
        });
        linearOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到订单详情
                ComponentName name = new ComponentName(context, LhhOrderDetailActivity.class);
                Intent intent = new Intent();
                // The order code, not a numeric id, goes under the extra key "orderId".
                intent.putExtra("orderId",bean.getOrderCode());
                intent.setComponent(name);
                startActivity(intent);
                OrderUtil.intentAnim(context);
            }
        });
    }
    /*
    * 去退货的请求
    * */
    private void goToTuiHuiRequest() {
        JSONObject object = new JSONObject();
        try {
            // The key here is warehouseId, unlike exWarehouseId in the detail request.
            object.put("warehouseId",warehouseId);
            KHttpRequest request = new KHttpRequest(XiaoShouDetailActivity.this,
                    LhhURLConstant.post_toExWarehouseBack,true);
            request.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        List<ChuKuTuiHuoDialogBean> beanArray = JSON.parseArray(object.optString("message"),ChuKuTuiHuoDialogBean.class);
                        // An empty list, e.g. a message of "[]", shows a toast instead of opening
                        // the dialog.
                        if (beanArray.size()>0) {
                            showDialog(beanArray);
                        } else {
                            Toast.makeText(XiaoShouDetailActivity.this,"没有可退货产品",Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onEnd() {

                }

                @Override
                public void onFailure(String error) {

                }
            },"POST",object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDialog(final List<ChuKuTuiHuoDialogBean> beanArray) {
        LayoutInflater factory = LayoutInflater.from(this);
        final View view = factory.inflate(R.layout.dialog_chuku_tuihuo, null);
        final Dialog dialog = new Dialog(this);
        // Background and no-title feature are set before show; the content view is only attached
        // further down, after sizing.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        // Width is the display width less 30 pixels, e.g. 1080 gives 1050; the attributes are read
        // after show, once the window is up.
        param.width = d.getWidth() - 30;
        dialog.getWindow().setAttributes(param);
        dialog.getWindow().setContentView(view);
        ListView dialogListView = (ListView) view.findViewById(R.id.dialogListView);
        DialogListViewAdapter adapter = new DialogListViewAdapter(this,beanArray);
        dialogListView.setAdapter(adapter);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        // Sums stocks and backStocks over every entry. Example: stocks 5 and 3 give 8, backStocks
        // 4 and 4 give 8, and since 8 >= 8 the confirm button, separator and remarks row are
        // hidden, leaving only cancel.
        int totalNum = 0;//总数量
        int totalNumCount = 0;
        for (int i=0; i<beanArray.size();i++){
            totalNum = totalNum + beanArray.get(i).getStocks();
            totalNumCount = totalNumCount + beanArray.get(i).getBackStocks();
        }
        if (totalNumCount >= totalNum) {//如果累计总退货数量大于等于出库和领用的数量，隐藏备注和确定按钮
            confirm.setVisibility(View.GONE);
            view.findViewById(R.id.view).setVisibility(View.GONE);
            view.findViewById(R.id.linearRemarks).setVisibility(View.GONE);
        }
        // Read only when confirm is clicked; its trimmed text becomes the note.
        final EditText etNote = (EditText) view.findViewById(R.id.etNote22);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with an empty map shows a toast and keeps the dialog open.
                if (saveHashMap.keySet().size()<=0) {
                    Toast.makeText(XiaoShouDetailActivity.this,"最少选择一个进货单号退货",Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject object = new JSONObject();
                try {
                    object.put("exwarehouseId",warehouseId);//所选出库单号id
                    object.put("note",etNote.getText().toString().trim());//备注
                    JSONArray array = new JSONArray();//子数据
                    for (int i=0; i<beanArray.size(); i++) {
                        JSONObject chulidObject = new JSONObject();
                        //如果不为空，证明有输入退货数据
                        if (saveHashMap.get(beanArray.get(i).getCodeNumber()) != null) {

                            // A count of 0 or less aborts the whole submission with a toast and
                            // returns before dismiss, so the dialog stays open; entries with no
                            // map value are just left out of backs.
                            if (Integer.valueOf(saveHashMap.get(beanArray.get(i).getCodeNumber())) <= 0) {
                                Toast.makeText(XiaoShouDetailActivity.this,"退货数量必须大于0",Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Example: a map value "2" for code "R1" adds {backNumber: 2,
                            // warehouseCode: "R1"} to backs.
                            chulidObject.put("backNumber",Integer.valueOf(saveHashMap.get(beanArray.get(i).getCodeNumber())));//退货数量
                            chulidObject.put("warehouseCode",beanArray.get(i).getCodeNumber());//入库单号
                            array.put(chulidObject);
                        }
                    }
                    object.put("backs",array);
                    // relateId comes from shared preferences, an empty string if unset;
                    // shopkeeperId comes from the application's appKey map.
                    object.put("relateId",SharedPreferencesUtil.getValue("RELATEID",""));//出库单的领用人id
                    object.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));//退货人Id
                    // confirmRequest only starts the post, so the dialog below closes before any
                    // reply.
                    confirmRequest(object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Also reached after a JSONException, so the dialog closes even when no request
                // was sent.
                dialog.dismiss();
            }
        });
    }

    private void confirmRequest(String params) {
        try {
            KHttpRequest request = new KHttpRequest(XiaoShouDetailActivity.this,
                    LhhURLConstant.post_saveExWarehouseBack,true);
            request.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // Only a message of exactly "success" sets RESULT_OK and closes the
                        // screen; any other reply leaves the activity open.
                        if (object.optString("message").equals("success")) {
                            setResult(RESULT_OK);
                            finish();
                            finishAnim();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onEnd() {

                }

                @Override
                public void onFailure(String error) {

                }
            },"POST",params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
