/*
 * Shows a paged list of conventional products fetched by POST, narrowed by a search term and by a
 * category picked from a dropdown popup, and returns the tapped product to the caller with
 * RESULT_OK. onCreate fixes the order: bind views, read symptomType from the intent, fetch the
 * categories, build the list and load page 0, then attach listeners. request is the single loader,
 * and searching, filtering and scrolling all call it. Between calls it shares the page counter
 * verner, the item list that the adapter also holds, the isOk in-flight flag and the requestSeq
 * counter.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.ConventionalAdapter;
import o2o.lhh.cn.sellers.management.adapter.YphTypeAdapter;
import o2o.lhh.cn.sellers.management.bean.ConventionalBean;
import o2o.lhh.cn.sellers.management.bean.YphTypeBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AddConventionalProductActivity extends BaseActivity {


    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_type)
    TextView tvType;
    @InjectView(R.id.linear_top)
    LinearLayout linearTop;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.btn_search)
    ImageView btnSearch;
    @InjectView(R.id.recycleView)
    RecyclerView recyclerView;
    @InjectView(R.id.linear_xia)
    LinearLayout linear_xia;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.relativeSearch)
    RelativeLayout relativeSearch;
    @InjectView(R.id.linearShowTop)
    LinearLayout linearShowTop;
    @InjectView(R.id.linearShowMiddle)
    LinearLayout linearShowMiddle;
    /**
     * Built with totalCount while it is still 0, because initData runs before any page has
     * arrived.
     */
    private ConventionalAdapter mProductMainAdapter;
    private LinearLayoutManager layoutManager;
    private PopupWindow btnClickPop;
    /**
     * The adapter holds this same list, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<ConventionalBean> datas;
    private List<YphTypeBean> yphTypeDatas;
    /**
     * Sent as screenType. "ALL" matches the synthetic first category that requstTypeDatas adds.
     */
    private String type = "ALL";
    private String symptomType;
    /**
     * Page index sent to the server. It goes up only after a non-empty page and is reset to 0
     * whenever the list is rebuilt.
     */
    private int verner;
    /**
     * The scroll listener fetches another page only while this is LOAD_MORE; request sets it from
     * the loaded count against totalCount.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;
    private int totalCount;
    /**
     * False while a request is in flight, so scrolling cannot start a second page load on top of
     * it.
     */
    private boolean isOk = true;
    /**
     * Each request takes the next number; a response whose number no longer matches is dropped.
     */
    private int requestSeq;
    private String sortCodes = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_add_product);
        // Must follow setContentView, because the lines below use the injected fields at once.
        ButterKnife.inject(this);
        edInputCode.setHint("搜索常规产品");
        tvType.setText("常规产品");
        context = this;
        // Read before the two requests below, since both send it.
        symptomType = getIntent().getStringExtra("symptomType");
        linearShowTop.setVisibility(View.GONE);
        linearShowMiddle.setVisibility(View.GONE);
        // Asynchronous, so a popup opened before the reply arrives lists no categories.
        requstTypeDatas();
        initData();
        setListener();
    }

    /**
     * Must run before setListener, which registers a listener on the adapter created here.
     */
    private void initData() {
        yphTypeDatas = new ArrayList<>();
        datas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mProductMainAdapter = new ConventionalAdapter(context, datas, totalCount);
        recyclerView.setAdapter(mProductMainAdapter);
        request(true);
    }

    private void requstTypeDatas() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Body carries the stored relateId, the shopkeeperId from the app key map and the
            // current symptomType.
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("symptomType", symptomType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.getSearchConditionOfFarmWork, false)
                .execute(new ResultCallback() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            List<YphTypeBean> datasMain = JSON.parseArray(jsonObject.optJSONArray("message").toString(), YphTypeBean.class);
                            yphTypeDatas.clear();
                            // The "全部" entry with type ALL is put first only when the server
                            // returns at least one category. With none, the list stays empty.
                            if (datasMain.size() > 0) {
                                YphTypeBean yphTypeBean = new YphTypeBean();
                                yphTypeBean.setTypeName("全部");
                                yphTypeBean.setType("ALL");
                                yphTypeDatas.add(yphTypeBean);
                                yphTypeDatas.addAll(datasMain);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {

                    }
                }, "POST", jsonObject.toString());
    }


    /**
     * Inflates a new popup on every open and passes the current title text to the category
     * adapter.
     */
    private void showPopUp() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_sort_list, null);
        ListView pop_listView = (ListView) view.findViewById(R.id.popSort_listView);
        // 设置adapter
        YphTypeAdapter adapter = new YphTypeAdapter(this, yphTypeDatas, tv_title.getText().toString().trim());
        pop_listView.setAdapter(adapter);
        adapter.setMyCLikItemListener(new YphTypeAdapter.MyCLikItemListener() {
            @Override
            public void clikImtem(String type1, String title, String sortCode) {
                // Choosing a category clears the rows and resets verner before reloading, so page
                // 0 of the new filter never mixes with old rows.
                btnClickPop.dismiss();
                datas.clear();
                mProductMainAdapter.notifyDataSetChanged();
                verner = 0;
                type = type1;
                // The term is not reset here: the new request also uses whatever is in the search
                // box.
                sortCodes = sortCode;
                request(true);
                tv_title.setText(title);
            }
        });
        btnClickPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside close the popup, and the transparent
        // background lets that outside touch be handled.
        btnClickPop.setFocusable(true);
        btnClickPop.setOutsideTouchable(true);
        btnClickPop.setBackgroundDrawable(new ColorDrawable(0));
        // 设置弹出的位置
        btnClickPop.showAsDropDown(linear_xia, 0, 0);
        btnClickPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }


    private void setListener() {
        linear_xia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUp();
            }
        });
        mProductMainAdapter.setOnItemActionListener(new ConventionalAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                Intent intent = new Intent();
                // The chosen row is returned to the caller as a Serializable extra with
                // RESULT_OK.
                intent.putExtra("productBean", (Serializable) datas.get(position));
                setResult(RESULT_OK, intent);
                finish();
                finishAnim();
            }
        });
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searching restarts at page 0 with the box's text while keeping the current
                // category and sort codes.
                verner = 0;
                datas.clear();
                mProductMainAdapter.notifyDataSetChanged();
                request(true);
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (isOk) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Fires when the list is idle and the last row is visible. For example, if
                        // the adapter reports 20 items and the last visible position is 19, then
                        // 19 + 1 >= 20 and the next page is asked for.
                        if (layoutManager.findLastVisibleItemPosition() + 1 >= mProductMainAdapter.getItemCount()) {
                            if (loadType == RefreshType.LOAD_MORE) {
                                request(false);
                            } else {
                                // With nothing left to load, the adapter's loading row is removed
                                // instead.
                                mProductMainAdapter.cancelLoading();
                            }
                        }
                    }
                }


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING
    }

    private void request(boolean isShow) {
        isOk = false;
        // Captured for the callback so a late reply from an earlier search or filter can be
        // recognised.
        final int seq = ++requestSeq;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("verner", String.valueOf(verner));
            // The intent's symptomType goes under "type", while the chosen category goes under
            // "screenType".
            jsonObject.put("type", symptomType);
            jsonObject.put("screenType", type);
            jsonObject.put("sortCodes", sortCodes);
            jsonObject.put("term", edInputCode.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }
        new KHttpRequest(this, LhhURLConstant.searchCommonOfDemotest, isShow)
                .execute(new ResultCallback() {
                    @Override
                    public void onResponse(String response) {
                        // If a new search started after this one, for example seq 1 against
                        // requestSeq 2, the reply is ignored. isOk is then left for onEnd to
                        // restore.
                        if (seq != requestSeq) {
                            return;
                        }
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);

                            jsonObject = jsonObject.optJSONObject("message");
                            // Total number of matching products, compared below with how many rows
                            // are loaded.
                            totalCount = jsonObject.optInt("count");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isOk = true;
                            return;
                        }
                        List<ConventionalBean> datasMain = JSON.parseArray(jsonObject.optJSONArray("data").toString(), ConventionalBean.class);
                        // verner moves on only after a non-empty page, so an empty reply does not
                        // skip a page index.
                        if (datasMain.size() > 0) {
                            verner++;
                            datas.addAll(datasMain);
                        }
                        // With totalCount 25 and pages of 10, after two pages size 20 < 25 gives
                        // LOAD_MORE; a third page of 5 makes 25, giving LOAD_NO.
                        if (datas.size() < totalCount) {
                            loadType = RefreshType.LOAD_MORE;
                            mProductMainAdapter.loading();
                        } else {
                            loadType = RefreshType.LOAD_NO;
                            mProductMainAdapter.cancelLoading();
                        }
                        mProductMainAdapter.notifyDataSetChanged();
                        isOk = true;
                    }

                    @Override
                    public void onFailure(String message) {
                        // Reopens loading after a failed call, so the next idle scroll can try the
                        // same page again.
                        isOk = true;

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {
                        isOk = true;
                    }
                }, "POST", jsonObject.toString());
    }

}
