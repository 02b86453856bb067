/*
 * Lets a seller put together and price a product package for a diagnosis result held in a
 * SolueResultBean. onCreate reads the bean from the launching intent and fills the screen from it:
 * symptom names, brand rows, two product lists, a supplementary item, the expert-service choice
 * and stored prices. It then wires the listeners. Price inputs, radio changes, list deletions and
 * returned search results all update shared double fields and call setResultPrice, which
 * recomputes the total and the total with freight. setDatas writes this state back into the bean,
 * which is then passed to CreateViedeoActivity for the next step or returned to the caller on
 * back.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SpannableStringBuilderUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.FangAnNameAdapter;
import o2o.lhh.cn.sellers.management.adapter.MyOtherAdapter;
import o2o.lhh.cn.sellers.management.adapter.MySpecProductAdapter;
import o2o.lhh.cn.sellers.management.adapter.ShowNameAdapter;
import o2o.lhh.cn.sellers.management.bean.BrandDtoBean;
import o2o.lhh.cn.sellers.management.bean.ControlObjectBean;
import o2o.lhh.cn.sellers.management.bean.MySpecBean;
import o2o.lhh.cn.sellers.management.bean.SolueProductBean;
import o2o.lhh.cn.sellers.management.bean.SolueResultBean;

/**
 * 创建产品
 */
public class CreateProductActivity extends BaseActivity {


    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_search_product)
    TextView tvSearchProduct;
    @InjectView(R.id.tvSearchOtherProduct)
    TextView tvSearchOtherProduct;
    @InjectView(R.id.listViewOther)
    ListView listViewOther;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.tv_moren_price)
    TextView tvMorenPrice;
    @InjectView(R.id.et_tancan_price)
    EditText etTancanPrice;
    @InjectView(R.id.et_buchong_product)
    EditText etBuchongProduct;
    @InjectView(R.id.et_buchong_price)
    EditText etBuchongPrice;
    @InjectView(R.id.etYunfei)
    EditText etYunfei;
    @InjectView(R.id.tvYunfeiResultPrice)
    TextView tvYunfeiResultPrice;
    @InjectView(R.id.radio_yes)
    RadioButton radioYes;
    @InjectView(R.id.radio_no)
    RadioButton radioNo;
    @InjectView(R.id.radioGroup)
    RadioGroup radioGroup;
    @InjectView(R.id.tv_xuanze)
    TextView tvXuanze;
    @InjectView(R.id.et_zhidaofei)
    EditText etZhidaofei;
    @InjectView(R.id.tv_result_price)
    TextView tvResultPrice;
    @InjectView(R.id.home_srcollview)
    NestedScrollView homeSrcollview;
    @InjectView(R.id.tv_nextStep)
    TextView tvNextStep;
    @InjectView(R.id.linear_show_hide)
    LinearLayout linear_show_hide;
    @InjectView(R.id.tvFangZhi)
    TextView tvFangZhi;
    @InjectView(R.id.tvFarm)
    TextView tvFarm;
    @InjectView(R.id.tvFangzhiName)
    TextView tvFangzhiName;
    @InjectView(R.id.linearFanganList)
    LinearLayout linearFanganList;
    /**
     * 方案列表
     */
    @InjectView(R.id.listViewFangan)
    RecyclerView recyclerView;

    /**
     * datas holds protection products added with request 13, and otherDatas holds other products
     * added with request 15. Both start as empty lists, so size checks and the adapters still work
     * when the bean carries none. Each adapter also receives the other list.
     */
    private List<MySpecBean> datas, otherDatas;
    private MySpecProductAdapter adapter;
    private MyOtherAdapter otherAdapter;
    /**
     * Sum of count × price over both lists, recomputed on load and after each addition, and
     * reported by the adapters after each deletion.
     */
    private double morenPrice;//默认价格
    /**
     * Package price typed into etTancanPrice. When that field is blank, setResultPrice falls back
     * to morenPrice.
     */
    private double taocanPrice;//套餐价格
    /**
     * Must be set before the next step is allowed while the expert service is selected.
     */
    private String expertId;
    private double zhidaoPrice;//指导费
    private double bucongPrice;//补充价格
    /**
     * finalPrice = package + supplementary, plus the guidance fee only when zhidao is true.
     * finalYunfeiPrice adds the freight on top.
     */
    private double finalPrice;//最终结果
    private boolean zhidao;//是否购买指导服务
    private String xuzeExceprt;//已经选择的指导专家
    private double yunfeiPrice;
    private double finalYunfeiPrice;
    private SolueResultBean solueResultBean;
    /**
     * Static handle to the live activity. It is set in onCreate and cleared in onDestroy, so it is
     * null whenever no instance is open.
     */
    public static CreateProductActivity instance;
    private ShowNameAdapter showNameAdapter;
    private FangAnNameAdapter nameAdapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_product);
        context = this;
        // Views must be injected after setContentView and before initData, which reads and fills
        // them.
        ButterKnife.inject(this);
        instance = this;
        // initData runs before setListener because setListener attaches callbacks to the adapters
        // that initData creates. Running in this order also means the text set while restoring
        // stored values does not fire the price watchers.
        initData();

        setListener();
    }

    /**
     * Before leaving, setDatas saves the current inputs into the bean, and the bean is returned
     * with RESULT_OK. The caller therefore gets the edited state even when the user backs out.
     */
    private void fanhui() {
        setDatas();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("solueResultBean", solueResultBean);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        this.finish();
        finishAnim();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so it goes through fanhui instead of the default finish,
        // which would return no data.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fanhui();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 数据设置
     */
    private void initData() {
        // The launching intent must carry the bean under "solueResultBean"; everything below
        // dereferences it without a null check.
        solueResultBean = (SolueResultBean) getIntent().getExtras().getSerializable("solueResultBean");
        if (solueResultBean.getBrandDtoDatas() != null && solueResultBean.getBrandDtoDatas().size() > 0) {
            // A row with number -1 serves as the column-title row. The check keeps a second title
            // row from being inserted when the bean comes back already holding one, because the
            // insert is made into the bean's own list.
            if (solueResultBean.getBrandDtoDatas().get(0).getNumber() != -1) {
                BrandDtoBean bean = new BrandDtoBean();
                bean.setBrandName("名称");
                bean.setSpecName("规格");
                bean.setNumber(-1);
                solueResultBean.getBrandDtoDatas().add(0,bean);
            }
            linearFanganList.setVisibility(View.VISIBLE);
            // This layout manager turns off predictive item animations; only the
            // DefaultItemAnimator set below is used.
            layoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean supportsPredictiveItemAnimations() {
                    return false;
                }
            };
            recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this, 1)));
            recyclerView.setLayoutManager(layoutManager);
            //设置垂直方向
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            //设置增加或删除条目的动画
            recyclerView.setItemAnimator(new DefaultItemAnimator());
           showNameAdapter = new ShowNameAdapter(this, solueResultBean.getBrandDtoDatas());
            recyclerView.setAdapter(showNameAdapter);
        } else {
            linearFanganList.setVisibility(View.GONE);
        }
        String fangzeName = "";
        // Joins the symptom names with single spaces and no trailing space. For example, names A,
        // B and C give "A B C", and an empty list leaves the label "".
        for (int i = 0; i < solueResultBean.getCropSymptomNames().size(); i++) {
            if (i == solueResultBean.getCropSymptomNames().size() - 1) {
                fangzeName = fangzeName + solueResultBean.getCropSymptomNames().get(i).name;
            } else {
                fangzeName = fangzeName + solueResultBean.getCropSymptomNames().get(i).name + " ";
            }
        }
        tvFangzhiName.setText(fangzeName);

        tvFangZhi.setText(SpannableStringBuilderUtil.String3Builder("* 诊断和添加防治产品",
                1, context.getResources().getColor(R.color.color_ff9900), context.getResources().getColor(R.color.text_black)));
        tvFarm.setText(SpannableStringBuilderUtil.String3Builder("* 农业专家",
                1, context.getResources().getColor(R.color.color_ff9900), context.getResources().getColor(R.color.text_black)));
        datas = new ArrayList<>();
        otherDatas = new ArrayList<>();
        // The default price is the sum of count × price over the protection products. For example,
        // 2 × 15.5 plus 1 × 4 gives 35.00. The label is rewritten on each pass, so it ends showing
        // the full sum.
        if (solueResultBean.getSpecs() != null && solueResultBean.getSpecs().size() > 0) {
            listView.setVisibility(View.VISIBLE);
            datas = solueResultBean.getSpecs();

            if (datas != null && datas.size() > 0) {
                morenPrice = 0.0;
                for (int i = 0; i < datas.size(); i++) {
                    MySpecBean bean = datas.get(i);
                    double sum = YphUtil.doubelMul(Double.valueOf(bean.getCount()), bean.getPrice());
                    morenPrice = YphUtil.doubleAdd(morenPrice, sum);
                    tvMorenPrice.setText(YphUtil.convertTo2String(morenPrice));
                }
            }
        }
        // Other products add onto the same morenPrice. If there were no protection products, it
        // still holds its initial 0.
        if (solueResultBean.getOtherSpecs() != null && solueResultBean.getOtherSpecs().size() > 0) {
            listViewOther.setVisibility(View.VISIBLE);
            otherDatas = solueResultBean.getOtherSpecs();
            if (otherDatas != null && otherDatas.size() > 0) {
                for (int i = 0; i < otherDatas.size(); i++) {
                    MySpecBean bean = otherDatas.get(i);
                    double sum = YphUtil.doubelMul(Double.valueOf(bean.getCount()), bean.getPrice());
                    morenPrice = YphUtil.doubleAdd(morenPrice, sum);
                    tvMorenPrice.setText(YphUtil.convertTo2String(morenPrice));
                }
            }
        }
        if (!TextUtils.isEmpty(solueResultBean.getAdditional())) {
            etBuchongProduct.setText(solueResultBean.getAdditional());
        }
        // Only a positive stored supplementary price is restored; a zero leaves bucongPrice at 0
        // and the field blank.
        if (solueResultBean.getAdditionalPrice() > 0) {
            bucongPrice = solueResultBean.getAdditionalPrice();
            etBuchongPrice.setText(YphUtil.convertTo2String(solueResultBean.getAdditionalPrice()));
        }
        zhidao = solueResultBean.isAfterSalesInsuranced();
        // These checks run before the radio listener is registered, so restoring the choice does
        // not trigger a recomputation.
        if (solueResultBean.isAfterSalesInsuranced()) {
            radioYes.setChecked(true);
            linear_show_hide.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(solueResultBean.getMyExcepert())) {
                expertId = solueResultBean.getShopExpertId();
                tvXuanze.setText(solueResultBean.getMyExcepert());
                xuzeExceprt = solueResultBean.getMyExcepert();
                tvXuanze.setTextColor(getResources().getColor(R.color.text_black));
            }
            if (solueResultBean.getExpertPrice() > 0) {
                etZhidaofei.setText(YphUtil.convertTo2String(solueResultBean.getExpertPrice()));
                zhidaoPrice = solueResultBean.getExpertPrice();
            }
        } else {
            radioNo.setChecked(true);
            linear_show_hide.setVisibility(View.GONE);
        }
        // A positive stored final price means the package was priced before. The package price is
        // then derived back from it. For example, final 120, supplementary 10 and expert 20 give a
        // package price of 120 − 30 = 90.
        if (solueResultBean.getFinalPrice() > 0) {
            finalPrice = solueResultBean.getFinalPrice();
            finalYunfeiPrice = solueResultBean.getFreightPrice();
            yunfeiPrice = solueResultBean.getProductFreight();
            etYunfei.setText(YphUtil.convertTo2String(yunfeiPrice));
            tvResultPrice.setText(YphUtil.convertTo2String(finalPrice));
            tvYunfeiResultPrice.setText(YphUtil.convertTo2String(finalYunfeiPrice));
            double countPrice = solueResultBean.getFinalPrice();
            double additionalPriceAndExpertPrice = YphUtil.doubleAdd(solueResultBean.getAdditionalPrice(), solueResultBean.getExpertPrice());
            taocanPrice = YphUtil.doubleSub(countPrice, additionalPriceAndExpertPrice);
            etTancanPrice.setText(YphUtil.convertTo2String(taocanPrice));
        }
        // Each adapter gets its own list, the shared default-price label, its ListView and the
        // other list. YphUtil.setListViewHeight is applied before the adapter is attached, and
        // again after each addition in onActivityResult.
        adapter = new MySpecProductAdapter(this, datas, tvMorenPrice, listView, otherDatas);
        YphUtil.setListViewHeight(listView, adapter);
        listView.setAdapter(adapter);
        otherAdapter = new MyOtherAdapter(this, otherDatas, tvMorenPrice, listViewOther, datas);
        YphUtil.setListViewHeight(listViewOther, otherAdapter);
        listViewOther.setAdapter(otherAdapter);
    }

    /**
     * 计算最终价格
     */
    private void setResultPrice() {
        // Total price. A blank package field counts as the default price. For example, package 90,
        // guidance 20, supplementary 10 and freight 8 give 120, then 128 with freight. Without
        // guidance, the same inputs give 100 and 108.
        finalPrice = 0d;

        if (TextUtils.isEmpty(etTancanPrice.getText().toString().trim())) {
            taocanPrice = morenPrice;
        }

        if (zhidao) {
            double add = YphUtil.doubleAdd(taocanPrice, zhidaoPrice);
            finalPrice = YphUtil.doubleAdd(add, bucongPrice);
        } else {
            finalPrice = YphUtil.doubleAdd(taocanPrice, bucongPrice);
        }
        finalYunfeiPrice = YphUtil.doubleAdd(finalPrice, yunfeiPrice);
        tvResultPrice.setText(YphUtil.convertTo2String(finalPrice));
        tvYunfeiResultPrice.setText(YphUtil.convertTo2String(finalYunfeiPrice));

    }

    /**
     * 最终数据设置
     */
    private void setDatas() {
        solueResultBean.setAdditional(etBuchongProduct.getText().toString().trim());
        solueResultBean.setAdditionalPrice(bucongPrice);
        solueResultBean.setAfterSalesInsuranced(zhidao);
        solueResultBean.setShopExpertId(expertId);
        // The product amount comes from the package field if filled, and otherwise is parsed from
        // the default-price label.
        if (TextUtils.isEmpty(etTancanPrice.getText().toString().trim())) {
            solueResultBean.setProductAmount(Double.valueOf(tvMorenPrice.getText().toString().trim()));
        } else {
            solueResultBean.setProductAmount(Double.valueOf(etTancanPrice.getText().toString()));
        }

        solueResultBean.setMyMorenPrice(morenPrice);
        solueResultBean.setSpecs(datas);
        solueResultBean.setOtherSpecs(otherDatas);
        // Without the expert service, the expert name is cleared and its price is stored as 0. A
        // later initData then derives the package price as final minus supplementary only.
        if (zhidao) {
            solueResultBean.setMyExcepert(xuzeExceprt);
            solueResultBean.setExpertPrice(zhidaoPrice);
        } else {
            solueResultBean.setMyExcepert("");
            solueResultBean.setExpertPrice(0d);
        }
        solueResultBean.setFinalPrice(finalPrice);
        solueResultBean.setProductFreight(yunfeiPrice);
        solueResultBean.setFreightPrice(finalYunfeiPrice);
    }

    /**
     * 监听
     */
    private void setListener() {

        // The adapter reports the new default price and how many rows remain in its list. Setting
        // etTancanPrice fires its watcher, which also recomputes. When both lists are empty, the
        // expert service is switched off; checking radioNo fires the radio listener as well.
        adapter.setDeleteListener(new MySpecProductAdapter.DeleteClickListener() {
            @Override
            public void deleteIten(double smorenPrice, int count) {
                morenPrice = smorenPrice;
                if (count <= 0) {
                    listView.setVisibility(View.GONE);
                }

                etTancanPrice.setText(YphUtil.convertTo2String(morenPrice));
                if (otherDatas.size() <= 0 && datas.size() <= 0) {
                    linear_show_hide.setVisibility(View.GONE);
                    zhidao = false;
                    radioNo.setChecked(true);
                }
                setResultPrice();
            }
        });
        // Same handling as the protection-product list, applied to the other-products list.
        otherAdapter.setDeleteListener(new MyOtherAdapter.DeleteClickListener() {
            @Override
            public void deleteIten(double smorenPrice, int count) {
                morenPrice = smorenPrice;
                if (count <= 0) {
                    listViewOther.setVisibility(View.GONE);
                }

                etTancanPrice.setText(YphUtil.convertTo2String(morenPrice));
                if (otherDatas.size() <= 0 && datas.size() <= 0) {
                    linear_show_hide.setVisibility(View.GONE);
                    zhidao = false;
                    radioNo.setChecked(true);
                }
                setResultPrice();
            }
        });
        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: at least one protection product; supplementary name
                // and price must be both filled or both blank; and an expert must be chosen when
                // the service is on. Other products alone do not satisfy the first check.
                if (datas.size() <= 0) {
                    Toast.makeText(context, "请添加防治产品", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etBuchongPrice.getText().toString().trim()) && !TextUtils.isEmpty(etBuchongProduct.getText().toString().trim())) {
                    Toast.makeText(context, "请输入补充产品价格", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(etBuchongPrice.getText().toString().trim()) && TextUtils.isEmpty(etBuchongProduct.getText().toString().trim())) {
                    Toast.makeText(context, "请输入补充产品", Toast.LENGTH_SHORT).show();
                } else {
                    if (zhidao) {
                        if (TextUtils.isEmpty(expertId)) {
                            Toast.makeText(context, "请添加农业专家", Toast.LENGTH_SHORT).show();
                        } else {
                            // State is saved into the bean before it is serialized into the
                            // intent, so the video step receives the latest values. Request 36
                            // brings the bean back.
                            setDatas();
                            Intent intent = new Intent(CreateProductActivity.this, CreateViedeoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("solueResultBean", solueResultBean);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 36);
                            setAnim();
                        }
                    } else {
                        setDatas();
                        Intent intent = new Intent(CreateProductActivity.this, CreateViedeoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("solueResultBean", solueResultBean);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 36);
                        setAnim();
                    }
                }


            }
        });
        tvXuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateProductActivity.this, ChooiseExpertActivity.class);
                // Request 16 returns expertId, name and phone, handled in onActivityResult.
                startActivityForResult(intent, 16);
                setAnim();
            }
        });
        // Toggling the expert service shows or hides its inputs and recomputes the total, since
        // the guidance fee is only counted when zhidao is true.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_yes:
                        linear_show_hide.setVisibility(View.VISIBLE);
                        zhidao = true;
                        setResultPrice();
                        break;
                    case R.id.radio_no:
                        linear_show_hide.setVisibility(View.GONE);
                        zhidao = false;
                        setResultPrice();
                        break;
                }
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fanhui();
            }
        });
        tvSearchProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateProductActivity.this, SearchSolueProductActivity.class);
                // The current bean goes to the search screen; the chosen product comes back under
                // request 13.
                intent.putExtra("bean", solueResultBean);
                startActivityForResult(intent, 13);
                setAnim();
            }
        });
        tvSearchOtherProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateProductActivity.this, SearchOtherProductActivity.class);
                // No data is passed here; the chosen product comes back under request 15.
                startActivityForResult(intent, 15);
                setAnim();
            }
        });
        // Input that starts with "." is ignored, so the previous value is kept. Otherwise the text
        // is limited to two decimals in place, then parsed, with blank counting as 0, and the
        // total is recomputed. The three watchers below follow the same pattern.
        etBuchongPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().startsWith(".")) {
                    return;
                }
                YphUtil.limitTwoDecmal(s);
                if (!TextUtils.isEmpty(s.toString())) {
                    bucongPrice = Double.valueOf(s.toString());
                } else {
                    bucongPrice = 0d;
                }
                setResultPrice();
            }
        });
        etZhidaofei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().startsWith(".")) {
                    return;
                }
                YphUtil.limitTwoDecmal(s);
                if (!TextUtils.isEmpty(s.toString())) {
                    zhidaoPrice = Double.valueOf(s.toString());
                } else {
                    zhidaoPrice = 0d;
                }
                setResultPrice();
            }
        });
        // A blank package field sets taocanPrice to 0 here, but setResultPrice then substitutes
        // the default price.
        etTancanPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().startsWith(".")) {
                    return;
                }
                YphUtil.limitTwoDecmal(s);
                if (!TextUtils.isEmpty(s.toString())) {
                    taocanPrice = Double.valueOf(s.toString());
                } else {
                    taocanPrice = 0d;
                }
                setResultPrice();
            }
        });
        // Freight only changes finalYunfeiPrice, never finalPrice.
        etYunfei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().startsWith(".")) {
                    return;
                }
                YphUtil.limitTwoDecmal(s);
                if (!TextUtils.isEmpty(s.toString())) {
                    yunfeiPrice = Double.valueOf(s.toString());
                } else {
                    yunfeiPrice = 0d;
                }
                setResultPrice();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            listView.setVisibility(View.VISIBLE);
            //防治产品
            SolueProductBean solueProductBean = (SolueProductBean) data.getSerializableExtra("bean");
            MySpecBean bean = new MySpecBean();
            bean.setPrice(solueProductBean.getPrice());
            bean.setBrandType(solueProductBean.getBrandType());
            bean.setSpec(solueProductBean.getShopBrandSpecName());
            bean.setName(solueProductBean.getShopBrandName());
            bean.setSpecId(solueProductBean.getShopBrandSpecId());
            bean.setPacking(solueProductBean.getPacking());
            bean.setQuantity(solueProductBean.getQuantity());
            bean.setAmuCost(solueProductBean.getAmuCost());
            bean.setAmuCropPeriod(solueProductBean.getAmuCropPeriod());
            bean.setUsage(solueProductBean.getUsage());
            bean.setCount(1);
            bean.setBrandId(solueProductBean.getBrandId());
            for (int i = 0; i < datas.size(); i++) {
                String id = datas.get(i).getSpecId();
                if (id.equals(bean.getSpecId())) {
                    datas.remove(i);
                }
            }
            // The video fields are taken from the first product added only while the bean has no
            // video URL; later products do not overwrite them.
            if (TextUtils.isEmpty(solueResultBean.getMyVideoUrl())) {
                solueResultBean.setMyVideoUrl(solueProductBean.getVideoUrl());
                solueResultBean.setMyViedoId(solueProductBean.getVideoId());
                solueResultBean.setVideoImgUrl(solueProductBean.getVideoImageUrl());
            }
            datas.add(bean);
            YphUtil.setListViewHeight(listView, adapter);

            // The default price is recomputed from both lists. For example, other products summing
            // to 10 plus protection products summing to 35 give 45.
            double sum1 = 0d;
            for (int i = 0; i < otherDatas.size(); i++) {
                MySpecBean bean2 = otherDatas.get(i);
                double sum = YphUtil.doubelMul(Double.valueOf(bean2.getCount()), bean2.getPrice());
                sum1 = YphUtil.doubleAdd(sum1, sum);
            }

            morenPrice = 0d;
            for (int i = 0; i < datas.size(); i++) {
                MySpecBean bean1 = datas.get(i);
                double sum = YphUtil.doubelMul(Double.valueOf(bean1.getCount()), bean1.getPrice());
                morenPrice = YphUtil.doubleAdd(morenPrice, sum);
            }
            morenPrice = YphUtil.doubleAdd(morenPrice, sum1);

            tvMorenPrice.setText(YphUtil.convertTo2String(morenPrice));
            // The package field is reset to the new default price, which overrides any manually
            // entered package price. Its watcher recomputes, and setResultPrice is then called
            // again.
            etTancanPrice.setText(YphUtil.convertTo2String(morenPrice));
            setResultPrice();
            adapter.setDefalutPrice(otherDatas);
            adapter.notifyDataSetChanged();
        } else if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            expertId = data.getStringExtra("expertId");
            // The label is "name (phone)". It is saved into the bean only while the expert service
            // is selected.
            xuzeExceprt = data.getStringExtra("name") + " (" + data.getStringExtra("phone") + ")";
            tvXuanze.setText(xuzeExceprt);
            tvXuanze.setTextColor(getResources().getColor(R.color.text_black));
        } else if (requestCode == 36 && resultCode == Activity.RESULT_OK) {
            // The bean edited by the video step replaces the current one. A later back press or
            // next step writes the screen state into this returned bean.
            solueResultBean = (SolueResultBean) data.getExtras().getSerializable("solueResultBean");
        } else if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
            listViewOther.setVisibility(View.VISIBLE);
            //其他产品
            SolueProductBean solueProductBean = (SolueProductBean) data.getSerializableExtra("bean");
            // Other products keep fewer fields and never set the bean's video fields. Otherwise
            // this is the same replace-append-recompute flow as request 13, with the list roles
            // swapped.
            MySpecBean bean = new MySpecBean();
            bean.setPrice(solueProductBean.getPrice());
            bean.setSpec(solueProductBean.getShopBrandSpecName());
            bean.setName(solueProductBean.getShopBrandName());
            bean.setSpecId(solueProductBean.getShopBrandSpecId());
            bean.setPacking(solueProductBean.getPacking());
            bean.setCount(1);
            for (int i = 0; i < otherDatas.size(); i++) {
                String id = otherDatas.get(i).getSpecId();
                if (id.equals(bean.getSpecId())) {
                    otherDatas.remove(i);
                }
            }
            otherDatas.add(bean);
            YphUtil.setListViewHeight(listViewOther, otherAdapter);
            double sum1 = 0d;
            for (int i = 0; i < datas.size(); i++) {
                MySpecBean bean2 = datas.get(i);
                double sum = YphUtil.doubelMul(Double.valueOf(bean2.getCount()), bean2.getPrice());
                sum1 = YphUtil.doubleAdd(sum1, sum);
            }

            morenPrice = 0d;
            for (int i = 0; i < otherDatas.size(); i++) {
                MySpecBean bean1 = otherDatas.get(i);
                double sum = YphUtil.doubelMul(Double.valueOf(bean1.getCount()), bean1.getPrice());
                morenPrice = YphUtil.doubleAdd(morenPrice, sum);
            }
            morenPrice = YphUtil.doubleAdd(morenPrice, sum1);

            tvMorenPrice.setText(YphUtil.convertTo2String(morenPrice));
            etTancanPrice.setText(YphUtil.convertTo2String(morenPrice));
            setResultPrice();
            otherAdapter.setDefalutPrice(datas);
            otherAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        // The shared map in YphUtil is emptied when this screen closes, and instance is cleared so
        // no stale activity stays reachable through it.
        YphUtil.mySpecHashMap.clear();
        super.onDestroy();
        instance = null;

    }

}
