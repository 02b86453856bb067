/*
 * Shows the shop's sales-return records as a list that loads page by page while scrolling.
 * initData builds the RecyclerView around the shared datas list and asks for the first page.
 * request posts the shop id, the search text and the page index verner, and onResponse appends the
 * page and uses the server's count to decide whether more pages remain. Scrolling fetches the next
 * page only when it stops at the list end, no request is running and loadType is LOAD_MORE. A
 * search, or a RESULT_OK return from the detail screen, resets paging and reloads from page 0.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import o2o.lhh.cn.sellers.management.adapter.XiaoshouTuihuoRecordAdapter;
import o2o.lhh.cn.sellers.management.bean.XiaoshouTuihuoRecordBean;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoshouTuihuoRecordActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @InjectView(R.id.recyclerView)
    RecyclerView recycleView;
    /**
     * The adapter reads rows straight from this list, so it must stay the same instance and every
     * change is followed by notifyDataSetChanged.
     */
    private List<XiaoshouTuihuoRecordBean> datas;
    private XiaoshouTuihuoRecordAdapter adapter;
    private LinearLayoutManager layoutManager;
    private int totalCount;//总条数
    private int verner;//页数
    /**
     * LOAD_MORE lets reaching the list end fetch another page; onResponse switches to LOAD_NO once
     * every record the server counted is loaded.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;
    /**
     * False while a request is in flight so scrolling cannot start a second one; every callback
     * and the outer catch restore it, or paging would stall after a failure.
     */
    private boolean isOk = true;
    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaoshoutuihuo_record);
        context = this;
        ButterKnife.inject(this);
        initData();
        setListener();
    }

    private void initData() {
        datas = new ArrayList<>();
        ((TextView)findViewById(R.id.title)).setText("销售退货记录");
        recycleView.addItemDecoration(new SpaceItemDecoration(10));
        layoutManager = new LinearLayoutManager(XiaoshouTuihuoRecordActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        // totalCount is passed by value and is still 0 here; later paging state reaches the
        // adapter through loading and cancelLoading.
        adapter = new XiaoshouTuihuoRecordAdapter(this, datas, totalCount);
        recycleView.setAdapter(adapter);
        request(true);
    }

    /**
     * ishow goes straight to KHttpRequest; the first load, a search and a reload pass true, while
     * scroll paging passes false.
     */
    private void request(boolean ishow) {
        isOk = false;
        JSONObject object = new JSONObject();
        try {
            object.put("shopId", SellerApplication.appKey.get("shopkeeperId"));
            object.put("codeNumber", edInputCode.getText().toString().trim());
            // verner starts at 0 and only advances after a non-empty page, so an empty or failed
            // reply asks for the same page next time.
            object.put("verner", verner);

            KHttpRequest request = new KHttpRequest(XiaoshouTuihuoRecordActivity.this, LhhURLConstant.findSaleReturnList, ishow);
            request.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        object = object.optJSONObject("message");
                        totalCount = object.optInt("count");

                        List<XiaoshouTuihuoRecordBean> pageDatas = JSON.parseArray(object.optString("data"), XiaoshouTuihuoRecordBean.class);
                        if (pageDatas.size() > 0) {
                            verner++;
                            datas.addAll(pageDatas);
                        }
                        // Example: count 25 with 20 rows loaded gives LOAD_MORE; once a later page
                        // brings the list to 25, LOAD_NO makes the end-of-list scroll call
                        // cancelLoading instead of requesting.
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

                @Override
                public void onFailure(String result) {
                    isOk = true;
                }

                @Override
                public void onEnd() {
                    isOk = true;
                }
            }, "POST", object.toString());

        } catch (Exception e) {
            e.printStackTrace();
            isOk = true;
        }
    }

    private void setListener() {

        //RecycleView滚动监听
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState==0滑动停止
                if (isOk && newState == 0) {
                    int lastVisibleItem = 0;
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Positions are zero-based, so +1 turns the last visible position into a
                    // count: with 20 items, position 19 gives 20 >= 20.
                    if (lastVisibleItem + 1 >= adapter.getItemCount()) {
                        if(loadType == RefreshType.LOAD_MORE) {
                            request(false);
                        }else{
                            adapter.cancelLoading();
                        }
                    }
                }

            }
        });


        //搜索
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page index, rows and view are reset before the request; otherwise search results
                // would be appended to the old list at a later page.
                verner = 0;
                datas.clear();
                adapter.notifyDataSetChanged();
                request(true);
            }
        });

        //返回
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        //监听
        adapter.setOnItemActionListener(new XiaoshouTuihuoRecordAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(XiaoshouTuihuoRecordActivity.this, XiaoshoutuihuoRecordDetailActivity.class);
                // The record's codeNumber travels as the "id" extra, and request code 39 is
                // matched in onActivityResult.
                intent.putExtra("id", datas.get(position).getCodeNumber());
                startActivityForResult(intent, 39);
                setAnim();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return from the detail screen rebuilds the list from page 0; any other result
        // keeps the pages already loaded.
        if (resultCode == RESULT_OK && requestCode == 39) {
            verner = 0;
            datas.clear();
            adapter.notifyDataSetChanged();
            request(true);
        }
    }
}
