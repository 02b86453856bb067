/*
 * Shows one record, fetched by the id extra, and lets the user file returns against it. onCreate
 * binds the views, then initData clears saveHashMap and calls request. The response is parsed into
 * a ChuKuDetailBean and rendered by setDetailDatas. The return button calls goToTuiHuiRequest,
 * which fetches the returnable entries and, if there are any, opens showDialog. The dialog's
 * confirm button reads quantities from the static saveHashMap, keyed by code number, builds a
 * backs array and sends it through confirmRequest; a success reply sets RESULT_OK and closes the
 * activity.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Dialog;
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
import o2o.lhh.cn.sellers.management.adapter.RuKuDetailAdapter;
import o2o.lhh.cn.sellers.management.bean.ChuKuDetailBean;
import o2o.lhh.cn.sellers.management.bean.ChuKuTuiHuoDialogBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChukuDetailActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvReturnProduct)
    TextView tvReturnProduct;
    @InjectView(R.id.tvOrderCode)
    TextView tvOrderCode;         //出库单号//退货时的出库单号
    @InjectView(R.id.tvProductName)
    TextView tvProductName;        //产品型号
    @InjectView(R.id.tvSpec)
    TextView tvSpec;                //规格
    @InjectView(R.id.tvProductCode)
    TextView tvProductCode;       //商品编号

    @InjectView(R.id.tvTuiHuoCount)
    TextView tvTuiHuoCount;       //退货数量(正常显示隐藏)
    @InjectView(R.id.tvChuKuCode)
    TextView tvChuKuCode;         //退货时显示的出库单号

    @InjectView(R.id.linearShowHide)
    LinearLayout linearShowHide;     //正常隐藏显示

    @InjectView(R.id.tvChuKuCount)
    TextView tvChuKuCount;       //出库数量
    @InjectView(R.id.linearChuKuCount)
    LinearLayout linearChuKuCount;    //正常显示隐藏

    @InjectView(R.id.tvChuKuPrice)
    TextView tvChuKuPrice;    //出库价格   //退货显示售价
    @InjectView(R.id.tvCode)
    TextView tvCode;          //发货单号
    @InjectView(R.id.tvOperatingTime)
    TextView tvOperatingTime;    //操作时间
    @InjectView(R.id.tvNote)
    TextView tvNote;      //备注
    @InjectView(R.id.listView)
    ListView listView;      //退货ListView

    @InjectView(R.id.tvOrderName)
    TextView tvOrderName;         //订单
    @InjectView(R.id.tvPici)
    TextView tvPici;       //批次数

    /**
     * Read from the "id" extra. It stays -1 when the extra is missing, and that -1 is then sent
     * as-is in every request.
     */
    private long warehouseId;
    /**
     * Assigned only in request's response handler; setDetailDatas dereferences it, so it must not
     * run before that assignment.
     */
    private ChuKuDetailBean bean;
    private RuKuDetailAdapter adapter;
    /**
     * Static and public, with an entry's code number as key and the quantity as text. initData
     * replaces it each time this activity is created, and the confirm handler reads it. Because it
     * is static, every instance shares it and it outlives the activity.
     */
    public static LinkedHashMap<String, String> saveHashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chuku_detail);
        context = this;
        // Must come after setContentView so the injected lookups find the layout's views.
        ButterKnife.inject(this);
        initData();
        setListener();
    }

    private void initData() {
        // A fresh map on every creation, so quantities left over from an earlier visit are not
        // sent.
        saveHashMap = new LinkedHashMap();
        warehouseId = getIntent().getLongExtra("id", -1);
        request();
    }

    private void request() {
        JSONObject request = new JSONObject();
        try {
            // Each request in this class sends the same warehouseId value under its own key:
            // exWarehouseId here, warehouseId in goToTuiHuiRequest and exwarehouseId in the
            // confirm body.
            request.put("exWarehouseId", warehouseId);

            new KHttpRequest(this, LhhURLConstant.post_searchExWarehouseDetail, true).execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject resultObject = new JSONObject(response);
                        String message = resultObject.optString("message");
                        // The message field carries the record as a JSON string, and fastjson maps
                        // it onto ChuKuDetailBean.
                        bean = JSON.parseObject(message, ChuKuDetailBean.class);
                        setDetailDatas();

                        tvReturnProduct.setVisibility(View.GONE);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // Failures are ignored, which leaves the views showing their layout defaults.
                @Override
                public void onFailure(String error) {

                }
            }, "POST", request.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDetailDatas() {
        // The fallback flag picks the layout. A fallback record shows the return quantity and the
        // related code in linearShowHide and hides linearChuKuCount. A normal record does the
        // reverse and shows the return button.
        if (bean.isFallback()) {
            //退货，显示退货的数量
            tvOrderCode.setTextColor(getResources().getColor(R.color.yph_text));
            linearShowHide.setVisibility(View.VISIBLE);
            linearChuKuCount.setVisibility(View.GONE);

            // Concatenating with "" turns the number into its decimal text, so 12 becomes "12". A
            // bare int passed to setText would instead be read as a string resource id.
            tvTuiHuoCount.setText(bean.getSales() + "");
            tvChuKuCode.setText(bean.getRelateCodeNumber());
            tvReturnProduct.setVisibility(View.GONE);

        } else {
            //正常出库
            tvOrderCode.setTextColor(getResources().getColor(R.color.text_black));
            linearShowHide.setVisibility(View.GONE);
            linearChuKuCount.setVisibility(View.VISIBLE);

            tvChuKuCount.setText(bean.getSales() + "");
            tvReturnProduct.setVisibility(View.VISIBLE);

        }

        //正常或者退货都执行
        tvOrderCode.setText(bean.getCodeNumber());
        // Brand and unit are joined as brand(unit); for example, brand A with unit box gives
        // "A(box)".
        tvProductName.setText(bean.getShopBrandName() + "(" + bean.getUnitName() + ")");
        tvProductCode.setText(bean.getShopCode());
        tvChuKuPrice.setText(YphUtil.convertTo2String(bean.getPrice()) + "元");     //退货显示售价
        tvCode.setText(bean.getOrderCode());
        tvOperatingTime.setText(bean.getOperationTime());
        tvNote.setText(bean.getNote());

        tvPici.setText(bean.getLotNo());    //批次
        tvOrderName.setText(bean.getOrderRelate());    //关联订单


        // The backs list feeds listView. setListViewHeight receives the adapter directly, so the
        // height is set before the adapter is attached.
        adapter = new RuKuDetailAdapter(this, bean.getBacks());
        YphUtil.setListViewHeight(listView, adapter);
        listView.setAdapter(adapter);
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish is followed by finishAnim, the same pair that runs after a successful
                // confirm.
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
    }

    private void goToTuiHuiRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put("warehouseId", warehouseId);

            new KHttpRequest(this, LhhURLConstant.post_toExWarehouseBack, true).execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject resultObject = new JSONObject(response);
                        String message = resultObject.optString("message");
                        // fastjson turns the message string into the list of returnable entries.
                        // An empty list shows a toast instead of opening the dialog.
                        List<ChuKuTuiHuoDialogBean> beanArray = JSON.parseArray(message, ChuKuTuiHuoDialogBean.class);

                        if (beanArray.size() > 0) {
                            showDialog(beanArray);
                        } else {
                            Toast.makeText(ChukuDetailActivity.this, "没有可退货产品", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(String error) {

                }
            }, "POST", request.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the return dialog over beanArray. Its rows come from DialogListViewAdapter, the
     * totals decide whether confirming is offered, and the confirm button turns saveHashMap into
     * the request body.
     */
    private void showDialog(final List<ChuKuTuiHuoDialogBean> beanArray) {
        View dialogView = LayoutInflater.from(ChukuDetailActivity.this).inflate(R.layout.dialog_chuku_tuihuo, null);
        final Dialog dialog = new Dialog(ChukuDetailActivity.this);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//无title
        // show runs before the width and content are set, so those changes apply to a window that
        // is already showing.
        dialog.show();

        WindowManager manager = getWindowManager();
        Display dis = manager.getDefaultDisplay();
        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        // The dialog takes the display width minus 30 pixels; for example, a 1080-pixel-wide
        // screen gives 1050.
        param.width = dis.getWidth() - 30;

        dialog.getWindow().setAttributes(param);
        dialog.getWindow().setContentView(dialogView);

        final ListView listView = (ListView) dialogView.findViewById(R.id.dialogListView);
        DialogListViewAdapter adapter = new DialogListViewAdapter(ChukuDetailActivity.this, beanArray);
        listView.setAdapter(adapter);

        TextView cancel = (TextView) dialogView.findViewById(R.id.cancel);
        TextView confirm = (TextView) dialogView.findViewById(R.id.confirm);
        //判断退货的所有数量是否已达到出库的所有数量
        int sumChuKu = 0;
        int sumTui = 0;
        for (int i = 0; i < beanArray.size(); i++) {
            sumChuKu += beanArray.get(i).getStocks();
            sumTui += beanArray.get(i).getBackStocks();
        }
        if (sumTui >= sumChuKu) {
            confirm.setVisibility(View.GONE);
            dialogView.findViewById(R.id.view).setVisibility(View.GONE);
            dialogView.findViewById(R.id.linearRemarks).setVisibility(View.GONE);

        }


        final EditText etNote22 = (EditText) dialogView.findViewById(R.id.etNote22);     //输入备注

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //判断如果全为空
                if (saveHashMap.keySet().size() <= 0) {
                    Toast.makeText(ChukuDetailActivity.this, "最少选择一个进货单号退货", Toast.LENGTH_SHORT).show();
                    return;
                }

                JSONObject request = new JSONObject();
                try {
                    request.put("exwarehouseId", warehouseId);
                    request.put("note", etNote22.getText().toString().trim());

                    JSONArray backArray = new JSONArray();

                    // Only entries whose code number is a key in saveHashMap go into backs. Each
                    // one carries its quantity as backNumber and its code as warehouseCode.
                    for (int i = 0; i < beanArray.size(); i++) {
                        JSONObject backObject = new JSONObject();
                        if (saveHashMap.get(beanArray.get(i).getCodeNumber()) != null) {
                            //判断数量是否都大于0
                            if (Integer.valueOf(saveHashMap.get(beanArray.get(i).getCodeNumber())) <= 0) {
                                Toast.makeText(ChukuDetailActivity.this, "退货数量必须大于0", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            backObject.put("backNumber", Integer.valueOf(saveHashMap.get(beanArray.get(i).getCodeNumber())));
                            backObject.put("warehouseCode", beanArray.get(i).getCodeNumber());
                            backArray.put(backObject);

                        }

                    }
                    request.put("backs", backArray);
                    // relateId comes from shared preferences with an empty default; shopkeeperId
                    // comes from the application's appKey map.
                    request.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
                    request.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));

                    confirmRequest(request.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // The dialog closes as soon as the request is issued, before any reply arrives. A
                // JSONException while building the body also ends up here.
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts the prepared body. Only a message of exactly "success" sets RESULT_OK and closes the
     * activity; any other reply, or a failure, leaves it open without feedback.
     */
    private void confirmRequest(String s) {
        try {
            new KHttpRequest(this, LhhURLConstant.post_saveExWarehouseBack, true).execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject resultObject = new JSONObject(response);
                        String message = resultObject.optString("message");
                        if (message.equals("success")) {
                            setResult(RESULT_OK);
                            finish();
                            finishAnim();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(String error) {

                }
            }, "POST", s);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
