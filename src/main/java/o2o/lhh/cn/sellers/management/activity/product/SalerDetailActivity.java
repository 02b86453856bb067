/*
 * Shows one salesperson's details for editing, or an empty form for creating one, and saves the
 * form to the server. onCreate reads an optional SalerListBean extra. When it is present the
 * screen is in edit mode, the fields are filled from the bean and the phone field is locked; when
 * it is absent the screen is in create mode. The two toggle labels flip the shared available flag
 * and restyle themselves. The title bar's save action checks name and phone, then posts either an
 * update or a create request, and any response finishes the activity with RESULT_OK.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.SalerListBean;

import org.json.JSONObject;

public class SalerDetailActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right_text)
    TextView tvRightText;
    @InjectView(R.id.img_menu_icon)
    ImageView imgMenuIcon;
    @InjectView(R.id.tv_notifyText)
    TextView tvNotifyText;
    @InjectView(R.id.frame_right)
    FrameLayout frameRight;
    @InjectView(R.id.etName)
    EditText etName;
    @InjectView(R.id.etPhone)
    EditText etPhone;
    @InjectView(R.id.etRegion)
    EditText etRegion;
    @InjectView(R.id.etDept)
    EditText etDept;
    @InjectView(R.id.tvTurnOn)
    TextView tvTurnOn;
    @InjectView(R.id.tvTurnOff)
    TextView tvTurnOff;

    /**
     * Non-null only in edit mode; both the mode branch in onCreate and the save action test this
     * field to pick their path.
     */
    private SalerListBean bean;
    /**
     * Employment state sent as available in both requests; it is seeded from the bean or set to
     * true, then changed only by the two toggle labels.
     */
    private boolean available;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salerdetail);
        context = this;
        // Injection must follow setContentView, since the views are looked up in the layout it
        // just set, and must come before every use of the fields below.
        ButterKnife.inject(this);
        bean = (SalerListBean) getIntent().getSerializableExtra("saleBean");
        // Runs before the title text is chosen below, so the mode-specific text written to tvTitle
        // afterwards is the last one this class sets.
        initData();
        if(bean!=null){
            tvTitle.setText("员工信息");
            available = bean.isAvailable();
            // The phone is locked in edit mode because the update request never sends telephone;
            // only the create request does.
            etPhone.setEnabled(false);
            initView();
        }else{
            tvTitle.setText("创建员工");
            // Create mode defaults the flag to true, so a new salesperson is sent as employed
            // unless the off label is tapped.
            available = true;
            etPhone.setEnabled(true);
        }

        // Each label acts only when the state actually changes: tapping the label that already
        // matches the flag does nothing, so the styling is redrawn only on a real switch.
        tvTurnOn.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                if(!available) {
                    available = true;
                    setMyTextDrawable();
                }
            }
        });
        tvTurnOff.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                if(available) {
                    available = false;
                    setMyTextDrawable();
                }
            }
        });
    }

    /**
     * Paints the two labels as a two-sided switch: the selected side gets white text on a blue
     * drawable, the other side black text on an empty drawable, with left and right variants
     * matching each label's side. The annotation reflects View.setBackground, which needs API
     * level 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setMyTextDrawable(){
        if(available){
            tvTurnOn.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tvTurnOn.setBackground(getResources().getDrawable(R.drawable.state_blue));
            tvTurnOff.setTextColor(getResources().getColor(R.color.text_black));
            tvTurnOff.setBackground(getResources().getDrawable(R.drawable.state_empty_right));
        }else{
            tvTurnOn.setTextColor(getResources().getColor(R.color.text_black));
            tvTurnOn.setBackground(getResources().getDrawable(R.drawable.state_empty_left));
            tvTurnOff.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tvTurnOff.setBackground(getResources().getDrawable(R.drawable.state_blue_right));
        }
    }

    /**
     * Copies the bean's name, telephone, area and department into the form and applies the same
     * label styling as setMyTextDrawable for the current flag. It needs bean to be non-null, which
     * onCreate checks before calling it.
     */
    private void initView() {
        etName.setText(bean.getName());
        etPhone.setText(bean.getTelephone());
        etRegion.setText(bean.getSaleArea());
        etDept.setText(bean.getDept());
        if(available){
            tvTurnOn.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tvTurnOn.setBackground(getResources().getDrawable(R.drawable.state_blue));
            tvTurnOff.setTextColor(getResources().getColor(R.color.text_black));
            tvTurnOff.setBackground(getResources().getDrawable(R.drawable.state_empty_right));
        }else{
            tvTurnOn.setTextColor(getResources().getColor(R.color.text_black));
            tvTurnOn.setBackground(getResources().getDrawable(R.drawable.state_empty_left));
            tvTurnOff.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tvTurnOff.setBackground(getResources().getDrawable(R.drawable.state_blue_right));
        }
    }

    /**
     * Configures the shared title bar through BaseActivity.setTitle with a back action and a save
     * action labelled 保存.
     */
    private void initData() {
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                // Finishes without setting a result, so the caller receives the default canceled
                // result.
                finish();
                finishAnim();
            }
        }, "员工信息", "保存", -1, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                // Both modes apply the same checks in the same order: name first, then phone, each
                // after trimming. A name of "   " trims to "" and shows the name toast without
                // checking the phone. Region and department may be empty and are sent as empty
                // strings.
                if(bean!=null) {
                    if(TextUtils.isEmpty(etName.getText().toString().trim())){
                        Toast.makeText(SalerDetailActivity.this,"请填写员工名称",Toast.LENGTH_SHORT).show();
                    }else if(TextUtils.isEmpty(etPhone.getText().toString().trim())){
                        Toast.makeText(SalerDetailActivity.this,"请填写联系电话",Toast.LENGTH_SHORT).show();
                    }else {
                        request();
                    }
                }else{
                    if(TextUtils.isEmpty(etName.getText().toString().trim())){
                        Toast.makeText(SalerDetailActivity.this,"请填写员工名称",Toast.LENGTH_SHORT).show();
                    }else if(TextUtils.isEmpty(etPhone.getText().toString().trim())){
                        Toast.makeText(SalerDetailActivity.this,"请填写联系电话",Toast.LENGTH_SHORT).show();
                    }else {
                        requestCreate();
                    }
                }
            }
        });
    }

    /**
     * 修改
     */
    private void request() {
        // Builds the update body from the form, identifying the record by bean.getId() and the
        // owner and shop by the shopkeeperId and SHOPID entries of SellerApplication.appKey.
        JSONObject object = new JSONObject();
        try{
            object.put("salesId", bean.getId());//商家销售员Id
            object.put("name", etName.getText().toString().trim());//真实姓名
            object.put("saleArea", etRegion.getText().toString().trim());//负责区域
            object.put("dept", etDept.getText().toString().trim());//所属部门
            object.put("available", available);//状态  true -- 在职 false -- 离职
            object.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));//拥有者Id
            object.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));//当前店铺Id

            // The third argument is the same one SalerListActivity fills with its isShowDialog
            // value.
            KHttpRequest request = new KHttpRequest(this, LhhURLConstant.updateSale, true);
            request.execute(new ResultCallback() {
                @Override
                public void onResponse(String result) {
                    // The response body is not read; reaching onResponse is enough to report
                    // RESULT_OK and close the screen.
                    setResult(RESULT_OK);
                    finish();
                    finishAnim();
                }

                // Nothing happens on failure, so the screen stays open with the user's edits
                // intact.
                @Override
                public void onFailure(String ex) {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onEnd() {
                }
            }, "POST", object.toString());
        }catch (Exception e){
            // A JSONException from put, or any other exception thrown while building or starting
            // the request, is printed and the screen stays open.
            e.printStackTrace();
        }
    }

    /**
     * 创建
     */
    private void requestCreate() {
        // Unlike the update body, the create body carries the telephone from the form and has no
        // salesId.
        JSONObject object = new JSONObject();
        try{
            object.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));//拥有者Id
            object.put("telephone", etPhone.getText().toString().trim());//电话号码
            object.put("name", etName.getText().toString().trim());//真实姓名
            object.put("saleArea", etRegion.getText().toString().trim());//负责区域
            object.put("dept", etDept.getText().toString().trim());//所属部门
            object.put("available", available);//状态  true -- 在职 false -- 离职
            object.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));//当前店铺Id

            // Posts to addSale rather than updateSale; the callbacks behave the same as in
            // request.
            KHttpRequest request = new KHttpRequest(this, LhhURLConstant.addSale, true);
            request.execute(new ResultCallback() {
                @Override
                public void onResponse(String result) {
                    // As with the update, any response closes the screen with RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                    finishAnim();
                }

                @Override
                public void onFailure(String ex) {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onEnd() {
                }
            }, "POST", object.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
