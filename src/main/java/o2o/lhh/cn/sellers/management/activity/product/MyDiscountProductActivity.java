/*
 * Shows one discount promotion in detail and lets the seller share it, edit it, send notices or
 * play its video. onCreate binds the views, starts the DLNA casting service and calls initView,
 * which reads the promotion and brand ids from the launching intent and posts a detail request.
 * The response's "message" object becomes a DiscountBean that initUI renders, and its expired and
 * published flags decide which action buttons are shown. The video cover bitmap loads on a worker
 * thread and reaches the UI through handler message 202. The player callback and
 * onConfigurationChanged switch between a 170dp portrait player and a fullscreen landscape layout.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.BitmapUtil;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.customdialog.ShareBoard;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.DiscountBean;
import o2o.lhh.cn.sellers.management.bean.ProductListBean;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDiscountProductActivity extends BaseActivity {


    @InjectView(R.id.title_leftBtn)
    ImageView titleLeftBtn;
    @InjectView(R.id.ll_leftBtn)
    RelativeLayout llLeftBtn;
    @InjectView(R.id.title_textview)
    TextView titleTextview;
    @InjectView(R.id.home_iv_add)
    ImageView homeIvAdd;
    @InjectView(R.id.linearShare)
    LinearLayout linearShare;
    @InjectView(R.id.Header)
    RelativeLayout Header;
    @InjectView(R.id.adapter_favourar_detail_iv)
    ImageView adapterFavourarDetailIv;
    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    @InjectView(R.id.tvContent)
    TextView tvContent;
    @InjectView(R.id.tvSpec)
    TextView tvSpec;
    @InjectView(R.id.tvDes)
    TextView tvDes;
    @InjectView(R.id.tvStartTime)
    TextView tvStartTime;
    @InjectView(R.id.tvEndTime)
    TextView tvEndTime;
    @InjectView(R.id.tvPrice)
    TextView tvPrice;
    @InjectView(R.id.tvSendNotify)
    TextView tvSendNotify;
    @InjectView(R.id.tvGuangGao)
    TextView tvGuangGao;
    @InjectView(R.id.linear_caozuo)
    RelativeLayout linearCaozuo;
    @InjectView(R.id.listViewNotice)
    RecyclerView listViewNotice;
    @InjectView(R.id.linearShangPin)
    LinearLayout linearShangPin;
    @InjectView(R.id.tvEdit)
    TextView tvEdit;
    @InjectView(R.id.tvShengcheng)
    TextView tvShengcheng;
    @InjectView(R.id.tvBottomShare)
    TextView tvBottomShare;
    @InjectView(R.id.play_btn)
    ImageView mPlayBtnView;
    @InjectView(R.id.video_player_item_1)
    SuperVideoPlayer mSuperVideoPlayer;
    @InjectView(R.id.fragment_video)
    FrameLayout fragmentVideo;
    @InjectView(R.id.linearSet)
    LinearLayout linearSet;

    /**
     * Set in onCreate and cleared in onDestroy, so it refers to a live activity only between those
     * two calls.
     */
    public static MyDiscountProductActivity instance;

    /**
     * Null until the first detail response arrives, and replaced by each later response. initUI
     * and most click handlers read it.
     */
    private DiscountBean bean;

    private LinearLayoutManager layoutManager;

    /**
     * Promotion id from the intent extra "id". It is sent as promoteId and appended to the share
     * link.
     */
    private String id;
    /**
     * Brand id from the intent extra "shopBrandId", sent by requestInfo as shopkeeperBrandId.
     */
    private String shopBrandId;

    /**********以下是播放视频部分******************/
    private ArrayList<Video> videoArrayList = new ArrayList<Video>();

    // 视频播放Callback
    private SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {
        // Stops playback, brings back the play button, hides the player and returns to portrait if
        // landscape was requested.
        @Override
        public void onCloseVideo() {
            mSuperVideoPlayer.close();
            mPlayBtnView.setVisibility(View.VISIBLE);
            mSuperVideoPlayer.setVisibility(View.GONE);
            resetPageToPortrait();
        }

        @Override
        public void onSwitchPageType() {
            // Toggles between the two requested orientations and keeps the controller's page type
            // in step: SHRINK goes with portrait, EXPAND with landscape.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mSuperVideoPlayer.setPageType(MediaController.PageType.EXPAND);
            }
        }

        // Nothing happens when playback ends, so the player and the play button keep their current
        // state until the video is closed.
        @Override
        public void onPlayFinish() {

        }
    };



    // 恢复屏幕切换
    private void resetPageToPortrait() {
        // Acts only if landscape was requested. When no orientation was ever requested, nothing
        // changes.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
        }
    }

    //打开投屏Service
    private void startDLNAService() {
        // Clears the device container left from an earlier session before starting the service
        // that fills it again.
        DLNAContainer.getInstance().clear();
        Intent intent = new Intent(getApplicationContext(), DLNAService.class);
        startService(intent);
    }

    //关闭投屏Service
    private void stopDLNAService() {
        Intent intent = new Intent(getApplicationContext(), DLNAService.class);
        stopService(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before inject, and the callback must be attached before the
        // play button can start a video.
        setContentView(R.layout.activity_my_discount);
        ButterKnife.inject(this);
        mSuperVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);
        startDLNAService();
        // context is assigned before setListener, because the tvEdit and requestInfo paths build
        // intents from it.
        this.context = this;
        instance = this;
        initView();
        setListener();
    }

    private Handler handler;

    private void initView() {
        // Created on the main thread, so handleMessage runs there. This lets the cover-loading
        // thread in initUI set the background of fragmentVideo.
        handler = new Handler() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 202 is the code the cover loader in initUI sends. A null bitmap, which is what a
                // failed load produces, leaves the background unchanged.
                if (msg.what == 202) {
                    Bitmap combitmap = (Bitmap) msg.obj;
                    if (combitmap != null) {
                        fragmentVideo.setBackground(new BitmapDrawable(combitmap));
                    }
                }
            }
        };
        // Both extras are read once. Missing extras leave the ids null.
        id = getIntent().getStringExtra("id");
        shopBrandId = getIntent().getStringExtra("shopBrandId");
        titleTextview.setText("特惠商品");
        // The first load shows a progress indicator; tag 0 means no share board opens afterwards.
        request(true, 0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止DLNA服务
        stopDLNAService();
        instance = null;
    }

    /**
     * Reloads and re-renders the page without a progress indicator.
     */
    public void refreshDatas() {
        request(false, 0);
    }

    /**
     * Like refreshDatas, but tag 1 also opens the share board once the new data has been rendered.
     */
    public void refreshDatasShowShare() {
        request(false, 1);
    }

    /**
     * Posts {"promoteId": id} and handles only the success path. Start, end and failure callbacks
     * do nothing, so after a failed call the page keeps showing its previous data.
     */
    private void request(final boolean showProgress, final int tag) {
        JSONObject object = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a missing id sends an empty
            // object.
            object.put("promoteId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_findPromoteDetail, showProgress);
        request.execute(new ResultCallback() {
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
                    JSONObject object = new JSONObject(response);
                    JSONObject jsonObject = object.optJSONObject("message");

                    // fastjson copies the message fields onto a new DiscountBean, which replaces
                    // the previous one.
                    bean = JSON.parseObject(jsonObject.toString(), DiscountBean.class);

                    // videoImgUrl is taken from the launching intent, not from the response,
                    // overwriting whatever the parse set. The tvEdit handler passes it on.
                    bean.videoImgUrl = getIntent().getStringExtra("videoImgUrl");
                    initUI();
                    // The share board opens only for tag 1, after initUI has shown the fresh
                    // values.
                    if (tag == 1) {
                        if (bean != null) {
                            String startDate = bean.startDate;
                            // split never returns null. It keeps the part before the first space,
                            // so "A B" becomes "A". Only a string made entirely of spaces splits
                            // into an empty array, and then the full value is kept.
                            if (bean.startDate.split(" ") != null && bean.startDate.split(" ").length > 0) {
                                startDate = bean.startDate.split(" ")[0];
                            }
                            String endDate = bean.endDate;
                            if (bean.endDate.split(" ") != null && bean.endDate.split(" ").length > 0) {
                                endDate = bean.endDate.split(" ")[0];
                            }
                            // The share link is a fixed page path followed by the promotion id;
                            // the subtitle reads "start 至 end".
                            String url = "https://h5.shop.example/shopShare/promote/" + id;
                            ShareBoard shareBoard = new ShareBoard(MyDiscountProductActivity.this, R.style.DialogStyleBottom, url, bean.title, startDate + " 至 " + endDate);
                            shareBoard.show();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "POST", object.toString());


    }

    private void initUI() {
        // A non-empty videoUrl shows the video frame with a cover background; otherwise the
        // product image is loaded with Glide.
        if (!TextUtils.isEmpty(bean.videoUrl)) {
            adapterFavourarDetailIv.setVisibility(View.GONE);
            fragmentVideo.setVisibility(View.VISIBLE);
            // The cover is fetched off the main thread. An IOException leaves bitmap null, and the
            // message is still sent, so the handler simply skips it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    try {
                        bitmap = BitmapUtil.getBitmap(getIntent().getStringExtra("videoImgUrl"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Message msg = handler.obtainMessage();
                    msg.what = 202;
                    msg.obj = bitmap;
                    handler.sendMessage(msg);
                }
            }).start();
        } else {
            fragmentVideo.setVisibility(View.GONE);
            adapterFavourarDetailIv.setVisibility(View.VISIBLE);
            YphUtil.GlideImage(this, bean.iconUrl, adapterFavourarDetailIv);
        }
        // The price is formatted by convertTo2String and prefixed with "¥ ".
        tvPrice.setText("¥ " + YphUtil.convertTo2String(bean.unitPrice));
        // An expired promotion hides the whole linearCaozuo block. Only when it has not expired
        // does published choose which buttons inside it are visible.
        if (bean.overdue) {
            //过期了
            linearCaozuo.setVisibility(View.GONE);
        } else {
            linearCaozuo.setVisibility(View.VISIBLE);
            if (bean.published) {
                //已发布
                tvEdit.setVisibility(View.GONE);
                tvBottomShare.setVisibility(View.GONE);
                linearShare.setVisibility(View.VISIBLE);
                tvSendNotify.setVisibility(View.VISIBLE);
                tvGuangGao.setVisibility(View.VISIBLE);
            } else {
                //未发布
                tvSendNotify.setVisibility(View.GONE);
                tvGuangGao.setVisibility(View.GONE);
                linearShare.setVisibility(View.GONE);
                tvEdit.setVisibility(View.VISIBLE);
                tvBottomShare.setVisibility(View.VISIBLE);
            }
        }
        // The generated label depends only on published and is set even for expired promotions.
        if (bean.published) {
            tvShengcheng.setText("已生成");
        } else {
            tvShengcheng.setText("未生成");
        }
        tvTitle.setText(bean.title);
        tvContent.setText(bean.shopBrandName);
        // A quantity of 1 or less omits the multiplier, giving "unitName/packing". A quantity of 3
        // gives "unitName*3/packing".
        if (bean.quantity <= 1) {
            tvSpec.setText("规格 : " + bean.unitName + "/" + bean.packing);
        } else {
            tvSpec.setText("规格 : " + bean.unitName + "*" + bean.quantity + "/" + bean.packing);
        }
        // Rules are numbered from 1 and joined with \r\n, with no separator after the last one:
        // ["a","b"] becomes "1.a\r\n2.b". An empty array gives empty text.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bean.rules.length; i++) {
            String s = bean.rules[i];
            if (i == bean.rules.length - 1) {
                buffer.append((i + 1) + "." + s);
            } else {
                buffer.append((i + 1) + "." + s + "\r\n");
            }
        }
        tvDes.setText(buffer.toString());
        tvStartTime.setText(bean.startDate);
        // The end date turns red only when overdue is true. No branch here sets any other colour.
        if (bean.overdue) {
            tvEndTime.setTextColor(getResources().getColor(R.color.red));
        }
        tvEndTime.setText((bean.endDate));

    }


    private void setListener() {
        mPlayBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cleared first so repeated taps do not pile up entries. It then holds
                // one Video with one source labelled "720P" that points at bean.videoUrl.
                videoArrayList.clear();
                mPlayBtnView.setVisibility(View.GONE);
                mSuperVideoPlayer.setVisibility(View.VISIBLE);
                // With auto-hide off, the controller stays visible during playback.
                mSuperVideoPlayer.setAutoHideController(false);
                ArrayList<VideoUrl> urlArrayList = new ArrayList<>();
                Video video = new Video();
                VideoUrl videoUrl = new VideoUrl();
                videoUrl.setFormatName("720P");
                videoUrl.setFormatUrl(bean.videoUrl);
                urlArrayList.add(videoUrl);
                video.setVideoName("");
                video.setVideoUrl(urlArrayList);
                videoArrayList.add(video);
                mSuperVideoPlayer.loadMultipleVideo(videoArrayList, 0, 0, 0);
            }
        });

        tvBottomShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When "isCerd" has no stored value it defaults to true. Only a stored false
                // blocks sharing and shows the toast instead.
                boolean isCerd = (boolean) SharedPreferencesUtil.getValue("isCerd", true);
                if (isCerd) {
                    YphUtil.requestToShare(MyDiscountProductActivity.this, id, "tehuichanping");
                } else {
                    Toast.makeText(MyDiscountProductActivity.this, "认证后才能去分享", Toast.LENGTH_SHORT).show();
                }


            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current bean's fields to CreateSpecialActivity, together with the
                // extra "tag" set to "tag".
                Intent intent = new Intent(context, CreateSpecialActivity.class);
                intent.putExtra("tag", "tag");
                intent.putExtra("promoteId", bean.id);
                intent.putExtra("videoUrl", bean.videoUrl);
                intent.putExtra("videoKeyId", bean.videoKeyId);
                intent.putExtra("videoImgUrl", bean.videoImgUrl);
                intent.putExtra("guige", bean.unitName);
                startActivity(intent);
                setAnim();
            }
        });
        llLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish comes before finishAnim so the exit animation applies to this activity's
                // close.
                finish();
                finishAnim();
            }
        });
        tvSendNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the "id" extra again; this is the same value held in id.
                YphUtil.requestBuyCount(MyDiscountProductActivity.this, getIntent().getStringExtra("id"), "PROMOTE_DISCOUNT");
            }
        });

        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the tag-1 share logic from request. The null check makes a tap before
                // the first response do nothing.
                if (bean != null) {
                    String startDate = bean.startDate;
                    if (bean.startDate.split(" ") != null && bean.startDate.split(" ").length > 0) {
                        startDate = bean.startDate.split(" ")[0];
                    }
                    String endDate = bean.endDate;
                    if (bean.endDate.split(" ") != null && bean.endDate.split(" ").length > 0) {
                        endDate = bean.endDate.split(" ")[0];
                    }
                    String url = "https://h5.shop.example/shopShare/promote/" + id;
                    ShareBoard shareBoard = new ShareBoard(MyDiscountProductActivity.this, R.style.DialogStyleBottom, url, bean.title, startDate + " 至 " + endDate);
                    shareBoard.show();
                }
            }
        });
        linearShangPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestInfo();

            }
        });
        tvGuangGao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the promotion id, the notice type "PROMOTE_DISCOUNT" and tag 0 to
                // CreateJiLiActivity.
                Intent intent = new Intent(MyDiscountProductActivity.this, CreateJiLiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("noticeType", "PROMOTE_DISCOUNT");
                intent.putExtra("tag", 0);
                startActivity(intent);
                setAnim();
            }
        });


    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player field is null before inject, and in that case the change is ignored.
        if (mSuperVideoPlayer == null) {
            return;
        }
        // 切换处理
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 全屏切换
            linearCaozuo.setVisibility(View.GONE);
            Header.setVisibility(View.GONE);
            MyDiscountProductActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            MyDiscountProductActivity.this.getWindow().getDecorView().invalidate();
            // The local names are swapped: height holds the screen width and ends up as the layout
            // width, while width holds the screen height and ends up as the layout height.
            float height = DensityUtil.getWidthInPx(this);
            float width = DensityUtil.getHeightInPx(this);
            mSuperVideoPlayer.getLayoutParams().height = (int) width;
            mSuperVideoPlayer.getLayoutParams().width = (int) height;
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 正常尺寸
            linearCaozuo.setVisibility(View.VISIBLE);
            Header.setVisibility(View.VISIBLE);
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Fullscreen is cleared through the window attributes, and FLAG_LAYOUT_NO_LIMITS is
            // cleared as well.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            MyDiscountProductActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            float height = DensityUtil.getWidthInPx(this);
            // In portrait the player spans the screen width and is 170dp tall.
            float width = DensityUtil.dip2px(MyDiscountProductActivity.this, 170);

            mSuperVideoPlayer.getLayoutParams().height = (int) width;
            mSuperVideoPlayer.getLayoutParams().width = (int) height;
        }
    }

    /**
     * Posts the brand, shopkeeper and relate ids, then copies selected fields of "message" into a
     * ProductListBean.MessageBean and opens LhhProductDetailActivity with it. The locals named
     * bean and shopBrandId shadow the fields of the same name. Missing keys become "" through
     * optString and 0 through optLong.
     */
    private void requestInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("shopkeeperBrandId", shopBrandId);
            // The shopkeeper id comes from the application's appKey map; relateId defaults to ""
            // when it is not stored.
            object.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            object.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_findBrandDetail, true);
        request.execute(new ResultCallback() {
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
                    ProductListBean.MessageBean bean = new ProductListBean.MessageBean();
                    JSONObject object = new JSONObject(response);
                    JSONObject jsonObject = object.optJSONObject("message");
                    String name = jsonObject.optString("name");
                    String shopBrandId = jsonObject.optString("shopBrandId");
                    String defaultUrl = jsonObject.optString("defaultUrl");
                    String defaultId = jsonObject.optString("defaultId");
                    long sales = jsonObject.optLong("sales");
                    long browers = jsonObject.optLong("browers");
                    bean.setName(name);
                    bean.setShopBrandId(shopBrandId);
                    bean.setDefaultUrl(defaultUrl);
                    bean.setDefaultId(defaultId);
                    bean.setSales(sales);
                    bean.setBrowers(browers);

                    Intent intent = new Intent(context, LhhProductDetailActivity.class);
                    intent.putExtra("msg", bean);
                    // The product page is always opened as not expired and with ifEdit set to
                    // "no".
                    intent.putExtra("ifExpired", false);
                    intent.putExtra("ifEdit", "no");
                    context.startActivity(intent);
                    setAnim();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "POST", object.toString());


    }

    /**
     * Posts the intent's promotion id to the change-availability endpoint. All callbacks are
     * empty, so the page is not reloaded after the call.
     */
    private void changeState() {
        JSONObject object = new JSONObject();
        try {
            String id = getIntent().getStringExtra("id");
            object.put("promoteId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_changePromoteAvailable, true);
        request.execute(new ResultCallback() {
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

            }
        }, "POST", object.toString());


    }

    /**
     * Opens a modal dialog that neither back nor an outside tap can dismiss. Cancel only closes
     * it; confirm closes it and then calls changeState.
     */
    private void showComfirm(final String msg) {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View v = inflater.inflate(R.layout.pop_yph_dialog, null);
        mAlertDialog.setView(v);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_notify_message);
        tv_content.setText(msg);
        Button btn_cancel = (Button) v.findViewById(R.id.tv_notify_cancel);
        btn_cancel.setText("取消");
        Button btn_comfirm = (Button) v.findViewById(R.id.tv_notify_sure);
        btn_comfirm.setText("确定");

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.cancel();
            }
        });

        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.cancel();
                changeState();
            }
        });


        mAlertDialog.show();
    }
}
