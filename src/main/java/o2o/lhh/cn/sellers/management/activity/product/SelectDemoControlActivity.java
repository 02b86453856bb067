/*
 * Lets the user pick one symptom for a crop, grouped by disaster type, and returns it to the
 * calling activity. onCreate binds the views, then request posts the cropId extra and fills datas
 * with the groups and typeDatas with a parallel list of type codes and names. The first group is
 * shown by default. Tapping the top bar opens a popup of types, and the choice there sets myPos,
 * type and the symptom list. Confirm reads the selected symptom of group myPos and sends its
 * fields back with RESULT_OK.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectDemoControlActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_type)
    TextView tvType;// 灾害类型
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;
    @InjectView(R.id.linear_top)
    LinearLayout linearTop;
    @InjectView(R.id.listView)
    ListView listView;
    /**
     * Symptom groups from the server, one per disaster type; typeDatas holds the same groups in
     * the same order, so one index serves both.
     */
    private List<FangBean> datas;
    private List<QueSuBean> typeDatas;//诊断类型
    private SpestsAdapter adapter;
    private PopupWindow popupWindow;
    private View view;
    /**
     * Index of the group now shown; it stays 0, the first group, until a type is picked in the
     * popup, and the confirm button reads it.
     */
    private int myPos;
    private String type;//灾害类型
    /**
     * Filled from the chosen symptom on confirm; the result is only sent when this is non-empty.
     */
    private String cropSymtomId;//灾害id
    private String cropName;//灾害名称
    private String defIconUrl;//灾害图片
    private float rate;//实际发病率
    private float severity;
    private float dietScore;//日粮
    private String nutrientId;//营养

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_select_pests);
        this.context = this;
        // Binding has to come first because setListener attaches listeners to these fields at
        // once.
        ButterKnife.inject(this);
        initData();
        setListener();
    }

    private void initData() {
        datas = new ArrayList<>();
        typeDatas = new ArrayList<>();
        request();
    }

    private void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The crop comes from the launching intent's "cropId" extra and is sent as the JSON
            // body of the POST.
            jsonObject.put("cropId", getIntent().getStringExtra("cropId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.demonstrationFindSymtom, true);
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
                    JSONObject root = new JSONObject(response);
                    JSONArray message = root.optJSONArray("message");
                    // If "message" is missing, optJSONArray gives null and this line throws; the
                    // catch only prints it, so the list stays empty.
                    List<FangBean> result = JSON.parseArray(message.toString(), FangBean.class);
                    if (result.size() > 0) {
                        datas.addAll(result);
                    }
                    if (datas.size() > 0) {
                        tvType.setText(datas.get(0).getTypeName());
                        adapter = new SpestsAdapter(context, datas.get(0).getSymtoms());
                        listView.setAdapter(adapter);
                        // Builds one type entry per group in the same order, so a popup position
                        // maps straight to the group at that index in datas.
                        for (int i = 0; i < datas.size(); i++) {
                            FangBean bean = datas.get(i);
                            QueSuBean queSuBean = new QueSuBean();
                            queSuBean.setType(bean.getType());
                            queSuBean.setTypeName(bean.getTypeName());
                            typeDatas.add(queSuBean);
                        }
                        if (typeDatas.size() > 0) {
                            // Type code of the first group, sent back as cropType unless another
                            // type is picked.
                            type = typeDatas.get(0).getType();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, "POST", jsonObject.toString());
    }


    private void setListener() {
        linearTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the type name now shown on to the popup's QueSuAdapter.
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
                // Walks the symptoms of group myPos and keeps the fields of each selected one, so
                // with several selected the last wins; the myPos < datas.size() check ends the
                // loop at once when no groups loaded.
                for (int k = 0; myPos < datas.size() && k < datas.get(myPos).getSymtoms().size(); k++) {
                    boolean isSelect = datas.get(myPos).getSymtoms().get(k).isSelect();
                    if (isSelect) {
                        cropSymtomId = datas.get(myPos).getSymtoms().get(k).getCropSymtomId();
                        cropName = datas.get(myPos).getSymtoms().get(k).getName();
                        defIconUrl = datas.get(myPos).getSymtoms().get(k).getDefIconUrl();
                        rate = datas.get(myPos).getSymtoms().get(k).getRate();
                        severity = datas.get(myPos).getSymtoms().get(k).getSeverity();
                        dietScore = datas.get(myPos).getSymtoms().get(k).getDietScore();
                        nutrientId = datas.get(myPos).getSymtoms().get(k).getNutrientId();

                    }
                }
                // An empty cropSymtomId shows a toast and keeps the screen open.
                if (TextUtils.isEmpty(cropSymtomId)) {
                    Toast.makeText(SelectDemoControlActivity.this, "请选择后再确定", Toast.LENGTH_SHORT).show();
                } else {
                    // Returns the symptom fields plus the current type code to the caller; rate,
                    // severity and dietScore go as float extras.
                    Intent intent = new Intent();
                    intent.putExtra("cropSymtomId", cropSymtomId);
                    intent.putExtra("cropName", cropName);
                    intent.putExtra("cropType", type);
                    intent.putExtra("defIconUrl", defIconUrl);
                    intent.putExtra("rate", rate);
                    intent.putExtra("severity", severity);
                    intent.putExtra("dietScore", dietScore);
                    intent.putExtra("nutrientId", nutrientId);
                    setResult(RESULT_OK, intent);
                    finish();
                    finishAnim();
                }
            }
        });
    }

    /**
     * Builds a new popup on every call; the parameter type shadows the field, so the item listener
     * writes the field through SelectDemoControlActivity.this.
     */
    private void showPopWindow(String type) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(this.context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.yphu_window2, null);
        ListView listView = (ListView) view.findViewById(R.id.pop_listView);
        QueSuAdapter adapter = new QueSuAdapter(SelectDemoControlActivity.this, typeDatas, type);
        YphUtil.setListViewHeight(listView, adapter);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes both typeDatas and datas because they were built in the same
                // order; the new symptom list replaces the shown one and the popup closes.
                myPos = position;
                tvType.setText(typeDatas.get(position).getTypeName());
                SelectDemoControlActivity.this.type = typeDatas.get(position).getType();
                SelectDemoControlActivity.this.adapter = new SpestsAdapter(context, datas.get(position).getSymtoms());
                SelectDemoControlActivity.this.listView.setAdapter(SelectDemoControlActivity.this.adapter);
                popupWindow.dismiss();

            }
        });

        //设置 popupWindow 的宽度和高度
        popupWindow = new PopupWindow(view, 350, ListPopupWindow.WRAP_CONTENT);

        popupWindow.setFocusable(true);
        //点击弹出框外部时弹出框消失
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so outside touches can dismiss the window, which older
        // platform versions require.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        //显示出来
        int popWidth = view.getMeasuredWidth() / 2;
        // Horizontal offset is half the popup's measured width plus 180, converted by px2dip and
        // negated so the popup shifts left of tvType.
        int pxDp = px2dip(context, popWidth + 180);
        popupWindow.showAsDropDown(tvType, -pxDp, 0);
    }

    /**
     * 根据屏幕密度将 px 转换为 dp
     */
    private int px2dip(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Divides by the screen density and adds 0.5 before truncating, which rounds to nearest
        // for positive input: with density 2.0, 301 px gives 150.5 + 0.5 = 151.
        return (int) (pxValue / scale + 0.5f);
    }
}
