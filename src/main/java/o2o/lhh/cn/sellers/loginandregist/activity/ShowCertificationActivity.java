/*
 * Shows a shop's submitted certification data as read-only text and images. onCreate binds the
 * views, hides the editable inputs and the re-certify button, then calls request, which posts the
 * shopkeeperId. On a response it parses the body into an AttentionShopInfoBean. The data is copied
 * into certificationBean and the business scope entries are marked as selected. setTvShopBusiness
 * and addCerInfo then render text, placeholders and images from that bean, so both rely on
 * onResponse having filled it first.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.framework.appUtil.bean.MainbBusinessBean;
import o2o.lhh.cn.framework.widget.AutoImageView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.InitParamsConstance;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.bean.AttentionShopInfoBean;
import o2o.lhh.cn.sellers.loginandregist.bean.CertificationBean;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 展示店铺已填写的认证信息，不允许做任何修改
 */

public class ShowCertificationActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView img_left_back;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_right_text)
    TextView tv_right_text;
    @InjectView(R.id.tv_reason)
    TextView tv_reason;//驳回的理由
    @InjectView(R.id.et_reason)
    EditText et_reason;//被驳回的理由编辑框
    @InjectView(R.id.linear_reason)
    LinearLayout linear_reason;//驳回的理由

    @InjectView(R.id.tv_shop_head)
    TextView tv_shop_head;//负责人
    @InjectView(R.id.layout_card_id)
    AutoImageView layout_card_id;//负责人人身份证
    @InjectView(R.id.tv_id_card)
    TextView tv_id_card;//负责人身份证号码
    @InjectView(R.id.ed_cardID_right)
    EditText ed_cardID_right;
    @InjectView(R.id.tv_cardID_right)
    TextView tv_cardID_right;
    @InjectView(R.id.tv_shop_business_left)
    TextView tv_shop_business_left;
    @InjectView(R.id.tv_shop_business_right)
    TextView tv_shop_business_right;
    @InjectView(R.id.tvStartTime)
    TextView tvStartTime;
    @InjectView(R.id.tv_pesticide_business_license)
    TextView tv_pesticide_business_license;
    @InjectView(R.id.pesticide_business_license_right)
    EditText pesticide_business_license_right;
    @InjectView(R.id.tv_pesticide_business_license_right)
    TextView tv_pesticide_business_license_right;
    @InjectView(R.id.pesticide_business_license_img)
    ImageView pesticide_business_license_img;
    @InjectView(R.id.linear_pesticide)
    LinearLayout linear_pesticide;


    @InjectView(R.id.regist_code)
    TextView regist_code;//社会统一信用代码
    @InjectView(R.id.ed_shop_right)
    EditText ed_shop_right;
    @InjectView(R.id.tv_shop_right)
    TextView tv_shop_right;

    @InjectView(R.id.tv_bussiness_lincese_name)
    TextView tv_bussiness_lincese_name;//公司名称
    @InjectView(R.id.business_license_right)
    EditText business_license_right;
    @InjectView(R.id.tv_business_license_right)
    TextView tv_business_license_right;

    @InjectView(R.id.tv_bus_code)
    TextView tv_bus_code;//营业执照图片
    @InjectView(R.id.img_license)
    ImageView img_license;
    @InjectView(R.id.tv_bus_code_er)
    TextView tv_bus_code_er;//营业执照图片2
    @InjectView(R.id.img_licenseCode)
    ImageView img_licenseCode;
    @InjectView(R.id.updateTime)
    TextView updateTime;

    @InjectView(R.id.tv_shop_address_right)
    TextView tv_shop_address_right;
    @InjectView(R.id.tvDetailAddress)
    TextView tvDetailAddress;
    @InjectView(R.id.tvStreetRight)
    TextView tvStreetRight;
    @InjectView(R.id.etDetailAddress)
    EditText etDetailAddress;
    @InjectView(R.id.bt_Recertification)
    Button bt_Recertification;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Replaced in onResponse by the list from InitParamsConstance before it is ever read.
     */
    private ArrayList<MainbBusinessBean> businessBeanArrayList = new ArrayList<>();

    /**
     * Type codes of the selected scope entries, rebuilt by setTvShopBusiness and checked for
     * PESTICIDE to decide whether the pesticide section shows.
     */
    private List<String> typeList; //选择的经营范围
    /**
     * Null until the first response. addCerInfo and the image setters dereference it without a
     * check, so they can run only after onResponse has filled it.
     */
    private CertificationBean certificationBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lhh_store_info);
        // Binding has to follow setContentView, because every injected view is looked up in that
        // layout.
        ButterKnife.inject(this);
        context = this;
        // The left icon finishes the activity and then calls finishAnim. The right action is an
        // empty listener, so tapping it does nothing.
        setTitle(defultLeftIcon, new OnActionListener() {

            @Override
            public void onClickListener(View v) {
                finish();
                finishAnim();
            }
        }, "认证信息", null, -1, new OnActionListener() {

            @Override
            public void onClickListener(View v) {

            }
        });

        // typeList must exist before request runs, because the response handler reaches
        // setTvShopBusiness, which clears it.
        typeList= new ArrayList<>();
        // Display state is fixed before data arrives: the read-only text views are shown, and the
        // inputs, update time and re-certify button are hidden.
        setGone();
        updateTime.setVisibility(View.GONE);
        bt_Recertification.setVisibility(View.GONE);
        // Results are applied only in onResponse. onFailure and onEnd are empty, so after a failed
        // request the screen keeps its layout defaults.
        request();
        // When the camera permission is missing, an explanation dialog appears first. The system
        // request is made only when showperssionAction fires from that dialog. This check comes
        // after request has started and does not hold it back.
        if(!YphUtil.checkPermissionGranted(context,Manifest.permission.CAMERA)){
            YphUtil.showCustomPerssionDialog(ShowCertificationActivity.this, "我们将获取你相机拍照权限，以便于可以拍照上传图片。", new YphUtil.ShowPermessionListener() {
                @Override
                public void showperssionAction() {
                    YphUtil.requestPermissionResult(ShowCertificationActivity.this,new String[]{Manifest.permission.CAMERA});
                }
            });
        }
    }

    /**
     * Hides each editable input and shows its text view counterpart, so every value appears as
     * plain text; addCerInfo still writes into the hidden EditTexts as well.
     */
    private void setGone(){
        pesticide_business_license_right.setVisibility(View.GONE);
        ed_cardID_right.setVisibility(View.GONE);
        ed_shop_right.setVisibility(View.GONE);
        business_license_right.setVisibility(View.GONE);
        etDetailAddress.setVisibility(View.GONE);
        tvDetailAddress.setVisibility(View.VISIBLE);

        tv_business_license_right.setVisibility(View.VISIBLE);
        tv_cardID_right.setVisibility(View.VISIBLE);
        tv_shop_right.setVisibility(View.VISIBLE);
        tv_pesticide_business_license_right.setVisibility(View.VISIBLE);
    }

    private void request(){
        // Reads the logged-in shopkeeper id from the application-wide appKey map; the cast assumes
        // it is stored as a String.
        String shopkeeperId = (String) SellerApplication.appKey.get("shopkeeperId");
        JSONObject jsonObject = new JSONObject();
        // The put is wrapped because JSONObject.put declares JSONException; if it throws, the body
        // is sent without the id.
        try {
            jsonObject.put("shopkeeperId", shopkeeperId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts {"shopkeeperId": id} as the body to the get_findAttestationByShop address.
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.get_findAttestationByShop, true);
        request.execute(new ResultCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String responseBody) {
                // The bean is created once and then reused, so a later response overwrites its
                // fields rather than starting fresh.
                if (certificationBean == null) {
                    certificationBean = new CertificationBean();
                }
                // The chained getMessage and getAddr calls below assume both objects are present
                // in the parsed response.
                AttentionShopInfoBean attentionShopInfoBean = GsonUtil.GsonToBean(responseBody, AttentionShopInfoBean.class);
                // The pesticide code date goes straight to the view and is not stored on the bean.
                tvStartTime.setText(attentionShopInfoBean.getMessage().getPesticideCodeDateStr());
                certificationBean.setBusinessLicenseName(attentionShopInfoBean.getMessage().getBusinessLicenseName());
                certificationBean.setPesticideNumber(attentionShopInfoBean.getMessage().getPesticideCode());
                certificationBean.setPesticideImgPath(attentionShopInfoBean.getMessage().getPesticideIconUrl());
                certificationBean.setUserCardImages(attentionShopInfoBean.getMessage().getIdentIconUrl());
                certificationBean.setCardId(attentionShopInfoBean.getMessage().getIdNumber());
                certificationBean.setLicense(attentionShopInfoBean.getMessage().getBusinessIconUrl());
                certificationBean.setLicenseCode(attentionShopInfoBean.getMessage().getTwoIconUrl());
                certificationBean.setRegistrationNumber(attentionShopInfoBean.getMessage().getCreditCode());
                certificationBean.setAddress(attentionShopInfoBean.getMessage().getAddress());
                // Province, city and district are kept separately here and joined only when
                // addCerInfo displays them.
                certificationBean.setProvince(attentionShopInfoBean.getMessage().getAddr().getProvince());
                certificationBean.setCity(attentionShopInfoBean.getMessage().getAddr().getCity());
                certificationBean.setDistrict(attentionShopInfoBean.getMessage().getAddr().getDistrict());
                certificationBean.setTownship(attentionShopInfoBean.getMessage().getAddr().getTownship());
                certificationBean.setStreet(attentionShopInfoBean.getMessage().getAddr().getStreet());
                certificationBean.setCountyCode(attentionShopInfoBean.getMessage().getAddr().getCountyCode());
                // Takes the scope list held by the shared InitParamsConstance instance; the loop
                // below sets flags on that list's entries.
                businessBeanArrayList = InitParamsConstance.getInstance().getMainbBusinessBeanList();
                // 标记返回的经营范围为已选中
                for(int i=0;i<attentionShopInfoBean.getMessage().getTags().size();i++){
                    // Every entry whose type equals a returned tag is marked as selected; for
                    // example, tags ["PESTICIDE"] mark the entry typed PESTICIDE. Flags are only
                    // ever set to true here, so an entry already flagged stays flagged.
                    String tags=attentionShopInfoBean.getMessage().getTags().get(i);
                    for(int j=0;j<businessBeanArrayList.size();j++){
                        if(businessBeanArrayList.get(j).getType().equals(tags)){
                            businessBeanArrayList.get(j).setSelector(true);
                        }
                    }
                }
                // The marked list must be stored before setTvShopBusiness runs, since that method
                // reads the selections from the bean.
                certificationBean.setShopBusiness(businessBeanArrayList);
                setTvShopBusiness();
                addCerInfo();
            }

            @Override
            public void onFailure(String erroMsg) {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Each text row gets its value, or the grey 未填写 placeholder when TextUtils.isEmpty holds,
     * meaning null or zero length. The four images are loaded afterwards.
     */
    private void addCerInfo(){
        pesticide_business_license_right.setText(certificationBean.getPesticideNumber());//农药经营许可证
        ed_cardID_right.setText(certificationBean.getCardId());
        ed_shop_right.setText(certificationBean.getRegistrationNumber());
        business_license_right.setText(certificationBean.getBusinessLicenseName());//公司名称
        // Example: a pesticide code of "" shows 未填写 in color_999999, while "ABC" shows ABC in the
        // view's existing colour, since that branch sets no colour.
        if(TextUtils.isEmpty(certificationBean.getPesticideNumber())){
            tv_pesticide_business_license_right.setText("未填写");
            tv_pesticide_business_license_right.setTextColor(getResources().getColor( R.color.color_999999));
        }else{
            tv_pesticide_business_license_right.setText(certificationBean.getPesticideNumber());
        }
        if(TextUtils.isEmpty(certificationBean.getCardId())){
            tv_cardID_right.setText("未填写");
            tv_cardID_right.setTextColor(getResources().getColor( R.color.color_999999));
        }else{
            tv_cardID_right.setText(certificationBean.getCardId());
        }
        if(TextUtils.isEmpty(certificationBean.getRegistrationNumber())){
            tv_shop_right.setText("未填写");
            tv_shop_right.setTextColor(getResources().getColor( R.color.color_999999));
        }else{
            tv_shop_right.setText(certificationBean.getRegistrationNumber());
        }
        if(TextUtils.isEmpty(certificationBean.getBusinessLicenseName())){
            tv_business_license_right.setText("未填写");
            tv_business_license_right.setTextColor(getResources().getColor( R.color.color_999999));
        }else{
            tv_business_license_right.setText(certificationBean.getBusinessLicenseName());
        }
        // The region is tested as one concatenated string; for example, province "A", city "B" and
        // district "C" show "ABC" in color_4c4c4c.
        if(TextUtils.isEmpty(certificationBean.getProvince()+certificationBean.getCity()+certificationBean.getDistrict())){
            tv_shop_address_right.setTextColor(getResources().getColor( R.color.color_999999));
            tv_shop_address_right.setText("未填写");
        }else{
            tv_shop_address_right.setTextColor(getResources().getColor( R.color.color_4c4c4c));
            tv_shop_address_right.setText(certificationBean.getProvince()+certificationBean.getCity()+certificationBean.getDistrict());
        }
        // The street row shows the township value, and the detail row below it shows the street
        // value.
        if(TextUtils.isEmpty(certificationBean.getTownship())){
            tvStreetRight.setTextColor(getResources().getColor( R.color.color_999999));
            tvStreetRight.setText("未填写");
        }else{
            tvStreetRight.setTextColor(getResources().getColor( R.color.color_4c4c4c));
            tvStreetRight.setText(certificationBean.getTownship());
        }
        if(TextUtils.isEmpty(certificationBean.getStreet())){
            tvDetailAddress.setTextColor(getResources().getColor( R.color.color_999999));
            tvDetailAddress.setText("未填写");
        }else{
            tvDetailAddress.setTextColor(getResources().getColor( R.color.color_4c4c4c));
            tvDetailAddress.setText(certificationBean.getStreet());
        }

        // Each image setter skips its load when the URL is null, leaving the view at its layout
        // default.
        setCardIDImage(ShowCertificationActivity.this);
        setlicenseImage(ShowCertificationActivity.this);
        setlicenseCodeImage(ShowCertificationActivity.this);
        setPesticideBusinesLicenseImage(ShowCertificationActivity.this);
    }

    /**
     * If Glide fails to load the license URL, img_license shows ic_shop instead.
     */
    private void setlicenseImage(Context activity){
        if(certificationBean.getLicense()!= null){
            Glide.with(activity).load(certificationBean.getLicense()).error(R.mipmap.ic_shop).into(img_license);
        }
    }

    private void setlicenseCodeImage(Context activity){
        if(certificationBean.getLicenseCode()!= null){
            Glide.with(activity).load(certificationBean.getLicenseCode()).error(R.mipmap.ic_shop).into(img_licenseCode);
        }
    }

    /**
     * Passes the identity card image value to AutoImageView.setShowImages, with the activity as
     * context; this setter makes no Glide call.
     */
    private void setCardIDImage(Context activity){
        if(certificationBean.getUserCardImages()!= null){
            layout_card_id.setShowImages(certificationBean.getUserCardImages(), activity);
        }
    }

    private void setPesticideBusinesLicenseImage(Context activity){
        if(certificationBean.getPesticideImgPath()!= null){
            Glide.with(activity).load(certificationBean.getPesticideImgPath()).error(R.mipmap.ic_shop).into(pesticide_business_license_img);
        }
    }

    /**
     * Selected entries' content is joined with two spaces and the result trimmed. For example,
     * selected A and B give "A  B  ", which becomes "A  B".
     */
    private void setTvShopBusiness() {
        // Cleared first, so repeated calls do not add the same types twice.
        typeList.clear();
        if (certificationBean != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < certificationBean.getShopBusiness().size(); i++) {
                if (true == certificationBean.getShopBusiness().get(i).getSelector()) {
                    stringBuffer.append(certificationBean.getShopBusiness().get(i).getContent() + "  ");
                    typeList.add(certificationBean.getShopBusiness().get(i).getType());
                }
            }
            tv_shop_business_right.setText(stringBuffer.toString().trim());
            // The pesticide license block is shown only when PESTICIDE is among the selected
            // types; otherwise it is hidden.
            if(typeList.contains("PESTICIDE")){
                linear_pesticide.setVisibility(View.VISIBLE);
            }else{
                linear_pesticide.setVisibility(View.GONE);
            }
        }
    }

}
