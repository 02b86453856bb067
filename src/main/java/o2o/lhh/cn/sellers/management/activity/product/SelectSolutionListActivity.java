/*
 * Shows a paged, searchable list of solution templates and, when one is tapped, fetches its full
 * detail and opens CreateFanganActivity with it. request posts the search text, page counter and
 * type to the list endpoint, and its reply appends parsed beans to messageBeanList, which the
 * adapter was given, then advances pager. Pull-to-refresh, the search button and reaching the end
 * of the list either reset paging or continue it through request. isOk blocks overlapping refresh
 * and scroll loads, and requestSeq discards replies to older requests. requestDatas turns the
 * detail JSON into the shared solueResultBean and passes it on as a serializable extra.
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

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.SelectSolutionAdapter;
import o2o.lhh.cn.sellers.management.bean.BrandDtoBean;
import o2o.lhh.cn.sellers.management.bean.ControlObjectBean;
import o2o.lhh.cn.sellers.management.bean.DiseaseEntity;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.management.bean.MySpecBean;
import o2o.lhh.cn.sellers.management.bean.OrderProductEntity;
import o2o.lhh.cn.sellers.management.bean.SelectSolutionBean;
import o2o.lhh.cn.sellers.management.bean.SolueResultBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择解决方案
 */
public class SelectSolutionListActivity extends BaseActivity {

    /**
     * Not annotated for injection, so initData looks it up with findViewById; it must be set
     * before setListener attaches the click handler.
     */
    private ImageView img_left_back;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created once in initData and handed to the adapter; afterwards it is only cleared and
     * appended in place, never reassigned.
     */
    private List<SelectSolutionBean> messageBeanList;
    /**
     * Created once in onCreate and refilled by each detail reply. Its brand DTO list is replaced
     * only when the reply's list parses to non-null, so an earlier value can remain.
     */
    private SolueResultBean solueResultBean;
    /**
     * Zero-based page counter sent as "verner". It is reset to 0 on refresh and search and
     * incremented only when a reply carries at least one item, so after two non-empty pages the
     * next request sends "2".
     */
    private int pager;
    /**
     * The "count" from the latest list reply. It is compared with the list size to decide whether
     * more pages remain, and a reply without a "message" object leaves it unchanged.
     */
    private int totalCount;
    private String code = "";
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Read from the "type" extra and sent as "type" in every list request.
     */
    private String brandType;
    /**
     * The same "type" extra, forwarded unchanged to CreateFanganActivity.
     */
    private String yphTYpe;
    @InjectView(R.id.relativeSeach)
    RelativeLayout relativeSeach;

    /**
     * The scroll listener fetches the next page only while loadType is LOAD_MORE; any other value
     * makes it call cancelLoading instead.
     */
    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING
    }

    protected String type = "PESTICIDE";

    private LinearLayoutManager layoutManager;
    private SelectSolutionAdapter mProductMainAdapter;

    /**
     * Set after each accepted list reply from whether messageBeanList has reached totalCount.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;
    /**
     * False from the start of request until the latest request's reply, failure or end arrives, or
     * until a reply without a data array comes back. The refresh and scroll listeners check it
     * before loading.
     */
    private boolean isOk = true;
    /**
     * Number of the latest list request. Replies to earlier requests are ignored.
     */
    private int requestSeq;
    /**
     * Set in onCreate and cleared in onDestroy. It lets code outside this class reach the running
     * activity, for example to call refreshDatas, and is null once the activity is destroyed.
     */
    public static SelectSolutionListActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_solution);
        context = this;
        // Must follow setContentView so the annotated views exist, and must precede initData,
        // which uses recyclerView and edInputCode.
        ButterKnife.inject(this);
        instance = this;
        solueResultBean = new SolueResultBean();
        brandType = getIntent().getStringExtra("type");
        yphTYpe = getIntent().getStringExtra("type");
        // initData runs before setListener because the listeners use img_left_back, layoutManager
        // and mProductMainAdapter, which initData creates.
        initData();
        setListener();
        // Runs after initData, so this hint replaces the one set there.
        edInputCode.setHint("搜索作物名称或农资类型");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * Works like pull-to-refresh but skips the isOk check. The list is cleared and the adapter
     * notified before the new first page is requested, so the old rows disappear at once.
     */
    public void refreshDatas() {
        pager = 0;
        messageBeanList.clear();
        mProductMainAdapter.notifyDataSetChanged();
        request(false);
    }

    private void setListener() {
        //下拉刷新监听
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While a request is pending the gesture loads nothing; that request's callbacks
                // stop the spinner.
                if (isOk) {
                    pager = 0;
                    messageBeanList.clear();
                    mProductMainAdapter.notifyDataSetChanged();
                    request(false);
                }
            }
        });
        img_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        // Search does not check isOk, so it can start a request while another is still pending.
        // The reply to the earlier request is then ignored.
        relativeSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager = 0;
                messageBeanList.clear();
                mProductMainAdapter.notifyDataSetChanged();
                // request reads the edit box itself, so the text is used directly from there as
                // well.
                code = edInputCode.getText().toString();
                request(true);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isOk) {
                    // State 0 is RecyclerView's idle state. The next page loads once scrolling
                    // stops with the last visible position at the end: with 10 items and last
                    // visible index 9, 9 + 1 >= 10 holds.
                    if ((newState == 0) && ((layoutManager.findLastVisibleItemPosition() + 1) >= mProductMainAdapter
                            .getItemCount
                                    ())) {
                        if (loadType == RefreshType.LOAD_MORE) {
                            request(false);
                        } else {
                            // No more pages remain, so the adapter's loading state is cancelled
                            // instead of loading another page.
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
        mProductMainAdapter.setOnItemActionListener(new SelectSolutionAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                // The adapter position is used directly as an index into messageBeanList, so
                // positions must match list entries.
                requestDatas(messageBeanList.get(position).getTemplateId());
            }
        });
    }

    private void initData() {
        edInputCode.setHint("搜索解决方案标题");
        messageBeanList = new ArrayList<>();
        img_left_back = (ImageView) findViewById(R.id.img_left_back);
        // Converts 10 dp to pixels for the spacing between items.
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this, 10)));
        layoutManager = new LinearLayoutManager(this) {
            // Turns off predictive item animations for this list's layout manager.
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // totalCount is still 0 here because no reply has arrived yet.
        mProductMainAdapter = new SelectSolutionAdapter(this, messageBeanList, totalCount);
        recyclerView.setAdapter(mProductMainAdapter);
        // Loads the first page as soon as the list is set up, passing true as the flag that search
        // also uses.
        request(true);
    }

    private void request(boolean flag) {
        // Marks a request as pending so refresh and scroll loads stay out until it settles.
        isOk = false;
        // Each call takes a new number; the callbacks compare it with requestSeq so that only the
        // newest request changes the list or isOk.
        final int seq = ++requestSeq;
        JSONObject obj = new JSONObject();
        try {
            // The text is read at request time, so a page loaded by scrolling uses whatever is in
            // the box now, not necessarily the text from the last search.
            obj.put("solutionName", edInputCode.getText().toString().trim());
            obj.put("verner", String.valueOf(pager));
            obj.put("type", brandType);
        } catch (JSONException e) {
            e.printStackTrace();
            // Restores isOk, but the request below is still sent with whatever fields were put
            // before the error.
            isOk = true;
        }
        // The flag is passed straight to KHttpRequest: true for the initial load and search, false
        // for refresh and paging.
        KHttpRequest khttp = new KHttpRequest(this, LhhURLConstant.findTemplateSolutionList, flag);
        khttp.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                // A stale reply returns before touching the spinner, the list or isOk, leaving
                // them to the newest request.
                if (seq != requestSeq) {
                    return;
                }
                swipeLayout.setRefreshing(false);
                JSONObject jobj = null;
                try {
                    jobj = new JSONObject(response);
                    // The count and data sit inside the "message" object. If the body is not JSON
                    // or has no such object, jobj ends up null.
                    jobj = jobj.optJSONObject("message");
                    if (jobj != null) {
                        totalCount = jobj.optInt("count");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONArray dataArr = jobj == null ? null : jobj.optJSONArray("data");
                // With no data array the list and pager stay as they were, and only isOk is
                // released.
                if (dataArr == null) {
                    isOk = true;
                    return;
                }
                List<SelectSolutionBean> messageBeans = JSON.parseArray(dataArr.toString(), SelectSolutionBean.class);
                // An empty page leaves pager unchanged, so the next load asks for the same page
                // again.
                if (messageBeans.size() > 0) {
                    pager++;
                    messageBeanList.addAll(messageBeans);
                }
                // With totalCount 25, a first page of 20 gives 20 < 25 and keeps LOAD_MORE; a
                // second page of 5 reaches 25 and switches to LOAD_NO.
                if (messageBeanList.size() < totalCount) {
                    loadType = RefreshType.LOAD_MORE;
                    mProductMainAdapter.loading();
                } else {
                    loadType = RefreshType.LOAD_NO;
                    mProductMainAdapter.cancelLoading();
                }
                // One notification covers both the appended items and the loading-state change.
                mProductMainAdapter.notifyDataSetChanged();
                isOk = true;
            }

            @Override
            public void onFailure(String e) {
                // The spinner stops for any request, but isOk is released only for the newest one,
                // so an old failure cannot unblock loads while a newer request is pending.
                swipeLayout.setRefreshing(false);
                if (seq == requestSeq) {
                    isOk = true;
                }
            }

            @Override
            public void onEnd() {
                swipeLayout.setRefreshing(false);
                if (seq == requestSeq) {
                    isOk = true;
                }
            }
        }, "POST", obj.toString());
    }

    @Override
    public void onBackPressed() {
        // Does not call super; it finishes with the same exit animation as the back icon.
        finish();
        finishAnim();
    }

    /**
     * 需要请求方案详情的数据,然后进到自己填写方案的界面
     */
    private void requestDatas(String solutionId) {
        // Passes true as the flag, like search and the initial load.
        KHttpRequest khttp = new KHttpRequest(this, LhhURLConstant.toCopyByTemplate, true);
        JSONObject obj = new JSONObject();
        try {
            obj.put("templateId", solutionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        khttp.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    // The "message" field holds the solution detail as a JSON string, which is
                    // parsed again below once the status is "OK".
                    String entity = YphUtil.replaceNull(jobj.optString("message"));
                    String code = jobj.optString("status");
                    // Any other status does nothing: no screen opens and no message is shown.
                    if (code.equals("OK")) {
                        JSONObject object = new JSONObject(entity);
                        String area = object.optString("areas");
                        // optDouble yields NaN when a key is missing, so absent prices are stored
                        // as NaN.
                        double myYscMoerenPrice = object.optDouble("price");
                        double myYscExpertPrice = object.optDouble("expertPrice");
                        String soluName = object.optString("soluteName");
                        String brandType = object.optString("brandType");
                        String soluationType = object.optString("soluationType");
                        String crop = object.optString("cropPeriod");
                        // optBoolean yields false when the key is missing.
                        Boolean bbaoxian = object.optBoolean("afterSalesInsuranced");
                        JSONArray jarrs = object.optJSONArray("barndDTOs");
                        List<BrandDtoBean> listjx = new ArrayList<>();
                        listjx = JSON.parseArray(jarrs.toString(), BrandDtoBean.class);
                        if (listjx != null) {
                            solueResultBean.setBrandDtoDatas(listjx);
                        }
                        List<String> productImgss = new ArrayList<>();
                        JSONArray jarrImgss = object.optJSONArray("resultIcons");
                        for (int i = 0; i < jarrImgss.length(); i++) {
                            String id = jarrImgss.getString(i);
                            productImgss.add(id);
                        }
                        List<DiseaseEntity> diseaseEntityList = new ArrayList<>();
                        List<String> idList = new ArrayList<>();
                        List<ControlObjectBean> mycontrolObjects = new ArrayList<>();
                        JSONArray jarr = object.optJSONArray("symptomDescs");
                        // Each symptom produces a DiseaseEntity and a ControlObjectBean from the
                        // same fields, and its cropSymptomId also goes into idList for
                        // setCropSymptomIds.
                        for (int i = 0; i < jarr.length(); i++) {
                            JSONObject job = jarr.optJSONObject(i);
                            String id = job.optString("cropSymptomId");
                            idList.add(id);
                            String diseimg = job.optString("defaultIconUrl");
                            String diseName = job.optString("symptomName");
                            String type = job.optString("symptomType");
                            String url = job.optString("defaultIconUrl");
                            String des = job.optString("describe");
                            int brow = job.optInt("browers");
                            float rate = (float) job.optDouble("rate");
                            float dp = (float) job.optDouble("severity");
                            String pro = "";
                            // Maps the four known symptom types to Chinese category labels; any
                            // other type leaves the label empty.
                            if (type.equals("DISEASE")) {
                                pro = "病害";
                            } else if (type.equals("PEST")) {
                                pro = "虫害";
                            } else if (type.equals("WEED")) {
                                pro = "草害";
                            } else if (type.equals("GROWTH_REGULATION")) {
                                pro = "生长调节";
                            }
                            DiseaseEntity diseaseEntiys = new DiseaseEntity();
                            diseaseEntiys.setDiseaseId(id);
                            diseaseEntiys.setDiseaseImgUrl(diseimg);
                            diseaseEntiys.setDiseaseName(diseName);
                            diseaseEntiys.setDiseaseType(type);
                            diseaseEntiys.setBrowse(brow);
                            diseaseEntiys.setRate(rate);
                            diseaseEntiys.setDepth(dp);
                            diseaseEntityList.add(diseaseEntiys);
                            ControlObjectBean btna = new ControlObjectBean();
                            // Every control object starts unselected.
                            btna.isSelected = false;
                            btna.name = diseName;
                            btna.id = id;
                            btna.url = url;
                            btna.describe = des;
                            btna.type = type;
                            btna.portfolio = pro;
                            mycontrolObjects.add(btna);
                        }
                        JSONArray jarr2 = object.optJSONArray("brands");
                        String pack;
                        List<OrderProductEntity> entities = new ArrayList<>();
                        List<MySpecBean> mySpecBeanList = new ArrayList<>();
                        // Each element is read as a string and parsed into its own object. It
                        // yields both an order entity and a MySpecBean built from the same fields.
                        for (int i = 0; i < jarr2.length(); i++) {
                            String brandStr = jarr2.getString(i);
                            if (brandStr != null) {
                                JSONObject job = new JSONObject(brandStr);
                                OrderProductEntity neddentiy = new OrderProductEntity();
                                String shopBrandId = job.optString("shopBrandId");
                                String specNid = job.optString("shopBrandSpecId");
                                // A missing price gives "NaN" and a missing number gives "0"; a
                                // price of 12.5 becomes "12.5".
                                String priNce = String.valueOf(job.optDouble("price"));
                                String imgUrl = job.optString("defIconUrl");
                                String proName = job.optString("name");
                                String specName = job.optString("specName");
                                String conts = String.valueOf(job.optInt("number"));
                                pack = job.optString("packing");
                                neddentiy.setOrderProId(shopBrandId);
                                neddentiy.setOrderProSpecId(specNid);
                                neddentiy.setOrderProImgUrl(imgUrl);
                                neddentiy.setOrderProPrice(priNce);
                                neddentiy.setOrderProName(proName);
                                neddentiy.setOrderProSpecName(specName);
                                neddentiy.setOrderProCount(conts);
                                neddentiy.setPacking(pack);
                                entities.add(neddentiy);
                                double myyscPrice = job.optDouble("price");
                                int Count = job.optInt("number");
                                String specId = job.optString("shopBrandSpecId");
                                MySpecBean mySpecBean = new MySpecBean();
                                mySpecBean.setName(proName);
                                mySpecBean.setPacking(pack);
                                mySpecBean.setSpec(specName);
                                mySpecBean.setPrice(myyscPrice);
                                mySpecBean.setSpecId(specId);
                                mySpecBean.setCount(Count);
                                mySpecBeanList.add(mySpecBean);
                            }
                        }
                        // Unlike the arrays above, getJSONArray throws when "otherBrands" is
                        // missing, which ends the handler in the catch below.
                        JSONArray jarrm2 = object.getJSONArray("otherBrands");
                        List<OrderProductEntity> entities2 = new ArrayList<>();
                        List<MySpecBean> mySpecBeanList2 = new ArrayList<>();
                        for (int i = 0; i < jarrm2.length(); i++) {

                            String otherBrandStr = jarrm2.optString(i);
                            if (otherBrandStr != null) {
                                JSONObject jobjn = new JSONObject(otherBrandStr);
                                OrderProductEntity eneitity = new OrderProductEntity();
                                String Jid = jobjn.optString("shopBrandId");
                                String Jiid = jobjn.optString("shopBrandSpecId");
                                String JimgUrl = jobjn.optString("defIconUrl");
                                String JProice = String.valueOf(jobjn.optDouble("price"));
                                String proName = jobjn.optString("name");
                                String speName = jobjn.optString("specName");
                                String conts = String.valueOf(jobjn.optInt("number"));
                                String pa = jobjn.optString("packing");
                                eneitity.setOrderProId(Jid);
                                eneitity.setOrderProSpecId(Jiid);
                                eneitity.setOrderProImgUrl(JimgUrl);
                                eneitity.setOrderProPrice(JProice);
                                eneitity.setOrderProName(proName);
                                eneitity.setOrderProSpecName(speName);
                                eneitity.setOrderProCount(conts);
                                // Packing is left empty for these entities, and the MySpecBean
                                // below is built without it.
                                eneitity.setPacking("");
                                entities2.add(eneitity);
                                double myyscPrice = jobjn.optDouble("price");
                                int Count = jobjn.optInt("number");
                                String specId = jobjn.optString("shopBrandSpecId");
                                MySpecBean mySpecBean = new MySpecBean(proName, speName, myyscPrice, Count, specId);
                                mySpecBeanList2.add(mySpecBean);
                            }
                        }
                        solueResultBean.setId(object.optString("id"));
                        solueResultBean.setSoluationTypeId(object.optString("soluationTypeId"));
                        solueResultBean.setName(soluName);
                        solueResultBean.setCropName(object.optString("crop"));
                        solueResultBean.setCropSymptomIds(idList);
                        solueResultBean.setCropId(object.optString("cropId"));
                        solueResultBean.setCropPeriod(crop);
                        solueResultBean.setSoluationType(soluationType);
                        // The same "cropPeriod" value is stored both as the crop period and in
                        // this field.
                        solueResultBean.setCorpShenZhangQi(object.optString("cropPeriod"));
                        solueResultBean.setMonth(object.optString("applyTime"));
                        solueResultBean.setControlDatas(mycontrolObjects);
                        solueResultBean.setDefIconId(object.optString("defIconId"));
                        solueResultBean.setAdditional(object.optString("additional"));
                        solueResultBean.setAdditionalPrice(object.optDouble("additionalPrice"));
                        solueResultBean.setAfterSalesInsuranced(bbaoxian);
                        solueResultBean.setShopExpertId(object.optString("shopExpertId"));
                        solueResultBean.setExpertPrice(myYscExpertPrice);
                        solueResultBean.setFinalPrice(object.optDouble("finalAmount"));
                        solueResultBean.setMyMorenPrice(myYscMoerenPrice);
                        solueResultBean.setSpecs(mySpecBeanList);
                        solueResultBean.setOtherSpecs(mySpecBeanList2);
                        solueResultBean.setDetails(object.optString("details"));
                        solueResultBean.setResultDesc(object.optString("resultDesc"));
                        List<ImageBean> imageBeans = new ArrayList<>();
                        imageBeans = JSON.parseArray(object.optJSONArray("resultIconIds").toString(), ImageBean.class);
                        solueResultBean.setBeanList(imageBeans);
                        solueResultBean.setMyViedoId(object.optString("videoKeyId"));
                        solueResultBean.setMyVideoUrl(object.optString("videoUrl"));
                        solueResultBean.setMyViedoIcon(object.optString("videoDefIconUrl"));
                        // The areas value is always the fixed label shown here.
                        solueResultBean.setAreas("全国");
                        // This brandType is the local read from the reply, not the field sent in
                        // list requests.
                        solueResultBean.setBrandType(brandType);
                        Intent inten = new Intent(SelectSolutionListActivity.this, CreateFanganActivity.class);
                        Bundle bundle = new Bundle();
                        // putSerializable requires SolueResultBean to be Serializable.
                        bundle.putSerializable("solueResultBean", solueResultBean);
                        inten.putExtras(bundle);
                        // Also sends the marker extra "fromSoluDetail" and the list's own type.
                        inten.putExtra("fromSoluDetail", "fromSoluDetail");
                        inten.putExtra("type", yphTYpe);
                        startActivity(inten);
                        setAnim();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed detail request changes nothing on screen.
            @Override
            public void onFailure(String e) {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", obj.toString());
    }
}
