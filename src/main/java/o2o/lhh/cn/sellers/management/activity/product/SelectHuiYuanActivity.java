/*
 * Lets a seller search their members by mobile number, tick some, and return them to the calling
 * screen. initView creates the list and adapter and loads members once. The search button empties
 * the list and repeats request, which appends whatever the server returns. The right-hand button
 * copies the checked members into the static YphUtil.selectHuiYuanList and closes with RESULT_OK,
 * so the caller reads the selection from that static list.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.SelectHiuYuanAdapter;
import o2o.lhh.cn.sellers.management.bean.SelectHuiYuanBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择会员
 */
public class SelectHuiYuanActivity extends BaseActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes in before ButterKnife.inject, which looks up every annotated view in it.
        setContentView(R.layout.activity_select_huiyuan);

        // context is what the toast shown when nothing is checked uses.
        context = this;
        ButterKnife.inject(this);

        initView();
        setListener();

    }

    private List<SelectHuiYuanBean> datas;
    private SelectHiuYuanAdapter adapter;

    private void initView() {
        datas = new ArrayList<>();
        adapter = new SelectHiuYuanAdapter(this, datas);
        listView.setAdapter(adapter);

        request();
    }

    /**
     * Posts the shop owner's id, plus the trimmed text of the input field as mobile. optJSONArray
     * yields null when message is missing or is not an array. That case becomes an empty array, so
     * parseArray receives "[]" and the list stays as it was. Returned members are appended, not
     * substituted, so a fresh result needs datas cleared first, as the search button does. After
     * each parse the count label shows the full list size; for example, 5 members appended to an
     * empty list gives "5".
     */
    private void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("mobile", edInputCode.getText().toString().trim());

            KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.post_findAllMemberList, true);
            kHttpRequest.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        JSONArray array = object.optJSONArray("message");
                        if (array == null) array = new JSONArray();

                        List<SelectHuiYuanBean> selectHuiYuanBeen = JSON.parseArray(array.toString(), SelectHuiYuanBean.class);

                        if (selectHuiYuanBeen.size() > 0) {
                            datas.addAll(selectHuiYuanBeen);
                            adapter.notifyDataSetChanged();
                        }

                        tvMembercount.setText("" + datas.size());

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
            }, "POST", jsonObject.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing and notifying before the request empties the visible list at once. It
                // also keeps request's append from adding to the old results.
                datas.clear();
                adapter.notifyDataSetChanged();
                request();
            }
        });

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The static list is cleared before checking, so pressing with nothing ticked also
                // wipes any earlier selection, then shows a toast and stays open. Ticked members
                // are added in list order.
                YphUtil.selectHuiYuanList.clear();

                for (int i = 0; i < datas.size(); i++) {
                    SelectHuiYuanBean huiYuanBean = datas.get(i);
                    if (huiYuanBean.isChecked()) {
                        YphUtil.selectHuiYuanList.add(huiYuanBean);
                    }
                }
                if (YphUtil.selectHuiYuanList.size() <= 0) {
                    Toast.makeText(context, "请选择会员", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    SelectHuiYuanActivity.this.setResult(RESULT_OK);
                    finish();
                    finishAnim();
                }
            }
        });

    }
}
