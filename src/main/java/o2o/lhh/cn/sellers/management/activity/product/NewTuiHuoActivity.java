/*
 * Shows a record that is passed in through the intent and submits a goods return for it. initView
 * takes the Serializable bean from the extras, and setUI fills the header texts and the brand list
 * from it. The commit button posts each brand's id and count together with the note, the stored
 * relate id and the shopkeeper id. A successful response returns RESULT_OK and closes the screen.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.NewTuihuolAdapter;
import o2o.lhh.cn.sellers.management.bean.NewRuKuDetailBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Unlike the order return screen in this package, commit shows no confirmation dialog and nothing
 * checks the counts before sending.
 */
public class NewTuiHuoActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvRuKuCode)
    TextView tvRuKuCode;
    @InjectView(R.id.tvPrice)
    TextView tvPrice;
    @InjectView(R.id.tvGongYing)
    TextView tvGongYing;
    @InjectView(R.id.tvYunFeiPrice)
    TextView tvYunFeiPrice;
    @InjectView(R.id.tvRemarks)
    TextView tvRemarks;
    @InjectView(R.id.linearChuKuCount)
    LinearLayout linearChuKuCount;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.etRemark)
    EditText etRemark;
    private NewTuihuolAdapter adapter;
    /**
     * Set once from the intent extra named bean and never reloaded; both setUI and requestCommit
     * read from it.
     */
    private NewRuKuDetailBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuihuol);
        ButterKnife.inject(this);
        context = this;
        initView();
        setListener();
    }

    private void initView() {
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with the bean extra.
        bean = (NewRuKuDetailBean) getIntent().getExtras().getSerializable("bean");
        setUI();
        // The commit button is wired here by id because no field is injected for it, and a tap
        // sends the request without a confirmation step.
        findViewById(R.id.tvCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCommit();
            }
        });
    }

    /**
     * Body shape: relateId read from shared preferences with an empty-string default,
     * shopkeeperId, codeNumber, the trimmed note, and brands as [{warehouseId, stocks}], with one
     * entry per brand in list order whatever its count. Example: two brands with ids 3 and 5 and
     * counts 0 and 2 send both entries, including the one with stocks 0.
     */
    private void requestCommit() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("codeNumber", bean.getCodeNumber());
            jsonObject.put("note", etRemark.getText().toString().trim());
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < bean.getBrands().size(); i++) {
                JSONObject object = new JSONObject();
                object.put("warehouseId", bean.getBrands().get(i).getId());
                object.put("stocks", bean.getBrands().get(i).getMyCount());
                jsonArray.put(object);
            }
            jsonObject.put("brands", jsonArray);
            new KHttpRequest(NewTuiHuoActivity.this, LhhURLConstant.post_saveWareBack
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

                // On success the result is set before finish, and setUI then redraws the views
                // from the same bean.
                @Override
                public void onResponse(String obj) {
                    try {
                        setResult(RESULT_OK);
                        finish();
                        finishAnim();
                        setUI();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, "POST", jsonObject.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the back arrow is bound here, and it closes the screen without setting a result.
     */
    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
    }

    /**
     * Called on start and again after a successful save; each call builds a new adapter instead of
     * updating the old one.
     */
    private void setUI() {
        tvRuKuCode.setText(bean.getCodeNumber());
        tvPrice.setText(YphUtil.convertTo2String(bean.getAmount()) + "元");
        tvGongYing.setText(bean.getSupplierName());
        tvYunFeiPrice.setText(YphUtil.convertTo2String(bean.getFreight()) + "元");
        tvRemarks.setText(bean.getNote());
        adapter = new NewTuihuolAdapter(this, bean.getBrands());
        YphUtil.setListViewHeight(listView, adapter);
        listView.setAdapter(adapter);
    }
}
