/*
 * Shows a paged list of sub-accounts for the current shopkeeper, filtered by the phone text, and
 * lets the user create, open or delete one. Every load goes through request(), which posts the
 * shopkeeper id, the phone filter and the page counter verner, then appends the returned items to
 * datas. A fresh load resets verner to 0 and clears datas first. A scroll load keeps both and
 * fetches the next page. loadType is shared by the scroll listener and request()'s callbacks: it
 * keeps two scroll loads from running at once and stops them once all count items are held.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import o2o.lhh.cn.sellers.management.adapter.SubAccountListAdapter;
import o2o.lhh.cn.sellers.management.bean.SubAccountBean;
import o2o.lhh.cn.sellers.management.util.GroupByutil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 副账号列表
 */
public class SubAccountListActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.recyclerView)
    RecyclerView recycleView;
    @InjectView(R.id.tvCreate)
    TextView tvCreate;
    @InjectView(R.id.etPhone)
    EditText etPhone;
    @InjectView(R.id.relativeSeach)
    RelativeLayout relativeSeach;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Sent as verner with each request. It is reset to 0 on every fresh load and incremented after
     * each parsed response, so successive scroll loads send 0, 1, 2 and so on.
     */
    private int verner;
    /**
     * Mutated in place and never reassigned after initData, because the adapter was built with
     * this instance.
     */
    private List<SubAccountBean> datas;
    private SubAccountListAdapter adapter;
    /**
     * Total reported by the last response's message.count. request() compares datas.size() with it
     * to decide whether more pages remain.
     */
    private int totalCount;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subaccount_list);
        context = this;
        ButterKnife.inject(this);
        // initData must run before setListener, which attaches listeners to the adapter and layout
        // manager that initData creates.
        initData();
        setListener();
        tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubAccountListActivity.this, SubAccountDetailActivity.class);
                intent.putExtra("tag",0);
                // Request code 12 marks creation and 13 marks opening an existing account.
                // onActivityResult treats both alike and reloads on RESULT_OK.
                startActivityForResult(intent, 12);
                GroupByutil.anim(SubAccountListActivity.this);
            }
        });
        relativeSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button restarts from page 0 with the current phone text. datas is
                // cleared here, but the adapter is only notified when the response arrives.
                verner = 0;
                datas.clear();
                request(true);
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts the same way but passes false to KHttpRequest. The
                // spinner is stopped in onResponse, onFailure and onEnd.
                verner = 0;
                datas.clear();
                request(false);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK reloads from page 0. The adapter is notified right after
        // clearing, so the old rows vanish before the new request returns.
        if (resultCode == RESULT_OK) {
            verner=0;
            datas.clear();
            adapter.notifyDataSetChanged();
            request(false);
        }
    }


    private void initData() {
        datas = new ArrayList<>();
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("副账号管理");

        // The layout manager is kept in a field because the scroll listener asks it for the last
        // visible position.
        recycleView.addItemDecoration(new SpaceItemDecoration(10));
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        adapter = new SubAccountListAdapter(this,datas,totalCount);
        recycleView.setAdapter(adapter);
        // First load; it passes true, as the search button does.
        request(true);
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

    }

    /**
     * The flag b goes straight to KHttpRequest. The first load, the search button and the reload
     * after a delete pass true; pull-to-refresh, a returned result and scroll loads pass false.
     */
    private void request(boolean b) {
        JSONObject object = new JSONObject();
        try {
            object.put("shopkeeperId",SellerApplication.appKey.get("shopkeeperId"));
            object.put("name","");
            object.put("verner",verner);
            // The phone filter is trimmed, so input of only blanks is sent as an empty string;
            // name is always sent empty.
            object.put("telephone",etPhone.getText().toString().trim());
            new KHttpRequest(SubAccountListActivity.this, LhhURLConstant.viewSubAccounts,b).execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {
                    swipeLayout.setRefreshing(false);
                    // If loadType is still LOADDING when the call ends, it goes back to LOAD_MORE
                    // so the next scroll to the bottom can try again.
                    if (loadType == RefreshType.LOADDING) {
                        loadType = RefreshType.LOAD_MORE;
                    }
                }

                @Override
                public void onResponse(String response) {
                    swipeLayout.setRefreshing(false);
                    try {
                        JSONObject object1 = new JSONObject(response);
                        JSONObject object2 = object1.optJSONObject("message");
                        // The count and the data array both sit under the message object. count is
                        // the total across all pages, which is why it is compared with the
                        // accumulated datas.
                        totalCount = object2.optInt("count");
                        List<SubAccountBean> list = JSON.parseArray(object2.optString("data"), SubAccountBean.class);
                        if (list.size()>0) {
                            datas.addAll(list);
                        }
                        // verner advances even when the page came back empty, so the next scroll
                        // load asks for the following page.
                        verner++;
                        // For example, with count 25 and ten items per response, datas holds 10
                        // and then 20, both below 25, so loadType stays LOAD_MORE and the footer
                        // shows loading. After the third response datas holds 25, so loadType
                        // becomes LOAD_NO and loading is cancelled.
                        if (datas.size() < totalCount) {
                            loadType = RefreshType.LOAD_MORE;
                            adapter.loading();
                        } else {
                            loadType = RefreshType.LOAD_NO;
                            adapter.cancelLoading();

                        }
                        adapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed response leaves datas as it was and unblocks scroll loading
                        // by returning LOADDING to LOAD_MORE.
                        if (loadType == RefreshType.LOADDING) {
                            loadType = RefreshType.LOAD_MORE;
                        }
                    }
                }

                @Override
                public void onFailure(String response) {
                    swipeLayout.setRefreshing(false);
                }
            }, "POST", object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This acts only when scrolling stops with the last row visible. If getItemCount
                // returns 10, last visible position 9 gives 10 >= 10, so the next page is
                // considered.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager.findLastVisibleItemPosition() + 1 >= adapter.getItemCount()) {
                        if (loadType == RefreshType.LOAD_MORE) {
                            // Setting LOADDING before the request means further idle events at the
                            // bottom do nothing until a callback sets loadType back.
                            loadType = RefreshType.LOADDING;
                            request(false);
                        } else if (loadType == RefreshType.LOAD_NO) {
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
        adapter.setOnItemActionListener(new SubAccountListAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(SubAccountListActivity.this,SubAccountDetailActivity.class);
                // The click position indexes datas directly, so the adapter's rows must map one
                // for one onto datas.
                intent.putExtra("id",datas.get(position).getSubAccountId());
                intent.putExtra("tag",1);
                startActivityForResult(intent,13);
                GroupByutil.anim(SubAccountListActivity.this);
            }
        });
        adapter.setDeleteListener(new SubAccountListAdapter.DeleteActionListener() {
            @Override
            public void deleteListener(View view, int position) {
                requestDelete(datas.get(position).getSubAccountId());
            }
        });
    }

    private void requestDelete(String id) {
        JSONObject object = new JSONObject();
        try {
            object.put("subAccountId",id);
            new KHttpRequest(this, LhhURLConstant.deleteSubAccount,true).execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {

                }

                @Override
                public void onResponse(String response) {
                    // The response body is not inspected: any response triggers a full reload from
                    // page 0 with the current phone filter. onFailure leaves the list untouched.
                    verner = 0;
                    datas.clear();
                    request(true);
                }

                @Override
                public void onFailure(String response) {

                }
            }, "POST", object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts as LOAD_MORE. A scroll load sets it to LOADDING; request() responses then set it.
     */
    private RefreshType loadType = RefreshType.LOAD_MORE;

    /**
     * LOAD_MORE allows the next scroll load and LOADDING marks one in flight. LOAD_NO means datas
     * already holds count items, and a scroll to the bottom then only cancels the footer.
     */
    public enum RefreshType {
        LOAD_NO, LOAD_MORE, LOADDING,
    }

}
