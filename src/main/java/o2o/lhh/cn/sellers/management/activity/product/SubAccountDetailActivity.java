/*
 * Creates a sub-account when the "tag" extra is 0; for any other value it edits the sub-account
 * whose "id" comes in the intent. In edit mode the phone field is locked and requestDatas loads
 * the record into bean, available and typeStr, then initView fills the form. The type dialog picks
 * one of two fixed options into typeStr, and the on/off buttons flip available and restyle through
 * setMyTextDrawable. Save checks the fields for the current mode, then posts them through
 * requestCreate or requestEdit; on a response the screen returns RESULT_OK and closes.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.DialogSelectNengliAdapter;
import o2o.lhh.cn.sellers.management.bean.SelectStrBean;
import o2o.lhh.cn.sellers.management.bean.SubAccountBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SubAccountDetailActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.img_menu_icon)
    ImageView imgMenuIcon;
    @InjectView(R.id.tv_right_text)
    TextView tvRightText;
    @InjectView(R.id.frame_right)
    FrameLayout frameRight;

    @InjectView(R.id.tv_notifyText)
    TextView tvNotifyText;
    @InjectView(R.id.etName)
    EditText etName;
    @InjectView(R.id.etPhone)
    EditText etPhone;
    @InjectView(R.id.tvTurnOn)
    TextView tvTurnOn;
    @InjectView(R.id.tvTurnOff)
    TextView tvTurnOff;
    @InjectView(R.id.tvType)
    TextView tvType;
    @InjectView(R.id.linearType)
    LinearLayout linearType;
    @InjectView(R.id.etRemark)
    EditText etRemark;
    //0创建， 1编辑
    private int tag = 0;
    private boolean available; //是否开通
    private String subAccountId; //子账户id
    /**
     * The enum key sent as "subType", either EMPLOYEE or PROMOTER. It stays null until the user
     * chooses a type or a record loads, and save refuses to run while it is empty.
     */
    private String typeStr;
    /**
     * Set only by requestDatas; requestEdit reads the sub-account id from it.
     */
    private SubAccountBean bean;
    /**
     * Holds the two fixed choices added in onCreate, and the type dialog lists them.
     */
    private List<SelectStrBean> typeDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subaccountdetail);
        context = this;
        ButterKnife.inject(this);
        tag = getIntent().getIntExtra("tag",0);
        // Both modes start as enabled; in edit mode the loaded record overwrites this value when
        // its response arrives.
        available = true;
        if(tag == 0){
            etPhone.setEnabled(true);
            tvTitle.setText("创建副账号");
        }else {
            etPhone.setEnabled(false);
            tvTitle.setText("修改副账号");
            subAccountId = getIntent().getStringExtra("id");
            // The request is asynchronous, so the form stays empty until onResponse calls
            // initView.
            requestDatas();
        }
        //头部部分
        tvTitle.setVisibility(View.VISIBLE);
        tvRightText.setText("保存");
        imgLeftBack.setVisibility(View.VISIBLE);
        SelectStrBean class0 = new SelectStrBean();
        class0.setEnumKey("EMPLOYEE");
        class0.setEnumLabel("员工");
        typeDatas.add(class0);
        SelectStrBean class1 = new SelectStrBean();
        class1.setEnumKey("PROMOTER");
        class1.setEnumLabel("企业推广员");
        typeDatas.add(class1);

        tvTurnOn.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // Acts only when the state actually changes, so a repeated tap on the active side
                // does nothing.
                if(!available){
                    available = true;
                    setMyTextDrawable();
                }
            }
        });
        tvTurnOff.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                if(available){
                    available = false;
                    setMyTextDrawable();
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
        linearType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, and touching outside it does not close it.
                final AlertDialog builder = new AlertDialog.Builder(context).create();
                builder.setCanceledOnTouchOutside(false); //不点击外部消失
                final View dialogView = LayoutInflater.from(context).inflate(R.layout.pop_select_year_dialog, null);
                builder.setView(dialogView);
                RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_view);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator()); // 设置RecyclerView 动画，传null则不显示动画
                DialogSelectNengliAdapter adapter = new DialogSelectNengliAdapter(context, typeDatas);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemActionListener(new DialogSelectNengliAdapter.OnItemActionListener() {
                    @Override
                    public void onItemClickListener(View itemView, int position) {
                        // The position indexes typeDatas: the label is shown and the key is
                        // stored. Choosing position 1 shows "企业推广员" and stores PROMOTER.
                        tvType.setText(typeDatas.get(position).getEnumLabel());
                        typeStr = typeDatas.get(position).getEnumKey();
                        builder.dismiss();
                    }
                });
                builder.show();
            }
        });
        tvRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first failure is toasted. Create needs a name,
                // a phone and a type; edit skips the phone because that field is locked and
                // requestEdit never sends it.
                if(tag == 0){
                    if (TextUtils.isEmpty(etName.getText().toString().trim())){
                        Toast.makeText(SubAccountDetailActivity.this, "请填写副账号名称", Toast.LENGTH_SHORT).show();
                    }else if (TextUtils.isEmpty(etPhone.getText().toString().trim())){
                        Toast.makeText(SubAccountDetailActivity.this, "请填写手机号", Toast.LENGTH_SHORT).show();
                    }else if (TextUtils.isEmpty(typeStr)){
                        Toast.makeText(SubAccountDetailActivity.this, "请选择类型", Toast.LENGTH_SHORT).show();
                    }else {
                        requestCreate();
                    }
                }else {
                    if (TextUtils.isEmpty(etName.getText().toString().trim())){
                        Toast.makeText(SubAccountDetailActivity.this, "请填写副账号名称", Toast.LENGTH_SHORT).show();
                    }else if (TextUtils.isEmpty(typeStr)){
                        Toast.makeText(SubAccountDetailActivity.this, "请选择类型", Toast.LENGTH_SHORT).show();
                    }else {
                        requestEdit();
                    }
                }
            }
        });
    }

    /**
     * Posts the subAccountId and, on a response, copies the record into bean, available and
     * typeStr, so a save without changes posts the loaded values.
     */
    private void requestDatas() {
        JSONObject stringObjectHashMap = new JSONObject();
        try {
            stringObjectHashMap.put("subAccountId",subAccountId);
            KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.detailSubAccoun, true);
            kHttpRequest.execute(new ResultCallback() {
                @Override
                public void onStart() { }

                @Override
                public void onEnd() { }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // The "message" text is parsed as one SubAccountBean.
                        bean = JSON.parseObject(object.optString("message"),SubAccountBean.class);
                        available = bean.isAvailable();
                        typeStr = bean.getSubType();
                        initView();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String errorMsg) { }
            }, "POST", stringObjectHashMap.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setBackground(Drawable) exists from API 16, which is why this method is marked for
     * JELLY_BEAN.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setMyTextDrawable() {
        // When enabled, "on" gets white text on the blue background and "off" gets plain styling;
        // when disabled, the styling is mirrored.
        if(available){
            tvTurnOn.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tvTurnOn.setBackground(getResources().getDrawable(R.drawable.state_blue));
            tvTurnOff.setTextColor(getResources().getColor(R.color.text_black));
            tvTurnOff.setBackground(getResources().getDrawable(R.drawable.state_empty_right));
        }else {
            tvTurnOn.setTextColor(getResources().getColor(R.color.text_black));
            tvTurnOn.setBackground(getResources().getDrawable(R.drawable.state_empty_left));
            tvTurnOff.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tvTurnOff.setBackground(getResources().getDrawable(R.drawable.state_blue_right));
        }
    }
    /**
     * Copies the loaded fields into the form and applies the same toggle styling as
     * setMyTextDrawable, using the available value taken from bean.
     */
    private void initView() {
        etName.setText(bean.getName());
        etPhone.setText(bean.getTelephone());
        tvType.setText(bean.getSubTypeLabel());
        etRemark.setText(bean.getMemo());
        if(available){
            tvTurnOn.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tvTurnOn.setBackground(getResources().getDrawable(R.drawable.state_blue));
            tvTurnOff.setTextColor(getResources().getColor(R.color.text_black));
            tvTurnOff.setBackground(getResources().getDrawable(R.drawable.state_empty_right));
        }else {
            tvTurnOn.setTextColor(getResources().getColor(R.color.text_black));
            tvTurnOn.setBackground(getResources().getDrawable(R.drawable.state_empty_left));
            tvTurnOff.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tvTurnOff.setBackground(getResources().getDrawable(R.drawable.state_blue_right));
        }
    }
    //创建副账号
    private void requestCreate() {
        // Sends the shopkeeperId from SellerApplication.appKey together with the trimmed form
        // fields, the type key and the current available flag.
        JSONObject stringObjectHashMap = new JSONObject();
        try {
            stringObjectHashMap.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            stringObjectHashMap.put("telephone",etPhone.getText().toString().trim());
            stringObjectHashMap.put("subAccountName",etName.getText().toString().trim());
            stringObjectHashMap.put("subType",typeStr);
            stringObjectHashMap.put("memo",etRemark.getText().toString().trim());
            stringObjectHashMap.put("available",available);
            KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.addSubAccount, true);
            kHttpRequest.execute(new ResultCallback() {
                @Override
                public void onStart() { }

                @Override
                public void onEnd() { }

                @Override
                public void onResponse(String response) {
                    // The response body is not read: reaching this callback sets RESULT_OK for the
                    // caller and closes the screen.
                    setResult(Activity.RESULT_OK);
                    finish();
                    finishAnim();
                }

                @Override
                public void onFailure(String errorMsg) { }
            }, "POST", stringObjectHashMap.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //修改副账号
    private void requestEdit() {
        // Same body as requestCreate minus "telephone", plus the subAccountId taken from the
        // loaded bean, so it relies on requestDatas having finished first.
        JSONObject stringObjectHashMap = new JSONObject();
        try {
            stringObjectHashMap.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            stringObjectHashMap.put("subAccountName",etName.getText().toString().trim());
            stringObjectHashMap.put("subType",typeStr);
            stringObjectHashMap.put("memo",etRemark.getText().toString().trim());
            stringObjectHashMap.put("available",available);
            stringObjectHashMap.put("subAccountId",bean.getSubAccountId());
            KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.updateSubAccount, true);
            kHttpRequest.execute(new ResultCallback() {
                @Override
                public void onStart() { }

                @Override
                public void onEnd() { }

                @Override
                public void onResponse(String response) {
                    // As in requestCreate, any response returns RESULT_OK and closes the screen.
                    setResult(Activity.RESULT_OK);
                    finish();
                    finishAnim();
                }

                @Override
                public void onFailure(String errorMsg) { }
            }, "POST", stringObjectHashMap.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
