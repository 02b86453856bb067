/*
 * Shows the details of one recharge activity, fetched by the id in the intent, and offers edit,
 * notify, share and incentive actions. onCreate stores the id, publishes the screen through the
 * static instance and sends the first detail request; each response is parsed into bean, and
 * initUI fills the texts, picks the state label and template background, and decides which action
 * views are visible. refreshDatas and refreshDatasToCoupon reload without a dialog, and the second
 * one also opens the share board after rendering. bean stays null until the first response, and
 * the edit and incentive handlers read it without a check, so they rely on the detail having
 * arrived.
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
import o2o.lhh.cn.sellers.management.bean.ChongzhiDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值活动详情
 */

public class ChongzhiDetailActivity extends BaseActivity {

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
    @InjectView(R.id.tvSendNotify)
    TextView tvSendNotify;
    @InjectView(R.id.tvBottomShare)
    TextView tvBottomShare;
    @InjectView(R.id.tvBottomJiLi)
    TextView tvBottomJiLi;
    @InjectView(R.id.tvState)
    TextView tvState;
    @InjectView(R.id.linear_caozuo)
    RelativeLayout linearCaozuo;

    /**
     * Recharge card id from the intent; sent as refillCardId and appended to the share URL.
     */
    private String id;

    private ChongzhiDetailBean bean;
    /**
     * Set in onCreate and not cleared in this class, so code outside it can call the public
     * refresh methods on the most recently created screen.
     */
    public static ChongzhiDetailActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi_detail);
        context = this;
        instance = this;
        ButterKnife.inject(this);
        id = getIntent().getStringExtra("id");
        // Tag 0 only renders the result; tag 1 also opens the share board.
        request(true,0);
        setListener();
    }


    private void setListener() {
        //编辑
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChongzhiDetailActivity.this, CreateChongzhiActivity.class);
                // The id is taken from the loaded bean, so this only works after a response has
                // filled it.
                intent.putExtra("id",bean.getId());
                startActivity(intent);
                setAnim();
            }
        });
        //给购买过的用户发送通知
        tvSendNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the intent id again together with the REFILL_CARD type.
                YphUtil.requestBuyCount(ChongzhiDetailActivity.this,
                        getIntent().getStringExtra("id"),"REFILL_CARD");
            }
        });
        //底下分享按钮
        tvBottomShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Defaults to true when nothing is stored, so only an explicitly stored false
                // blocks sharing.
                boolean isCerd = (Boolean) SharedPreferencesUtil.getValue("isCerd", true);
                if (!isCerd){
                    Toast.makeText(ChongzhiDetailActivity.this,"认证后才能去分享",Toast.LENGTH_SHORT).show();
                }else{
                    YphUtil.requestToShare(ChongzhiDetailActivity.this,id,"chongzhika");
                }
            }
        });
        //分享按钮
        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean!=null){
                    String sTime = bean.getStartDate();
                    // String.split never returns null and yields at least one element here, so
                    // this keeps the part before the first space, such as the day part of a
                    // day-and-time value.
                    if (bean.getStartDate().split(" ") != null && bean.getStartDate().split(" ").length > 0) {
                        sTime = bean.getStartDate().split(" ")[0];
                    }
                    String eTime = bean.getEndDate();
                    if (bean.getEndDate().split(" ") != null && bean.getEndDate().split(" ").length > 0) {
                        eTime = bean.getEndDate().split(" ")[0];
                    }
                    // The share link is the fixed base with the card id appended.
                    String url = "https://h5wap.example/shopShare/refillcard/"+id;
                    // The board shows the title with a subtitle of start and end day joined by " 至
                    // ".
                    new ShareBoard(ChongzhiDetailActivity.this, R.style.DialogStyleBottom, url,
                            bean.getTitle(), sTime + " 至 " + eTime).show();

                }
            }
        });
        //左上角返回按钮
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });
        //底部激励
        tvBottomJiLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChongzhiDetailActivity.this, CreateJiLiActivity.class);
                intent.putExtra("id",bean.getId());
                intent.putExtra("noticeType","REFILL_CARD");
                intent.putExtra("tag",0);
                startActivity(intent);
                setAnim();
            }
        });
    }

    /**
     * 刷新数据
     */
    public void refreshDatas(){
        // Reloads quietly with tag 0, re-rendering without the share board.
        request(false,0);
    }
    /**
     * 刷新数据后弹出分享面板
     */
    public void refreshDatasToCoupon() {
        // Reloads quietly with tag 1, so the share board opens once the fresh detail has been
        // rendered.
        request(false,1);
    }
    /**
     * showKdialog controls the request dialog; tag selects what follows rendering, where 1 opens
     * the share board and any other value does nothing more.
     */
    private void request(boolean showKdialog,int tag) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("refillCardId", id);
        } catch (JSONException e) {
            // If put fails, the body lacks refillCardId but is still sent.
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this,LhhURLConstant.findRefillCardDetail,showKdialog);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String result) {
                JSONObject json = null;
                try {
                    json = new JSONObject(result);
                    JSONObject jsonObject = json.optJSONObject("message");
                    // fastjson maps the message object onto ChongzhiDetailBean and replaces any
                    // earlier bean.
                    bean = JSON.parseObject(jsonObject.toString(), ChongzhiDetailBean.class);
                    // Rendering runs before the share board so the board reads the same fresh
                    // bean.
                    initUI();
                    if (tag == 1 && bean != null) {
                        String sTime = bean.getStartDate();
                        if (bean.getStartDate().split(" ") != null && bean.getStartDate().split(" ").length > 0) {
                            sTime = bean.getStartDate().split(" ")[0];
                        }
                        String eTime = bean.getEndDate();
                        if (bean.getEndDate().split(" ") != null && bean.getEndDate().split(" ").length > 0) {
                            eTime = bean.getEndDate().split(" ")[0];
                        }
                        String url = "https://h5wap.example/shopShare/refillcard/"+id;
                        new ShareBoard(ChongzhiDetailActivity.this, R.style.DialogStyleBottom, url, bean.getTitle(), sTime + " 至 " + eTime).show();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", jo.toString());
    }

    private void initUI() {
        //状态类型（NOSTART/未开始,NO_REC/未领取,NO_USE/未使用,UNDERWAY/进行中,CLOSE/已关闭,USED/已使用,OVER/已过期）
        if (bean.getTimeType().equals("NOSTART")){//未开始
            tvState.setText("未开始");
            tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
        }else if (bean.getTimeType().equals("NO_REC")){//未领取
            tvState.setText("未领取");
            tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
        }else if (bean.getTimeType().equals("NO_USE")){//未使用
            tvState.setText("未使用");
            tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
        }else if (bean.getTimeType().equals("UNDERWAY")){//进行中
            tvState.setText("进行中");
            tvState.setTextColor(context.getResources().getColor(R.color.actionbar_background));
        }else if (bean.getTimeType().equals("CLOSE")){//已关闭
            tvState.setText("已关闭");
            tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
        }else if (bean.getTimeType().equals("USED")){//已使用
            tvState.setText("已使用");
            tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
        }else if (bean.getTimeType().equals("OVER")){//已过期
            tvState.setText("已过期");
            tvState.setTextColor(context.getResources().getColor(R.color.red));
        }
        //根据背景色设置活动模板背景
        if (bean.getBgcolor().equals("#ef1a1a")){
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view1));
        }else if (bean.getBgcolor().equals("#f49b16")){
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view2));
        }else if (bean.getBgcolor().equals("#f1d51a")){
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view3));
        }else if (bean.getBgcolor().equals("#32be0e")){
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view4));
        }else if (bean.getBgcolor().equals("#2188ed")){
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view5));
        }else if (bean.getBgcolor().equals("#122db8")){
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view6));
        }else if (bean.getBgcolor().equals("#a80dd5")){
            linearMoban.setBackgroundColor(context.getResources().getColor(R.color.view7));
        }

        tvRuler.setText("活动规则: "+bean.getCriteria());
        tvTitle.setText(bean.getTitle());
        tvYouxiaoTime.setText("有效期: "+bean.getStartDate()+" 至 "+bean.getEndDate());
        tvMan.setText("充"+bean.getFirstSource()+"元送");
        tvStartTime.setText(bean.getStartDate());
        tvEndTime.setText(bean.getEndDate());
        // Concatenating with "" turns the amount into text; with firstSource 100 and firstPresent
        // 20 the view reads "充100元送" beside "20".
        tvYuan.setText(""+bean.getFirstPresent());

        // Closed or expired activities hide the whole action area, the share icon and the edit
        // button.
        if (bean.getTimeType().equals("CLOSE") || bean.getTimeType().equals("OVER")){
            linearCaozuo.setVisibility(View.GONE);
            linearShare.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
        }else{
            linearCaozuo.setVisibility(View.VISIBLE);
            // Published activities can be shared, notified and rewarded but not edited.
            // Unpublished ones show only the bottom share button, plus edit while still NOSTART;
            // an unpublished UNDERWAY activity shows no edit.
            if (bean.getPublished()){
                tvEdit.setVisibility(View.GONE);
                tvBottomShare.setVisibility(View.GONE);
                linearShare.setVisibility(View.VISIBLE);
                tvSendNotify.setVisibility(View.VISIBLE);
                tvBottomJiLi.setVisibility(View.VISIBLE);
            }else{
                tvSendNotify.setVisibility(View.GONE);
                tvBottomJiLi.setVisibility(View.GONE);
                linearShare.setVisibility(View.GONE);
                tvBottomShare.setVisibility(View.VISIBLE);
                if (bean.getTimeType().equals("NOSTART")){
                    tvEdit.setVisibility(View.VISIBLE);
                }else{
                    tvEdit.setVisibility(View.GONE);
                }
            }
        }
    }

}
