/*
 * Lists records page by page in a RecyclerView, with a search box that filters by brand name.
 * initData sets up the list and sends the first request. Each response appends its rows to datas,
 * advances pager and uses count to decide whether more pages exist. Scrolling to the bottom and
 * coming to rest asks for the next page, and isOk stops a second request from starting while one
 * is running. Searching, or getting RESULT_OK back from the detail screen opened from a row,
 * clears datas, resets pager to 0 and reloads from the first page.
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
import o2o.lhh.cn.sellers.management.adapter.ChukuManagerAdapter;
import o2o.lhh.cn.sellers.management.bean.ChuKuManagerBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ChukuManagerActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @InjectView(R.id.recyclerView)
    RecyclerView recycleView;

    private List<ChuKuManagerBean> datas;
    private ChukuManagerAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * LOAD_MORE lets the scroll listener fetch another page and LOAD_NO stops it; each response
     * sets one or the other.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;     //默认加载
    /**
     * False while a request is outstanding. The scroll listener loads only when it is true, and
     * every exit path of request sets it back to true.
     */
    private boolean isOk = true;
    /**
     * Page index sent under the key verner. It starts at 0, goes up by one after each parsed
     * response and is reset to 0 before a reload.
     */
    private int pager;
    /**
     * Holds datas.size() after a response, for comparison with totalCount.
     */
    private int verner;
    /**
     * Total row count reported in the response's count field.
     */
    private int totalCount;


    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaoshou_record);
        context = this;
        ButterKnife.inject(this);
        initData();
        setListener();
    }

    private void initData() {
        datas = new ArrayList<>();

        TextView title = (TextView) findViewById(R.id.title);
        title.setText("销售记录");

        recycleView.addItemDecoration(new SpaceItemDecoration(10));
        layoutManager = new LinearLayoutManager(ChukuManagerActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //将布局管理器和复用适配器绑定
        recycleView.setLayoutManager(layoutManager);
        adapter = new ChukuManagerAdapter(this, datas, totalCount);
        recycleView.setAdapter(adapter);

        //发送网络请求
        request(true);
    }

    private void request(boolean isShowProgress) {
        // Cleared before the request is sent, so scroll events cannot start a second one.
        isOk = false;

        JSONObject request = new JSONObject();
        try {
            request.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            request.put("verner", pager);
            // fallback is always sent as false, and the trimmed search text goes under
            // shopBrandName.
            request.put("fallback", false);
            request.put("shopBrandName", edInputCode.getText().toString().trim());
            request.put("shopCode", "");
            request.put("codeNumber", "");
            new KHttpRequest(this, LhhURLConstant.post_findList, isShowProgress).execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {
                    isOk = true;
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject resultObject = new JSONObject(response);
                        JSONObject message = resultObject.optJSONObject("message");
                        totalCount = message.optInt("count");
                        List<ChuKuManagerBean> beanArray = JSON.parseArray(message.optString("data"), ChuKuManagerBean.class);
                        if (beanArray.size() > 0) {
                            datas.addAll(beanArray);
                        }
                        
                        //对总的进行判断
                        verner = datas.size();
                        pager++;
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

                @Override
                public void onFailure(String error) {
                    isOk = true;
                }
            }, "POST", request.toString());
        } catch (Exception e) {
            e.printStackTrace();
            isOk = true;
        }
    }

    private void setListener() {
        //上拉加载更多
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // Loads only when no request is in flight and the list has come to rest.
                if(isOk){
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //拿到最后一个可见的item
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        int totalItemCount = adapter.getItemCount();
                        //判断是不是已经滚动到了最底部
                        if (lastVisibleItem + 1 >= totalItemCount) {
                            if (loadType == RefreshType.LOAD_MORE) {
                                request(false);
                            } else {
                                // When there are no more pages, the adapter's loading state is
                                // cancelled instead of sending a request.
                                adapter.cancelLoading();
                            }
                        }
                    }
                }
            }
        });

        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击搜索，清空老数据，重新请求
                pager = 0;
                datas.clear();
                adapter.notifyDataSetChanged();
                request(true);
            }
        });

        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        adapter.setOnItemActionListener(new ChukuManagerAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(ChukuManagerActivity.this, ChukuRecordDetailActivity.class);
                // The row's code number goes in the id extra, and request code 39 lets
                // onActivityResult recognise the return.
                intent.putExtra("id", datas.get(position).getCodeNumber());
                startActivityForResult(intent, 39);
                setAnim();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the screen opened with code 39 triggers a reload, and it runs the
        // same steps as the search button.
        if (requestCode == 39 && resultCode == RESULT_OK) {
            pager = 0;
            datas.clear();
            adapter.notifyDataSetChanged();
            request(true);
        }
    }
}
