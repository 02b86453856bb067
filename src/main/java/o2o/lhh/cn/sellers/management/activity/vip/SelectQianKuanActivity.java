/*
 * Lets the user tick one or more arrears records owed to a given supplier and returns the ticked
 * ones to the caller. onCreate reads the supplier id from the intent, initRecycler builds the list
 * and loads every record in a single unpaged request, and setListener wires the back, tap,
 * select-all and confirm actions. Selection lives on each bean's selected flag, so tapping,
 * select-all and confirm all read and write the same datas list. Confirm returns the ticked beans
 * under "toDatas", or shows a toast and stays open when none are ticked.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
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
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.SelectQianAdapter;
import o2o.lhh.cn.sellers.management.bean.QianKuanBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectQianKuanActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvRight)
    TextView tvRight;
    @InjectView(R.id.recycleView)
    RecyclerView recyclerView;
    @InjectView(R.id.tvConfrim)
    TextView tvConfrim;


    private SelectQianAdapter adapter;
    private List<QianKuanBean> datas;
    private LinearLayoutManager layoutManager;
    /**
     * Supplier id taken from the launching intent's "id" extra and posted as supplierId; it is
     * null when the extra is absent.
     */
    private String id;
    /**
     * Tracks which label the select-all button shows. Only that button changes it, so single-item
     * taps leave it as it was.
     */
    private boolean isSelectedAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_qiankuan);
        ButterKnife.inject(this);
        context = this;
        id = getIntent().getStringExtra("id");
        // initRecycler must run before setListener, which attaches listeners to the adapter
        // created here.
        initRecycler();
        setListener();
    }

    private void initRecycler() {
        datas = new ArrayList<>();

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(layoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The 10dp item spacing is converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(context, 10)));
        adapter = new SelectQianAdapter(this, datas);
        recyclerView.setAdapter(adapter);
        request(true);
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });
        adapter.setOnItemActionListener(new SelectQianAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(int pos) {
                // Flips the tapped bean's flag, so a second tap on the same row unticks it.
                if (datas.get(pos).isSelected()) {
                    datas.get(pos).setSelected(false);
                } else {
                    datas.get(pos).setSelected(true);
                }
                adapter.notifyDataSetChanged();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the flag is false, every row is ticked and the label becomes "取消全选"; the
                // next press unticks them all and restores "全选".
                if (!isSelectedAll) {
                    tvRight.setText("取消全选");
                    isSelectedAll = true;
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setSelected(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    tvRight.setText("全选");
                    isSelectedAll = false;
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setSelected(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });


        tvConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the ticked beans in list order; isSelectedPg records whether at least
                // one was found.
                List<QianKuanBean> toDatas = new ArrayList<>();
                boolean isSelectedPg = false;
                for (int i = 0; i < datas.size(); i++) {
                    QianKuanBean bean = datas.get(i);
                    if (bean.isSelected()) {
                        toDatas.add(bean);
                        isSelectedPg = true;
                    }
                }
                if (isSelectedPg) {
                    Intent intent = new Intent();
                    // The cast selects the Serializable overload of putExtra; ArrayList itself is
                    // serializable.
                    intent.putExtra("toDatas", (Serializable) toDatas);
                    setResult(RESULT_OK, intent);
                    finish();
                    finishAnim();
                } else {
                    // No row is ticked, so the screen stays open and asks the user to pick an
                    // arrears record.
                    Toast.makeText(SelectQianKuanActivity.this, "请选择欠款单", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void request(boolean isShow) {
        JSONObject object = new JSONObject();
        try {
            // The shop is identified by the "SHOPID" app key, sent as userId.
            object.put("userId", SellerApplication.appKey.get("SHOPID"));
            object.put("supplierId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.findArrearsList, isShow)
                .execute(new ResultCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(String result) {
                        try {
                            JSONObject jb = new JSONObject(result);
                            // Here "message" holds the record array directly rather than an object
                            // wrapping it.
                            JSONArray ja = jb.optJSONArray("message");
                            List<QianKuanBean> newDatas = JSON.parseArray(ja.toString(), QianKuanBean.class);
                            // An empty result leaves the current list untouched; on the first load
                            // it simply stays empty.
                            if (newDatas.size() > 0) {
                                datas.clear();
                                datas.addAll(newDatas);
                                adapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onEnd() {

                    }
                }, "POST", object.toString());
    }
}
