/*
 * 会员信息编辑: shows one member's details for editing and posts the edited record back to the server.
 * onCreate reads the member bean from the intent, initView fills every field from it, and the
 * region data for the province, city and district pickers starts loading. Pickers and popups write
 * their choices into the shared strings proviceStr, cityStr, areaStr and streetStr and into the
 * bean, and keep myAddress as a five-part comma string. The save button asks for confirmation and
 * validates the detail address and ID number. request then builds the JSON body and, on any
 * response, closes the page with RESULT_OK.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityPickerView;

import java.util.ArrayList;

import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.framework.appUtil.bean.MainbBusinessBean;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.InitParamsConstance;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.product.SalerListActivity;
import o2o.lhh.cn.sellers.management.bean.HuiYuanInfoBean;
import o2o.lhh.cn.sellers.management.bean.SalerListBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员信息编辑修改
 */
public class HuiYuanEditInfoActivity extends BaseActivity {

    @InjectView(R.id.tv_vipName)
    EditText tvVipName;
    @InjectView(R.id.tv_vipPhone)
    TextView tvVipPhone;
    @InjectView(R.id.tv_vipType)
    TextView tvVipType;
    @InjectView(R.id.tv_vipAddress)
    TextView tvVipAddress;
    @InjectView(R.id.tvStreet)
    TextView tvStreet;
    @InjectView(R.id.etDetailAddress)
    EditText etDetailAddress;
    @InjectView(R.id.linearStreet)
    LinearLayout linearStreet;
    @InjectView(R.id.linearAddress)
    LinearLayout linearAddress;
    @InjectView(R.id.etMemberCode)
    EditText etMemberCode;
    @InjectView(R.id.etMemo)
    EditText etMemo;
    @InjectView(R.id.imgCheck)
    ImageView imgCheck;
    @InjectView(R.id.lienarShowAddress)
    LinearLayout linearShowAddress;
    @InjectView(R.id.etShenfen)
    EditText etShenfen;
    @InjectView(R.id.etQiankuan)
    EditText etQiankuan;
    @InjectView(R.id.tvTurnOn)
    TextView tvTurnOn;
    @InjectView(R.id.tvTurnOff)
    TextView tvTurnOff;
    @InjectView(R.id.tvProvince)
    TextView tvProvince;
    @InjectView(R.id.linearProvince)
    LinearLayout linearProvince;
    @InjectView(R.id.tvCity)
    TextView tvCity;
    @InjectView(R.id.linearCity)
    LinearLayout linearCity;
    @InjectView(R.id.tvXian)
    TextView tvXian;
    @InjectView(R.id.linearXian)
    LinearLayout linearXian;
    @InjectView(R.id.linearCheck)
    LinearLayout linearCheck;
    @InjectView(R.id.tvPromit)
    TextView tvPromit;
    @InjectView(R.id.etShehui)
    EditText etShehui;
    @InjectView(R.id.etFanli)
    EditText etFanli;
    @InjectView(R.id.tvSubType)
    TextView tvSubType;
    @InjectView(R.id.etUnitName)
    EditText etUnitName;
    @InjectView(R.id.tvBiaoji)
    TextView tvBiaoji;
    @InjectView(R.id.tvXiaoshou)
    TextView tvXiaoshou;
    /**
     * Member being edited, passed in under the "bean" extra. Popup choices (member class, type,
     * level, sales person, enabled flag) are written straight into it, and request reads them
     * back, so it is the single carrier of those edits.
     */
    private HuiYuanInfoBean bean;
    /**
     * Member class choices; the second value of each entry is the code stored in memberClass.
     */
    private ArrayList<MainbBusinessBean> list = new ArrayList<MainbBusinessBean>();
    /**
     * Starts with all five sub-types, but the sub-type click handler replaces it with the two or
     * three that belong to the current member class.
     */
    private ArrayList<MainbBusinessBean> subList = new ArrayList<MainbBusinessBean>();
    private ArrayList<MainbBusinessBean> biaojiList = new ArrayList<MainbBusinessBean>();

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.inject, which fails on any missing id. The
        // bean must be read before initView, which dereferences it immediately.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huiyuan_edit_info);
        ButterKnife.inject(this);
        context = this;
        bean = (HuiYuanInfoBean) getIntent().getSerializableExtra("bean");

        // Fixed disclaimer about full-credit payment and the arrears limit, shown above the form.
        tvPromit.setText("注:1. 全部赊账支付采取卖家先发货后收款方式，所有支付都属于卖家和买家线下赊账行为。青禾卖家版全部赊账只做记账功能。如发生纠纷，则由需卖家承担全部责任，与青禾平台无关。点击\"保存\"后，表示卖家确认该青禾免责条款。\n2.店家后台开单时不填或者选0，表示开单时不提醒欠款；前台APP下单时，无\"欠款额度\"不能使用'全部赊账'的支付模式，另外也不能超过剩余赊账额度（欠款额度 - 已欠款未还）");

        initView();
        // Loaded once per page. The province, city and district pickers read jsonData, which stays
        // null until this response arrives.
        requestAddressDatas();
    }

    /**
     * Highlights whichever of the two toggle labels matches bean.getAvailable(): on gets the blue
     * fill and white text, off gets the empty outline and black text, and the reverse when
     * unavailable. setBackground(Drawable) exists only from API 16, hence the JELLY_BEAN
     * requirement here and on its callers.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setMyTextDrawable() {
        if (bean.getAvailable()) {
            tvTurnOn.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tvTurnOn.setBackground(getResources().getDrawable(R.drawable.state_blue));
            tvTurnOff.setTextColor(getResources().getColor(R.color.text_black));
            tvTurnOff.setBackground(getResources().getDrawable(R.drawable.state_empty_right));
        } else {
            tvTurnOn.setTextColor(getResources().getColor(R.color.text_black));
            tvTurnOn.setBackground(getResources().getDrawable(R.drawable.state_empty_left));
            tvTurnOff.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tvTurnOff.setBackground(getResources().getDrawable(R.drawable.state_blue_right));
        }
    }

    /**
     * Region tree as JSON array text for the three-level picker; set by requestAddressDatas.
     */
    private String jsonData;
    /**
     * Township list for the currently chosen district; refetched on every street tap by
     * requestStreetDatas.
     */
    private String jsonData2;

    private void requestAddressDatas() {
        new KHttpRequest(this,
                LhhURLConstant.post_findAllGeo, true).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Keeps only the "message" array as a string, since CityPickerView takes the
                    // JSON text directly.
                    jsonData = object.optJSONArray("message").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, "POST", "");
    }

    /**
     * Asks the server for the townships under the chosen district, sending {"name": areaStr}. The
     * click handler only calls this when areaStr is non-empty. The picker opens from inside the
     * response callback, so nothing appears until the list has loaded.
     */
    private void requestStreetDatas() {
        JSONObject object = new JSONObject();
        try {
            // The district is sent by name, not by code, so the lookup depends on the exact text
            // the district picker produced.
            object.put("name", areaStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new KHttpRequest(this,
                LhhURLConstant.post_findListByGeoName, true).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    jsonData2 = object.optJSONArray("message").toString();

                    // Opens a single-level wheel over jsonData2 (showAddressType "2"). showType
                    // "8989" matches none of 省, 市 or 县, so a pick on this wheel never runs the
                    // province, city or district branches below.
                    wheel(CityConfig.WheelType.PRO, "2", "8989");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, "POST", object.toString());
    }

    /**
     * Builds and shows a region picker preselected on the current province, city and district.
     * showAddressType "1" uses the region tree in jsonData; any other value uses the township list
     * in jsonData2. showType selects which level a selection updates, and the listener also
     * rebuilds myAddress.
     */
    private void wheel(CityConfig.WheelType wheelType, String showAddressType, final String showType) {
        // 在显示picker之前，调用下面方法，设置数据源
        CityConfig cityConfig = new CityConfig.Builder(this).title("").textSize(18).titleBackgroundColor("#E9E9E9")
                .titleTextColor("#696969").confirTextColor("#1b82d2").cancelTextColor("#1b82d2")
                .province(proviceStr).city(cityStr).district(areaStr).textColor("#000000")
                .provinceCyclic(false).cityCyclic(false).districtCyclic(false).visibleItemsCount(3)
                .itemPadding(35).setCityWheelType(wheelType).build();
        cityConfig.setShowType(showType);

        CityPickerView mPicker;
        if (showAddressType.equals("1")) {
            mPicker = new CityPickerView(cityConfig, jsonData);
        } else {
            mPicker = new CityPickerView(cityConfig, jsonData2);
        }
        mPicker.show();
        // 监听选择点击事件及返回结果
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Choosing a province clears city and district, and choosing a city clears
                // district, so a lower level never survives a change above it. The placeholder
                // entry 请选择 is turned into an empty string so it never reaches myAddress.
                if (showType.equals("省")) {
                    proviceStr = province.getGeoName();
                    if (proviceStr.equals("请选择")) {
                        proviceStr = "";
                    }
                    tvProvince.setText(proviceStr);
                    cityStr = "";
                    tvCity.setText(cityStr);
                    areaStr = "";
                    tvXian.setText(areaStr);
                } else if (showType.equals("市")) {
                    cityStr = city.getGeoName();
                    if (cityStr.equals("请选择")) {
                        cityStr = "";
                    }
                    tvCity.setText(cityStr);
                    areaStr = "";
                    tvXian.setText(areaStr);
                } else if (showType.equals("县")) {
                    // district can be null here, so it falls back to an empty string before the
                    // placeholder check.
                    areaStr = district == null ? "" : district.getGeoName();
                    if (areaStr.equals("请选择")) {
                        areaStr = "";
                    }
                    tvXian.setText(areaStr);
                }

                // Any province, city or district change invalidates the township, so street is
                // cleared on every three-level pick.
                tvStreet.setText("");
                streetStr = "";

                if (TextUtils.isEmpty(etDetailAddress.getText().toString().trim())) {
                    // Street slot is left empty. Example: province A, city B, district C, detail
                    // text "xyz" gives "A,B,C,,xyz"; with no detail it gives "A,B,C,,".
                    myAddress = proviceStr + "," + cityStr + "," + areaStr + "," + "," + "";
                } else {
                    myAddress = proviceStr + "," + cityStr + "," + areaStr + "," + "," + etDetailAddress.getText().toString().trim();
                }
            }

            @Override
            public void onSelected(ProvinceBean town) {
                streetStr = town.getGeoName();
                if (streetStr.equals("请选择")) {
                    streetStr = "";
                }
                tvStreet.setText(streetStr);

                if (TextUtils.isEmpty(etDetailAddress.getText().toString().trim())) {
                    myAddress = proviceStr + "," + cityStr + "," + areaStr + "," + streetStr + "," + "";
                } else {
                    myAddress = proviceStr + "," + cityStr + "," + areaStr + "," + streetStr + "," + etDetailAddress.getText().toString().trim();
                }
            }


            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * True when the address section is shown and should be sent. It starts true only if the member
     * already has a province, and the check row toggles it.
     */
    private boolean ifCommitAddress;
    private String proviceStr = "";
    private String cityStr = "";
    private String areaStr = "";
    private String streetStr = "";
    /**
     * Comma-joined province, city, district, township and detail text, always five slots even when
     * empty. It is rebuilt by the pickers, by the detail-address watcher and at load, and sent as
     * addressName when ifCommitAddress is true.
     */
    private String myAddress = "";

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void initView() {

        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                // 点击以后关闭当前页面
                finish();
                finishAnim();

            }
        }, "会员信息", "保存", -1, new OnActionListener() {
            @Override
            public void onClickListener(View view) {

                // Save runs only after confirmation. A non-empty detail address shorter than 5
                // characters is rejected, but an empty one passes. A non-empty ID number must be
                // exactly 15 or 18 characters (17 is refused), and an empty one is allowed.
                ShowAffirmDiolag.showComfirm(context, "确定修改会员信息", new
                        ShowAffirmDiolag.OnAffirmSureListener() {
                            @Override
                            public void AffirmSure(View v, Object o) {
                                if (!TextUtils.isEmpty(etDetailAddress.getText().toString().trim())
                                        && etDetailAddress.getText().toString().trim().length() < 5) {
                                    Toast.makeText(HuiYuanEditInfoActivity.this, "详细地址最少输入5位", Toast.LENGTH_SHORT).show();
                                } else {

                                    if (TextUtils.isEmpty(etShenfen.getText().toString().trim())) {
                                        request();
                                    } else {
                                        if (etShenfen.getText().toString().trim().length() != 15
                                                && etShenfen.getText().toString().trim().length() != 18) {
                                            Toast.makeText(HuiYuanEditInfoActivity.this, "身份证号格式不正确", Toast.LENGTH_SHORT).show();
                                        } else {
                                            request();
                                        }
                                    }

                                }
                            }
                        });
            }
        });

        setMyTextDrawable();

        // Arrears amount is formatted through YphUtil.convertTo2String before display.
        etShenfen.setText(bean.getIdNo());
        etQiankuan.setText(YphUtil.convertTo2String(bean.getArrearsAmount()));

        tvVipName.setText(bean.getName());
        tvProvince.setText(bean.getProvince());
        tvCity.setText(bean.getCity());
        tvXian.setText(bean.getDistrict());

        tvBiaoji.setText(bean.getMemberLevelLabel());
        tvXiaoshou.setText(bean.getSalesName());

        // The address checkbox starts ticked and the section visible only when the stored member
        // has a province.
        if (TextUtils.isEmpty(bean.getProvince())) {
            imgCheck.setImageDrawable(getResources().getDrawable(R.mipmap.checkbox_normal));
            ifCommitAddress = false;
            linearShowAddress.setVisibility(View.GONE);
        } else {
            imgCheck.setImageDrawable(getResources().getDrawable(R.mipmap.checkbox_pressed));
            ifCommitAddress = true;
            linearShowAddress.setVisibility(View.VISIBLE);
        }

        // Seeds the shared picker state from the bean, so the pickers preselect the stored region
        // and an unchanged save resends it.
        areaStr = bean.getDistrict();
        proviceStr = bean.getProvince();
        cityStr = bean.getCity();
        tvStreet.setText(bean.getTownship());
        streetStr = bean.getTownship();

        // Prefills the detail text before the watcher is attached below, so this setText does not
        // rebuild myAddress; it is built explicitly on the next lines instead.
        etDetailAddress.setText(bean.getStreet());
        if (TextUtils.isEmpty(bean.getStreet())) {
            myAddress = proviceStr + "," + cityStr + "," + areaStr + "," + streetStr + "," + "";
        } else {
            myAddress = proviceStr + "," + cityStr + "," + areaStr + "," + streetStr + "," + bean.getStreet();
        }

        // Phone is shown through YphUtil.setXing and is not editable. request sends
        // bean.getMobile(), not this text.
        tvVipPhone.setText(YphUtil.setXing(bean.getMobile()));
        etMemberCode.setText(bean.getMemberCode());
        etMemo.setText(bean.getMemo());

        tvVipType.setText(bean.getMemberClassLabel());
        tvSubType.setText(bean.getMemberTypeLabel());
        etUnitName.setText(bean.getNaturalName());
        etShehui.setText(bean.getNaturalBusinessLicense());
        etFanli.setText(bean.getReferralPercent() + "");

        subList.add(new MainbBusinessBean("普通农户", "FARM"));
        subList.add(new MainbBusinessBean("大农户", "BIGFARM"));
        subList.add(new MainbBusinessBean("合作社", "ARTEL"));
        subList.add(new MainbBusinessBean("农场", "HACIENDA"));
        subList.add(new MainbBusinessBean("种植公司", "GROW_COMPANY"));

        list.add(new MainbBusinessBean("自然人", "NATURAL_PERSON"));
        list.add(new MainbBusinessBean("法人", "LEGAL_PERSON"));

        biaojiList.add(new MainbBusinessBean("购买农药", "LEVEL0"));
        biaojiList.add(new MainbBusinessBean("购买农药+认证服务", "LEVEL1"));
        biaojiList.add(new MainbBusinessBean("购买农药+认证服务+农产品回购", "LEVEL2"));

        tvVipType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAffirmDiolag.showLinerPoupMember("", context, "会员类型选择", list, new
                        ShowAffirmDiolag.OnAffirmSureListener() {
                            @Override
                            public void AffirmSure(View v, Object o) {
                                // o is the chosen row index into list; the code goes into the
                                // bean, and the label shown comes from InitParamsConstance by that
                                // code.
                                bean.setMemberClass(list.get((Integer) o).getType());
                                tvVipType.setText((String) InitParamsConstance.getInstance().getCodeLabel(bean.getMemberClass()));
                            }
                        });
            }
        });

        tvSubType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Narrows the sub-types to those of the current class: NATURAL_PERSON gets FARM
                // and BIGFARM, LEGAL_PERSON gets ARTEL, HACIENDA and GROW_COMPANY. Any other class
                // keeps whatever subList last held.
                if (bean.getMemberClass().equals("NATURAL_PERSON")) {
                    subList.clear();
                    subList.add(new MainbBusinessBean("普通农户", "FARM"));
                    subList.add(new MainbBusinessBean("大农户", "BIGFARM"));
                } else if (bean.getMemberClass().equals("LEGAL_PERSON")) {
                    subList.clear();
                    subList.add(new MainbBusinessBean("合作社", "ARTEL"));
                    subList.add(new MainbBusinessBean("农场", "HACIENDA"));
                    subList.add(new MainbBusinessBean("种植公司", "GROW_COMPANY"));
                }

                ShowAffirmDiolag.showLinerPoupMember(bean.getMemberClass(), context, "会员子类型选择", subList, new
                        ShowAffirmDiolag.OnAffirmSureListener() {
                            @Override
                            public void AffirmSure(View v, Object o) {
                                // Index o refers to the narrowed subList just built, so it must be
                                // read from the same list that was shown.
                                bean.setMemberType(subList.get((Integer) o).getType());
                                tvSubType.setText((String) InitParamsConstance.getInstance().getCodeLabel(bean.getMemberType()));
                            }
                        });
            }
        });

        linearProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keyboard is hidden first so it does not cover the picker.
                YphUtil.hideSoftJanPan(context, v);
                wheel(CityConfig.WheelType.PRO_CITY_DIS, "1", "省");
            }
        });
        linearCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YphUtil.hideSoftJanPan(context, v);
                // Each level needs the one above it: city needs a province and district needs a
                // city, otherwise a toast is shown.
                if (TextUtils.isEmpty(proviceStr)) {
                    Toast.makeText(HuiYuanEditInfoActivity.this, "请先获取省", Toast.LENGTH_SHORT).show();
                } else {
                    wheel(CityConfig.WheelType.PRO_CITY_DIS, "1", "市");
                }
            }
        });
        linearXian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YphUtil.hideSoftJanPan(context, v);
                if (TextUtils.isEmpty(cityStr)) {
                    Toast.makeText(HuiYuanEditInfoActivity.this, "请先获取市", Toast.LENGTH_SHORT).show();
                } else {
                    wheel(CityConfig.WheelType.PRO_CITY_DIS, "1", "县");
                }
            }
        });
        // Street data is fetched per tap, and only after a district is set.
        linearStreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(areaStr)) {
                    Toast.makeText(HuiYuanEditInfoActivity.this, "请先获取县", Toast.LENGTH_SHORT).show();
                } else {
                    requestStreetDatas();
                }
            }
        });

        linearCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles whether the address is sent. Hiding the section keeps the chosen values
                // in the fields; request then sends ",,,," instead.
                if (ifCommitAddress) {
                    imgCheck.setImageDrawable(getResources().getDrawable(R.mipmap.checkbox_normal));
                    ifCommitAddress = false;
                    linearShowAddress.setVisibility(View.GONE);
                } else {
                    imgCheck.setImageDrawable(getResources().getDrawable(R.mipmap.checkbox_pressed));
                    ifCommitAddress = true;
                    linearShowAddress.setVisibility(View.VISIBLE);
                }
            }
        });

        etDetailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Rebuilds myAddress from the raw, untrimmed text with the current township.
                // Example: A, B, C, T and detail "xyz" gives "A,B,C,T,xyz".
                if (TextUtils.isEmpty(s.toString())) {
                    myAddress = proviceStr + "," + cityStr + "," + areaStr + "," + streetStr + "," + "";
                } else {
                    myAddress = proviceStr + "," + cityStr + "," + areaStr + "," + streetStr + "," + s.toString();
                }
            }
        });

        etQiankuan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty arrears text is passed to YphUtil.limitTwoDecmal after every edit.
                if (!TextUtils.isEmpty(s.toString())) {
                    YphUtil.limitTwoDecmal(s);
                }
            }
        });

        tvTurnOn.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // Acts only on a real change: flips bean.available and restyles both labels.
                // Tapping the already active side does nothing.
                if (!bean.getAvailable()) {
                    bean.setAvailable(true);
                    setMyTextDrawable();
                }
            }
        });

        tvTurnOff.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                if (bean.getAvailable()) {
                    bean.setAvailable(false);
                    setMyTextDrawable();
                }
            }
        });

        tvBiaoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAffirmDiolag.showLinerPoupMember("", context, "会员标记选择", biaojiList, new
                        ShowAffirmDiolag.OnAffirmSureListener() {
                            @Override
                            public void AffirmSure(View v, Object o) {
                                // Stores both the level code and its label in the bean; every
                                // entry in biaojiList has a non-empty type, so this check always
                                // passes for them.
                                if (!TextUtils.isEmpty(biaojiList.get((Integer) o).getType())) {
                                    bean.setMemberLevel(biaojiList.get((Integer) o).getType());
                                    bean.setMemberLevelLabel(biaojiList.get((Integer) o).getContent());
                                    tvBiaoji.setText(biaojiList.get((Integer) o).getContent());
                                }
                            }
                        });
            }
        });

        tvXiaoshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HuiYuanEditInfoActivity.this, SalerListActivity.class);
                // Request code 11; the picked sales person comes back through onActivityResult.
                startActivityForResult(intent, 11);
                setAnim();
            }
        });
    }

    /**
     * 编辑会员
     */
    protected void request() {
        // An empty name stops the save with an inline error on the field, before any request is
        // built.
        String name = tvVipName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            tvVipName.setError("请输入会员姓名");
            return;
        } else {
            bean.setName(name);
        }

        JSONObject object = new JSONObject();
        try {
            // With the address section on, a province is required, and the toast returns without
            // sending. bean.setName has already run by then.
            if (ifCommitAddress) {
                if (TextUtils.isEmpty(proviceStr)) {
                    Toast.makeText(HuiYuanEditInfoActivity.this, "请先获取省", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // addressName: 省,市,县,乡镇,详细地址
                    object.put("address", "");
                    // address and townshipCode are always sent empty; only addressName carries the
                    // location.
                    object.put("townshipCode", "");
                    object.put("addressName", myAddress);
                }
            } else {
                object.put("address", "");
                object.put("townshipCode", "");
                // Five empty comma slots, matching the shape of myAddress, when no address is
                // sent.
                object.put("addressName", ",,,,");
            }

            object.put("mobile", bean.getMobile());

            object.put("memberClass", bean.getMemberClass());
            object.put("memberType", bean.getMemberType());

            object.put("naturalName", etUnitName.getText().toString().trim());
            object.put("naturalBusinessLicense", etShehui.getText().toString().trim());
            // referralPercent and arrearsAmount are sent as the trimmed field text, not as
            // numbers.
            object.put("referralPercent", etFanli.getText().toString().trim());

            object.put("salesId", bean.getSalesId());
            object.put("memberLevel", bean.getMemberLevel());

            object.put("name", bean.getName());
            object.put("shopkeeperMemberId", bean.getShopMemberId());


            object.put("memberCode", etMemberCode.getText().toString().trim());
            object.put("idNo", etShenfen.getText().toString().trim());
            object.put("arrearsAmount", etQiankuan.getText().toString().trim());
            object.put("memo", etMemo.getText().toString().trim());
            object.put("available", bean.getAvailable());

            // Shop and shopkeeper ids come from SellerApplication.appKey, not from the bean.
            object.put("relateId", SellerApplication.appKey.get("SHOPID"));
            object.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));

        } catch (JSONException e) {
            // A JSONException only prints, and the request below is still sent with whatever
            // fields were put before it.
            e.printStackTrace();
        }

        new KHttpRequest(this,
                LhhURLConstant.post_updateMember, true).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            // The body of result is not inspected; any response counts as success. The list page
            // is refreshed if it exists, RESULT_OK is returned and the page closes. On failure
            // nothing happens and the page stays open.
            @Override
            public void onResponse(String result) {
                if (HuiYuanManagerActivity.instance != null) {
                    HuiYuanManagerActivity.instance.refreshHuiYuanInfo();
                }

                setResult(RESULT_OK);
                finish();
                finishAnim();
            }

            @Override
            public void onFailure(String error) {

            }
        }, "POST", object.toString());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        SalerListBean salerListBean = (SalerListBean) data.getSerializableExtra("saleBean");
        if (salerListBean == null) {
            return;
        }

        tvXiaoshou.setText(salerListBean.getName());
        bean.setSalesId(salerListBean.getId());
        bean.setSalesName(salerListBean.getName());
    }

}
