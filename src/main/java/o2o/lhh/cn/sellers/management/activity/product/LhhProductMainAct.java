/*
 * Shows the shopkeeper's products page by page, filtered by a name search, a product type and sort
 * codes, and opens the creation, video-guide and detail screens. Every product query goes through
 * request, which posts the filters plus the next page index and appends the returned page to
 * messageBeanList, the list the RecyclerView adapter shows. Search, swipe refresh, category picks,
 * refreshMyself and onNewIntent first clear that list and reset pager. Scrolling to the end
 * fetches the next page while loadType is LOAD_MORE. isOk marks a product request in flight, and
 * requestSeq makes the callbacks of superseded requests do nothing.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.CustomProgress;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.ProductMainAdapter;
import o2o.lhh.cn.sellers.management.adapter.YphTypeAdapter;
import o2o.lhh.cn.sellers.management.bean.ProductListBean;
import o2o.lhh.cn.sellers.management.bean.VideoPlayBean;
import o2o.lhh.cn.sellers.management.bean.VideoShowBean;
import o2o.lhh.cn.sellers.management.bean.YphTypeBean;

import org.json.JSONException;
import org.json.JSONObject;

public class LhhProductMainAct extends BaseActivity {

    /**
     * Set to this activity in onCreate and back to null in onDestroy, so code reading it gets null
     * once the screen is destroyed.
     */
    public static LhhProductMainAct instance;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @InjectView(R.id.tv_quickly_create)
    TextView tv_quickly_create;
    @InjectView(R.id.relativeSeach)
    RelativeLayout relativeSeach;
    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;
    /**
     * Rows shown by mProductMainAdapter, which receives this list at construction. The activity
     * only clears it or appends to it in place and then calls notifyDataSetChanged, and item
     * clicks index it directly by adapter position.
     */
    protected List<ProductListBean.MessageBean> messageBeanList = new ArrayList<>();
    private PopupWindow btnClickPop;
    private LinearLayout linear_xia;
    private List<YphTypeBean> yphTypeDatas;
    /**
     * Product-name filter, sent as shopBrandName. It is read from the search box when the search
     * button or a category is chosen, and emptied by onNewIntent.
     */
    protected String code = "";
    private ImageView img_left_back;
    private PopupWindow popupWindow;
    protected int verner = 0;
    /**
     * Product type sent with every query and handed to the detail screen. It stays "ALL" unless a
     * category pick or onNewIntent's addType extra changes it.
     */
    protected String type = "ALL";
    private LinearLayoutManager layoutManager;
    private ProductMainAdapter mProductMainAdapter;
    private CustomProgress customProgress;
    /**
     * Total number of matching products reported in the last response's message.count. request
     * compares it with the list size to decide whether more pages remain.
     */
    private int totalCount;
    /**
     * Stays LOAD_MORE until a response shows the list already holds totalCount items, then becomes
     * LOAD_NO, which stops scroll-triggered requests.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;
    /**
     * Next page index, sent as the verner field. Each fresh query resets it to 0, and only a
     * response with at least one item advances it. After two non-empty pages it is 2, so the next
     * request asks for page 2.
     */
    private int pager;
    /**
     * False from the start of request until the current request's response, failure or onEnd. The
     * scroll listener and swipe refresh do nothing while it is false. Search, category picks,
     * refreshMyself and onNewIntent ignore it and rely on requestSeq to drop the older request's
     * callbacks.
     */
    private boolean isOk = true;
    /**
     * Bumped by each product request and at destroy. A callback whose number is no longer current
     * is ignored.
     */
    private int requestSeq;
    private TextView tv_title;
    @InjectView(R.id.tvNongyaoButton)
    TextView tvNongyaoButton;
    @InjectView(R.id.tvHuafei)
    TextView tvHuafei;
    @InjectView(R.id.tvSeed)
    TextView tvSeed;
    @InjectView(R.id.tvOther)
    TextView tvOther;
    /**
     * Sort codes of the chosen category, sent with each product query. The category popup sets it
     * and onNewIntent empties it.
     */
    private String sortCodes = "";
    private View view;
    /**
     * Passed on to the product detail screen
     */
    private boolean ifExpired;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Advancing the counter makes every pending product callback fail its sequence check. As a
        // result, none of them touches swipeLayout or the other views that ButterKnife.reset nulls
        // next.
        requestSeq++;
        ButterKnife.reset(this);
        instance = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lhh_product_main);
        context = this;
        // Runs after setContentView because it looks up the annotated views in that layout; every
        // @InjectView field is null before this call.
        ButterKnife.inject(this);
        instance = this;

        // Created before initData because initData's first request(true) shows this progress
        // dialog.
        customProgress = new CustomProgress(LhhProductMainAct.this, R.style.Custom_Progress);

        initData();
        // Must follow initData, which creates linear_xia, img_left_back and mProductMainAdapter,
        // the objects this method attaches listeners to.
        setListener();
        btUploadVideo.setText("视频\n指导");
        btUploadVideo.setVisibility(View.VISIBLE);
    }

    /**
     * LOAD_MORE means the list holds fewer than totalCount items, so scrolling to the end fetches
     * the next page. LOAD_NO means everything is loaded.
     */
    public enum RefreshType {
        LOAD_NO,
        LOAD_MORE,
        LOADDING;
    }


    private void initData() {
        yphTypeDatas = new ArrayList<>();
        edInputCode.setHint("请输入已上架产品名称");
        // Read once at creation and forwarded unchanged to every detail screen opened from this
        // list.
        ifExpired = getIntent().getBooleanExtra("ifExpired", false);

        linear_xia = (LinearLayout) findViewById(R.id.linear_xia);
        img_left_back = (ImageView) findViewById(R.id.img_left_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        // supportsPredictiveItemAnimations returns false, so the RecyclerView runs no predictive
        // animation pass when the adapter reports changes.
        layoutManager = new LinearLayoutManager(LhhProductMainAct.this) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // totalCount is still 0 here and the adapter receives that value. Later totals are not
        // passed to it again; request signals remaining pages through loading and cancelLoading
        // instead.
        mProductMainAdapter = new ProductMainAdapter(LhhProductMainAct.this, messageBeanList, totalCount);
        recyclerView.setAdapter(mProductMainAdapter);
        // Fetches the first page with the progress dialog, using the defaults: empty name, type
        // "ALL", empty sort codes and page 0.
        request(true);

        // Loads the category list that showPopUp offers. It runs alongside the product request and
        // does not touch isOk or requestSeq.
        requstTypeDatas();
    }

    private void setListener() {
        // These three buttons open QuicklyGreateActivity with a typeName extra of PESTICIDE,
        // FERTILIZER or SEEDS. tvOther below opens CreateNongZiActivity with no extra. The
        // drop-down built in showPopWindow leads to the same targets.
        tvNongyaoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LhhProductMainAct.this, QuicklyGreateActivity.class);
                intent.putExtra("typeName", "PESTICIDE");
                startActivity(intent);
                setAnim();
            }
        });
        tvHuafei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LhhProductMainAct.this, QuicklyGreateActivity.class);
                intent.putExtra("typeName", "FERTILIZER");
                startActivity(intent);
                setAnim();
            }
        });
        tvSeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LhhProductMainAct.this, QuicklyGreateActivity.class);
                intent.putExtra("typeName", "SEEDS");
                startActivity(intent);
                setAnim();
            }
        });
        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LhhProductMainAct.this, CreateNongZiActivity.class);
                startActivity(intent);
                setAnim();
            }
        });

        // Builds a fixed list of two numbered help videos, wraps it in a VideoShowBean and passes
        // it to VideoPlayActivity as the "bean" extra.
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<VideoPlayBean> videoDatas = new ArrayList<>();
                VideoPlayBean bean = new VideoPlayBean();
                bean.setVideoName("化肥产品上架");
                bean.setNum("1");
                bean.setVideoUrl("https://help.example/help/seller/DPGLCP");
                videoDatas.add(bean);
                VideoPlayBean bean1 = new VideoPlayBean();
                bean1.setVideoName("农药产品上架");
                bean1.setNum("2");
                bean1.setVideoUrl("https://help.example/help/seller/NYCPSJAPP");
                videoDatas.add(bean1);

                VideoShowBean videoShowBean = new VideoShowBean();
                videoShowBean.setVideoDatas(videoDatas);

                Intent intent = new Intent(LhhProductMainAct.this, VideoPlayActivity.class);
                intent.putExtra("bean", videoShowBean);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        linear_xia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopUp();
            }
        });

        tv_quickly_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });

        img_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Skipped while a product request is in flight, so a repeated idle event at the
                // bottom cannot send the same page twice.
                if (isOk) {
                    // State 0 is RecyclerView.SCROLL_STATE_IDLE. The test fires when the last
                    // visible position plus one reaches the adapter's item count; for example, a
                    // count of 10 with last visible position 9 gives 10 >= 10.
                    if (newState == 0 && (layoutManager.findLastVisibleItemPosition() + 1) >= mProductMainAdapter.getItemCount()) {
                        // LOAD_MORE fetches the next page without the progress dialog; otherwise
                        // the adapter's cancelLoading is called.
                        if (loadType == RefreshType.LOAD_MORE) {
                            request(false);
                        } else {
                            mProductMainAdapter.cancelLoading();
                        }
                    }
                }

            }
        });

        mProductMainAdapter.setOnItemActionListener(new ProductMainAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View itemView, int position) {

                ComponentName comp = new ComponentName(LhhProductMainAct.this, LhhProductDetailActivity.class);
                Intent intent = new Intent();
                intent.setComponent(comp);
                // position indexes messageBeanList directly, so adapter positions of product rows
                // must match list indexes.
                intent.putExtra("msg", messageBeanList.get(position));//商品信息
                intent.putExtra("type", type);//商品类型
                intent.putExtra("ifExpired", ifExpired);
                startActivity(intent);
                setAnim();
            }
        });

        // Starts a new query from page 0, using the search box text as the name filter and keeping
        // the current type and sort codes. The list is cleared and notified before the request so
        // the old rows disappear at once.
        relativeSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verner = 0;
                pager = 0;
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                code = edInputCode.getText().toString();
                request(true);
            }
        });

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While a request is in flight the refresh is ignored. The spinner the gesture
                // started is then stopped by that request's own callback, which calls
                // setRefreshing(false).
                if (isOk) {
                    verner = 0;
                    pager = 0;
                    messageBeanList.clear();
                    mProductMainAdapter.notifyDataSetChanged();
                    // Passes false because the swipe spinner already shows progress.
                    request(false);
                }
            }
        });
    }

    /**
     * Performs the same reset as swipe refresh but without the isOk check. It keeps the current
     * name, type and sort codes.
     */
    public void refreshMyself() {
        verner = 0;
        pager = 0;
        messageBeanList.clear();
        mProductMainAdapter.notifyDataSetChanged();
        request(false);
    }

    /**
     * Inflates a fresh drop-down under tv_quickly_create on each call, with four entries leading
     * to the same screens as the category buttons. The layout's third entry is relabelled for
     * seeds, and the last two entries are made visible.
     */
    private void showPopWindow() {
        Context context = LhhProductMainAct.this;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.yphu_window, null);
        TextView nongyao = (TextView) view.findViewById(R.id.nongyao);
        TextView huafei = (TextView) view.findViewById(R.id.huafei);
        TextView hunhe = (TextView) view.findViewById(R.id.hunhe);
        TextView other = (TextView) view.findViewById(R.id.other);

        hunhe.setText("种子");
        hunhe.setVisibility(View.VISIBLE);
        other.setVisibility(View.VISIBLE);

        nongyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupWindow is assigned below before the window is shown, so it is set by the
                // time any entry can be clicked.
                popupWindow.dismiss();
                Intent intent = new Intent(LhhProductMainAct.this, QuicklyGreateActivity.class);
                intent.putExtra("typeName", "PESTICIDE");
                startActivity(intent);
                setAnim();
            }
        });
        huafei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(LhhProductMainAct.this, QuicklyGreateActivity.class);
                intent.putExtra("typeName", "FERTILIZER");
                startActivity(intent);
                setAnim();

            }
        });
        hunhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(LhhProductMainAct.this, QuicklyGreateActivity.class);
                intent.putExtra("typeName", "SEEDS");
                startActivity(intent);
                setAnim();

            }
        });
        //其他
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(LhhProductMainAct.this, CreateNongZiActivity.class);
                startActivity(intent);
                setAnim();

            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The background drawable, together with the focusable and outside-touchable settings,
        // lets a tap outside the window or the back key close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.showAsDropDown(tv_quickly_create, 0, 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The category list stays empty until the new getSearchCondition response refills it.
        yphTypeDatas.clear();
        requstTypeDatas();
        // addType selects the category. PESTICIDE, FERTILIZER, SEEDS and OTHERS each reset the
        // query to page 0 with empty name and sort codes, reload with progress and set the
        // matching title. Any other non-empty value is only stored in type, with no reload and no
        // title change.
        String type1 = intent.getStringExtra("addType");
        if (!TextUtils.isEmpty(type1)) {
            type = type1;
            if (type.equals("PESTICIDE")) {
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                verner = 0;
                pager = 0;
                code = "";
                sortCodes = "";
                request(true);
                tv_title.setText("农药");
            } else if (type.equals("FERTILIZER")) {
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                verner = 0;
                pager = 0;
                code = "";
                sortCodes = "";
                request(true);
                tv_title.setText("化肥");
            } else if (type.equals("SEEDS")) {
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                verner = 0;
                pager = 0;
                code = "";
                sortCodes = "";
                request(true);
                tv_title.setText("种子");
            } else if (type.equals("OTHERS")) {
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                verner = 0;
                pager = 0;
                code = "";
                sortCodes = "";
                request(true);
                tv_title.setText("其它农资");
            }
        } else {
            // A missing or empty addType resets the screen to all products.
            type = "ALL";
            messageBeanList.clear();
            mProductMainAdapter.notifyDataSetChanged();
            verner = 0;
            pager = 0;
            code = "";
            sortCodes = "";
            request(true);
            tv_title.setText("全部");
        }

    }

    /**
     * Sends one product query built from code, type, sortCodes and pager, then appends the
     * returned page. ifShowProgress chooses whether the blocking progress dialog appears; swipe
     * refresh, refreshMyself and load-more pass false.
     */
    private void request(boolean ifShowProgress) {
        if (ifShowProgress) {
            customProgress.show(LhhProductMainAct.this, "", false, null);
        }

        isOk = false;
        // Captured by the callbacks below. Any later request, or onDestroy, changes requestSeq and
        // makes these callbacks return early.
        final int seq = ++requestSeq;
        JSONObject obj = new JSONObject();
        try {
            obj.put("shopBrandName", code);
            // shopkeeperId comes from the app-wide SellerApplication.appKey map, and relateId
            // comes from shared preferences with an empty default.
            obj.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            obj.put("type", type);
            obj.put("sortCodes", sortCodes);
            // The page index comes from pager; the verner field of the activity is not what is
            // sent.
            obj.put("verner", String.valueOf(pager));
            obj.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
            customProgress.dismiss();
        }
        new KHttpRequest(LhhProductMainAct.this, LhhURLConstant.post_findShopBrandByShop, false).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                // A stale response from a superseded request or a destroyed activity leaves the
                // list, flags and views untouched.
                if (seq != requestSeq) {
                    return;
                }
                swipeLayout.setRefreshing(false);
                JSONObject bean = null;
                try {
                    JSONObject json = new JSONObject(response);
                    bean = json.getJSONObject("message");
                    // optInt yields 0 when count is absent. In that case the size check below
                    // always chooses LOAD_NO.
                    totalCount = bean.optInt("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                    isOk = true;
                    customProgress.dismiss();
                    return;
                }
                // fastjson maps each element of message.data to a MessageBean.
                List<ProductListBean.MessageBean> newData = JSON.parseArray(bean.optJSONArray("data").toString(), ProductListBean.MessageBean.class);
                // An empty page leaves pager unchanged, so a later load-more asks for the same
                // page again.
                if (newData.size() > 0) {
                    pager++;
                    messageBeanList.addAll(newData);
                }
                // With totalCount 25 and pages of 10, two pages give 20 < 25, which keeps
                // LOAD_MORE and calls the adapter's loading(). A third page of 5 reaches 25 and
                // switches to LOAD_NO.
                if (messageBeanList.size() < totalCount) {
                    loadType = RefreshType.LOAD_MORE;
                    mProductMainAdapter.loading();
                } else {
                    loadType = RefreshType.LOAD_NO;
                    mProductMainAdapter.cancelLoading();
                }
                mProductMainAdapter.notifyDataSetChanged();
                isOk = true;
                customProgress.dismiss();
            }

            @Override
            public void onEnd() {
                // The same sequence check applies here. onEnd clears the spinner and isOk but
                // leaves the progress dialog to onResponse and onFailure.
                if (seq != requestSeq) {
                    return;
                }
                swipeLayout.setRefreshing(false);
                isOk = true;
            }

            @Override
            public void onFailure(String error) {
                if (seq != requestSeq) {
                    return;
                }
                swipeLayout.setRefreshing(false);
                isOk = true;
                customProgress.dismiss();
            }

        }, "POST", obj.toString());
    }

    /**
     * Fetches the filter categories from getSearchCondition using the shopkeeper and relate IDs.
     * Parse errors and failures leave yphTypeDatas as it was.
     */
    public void requstTypeDatas() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(LhhProductMainAct.this, LhhURLConstant.getSearchCondition, false).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    List<YphTypeBean> newData = JSON.parseArray(json.getJSONArray("message").toString(), YphTypeBean.class);
                    yphTypeDatas.clear();
                    // An "ALL" entry is put first only when the server returns at least one
                    // category; an empty answer leaves the list empty.
                    if (newData.size() > 0) {
                        YphTypeBean bean = new YphTypeBean();
                        bean.setTypeName("全部");
                        bean.setType("ALL");
                        yphTypeDatas.add(bean);
                        yphTypeDatas.addAll(newData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String error) {

            }

        }, "POST", jsonObject.toString());
    }

    /**
     * Shows the category list under linear_xia. Each call builds a new adapter over yphTypeDatas
     * and the current title text.
     */
    private void showPopUp() {
        View alertView = LayoutInflater.from(this).inflate(R.layout.view_sort_list, null);
        ListView listView = (ListView) alertView.findViewById(R.id.popSort_listView);
        YphTypeAdapter yphTypeAdapter = new YphTypeAdapter(LhhProductMainAct.this, yphTypeDatas, tv_title.getText().toString().trim());
        listView.setAdapter(yphTypeAdapter);
        yphTypeAdapter.setMyCLikItemListener(new YphTypeAdapter.MyCLikItemListener() {
            @Override
            public void clikImtem(String type_pop, String typeName_pop, String sortCode) {
                // A pick starts a new query from page 0 with that category's type and sort codes,
                // uses the search box text as the name filter, and shows the category name as the
                // title.
                btnClickPop.dismiss();
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                verner = 0;
                pager = 0;
                type = type_pop;
                sortCodes = sortCode;
                code = edInputCode.getText().toString();
                request(true);
                tv_title.setText(typeName_pop);
            }

        });


        btnClickPop = new PopupWindow(alertView
                , ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnClickPop.setFocusable(true);
        btnClickPop.setOutsideTouchable(true);
        // 0x0000000 has alpha 0, so the background is fully transparent.
        btnClickPop.setBackgroundDrawable(new ColorDrawable(0x0000000));
        btnClickPop.showAsDropDown(linear_xia, 0, 0);
        btnClickPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Returns the search field's ID as the only entry for this BaseActivity hook.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.ed_input_code};
    }

}
