/*
 * Shows a paged, searchable list of purchase-return records for the current shop, loaded from the
 * findReturnList endpoint. request posts the shop id, search text and page counter, appends the
 * returned rows to datas, and sets loadType from how many rows are loaded against the server's
 * total count. The scroll listener asks for the next page when the list is idle at its last item.
 * The isOk flag keeps a new request from starting while one is running. Searching, or returning
 * from the detail screen with RESULT_OK, resets the counter and list and loads again from the
 * first page.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import o2o.lhh.cn.sellers.management.activity.setting.HelpActivity;
import o2o.lhh.cn.sellers.management.adapter.JinhuoTuihuoRecordAdapter;
import o2o.lhh.cn.sellers.management.bean.JinhuoTuihuoRecordBean;

import org.json.JSONException;
import org.json.JSONObject;

public class JinhuoTuihuoRecordActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @InjectView(R.id.recyclerView)
    RecyclerView recycleView;
    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;
    /**
     * Kept as a field because the scroll listener asks it for the last visible position.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Shared with the adapter, which is built with this same list, so adding to or clearing it
     * followed by notifyDataSetChanged updates the view.
     */
    private List<JinhuoTuihuoRecordBean> datas;
    private JinhuoTuihuoRecordAdapter adapter;
    /**
     * LOAD_MORE lets the scroll listener fetch another page; LOAD_NO makes it only hide the
     * loading footer.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;
    /**
     * False while a request is running; every finishing path of request sets it back to true.
     */
    private boolean isOk = true;
    /**
     * Page counter sent to the server. It starts at 0, goes up by one for each non-empty page and
     * is reset to 0 before each fresh load.
     */
    private int verner;
    /**
     * Total record count reported by the last response; compared with datas.size() to decide
     * whether more pages exist.
     */
    private int totalCount;

    public enum RefreshType{
        LOAD_NO,//没有更多
        LOAD_MORE,//加载更多
        LOADDING
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhuotuihuo_record);
        context = this;
        ButterKnife.inject(this);
        initData();
        setListener();

        // The button label is set in code with a line break so it shows on two lines.
        btUploadVideo.setText("视频\n指导");

    }

    private void initData() {
        datas = new ArrayList<>();
        ((TextView) findViewById(R.id.title)).setText("进货退货记录");
        recycleView.addItemDecoration(new SpaceItemDecoration(10));
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        // totalCount is still 0 here, so the adapter receives 0, not the server's count.
        adapter = new JinhuoTuihuoRecordAdapter(this,datas,totalCount);
        recycleView.setAdapter(adapter);
        // Starts the first page load once the adapter is attached, so the results have somewhere
        // to show.
        request(true);
    }

    /**
     * state is passed straight to KHttpRequest. The first load and a new search pass true, while
     * scroll paging passes false.
     */
    private void request(boolean state) {
        isOk = false;
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("shopId", SellerApplication.appKey.get("shopkeeperId"));
            paramsJson.put("search", edInputCode.getText().toString().trim());
            // With verner at 0 the server is asked for the first page; later calls send the page
            // after the last non-empty one.
            paramsJson.put("verner", verner);
            KHttpRequest request = new KHttpRequest(this,LhhURLConstant.findReturnList,state);
            request.execute(new ResultCallback() {
                @Override
                public void onResponse(String body) {

                    try {
                        JSONObject result = new JSONObject(body);
                       JSONObject json = result.optJSONObject("message");
                        totalCount = json.optInt("count");
                        List<JinhuoTuihuoRecordBean> list = JSON.parseArray(json.optString("data"),JinhuoTuihuoRecordBean.class);
                        // An empty page leaves verner unchanged, so the same page number is asked
                        // for again next time.
                        if(list.size() > 0) {
                            verner ++;
                            datas.addAll(list);
                        }
                        // Example: if count is 25 and 20 rows are loaded, 20 < 25 keeps LOAD_MORE
                        // and shows the loading footer; once all 25 are loaded, LOAD_NO hides it.
                        if(datas.size() < totalCount){
                            loadType = RefreshType.LOAD_MORE;
                            adapter.loading();
                        }else {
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
                public void onFailure(String failureMsg) {
                    isOk = true;
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {
                    isOk = true;
                }
            },"POST", paramsJson.toString());
        }catch (Exception e){
            e.printStackTrace();
            isOk = true;
        }
    }

    private void setListener() {
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JinhuoTuihuoRecordActivity.this,HelpActivity.class);
                intent.putExtra("title","进货开单卖家");
                intent.putExtra("url","https://h5wap.shop.example/help/seller/JHKDMJAPP");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A page is only requested when no request is running and scrolling has stopped.
                if(isOk && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with 10 items, a last visible position of 9 gives 9 + 1 >= 10, so
                    // the bottom has been reached.
                    if (layoutManager.findLastVisibleItemPosition() + 1 >= adapter.getItemCount()) {
                        if(loadType == RefreshType.LOAD_MORE) {
                            request(false);
                        }else {
                            adapter.cancelLoading();
                        }
                    }
                }
            }
        });

        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter and list are reset before the request so the search results replace
                // the old rows rather than being appended.
                verner = 0;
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
        adapter.setOnItemActionListener(new JinhuoTuihuoRecordAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, final int position) {
                Intent intent = new Intent(JinhuoTuihuoRecordActivity.this,JinhuotuihuoRecordDetailActivity.class);
                // The record's codeNumber is passed as the "id" extra, which the detail screen
                // reads back as its codeNumber.
                intent.putExtra("id",datas.get(position).getCodeNumber());
                // Request code 39 is matched in onActivityResult to reload the list after the
                // detail screen closes.
                startActivityForResult(intent,39);
                setAnim();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded from the first page only when the detail screen returns RESULT_OK
        // for request 39.
        if(resultCode == RESULT_OK&&requestCode==39){
            verner =0;
            datas.clear();
            adapter.notifyDataSetChanged();
            request(true);
        }
    }
}
