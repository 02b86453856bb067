/*
 * Screen for recording a bookkeeping entry against one supplier, which is passed in the intent
 * extra "bean". On create it posts the shop and supplier ids to intoBookkeeping and maps the
 * response's "message" object into a SupplierJiZhangBean. It then shows the supplier name and both
 * balances, and draws one tappable chip per entry type. Tapping a chip makes that type the only
 * selected one and redraws the chips. The label "支付应付款" also reveals a row that opens
 * SelectQianKuanActivity, whose result replaces datas. Confirm posts the amount, the memo, the
 * selected category and, for that label only, the picked log ids to saveBookkeeping.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import o2o.lhh.cn.sellers.management.bean.QianKuanBean;
import o2o.lhh.cn.sellers.management.bean.SuppilerBean;
import o2o.lhh.cn.sellers.management.bean.SupplierJiZhangBean;
import o2o.lhh.cn.sellers.management.bean.SupplierJiZhangTypeBean;
import o2o.lhh.cn.sellers.management.widget.FlowLayout;
import o2o.lhh.cn.sellers.order.util.OrderUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuppliJiZhangActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.tvLeftMoney)
    TextView tvLeftMoney;
    @InjectView(R.id.tvRightMoney)
    TextView tvRightMoney;
    @InjectView(R.id.flowLayout)
    FlowLayout flowLayout;
    @InjectView(R.id.linearSelect)
    LinearLayout linearSelect;
    @InjectView(R.id.etMoney)
    EditText etMoney;
    @InjectView(R.id.etMark)
    EditText etMark;
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;
    @InjectView(R.id.tvDan)
    TextView tvDan;

    /**
     * Entry data from the server. It stays null until the first response arrives. requestConfirm
     * guards against null, while initUI and showTopDatas only run after the bean has been set.
     */
    private SupplierJiZhangBean bean;
    /**
     * Supplier taken from the intent. Its id is sent in both requests and passed to the selection
     * screen, so the extra must be present.
     */
    private SuppilerBean suppilerBean;
    /**
     * Arrears picked on SelectQianKuanActivity. The list is replaced on each result, and its log
     * ids are sent only when the selected type is "支付应付款".
     */
    private List<QianKuanBean> datas;
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_jizhang);
        ButterKnife.inject(this);
        // showTopDatas loads its frame drawables through context, so it must be set before the
        // first response is handled.
        context = this;
        suppilerBean = (SuppilerBean) getIntent().getSerializableExtra("bean");

        inflater = LayoutInflater.from(this);
        initView();
        setListener();
    }

    private void initView() {
        datas = new ArrayList<>();

        // The initial load passes true as isLoad, which is the same flag the confirm click passes
        // to requestConfirm.
        request(true);
    }

    private void request(boolean isLoad) {
        // The body carries only the shop id from the application's key map and the supplier id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SellerApplication.appKey.get("SHOPID"));
            jsonObject.put("supplierId", suppilerBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new KHttpRequest(this, LhhURLConstant.intoBookkeeping, isLoad)
                .execute(new ResultCallback() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    public void onResponse(String response) {
                        Log.e("suuReslut", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only the "message" object is mapped. fastjson fills the bean,
                            // including the types list that showTopDatas iterates.
                            bean = JSON.parseObject(object.optJSONObject("message").toString(), SupplierJiZhangBean.class);
                            // The UI is built only on a response. onFailure, onStart and onEnd are
                            // empty, so a failed load leaves the name, balances and chips unset.
                            initUI();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String error) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {

                    }
                }, "POST", jsonObject.toString());
    }

    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initUI() {
        tvName.setText(bean.getSupplierName());
        // A positive balance is drawn red. Zero or negative balances are drawn in text_black, and
        // the same rule applies to the payable balance below.
        if (bean.getAvailableBalance() > 0) {
            tvLeftMoney.setTextColor(getResources().getColor(R.color.red));
        } else {
            tvLeftMoney.setTextColor(getResources().getColor(R.color.text_black));
        }
        if (bean.getOverallBalance() > 0) {
            tvRightMoney.setTextColor(getResources().getColor(R.color.red));
        } else {
            tvRightMoney.setTextColor(getResources().getColor(R.color.text_black));
        }
        tvLeftMoney.setText("预付款: " + YphUtil.convertTo2String(bean.getAvailableBalance()) + "元");
        tvRightMoney.setText("应付款: " + YphUtil.convertTo2String(bean.getOverallBalance()) + "元");

        showTopDatas();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void showTopDatas() {
        // The method is rerun after every chip tap. Without clearing first, each tap would append
        // a second full set of chips.
        flowLayout.removeAllViews();

        for (int i = 0; i < bean.getTypes().size(); i++) {
            SupplierJiZhangTypeBean b = bean.getTypes().get(i);
            //引入布局
            FrameLayout view = (FrameLayout) inflater.inflate(R.layout.caozuo_type, flowLayout, false);
            TextView typeNameTop = (TextView) view.findViewById(R.id.tvTypeNameTop);
            ImageView qurenTop = (ImageView) view.findViewById(R.id.imgGou);
            typeNameTop.setText(b.getCategoryLabel());
            // How a chip looks comes only from the bean's selected flag. A selected chip gets the
            // blue frame and a visible check icon; every other chip gets the black frame with the
            // icon gone.
            if (b.isSelected()) {
                qurenTop.setVisibility(View.VISIBLE);
                typeNameTop.setBackground(context.getResources().getDrawable(R.drawable.msg_blue_frame));
            } else {
                qurenTop.setVisibility(View.GONE);
                typeNameTop.setBackground(context.getResources().getDrawable(R.drawable.msg_black_frame));
            }

            // The index is stored as the tag so the listener knows which type was tapped. It is
            // read back as an int in onClick.
            typeNameTop.setTag(i);
            typeNameTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) view.getTag();
                    // Clears every flag and then sets only the tapped one, which keeps at most one
                    // type selected. For example, with types A, B and C where A is selected,
                    // tapping C leaves only C true.
                    for (int i = 0; i < bean.getTypes().size(); i++) {
                        bean.getTypes().get(i).setSelected(false);
                    }
                    bean.getTypes().get(pos).setSelected(true);

                    // The arrears-selection row is shown only for this label. Switching to another
                    // type hides the row but keeps datas; those ids are then left out of the
                    // confirm request.
                    if (bean.getTypes().get(pos).getCategoryLabel().equals("支付应付款")) {
                        linearSelect.setVisibility(View.VISIBLE);
                    } else {
                        linearSelect.setVisibility(View.GONE);
                    }

                    // The whole chip set is rebuilt from the flags instead of updating the two
                    // affected chips.
                    showTopDatas();
                }
            });
            flowLayout.addView(view);
        }
    }

    private void requestConfirm(boolean isLoad) {
        String category = "";
        String categoryLabel = "";
        // Finds the selected type. Before the first response bean is null, so category stays empty
        // and the toast below stops the request.
        for (int i = 0; bean != null && i < bean.getTypes().size(); i++) {
            if (bean.getTypes().get(i).isSelected()) {
                category = bean.getTypes().get(i).getCategory();
                categoryLabel = bean.getTypes().get(i).getCategoryLabel();
            }
        }

        // An empty category means no type was chosen. The method returns without sending anything.
        if (TextUtils.isEmpty(category)) {
            Toast.makeText(this, "请选择账款类型", Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            jsonObject.put("userId", SellerApplication.appKey.get("SHOPID"));
            jsonObject.put("supplierId", suppilerBean.getId());
            // The amount and memo are sent as the trimmed text of their fields, as strings.
            jsonObject.put("amount", etMoney.getText().toString().trim());
            jsonObject.put("category", category);
            jsonObject.put("memo", etMark.getText().toString().trim());

            // logIds is always put into the body. It is an empty array unless the selected label
            // is "支付应付款", in which case it holds one log id per picked arrear.
            if (categoryLabel.equals("支付应付款")) {
                for (int i = 0; i < datas.size(); i++) {
                    array.put(datas.get(i).getLogId());
                }
            }
            jsonObject.put("logIds", array);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new KHttpRequest(this, LhhURLConstant.saveBookkeeping, isLoad)
                .execute(new ResultCallback() {
                    @Override
                    public void onResponse(String response) {
                        // A response shows the success toast, returns RESULT_OK to the caller and
                        // closes the screen with the exit animation.
                        Toast.makeText(SuppliJiZhangActivity.this, "记账成功", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                        finishAnim();
                    }

                    @Override
                    public void onFailure(String error) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {

                    }
                }, "POST", jsonObject.toString());
    }


    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });

        linearSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SuppliJiZhangActivity.this, SelectQianKuanActivity.class);
                intent.putExtra("id", suppilerBean.getId());
                // Request code 23 must match the check in onActivityResult, which reads the picked
                // arrears back.
                startActivityForResult(intent, 23);
                OrderUtil.intentAnim(SuppliJiZhangActivity.this);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestConfirm(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for request code 23 are handled. A cancelled selection leaves datas and
        // tvDan unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 23) {
                datas.clear();
                // The received list becomes datas itself, so its items are what requestConfirm
                // later turns into logIds.
                datas = (List<QianKuanBean>) data.getSerializableExtra("toDatas");

                double total = 0;
                for (int i = 0; i < datas.size(); i++) {
                    // Sums the arrears with YphUtil.doubleAdd. For example, two arrears of 10.5
                    // and 4.5 give a total of 15.0, and the text reads "已选2单" followed by the
                    // formatted total.
                    total = YphUtil.doubleAdd(total, datas.get(i).getArrearsAmount());
                }

                String text = "已选"+datas.size()+"单, 共计<font color=\"#FE6026\">" + YphUtil.convertTo2String(total) + "元</font>";
                // Html.fromHtml renders the font tag, so only the total and its unit appear in the
                // highlight color.
                tvDan.setText(Html.fromHtml(text));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the injected views through the generated injector after the activity is
        // destroyed.
        ButterKnife.reset(this);
    }
}
