/*
 * Shows a shop's stored certification data in an editable form and lets the keeper change it and
 * send it back as a multipart upload. initView binds the views, builds the main-thread handler and
 * starts two requests: request() fills certificationBean and hands it to addCerInfo through
 * message 99, and requestAddressDatas() loads the region data that the address wheel needs. Image
 * pickers report back through onActivityResult, keyed by request code, and replace one path in
 * certificationBean. On submit, commitCertificationInfo copies the form into the bean, validates
 * it and calls post_file. post_file uploads only images stored on the device and reports the
 * outcome through handler messages 201 and 202.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityPickerView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.framework.appUtil.SpannableStringBuilderUtil;
import o2o.lhh.cn.framework.appUtil.bean.MainbBusinessBean;
import o2o.lhh.cn.framework.widget.AutoImageView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.InitParamsConstance;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.http.Utils;
import o2o.lhh.cn.sellers.loginandregist.bean.AttentionShopInfoBean;
import o2o.lhh.cn.sellers.loginandregist.bean.CertificationBean;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.runtimepermissions.PermissionsManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity holds all form state in fields. The network and picker callbacks change those
 * fields, and the handler and onActivityResult read them later.
 */
public class CertificationActivity extends BaseActivity implements View.OnClickListener {
    private ScrollView scrollView;
    private EditText et_reason;
    /**
     * Labels for required fields, filled in initView with text built from startColor and endColor.
     */
    private TextView tv_reason,regist_code,tv_bussiness_lincese_name,tv_bus_code,tv_bus_code_er;
    /**
     * Editable inputs for pesticide code, ID number, registration number and company name.
     * getCerContent reads them back at submit time.
     */
    private EditText pesticide_business_license_right, ed_cardID_right, ed_shop_right, business_license_right;
    /**
     * Read-only and picker-driven text views. addCerInfo fills the four "_right" text views with
     * the same values as the editable inputs.
     */
    private TextView tv_pesticide_business_license_right, tv_cardID_right, updateTime, tv_shop_head, tv_id_card, tv_shop_business_left, tv_shop_right, tv_business_license_right, tv_shop_address_right, tvStreetRight, tv_shop_address_left, tv_shop_business_right,tvStreet;
    private TextView tvStartTime;
    private AutoImageView layout_card_id;
    private ImageView img_licenseCode,img_license,pesticide_business_license_img;
    private Button bt_Recertification;
    private LinearLayout linear_reason, linear_pesticide,linearStartTime;
    /**
     * Stays null until the first answer of request() creates it. onClick returns early while it is
     * null, so no picker or submit can act before the data arrives.
     */
    private CertificationBean certificationBean;
    /**
     * Resolved once in initView and passed to SpannableStringBuilderUtil.String3Builder for each
     * required-field label.
     */
    private int startColor, endColor;
    private Handler handler;
    /**
     * typeList is created in initView, so setTvShopBusiness must not run before it. yphList is
     * scratch space reused by the ID-image delete listener, which hands it to the bean as the new
     * image list.
     */
    private List<String> typeList, yphList = new ArrayList<>();
    /**
     * Geo array from requestAddressDatas, kept as JSON text. It stays null until that response
     * arrives, and the wheel with version "1" is built from it.
     */
    private String jsonData;
    /**
     * Filled again for each district by requestStreetDatas, just before the wheel with version "2"
     * is opened on it.
     */
    private String jsonData2; //街道地点
    /**
     * Seeded from the saved address in request() and replaced when the wheel is confirmed. The
     * wheel starts from these names when areaStr is set.
     */
    private String proviceStr = "";
    private String cityStr = "";
    /**
     * An empty areaStr means no district is chosen. In that case the street picker refuses to open
     * and the wheel starts at its fixed default place.
     */
    private String areaStr = "";
    private EditText etDetailAddress;
    /**
     * -1 marks a part of the date that is not chosen yet. initStartPick then fills it from the
     * current calendar. startMonth is zero-based, as Calendar and DatePicker use it.
     */
    private int startYear=-1;
    private int startDay=-1;
    private int startMonth=-1;
    /**
     * Text of the picked date as yyyy-MM-dd. It is copied to tvStartTime only when the dialog's
     * confirm view is tapped.
     */
    private String startTimeStr;

    /**
     * 选中的主营业务
     * */
    private ArrayList<MainbBusinessBean> businessBeanArrayList=new ArrayList<>();
    /**
     * Filled on the background thread in request(), in the order of the server's ident URLs. It is
     * read on the main thread only after message 99 arrives.
     */
    private List<String>idUrlList=new ArrayList<>();
    /**
     * Scratch list for request codes 104, 105 and 116. It is cleared at the start of each case,
     * and only its first entry is used.
     */
    private List<String>listUrl=new ArrayList<>();
    @Override
    @RequiresApi(api = Build.VERSION_CODES.R)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lhh_store_info);
        // initView reads context to resolve colours, so context must be assigned before it runs.
        context=this;
        // initView also starts the attestation and geo requests, so both run from the moment the
        // activity is created.
        initView();
        //启推广或员工账号隐藏提交按钮
        if (YphUtil.ifQiTuiguang()||YphUtil.ifYuanGong()){
            bt_Recertification.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Returns the ids of the four editable certification fields to the BaseActivity hook that
        // asks for them.
        return new int[]{R.id.ed_cardID_right,R.id.ed_shop_right,R.id.pesticide_business_license_right,R.id.business_license_right};
    }

    /**
     * 设置主营业务
     * */
    private void setTvShopBusiness(){
        // Starts from an empty typeList, so the result holds only the current selection.
        typeList.clear();
        if (certificationBean!=null){
            StringBuffer buffer=new StringBuffer();
            // Walks every business entry. Each selected one adds its content to the label and its
            // type to typeList.
            for (int i = 0; i <certificationBean.getShopBusiness().size() ; i++) {
                if (true==certificationBean.getShopBusiness().get(i).getSelector()){
                    buffer.append(certificationBean.getShopBusiness().get(i).getContent()+"  ");
                    typeList.add(certificationBean.getShopBusiness().get(i).getType());
                }
            }
            // Each content is followed by two spaces and the whole text is trimmed, so selected
            // entries "A" and "B" show as "A  B".
            tv_shop_business_right.setText(buffer.toString().trim());
            // The pesticide section, with its code, date and image, is shown only while a business
            // of type PESTICIDE is selected.
            if (typeList.contains("PESTICIDE")){
                linear_pesticide.setVisibility(View.VISIBLE);
            }else {
                linear_pesticide.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked. Every result is still forwarded to
        // PermissionsManager after the toast.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(context, "请允许获得权限后才能进行操作！", Toast.LENGTH_SHORT).show();
        }
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    private void setGone() {
        // Hides the four editable fields and shows the text views that addCerInfo fills with the
        // same values, which turns those rows read-only.
        pesticide_business_license_right.setVisibility(View.GONE);
        ed_cardID_right.setVisibility(View.GONE);
        ed_shop_right.setVisibility(View.GONE);
        business_license_right.setVisibility(View.GONE);
        tv_business_license_right.setVisibility(View.VISIBLE);
        tv_cardID_right.setVisibility(View.VISIBLE);
        tv_shop_right.setVisibility(View.VISIBLE);
        tv_pesticide_business_license_right.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The request codes 103, 104, 105 and 116 given to showAvatarPop come back in
        // onActivityResult and decide which image is replaced. Each picker opens only while the
        // camera permission is held. Otherwise the explanation dialog requests it, and the user
        // has to tap again. Every case reads or fills certificationBean, so nothing is done until
        // request() has answered.
        if (certificationBean == null) return;
        switch (v.getId()){
            case R.id.bt_Recertification:
                commitCertificationInfo();
                break;
            case R.id.img_license:
                if (YphUtil.checkPermissionGranted(context,Manifest.permission.CAMERA)) {
                    ShowAffirmDiolag.showAvatarPop(this, true, 104, "", 1);
                }else {
                    YphUtil.showCustomPerssionDialog(this, "我们将获取你相机拍照权限，以便于可以拍照上传图片。", new YphUtil.ShowPermessionListener() {
                        @Override
                        public void showperssionAction() {
                            YphUtil.requestPermissionResult(CertificationActivity.this,new String[]{Manifest.permission.CAMERA});
                        }
                    });
                }
                break;
            case R.id.img_licenseCode:
                if (YphUtil.checkPermissionGranted(context,Manifest.permission.CAMERA)) {
                    ShowAffirmDiolag.showAvatarPop(this, true, 105, "", 1);
                }else {
                    YphUtil.showCustomPerssionDialog(this, "我们将获取你相机拍照权限，以便于可以拍照上传图片。", new YphUtil.ShowPermessionListener() {
                        @Override
                        public void showperssionAction() {
                            YphUtil.requestPermissionResult(CertificationActivity.this,new String[]{Manifest.permission.CAMERA});
                        }
                    });
                }
                break;
            case R.id.layout_card_id:
                if (YphUtil.checkPermissionGranted(context,Manifest.permission.CAMERA)) {
                    // Allows at most two ID images. With two already present, a tap on the image
                    // area opens no picker.
                    if ( certificationBean.getUserCardImages().size()<2) {
                        ShowAffirmDiolag.showAvatarPop(this, false, 103, "", 2);
                    }
                }else {
                    YphUtil.showCustomPerssionDialog(this, "我们将获取你相机拍照权限，以便于可以拍照上传图片。", new YphUtil.ShowPermessionListener() {
                        @Override
                        public void showperssionAction() {
                            YphUtil.requestPermissionResult(CertificationActivity.this,new String[]{Manifest.permission.CAMERA});
                        }
                    });
                }
                break;
            case R.id.pesticide_business_license_img:
                if (YphUtil.checkPermissionGranted(context,Manifest.permission.CAMERA)) {
                    ShowAffirmDiolag.showAvatarPop(this, true, 116, "", 1);
                }else {
                    YphUtil.showCustomPerssionDialog(this, "我们将获取你相机拍照权限，以便于可以拍照上传图片。", new YphUtil.ShowPermessionListener() {
                        @Override
                        public void showperssionAction() {
                            YphUtil.requestPermissionResult(CertificationActivity.this,new String[]{Manifest.permission.CAMERA});
                        }
                    });
                }
                break;
            case R.id.tvStreetRight:
                //先判断是否选择完整
                if (TextUtils.isEmpty(areaStr)){
                    Toast.makeText(this,"请先选择完整的所在地区",Toast.LENGTH_SHORT).show();
                    return;
                }
                requestStreetDatas();
                break;
            //所在地区
            case R.id.tv_shop_address_right:
                // Version "1" builds the wheel from jsonData, the province, city and district
                // data.
                wheel(CityConfig.WheelType.PRO_CITY_DIS,"1");
                break;
            case R.id.tv_shop_business_right:
                // Only the confirm listener acts: it stores the list in the bean and rebuilds the
                // label and the pesticide section. The cancel listener does nothing.
                ShowAffirmDiolag.setBusinessPoup(context, "主营业务", businessBeanArrayList, "取消", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object obj) {
                    }
                }, "确定", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object obj) {
                        certificationBean.setShopBusiness(businessBeanArrayList);
                        setTvShopBusiness();
                    }
                });
                break;
        }

    }



    /**
     *  请求地址数据
     */
    private void requestAddressDatas() {
        // Loads every region at once with an empty POST body. Failure, start and end are ignored,
        // which leaves jsonData as it was.
        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.post_findAllGeo, false);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {


            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Stores the "message" array as text, so the wheel can later parse it.
                    jsonData =jsonObject.optJSONArray("message").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },"POST","");
    }
    /**
     *  请求乡镇地点
     */
    private void  requestStreetDatas(){
        // The body carries only the chosen district name under "name".
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("name",areaStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.post_findListByGeoName, true);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }
            @Override
            public void onEnd() {
            }
            @Override
            public void onFailure(String error) {
            }
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The township list is opened in a single-level PRO wheel. The wheel's
                    // one-argument onSelected callback then reports the chosen township.
                    jsonData2 =jsonObject.optJSONArray("message").toString();
                    wheel(CityConfig.WheelType.PRO,"2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },"POST",jsonObj.toString());
    }
    /**
     * 所在地区选择
     * @param WheelType
     * @param wheelVersion 1:选择省市区 2:选择乡镇街道
     */
    private void wheel(CityConfig.WheelType WheelType, final String wheelVersion) {
        // Both builders differ only in the start position: the fixed default place when no
        // district is chosen, otherwise the current proviceStr, cityStr and areaStr.
        CityConfig cityConfig1=null;
        if (TextUtils.isEmpty(areaStr)){
             cityConfig1= new CityConfig.Builder(this)
                    .title("")//标题
                    .textSize(18)//字体大小
                    .titleBackgroundColor("#E9E9E9")//标题背景色
                    .titleTextColor("#696969")//标题字体色
                    .confirTextColor("#1b82d2")//确定字体色
                    .cancelTextColor("#1b82d2")//取消字体色
                    .province("河北省")
                    .city("石家庄市")
                    .district("长安区")
                    .textColor("#000000")
                    .provinceCyclic(false)//省份滚轮是否可循环滚动
                    .cityCyclic(false)//城市滚轮是否可循环滚动
                    .districtCyclic(false)//区县滚轮是否循环滚动
                    .visibleItemsCount(3)
                    .itemPadding(35)
                    .setCityWheelType(WheelType)
                    .build();
        }else {
            cityConfig1 = new CityConfig.Builder(this)
                    .title("")//标题
                    .textSize(18)//字体大小
                    .titleBackgroundColor("#E9E9E9")//标题背景色
                    .titleTextColor("#696969")//标题字体色
                    .confirTextColor("#1b82d2")//确定字体色
                    .cancelTextColor("#1b82d2")//取消字体色
                    .province(proviceStr)
                    .city(cityStr)
                    .district(areaStr)
                    .textColor("#000000")
                    .provinceCyclic(false)//省份滚轮是否可循环滚动
                    .cityCyclic(false)//城市滚轮是否可循环滚动
                    .districtCyclic(false)//区县滚轮是否循环滚动
                    .visibleItemsCount(3)
                    .itemPadding(35)
                    .setCityWheelType(WheelType)
                    .build();
        }
        CityPickerView cityPickerView = null;
        // wheelVersion picks the data source: "1" uses jsonData, any other value uses jsonData2.
        if (wheelVersion.equals("1")) {
            cityPickerView= new CityPickerView(cityConfig1,jsonData);
        }else {
            cityPickerView= new CityPickerView(cityConfig1,jsonData2);
        }
        // The listener is attached after show(), which works because callbacks only fire once the
        // user acts.
        cityPickerView.show();
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    // Stores the three names for later wheels and for the address sent on submit.
                    // A missing district becomes "", which blocks the street picker.
                    proviceStr=province.getGeoName();
                    cityStr=city.getGeoName();
                    areaStr=district == null?"":district.getGeoName();
                // When province and city carry the same name, the name is shown once. For example,
                // province "X", city "X" and district "Y" display as "XY".
                if (province.getGeoName().equals(city.getGeoName())){
                    tv_shop_address_right.setText(city.getGeoName() + areaStr);
                }else {
                    tv_shop_address_right.setText(province.getGeoName() + city.getGeoName() + areaStr);
                }
                // A new district makes the earlier township invalid, so its text and code are
                // cleared. Submit then stops at the township check until a township is picked
                // again.
                tvStreetRight.setText("");
                //选择完区县后，乡镇编码、乡镇街道地址都还原
                certificationBean.setTownshipCode("");
            }

            @Override
            public void onSelected(ProvinceBean province) {
                // Township pick: its name fills the street row and its code is stored for the
                // "townshipCode" field on submit.
                tvStreetRight.setText(province.getGeoName());
                certificationBean.setTownshipCode(province.getCode());
            }

            @Override
            public void onCancel() {

            }
        });

    }


    private void initView() {
        // The left action closes the screen with its exit animation. The right action is a no-op.
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                CertificationActivity.this.finish();
                finishAnim();
            }
        }, "认证信息", null, -1, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
            }
        });

        // Created here because setTvShopBusiness clears it on every call.
        typeList = new ArrayList<>();
        startColor = context.getResources().getColor(R.color.color_ff9900);
        endColor = context.getResources().getColor(R.color.color_4c4c4c);
        tv_business_license_right= (TextView) findViewById(R.id.tv_business_license_right);
        tv_shop_right=(TextView)findViewById(R.id.tv_shop_right);
        tv_pesticide_business_license_right=(TextView)findViewById(R.id.tv_pesticide_business_license_right);
        tv_cardID_right=(TextView)findViewById(R.id.tv_cardID_right);
        scrollView=(ScrollView)findViewById(R.id.scrollView);
        linear_reason=(LinearLayout)findViewById(R.id.linear_reason);
        et_reason=(EditText)findViewById(R.id.et_reason);
        tv_reason=(TextView)findViewById(R.id.tv_reason);
        linear_pesticide=(LinearLayout)findViewById(R.id.linear_pesticide);
        img_license=(ImageView)findViewById(R.id.img_license);
        img_licenseCode=(ImageView)findViewById(R.id.img_licenseCode);
        pesticide_business_license_img=(ImageView)findViewById(R.id.pesticide_business_license_img);
        layout_card_id=(AutoImageView)findViewById(R.id.layout_card_id);
        ed_cardID_right=(EditText)findViewById(R.id.ed_cardID_right);
        ed_shop_right=(EditText)findViewById(R.id.ed_shop_right);
        bt_Recertification=(Button)findViewById(R.id.bt_Recertification);
        updateTime=(TextView)findViewById(R.id.updateTime);
        tv_shop_business_right=(TextView)findViewById(R.id.tv_shop_business_right);
        tv_shop_head=(TextView)findViewById(R.id.tv_shop_head);
        tv_id_card=(TextView)findViewById(R.id.tv_id_card);
        tv_shop_business_left=(TextView)findViewById(R.id.tv_shop_business_left);
        regist_code=(TextView)findViewById(R.id.regist_code);
        tv_bussiness_lincese_name=(TextView)findViewById(R.id.tv_bussiness_lincese_name);
        tv_bus_code=(TextView)findViewById(R.id.tv_bus_code);
        tv_bus_code_er=(TextView)findViewById(R.id.tv_bus_code_er);
        tvStreet=(TextView)findViewById(R.id.tvStreet);
        tvStreetRight=(TextView)findViewById(R.id.tvStreetRight);

        tvStartTime=(TextView)findViewById(R.id.tvStartTime);
        etDetailAddress=(EditText)findViewById(R.id.etDetailAddress);
        linearStartTime=(LinearLayout)findViewById(R.id.linearStartTime);

        pesticide_business_license_right=(EditText)findViewById(R.id.pesticide_business_license_right);
        business_license_right=(EditText)findViewById(R.id.business_license_right);

        tv_shop_address_left=(TextView)findViewById(R.id.tv_shop_address_left);
        tv_shop_address_right=(TextView)findViewById(R.id.tv_shop_address_right);

        // The form starts in resubmission mode: the update time is hidden, the button reads "提交"
        // and the reason row is visible.
        updateTime.setVisibility(View.GONE);
        bt_Recertification.setText("提交");
        linear_reason.setVisibility(View.VISIBLE);
        // Each required-field label is built from its text, the number 1 and the two colours
        // resolved above.
        tv_reason.setText(SpannableStringBuilderUtil.String3Builder("* 申请原因", 1, startColor, endColor));
        tv_shop_head.setText(SpannableStringBuilderUtil.String3Builder("* 法人身份证照", 1, startColor, endColor));
        tv_id_card.setText(SpannableStringBuilderUtil.String3Builder("* 法人身份证号", 1, startColor, endColor));
        tv_shop_business_left.setText(SpannableStringBuilderUtil.String3Builder("* 主营业务", 1, startColor, endColor));
        regist_code.setText(SpannableStringBuilderUtil.String3Builder("* 注册号", 1, startColor, endColor));
        tv_bussiness_lincese_name.setText(SpannableStringBuilderUtil.String3Builder("* 企业名称", 1, startColor, endColor));
        tv_bus_code.setText(SpannableStringBuilderUtil.String3Builder("* 营业执照", 1, startColor, endColor));
        tv_bus_code_er.setText(SpannableStringBuilderUtil.String3Builder("* 营业执照二维码", 1, startColor, endColor));
        tv_shop_address_left.setText(SpannableStringBuilderUtil.String3Builder("* 所在地区", 1, startColor, endColor));
        tvStreet.setText(SpannableStringBuilderUtil.String3Builder("* 乡镇-街道", 1, startColor, endColor));

        // These views all route to onClick, which ignores taps until certificationBean exists.
        layout_card_id.setOnClickListener(this);
        img_license.setOnClickListener(this);
        img_licenseCode.setOnClickListener(this);
        bt_Recertification.setOnClickListener(this);
        pesticide_business_license_img.setOnClickListener(this);

        tv_shop_business_right.setOnClickListener(this);
        tv_shop_address_right.setOnClickListener(this);
        tvStreetRight.setOnClickListener(this);

        linearStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });


        // Replaces the bean's ID images with the given paths minus the one at index. For example,
        // paths [a, b] with index 0 leave [b]. Nothing happens when either list is empty.
        layout_card_id.setDeleteImgListener(new AutoImageView.DeleteImgListener() {
            @Override
            public void deleteImg(ArrayList<String> paths, int index) {
                if (certificationBean.getUserCardImages().size()>0&&paths.size()>0){
                    yphList.clear();
                    certificationBean.getUserCardImages().clear();
                    for (int i=0;i<paths.size();i++){
                        yphList.add(paths.get(i));
                    }
                    yphList.remove(index);
                    certificationBean.setUserCardImages(yphList);
                    setCardIDImage(CertificationActivity.this);
                }
            }
        });
        // Runs on the main thread. Background and OkHttp callbacks post here: 99 means the ID
        // images are ready, 201 shows msg.obj as a toast, and 202 reports success.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 99:
                        // The user may have left while the images downloaded: Glide refuses a
                        // destroyed activity.
                        if (isDestroyed()) break;
                    //图片路径
                        certificationBean.setUserCardImages(idUrlList);
                        addCerInfo();
                        break;
                    case 201:
                        Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                        break;
                    case 202:
                        // Sends the broadcast first, then waits for the user to confirm before
                        // returning RESULT_OK and closing.
                        YphUtil.sendYphBroadcast(CertificationActivity.this,"MAIN_RECEIVER_CERTIFI");
                        ShowAffirmDiolag.showComfirm(context, "认证信息提交成功\n平台会在1个工作日完成审核!", new ShowAffirmDiolag.OnAffirmSureListener() {
                            @Override
                            public void AffirmSure(View view, Object obj) {
                                setResult(RESULT_OK);
                                finish();
                                setInOrOutAnim();
                            }
                        });
                        break;
                }
            }

        };
        // The two requests run independently and may answer in either order. The region wheel only
        // has data once requestAddressDatas has answered.
        request();
        requestAddressDatas();
    }

    private void initStartPick(DatePicker dateStartPicker) {
        // Fills only the parts still at -1, so reopening the dialog starts from the last date
        // scrolled to.
        Calendar calendar = Calendar.getInstance();
        if (startYear == -1) {
            startYear = calendar.get(Calendar.YEAR);
        }
        if (startMonth == -1) {
            startMonth = calendar.get(Calendar.MONTH);
        }
        if (startDay == -1) {
            // The default day is one past today's day of the month, giving a default of tomorrow.
            startDay = calendar.get(Calendar.DATE)+1;
        }

        // The text default is computed separately by adding one day to a Calendar, so the confirm
        // view has a value even if the picker is never scrolled.
        if (TextUtils.isEmpty(startTimeStr)){
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, 1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            startTimeStr = sdf.format(cal.getTime());
        }
        dateStartPicker.init(startYear, startMonth, startDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                startYear = year;
                startMonth = monthOfYear;
                startDay = dayOfMonth;

                // Converts the zero-based month and pads both parts to two digits. For example,
                // year Y, monthOfYear 2 and day 7 give "Y-03-07".
                String monthStr = (startMonth + 1) < 10 ? "0" + String.valueOf(startMonth + 1) : String.valueOf(startMonth + 1);
                String dayStr = startDay < 10 ? "0" + String.valueOf(startDay) : String.valueOf(startDay);
                startTimeStr = startYear + "-" + monthStr + "-" + dayStr;
            }
        });
    }

    private void showTimeDialog() {
        // Closing the dialog without confirming leaves tvStartTime unchanged, but any date
        // scrolled to stays in the start fields.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_time, null);
        DatePicker dateStartPicker = view.findViewById(R.id.dateStartPicker);
        TextView tvStartConfirm = view.findViewById(R.id.tvStartConfirm);
        tvStartConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvStartTime.setText(startTimeStr);
                tvStartTime.setTextColor(context.getResources().getColor(R.color.text_black));
                mAlertDialog.dismiss();
            }
        });

        // The picker is initialised before the view is attached and shown, so the first frame
        // already shows the start date.
        initStartPick(dateStartPicker);

        mAlertDialog.setView(view);
        mAlertDialog.show();

    }

    /**
     * 请求店铺认证信息
     * */
    private void request(){
        // The shopkeeper id comes from the app-wide key map and is the only field in the request
        // body.
        String shopkeeperId = (String) SellerApplication.appKey.get("shopkeeperId");
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("shopkeeperId", shopkeeperId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest=new KHttpRequest(this, LhhURLConstant.get_findAttestationByShop,true);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onResponse(String response) {
               // The bean is created only once, on the first answer. A later answer updates the
               // same bean.
               if (certificationBean==null){
                   certificationBean =new CertificationBean();
               }
               // Every later step reads from getMessage() of this parsed answer.
               AttentionShopInfoBean attentionShopInfoBean= GsonUtil.GsonToBean(response,AttentionShopInfoBean.class);
                tvStartTime.setText(attentionShopInfoBean.getMessage().getPesticideCodeDateStr());
                certificationBean.setBusinessLicenseName(attentionShopInfoBean.getMessage().getBusinessLicenseName());
                certificationBean.setPesticideNumber(attentionShopInfoBean.getMessage().getPesticideCode());
                certificationBean.setPesticideImgPath(attentionShopInfoBean.getMessage().getPesticideIconUrl());
                certificationBean.setCardId(attentionShopInfoBean.getMessage().getIdNumber());
                certificationBean.setLicense(attentionShopInfoBean.getMessage().getBusinessIconUrl());

                certificationBean.setLicenseCode(attentionShopInfoBean.getMessage().getTwoIconUrl());
                certificationBean.setRegistrationNumber(attentionShopInfoBean.getMessage().getCreditCode());
                //设置主营业务
                businessBeanArrayList= InitParamsConstance.getInstance().getMainbBusinessBeanList();
                for (int j = 0; j < attentionShopInfoBean.getMessage().getTags().size(); j++) {
                    String str=attentionShopInfoBean.getMessage().getTags().get(j);
                    for (int i = 0; i <businessBeanArrayList.size() ; i++) {
                        if ( businessBeanArrayList.get(i).getType().equals(str)){
                            businessBeanArrayList.get(i).setSelector(true);
                        }
                    }
                }
                // The bean and the popup then share this list, so later popup edits change the
                // bean's business selection as well.
                certificationBean.setShopBusiness(businessBeanArrayList);
                setTvShopBusiness();
                certificationBean.setAddress(attentionShopInfoBean.getMessage().getAddress());
                //设置地址
                certificationBean.setProvince(attentionShopInfoBean.getMessage().getAddr().getProvince());
                // Seeds the names used as the wheel's start position and in the comma-joined
                // submit address, so an untouched address resubmits as saved.
                proviceStr=attentionShopInfoBean.getMessage().getAddr().getProvince();
                certificationBean.setCity(attentionShopInfoBean.getMessage().getAddr().getCity());
                cityStr=attentionShopInfoBean.getMessage().getAddr().getCity();
                certificationBean.setDistrict(attentionShopInfoBean.getMessage().getAddr().getDistrict());
                areaStr=attentionShopInfoBean.getMessage().getAddr().getDistrict();
                certificationBean.setTownship(attentionShopInfoBean.getMessage().getAddr().getTownship());
                certificationBean.setStreet(attentionShopInfoBean.getMessage().getAddr().getStreet());
                certificationBean.setCountyCode(attentionShopInfoBean.getMessage().getAddr().getCountyCode());
                certificationBean.setTownshipCode(attentionShopInfoBean.getMessage().getTownshipCode());
                //子线程中下载身份证图片，完成后添加认证信息
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i <attentionShopInfoBean.getMessage().getIdentIconUrl().size() ; i++) {
                            if ( attentionShopInfoBean.getMessage().getIdentIconUrl().get(i).startsWith("http")||attentionShopInfoBean.getMessage().getIdentIconUrl().get(i).startsWith("https")){
                                Bitmap bitmap = YphUtil.getHttpBitmap(attentionShopInfoBean.getMessage().getIdentIconUrl().get(i));
                                YphUtil.savePicture(bitmap,idUrlList);
                            }else {
                                idUrlList.add(attentionShopInfoBean.getMessage().getIdentIconUrl().get(i));
                            }
                        }
                        Message msg = handler.obtainMessage();
                        msg.what = 99;
                        handler.sendMessage(msg);
                    }
                }).start();
            }
        },"POST",jsonObj.toString());
    }

    /**
     * 添加认证信息
     * */
    private void addCerInfo(){
        // The editable inputs and the read-only text views get the same values, so either set of
        // views shows the saved data.
        pesticide_business_license_right.setText(certificationBean.getPesticideNumber());
        ed_cardID_right.setText(certificationBean.getCardId());
        ed_shop_right.setText(certificationBean.getRegistrationNumber());
        business_license_right.setText(certificationBean.getBusinessLicenseName());
        tv_pesticide_business_license_right.setText(certificationBean.getPesticideNumber());
        tv_cardID_right.setText(certificationBean.getCardId());
        tv_shop_right.setText(certificationBean.getRegistrationNumber());
        tv_business_license_right.setText(certificationBean.getBusinessLicenseName());
        // Uses the same rule as the wheel: a province named like its city is shown only once.
        if (certificationBean.getProvince().equals(certificationBean.getCity())){
            tv_shop_address_right.setText(certificationBean.getCity()+certificationBean.getDistrict());
        }else {
            tv_shop_address_right.setText(certificationBean.getProvince()+certificationBean.getCity()+certificationBean.getDistrict());
        }
        // The township name and the street detail fill the two lower address rows.
        tvStreetRight.setText(certificationBean.getTownship());
        etDetailAddress.setText(certificationBean.getStreet());
        // The ID images go through AutoImageView. The other three images are loaded by Glide from
        // whatever the bean holds, a URL or a local path.
        setCardIDImage(this);
        setlicenseImage(this);
        setlicenseCodeImage(this);
        setPesticideBusinesLicenseImage(this);
    }



    /**
     * 设置营业执照照片
     * * @param context
     * */
    private void setlicenseImage(Context context) {
        // Loads only when a value is set. Glide shows ic_shop when the load fails.
        if (certificationBean.getLicense()!=null) {
            Glide.with(context)
                    .load(certificationBean.getLicense())
                    .error(R.mipmap.ic_shop)
                    .into(img_license);
        }
    }

    /**
     * 设置经营执照二维码照片
     * * @param context
     * */
    private void setlicenseCodeImage(Context context) {
        if (certificationBean.getLicenseCode()!=null) {
            Glide.with(context)
                    .load(certificationBean.getLicenseCode())
                    .error(R.mipmap.ic_shop)
                    .into(img_licenseCode);
        }
    }
    /**
     * 设置认证身份证正反照片
     * @param context
     *
     * */
    private void setCardIDImage(Context context){
        // Passes the bean's list to AutoImageView, which draws one cell per path.
        if (certificationBean.getUserCardImages()!=null){
            layout_card_id.setImages(certificationBean.getUserCardImages(),context,false);
        }
    }

    /**
     * 设置农药经营许可证
     * * @param context
     * */
    private void setPesticideBusinesLicenseImage(Context context) {
        if (certificationBean.getPesticideImgPath()!=null) {
            Glide.with(context)
                    .load(certificationBean.getPesticideImgPath())
                    .error(R.mipmap.ic_shop)
                    .into(pesticide_business_license_img);
        }
    }


    private void getCerContent(){
        // Copies the current text of every field into the bean, trimmed, so the validation that
        // follows sees what is on screen.
        certificationBean.setPesticideNumber(pesticide_business_license_right.getText().toString().trim());
        certificationBean.setRegistrationNumber(ed_shop_right.getText().toString().trim());
        certificationBean.setBusinessLicenseName(business_license_right.getText().toString().trim());
        certificationBean.setCardId(ed_cardID_right.getText().toString().trim());
        // The full address joins region, township and detail text with no separator. The three
        // parts are also kept on their own for the checks in commitCertificationInfo.
        certificationBean.setAddress(tv_shop_address_right.getText().toString().trim() + tvStreetRight.getText().toString().trim()+etDetailAddress.getText().toString().trim());
        certificationBean.setAddrssOne(tv_shop_address_right.getText().toString().trim());
        certificationBean.setAddrssTwo(tvStreetRight.getText().toString().trim());
        certificationBean.setAddrssThree(etDetailAddress.getText().toString().trim());
    }
    /**
     * 提交修改后认证信息
     * */

    private void commitCertificationInfo(){
        // Must run first: every check below reads the bean, not the views.
        getCerContent();
        boolean ifHasMainbBusiness=false;
        boolean ifPesticideBusiness=false;
        // One pass finds whether any business is selected and whether PESTICIDE is among them.
        for (int i = 0; i <businessBeanArrayList.size() ; i++) {
            if (businessBeanArrayList.get(i).getSelector()){
                ifHasMainbBusiness=true;
                if (businessBeanArrayList.get(i).getType().equals("PESTICIDE")){
                    ifPesticideBusiness=true;
                }
            }
        }
        // The checks run in on-screen order. The first one that fails shows its toast and stops
        // the submit.
        if (TextUtils.isEmpty(et_reason.getText().toString().trim())){
            Toast.makeText(this,"请填写重新申请的原因",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(certificationBean.getCardId())){
            Toast.makeText(this,"请添加身份证号",Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ifHasMainbBusiness){
            Toast.makeText(this,"请添加主营业务",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(certificationBean.getRegistrationNumber())){
            Toast.makeText(this,"请添加注册号",Toast.LENGTH_SHORT).show();
            return;
        }

        // Only registration numbers of 15 or 18 characters pass. One of 16 characters is rejected
        // here.
        if (certificationBean.getRegistrationNumber().length()!=15&&certificationBean.getRegistrationNumber().length()!=18){
            Toast.makeText(this,"请输入15或18位的注册号码",Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(certificationBean.getBusinessLicenseName())){
            Toast.makeText(this,"请添加企业名称",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(certificationBean.getLicense())){
            Toast.makeText(this,"请添加营业执照照片",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(certificationBean.getLicenseCode())){
            Toast.makeText(this,"请添加营业执照二维码",Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(certificationBean.getAddrssOne())){
            Toast.makeText(this,"请选择当前地区",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(certificationBean.getAddrssTwo())){
            Toast.makeText(this,"请选择乡镇街道",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(certificationBean.getAddrssThree())){
            Toast.makeText(this,"请选择详细地址",Toast.LENGTH_SHORT).show();
            return;
        }
        // The detail address needs at least five characters, so "abcd" is rejected.
        if (certificationBean.getAddrssThree().length()<5){
            Toast.makeText(this,"详细地址最少填写5位",Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject=new JSONObject();
        try {
            Map<String,Object> urlParams = new HashMap<>();
            // The pesticide code is sent only when a PESTICIDE business is selected.
            if (ifPesticideBusiness){
                jsonObject.put("pesticideCode",certificationBean.getPesticideNumber());
            }
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("idNumber",certificationBean.getCardId());
            jsonObject.put("creditCode",certificationBean.getRegistrationNumber());
            jsonObject.put("retreatment",et_reason.getText().toString().trim());
            jsonObject.put("businessLicenseName",certificationBean.getBusinessLicenseName());
            // Sends whatever tvStartTime shows: the saved date, the confirmed date, or empty text.
            jsonObject.put("pesticideCodeDate",tvStartTime.getText().toString().trim());
            // Sends the names as five comma-joined parts, for example "P,C,D,T,detail". This
            // differs from the bean's address, which has no separators.
            String sellerAddress=proviceStr+","+cityStr+","+areaStr+","+tvStreetRight.getText().toString().trim()+","+etDetailAddress.getText().toString().trim();
            jsonObject.put("address",sellerAddress);
            jsonObject.put("townshipCode",certificationBean.getTownshipCode());
            JSONArray jsonArray = new JSONArray();
            // Sends the type of every selected business, in list order.
            for (int i = 0; i <businessBeanArrayList.size() ; i++) {
                if (businessBeanArrayList.get(i).getSelector()){
                    jsonArray.put(businessBeanArrayList.get(i).getType());
                }
            }
            jsonObject.put("tags",jsonArray);
            // The whole JSON goes to the server as a single text form field named attestationReq.
            urlParams.put("attestationReq", jsonObject.toString());
            // The progress dialog opened here is closed in each branch of post_file's response
            // callbacks.
            Utils.showCoustDialog(this);
            // 内部图片用本地路径，网络图片用图片的网络地址
            // 发起Post请求
            post_file(LhhURLConstant.post_saveShopAttestation,urlParams,ifPesticideBusiness);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 发送post请求
     *
     * @param url
     * @param maps
     */
    private void post_file(String url, Map<String, Object> maps, boolean ifPesticideBusiness) {
        // Only local files become file parts. interceptionString skips empty paths and paths
        // starting with "http", so the form carries only files held on the device.
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //添加营业执照二维码
        if (!TextUtils.isEmpty(certificationBean.getLicenseCode())) {
            if (!interceptionString(certificationBean.getLicenseCode())) {
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(certificationBean.getLicenseCode()));
                multipartBody.addFormDataPart("twoIcon", new File(certificationBean.getLicenseCode()).getName(), body);
            }
        }
        //添加营业执照
        if (!TextUtils.isEmpty(certificationBean.getLicense())) {
            if (!interceptionString(certificationBean.getLicense())) {
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(certificationBean.getLicense()));
                multipartBody.addFormDataPart("businessIcon", new File(certificationBean.getLicense()).getName(), body);
            }
        }
        //添加农药经营许可证
        if (ifPesticideBusiness) {
            if (!TextUtils.isEmpty(certificationBean.getPesticideImgPath())) {
                if (!interceptionString(certificationBean.getPesticideImgPath())) {
                    RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(certificationBean.getPesticideImgPath()));
                    multipartBody.addFormDataPart("pesticideIcon", new File(certificationBean.getPesticideImgPath()).getName(), body);
                }
            }
        }
        // The first and second ID images map to identIcon1 and identIcon2 by their position in the
        // list.
        if (certificationBean.getUserCardImages().size() >= 1) {
            if (!interceptionString(certificationBean.getUserCardImages().get(0))) {
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(certificationBean.getUserCardImages().get(0)));
                multipartBody.addFormDataPart("identIcon1", new File(certificationBean.getUserCardImages().get(0)).getName(), body);
            }
        }
        if (certificationBean.getUserCardImages().size() >= 2) {
            if (!interceptionString(certificationBean.getUserCardImages().get(1))) {
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(certificationBean.getUserCardImages().get(1)));
                multipartBody.addFormDataPart("identIcon2", new File(certificationBean.getUserCardImages().get(1)).getName(), body);
            }
        }
        // Each map entry becomes a text part, its key and value both turned into strings with
        // String.valueOf.
        if (maps != null) {
            for (Map.Entry<String, Object> entry : maps.entrySet()) {
                multipartBody.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        Request request = new Request.Builder()
                .url(url)
                .post(multipartBody.build())
                .tag(context)
                .build();
        // OkHttp's enqueue calls back off the main thread, so results go through the handler
        // instead of touching views here.
        new KHttpRequest().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Utils.dissmissCoustDialog(CertificationActivity.this);
                Message msg = handler.obtainMessage();
                msg.what = 201;
                msg.obj = "请求失败";
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A successful HTTP status still has to carry status "OK" in the body. A body that
                // is not JSON is only logged, so no message is posted.
                if (response.isSuccessful()) {
                    Utils.dissmissCoustDialog(CertificationActivity.this);
                    String result = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.optString("status");
                        String message = jsonObject.optString("message");
                        Message msg = handler.obtainMessage();
                        // Any status other than "OK" shows the server's message as a toast through
                        // 201.
                        if (status.equals("OK")) {
                            msg.what = 202;
                        } else {
                            msg.what = 201;
                        }
                        msg.obj = message;
                        handler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.dissmissCoustDialog(CertificationActivity.this);
                    Message msg = handler.obtainMessage();
                    msg.what = 201;
                    msg.obj = "请求失败";
                    handler.sendMessage(msg);
                }
            }
        });
    }
    private Boolean interceptionString(String path) {
        if (!TextUtils.isEmpty(path)) {
            if (!path.startsWith("http") && !path.startsWith("https")) {
                return false;
            }
        }
        return true;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored. Each case takes the camera path stored on
        // ShowAffirmDiolag if it was set for the same request code, and otherwise reads the
        // "PHOTOS" list from the intent.
        if (resultCode==RESULT_OK) {
            switch (requestCode) {
                case 103:
                    //重新给认证信息添加图片
                    List<String> paths = new ArrayList<>();
                    for (int i = 0; i < certificationBean.getUserCardImages().size(); i++) {
                        if (!certificationBean.getUserCardImages().get(i).startsWith("http") && !certificationBean.getUserCardImages().get(i).startsWith("https")) {
                            paths.add(certificationBean.getUserCardImages().get(i));
                        }
                    }
                    if (!TextUtils.isEmpty(ShowAffirmDiolag.mCurrentPhotoPath)&&ShowAffirmDiolag.requestCode==103){
                        try {
                            paths.add(YphUtil.bitmapToPath(ShowAffirmDiolag.mCurrentPhotoPath));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Cleared after use so a later result cannot pick up the same camera file
                        // again.
                        ShowAffirmDiolag.mCurrentPhotoPath="";
                    }else {
                        List<String> pathS = (List<String>) data.getSerializableExtra("PHOTOS");
                        for (int i=0;i<pathS.size();i++){
                            try {
                                paths.add(YphUtil.bitmapToPath(pathS.get(i)));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    certificationBean.setUserCardImages(paths);
                    int size=certificationBean.getUserCardImages().size();
                    // Drops entries from the front until two remain, so the two most recent images
                    // are kept. For example, [old, new1, new2] becomes [new1, new2].
                    while (size>2){
                        certificationBean.getUserCardImages().remove(0);
                        size=certificationBean.getUserCardImages().size();
                    }
                    setCardIDImage(this);
                    break;
                case 104:
                    listUrl.clear();
                    if (!TextUtils.isEmpty(ShowAffirmDiolag.mCurrentPhotoPath)&&ShowAffirmDiolag.requestCode==104){
                        listUrl.add(ShowAffirmDiolag.mCurrentPhotoPath);
                        ShowAffirmDiolag.mCurrentPhotoPath="";
                    }else {
                        listUrl.addAll((List<String>) data.getSerializableExtra("PHOTOS"));
                    }
                    String path = "";
                    try {
                        // Only the first picked image is used. If bitmapToPath throws, path stays
                        // "", and submit then stops at the licence-photo check.
                        path=YphUtil.bitmapToPath(listUrl.get(0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    certificationBean.setLicense(path);
                    setlicenseImage(this);
                    break;
                case 105:
                    listUrl.clear();
                    if (!TextUtils.isEmpty(ShowAffirmDiolag.mCurrentPhotoPath)&&ShowAffirmDiolag.requestCode==105){
                        listUrl.add(ShowAffirmDiolag.mCurrentPhotoPath);
                        ShowAffirmDiolag.mCurrentPhotoPath="";
                    }else {
                        listUrl.addAll((List<String>) data.getSerializableExtra("PHOTOS"));
                    }
                    try {
                        // If bitmapToPath throws, the setter is skipped and the previous licence
                        // QR image stays in place.
                        certificationBean.setLicenseCode(YphUtil.bitmapToPath(listUrl.get(0)));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    setlicenseCodeImage(this);
                    break;
                case 116:
                    listUrl.clear();
                    if (!TextUtils.isEmpty(ShowAffirmDiolag.mCurrentPhotoPath)&&ShowAffirmDiolag.requestCode==116){
                        listUrl.add(ShowAffirmDiolag.mCurrentPhotoPath);
                        ShowAffirmDiolag.mCurrentPhotoPath="";
                    }else {
                        listUrl.addAll((List<String>) data.getSerializableExtra("PHOTOS"));
                    }
                    String path1 = "";
                    try {
                        path1=YphUtil.bitmapToPath(listUrl.get(0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Same as 104: on failure the pesticide image path becomes "". post_file skips
                    // an empty path, so no pesticideIcon part is sent.
                    certificationBean.setPesticideImgPath(path1);
                    setPesticideBusinesLicenseImage(this);
                    break;
                default:
                    break;
            }

        }

    }
}
