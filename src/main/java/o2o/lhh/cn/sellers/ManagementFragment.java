/*
 * Shows a shop's management home screen: a header with avatar, name, rating and certification
 * state, a grid of entries that open other activities, and collapsible usage hints. Account data
 * comes from MainActivity.mainUserDetailBean when the view is built, and from a POST to
 * LhhURLConstant.get_userDetail on pull-to-refresh. Both paths run the same level switch plus
 * showOrHideCer to pick which containers, upgrade rows and hints are shown. onCreateView then
 * greys out and disables entries by role. Views exist only between ButterKnife.inject and reset,
 * so late callbacks test swipeRefreshLayout or avatar for null.
 */
package o2o.lhh.cn.sellers;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;

import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.framework.widget.CircleImageView;
import o2o.lhh.cn.framework.widget.RatingBarView;
import o2o.lhh.cn.sellers.Util.InitParamsConstance;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.activity.CertificationActivity;
import o2o.lhh.cn.sellers.loginandregist.activity.LhhCertificationActivity;
import o2o.lhh.cn.sellers.loginandregist.activity.LhhStoreInfoActivity;
import o2o.lhh.cn.sellers.loginandregist.activity.ShowCertificationActivity;
import o2o.lhh.cn.sellers.loginandregist.bean.MainUserDetailBean;
import o2o.lhh.cn.sellers.management.activity.product.AddModelListActivity;
import o2o.lhh.cn.sellers.management.activity.product.AllSalerListActivity;
import o2o.lhh.cn.sellers.management.activity.product.AuxiliaryOrderActivity;
import o2o.lhh.cn.sellers.management.activity.product.BlueToothSetUpActivity;
import o2o.lhh.cn.sellers.management.activity.product.ChukuManagerActivity;
import o2o.lhh.cn.sellers.management.activity.product.InvenToryManagerActivity;
import o2o.lhh.cn.sellers.management.activity.product.JinHuoTuihuoKaidanActivity;
import o2o.lhh.cn.sellers.management.activity.product.JinhuoTuihuoRecordActivity;
import o2o.lhh.cn.sellers.management.activity.product.LhhProductMainAct;
import o2o.lhh.cn.sellers.management.activity.product.LiYiActivity;
import o2o.lhh.cn.sellers.management.activity.product.MyKucuenManagerActivity;
import o2o.lhh.cn.sellers.management.activity.product.Panku_KaidanActivity;
import o2o.lhh.cn.sellers.management.activity.product.RukuManagerActivity;
import o2o.lhh.cn.sellers.management.activity.product.SubAccountListActivity;
import o2o.lhh.cn.sellers.management.activity.product.TaiZhanglActivity;
import o2o.lhh.cn.sellers.management.activity.product.TiaoMaListActivity;
import o2o.lhh.cn.sellers.management.activity.product.TuiJianActivity;
import o2o.lhh.cn.sellers.management.activity.product.WareHourseActivity;
import o2o.lhh.cn.sellers.management.activity.product.XiaoShouTuihuo_KaidanActivity;
import o2o.lhh.cn.sellers.management.activity.product.XiaoshouTuihuoRecordActivity;
import o2o.lhh.cn.sellers.management.activity.setting.HelpActivity;
import o2o.lhh.cn.sellers.management.activity.vip.HuiYuanManagerActivity;
import o2o.lhh.cn.sellers.management.activity.vip.LhhGroupManagmentMainActivity;
import o2o.lhh.cn.sellers.management.activity.vip.SupplierActivity;
import o2o.lhh.cn.sellers.management.util.GroupByutil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state lives in the injected view fields and mainUserDetailBean. The static ifExpired is the
 * only value shared beyond one instance.
 */
public class ManagementFragment extends LhhFragment {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.frame_right)
    FrameLayout frameRight;
    @InjectView(R.id.btn_registered)
    Button btnRegistered;
    /**
     * The text of this view doubles as state: the click handler set in showOrHideCer picks its
     * target by comparing this label against two fixed strings.
     */
    @InjectView(R.id.bt_renewalFee)
    TextView bt_renewalFee;
    /**
     * Tapping the header routes by certification state and status code; see the listener installed
     * in showOrHideCer.
     */
    @InjectView(R.id.layout_user_info)
    LinearLayout layout_user_info;
    /**
     * Shown only for certified accounts. It holds the validity line and the link that opens the
     * explanation dialog.
     */
    @InjectView(R.id.linear_expired_influences)
    LinearLayout linear_expired_influences;
    @InjectView(R.id.linear_expired_left)
    LinearLayout linear_expired_left;
    @InjectView(R.id.avatar)
    CircleImageView avatar;
    @InjectView(R.id.tv_user_regist)
    TextView tvUserRegist;
    @InjectView(R.id.stored_rating)
    RatingBarView storedRating;
    @InjectView(R.id.tv_shop_name)
    TextView tvShopName;
    @InjectView(R.id.tvRenewed)
    TextView tvRenewed;
    @InjectView(R.id.tv_expired_influences)
    TextView tv_expired_influences;//影响
    @InjectView(R.id.tv_renewal_fee)
    TextView tv_renewal_fee;
    /**
     * Pulling down calls request with the stored shop id. Because reset nulls this field, its null
     * value tells late network callbacks that the view is gone.
     */
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;//刷新控件
    /**
     * linearOne through linearTewl open their screens through listeners set in setStoreListener.
     * That method runs only while the certification period is not over.
     */
    @InjectView(R.id.linearOne)
    LinearLayout linearOne;//辅助开单
    @InjectView(R.id.linearTwo)
    LinearLayout linearTwo;//进货开单
    @InjectView(R.id.linearThree)
    LinearLayout linearThree;//盘库开单
    @InjectView(R.id.linearFour)
    LinearLayout linearFour;//出库管理
    @InjectView(R.id.linearFive)
    LinearLayout linearFive;//入库管理
    @InjectView(R.id.linearSix)
    LinearLayout linearSix;//库存预警管理
    @InjectView(R.id.linearSeven)
    LinearLayout linearSeven;//销售退货开单
    @InjectView(R.id.linearEight)
    LinearLayout linearEight;//进货退货开单
    @InjectView(R.id.linearNine)
    LinearLayout linearNine;//库存查询管理
    @InjectView(R.id.linearTen)
    LinearLayout linearTen;//销售退货记录
    @InjectView(R.id.linearEleven)
    LinearLayout linearEleven;//进货退货记录
    @InjectView(R.id.linearTewl)
    LinearLayout linearTewl;//台账管理
    @InjectView(R.id.linearQun)
    LinearLayout linearQun;//群组管理
    @InjectView(R.id.linearThirteen)
    LinearLayout linearThirteen;//产品管理
    @InjectView(R.id.linearFourteen)
    LinearLayout linearFourteen;///供应商管理
    @InjectView(R.id.linearFiveteen)
    LinearLayout linearFiveteen;///蓝牙
    @InjectView(R.id.linearSixTeen)
    LinearLayout linearSixTeen;///条码管理
    /**
     * Opens the same HuiYuanManagerActivity as linearhuiyuan.
     */
    @InjectView(R.id.linearSeventeen)
    LinearLayout linearSeventeen;
    @InjectView(R.id.linearXinshou)
    LinearLayout linearXinshou;
    @InjectView(R.id.linearVideoOne)
    LinearLayout linearVideoOne;
    @InjectView(R.id.linearVideoTwo)
    LinearLayout linearVideoTwo;
    @InjectView(R.id.linearSaller)
    LinearLayout linearSaller;//销售员列表
    @InjectView(R.id.linearFuzhanghao)
    LinearLayout linearFuzhanghao;//副账号列表
    @InjectView(R.id.tvJuese)
    TextView tvJuese;//角色
    /**
     * Upgrade row shown only for COMMON accounts. It is hidden again for uncertified accounts
     * whatever the level.
     */
    @InjectView(R.id.linearGaoji)
    LinearLayout linearGaoji;
    /**
     * Its click target depends on the level at click time, as set up in setStoreListener.
     */
    @InjectView(R.id.linearZhuanye)
    LinearLayout linearZhuanye;
    @InjectView(R.id.linearchanpin)
    LinearLayout linearchanpin;//产品管理

    @InjectView(R.id.linearhuiyuan)
    LinearLayout linearhuiyuan;
    @InjectView(R.id.linearqunzu)
    LinearLayout linearqunzu;
    /**
     * For each of the three known levels the level switch shows exactly one of linearAll and
     * linearTongyong. Any other level leaves both as the layout declares them.
     */
    @InjectView(R.id.linearAll)//可以操作额layout
            LinearLayout linearAll;
    @InjectView(R.id.linearTongyong)
    LinearLayout linearTongyong;
    @InjectView(R.id.tvGaoji)
    TextView tvGaoji;
    @InjectView(R.id.tvzhuanye)
    TextView tvzhuanye;
    @InjectView(R.id.tvOne)
    TextView tvOne;
    @InjectView(R.id.tvTwo)
    TextView tvTwo;
    @InjectView(R.id.tvThree)
    TextView tvThree;
    @InjectView(R.id.tvFour)
    TextView tvFour;
    @InjectView(R.id.tvFive)
    TextView tvFive;
    @InjectView(R.id.tvSix)
    TextView tvSix;//说明文字
    /**
     * Filled and shown by one of the setPormitData variants, and hidden for most ADVANCED and
     * PROFESSIONAL accounts.
     */
    @InjectView(R.id.linearPromit)
    LinearLayout linearPromit;//说明框
    /**
     * linearDown and linearTop act as a pair of toggles: each click hides the tapped one and shows
     * the other.
     */
    @InjectView(R.id.linearDown)
    LinearLayout linearDown;//说明下拉
    @InjectView(R.id.linearTop)
    LinearLayout linearTop;//说明上提
    @InjectView(R.id.tvXuFei)
    TextView tvXuFei;//续费

    /**
     * Only setPormitDataThree writes text here, and linearDown reveals this view under the same
     * condition that selects that variant.
     */
    @InjectView(R.id.tvSeven)
    TextView tvSeven;//第七条说明文字

    /**
     * Static, so every instance shares it and it keeps its last value between screens. It starts
     * false, is written only by showOrHideCer for certified accounts, and is read when product
     * management is opened.
     */
    public static boolean ifExpired;//是否过期

    /**
     * The Context from onAttach. It is used to register and unregister the receiver and to build
     * the dialog, so those steps need the fragment attached.
     */
    protected Context mainActivity;

    protected View view;

    /**
     * Current account data. initData sets it from MainActivity and setTextView replaces it. Click
     * handlers read its level and certification when tapped, so they see the newest copy.
     */
    protected MainUserDetailBean mainUserDetailBean;
    /**
     * Created in onActivityCreated and unregistered in onDestroyView.
     */
    private ManagerFragmentReceiver receiver;

    /**
     * Keeps the context before any other callback runs, since onActivityCreated and showDialog
     * need it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mainActivity = context;
    }

    /**
     * Inflates the layout, injects the views and runs initView, then applies the role adjustments.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_yph, null);
        // Must come before initView, because initView and initData write to the bound fields,
        // which would otherwise still be null.
        ButterKnife.inject(this, view);
        initView();
        //按角色切换显示
        if (YphUtil.ifQiTuiguang()) {
            // Roles are tested in order, so an account for which YphUtil.ifQiTuiguang() is true
            // never reaches the ifYuanGong branch, and the last branch takes every other role.
            // Each branch shows the stored mobile number after passing it through YphUtil.setXing;
            // an empty string is used when none is stored.
            String phone = (String) SharedPreferencesUtil.getValue("mobile", "");
            tvJuese.setText("当前角色:企业推广员(" + YphUtil.setXing(phone) + ")");
            // The yph_hint background marks an entry as unavailable. setEnabled(false) keeps any
            // listener attached but stops clicks reaching it. This role loses linearOne to
            // linearTewl, linearFourteen to linearSixTeen, linearSaller and linearFuzhanghao.
            // linearThirteen, linearQun, linearSeventeen, linearchanpin and linearhuiyuan stay
            // usable.
            linearOne.setBackgroundColor(getActivity().getResources().getColor(R.color.yph_hint));
            linearOne.setEnabled(false);
            linearTwo.setBackgroundColor(getActivity().getResources().getColor(R.color.yph_hint));
            linearTwo.setEnabled(false);
            linearThree.setBackgroundColor(getActivity().getResources().getColor(R.color.yph_hint));
            linearThree.setEnabled(false);
            linearFour.setBackgroundColor(getActivity().getResources().getColor(R.color.yph_hint));
            linearFour.setEnabled(false);
            linearFive.setBackgroundColor(getActivity().getResources().getColor(R.color.yph_hint));
            linearFive.setEnabled(false);
            linearSix.setBackgroundColor(getActivity().getResources().getColor(R.color.yph_hint));
            linearSix.setEnabled(false);
            linearSeven.setBackgroundColor(getActivity().getResources().getColor(R.color.yph_hint));
            linearSeven.setEnabled(false);
            linearEight.setBackgroundColor(getActivity().getResources().getColor(R.color.yph_hint));
            linearEight.setEnabled(false);
            linearNine.setBackgroundColor(getActivity().getResources().getColor(R.color.yph_hint));
            linearNine.setEnabled(false);
            linearTen.setBackgroundColor(getActivity().getResources().getColor(R.color.yph_hint));
            linearTen.setEnabled(false);
            linearEleven.setBackgroundColor(getActivity().getResources().getColor(R.color.yph_hint));
            linearEleven.setEnabled(false);
            linearTewl.setBackgroundColor(getActivity().getResources().getColor(R.color.yph_hint));
            linearTewl.setEnabled(false);
            linearFourteen.setBackgroundColor(getActivity().getResources().getColor(R.color.yph_hint));
            linearFourteen.setEnabled(false);
            linearFiveteen.setBackgroundColor(getActivity().getResources().getColor(R.color.yph_hint));
            linearFiveteen.setEnabled(false);
            linearSixTeen.setBackgroundColor(getActivity().getResources().getColor(R.color.yph_hint));
            linearSixTeen.setEnabled(false);
            linearSaller.setBackgroundColor(getActivity().getResources().getColor(R.color.yph_hint));
            linearSaller.setEnabled(false);
            linearFuzhanghao.setBackgroundColor(getActivity().getResources().getColor(R.color.yph_hint));
            linearFuzhanghao.setEnabled(false);
        } else if (YphUtil.ifYuanGong()) {
            // The phone label is built the same way as in the branch above.
            String phone = (String) SharedPreferencesUtil.getValue("mobile", "");
            tvJuese.setText("当前角色:员工(" + YphUtil.setXing(phone) + ")");
            // For this role only the sub-account entry is greyed and disabled.
            linearFuzhanghao.setBackgroundColor(getActivity().getResources().getColor(R.color.yph_hint));
            linearFuzhanghao.setEnabled(false);
        } else {
            // Any role not matched above gets the label with no entries disabled.
            String phone = (String) SharedPreferencesUtil.getValue("mobile", "");
            tvJuese.setText("当前角色:店主(" + YphUtil.setXing(phone) + ")");
        }
        return view;
    }

    /**
     * Sets name on textView and colours the characters from start up to, but not including, end
     * with actionbar_background. Both offsets must lie within 0 to name.length() with start no
     * larger than end, or setSpan throws. For example, start 0 and end 12 colour the first twelve
     * characters.
     */
    private void setTextForColor(String name, TextView textView, int start, int end) {
        int color1 = getResources().getColor(R.color.actionbar_background);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(name);
        ForegroundColorSpan span = new ForegroundColorSpan(color1);
        // SPAN_EXCLUSIVE_INCLUSIVE would extend the colour to text typed at the span's end, but
        // these views are never edited after this call.
        stringBuilder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(stringBuilder);
    }

    /**
     * Same colour as setTextForColor, but over three fixed ranges: 0 to 14, 32 to 45 and 69 to 81.
     * name therefore needs at least 81 characters. Its only caller is the tvSix hint in
     * setPormitDataThree, so rewording that text means recounting these offsets.
     */
    private void setSomeTextForColor(String name, TextView textView) {
        int color1 = getResources().getColor(R.color.actionbar_background);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(name);
        stringBuilder.setSpan(new ForegroundColorSpan(color1), 0, 14, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(color1), 32, 45, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(color1), 69, 81, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(stringBuilder);
    }

    /**
     * Registers the receiver on the attached context for "MANAGER_RECEIVER" only. onDestroyView
     * unregisters it, which keeps registration paired with each created view.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        receiver = new ManagerFragmentReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MANAGER_RECEIVER");
        mainActivity.registerReceiver(receiver, intentFilter);
    }

    /**
     * initData runs first, so the hint texts and visibilities exist before the expand and collapse
     * toggles are wired.
     */
    protected void initView() {
        initData();
        // Expanding reveals tvFour to tvSix below the always-visible first items. tvThree's
        // visibility is left to the setPormitData variants.
        linearDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearDown.setVisibility(View.GONE);
                tvFour.setVisibility(View.VISIBLE);
                tvFive.setVisibility(View.VISIBLE);
                tvSix.setVisibility(View.VISIBLE);
                // Same test that selects setPormitDataThree, the only variant that fills tvSeven,
                // so tvSeven appears only when it has text. mainUserDetailBean must be set by the
                // time of the click.
                if (mainUserDetailBean.getMessage().getLevel().equals("COMMON") && YphUtil.ifDianZhu()) {
                    tvSeven.setVisibility(View.VISIBLE);
                } else {
                    tvSeven.setVisibility(View.GONE);
                }

                linearTop.setVisibility(View.VISIBLE);
            }
        });
        linearTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapsing hides tvFour to tvSeven whichever variant filled them.
                linearTop.setVisibility(View.GONE);
                tvFour.setVisibility(View.GONE);
                tvFive.setVisibility(View.GONE);
                tvSix.setVisibility(View.GONE);
                tvSeven.setVisibility(View.GONE);
                linearDown.setVisibility(View.VISIBLE);
            }
        });
        //续费
        tvXuFei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * @param date 更新续费状态
     */
    public void refreshRenewalFellStates(String date) {
        // Writes the given date as-is, in the same format as the unexpired case in showOrHideCer.
        // ifExpired is left unchanged.
        tv_renewal_fee.setText("帐户有效期: " + date);
    }

    /**
     * Copies the bean MainActivity currently holds, then applies level, role and certification
     * layout.
     */
    private void initData() {
        mainUserDetailBean = MainActivity.mainUserDetailBean;
        // Without a bean nothing is shown or wired: visibilities keep their layout defaults and
        // showOrHideCer's listeners stay unattached until request runs.
        if (mainUserDetailBean == null) {
            return;
        }
        //通用版店主
        if (mainUserDetailBean.getMessage().getLevel().equals("COMMON") && YphUtil.ifDianZhu()) {
            // Branch order matters. A COMMON account for which ifDianZhu is true is caught here,
            // so the next branch handles COMMON accounts of other roles. getLevel() must not
            // return null, since equals is called on it.
            linearAll.setVisibility(View.GONE);
            linearTongyong.setVisibility(View.VISIBLE);
            linearGaoji.setVisibility(View.VISIBLE);
            linearZhuanye.setVisibility(View.VISIBLE);
            // Both upgrade labels combine getLevelName with a fixed suffix.
            tvGaoji.setText("当前版本:" + mainUserDetailBean.getMessage().getLevelName() + "，升级到高级版");
            tvzhuanye.setText("当前版本:" + mainUserDetailBean.getMessage().getLevelName() + "，升级到专业版");
            // Seven-item hint variant, the only one that includes tvSeven.
            setPormitDataThree();
        } else if (mainUserDetailBean.getMessage().getLevel().equals("COMMON")) {//通用版非店主
            linearAll.setVisibility(View.GONE);
            linearTongyong.setVisibility(View.VISIBLE);
            linearGaoji.setVisibility(View.VISIBLE);
            linearZhuanye.setVisibility(View.VISIBLE);
            tvGaoji.setText("当前版本:" + mainUserDetailBean.getMessage().getLevelName() + "，升级到高级版");
            tvzhuanye.setText("当前版本:" + mainUserDetailBean.getMessage().getLevelName() + "，升级到专业版");
            // Certified COMMON accounts of other roles get the five-item variant, which hides
            // tvThree. Uncertified ones keep it.
            if (mainUserDetailBean.getMessage().isCertified()) {
                setPormitDataTwo();
            } else {
                setPormitData();
            }
        } else if (mainUserDetailBean.getMessage().getLevel().equals("ADVANCED")) {
            //高级版隐藏
            if (YphUtil.ifQiTuiguang()) {
                // For ADVANCED, hints stay visible only for this role, using the five-item
                // variant.
                setPormitDataTwo();
            } else {
                linearPromit.setVisibility(View.GONE);
            }
            linearTongyong.setVisibility(View.GONE);
            linearAll.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the sub-account cell's space, so neighbouring cells
            // don't shift.
            linearFuzhanghao.setVisibility(View.INVISIBLE);
            linearGaoji.setVisibility(View.GONE);
            linearZhuanye.setVisibility(View.VISIBLE);
            tvzhuanye.setText("当前版本:" + mainUserDetailBean.getMessage().getLevelName() + "，升级到专业版");
        } else if (mainUserDetailBean.getMessage().getLevel().equals("PROFESSIONAL")) {
            ///专业版隐藏文字提示
            linearPromit.setVisibility(View.GONE);
            // linearPromit was just hidden. For this role setPormitDataTwo makes it visible again,
            // so the net result is hints only here.
            if (YphUtil.ifQiTuiguang()) {
                setPormitDataTwo();
                linearAll.setVisibility(View.GONE);
                linearTongyong.setVisibility(View.VISIBLE);
                tvzhuanye.setText("当前版本:" + mainUserDetailBean.getMessage().getLevelName() + "企业推广员副账号");
            } else {
                linearPromit.setVisibility(View.GONE);
                linearTongyong.setVisibility(View.GONE);
                linearAll.setVisibility(View.VISIBLE);
                tvzhuanye.setText("当前版本:" + mainUserDetailBean.getMessage().getLevelName() + "，推荐副账号");
            }
            // The sub-account entry is shown for PROFESSIONAL, then blanked again below when
            // ifYuanGong is true.
            linearFuzhanghao.setVisibility(View.VISIBLE);
            linearGaoji.setVisibility(View.GONE);
            linearZhuanye.setVisibility(View.VISIBLE);
            if (YphUtil.ifYuanGong()) {
                linearFuzhanghao.setVisibility(View.INVISIBLE);
            }
        }
        // Runs last, so hiding linearGaoji and linearZhuanye for uncertified accounts overrides
        // what the level branches set.
        showOrHideCer(mainUserDetailBean);
    }

    //说明文字
    public void setPormitData() {
        // Six-item variant for uncertified COMMON accounts of non-owner roles. tvThree is shown
        // with its certification hint, and tvSeven is not touched. Each pair of numbers is a
        // character range in the string next to it.
        linearPromit.setVisibility(View.VISIBLE);
        tvThree.setVisibility(View.VISIBLE);
        setTextForColor("1.点击\"产品管理\"，上架一个您需要推广的产品。", tvOne, 11, 24);
        setTextForColor("2.点击诊断和推广页的\"农事指导\"，完成您的农作物病虫草害诊断和农药诊断！", tvTwo, 22, 37);
        setTextForColor("3.如果您需要把诊断结果转发到微信，请点击\"未认证\"来完成店铺认证！", tvThree, 0, 18);
        setTextForColor("4.如果您需要把诊断结果发给您的客户，实现买家App导购，请点击\"会员管理\"。", tvFour, 0, 29);
        setTextForColor("5.如果您需要为客户按作物、客户类型或按前5大销售产品分组，请在\"会员管理\"中为客户设定，在\"群组管理\"中刷新！", tvFive, 0, 30);
        setTextForColor("6.想了解更多应用场景，请看\"宣传视频\"，想了解如何操作，请看\"新手指南\"视频！", tvSix, 0, 12);
    }

    /**
     * Five-item variant. tvThree is hidden and the remaining items go into tvOne, tvTwo, tvFour,
     * tvFive and tvSix, so the expand toggle still works on the same views.
     */
    public void setPormitDataTwo() {
        linearPromit.setVisibility(View.VISIBLE);
        tvThree.setVisibility(View.GONE);
        setTextForColor("1.点击\"产品管理\"，上架一个您需要推广的产品。", tvOne, 11, 24);
        setTextForColor("2.点击诊断和推广页的\"农事指导\"，完成您的农作物病虫草害诊断和农药诊断！", tvTwo, 22, 37);
        setTextForColor("3.如果您需要把诊断结果发给您的客户，实现买家App导购，请点击\"会员管理\"。", tvFour, 0, 29);
        setTextForColor("4.如果您需要为客户按作物、客户类型或按前5大销售产品分组，请在\"会员管理\"中为客户设定，在\"群组管理\"中刷新！", tvFive, 0, 30);
        setTextForColor("5.想了解更多应用场景，请看\"宣传视频\"，想了解如何操作，请看\"新手指南\"视频！", tvSix, 0, 12);
    }

    /**
     * Seven-item variant, used only for COMMON accounts for which ifDianZhu is true. tvSix uses
     * setSomeTextForColor for its three coloured ranges.
     */
    public void setPormitDataThree() {
        linearPromit.setVisibility(View.VISIBLE);
        tvThree.setVisibility(View.VISIBLE);
        setTextForColor("1.点击\"产品管理\"，上架一个您需要推广的产品。", tvOne, 11, 24);
        setTextForColor("2.点击诊断和推广页的\"农事指导\"，完成您的农作物病虫草害诊断和农药诊断！", tvTwo, 22, 37);
        setTextForColor("3.如果您需要把诊断结果转发到微信，请点击\"未认证\"来完成店铺认证！", tvThree, 0, 18);
        setTextForColor("4.如果您需要把诊断结果发给您的客户，实现买家App导购，请点击\"会员管理\"。", tvFour, 0, 29);
        setTextForColor("5.如果您需要为客户按作物、客户类型或按前5大销售产品分组，请在\"会员管理\"中为客户设定，在\"群组管理\"中刷新！", tvFive, 0, 30);
        setSomeTextForColor("6. 如果您想开通微信支付，请点击\"我的\"中的\"店铺设置\"模块。如果想开通充值卡支付功能，请点击\"会员管理\"中某个会员的\"充值优惠\"模块。如果想开通赊账支付功能，请点击\"会员管理\"中某个会员的会员头像，来修改他的\"赊账额度\"。", tvSix);
        setTextForColor("7.想了解更多应用场景，请看\"宣传视频\"，想了解如何操作，请看\"新手指南\"视频！", tvSeven, 0, 12);
    }

    //设置认证页显示样式
    public void updateState(String vertificationState, MainUserDetailBean bean) {
        // An "AGREE" code records registered as true in SellerApplication.appKey before the layout
        // is refreshed. vertificationState must not be null.
        if (vertificationState.equals("AGREE")) {
            SellerApplication.appKey.put("registered", true);
        }
        showOrHideCer(bean);

        // The label follows the bean's certified flag, not the code passed in. A certified bean
        // shows the certified text whatever the code; otherwise the label mapped from the code by
        // InitParamsConstance is shown.
        if (bean.getMessage().isCertified()) {
            tvShopName.setText("已认证");
        } else {
            tvShopName.setText((String) InitParamsConstance.getInstance().getCodeLabel(vertificationState));
        }
    }

    /**
     * Reapplies the certification-dependent parts and reattaches listeners. Called from initData,
     * updateState and request. setOnClickListener keeps one listener per view, so repeated calls
     * replace handlers rather than adding to them.
     */
    private void showOrHideCer(final MainUserDetailBean bean) {
        //根据未认证或已经认证,显示不同的界面元素
        if (!bean.getMessage().isCertified()) {//未法认证
            // Uncertified: the validity row and both upgrade rows are hidden, and bt_renewalFee
            // keeps whatever text it already had.
            linear_expired_influences.setVisibility(View.GONE);
            linearGaoji.setVisibility(View.GONE);
            linearZhuanye.setVisibility(View.GONE);
        } else {//已认证
            linear_expired_influences.setVisibility(View.VISIBLE);
            // getCertifiedOver decides both the validity text and ifExpired. For example, a
            // certified account with an end date that isn't over shows that date, and ifExpired
            // becomes false.
            if (bean.getMessage().getCertifiedOver()) {//已过有效期
                tvRenewed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                tv_renewal_fee.setText("帐户已过有效期,请立即续费");
                ifExpired = true;
            } else {//未过期
                tv_renewal_fee.setText("帐户有效期: " + bean.getMessage().getCertifiedEndDate());
                ifExpired = false;
            }
            // Underlines the link text through the paint flags.
            tv_expired_influences.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // Tapping the left part of the validity row opens the explanation dialog.
            linear_expired_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog();
                }
            });
            // A "PROCESS" status gives the in-progress label and any other status gives the
            // re-certify label. The click handler below reads this text to choose its target.
            if (bean.getMessage().getCertifyStatus().equals("PROCESS")) {
                bt_renewalFee.setText("重新认证中");
            } else {
                bt_renewalFee.setText("重新认证");
            }
        }

        // getCertifiedOver is checked on its own, so this also runs for uncertified accounts. When
        // it is over, neither the grid listeners nor the bt_renewalFee listener are set here, and
        // handlers from an earlier call stay in place.
        if (!bean.getMessage().getCertifiedOver()) {
            setStoreListener();
            bt_renewalFee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到界面
                    if (bt_renewalFee.getText().equals("重新认证")) {
                        // Started from the host activity with request code 232, so the result
                        // arrives in that activity's onActivityResult, not in this fragment.
                        Intent intent = new Intent(getContext(), CertificationActivity.class);
                        getActivity().startActivityForResult(intent, 232);
                        GroupByutil.anim(getContext());
                    } else if (bt_renewalFee.getText().equals("重新认证中")) {
                        // Any label other than the two compared strings makes the tap do nothing.
                        Intent intent = new Intent(getContext(), ShowCertificationActivity.class);
                        getActivity().startActivity(intent);
                        GroupByutil.anim(getContext());
                    }
                }
            });
        }

        // The listener captures the bean passed to this call, not the field, so it reflects that
        // snapshot until showOrHideCer runs again.
        layout_user_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Certified accounts and those with status "AGREE" open the store info screen with
                // the pay-info flag, the certified start date and the status label. "PROCESS",
                // "REFUSE" and "INIT" open the certification screen. Any other status does
                // nothing.
                if (bean.getMessage().isCertified()) {
                    Intent intent = new Intent(getContext(), LhhStoreInfoActivity.class);
                    intent.putExtra("shopPayInfoed", bean.getMessage().getShopPayInfoed());
                    intent.putExtra("vertificationStateDate", bean.getMessage().getCertifiedStartDate());
                    intent.putExtra("vertificationState", (String) InitParamsConstance.getInstance().getCodeLabel(bean.getMessage().getCertifyStatus()));
                    getContext().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else if (bean.getMessage().getCertifyStatus().equals("AGREE")) {///如果通过
                    Intent intent = new Intent(getContext(), LhhStoreInfoActivity.class);
                    intent.putExtra("shopPayInfoed", bean.getMessage().getShopPayInfoed());
                    intent.putExtra("vertificationStateDate", bean.getMessage().getCertifiedStartDate());
                    intent.putExtra("vertificationState", (String) InitParamsConstance.getInstance().getCodeLabel(bean.getMessage().getCertifyStatus()));
                    getContext().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else if (bean.getMessage().getCertifyStatus().equals("PROCESS")
                        || bean.getMessage().getCertifyStatus().equals("REFUSE")
                        || bean.getMessage().getCertifyStatus().equals("INIT")) {
                    //跳转到认证界面
                    Intent intent = new Intent(getActivity(), LhhCertificationActivity.class);
                    getActivity().startActivity(intent);
                    GroupByutil.anim(getActivity());
                }
            }
        });
        //视频播放
        linearVideoOne.setOnClickListener(new View.OnClickListener() {
            // Both video rows open HelpActivity with a title and an address passed as extras.
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HelpActivity.class);
                intent.putExtra("title", "宣传视频");
                intent.putExtra("url", "https://h5.seller.example/help/advhelp");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        linearVideoTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HelpActivity.class);
                intent.putExtra("title", "新手指南视频");
                intent.putExtra("url", "https://h5.seller.example/help/sellerhelp");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //销售员列表
        linearSaller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes tag 1 as an int extra.
                Intent intent = new Intent(getContext(), AllSalerListActivity.class);
                intent.putExtra("tag", 1);
                getActivity().startActivity(intent);
                GroupByutil.anim(getContext());
            }
        });
        //群组管理
        linearQun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // linearQun and linearqunzu open the same screen and pass false for ifExpired,
                // whatever the static field holds.
                ComponentName name = new ComponentName(getContext(), LhhGroupManagmentMainActivity.class);
                Intent intent = new Intent();
                intent.setComponent(name);
                intent.putExtra("ifExpired", false);
                startActivity(intent);
                GroupByutil.anim(getContext());
            }
        });
        //群组管理
        linearqunzu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName name = new ComponentName(getContext(), LhhGroupManagmentMainActivity.class);
                Intent intent = new Intent();
                intent.setComponent(name);
                intent.putExtra("ifExpired", false);
                startActivity(intent);
                GroupByutil.anim(getContext());
            }
        });
    }

    /**
     * Switches the label to the in-progress value, so the next tap on bt_renewalFee opens
     * ShowCertificationActivity instead of CertificationActivity.
     */
    public void setBtText() {
        bt_renewalFee.setText("重新认证中");
    }

    /**
     * Holds the latest dialog, so its confirm button can dismiss it.
     */
    private AlertDialog customizeDialog;

    /**
     * Builds a new dialog on each call. Back and outside touches are disabled, so the confirm
     * button in dialog_expired_layout is the only way to close it.
     */
    private void showDialog() {
        customizeDialog = new AlertDialog.Builder(mainActivity).create();
        customizeDialog.setCanceledOnTouchOutside(false);
        customizeDialog.setCancelable(false);
        View view = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_expired_layout, null);
        view.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customizeDialog.dismiss();
            }
        });
        customizeDialog.setView(view);
        customizeDialog.show();
    }

    /**
     * @param mainUserDetailBean 主界面数据
     */
    public void setTextView(MainUserDetailBean mainUserDetailBean) {
        // Stores the bean first, so click handlers and toggles use it even when the header can't
        // be updated yet. The level switch and showOrHideCer are not rerun here; request calls
        // them separately.
        this.mainUserDetailBean = mainUserDetailBean;
        setViewValues();
    }

    /**
     * Fills the header from mainUserDetailBean.
     */
    protected void setViewValues() {
        // A null avatar means the views are not injected yet, or were already reset. The bean
        // stays stored for later use.
        if (mainUserDetailBean == null || avatar == null) {
            return;
        }
        try {
            // Saves the avatar address in YphUtil.AVATAR, which the broadcast receiver reloads
            // from.
            YphUtil.AVATAR = mainUserDetailBean.getMessage().getDefaultUrl();
            // Glide's request follows the activity's lifecycle. dianpu_moren is shown when loading
            // fails, and dontAnimate skips the fade.
            Glide.with(getActivity()).load(mainUserDetailBean.getMessage().getDefaultUrl()).dontAnimate().error(R.mipmap.dianpu_moren).into(avatar);

            // An empty or null name shows a placeholder and leaves YphUtil.shopName unchanged,
            // while STORENAME below receives the raw name in every case.
            if (TextUtils.isEmpty(mainUserDetailBean.getMessage().getName())) {
                tvUserRegist.setText("暂无店铺名称");
            } else {
                tvUserRegist.setText(mainUserDetailBean.getMessage().getName());
                YphUtil.shopName = mainUserDetailBean.getMessage().getName();
            }
            YphUtil.STORENAME = mainUserDetailBean.getMessage().getName();
            // The score goes through its string form, for example 4.5 becomes "4.5" and then 4.5f.
            // Text that isn't a number makes Float.valueOf throw NumberFormatException, so the
            // rating and certification label are skipped.
            float rating = Float.valueOf(String.valueOf(mainUserDetailBean.getMessage().getScore()));
            storedRating.setRating(rating);

            if (mainUserDetailBean.getMessage().isCertified()) {
                tvShopName.setText("已认证");
            } else {
                tvShopName.setText((String) InitParamsConstance.getInstance().getCodeLabel(mainUserDetailBean.getMessage().getCertifyStatus()));
            }
        } catch (Exception e) {
            // Everything in the block shares this catch, so one failing getter leaves the
            // remaining header fields with their old values.
            e.printStackTrace();
        }
    }

    /**
     * Unregisters first, using the same context the receiver was registered on. Reset then nulls
     * the bound fields, which the null checks in setViewValues and request's callbacks depend on.
     */
    @Override
    public void onDestroyView() {
        if (receiver != null) {
            mainActivity.unregisterReceiver(receiver);
        }
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Wires the grid entries, pull-to-refresh and the upgrade rows. showOrHideCer calls it only
     * while the certification period is not over. linearOne, linearThree, linearSeven and
     * linearTewl start from the activity with request code 35, so their results go to the host
     * activity.
     */
    private void setStoreListener() {
        //第一个界面,辅助开单
        linearOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName name = new ComponentName(getContext(), AuxiliaryOrderActivity.class);
                Intent intentUser = new Intent();
                // The certified flag is read from the current bean at click time.
                intentUser.putExtra("isCerd", mainUserDetailBean.getMessage().isCertified());
                intentUser.setComponent(name);
                getActivity().startActivityForResult(intentUser, 35);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //第二个界面,进货开单
        linearTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes a fixed title string as the titleName extra.
                Intent intent = new Intent(getContext(), WareHourseActivity.class);
                intent.putExtra("titleName", "进货开单");
                startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //第三个界面,盘库开单
        linearThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName name = new ComponentName(getContext(), Panku_KaidanActivity.class);
                Intent intentUser = new Intent();
                intentUser.setComponent(name);
                getActivity().startActivityForResult(intentUser, 35);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //第四个界面,出库管理
        linearFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName name = new ComponentName(getContext(), ChukuManagerActivity.class);
                Intent intentUser = new Intent();
                intentUser.setComponent(name);
                startActivity(intentUser);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //第五个界面,入库管理
        linearFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName name = new ComponentName(getContext(), RukuManagerActivity.class);
                Intent intentUser = new Intent();
                intentUser.setComponent(name);
                startActivity(intentUser);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        //第六个界面库存预警管理
        linearSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), InvenToryManagerActivity.class);
                startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //第七个界面销售退货开单
        linearSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName name = new ComponentName(getContext(), XiaoShouTuihuo_KaidanActivity.class);
                Intent intentUser = new Intent();
                intentUser.setComponent(name);
                getActivity().startActivityForResult(intentUser, 35);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //第八个界面进货退货开单
        linearEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), JinHuoTuihuoKaidanActivity.class);
                startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //第九个界面库存查询记录
        linearNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MyKucuenManagerActivity.class);
                startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //第十个销售退货记录
        linearTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName name = new ComponentName(getContext(), XiaoshouTuihuoRecordActivity.class);
                Intent intentUser = new Intent();
                intentUser.setComponent(name);
                startActivity(intentUser);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //第十一个进货退货记录
        linearEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName name = new ComponentName(getContext(), JinhuoTuihuoRecordActivity.class);
                Intent intentUser = new Intent();
                intentUser.setComponent(name);
                startActivity(intentUser);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //第十二个台帐
        linearTewl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName name = new ComponentName(getContext(), TaiZhanglActivity.class);
                Intent intentUser = new Intent();
                intentUser.setComponent(name);
                getActivity().startActivityForResult(intentUser, 35);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //产品管理
        linearchanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName name = new ComponentName(getContext(), LhhProductMainAct.class);
                Intent intentUser = new Intent();
                intentUser.setComponent(name);
                // Passes the static ifExpired as it stands at click time.
                intentUser.putExtra("ifExpired", ifExpired);
                startActivity(intentUser);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //产品管理
        linearThirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName name = new ComponentName(getContext(), LhhProductMainAct.class);
                Intent intentUser = new Intent();
                intentUser.setComponent(name);
                intentUser.putExtra("ifExpired", ifExpired);
                startActivity(intentUser);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //供应商管理
        linearFourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName name = new ComponentName(getContext(), SupplierActivity.class);
                Intent intentUser = new Intent();
                intentUser.setComponent(name);
                startActivity(intentUser);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //跳转到蓝牙
        linearFiveteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started through the activity, which also applies the slide animation.
                Intent intent = new Intent(getActivity(), BlueToothSetUpActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //跳转到条码管理
        linearSixTeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TiaoMaListActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //进入到会员管理
        linearhuiyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName name = new ComponentName(getContext(), HuiYuanManagerActivity.class);
                Intent intentUser = new Intent();
                intentUser.setComponent(name);
                startActivity(intentUser);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // Behaves exactly like the linearhuiyuan listener above.
        linearSeventeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName name = new ComponentName(getContext(), HuiYuanManagerActivity.class);
                Intent intentUser = new Intent();
                intentUser.setComponent(name);
                startActivity(intentUser);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //副账号页面
        linearFuzhanghao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName name = new ComponentName(getContext(), SubAccountListActivity.class);
                Intent intentUser = new Intent();
                intentUser.setComponent(name);
                startActivity(intentUser);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //刷新控件
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Reads the shop id from SellerApplication.appKey under "SHOPID". With a missing or
            // empty id, the spinner is stopped and no request is sent; otherwise request's
            // callbacks stop it.
            @Override
            public void onRefresh() {
                String shpoId = (String) SellerApplication.appKey.get("SHOPID");
                if (TextUtils.isEmpty(shpoId)) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                request(shpoId);
            }
        });
        //升级到高级版
        linearGaoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName name = new ComponentName(getContext(), AddModelListActivity.class);
                Intent intentUser = new Intent();
                // linearGaoji passes tag 0 and the non-PROFESSIONAL path of linearZhuanye passes
                // tag 1 to the same activity.
                intentUser.putExtra("tag", 0);
                intentUser.setComponent(name);
                startActivity(intentUser);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //专业版入口
        linearZhuanye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PROFESSIONAL opens LiYiActivity when ifQiTuiguang is true and TuiJianActivity
                // otherwise. Every other level goes to AddModelListActivity with tag 1.
                if (mainUserDetailBean.getMessage().getLevel().equals("PROFESSIONAL")) {
                    if (YphUtil.ifQiTuiguang()) {
                        ComponentName name = new ComponentName(getContext(), LiYiActivity.class);
                        Intent intentUser = new Intent();
                        intentUser.setComponent(name);
                        startActivity(intentUser);
                        ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        ComponentName name = new ComponentName(getContext(), TuiJianActivity.class);
                        Intent intentUser = new Intent();
                        intentUser.setComponent(name);
                        startActivity(intentUser);
                        ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                } else {
                    ComponentName name = new ComponentName(getContext(), AddModelListActivity.class);
                    Intent intentUser = new Intent();
                    intentUser.putExtra("tag", 1);
                    intentUser.setComponent(name);
                    startActivity(intentUser);
                    ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });
    }

    /**
     * POSTs a JSON body holding relateId to LhhURLConstant.get_userDetail through KHttpRequest,
     * then applies the parsed account to the whole screen.
     */
    public void request(String id) {
        JSONObject object = new JSONObject();
        try {
            object.put("relateId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = LhhURLConstant.get_userDetail;
        KHttpRequest kHttpRequest = new KHttpRequest(getActivity(), url, false);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onResponse(String json) {
                // reset nulls all bound fields together, so a null swipeRefreshLayout means the
                // view is gone and the response is dropped. A non-null value means the other
                // fields are still bound.
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                MainUserDetailBean mainUserDetailBean;
                // GsonUtil parses the body. A null result updates nothing.
                mainUserDetailBean = GsonUtil.GsonToBean(json, MainUserDetailBean.class);
                if (mainUserDetailBean != null) {
                    // setTextView stores the bean and refreshes the header, and showOrHideCer then
                    // reattaches listeners, both before the level switch below.
                    setTextView(mainUserDetailBean);
                    showOrHideCer(mainUserDetailBean);

                    // The evaluation count goes to MainActivity.instance only when that instance
                    // exists.
                    if (MainActivity.instance != null) {
                        MainActivity.instance.setMainNotifyNum(mainUserDetailBean.getMessage().getEvaluateNumber());
                    }
                }
                // An unparsable response stops here; the spinner was already stopped above.
                if (mainUserDetailBean == null) {
                    return;
                }

                // Same level switch as initData, but it runs after showOrHideCer, which is why the
                // uncertified case is applied again at the end.
                if (mainUserDetailBean.getMessage().getLevel().equals("COMMON") && YphUtil.ifDianZhu()) {
                    linearAll.setVisibility(View.GONE);
                    linearTongyong.setVisibility(View.VISIBLE);
                    linearGaoji.setVisibility(View.VISIBLE);
                    linearZhuanye.setVisibility(View.VISIBLE);
                    tvGaoji.setText("当前版本:" + mainUserDetailBean.getMessage().getLevelName() + "，升级到高级版");
                    tvzhuanye.setText("当前版本:" + mainUserDetailBean.getMessage().getLevelName() + "，升级到专业版");
                    setPormitDataThree();
                } else if (mainUserDetailBean.getMessage().getLevel().equals("COMMON")) {//通用版非店主
                    linearAll.setVisibility(View.GONE);
                    linearTongyong.setVisibility(View.VISIBLE);
                    linearGaoji.setVisibility(View.VISIBLE);
                    linearZhuanye.setVisibility(View.VISIBLE);
                    tvGaoji.setText("当前版本:" + mainUserDetailBean.getMessage().getLevelName() + "，升级到高级版");
                    tvzhuanye.setText("当前版本:" + mainUserDetailBean.getMessage().getLevelName() + "，升级到专业版");
                    if (mainUserDetailBean.getMessage().isCertified()) {
                        setPormitDataTwo();
                    } else {
                        setPormitData();
                    }
                } else if (mainUserDetailBean.getMessage().getLevel().equals("ADVANCED")) {//高级版隐藏
                    if (YphUtil.ifQiTuiguang()) {
                        setPormitDataTwo();
                    } else {
                        linearPromit.setVisibility(View.GONE);
                    }
                    linearTongyong.setVisibility(View.GONE);
                    linearAll.setVisibility(View.VISIBLE);
                    linearFuzhanghao.setVisibility(View.INVISIBLE);
                    linearGaoji.setVisibility(View.GONE);
                    linearZhuanye.setVisibility(View.VISIBLE);
                    tvzhuanye.setText("当前版本:" + mainUserDetailBean.getMessage().getLevelName() + "，升级到专业版");
                } else if (mainUserDetailBean.getMessage().getLevel().equals("PROFESSIONAL")) {
                    //专业版隐藏文字提示
                    if (YphUtil.ifQiTuiguang()) {
                        // For PROFESSIONAL the hint box ends up as in initData: shown with five
                        // items when ifQiTuiguang is true, hidden otherwise.
                        setPormitDataTwo();
                    } else {
                        linearPromit.setVisibility(View.GONE);
                    }
                    if (YphUtil.ifQiTuiguang()) {
                        linearAll.setVisibility(View.GONE);
                        linearTongyong.setVisibility(View.VISIBLE);
                        tvzhuanye.setText("当前版本:" + mainUserDetailBean.getMessage().getLevelName() + "企业推广员副账号");
                    } else {
                        linearTongyong.setVisibility(View.GONE);
                        linearAll.setVisibility(View.VISIBLE);
                        tvzhuanye.setText("当前版本:" + mainUserDetailBean.getMessage().getLevelName() + "，推荐副账号");
                    }
                    linearFuzhanghao.setVisibility(View.VISIBLE);
                    linearGaoji.setVisibility(View.GONE);
                    linearZhuanye.setVisibility(View.VISIBLE);
                    if (YphUtil.ifYuanGong()) {
                        linearFuzhanghao.setVisibility(View.INVISIBLE);
                    }
                }
                // 根据未认证或已经认证,显示不同的界面元素
                if (!mainUserDetailBean.getMessage().isCertified()) {// 未法认证
                    // The level branches may have made the upgrade rows visible again after
                    // showOrHideCer hid them. For example, an uncertified COMMON account gets
                    // linearGaoji VISIBLE above and GONE here.
                    linear_expired_influences.setVisibility(View.GONE);
                    linearGaoji.setVisibility(View.GONE);
                    linearZhuanye.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failure only stops the spinner, behind the same view-alive guard.
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                // The spinner is stopped once more when the request ends; calling
                // setRefreshing(false) again has no further effect.
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        }, "POST", object.toString());
    }

    /**
     * A non-static inner class, so it reaches this fragment's avatar field. It is registered only
     * between onActivityCreated and onDestroyView, and onDestroyView unregisters it before reset
     * nulls the views.
     */
    public class ManagerFragmentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("MANAGER_RECEIVER")) {
                // Reloads the avatar from YphUtil.AVATAR as setViewValues last stored it, showing
                // ic_shop if loading fails.
                Glide.with(getContext()).load(YphUtil.AVATAR).error(R.mipmap.ic_shop).into(avatar);
            }
        }
    }
}
