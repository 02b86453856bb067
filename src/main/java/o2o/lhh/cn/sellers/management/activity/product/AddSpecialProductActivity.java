/*
 * Shows a searchable, category-filtered, paged list of special-offer products and hands the picked
 * product back to the caller. onCreate fetches the filter categories and the first page. The
 * search button, the category popup and scrolling to the bottom all go through request. request
 * posts the shopkeeper id, page counter verner, type, sortCodes and the search text, then appends
 * the results to datas, a list the adapter shares. isOk and requestSeq stop overlapping calls and
 * stale replies. Tapping a row opens SelectSpeciActivity with request code 30; the SelectSpecBean
 * it returns is copied into a SpecProductBean and passed back as this activity's result.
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

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.SpecProductAdapter;
import o2o.lhh.cn.sellers.management.adapter.YphTypeAdapter;
import o2o.lhh.cn.sellers.management.bean.SelectSpecBean;
import o2o.lhh.cn.sellers.management.bean.SpecProductBean;
import o2o.lhh.cn.sellers.management.bean.YphTypeBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加特惠商品
 */
public class AddSpecialProductActivity extends BaseActivity {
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
    /**
     * Total product count taken from the server's message.count, compared with datas.size() to
     * decide whether more pages remain; still 0 when the adapter is built.
     */
    private int totalCount;
    /**
     * Page counter sent to the server. It is reset to 0 for a new search or category and advanced
     * only after a non-empty page, so after two non-empty pages it is 2.
     */
    private int verner;
    @InjectView(R.id.linear_xia)
    LinearLayout linear_xia;
    /**popwindow 中的listview*/
    private List<YphTypeBean> yphTypeDatas;
    private List<SpecProductBean> datas;
    /**菜单弹窗*/
    private PopupWindow btnClickPop;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    public enum RefreshType {
        LOAD_NO,        //不加载
        LOAD_MORE,      //加载更多
        LOADDING        //加载中
    }
    /**
     * The scroll listener asks for another page only while this is LOAD_MORE; request switches it
     * to LOAD_NO once every item is loaded.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;
    private SpecProductAdapter mProductMainAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Replaced by the type of the category picked in the popup.
     */
    protected String type="ALL";// 查询类型 ALL 全部
    private boolean isOk=true;//该值为True时,才能进行加载数据,即上一个请求必须完成后,才能进行加载
    /**
     * Raised by every request call. Each callback keeps its own number and drops its response if a
     * newer request has started since.
     */
    private int requestSeq;
    @InjectView(R.id.relativeSearch)
    RelativeLayout relativeSearch;
    /**
     * Empty until a category is chosen in the popup, and sent with every page request.
     */
    private String sortCodes="";
    @InjectView(R.id.linearShowTop)
    LinearLayout linearShowTop;
    @InjectView(R.id.linearShowMiddle)
    LinearLayout linearShowMiddle;
    /**
     * Taken from the tapped row, because the bean returned by SelectSpeciActivity is not used as
     * the source of the brand id.
     */
    private String brandId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_add_product);
        // Must run before the view fields below are touched, since they are null until injected.
        ButterKnife.inject(this);
        edInputCode.setHint("搜索特惠商品");
        tvType.setText("特惠商品");
        // Assigned before initData, which builds the layout manager and adapter with it.
        context=this;
        linearShowTop.setVisibility(View.GONE);
        linearShowMiddle.setVisibility(View.GONE);
        requstTypeDatas();
        initData();
        // Needs mProductMainAdapter, so it has to run after initData.
        setListener();
    }
    /**
     * The datas instance given to the adapter is the one later code clears and appends to.
     * Replacing it with a new list would leave the adapter showing the old one.
     */
    private void initData() {
        yphTypeDatas=new ArrayList<>();
        datas=new ArrayList<>();
        layoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mProductMainAdapter = new SpecProductAdapter(context,datas,totalCount);
        recyclerView.setAdapter(mProductMainAdapter);
        // The first page is requested with isLoading true.
        request(true);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 30, the one used by the row click, is handled. Any other result falls
        // through to the base activity alone.
        if (requestCode==30&&resultCode==RESULT_OK){
            SelectSpecBean myBean= (SelectSpecBean) data.getSerializableExtra("myBean");
            SpecProductBean bean=new SpecProductBean();
            bean.setVideoImgurl(myBean.getVideoImageUrl());
            bean.setShopBrandSpecId(myBean.getShopBrandSpecId());
            bean.setShopBrandName(myBean.getShopBrandName());
            bean.setSpec(myBean.getSpecName());
            bean.setStockNumber(myBean.getStocks());
            bean.setPrice(myBean.getPrice());
            bean.setDefaultUrl(myBean.getDefIconUrl());
            bean.setUnitId(myBean.getUnitId());
            bean.setPacking(myBean.getPacking());
            bean.setShopBrandId(myBean.getShopBrandId());
            // The brand id comes from the row tapped before SelectSpeciActivity opened, not from
            // the returned bean.
            bean.setBrandId(brandId);
            bean.setVideoId(myBean.getVideoId());
            bean.setVideoUrl(myBean.getVideoUrl());
            Intent intent=new Intent();
            intent.putExtra("productBean",bean);
            // The caller receives the assembled bean under the key "productBean", and this screen
            // then closes.
            setResult(RESULT_OK,intent);
            finish();
            finishAnim();
        }
    }
    private void setListener() {
        /**选择类型*/
        linear_xia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopUp();
            }
        });
        /**添加商品*/
        mProductMainAdapter.setOnItemActionListener(new SpecProductAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Stored before launching so onActivityResult can attach it to the result.
                brandId=datas.get(position).getBrandId();
                Intent intent=new Intent(context,SelectSpeciActivity.class);
                intent.putExtra("shopBrandId",datas.get(position).getShopBrandId());
                startActivityForResult(intent,30);
                setAnim();
            }
        });
        /**搜索*/
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new search restarts paging at 0 and empties the list, so fresh results replace
                // the old ones instead of being appended.
                verner=0;
                datas.clear();
                mProductMainAdapter.notifyDataSetChanged();
                request(true);
            }
        });
        /**返回*/
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });
        /**加载更多*/
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling has stopped, no request is running, and
                // the last visible position reaches the end. For example, with getItemCount() at
                // 20 and last visible position 19, 19 + 1 >= 20 triggers.
                if(isOk&&newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() + 1 >= mProductMainAdapter.getItemCount()){
                    if (loadType==RefreshType.LOAD_MORE){
                        request(false);
                    }else{
                        // When nothing more is available, the adapter's loading state is cancelled
                        // instead of starting a request.
                        mProductMainAdapter.cancelLoading();
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
    /**
     * pop展示
     */
    private void showPopUp() {
        // The popup and its adapter are rebuilt each time it opens. They use the shared
        // yphTypeDatas list and the current title text.
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.view_sort_list, null);
        ListView listView= (ListView) contentView.findViewById(R.id.popSort_listView);
        YphTypeAdapter typeBeenAdapter = new YphTypeAdapter(this,yphTypeDatas,tv_title.getText().toString().trim());
        listView.setAdapter(typeBeenAdapter);
        typeBeenAdapter.setMyCLikItemListener(new YphTypeAdapter.MyCLikItemListener() {
            @Override
            public void clikImtem(String type, String typeName, String sortCode) {
                btnClickPop.dismiss();
                datas.clear();
                mProductMainAdapter.notifyDataSetChanged();
                verner=0;
                AddSpecialProductActivity.this.type = type;
                sortCodes=sortCode;
                request(true);
                tv_title.setText(typeName);
            }
        });
        btnClickPop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnClickPop.setFocusable(true);
        btnClickPop.setOutsideTouchable(true);
        // A background drawable is set so that, together with outside-touchable, a tap outside the
        // popup closes it.
        btnClickPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        btnClickPop.showAsDropDown(linear_xia,0,0);
        btnClickPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }
    /**
     * 获得搜索类型的数据集合
     */
    private void requstTypeDatas() {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("shopkeeperId",(String) SellerApplication.appKey.get("shopkeeperId"));
            // RELATEID falls back to an empty string when it is not stored.
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.getSearchCondition, false).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }
            @Override
            public void onEnd() {
            }
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object=new JSONObject(response);
                    JSONArray array=object.optJSONArray("message");
                    List<YphTypeBean> beenList = JSON.parseArray(array.toString(),YphTypeBean.class);
                    yphTypeDatas.clear();
                    // The "全部" entry with type ALL is put first only when the server returns at
                    // least one category. Otherwise the list stays empty and the popup shows
                    // nothing.
                    if (beenList.size()>0){
                        YphTypeBean typeBean = new YphTypeBean();
                        typeBean.setTypeName("全部");
                        typeBean.setType("ALL");
                        yphTypeDatas.add(typeBean);
                        yphTypeDatas.addAll(beenList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String errorMsg) {
            }
        },"POST",jsonObject.toString());
    }
    /**
     * 数据访问
     * */
    private void request(boolean isLoading){
        // Blocks scroll-triggered loading until this call's onEnd, onFailure or response handling
        // sets it back.
        isOk=false;
        // Captured for the callback so a reply to an older call can be recognised.
        final int seq=++requestSeq;
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("shopkeeperId",(String) SellerApplication.appKey.get("shopkeeperId"));
            // The page counter is sent as a string.
            jsonObject.put("verner",String.valueOf(verner));
            jsonObject.put("type",type);
            jsonObject.put("sortCodes",sortCodes);
            jsonObject.put("shopBrandName",edInputCode.getText().toString().trim());
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID",""));
        } catch (JSONException e) {
            e.printStackTrace();
            // If building the body fails, the flag is reset, but the request below is still sent
            // with whatever fields were added.
            isOk=true;
        }
        // isLoading is true for the first page, a search or a category change, and false for pages
        // loaded by scrolling.
        new KHttpRequest(this, LhhURLConstant.searchShopBrandOfPromote, isLoading).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }
            @Override
            public void onEnd() {
                isOk=true;
            }
            @Override
            public void onResponse(String response) {
                // A stale reply is dropped without touching datas. onEnd still resets isOk.
                if (seq!=requestSeq) {
                    return;
                }
                JSONObject object = null;
                try {
                    object=new JSONObject(response);
                    object=object.getJSONObject("message");
                    // optInt yields 0 when count is absent.
                    totalCount = object.optInt("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                    isOk=true;
                    return;
                }
                JSONArray array=object.optJSONArray("data");
                List<SpecProductBean> beenList= JSON.parseArray(array.toString(),SpecProductBean.class);
                // verner moves on only after a non-empty page, so an empty reply leaves the next
                // request asking for the same page.
                if (beenList.size()>0){
                    verner++;
                    datas.addAll(beenList);
                }
                // For example, with totalCount 45 and pages of 20, 40 items give LOAD_MORE. The
                // third page brings datas to 45 and gives LOAD_NO.
                if (datas.size() < totalCount) {  // 当获取到的数据数量小于服务器端返回的总共数量时，当滑到底部时可以加载更多
                    loadType = RefreshType.LOAD_MORE;
                    mProductMainAdapter.loading();
                } else {
                    loadType = RefreshType.LOAD_NO;
                    mProductMainAdapter.cancelLoading();
                }
                mProductMainAdapter.notifyDataSetChanged();
                isOk=true;
            }
            @Override
            public void onFailure(String errorMsg) {
                // On failure, datas and verner stay unchanged, so the next scroll to the bottom
                // asks for the same page again.
                isOk=true;
            }
        },"POST",jsonObject.toString());
    }
}
