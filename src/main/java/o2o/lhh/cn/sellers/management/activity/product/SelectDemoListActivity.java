/*
 * Shows a searchable, paged list of demonstration templates and, when one is tapped, asks the
 * server for a copy of it and opens the create screen with the result. The list side runs through
 * request(boolean), which posts the search text, page number and type, appends each reply to
 * messageBeanList and decides from the reply's count whether more pages remain. Refresh, search
 * and scroll-to-end all reset or advance the shared pager field and call that same method, with
 * isOk and requestSeq keeping overlapping requests apart. The copy side runs request(String), then
 * dealResponseData, which calls setEditDemoTextDatas and setBianDatas to fill createDemoTextBean
 * before starting CreateDemoTextActivity.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.SelectDemoAdapter;
import o2o.lhh.cn.sellers.management.bean.ChatInfoBean;
import o2o.lhh.cn.sellers.management.bean.CreateDemoTextBean;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.management.bean.SelectDemoBean;
import o2o.lhh.cn.sellers.management.bean.TestAnalys;
import o2o.lhh.cn.sellers.management.bean.TextControlBean;
import o2o.lhh.cn.sellers.management.bean.TextProductBean;
import o2o.lhh.cn.sellers.management.bean.TextResultBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectDemoListActivity extends BaseActivity {

    //选择示范创建文字示范
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;

    /**
     * Filled by SelectDemoListActivity$$ViewInjector when ButterKnife.inject runs in onCreate;
     * left package-private so the injector can assign it.
     */
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    //搜索
    @InjectView(R.id.relativeSeach)
    RelativeLayout relativeSeach;

    /**
     * Total number of matching templates, taken from the count of the last accepted list reply;
     * more pages are requested while messageBeanList holds fewer rows than this.
     */
    private int totalCount;

    /**
     * Rows shown by the adapter, which is built over this same list in initData, so the list is
     * only cleared and appended in place, each time followed by notifyDataSetChanged.
     */
    private List<SelectDemoBean> messageBeanList;

    //左上角返回
    private ImageView img_left_back;

    private String yphTYpe;

    /**
     * Built fresh by setEditDemoTextDatas for each copied template, then extended by
     * dealResponseData and sent to CreateDemoTextActivity; it stays null until the first copy
     * reply with status OK arrives.
     */
    private CreateDemoTextBean createDemoTextBean;

    protected String type="PESTICIDE";

    /**
     * Value of the "type" intent extra, sent as the type field of every list request.
     */
    private String brandType;

    /**
     * Kept in a field so the scroll listener can ask it for the last visible position.
     */
    private LinearLayoutManager layoutManager;
    private SelectDemoAdapter mProductMainAdapter;

    /**
     * Zero-based page number sent as verner; set back to 0 before a refresh or search, and raised
     * by one only when a reply brings at least one row.
     */
    private int pager;
    /**
     * LOAD_MORE while the list holds fewer rows than totalCount and LOAD_NO once it has them all;
     * the scroll listener reads it to choose between fetching another page and calling the
     * adapter's cancelLoading.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;
    /**
     * False from the moment a list request is built until the latest one ends, fails or is
     * handled; pull-to-refresh and scroll loading do nothing while it is false, so the same page
     * is not asked for twice.
     */
    private boolean isOk = true;
    /**
     * Number of the latest list request. Replies to earlier requests are ignored.
     */
    private int requestSeq;

    /**
     * Points at the live activity from onCreate until onDestroy and is null otherwise, so any code
     * reading it has to check for null.
     */
    public static SelectDemoListActivity instance=null;
    /**
     * Reused for every copy reply: dealResponseData clears and refills it with the systemIconList
     * entries before handing it to the bean.
     */
    private List<ImageBean> imgDatas=new ArrayList<ImageBean>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_demo);
        context = SelectDemoListActivity.this;
        // Has to run before initData and setListener, which both use the injected views.
        ButterKnife.inject(this);
        instance = this;

        //获取传递的参数
        brandType=getIntent().getStringExtra("type");
        //获取页面文字信息类型
        yphTYpe=getIntent().getStringExtra("type");
        // initData has to come before setListener: it creates the adapter and finds img_left_back,
        // and setListener attaches listeners to both.
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the static field no longer keeps a destroyed activity reachable.
        instance = null;
    }

    /**
     * 刷新数据集合的方法
     */
    public void refreshDatas(){
        // Same reset as pull-to-refresh but without checking isOk: restart at page 0, empty the
        // list, redraw it, then fetch page 0 without the loading flag; any reply to an earlier
        // request is then dropped by the requestSeq check.
        pager = 0;
        messageBeanList.clear();
        mProductMainAdapter.notifyDataSetChanged();
        request(false);
    }

    private void setListener() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a list request is in flight; the spinner then stays on until that
                // request's onEnd or onFailure turns it off.
                if (isOk) {
                    pager = 0;
                    messageBeanList.clear();
                    mProductMainAdapter.notifyDataSetChanged();
                    request(false);
                }
            }
        });

        //左上角返回
        img_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen the same way as onBackPressed.
                finish();
                finishAnim();
            }
        });

        //搜索
        relativeSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search runs even while another request is in flight; request raises requestSeq,
                // so the older reply is discarded and rows for the old query are not appended to
                // the new results.
                pager = 0;
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                request(true);
            }
        });

        //监听滚动状态
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isOk) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                        // Loads the next page only when scrolling stops with the last row in view:
                        // with 10 items and last visible position 9, 9 + 1 >= 10 holds. LOAD_MORE
                        // then fetches another page, and any other state calls cancelLoading
                        // instead.
                        if ((lastVisibleItemPosition + 1) >= mProductMainAdapter.getItemCount()) {
                            if (loadType == RefreshType.LOAD_MORE) {
                                request(false);
                            } else {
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
        // Tapping a row copies that template: its id goes to request(String), not to the list
        // request.
        mProductMainAdapter.setOnItemActionListener(new SelectDemoAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                //试验外模板
                request(messageBeanList.get(position).getId());
            }
        });
    }

    /**
     * Paging states held in loadType; the code here only ever assigns LOAD_MORE and LOAD_NO.
     */
    public enum RefreshType {

        LOAD_NO,//不让刷新

        LOAD_MORE,//上啦加载更多

        LOADDING,//正在加载

    }

    private void initData() {
        edInputCode.setHint("搜索示范试验标题");
        messageBeanList = new ArrayList<SelectDemoBean>();
        img_left_back=(ImageView)findViewById(R.id.img_left_back);

        // Spacing between rows, given as 10 dp and passed through YphUtil.dpToPx.
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this,10)));
        // Turns off predictive item animations for this list; the DefaultItemAnimator set below
        // still animates changes.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter shares messageBeanList, so rows added to the list show up after
        // notifyDataSetChanged.
        mProductMainAdapter = new SelectDemoAdapter(this, messageBeanList, totalCount);
        recyclerView.setAdapter(mProductMainAdapter);

        // First page, requested with the loading flag on.
        request(true);
    }

    /**
     * Posts one page query to findTemplateDemonstrationList and merges the reply into the list.
     * The search text is trimmed, the page goes as a string in verner and brandType as type; a
     * second page for "abc" sends demonstrationName "abc" and verner "1". isShow goes straight to
     * KHttpRequest: the first load and search pass true, refresh and scroll paging pass false.
     */
    private void request(boolean isShow) {
        isOk = false;
        // Tags this request with a new number; the callbacks compare it with requestSeq so only
        // the newest request changes the list or releases isOk. Example: search starts request 4
        // while 3 is still running; when 3's reply arrives, 3 != 4 and it is dropped.
        final int seq = ++requestSeq;
        JSONObject obj = new JSONObject();
        try {
            obj.put("demonstrationName", edInputCode.getText().toString().trim());
            obj.put("verner", String.valueOf(pager));
            obj.put("type", brandType);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a failed put the flag is released, but the request is still sent with the fields
            // put so far.
            isOk = true;
        }

        new KHttpRequest(SelectDemoListActivity.this, LhhURLConstant.findTemplateDemonstrationList, isShow).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // The spinner is stopped for every request, but only the latest one releases isOk,
                // so an older request ending cannot reopen paging while a newer one is running.
                swipeLayout.setRefreshing(false);
                if (seq == requestSeq) {
                    isOk = true;
                }
            }

            @Override
            public void onFailure(String ex) {
                // Same rule as onEnd; a failure leaves the list, pager and loadType as they were.
                swipeLayout.setRefreshing(false);
                if (seq == requestSeq) {
                    isOk = true;
                }
            }

            @Override
            public void onResponse(String response) {
                // Stale replies are dropped before they touch the list, pager, loadType or
                // totalCount.
                if (seq != requestSeq) {
                    return;
                }
                swipeLayout.setRefreshing(false);
                JSONObject object = null;
                JSONObject object1 = null;
                try {
                    object = new JSONObject(response);
                    object1 = object.optJSONObject("message");
                    // A reply without a message object or without its data array counts as no
                    // data: list, pager and loadType stay as they were. totalCount comes from
                    // count, and optInt gives 0 when that key is missing.
                    if (object1 == null || object1.optJSONArray("data") == null) {
                        isOk = true;
                        return;
                    }
                    //总数
                    totalCount = object1.optInt("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                    isOk = true;
                    return;
                }
                // fastjson turns the same data array into SelectDemoBean rows.
                List<SelectDemoBean> list = JSON.parseArray(object1.optJSONArray("data").toString(), SelectDemoBean.class);
                // An empty page leaves pager unchanged, so the next scroll to the end asks for the
                // same page again.
                if (list.size() > 0) {
                    pager++;
                    messageBeanList.addAll(list);
                }

                // More pages remain while fewer rows are held than count says. Example: count 25
                // with pages of 10 gives 10 and then 20 rows with LOAD_MORE, then 25 rows with
                // LOAD_NO and cancelLoading.
                if (messageBeanList.size() < totalCount) {
                    loadType = RefreshType.LOAD_MORE;
                    mProductMainAdapter.loading();
                } else {
                    loadType = RefreshType.LOAD_NO;
                    mProductMainAdapter.cancelLoading();
                }
                mProductMainAdapter.notifyDataSetChanged();
                // Released last, after the list and the adapter are both updated.
                isOk = true;
            }
        }, "POST", obj.toString());
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, without calling super, and runs finishAnim like the
        // top-left back button.
        finish();
        finishAnim();
    }

    //试验外
    private void request(String templateId) {
        // Asks toCopyByTemplateDemo for a copy of the given template for the shopkeeperId read
        // from SharedPreferencesUtil. Unlike the list request it uses no sequence number and no
        // isOk, shows loading, and does nothing on failure; a reply is parsed and handed to
        // dealResponseData, and a reply that is not JSON is only printed.
        JSONObject obj = new JSONObject();
        try {
            obj.put("templateId", templateId);
            obj.put("shopkeeperId", SharedPreferencesUtil.getValue("shopkeeperId", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new KHttpRequest(SelectDemoListActivity.this, LhhURLConstant.toCopyByTemplateDemo, true).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFailure(String ex) {

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResponse(String response) {
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    dealResponseData(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "POST", obj.toString());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void dealResponseData(JSONObject object) {
        // Nothing happens for a null object; only a reply whose status is exactly OK leads to the
        // create screen, and any other status is dropped without a message.
        if (object == null) {
            return;
        }
        try {
            // message holds the copied template as JSON text. A JSON null read through optString
            // can come back as the word null, which replaceNull turns into an empty string;
            // parsing that then throws JSONException, which is caught below.
            String message = replaceNull(object.optString("message"));
            String status = object.optString("status");
            if (status.equals("OK")) {
                JSONObject messageJson = new JSONObject(message);
                // Has to run first: it creates a new createDemoTextBean, and every line below adds
                // to that new bean.
                setEditDemoTextDatas(messageJson);
                //等于COMMON_TEST表示这是复制的常规试验,等于TEST表示你复制的是非常规试验
                JSONArray array = messageJson.optJSONArray("productsDTO");
                List<TestAnalys.ProductsDT> dataTests = new ArrayList<TestAnalys.ProductsDT>();
                // The array != null test in the condition lets a missing productsDTO skip the
                // loop.
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject object1 = array.getJSONObject(i);
                    String shopBrandId = object1.optString("shopBrandId");
                    String name = object1.optString("name");
                    String defIconIdUrl = object1.optString("defIconIdUrl");
                    Double price = object1.optDouble("price");
                    String defIconId = object1.optString("defIconId");
                    String testType = object1.optString("testType");
                    //如果等于TEST标识表示是添加了一个非常规试验
                    if (testType.equals("TEST")) {
                        // A TEST product also supplies the bean's brandId; if several products are
                        // TEST, the last one wins.
                        createDemoTextBean.setBrandId(object1.optString("brandId"));
                    }
                    Boolean buyable = object1.optBoolean("buyable");

                    dataTests.add(new TestAnalys.ProductsDT(shopBrandId, name, defIconIdUrl, buyable, TestAnalys.TemplateType.valueOf(testType), price, defIconId));
                }
                JSONArray iconDTO = messageJson.optJSONArray("systemIconList");
                // Cleared first so icons from an earlier copy are not carried over.
                imgDatas.clear();
                if (iconDTO != null && iconDTO.length() > 0) {
                    for (int i = 0; i < iconDTO.length(); i++) {
                        JSONObject object2 = iconDTO.getJSONObject(i);
                        String id = object2.optString("id");
                        String url = object2.optString("url");
                        ImageBean imageBean = new ImageBean();
                        imageBean.setUrl(url);
                        imageBean.setId(id);
                        imgDatas.add(imageBean);
                    }
                }
                createDemoTextBean.setSystemIconList(imgDatas);
                // Video image and default icon are read from the top level of the copy reply.
                createDemoTextBean.setVideoImageUrl(messageJson.optString("videoImageUrl"));
                createDemoTextBean.setDefIconId(messageJson.optString("defIconId"));
                createDemoTextBean.setDefIconUrl(messageJson.optString("defaultIconUrl"));

                //结果点赞信息
                List<ImageBean> imgList = JSON.parseArray(messageJson.optJSONArray("resultIconList").toString(), ImageBean.class);
                createDemoTextBean.setResultIconList(imgList);

                // The filled bean goes to CreateDemoTextActivity under the extra name bean.
                Intent intent = new Intent(this, CreateDemoTextActivity.class);
                intent.putExtra("bean", createDemoTextBean);
                createDemoTextBean.setCopy(true);
                startActivity(intent);
                setAnim();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //下面是添加示范页面信息
    private void setEditDemoTextDatas(JSONObject tests) {
        // Starts a fresh CreateDemoTextBean and copies the template into it, mapping some server
        // keys to differently named bean fields (amuUsage to usage, addressName to testPlace,
        // cropSymptomId to symptomId, period to cropPeriod). Every exception is caught and
        // printed, so a missing productsDTO, displaysDTO, details, chartData, column or chartDTO
        // stops the filling at that point, and the bean keeps only what was set before it.
        try {
            String symptomType = tests.optString("symptomType");
            String portfolio="";
            // Maps the symptom type code to its Chinese label for portfolio; an unknown or missing
            // type leaves portfolio empty.
            if (symptomType.equals("DISEASE")) {
                portfolio = "病害";
            } else if (symptomType.equals("PEST")) {
                portfolio = "虫害";
            } else if (symptomType.equals("WEED")) {
                portfolio = "草害";
            } else if (symptomType.equals("GROWTH_REGULATION")) {
                portfolio = "生长调节";
            }

            createDemoTextBean = new CreateDemoTextBean();
            //防治对象
            createDemoTextBean.setPortfolio(portfolio);
            createDemoTextBean.setShopBrandSpecId(tests.optString("shopBrandSpecId"));
            createDemoTextBean.setSpecName(tests.optString("specName"));

            //试验常规数据相关
            createDemoTextBean.setRate(Float.valueOf(tests.optDouble("rate")+""));
            // Like rate just above, each score goes from double to text to Float: 0.85 gives
            // "0.85" and then 0.85f, and a missing key gives NaN from optDouble, so Float.NaN.
            createDemoTextBean.setSeverity(Float.valueOf(tests.optDouble("severity")+""));
            createDemoTextBean.setDietScore(Float.valueOf(tests.optDouble("dietScore")+""));
            createDemoTextBean.setDefIconUrl(tests.optString("defaultIconUrl"));
            //植物生育期
            createDemoTextBean.setAmuCropPeriod(tests.optString("amuCropPeriod"));
            //单价元
            createDemoTextBean.setAmuCost(tests.optString("amuCost"));
            //用法
            createDemoTextBean.setUsage(tests.optString("amuUsage"));
            //综合评价（结论）
            createDemoTextBean.setTestAnalysis(tests.optString("testAnalysis"));

            //地域
            String province = tests.optString("province");
            String city = tests.optString("city");
            String district = tests.optString("district");
            String township = tests.optString("township");
            String street = tests.optString("street");
            //其他位置信息
            String areas = tests.optString("areas");
            createDemoTextBean.setAreas(areas);
            createDemoTextBean.setProvince(province);
            createDemoTextBean.setCity(city);
            createDemoTextBean.setDistrict(district);
            createDemoTextBean.setTownship(township);
            createDemoTextBean.setStreet(street);
            createDemoTextBean.setPlaceTwo(township);
            // placeOne joins the region names with no separator and drops the province when it
            // equals the city: province A, city A, district B gives AB, while province A, city C,
            // district B gives ACB.
            if (province.equals(city)){
                createDemoTextBean.setPlaceOne(city+district);
            }else{
                createDemoTextBean.setPlaceOne(province+city+district);
            }

            //防治对象
            createDemoTextBean.setFangZhiName(tests.optString("symptomName"));
            //种植作物的名称
            createDemoTextBean.setCropName(tests.optString("cropName"));
            //id
            createDemoTextBean.setId(tests.optString("id"));
            //source
            createDemoTextBean.setSource(tests.optString("source"));

            //symptomType
            createDemoTextBean.setSymptomType(tests.optString("symptomType"));

            //植物生育期
            createDemoTextBean.setCropPeriod(tests.optString("period"));
            createDemoTextBean.setName(tests.optString("name"));
            //试验目的
            createDemoTextBean.setTestObjective(tests.optString("testObjective"));
            //作物ID
            createDemoTextBean.setCropId(tests.optString("cropId"));
            //症状ID 防治对象ID
            createDemoTextBean.setSymptomId(tests.optString("cropSymptomId"));
            //营养id
            createDemoTextBean.setNutrientId(tests.optString("nutrientId"));
            //天气
            createDemoTextBean.setWeather(tests.optString("weather"));
            //试验时间
            createDemoTextBean.setTestTime(tests.optString("testTime"));
            //种植品种
            createDemoTextBean.setCropVariety(tests.optString("cropVariety"));
            //种植模式
            createDemoTextBean.setPlantingModel(tests.optString("plantingModel"));
            //试验地点
            createDemoTextBean.setTestPlace(tests.optString("addressName"));
            //试验设计
            createDemoTextBean.setTestDesign(tests.optString("testDesign"));
            //施用方式
            createDemoTextBean.setApplicationMethod(tests.optString("applicationMethod"));
            //稀释倍数
            createDemoTextBean.setDilutionRatio(tests.optString("dilutionRatio"));
            //施用器械
            createDemoTextBean.setApplicationInstrument(tests.optString("applicationInstrument"));
            // templateType is read back below to decide which chart slots get filled, so it has to
            // be set before those checks.
            createDemoTextBean.setTemplateType(tests.optString("templateType"));
            //结论
            createDemoTextBean.setTestAnalysis(tests.optString("testAnalysis"));
            //品牌名称
            createDemoTextBean.setBrandName(tests.optString("brandName"));
            //视屏Id
            createDemoTextBean.setVideoKeyId(tests.optString("videoKeyId"));
            //视屏图标
            createDemoTextBean.setVideoIcon("");
            //视屏地址
            createDemoTextBean.setVideoUrl(tests.optString("videoUrl"));

            //选择产品
            JSONArray products = tests.optJSONArray("productsDTO");
            List<TextProductBean> textProducts = new ArrayList<TextProductBean>();
            // Each product keeps only its name, shop brand id, test type, icon URL and buyable
            // flag.
            for (int j = 0; j < products.length(); j++) {
                //产品
                JSONObject product = products.getJSONObject(j);
                TextProductBean t3 = new TextProductBean();
                //名字
                t3.setShopProductName(product.optString("name"));
                //Id
                t3.setShopBrandId(product.optString("shopBrandId"));
                //产品试验效果(非常规试验效果)
                t3.setTestType(product.optString("testType"));
                //图标
                t3.setDefIconIdUrl(product.optString("defIconIdUrl"));
                t3.setBuyable(product.optBoolean("buyable"));
                textProducts.add(t3);
            }
            createDemoTextBean.setProducts(textProducts);

            //试验结果
            List<TextResultBean> resultBeans = new ArrayList<TextResultBean>();
            JSONArray displays = tests.optJSONArray("displaysDTO");
            if (displays.length()>0){
                // Each display keeps its order number, write time and memo, and each of its
                // details becomes a TextControlBean.
                for (int j = 0; j < displays.length(); j++) {
                    TextResultBean t4 = new TextResultBean();
                    JSONObject display = displays.getJSONObject(j);
                    t4.setSortNumbr(display.optInt("sortNumbr"));
                    t4.setWriteTime(display.optString("writeTime"));
                    t4.setTestMemo(display.optString("testMemo"));
                    JSONArray datas = display.optJSONArray("details");
                    List<TextControlBean> controlBeans = new ArrayList<TextControlBean>();
                    for (int k = 0; k < datas.length(); k++) {
                        JSONObject data = datas.getJSONObject(k);
                        TextControlBean t5 = new TextControlBean();
                        t5.setMemo(data.optString("memo"));
                        t5.setTestType(data.optString("testType"));
                        t5.setIconId(data.optString("iconId"));
                        t5.setIconUrl(data.optString("iconIdUrl"));
                        // Every detail starts out expanded.
                        t5.setExtended(true);
                        controlBeans.add(t5);
                    }
                    t4.setDetails(controlBeans);
                    resultBeans.add(t4);
                }
            }
            createDemoTextBean.setDisplays(resultBeans);

            List<String> bianliangDatas = new ArrayList<String>();
            //2维数组变量
            List<ArrayList<String>> diyFields = new ArrayList<ArrayList<String>>();

            //试验变量
            JSONArray chartDatas = tests.optJSONArray("chartData");
            // Each chartData entry adds its filed name to bianliangDatas and its column strings as
            // one row of diyFields, so row i belongs to variable i. Example: [{filed X, column [a,
            // b, c]}] gives bianliangDatas [X] and diyFields [[a, b, c]].
            if (chartDatas.length()>0){
                for (int l = 0; l < chartDatas.length(); l++) {
                    JSONObject chartData = chartDatas.getJSONObject(l);
                    String filed = chartData.optString("filed");
                    bianliangDatas.add(filed);
                    ArrayList<String> diyDatas = new ArrayList<String>();//实例化一个ArrayList的集合

                    JSONArray diys = chartData.optJSONArray("column");
                    for (int p = 0; p < diys.length(); p++) {
                        String diyString = diys.getString(p);
                        diyDatas.add(diyString);
                    }
                    diyFields.add(diyDatas);
                }
            }

            //试验数据
            JSONObject chart = tests.optJSONObject("chartDTO");
            // chartDTO's fields and columns are copied as plain text into the bean's chart.
            ChatInfoBean cBean = new ChatInfoBean();
            cBean.setFields(chart.optString("fields"));
            cBean.setColumns(chart.optString("columns"));
            createDemoTextBean.setBianliangDatas(bianliangDatas);
            //变量数据
            createDemoTextBean.setChart(cBean);
            //如果TemplateType等于BLANK_COMMON_TEST标识是你复制的常规试验的空模板
            if (createDemoTextBean.getTemplateType().equals("BLANK_COMMON_TEST")) {
                // BLANK_COMMON_TEST fills only the plain slots through setBianDatas.
                setBianDatas(bianliangDatas,diyFields);
            }
            //如果TemplateType等于COMMON_TEST标识是你复制的填写过常规试验的模板
            if (createDemoTextBean.getTemplateType().equals("COMMON_TEST")) {
                // COMMON_TEST fills both the plain slots and the _right slots. The _right slots
                // take the first four variable names and, per row, only the first two columns:
                // with the example above, Bl_one_right is X, OneLine_one_right is a and
                // OneLine_two_right is b, while c goes only to OneLine_three.
                setBianDatas(bianliangDatas, diyFields);
                //第一部分
                for (int n = 0; n < bianliangDatas.size(); n++) {
                    // Only indexes 0 to 3 have slots; later variables and rows are skipped.
                    if (n == 0) {
                        createDemoTextBean.setBl_one_right(bianliangDatas.get(n));
                    }
                    if (n == 1) {
                        createDemoTextBean.setBl_two_right(bianliangDatas.get(n));
                    }
                    if (n == 2) {
                        createDemoTextBean.setBl_three_right(bianliangDatas.get(n));
                    }
                    if (n == 3) {
                        createDemoTextBean.setBl_four_right(bianliangDatas.get(n));
                    }
                }
                //文本框的设置,
                for (int n = 0; n < diyFields.size(); n++) {
                    if (n == 0) {
                        for (int c = 0; c < diyFields.get(n).size(); c++) {
                            if (c == 0) {
                                createDemoTextBean.setOneLine_one_right(diyFields.get(n).get(c));
                            }
                            if (c == 1) {
                                createDemoTextBean.setOneLine_two_right(diyFields.get(n).get(c));
                            }
                        }
                    }
                    if (n == 1) {
                        for (int c = 0; c < diyFields.get(n).size(); c++) {
                            if (c == 0) {
                                createDemoTextBean.setTwoLine_one_right(diyFields.get(n).get(c));
                            }
                            if (c == 1) {
                                createDemoTextBean.setTwoLine_two_right(diyFields.get(n).get(c));
                            }
                        }
                    }
                    if (n == 2) {
                        for (int c = 0; c < diyFields.get(n).size(); c++) {
                            if (c == 0) {
                                createDemoTextBean.setThreeLine_one_right(diyFields.get(n).get(c));
                            }
                            if (c == 1) {
                                createDemoTextBean.setThreeLine_two_right(diyFields.get(n).get(c));
                            }
                        }
                    }
                    if (n == 3) {
                        for (int c = 0; c < diyFields.get(n).size(); c++) {
                            if (c == 0) {
                                createDemoTextBean.setFourLine_one_right(diyFields.get(n).get(c));
                            }
                            if (c == 1) {
                                createDemoTextBean.setFourLine_two_right(diyFields.get(n).get(c));
                            }
                        }
                    }
                }
            }
            //BLANK_TEST模板不含常规数据
            if (createDemoTextBean.getTemplateType().equals("BLANK_TEST")) {
                // BLANK_TEST marks the bean as having no regular data and fills only the _right
                // slots, not the plain ones; any other template type fills neither set.
                createDemoTextBean.setHasChanggui(false);
                //第一部分
                for (int n = 0; n < bianliangDatas.size(); n++) {
                    if (n == 0) {
                        createDemoTextBean.setBl_one_right(bianliangDatas.get(n));
                    }
                    if (n == 1) {
                        createDemoTextBean.setBl_two_right(bianliangDatas.get(n));
                    }
                    if (n == 2) {
                        createDemoTextBean.setBl_three_right(bianliangDatas.get(n));
                    }
                    if (n == 3) {
                        createDemoTextBean.setBl_four_right(bianliangDatas.get(n));
                    }
                }
                //文本框的设置
                for (int n = 0; n < diyFields.size(); n++) {
                    if (n == 0) {
                        for (int c = 0; c < diyFields.get(n).size(); c++) {
                            if (c == 0) {
                                createDemoTextBean.setOneLine_one_right(diyFields.get(n).get(c));
                            }
                            if (c == 1) {
                                createDemoTextBean.setOneLine_two_right(diyFields.get(n).get(c));
                            }
                        }
                    }
                    if (n == 1) {
                        for (int c = 0; c < diyFields.get(n).size(); c++) {
                            if (c == 0) {
                                createDemoTextBean.setTwoLine_one_right(diyFields.get(n).get(c));
                            }
                            if (c == 1) {
                                createDemoTextBean.setTwoLine_two_right(diyFields.get(n).get(c));
                            }
                        }
                    }
                    if (n == 2) {
                        for (int c = 0; c < diyFields.get(n).size(); c++) {
                            if (c == 0) {
                                createDemoTextBean.setThreeLine_one_right(diyFields.get(n).get(c));
                            }
                            if (c == 1) {
                                createDemoTextBean.setThreeLine_two_right(diyFields.get(n).get(c));
                            }
                        }
                    }
                    if (n == 3) {
                        for (int c = 0; c < diyFields.get(n).size(); c++) {
                            if (c == 0) {
                                createDemoTextBean.setFourLine_one_right(diyFields.get(n).get(c));
                            }
                            if (c == 1) {
                                createDemoTextBean.setFourLine_two_right(diyFields.get(n).get(c));
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * objOrNull==null?"":objOrNull
     * 匹配返回纯字符串
     */
    private String replaceNull(String objOrNull) {
        // Turns null and the word null in any letter case (null, NULL, Null) into an empty string;
        // any other text is returned unchanged.
        if (objOrNull == null) {
            objOrNull = "";
        } else if (objOrNull.toUpperCase().equals("NULL")) {
            objOrNull = "";
        }
        return objOrNull;
    }

    /**
     * Copies up to four variable names into Bl_one to Bl_four and, for each of the first four
     * rows, up to three columns into the One to Four Line slots one to three. Shorter lists leave
     * the remaining slots untouched and longer ones are cut off. It writes into
     * createDemoTextBean, so it has to run after setEditDemoTextDatas has created that bean.
     */
    private void setBianDatas(List<String> bianliangDatas, List<ArrayList<String>> diyFields) {
        for (int n = 0; n < bianliangDatas.size(); n++) {
            if (n == 0) {
                createDemoTextBean.setBl_one(bianliangDatas.get(n));
            }
            if (n == 1) {
                createDemoTextBean.setBl_two(bianliangDatas.get(n));
            }
            if (n == 2) {
                createDemoTextBean.setBl_three(bianliangDatas.get(n));
            }
            if (n == 3) {
                createDemoTextBean.setBl_four(bianliangDatas.get(n));
            }
        }
        //文本框的设置
        for (int n = 0; n < diyFields.size(); n++) {
            if (n == 0) {
                for (int c = 0; c < diyFields.get(n).size(); c++) {
                    if (c == 0) {
                        createDemoTextBean.setOneLine_one(diyFields.get(n).get(c));
                    }
                    if (c == 1) {
                        createDemoTextBean.setOneLine_two(diyFields.get(n).get(c));
                    }
                    // Unlike the _right slots, the plain slots also keep a third column.
                    if (c == 2) {
                        createDemoTextBean.setOneLine_three(diyFields.get(n).get(c));
                    }
                }
            }
            if (n == 1) {
                for (int c = 0; c < diyFields.get(n).size(); c++) {
                    if (c == 0) {
                        createDemoTextBean.setTwoLine_one(diyFields.get(n).get(c));
                    }
                    if (c == 1) {
                        createDemoTextBean.setTwoLine_two(diyFields.get(n).get(c));
                    }
                    if (c == 2) {
                        createDemoTextBean.setTwoLine_three(diyFields.get(n).get(c));
                    }
                }
            }
            if (n == 2) {
                for (int c = 0; c < diyFields.get(n).size(); c++) {
                    if (c == 0) {
                        createDemoTextBean.setThreeLine_one(diyFields.get(n).get(c));
                    }
                    if (c == 1) {
                        createDemoTextBean.setThreeLine_two(diyFields.get(n).get(c));
                    }
                    if (c == 2) {
                        createDemoTextBean.setThreeLine_three(diyFields.get(n).get(c));
                    }
                }
            }
            if (n == 3) {
                for (int c = 0; c < diyFields.get(n).size(); c++) {
                    if (c == 0) {
                        createDemoTextBean.setFourLine_one(diyFields.get(n).get(c));
                    }
                    if (c == 1) {
                        createDemoTextBean.setFourLine_two(diyFields.get(n).get(c));
                    }
                    if (c == 2) {
                        createDemoTextBean.setFourLine_three(diyFields.get(n).get(c));
                    }
                }
            }
        }
    }
}
