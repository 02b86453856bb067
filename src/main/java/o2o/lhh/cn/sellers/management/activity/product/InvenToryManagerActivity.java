/*
 * Shows a paged list of stock-taking records for the current shopkeeper, filtered by a status
 * popup, an advanced-search drawer or the top search box. onCreate binds views, initData builds
 * the list and fires the first request, then setListener wires clicks and scrolling; setListener
 * needs the adapter that initData creates. Every filter change resets pager to 0, clears datas,
 * notifies the adapter and calls request(true). request posts the filters as JSON and appends each
 * returned page to datas. The chosen status is kept only as tvTitle's text, which both request and
 * the popup read.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.InvenToryManagerAdapter;
import o2o.lhh.cn.sellers.management.bean.InvenToryManagerBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:盘库管理
 */
public class InvenToryManagerActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.tv_productRuku)
    TextView tvProductRuku;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.linear_xia)
    LinearLayout linearXia;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @InjectView(R.id.tvSuperSearch)
    TextView tvSuperSearch;
    @InjectView(R.id.recyclerView)
    RecyclerView recycleView;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.linearRight)
    LinearLayout linearRight;
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.tvSuperCommit)
    TextView tvSuperCommit;
    @InjectView(R.id.etShopBrandName)
    EditText etShopBrandName;
    @InjectView(R.id.etCodeNumber)
    EditText etCodeNumber;
    @InjectView(R.id.etOrderId)
    EditText etOrderId;
    private View view;
    private PopupWindow popupWindow;
    /**
     * Rows given to the adapter; cleared on every new search and grown page by page in onResponse.
     */
    private List<InvenToryManagerBean> datas;
    /**
     * Page index sent to the server under the key verner; it is 0 for a fresh search and goes up
     * by one after each parsed reply.
     */
    private int pager;
    /**
     * Number of rows loaded so far; it is compared with totalCount to decide whether another page
     * exists.
     */
    private int verner;
    /**
     * Total row count that the server reports in message.count.
     */
    private int totalCount;
    private LinearLayoutManager layoutManager;
    private InvenToryManagerAdapter adapter;
    /**
     * LOAD_MORE lets reaching the end of the list fetch the next page; LOAD_NO means every row is
     * already loaded.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;
    /**
     * False while a request is in flight. The scroll listener starts no load until the reply,
     * failure, end or exception path sets it back to true.
     */
    private boolean isOk = true;
    /**
     * Bumped by each request. A reply whose captured number no longer matches belongs to an older
     * search, so it cannot append stale rows to a list that was just cleared.
     */
    private int requestSeq;
    private int searchType = 1;//1:点击菜单搜索，显示所有的数据，2:，高级搜索，根据商品名，条形，单号搜索
    //3、智搜搜商品

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panku_record);
        context = this;
        // Views must be bound before initData reads them.
        ButterKnife.inject(this);
        initData();
        setListener();
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvenToryManagerActivity.this.finish();
                finishAnim();
            }
        });
        // The clicked position indexes datas directly, and the row's id and packing go to the
        // detail screen. Request code 25 is the code that onActivityResult checks before it
        // reloads the list.
        adapter.setOnItemActionListener(new InvenToryManagerAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(InvenToryManagerActivity.this, PankuRecordDetailActivity.class);
                intent.putExtra("id", datas.get(position).getId());
                intent.putExtra("packing", datas.get(position).getPacking());
                startActivityForResult(intent, 25);
                setAnim();
            }
        });
        linearXia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });
//右侧的高级搜索点击事件
        tvSuperSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawer only if it is closed, so repeated taps do nothing extra.
                if (!drawerLayout.isDrawerOpen(linearRight)) {
                    drawerLayout.openDrawer(linearRight);
                }
            }
        });
//高级搜索点击确定按钮
        tvSuperCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advanced search starts over from page 0 with an empty list and queries the
                // drawer fields as searchType 2. The status held in tvTitle still applies.
                pager = 0;
                datas.clear();
                adapter.notifyDataSetChanged();
                drawerLayout.closeDrawers();
                searchType = 2;
                request(true);
            }
        });
//顶部智搜点击事件
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Top search does the same reset but sends only the edInputCode text, as brandName
                // under searchType 3.
                pager = 0;
                datas.clear();
                adapter.notifyDataSetChanged();
                searchType = 3;
                request(true);
            }
        });
//上拉加载数据
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Skipped while a request is pending, so scrolling again cannot start a second
                // load of the same page.
                if (isOk) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Adding 1 turns the last visible index into a count. With 10 items and
                        // position 9 visible, 10 >= 10 means the end of the list is reached.
                        int updataPos = layoutManager.findLastVisibleItemPosition() + 1;
                        //判断是否滑到底部
                        if (updataPos >= adapter.getItemCount()) {
                            // Fetches the next page only if the last reply showed rows remaining;
                            // otherwise it calls cancelLoading on the adapter.
                            if (loadType == RefreshType.LOAD_MORE) {
                                request(false);
                            } else {
                                adapter.cancelLoading();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 25 matches the detail request code. The list reloads from page 0 with the plain search,
        // but the status filter in tvTitle is kept.
        if (resultCode == RESULT_OK && requestCode == 25) {
            searchType = 1;
            pager = 0;
            datas.clear();
            adapter.notifyDataSetChanged();
            request(true);
        }
    }

    /**
     * Builds a new dropdown under linearXia each time it is opened. The three reused views become
     * the status choices.
     */
    private void showPopWindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.ruku_dialog, null);
        TextView nongyao = (TextView) view.findViewById(R.id.nongyao);
        TextView huafei = (TextView) view.findViewById(R.id.huafei);
        TextView hunhe = (TextView) view.findViewById(R.id.hunhe);

        nongyao.setText("全部");
        huafei.setText("盘亏");
        hunhe.setText("盘盈");
        // The option that matches tvTitle is drawn in actionbar_background and the other two in
        // white. An unmatched title leaves the layout's own colours.
        if (tvTitle.getText().toString().trim().equals("全部")) {
            nongyao.setTextColor(context.getResources().getColor(R.color.actionbar_background));
            huafei.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            hunhe.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
        } else if (tvTitle.getText().toString().trim().equals("盘亏")) {
            nongyao.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            huafei.setTextColor(context.getResources().getColor(R.color.actionbar_background));
            hunhe.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
        } else if (tvTitle.getText().toString().trim().equals("盘盈")) {
            nongyao.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            huafei.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            hunhe.setTextColor(context.getResources().getColor(R.color.actionbar_background));
        }
        // Each option closes the popup and stores its label in tvTitle as the new status filter.
        // It then reloads from page 0. searchType is left as it was, so an earlier advanced or top
        // search still applies.
        nongyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                tvTitle.setText("全部");
                pager = 0;
                datas.clear();
                adapter.notifyDataSetChanged();
                request(true);
            }
        });
        huafei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                tvTitle.setText("盘亏");
                pager = 0;
                datas.clear();
                adapter.notifyDataSetChanged();
                request(true);
            }
        });
        hunhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                tvTitle.setText("盘盈");
                pager = 0;
                datas.clear();
                adapter.notifyDataSetChanged();
                request(true);
            }
        });

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Together with setOutsideTouchable, a background drawable is what lets a tap outside
        // close the popup on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //显示位置
        popupWindow.showAsDropDown(linearXia, 0, 0);
    }

    /**
     * Sets up a vertical list with 10-pixel item spacing and loads the first page with no text
     * filters.
     */
    private void initData() {
        datas = new ArrayList<>();
        title.setText("盘库记录");
        tvProductRuku.setVisibility(View.INVISIBLE);
        recycleView.addItemDecoration(new SpaceItemDecoration(10));
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        adapter = new InvenToryManagerAdapter(this, datas, totalCount);
        recycleView.setAdapter(adapter);

        searchType = 1;
        request(true);
    }

    /**
     * Posts one page query built from pager, the status in tvTitle and the fields that searchType
     * selects. refresh is only forwarded to KHttpRequest.
     */
    private void request(final boolean refresh) {
        isOk = false;
        final int seq = ++requestSeq;
        JSONObject object = new JSONObject();
        try {
            object.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            object.put("verner", pager);
            // 盘盈 sends state true and 盘亏 sends state false. Any other title, such as 全部, leaves
            // state out of the body, so no status filter is sent.
            if (tvTitle.getText().toString().trim().equals("盘盈")) {
                object.put("state", true);
            } else if (tvTitle.getText().toString().trim().equals("盘亏")) {
                object.put("state", false);
            }
            // searchType 1 empties every text filter. Type 2 takes the drawer fields, with
            // etOrderId going to codeNumber and etCodeNumber going to shopCode. Type 3 sends only
            // the top search text. startTime and endTime are always empty.
            if (searchType == 1) {
                object.put("brandName", "");
                object.put("shopCode", "");
                object.put("codeNumber", "");
                object.put("startTime", "");
                object.put("endTime", "");

            } else if (searchType == 2) {
                object.put("brandName", etShopBrandName.getText().toString().trim());
                object.put("codeNumber", etOrderId.getText().toString().trim());
                object.put("shopCode", etCodeNumber.getText().toString().trim());
                object.put("startTime", "");
                object.put("endTime", "");
            } else if (searchType == 3) {
                object.put("brandName", edInputCode.getText().toString().trim());
                object.put("shopCode", "");
                object.put("codeNumber", "");
                object.put("startTime", "");
                object.put("endTime", "");
            }
            KHttpRequest httpRequest = new KHttpRequest(this, LhhURLConstant.post_searchStockTakingList, refresh);
            httpRequest.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String response) {
                    // A newer request started after this one, so this reply is dropped unread. It
                    // leaves isOk to the other callbacks.
                    if (seq != requestSeq) {
                        return;
                    }
                    try {
                        // The reply carries message.count as the total and message.data as a JSON
                        // array of records.
                        JSONObject data = new JSONObject(response).getJSONObject("message");
                        totalCount = data.optInt("count");
                        List<InvenToryManagerBean> arr = JSON.parseArray(data.optString("data"), InvenToryManagerBean.class);
                        if (arr.size() > 0) {
                            datas.addAll(arr);
                        }
                        // Worked example: with a count of 35 and pages of 10, verner goes 10, 20,
                        // 30 and 35 while pager goes 1 to 4. The first three replies set LOAD_MORE
                        // and the fourth sets LOAD_NO.
                        verner = datas.size();
                        pager++;

                        if (verner < totalCount) {
                            loadType = RefreshType.LOAD_MORE;
                            adapter.loading();
                        } else {
                            loadType = RefreshType.LOAD_NO;
                            adapter.cancelLoading();
                        }
                        adapter.notifyDataSetChanged();
                        isOk = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        isOk = true;
                    }
                }

                @Override
                public void onFailure(String error_msg) {
                    isOk = true;
                }

                @Override
                public void onEnd() {
                    isOk = true;
                }
            }, "POST", object.toString());
        } catch (Exception e) {
            // Any exception while building or sending the request also resets isOk, so scroll
            // loading is not left blocked.
            e.printStackTrace();
            isOk = true;
        }
    }

    /**
     * Values held in loadType to track paging state.
     */
    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING;
    }
}
