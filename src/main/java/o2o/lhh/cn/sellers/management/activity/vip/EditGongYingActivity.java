/*
 * Lets the user edit an existing supplier record passed in through the intent and post the changes
 * to the server. onCreate fills the two type lists, copies the record into the form and the
 * address fields, starts loading province/city/district data, then wires the listeners. Address
 * choices go through wheel(), which reads and overwrites the shared proviceStr, cityStr, areaStr
 * and streetStr, with each higher level clearing the ones below. save() checks the form, builds
 * one JSON body from the views, these fields and bean, and closes the screen only when the server
 * answers with status OK.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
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
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.GongYingDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

public class EditGongYingActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_quickly_create)
    TextView tvQuicklyCreate;
    @InjectView(R.id.tvName)
    EditText tvName;
    @InjectView(R.id.etDetailAddress)
    EditText etDetailAddress;
    @InjectView(R.id.tvMobile)
    EditText tvMobile;
    @InjectView(R.id.etXuKe)
    EditText etXuKe;
    @InjectView(R.id.etQiYe)
    EditText etQiYe;
    @InjectView(R.id.tvStreet)
    TextView tvStreet;
    @InjectView(R.id.tvTurnOn)
    TextView tvTurnOn;
    @InjectView(R.id.tvTurnOff)
    TextView tvTurnOff;
    @InjectView(R.id.linearAddress)
    LinearLayout linearAddress;
    @InjectView(R.id.linearStreet)
    LinearLayout linearStreet;
    @InjectView(R.id.imgCheck)
    ImageView imgCheck;
    @InjectView(R.id.linearShowAddress)
    LinearLayout linearShowAddress;
    @InjectView(R.id.tvProvice)
    TextView tvProvice;
    @InjectView(R.id.linearProvice)
    LinearLayout linearProvice;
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
    @InjectView(R.id.tvType)
    TextView tvType;
    @InjectView(R.id.etLianxi)
    EditText etLianxi;
    @InjectView(R.id.tvSubType)
    TextView tvSubType;
    /**
     * Whether the address block is shown and sent. When true, save() requires a province and sends
     * the picked address; when false, it sends an address whose five parts are all empty.
     */
    private boolean ifCommitAddress;
    /**
     * Choices for the dialog opened from tvSubType; each entry pairs a display label with the code
     * sent to the server.
     */
    private ArrayList<MainbBusinessBean> list = new ArrayList<>();
    private ArrayList<MainbBusinessBean> subList = new ArrayList<>();
    /**
     * Starts as bean.getType(), is replaced by the code picked from list, and is sent as "type".
     */
    private String typeStr;//供应商子类型的type
    /**
     * Starts as bean.getSuClass(), is replaced by the code picked from subList, and is sent as
     * "suClass".
     */
    private String typeSubStr; //供应商类型的suClass
    /**
     * The record being edited. Its id names the supplier in save(), and its available flag is the
     * on/off state that the toggle edits.
     */
    private GongYingDetailBean bean;
    /**
     * Current address levels. initData loads them from bean, wheel() overwrites them, and save()
     * joins them into addressName. An empty value means not chosen, and the click handlers use
     * that to block picking a lower level.
     */
    private String proviceStr = "";
    private String cityStr = "";
    private String areaStr = "";
    private String streetStr = "";
    /**
     * Province/city/district data as a JSON array string. It is set only when requestAddressDatas
     * gets a response with a message array, and it stays null until then.
     */
    private String jsonData;
    /**
     * Street list for the current district, fetched again on every tap of linearStreet before the
     * street picker opens.
     */
    private String jsonData2;
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_gongyingl);
        // Must come right after setContentView so the fields are filled before initData and
        // setListener use them.
        ButterKnife.inject(this);
        context = this;
        // Label first, code second; the code is what the dialogs copy into typeStr or typeSubStr.
        // COMPANY is the code for different labels in the two lists.
        list.add(new MainbBusinessBean("企业", "COMPANY"));
        list.add(new MainbBusinessBean("渠道供应商", "CHANNEL"));
        list.add(new MainbBusinessBean("一般供应商", "COMMON"));
        subList.add(new MainbBusinessBean("生产企业", "COMPANY"));
        subList.add(new MainbBusinessBean("经营企业", "SALES"));
        // initData must run before any handler can fire, because the handlers read bean.
        // requestAddressDatas is asynchronous, so the province picker can be opened before
        // jsonData arrives.
        initData();
        requestAddressDatas();
        setListener();
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initData() {
        // Requires the launching intent to carry a GongYingDetailBean under the key "bean"; if the
        // intent has no extras, getExtras() returns null and this line throws.
        bean = (GongYingDetailBean) getIntent().getExtras().getSerializable("bean");
        typeStr = bean.getType();
        typeSubStr = bean.getSuClass();
        etLianxi.setText(bean.getContacts());
        tvType.setText(bean.getSuClassLabel());
        tvSubType.setText(bean.getTypeLabel());
        proviceStr = bean.getProvince();
        cityStr = bean.getCity();
        areaStr = bean.getDistrict();
        streetStr = bean.getTownship();
        etXuKe.setText(bean.getBusinessLicense());
        etQiYe.setText(bean.getStoreCode());
        tvName.setText(bean.getName());
        tvMobile.setText(bean.getMobile());
        tvProvice.setText(bean.getProvince());
        tvCity.setText(bean.getCity());
        tvXian.setText(bean.getDistrict());
        tvStreet.setText(bean.getTownship());
        etDetailAddress.setText(bean.getStreet());
        // Paints the on/off toggle from bean's available flag, so it has to come after bean is
        // assigned.
        setMyTextDrawable();
        // An empty stored province counts as no address, so the checkbox starts unchecked and the
        // address block hidden; otherwise both start on.
        if (TextUtils.isEmpty(proviceStr)) {//没有地址不显示  有 就显示
            ifCommitAddress = false;
            imgCheck.setImageDrawable(getResources().getDrawable(R.mipmap.checkbox_normal));
            linearShowAddress.setVisibility(View.GONE);
        } else {
            ifCommitAddress = true;
            imgCheck.setImageDrawable(getResources().getDrawable(R.mipmap.checkbox_pressed));
            linearShowAddress.setVisibility(View.VISIBLE);
        }
    }
    private void setListener() {
        //供应商子类型
        tvSubType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reports the chosen row as an Integer index into list, and the
                // callback casts it back to reach the entry.
                ShowAffirmDiolag.showGongYingTypeDialog(context, "供应商子类型选择", list
                        , new ShowAffirmDiolag.OnAffirmSureListener() {
                            @Override
                            public void AffirmSure(View view, Object object) {
                                // A choice replaces the label and typeStr only when its code is
                                // non-empty.
                                if (!TextUtils.isEmpty(list.get((int) object).getType())) {
                                    tvSubType.setText(list.get((int) object).getContent());
                                    typeStr = list.get((int) object).getType();
                                }
                            }
                        });
            }
        });
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAffirmDiolag.showGongYingTypeDialog(context, "供应商类型选择", subList
                        , new ShowAffirmDiolag.OnAffirmSureListener() {
                            @Override
                            public void AffirmSure(View view, Object object) {
                                if (!TextUtils.isEmpty(subList.get((int) object).getType())) {
                                    tvType.setText(subList.get((int) object).getContent());
                                    typeSubStr = subList.get((int) object).getType();
                                }
                            }
                        });
            }
        });
        // Flips ifCommitAddress and keeps the checkbox image and the address block in step with
        // it. Hiding the block does not clear the picked values, so they come back when it is
        // shown again.
        linearCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ifCommitAddress) {
                    ifCommitAddress = false;
                    imgCheck.setImageDrawable(getResources().getDrawable(R.mipmap.checkbox_normal));
                    linearShowAddress.setVisibility(View.GONE);
                } else {
                    ifCommitAddress = true;
                    imgCheck.setImageDrawable(getResources().getDrawable(R.mipmap.checkbox_pressed));
                    linearShowAddress.setVisibility(View.VISIBLE);
                }
            }
        });
        linearStreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Streets are fetched by district name, so nothing is requested until a district
                // is set.
                if (TextUtils.isEmpty(areaStr)) {
                    Toast.makeText(EditGongYingActivity.this, "请先获取县", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    requestStreetDatas();
                }
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without saving, so any edits made on this screen are dropped.
                finish();
                finishAnim();
            }
        });
        tvTurnOn.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                // Acts only on a real change. The flag lives on bean, so save() sends whatever
                // state the toggle shows.
                if (!bean.isAvailable()) {
                    bean.setAvailable(true);
                    setMyTextDrawable();
                }
            }
        });
        tvTurnOff.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                if (bean.isAvailable()) {
                    bean.setAvailable(false);
                    setMyTextDrawable();
                }
            }
        });
        tvQuicklyCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        linearProvice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before the picker opens. "1" makes wheel() use jsonData, and
                // "省" makes the listener treat the result as a province choice.
                YphUtil.hideSoftJanPan(context,v);
                wheel(CityConfig.WheelType.PRO_CITY_DIS, "1", "省");
            }
        });
        linearCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YphUtil.hideSoftJanPan(context,v);
                // A city can be picked only once a province is set, and a district only once a
                // city is set, which matches how wheel() clears the lower levels.
                if (TextUtils.isEmpty(proviceStr)) {
                    Toast.makeText(EditGongYingActivity.this, "请先获取省", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    wheel(CityConfig.WheelType.PRO_CITY_DIS, "1", "市");
                }
            }
        });
        linearXian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YphUtil.hideSoftJanPan(context,v);
                if (TextUtils.isEmpty(cityStr)) {
                    Toast.makeText(EditGongYingActivity.this, "请先获取市", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    wheel(CityConfig.WheelType.PRO_CITY_DIS, "1", "县");
                }
            }
        });
    }
    //获取省市县数据
    private void requestAddressDatas() {
        // Posts with an empty body. The response's message array is kept as a string for the
        // picker rather than parsed here.
        new KHttpRequest(this,
                LhhURLConstant.post_findAllGeo, true)
                .execute(new ResultCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // Leaves jsonData unchanged when message is missing or is not an
                            // array.
                            if (jsonObject.optJSONArray("message") != null) {
                                jsonData = jsonObject.optJSONArray("message").toString();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String error) {

                    }

                    @Override
                    public void onEnd() {

                    }
                }, "POST", "");
    }
    //获取街道数据
    private void requestStreetDatas() {
        // The body carries only the current district name, as {"name": areaStr}.
        JSONObject jsonObjectP = new JSONObject();
        try {
            jsonObjectP.put("name", areaStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this,
                LhhURLConstant.post_findListByGeoName, true)
                .execute(new ResultCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // getJSONArray throws when message is missing, so in that case the
                            // catch skips opening the picker.
                            jsonData2 = jsonObject.getJSONArray("message").toString();
                            // "2" makes wheel() build a single-level picker from jsonData2; the
                            // street choice comes back through the one-argument onSelected.
                            wheel(CityConfig.WheelType.PRO, "2", "县");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String error) {

                    }

                    @Override
                    public void onEnd() {

                    }
                }, "POST", jsonObjectP.toString());
    }

    /**
     * 选择省市区
     */
    private void wheel(CityConfig.WheelType cityType, String postion, final String showType) {
        // Preselects the current province, city and district so the picker opens on the saved
        // address.
        CityConfig cityConfig = new CityConfig.Builder(this)
                .title("")
                .textSize(18)
                .titleBackgroundColor("#E9E9E9")
                .titleTextColor("#696969")
                .confirTextColor("#1b82d2")
                .cancelTextColor("#1b82d2")
                .province(proviceStr)
                .city(cityStr)
                .district(areaStr)
                .textColor("#000000")
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(3)
                .itemPadding(35)
                .setCityWheelType(cityType)
                .build();
        // showType tells the listener which level the user meant to change, because the province,
        // city and district taps all open the same three-level wheel.
        cityConfig.setShowType(showType);
        CityPickerView mCityPickerView;
        // Any value other than "1" selects the street data.
        if (postion.equals("1")) {
            mCityPickerView = new CityPickerView(cityConfig, jsonData);
        } else {
            mCityPickerView = new CityPickerView(cityConfig, jsonData2);
        }
        mCityPickerView.show();
        //监听选择点击事件及返回结果
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Changing a level clears every level below it: a province choice empties city and
                // district, and a city choice empties district. The placeholder entry "请选择" counts
                // as no choice and is stored as an empty string.
                if (showType.equals("省")) {
                    proviceStr = province.getGeoName();
                    if (proviceStr.equals("请选择")) {
                        proviceStr = "";
                    }
                    tvProvice.setText(proviceStr);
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
                    // A null district is treated the same as no choice.
                    areaStr = district == null ? "" : district.getGeoName();
                    if (areaStr.equals("请选择")) {
                        areaStr = "";
                    }
                    tvXian.setText(areaStr);
                }
                // Runs after every three-level selection, so any change of province, city or
                // district also drops the street.
                tvStreet.setText("");//切换区  镇要清空
                streetStr = "";
            }
            @Override
            public void onSelected(ProvinceBean province) {
                // A street pick sets only the street; the higher levels stay as they were.
                streetStr = province.getGeoName();
                if (streetStr.equals("请选择")) {
                    streetStr = "";
                }
                tvStreet.setText(streetStr);
            }
            @Override
            public void onCancel() {
            }
        });
    }
    //保存供应商
    private void save() {
        // Checks run in this order and stop at the first failure with a toast. The type check
        // reads tvType's label, not typeSubStr.
        if (TextUtils.isEmpty(tvName.getText().toString().trim())) {
            Toast.makeText(this, "名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etLianxi.getText().toString().trim())) {
            Toast.makeText(this, "联系人不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvMobile.getText().toString().trim())) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvType.getText().toString().trim())) {
            Toast.makeText(this, "供应商类型不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The detail address is optional, but if given it needs at least five characters after
        // trimming. For example, " ab 12 " trims to "ab 12", length 5, and passes, while "abcd" is
        // rejected.
        if (!TextUtils.isEmpty(etDetailAddress.getText().toString().trim())) {
            if (etDetailAddress.getText().toString().trim().length() < 5) {
                Toast.makeText(this, "详细地址不能少于5个字", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Both ids come from the app-wide appKey map and are cast to String, so they must be
            // stored there as strings.
            jsonObject.put("shopkeeperId", (String)SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("relateId", (String)SellerApplication.appKey.get("SHOPID"));
            // Sends bean's id as supplierId, which ties the request to the record being edited.
            jsonObject.put("supplierId", bean.getId());
            jsonObject.put("mobile", tvMobile.getText().toString().trim());
            jsonObject.put("name", tvName.getText().toString().trim());
            jsonObject.put("state", bean.isAvailable());
            jsonObject.put("businessLicense", etXuKe.getText().toString().trim());
            jsonObject.put("storeCode", etQiYe.getText().toString().trim());
            jsonObject.put("contacts", etLianxi.getText().toString().trim());
            jsonObject.put("suClass", typeSubStr);

            jsonObject.put("type", typeStr);
            // Stays empty when no detail address was typed.
            String selfAddress = "";
            if (!TextUtils.isEmpty(etDetailAddress.getText().toString().trim())) {
                selfAddress = etDetailAddress.getText().toString().trim();
            }
            // With the block shown, the five parts are joined by commas in a fixed order. For
            // example, province P, city C, empty district and street, and detail "Road 12" give
            // "P,C,,,Road 12". A province is required; the lower levels may be empty.
            if (ifCommitAddress) {
                if (TextUtils.isEmpty(proviceStr)) {
                    Toast.makeText(this, "请先获取省", Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    jsonObject.put("addressName", proviceStr+","+cityStr+","+areaStr+","+streetStr+","+selfAddress);
                }
            } else {
                // With the block hidden, five empty parts separated by four commas are sent.
                jsonObject.put("addressName", ",,,,");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only when every check above has passed; posts the body built above.
        new KHttpRequest(EditGongYingActivity.this, LhhURLConstant.post_saveOrUpdateSupplier, true)
                .execute(new ResultCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // Only status OK closes the screen: it broadcasts the GOINGYING
                            // action, returns RESULT_OK to the caller and finishes. Any other
                            // status leaves the form open as it is.
                            if (json.optString("status").equals("OK")) {
                                sendBroadcast(new Intent("GOINGYING"));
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

                    @Override
                    public void onEnd() {

                    }
                }, "POST", jsonObject.toString());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setMyTextDrawable() {
        // Styles the two halves as a segmented switch. The half that matches bean's available flag
        // gets white text on blue, and the other half gets black text on an empty outline.
        if (bean.isAvailable()) {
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
}
