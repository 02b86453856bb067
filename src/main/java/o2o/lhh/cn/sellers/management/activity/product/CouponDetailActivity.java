/*
 * Shows the seller the details of one coupon, fetched by the coupon id passed in the launching
 * Intent. onCreate binds the views, loads the coupon with a loading indicator and wires the click
 * handlers. request posts the id, parses the response's "message" object into the shared bean
 * field and calls initUI. initUI fills in the text and decides which actions are visible from the
 * coupon's time type and published flag. The edit, top share and reward handlers do nothing until
 * bean has loaded. The public static instance field and the public refresh methods let code
 * outside this class reload the screen.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.customdialog.ShareBoard;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.CouponDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

//优惠券详情
public class CouponDetailActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvEdit)
    TextView tvEdit;
    @InjectView(R.id.home_iv_add)
    ImageView homeIvAdd;
    @InjectView(R.id.linearShare)
    LinearLayout linearShare;
    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    @InjectView(R.id.tvYuan)
    TextView tvYuan;
    @InjectView(R.id.tvMan)
    TextView tvMan;
    @InjectView(R.id.tvStartTime)
    TextView tvStartTime;
    @InjectView(R.id.tvEndTime)
    TextView tvEndTime;
    @InjectView(R.id.linearMoban)
    LinearLayout linearMoban;
    @InjectView(R.id.tvRuler)
    TextView tvRuler;
    @InjectView(R.id.tvYouxiaoTime)
    TextView tvYouxiaoTime;
    @InjectView(R.id.tvCount)
    TextView tvCount;


    @InjectView(R.id.tvLingCount)
    TextView tvLingCount;
    @InjectView(R.id.tvUseCount)
    TextView tvUseCount;

    @InjectView(R.id.tvSendNotify)
    TextView tvSendNotify;

    @InjectView(R.id.tvBottomShare)
    TextView tvBottomShare;

    @InjectView(R.id.tvBottomJiLi)
    TextView tvBottomJiLi;

    /**
     * Coupon id from the "id" Intent extra. It is sent as couponId in every request and appended
     * to the share link.
     */
    private String id;

    @InjectView(R.id.tvLimit)
    TextView tvLimit;

    @InjectView(R.id.tvState)
    TextView tvState;

    /**
     * Set to the current activity in onCreate and held statically, so code outside can reach
     * refreshDatas and refreshDatasToCoupon.
     */
    public static CouponDetailActivity instance;
    /**
     * Null until the first successful response and replaced on each reload. Handlers that need it
     * check for null first.
     */
    private CouponDetailBean bean;

    @InjectView(R.id.linear_caozuo)
    RelativeLayout linearCaozuo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
         // initUI reads its colours through context, so context is assigned before any request is
         // issued.
         context = this;
        instance = this;
        // Has to run after setContentView, because binding looks the views up in the inflated
        // layout. setListener then relies on these fields being non-null.
        ButterKnife.inject(this);
        id = getIntent().getStringExtra("id");


        // The first load shows a loading indicator. Tag 0 means the response only refreshes the
        // screen and opens no share board.
        request(true, 0);

        setListener();
    }

    private void setListener() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(CouponDetailActivity.this, CreateCouponActivity.class);
                // Passes the id from the loaded bean rather than the Intent extra.
                intent.putExtra("id", bean.getId());
                startActivity(intent);
                setAnim();
            }
        });

        //发送提醒
        tvSendNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the id extra again and passes it to YphUtil.requestBuyCount with the type
                // "COUPON".
                String id = getIntent().getStringExtra("id");
                YphUtil.requestBuyCount(CouponDetailActivity.this, id, "COUPON");
            }
        });

        //分享
        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    // String.split never returns null, so these checks only keep the part before
                    // the first space. For example, "a b" becomes "a", and a value without spaces
                    // is kept whole.
                    String str = bean.getStartDate();
                    if (bean.getStartDate().split(" ") != null && bean.getStartDate().split(" ").length > 0) {
                        str = bean.getStartDate().split(" ")[0];
                    }
                    String str2 = bean.getEndDate();
                    if (bean.getEndDate().split(" ") != null && bean.getEndDate().split(" ").length > 0) {
                        str2 = bean.getEndDate().split(" ")[0];
                    }
                    // The share board gets the link built from the Intent id, the coupon title and
                    // a "start 至 end" range of the trimmed dates.
                    String shareUrl = "https://h5wap.shop.example/shopShare/coupon/" + id;
                    ShareBoard shareBoard = new ShareBoard(CouponDetailActivity.this, R.style.DialogStyleBottom, shareUrl, bean.getCouponTitle(),
                            str + " 至 " + str2 );
                    shareBoard.show();
                }
            }
        });


        tvBottomShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //认证了才能分享给好友
                Boolean isCerd = (Boolean) SharedPreferencesUtil.getValue("isCerd",true);
                if(isCerd){
                    YphUtil.requestToShare(CouponDetailActivity.this, id, "youhuiquan");
                }else{
                    Toast.makeText(CouponDetailActivity.this, "认证后才能去分享", Toast.LENGTH_SHORT).show();
                }
            }
        });


        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen, then applies the exit transition through finishAnim.
                finish();
                finishAnim();
            }
        });

        //添加积粒
        tvBottomJiLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                // Opens CreateJiLiActivity for this coupon with noticeType "COUPON" and tag 0.
                Intent intent = new Intent(CouponDetailActivity.this,CreateJiLiActivity.class);
                intent.putExtra("id",bean.getId());
                intent.putExtra("noticeType","COUPON");
                intent.putExtra("tag",0);
                startActivity(intent);
                setAnim();
            }
        });

    }



    /**
     * Reloads without a loading indicator and only redraws the screen.
     */
    public void refreshDatas(){
        request(false,0);
    }

    /**
     * Reloads, then opens the share board once fresh data arrives, so the shared title and dates
     * match the updated coupon.
     */
    public void refreshDatasToCoupon(){//分享优惠券
        request(false,1);
    }

    /**
     * Builds the JSON body {"couponId": id} and POSTs it to couponDetail. needLoading is handed to
     * KHttpRequest. A tag of 1 opens the share board after parsing. onStart, onFailure and onEnd
     * are empty, so a failed request leaves the previous bean and screen unchanged.
     */
    private void request(boolean needLoading,int tag) {
        JSONObject object = new JSONObject();
        try {
            object.put("couponId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = LhhURLConstant.couponDetail;
        new KHttpRequest(CouponDetailActivity.this, url, needLoading).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onResponse(String message) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    // The coupon arrives wrapped in a "message" object, and fastjson maps its
                    // fields into CouponDetailBean. bean is replaced before initUI, so the screen
                    // shows the new data.
                    JSONObject messageObject = jsonObject.optJSONObject("message");
                    bean = JSON.parseObject(messageObject.toString(), CouponDetailBean.class);

                    initUI();
                    // Repeats the share-board setup of the linearShare handler, using the bean
                    // just parsed.
                    if(tag == 1){
                        if(bean != null){
                            String str = bean.getStartDate();
                            if (bean.getStartDate().split(" ") != null && bean.getStartDate().split(" ").length > 0) {
                                str = bean.getStartDate().split(" ")[0];
                            }
                            String str2 = bean.getEndDate();
                            if (bean.getEndDate().split(" ") != null && bean.getEndDate().split(" ").length > 0) {
                                str2 = bean.getEndDate().split(" ")[0];
                            }
                            String shareUrl = "https://h5wap.shop.example/shopShare/coupon/" + id;
                            ShareBoard shareBoard = new ShareBoard(CouponDetailActivity.this, R.style.DialogStyleBottom, shareUrl, bean.getCouponTitle(),
                                    str + " 至 " + str2 );
                            shareBoard.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {

            }
        }, "POST", object.toString());
    }

    //初始化数据
    private void initUI() {
        // Maps each timeType code to a label and colour. UNDERWAY uses the action bar colour, OVER
        // uses red and the other codes use grey. A code matching none of them leaves tvState as it
        // was.
        if (bean.getTimeType().equals("NOSTART")) {
            tvState.setText("未开始");
            tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
        } else if (bean.getTimeType().equals("NO_REC")) {
            tvState.setText("未领取");
            tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
        } else if (bean.getTimeType().equals("NO_USE")) {
            tvState.setText("未使用");
            tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
        } else if (bean.getTimeType().equals("UNDERWAY")) {
            tvState.setText("进行中");
            tvState.setTextColor(context.getResources().getColor(R.color.actionbar_background));
        } else if (bean.getTimeType().equals("CLOSE")) {
            tvState.setText("已关闭");
            tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
        } else if (bean.getTimeType().equals("USED")) {
            tvState.setText("已使用");
            tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
        } else if (bean.getTimeType().equals("OVER")) {
            tvState.setText("已过期");
            tvState.setTextColor(context.getResources().getColor(R.color.red));
        }

        // With a useLimit of 2 this reads "限领2张".
        tvLimit.setText("限领" + bean.getUseLimit() + "张");

        //活动背景
        if (bean.getBgcolor().equals("#ef1a1a")) {
            //红色
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view1));
        } else if (bean.getBgcolor().equals("#f49b16")) {
            //橙色
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view2));
        } else if (bean.getBgcolor().equals("#f1d51a")) {
            //黄色
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view3));
        } else if (bean.getBgcolor().equals("#32be0e")) {
            //绿色
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view4));
        } else if (bean.getBgcolor().equals("#2188ed")) {
            //蓝色
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view5));
        } else if (bean.getBgcolor().equals("#122db8")) {
            //深蓝
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view6));
        } else if (bean.getBgcolor().equals("#a80dd5")) {
            //紫色
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view7));
        }
        // With sourceValue 100 and couponValue 10 this reads "活动规则: 满100元减10元".
        tvRuler.setText("活动规则: " + "满" + bean.getSourceValue() + "元减" + bean.getCouponValue() + "元");//活动规则
        tvTitle.setText(bean.getCouponTitle());//活动名称
        tvYouxiaoTime.setText("有效期: " + bean.getStartDate() + " 至 " + bean.getEndDate());//有效期
        tvCount.setText("优惠数量: " + bean.getCouponCount());//优惠数量

        tvLingCount.setText("已领数量: " + bean.getReviceCouponCount());//已领取数量
        tvUseCount.setText("实际使用数量: " + bean.getUserCouponCount());//已使用数量


        // Appending "" turns the value into a String before it reaches setText.
        tvYuan.setText(bean.getCouponValue() + "");//优惠券价钱;
        tvMan.setText("满" + bean.getSourceValue() + "元使用");//满额使用;
        tvStartTime.setText(bean.getStartDate());//开始时间;
        tvEndTime.setText(bean.getEndDate());//结束时间;

        //控制底部操作布局
        if (bean.getTimeType().equals("CLOSE") || bean.getTimeType().equals("OVER")) {
            // A CLOSE or OVER coupon hides the whole bottom action bar, the top share entry and
            // edit. Every other state shows the action bar.
            linearCaozuo.setVisibility(View.GONE);
            linearShare.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
        } else {
            linearCaozuo.setVisibility(View.VISIBLE);
            // In the open branch every affected view is set explicitly to visible or gone, so a
            // state change picked up by a reload is reflected. Published coupons hide edit and
            // friend sharing but show the top share, reminder and reward actions. For example, an
            // unpublished UNDERWAY coupon shows only tvBottomShare, and edit appears only while it
            // is NOSTART.
            if (bean.getPublished()) {//已经投放了
                tvEdit.setVisibility(View.GONE);
                tvBottomShare.setVisibility(View.GONE);

                linearShare.setVisibility(View.VISIBLE);
                tvSendNotify.setVisibility(View.VISIBLE);
                tvBottomJiLi.setVisibility(View.VISIBLE);

            } else {
                tvSendNotify.setVisibility(View.GONE);//发送提醒
                tvBottomJiLi.setVisibility(View.GONE);//添加积粒
                linearShare.setVisibility(View.GONE);

                tvBottomShare.setVisibility(View.VISIBLE);//发送给好友
                if (bean.getTimeType().equals("NOSTART")) {
                    tvEdit.setVisibility(View.VISIBLE);
                } else {
                    tvEdit.setVisibility(View.GONE);
                }
            }
        }
    }


}
