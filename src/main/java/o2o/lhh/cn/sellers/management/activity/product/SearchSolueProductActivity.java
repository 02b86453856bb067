/*
 * Lists shop products that a seller can attach to the crop treatment result passed in as a
 * SolueResultBean, and returns the chosen product spec to the caller. Control-object tags and a
 * name drop-down open a reference screen; its reply with code 22 puts a name in the search box and
 * reloads the list. request() appends product pages to datas and shares pager, totalCount,
 * loadType, isOk and requestSeq with the scroll listener, which fetches the next page at the end
 * of the list. A new search, type change or name reply resets pager and clears datas before
 * requesting. Tapping a product opens a spec screen with code 30, whose reply is copied into a
 * SolueProductBean and handed back with RESULT_OK before finishing.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.ProvinceAdapter;
import o2o.lhh.cn.sellers.management.adapter.SolueProductAdapter;
import o2o.lhh.cn.sellers.management.adapter.YphTypeAdapter;
import o2o.lhh.cn.sellers.management.bean.ControlObjectBean;
import o2o.lhh.cn.sellers.management.bean.SelectSpecBean;
import o2o.lhh.cn.sellers.management.bean.SolueProductBean;
import o2o.lhh.cn.sellers.management.bean.SolueResultBean;
import o2o.lhh.cn.sellers.management.bean.YphTypeBean;
import o2o.lhh.cn.sellers.management.widget.FlowLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索匹配产品界面
 */
public class SearchSolueProductActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.btn_search)
    RelativeLayout btnSearch;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.linear_xia)
    LinearLayout linear_xia;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.linearChooise)
    LinearLayout linearChooise;
    @InjectView(R.id.flowLayout)
    FlowLayout flowLayout;
    @InjectView(R.id.tvPromit)
    TextView tvPromit;
    @InjectView(R.id.tvAddProduct)
    TextView tvAddProduct;
    @InjectView(R.id.tvNongAddProduct)
    TextView tvNongAddProduct;
    @InjectView(R.id.tvRedPromit)
    TextView tvRedPromit;
    /**
     * Type filter drop-down. showPopUp builds a new one on each tap of linear_xia, and its item
     * callback dismisses it.
     */
    private PopupWindow btnClickPop;
    /**
     * Holds the most recently created instance, assigned in onCreate.
     */
    public static SearchSolueProductActivity instance;
    /**
     * Entries for the type drop-down. requstTypeDatas fills it, with an "ALL" entry first. It
     * stays empty until that reply arrives or if the server sends no types.
     */
    private List<YphTypeBean> yphTypeDatas;
    /**
     * Products shown so far, in page order. Each page is appended, and the list is cleared only
     * when a search restarts from page 0.
     */
    private List<SolueProductBean> datas;
    private SolueProductAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SolueResultBean solueResultBean;
    /**
     * Product total from the last accepted reply's "count". It is compared with datas.size() to
     * decide whether more pages remain.
     */
    private int totalCount;
    /**
     * Zero-based page index sent as "verner". It advances only when a reply holds at least one
     * product, so after an empty reply the next request asks for the same page.
     */
    private int pager;
    /**
     * LOAD_MORE while datas is shorter than totalCount and LOAD_NO once every product is loaded.
     * It starts as LOAD_MORE until the first reply decides.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;
    /**
     * False while a product request is in flight. The scroll listener starts a next-page load only
     * when this is true.
     */
    private boolean isOk = true;
    /**
     * Number of the latest product request. Replies to earlier requests are ignored.
     */
    private int requestSeq;
    /**
     * Control-object name drop-down built by showNamePop and dismissed after an item is picked.
     */
    private PopupWindow namePop;
    /**
     * Starts as "ALL", the same code as the first drop-down entry, so the first load covers every
     * type.
     */
    private String type = "ALL";//分类
    /**
     * Empty by default; replaced with the sort codes of the drop-down entry the user picks.
     */
    private String sortCodes = "";
    /**
     * Brand id of the product tapped last. The code 30 reply copies this value into the returned
     * bean, taking it from datas rather than from the spec.
     */
    private String brandId;
    /**
     * Copy of the result's control objects; empty when no bean was passed.
     */
    private List<ControlObjectBean> cropSymptomNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_solue_product);
        context = this;
        instance = this;
        // The layout has to be set first, because inject looks the views up in it.
        ButterKnife.inject(this);
        //解决方案返回的结果
        solueResultBean = (SolueResultBean) getIntent().getExtras().getSerializable("bean");
        //当前作物
        cropSymptomNames = new ArrayList<>();
        // Guards only this copy; showFlowLayou, showNamePop and the item listener read
        // solueResultBean directly.
        if (solueResultBean != null) {
            cropSymptomNames.addAll(solueResultBean.getCropSymptomNames());
        }
        //让部分红色
        String content = "逐一点击下方防治对象,开展本地防治产品诊断!再选中推荐产品和规则!";
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        // Colours characters 0 to 21 red, which is the text up to and including the first
        // exclamation mark; the rest keeps the default colour. EXCLUSIVE_INCLUSIVE means text
        // inserted at the span's end would also turn red.
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), 0, 22, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPromit.setText(style);
        //如果找不到您想推荐的产品，点击”增加店铺产品”
        tvRedPromit.setText("如找不到您想推荐的产品，请点击\"增加店铺产品\"");
        //防治对象标签
        showFlowLayou();
        // setListener has to run after initData, because it registers a listener on the adapter
        // that initData creates.
        requstTypeDatas();
        initData();
        setListener();
    }

    /**
     * Rebuilds the control-object tags: it clears the FlowLayout, then inflates one name_pop item
     * per entry of getCropSymptomNames, in list order.
     */
    private void showFlowLayou() {
        flowLayout.removeAllViews();
        List<ControlObjectBean> add=new ArrayList<>();
        add.addAll(solueResultBean.getCropSymptomNames());
        for (int i = 0; i < add.size(); i++) {
            final ControlObjectBean innerBean = add.get(i);
            LayoutInflater mInflater = LayoutInflater.from(this);
            // Passing flowLayout with attachToRoot false gives the item its layout params without
            // adding it; the item is added explicitly at the end of the loop.
            final FrameLayout flItemLayout = (FrameLayout) mInflater.inflate(R.layout.name_pop, flowLayout, false);
            final TextView tv = (TextView) flItemLayout.findViewById(R.id.tvTypeNameTop);
            tv.setText(innerBean.name);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A "DEFIC" entry opens ReferemceDefActivity without expecting a result. Any
                    // other type opens ReferemceActivity with request code 22, whose reply reloads
                    // the products using the returned name.
                    if (innerBean.type.equals("DEFIC")) {
                        Intent intent = new Intent(context, ReferemceDefActivity.class);
                        intent.putExtra("provinceNames",solueResultBean.getAreas());
                        intent.putExtra("cropName",solueResultBean.getCropName());
                        intent.putExtra("symptomName",innerBean.name);
                        intent.putExtra("titleName","解决方案(作物诊断)");
                        startActivity(intent);
                        setAnim();
                    } else {
                        Intent intent = new Intent(context, ReferemceActivity.class);
                        intent.putExtra("cropCategory",innerBean.type);
                        intent.putExtra("portfolio",innerBean.portfolio);
                        intent.putExtra("symptomName",innerBean.name);
                        intent.putExtra("provinceNames",solueResultBean.getAreas());
                        intent.putExtra("cropName",solueResultBean.getCropName());
                        intent.putExtra("titleName","解决方案(作物诊断)");
                        startActivityForResult(intent,22);
                        setAnim();
                    }
                }
            });
            flowLayout.addView(flItemLayout);
        }
    }

    //刷新添加
    public void refreshAddDatas() {
        // Requests the page at the current pager without a dialog and without clearing datas, so
        // the reply is appended. tagType 2 skips the empty-list toast.
        request(false, 2);
    }

    //初始化数据
    private void initData() {
        // Creates the lists, the layout manager and the adapter that the listeners and request()
        // depend on.
        yphTypeDatas = new ArrayList<>();

        datas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // 设置布局管理器
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        //设置为垂直布局，这也是默认的
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 设置Adapter
        adapter = new SolueProductAdapter(this, datas, totalCount);
        // totalCount is still 0 when the adapter is built, since no reply has arrived. The first
        // page of all types is then requested with a dialog and tagType 0.
        recyclerView.setAdapter(adapter);
        //默认全部
        request(true, 0);
    }

    private void showPopUp() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_sort_list, null);
        ListView listView = (ListView) inflate.findViewById(R.id.popSort_listView);
        // The current title text is passed to the adapter along with the type entries.
        YphTypeAdapter sortTabAdapter = new YphTypeAdapter(this, yphTypeDatas, tv_title.getText().toString().trim());
        listView.setAdapter(sortTabAdapter);
        //点击事件
        sortTabAdapter.setMyCLikItemListener(new YphTypeAdapter.MyCLikItemListener() {
            @Override
            public void clikImtem(String type, String typeName, String sortCodes) {
                btnClickPop.dismiss();
                // Clearing datas and zeroing pager before request makes the new type's first page
                // replace the old list rather than being appended to it.
                datas.clear();
                adapter.notifyDataSetChanged();
                pager = 0;
                SearchSolueProductActivity.this.type = type;
                SearchSolueProductActivity.this.sortCodes = sortCodes;
                request(true, 0);
                tv_title.setText(typeName);
            }
        });
        // Full screen width, content height, shown directly below linear_xia.
        btnClickPop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnClickPop.setFocusable(true);
        btnClickPop.setOutsideTouchable(true);
        // A background drawable, here fully transparent, is what lets an outside touch dismiss the
        // popup on older Android versions.
        btnClickPop.setBackgroundDrawable(new ColorDrawable(0));
        btnClickPop.showAsDropDown(linear_xia, 0, 0);
        btnClickPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    //请求yph类型数据---通过接口获取
    private void requstTypeDatas() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // The body asks for the pesticide, fertilizer and seed type conditions of this
            // shopkeeper.
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonArray.put("PESTICIDE");
            jsonArray.put("FERTILIZER");
            jsonArray.put("SEEDS");
            jsonObject.put("types", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // false here is the same show-dialog flag that request() receives as isDialog, so this
        // load shows no progress dialog.
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.getSearchConditionOfType, false);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String returns) {
                try {
                    JSONObject json = new JSONObject(returns);
                    List<YphTypeBean> parseArray = JSON.parseArray(json.optJSONArray("message").toString(), YphTypeBean.class);
                    yphTypeDatas.clear();
                    // "ALL" (type "ALL") is prepended only when the server sent at least one type,
                    // so an empty reply leaves the drop-down with no entries.
                    if (parseArray.size() > 0) {
                        YphTypeBean bea = new YphTypeBean();
                        bea.setTypeName("全部");
                        bea.setType("ALL");
                        yphTypeDatas.add(bea);
                        yphTypeDatas.addAll(parseArray);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", jsonObject.toString());
    }

    //请求数据
    private void request(boolean isDialog, final int tagType) {
        // Cleared so that a scroll at the list end cannot start a second load while this one is
        // pending.
        isOk = false;
        // Each call takes a new number. If a scroll load gets 1 and a search then gets 2, the
        // reply to 1 fails the check in onResponse and is dropped.
        final int seq = ++requestSeq;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            // The page index goes in as a string; the trimmed search box text is sent as
            // shopBrandName.
            jsonObject.put("verner", String.valueOf(pager));
            jsonObject.put("shopBrandName", edInputCode.getText().toString().trim());
            jsonObject.put("type", type);
            jsonObject.put("sortCodes", sortCodes);
            // Falls back to an empty relateId when none is stored.
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            // The request is still sent, carrying whatever fields were put before the exception.
            isOk = true;
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_searchShopBrandOfSolute, isDialog);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String returns) {
                // Only the newest request may touch datas, pager or isOk; older replies return
                // here.
                if (seq != requestSeq) {
                    return;
                }
                JSONObject json = null;
                try {
                    json = new JSONObject(returns);
                    // Product data sits under "message". Its "count" sets totalCount, and its
                    // "data" array holds this page.
                    json = json.optJSONObject("message");
                    if (json != null) {
                        totalCount = json.optInt("count");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isOk = true;
                }
                //无法解析的返回内容
                if (json == null) {
                    // json is null when the body is not JSON or has no "message" object. isOk is
                    // restored so a later scroll can retry.
                    isOk = true;
                    return;
                }
                List<SolueProductBean> parseArray = JSON.parseArray(json.optJSONArray("data").toString(), SolueProductBean.class);
                if (parseArray.size() > 0) {
                    // pager moves on only after a non-empty page, and the page is appended to what
                    // was already shown.
                    pager++;
                    datas.addAll(parseArray);
                }

                // With a count of 25 and pages of 10, two pages give 20 < 25, which keeps
                // LOAD_MORE and the loading footer. A third page of 5 reaches 25 and switches to
                // LOAD_NO.
                if (datas.size() < totalCount) {
                    loadType = RefreshType.LOAD_MORE;
                    adapter.loading();
                } else {//数据全部加载完毕
                    loadType = RefreshType.LOAD_NO;
                    adapter.cancelLoading();
                }
                adapter.notifyDataSetChanged();
                isOk = true;
                // The empty-list toast is shown only for tagType 0, which comes from the first
                // load, a type change or the search button. Scroll (-1), name reply (1) and
                // refreshAddDatas (2) loads stay silent.
                if (tagType == 0) {
                    //如果是全部-如果个数等于0，提示无商品
                    if (datas.size() <= 0) {
                        Toast.makeText(SearchSolueProductActivity.this, "本店没有上架该产品，请点击“增加店铺产品”", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                // Only the newest request restores isOk, so a stale failure cannot unlock scroll
                // loading while a newer request is still pending.
                if (seq == requestSeq) {
                    isOk = true;
                }
            }

            @Override
            public void onEnd() {
                // onEnd follows the same rule, so isOk is set once the newest request finishes,
                // whether or not its reply was usable.
                if (seq == requestSeq) {
                    isOk = true;
                }
            }
        }, "POST", jsonObject.toString());
    }

    //显示防治名称
    private void showNamePop() {
        // Names are listed in the same order as getCropSymptomNames, so the clicked position
        // indexes straight back into that list.
        List<String> addListes = new ArrayList<>();
        for (int i = 0; i < solueResultBean.getCropSymptomNames().size(); i++) {
            addListes.add(solueResultBean.getCropSymptomNames().get(i).name);
        }

        View inflate = LayoutInflater.from(this).inflate(R.layout.province_pop_list, null);
        ListView listView = (ListView) inflate.findViewById(R.id.popSort_listView);
        ProvinceAdapter sortTabAdapter = new ProvinceAdapter(this, addListes);
        listView.setAdapter(sortTabAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final ControlObjectBean innerBean = solueResultBean.getCropSymptomNames().get(position);
                if(innerBean.type.equals("DEFIC")){
                    Intent intent = new Intent(context, ReferemceDefActivity.class);
                    intent.putExtra("provinceNames",solueResultBean.getAreas());
                    intent.putExtra("cropName",solueResultBean.getCropName());
                    intent.putExtra("symptomName",innerBean.name);
                    // Same routing as the tags in showFlowLayou, except the title extra carries no
                    // "(作物诊断)" suffix.
                    intent.putExtra("titleName","解决方案");
                    startActivity(intent);
                    setAnim();
                }else {
                    Intent intent = new Intent(context, ReferemceActivity.class);
                    intent.putExtra("cropCategory",innerBean.type);
                    intent.putExtra("portfolio",innerBean.portfolio);
                    intent.putExtra("symptomName",innerBean.name);
                    intent.putExtra("provinceNames",solueResultBean.getAreas());
                    intent.putExtra("cropName",solueResultBean.getCropName());
                    intent.putExtra("titleName","解决方案");
                    startActivityForResult(intent,22);
                    setAnim();
                }
                namePop.dismiss();
            }
        });
        // 90 dp wide, shown below linearChooise.
        namePop = new PopupWindow(inflate, YphUtil.dpToPx(this, 90), ViewGroup.LayoutParams.WRAP_CONTENT);
        namePop.setFocusable(true);
        namePop.setOutsideTouchable(true);
        namePop.setBackgroundDrawable(new ColorDrawable(0));
        namePop.showAsDropDown(linearChooise, 0, 0);
    }

    private void setListener() {
        //跳转到快速创建界面
        tvAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchSolueProductActivity.this, QuicklyGreateActivity.class);
                // The two add-product buttons differ only in typeName: FERTILIZER here, PESTICIDE
                // below. Both carry the current search text and tagPos 1.
                intent.putExtra("typeName", "FERTILIZER");
                intent.putExtra("searchName", edInputCode.getText().toString().trim());
                intent.putExtra("tagPos", 1);
                startActivity(intent);
                setAnim();
            }
        });
        //跳转到快速创建界面
        tvNongAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchSolueProductActivity.this, QuicklyGreateActivity.class);
                intent.putExtra("typeName", "PESTICIDE");
                intent.putExtra("searchName", edInputCode.getText().toString().trim());
                intent.putExtra("tagPos", 1);
                startActivity(intent);
                setAnim();
            }
        });
        linearChooise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNamePop();
            }
        });
        linear_xia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUp();
            }
        });
        adapter.setOnItemActionListener(new SolueProductAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                //拼接防治对象id
                String resultID = "";
                // Joins the ids with commas, so ["a","b","c"] gives "a,b,c". An empty id list
                // gives "".
                for (int i = 0; i < solueResultBean.getCropSymptomIds().size(); i++) {
                    if (i == 0) {
                        resultID = solueResultBean.getCropSymptomIds().get(i);
                    } else {
                        resultID = resultID + "," + solueResultBean.getCropSymptomIds().get(i);
                    }
                }
                // Saved for the code 30 reply, which runs after this listener has returned.
                brandId = datas.get(position).getBrandId();
                Intent intent = new Intent(context, SelectSpeciActivity.class);
                intent.putExtra("shopBrandId", datas.get(position).getShopBrandId());
                intent.putExtra("cropSymptomId", resultID);
                // Request code 30 routes the chosen spec to onActivityResult.
                startActivityForResult(intent, 30);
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
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Skips any load while a request is pending, because isOk is false from request()
                // until its reply or end.
                if (isOk) {//加载数据完成之后方执行下一次请求
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 获得该LinearLayoutManager所能看到的最后一个View的position
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        // With 11 adapter items, the last visible position 10 gives 11 >= 11,
                        // which counts as reaching the end. LOAD_MORE then fetches the next page
                        // without a dialog (tagType -1); otherwise the loading footer is hidden.
                        if ((lastVisibleItem + 1) >= adapter.getItemCount()) { //到最后一项了
                            if (loadType == RefreshType.LOAD_MORE) {
                                //加载的方式,
                                request(false, -1);
                            } else {
                                //关闭正在加载中按钮的方式。
                                adapter.cancelLoading();
                            }
                        }
                    }
                }
            }
        });
        //点击搜索
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search starts at page 0 with an empty list, so results of an earlier query
                // are not kept.
                pager = 0;
                datas.clear();
                adapter.notifyDataSetChanged();
                request(true, 0);
            }
        });
    }

    /**
     * request() switches loadType between LOAD_MORE and LOAD_NO after each accepted reply.
     */
    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新名称成功后，查询店铺产品
        if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            // A code 22 reply puts the returned name into the search box and restarts the list
            // from page 0; tagType 1 skips the empty-list toast.
            String name=data.getStringExtra("name");
            edInputCode.setText(name);
            pager = 0;
            datas.clear();
            adapter.notifyDataSetChanged();
            request(true, 1);
        }else if(requestCode == 30 && resultCode == Activity.RESULT_OK){
            // A code 30 reply from SelectSpeciActivity carries the chosen spec as "myBean".
            SelectSpecBean spec = (SelectSpecBean) data.getSerializableExtra("myBean");
            //返回
            SolueProductBean addBean = new SolueProductBean();
            addBean.setVideoImageUrl(spec.getVideoImageUrl());
            addBean.setBrandType(spec.getBrandType());
            addBean.setPrice(spec.getPrice());
            addBean.setPacking(spec.getPacking());
            addBean.setShopBrandSpecId(spec.getShopBrandSpecId());
            addBean.setShopBrandId(spec.getShopBrandId());
            addBean.setShopBrandName(spec.getShopBrandName());
            // The spec's specName goes into shopBrandSpecName; the other fields keep their names.
            addBean.setShopBrandSpecName(spec.getSpecName());
            addBean.setQuantity(spec.getQuantity());
            addBean.setAmuCost(spec.getAmuCost());
            addBean.setAmuCropPeriod(spec.getAmuCropPeriod());
            addBean.setUsage(spec.getUsage());
            // brandId comes from the field saved at tap time, not from the spec.
            addBean.setBrandId(brandId);
            addBean.setVideoUrl(spec.getVideoUrl());
            addBean.setVideoId(spec.getVideoId());
            Intent intent = new Intent();
            intent.putExtra("bean", addBean);
            // The result is set before finish, so the screen that opened this one receives the
            // product as "bean" with RESULT_OK.
            setResult(Activity.RESULT_OK, intent);
            finish();
            finishAnim();
        }
    }
}
