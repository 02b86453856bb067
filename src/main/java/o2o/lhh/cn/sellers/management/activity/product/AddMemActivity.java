/*
 * Lets the user pick one member from the shop's member list and returns that member to the caller.
 * Each request posts the shopkeeper id and the trimmed text of the name field to
 * findMembersListOfOrder. The response refills messageBeanList, updates the count label and calls
 * initVipDatas. The first initVipDatas call looks up the search fragment, wires an IndexableLayout
 * to an AddMember_TextAdapter and hides the fragment; later calls only push the refreshed list
 * into that adapter. Clicking a member puts it in the "bean" extra of an OK result and finishes.
 * The right-hand button opens AddHuiYuanActivity under request code 20, and an OK result from it
 * triggers a reload.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.mcxtzhang.swipemenulib.indexablerv.IndexableAdapter;
import com.mcxtzhang.swipemenulib.indexablerv.IndexableLayout;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SearchMemberFragment;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.vip.AddHuiYuanActivity;
import o2o.lhh.cn.sellers.management.adapter.AddMember_TextAdapter;
import o2o.lhh.cn.sellers.management.bean.SelectMemBean;
import o2o.lhh.cn.sellers.management.util.GroupByutil;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMemActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvCount)
    TextView tvCount;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.tvRight)
    TextView tvRight;
    @InjectView(R.id.relativeSearch)
    RelativeLayout relativeSearch;
    private AddMember_TextAdapter adapter;
    private SearchMemberFragment mSearchFragment;
    /**
     * One list is shared by the count label, the indexed adapter, the search fragment and the
     * click handlers. It is cleared and refilled in place, never replaced, so all of them keep
     * seeing the current data.
     */
    protected List<SelectMemBean> messageBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        context = AddMemActivity.this;
        ButterKnife.inject(this);
        initData();
        setListener();
    }
    private void initData() {
        // The first load passes true as the showMsg flag to KHttpRequest, while the reload after
        // adding a member passes false.
        request(true);
    }
    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComponentName componentName = new ComponentName(context, AddHuiYuanActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                startActivityForResult(intent,20);
                GroupByutil.anim(context);
            }
        });
        // Searching reuses request, so the filter is whatever is typed in edInputCode at click
        // time, and the whole list and count are replaced by the filtered result.
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request(true);
            }
        });
    }
    private void request(boolean showMsg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("name",edInputCode.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this,LhhURLConstant.findMembersListOfOrder,showMsg) ;
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsono=new JSONObject(response);
                    // The list is cleared before parsing. An empty result is shown too, so no
                    // previous members stay in tvCount and the index view.
                    messageBeanList.clear();
                    List<SelectMemBean> messageList=JSON.parseArray(jsono.optJSONArray("message").toString(), SelectMemBean.class);
                    messageBeanList.addAll(messageList);
                    // Counts only the entries from this response; for example, a filtered search
                    // that returns 3 members shows 3 rather than the shop total.
                    tvCount.setText("可用会员总数: "+messageBeanList.size());
                    initVipDatas();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        },"POST",jsonObject.toString());
    }
    private void initVipDatas() {
        try {
            // mSearchFragment also works as the first-time flag. It stays null until this branch
            // assigns it, so the layout, adapter and fragment hiding are set up once.
            if (mSearchFragment == null) {
                mSearchFragment = (SearchMemberFragment) getSupportFragmentManager().findFragmentById(R.id.search_member_fragment);
                IndexableLayout indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
                adapter = new AddMember_TextAdapter(this);
                indexableLayout.setAdapter(adapter);
                indexableLayout.setCompareMode(0);
                // Once the adapter has finished indexing, the search fragment is given the same
                // list, so searches run over the same members shown in the index.
                adapter.setDatas(messageBeanList, new IndexableAdapter.IndexCallback<SelectMemBean>() {
                    @Override
                    public void onFinished(List<SelectMemBean> datas) {
                        mSearchFragment.bindDatas(messageBeanList);
                    }
                });
                adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<SelectMemBean>() {

                    @Override
                    public void onItemClick(View v, int originalPosition, int currentPosition, SelectMemBean entity) {
                        // Only non-negative originalPosition values are treated as member rows,
                        // and the value indexes messageBeanList, which is the list handed to
                        // setDatas.
                        if (originalPosition >= 0) {

                            Intent intent = new Intent();
                            intent.putExtra("bean", messageBeanList.get(originalPosition));
                            setResult(RESULT_OK, intent);
                            finish();
                            finishAnim();
                        }
                    }
                });
                indexableLayout.setOverlayStyle_Center();
                try {
                    // commitAllowingStateLoss lets the hide go through even if the activity state
                    // was already saved, which can happen because this runs from a network
                    // callback; any exception here is only logged.
                    getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commitAllowingStateLoss();
                } catch (Exception e) {
                    Log.e("errMsg", e.getMessage().toString());
                }
            } else {
                // On later responses only the data and the click listener are replaced; the layout
                // setup, compare mode and fragment hiding from the first call are kept.
                if (adapter != null) {
                    adapter.setDatas(messageBeanList, new IndexableAdapter.IndexCallback<SelectMemBean>() {
                        @Override
                        public void onFinished(List<SelectMemBean> datas) {
                            mSearchFragment.bindDatas(messageBeanList);
                        }
                    });
                    adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<SelectMemBean>() {
                        @Override
                        public void onItemClick(View v, int originalPosition, int currentPosition, SelectMemBean entity) {
                            if (originalPosition >= 0) {
                                Intent intent = new Intent();
                                intent.putExtra("bean", messageBeanList.get(originalPosition));
                                setResult(RESULT_OK, intent);
                                finish();
                                finishAnim();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                // 20 is the request code of the add-member screen opened from tvRight.
                if (requestCode == 20) {
                    //新增会员后，刷新数据
                    request(false);
                }
                break;

            default:
                break;
        }
    }
}
