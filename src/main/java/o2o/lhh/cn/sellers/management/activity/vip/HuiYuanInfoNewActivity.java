/*
 * Shows one shop member's details, chosen by the "id" string extra, and opens the screens that
 * edit them. onCreate binds the views and stores the id, then initView sets up the title bar and
 * calls request, which posts the id to the member-detail endpoint. The reply's "message" object is
 * parsed into bean, and initUI copies its values into the text views. bean stays null until the
 * first reply, so the edit action and the planting row do nothing before then. A RESULT_OK return
 * from the edit screen (code 35) or the identity screen (code 53) runs request again, reloading
 * bean and repainting every field.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.product.NengLiListActivity;
import o2o.lhh.cn.sellers.management.activity.product.PlantListActivity;
import o2o.lhh.cn.sellers.management.bean.HuiYuanInfoBean;
import o2o.lhh.cn.sellers.order.util.OrderUtil;

import org.json.JSONException;
import org.json.JSONObject;

// 此Activity为会员详情页
public class HuiYuanInfoNewActivity extends BaseActivity {

    /**
     * Assigned in onCreate to the activity just created, so it refers to the most recently created
     * one; nothing in this class reads or clears it.
     */
    public static HuiYuanInfoNewActivity instance;

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right_text)
    TextView tvRightText;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.tvPhone)
    TextView tvPhone;
    @InjectView(R.id.tvCode)
    TextView tvCode;
    @InjectView(R.id.tvIdNo)
    TextView tvIdNo;
    @InjectView(R.id.tvAddress)
    TextView tvAddress;
    @InjectView(R.id.tvType)
    TextView tvType;
    @InjectView(R.id.tvRemark)
    TextView tvRemark;
    @InjectView(R.id.tvState)
    TextView tvState;
    @InjectView(R.id.tvShezhang)
    TextView tvShezhang;
    @InjectView(R.id.tvQiankuan)
    TextView tvQiankuan;
    @InjectView(R.id.tvChongzhi)
    TextView tvChongzhi;
    @InjectView(R.id.tvCrop)
    TextView tvCrop;
    @InjectView(R.id.tvMianji)
    TextView tvMianji;
    @InjectView(R.id.tvPlant)
    TextView tvPlant;
    @InjectView(R.id.tvYear)
    TextView tvYear;
    @InjectView(R.id.tvFuGai)
    TextView tvFuGai;
    @InjectView(R.id.tvNongYaoMoney)
    TextView tvNongYaoMoney;
    @InjectView(R.id.tvHuaFeiMoney)
    TextView tvHuaFeiMoney;
    @InjectView(R.id.tvGroup)
    TextView tvGroup;
    @InjectView(R.id.linearPlant)
    LinearLayout linearPlant;
    @InjectView(R.id.linearNengLi)
    LinearLayout linearNengLi;
    @InjectView(R.id.linearShenFen)
    LinearLayout linearShenFen;
    @InjectView(R.id.tvShenFenName)
    TextView tvShenFenName;
    @InjectView(R.id.tvFanli)
    TextView tvFanli;
    @InjectView(R.id.tvGender)
    TextView tvGender;
    @InjectView(R.id.tvMinZu)
    TextView tvMinZu;
    @InjectView(R.id.tvAge)
    TextView tvAge;
    @InjectView(R.id.tvShenFenAddress)
    TextView tvShenFenAddress;
    @InjectView(R.id.tvGroupOne)
    TextView tvGroupOne;
    @InjectView(R.id.tvGroupTwo)
    TextView tvGroupTwo;
    @InjectView(R.id.tvGroupThree)
    TextView tvGroupThree;
    @InjectView(R.id.tvGroupFour)
    TextView tvGroupFour;
    @InjectView(R.id.tvSubType)
    TextView tvSubType;
    @InjectView(R.id.tvUnitName)
    TextView tvUnitName;
    @InjectView(R.id.tvShehui)
    TextView tvShehui;
    @InjectView(R.id.tvBiaoji)
    TextView tvBiaoji;
    @InjectView(R.id.tvXiaoshou)
    TextView tvXiaoshou;

    /**
     * Member id from the launching intent; sent in every request and forwarded to each screen
     * opened from here.
     */
    private String shopMemberId;
    /**
     * Last member detail parsed from the server; null until the first successful response and
     * replaced by each reload.
     */
    private HuiYuanInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huiyuan_info_new);
        // Must follow setContentView, since the injector looks up the views in the layout just
        // set.
        ButterKnife.inject(this);
        // context comes from BaseActivity; the listeners, the title actions and initUI all use it,
        // so it is set before initView.
        context = this;
        instance = this;
        // Read before initView because initView calls request, which sends this id.
        shopMemberId = getIntent().getStringExtra("id");
        initView();
        setListener();
    }

    /**
     * Wires the three clickable rows; each passes the member id and fromTag 1 to the next screen
     * and runs the shared transition animation.
     */
    private void setListener() {
        // 个人实名
        linearShenFen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UploadShenFenActivity.class);
                intent.putExtra("id", shopMemberId);
                intent.putExtra("fromTag", 1);
                // Request code 53 is matched in onActivityResult, where a RESULT_OK return reloads
                // the member.
                startActivityForResult(intent, 53);
                OrderUtil.intentAnim(context);
            }
        });

        // 种植面积
        linearPlant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target screen needs the sub-type label from bean, so taps are ignored until
                // the first detail response has been parsed.
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(HuiYuanInfoNewActivity.this, PlantListActivity.class);
                intent.putExtra("id", shopMemberId);
                intent.putExtra("type", bean.getMemberTypeLabel());  // 回传的type等同于这里的subType
                intent.putExtra("fromTag", 1);
                // Started without a request code, so closing that screen does not trigger a reload
                // here.
                startActivity(intent);
                OrderUtil.intentAnim(context);
            }
        });

        // 农资能力
        linearNengLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs only the id, so this row works before bean has loaded.
                Intent intent = new Intent(HuiYuanInfoNewActivity.this, NengLiListActivity.class);
                intent.putExtra("id", shopMemberId);
                intent.putExtra("fromTag", 1);
                startActivity(intent);
                OrderUtil.intentAnim(context);
            }
        });
    }

    protected void initView() {
        // Left action closes the screen with its exit animation; the right action opens the edit
        // screen.
        setTitle(defultLeftIcon, new OnActionListener() {

            @Override
            public void onClickListener(View v) {
                finish();
                finishAnim();
            }
        }, "会员信息", "编辑基本信息", -1, new OnActionListener() {

            @Override
            public void onClickListener(View v) {
                // Editing needs the loaded bean, so taps before the first response do nothing.
                if (bean == null) {
                    return;
                }
                ComponentName componentName = new ComponentName(context, HuiYuanEditInfoActivity.class);
                Intent intent = new Intent();
                // Sets the id on the cached bean itself before passing it, so the edit screen
                // receives the id together with the data.
                bean.setShopMemberId(shopMemberId);
                intent.putExtra("bean", bean);
                intent.setComponent(componentName);
                // Request code 35 ties the edit screen's result to the reload in onActivityResult.
                startActivityForResult(intent, 35);
                setAnim();
            }
        });
        // 请求会员信息
        request();
    }

    /**
     * Posts a body of the form {"shopMemberId": id} to the member-detail URL. onStart, onEnd and
     * onFailure are empty, so a failed call leaves bean and the views unchanged.
     */
    public void request() {
        JSONObject object = new JSONObject();
        try {
            object.put("shopMemberId", shopMemberId);
        } catch (JSONException e) {
            e.printStackTrace();

        }

        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.findMemberDetail, true);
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
                    // The member sits under the "message" key; fastjson maps its fields onto
                    // HuiYuanInfoBean by name. A reply that is not valid JSON lands in the catch,
                    // with bean and the views unchanged.
                    JSONObject object = new JSONObject(response);
                    JSONObject object1 = object.optJSONObject("message");
                    bean = JSON.parseObject(object1.toString(), HuiYuanInfoBean.class);
                    // Runs only after bean has been replaced, so every field shown comes from the
                    // same reply.
                    initUI();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "POST", object.toString());
    }

    /**
     * Copies bean into the views, mostly as a fixed label followed by the raw value; string
     * concatenation turns a null getter result into the text null.
     */
    private void initUI() {
        tvFanli.setText("返利比例:" + bean.getReferralPercent() + "%");
        tvShenFenName.setText("身份证姓名:" + bean.getUsername());
        tvGender.setText("性别:" + bean.getGender());
        tvMinZu.setText("民族:" + bean.getNation());
        // An age of "0" is shown as the bare label with no number.
        if (bean.getAge().equals("0")) {
            tvAge.setText("年龄:");
        } else {
            tvAge.setText("年龄:" + bean.getAge());
        }
        tvShenFenAddress.setText(bean.getCardAddr());

        // Masks only IDs of 18 or more characters. An 18-character number becomes its first 6
        // characters, four asterisks and its last 4, 14 characters in all. Shorter or empty IDs
        // skip this, so tvIdNo keeps its existing text: the layout text on first load, or the
        // previous mask after a reload.
        if (!TextUtils.isEmpty(bean.getIdNo()) && bean.getIdNo().length() >= 18) {
            String idNo = bean.getIdNo();
            // 身份证号只显示前六位和后四位
            String subStr = idNo.substring(0, 6) + "****" + idNo.substring(idNo.length() - 4, idNo.length());
            tvIdNo.setText(subStr);
        }


        tvName.setText("会员姓名:" + bean.getName());
        tvPhone.setText("联系电话:" + YphUtil.setXing(bean.getMobile()));
        tvCode.setText("会员编号:" + bean.getMemberCode());
        tvAddress.setText(bean.getAddress());
        tvType.setText("会员类型:" + bean.getMemberClassLabel());
        tvSubType.setText("会员子类型:" + bean.getMemberTypeLabel());
        tvUnitName.setText("所在单位名称:" + bean.getNaturalName());
        tvShehui.setText("统一社会信用代码:" + bean.getNaturalBusinessLicense());
        tvBiaoji.setText("会员标记:" + bean.getMemberLevelLabel());
        tvXiaoshou.setText("销售员:" + bean.getSalesName());
        tvRemark.setText(bean.getMemo());
        // Enabled members get black status text and disabled ones red, read from the app's colour
        // resources.
        if (bean.getAvailable()) {
            tvState.setText("已启用");
            tvState.setTextColor(context.getResources().getColor(R.color.text_black));
        } else {
            tvState.setText("已禁用");
            tvState.setTextColor(context.getResources().getColor(R.color.red));
        }
        // The three amounts on these lines pass through YphUtil.convertTo2String before the 元
        // suffix; the two purchase amounts below are shown raw with no suffix.
        tvShezhang.setText("赊账额度:" + YphUtil.convertTo2String(bean.getArrearsAmount()) + "元");
        tvQiankuan.setText("欠款总额:" + YphUtil.convertTo2String(bean.getOverallBalance()) + "元");
        tvChongzhi.setText("充值卡余额:" + YphUtil.convertTo2String(bean.getRefillCardAmount()) + "元");
        tvCrop.setText(bean.getCropNames());
        tvMianji.setText("种植总面积:" + bean.getPlantMus());
        tvPlant.setText(bean.getPlantNames());
        // Same rule as age: a year of "0" shows only the label.
        if (bean.getYear().equals("0")) {
            tvYear.setText("统计年份:");
        } else {
            tvYear.setText("统计年份:" + bean.getYear());
        }
        tvFuGai.setText("覆盖区域:" + bean.getAreaControl());
        tvNongYaoMoney.setText("农药购买金额:" + bean.getPesticideBuy());
        tvHuaFeiMoney.setText("化肥购买金额:" + bean.getFertilizerBuy());
        tvGroup.setText(bean.getGroupNames());
        // The four group rows show each group-name string as given, with no label prefix.
        tvGroupOne.setText(bean.getCpGroupNames());
        tvGroupTwo.setText(bean.getBpGroupNames());
        tvGroupThree.setText(bean.getCfGroupNames());
        tvGroupFour.setText(bean.getBfGroupNames());
    }

    /**
     * Both the edit screen (35) and the identity screen (53) trigger a full reload on RESULT_OK;
     * cancelled returns and other request codes change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 35) {
            // 编辑会员信息返回
            request();
        } else if (resultCode == RESULT_OK && requestCode == 53) {
            request();
        }
    }


}
