/*
 * Lets the user choose recipients from the shopkeeper's arrears list and returns the chosen
 * entries to the caller. `onCreate` may prompt for call permission and reads the entries selected
 * earlier from the intent. It then builds the list and sends the request. The response fills the
 * list shared with the adapter and pre-checks entries whose names match the earlier selection. The
 * select-all box sets every entry, and the button returns the checked entries with `RESULT_OK`.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.SelectCuiKuanAdapter;
import o2o.lhh.cn.sellers.management.bean.SelectCuiKuanBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 欠款人
 */
public class SelectCuiKuanActivity extends BaseActivity {
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.checkbox_all)
    CheckBox checkboxAll;
    @InjectView(R.id.btn_auto)
    Button btnAuto;
    protected LinearLayoutManager layoutManager;

    private SelectCuiKuanAdapter adapter;
    /**
     * Shared with the adapter and refilled in place, so `notifyDataSetChanged` shows the changes.
     */
    private List<SelectCuiKuanBean> datas;
    /**
     * The selection passed in under "datas". It is used only to pre-check matching names once the
     * response arrives.
     */
    private List<SelectCuiKuanBean> myDats;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cuikuan);
        ButterKnife.inject(this);
        context = this;
        datas = new ArrayList<>();

        // The explanatory dialog appears only when call permission is missing, and the system
        // request is made from its action.
        if (!YphUtil.checkPermissionGranted(context, Manifest.permission.CALL_PHONE)) {
            YphUtil.showCustomPerssionDialog(this, "我们将获取你的拨打电话和管理通话权限，以便可以联系收信人。", new YphUtil.ShowPermessionListener() {
                @Override
                public void showperssionAction() {
                    YphUtil.requestPermissionResult(SelectCuiKuanActivity.this, new String[]{Manifest.permission.CALL_PHONE});
                }
            });
        }

        // Read before `initView` fires the request, because the response loops over this list.
        myDats = (List<SelectCuiKuanBean>) getIntent().getSerializableExtra("datas");
        initView();
        setListener();
    }

    protected void initView() {
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                finish();
                finishAnim();
            }
        }, "选择收信人", null, -1, null);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new SelectCuiKuanAdapter(this, datas);
        recyclerView.setAdapter(adapter);
        // The load runs with the progress dialog; the list shows empty until a response arrives.
        request();
    }

    private void request() {
        JSONObject object = new JSONObject();
        try {
            // Only the shopkeeper id is sent; the list is not limited to one shop here.
            object.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.member_findArrearsList, true).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // Parses the "message" array of the response into beans with fastjson.
                    List<SelectCuiKuanBean> list = JSON.parseArray(object.optJSONArray("message").toString(), SelectCuiKuanBean.class);
                    // An empty result leaves the current list and screen unchanged.
                    if (list.size() > 0) {
                        datas.clear();
                        datas.addAll(list);

                        for (int i = 0; i < datas.size(); i++) {
                            SelectCuiKuanBean bean = datas.get(i);
                            for (int j = 0; j < myDats.size(); j++) {
                                // Matching is by name, not id, so every returned entry named like
                                // an earlier pick is checked. For example, an earlier pick "A"
                                // checks all entries named "A".
                                if (bean.getName().equals(myDats.get(j).getName())) {
                                    bean.setChecked(true);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String errorStr) {
            }
        }, "POST", object.toString());
    }

    private void setListener() {
        checkboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Applies the box state to every entry, so clearing the box also unchecks all of
                // them.
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).setChecked(isChecked);
                }
                adapter.notifyDataSetChanged();
            }
        });

        //自动催款
        btnAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local list shadows the field and holds only the entries checked now.
                List<SelectCuiKuanBean> myDats = new ArrayList<SelectCuiKuanBean>();
                for (int i = 0; i < datas.size(); i++) {
                    SelectCuiKuanBean bean = datas.get(i);
                    if (bean.isChecked()) {
                        myDats.add(bean);
                    }
                }
                // With nothing checked, the screen stays open and shows a toast.
                if (myDats.size() <= 0) {
                    Toast.makeText(SelectCuiKuanActivity.this, "请选择欠款人", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent();
                // The checked entries go back under "myDatas" with `RESULT_OK`.
                intent.putExtra("myDatas", (Serializable) myDats);
                setResult(RESULT_OK, intent);
                finish();
                finishAnim();
            }
        });
    }
}
