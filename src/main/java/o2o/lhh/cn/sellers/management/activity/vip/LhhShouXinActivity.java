/*
 * Shows a shop's credit list and keeps it refreshed from the server. Each load posts shopkeeperId,
 * the trimmed mobile typed into ed_input_code and verner. The message.data array of the reply
 * replaces datas and is rebound to an indexed list adapter and a search fragment. The first
 * successful bind builds the adapter, configures IndexableLayout and hides the search fragment;
 * later binds reuse that adapter. Pull-to-refresh, refreshDatas and the search button all reload
 * without a dialog; only the first load in initView shows one.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.mcxtzhang.swipemenulib.indexablerv.IndexableAdapter;
import com.mcxtzhang.swipemenulib.indexablerv.IndexableLayout;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SearchShouxinFragment;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.ShouXinDetailActivity;
import o2o.lhh.cn.sellers.management.activity.credit.CreateShouXinActivity;
import o2o.lhh.cn.sellers.management.activity.credit.CreditAnalysisActivity;
import o2o.lhh.cn.sellers.management.adapter.ShouXin_TextAdapter;
import o2o.lhh.cn.sellers.management.bean.ShouXinBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LhhShouXinActivity extends BaseActivity {


    /**
     * Single list shared by the adapter, the search fragment and the item click handlers; it is
     * cleared and refilled in place and never reassigned after initView.
     */
    private List<ShouXinBean> datas;


    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @InjectView(R.id.tv_membercount)
    TextView tv_membercount;
    @InjectView(R.id.ed_input_code)
    EditText ed_input_code;
    @InjectView(R.id.linearCreateShouXin)
    LinearLayout linearCreateShouXin;
    private ShouXin_TextAdapter adapter;
    /**
     * Public static reference to the most recently created instance of this screen.
     */
    public static LhhShouXinActivity instance;
    /**
     * Sent as a string in every request; it starts at 0, and the search button sets it back to 0.
     */
    private int verner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouxin);
        ButterKnife.inject(this);
        // context is inherited from BaseActivity; click uses it to build ComponentNames.
        context=this;
        instance=this;
        initView();

    }

    protected void initView() {

        // Created before the first request, because the response handler and click clear this
        // list.
        datas = new ArrayList<ShouXinBean>();


        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                finish();
                finishAnim();
            }
        }, "授信管理", "", -1,null);

        // Pull-to-refresh reloads without a dialog; the spinner is stopped in onEnd and again in
        // onResponse.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request(false);
            }
        });

        // Initial load, with showdialog true passed on to KHttpRequest.
        request(true);

    }

    /**
     * Runs after each successful response. mSearchFragment doubles as the "set up already" flag,
     * so only the first call finds the fragment, creates the adapter and configures the layout.
     * Any exception is printed and swallowed, leaving the list as it was.
     */
    private void initVipDatas() {


        try {
            if (mSearchFragment == null) {

                mSearchFragment = (SearchShouxinFragment) getSupportFragmentManager().findFragmentById(R.id.search_member_fragment);

                IndexableLayout indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);

                // 设置适配器
                adapter = new ShouXin_TextAdapter(this);
                indexableLayout.setAdapter(adapter);
                indexableLayout.setCompareMode(0);

                // The callback ignores its own argument, which shadows the field, and hands the
                // activity's full datas list to the search fragment.
                adapter.setDatas(datas, new IndexableAdapter.IndexCallback<ShouXinBean>() {
                    @Override
                    public void onFinished(List<ShouXinBean> datas) {
                        mSearchFragment.bindDatas(LhhShouXinActivity.this.datas);
                    }
                });
                adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<ShouXinBean>() {
                    @Override
                    public void onItemClick(View v, int originalPosition, int currentPosition, ShouXinBean contacts) {
                        // originalPosition indexes datas in its unsorted order, so the bean opened
                        // is the one at that position. Negative positions are skipped.
                        if (originalPosition >= 0) {
                            Intent intent = new Intent(LhhShouXinActivity.this, ShouXinDetailActivity.class);
                            intent.putExtra("bean", datas.get(originalPosition));
                            startActivity(intent);
                            setAnim();
                        }

                    }
                });
                indexableLayout.setOverlayStyle_Center();
                try {
                    // commitAllowingStateLoss does not throw if this runs after the activity's
                    // state was saved, for example when a response arrives late.
                    getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commitAllowingStateLoss();

                } catch (Exception e) {
                    Log.e("errStr", e.getMessage());
                }

            } else {
                // The adapter can be null here if the first setup threw after mSearchFragment was
                // assigned; in that case nothing is rebound.
                if (adapter != null) {
                    adapter.setDatas(datas, new IndexableAdapter.IndexCallback<ShouXinBean>() {
                        @Override
                        public void onFinished(List<ShouXinBean> datas) {
                            mSearchFragment.bindDatas(LhhShouXinActivity.this.datas);


                        }
                    });
                    adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<ShouXinBean>() {
                        @Override
                        public void onItemClick(View v, int originalPosition, int currentPosition, ShouXinBean contacts) {
                            if (originalPosition >= 0) {
                                Intent intent = new Intent(LhhShouXinActivity.this, ShouXinDetailActivity.class);
                                intent.putExtra("bean", datas.get(originalPosition));
                                startActivity(intent);
                                setAnim();
                            }

                        }
                    });
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Reloads without a dialog, keeping the current search text and verner.
     */
    public void refreshDatas() {
        request(false);
    }

    private SearchShouxinFragment mSearchFragment;

    /**
     * Dispatches by view id: analysis screen, search, or create screen.
     */
    public void click(View v) {

        switch (v.getId()) {
            case R.id.linearShouSort: {
                ComponentName comp = new ComponentName(context, CreditAnalysisActivity.class);
                Intent intent = new Intent();
                intent.setComponent(comp);
                startActivity(intent);
                setAnim();
            }
            break;
            case R.id.btn_search: {
                // The search resets verner and empties datas before requesting. The mobile filter
                // comes from ed_input_code inside request.
                verner = 0;
                datas.clear();
                request(false);
            }
            break;

            case R.id.linearCreateShouXin: {

                ComponentName comp = new ComponentName(context, CreateShouXinActivity.class);
                Intent intent = new Intent();
                intent.setComponent(comp);
                startActivity(intent);
                setAnim();
            }
        }
    }


    /**
     * Builds the JSON body and posts it. A JSONException while filling the body is only printed,
     * and the request is still sent with whatever keys were added.
     */
    private void request(boolean showdialog) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            // Trimmed input, empty when nothing is typed.
            obj.put("mobile", ed_input_code.getText().toString().trim());
            obj.put("verner", String.valueOf(verner));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is sent as a string with POST; showdialog only controls the loading dialog.
        new KHttpRequest(this, LhhURLConstant.post_findCreditList, showdialog).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // onFailure is empty, so a failed request leaves datas, the list and the count
                // unchanged.
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {

                swipeLayout.setRefreshing(false);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);

                    JSONObject message = jsonObject.optJSONObject("message");
                    // If message or data is missing, for example {"message":{}}, the handler
                    // returns without touching datas, and the previous list and count stay.
                    JSONArray data = message == null ? null : message.optJSONArray("data");
                    if (data == null) {
                        return;
                    }
                    List<ShouXinBean> memberList = JSON.parseArray(data.toString(), ShouXinBean.class);
                    // The result, even an empty one, replaces datas, rebinds the adapter and
                    // updates the count.
                    datas.clear();
                    datas.addAll(memberList);
                    initVipDatas();
                    // The count is the number of parsed entries; a data array of 3 objects shows
                    // "3", and an empty one shows "0".
                    tv_membercount.setText(String.valueOf(datas.size()));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String error) {

            }
        }, "POST", obj.toString());
    }


}
