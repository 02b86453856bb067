/*
 * Screen that loads one stock record by specStockId, lets the user pick an entry in
 * SelectPiciActivity, and posts that pick with a note. onCreate sends the load request, and its
 * reply fills bean and the header; the picker only opens after that. The picker's result fills
 * piciBean and specWareId, which the commit button needs before requestCommit builds its body from
 * bean, piciBean and the note. The two endpoints and the history screen live in protected fields,
 * so a subclass can run the same flow against other URLs.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import o2o.lhh.cn.sellers.management.bean.ChongDiBean;
import o2o.lhh.cn.sellers.management.bean.PiciBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DiaoBoActivity extends BaseActivity {
    @InjectView(R.id.imgBack)
    ImageView imgBack;
    @InjectView(R.id.tvHistory)
    TextView tvHistory;
    @InjectView(R.id.tvProductName)
    TextView tvProductName;
    @InjectView(R.id.tvSpecName)
    TextView tvSpecName;
    @InjectView(R.id.tvOtherCount)
    TextView tvOtherCount;
    @InjectView(R.id.tvSupplierName)
    TextView tvSupplierName;
    @InjectView(R.id.tvPici)
    TextView tvPici;
    @InjectView(R.id.tvShengyuCount)
    TextView tvShengyuCount;
    @InjectView(R.id.tvChongdiCount)
    TextView tvChongdiCount;
    @InjectView(R.id.tvCostPrice)
    TextView tvCostPrice;
    @InjectView(R.id.etNote)
    EditText etNote;
    @InjectView(R.id.tvCommit)
    TextView tvCommit;
    @InjectView(R.id.linearSelectPici)
    LinearLayout linearSelectPici;
    @InjectView(R.id.linearInfo)
    LinearLayout linearInfo;

    /**
     * Parsed load reply. It is null until request() succeeds, and requestCommit reads its
     * otherStock.
     */
    private ChongDiBean bean;
    /**
     * Taken from the launching intent. It is sent by the load and save requests and forwarded to
     * the history screen.
     */
    private String specStockId;
    /** The offset screen (ChongDiActivity) runs this screen against the offset endpoints. */
    protected String intoUrl = LhhURLConstant.into_diaobo, saveUrl = LhhURLConstant.save_diaobo;
    /**
     * Opened by tvHistory with the same two extras this screen received; a subclass swaps it
     * together with the URLs.
     */
    protected Class<?> historyActivity = DiaoBoHistoryActivity.class;
    /**
     * Unit text appended to every quantity shown, and passed on to the picker and history screens.
     */
    private String packing;
    /**
     * Entry returned by SelectPiciActivity. It is null until a pick comes back, and the commit
     * click checks for that.
     */
    private PiciBean piciBean;
    /**
     * Set only in onActivityResult from the picked entry's id. It is sent as the specWareId of the
     * save request.
     */
    private String specWareId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diaobo);
        ButterKnife.inject(this);
        context=this;
        // Both extras are read before request() and setListener(), because the request body and
        // the click handlers use them.
        specStockId=getIntent().getStringExtra("specStockId");
        packing=getIntent().getStringExtra("packing");
        // bean stays null until this reply has been parsed. The batch-picker click checks bean
        // before reading it.
        request();
        setListener();

    }

    /**
     * Posts {"specStockId": ...} to intoUrl. The reply's "message" object is mapped onto
     * ChongDiBean with fastjson, and only then is initUI called, so the views are never filled
     * from a null bean. onFailure, onStart and onEnd do nothing.
     */
    private void request() {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("specStockId",specStockId);
            new KHttpRequest(this, intoUrl, true)
                    .execute(new ResultCallback() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject object = new JSONObject(response).optJSONObject("message");

                                bean = JSON.parseObject(object.toString(), ChongDiBean.class);
                                initUI();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String errormsg) {

                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onEnd() {
                        }
                    }, "POST", jsonObject.toString());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void initUI() {
        // For example, brand "A" and spec "1kg" show as A(1kg).
        tvProductName.setText(bean.getBrandName()+"("+bean.getSpecName()+")");
        // A negative otherStock is shown in red and zero or above in black. The colour is reset
        // both ways because the view may keep an earlier colour.
        if(bean.getOtherStock()<0){
            tvOtherCount.setTextColor(getResources().getColor(R.color.red));
        }else {
            tvOtherCount.setTextColor(getResources().getColor(R.color.text_black));
        }
        // The number and the unit are concatenated with no space, so 5 and "bag" show as 5bag.
        tvOtherCount.setText(bean.getOtherStock()+packing);

    }

    private void setListener() {
        linearSelectPici.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when the load reply arrived and lists at least one ware.
                // Otherwise a toast is shown instead.
                if(bean!=null&&bean.getWares().size()>0){
                    Intent intent=new Intent(DiaoBoActivity.this,SelectPiciActivity.class);
                    intent.putExtra("bean",bean);
                    intent.putExtra("packing",packing);
                    // Request code 23 is matched in onActivityResult; the bean is handed over
                    // whole so the picker can list its wares.
                    startActivityForResult(intent,23);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }else {
                    Toast.makeText(DiaoBoActivity.this,"当前没有可选择的批次",Toast.LENGTH_SHORT).show();
                }
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // finishAnim comes after finish() so the exit transition applies to this closing
                // screen.
                finishAnim();

            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both conditions are met only after onActivityResult has handled a pick, because
                // that is the only place that sets piciBean and tvChongdiCount's text.
                if(piciBean!=null&&!TextUtils.isEmpty(tvChongdiCount.getText().toString().trim())){
                   requestCommit();
                }else{
                    Toast.makeText(DiaoBoActivity.this,"请选择批次",Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // historyActivity is a field rather than a fixed class, so the same button can
                // open another history screen.
                Intent intent=new Intent(DiaoBoActivity.this,historyActivity);
                intent.putExtra("specStockId",specStockId);
                intent.putExtra("packing",packing);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    /**
     * Builds the save body from four sources: shopkeeperId from the application's appKey map,
     * relateId from shared preferences (empty string when unset), specStockId and specWareId from
     * this screen, and surplusStock and number from the picked entry. It adds otherStock from the
     * load reply and the trimmed note. The save request posts it to saveUrl.
     */
    private void requestCommit() {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID",""));
            jsonObject.put("specStockId",specStockId);
            jsonObject.put("specWareId",specWareId);
            jsonObject.put("surplusStock",piciBean.getSurplusStock());
            jsonObject.put("number",piciBean.getNum());
            // bean is non-null here, because the commit button needs piciBean, and a pick can only
            // be made after bean loaded.
            jsonObject.put("otherStock",bean.getOtherStock());
            jsonObject.put("memo",etNote.getText().toString().trim());
            new KHttpRequest(this, saveUrl, true)
                    .execute(new ResultCallback() {
                        @Override
                        public void onResponse(String response) {
                            // Any reply delivered to onResponse is taken as success, since the
                            // body is not read. RESULT_OK then tells the caller the save went
                            // through before the screen closes.
                            Toast.makeText(DiaoBoActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                            finishAnim();

                        }

                        @Override
                        public void onFailure(String errormsg) {

                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onEnd() {
                        }
                    }, "POST", jsonObject.toString());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code leaves the previous selection and views
        // unchanged.
        if(resultCode==RESULT_OK){
            if(requestCode==23){
                // The picker must put a Serializable PiciBean under "data" with RESULT_OK. A
                // missing extra would leave piciBean null for the following lines.
                piciBean= (PiciBean) data.getSerializableExtra("data");
                tvSupplierName.setText(piciBean.getSupplierName());
                tvPici.setText(piciBean.getLotNo());
                tvShengyuCount.setText(piciBean.getSurplusStock()+packing);
                tvChongdiCount.setText(piciBean.getNum()+packing);
                // The price goes through YphUtil.convertTo2String, followed by a currency suffix.
                tvCostPrice.setText(YphUtil.convertTo2String(piciBean.getPrice())+"元");
                // String.valueOf turns the picked id into the string form that requestCommit
                // sends.
                specWareId= String.valueOf(piciBean.getSpecWareId());
                // The detail block becomes visible only once a pick has filled its fields.
                linearInfo.setVisibility(View.VISIBLE);

            }
        }
    }
}
