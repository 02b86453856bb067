/*
 * Lets the user pick one shop product to recommend for a crop symptom and hands it back to the
 * screen that opened it. onCreate reads the launch extras, fetches a category list for the
 * drop-down filter and loads the first page of products into a RecyclerView. Products load in
 * pages through request(), which posts the page index (verner), search text, category and sort
 * codes, then appends the results. The fields verner, datas, totalCount, loadType, isOk and
 * requestSeq are shared state: the search box, category popup, reference-screen result and
 * scroll-to-bottom all reset or advance them before calling request(). Tapping a row returns that
 * product as a Serializable result and closes the screen.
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
import o2o.lhh.cn.sellers.management.adapter.FarmProductAdapter;
import o2o.lhh.cn.sellers.management.adapter.YphTypeAdapter;
import o2o.lhh.cn.sellers.management.bean.CreateFarmGuideBean;
import o2o.lhh.cn.sellers.management.bean.FarmProductBean;
import o2o.lhh.cn.sellers.management.bean.YphTypeBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/****************************************************************************************************************************
 * 功能：选择产品
 ****************************************************************************************************************************/
public class FarmAddProductActivity extends BaseActivity
{

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.btn_search)
    ImageView btnSearch;
    @InjectView(R.id.recycleView)
    RecyclerView recyclerView;
    @InjectView(R.id.linear_xia)
    LinearLayout linear_xia;
    @InjectView(R.id.tv_title) //显示当前分类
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
    private LinearLayoutManager layoutManager;
    private FarmProductAdapter mProductMainAdapter;
    private List<YphTypeBean> yphTypeDatas;//分类list
    private List<FarmProductBean> datas;
    /**
     * Taken from the "count" field of the latest product response and compared with datas.size()
     * to decide whether more pages remain.
     */
    private int totalCount;//商品总数
    private PopupWindow btnClickPop;
    /**
     * request() sets LOAD_MORE or LOAD_NO, and the scroll listener reads it to decide whether to
     * fetch another page.
     */
    public enum RefreshType
    {
        LOAD_NO, LOAD_MORE, LOADDING
    }

    private RefreshType loadType = RefreshType.LOAD_MORE;
    /**
     * Page index sent as "verner". It starts at 0, rises by one for each non-empty page and is
     * reset to 0 before every fresh search.
     */
    private int verner;//索引
    /**
     * Category code sent with each product request. "ALL" matches the 全部 entry that
     * requstTypeDatas puts at the head of the category list.
     */
    private String type = "ALL";
    /**
     * False while a product request is in flight, so the scroll listener does not start a second
     * page load.
     */
    private boolean isOk = true;
    private String symptomName;
    private String symptomType;
    private String sortCodes = "";
    /**
     * Incremented by every request(). A response whose captured sequence number differs from this
     * is treated as stale.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_add_product);
        context = this;
        // Injection must run before anything below touches the view fields.
        ButterKnife.inject(this);
        symptomType = getIntent().getStringExtra("symptomType");
        symptomName = getIntent().getStringExtra("symptomName");
        provinceNames = getIntent().getStringExtra("provinceNames");
        cropName = getIntent().getStringExtra("cropName");
        // The click handlers in setListener call getSymptomType() on this bean, so the launching
        // screen is expected to supply it under "bean".
        createFarmGuideBean = (CreateFarmGuideBean) getIntent().getSerializableExtra("bean");
        tvFangzhiName.setText(symptomName);
        tvRedPromit.setText("点击选中以下产品。如找不到您想推荐的产品，请点击\"增加店铺产品\"");
        //分类
        requstTypeDatas();
        //初始化分页列表
        initData();
        YphUtil.setGoodsTextForColor(this, tvLeftPromit);
        // Runs after initData because it registers a listener on mProductMainAdapter, which
        // initData creates.
        setListener();
    }

    private CreateFarmGuideBean createFarmGuideBean;
    private String provinceNames;
    private String cropName;

    private void initData()
    {
        yphTypeDatas = new ArrayList<>();
        datas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // totalCount is still 0 at this point, because no product response has arrived yet.
        mProductMainAdapter = new FarmProductAdapter(context, datas, totalCount);
        recyclerView.setAdapter(mProductMainAdapter);
        // Loads the first page (verner 0) with a loading display; showType 0 means a toast appears
        // only if the result is empty.
        request(true, 0);
    }

    private void showPopUp()
    {
        // A new popup and adapter are built on every tap, so the list always shows the current
        // yphTypeDatas.
        View popupView = LayoutInflater.from(this).inflate(R.layout.view_sort_list, null);
        ListView popSortListView = (ListView) popupView.findViewById(R.id.popSort_listView);
        // The current title is passed so the adapter can match it against the category names.
        YphTypeAdapter adapter = new YphTypeAdapter(this, yphTypeDatas, tv_title.getText().toString().trim());
        popSortListView.setAdapter(adapter);
        adapter.setMyCLikItemListener(new YphTypeAdapter.MyCLikItemListener()
        {
            @Override
            public void clikImtem(String typeCode, String typeName, String sortCode)
            {
                // Choosing a category starts a new listing: the old rows are cleared and verner is
                // set to 0. type and sortCodes are then replaced before request() reads them.
                btnClickPop.dismiss();
                datas.clear();
                mProductMainAdapter.notifyDataSetChanged();
                verner = 0;
                type = typeCode;
                sortCodes = sortCode;
                request(true, 0);
                // The title is only for display; request() uses type and sortCodes, not this text.
                tv_title.setText(typeName);
            }
        });
        // Being focusable and outside-touchable with a background drawable lets a tap outside the
        // list close the popup.
        btnClickPop = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnClickPop.setFocusable(true);
        btnClickPop.setOutsideTouchable(true);
        btnClickPop.setBackgroundDrawable(new ColorDrawable(0));
        // The popup opens directly below the category bar that was tapped.
        btnClickPop.showAsDropDown(linear_xia, 0, 0);
        btnClickPop.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {

            }
        });

    }

    /**
     * 请求-分类
     */
    private void requstTypeDatas()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // shopkeeperId comes from the application-wide appKey map and is cast to String.
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("symptomType", symptomType);
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Passes false for the same argument that request() fills from isShowLoading, so this
        // request shows no loading display.
        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.getSearchConditionOfFarmWork, false);
        kHttpRequest.execute(new ResultCallback()
        {
            @Override
            public void onStart()
            {
            }

            @Override
            public void onResponse(String data)
            {
                try
                {
                    JSONObject object = new JSONObject(data);
                    JSONArray array = object.optJSONArray("message");
                    List<YphTypeBean> lists = JSON.parseArray(array.toString(), YphTypeBean.class);
                    yphTypeDatas.clear();
                    // The 全部/ALL entry is added only when the server returns at least one
                    // category. For example, 3 categories give 4 entries, while 0 leaves the list
                    // empty.
                    if (lists.size() > 0)
                    {
                        YphTypeBean bean = new YphTypeBean();
                        bean.setTypeName("全部");
                        bean.setType("ALL");
                        yphTypeDatas.add(bean);
                        yphTypeDatas.addAll(lists);
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg)
            {
            }

            @Override
            public void onEnd()
            {
            }
        }, "POST", jsonObject.toString());
    }

    private void request(boolean isShowLoading, final int showType)
    {
        // Blocks scroll-triggered paging until this request's callbacks set the flag back to true.
        isOk = false;
        // The number is captured in the callbacks so that a response can tell whether a newer
        // request has started since.
        final int seq = ++requestSeq;
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("verner", String.valueOf(verner));
            // The search box text is sent on every page request, so later pages stay within the
            // same search.
            jsonObject.put("shopBrandName", edInputCode.getText().toString().trim());
            jsonObject.put("symptomType", symptomType);
            jsonObject.put("type", type);
            jsonObject.put("sortCodes", sortCodes);
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));

        } catch (JSONException e)
        {
            e.printStackTrace();
            isOk = true;
        }
        // isShowLoading is false only for scroll paging, where the adapter's own loading footer is
        // used instead.
        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.searchShopBrandOfFarmWork, isShowLoading);
        kHttpRequest.execute(new ResultCallback()
        {
            @Override
            public void onStart()
            {
            }

            @Override
            public void onResponse(String data)
            {
                // Example: a page load (seq 1) is pending when the user searches (seq 2). When the
                // seq 1 response arrives, 1 != 2, so it returns without appending old rows to the
                // freshly cleared list.
                if (seq != requestSeq)
                {
                    return;
                }
                JSONObject messageObj = null;
                try
                {
                    JSONObject jsonObject = new JSONObject(data);
                    messageObj = jsonObject.optJSONObject("message");
                    totalCount = messageObj.optInt("count");
                } catch (JSONException e)
                {
                    e.printStackTrace();
                    isOk = true;
                    return;
                }
                JSONArray dataArray = messageObj.optJSONArray("data");
                List<FarmProductBean> lists = JSON.parseArray(dataArray.toString(), FarmProductBean.class);
                // verner advances only when rows arrive, so an empty page makes the next scroll
                // ask for the same index again.
                if (lists.size() > 0)
                {
                    verner++;
                    datas.addAll(lists);
                }

                // Example: with totalCount 25, 20 loaded rows keep LOAD_MORE and the loading
                // footer, while 25 rows switch to LOAD_NO and hide it.
                if (datas.size() < totalCount)
                {
                    loadType = RefreshType.LOAD_MORE;
                    mProductMainAdapter.loading();
                } else
                {
                    loadType = RefreshType.LOAD_NO;
                    mProductMainAdapter.cancelLoading();
                }
                mProductMainAdapter.notifyDataSetChanged();
                isOk = true;
                // showType 0 (first load, search, category change) warns only on an empty list.
                // showType 1 (after the reference screen) always shows the hint. showType 2
                // (scroll paging) shows nothing.
                if (showType == 0 && datas.size() <= 0)
                {
                    Toast.makeText(FarmAddProductActivity.this, "本店没有上架该产品，请点击“增加店铺产品”", Toast.LENGTH_SHORT).show();
                }
                if (showType == 1)
                {
                    Toast.makeText(FarmAddProductActivity.this, "如找不到您想推荐的产品，请点击“增加店铺产品”", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg)
            {
                // Only the newest request may clear the busy flag, so a failing older request
                // cannot reopen paging while a newer one is still running.
                if (seq == requestSeq)
                {
                    isOk = true;
                }
            }

            @Override
            public void onEnd()
            {
                if (seq == requestSeq)
                {
                    isOk = true;
                }
            }
        }, "POST", jsonObject.toString());
    }

    private void setListener()
    {
        tvAddProduct.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(FarmAddProductActivity.this, QuicklyGreateActivity.class);
                // Symptom type DEFIC opens product creation on the fertilizer type; any other
                // value uses pesticide. The current search text is carried over.
                if (createFarmGuideBean.getSymptomType().equals("DEFIC"))
                {
                    intent.putExtra("typeName", "FERTILIZER");
                } else
                {
                    intent.putExtra("typeName", "PESTICIDE");
                }
                intent.putExtra("searchName", edInputCode.getText().toString().trim());
                intent.putExtra("tagPos", 3);
                startActivity(intent);
                setAnim();
            }
        });
        tvFangzhiName.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // DEFIC opens the deficiency reference screen without expecting a result. Other
                // types open the general reference screen with request code 22, whose answer
                // onActivityResult turns into a new search.
                if (createFarmGuideBean.getSymptomType().equals("DEFIC"))
                {
                    Intent intent = new Intent(context, ReferemceDefActivity.class);
                    intent.putExtra("provinceNames", provinceNames);
                    intent.putExtra("cropName", cropName);
                    intent.putExtra("symptomName", symptomName);
                    intent.putExtra("titleName", "农事指导(作物诊断)");
                    startActivity(intent);
                    setAnim();
                } else
                {
                    Intent intent = new Intent(context, ReferemceActivity.class);
                    intent.putExtra("cropCategory", createFarmGuideBean.getSymptomType());
                    intent.putExtra("portfolio", createFarmGuideBean.getPortfolio());
                    intent.putExtra("symptomName", createFarmGuideBean.getSymptomName());
                    intent.putExtra("provinceNames", provinceNames);
                    intent.putExtra("cropName", cropName);
                    intent.putExtra("titleName", "农事指导(作物诊断)");
                    startActivityForResult(intent, 22);
                    setAnim();
                }

            }
        });
        //全部分类的点击事件
        linear_xia.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showPopUp();
            }
        });
        //搜索
        relativeSearch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Search keeps the current type and sortCodes, so it filters within the selected
                // category. verner and datas are reset first so the results start at page 0.
                verner = 0;
                datas.clear();
                mProductMainAdapter.notifyDataSetChanged();
                request(true, 0);
            }
        });
        //返回
        imgLeftBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
                finishAnim();
            }
        });
        //recycleView滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                // Ignored while a request is running, so that repeated idle events at the bottom
                // cannot request the same page twice.
                if (!isOk)
                {
                    return;
                }
                // Triggers when scrolling stops and the last visible position is the final item.
                // Example: with 20 items and last visible position 19, 19 + 1 >= 20, so it fires.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() + 1 >= mProductMainAdapter.getItemCount())
                {
                    if (loadType == RefreshType.LOAD_MORE)
                    {
                        // Loads the next page silently; showType 2 means no toast afterwards.
                        request(false, 2);
                    } else
                    {
                        // Once every product is loaded, reaching the bottom only hides the loading
                        // footer.
                        mProductMainAdapter.cancelLoading();
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        //点击监听
        mProductMainAdapter.setOnItemActionListener(new FarmProductAdapter.OnItemActionListener()
        {
            @Override
            public void onItemClickListener(View v, int position)
            {
                //点击返回数据给上一个Activity
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // position indexes into datas, the same list the adapter displays. The chosen bean
                // is returned under "productBean" with RESULT_OK.
                bundle.putSerializable("productBean", (Serializable) datas.get(position));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                finishAnim();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code 22 launch from tvFangzhiName is handled, and only when that screen
        // reports RESULT_OK.
        if (requestCode == 22 && resultCode == RESULT_OK)
        {
            // The returned name becomes the search text, and the list is reloaded from page 0 with
            // showType 1, which always shows the hint to add a shop product.
            String name = data.getStringExtra("name");
            edInputCode.setText(name);
            verner = 0;
            datas.clear();
            mProductMainAdapter.notifyDataSetChanged();
            request(true, 1);
        }
    }
}
