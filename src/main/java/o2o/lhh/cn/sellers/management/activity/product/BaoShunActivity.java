/*
 * Shows a stock entry passed in through the intent, lets the user enter loss quantities for its
 * items, and posts them to the loss endpoint. onCreate binds the views, reads codeNumber and the
 * bean from the intent, fills the header and list in setUI, and wires the back and submit buttons.
 * Submitting walks the same brand list that was handed to BaoShunDetailAdapter and builds one JSON
 * body from it. On a response it returns RESULT_OK to the caller and closes.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.BaoShunDetailAdapter;
import o2o.lhh.cn.sellers.management.bean.NewRuKuDetailBean;
import o2o.lhh.cn.sellers.management.bean.NewRuKuIneerDetailBean;

import org.json.JSONArray;
import org.json.JSONObject;

// 报损界面
public class BaoShunActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvChuKuCode)
    TextView tvChuKuCode;
    @InjectView(R.id.tvPrice)
    TextView tvPrice;
    @InjectView(R.id.etNote)
    EditText etNote;
    @InjectView(R.id.tvGongYingName)
    TextView tvGongYingName;
    @InjectView(R.id.tvRemarks)
    TextView tvRemarks;
    @InjectView(R.id.tvTime)
    TextView tvTime;
    @InjectView(R.id.tvSubmit)
    TextView tvSubmit;
    @InjectView(R.id.linearChuKuCount)
    LinearLayout linearChuKuCount;
    @InjectView(R.id.listView)
    ListView listView;
    /**
     * Code number from the intent's codeNumber extra. It is sent with the submit, separately from
     * the bean's own code shown in tvChuKuCode.
     */
    private String codeNumber;
    private BaoShunDetailAdapter adapter;
    /**
     * Entry passed in as the serializable bean extra. setUI and requestSumbit both dereference it,
     * so the screen must be started with this extra.
     */
    private NewRuKuDetailBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoshuan);
        ButterKnife.inject(this);
        context = this;
        codeNumber = getIntent().getStringExtra("codeNumber");
        initView();
        setListener();

    }

    private void initView() {
        bean = (NewRuKuDetailBean) getIntent().getSerializableExtra("bean");
        setUI();

    }

    /**
     * 请求提交保存
     */
    private void requestSumbit() {
        JSONObject obj = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            // relateId is read from shared preferences, with an empty-string default. shopkeeperId
            // is read from the application's appKey map at submit time.
            obj.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
            obj.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            obj.put("codeNumber", codeNumber);
            obj.put("note", etNote.getText().toString().trim());
            for (int i = 0; i < bean.getBrands().size(); i++) {
                NewRuKuIneerDetailBean innerBean = bean.getBrands().get(i);
                JSONObject innerOBJ = new JSONObject();
                // Items whose count is empty or not above zero are skipped. For example, counts
                // "2", "" and "0" produce one entry, for the first item only. A count that is not
                // a number makes Double.valueOf throw; the outer catch only prints the error, so
                // nothing is posted and no message is shown.
                if (!TextUtils.isEmpty(innerBean.getBaoshunCount()) && Double.valueOf(innerBean.getBaoshunCount()) > 0) {
                    // A counted item with zero or less remaining stock rejects the whole submit,
                    // not just this item, because the return leaves before the post.
                    if (innerBean.getSurplusStocks() > 0) {
                        innerOBJ.put("lossNumber", innerBean.getBaoshunCount());

                        innerOBJ.put("id", innerBean.getId());
                        innerOBJ.put("shopBrandSpecId", innerBean.getShopBrandSpecId());
                        array.put(innerOBJ);
                    } else {
                        Toast.makeText(BaoShunActivity.this, "剩余库存为0的不能报损", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            // An empty specs array means no item had a positive count, so the request is refused
            // before any network call.
            if (array.length() > 0) {
                obj.put("specs", array);
            } else {
                Toast.makeText(BaoShunActivity.this, "最少要填写一个产品报损", Toast.LENGTH_SHORT).show();
                return;
            }
            // onFailure is empty, so a failed submit leaves the screen open with no message from
            // this class.
            new KHttpRequest(this, LhhURLConstant.saveLoss, true)
                    .execute(new ResultCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onEnd() {

                        }

                        @Override
                        public void onResponse(String response) {
                            // Any reply that reaches onResponse counts as success. RESULT_OK lets
                            // the starting activity learn in onActivityResult that the loss was
                            // saved, and then this screen closes.
                            Toast.makeText(BaoShunActivity.this, "报损成功", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                            finishAnim();
                        }

                        @Override
                        public void onFailure(String erro) {
                        }
                    }, "POST", obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSumbit();
            }
        });
    }

    private void setUI() {
        tvChuKuCode.setText(bean.getCodeNumber());
        tvPrice.setText(YphUtil.convertTo2String(bean.getAmount()) + "元");
        tvGongYingName.setText(bean.getSupplierName());
        tvRemarks.setText(bean.getNote());
        adapter = new BaoShunDetailAdapter(this, bean.getBrands());
        tvTime.setText(bean.getTime());
        YphUtil.setListViewHeight(listView, adapter);
        listView.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }
}
