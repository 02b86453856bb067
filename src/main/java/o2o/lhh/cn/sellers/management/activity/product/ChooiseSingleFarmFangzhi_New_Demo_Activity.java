/*
 * Shows a crop's problem categories in the left list and the symptoms of the chosen category in
 * the right list, and can reorder those symptoms using regional survey data. onCreate reads the
 * crop and province from the intent, then request loads all categories for the crop. Its response
 * fills datas, builds typeDatas from it index by index and shows the entry at tagIndex. Tapping
 * tvReference, or a left-hand category once reference mode is on, sends requestFertilizerDatas or
 * requestReferenceDatas, which merge the server's matches into resultDatas and rebuild the right
 * list. When the province lookup finds nothing, request(true) reloads and opens a dialog whose
 * button retries with the nationwide scope.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.FangZhiTypeAdapter;
import o2o.lhh.cn.sellers.management.adapter.ListRightAdapter;
import o2o.lhh.cn.sellers.management.bean.FangBean;
import o2o.lhh.cn.sellers.management.bean.FarmFangZhiDuiXiangBean;
import o2o.lhh.cn.sellers.management.bean.QueSuBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooiseSingleFarmFangzhi_New_Demo_Activity extends BaseActivity {

    @InjectView(R.id.imgLeftBlack)
    ImageView imgLeftBlack;
    @InjectView(R.id.listViewLeft)
    ListView listViewLeft;
    @InjectView(R.id.listRight)
    ListView listRight;
    @InjectView(R.id.linearProvince)
    LinearLayout linearProvince;
    @InjectView(R.id.tvProvince)
    TextView tvProvince;
    @InjectView(R.id.tvReference)
    TextView tvReference;
    @InjectView(R.id.tvPromit)
    TextView tvPromit;
    @InjectView(R.id.tvBluePromit)
    TextView tvBluePromit;
    /**
     * Sent as cropName in the survey lookup and shown in the header and the dialog text.
     */
    private String cropName;
    /**
     * Province chosen before this screen opened. When it is empty or null the reference button is
     * blocked, and it is passed to every right-hand adapter even when the lookup itself uses the
     * nationwide scope.
     */
    private String provinceNames;
    private String cropId;
    /**
     * Display name of the selected category, sent as cropCategory in the survey lookup and shown
     * in the dialog.
     */
    private String cropCategory;
    /**
     * Type code of the selected category. The value DEFIC routes to the nutrient lookup and any
     * other value to the survey lookup; while it is empty the reference button does nothing.
     */
    private String cropCategoryStr;
    private List<String> provinceDatas;
    /**
     * One entry per category from the last load, each carrying its own symptom list; its indexes
     * line up with typeDatas.
     */
    private List<FangBean> datas;
    /**
     * Left-hand items rebuilt from datas on each load, holding type, name and the selected flag
     * that the adapter draws.
     */
    private List<QueSuBean> typeDatas;
    private FangZhiTypeAdapter adapter;
    private List<FarmFangZhiDuiXiangBean> referenceDatas;
    /**
     * Working list for the right side: filled with the selected category's symptoms, then replaced
     * by the merged order after a lookup. Both lookups read it as their base list.
     */
    private List<FarmFangZhiDuiXiangBean> resultDatas;
    /**
     * Position of the selected category. It starts at 0, so the first category is selected after
     * the first load, and later reloads keep the user's choice.
     */
    private int tagIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooise_single_fangzhi_new);
        context = ChooiseSingleFarmFangzhi_New_Demo_Activity.this;
        cropName = getIntent().getStringExtra("cropName");
        provinceNames = getIntent().getStringExtra("provinceNames");
        cropId = getIntent().getStringExtra("cropId");
        // Runs after setContentView because the injector looks the views up in the inflated
        // layout, and before tvProvince is used below.
        ButterKnife.inject(this);
        if (!TextUtils.isEmpty(provinceNames)) {
            tvProvince.setText(provinceNames);
        }

        // The flag is read through the utility class, so it is reset here so that reference mode
        // does not carry over when this screen opens; the left-list click checks it.
        YphUtil.isClickReference = false;

        // A null province becomes an empty string here, and setTextForColor counts it as length 0,
        // which keeps the span end in step with the text.
        setTextForColor("2024年度" + (provinceNames == null ? "" : provinceNames) + cropName + "经销商调研数据", tvPromit);

        initDatas();
        setListener();
    }

    /**
     * Colours only the province and crop names. With a 2-character province and a 3-character
     * crop, the span runs from 6 to 11. The crop name must be non-null because its length is
     * taken, and a missing province counts as empty. Changing the prefix means changing the 6.
     */
    private void setTextForColor(String textStr, TextView textView) {
        int color = getResources().getColor(R.color.actionbar_background);
        SpannableStringBuilder spanTextBldr = new SpannableStringBuilder(textStr);
        spanTextBldr.setSpan(new ForegroundColorSpan(color), 6, 6 + (provinceNames == null ? 0 : provinceNames.length()) + cropName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spanTextBldr);
    }

    /**
     * Creates the lists before the first request, since the response callback clears and fills
     * them.
     */
    private void initDatas() {
        referenceDatas = new ArrayList<>();
        resultDatas = new ArrayList<>();
        datas = new ArrayList<>();
        typeDatas = new ArrayList<>();
        request(false);
    }

    /**
     * isClick true marks a reload that follows an empty province lookup; it makes the response
     * open the nationwide prompt once the lists are rebuilt.
     */
    private void request(final boolean isClick) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("cropId", getIntent().getStringExtra("cropId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(ChooiseSingleFarmFangzhi_New_Demo_Activity.this, LhhURLConstant.findSymtom, true).execute(new ResultCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String result) {
                try {
                    // All three lists are cleared first so a reload replaces rather than appends;
                    // without this, typeDatas would gain a duplicate row per category.
                    typeDatas.clear();
                    datas.clear();
                    resultDatas.clear();
                    JSONObject jsonObject = new JSONObject(result);
                    String job = jsonObject.optJSONArray("message").toString();
                    List<FangBean> messages = JSON.parseArray(job, FangBean.class);
                    if (messages.size() > 0) {
                        datas.addAll(messages);
                        if (datas.size() > 0) {
                            resultDatas.clear();
                            // tagIndex picks the category to show: 0 on the first load, or the
                            // last tapped position after a left-list click.
                            resultDatas.addAll(datas.get(tagIndex).getSymtoms());
                            for (int i = 0; i < datas.size(); i++) {
                                FangBean bean = datas.get(i);
                                QueSuBean queSuBean = new QueSuBean();
                                queSuBean.setType(bean.getType());
                                queSuBean.setTypeName(bean.getTypeName());
                                typeDatas.add(queSuBean);
                            }
                            // Restores the selection for the current index, since typeDatas was
                            // just rebuilt from fresh items.
                            cropCategory = typeDatas.get(tagIndex).getTypeName();
                            cropCategoryStr = typeDatas.get(tagIndex).getType();
                            typeDatas.get(tagIndex).setSelected(true);
                            adapter = new FangZhiTypeAdapter(ChooiseSingleFarmFangzhi_New_Demo_Activity.this, typeDatas);
                            listViewLeft.setAdapter(adapter);

                            // The right list gets its own list object, so later clearing and
                            // refilling of resultDatas does not change what it displays.
                            final List<FarmFangZhiDuiXiangBean> rightDatas = new ArrayList<>();
                            rightDatas.addAll(datas.get(tagIndex).getSymtoms());

                            initRightView(rightDatas);

                            // Shown only after the lists are rebuilt, so the dialog text uses the
                            // cropCategory that was just set.
                            if (isClick) {
                                showPromitDialog();
                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "POST", obj.toString());
    }

    public void showPromitDialog() {
        // The dialog cannot be closed by back or an outside touch, so its button is the only way
        // out and always triggers the nationwide lookup.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_nationwide, null);
        mAlertDialog.setView(view);
        TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        tvMsg.setText("无" + provinceNames + "数据, 将使用全国" + cropName + cropCategory + "数据替代。");
        Button btBuy = (Button) view.findViewById(R.id.btBuy);
        btBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                // isOver true makes an empty nationwide result reload the categories without
                // prompting again, which ends the prompt-and-retry chain.
                requestReferenceDatas("全国", true);
            }
        });
        mAlertDialog.show();
    }

    private void requestReferenceDatas(String provinceNames, final boolean isOver) {
        // The provinceNames parameter shadows the field. It is the scope sent to the server, while
        // the adapter built below still receives the field's province.
        JSONObject obj = new JSONObject();
        try {
            obj.put("cropName", cropName);
            obj.put("cropCategory", cropCategory);
            obj.put("provinceNames", provinceNames);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(ChooiseSingleFarmFangzhi_New_Demo_Activity.this, LhhURLConstant.reportCropTargets, true).execute(new ResultCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String job = jsonObject.optJSONArray("message").toString();
                    List<FarmFangZhiDuiXiangBean> messages = JSON.parseArray(job, FarmFangZhiDuiXiangBean.class);
                    // Merge: each server entry whose targetName equals a base entry's name takes
                    // that entry's display and scoring fields and is collected in tempdata, and
                    // the base entry is flagged so it is left out of the remainder. A server entry
                    // that matches several base entries is collected once per match.
                    if (messages.size() > 0) {
                        List<FarmFangZhiDuiXiangBean> nationWideDatas = new ArrayList<FarmFangZhiDuiXiangBean>();
                        List<FarmFangZhiDuiXiangBean> tempdata = new ArrayList<FarmFangZhiDuiXiangBean>();
                        // The base is copied into a separate list because resultDatas is cleared
                        // before the new order is written.
                        nationWideDatas.addAll(resultDatas);
                        referenceDatas.addAll(messages);
                        for (int i = 0; i < messages.size(); i++) {
                            FarmFangZhiDuiXiangBean bean = messages.get(i);
                            for (int j = 0; j < nationWideDatas.size(); j++) {
                                FarmFangZhiDuiXiangBean b = nationWideDatas.get(j);
                                if (bean.getTargetName().equals(b.getName())) {
                                    nationWideDatas.get(j).setDimiss(true);
                                    bean.setName(b.getName());
                                    bean.setDefIconUrl(b.getDefIconUrl());
                                    bean.setCropSymtomId(b.getCropSymtomId());
                                    bean.setRate(b.getRate());
                                    bean.setSeverity(b.getSeverity());
                                    bean.setDietScore(b.getDietScore());
                                    bean.setNutrientId(b.getNutrientId());
                                    tempdata.add(bean);
                                }
                            }
                        }

                        resultDatas.clear();

                        // Unmatched base entries keep their original order and end up after the
                        // matches.
                        for (int i = 0; i < nationWideDatas.size(); i++) {
                            FarmFangZhiDuiXiangBean bean = nationWideDatas.get(i);
                            if (!bean.isDimiss()) {
                                resultDatas.add(bean);
                            }
                        }
                        // Sorted by ascending percent, then each match is inserted at index 0, so
                        // the matches sit at the top in descending percent order. Example:
                        // percents 0.2, 0.5 and 0.35 sort to 20, 35, 50 and are placed as 50, 35,
                        // 20.
                        Collections.sort(tempdata, new OrderSortUtil());
                        for (int i = 0; i < tempdata.size(); i++) {
                            resultDatas.add(0, tempdata.get(i));
                        }

                        ListRightAdapter adapter = new ListRightAdapter(ChooiseSingleFarmFangzhi_New_Demo_Activity.this, resultDatas, cropCategoryStr, ChooiseSingleFarmFangzhi_New_Demo_Activity.this.provinceNames, cropCategory);
                        listRight.setAdapter(adapter);
                    } else {
                        // No survey data: a province lookup reloads with the prompt, and a
                        // nationwide lookup reloads without it.
                        resultDatas.clear();
                        if (isOver) {
                            request(false);
                        } else {
                            request(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "POST", obj.toString());
    }

    /**
     * 兼容营养元素
     */
    private void requestFertilizerDatas() {
        // Posts the crop id to the nutrient endpoint and merges the answer with resultDatas like
        // the survey lookup does, but matches on a relabelled nutrient name.
        JSONObject obj = new JSONObject();
        try {
            obj.put("cropId", cropId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(ChooiseSingleFarmFangzhi_New_Demo_Activity.this, LhhURLConstant.reportCropNutrients, true).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String job = jsonObject.optJSONArray("message").toString();
                    List<FarmFangZhiDuiXiangBean> messages = JSON.parseArray(job, FarmFangZhiDuiXiangBean.class);
                    if (messages.size() > 0) {
                        List<FarmFangZhiDuiXiangBean> nationWideDatas = new ArrayList<FarmFangZhiDuiXiangBean>();
                        List<FarmFangZhiDuiXiangBean> tempdata = new ArrayList<FarmFangZhiDuiXiangBean>();
                        nationWideDatas.addAll(resultDatas);
                        referenceDatas.addAll(messages);
                        for (int i = 0; i < messages.size(); i++) {
                            FarmFangZhiDuiXiangBean bean = messages.get(i);
                            // Five nutrient names, one of them in two spellings, map to fixed
                            // labels; any other name is wrapped as a deficiency label so it can
                            // equal a base entry's name. The new label is written back into the
                            // response bean.
                            if (bean.getNutrientName().equals("活性菌")) {
                                bean.setNutrientName("补菌肥");
                            } else if (bean.getNutrientName().equals("腐殖酸") || bean.getNutrientName().equals("腐植酸")) {
                                bean.setNutrientName("补腐植酸");
                            } else if (bean.getNutrientName().equals("有机质")) {
                                bean.setNutrientName("补有机质");
                            } else if (bean.getNutrientName().equals("氨基酸")) {
                                bean.setNutrientName("补氨基酸");
                            } else if (bean.getNutrientName().equals("海藻提取物")) {
                                bean.setNutrientName("补海藻素");
                            } else {
                                bean.setNutrientName("缺" + bean.getNutrientName() + "症");
                            }
                            for (int j = 0; j < nationWideDatas.size(); j++) {
                                FarmFangZhiDuiXiangBean b = nationWideDatas.get(j);
                                if (b.getName().equals(bean.getNutrientName())) {
                                    nationWideDatas.get(j).setDimiss(true);
                                    bean.setName(b.getName());
                                    bean.setDefIconUrl(b.getDefIconUrl());
                                    bean.setCropSymtomId(b.getCropSymtomId());
                                    bean.setRate(b.getRate());
                                    bean.setSeverity(b.getSeverity());
                                    bean.setNutrientId(b.getNutrientId());
                                    tempdata.add(bean);
                                }
                            }
                        }

                        resultDatas.clear();
                        // Unlike the survey merge, matches keep the server's order without
                        // sorting, and unmatched base entries follow them.
                        for (int i = 0; i < tempdata.size(); i++) {
                            resultDatas.add(resultDatas.size(), tempdata.get(i));
                        }

                        for (int i = 0; i < nationWideDatas.size(); i++) {
                            FarmFangZhiDuiXiangBean bean = nationWideDatas.get(i);
                            if (!bean.isDimiss()) {
                                resultDatas.add(resultDatas.size(), bean);
                            }
                        }

                        ListRightAdapter adapter = new ListRightAdapter(ChooiseSingleFarmFangzhi_New_Demo_Activity.this, resultDatas, cropCategoryStr, ChooiseSingleFarmFangzhi_New_Demo_Activity.this.provinceNames, cropCategory);
                        listRight.setAdapter(adapter);
                    } else {
                        // An empty answer reloads the categories without any prompt.
                        resultDatas.clear();
                        //进行病虫害数据请求
                        request(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "POST", obj.toString());
    }


    private void setListener() {
        tvReference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The survey lookup is scoped to the province, so without one the toast is shown
                // and no request is sent.
                if (TextUtils.isEmpty(provinceNames)) {
                    Toast.makeText(context, "请选择省份", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Empty until the first load has set a category, so taps before that do nothing.
                if (!TextUtils.isEmpty(cropCategoryStr)) {
                    // Turns on reference mode; from then on each left-hand click also runs the
                    // lookup for the newly chosen category.
                    YphUtil.isClickReference = true;

                    if (cropCategoryStr.equals("DEFIC")) {//营养元素
                        requestFertilizerDatas();
                    } else {//病虫害
                        requestReferenceDatas(provinceNames, false);
                    }

                }
            }
        });


        imgLeftBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooiseSingleFarmFangzhi_New_Demo_Activity.this.finish();
                finishAnim();
            }
        });

        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Storing the position makes later reloads in request reopen this category.
                tagIndex = position;
                // Loops over datas but indexes typeDatas, relying on both having one entry per
                // category.
                for (int i = 0; i < datas.size(); i++) {
                    if (i == position) {
                        typeDatas.get(i).setSelected(true);
                    } else {
                        typeDatas.get(i).setSelected(false);
                    }
                }
                cropCategory = typeDatas.get(position).getTypeName();
                cropCategoryStr = typeDatas.get(position).getType();
                YphUtil.setListViewHeight(listViewLeft, adapter);
                adapter.notifyDataSetChanged();
                // resultDatas is reset to the tapped category's symptoms so that a following
                // lookup merges against them.
                resultDatas.clear();

                resultDatas.addAll(datas.get(position).getSymtoms());
                if (!YphUtil.isClickReference) {
                    final List<FarmFangZhiDuiXiangBean> rightDatas = new ArrayList<>();
                    rightDatas.addAll(datas.get(position).getSymtoms());
                    initRightView(rightDatas);
                } else {
                    // The unmerged list is shown at once from a copy, and the lookup response then
                    // replaces the adapter with the merged order.
                    initRightView(new ArrayList<>(resultDatas));
                    if (cropCategoryStr.equals("DEFIC")) {//营养元素
                        requestFertilizerDatas();
                    } else {//病虫害
                        requestReferenceDatas(provinceNames, false);
                    }
                }
            }
        });
    }

    private void initRightView(final List<FarmFangZhiDuiXiangBean> rightDatas) {
        // A new adapter per call captures the current category code, province and category name,
        // so it must run after those fields are updated.
        ListRightAdapter adapter = new ListRightAdapter(ChooiseSingleFarmFangzhi_New_Demo_Activity.this, rightDatas, cropCategoryStr, provinceNames, cropCategory);
        listRight.setAdapter(adapter);
    }

    /**
     * Compares by percent scaled by 100 and truncated to int, and the subtraction gives ascending
     * order; 0.125 and 0.129 both become 12 and compare equal.
     */
    public class OrderSortUtil implements Comparator<FarmFangZhiDuiXiangBean> {
        @Override
        public int compare(FarmFangZhiDuiXiangBean b1, FarmFangZhiDuiXiangBean b2) {
            return ((int) (b1.getPercent() * 100)) - ((int) (b2.getPercent() * 100));
        }
    }


}
