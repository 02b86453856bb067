/*
 * Lets the user fill in a supplier form and posts it to the save-or-update supplier endpoint.
 * onCreate binds the views, fills the two type lists, reads the launch flag, starts the geo
 * download and wires the listeners. The province, city and county rows open a wheel picker over
 * that geo data, while the street row first fetches the streets of the chosen county. The checkbox
 * switches between typed name and mobile fields and a supplier picked in SelectGongYingActivity,
 * whose result fills read-only fields and parentId. The address strings, type codes, showTv and
 * ifCommitAddress are shared state that commit validates and turns into the request body.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import o2o.lhh.cn.sellers.management.bean.WareHourseBean;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateWareHourseActivity extends BaseActivity{
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_commit)
    TextView tvCommit;
    @InjectView(R.id.name)
    EditText name;
    @InjectView(R.id.mobile)
    EditText mobile;
    @InjectView(R.id.etXuke)
    EditText etXuke;//许可证号
    @InjectView(R.id.etQiYe)
    EditText etQiYe;//企业编号
    @InjectView(R.id.street)
    TextView street;
    @InjectView(R.id.linearStreet)
    LinearLayout linearStreet;

    @InjectView(R.id.radio_yes)
    RadioButton radioYes;
    @InjectView(R.id.radio_no)
    RadioButton radioNo;
    @InjectView(R.id.radio_group)
    RadioGroup radioGroup;
    @InjectView(R.id.checkbox)
    CheckBox checkbox;
    @InjectView(R.id.tvXuanze)
    TextView tvXuanze;
    @InjectView(R.id.linearCheck)
    LinearLayout linearCheck;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.tvMobile)
    TextView tvMobile;
    @InjectView(R.id.tvAddress)
    TextView tvAddress;
    @InjectView(R.id.etDetailAddress)
    EditText etDetailAddress;//详细地址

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
    @InjectView(R.id.checkLinear)
    LinearLayout checkLinear;
    @InjectView(R.id.tvType)
    TextView tvType;//供应商类型
    @InjectView(R.id.tvSubType)
    TextView tvSubType;//供应商子类型
    @InjectView(R.id.etLianxi)
    EditText etLianxi;//联系人

    /**
     * Flipped by each tap on checkLinear, starting false. commit sends the picked address only
     * while this is true.
     */
    private boolean ifCommitAddress;
    /**
     * Type code from the list picker opened by tvSubType, sent as "type". It stays null until a
     * pick is made.
     */
    private String typeStr;
    /**
     * Code from the subList picker opened by tvType, sent as "suClass". It stays null until a pick
     * is made.
     */
    private String typeSubStr;
    /**
     * Stays empty until a supplier comes back from SelectGongYingActivity, and is sent only in the
     * showTv branch of commit.
     */
    private String parentId="";
    /**
     * Each entry pairs a display label with a type code, added in onCreate. The pickers return an
     * index into this list.
     */
    private ArrayList<MainbBusinessBean> list=new ArrayList<>();
    private ArrayList<MainbBusinessBean> subList=new ArrayList<>();
    /**
     * The four address levels chain downward. Picking a level clears every level below it, so the
     * fields stay consistent, and the sentinel 请选择 is stored as "".
     */
    private String proviceStr="";
    private String cityStr="";
    private String areaStr="";
    private String streetStr="";
    /**
     * Raw province, city and county JSON array. It stays null until the findAllGeo response
     * arrives, and wheel with type "1" reads it.
     */
    private String jsonData;
    /**
     * Street JSON array for the current areaStr. It is replaced on every street fetch.
     */
    private String jsonData2;
    /**
     * Only the exact value "yes" changes behaviour: initData then locks both radio buttons.
     */
    private String flag;//标记是否已经创建了公司
    /**
     * Mirrors the checkbox state. It decides which name and mobile widgets commit validates and
     * sends, and whether parentId is included.
     */
    private boolean showTv;//是否显示textview

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_gongying);
        // Binding must come before initData and setListener, which both touch injected views.
        ButterKnife.inject(this);
        context = this;
        list.add(new MainbBusinessBean("企业","COMPANY"));
        list.add(new MainbBusinessBean("渠道供应商","CHANNEL"));
        list.add(new MainbBusinessBean("一般供应商","COMMON"));
        subList.add(new MainbBusinessBean("生产企业", "COMPANY"));
        subList.add(new MainbBusinessBean("经营企业", "SALES"));
        initData();
        // The geo request is asynchronous. A province, city or county picker opened before it
        // answers is built with a null jsonData.
        requestAddressDatas();
        setListener();
    }

    /**
     * Posts an empty body to findAllGeo and keeps the response's "message" array as a string. A
     * parse error, or a failure callback, leaves jsonData unchanged.
     */
    private void requestAddressDatas() {
        KHttpRequest httpRequest = new KHttpRequest(this, LhhURLConstant.post_findAllGeo, true);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonData = jsonObject.getJSONArray("message").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String error) {
            }

        }, "POST", "");
    }

    /**
     * Posts {"name": areaStr} to findListByGeoName. On success it stores the array and opens the
     * picker over it, so each tap on the street row fetches again.
     */
    private void requestStreetDatas() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If areaStr were empty the lookup name would be "", but the street row's listener
            // only calls this once a county is set.
            jsonObject.put("name", areaStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest httpRequest = new KHttpRequest(this, LhhURLConstant.post_findListByGeoName, true);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonData2 = jsonObject.getJSONArray("message").toString();
                    // Type "2" makes wheel read jsonData2, and the show type passed matches none
                    // of 省, 市 or 县. Street picks therefore arrive through the one-argument
                    // onSelected.
                    wheel(CityConfig.WheelType.PRO,"2","lkjkl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String error) {
            }

        }, "POST", jsonObject.toString());
    }


    /**
     * Builds a picker whose wheels start at the current province, city and district. type chooses
     * the data set: "1" for geo, anything else for streets. showType, one of 省, 市 or 县, decides
     * which field the three-argument callback updates.
     */
    private void wheel(CityConfig.WheelType wheelType, String type,String showType) {
        final CityConfig cityConfig = new CityConfig.Builder(CreateWareHourseActivity.this)
                .title("")
                .textSize(18)
                .titleBackgroundColor("#E9E9E9")
                .titleTextColor("#696969")
                .confirTextColor("#1b82d2")
                .cancelTextColor("#1b82d2")
                .province(proviceStr)//默认省份
                .city(cityStr)
                .district(areaStr)
                .textColor("#000000")
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(3)
                .itemPadding(35)
                .setCityWheelType(wheelType)
                .build();

        cityConfig.setShowType(showType);
        CityPickerView pickerView ;
        // "1" 使用省市区数据，其他使用街道数据
        if(type.equals("1")){
            pickerView = new CityPickerView(cityConfig, jsonData);
        }else{
            pickerView = new CityPickerView(cityConfig, jsonData2);
        }
        pickerView.show();

        // The listener is attached after show(). It still receives selections, because the user
        // can only select once the picker is on screen.
        pickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Example: picking a new province P sets proviceStr to P and clears cityStr and
                // areaStr plus their labels, so a stale city or county from another province
                // cannot be submitted.
                if(showType.equals("省")){//省
                    proviceStr=province.getGeoName();
                    if(proviceStr.equals("请选择")){
                        proviceStr = "";
                    }
                    tvProvice.setText(proviceStr);
                    cityStr = "";
                    tvCity.setText(cityStr);
                    areaStr = "";
                    tvXian.setText(areaStr);
                }else if(showType.equals("市")){//市
                    cityStr=city.getGeoName();
                    if(cityStr.equals("请选择")){
                        cityStr = "";
                    }
                    tvCity.setText(cityStr);
                    areaStr = "";
                    tvXian.setText(areaStr);
                }else if(showType.equals("县")){//县
                    // district can be null here, and that yields an empty county rather than a
                    // NullPointerException.
                    areaStr=(district==null?"":district.getGeoName());
                    if(areaStr.equals("请选择")){
                        areaStr = "";
                    }
                    tvXian.setText(areaStr);
                }
                // Any selection through this callback also clears the street, since a street
                // belongs to one county, even when showType matched no branch.
                street.setText("");
                streetStr="";
            }

            @Override
            public void onSelected(ProvinceBean item) {//街道
                streetStr=item.getGeoName();
                if(streetStr.equals("请选择")){
                    streetStr = "";
                }
                street.setText(streetStr);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void setListener() {
        tvSubType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvSubType opens the list of three type entries and stores the chosen code in
                // typeStr. tvType below uses subList instead.
                ShowAffirmDiolag.showGongYingTypeDialog(context,"供应商子类型选择", list, new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object num) {
                        // num is the selected index and is cast to Integer. An entry with an empty
                        // code leaves both the label and the code unchanged.
                        if(!TextUtils.isEmpty(list.get((Integer)num).getType())){
                            tvSubType.setText(list.get((Integer)num).getContent());
                            typeStr = list.get((Integer)num).getType();
                        }
                    }
                });
            }
        });

        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks from subList; the chosen code goes to typeSubStr and its label to tvType.
                ShowAffirmDiolag.showGongYingTypeDialog(context,"供应商类型选择", subList, new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object num) {
                        if(!TextUtils.isEmpty(subList.get((Integer)num).getType())){
                            tvType.setText(subList.get((Integer)num).getContent());
                            typeSubStr = subList.get((Integer)num).getType();
                        }
                    }
                });
            }
        });

        checkLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the address section. Hiding it keeps the picked values, but commit
                // ignores them while ifCommitAddress is false.
                if(ifCommitAddress){
                    ifCommitAddress = false;
                    imgCheck.setImageDrawable(getResources().getDrawable(R.mipmap.checkbox_normal));
                    linearShowAddress.setVisibility(View.GONE);
                }else{
                    ifCommitAddress = true;
                    imgCheck.setImageDrawable(getResources().getDrawable(R.mipmap.checkbox_pressed));
                    linearShowAddress.setVisibility(View.VISIBLE);
                }
            }
        });

        linearProvice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so it does not cover the wheel picker.
                YphUtil.hideSoftJanPan(context,v);
                wheel(CityConfig.WheelType.PRO_CITY_DIS,"1","省");

            }
        });

        linearCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YphUtil.hideSoftJanPan(context,v);
                // City and county each require the level above. For example, with no province
                // chosen, the city row shows a toast and opens nothing.
                if(TextUtils.isEmpty(proviceStr)){
                    Toast.makeText(CreateWareHourseActivity.this,"请先获取省",Toast.LENGTH_SHORT).show();
                }else{
                    wheel(CityConfig.WheelType.PRO_CITY_DIS,"1","市");
                }
            }
        });

        linearXian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YphUtil.hideSoftJanPan(context, v);
                if (TextUtils.isEmpty(cityStr)) {
                    Toast.makeText(CreateWareHourseActivity.this, "请先获取市", Toast.LENGTH_SHORT).show();
                } else {
                    wheel(CityConfig.WheelType.PRO_CITY_DIS, "1", "县");
                }
            }
        });

        linearStreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The street row checks areaStr, not the county label, and fetches fresh street
                // data on each tap.
                if (TextUtils.isEmpty(areaStr)) {
                    Toast.makeText(CreateWareHourseActivity.this, "请先获取县", Toast.LENGTH_SHORT).show();
                } else {
                    requestStreetDatas();
                }
            }
        });

        tvXuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(CreateWareHourseActivity.this, SelectGongYingActivity.class);
                // Request code 30 is the one onActivityResult checks for before reading the chosen
                // supplier.
                startActivityForResult(intent,30);
                setAnim();
            }
        });

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the picker link and the read-only name, mobile and address labels
                // and hides the editable name and mobile; unchecked does the reverse.
                showTv = isChecked;
                if(isChecked){
                    tvXuanze.setVisibility(View.VISIBLE);
                    name.setVisibility(View.GONE);
                    mobile.setVisibility(View.GONE);

                    tvAddress.setVisibility(View.VISIBLE);
                    tvMobile.setVisibility(View.VISIBLE);
                    tvName.setVisibility(View.VISIBLE);
                }else{
                    tvXuanze.setVisibility(View.GONE);
                    name.setVisibility(View.VISIBLE);
                    mobile.setVisibility(View.VISIBLE);

                    tvAddress.setVisibility(View.GONE);
                    tvMobile.setVisibility(View.GONE);
                    tvName.setVisibility(View.GONE);
                }
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void initData() {
        // An absent extra gives null, which TextUtils.isEmpty treats as empty, so the radios stay
        // enabled.
        flag = getIntent().getStringExtra("flag");
        // Yes is checked by default, and with flag "yes" it cannot be changed.
        radioYes.setChecked(true);
        if(!TextUtils.isEmpty(flag) && flag.equals("yes")){
            radioNo.setEnabled(false);
            radioYes.setEnabled(false);
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast, then builds the JSON
     * body and posts it. On status "OK" it returns RESULT_OK and closes; any other status leaves
     * the screen open.
     */
    private void commit() {
        if(showTv){
            // Picked-supplier branch: it checks the name label, the contact, the mobile label, the
            // type label and then the mobile format, in that order.
            if(TextUtils.isEmpty(tvName.getText().toString().trim())){
                Toast.makeText(this,"名称不能为空",Toast.LENGTH_SHORT).show();
                return;
            }else{//联系人非空判断
                if(TextUtils.isEmpty(etLianxi.getText().toString().trim())){
                    Toast.makeText(this,"联系人不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if(TextUtils.isEmpty(tvMobile.getText().toString().trim())){
                Toast.makeText(this,"手机号不能为空",Toast.LENGTH_SHORT).show();
                return;
            }if(TextUtils.isEmpty(tvType.getText().toString().trim())){
                Toast.makeText(this,"请选择供应商类型",Toast.LENGTH_SHORT).show();
                return;
            }else{
                if(!YphUtil.isMobileNO(tvMobile.getText().toString().trim())){
                    Toast.makeText(this,"手机号格式不正确",Toast.LENGTH_SHORT).show();
                    return;
                }
            }

        }else{
            // Typed-entry branch: the same checks run on the editable fields, but with a
            // detailed-address length rule in place of the mobile format check.
            if(TextUtils.isEmpty(name.getText().toString().trim())){
                Toast.makeText(this,"名称不能为空",Toast.LENGTH_SHORT).show();
                return;
            }else{//联系人非空判断
                if(TextUtils.isEmpty(etLianxi.getText().toString().trim())){
                    Toast.makeText(this,"联系人不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if(TextUtils.isEmpty(mobile.getText().toString().trim())){
                Toast.makeText(this,"手机号不能为空",Toast.LENGTH_SHORT).show();
                return;
            }if(TextUtils.isEmpty(tvType.getText().toString().trim())){
                Toast.makeText(this,"请选择供应商类型",Toast.LENGTH_SHORT).show();
                return;
            }else if(!TextUtils.isEmpty(etDetailAddress.getText().toString().trim()) && etDetailAddress.getText().toString().trim().length()<5) {
                Toast.makeText(this, "详细地址不能少于5个字", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        JSONObject geoJson = new JSONObject();
        try {
            // Shop and shopkeeper ids come from the shared appKey map and are cast to String, so a
            // value of any other type throws here.
            geoJson.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));
            geoJson.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            // supplierId is always sent empty.
            geoJson.put("supplierId", "");
            geoJson.put("businessLicense", etXuke.getText().toString().trim());
            geoJson.put("storeCode", etQiYe.getText().toString().trim());

            geoJson.put("contacts", etLianxi.getText().toString().trim());
            // A null typeSubStr or typeStr makes org.json drop that key rather than send null.
            geoJson.put("suClass", typeSubStr);
            geoJson.put("type", typeStr);// 供应商的 大类型 COMPANY("企业"),CHANNEL("渠道供应商"),COMMON("一般供应商");

            if(showTv){
                geoJson.put("mobile", tvMobile.getText().toString().trim());
                geoJson.put("name", tvName.getText().toString().trim());
                // parentId is sent only for a picked supplier, and is "" if nothing came back from
                // the picker.
                geoJson.put("parentId", parentId);
            }else{
                geoJson.put("mobile", mobile.getText().toString().trim());
                geoJson.put("name", name.getText().toString().trim());
            }
            String detail = "";
            if(!TextUtils.isEmpty(etDetailAddress.getText().toString().trim())){
                detail = etDetailAddress.getText().toString().trim();
            }
            // The address joins five parts with commas, so missing levels leave empty slots. For
            // example, province P and city C with no county, street or detail give "P,C,,,".
            if(ifCommitAddress){//选中时添加地址
                if(TextUtils.isEmpty(proviceStr)){
                    Toast.makeText(this,"请先获取省",Toast.LENGTH_SHORT).show();
                    // This return inside the try aborts the whole submit, so no request is sent.
                    return;
                }
                geoJson.put("addressName", proviceStr + "," + cityStr + "," + areaStr + "," + streetStr + ","+detail);
            }else{
                // Without an address the body still carries the five empty comma-separated parts.
                geoJson.put("addressName", ",,,,");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest httpRequest = new KHttpRequest(this, LhhURLConstant.post_saveOrUpdateSupplier, true);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString returns "" when status is missing, so only an explicit "OK"
                    // finishes the screen.
                    if (jsonObject.optString("status").equals("OK")) {
                        setResult(RESULT_OK);
                        finish();
                        finishAnim();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String error) {
            }

        }, "POST", geoJson.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only for request code 30 with RESULT_OK. The bean under "bean" fills the
        // read-only labels and supplies the headStoreId used as parentId.
        if(requestCode==30&&resultCode==RESULT_OK){
            WareHourseBean bean = (WareHourseBean) data.getExtras().getSerializable("bean");//名称  手机号 地址  群主的headStoreId
            tvName.setText(bean.getName());
            tvMobile.setText(bean.getMobile());
            tvAddress.setText(bean.getAddress());
            parentId = bean.getHeadStoreId();
        }
    }
}
