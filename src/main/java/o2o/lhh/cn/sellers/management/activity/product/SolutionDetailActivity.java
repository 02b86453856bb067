/*
 * Shows one shop solution, a bundle of crop-care products plus its target diseases, prices, expert
 * contact and an optional video, identified by the "solutionId" intent extra. onCreate binds the
 * views, and initView sets up the nutrient list and click handlers and then calls requestDatas.
 * requestDatas parses the server reply into two shared holders: solutionEntity for display, and
 * solueResultBean for the edit screen and for sharing. initUI then renders those holders and sums
 * the product prices. Other screens can reload the data through the static instance with
 * refreshDatas or refreshDatasForShare. The video part builds a single-entry playlist, and the
 * configuration and back-key handlers switch between portrait and a fullscreen landscape player.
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
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.framework.widget.ExpandableTextView;
import o2o.lhh.cn.framework.widget.RatingBarView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.BitmapUtil;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.customdialog.ShareBoard;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.FangZhiDetailAdapter;
import o2o.lhh.cn.sellers.management.adapter.GridViewDetailAdapter;
import o2o.lhh.cn.sellers.management.adapter.MineOrderListAdapter;
import o2o.lhh.cn.sellers.management.adapter.NutriAdapter;
import o2o.lhh.cn.sellers.management.adapter.SolutionDiseaseAdapter;
import o2o.lhh.cn.sellers.management.bean.BrandDtoBean;
import o2o.lhh.cn.sellers.management.bean.ControlObjectBean;
import o2o.lhh.cn.sellers.management.bean.DiseaseEntity;
import o2o.lhh.cn.sellers.management.bean.FarmDetailBean;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.management.bean.MySpecBean;
import o2o.lhh.cn.sellers.management.bean.NutrientBean;
import o2o.lhh.cn.sellers.management.bean.OrderProductEntity;
import o2o.lhh.cn.sellers.management.bean.ProductListBean;
import o2o.lhh.cn.sellers.management.bean.ReferenceDefBean;
import o2o.lhh.cn.sellers.management.bean.SendNoticeBean;
import o2o.lhh.cn.sellers.management.bean.SolueResultBean;
import o2o.lhh.cn.sellers.management.bean.SolutionEntity;
import o2o.lhh.cn.sellers.notice.Acticity.ImagePageActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SolutionDetailActivity extends BaseActivity {

	@InjectView(R.id.store_solution_title)
	TextView storeSolutionTitle;  //方案名称
	@InjectView(R.id.store_solution_rating)
	RatingBarView store_solution_rating;  //方案评级
	@InjectView(R.id.store_solution_buy)
	TextView store_solution_buy;  //购买人数
	@InjectView(R.id.tv_compang_name)
	TextView tv_compang_name;  //方案来源
	@InjectView(R.id.store_solution_browsing)
	TextView store_solution_browsing;  //浏览人数
	@InjectView(R.id.store_solution_comment)
	TextView store_solution_comment;  //评论人数
	@InjectView(R.id.store_solution_crop)
	TextView store_solution_crop;  //适用作物

	@InjectView(R.id.store_solution_time)
	TextView store_solution_time;  //生长期
	@InjectView(R.id.store_solution_date)
	TextView store_solution_date;  //申请时间
	@InjectView(R.id.store_solution_gv)
	GridView store_solution_gv;  //适用病症
	@InjectView(R.id.image_gerdView)
	GridView mGridView;    //效果图片
	@InjectView(R.id.store_solution_price)
	TextView store_solution_price;  //售价
	@InjectView(R.id.store_solution_listView)
	ListView store_solution_listView;  //商品列表
	@InjectView(R.id.store_solution_brandType)
	TextView store_solution_brandType;  //方案对象
	@InjectView(R.id.tv_other_product_price)
	TextView tv_other_product_price;
	@InjectView(R.id.tv_other_product_content)
	TextView tv_other_product_content;
	@InjectView(R.id.store_solution_des)
	TextView store_solution_des;  //方案描述
	@InjectView(R.id.tv_yphPrice)
	TextView tv_yphPrice;
	@InjectView(R.id.relativeOther)
	RelativeLayout relativeOther;
	@InjectView(R.id.otherPrice)
	TextView otherPrice;
	@InjectView(R.id.linearZhiDao)
	LinearLayout linearZhiDao;
	@InjectView(R.id.tvZuhePrice)
	TextView tvZuhePrice;
	@InjectView(R.id.tvTaocanPrice)
	TextView tvTaocanPrice;
	@InjectView(R.id.tvFinalPrice)
	TextView tvFinalPrice;
	@InjectView(R.id.lorem_ipsum_v2)
	ExpandableTextView lorem_ipsum_v2;
	/**
	 * Created in initView. It receives the thumbnail bitmap that initDateView downloads on a
	 * worker thread, so the view background is changed on the main thread.
	 */
	private Handler handler;
	@InjectView(R.id.listViewNotice)
	RecyclerView listViewNotice;
    @InjectView(R.id.fragment_video)
    FrameLayout fragment_video;
	/**
	 * Rebuilt from the "notices" array only when that array is non-empty. Otherwise it keeps
	 * whatever it held before, which is null until a response with notices arrives.
	 */
	List<SendNoticeBean> sendBeanList;
	/**
	 * Read from the intent in initView before the first request. Both share paths do nothing while
	 * it is empty.
	 */
	private String solutionId;
	@InjectView(R.id.img_left_back)
	ImageView img_left_back;
	@InjectView(R.id.tv_title)
	TextView tv_title;
	@InjectView(R.id.tv_right_text)
	TextView tv_right_text;
	@InjectView(R.id.tvShengcheng)
	TextView tvShengcheng;
	@InjectView(R.id.tvBottomShare)
	TextView tvBottomShare;
	@InjectView(R.id.tvPromit)
	TextView tvPromit;
	@InjectView(R.id.tvYangfen)
	TextView tvYangfen;
	@InjectView(R.id.linearNutri)
	LinearLayout linearNutri;

	@InjectView(R.id.listViewOther)
	ListView listViewOther;
	@InjectView(R.id.linearOtherProduct)
	LinearLayout linearOtherProduct;

	@InjectView(R.id.tv_teacherName)
	TextView tv_teacherName;
	@InjectView(R.id.tv_teacherPhone)
	TextView tv_teacherPhone;

	@InjectView(R.id.tvFinalYunfeiPrice)
	TextView tvFinalYunfeiPrice;

	@InjectView(R.id.tvYunfeiPrice)
	TextView tvYunfeiPrice;

	@InjectView(R.id.recyclerFangZhi)
	RecyclerView recyclerFangZhi;
	/**
	 * Replaced with a new manager each time initUI runs, that is, after every successful response.
	 */
	private LinearLayoutManager layoutManagerFangZhi;

	@InjectView(R.id.tvFangwei)
	TextView tvFangwei;

	/**
	 * The backing list handed to NutriAdapter. requestDatas clears and refills it in place, so the
	 * adapter keeps the same list reference and notifyDataSetChanged is enough.
	 */
	private List<NutrientBean> nutrientDatas;
	private LinearLayoutManager layoutManager;

	@InjectView(R.id.recyclerView)
	RecyclerView recyclerView;

	@InjectView(R.id.tvGuangGao)
	TextView tvGuangGao;

	private NutriAdapter adapter;

	@InjectView(R.id.tvShare)
	TextView tvShare;

	@InjectView(R.id.tv_zhifu)
	TextView tv_zhifu;

	@InjectView(R.id.linear_caozuo)
	LinearLayout linear_caozuo;

	@InjectView(R.id.linear_top)
	RelativeLayout linear_top;

	@InjectView(R.id.linear_all)
	LinearLayout linear_all;

	//视频播放需要的字段
	@InjectView(R.id.play_btn)
	ImageView mPlayBtnView;
	@InjectView(R.id.video_player_item_1)
	SuperVideoPlayer mSuperVideoPlayer;
	private ArrayList<Video> videoArrayList = new ArrayList<>();              //视频播放需要的

	@InjectView(R.id.linear_hide_all)
	LinearLayout linear_hide_all;

	/**
	 * Set in onCreate to the most recently created instance. This gives other screens a handle for
	 * calling refreshDatas or refreshDatasForShare.
	 */
	public static SolutionDetailActivity instance = null;

	/**
	 * Running sums rebuilt by initUI. fangzhiPrice totals the solution products, qitaPrice totals
	 * the other products, and zuhePrice is their sum. All three are zeroed at the start of initUI
	 * so that a refresh does not add onto the previous totals.
	 */
	private double zuhePrice;
	private double qitaPrice;
	private double fangzhiPrice;
	private String brandType;
	/**
	 * Display model filled at the end of a successful response. initUI and the share and video
	 * handlers read it.
	 */
	private SolutionEntity solutionEntity = new SolutionEntity();
	/**
	 * Backing lists for the two product list adapters and the disease grid. initUI clears each one
	 * and copies in the entries from solutionEntity.
	 */
	private List<OrderProductEntity> orderProductEntityList = new ArrayList<>();
	private List<OrderProductEntity> otherProductEntityList = new ArrayList<>();
	private List<DiseaseEntity> diseaseEntities = new ArrayList<>();
	private SolutionDiseaseAdapter solutionDiseaseAdapter;
	private MineOrderListAdapter orderListAdapter;
	private MineOrderListAdapter otherProductAdapter;
	private FangZhiDetailAdapter fangZhiAdapter;

	private String cropName;
	private String shortShareUrl;
	/**
	 * Flags copied from the response. hasDefic decides whether the chlorine hint shows at all,
	 * fearChlorion picks its colour and wording, and showDefic is passed on to YangfenActivity
	 * through bean.
	 */
	private boolean hasDefic;

	private boolean showDefic;
	private boolean fearChlorion;

	//是否生成了方案
	private boolean published;

	/**
	 * Reloads the detail from outside this screen. It passes false as the KHttpRequest show
	 * argument, where the first load in initView passes true.
	 */
	public void refreshDatas() {
		requestDatas(false);
	}

	/**
	 * The edit model built from each response. tv_right_text passes it to CreateFanganActivity as
	 * a Serializable, and sharing reads its name.
	 */
	private SolueResultBean solueResultBean;

	/**
	 * Once refreshDatasForShare sets this, it is reset only in onCreate. From then on, every
	 * successful response ends by opening the share board.
	 */
	private boolean shareTag;

	/**
	 * Sets the share flag before reloading. toShareAction then runs after the new data is in
	 * place, so the board shows the fresh name and description.
	 */
	public void refreshDatasForShare() {
		shareTag = true;
		requestDatas(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before ButterKnife.inject, because inject looks the ids up in
		// that layout and throws if any are missing. initView also depends on the bound fields, so
		// the order of these calls matters.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_solution_detail);
		ButterKnife.inject(this);
		context = this;
		instance = this;
		shareTag = false;
		brandType = getIntent().getStringExtra("brandType");
		//展示设置方案详细界面
        initView();
		setListener();
	}

	@Override
	protected void onDestroy() {
		stopDLNAService(); //停止DLNA服务
		super.onDestroy();
	}

    /**
     * Acts only while the requested orientation is landscape. It then goes back to portrait and
     * shrinks the player. onCloseVideo uses it.
     */
    private void resetPageToPortrait() { //打开最初的竖屏界面
        if (SolutionDetailActivity.this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            SolutionDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
        }
    }

    /**
     * Clears the shared DLNA container before starting the service. initUI calls this after every
     * response, so each refresh clears the container and issues another start request to the
     * running service.
     */
    private void startDLNAService() {
        //DLNA服务
        DLNAContainer.getInstance().clear(); //先清理数据
        startService(new Intent(getApplicationContext(), DLNAService.class));
    }

    private void stopDLNAService() {
        //DLNA服务
        stopService(new Intent(getApplicationContext(), DLNAService.class));
    }
	/**
	 * Does nothing until solutionId is known. The share link is the fixed share address followed
	 * by solutionId, with the solution name as the title and the effect description as the text.
	 */
	private void toShareAction() {
		if(!TextUtils.isEmpty(solutionId)) {
			final String shareURL = "https://share.agri-shop.example/shopShare/solution/" + solutionId;
			ShareBoard board = new ShareBoard(this,R.style.DialogStyleBottom, shareURL,solueResultBean.getName(),
					solutionEntity.getSolutionEffectDes());
			board.show();
		}
	}


	private void setListener() {

		// Opens the nutrient detail screen with bean. bean holds the nutrient and fertilizer tips
		// from the last response, and empty lists if those arrays were absent.
		linearNutri.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(SolutionDetailActivity.this,YangfenActivity.class);
				intent.putExtra("bean",bean);
				startActivity(intent);
				setAnim();
			}
		});

		tvBottomShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The "isCerd" preference defaults to true, so when it was never stored, the
				// account counts as certified and sharing goes ahead. Only a stored false shows
				// the toast.
				Boolean iscert =(Boolean) SharedPreferencesUtil.getValue("isCerd",true);
				if(!iscert){
					Toast.makeText(SolutionDetailActivity.this,"认证后才能去分享",Toast.LENGTH_SHORT).show();;
				}else {
					// Uses the intent's solutionId, not the field, together with the type string
					// that YphUtil.requestToShare expects.
					String id = getIntent().getStringExtra("solutionId");
					YphUtil.requestToShare(SolutionDetailActivity.this, id,"jiejuefangan");
				}
			}
		});

		tvShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Follows the same steps as toShareAction, so the board uses whatever
				// solueResultBean and solutionEntity hold at tap time.
				if(!TextUtils.isEmpty(solutionId)) {
					final String shareURL = "https://share.agri-shop.example/shopShare/solution/" + solutionId;
					ShareBoard board = new ShareBoard(SolutionDetailActivity.this, R.style.DialogStyleBottom, shareURL,solueResultBean.getName(),
							solutionEntity.getSolutionEffectDes());
					board.show();
				}
			}
		});

		//视频播放
		mPlayBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cleared on every tap, so the player always gets exactly one video.
                // The button is hidden and the controller is told not to auto-hide while it plays.
                videoArrayList.clear();
                mPlayBtnView.setVisibility(View.GONE);
                mSuperVideoPlayer.setVisibility(View.VISIBLE);
                mSuperVideoPlayer.setAutoHideController(false);
                ArrayList<VideoUrl> videoUrls = new ArrayList<>();

				Video video = new Video();
				VideoUrl mVideoUrl = new VideoUrl(); //单个清晰度的视频
				// The single stream is labelled 720P whatever its real quality. Its address and
				// title come from solutionEntity, which is filled only after a response.
				mVideoUrl.setFormatName("720P");
				mVideoUrl.setFormatUrl(solutionEntity.getVideoUrl());
				videoUrls.add(mVideoUrl);
				video.setVideoName(solutionEntity.getVideoTitle());
				video.setVideoUrl(videoUrls);
				videoArrayList.add(video);

                mSuperVideoPlayer.loadMultipleVideo(videoArrayList, 0, 0, 0);
            }
        });

		tv_zhifu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Requests promotion for this solution using the intent's id and the
				// "PROJECT_PROMOTE" type, the same type that tvGuangGao passes to
				// CreateJiLiActivity.
				String id = getIntent().getStringExtra("solutionId");
				YphUtil.requestBuyCount(SolutionDetailActivity.this, id,"PROJECT_PROMOTE");

			}
		});

		tvGuangGao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Starts the promotion editor for this solution with notice type "PROJECT_PROMOTE"
				// and tag 0.
				Intent intent=new Intent(SolutionDetailActivity.this,CreateJiLiActivity.class);
				intent.putExtra("id",solutionId);
				intent.putExtra("noticeType","PROJECT_PROMOTE");
				intent.putExtra("tag",0);
				startActivity(intent);
				setAnim();

			}
		});
	}


	private void initView() {
		nutrientDatas = new ArrayList<>();
		// Adds 10dp of spacing between nutrient rows, converted to pixels for this device.
		recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this, 10)));
		layoutManager = new LinearLayoutManager(this){
			@Override
			public boolean supportsPredictiveItemAnimations() {
				return false;
			}
		};

		recyclerView.setLayoutManager(layoutManager);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		adapter = new NutriAdapter(this, nutrientDatas);
		recyclerView.setAdapter(adapter);

		//获取缩略图
		handler = new Handler() {
			@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 202) {
                    Bitmap bitmap = (Bitmap) msg.obj;
					if (bitmap != null) {
                        BitmapDrawable bd = new BitmapDrawable(bitmap);
						fragment_video.setBackground(bd);
					}
				}
			}
		};

		// Must be set before requestDatas at the end of this method, because the request body is
		// built from it.
		solutionId = getIntent().getStringExtra("solutionId");
		// Starts empty, so the share title is whatever a new SolueResultBean returns for its name
		// until a response fills it.
		solueResultBean = new SolueResultBean();

		img_left_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
				finishAnim();
			}
		});

		tv_right_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Intent intent = new Intent(SolutionDetailActivity.this, CreateFanganActivity.class);
				Bundle bundle = new Bundle();
				// The type comes from the intent extra, not the response. "PESTICIDE" maps to
				// pesticide, "FERTILIZER" to fertilizer, and anything else to mixed.
				if (brandType.equals("PESTICIDE")) {
					solueResultBean.setBrandType("农药");
				} else if (brandType.equals("FERTILIZER")) {
					solueResultBean.setBrandType("化肥");
				} else {
					solueResultBean.setBrandType("混合");
				}
				// The label tells edit from copy. It reads "复制" (copy) only after a response with
				// published true, and "编辑" (edit) otherwise, so copy is true only for published
				// solutions.
				if (tv_right_text.getText().toString().trim().equals("复制")){
					solueResultBean.setCopy(true);
				}else {
					solueResultBean.setCopy(false);
				}
				// The video thumbnail address is forwarded from this screen's own intent, not from
				// the response.
				solueResultBean.setVideoImgUrl(getIntent().getStringExtra("videoImgUrl"));
				bundle.putSerializable("solueResultBean", solueResultBean);
				intent.putExtras(bundle);
				intent.putExtra("fromSoluDetail", "fromSoluDetail");
				intent.putExtra("type", brandType);
				startActivity(intent);
				setAnim();

			}
		});

		requestDatas(true);
	}



	/**
	 * Filled with the nutrient and fertilizer tips and showDefic on each response, then handed to
	 * YangfenActivity.
	 */
	private FarmDetailBean bean=new FarmDetailBean();
	/**
	 * The "applyTime" value from the last response, shown by initUI as the date.
	 */
	private String rDate="";
	/**
	 * Posts {"solutionId": id} to the detail endpoint, and everything else happens in onResponse.
	 * Any exception thrown while parsing or filling views lands in the catch at the bottom, which
	 * only prints it. A reply missing a required array therefore leaves the screen partly updated
	 * and skips initUI. onFailure does nothing.
	 */
	private void requestDatas(boolean show) {
		JSONObject object = new JSONObject();
		try {
			object.put("solutionId", solutionId);
		} catch (JSONException e) {
			e.printStackTrace();
		}


		KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_findShopSolutionDetail,show);
		request.execute(new ResultCallback() {
			@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void onResponse(String s) {
				try {
					JSONObject o = new JSONObject(s);
					// The reply wraps the real payload as a JSON string under "message". It is
					// parsed a second time at the next step, and only when status is exactly "OK".
					// Any other status leaves the screen untouched.
					String message = YphUtil.replaceNull(o.optString("message"));
					String status = o.optString("status");
					if (status.equals("OK")) {
						JSONObject result = new JSONObject(message);
						hasDefic=result.optBoolean("hasDefic");
						showDefic=result.optBoolean("showDefic");
						fearChlorion=result.optBoolean("fearChlorion");
						cropName=result.optString("crop");
						String areas=result.optString("areas");
						solueResultBean.setAreas(areas);
						tvFangwei.setText(areas);
						shortShareUrl=result.optString("shortShareUrl");

						published=result.optBoolean("published");
						// For example, published true shows "已生成" (generated), relabels the right
						// button to copy, and swaps the bottom share for the pay, share and
						// promote buttons. false does the reverse and labels the right button
						// edit.
						if(published){
							tvShengcheng.setText("已生成");
							tv_right_text.setText("复制");
							tvBottomShare.setVisibility(View.GONE);
							tv_zhifu.setVisibility(View.VISIBLE);
							tvShare.setVisibility(View.VISIBLE);
							tvGuangGao.setVisibility(View.VISIBLE);
						}else{
							tvShengcheng.setText("未生成");
							tv_zhifu.setVisibility(View.GONE);
							tvShare.setVisibility(View.GONE);
							tvGuangGao.setVisibility(View.GONE);
							tvBottomShare.setVisibility(View.VISIBLE);
							tv_right_text.setText("编辑");
						}

						//通知服务
						JSONArray noticeArray = result.optJSONArray("notices");
						if (noticeArray != null && noticeArray.length() > 0) {
							sendBeanList = new ArrayList<>();
							for (int i = 0; i < noticeArray.length(); i++) {
								JSONObject ob = noticeArray.getJSONObject(i);
								SendNoticeBean sendnoticeBean = new SendNoticeBean();
								sendnoticeBean.setId(ob.optString("id"));
								sendnoticeBean.setTitle(ob.optString("title"));
								sendnoticeBean.setSubtitle(ob.optString("subtitle"));
								sendnoticeBean.setNumber(ob.optInt("number"));
								sendnoticeBean.setPublishDate((ob.optString("publishDate")));
								sendBeanList.add(sendnoticeBean);
							}
						}
						// optDouble returns NaN when the key is missing, and that NaN is what
						// convertTo2String then receives. The same holds for both freight values
						// below.
						double expertPrice=result.optDouble("expertPrice");
						tv_yphPrice.setText ("¥ "+YphUtil.convertTo2String(expertPrice));

						//商品运费
						double carriage=result.optDouble("productFreight");
						tvYunfeiPrice.setText ("¥ "+YphUtil.convertTo2String(carriage));

						//总运费 运送费用
						double carriage2=result.optDouble("freightPrice");
						tvFinalYunfeiPrice.setText ("¥ "+YphUtil.convertTo2String(carriage2));

						tv_teacherPhone.setText(result.optString("expertMobile"));  ;
						tv_teacherName.setText(result.optString("expertName"));
						bean.showDefic=showDefic;

						//营养分
						JSONArray nutrientTips=result.optJSONArray("nutrientTips");
						// The tips are parsed twice: by fastjson into bean for YangfenActivity,
						// and by hand below into nutrientDatas for this screen's adapter.
						List<NutrientBean> list=nutrientTips == null ? new ArrayList<NutrientBean>() : JSON.parseArray(nutrientTips.toString(),NutrientBean.class);
						bean.setNutrientTips(list);
						if (nutrientTips != null && nutrientTips.length() > 0) {
							nutrientDatas.clear();
							// This text can be overwritten a few steps later. When fertilizerTips
							// is non-empty, the yield text from its first entry replaces it, so
							// the fertilizer line wins when both arrays are present.
							tvYangfen.setText("点击进入详情");
							for (int j = 0; j <nutrientTips.length(); j++) {
								JSONObject ob = nutrientTips.getJSONObject(j);
								String name = ob.optString("nutrientName") ;
								String name2 = ob.optString("requireNumber") ;
								String name3 = ob.optString("dietScore") ;

								NutrientBean nutrientBean=new NutrientBean();
								nutrientBean.setDietScore(name3);
								nutrientBean.setNutrientName(name);
								nutrientBean.setRequireNumber(name2);
								nutrientDatas.add(nutrientBean);
							}
							adapter.notifyDataSetChanged();
							linearNutri.setVisibility(View.VISIBLE);
						}


						//施肥参考
						JSONArray reTips=result.optJSONArray("fertilizerTips");
						List<ReferenceDefBean> ReferenceDefBean=reTips == null ? new ArrayList<ReferenceDefBean>() : JSON.parseArray(reTips.toString(),ReferenceDefBean.class);
						bean.setFertilizerTips(ReferenceDefBean);
						if (reTips != null && reTips.length() > 0) {
							// Only index 0 has any effect, so the label shows the first entry's
							// perMuYield and ignores the rest.
							for (int j = 0; j < reTips.length(); j++) {
								if (j==0){
									JSONObject ob = reTips.getJSONObject(j);
									String name = ob.optString("perMuYield") ;
									tvYangfen.setText("亩产量水平: "+name);
								}
							}
							linearNutri.setVisibility(View.VISIBLE);
						}


						//忌氯提示
						if(hasDefic){
							if(fearChlorion){
								tvPromit.setTextColor(getResources().getColor(R.color.red));
								tvPromit.setText(cropName+"是忌氯作物，防治产品不推荐含氯化肥。");
							}else{
								tvPromit.setTextColor(getResources().getColor(R.color.blue));
								tvPromit.setText(cropName+"是非忌氯作物，防治产品无含氯化肥限制。");
							}
							tvPromit.setVisibility(View.VISIBLE);
						}else{
							tvPromit.setVisibility(View.GONE);
						}

						JSONArray barndDTOs = result.optJSONArray("barndDTOs");

						List<BrandDtoBean> list3=new ArrayList<BrandDtoBean>();
						list3=JSON.parseArray(barndDTOs.toString(),BrandDtoBean.class);
						if(list3!=null)
						  solueResultBean.setBrandDtoDatas(list3);

						String videoUrl = result.optString("videoUrl");
						String videoDefIconUrl = result.optString("videoDefIconUrl");


						double solutionPrice = result.optDouble("price"); //方案原价
						double price = result.optDouble("expertPrice"); //最终销售价格
						String expertName = result.optString("expertName");
						String expertPhone = result.optString("expertMobile");

						String solutionName = result.optString("soluteName");
						String mBrandType = result.optString("brandType");
						// carriageLimit defaults to 0 when absent, unlike the other optDouble
						// calls here, which give NaN.
						Double carriageLimit = result.optDouble("carriageLimit",0); //优惠基础的运费
						boolean carriaged = result.optBoolean("carriaged");  //是否有优惠运费
						String storeId = result.optString("shopkeeperId");
						String storePhone = result.optString("shopName");
						String telephone = result.optString("telephone");

						//方案对象
						if (TextUtils.isEmpty(mBrandType)) {
							mBrandType = "PESTICIDE";
						}
						String solutionBuyers = result.optString("sales");
						String companyName = result.optString("companyName");
						String solutionBrowsers = result.optString("browers");
						String solutionScore = result.optString("score");
						String solutionCommentsCount = result.optString("scoreNumber");
						String solutionCrop = result.optString("crop");
						rDate = result.optString("applyTime");
						String solutionType = result.optString("soluationType");

						String solutionPeriod = result.optString("cropPeriod");

						Boolean afterSalesInsuranced = result.optBoolean("afterSalesInsuranced");

						String solutionEffectDes = result.optString("resultDesc");
						String solutionDetail = result.optString("details");

						List<String> solutionEffectIcons = new ArrayList<>();
						JSONArray resultIcons = result.optJSONArray("resultIcons");
						// These icon addresses feed the effect-picture grid and the full-screen
						// image viewer in initUI.
						for(int i = 0; i < resultIcons.length(); i ++) {
							solutionEffectIcons.add(resultIcons.getString(i));
						}

						List<DiseaseEntity> diseaseEntities = new ArrayList<>();
						//创建方案时保存病虫害
						List<String> cropSymptomIds=new ArrayList<>();
						List<ControlObjectBean> controlDatas = new ArrayList<>();
						JSONArray symptomDescs = result.optJSONArray("symptomDescs");
						// Each symptom entry yields two objects with the same id: a DiseaseEntity
						// for the disease grid, and a ControlObjectBean for the control list and
						// the edit screen. Its id is also collected into cropSymptomIds.
						for (int i = 0; i < symptomDescs.length(); i++) {
							JSONObject solutionDisease = symptomDescs.optJSONObject(i);
							String cropSymptomId=solutionDisease.optString("cropSymptomId");
								cropSymptomIds.add(cropSymptomId);
							    String diseaseImgUrl = solutionDisease.optString("defaultIconUrl");
							    String diseaseName = solutionDisease.optString("symptomName");
							    String diseaseType = solutionDisease.optString("symptomType");

							    String oldifUrl= solutionDisease.optString("defaultIconUrl");
							    String describe= solutionDisease.optString("describe");
							    int browers= solutionDisease.optInt("browers");
							    float rate= (float) solutionDisease.optDouble("rate");
							    float severity= (float) solutionDisease.optDouble("severity");
							    //类型对应的中文名称
							    String name="";
							    // The type code picks a Chinese label: DISEASE is disease, PEST is
							    // pest, WEED is weed, and GROWTH_REGULATION is growth regulation.
							    // Any other code leaves the label empty.
							    if(diseaseType.equals("DISEASE")){
									name="病害";
								}else
									if(diseaseType.equals("PEST")){
									name="虫害";
								}else
									if(diseaseType.equals("WEED")){
									name="草害";
								}else
								if(diseaseType.equals("GROWTH_REGULATION")){
									name="生长调节";
								}


								DiseaseEntity entity = new DiseaseEntity();
								entity.setDiseaseId(cropSymptomId);
								entity.setDiseaseImgUrl(diseaseImgUrl);
								entity.setDiseaseName(diseaseName);
								entity.setDiseaseType(diseaseType);

								entity.setBrowse(browers);
								entity.setRate(rate);
								entity.setDepth(severity);
								diseaseEntities.add(entity);


								ControlObjectBean bean2=new ControlObjectBean();
								bean2.isSelected=false;
								bean2.name=diseaseName;
								bean2.id=cropSymptomId;
								bean2.url=oldifUrl;
								bean2.describe=describe;
								bean2.type=diseaseType;
								bean2.portfolio=name;

								controlDatas.add(bean2);

						}

						JSONArray brands = result.optJSONArray("brands");
						List<OrderProductEntity> solutionProductEntities = new ArrayList<>();
						List<MySpecBean> myBeanList=new ArrayList<>();
						// Each element is read as text and parsed again into a JSONObject. Every
						// product yields an OrderProductEntity for display and a MySpecBean for
						// the edit screen.
						for (int i = 0; i < brands.length(); i++) {
							String bran=brands.getString(i);
							if(bran!=null) {
								JSONObject solutionProduct = new JSONObject(bran);
								OrderProductEntity entity = new OrderProductEntity();

								String orderProId = solutionProduct.optString("shopBrandId");
								String orderProSpecId = solutionProduct.optString("shopBrandSpecId");
								// The price is kept as text, for example 12.5 becomes "12.5".
								// initUI parses it back with Double.valueOf. A missing price
								// becomes "NaN", which also parses back, as NaN.
								String orderProPrice = String.valueOf(solutionProduct.optDouble("price"));
								String orderProImgUrl = solutionProduct.optString("defIconUrl");
								String orderProName = solutionProduct.optString("name");
								String orderProSpecName = solutionProduct.optString("specName");
								String orderProCount = String.valueOf(solutionProduct.optInt("number"));

								String orderProPacking = solutionProduct.optString("packing");
								String cropPeriod = solutionProduct.optString("amuCropPeriod");
								String amuCost = solutionProduct.optString("amuCost");
								String brandTypeName = solutionProduct.optString("brandTypeName");

								String brandId = solutionProduct.optString("brandId");

								entity.setAmuCropPeriod(cropPeriod);
								entity.setAmuCost(amuCost);
								entity.setBrandTypeName(brandTypeName);
								entity.setOrderProId(orderProId);
								entity.setOrderProSpecId(orderProSpecId);
								entity.setOrderProImgUrl(orderProImgUrl);
								entity.setOrderProPrice(orderProPrice);
								entity.setOrderProName(orderProName);
								entity.setOrderProSpecName(orderProSpecName);
								entity.setOrderProCount(orderProCount);
								entity.setPacking(orderProPacking);

								solutionProductEntities.add(entity);

								//构造创建方案需要的数据
								double price2=solutionProduct.optDouble("price");
								int number=solutionProduct.optInt("number");
								String shopBrandSpecId=solutionProduct.optString("shopBrandSpecId");

								MySpecBean bean=new MySpecBean();
								bean.setName(orderProName);
								bean.setBrandId(brandId);
								bean.setPacking(orderProPacking);
								bean.setSpec(orderProSpecName);
								bean.setPrice(price2);
								bean.setSpecId(shopBrandSpecId);
								bean.setCount(number);
								bean.setBrandType(brandTypeName);
								bean.setAmuCropPeriod(cropPeriod);
								bean.setAmuCost(amuCost);
								myBeanList.add(bean);

							}
						}

						// Unlike the other arrays, this one uses getJSONArray, so a reply without
						// "otherBrands" throws here. That skips the remaining fields and initUI.
						JSONArray otherBrands = result.getJSONArray("otherBrands");
						List<OrderProductEntity> otherProductEntities = new ArrayList<>();
						List<MySpecBean> myOthers=new ArrayList<>();
						for (int i = 0; i < otherBrands.length(); i++) {
							String string=otherBrands.optString(i);
							if(string!=null) {
								JSONObject otherProduct = new JSONObject(string);
								OrderProductEntity entity = new OrderProductEntity();
								String orderProId = otherProduct.optString("shopBrandId");
								String orderProSpecId = otherProduct.optString("shopBrandSpecId");
								String orderProPrice = String.valueOf(otherProduct.optDouble("price"));
								String orderProImgUrl = otherProduct.optString("defIconUrl");
								String orderProName = otherProduct.optString("name");
								String orderProSpecName = otherProduct.optString("specName");
								String orderProCount = String.valueOf(otherProduct.optInt("number"));
								entity.setOrderProId(orderProId);
								entity.setOrderProSpecId(orderProSpecId);
								entity.setOrderProImgUrl(orderProImgUrl);
								entity.setOrderProPrice(orderProPrice);
								entity.setOrderProName(orderProName);
								entity.setOrderProSpecName(orderProSpecName);
								entity.setOrderProCount(orderProCount);
								// Other products carry an empty packing value. Their MySpecBean
								// uses the five-argument constructor, so it carries no brandId,
								// brand type or per-acre fields.
								entity.setPacking("");
								otherProductEntities.add(entity);

								//构造创建方案需要的数据
								double price2=otherProduct.optDouble("price");
								int number=otherProduct.optInt("number");
								String shopBrandSpecId=otherProduct.optString("shopBrandSpecId");

								MySpecBean bean=new MySpecBean(orderProName,orderProSpecName,price2,number,shopBrandSpecId);
								myOthers.add(bean);
							}
						}

						solueResultBean.setProductFreight(result.optDouble("productFreight"));
						solueResultBean.setFreightPrice(result.optDouble("freightPrice"));
						solueResultBean.setId(result.optString("id"));
						solueResultBean.setSoluationTypeId(result.optString("soluationTypeId"));
						solueResultBean.setName(solutionName);
						solueResultBean.setCropName(result.optString("crop"));
						solueResultBean.setCropSymptomIds(cropSymptomIds);
						solueResultBean.setCropId(result.optString("cropId"));
						solueResultBean.setCropPeriod(solutionPeriod);
						solueResultBean.setSoluationType(solutionType);
						solueResultBean.setCorpShenZhangQi(result.optString("cropPeriod"));
						solueResultBean.setMonth(result.optString("applyTime"));
						solueResultBean.setControlDatas(controlDatas);
						solueResultBean.setAdditional(result.optString("additional"));
						solueResultBean.setAdditionalPrice(result.optDouble("additionalPrice"));
						solueResultBean.setAfterSalesInsuranced(afterSalesInsuranced);

						// The after-sales section and the expert text follow afterSalesInsuranced.
						// When true, the expert is stored as "name(mobile)". When false, it is
						// stored as an empty string.
						if(afterSalesInsuranced) {
							linearZhiDao.setVisibility(View.VISIBLE);
							solueResultBean.setMyExcepert(result.optString("expertName")+"("+result.optString("expertMobile")+")");
						}else {
							linearZhiDao.setVisibility(View.GONE);
							solueResultBean.setMyExcepert("");
						}

						solueResultBean.setShopExpertId(result.optString("shopExpertId"));
						solueResultBean.setExpertPrice(price);
						solueResultBean.setFinalPrice(result.optDouble("finalAmount"));
						solueResultBean.setMyMorenPrice(solutionPrice);

						//填写内容
						solueResultBean.setSpecs(myBeanList);
						solueResultBean.setOtherSpecs(myOthers);

						solueResultBean.setDetails(result.optString("details"));
						solueResultBean.setResultDesc(result.optString("resultDesc"));
						List<ImageBean> list4=new ArrayList<>();
						JSONArray array=result.optJSONArray("resultIconIds");
						list4= JSON.parseArray(array.toString(),ImageBean.class);
						solueResultBean.setBeanList(list4);

						solueResultBean.setMyViedoId(result.optString("videoKeyId"));
						solueResultBean.setMyVideoUrl(result.optString("videoUrl"));
						solueResultBean.setMyViedoIcon(result.optString("videoDefIconUrl"));

						solueResultBean.setReferralPercent(result.optInt("referralPercent"));
						solueResultBean.setDefIconId(result.optString("defIconId"));

						solutionEntity.setId(result.optString("id"));
						solutionEntity.setSolutionPrice(solutionPrice);
						solutionEntity.setExpertPrice(price);
						solutionEntity.setExpertName(expertName);
						solutionEntity.setExpertPhone(expertPhone);

						solutionEntity.setSolutionBrandType(mBrandType);
						solutionEntity.setSolutionBuyers(solutionBuyers);
						solutionEntity.setCompanyName(companyName);
						solutionEntity.setSolutionBrowsers(solutionBrowsers);
						solutionEntity.setSolutionScore(solutionScore);
						solutionEntity.setSolutionCommentsCount(solutionCommentsCount);
						solutionEntity.setSolutionCrop(solutionCrop);
						solutionEntity.setSolutionPeriod(solutionPeriod);
						solutionEntity.setSolutionDes(solutionDetail);
						solutionEntity.setSolutionIsShowDes(afterSalesInsuranced);
						solutionEntity.setSolutionEffectDes(solutionEffectDes);
						solutionEntity.setSolutionEffectIcons(solutionEffectIcons);
						solutionEntity.setDiseaseEntities(diseaseEntities);
						solutionEntity.setSolutionProduct(solutionProductEntities);
						solutionEntity.setOtherSolutionProduct(otherProductEntities);
						solutionEntity.setCarriageLimit(carriageLimit);
						solutionEntity.setCarriaged(carriaged);
						solutionEntity.setStoreId(storeId);
						solutionEntity.setStorePhone(storePhone);
						solutionEntity.setTelephone(telephone);
						solutionEntity.setSolutionName(solutionName);
						solutionEntity.setVideoUrl(videoUrl);
						solutionEntity.setVideoDefIconUrl(videoDefIconUrl);
						// Runs only after both holders are filled, and it reads from both. The
						// share board opens afterwards, so it sees the fresh name.
						initUI();

						if (shareTag) {
							toShareAction();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String error) {

			}

			@Override
			public void onStart() {

			}

			@Override
			public void onEnd() {

			}
		}, "POST",object.toString());
	}

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	private void initUI() {
		// Zeroed on every call, because the sums below add onto these fields.
		zuhePrice=0D;
		qitaPrice=0D;
		fangzhiPrice=0D;
		// The package price and the final price are the server's figures. Only the product
		// subtotals and tvZuhePrice are computed on this screen.
		tvTaocanPrice.setText("¥ "+YphUtil.convertTo2String(solutionEntity.getSolutionPrice()));
		tvFinalPrice.setText("¥ "+YphUtil.convertTo2String(solueResultBean.getFinalPrice()));

		// Vertical scrolling is turned off for this list's layout manager, so it does not scroll
		// by itself.
		layoutManagerFangZhi = new LinearLayoutManager(context){
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		recyclerFangZhi.setLayoutManager(layoutManagerFangZhi);
		layoutManagerFangZhi.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerFangZhi.setItemAnimator(new DefaultItemAnimator());
		recyclerFangZhi.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(context,1)));
		// The adapter gets the same list object that solueResultBean passes to the edit screen.
		fangZhiAdapter = new FangZhiDetailAdapter(this, solueResultBean.getControlDatas());
		recyclerFangZhi.setAdapter(fangZhiAdapter);

		/**初始化播放器*/
		initDateView(solutionEntity.getVideoUrl());
		mSuperVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);
		startDLNAService();

		storeSolutionTitle.setText(solutionEntity.getSolutionName());

		store_solution_rating.setRating(YphUtil.replaceToFloat(solutionEntity.getSolutionScore()));
		store_solution_buy.setText(solutionEntity.getSolutionBuyers()+"人购买");

		// A missing or empty company name uses INVISIBLE rather than GONE, so the line keeps its
		// space in the layout.
		if(solutionEntity.getCompanyName()==null||solutionEntity.getCompanyName().isEmpty())
			tv_compang_name.setVisibility(View.INVISIBLE);
		else {
			tv_compang_name.setVisibility(View.VISIBLE);
			tv_compang_name.setText(	"方案来源："+solutionEntity.getCompanyName());
		}
		store_solution_browsing.setText(solutionEntity.getSolutionBrowsers()+"人浏览");
		store_solution_comment.setText(solutionEntity.getSolutionCommentsCount()+"人评价");
		store_solution_crop.setText(solutionEntity.getSolutionCrop());
		store_solution_time.setText(solutionEntity.getSolutionPeriod());
		store_solution_date.setText(rDate);

		//病症
		diseaseEntities.clear();
		solutionDiseaseAdapter = new SolutionDiseaseAdapter(SolutionDetailActivity.this, diseaseEntities);
		store_solution_gv.setAdapter(solutionDiseaseAdapter);
		List<DiseaseEntity> list = solutionEntity.getDiseaseEntities();
		if (!list.isEmpty()) {
			diseaseEntities.addAll(list);
			solutionDiseaseAdapter.notifyDataSetChanged();

			//每行4个，每行60dp
			int height = (int) Math.ceil(list.size() / 4d) * 60;
			store_solution_gv.getLayoutParams().height = YphUtil.dpToPx(this, height);
		}

		//效果图片
		mGridView.setNumColumns(3);

		GridViewDetailAdapter adapterGv = new GridViewDetailAdapter(this, solutionEntity.getSolutionEffectIcons(), 3);
		mGridView.setAdapter(adapterGv);
		YphUtil.setGridViewHeight(mGridView);

		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Copies every effect icon address into an array and opens the viewer at the
				// tapped position.
				String[] urls = new String[solutionEntity.getSolutionEffectIcons().size()];
				for (int i = 0; i < solutionEntity.getSolutionEffectIcons().size(); i++) {
					urls[i] = solutionEntity.getSolutionEffectIcons().get(i);
				}
				Intent intent = new Intent(context, ImagePageActivity.class);
				intent.putExtra("imagePathArr", urls);
				intent.putExtra("position", position);
				context.startActivity(intent);
			}
		});

		lorem_ipsum_v2.setVisibility(View.VISIBLE);
		lorem_ipsum_v2.setText(solutionEntity.getSolutionEffectDes());


		//植保商品
		orderProductEntityList.clear();
		orderListAdapter = new MineOrderListAdapter(this, false, orderProductEntityList,false);
		store_solution_listView.setAdapter(orderListAdapter);
		// The height is set once for the empty adapter and again after the items are added, so it
		// matches the final row count.
		YphUtil.setListViewHeight(store_solution_listView, orderListAdapter);
		List<OrderProductEntity> listOrder=solutionEntity.getSolutionProduct();
		if(listOrder!=null&&listOrder.size()>0) {
			orderProductEntityList.addAll(listOrder);
			orderListAdapter.notifyDataSetChanged();
			YphUtil.setListViewHeight(store_solution_listView, orderListAdapter);
		}

		store_solution_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Looks up the tapped product's shop brand id and fetches its detail before
				// opening it.
				OrderProductEntity entity = orderProductEntityList.get(position);
				String shopBrandId = entity.getOrderProId();
				request(shopBrandId);
			}
		});

		//以下是其他商品
		otherProductEntityList.clear();
		otherProductAdapter = new MineOrderListAdapter(this, false, otherProductEntityList,true);
		listViewOther.setAdapter(otherProductAdapter);
		YphUtil.setListViewHeight(listViewOther, otherProductAdapter);
		List<OrderProductEntity> list41=solutionEntity.getOtherSolutionProduct();
		if(list41!=null&&list41.size()>0) {
			otherProductEntityList.addAll(list41);
			otherProductAdapter.notifyDataSetChanged();
			YphUtil.setListViewHeight(listViewOther, otherProductAdapter);

			linearOtherProduct.setVisibility(View.VISIBLE);
			for (int i = 0; i < otherProductEntityList.size(); i++) {
				OrderProductEntity entity = otherProductEntityList.get(i);
				// Sums price × count per other product. For example, "12.5" × "2" and "10.0" × "1"
				// make qitaPrice 35.0.
				double price = YphUtil.doubelMul(Double.valueOf(entity.getOrderProPrice()),
						Double.valueOf(entity.getOrderProCount()));
				qitaPrice = YphUtil.doubleAdd(qitaPrice, price);
			}
			otherPrice.setText("¥"+YphUtil.convertTo2String(qitaPrice));
		}else
			linearOtherProduct.setVisibility(View.GONE);

		listViewOther.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				OrderProductEntity entity = otherProductEntityList.get(position);
				String shopBrandId = entity.getOrderProId();
				request(shopBrandId);
			}
		});

		// The same sum over the solution products gives fangzhiPrice, the figure shown as the
		// products' price.
		for (int j = 0; j < orderProductEntityList.size(); j++) {
			OrderProductEntity entity = orderProductEntityList.get(j);
			double price = YphUtil.doubelMul(Double.valueOf(entity.getOrderProPrice()),
					Double.valueOf(entity.getOrderProCount()));
			fangzhiPrice = YphUtil.doubleAdd(fangzhiPrice, price);
		}

		store_solution_price.setText("¥" + YphUtil.convertTo2String(fangzhiPrice));

		// "FERTILIZER" gets the deficiency-control label. Every other type, including the
		// PESTICIDE default, gets the control-target label.
		if (solutionEntity.getSolutionBrandType().equals("FERTILIZER")){
			store_solution_brandType.setText("缺素症防治");
		}else {
			store_solution_brandType.setText("防治对象");
		}

		store_solution_des.setText(solutionEntity.getSolutionDes());
         //总的计算价格
		zuhePrice=YphUtil.doubleAdd(fangzhiPrice,qitaPrice);
		tvZuhePrice.setText("¥ "+YphUtil.convertTo2String(zuhePrice));

	}

	//请求商品详情并跳转
	private void request(String id) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("shopkeeperBrandId",id);
			obj.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
			obj.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_findBrandDetail,true);
		request.execute(new ResultCallback() {
			@Override
			public void onResponse(String s) {
				try {
					ProductListBean.MessageBean messageBean=new ProductListBean.MessageBean();
					JSONObject o=new JSONObject(s);
					JSONObject mb=o.optJSONObject("message");
					if (mb == null) {
						return;
					}

					String name=mb.optString("name");
					String shopBrandId=mb.optString("shopBrandId");
					String defaultUrl=mb.optString("defaultUrl");
					String defaultId=mb.optString("defaultId");
					long sales=mb.optLong("sales");
					long browers=mb.optLong("browers");

					messageBean.setName(name);
					messageBean.setShopBrandId(shopBrandId);
					messageBean.setDefaultUrl(defaultUrl);
					messageBean.setDefaultId(defaultId);
					messageBean.setSales(sales);
					messageBean.setBrowers(browers);

					Intent intent = new Intent(context, LhhProductDetailActivity.class);
					intent.putExtra("msg", messageBean);
					intent.putExtra("ifExpired", false);
					intent.putExtra("ifEdit","no");
					context.startActivity(intent);
					setAnim();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(String s) {

			}
			@Override
			public void onStart() {

			}
			@Override
			public void onEnd() {

			}
		},"POST",obj.toString());

	}

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initDateView(final String videoUrl) {


			// An empty address hides both the play button and the video frame, and no download
			// starts.
			if (TextUtils.isEmpty(videoUrl) ) {
				mPlayBtnView.setVisibility(View.GONE);
				fragment_video.setVisibility(View.GONE);
			} else {
				mPlayBtnView.setVisibility(View.VISIBLE);
				fragment_video.setVisibility(View.VISIBLE);
				//采用handler
				new Thread(new Runnable() {
					@Override
					public void run() {
						Bitmap bitmaps=null;
						try {
							// The download runs off the main thread. An IOException leaves bitmaps
							// null, and the message is still sent, so the handler simply keeps the
							// old background.
							bitmaps = BitmapUtil.getBitmap( getIntent().getStringExtra("videoImgUrl"));
						} catch (IOException e) {
							e.printStackTrace();
						}
						// obtainMessage takes the message from the handler's own pool, and
						// sendMessage delivers it to the main-thread handler built in initView.
						Message message=handler.obtainMessage();
						message.what=202;
						message.obj=bitmaps;
						handler.sendMessage(message);
					}
				}).start();
			}
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) { //横竖屏切换
        super.onConfigurationChanged(newConfig);
        // Player-specific sizing only runs once the player field is bound.
        if (mSuperVideoPlayer == null)
            return;
        // Landscape hides the surrounding sections, removes the padding, goes fullscreen and sizes
        // the player to the screen's pixel width and height.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {  //横屏
            linear_hide_all.setVisibility(View.GONE);
			linear_caozuo.setVisibility(View.GONE);
            linear_top.setVisibility(View.GONE);
			linear_all.setPadding(0,0,0,0);
			//隐藏状态栏
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().getDecorView().invalidate();

			// The screen width becomes the player's width and the screen height its height.
			float width = DensityUtil.getWidthInPx(this);
			float height = DensityUtil.getHeightInPx(this);
			mSuperVideoPlayer.getLayoutParams().height = (int) height;
			mSuperVideoPlayer.getLayoutParams().width = (int) width;

        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
			// Portrait restores the sections and a 5px bottom padding, clears the fullscreen
			// flags, and sets the player back to full width and 170dp high.
			linear_hide_all.setVisibility(View.VISIBLE);
			linear_caozuo.setVisibility(View.VISIBLE);
            linear_top.setVisibility(View.VISIBLE);
			linear_all.setPadding(0,0,0,5);
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attrs);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

			float width = DensityUtil.getWidthInPx(this);
			float height = DensityUtil.dip2px(this, 170);
			mSuperVideoPlayer.getLayoutParams().height = (int) height;
			mSuperVideoPlayer.getLayoutParams().width = (int) width;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press event is handled here. In landscape it returns to the portrait,
        // shrunk player instead of leaving. Otherwise it closes the screen with the exit
        // animation. The event is consumed in both cases, and repeated back events go to the base
        // class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				linear_hide_all.setVisibility(View.VISIBLE);
				linear_caozuo.setVisibility(View.VISIBLE);
            	linear_top.setVisibility(View.VISIBLE);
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

    /**视频播放需要的*/
    private SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {
        @Override
        public void onCloseVideo() {
            mSuperVideoPlayer.close();
            mPlayBtnView.setVisibility(View.VISIBLE);
            mSuperVideoPlayer.setVisibility(View.GONE);
            resetPageToPortrait();
        }

        @Override
        public void onSwitchPageType() {  //界面显示切换
                // The requested orientation, not the current one, decides the direction. onKeyDown
                // and resetPageToPortrait test the same value, so all three paths stay consistent.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    mSuperVideoPlayer.setPageType(MediaController.PageType.EXPAND);
                }

        }

        @Override
        public void onPlayFinish() {
        }
    };
}
