/*
 * Edits an existing shop member passed in through the intent and sends the changes to the server.
 * onCreate binds the views, fills them from the member bean in initView, and starts loading the
 * full region tree. Picking a region opens a province/city/district wheel built from that tree.
 * Picking a street first fetches the streets under the chosen district and then opens a one-level
 * wheel. The shared fields proviceStr, cityStr, areaStr and streetStr, plus the detail text, are
 * joined into myAddress whenever any of them changes. Saving asks for confirmation and checks the
 * detail address, then request validates the credit and name, posts the update and closes the
 * screen.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Bundle;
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

import o2o.lhh.cn.framework.appUtil.ControlUtil;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.framework.appUtil.bean.MainbBusinessBean;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.InitParamsConstance;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.VipBean;

import org.json.JSONException;
import org.json.JSONObject;

public class LhhVipInfoInputActivity extends BaseActivity {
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
    @InjectView(R.id.tv_vipCredit)
    EditText tvVipCredit;
    @InjectView(R.id.tv_vipUseMount)
    TextView tv_vipUseMount;
    @InjectView(R.id.tv_vipCreditMount)
    TextView tv_vipCreditMount;
    @InjectView(R.id.imgCheck)
    ImageView imgCheck;
    @InjectView(R.id.lienarShowAddress)
    LinearLayout linearShowAddress;

    /**
     * Member being edited, read from the "vip" intent extra in initView. Its address text, name,
     * credit line and member type are overwritten before the update is posted.
     */
    protected VipBean.MessageBean vip;
    /**
     * Member type options for the type picker, which returns an index into this list.
     */
    protected ArrayList<MainbBusinessBean> list = new ArrayList<MainbBusinessBean>();
    /**
     * Region tree text from the all-regions request, used by the province/city/district wheel. It
     * stays null until that response arrives.
     */
    private String jsonData;
    /**
     * Street list text for the current district, replaced on each street request and used by the
     * street wheel.
     */
    private String jsonData2;
    /**
     * Region parts chosen or loaded so far. areaStr also decides whether the street picker may
     * open and which defaults the wheel uses.
     */
    private String proviceStr="";//省
    private String cityStr="";//市
    private String areaStr="" ;//区
    private String streetStr="";
    /**
     * Code of the picked street, cleared whenever the region changes.
     */
    private String townshipCode="";
    /**
     * Whether the address is included on save. It is kept in step with the checkbox image and the
     * visibility of the address section.
     */
    private boolean ifCommitAddress;
    /**
     * Comma-joined address sent as addressName, in the order province,city,district,street,detail.
     * With an empty detail it ends in a comma, e.g. A,B,C,D, and a region pick leaves the street
     * slot blank, giving A,B,C,, before any street is chosen.
     */
    private String myAddress="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lhh_vip_info_input);
        // Views must be injected before initView reads them, and context must be set before the
        // dialogs opened from initView use it.
        ButterKnife.inject(this);
        this.context = this;
        initView();
        // Region data loads in the background, so the region wheel has data only after this
        // response arrives.
        requestAddressDatas();
    }

    /**
     * Posts an empty body to fetch all regions and keeps the response's message array as text in
     * jsonData. The start, end and failure callbacks do nothing, so a failed load leaves jsonData
     * unchanged.
     */
    private void requestAddressDatas() {
        KHttpRequest request = new KHttpRequest(this,LhhURLConstant.post_findAllGeo,true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String json) {
                try {
                    JSONObject jobj = new JSONObject(json);
                    jsonData = jobj.optJSONArray("message").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        },"POST","");
    }
    /**
     * Posts {"name": areaStr} to fetch the streets of the chosen district, stores the message
     * array in jsonData2, and only then opens the street wheel, so the wheel always shows the
     * latest list. The only caller checks that areaStr is not empty.
     */
    private void requestStreetDatas() {
        JSONObject ob = new JSONObject();
        try {
            ob.put("name",areaStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(LhhVipInfoInputActivity.this,LhhURLConstant.post_findListByGeoName,true);
        request.execute(new ResultCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String json) {
                try {
                    JSONObject jobj = new JSONObject(json);
                    jsonData2 = jobj.optJSONArray("message").toString();
                    // "2" selects jsonData2. PRO shows a single level, and the street pick is
                    // handled by the one-argument onSelected below.
                    wheel(CityConfig.WheelType.PRO,"2");//街道
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        },"POST",ob.toString());
    }
    /**
     * Builds and shows the picker. Without a chosen district it opens at a fixed default province,
     * city and district; otherwise it opens at the current proviceStr, cityStr and areaStr. A
     * which value of "1" feeds the full region tree, and any other value feeds the street list.
     */
    private void wheel(CityConfig.WheelType type,String which) {
        CityConfig cityConfig;
        if(TextUtils.isEmpty(areaStr)){
            cityConfig = new CityConfig.Builder(this)
                    .title("")//标题
                    .textSize(18)//字体大小
                    .titleBackgroundColor("#E9E9E9")//标题背景色
                    .titleTextColor("#696969")//标题颜色
                    .confirTextColor("#1b82d2")//确定按钮字体颜色
                    .cancelTextColor("#1b82d2")//取消按钮字体颜色
                    .province("河北省")//默认省份
                    .city("石家庄市")//默认城市
                    .district("长安区")//默认地区或区县
                    .textColor("#000000")  //文本颜色
                    .provinceCyclic(false)//省份滚轮是否循环滚动
                    .cityCyclic(false)//城市滚轮是否循环滚动
                   .districtCyclic(false)//区县（镇）滚轮是否循环滚动
                    .visibleItemsCount(3)//滚轮显示的item个数
                    .itemPadding(35)//每个选项显示的padding
                    .setCityWheelType(type)
                    .build();
        }else{
            //以当前已选的省市区为默认值
            cityConfig = new CityConfig.Builder(this)
                    .title("")//标题
                    .textSize(18)//字体大小
                    .titleBackgroundColor("#E9E9E9")//标题背景色
                    .titleTextColor("#696969")//标题颜色
                    .confirTextColor("#1b82d2")//确定按钮字体颜色
                    .cancelTextColor("#1b82d2")//取消按钮字体颜色
                    .province(proviceStr)//默认省份
                    .city(cityStr)//默认城市
                    .district(areaStr)//默认地区或区县
                    .textColor("#000000")  //文本颜色
                    .provinceCyclic(false)//省份滚轮是否循环滚动
                    .cityCyclic(false)//城市滚轮是否循环滚动
                    .districtCyclic(false)//区县（镇）滚轮是否循环滚动
                    .visibleItemsCount(3)//滚轮显示的item个数
                    .itemPadding(35)//每个选项显示的padding
                    .setCityWheelType(type)
                    .build();
        }

        //得到城市链接对象
        CityPickerView picker;
        if(which.equals("1")){
           picker = new CityPickerView(cityConfig,jsonData);
        }else{
           picker = new CityPickerView(cityConfig,jsonData2);
        }
        //显示城市选择器
        picker.show();
        //为城市选择器设置回调
        picker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district ) {
                proviceStr = province.getGeoName();
                cityStr = city.getGeoName();
                areaStr = district == null ? "" : district.getGeoName();
                // When the province and city names match, showing both would repeat the name, so
                // only city plus district is shown. For example, names X, X, Y display as XY
                // rather than XXY.
                if(province.getGeoName().equals(city.getGeoName())){//市和区选择省和市的名字相同，显示市+区
                    tvVipAddress.setText(city.getGeoName()+areaStr);
                }else{
                    tvVipAddress.setText(province.getGeoName()+city.getGeoName()+areaStr);
                }
                if(TextUtils.isEmpty(etDetailAddress.getText().toString().trim())){
                    myAddress = proviceStr+","+cityStr+","+areaStr+","+",";
                }else{
                    myAddress = proviceStr+","+cityStr+","+areaStr+","+","+etDetailAddress.getText().toString().trim();
                }
                tvStreet.setText("");//省市区内容改变,街道清空，置空
                streetStr = "";
                townshipCode ="";
            }

            @Override
            public void onSelected(ProvinceBean street) {
                tvStreet.setText(street.getGeoName());
                townshipCode = street.getCode();
                streetStr = street.getGeoName();
                if(TextUtils.isEmpty(etDetailAddress.getText().toString().trim())){
                    myAddress = proviceStr+","+cityStr+","+areaStr+","+streetStr+",";
                }else{
                    myAddress = proviceStr+","+cityStr+","+areaStr+","+streetStr+","+etDetailAddress.getText().toString().trim();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Reads the member from the intent, wires the title bar, fills every field from the member and
     * attaches the listeners. It reads the extra and its address object without null checks.
     */
    protected void initView() {
        this.vip = (VipBean.MessageBean) this.getIntent().getSerializableExtra("vip");
        // The left action closes the screen, and the right action asks for confirmation before
        // saving.
        setTitle(defultLeftIcon, new OnActionListener() {

            @Override
            public void onClickListener(View v) {

                finish();
                finishAnim();
            }
        }, "会员信息", "保存", -1, new OnActionListener() {

            @Override
            public void onClickListener(View v) {
                ShowAffirmDiolag.showComfirm(context, "确定修改会员信息", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object obj) {
                      // Save checks in this order: an empty detail address saves at once; a detail
                      // address under 5 characters, e.g. abcd, is rejected; a detail address with
                      // no street is rejected; anything else saves.
                      if(TextUtils.isEmpty(etDetailAddress.getText().toString().trim())){
                          request();
                      }else if(!TextUtils.isEmpty(etDetailAddress.getText().toString().trim())&&etDetailAddress.getText().toString().trim().length()<5){
                          Toast.makeText(LhhVipInfoInputActivity.this,"详细地址最少输入5位",Toast.LENGTH_SHORT).show();
                       }else if(!TextUtils.isEmpty(etDetailAddress.getText().toString().trim())&& TextUtils.isEmpty(tvStreet.getText().toString().trim())){
                          Toast.makeText(LhhVipInfoInputActivity.this,"请填选街道",Toast.LENGTH_SHORT).show();
                      }else{
                          request();
                      }
                    }
                });
            }
        });
        tvVipName.setText(vip.getName());
        // Uses the same rule as the picker: when province equals city, only city plus district is
        // shown.
        if(vip.getAddr().getProvince().equals(vip.getAddr().getCity())){
            tvVipAddress.setText(vip.getAddr().getCity()+vip.getAddr().getDistrict());
        }else{
            tvVipAddress.setText(vip.getAddr().getProvince()+vip.getAddr().getCity()+vip.getAddr().getDistrict());
        }

        // The address checkbox starts ticked only when the member already has a displayed region,
        // and the address section is shown or hidden to match.
        if(TextUtils.isEmpty(tvVipAddress.getText().toString().trim())){
            imgCheck.setImageDrawable(getResources().getDrawable(R.mipmap.checkbox_normal));
            ifCommitAddress = false;
            linearShowAddress.setVisibility(View.GONE);
        }else{
            imgCheck.setImageDrawable(getResources().getDrawable(R.mipmap.checkbox_pressed));
            ifCommitAddress = true;
            linearShowAddress.setVisibility(View.VISIBLE);
        }
        // Loads the stored parts into the shared fields, so the wheels open at them and myAddress
        // matches what the member already has until something is changed.
        areaStr = vip.getAddr().getDistrict();
        proviceStr = vip.getAddr().getProvince();
        cityStr = vip.getAddr().getCity();
        tvStreet.setText(vip.getAddr().getTownship());
        streetStr = vip.getAddr().getTownship();
        etDetailAddress.setText(vip.getAddr().getStreet());
        if(TextUtils.isEmpty(vip.getAddr().getStreet())){
            myAddress = proviceStr+","+cityStr+","+areaStr+","+streetStr+",";
        }else{
            myAddress = proviceStr+","+cityStr+","+areaStr+","+streetStr+","+vip.getAddr().getStreet();
        }

        tvVipPhone.setText(vip.getMobile());
        etMemberCode.setText(vip.getMemberCode());
        etMemo.setText(vip.getMemo());
        tvVipType.setText((String) InitParamsConstance.getInstance().getCodeLabel(vip.getMemberType()));
        tvVipCredit.setText(ControlUtil.format2Str(vip.getMemberCreditLine()));
        // Places the cursor after the formatted credit text.
        tvVipCredit.setSelection(ControlUtil.format2Str(vip.getMemberCreditLine()).length());
        tv_vipUseMount.setText(YphUtil.convertTo2String(vip.getMemberUsedCreditLine()));
        tv_vipCreditMount.setText(YphUtil.convertTo2String(vip.getMemberUsableCreditLine()));
        // Six member types, each pairing a label with the code stored on the member.
        list.add(new MainbBusinessBean("普通农户", "FARM"));
        list.add(new MainbBusinessBean("大农户", "BIGFARM"));
        list.add(new MainbBusinessBean("合作社", "ARTEL"));
        list.add(new MainbBusinessBean("农场", "HACIENDA"));
        list.add(new MainbBusinessBean("种植公司", "GROW_COMPANY"));
        list.add(new MainbBusinessBean("店铺", "THIRDSHOP"));
        tvVipType.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ShowAffirmDiolag.showLinerPoup(context, "会员类型选择", list, new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View v, Object obj) {
                        // obj is the index of the chosen row. Its code goes into the member bean,
                        // and the label shown is looked up again from that code.
                        vip.setMemberType(list.get((int) obj).getType());
                        tvVipType.setText((String) InitParamsConstance.getInstance().getCodeLabel(vip.getMemberType()));
                    }
                });
            }
        });
       linearAddress.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
              // Hides the keyboard before the region wheel is shown over the screen.
              YphUtil.hideSoftJanPan(context,view);
               wheel(CityConfig.WheelType.PRO_CITY_DIS,"1");//省市区
           }
       });
        linearStreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //这里是街道，实际传的areaStr
                if(TextUtils.isEmpty(areaStr)){
                   // Streets are fetched per district, so without a district there is nothing to
                   // request.
                   Toast.makeText(LhhVipInfoInputActivity.this,"请先选择完整的所在地区",Toast.LENGTH_SHORT).show();
               }else{
                   requestStreetDatas();
               }
            }
        });
        imgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             // Flips the include-address flag and keeps the image and the section's visibility in
             // step with it.
             if(ifCommitAddress){//已经选中
                 imgCheck.setImageDrawable(getResources().getDrawable(R.mipmap.checkbox_normal));
                 ifCommitAddress = false;
                 linearShowAddress.setVisibility(View.GONE);
             }else{//还没选中
                 imgCheck.setImageDrawable(getResources().getDrawable(R.mipmap.checkbox_pressed));
                 ifCommitAddress = true;
                 linearShowAddress.setVisibility(View.VISIBLE);
             }
            }
        });
        etDetailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Rebuilds myAddress on every edit of the detail text, so save uses the latest
                // text without reading the field again.
                if(TextUtils.isEmpty(editable.toString())){
                    myAddress = proviceStr+","+cityStr+","+areaStr+","+streetStr+",";
                }else{
                    myAddress = proviceStr+","+cityStr+","+areaStr+","+streetStr+","+editable.toString();
                }

            }
        });
    }

    /**
     * 修改会员信息
     */
    protected void request() {
        // The member bean's address text is set first, before any of the checks below can return.
        vip.setAddress(tvVipAddress.getText().toString().trim());
        try {
            // A blank or non-numeric credit, e.g. 12a, throws here. The field shows an error and
            // nothing is sent.
            vip.setMemberCreditLine(Double.valueOf(tvVipCredit.getText().toString().trim()));
        } catch (NumberFormatException e) {
            tvVipCredit.setError("请输入正确的授信额度");
            return;
        }
        String name = tvVipName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            tvVipName.setError("请输入会员姓名");
            return;
        }
        vip.setName(name);
        JSONObject obj = new JSONObject();
        try {

            // When checked, the joined address goes into addressName. When unchecked, addressName
            // is ",,,,", which is five empty parts in the same comma layout. address and
            // townshipCode are empty in both cases.
            if(ifCommitAddress){
                obj.put("address","");
                obj.put("townshipCode","");
                obj.put("addressName",myAddress);
            }else{
                obj.put("address","");
                obj.put("townshipCode","");
                obj.put("addressName",",,,,");
            }
            obj.put("mobile", tvVipPhone.getText().toString().trim());
            obj.put("memberCreditLine", String.valueOf(vip.getMemberCreditLine()));
            obj.put("memberType", vip.getMemberType());
            obj.put("name", vip.getName());
            obj.put("shopkeeperMemberId", vip.getShopMemberId());
            obj.put("memberCode", etMemberCode.getText().toString().trim());
            obj.put("memo", etMemo.getText().toString().trim());
            // Shop and shopkeeper ids come from the app-wide key map.
            obj.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));
            obj.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_updateMember, true);
        request.execute(new ResultCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String json) {
                // The response body is not inspected. If the member list screen is still alive its
                // data is refreshed; otherwise the message asks the user to pull to refresh.
                // Failure does nothing, so the screen stays open.
                if(LhhVipManagmentMainActivity.instance!=null){
                    LhhVipManagmentMainActivity.instance.serRefrshData();
                    Toast.makeText(context, "会员信息修改成功", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(context, "会员信息修改成功,请下拉查看信息", Toast.LENGTH_SHORT).show();
                }

                finish();
            }

            @Override
            public void onFailure(String error) {

            }
        }, "POST", obj.toString());

    }
}
