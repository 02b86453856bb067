/*
 * Shows members in an indexed list, lets the user filter them by mobile number, and returns the
 * tapped member to the caller as the activity result. onCreate builds the title bar and search
 * button, then calls request, which posts the shopkeeper id and the search text to the server.
 * Each successful response refills the shared datas list and calls initVipDatas. On its first
 * call, initVipDatas sets up the IndexableLayout, the adapter and the search fragment; on later
 * calls it only hands the adapter the new data. The count label shows the size of the latest
 * result.
 */
package o2o.lhh.cn.sellers.management.activity.credit;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.mcxtzhang.swipemenulib.indexablerv.IndexableAdapter;
import com.mcxtzhang.swipemenulib.indexablerv.IndexableLayout;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SearchSelectMemFragment;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.ChooiseMember_TextAdapter;
import o2o.lhh.cn.sellers.management.bean.ChooiseMemberBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooiseMemberActivity extends BaseActivity{
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right_text)
    TextView tvRightText;
    @InjectView(R.id.img_menu_icon)
    ImageView imgMenuIcon;
    @InjectView(R.id.tv_notifyText)
    TextView tvNotifyText;
    @InjectView(R.id.frame_right)
    FrameLayout frameRight;
    @InjectView(R.id.tv_membercount)
    TextView tv_membercount;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.btn_search)
    ImageView btnSearch;

    /**
     * Looked up on the first initVipDatas call. Its being null is what marks that first call, so
     * it also serves as the set-up flag.
     */
    private SearchSelectMemFragment mSearchFragment;
    /**
     * Holds the latest result. The same list reference is passed to the adapter on every call, so
     * responses clear and refill it in place.
     */
    private List<ChooiseMemberBean>datas=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooise_member);
        ButterKnife.inject(this);
        context = this;
        initView();
    }

    private void initView() {
        // The back icon closes the screen without setting a result, so the caller receives
        // RESULT_CANCELED and no member.
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                finish();
                finishAnim();
            }
        },"选择会员","",-1,null);
        datas = new ArrayList<>();
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap repeats the query with the current box text; an empty box sends an
                // empty mobile value.
                request();
            }
        });
        // First load, run before the user has typed anything.
        request();
    }


    private void request() {
        JSONObject object = new JSONObject();
        try {
            // The shopkeeper id comes from the application-wide appKey map; the cast assumes a
            // String is stored under that key.
            object.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            object.put("mobile",edInputCode.getText().toString().trim());



        } catch (JSONException e) {
            // A put failure is only printed, and the request still goes out with whatever fields
            // were added.
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(ChooiseMemberActivity.this,LhhURLConstant.post_findAllMemberListOfCreateCredit, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    // The response must be a JSON object whose message field is an array; fastjson
                    // maps each element to ChooiseMemberBean. If message is missing or is not an
                    // array, JSONException is thrown before the clear, so the list and the count
                    // keep their earlier values.
                    List<ChooiseMemberBean> memberList = JSON.parseArray(object.getJSONArray("message").toString(), ChooiseMemberBean.class);
                    datas.clear();
                    // The index list is rebuilt from the result, even an empty one.
                    datas.addAll(memberList);
                    // Must follow the refill so that the adapter indexes the new members.
                    initVipDatas();
                    tv_membercount.setText(String.valueOf(datas.size()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", object.toString());

    }
    /**
     * Created once in initVipDatas and reused by every later call.
     */
    private ChooiseMember_TextAdapter adapter;

    /**
     * Runs after each response. The first call finds the search fragment, attaches a new adapter
     * to the IndexableLayout, gives it datas, wires item clicks and hides the fragment. Later
     * calls give the same adapter the refreshed datas and set the click handler again. An
     * exception on either path is caught and only printed.
     */
    private void initVipDatas() {
        try{
        if (mSearchFragment == null) {
            //初始化悬浮索引、搜索
            mSearchFragment = (SearchSelectMemFragment) getSupportFragmentManager().findFragmentById(R.id.search_member_fragment);
            final IndexableLayout indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);

            adapter = new ChooiseMember_TextAdapter(this);

            indexableLayout.setAdapter(adapter);
            indexableLayout.setCompareMode(0);


            // setDatas processes the list and then calls onFinished with the processed list, which
            // the search fragment then holds for searching.
            adapter.setDatas(datas, new IndexableAdapter.IndexCallback<ChooiseMemberBean>() {
                @Override
                public void onFinished(List<ChooiseMemberBean> datas) {
                    //数据处理完成后回调到这里，现在可以更新数据了
                    mSearchFragment.bindDatas(datas);
                }
            });

            adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<ChooiseMemberBean>() {
                @Override
                public void onItemClick(View v, int originalPosition, int currentPosition, ChooiseMemberBean entity) {
                    // An entry reported with a negative original position returns nothing and
                    // leaves the screen open.
                    if (originalPosition >= 0) {
                        Intent intent = new Intent();
                        // The caller reads the member back with getSerializableExtra under the
                        // same key "bean".
                        intent.putExtra("bean", entity);
                        setResult(RESULT_OK, intent);
                        finish();
                        finishAnim();
                    }
                }
            });

            indexableLayout.setOverlayStyle_Center();


            try {
                // The search fragment starts hidden, so only the indexed list shows.
                // commitAllowingStateLoss lets the commit go through even after state has been
                // saved, and any failure is only logged.
                getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commitAllowingStateLoss();
            }catch (Exception e){Log.e("errMsg",e.getMessage().toString());}
        } else {


            // adapter stays null if the first call threw before creating it; in that case this
            // guard skips the refresh.
            if (adapter != null) {
                adapter.setDatas(datas, new IndexableAdapter.IndexCallback<ChooiseMemberBean>() {
                    @Override
                    public void onFinished(List<ChooiseMemberBean> list) {
                        //数据处理完成后回调到这里，现在可以更新数据了
                        mSearchFragment.bindDatas(datas);
                    }
                });
                adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<ChooiseMemberBean>() {
                    @Override
                    public void onItemClick(View v, int originalPosition, int currentPosition, ChooiseMemberBean entity) {
                        if (originalPosition >= 0) {
                            Intent intent = new Intent();
                            intent.putExtra("bean", entity);
                            setResult(RESULT_OK, intent);
                            finish();
                            finishAnim();
                        }
                    }
                });
            }
        }
        }catch (Exception e){e.printStackTrace();}
    }
}
