/*
 * Shows a paged list of the shop's stock suppliers, filtered by the text typed in the search box,
 * and returns the tapped supplier to the caller. Each request sends the current page index,
 * appends the rows received to datas and compares the list size with the server's total count.
 * That comparison decides whether reaching the list end loads another page or hides the loading
 * footer. isOk is false while a request runs; the search and scroll triggers skip their requests
 * until it returns to true. The "新建" action opens a creation screen, and a successful return
 * reloads from page 0.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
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
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.activity.vip.CreateWareHourseActivity;
import o2o.lhh.cn.sellers.management.adapter.SelectGongYingAdapter;
import o2o.lhh.cn.sellers.management.bean.WareHourseBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooiseGongYingActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Receives totalCount at construction while it is still 0; an int is passed by value, so later
     * counts do not reach it through that argument.
     */
    private SelectGongYingAdapter adapter;

    private LinearLayoutManager layoutManager;
    private List<WareHourseBean> datas;
    /**
     * False from the start of request until a callback sets it back to true.
     */
    private boolean isOk = true;

    /**
     * Counts the non-empty pages received and is sent as "verner". It is reset to 0 on every
     * reload.
     */
    private int pager;//页码
    /**
     * The server's "count" from the last response; an absent value reads as 0.
     */
    private int totalCount;//总条数

    public enum RefreshType {
        //没更多数据了
        LOAD_NO,
        //有更多数据--自动加载
        LOAD_MORE,
        //属于加载中
        LOADDING,
    }

    /**
     * Starts as LOAD_MORE so the first scroll to the end can request a page.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooise_gongying);
        context = this;
        ButterKnife.inject(this);
        initData();
        setListener();
    }

    private void initData() {
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                finish();
                finishAnim();
            }
        }, "选择供应商", "新建", -1, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                Intent intent = new Intent(ChooiseGongYingActivity.this, CreateWareHourseActivity.class);
                intent.putExtra("flag", "yes");
                // Request code 27 is matched in onActivityResult.
                startActivityForResult(intent, 27);
                setAnim();
            }
        });

        datas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.addItemDecoration(new SpaceItemDecoration(5));

        adapter = new SelectGongYingAdapter(this, datas, totalCount, true);
        recyclerView.setAdapter(adapter);

        request("");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 27) {
            //新建供应商后刷新列表
            this.pager = 0;
            datas.clear();
            adapter.notifyDataSetChanged();
            request("");
        }
    }

    private void setListener() {

        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box text is read inside request as "mobile", so a search is just a reload
                // from page 0.
                if (isOk) {
                    pager = 0;
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    request("");
                }
            }
        });

        adapter.setOnItemActionListener(new SelectGongYingAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int postion) {
                Intent intent1 = new Intent();
                // postion indexes datas. The bean goes back serialized under the key "bean" with
                // RESULT_OK.
                WareHourseBean bean = datas.get(postion);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                intent1.putExtras(bundle);
                setResult(RESULT_OK, intent1);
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
                        // Fires at idle when the last visible position plus one reaches the item
                        // count. For example, with 10 items and position 9 visible, 10 >= 10
                        // triggers it.
                        if ((layoutManager.findLastVisibleItemPosition() + 1) >= adapter.getItemCount()) {

                            if (loadType == RefreshType.LOAD_MORE) {
                                // Requests the next page, indexed by pager.
                                request(",HIDE_PROGRESS");
                            } else {
                                // With no more data, only the loading footer is cancelled.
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

    private void request(String falg) {
        // Cleared first so triggers arriving while this request runs are ignored.
        isOk = false;

        JSONObject json = new JSONObject();
        try {
            // Shop and shopkeeper ids come from the application-wide appKey map.
            json.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            json.put("mobile", edInputCode.getText().toString().trim());
            json.put("verner", pager);
            json.put("pageFlag", true);
            json.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));
        } catch (JSONException e) {
            e.printStackTrace();
            isOk = true;
        }

        KHttpRequest httpRequest = new KHttpRequest(this, LhhURLConstant.post_findSupplierListOfStock, true);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                isOk = true;
            }

            @Override
            public void onFailure(String error) {
                isOk = true;
            }

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject object = new JSONObject(response);
                    JSONObject object1 = object.getJSONObject("message");
                    totalCount = object1.optInt("count");
                    JSONArray array1 = object1.optJSONArray("data");
                    List<WareHourseBean> dataTemp = JSON.parseArray(array1.toString(), WareHourseBean.class);
                    // Only a non-empty page advances pager, so an empty page leaves the same index
                    // for the next request.
                    if (dataTemp.size() > 0) {
                        pager++;
                        datas.addAll(dataTemp);
                    }

                    // For example, with a count of 25 and pages of 10, after two pages 20 < 25
                    // gives LOAD_MORE with the footer shown. After the third page 25 >= 25 gives
                    // LOAD_NO.
                    if (datas.size() < totalCount) {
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
        }, "POST", json.toString());

    }


}
