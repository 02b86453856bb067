/*
 * Lets the user pick one control target (a disease, pest or weed) for a crop and hands it back to
 * the caller as an activity result. On create it posts the incoming cropId to the symptom
 * endpoint, and the reply is a list of groups, each with a type, a type name and its symptoms. The
 * first group fills the header and the list, and a popup built from typeDatas lets the user switch
 * groups. Switching updates myPos, type and the list adapter together. Confirm reads the selected
 * symptom from the group at myPos and returns its id, its name and the group type.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.QueSuAdapter;
import o2o.lhh.cn.sellers.management.adapter.SpestsAdapter;
import o2o.lhh.cn.sellers.management.bean.FangBean;
import o2o.lhh.cn.sellers.management.bean.QueSuBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择病虫草害
 */
public class SelectPestsActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_type)
    TextView tvType;
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;
    @InjectView(R.id.linear_top)
    LinearLayout linearTop;
    @InjectView(R.id.listView)
    ListView listView;
    private PopupWindow popupWindow;
    private View view;
    /**
     * Groups in server order; typeDatas is built from this list in the same order, so a popup
     * position is also a valid index here.
     */
    private List<FangBean> datas;
    private List<QueSuBean> typeDatas;
    private SpestsAdapter adapter;
    private String cropSymtomId;//防治对象ID
    private String cropName;//防治对象名称
    private String type;//病虫草害 类型
    /**
     * Index of the group whose symptoms are on screen; it starts at 0, matching the first group
     * that the response displays.
     */
    private int myPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pests);
        // The response callback and the popup both build adapters from this context, which is
        // inherited from BaseActivity.
        context = this;
        ButterKnife.inject(this);
        initData();
        setListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        datas = new ArrayList<>();
        typeDatas = new ArrayList<>();
        request();
    }

    /**
     * 请求网络
     */
    private void request() {
        JSONObject object = new JSONObject();
        try {
            // Only the put can raise the JSONException, so the request is still sent with whatever
            // body was built.
            object.put("cropId", getIntent().getStringExtra("cropId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.findSymtom, true).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onResponse(String message) {
                try {
                    JSONObject object = new JSONObject(message);
                    // Parses the "message" array into groups; if that array is missing, the
                    // toString call throws, the catch below swallows it, and the screen stays
                    // empty.
                    List<FangBean> datas_data = JSON.parseArray(object.optJSONArray("message").toString(), FangBean.class);
                    if (datas_data.size() > 0)
                        datas.addAll(datas_data);
                    // Runs only with at least one group: it shows the first group's name and
                    // symptoms and derives the popup entries, type and name only, from every
                    // group.
                    if (datas.size() > 0) {
                        tvType.setText(datas.get(0).getTypeName());
                        adapter = new SpestsAdapter(context, datas.get(0).getSymtoms());
                        listView.setAdapter(adapter);
                        for (int i = 0; i < datas.size(); i++) {
                            FangBean bean = datas.get(i);
                            QueSuBean queSuBean = new QueSuBean();
                            queSuBean.setType(bean.getType());
                            queSuBean.setTypeName(bean.getTypeName());
                            typeDatas.add(queSuBean);
                        }
                        // Type starts as the first group's type, so confirming without ever
                        // opening the popup still returns a type.
                        if (typeDatas.size() > 0) {
                            type = typeDatas.get(0).getType();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "POST", object.toString());
    }

    /**
     * 设置监听事件
     */
    private void setListener() {
        linearTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current header text is passed so the popup adapter can tell which group is
                // on display.
                showPopWindow(tvType.getText().toString().trim());
            }
        });

        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans the displayed group's symptoms, and if several are selected the last one
                // in list order wins; the myPos bound ends the loop at once when no groups have
                // loaded.
                for (int i = 0; myPos < datas.size() && i < datas.get(myPos).getSymtoms().size(); i++) {
                    if (datas.get(myPos).getSymtoms().get(i).isSelect()) {
                        cropSymtomId = datas.get(myPos).getSymtoms().get(i).getCropSymtomId();
                        cropName = datas.get(myPos).getSymtoms().get(i).getName();
                    }
                }
                // When no id is found the user gets a prompt and stays on the screen.
                if (TextUtils.isEmpty(cropSymtomId)) {
                    Toast.makeText(SelectPestsActivity.this, "请选择后再确定", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    // The caller reads the symptom id, its name and the group type back under
                    // these three keys.
                    intent.putExtra("cropSymtomId", cropSymtomId);
                    intent.putExtra("cropName", cropName);
                    intent.putExtra("cropType", type);
                    setResult(RESULT_OK, intent);
                    finish();
                    finishAnim();
                }
            }
        });
    }

    /**
     * 显示病虫草害类型
     */
    private void showPopWindow(String name) {
        // A fresh view and adapter are inflated on each open, so the popup always reflects
        // typeDatas and the current header name.
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.yphu_window2, null);
        ListView listView = (ListView) view.findViewById(R.id.pop_listView);
        QueSuAdapter adapter = new QueSuAdapter(this, typeDatas,name);
        YphUtil.setListViewHeight(listView, adapter);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a group updates myPos, the header, type and the symptom adapter
                // together; confirm relies on all four referring to the same group.
                myPos = position;
                tvType.setText(typeDatas.get(position).getTypeName());
                type = typeDatas.get(position).getType();
                SelectPestsActivity.this.adapter = new SpestsAdapter(context, datas.get(position).getSymtoms());
                SelectPestsActivity.this.listView.setAdapter(SelectPestsActivity.this.adapter);
                popupWindow.dismiss();
            }
        });
        // Width is a fixed 350 pixels; being focusable and having a background drawable lets a tap
        // outside dismiss the popup.
        popupWindow = new PopupWindow(view, 350, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);// 获取焦点
        popupWindow.setOutsideTouchable(true);// 点击外部消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The left shift is half the measured width plus 180, passed through px2dip; for example,
        // a measured width of 0 at density 2.0 gives 180 / 2 + 0.5 = 90.5, truncated to 90, so the
        // popup opens 90 px left of the header.
        int xpos = view.getMeasuredWidth() / 2;
        int xpx = px2dip(context, xpos + 180);
        popupWindow.showAsDropDown(tvType, -xpx, 0);
    }

    /**
     * Divides by the screen density and rounds half up; for example, 300 at density 3.0 gives 300
     * / 3 + 0.5 = 100.5, which becomes 100.
     */
    private int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

}
