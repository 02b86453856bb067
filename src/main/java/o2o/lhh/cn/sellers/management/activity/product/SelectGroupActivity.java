/*
 * Lets a seller search their member groups, tick some, choose whether to combine them by union or
 * intersection, and fetch the matching members. onCreate binds the views, then initView creates
 * the shared list and adapter and runs a first search. The search button reruns requestSearch,
 * whose response refills that list in place. The right-hand text button runs requestSave, which
 * posts the checked group ids with the onlySame flag. On success it stores the returned members in
 * the static YphUtil.selectGropList, sets RESULT_OK with no Intent data and closes, so the caller
 * reads its result from that static list.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.SelectGroupAdapter;
import o2o.lhh.cn.sellers.management.bean.GroupBean;
import o2o.lhh.cn.sellers.management.bean.SelectHuiYuanBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择分组  界面
 */
public class SelectGroupActivity extends BaseActivity {

    @InjectView(R.id.imgLeft)
    ImageView imgLeft;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.tvRight)
    TextView tvRight;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.btn_search)
    RelativeLayout btnSearch;
    @InjectView(R.id.tvMembercount)
    TextView tvMembercount;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.imgBingji)
    ImageView imgBingji;
    @InjectView(R.id.imgJiaoJi)
    ImageView imgJiaoJi;
    @InjectView(R.id.linearJiaoJi)
    LinearLayout linearJiaoJi;
    @InjectView(R.id.linearBingji)
    LinearLayout linearBingji;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because injection looks up every
        // annotated view in it.
        setContentView(R.layout.activity_select_group);
        // context is what the toast in requestSave uses.
        context = this;
        ButterKnife.inject(this);
        // The screen starts in union mode; the highlighted image and onlySame = 1 must agree, and
        // the two click listeners keep them in step afterward.
        imgBingji.setSelected(true);
        onlySame = 1;
        // initView must run before any response arrives, since it creates groupBeanList and the
        // adapter that the requestSearch callback writes into.
        initView();
        setListener();
    }

    private void setListener() {
        // linearBingji and linearJiaoJi act as a pair of radio options: each click selects its own
        // image, deselects the other and sets onlySame. onlySame is read only when requestSave
        // builds its request.
        linearBingji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgBingji.setSelected(true);
                imgJiaoJi.setSelected(false);
                onlySame = 1;
            }
        });
        linearJiaoJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgJiaoJi.setSelected(true);
                imgBingji.setSelected(false);
                onlySame = 0;
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                requestSave();

            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSearch();
            }
        });

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

    }

    private GroupBean groupBean;
    private List<GroupBean.MessageBean> groupBeanList;
    private SelectGroupAdapter adapter;

    /**
     * Posts the shop owner's id and the trimmed search text to the group-by-name endpoint. On
     * success it clears and refills the same list object that initView handed to the adapter, then
     * notifies it. The count label then shows the new size; for example, 4 groups returned gives
     * "4". The callbacks other than onResponse are empty, so a failed request leaves the previous
     * list on screen.
     */
    private void requestSearch() {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("groupNmae", edInputCode.getText().toString().trim());

            KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.post_findGroupByName, true);
            kHttpRequest.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String response) {

                    groupBean = GsonUtil.GsonToBean(response, GroupBean.class);

                    groupBeanList.clear();
                    groupBeanList.addAll(groupBean.getMessage());

                    tvMembercount.setText(String.valueOf(groupBeanList.size()));

                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onFailure(String ex) {

                }

                @Override
                public void onEnd() {

                }
            }, "POST", jsonObject.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 1 = union of the selected groups, 0 = intersection
    private int onlySame;

    /**
     * Gathers the shopkeeperGroupId of every checked group in display order, and stops with a
     * toast when none is checked. Otherwise it posts, for example, two checked groups in
     * intersection mode as {"shopkeeperGroupIds":[a,b],"onlySame":0}.
     */
    private void requestSave() {

        List<Object> selectList = new ArrayList<>();
        for (int i = 0; i < groupBeanList.size(); i++) {
            GroupBean.MessageBean messageBean = groupBeanList.get(i);
            if (messageBean.isChecked()) {
                selectList.add(messageBean.getShopkeeperGroupId());
            }
        }

        if (selectList.size() <= 0) {
            Toast.makeText(context, "请选择群组", Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < selectList.size(); i++) {
                jsonArray.put(selectList.get(i));
            }
            json.put("shopkeeperGroupIds", jsonArray);
            json.put("onlySame", onlySame);

            KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.post_findMemberByGroupIds, true);
            kHttpRequest.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String response) {

                    try {
                        JSONObject object = new JSONObject(response);
                        // getJSONArray throws when the response has no message array; the catch
                        // below then leaves the screen open and the shared list unchanged.
                        JSONArray array = object.getJSONArray("message");

                        List<SelectHuiYuanBean> selectHuiYuanBeen = JSON.parseArray(array.toString(), SelectHuiYuanBean.class);

                        // The selection is handed back through the static list, which is cleared
                        // first so that an earlier pick does not linger.
                        YphUtil.selectGropList.clear();
                        YphUtil.selectGropList.addAll(selectHuiYuanBeen);

                        SelectGroupActivity.this.setResult(RESULT_OK);
                        finish();
                        finishAnim();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(String ex) {

                }

                @Override
                public void onEnd() {

                }
            }, "POST", json.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the list and adapter before the first search, so the response callback always has a
     * list to fill.
     */
    private void initView() {
        groupBeanList = new ArrayList<>();
        adapter = new SelectGroupAdapter(this, groupBeanList);
        listView.setAdapter(adapter);
        requestSearch();
    }
}
