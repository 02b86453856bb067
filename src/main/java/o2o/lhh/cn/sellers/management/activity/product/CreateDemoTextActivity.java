/*
 * Runs the form that fills a CreateDemoTextBean: crop, province, symptom, test product with spec,
 * optional conventional product, growth period and title, then hands off to
 * CreateDemoText2Activity. State lives in the injected views, in private fields and in
 * createDemoTextBean. initData fills fields and views from an incoming bean. Each picker activity
 * answers through onActivityResult, keyed by request code. setDatas copies everything back into
 * the bean just before it is sent on. Two POST requests load growth phases for the date dialog and
 * symptom images for the grid.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.framework.widget.RatingBarView;
import o2o.lhh.cn.sellers.MyGridView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.FarmImgGridViewAdapter;
import o2o.lhh.cn.sellers.management.adapter.ProvinceAdapter;
import o2o.lhh.cn.sellers.management.bean.ConventionalBean;
import o2o.lhh.cn.sellers.management.bean.CreateDemoTextBean;
import o2o.lhh.cn.sellers.management.bean.DateBean;
import o2o.lhh.cn.sellers.management.bean.FarmImgBean;
import o2o.lhh.cn.sellers.management.bean.GongShiProductBean;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.management.bean.SelectSpecBean;
import o2o.lhh.cn.sellers.management.bean.TextProductBean;
import o2o.lhh.cn.sellers.management.widget.FlowLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建示范试验
 */
public class CreateDemoTextActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.inject in onCreate and null before that call; each id must exist in
     * activity_create_demotext with a widget type matching the field.
     */
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.et_zuowu)
    TextView etZuowu;
    @InjectView(R.id.tvPeriod)
    EditText tvPeriod;
    @InjectView(R.id.tvMu)
    EditText tvMu;
    @InjectView(R.id.tv_fangzhi)
    TextView tvFangzhi;
    @InjectView(R.id.imgFangZhi)
    ImageView imgFangZhi;
    @InjectView(R.id.tvFangZhiName)
    TextView tvFangZhiName;
    @InjectView(R.id.et_title)
    EditText etTitle;
    @InjectView(R.id.tv_sheng)
    TextView tvSheng;
    @InjectView(R.id.tvNextStep)
    TextView tvNextStep;
    @InjectView(R.id.linearSelectCrop)
    LinearLayout linearSelectCrop;
    @InjectView(R.id.linearFangPromit)
    LinearLayout linearFangPromit;
    @InjectView(R.id.linearFangZhi)
    LinearLayout linearFangZhi;
    @InjectView(R.id.ratingXufei)
    RatingBarView ratingXufei;
    @InjectView(R.id.ratingFznd)
    RatingBarView ratingFznd;
    @InjectView(R.id.tvTypeName)
    TextView tvTypeName;
    @InjectView(R.id.tvSelectGongShi)
    TextView tvSelectGongShi;
    @InjectView(R.id.imgGongShi)
    ImageView imgGongShi;
    @InjectView(R.id.tvGongShiName)
    TextView tvGongShiName;
    @InjectView(R.id.tvTestSource)
    TextView tvTestSource;
    @InjectView(R.id.linearGongShi)
    LinearLayout linearGongShi;
    @InjectView(R.id.tvSelectChangGui)
    TextView tvSelectChangGui;
    @InjectView(R.id.imgConventional)
    ImageView imgConventional;
    @InjectView(R.id.tvConventionalName)
    TextView tvConventionalName;
    @InjectView(R.id.linearConventional)
    LinearLayout linearConventional;
    @InjectView(R.id.etShengZhang)
    EditText etShengZhang;
    @InjectView(R.id.tvDeleteGongshi)
    TextView tvDeleteGongshi;
    @InjectView(R.id.tvDeleteConventional)
    TextView tvDeleteConventional;
    @InjectView(R.id.tvDeleteFangZhi)
    TextView tvDeleteFangZhi;
    @InjectView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @InjectView(R.id.tvSpecName)
    TextView tvSpecName;
    @InjectView(R.id.linearSpec)
    LinearLayout linearSpec;
    @InjectView(R.id.tvProvince)
    TextView tvProvince;
    @InjectView(R.id.linearProvince)
    LinearLayout linearProvince;
    @InjectView(R.id.tvFangName)
    TextView tvFangName;
    @InjectView(R.id.gridviewSystem)
    MyGridView gridviewSystem;
    @InjectView(R.id.linearImg)
    LinearLayout linearImg;
    @InjectView(R.id.linearPeriod)
    LinearLayout linearPeriod;
    @InjectView(R.id.linearMu)
    LinearLayout linearMu;
    @InjectView(R.id.tvXing)
    TextView tvXing;
    /**
     * Fixed region labels shown in the province popup. The chosen label becomes provinceNames and
     * the bean's areas.
     */
    private List<String> provinceDatas;

    /**
     * cropId, cropSymtomId and gongshiId gate most actions: while one is empty, the matching
     * pickers and the next step show a toast instead of proceeding. They are set in initData from
     * the incoming bean or in onActivityResult.
     */
    private String cropId;
    private String cropSymtomId;
    private String gongshiId;
    /**
     * Symptom details, set together from the incoming bean or from result 37 and all reset by
     * tvDeleteFangZhi. type is compared with "DEFIC" to choose which rating and period rows show.
     */
    private String fangzhiName;
    private String type;
    private String defIconUrl;
    /**
     * Scores from the symptom chooser, defaulting to 0 when the extra is absent. Only dietScore
     * reaches the screen, on ratingXufei, and only for type "DEFIC".
     */
    private float rate;
    private float severity;
    private float dietScore;
    private String nutrientId;
    /**
     * Passed to AddGongShiProductActivity and CreateDemoText2Activity, and replaced wholesale by
     * the "fBean" extra on result 30.
     */
    private CreateDemoTextBean createDemoTextBean;
    /**
     * Entries are tagged "TEST" or "COMMON". Choosing a new product of one kind removes entries
     * with that tag before adding the new entry.
     */
    private List<TextProductBean> products;
    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static CreateDemoTextActivity instance;
    private String gongShiNameStr;
    /**
     * Kept as a field so the popup's item click listener can dismiss it.
     */
    private PopupWindow btnClickPop;
    private String provinceNames;
    /**
     * Growth phases from the last requestTime reply, each with a selected flag. The chip layout
     * and the dialog's confirm handler both read this list.
     */
    private List<DateBean> timeDatas;
    private String portfolio;
    /**
     * Backs gridviewSystem and is stored as the bean's systemIconList; tvNextStep refuses to
     * continue when it holds more than 6 entries.
     */
    private List<ImageBean> farmImgList ;
    private FarmImgBean myBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.inject, which looks the views up in this
        // layout. initData and setListener then rely on the bound fields.
        setContentView(R.layout.activity_create_demotext);
        context = this;
        ButterKnife.inject(this);
        instance = this;
        provinceDatas = new ArrayList<>();
        // The order here is the row order in the popup, and the click position indexes this list
        // directly.
        provinceDatas.add("全国");
        provinceDatas.add("北京");
        provinceDatas.add("安徽");
        provinceDatas.add("福建");
        provinceDatas.add("甘肃");
        provinceDatas.add("广东");
        provinceDatas.add("广西");
        provinceDatas.add("海南");
        provinceDatas.add("河北");
        provinceDatas.add("河南");
        provinceDatas.add("黑龙江");
        provinceDatas.add("湖北");
        provinceDatas.add("湖南");
        provinceDatas.add("吉林");
        provinceDatas.add("江苏");
        provinceDatas.add("江西");
        provinceDatas.add("辽宁");
        provinceDatas.add("内蒙古");
        provinceDatas.add("宁夏");
        provinceDatas.add("青海");
        provinceDatas.add("山东");
        provinceDatas.add("山西");
        provinceDatas.add("陕西");
        provinceDatas.add("上海");
        provinceDatas.add("四川");
        provinceDatas.add("天津");
        provinceDatas.add("西藏");
        provinceDatas.add("新疆");
        provinceDatas.add("云南");
        provinceDatas.add("浙江");
        provinceDatas.add("重庆");
        provinceDatas.add("贵州");
        // Created before initData so the next-step size check and request() always have a list,
        // even when no incoming bean supplies one.
        farmImgList = new ArrayList<>();
        initData();
        setListener();
    }

    /**
     * Starts from a default bean, or uses the serializable "bean" extra instead, and copies its
     * values into fields and views. Most blocks run only when their key value is non-empty, so a
     * fresh bean leaves those parts blank. The cost and period inputs are always written.
     */
    private void initData() {
        timeDatas = new ArrayList<>();
        products = new ArrayList<>();
        createDemoTextBean = new CreateDemoTextBean();
        // The source comes from the stored "name" preference only for the default bean; an
        // incoming bean replaces the whole object, its source included.
        createDemoTextBean.setSource((String) SharedPreferencesUtil.getValue("name",""));
        if (getIntent().getSerializableExtra("bean")!=null){
            createDemoTextBean = (CreateDemoTextBean) getIntent().getSerializableExtra("bean");
        }
        tvMu.setText(createDemoTextBean.getAmuCost());
        tvPeriod.setText(createDemoTextBean.getAmuCropPeriod());
        // The growth-period row and its marker show only for type "DEFIC"; result 37 repeats the
        // same toggle for a newly chosen symptom.
        if (createDemoTextBean.getSymptomType().equals("DEFIC")){
            linearPeriod.setVisibility(View.VISIBLE);
            tvXing.setVisibility(View.VISIBLE);
        }else {
            linearPeriod.setVisibility(View.GONE);
            tvXing.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(createDemoTextBean.getAreas())){
            provinceNames = createDemoTextBean.getAreas();
            tvProvince.setText(provinceNames);
        }
        if (!TextUtils.isEmpty(createDemoTextBean.getCropId())){
            etZuowu.setText(createDemoTextBean.getCropName());
            cropId = createDemoTextBean.getCropId();
        }
        if (!TextUtils.isEmpty(createDemoTextBean.getSpecName())){
            tvSpecName.setText(createDemoTextBean.getSpecName());
        }
        // A non-empty symptom id restores the whole symptom selection and its image grid. Without
        // it those fields stay null, and actions that need a symptom are blocked.
        if (!TextUtils.isEmpty(createDemoTextBean.getSymptomId())){
            cropSymtomId = createDemoTextBean.getSymptomId();
            fangzhiName = createDemoTextBean.getFangZhiName();
            type = createDemoTextBean.getSymptomType();
            defIconUrl = createDemoTextBean.getDefIconUrl();
            rate = createDemoTextBean.getRate();
            severity = createDemoTextBean.getSeverity();
            dietScore = createDemoTextBean.getDietScore();
            nutrientId = createDemoTextBean.getNutrientId();
            YphUtil.GlideImage(context,defIconUrl,imgFangZhi);
            tvFangZhiName.setText(fangzhiName);
            tvFangName.setText(fangzhiName);
            // "DEFIC" shows the dietScore rating with its label. Any other type hides ratingXufei
            // and makes ratingFznd and the label INVISIBLE, so they still take up space.
            if (type.equals("DEFIC")) {
                ratingXufei.setRating(dietScore);
                ratingXufei.setVisibility(View.VISIBLE);
                ratingFznd.setVisibility(View.GONE);
                tvTypeName.setVisibility(View.VISIBLE);
                tvTypeName.setText("需肥程度");
            } else {
                ratingXufei.setVisibility(View.GONE);
                ratingFznd.setVisibility(View.INVISIBLE);
                tvTypeName.setVisibility(View.INVISIBLE);
            }
            linearImg.setVisibility(View.VISIBLE);
            linearFangPromit.setVisibility(View.VISIBLE);
            linearSelectCrop.setVisibility(View.VISIBLE);

            // The grid is bound to the list from the bean's getter, in 3 columns. Its height is
            // recomputed through YphUtil.setGridViewHeight after binding and again after each
            // delete in the adapter.
            farmImgList.clear();
            farmImgList = createDemoTextBean.getSystemIconList();
            gridviewSystem.setNumColumns(3);
            final FarmImgGridViewAdapter adapter = new FarmImgGridViewAdapter(CreateDemoTextActivity.this,farmImgList,3);
            gridviewSystem.setAdapter(adapter);
            gridviewSystem.setVisibility(View.VISIBLE);
            YphUtil.setGridViewHeight(gridviewSystem);
            adapter.setDeteleteListener(new FarmImgGridViewAdapter.deteleteImgListener() {
                @Override
                public void deteleAction() {
                    YphUtil.setGridViewHeight(gridviewSystem);
                }
            });
        }
        if (!TextUtils.isEmpty(createDemoTextBean.getCropPeriod())){
            etShengZhang.setText(createDemoTextBean.getCropPeriod());
        }
        // The bean's product list becomes products. A TEST entry sets gongshiId, the test row and
        // the source label from getBuyable; a COMMON entry fills the conventional row. When
        // several entries share a tag, the last one processed is what the views show.
        if (createDemoTextBean.getProducts()!=null&&createDemoTextBean.getProducts().size()>0){
            products = createDemoTextBean.getProducts();
            for (int i = 0; i < products.size(); i++) {
                TextProductBean bean = products.get(i);
                if (bean.getTestType().equals("TEST")){
                    gongshiId = bean.getShopBrandId();
                    YphUtil.GlideImage(context,bean.getDefIconIdUrl(),imgGongShi);
                    gongShiNameStr = bean.getShopProductName();
                    tvGongShiName.setText(gongShiNameStr);
                    linearGongShi.setVisibility(View.VISIBLE);
                    // tvNextStep later compares this label text. The system-library wording blocks
                    // continuing until a shop product is chosen through result 12, which always
                    // sets the shop wording.
                    if (bean.getBuyable()){
                        tvTestSource.setText("产品来源: 本店");
                    }else {
                        tvTestSource.setText("产品来源: 系统库");
                    }
                }
                if (bean.getTestType().equals("COMMON")){
                    YphUtil.GlideImage(context,bean.getDefIconIdUrl(),imgConventional);
                    tvConventionalName.setText(bean.getShopProductName());
                    linearConventional.setVisibility(View.VISIBLE);
                }
            }
        }
        if (!TextUtils.isEmpty(createDemoTextBean.getName())){
            etTitle.setText(createDemoTextBean.getName());
        }
    }

    /**
     * 选择省份弹出框
     */
    private void showPopUp() {
        // Inflates a ListView over provinceDatas in a popup 100 dp wide, anchored under
        // linearProvince. Tapping row n writes provinceDatas.get(n) to the label, provinceNames
        // and the bean's areas, then dismisses. Focusable, outside-touchable and a transparent
        // background together let a tap outside close the popup without a choice.
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.province_pop_list, null);
        ListView listview = (ListView) contentView.findViewById(R.id.popSort_listView);
        listview.setAdapter(new ProvinceAdapter(this, provinceDatas));

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view,
                                    int position, long arg3) {
                tvProvince.setText(provinceDatas.get(position));
                provinceNames = provinceDatas.get(position);
                createDemoTextBean.setAreas(provinceNames);
                btnClickPop.dismiss();
            }
        });

        btnClickPop = new PopupWindow(contentView,
                YphUtil.dpToPx(this,100), ViewGroup.LayoutParams.WRAP_CONTENT);
        btnClickPop.setFocusable(true);
        btnClickPop.setOutsideTouchable(true);
        btnClickPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        btnClickPop.showAsDropDown(linearProvince, 0, 0);

        btnClickPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Wires every click handler once, from onCreate. Most handlers check prerequisites in a fixed
     * order (crop, then symptom, then product) and toast the first missing one instead of opening
     * the next screen.
     */
    private void setListener() {
        // The symptom chooser needs a province first. With a province but no cropId the click does
        // nothing at all. The chooser's answer returns as request 37.
        tvFangzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(provinceNames)){
                    Toast.makeText(context, "请选择省份", Toast.LENGTH_SHORT).show();
                }else {
                    if (!TextUtils.isEmpty(cropId)) {
                        Intent intent = new Intent(context, ChooiseSingleFarmFangzhi_New_Demo_Activity.class);
                        intent.putExtra("cropId", cropId);
                        intent.putExtra("cropName", etZuowu.getText().toString().trim());
                        intent.putExtra("provinceNames", provinceNames);
                        startActivityForResult(intent, 37);
                        setAnim();
                    }
                }
            }
        });
        linearProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUp();
            }
        });

        // Choosing a spec needs a test product; the chooser gets the product and symptom ids and
        // answers as request 33.
        linearSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(gongshiId)){
                    Intent intent = new Intent(context, SelectSpeciActivity.class);
                    intent.putExtra("shopBrandId",gongshiId);
                    intent.putExtra("cropSymptomId",cropSymtomId);
                    startActivityForResult(intent, 33);
                    setAnim();
                }else {
                    Toast.makeText(context, "请选择供试产品", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Growth phases are fetched per crop, so requestTime only runs once cropId is set.
        tvCreateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(cropId)){
                    Toast.makeText(CreateDemoTextActivity.this, "请先填选作物", Toast.LENGTH_SHORT).show();
                }else {
                    requestTime();
                }
            }
        });
        // Clears the symptom fields and hides its rows but leaves createDemoTextBean untouched
        // until setDatas overwrites it. tvNextStep then stops at the missing symptom until one is
        // picked again.
        tvDeleteFangZhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearFangZhi.setVisibility(View.GONE);
                linearFangPromit.setVisibility(View.GONE);
                cropSymtomId = "";
                fangzhiName ="";
                type ="";
                defIconUrl = "";
                nutrientId = "";
                rate = 0;
                severity = 0;
                dietScore = 0;
            }
        });
        // Drops the test product: clears the spec id in the bean and on screen, clears gongshiId
        // and removes TEST entries from products. The next step then stops at the missing product.
        tvDeleteGongshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createDemoTextBean.setShopBrandSpecId("");
                tvSpecName.setText("");
                gongshiId = "";
                linearGongShi.setVisibility(View.GONE);
                if (products!=null&&products.size()>0){
                    for (int i = 0; i < products.size(); i++) {
                        if (products.get(i).getTestType().equals("TEST")){
                            products.remove(i);
                        }
                    }
                }
            }
        });
        // Hides the conventional row and removes COMMON entries; setDatas reads that row's
        // visibility to set hasChanggui to false.
        tvDeleteConventional.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearConventional.setVisibility(View.GONE);
                if (products!=null&&products.size()>0){
                    for (int i = 0; i < products.size(); i++) {
                        if (products.get(i).getTestType().equals("COMMON")){
                            products.remove(i);
                        }
                    }
                }
            }
        });
        // Builds a default title from the test product name, crop, symptom name, growth period and
        // a fixed suffix. Null name parts are replaced by "" first so they add nothing. Example:
        // product "P", crop "C", no symptom and period "S" give "PCS" followed by the suffix.
        tvSheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(gongShiNameStr)){
                    gongShiNameStr = "";
                }
                if (TextUtils.isEmpty(fangzhiName)){
                    fangzhiName ="";
                }
                String s = gongShiNameStr + etZuowu.getText().toString().trim() + fangzhiName + etShengZhang.getText().toString().trim() + "示范试验-第1次记录";
                etTitle.setText(s);
            }
        });
        // The conventional product picker needs a crop and a symptom. It receives the symptom type
        // and answers as request 13.
        tvSelectChangGui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(cropId)){
                    Toast.makeText(CreateDemoTextActivity.this, "请先选择适用作物", Toast.LENGTH_SHORT).show();
                }else {
                    if (TextUtils.isEmpty(cropSymtomId)){
                        Toast.makeText(CreateDemoTextActivity.this, "请先选择防治对象", Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent = new Intent(context,AddConventionalProductActivity.class);
                        intent.putExtra("symptomType",type);
                        startActivityForResult(intent,13);
                        setAnim();
                    }
                }
            }
        });
        // The test product picker has the same prerequisites, also receives the current bean, and
        // answers as request 12.
        tvSelectGongShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(cropId)){
                    Toast.makeText(CreateDemoTextActivity.this, "请先选择适用作物", Toast.LENGTH_SHORT).show();
                }else {
                    if (TextUtils.isEmpty(cropSymtomId)){
                        Toast.makeText(CreateDemoTextActivity.this, "请先选择防治对象", Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent = new Intent(context,AddGongShiProductActivity.class);
                        intent.putExtra("symptomType",type);
                        intent.putExtra("bean",createDemoTextBean);
                        startActivityForResult(intent,12);
                        setAnim();
                    }
                }
            }
        });

        // Opens the crop picker with no prerequisite; request 27 brings back cropId and the crop
        // name.
        etZuowu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CreateDemoTextActivity.this,ChooisePlantActivity.class);
                startActivityForResult(intent, 27);
                setAnim();
            }
        });

        // Checks in order: crop, symptom, growth period (only for "DEFIC"), test product, spec,
        // title, at most 6 images, and a shop-sourced test product. Only when every check passes
        // does setDatas copy the form into the bean. The bean goes to CreateDemoText2Activity with
        // the title, and the updated bean returns as request 30.
        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(cropId)){
                    Toast.makeText(CreateDemoTextActivity.this, "请先选择适用作物", Toast.LENGTH_SHORT).show();
                }else {
                    if (TextUtils.isEmpty(cropSymtomId)){
                        Toast.makeText(CreateDemoTextActivity.this, "请先选择防治对象", Toast.LENGTH_SHORT).show();
                    }else {
                        // The emptiness test comes first in the &&, so type is only compared when
                        // the period is empty.
                        if (TextUtils.isEmpty(etShengZhang.getText().toString().trim())&&type.equals("DEFIC")){
                            Toast.makeText(CreateDemoTextActivity.this, "请填选年生长周期", Toast.LENGTH_SHORT).show();
                        }else {
                            if (TextUtils.isEmpty(gongshiId)){
                                Toast.makeText(CreateDemoTextActivity.this, "请先选择供试产品", Toast.LENGTH_SHORT).show();
                            }else {
                                if (TextUtils.isEmpty(tvSpecName.getText().toString().trim())){
                                    Toast.makeText(CreateDemoTextActivity.this, "请先选择规格", Toast.LENGTH_SHORT).show();
                                }else {
                                    if (TextUtils.isEmpty(etTitle.getText().toString().trim())){
                                        Toast.makeText(CreateDemoTextActivity.this, "请先填写标题", Toast.LENGTH_SHORT).show();
                                    }else {
                                        // Example: 7 images in the grid stop here with a toast; 6
                                        // pass on.
                                        if (farmImgList.size()>6){
                                            Toast.makeText(CreateDemoTextActivity.this, "最多上传6张图片", Toast.LENGTH_SHORT).show();
                                        }else {
                                            if (tvTestSource.getText().toString().trim().equals("产品来源: 系统库")){
                                                Toast.makeText(CreateDemoTextActivity.this, "请选择本店供试产品", Toast.LENGTH_SHORT).show();
                                            }else {
                                                setDatas();
                                                Intent intent = new Intent(context, CreateDemoText2Activity.class);
                                                intent.putExtra("titleName",etTitle.getText().toString().trim());
                                                intent.putExtra("bean",createDemoTextBean);
                                                startActivityForResult(intent,30);
                                                setAnim();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // finish is called first, then finishAnim.
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });
    }

    /**
     * 请求作物生长期
     */
    private void requestTime() {
        // Posts {"cropId": cropId} to cropGrowthPhase and expects "message" to be a JSON array of
        // strings. Each string becomes an unselected DateBean in timeDatas, replacing the earlier
        // list, and the dialog opens. An empty array shows a toast instead. A parse error is
        // caught and printed before timeDatas is cleared, so the list is unchanged and no dialog
        // appears.
        JSONObject object = new JSONObject();
        try {
            object.put("cropId",cropId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.cropGrowthPhase, true).execute(new ResultCallback() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    List<String> childList = JSON.parseArray(json.optJSONArray("message").toString(), String.class);
                    if (childList!=null&&childList.size()>0){
                        timeDatas.clear();
                        for (int i = 0; i < childList.size(); i++) {
                            DateBean bean = new DateBean(childList.get(i),false);
                            timeDatas.add(bean);
                        }
                        showDateDialog();
                    }else {
                        Toast.makeText(CreateDemoTextActivity.this, "未获取到数据", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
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
        }, "POST", object.toString());
    }

    /**
     * Rebuilds one chip per timeDatas entry inside flowLayout, styled by its selected flag. Each
     * chip's tag is its list index. A tap flips that entry's flag and calls this method again, so
     * the layout is always redrawn from the list rather than patching one chip.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setLayoutDatas(final FlowLayout flowLayout, final LayoutInflater inflater) {
        // Clearing first stops each redraw from appending a second set of chips.
        flowLayout.removeAllViews();
        for (int i = 0; i < timeDatas.size(); i++) {
            final DateBean bean = timeDatas.get(i);
            // Inflated against flowLayout with attachToRoot false, so the chip gets that parent's
            // layout params and is added explicitly by the addView call below.
            FrameLayout ll =  (FrameLayout) inflater.inflate(R.layout.time_layout, flowLayout, false);
            TextView tvDate = (TextView) ll.findViewById(R.id.tvDate);
            tvDate.setText(bean.getName());
            if (bean.isSelected()){
                tvDate.setBackground(context.getResources().getDrawable(R.drawable.msg_blue_frame));
            }else {
                tvDate.setBackground(context.getResources().getDrawable(R.drawable.bg_round_gray));
            }
            tvDate.setTag(i);
            tvDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();
                    if (timeDatas.get(index).isSelected()){
                        timeDatas.get(index).setSelected(false);
                    }else {
                        timeDatas.get(index).setSelected(true);
                    }
                    setLayoutDatas(flowLayout,inflater);
                }
            });
            flowLayout.addView(ll);
        }
    }

    /**
     * Shows timeDatas as chips in a cancelable dialog. Confirm joins the selected names in list
     * order with "、": selecting A and C out of A, B, C gives "A、C". That text goes to
     * etShengZhang; with nothing selected the field keeps its old text. Closing without confirming
     * leaves the flags in timeDatas set until requestTime rebuilds the list.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void showDateDialog() {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View dia_view;
        dia_view = LayoutInflater.from(context).inflate(
                R.layout.dialog_show_date_time, null);
        mAlertDialog.setView(dia_view);

        TextView tvConfirm = (TextView) dia_view.findViewById(R.id.tvConfirm);
        final FlowLayout flowLayout = (FlowLayout) dia_view.findViewById(R.id.flowLayout);
        setLayoutDatas(flowLayout, inflater);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = "";
                for (int i = 0; i < timeDatas.size(); i++) {
                    if (timeDatas.get(i).isSelected()){
                        if (TextUtils.isEmpty(s)){
                            s = s + timeDatas.get(i).getName();
                        }else {
                            s =s + "、" + timeDatas.get(i).getName();
                        }
                    }
                }
                if (!TextUtils.isEmpty(s)){
                    etShengZhang.setText(s);
                }
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    /**
     * Copies the current fields and view text into createDemoTextBean right before it is sent on,
     * so values cleared on screen, such as a deleted symptom, overwrite the bean here. hasChanggui
     * follows whether the conventional row is visible.
     */
    private void setDatas() {
        createDemoTextBean.setAmuCost(tvMu.getText().toString().trim());
        createDemoTextBean.setAmuCropPeriod(tvPeriod.getText().toString().trim());
        createDemoTextBean.setCropId(cropId);
        createDemoTextBean.setSymptomId(cropSymtomId);
        createDemoTextBean.setCropPeriod(etShengZhang.getText().toString().trim());
        createDemoTextBean.setProducts(products);
        createDemoTextBean.setSymptomType(type);
        createDemoTextBean.setName(etTitle.getText().toString().trim());
        createDemoTextBean.setNutrientId(nutrientId);
        createDemoTextBean.setCropName(etZuowu.getText().toString().trim());
        createDemoTextBean.setFangZhiName(fangzhiName);
        createDemoTextBean.setAreas(provinceNames);
        createDemoTextBean.setPortfolio(portfolio);
        createDemoTextBean.setSystemIconList(farmImgList);
        if (linearConventional.getVisibility()!=View.VISIBLE){
            createDemoTextBean.setHasChanggui(false);
        }else {
            createDemoTextBean.setHasChanggui(true);
        }

    }

    /**
     * Acts only on RESULT_OK and dispatches on the request code: 27 crop, 37 symptom, 12 test
     * product, 13 conventional product, 30 bean back from the next page, 33 spec. Any other result
     * changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 27 && resultCode == RESULT_OK) {
            etZuowu.setText(data.getStringExtra("cropName"));
            createDemoTextBean.setCropName(etZuowu.getText().toString().trim());
            cropId = data.getStringExtra("cropId");
            linearSelectCrop.setVisibility(View.VISIBLE);
        }else if (requestCode == 37 && resultCode == RESULT_OK) {
            cropSymtomId = data.getStringExtra("cropSymtomId");
            fangzhiName = data.getStringExtra("cropName");
            type = data.getStringExtra("cropType");
            defIconUrl = data.getStringExtra("defIconUrl");
            nutrientId = data.getStringExtra("nutrientId");
            rate = data.getFloatExtra("rate",0);
            severity = data.getFloatExtra("severity",0);
            dietScore = data.getFloatExtra("dietScore",0);
            portfolio = data.getStringExtra("portfolio");
            createDemoTextBean.setPortfolio(portfolio);
            createDemoTextBean.setSymptomName(data.getStringExtra("cropName"));
            createDemoTextBean.setFangZhiName(fangzhiName);
            createDemoTextBean.setSymptomType(type);
            tvFangZhiName.setText(fangzhiName);
            tvFangName.setText(fangzhiName);
            if (type.equals("DEFIC")) {
                ratingXufei.setRating(dietScore);
                ratingXufei.setVisibility(View.VISIBLE);
                ratingFznd.setVisibility(View.GONE);
                tvTypeName.setVisibility(View.VISIBLE);
                tvTypeName.setText("需肥程度");
                linearPeriod.setVisibility(View.VISIBLE);
                tvXing.setVisibility(View.VISIBLE);
            } else {
                ratingXufei.setVisibility(View.GONE);
                ratingFznd.setVisibility(View.INVISIBLE);
                tvTypeName.setVisibility(View.INVISIBLE);
                linearPeriod.setVisibility(View.GONE);
                tvXing.setVisibility(View.GONE);
            }

            //图片
            linearImg.setVisibility(View.VISIBLE);
            linearFangPromit.setVisibility(View.VISIBLE);
            // Reloading replaces farmImgList's contents, so images listed for the earlier symptom
            // are dropped.
            request();

        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            //供试产品
            GongShiProductBean productBean = (GongShiProductBean) data.getSerializableExtra("productBean");
            // A chosen test product is always labelled as a shop product. It also clears the spec
            // in the bean and on screen, so a spec must be picked again before the next step
            // passes.
            YphUtil.GlideImage(context,productBean.getDefaultUrl(),imgGongShi);
            gongShiNameStr = productBean.getShopBrandName();
            tvGongShiName.setText(productBean.getShopBrandName());
            linearGongShi.setVisibility(View.VISIBLE);
            // TEST entries are removed before the new one is added, so products carries the latest
            // test product choice.
            if (products.size()>0) {
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i).getTestType().equals("TEST")){
                        products.remove(i);
                    }
                }
            }
            TextProductBean bean = new TextProductBean();
            bean.setTestType("TEST");
            bean.setDefIconIdUrl(productBean.getDefaultUrl());
            bean.setShopBrandId(productBean.getShopBrandId());
            bean.setShopProductName(productBean.getShopBrandName());
            products.add(bean);
            gongshiId = productBean.getShopBrandId();
            createDemoTextBean.setBrandId(productBean.getBrandId());
            createDemoTextBean.setShopBrandSpecId("");
            tvSpecName.setText("");
            tvTestSource.setText("产品来源: 本店");
        } else if (requestCode == 13 && resultCode == RESULT_OK) {
            //常规产品
            ConventionalBean productBean = (ConventionalBean) data.getSerializableExtra("productBean");
            // Same remove-then-add pattern as the test product, tagged COMMON; the conventional
            // product's id is stored in shopBrandId.
            YphUtil.GlideImage(context,productBean.getDefIconId(),imgConventional);
            tvConventionalName.setText(productBean.getName());
            linearConventional.setVisibility(View.VISIBLE);
            if (products.size()>0) {
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i).getTestType().equals("COMMON")){
                        products.remove(i);
                    }
                }
            }
            TextProductBean bean = new TextProductBean();
            bean.setTestType("COMMON");
            bean.setShopBrandId(productBean.getId());
            bean.setShopProductName(productBean.getName());
            products.add(bean);

        }else if (requestCode == 30 && resultCode == RESULT_OK) {
            //接受试验填写信息
            createDemoTextBean = (CreateDemoTextBean) data.getSerializableExtra("fBean");
        }else if (requestCode == 33 && resultCode == RESULT_OK) {
            //接受规格
            if (data.getSerializableExtra("myBean")!=null){
                // A spec fills the spec name, image, usage and the tvMu and tvPeriod inputs. Video
                // fields are copied only while the bean has no video URL, so a video already on
                // the bean is kept.
                SelectSpecBean bean = (SelectSpecBean) data.getSerializableExtra("myBean");
                tvSpecName.setText(bean.getSpecName());
                YphUtil.GlideImage(this,bean.getDefIconUrl(),imgGongShi);
                createDemoTextBean.setShopBrandSpecId(bean.getShopBrandSpecId());
                createDemoTextBean.setUsage(bean.getUsage());
                tvMu.setText(bean.getAmuCost());
                tvPeriod.setText(bean.getAmuCropPeriod());
                if (TextUtils.isEmpty(createDemoTextBean.getVideoUrl())){
                    createDemoTextBean.setVideoUrl(bean.getVideoUrl());
                    createDemoTextBean.setVideoKeyId(bean.getVideoId());
                    createDemoTextBean.setVideoImageUrl(bean.getVideoImageUrl());
                }
            }
        }
    }

    /**
     * Posts cropSymtomId and type to findCropSymtom and parses "message" into a FarmImgBean. With
     * icons, farmImgList is refilled and rebound to a fresh 3-column adapter whose delete callback
     * re-measures the grid. With no icons, the list is emptied and the grid hidden. Exceptions are
     * printed, and the grid keeps its previous state.
     */
    private void request() {
        JSONObject object = new JSONObject();
        try {
            object.put("cropSymtomId",cropSymtomId);
            object.put("type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.findCropSymtom, true).execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONObject json = object.optJSONObject("message");
                    myBean = JSON.parseObject(json.toString(),FarmImgBean.class);
                    if (myBean!=null&&myBean.getSymptomIcons().size()>0){
                        // clear plus addAll keeps the list object that tvNextStep counts and
                        // setDatas stores in the bean.
                        farmImgList.clear();
                        farmImgList.addAll(myBean.getSymptomIcons());
                        gridviewSystem.setNumColumns(3);
                        final FarmImgGridViewAdapter adapter = new FarmImgGridViewAdapter(CreateDemoTextActivity.this,farmImgList,3);
                        gridviewSystem.setAdapter(adapter);
                        gridviewSystem.setVisibility(View.VISIBLE);
                        YphUtil.setGridViewHeight(gridviewSystem);
                        adapter.setDeteleteListener(new FarmImgGridViewAdapter.deteleteImgListener() {
                            @Override
                            public void deteleAction() {
                                YphUtil.setGridViewHeight(gridviewSystem);
                            }
                        });
                    }else {
                        farmImgList.clear();
                        gridviewSystem.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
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
        }, "POST", object.toString());
    }
}
