/*
 * Shows a paged, filterable list of shop products for a demo test and hands the one tapped back to
 * the caller as "productBean". onCreate reads symptomType and a CreateDemoTextBean from the
 * intent, starts loading the filter types and then requests the first page. request posts the
 * shop, page number (verner), filter type, sortCodes, search text and relateId, and appends what
 * comes back to datas. verner, datas, totalCount, loadType and isOk are shared by the search
 * button, the filter popup, scroll-to-end, onActivityResult and refreshAddDatas. Every path except
 * scrolling first resets verner to 0 and clears datas, so its results replace the list instead of
 * extending it. The live activity is kept in the static instance field from onCreate until
 * onDestroy.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.GongShiProductAdapter;
import o2o.lhh.cn.sellers.management.adapter.YphTypeAdapter;
import o2o.lhh.cn.sellers.management.bean.CreateDemoTextBean;
import o2o.lhh.cn.sellers.management.bean.GongShiProductBean;
import o2o.lhh.cn.sellers.management.bean.YphTypeBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 供试产品列表页面
 */
public class AddGongShiProductActivity extends BaseActivity {
    /**
     * These view fields are null until ButterKnife.inject runs in onCreate. After that they hold
     * the views bound by the matching ViewInjector.
     */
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
    @InjectView(R.id.tvFangzhiName)
    TextView tvFangzhiName;
    @InjectView(R.id.tvLeftPromit)
    TextView tvLeftPromit;
    @InjectView(R.id.tvAddProduct)
    TextView tvAddProduct;
    @InjectView(R.id.tvRedPromit)
    TextView tvRedPromit;
    //页面View
    private PopupWindow btnClickPop;
    /**
     * The scroll listener reads the last visible position from this manager to decide when the end
     * of the list is reached.
     */
    private LinearLayoutManager layoutManager;
    /**
     * The adapter is built over the datas list itself, so items appended to datas appear after
     * notifyDataSetChanged. It receives totalCount while that is still 0.
     */
    private GongShiProductAdapter mProductMainAdapter;
    /**
     * Filled only by the requstTypeDatas response, which adds a leading "全部"/ALL entry only when
     * the server returns at least one type. Otherwise the list stays empty and the popup shows
     * nothing.
     */
    private List<YphTypeBean> yphTypeDatas;
    private List<GongShiProductBean> datas;
    private String symptomType;//类型
    /**
     * This is the page index sent to the server. It rises by one only when a response brings at
     * least one item, and is reset to 0 before every fresh search.
     */
    private int verner = 0;//页码
    /**
     * Set to LOAD_MORE while datas holds fewer than totalCount items and LOAD_NO otherwise.
     * LOADDING is never assigned in this class.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;// 加载类型
    /**
     * Taken from message.count of the latest list response.
     */
    private int totalCount;//总个数
    private String type = "ALL";//根据类型查询
    /**
     * False while a list request is in flight, and set back to true in onEnd, onFailure or
     * onResponse. The scroll listener ignores the end of the list while it is false.
     */
    private boolean isOk = true;
    /**
     * Set from the sort code of the popup item picked. Otherwise it is sent as an empty string.
     */
    private String sortCodes = "";//剂型
    /**
     * Required under the "bean" extra: its name is shown at once in onCreate, and its symptom type
     * is compared in both click handlers.
     */
    private CreateDemoTextBean createDemoTextBean;//列表中试验的名称

    public static AddGongShiProductActivity instance = null;//类中静态实例化当前类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are injected before any of them is touched. context is assigned before initData
        // because the layout manager and adapter are built with it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_add_product);
        ButterKnife.inject(this);
        instance = this;
        edInputCode.setHint("搜索供试产品");
        tvType.setText("供试产品");
        context = AddGongShiProductActivity.this;
        symptomType = getIntent().getStringExtra("symptomType");
        createDemoTextBean = (CreateDemoTextBean) getIntent().getSerializableExtra("bean");
        tvFangzhiName.setText(createDemoTextBean.getFangZhiName());
        tvRedPromit.setText("点击选中以下产品。如找不到您想推荐的产品，请点击\"增加店铺产品\"");
        YphUtil.setGoodsTextForColor(this, tvLeftPromit);//供试产品颜色字体修改
        requstTypeDatas();//初始化类型筛选产品数据
        initData();//获取供试产品列表数据
        // Must follow initData, since it registers a listener on mProductMainAdapter, which
        // initData creates.
        setListener();
    }
    /**
     * 刷新页面中产品名称
     */
    public void refreshAddDatas(){
         // Reloads from the first page, so a product just created shows. requestClick 2 shows
         // no toast.
         verner = 0;
         // Clearing the list and resetting verner to 0 before the request keeps the first page
         // from being appended after the old items.
         datas.clear();
         mProductMainAdapter.notifyDataSetChanged();
         request(false, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference stops it from pointing at a destroyed activity.
        instance = null;
    }
    /**
     * 初始化供试产品列表数据
     */
    private void initData() {
        // The requstTypeDatas response clears and refills this list, so it has to exist before
        // that callback runs.
        yphTypeDatas = new ArrayList<>();
        datas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // This totalCount is still 0, because no list response has arrived yet.
        mProductMainAdapter = new GongShiProductAdapter(context, datas, totalCount);
        recyclerView.setAdapter(mProductMainAdapter);
        // isShow true is passed on to KHttpRequest. With requestClick 0, a toast appears if the
        // first result is empty.
        request(true, 0);//请求列表数据
    }

    private void setListener() {
        /**添加产品*/
        tvAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typeName extra is FERTILIZER when the bean's symptom type is DEFIC and
                // PESTICIDE otherwise. The current search text is passed along so the new product
                // screen can start from it.
                Intent intent = new Intent(AddGongShiProductActivity.this, QuicklyGreateActivity.class);
                if (createDemoTextBean.getSymptomType().equals("DEFIC")) {
                    intent.putExtra("typeName", "FERTILIZER");
                } else {
                    intent.putExtra("typeName", "PESTICIDE");
                }
                intent.putExtra("searchName",edInputCode.getText().toString().trim());
                intent.putExtra("tagPos",2);//查询供试产品
                startActivity(intent);
                setAnim();
            }
        });
        /*试验名称*/
        tvFangzhiName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For DEFIC the reference screen opens without expecting a result. For any other
                // type, ReferemceActivity opens under request code 22, and onActivityResult turns
                // its returned "name" into a new search.
                if (createDemoTextBean.getSymptomType().equals("DEFIC")) {
                    Intent intent = new Intent(context, ReferemceDefActivity.class);
                    intent.putExtra("provinceNames", createDemoTextBean.getAreas());
                    intent.putExtra("cropName", createDemoTextBean.getCropName());
                    intent.putExtra("symptomName", createDemoTextBean.getFangZhiName());
                    intent.putExtra("titleName", "示范试验(作物诊断)");
                    startActivity(intent);
                    setAnim();
                } else {
                    Intent intent = new Intent(context, ReferemceActivity.class);
                    intent.putExtra("cropCategory", createDemoTextBean.getSymptomType());
                    intent.putExtra("portfolio", createDemoTextBean.getPortfolio());
                    intent.putExtra("symptomName", createDemoTextBean.getFangZhiName());
                    intent.putExtra("provinceNames", createDemoTextBean.getAreas());
                    intent.putExtra("cropName", createDemoTextBean.getCropName());
                    intent.putExtra("titleName", "示范试验(作物诊断)");
                    startActivityForResult(intent,22);
                    setAnim();
                }
            }
        });
        /*点击类型风选*/
        linear_xia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopUp();  //点击进入popWindow
            }
        });
        /*点击选择产品*/
        mProductMainAdapter.setOnItemActionListener(new GongShiProductAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent();
                // position indexes datas directly. The chosen bean goes back with RESULT_OK, and
                // this screen then closes.
                intent.putExtra("productBean", (Serializable) datas.get(position));
                setResult(RESULT_OK, intent);
                finish();
                finishAnim();
            }
        });
        /*搜索产品*/
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A search resets paging and empties the list, then loads page 0 with the current
                // text, showing progress and a toast if nothing is found.
                verner = 0;
                datas.clear();
                mProductMainAdapter.notifyDataSetChanged();
                request(true, 0);
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Skipped while a request is running, so one scroll stop cannot start a second
                // load on top of it.
                if (isOk) {
                    // Fires when scrolling stops with the last row in view. For example, with 10
                    // items and last visible index 9, 9 + 1 >= 10 holds.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && layoutManager.findLastVisibleItemPosition() + 1 >= mProductMainAdapter.getItemCount()) {
                        // Loads the next page quietly (no progress, no toast) while more remain.
                        // Otherwise it only removes the adapter's loading state.
                        if (loadType == RefreshType.LOAD_MORE) {
                            request(false, 2);
                        } else {
                            mProductMainAdapter.cancelLoading();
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
    /*查询类型*/
    private void requstTypeDatas() {
        // A JSONException here is only logged, and the request is still sent with whatever fields
        // were added.
        JSONObject object = new JSONObject();
        try {
            object.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            object.put("symptomType", symptomType);
            object.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // false is passed as isShow. Failures, start and end are all ignored, so a failed type
        // load leaves yphTypeDatas as it was.
        new KHttpRequest(AddGongShiProductActivity.this, LhhURLConstant.getSearchConditionOfFarmWork, false).execute(new ResultCallback() {
            @Override
            public void onFailure(String e) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    JSONArray messsage = json.optJSONArray("message");
                    List<YphTypeBean> listData = JSON.parseArray(messsage.toString(), YphTypeBean.class);
                    yphTypeDatas.clear();
                    // If the server returns three types, yphTypeDatas ends with four: "全部"/ALL
                    // first, then the three in server order.
                    if (listData.size() > 0) {
                        YphTypeBean allBean = new YphTypeBean();
                        allBean.setTypeName("全部");
                        allBean.setType("ALL");
                        yphTypeDatas.add(allBean);
                        yphTypeDatas.addAll(listData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "POST", object.toString());
    }
    /*弹框*/
    private void showPopUp() {
        // The popup and its adapter are rebuilt on every tap, from the current yphTypeDatas and
        // the current title text.
        View popView = LayoutInflater.from(this).inflate(R.layout.view_sort_list, null);
        ListView listView = (ListView) popView.findViewById(R.id.popSort_listView);
        YphTypeAdapter adapter = new YphTypeAdapter(this, yphTypeDatas, tv_title.getText().toString().trim());
        listView.setAdapter(adapter);
        adapter.setMyCLikItemListener(new YphTypeAdapter.MyCLikItemListener() {
            @Override
            public void clikImtem(String itemType, String itemTitle, String itemSortCode) {
                // Picking a type closes the popup, empties the list, resets paging and stores the
                // type and sort code. It then requests page 0 with them, and sets the title after
                // the request call.
                btnClickPop.dismiss();
                datas.clear();
                mProductMainAdapter.notifyDataSetChanged();
                verner = 0;
                type = itemType;
                sortCodes = itemSortCode;
                request(true, 0);
                tv_title.setText(itemTitle);
            }
        });
        btnClickPop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnClickPop.setFocusable(true);
        btnClickPop.setOutsideTouchable(true);// 设置允许在外点击消失
        btnClickPop.setBackgroundDrawable(new ColorDrawable(0));//这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        btnClickPop.showAsDropDown(linear_xia, 0, 0);
        btnClickPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

    }
    // 供试产品
    private void request(final boolean isShow, final int requestClick) {
        // Cleared before anything else so that scroll events are ignored until a callback sets it
        // back to true.
        isOk = false;
        JSONObject object = new JSONObject();
        try {
            object.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            // The page number is sent as a string. The search box text goes as shopBrandName, so
            // filter and search apply together.
            object.put("verner", String.valueOf(verner));
            object.put("symptomType", symptomType);
            object.put("type", type);
            object.put("sortCodes", sortCodes);
            object.put("shopBrandName", edInputCode.getText().toString().trim());
            object.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }
        new KHttpRequest(AddGongShiProductActivity.this, LhhURLConstant.searchShopBrandOfDemotest, isShow)//插入试验中选择产品
                .execute(new ResultCallback() {
                    @Override
                    public void onFailure(String e) {
                        isOk = true;
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {
                        isOk = true;
                    }

                    @Override
                    public void onResponse(String response) {
                        JSONObject data = null;
                        try {
                            JSONObject json = new JSONObject(response);
                            // On a JSON error the method returns without touching datas, verner or
                            // loadType.
                            data = json.optJSONObject("message");
                            totalCount = data.optInt("count");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isOk = true;
                            return;
                        }
                        JSONArray jsonArray = data.optJSONArray("data");
                        List<GongShiProductBean> listData = JSON.parseArray(jsonArray.toString(), GongShiProductBean.class);
                        // Suppose count is 25 and each page brings 10. After the third response
                        // datas holds 25, which is not less than 25, so loadType becomes LOAD_NO
                        // and the loading row is cancelled.
                        if (listData.size() > 0) {
                            verner += 1;
                            datas.addAll(listData);
                        }
                        if (datas.size() < totalCount) {
                            loadType = RefreshType.LOAD_MORE;
                            mProductMainAdapter.loading();
                        } else {
                            loadType = RefreshType.LOAD_NO;
                            mProductMainAdapter.cancelLoading();
                        }
                        mProductMainAdapter.notifyDataSetChanged();
                        isOk = true;
                        // requestClick selects the toast. 0 shows one only when the list is still
                        // empty, 1 always shows a hint, and 2 shows none.
                        if (requestClick == 0 && datas.size() <= 0) {
                            Toast.makeText(AddGongShiProductActivity.this, "本店没有上架该产品，请点击“增加店铺产品”", Toast.LENGTH_SHORT).show();
                        }
                        if (requestClick == 1) {
                            Toast.makeText(AddGongShiProductActivity.this, "如找不到您想推荐的产品，请点击“增加店铺产品”", Toast.LENGTH_SHORT).show();
                        }

                    }


                }, "POST", object.toString());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result of ReferemceActivity (code 22) fills the search box with the returned name
        // and loads a fresh first page with the hint toast (requestClick 1).
        if (requestCode == 22 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            edInputCode.setText(name);
            verner = 0;
            datas.clear();
            mProductMainAdapter.notifyDataSetChanged();
            request(true, 1);
        }
    }

    /**
     * Only LOAD_MORE and LOAD_NO are used by this activity.
     */
    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING
    }
}
