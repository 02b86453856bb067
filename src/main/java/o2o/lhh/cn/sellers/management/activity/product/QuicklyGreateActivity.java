/*
 * Lets a shopkeeper search a server catalogue of pesticides, fertilizers or seeds, select entries,
 * and move on to the specification step for that category. The typeName extra picks the search
 * hint, title, request type and next screen. requestData posts the search terms with a page
 * counter and appends each page to datas. A scroll listener fetches further pages while fewer rows
 * are loaded than the server's count, gated by the isOk and isScroller flags. A scanned code goes
 * through requestShopCode instead and replaces the list in one request, and leaving the screen
 * clears the static selection list and two YphUtil maps.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.framework.appUtil.SpannableStringBuilderUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.QuicklyGreateAdapter;
import o2o.lhh.cn.sellers.management.bean.ProductListBean;
import o2o.lhh.cn.sellers.order.bean.PescitifationBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *  快速创建产品界面：搜索并选择要创建的产品
 *
 */

public class QuicklyGreateActivity extends BaseActivity{

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @InjectView(R.id.tv_product_select_count)
    TextView tvProductSelectCount;
    @InjectView(R.id.tv_nextStep)
    TextView tvNextStep;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.btn_search)
    ImageView btnSearch;
    @InjectView(R.id.tvMyTitle)
    TextView tvMyTitle;
    @InjectView(R.id.relativeSearch)
    RelativeLayout relativeSearch;
    @InjectView(R.id.linearQrCode)
    LinearLayout linearQrCode;
    @InjectView(R.id.progress)
    ProgressBar progress;
    @InjectView(R.id.tvPromit)
    TextView tvPromit;
    @InjectView(R.id.tvKefu)
    TextView tvKefu;
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.linearRight)
    LinearLayout linearRight;
    private LinearLayoutManager layoutManager;
    /**
     * Rows shown by the adapter. A successful requestData grows it by one page, a scan result
     * replaces it wholesale, and both search buttons clear it before a fresh query.
     */
    private List<PescitifationBean> datas;
    /**
     * Page index sent as the verner field. It starts at 0, is reset to 0 by both search buttons,
     * and advances only when a response returns at least one item, so an empty page is asked for
     * again at the same index.
     */
    private int pager;
    private String typeName;
    /**
     * totalCount is the server's match count for the current query, while this verner field is
     * just the number of loaded rows compared with it. For example, 20 loaded of 45 keeps
     * LOAD_MORE.
     */
    private int totalCount,verner;
    private QuicklyGreateAdapter adapter;
    /**
     * LOAD_MORE lets the scroll listener fetch another page, and LOAD_NO makes it only cancel the
     * adapter's loading state. LOADDING is not assigned anywhere in this class.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;
    /**
     * False while a list request is in flight, and true once it ends or fails. The scroll listener
     * loads nothing while it is false, which keeps page requests from overlapping.
     */
    private boolean isOk =true;

    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING;
    }

    /**
     * Passed unchanged to the specification screens, and -1 when the launching intent carries no
     * tagPos.
     */
    private int tagPos = -1;
    private String searchName;

    /**
     * requestShopCode clears this so its single unpaged result is not extended by scrolling. The
     * next requestData sets it again.
     */
    private boolean isScroller=true;
    /**
     * Incremented by every requestData call. A response whose captured number no longer matches is
     * dropped, so only the latest search fills the list.
     */
    private int requestSeq;

    /**
     * Order matters here: the layout must be set before ButterKnife.inject, and the views must be
     * injected before initData and setListener use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_product_new);
        context=this;
        instance = this;
        ButterKnife.inject(this);

        // Pull-to-refresh is off, and its listener below is empty. The list grows only through
        // scroll paging.
        swipeLayout.setEnabled(false);

        // A search term from the caller prefills the box, so the first request in initData already
        // filters by it.
        searchName = getIntent().getStringExtra("searchName");
        tagPos = getIntent().getIntExtra("tagPos", -1);

        edInputCode.setText(searchName);

        // Prompt telling the user to contact customer service when a product cannot be found,
        // styled by the helper with the red and black colour resources.
        tvPromit.setText(SpannableStringBuilderUtil.
                StringyphBuilder("“如找不到您想上架的产品”，请联系丰禾客服电话：021-55501234来添加产品！", 12,
                        getResources().getColor(R.color.red), getResources().getColor(R.color.text_black)));

        tvKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "02155501234");
                intent.setData(data);
                startActivity(intent);
            }
        });

        // initData must come first because setListener registers a listener on the adapter that
        // initData creates.
        initData();
        setListener();
    }

    private void initData(){

        // The static selection list is recreated each time this screen starts, which drops any ids
        // left from an earlier instance.
        orderIdList = new ArrayList<>();
        typeName = getIntent().getStringExtra("typeName");
        // typeName must be present in the intent. A value other than the three categories leaves
        // the default hint and title, and the next-step button then does nothing once a selection
        // exists.
        if(typeName.equals("PESTICIDE")){
            edInputCode.setHint("搜索产品名称/农药登记证号");
            tvMyTitle.setText("快速创建农药");
        }else if(typeName.equals("FERTILIZER")){
            edInputCode.setHint("搜索产品名称");
            tvMyTitle.setText("快速创建化肥");
        }else if(typeName.equals("SEEDS")){
            edInputCode.setHint("搜索产品名称");
            tvMyTitle.setText("快速创建种子");
        }
        datas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration(15));
        // totalCount is still 0 when the adapter is built, because no response has arrived yet.
        // The adapter gets the live datas list and the count TextView.
        adapter=new QuicklyGreateAdapter(this,totalCount,datas,tvProductSelectCount,typeName);
        recyclerView.setAdapter(adapter);

        // Starts the selection counter at zero, with the number coloured through HTML font markup.
        tvProductSelectCount.setText(Html.fromHtml("已选择 : "+ "<font color='#1b82d2'>"+"0"+"</font>" + " 个产品"));

        requestData(true);

    }

    /**
     * 请求可快速创建的产品列表
     * @param isShowDialog 是否显示加载框
     */
    private void requestData(boolean isShowDialog){
        // Turns scroll paging back on in case a scan turned it off, and blocks further scroll
        // loads until this request finishes.
        isScroller = true;
        isOk = false;

        String baseName = "";
        // The main search box takes priority, and the advanced product-name field is used only
        // when the main box is blank. Each search button clears the other source, so normally only
        // one of them holds text.
        if (TextUtils.isEmpty(edInputCode.getText().toString().trim())) {
            baseName = etProductName.getText().toString().trim();
        }else {
            baseName = edInputCode.getText().toString().trim();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            // The page index is sent as a string, for example "2" for the third page.
            jsonObject.put("verner", pager + "");
            jsonObject.put("type", typeName);
            jsonObject.put("baseName", baseName);
            jsonObject.put("companyName", etCompanyName.getText().toString().trim());
            jsonObject.put("commonName", etTongYongName.getText().toString().trim());
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID",""));
        } catch (Exception e) {
            e.printStackTrace();
            isOk = true;
        }

        // Captures this request's number before sending, so the callback can tell whether a newer
        // search has started since.
        final int seq = ++requestSeq;
        // isShowDialog is true for searches the user starts and false for scroll paging, so only
        // user-started searches show the loading dialog.
        new KHttpRequest(this, LhhURLConstant.post_getProductOfQuickCreate, isShowDialog)
                .execute(new ResultCallback() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onFailure(String erroInfo) {
                        // Failure and end both release the isOk gate and stop any refresh spinner,
                        // so a failed page can be retried by scrolling again.
                        isOk = true;
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(false);
                        }
                    }
                    @Override
                    public void onEnd() {
                        isOk = true;
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(false);
                        }
                    }
                    @Override
                    public void onResponse(String response) {
                        // A response from an earlier search is ignored entirely, so it cannot
                        // append rows to a list the user has since cleared.
                        if (seq != requestSeq) {
                            return;
                        }
                        isOk = true;
                        if (swipeLayout != null){
                            swipeLayout.setRefreshing(false);
                        }

                        try {
                            JSONObject object = new JSONObject(response);
                            JSONObject jsonObject = object.getJSONObject("message");
                            // count is the total number of matches across all pages, not the size
                            // of this page.
                            totalCount = jsonObject.optInt("count");

                            JSONArray jsonArray = jsonObject.optJSONArray("data");
                            // fastjson maps each element of the data array onto a
                            // PescitifationBean.
                            List<PescitifationBean> list = JSON.parseArray(jsonArray.toString(), PescitifationBean.class);
                            // pager advances only on a non-empty page, so the next scroll asks for
                            // the following page.
                            if (list.size() > 0) {
                                pager += 1;
                            }
                            datas.addAll(list);
                            verner = datas.size();
                            // Example: with a count of 45 and 20 rows loaded, the state stays
                            // LOAD_MORE and adapter.loading() runs. Once 45 rows are loaded, the
                            // state becomes LOAD_NO and adapter.cancelLoading() runs.
                            if (verner < totalCount) {
                                loadType = RefreshType.LOAD_MORE;
                                adapter.loading();
                            } else {
                                loadType = RefreshType.LOAD_NO;
                                adapter.cancelLoading();
                            }
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();

                            // The contact dialog appears only when the whole result is empty. An
                            // empty later page leaves the existing rows in place.
                            if (datas.size()<=0){
                                showPromitDialog();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, "POST", jsonObject.toString());
    }

    /**
     * 显示提示框
     */
    public void showPromitDialog() {

        // Reuses the dialog_show_buy layout and relabels its two buttons: btConfirm becomes the
        // dial action and btBuy becomes cancel.
        final AlertDialog mDialog = new AlertDialog.Builder(this)
                .create();
        // The dialog can also be closed with back or a touch outside it, not only with the cancel
        // button.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_buy, null);
        mDialog.setView(view);

        TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        tvMsg.setText("请联系丰禾咨询公司\n02155501234");

        Button btConfirm= (Button) view.findViewById(R.id.btConfirm);
        Button btBuy = (Button) view.findViewById(R.id.btBuy);
        btBuy.setText("取消");
        btConfirm.setText("呼叫");

        //呼叫
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the dialer opens, so it is gone when the user
                // comes back.
                mDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "02155501234");
                intent.setData(data);
                startActivity(intent);
            }
        });

        //取消
        btBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }


    private void setListener(){

        //搜索
        tvSuperCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advanced search starts again from page 0 with an empty list and a cleared
                // adapter record. It also empties the main box so requestData falls back to the
                // advanced product-name field.
                pager = 0;
                datas.clear();
                adapter.notifyDataSetChanged();
                adapter.clearRecord();
                drawerLayout.closeDrawers();
                edInputCode.setText("");
                requestData(true);
            }
        });

        //高级搜索
        tvGaojiSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the right-hand advanced search panel only if it is not already open.
                if (!drawerLayout.isDrawerOpen(linearRight)) {
                    drawerLayout.openDrawer(linearRight);
                }
            }
        });

        linearQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openCameraIntent = new Intent();
                openCameraIntent.setClass(context,WeChatCaptureActivity.class);
                // The scanner is opened with request code 23, which onActivityResult matches.
                // CLEAR_TOP removes any activities above an existing scanner instance in the task.
                openCameraIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(openCameraIntent, 23);
            }
        });

        //搜索按钮
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Main search does the same reset as advanced search. It clears the three advanced
                // fields instead, so only the main box and the category filter the query.
                pager = 0;
                datas.clear();
                adapter.notifyDataSetChanged();
                adapter.clearRecord();

                //清空高级搜索输入框内容
                etProductName.setText("");
                etCompanyName.setText("");
                etTongYongName.setText("");
                requestData(true);
            }
        });

        //返回按钮
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow and system back share this cleanup. Clearing the static selection
                // list and the two YphUtil maps means the next visit starts with nothing selected.
                orderIdList.clear();
                YphUtil.datasHashMap.clear();
                YphUtil.yphHashMpa.clear();
                finish();
                finishAnim();
            }
        });

        //分页加载
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A page loads only when no request is in flight, a scan has not turned paging
                // off, scrolling has stopped, and the last item is visible. Example: with an item
                // count of 21, the load fires once findLastVisibleItemPosition() returns 20.
                if (isOk && isScroller) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && (layoutManager.findLastVisibleItemPosition() + 1) >= adapter.getItemCount()) {
                        if (loadType == RefreshType.LOAD_MORE) {
                            requestData(false);
                        } else {
                            // Once all results are loaded, reaching the bottom only cancels the
                            // adapter's loading state.
                            adapter.cancelLoading();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Empty listener, because pull-to-refresh is disabled in onCreate.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });

        //列表点击详情
        adapter.setOnItemActionListener(new QuicklyGreateAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // position indexes datas directly, so it must match the adapter's row order. The
                // clicked row's shopBrandId is looked up and its detail screen is opened.
                requestInfo(datas.get(position).shopBrandId);

            }
        });

        //下一步
        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing in this activity adds to orderIdList. When the list is empty, the next
                // step is blocked with a toast.
                if (orderIdList.size()<=0){
                    Toast.makeText(QuicklyGreateActivity.this,"请选择需要创建的产品",Toast.LENGTH_SHORT).show();
                }else {
                    // Pesticides and seeds share SpecificationActivity and also receive typeName.
                    // Fertilizers go to FertilizerSpecificationActivity, which receives only
                    // tagPos.
                    if (typeName.equals("PESTICIDE")||typeName.equals("SEEDS")) {
                        Intent intent = new Intent(QuicklyGreateActivity.this,SpecificationActivity.class);
                        intent.putExtra("typeName",typeName);
                        intent.putExtra("tagPos",tagPos);
                        startActivity(intent);
                        setAnim();
                    }else if (typeName.equals("FERTILIZER")){
                        //添加化肥-规格
                        Intent intent = new Intent(QuicklyGreateActivity.this,FertilizerSpecificationActivity.class);
                        intent.putExtra("tagPos",tagPos);
                        startActivity(intent);
                        setAnim();
                    }
                }
            }
        });

    }

    //根据店铺品牌id查询产品详情
    private void requestInfo(String shopKeeperBrandID) {

        // Fetches one brand's details and opens the product detail screen with them. Failures are
        // silent, because every callback except onResponse is empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperBrandId", shopKeeperBrandID);
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new KHttpRequest(this, LhhURLConstant.post_findBrandDetail, true)
                .execute(new ResultCallback() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onFailure(String erroInfo) {
                    }
                    @Override
                    public void onEnd() {
                    }
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Only six fields of the reply are copied into a new MessageBean,
                            // which the detail screen receives as its msg extra. Absent fields
                            // become empty strings or 0 through optString and optLong.
                            ProductListBean.MessageBean newBean = new ProductListBean.MessageBean();
                            JSONObject object = new JSONObject(response);
                            JSONObject message = object.getJSONObject("message");

                            String name = message.optString("name");
                            String productId = message.optString("shopBrandId");
                            String defaultUrl = message.optString("defaultUrl");
                            String defaultId = message.optString("defaultId");
                            long sales = message.optLong("sales");
                            long browers = message.optLong("browers");

                            //数据对象
                            newBean.setName(name);
                            newBean.setShopBrandId(productId);
                            newBean.setDefaultUrl(defaultUrl);
                            newBean.setDefaultId(defaultId);
                            newBean.setSales(sales);
                            newBean.setBrowers(browers);

                            //跳转到详情界面
                            Intent intent = new Intent(context, LhhProductDetailActivity.class);
                            intent.putExtra("msg", newBean);
                            intent.putExtra("ifExpired", false);//默认不是失效产品
                            context.startActivity(intent);
                            setAnim();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, "POST", jsonObject.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results with request code 23 are handled. The scanner's result string is
        // sent to requestShopCode as the company name.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 23:
                    Bundle bundle = intent.getExtras();
                    requestShopCode(false, bundle.getString("result"));
                    break;
            }
        }
    }


    /**
     * Loads products matching a scanned code in one request. verner is fixed at 0, and scroll
     * paging stays off until the next requestData, so this result is never extended.
     */
    private void requestShopCode(boolean isShowDialog,String companyName){

        isScroller = false;
        isOk =false;
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            // Here verner is sent as the number 0, whereas requestData sends it as a string.
            jsonObject.put("verner",0);
            jsonObject.put("companyName", companyName);
            jsonObject.put("type", typeName);
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID",""));

        } catch (Exception e) {
            e.printStackTrace();
        }
        new KHttpRequest(QuicklyGreateActivity.this, LhhURLConstant.getProductOfQuickCreateWithQrCode,isShowDialog)
                .execute(new ResultCallback() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onFailure(String erroInfo) {
                        // Both outcomes hide the progress bar and reopen the isOk gate. isScroller
                        // stays false, so scrolling still loads nothing afterwards.
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                        isOk = true;
                    }
                    @Override
                    public void onEnd() {
                    }
                    @Override
                    public void onResponse(String response) {
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                        isOk = true;
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            JSONObject jsonObject2=jsonObject1.getJSONObject("message");
                            JSONArray jsonArray = jsonObject2.optJSONArray("data");
                            List<PescitifationBean> list = JSON.parseArray(jsonArray.toString(), PescitifationBean.class);
                            // A non-empty result replaces the list, cancels the loading state and
                            // clears the adapter's record. An empty result keeps the current list
                            // and shows a no-match toast.
                            if (list.size() > 0){
                                datas.clear();
                                datas.addAll(list);
                                adapter.cancelLoading();
                                adapter.clearRecord();
                                adapter.notifyDataSetChanged();
                            }else {
                                Toast.makeText(QuicklyGreateActivity.this.context,"没有匹配到产品",Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, "POST", jsonObject.toString());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static instance and the injected views keeps the finished activity from
        // staying reachable through them.
        instance = null;
        ButterKnife.reset(this);
    }

    @Override
    public void onBackPressed() {
        // Same cleanup as the back arrow. super.onBackPressed is not called, and finish with
        // finishAnim handles the exit instead.
        orderIdList.clear();
        YphUtil.datasHashMap.clear();
        YphUtil.yphHashMpa.clear();
        finish();
        finishAnim();
    }

    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy, so it is null
     * when no instance exists.
     */
    public static QuicklyGreateActivity instance = null;
    /**
     * Public static selection list shared with other classes. It is created in initData and
     * cleared by both back paths.
     */
    public static List<String> orderIdList;


    /**
     * Advanced search panel views, bound in the same inject pass as the fields above.
     */
    @InjectView(R.id.tvGaojiSearch)
    TextView tvGaojiSearch;
    @InjectView(R.id.etCompanyName)
    EditText etCompanyName;
    @InjectView(R.id.etTongYongName)
    EditText etTongYongName;
    @InjectView(R.id.tvSuperCommit)
    TextView tvSuperCommit;
    @InjectView(R.id.etProductName)
    EditText etProductName;

}
