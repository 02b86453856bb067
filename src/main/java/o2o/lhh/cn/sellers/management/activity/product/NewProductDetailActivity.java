/*
 * Shows one new-product notice, identified by the "id" intent extra, and lets the seller edit,
 * share, promote or send a notice about it. onCreate binds views, starts the DLNA service and
 * calls initData, which creates the Handler and sends the detail request; the response fills bean
 * and createNewProductBean and then drives initUI. The click listeners from setListener read those
 * two beans, so they act on the latest response. Sharing posts a share request and then reloads
 * the detail with tag 1, so the share board opens on fresh data. The video player callback,
 * onConfigurationChanged and onKeyDown together switch the page between portrait and full-screen
 * landscape.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.android.tedcoder.wkvideoplayer.dlna.engine.DLNAContainer;
import com.android.tedcoder.wkvideoplayer.dlna.service.DLNAService;
import com.android.tedcoder.wkvideoplayer.model.Video;
import com.android.tedcoder.wkvideoplayer.model.VideoUrl;
import com.android.tedcoder.wkvideoplayer.util.DensityUtil;
import com.android.tedcoder.wkvideoplayer.view.MediaController;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;

import java.io.IOException;
import java.util.ArrayList;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.BitmapUtil;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.customdialog.ShareBoard;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.CreateNewProductBean;
import o2o.lhh.cn.sellers.management.bean.NewProductDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

public class NewProductDetailActivity extends BaseActivity{
    /**
     * Points at the live screen: set in onCreate and cleared in onDestroy, so callers must check
     * it for null before calling refreshDatas.
     */
    public static NewProductDetailActivity instance;
    private String noticeId;
    /**
     * Parsed detail from the last successful response; null until the first response arrives.
     */
    private NewProductDetailBean bean;
    @InjectView(R.id.linearShare)
    LinearLayout linearShare;
    @InjectView(R.id.tvTime)
    TextView tvTime;
    @InjectView(R.id.tvShopName)
    TextView tvShopName;
    @InjectView(R.id.goods_detail_iv)
    ImageView goodsDetailIv;
    @InjectView(R.id.play_btn)
    ImageView mPlayBtnView;
    @InjectView(R.id.video_player_item_1)
    SuperVideoPlayer mSuperVideoPlayer;
    @InjectView(R.id.fragment_video)
    FrameLayout fragmentVideo;
    @InjectView(R.id.imgProduct)
    ImageView imgProduct;
    @InjectView(R.id.tvPrice)
    TextView tvPrice;
    @InjectView(R.id.tvBottomShare)
    TextView tvBottomShare;
    @InjectView(R.id.tvGuanggao)
    TextView tvGuanggao;
    @InjectView(R.id.tvEdit)
    TextView tvEdit;
    @InjectView(R.id.tvSendNotify)
    TextView tvSendNotify;
    @InjectView(R.id.lienarTuijianProduct)
    LinearLayout lienarTuijianProduct;
    @InjectView(R.id.tvContent)
    TextView tvContent;
    @InjectView(R.id.goods_detail_pic)
    FrameLayout goodsDetailPic;
    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    @InjectView(R.id.tvProductName)
    TextView tvProductName;
    @InjectView(R.id.tvShengcheng)
    TextView tvShengcheng;
    private Handler handler;
    @InjectView(R.id.relativeTop)
    RelativeLayout relativeTop;
    @InjectView(R.id.ll_leftBtn)
    RelativeLayout llLeftBtn;
    @InjectView(R.id.linear_caozuo)
    LinearLayout linear_caozuo;
    /**
     * Value of the "share" intent extra, defaulting to 0; when it is 1 the first load opens the
     * share board as soon as the data is shown.
     */
    private int shareTag;
    @InjectView(R.id.tvSpecName)
    TextView tvSpecName;
    /**
     * Copy of the detail in the shape CreateNewProductActivity takes, passed as the "bean" extra
     * when editing.
     */
    private CreateNewProductBean createNewProductBean;
    /**
     * Reacts to the player's own controls: closing hides the player, shows the play button again
     * and forces portrait, while the page-type switch flips the requested orientation and the
     * player's EXPAND or SHRINK mode together.
     */
    private SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {
        @Override
        public void onCloseVideo() {
            mSuperVideoPlayer.close();
            mPlayBtnView.setVisibility(View.VISIBLE);
            mSuperVideoPlayer.setVisibility(View.GONE);
            resetPageToPortrait();
        }

        @Override
        public void onSwitchPageType() {
            // Any requested orientation other than landscape, including unspecified, counts as
            // portrait here, so the first switch always goes to landscape.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mSuperVideoPlayer.setPageType(MediaController.PageType.EXPAND);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
            }
        }

        @Override
        public void onPlayFinish() {

        }
    };

    /**
     * Changes nothing when the page is already portrait, so it is safe to call from onCloseVideo
     * at any time.
     */
    private void resetPageToPortrait() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
        }
    }
    private void startDLNAService() {
        // Empties the shared DLNAContainer before the service starts, so devices from an earlier
        // screen are not carried over.
        DLNAContainer.getInstance().clear();
        startService(new Intent(getApplicationContext(), DLNAService.class));
    }

    private void stopDLNAService() {
        stopService(new Intent(getApplicationContext(), DLNAService.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newproduct_detail);
        context=this;
        instance = this;
        ButterKnife.inject(this);
        // Must follow ButterKnife.inject, since mSuperVideoPlayer is null until the views are
        // bound.
        mSuperVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);
        startDLNAService();
        // Read before initData, because request uses shareTag to decide whether the share board
        // opens after the first load.
        shareTag = getIntent().getIntExtra("share",0);
        initData();
        setListener();
    }
    private void initData(){
        // Created on the main thread, so handleMessage runs there and may touch views; the
        // cover-loading thread in initUI posts its bitmap through it.
        handler = new Handler(){
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 202: video cover bitmap loaded in the background
                if(msg.what==202){
                    Bitmap bitmap = (Bitmap) msg.obj;
                    // The loader thread sends a null bitmap when the download fails, and
                    // fragmentVideo is null once the views are reset, so either case leaves the
                    // background unchanged.
                    if(bitmap != null && fragmentVideo != null) {
                        fragmentVideo.setBackground(new BitmapDrawable(bitmap));
                    }
                }
            }
        };
        noticeId = getIntent().getStringExtra("id");
        request(true,shareTag);
    }
    /**
     * Reloads quietly, without the loading indicator and with tag 0, so the share board is never
     * opened from here.
     */
    public void refreshDatas(){
        request(false,0);
    }
    /**
     * Posts {"newProductId": noticeId} to the detail endpoint; showLoading is passed to
     * KHttpRequest, and tag 1 opens the share board once the page is filled. A failed request does
     * nothing, leaving the page as it was.
     */
    private void request(boolean showLoading, final int tag){
        String url = LhhURLConstant.findNewBrandNoticeDetail;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("newProductId",noticeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this,url,showLoading);
        request.execute(new ResultCallback() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResponse(String result) {
                // tvSpecName is nulled by ButterKnife.reset in onDestroy, so a response that
                // arrives after the screen is gone is dropped here instead of touching released
                // views.
                if (tvSpecName == null) {
                    return;
                }
                try {
                    JSONObject jsonObject1 = new JSONObject(result);
                    // The detail sits as a JSON string under the "message" key and is parsed with
                    // fastjson; the id is set from noticeId afterwards.
                    bean = JSON.parseObject(jsonObject1.optString("message"),NewProductDetailBean.class);
                    bean.setId(noticeId);
                    createNewProductBean = new CreateNewProductBean();
                    // The video cover URL comes from the intent extra, not from the response, so
                    // it stays whatever the opening screen passed in.
                    createNewProductBean.setVideoImgUrl(getIntent().getStringExtra("videoImgUrl"));
                    createNewProductBean.setId(noticeId);
                    createNewProductBean.setBrandId(bean.getBrandId());
                    // The product name is taken from the brand name and the title from the notice
                    // name; the edit screen gets these fields as mapped here.
                    createNewProductBean.setProductName(bean.getBrandName());
                    createNewProductBean.setProductPrice(bean.getPrice());
                    createNewProductBean.setProductIconUrl(bean.getDefIconUrl());
                    createNewProductBean.setProductIconId(bean.getDefIconId());
                    createNewProductBean.setShopBrandId(bean.getShopBrandId());
                    createNewProductBean.setMemo(bean.getRemarks());
                    createNewProductBean.setTitle(bean.getName());
                    createNewProductBean.setVideoId(bean.getVideoKeyId());
                    createNewProductBean.setVideoUrl(bean.getVideoUrl());
                    createNewProductBean.setSpecName(bean.getSpecName());
                    createNewProductBean.setBrandType(bean.getBusinessType());
                    createNewProductBean.setShopBrandSpecId(bean.getShopBrandSpecId());
                    initUI();
                    // tag is 1 either from the "share" extra on first load or from a successful
                    // requestShare, so the board shows the data just reloaded.
                    if(tag==1 && bean!=null){
                        String url = "https://share.example/shopShare/newBrand/"+noticeId;
                        new ShareBoard(NewProductDetailActivity.this, R.style.DialogStyleBottom, url, bean.getName(), bean.getRemarks()).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }
        },"POST",jsonObject.toString());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initUI(){
        tvSpecName.setText(bean.getSpecName());
        // Published notices show the share, send-notice and tvGuanggao actions; unpublished ones
        // show edit and the bottom share button instead, so exactly one of the two groups is
        // visible.
        if(bean.isPublished()){
            tvShengcheng.setText("已生成");
            tvEdit.setVisibility(View.GONE);
            tvBottomShare.setVisibility(View.GONE);
            tvSendNotify.setVisibility(View.VISIBLE);
            linearShare.setVisibility(View.VISIBLE);
            tvGuanggao.setVisibility(View.VISIBLE);
        }else {
            tvShengcheng.setText("未生成");
            linearShare.setVisibility(View.GONE);
            tvSendNotify.setVisibility(View.GONE);
            tvGuanggao.setVisibility(View.GONE);
            tvEdit.setVisibility(View.VISIBLE);
            tvBottomShare.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(bean.getName());
        tvTime.setText(bean.getCreatedAt());
        // A non-empty video URL switches the header from the product picture to the video frame;
        // the cover image is downloaded off the main thread because BitmapUtil.getBitmap can block
        // and throws IOException.
        if(!TextUtils.isEmpty(bean.getVideoUrl())){
            goodsDetailPic.setVisibility(View.GONE);
            fragmentVideo.setVisibility(View.VISIBLE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    try {
                        bitmap = BitmapUtil.getBitmap(getIntent().getStringExtra("videoImgUrl"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Message message = handler.obtainMessage();
                    message.what = 202;
                    message.obj = bitmap;
                    // The message is sent even when bitmap is null; the handler's null check then
                    // leaves the frame without a background.
                    handler.sendMessage(message);
                }
            }).start();
        }else {
            YphUtil.GlideImage(NewProductDetailActivity.this, bean.getDefIconUrl(), goodsDetailIv);
            goodsDetailPic.setVisibility(View.VISIBLE);
            fragmentVideo.setVisibility(View.GONE);
        }
        tvContent.setText(bean.getRemarks());
        YphUtil.GlideImage(NewProductDetailActivity.this, bean.getDefIconUrl(), imgProduct);
        tvProductName.setText(bean.getBrandName());
        // The price is shown with a ¥ prefix after YphUtil.convertTo2String formats it.
        tvPrice.setText("¥ "+YphUtil.convertTo2String(bean.getPrice()));
    }

    /**
     * Reused on each play tap; it is cleared first, so the player always gets a single entry.
     */
    private ArrayList<Video> videoArrayList = new ArrayList<>();
    private void setListener(){
        tvBottomShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "isCerd" preference defaults to true, so a missing value lets sharing go
                // ahead; only a stored false blocks it with a toast.
                boolean isCerd = (Boolean) SharedPreferencesUtil.getValue("isCerd",true);
                if(!isCerd){
                    Toast.makeText(NewProductDetailActivity.this, "认证后才能去分享", Toast.LENGTH_SHORT).show();
                }else {
                    requestShare(noticeId);
                }
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewProductDetailActivity.this,CreateNewProductActivity.class);
                intent.putExtra("bean",createNewProductBean);
                startActivity(intent);
                setAnim();
            }
        });
        tvSendNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the "id" extra directly, which is the same value kept in noticeId.
                YphUtil.requestBuyCount(NewProductDetailActivity.this,getIntent().getStringExtra("id"),"NEW_SHOP_BRAND");
            }
        });
        llLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewProductDetailActivity.this.finish();
                finishAnim();
            }
        });
        mPlayBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds one Video with a single URL entry labelled "720P" from bean's video URL;
                // this needs bean to be loaded, which holds once initUI has shown the play button.
                videoArrayList.clear();
                mPlayBtnView.setVisibility(View.GONE);
                mSuperVideoPlayer.setVisibility(View.VISIBLE);
                mSuperVideoPlayer.setAutoHideController(false);
                ArrayList<VideoUrl> videoUrlArrayList = new ArrayList<>();
                Video video1 = new Video();
                VideoUrl videoUrl1 = new VideoUrl();
                videoUrl1.setFormatName("720P");
                videoUrl1.setFormatUrl(bean.getVideoUrl());
                videoUrlArrayList.add(videoUrl1);
                video1.setVideoName("");
                video1.setVideoUrl(videoUrlArrayList);
                videoArrayList.add(video1);
                mSuperVideoPlayer.loadMultipleVideo(videoArrayList, 0, 0, 0);
            }
        });
        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the first detail response has set bean.
                if(bean!=null){
                    String url = "https://share.example/shopShare/newBrand/"+noticeId;
                    new ShareBoard(NewProductDetailActivity.this, R.style.DialogStyleBottom, url, bean.getName(), bean.getRemarks()).show();
                }
            }
        });
        tvGuanggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens CreateJiLiActivity for this notice with type "NEW_SHOP_BRAND" and tag 0.
                Intent intent = new Intent(NewProductDetailActivity.this,CreateJiLiActivity.class);
                intent.putExtra("id",noticeId);
                intent.putExtra("noticeType","NEW_SHOP_BRAND");
                intent.putExtra("tag",0);
                startActivity(intent);
                setAnim();
            }
        });
    }
    /**
     * Posts {"newProductId": id} to the share endpoint. On success the detail is reloaded with the
     * loading indicator and tag 1, which opens the share board, and the product list screen, if it
     * is alive, refreshes too; failures are ignored.
     */
    private void requestShare(final String id){
        String url = LhhURLConstant.newbrand_share;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("newProductId",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this,url,true);
        request.execute(new ResultCallback() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResponse(String result) {
                request(true,1);
                if(NewProductListActivity.instance!=null){
                    NewProductListActivity.instance.refreshDatas();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }
        },"POST",jsonObject.toString());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler always exists here because onCreate calls initData; removing its messages
        // stops a late cover bitmap from reaching the released views.
        stopDLNAService();
        handler.removeCallbacksAndMessages(null);
        ButterKnife.reset(this);
        instance = null;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Views are already reset once the screen is destroyed, so a late configuration change is
        // ignored.
        if (mSuperVideoPlayer == null) {
            return;
        }
        // Landscape hides everything except the player and goes full screen, then sizes the player
        // to the height and width reported by DensityUtil so it fills the display.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { //切换成横屏
            lienarTuijianProduct.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            goodsDetailPic.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            relativeTop.setVisibility(View.GONE);
            linear_caozuo.setVisibility(View.GONE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // 隐藏状态栏
            getWindow().getDecorView().invalidate();
            float height = DensityUtil.getWidthInPx(this);
            float width = DensityUtil.getHeightInPx(this);
            mSuperVideoPlayer.getLayoutParams().height = (int) width;
            mSuperVideoPlayer.getLayoutParams().width = (int) height;
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { //切换成竖屏
            lienarTuijianProduct.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
            // goodsDetailPic stays hidden in portrait as well, so after a rotation only the video
            // frame is shown in the header.
            goodsDetailPic.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            relativeTop.setVisibility(View.VISIBLE);
            linear_caozuo.setVisibility(View.VISIBLE);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            // Clearing FLAG_FULLSCREEN brings the status bar back; the player returns to full
            // width and a fixed height of 170 dp converted to pixels.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            float width = DensityUtil.getWidthInPx(this);
            float height = DensityUtil.dip2px(this, 170);
            mSuperVideoPlayer.getLayoutParams().height = (int) height;
            mSuperVideoPlayer.getLayoutParams().width = (int) width;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeated key event from holding back is passed on unchanged. The first back press in
        // landscape only returns to portrait with the player shrunk; in any other orientation it
        // closes the screen with the exit animation. Both cases consume the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
            }else {
                finish();
                finishAnim();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
