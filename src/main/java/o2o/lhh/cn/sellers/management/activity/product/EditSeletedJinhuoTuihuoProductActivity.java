/*
 * Lets the user enter a return quantity and unit price for one selected product, then records the
 * entry and closes. The product arrives as a serialized JInhuoTuihuoBean in the "bean" extra, and
 * its stock and packing fill the labels. Two text watchers recompute the total in tvPrice whenever
 * either input changes, and they show 0 while the inputs cannot form a positive product. On
 * commit, the inputs are checked, copied with tvPrice's total into a SelectJinhuotuihuoBean, and
 * stored in the shared YphUtil.jinhuotuihuoHashMap. The activity then finishes with RESULT_OK.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.JInhuoTuihuoBean;
import o2o.lhh.cn.sellers.management.bean.SelectJinhuotuihuoBean;

/**
 * Des:编辑已经勾选的进货退货商品
 */
public class EditSeletedJinhuoTuihuoProductActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.tvCount)
    TextView tvCount;
    @InjectView(R.id.tvHaoSheng)
    TextView tvHaoSheng;
    @InjectView(R.id.etNum)
    EditText etNum;
    @InjectView(R.id.tvUnit)
    TextView tvUnit;
    @InjectView(R.id.etMoney)
    EditText etMoney;
    @InjectView(R.id.tvPrice)
    TextView tvPrice;
    @InjectView(R.id.tvCommit)
    TextView tvCommit;

    //intent

    private JInhuoTuihuoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_selected_jinhuotuihuo_product);
        // Must come after setContentView and before initData, because initData and setListener use
        // the injected views.
        ButterKnife.inject(this);

        this.context = this;

        initData();
        setListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // The bean's stock count is the upper limit for the return quantity checked on commit.
        bean = (JInhuoTuihuoBean) getIntent().getExtras().getSerializable("bean");

        tvName.setText(bean.getBrandName() + "(" + bean.getSpecName() + ")");
        tvCount.setText(String.valueOf(bean.getStocks()) + bean.getPacking());
        tvUnit.setText(" " + bean.getPacking());
    }


    /**
     * 监听器
     */
    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving this way sets no result, so the caller gets Android's default cancelled
                // result, and the shared map is left unchanged.
                EditSeletedJinhuoTuihuoProductActivity.this.finish();
                finishAnim();
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: price filled, then quantity filled, then quantity no
                // larger than stock. Only the first failing check shows its toast.
                if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    Toast.makeText(EditSeletedJinhuoTuihuoProductActivity.this, "请填写退货价", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                    Toast.makeText(EditSeletedJinhuoTuihuoProductActivity.this, "请填写退货数量", Toast.LENGTH_SHORT).show();
                } else if (Integer.valueOf(etNum.getText().toString().trim()) > bean.getStocks()) {
                    Toast.makeText(EditSeletedJinhuoTuihuoProductActivity.this, "退货数量不能大于剩余库存", Toast.LENGTH_SHORT).show();
                } else {


                    // Parsing through Long drops leading zeros, so an entry of "007" is stored as
                    // "7".
                    String count = String.valueOf(Long.valueOf(etNum.getText().toString().trim()));
                    // The total is read from tvPrice, not recomputed, so it is whatever value the
                    // text watchers last displayed.
                    String totalMoney = tvPrice.getText().toString().trim();
                    String singlePrice = etMoney.getText().toString().trim();

                    SelectJinhuotuihuoBean selectJinhuotuihuoBean = new SelectJinhuotuihuoBean();
                    selectJinhuotuihuoBean.setBrandName(bean.getBrandName());
                    selectJinhuotuihuoBean.setSpecName(bean.getSpecName());
                    selectJinhuotuihuoBean.setStocks(String.valueOf(bean.getStocks()));
                    selectJinhuotuihuoBean.setShopBrandSpecId(bean.getShopBrandSpecId());
                    selectJinhuotuihuoBean.setPacking(bean.getPacking());
                    selectJinhuotuihuoBean.setTuihuoCount(count);
                    selectJinhuotuihuoBean.setTuihuoSinglePrice(singlePrice);
                    selectJinhuotuihuoBean.setTuihuoMoney(totalMoney);

                    // The map is keyed by shopBrandSpecId, so committing the same product again
                    // replaces its earlier entry instead of adding a second one.
                    YphUtil.jinhuotuihuoHashMap.put(bean.getShopBrandSpecId(), selectJinhuotuihuoBean);

                    // The result is set before finish so the calling screen gets RESULT_OK and can
                    // read the updated map.
                    EditSeletedJinhuoTuihuoProductActivity.this.setResult(RESULT_OK);
                    EditSeletedJinhuoTuihuoProductActivity.this.finish();
                }


            }
        });

        /**
         * 退货价格输入框监听，为空时的特殊情况处理
         */
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // YphUtil.limitTwoDecmal runs on the editable before the text is read below, so
                // the checks see the text after it has been applied.
                YphUtil.limitTwoDecmal(editable);
                // A price starting with "." shows 0. For example, ".5" gives a total of 0 until a
                // leading digit is typed.
                if (TextUtils.isEmpty(etMoney.getText().toString().trim()) || etMoney.getText().toString().trim().startsWith(".")) {
                    tvPrice.setText("0");
                } else if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                    tvPrice.setText("0");
                } else if (Integer.valueOf(etNum.getText().toString().trim()) <= 0) {
                    tvPrice.setText("0");
                } else if (Double.valueOf(etMoney.getText().toString().trim()) <= 0) {
                    tvPrice.setText("0");
                } else {
                    // For example, a price of 2.5 and a quantity of 4 give 10 from doubelMul, and
                    // convertTo2String formats that value for tvPrice.
                    double price = YphUtil.doubelMul(Double.valueOf(etMoney.getText().toString().trim()), Double.valueOf(etNum.getText().toString().trim()));
                    tvPrice.setText(YphUtil.convertTo2String(price));
                }
            }
        });

        /**
         * 退货数量输入框监听，为空时的特殊情况处理
         */
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This watcher mirrors the price watcher with the quantity checked first, so
                // tvPrice follows whichever field changed last. Unlike the price watcher, it has
                // no check for a price starting with ".".
                if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                    tvPrice.setText("0");
                } else if (Integer.valueOf(etNum.getText().toString().trim()) <= 0) {
                    tvPrice.setText("0");
                } else if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    tvPrice.setText("0");
                } else if (Double.valueOf(etMoney.getText().toString().trim()) <= 0) {
                    tvPrice.setText("0");
                } else {
                    // This is the same product as in the price watcher, so both paths show the
                    // same total for the same inputs.
                    double price = YphUtil.doubelMul(Double.valueOf(etMoney.getText().toString().trim()), Double.valueOf(etNum.getText().toString().trim()));
                    tvPrice.setText(YphUtil.convertTo2String(price));
                }
            }
        });

    }
}
