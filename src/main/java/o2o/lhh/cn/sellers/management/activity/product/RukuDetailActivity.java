/*
 * Shows the detail of one warehouse entry, identified by the long "id" intent extra, and lets the
 * user post a return or a stock-taking count against it. onCreate binds the views, reads the id
 * and fetches the detail, and setDetailDatas then fills the screen from the parsed
 * RukuManagerDetailBean. Before either action dialog opens, its button posts the id to fetch the
 * current stocks and surplusStocks. A valid entry is then posted with the note, relateId and
 * shopkeeperId, and a "success" reply ends the activity with RESULT_OK. warehouseId is the state
 * that every request carries.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.NewRuKuDetailAdapter;
import o2o.lhh.cn.sellers.management.bean.RukuManagerDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入库管理详情
 */
public class RukuDetailActivity extends BaseActivity{
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;//返回
    @InjectView(R.id.lin)
    ImageView lin;//临期标志
    @InjectView(R.id.tvReturnProduct)
    TextView tvReturnProduct;//退货
    @InjectView(R.id.tvOrderCode)
    TextView tvOrderCode;//入库单code
    @InjectView(R.id.tvProductName)
    TextView tvProductName;//商品名称（包装）
    @InjectView(R.id.tvSpec)
    TextView tvSpec;//规格
    @InjectView(R.id.tvProductCode)
    TextView tvProductCode;//商品编码
    @InjectView(R.id.tvGongYing)
    TextView tvGongYing;//供应商
    @InjectView(R.id.tvRukuCount)
    TextView tvRukuCount;//入库数量
    @InjectView(R.id.tvCostPrice)
    TextView tvCostPrice;//成本价
    @InjectView(R.id.tvProduceDate)
    TextView tvProduceDate;//生产日期
    @InjectView(R.id.tvValidity)
    TextView tvValidity;//有效期
    @InjectView(R.id.tvOperatingTime)
    TextView tvOperatingTime;//操作时间
    @InjectView(R.id.tvRemarks)
    TextView tvRemarks;//备注
    @InjectView(R.id.tvInventory)
    TextView tvInventory;//盘点
    @InjectView(R.id.tvPici)
    TextView tvPici;//批次
    @InjectView(R.id.listView)
    ListView listView;//退货列表
    /**
     * setDetailDatas hides this group for fallback entries and shows it otherwise.
     */
    @InjectView(R.id.linearHideShow)
    LinearLayout linearHideShow;
    @InjectView(R.id.linearPrompt)
            LinearLayout linearPrompt;

    /**
     * Rebuilt from bean.getBacks() each time setDetailDatas runs.
     */
    private NewRuKuDetailAdapter adapter;
    /**
     * Null until the detail response is parsed. setDetailDatas reads it without a check, so it may
     * only run after a successful parse.
     */
    private RukuManagerDetailBean bean;
    /**
     * Read once in initData. It is sent as "warehouseId" in the detail, count, stock-taking and
     * return requests.
     */
    private long warehouseId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruku_detail);
        // Both dialogs build their AlertDialog and inflate their layout from context, so it is set
        // before any listener can open one.
        context = this;
        // Must follow setContentView, because the injector looks views up in the inflated layout.
        // initData and setListener then rely on the bound fields.
        ButterKnife.inject(this);
        initData();
        setListener();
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
                // The dialog opens only from the response handler, so with no reply, no dialog is
                // shown.
                toTuihuoRequest();
            }
        });

        tvInventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toInventoryRequest();
            }
        });
    }


    private void initData() {
        // Falls back to -1 when the intent has no "id" extra. That value is still posted and is
        // not checked here.
        warehouseId = getIntent().getLongExtra("id",-1);
        request();
    }



    private void request() {
        JSONObject json=new JSONObject();
        try {
            json.put("warehouseId",warehouseId);
            KHttpRequest request=new KHttpRequest(this, LhhURLConstant.post_searchWarehouseBackListDetail, true);
            request.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject resultObject=new JSONObject(result);
                        JSONObject message = resultObject.optJSONObject("message");
                        // A reply without a "message" object leaves bean null, skips
                        // setDetailDatas and keeps every view as the layout defined it.
                        if (message == null) {
                            return;
                        }
                        // fastjson maps the fields of the message object onto the bean by name.
                        bean = JSON.parseObject(message.toString(),RukuManagerDetailBean.class);
                        setDetailDatas();
                        // These two lines run after setDetailDatas. Both buttons therefore end up
                        // gone whichever branch it took, while linearHideShow, the colours and the
                        // lin badge keep what setDetailDatas set.
                        tvReturnProduct.setVisibility(View.GONE);
                        tvInventory.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onEnd() {

                }
            },"POST",json.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void toInventoryRequest() {
        JSONObject json = new JSONObject();
        try{
            json.put("warehouseId",warehouseId);
            KHttpRequest request = new KHttpRequest(RukuDetailActivity.this,LhhURLConstant.post_toStockTaking,true);
            request.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        // getJSONObject throws when "message" is missing, so no dialog opens.
                        // optInt yields 0 for a missing count, and with stocks of 0 the dialog
                        // rejects every positive entry.
                        showInvenToryDialog(resultObject.getJSONObject("message").optInt("stocks"),resultObject.getJSONObject("message").optInt("surplusStocks"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onEnd() {

                }
            },"POST",json.toString());
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * 显示详情数据
     */
    private void setDetailDatas() {
        // A fallback entry hides both actions and the extra group. It also leaves the production
        // date text and the lin badge as the layout set them.
        if (bean.isFallback()){
            tvOrderCode.setTextColor(getResources().getColor(R.color.yph_text));
            tvInventory.setVisibility(View.GONE);
            linearHideShow.setVisibility(View.GONE);
            tvReturnProduct.setVisibility(View.GONE);
        }else {
            tvOrderCode.setTextColor(getResources().getColor(R.color.text_black));
            tvInventory.setVisibility(View.VISIBLE);
            linearHideShow.setVisibility(View.VISIBLE);
            tvReturnProduct.setVisibility(View.VISIBLE);
            // An expired entry only turns the production date red and leaves the lin badge
            // untouched.
            if (bean.isHasOver()){
                tvProduceDate.setTextColor(getResources().getColor(R.color.textRed));
            }else {
                // Thresholds on getSurplusValidity(). With 7 the badge is hidden, with 5 it shows
                // R.mipmap.lin, and with 3 or less it shows R.mipmap.lin_1.
                if (bean.getSurplusValidity() > 6){
                    lin.setVisibility(View.GONE);
                }else {
                    if (bean.getSurplusValidity() > 3){
                        lin.setVisibility(View.VISIBLE);
                        lin.setImageDrawable(getResources().getDrawable(R.mipmap.lin));
                    }else {
                        lin.setVisibility(View.VISIBLE);
                        lin.setImageDrawable(getResources().getDrawable(R.mipmap.lin_1));
                    }
                }
            }
            // The production date is filled only for non-fallback entries.
            tvProduceDate.setText(bean.getManufactureDate());
        }

        tvOrderCode.setText(bean.getCodeNumber());  //入库单code
        // Name followed by the unit in parentheses: a name "A" with unit "B" shows "A(B)".
        tvProductName.setText(bean.getShopBrandName()+"("+bean.getUnitName()+")");    //商品名称（包装）
        tvProductCode.setText(bean.getShopCode());   //商品编码
        tvGongYing.setText(bean.getSupplierName());     //供应商
        // The count and the packing text are joined with no separator.
        tvRukuCount.setText(bean.getStocks() + bean.getPacking());  //入库数量
        // The price is formatted by YphUtil.convertTo2String, and the 元 suffix is appended.
        tvCostPrice.setText(YphUtil.convertTo2String(bean.getPrice()) + "元");    //成本价
        tvValidity.setText(bean.getOverdue());     //有效期
        tvPici.setText(bean.getLotNo());  //批次号
        tvOperatingTime.setText(bean.getOperationTime());     //操作时间
        tvRemarks.setText(bean.getNote());      //备注
        adapter = new NewRuKuDetailAdapter(this,bean.getBacks());
        // The list height is computed from the adapter's rows before the adapter is attached.
        YphUtil.setListViewHeight(listView, adapter);
        listView.setAdapter(adapter);
    }
    /**
         * 获取退货数量并显示退货对话框
         */
    private void toTuihuoRequest() {
        JSONObject json=new JSONObject();
        try {
            json.put("warehouseId",warehouseId);
            KHttpRequest request = new KHttpRequest(RukuDetailActivity.this,LhhURLConstant.post_toWarehouseBack,true);
            request.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        // Same parsing as the stock-taking fetch. A missing "message" throws and
                        // no dialog appears, and missing counts become 0.
                        showDialog(resultObject.getJSONObject("message").optInt("stocks"),resultObject.getJSONObject("message").optInt("surplusStocks"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onEnd() {

                }
            },"POST",json.toString());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Reuses the return dialog layout and overwrites its title and count label. Only the cancel
     * and confirm behaviour and the submitted request differ from showDialog.
     */
    private void showInvenToryDialog(int stocksNum, int surplusStocks) {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        // Tapping outside or pressing back dismisses the dialog and discards the typed count and
        // note.
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tuihuo, null);
        mAlertDialog.setView(view);
        TextView tvIventoryTitle = (TextView) view.findViewById(R.id.cancel);  //取消
        TextView tvIventoryEnable = (TextView) view.findViewById(R.id.confirm);    //确认
        TextView name = (TextView) view.findViewById(R.id.name);    //标题
        TextView tvMy = (TextView) view.findViewById(R.id.tvMy);    //盘点数量：
        TextView rukuCount = (TextView) view.findViewById(R.id.rukuCount);       //入库数量
        TextView remainingCount = (TextView) view.findViewById(R.id.remainingCount);   //剩余数量
        final EditText etTuihuoCount = (EditText) view.findViewById(R.id.etTuihuoCount);  //盘点数量
        final EditText etNote = (EditText) view.findViewById(R.id.etNote);  //备注
        // Limits the note to 100 characters, so the request never carries a longer note.
        etNote.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(100)
        });
        name.setText("盘点");
        tvMy.setText("盘点数量 :");
        rukuCount.setText(stocksNum + "");
        remainingCount.setText(surplusStocks + "");

        tvIventoryTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        tvIventoryEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: empty input, then a value of 0 or less, then a value
                // above stocksNum. With stocksNum 10, an entry of "0" or "12" shows a toast and
                // keeps the dialog open, while "10" is submitted.
                if (TextUtils.isEmpty(etTuihuoCount.getText().toString().trim())){
                    Toast.makeText(RukuDetailActivity.this, "请输入盘点数量", Toast.LENGTH_SHORT).show();
                }else if (Integer.valueOf(etTuihuoCount.getText().toString().trim()) <= 0) {
                    Toast.makeText(RukuDetailActivity.this, "盘点数量必须大于0", Toast.LENGTH_SHORT).show();
                }else if (Integer.valueOf(etTuihuoCount.getText().toString().trim())>stocksNum){
                    Toast.makeText(RukuDetailActivity.this, "盘点数量不能大于进货数量", Toast.LENGTH_SHORT).show();
                }else {
                    String note = etNote.getText().toString().trim();
                    int etCount = Integer.valueOf(etTuihuoCount.getText().toString().trim());
                    // The dialog closes right after the post starts and does not wait for the
                    // reply. If the reply is not "success", the activity stays open with no
                    // dialog.
                    requestInvenTory( etCount, note);
                    mAlertDialog.dismiss();
                }
            }
        });
        mAlertDialog.show();
    }

    /**
     * 退货操作
     * @param stocksNum 入库数量
     * @param surplusStocks 剩余数量
     */
    private void showDialog(int stocksNum, int surplusStocks) {
        // Keeps the layout's own title and label. Only the counts are filled in.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tuihuo, null);
        mAlertDialog.setView(view);
        TextView tvTuihuoTitle = (TextView) view.findViewById(R.id.cancel);  //取消
        TextView tvTuihuoEnable = (TextView) view.findViewById(R.id.confirm);    //确认
        TextView rukuCount = (TextView) view.findViewById(R.id.rukuCount);       //入库数量
        TextView remainingCount = (TextView) view.findViewById(R.id.remainingCount);   //剩余数量
        final EditText etTuihuoCount = (EditText) view.findViewById(R.id.etTuihuoCount);  //退货数量
        final EditText etNote = (EditText) view.findViewById(R.id.etNote);  //备注
        etNote.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(100)
        });
        rukuCount.setText(stocksNum + "");
        remainingCount.setText(surplusStocks + "");


        tvTuihuoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        tvTuihuoEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etTuihuoCount.getText().toString().trim())){
                    Toast.makeText(RukuDetailActivity.this, "请输入退货数量", Toast.LENGTH_SHORT).show();
                }else if (Integer.valueOf(etTuihuoCount.getText().toString().trim()) <= 0) {
                    Toast.makeText(RukuDetailActivity.this, "退货数量必须大于0", Toast.LENGTH_SHORT).show();
                }else if (Integer.valueOf(etTuihuoCount.getText().toString().trim())>stocksNum){
                    Toast.makeText(RukuDetailActivity.this, "退货数量不能大于剩余库存数量", Toast.LENGTH_SHORT).show();
                }else {
                    String note = etNote.getText().toString().trim();
                    int etCount = Integer.valueOf(etTuihuoCount.getText().toString().trim());
                    // As in the stock-taking dialog, the dialog is dismissed without waiting for
                    // the request's reply.
                    requestTuiHuo(etCount, note);
                    mAlertDialog.dismiss();
                }

            }
        });
        mAlertDialog.show();
    }

    /**
     * 盘点
     * @param etCount
     * @param note
     */
    private void requestInvenTory(int etCount, String note) {
        JSONObject json = new JSONObject();
        try{
            json.put("note",note);  //备注
            json.put("quantity",etCount);
            json.put("warehouseId",warehouseId);
            // relateId comes from shared preferences and defaults to an empty string. shopkeeperId
            // comes from SellerApplication.appKey.
            json.put("relateId", SharedPreferencesUtil.getValue("RELATEID",""));
            json.put("shopkeeperId",SellerApplication.appKey.get("shopkeeperId"));



            KHttpRequest request = new KHttpRequest(RukuDetailActivity.this,LhhURLConstant.post_saveStockTaking,true);
            request.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        // Only an exact "success" message sets RESULT_OK and finishes, so the
                        // calling screen can refresh. Any other reply keeps this screen open.
                        if (resultObject.optString("message").equals("success")){
                            setResult(RESULT_OK);
                            finish();
                            finishAnim();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onEnd() {

                }
            },"POST",json.toString());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
            * 退货提交
    * @param etCount
    * @param note
     */
    private void requestTuiHuo(int etCount, String note) {
        JSONObject json = new JSONObject();
        try{
            json.put("note",note);
            // The return body carries the count under "stocks", where the stock-taking body uses
            // "quantity". Otherwise both bodies share the same keys.
            json.put("stocks",etCount);
            json.put("warehouseId",warehouseId);
            json.put("relateId", SharedPreferencesUtil.getValue("RELATEID",""));
            json.put("shopkeeperId",SellerApplication.appKey.get("shopkeeperId"));

            KHttpRequest request = new KHttpRequest(RukuDetailActivity.this,LhhURLConstant.post_saveWarehouseBack,true);
            request.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        // Same outcome as the stock-taking submit: only an exact "success" message
                        // returns RESULT_OK and closes the screen.
                        if (resultObject.optString("message").equals("success")){
                            setResult(RESULT_OK);
                            finish();
                            finishAnim();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onEnd() {

                }
            },"POST",json.toString());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
