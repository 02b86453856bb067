/*
 * Shows a shop's stock list in a paged RecyclerView and filters it through a brand-name box, a
 * category popup and a side drawer that holds a quantity radio group and an alarm checkbox. Every
 * filter change resets pager, empties datas and calls request, which posts the current filters and
 * appends the returned page. Reaching the bottom of the list calls request again while rows
 * remain. requestSeq tags each request so only the newest one's callbacks change state, and isOk
 * blocks scroll paging while a request is pending. Category options come from a separate request
 * at start-up and feed the popup built in showPopUp.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.activity.setting.HelpActivity;
import o2o.lhh.cn.sellers.management.adapter.YphTypeAdapter;
import o2o.lhh.cn.sellers.management.adapter.kuCuenManagerAdapter;
import o2o.lhh.cn.sellers.management.bean.YphTypeBean;
import o2o.lhh.cn.sellers.management.bean.kuCuenManagerBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 库存管理
 */
public class MyKucuenManagerActivity extends BaseActivity {


    /**
     * A new popup is built on each showPopUp call; the item listener dismisses whichever instance
     * is current.
     */
    private PopupWindow btnClickPop;
    /**
     * Public static reference to the running screen, set in onCreate and nulled in onDestroy, so
     * readers must check it for null.
     */
    public static MyKucuenManagerActivity instance;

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

    @InjectView(R.id.tvSuperCommit)
    TextView tvSuperCommit;

    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @InjectView(R.id.linearRight)
    LinearLayout linearRight;


    @InjectView(R.id.etCodeNumber)
    EditText etCodeNumber;

    @InjectView(R.id.imgOne)
    ImageView imgOne;

    @InjectView(R.id.imgTwo)
    ImageView imgTwo;

    @InjectView(R.id.imgThree)
    ImageView imgThree;

    @InjectView(R.id.imgFour)
    ImageView imgFour;

    @InjectView(R.id.checkbox)
    CheckBox checkbox;

    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;


    private LinearLayoutManager layoutManager;
    private kuCuenManagerAdapter adapter;
    /**
     * 1 builds the request from the top box edInputCode with an empty surplusNumber; 2 uses the
     * drawer box etCodeNumber plus the radio's surplusNumber. Any other value sends neither
     * brandName nor surplusNumber.
     */
    private int searchType = 1;

    private List<kuCuenManagerBean> datas;
    /**
     * LOAD_MORE lets reaching the end fetch another page; LOAD_NO makes it only hide the loading
     * row.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;

    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING
    }

    /**
     * False while a list request is pending; the scroll listener pages only when it is true, so
     * one scroll can't fire duplicate requests. request and its current callbacks set it back to
     * true on every exit path.
     */
    private boolean isOk = true;
    /**
     * Total row count the server reports for the current filters; paging stops once datas reaches
     * it.
     */
    private int totalCount;
    /**
     * Page index sent under the key verner; it is reset to 0 for each fresh search and increments
     * after each parsed response.
     */
    private int pager;
    private int verner;
    /**
     * Each request increments this; a callback whose captured seq no longer matches is ignored, so
     * a slow earlier response cannot append to a list that a newer search cleared.
     */
    private int requestSeq;

    private String myType = "ALL";//类型
    /**
     * Sort code of the chosen category, sent with every request.
     */
    private String sortCodes = "";

    /**
     * Selection flags for the four quantity radios; after any click at most one is true, and
     * clicking the selected one clears it. imgOne starts as selected.
     */
    private boolean isOneChecked = true;
    private boolean isTwoChecked;
    private boolean isThreeChecked;
    private boolean isFourChecked;

    /**
     * Quantity filter set by the radios, empty when the selection is toggled off and null until a
     * radio is clicked; it is sent only when searchType is 2.
     */
    private String surplusNumber;
    /**
     * Mirrors the drawer checkbox and is sent as alarms with every request, whatever the
     * searchType.
     */
    private boolean alarms;
    /**
     * Category options for the popup, with an ALL entry prepended when the server returns any
     * types.
     */
    private List<YphTypeBean> yphTypeDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_kucuen_manager);
        // context is set before initData, which builds the layout manager from it.
        context = this;
        // Views are bound here, so nothing may touch the injected fields before this line.
        ButterKnife.inject(this);
        instance = this;
        // initData creates the adapter and fires the first requests; setListener runs after it
        // because it attaches a listener to that adapter.
        initData();
        setListener();
        btUploadVideo.setText("视频\n指导");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * Sets up the list and starts both requests: the first page with its progress shown, and the
     * category list.
     */
    private void initData() {
        title.setText("库存管理");
        tvProductRuku.setText("进货开单");
        yphTypeDatas = new ArrayList<>();
        datas = new ArrayList<>();
        recycleView.addItemDecoration(new SpaceItemDecoration(10));
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        // datas is handed to the adapter here; the rest of the class changes it in place and then
        // calls notifyDataSetChanged, and never reassigns the list.
        adapter = new kuCuenManagerAdapter(this, datas,totalCount);
        recycleView.setAdapter(adapter);
        request(true);
        requstTypeDatas(",HIDE_PROGRESS");
    }

    /**
     * Public entry that reloads from the first page with the top box emptied and no progress
     * shown. It returns to searchType 1 but leaves alarms, myType and sortCodes as they are, so
     * those filters still apply.
     */
    public void refreshDatas() {
        datas.clear();
        adapter.notifyDataSetChanged();
        pager = 0;
        searchType = 1;
        edInputCode.setText("");
        request(false);
    }

    /**
     * Builds the filter JSON from the current fields and posts it, forwarding isShow to
     * KHttpRequest. New searches reset pager and clear datas before calling it; scroll paging
     * leaves both untouched, so the response is appended.
     */
    private void request(boolean isShow) {
        isOk = false;
        // Example: a search fires seq 3, then a category pick fires seq 4; when seq 3's response
        // arrives, 3 != 4 and it is dropped.
        final int seq = ++requestSeq;
        JSONObject obj = new JSONObject();
        try {
            if (searchType == 1) {
                obj.put("brandName", edInputCode.getText().toString().trim());
                obj.put("surplusNumber", "");
            } else if (searchType == 2) {
                obj.put("brandName", etCodeNumber.getText().toString().trim());
                obj.put("surplusNumber", surplusNumber);
            }
            obj.put("alarms", alarms);
            obj.put("type", myType);
            obj.put("sortCodes", sortCodes);
            obj.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            // The page counter pager is sent under the key verner; the verner field is not what
            // goes out.
            obj.put("verner", pager);
            new KHttpRequest(this, LhhURLConstant.post_searchStockList, isShow).execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFailure(String err) {
                    if (seq != requestSeq) return;
                    isOk = true;
                }

                @Override
                public void onEnd() {
                    // onEnd also resets isOk, but only for the newest request.
                    if (seq != requestSeq) return;
                    isOk = true;
                }

                @Override
                public void onResponse(String str) {
                    if (seq != requestSeq) return;
                    try {
                        JSONObject obj = new JSONObject(str);
                        JSONObject objT = obj.getJSONObject("message");
                        // count is the total for these filters, not the size of this page.
                        totalCount=objT.optInt("count");
                        // Rows are appended; an empty page leaves datas unchanged but still
                        // advances pager.
                        List<kuCuenManagerBean> mDatas = JSON.parseArray(objT.optString("data"), kuCuenManagerBean.class);
                        if (mDatas.size() > 0) {
                            datas.addAll(mDatas);
                        }
                        // Example: with totalCount 25 and 20 rows loaded, 20 < 25 gives LOAD_MORE
                        // and a loading row; once the next page adds 5, 25 < 25 fails, so LOAD_NO
                        // hides the row.
                        verner = datas.size();
                        ++pager;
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
            }, "POST", obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
            isOk = true;
        }
    }

    /**
     * Wires every control. The drawer's radios and checkbox only store values; nothing is
     * requested until tvSuperCommit is tapped.
     */
    private void setListener() {
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyKucuenManagerActivity.this, HelpActivity.class);
                intent.putExtra("title", "盘库开单");
                intent.putExtra("url", "https://help.shop.example/help/seller/KCGLTZAPP");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                alarms = isChecked;

            }
        });
        // The four radios act as one group: a click toggles its own image and flag, sets
        // surplusNumber to its value or leaves it empty when toggled off, and turns the other
        // three off.
        imgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first, so toggling the radio off leaves an empty filter.
                surplusNumber = "";
                if (isOneChecked) {
                    // imgOne starts selected, so its first click turns it off.
                    imgOne.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                    isOneChecked = false;
                } else {
                    surplusNumber = "all";
                    imgOne.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_xuanzhong));
                    isOneChecked = true;
                }
                imgTwo.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                imgThree.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                imgFour.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                isTwoChecked = false;
                isThreeChecked = false;
                isFourChecked = false;

            }
        });
        imgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surplusNumber = "";
                if (isTwoChecked) {
                    imgTwo.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                    isTwoChecked = false;
                } else {
                    surplusNumber = "3";
                    imgTwo.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_xuanzhong));
                    isTwoChecked = true;
                }
                imgOne.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                imgThree.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                imgFour.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                isOneChecked = false;
                isThreeChecked = false;
                isFourChecked = false;


            }
        });
        imgThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surplusNumber = "";
                if (isThreeChecked) {
                    imgThree.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                    isThreeChecked = false;
                } else {
                    surplusNumber = "0";
                    imgThree.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_xuanzhong));
                    isThreeChecked = true;
                }


                imgOne.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                imgTwo.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                imgFour.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                isOneChecked = false;
                isTwoChecked = false;
                isFourChecked = false;
            }
        });
        imgFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surplusNumber = "";
                if (isFourChecked) {
                    imgFour.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                    isFourChecked = false;
                } else {
                    surplusNumber = "6";
                    imgFour.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_xuanzhong));
                    isFourChecked = true;
                }


                imgOne.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                imgTwo.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                imgThree.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                isOneChecked = false;
                isTwoChecked = false;
                isThreeChecked = false;
            }
        });
        // Attaching a listener makes the drawer panel clickable, so taps on its empty areas are
        // consumed by the panel.
        linearRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvSuperSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!drawerLayout.isDrawerOpen(linearRight)) {
                    drawerLayout.openDrawer(linearRight);
                }
            }
        });
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // No second page request can start while one is pending.
                if (isOk) {
                    // 获取最后一个可见view的位置
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition() + 1;
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItemPosition) >= adapter.getItemCount()) {
                        if (loadType == RefreshType.LOAD_MORE) {
                            request(false);
                        } else {
                            // At the end with no more pages, this only hides the loading row.
                            adapter.cancelLoading();
                        }
                    }
                }
            }
        });
        // Restarts from page 0 with the top box's text and clears the radio choice.
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchType = 1;
                pager = 0;
                datas.clear();
                adapter.notifyDataSetChanged();
                surplusNumber = "";
                request(true);
            }
        });
        adapter.setOnItemActionListener(new kuCuenManagerAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int postion) {
                Intent intent = new Intent(MyKucuenManagerActivity.this, MyProductKucenDetailActivity.class);
                // postion is used directly as an index into datas.
                intent.putExtra("id", datas.get(postion).getId());
                // Request code 29 is matched in onActivityResult, which reloads the list when this
                // screen returns RESULT_OK.
                startActivityForResult(intent, 29);
                setAnim();
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        linearXia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the category popup anchored below this bar.
                showPopUp();
            }
        });
        tvProductRuku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyKucuenManagerActivity.this, WareHourseActivity.class);
                intent.putExtra("titleName", "进货开单");
                startActivity(intent);
                setAnim();
            }
        });
        tvSuperCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the drawer filters from the first page: etCodeNumber, surplusNumber and
                // alarms, together with the current category.
                pager = 0;
                datas.clear();
                adapter.notifyDataSetChanged();
                // Switches to drawer mode until the top search, refreshDatas or a detail result.
                searchType = 2;
                drawerLayout.closeDrawers();
                request(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 29 reloads. The reload returns to top-box mode and empties
        // the drawer's text box; the checkbox choice still applies through alarms.
        if (resultCode == RESULT_OK) {
            if (requestCode == 29) {
                searchType = 1;
                etCodeNumber.setText("");
                pager = 0;
                datas.clear();
                adapter.notifyDataSetChanged();
                request(true);

            }
        }
    }

    /**
     * Fetches the category options into yphTypeDatas. A failure leaves the list as it was, so the
     * popup can open empty.
     */
    private void requstTypeDatas(String s) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.stock_getTypeDatas, false).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(String err) {
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String str) {
                try {
                    JSONObject obj = new JSONObject(str);
                    List<YphTypeBean> typeDatas = JSON.parseArray(obj.getJSONArray("message").toString(), YphTypeBean.class);
                    // Cleared only after parsing succeeds; an empty server list leaves
                    // yphTypeDatas empty instead of holding a lone ALL entry.
                    yphTypeDatas.clear();
                    if (typeDatas.size() > 0) {
                        YphTypeBean bean = new YphTypeBean();
                        bean.setTypeName("全部");
                        // ALL matches the default myType, so choosing this entry restores the
                        // unfiltered category.
                        bean.setType("ALL");
                        yphTypeDatas.add(bean);
                        yphTypeDatas.addAll(typeDatas);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "POST", obj.toString());
    }

    /**
     * Builds a new popup from yphTypeDatas each time and passes the current title to its adapter.
     */
    private void showPopUp() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_sort_list, null, false);
        ListView popSortListView = (ListView) view.findViewById(R.id.popSort_listView);
        YphTypeAdapter adapter = new YphTypeAdapter(this, yphTypeDatas, tvTitle.getText().toString().trim());
        popSortListView.setAdapter(adapter);
        adapter.setMyCLikItemListener(new YphTypeAdapter.MyCLikItemListener() {
            @Override
            public void clikImtem(String type, String typeName, String sortCode) {
                // Picking an item closes the popup, shows the item's name, stores its type and
                // sortCode for the request, and restarts from page 0.
                btnClickPop.dismiss();
                tvTitle.setText(typeName);
                myType = type;
                sortCodes = sortCode;
                pager = 0;
                datas.clear();
                // Qualified with the outer class because the local adapter variable shadows the
                // list adapter field.
                MyKucuenManagerActivity.this.adapter.notifyDataSetChanged();
                request(true);
            }
        });
        btnClickPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnClickPop.setFocusable(true);
        btnClickPop.setOutsideTouchable(true);
        // A transparent background together with setOutsideTouchable lets a tap outside the popup
        // dismiss it.
        btnClickPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Drops down directly below linearXia with no offset.
        btnClickPop.showAsDropDown(linearXia, 0, 0);
        btnClickPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }
}
