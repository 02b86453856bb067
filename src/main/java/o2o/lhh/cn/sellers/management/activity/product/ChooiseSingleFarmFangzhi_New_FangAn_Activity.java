/*
 * Lets the user pick control targets for one crop, with categories in the left list and each
 * category's items in the right list. onCreate reads the crop and province from the intent, binds
 * the views and calls request, which loads every category with its items. The reference button
 * reorders the right list using survey rows, from the province or, after a dialog, nationwide.
 * Nutrient-deficiency categories use a separate endpoint. Picks are kept in topDatas across
 * reloads and category switches. Confirm copies them into YphUtil.objectHashMap and finishes with
 * RESULT_OK.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.FangZhiTypeAdapter;
import o2o.lhh.cn.sellers.management.adapter.ListRightFangAnAdapter;
import o2o.lhh.cn.sellers.management.bean.ControlObjectBean;
import o2o.lhh.cn.sellers.management.bean.FangBean;
import o2o.lhh.cn.sellers.management.bean.FarmFangZhiDuiXiangBean;
import o2o.lhh.cn.sellers.management.bean.QueSuBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooiseSingleFarmFangzhi_New_FangAn_Activity extends BaseActivity {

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
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;
    @InjectView(R.id.tvPromit)
    TextView tvPromit;
    @InjectView(R.id.tvBluePromit)
    TextView tvBluePromit;

    /**
     * Province text from the intent; it is shown in the header, sent as the survey region and used
     * in the prompt and dialog texts.
     */
    private String provinceNames;
    /**
     * cropCategory holds the selected category's display name, and cropCategoryStr its type code,
     * which is compared with "DEFIC" to choose the nutrient endpoint.
     */
    private String cropName, cropCategory, cropId, cropCategoryStr;


    /**
     * One entry per category, each carrying its own item list; typeDatas is built from it in the
     * same order, so both share indexes.
     */
    private List<FangBean> datas;
    /**
     * Index of the selected category; it starts at 0 and lets request reopen the same category
     * after a reload.
     */
    private int tagIndex;


    private List<FarmFangZhiDuiXiangBean> resultDatas;//展示时用到的数据，每次刷新数据都是通过从这个集合中拿到数据
    /**
     * Collects every row returned by either reference request; entries are only appended in this
     * class.
     */
    private List<FarmFangZhiDuiXiangBean> referenceDatas;


    /**
     * Keyed by cropSymtomId, so a second click on the same item removes it, and the insertion
     * order is the order written to YphUtil.objectHashMap on confirm.
     */
    private LinkedHashMap<String, FarmFangZhiDuiXiangBean> topDatas;//按照用户点击顺序存放的数据
    private FangZhiTypeAdapter adapter;
    /**
     * Left-list rows, one per category, whose selected flag marks the active category for
     * FangZhiTypeAdapter.
     */
    private List<QueSuBean> typeDatas;

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooise_single_fangzhi_new);
        context = this;
        this.cropName = getIntent().getStringExtra("cropName");
        this.provinceNames = getIntent().getStringExtra("provinceNames");
        this.cropId = getIntent().getStringExtra("cropId");
        ButterKnife.inject(this);
        if (!TextUtils.isEmpty(provinceNames)) {
            tvProvince.setText(provinceNames);
        }
        // The flag is static, so it is reset here to start in plain mode; the left-list handler
        // reads it to decide whether a category switch also fetches reference rows.
        YphUtil.isClickReference = false;

        topDatas = new LinkedHashMap<>();
        // The header names the province and crop; it is built before initDatas so it appears while
        // the first request is still running.
        String textStr = "2024年度" + provinceNames + cropName + "经销商调研数据";
        int colorId = context.getResources().getColor(R.color.actionbar_background);
        SpannableStringBuilder style = new SpannableStringBuilder(textStr);
        // The fixed prefix is six characters long, so the span starts at 6 and covers exactly the
        // province name plus the crop name, as they appear in textStr. cropName must be non-null here,
        // since its length is taken.
        style.setSpan(new ForegroundColorSpan(colorId), 6, 6 + String.valueOf(provinceNames).length() + cropName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPromit.setText(style);
        tvBluePromit.setText("分别在病害和虫害中,多选您关注的防治对象,完成后点击确定!");

        initDatas();
        setListener();
    }



    private void initDatas() {
        referenceDatas = new ArrayList<>();
        resultDatas = new ArrayList<>();
        datas = new ArrayList<>();
        typeDatas = new ArrayList<>();
        // false means no dialog after loading; only the empty-reference fallback passes true.
        request(false);
    }

    /**
     * Fetches all categories and their items for the crop, rebuilds the left list and shows the
     * items of category tagIndex on the right. With isClick true it then shows the nationwide
     * dialog.
     */
    private void request(final boolean isClick) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cropId", getIntent().getStringExtra("cropId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest httpRequest = new KHttpRequest(this, LhhURLConstant.post_findSymtom, true);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onResponse(String content) {
                JSONObject object;
                try {
                    // All three lists are cleared first, so repeated calls replace the data rather
                    // than append to it.
                    datas.clear();
                    typeDatas.clear();
                    resultDatas.clear();
                    object = new JSONObject(content);
                    List<FangBean> list = JSON.parseArray(object.optJSONArray("message").toString(), FangBean.class);
                    if (list.size() > 0) {
                        datas.addAll(list);
                        if (datas.size() > 0) {
                            resultDatas.clear();
                            // tagIndex keeps the user's category across reloads; with categories A
                            // and B and B selected, a reload shows B's items again.
                            resultDatas.addAll(datas.get(tagIndex).getSymtoms());

                            for (int i = 0; i < datas.size(); i++) {
                                FangBean fangBean = datas.get(i);
                                QueSuBean queSuBean = new QueSuBean();
                                queSuBean.setType(fangBean.getType());
                                queSuBean.setTypeName(fangBean.getTypeName());
                                typeDatas.add(queSuBean);
                            }
                            cropCategory = typeDatas.get(tagIndex).getTypeName();
                            cropCategoryStr = typeDatas.get(tagIndex).getType();
                            // Only the flag at tagIndex is set; the new QueSuBean objects start
                            // unselected.
                            typeDatas.get(tagIndex).setSelected(true);
                            adapter = new FangZhiTypeAdapter(ChooiseSingleFarmFangzhi_New_FangAn_Activity.this, typeDatas);
                            listViewLeft.setAdapter(adapter);

                            // The items are freshly parsed beans, so their selected flags come
                            // from the response; only the reference paths reapply topDatas to
                            // them.
                            List<FarmFangZhiDuiXiangBean> list1 = new ArrayList<>();
                            list1.addAll(datas.get(tagIndex).getSymtoms());
                            initRightView(list1);

                            // Reached from the empty-reference branch of requestReferenceDatas, so
                            // the dialog appears after the plain list has been restored.
                            if (isClick) {
                                showPromitDialog();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", jsonObject.toString());
    }

    /**
     * 参考地
     */
    private void requestReferenceDatas(final String province, final boolean isOver) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cropName", cropName);
            jsonObject.put("cropCategory", cropCategory);
            jsonObject.put("provinceNames", province);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KHttpRequest httpRequest = new KHttpRequest(this, LhhURLConstant.reportCropTargets, true);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onResponse(String content) {
                JSONObject object;
                try {
                    object = new JSONObject(content);
                    List<FarmFangZhiDuiXiangBean> list = JSON.parseArray(object.optJSONArray("message").toString(), FarmFangZhiDuiXiangBean.class);
                    if (list.size() > 0) {
                        List<FarmFangZhiDuiXiangBean> dataLists = new ArrayList<>();

                        List<FarmFangZhiDuiXiangBean> fangzhiDatas = new ArrayList<>();
                        // resultDatas must already hold the current category's items, because they
                        // are the base that survey rows are matched against.
                        dataLists.addAll(resultDatas);
                        referenceDatas.addAll(list);
                        for (int i = 0; i < list.size(); i++) {
                            FarmFangZhiDuiXiangBean cdtDatas = list.get(i);
                            for (int j = 0; j < dataLists.size(); j++) {
                                FarmFangZhiDuiXiangBean farmFangZhiDuiXiangBean = dataLists.get(j);
                                // A survey row is added once for each local item it matches, and a
                                // row with a null targetName throws here.
                                if (cdtDatas.getTargetName().equals(farmFangZhiDuiXiangBean.getName())) {
                                    dataLists.get(j).setDimiss(true);

                                    cdtDatas.setName(farmFangZhiDuiXiangBean.getName());
                                    cdtDatas.setUrl(farmFangZhiDuiXiangBean.getUrl());
                                    cdtDatas.setDescribe(farmFangZhiDuiXiangBean.getDescribe());
                                    // Copying cropSymtomId lets a survey row stand in for the
                                    // local item in topDatas, the click handler and the confirm
                                    // result.
                                    cdtDatas.setCropSymtomId(farmFangZhiDuiXiangBean.getCropSymtomId());
                                    fangzhiDatas.add(cdtDatas);
                                }
                            }
                        }

                        resultDatas.clear();

                        for (int i = 0; i < dataLists.size(); i++) {
                            FarmFangZhiDuiXiangBean bean = dataLists.get(i);
                            if (!bean.isDimiss()) {
                                resultDatas.add(bean);
                            }
                        }

                        Collections.sort(fangzhiDatas, new OrderSortUtil());
                        for (int i = 0; i < fangzhiDatas.size(); i++) {
                            // Inserting each row at index 0 reverses the ascending sort: percents
                            // 0.1, 0.2, 0.5 are inserted in that order and end up as 0.5, 0.2, 0.1
                            // at the top.
                            resultDatas.add(0, fangzhiDatas.get(i));
                        }


                        // Marks again every item picked earlier, matching on cropSymtomId, so
                        // picks stay visible after the list is rebuilt from survey beans.
                        if (topDatas.keySet().size() > 0) {
                            for (Map.Entry<String, FarmFangZhiDuiXiangBean> entry : topDatas.entrySet()) {
                                FarmFangZhiDuiXiangBean farmFangZhiDuiXiangBean = entry.getValue();
                                for (int index = 0; index < resultDatas.size(); index++) {
                                    if (farmFangZhiDuiXiangBean.getCropSymtomId().equals(resultDatas.get(index).getCropSymtomId())) {
                                        resultDatas.get(index).setSelected(true);
                                    }
                                }
                            }
                        }

                        ListRightFangAnAdapter adapter = new ListRightFangAnAdapter(ChooiseSingleFarmFangzhi_New_FangAn_Activity.this, resultDatas, cropCategoryStr, provinceNames, cropCategory);
                        listRight.setAdapter(adapter);
                    } else {
                        // Clearing first avoids showing stale rows while request reloads the plain
                        // list.
                        resultDatas.clear();
                        //参考地没数据
                        if (isOver) {
                            //说明已经提示过了没有数据
                            request(false);
                        } else {

                            request(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", jsonObject.toString());
    }



    /**
     * The dialog cannot be dismissed by back or an outside touch, so its button is the only way
     * on; it requests nationwide rows with isOver true.
     */
    public void showPromitDialog() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View dialogview = LayoutInflater.from(this).inflate(R.layout.dialog_show_nationwide, null);
        mAlertDialog.setView(dialogview);
        TextView tvMsg = (TextView) dialogview.findViewById(R.id.tvMsg);
        tvMsg.setText("无" + provinceNames + "数据, 将使用全国" + cropName + cropCategory + "数据替代。");
        Button cancleBt = (Button) dialogview.findViewById(R.id.btBuy);
        cancleBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                requestReferenceDatas("全国", true);
            }
        });
        mAlertDialog.show();
    }



    /**
     * Sends only cropId, so nutrient rows carry no province and there is no nationwide fallback.
     * Each nutrient name is first turned into the local item name, then matched. The list shows
     * matched rows first, in response order and without sorting, then the unmatched local items.
     * An empty response reloads the plain list.
     */
    private void requestFertilizerDatas() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cropId", cropId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest httpRequest = new KHttpRequest(this, LhhURLConstant.reportCropNutrients, true);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onResponse(String content) {
                JSONObject object;
                try {
                    object = new JSONObject(content);
                    List<FarmFangZhiDuiXiangBean> list = JSON.parseArray(object.optJSONArray("message").toString(), FarmFangZhiDuiXiangBean.class);
                    if (list.size() > 0) {

                        List<FarmFangZhiDuiXiangBean> dataLists = new ArrayList<>();
                        List<FarmFangZhiDuiXiangBean> fertiDatas = new ArrayList<>();

                        dataLists.addAll(resultDatas);
                        referenceDatas.addAll(list);

                        for (int i = 0; i < list.size(); i++) {
                            //参考地数据
                            FarmFangZhiDuiXiangBean fertiData = list.get(i);

                            // The mapping changes the response bean itself before matching; any
                            // name not listed here becomes "缺" + name + "症", so a nutrient such as
                            // 氮 becomes 缺氮症. A null nutrient name throws.
                            if (fertiData.getNutrientName().equals("活性菌")) {
                                fertiData.setNutrientName("补菌肥");
                            } else if (fertiData.getNutrientName().equals("腐殖酸") || fertiData.getNutrientName().equals("腐植酸")) {
                                fertiData.setNutrientName("补腐植酸");
                            } else if (fertiData.getNutrientName().equals("有机质")) {
                                fertiData.setNutrientName("补有机质");
                            } else if (fertiData.getNutrientName().equals("氨基酸")) {
                                fertiData.setNutrientName("补氨基酸");
                            } else if (fertiData.getNutrientName().equals("海藻提取物")) {
                                fertiData.setNutrientName("补海藻素");
                            } else {
                                fertiData.setNutrientName("缺" + fertiData.getNutrientName() + "症");
                            }

                            for (int j = 0; j < dataLists.size(); j++) {
                                FarmFangZhiDuiXiangBean farmFangZhiDuiXiangBean = dataLists.get(j);
                                // Matching compares the local item's name with the mapped nutrient
                                // name, so a local item without a name throws here.
                                if (farmFangZhiDuiXiangBean.getName().equals(fertiData.getNutrientName())) {
                                    dataLists.get(j).setDimiss(true);

                                    fertiData.setName(farmFangZhiDuiXiangBean.getName());
                                    fertiData.setUrl(farmFangZhiDuiXiangBean.getUrl());
                                    fertiData.setDescribe(farmFangZhiDuiXiangBean.getDescribe());
                                    fertiData.setCropSymtomId(farmFangZhiDuiXiangBean.getCropSymtomId());
                                    fertiDatas.add(fertiData);
                                }
                            }
                        }

                        //清除数据再重新添加
                        resultDatas.clear();
                        for (int i1 = 0; i1 < fertiDatas.size(); i1++) {
                            // Adding at resultDatas.size() appends, so matched rows keep the order
                            // in which the response listed them.
                            resultDatas.add(resultDatas.size(), fertiDatas.get(i1));
                        }

                        for (int i2 = 0; i2 < dataLists.size(); i2++) {
                            FarmFangZhiDuiXiangBean bean = dataLists.get(i2);
                            if (!bean.isDimiss()) {
                                resultDatas.add(resultDatas.size(), bean);
                            }
                        }


                        // Picks are restored by cropSymtomId, as in requestReferenceDatas.
                        if (topDatas.keySet().size() > 0) {
                            for (Map.Entry<String, FarmFangZhiDuiXiangBean> entry : topDatas.entrySet()) {
                                FarmFangZhiDuiXiangBean farmFangZhiDuiXiangBean = entry.getValue();
                                for (int index = 0; index < resultDatas.size(); index++) {
                                    if (farmFangZhiDuiXiangBean.getCropSymtomId().equals(resultDatas.get(index).getCropSymtomId())) {
                                        resultDatas.get(index).setSelected(true);
                                    }
                                }
                            }
                        }

                        ListRightFangAnAdapter adapter = new ListRightFangAnAdapter(ChooiseSingleFarmFangzhi_New_FangAn_Activity.this, resultDatas, cropCategoryStr, provinceNames, cropCategory);
                        listRight.setAdapter(adapter);
                    } else {
                        resultDatas.clear();
                        request(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", jsonObject.toString());

    }

    /**
     * Wires the item toggle, confirm, reference, back and category-switch handlers. Each handler
     * reads or changes resultDatas, topDatas or the category fields shared with the requests.
     */
    private void setListener() {
        listRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are offset by one: the first list row is the header and has no data.
                if (position == 0) {
                    return;
                }
                // resultDatas must be the list currently shown, so the row and its bean line up;
                // every path that sets a new adapter keeps it in step.
                FarmFangZhiDuiXiangBean farmFangZhiDuiXiangBean = resultDatas.get(position - 1);
                boolean isSelected = farmFangZhiDuiXiangBean.isSelected();
                if (isSelected) {
                    farmFangZhiDuiXiangBean.setSelected(false);
                    topDatas.remove(farmFangZhiDuiXiangBean.getCropSymtomId());
                } else {
                    farmFangZhiDuiXiangBean.setSelected(true);
                    topDatas.put(farmFangZhiDuiXiangBean.getCropSymtomId(), farmFangZhiDuiXiangBean);
                }
                // Setting a new adapter on the live list redraws every row with its updated
                // selected flag.
                initRightView(resultDatas);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (topDatas.keySet().size() > 0) {
                    // The shared map is cleared only once at least one pick exists, so an empty
                    // confirm leaves earlier results untouched.
                    YphUtil.objectHashMap.clear();
                    for (Map.Entry<String, FarmFangZhiDuiXiangBean> entry : topDatas.entrySet()) {
                        FarmFangZhiDuiXiangBean farmFangZhiDuiXiangBean = entry.getValue();
                        ControlObjectBean controlObjectBean = new ControlObjectBean();
                        controlObjectBean.id = farmFangZhiDuiXiangBean.getCropSymtomId();
                        controlObjectBean.name = farmFangZhiDuiXiangBean.getName();
                        controlObjectBean.url = farmFangZhiDuiXiangBean.getUrl();
                        controlObjectBean.describe = farmFangZhiDuiXiangBean.getDescribe();
                        controlObjectBean.type = farmFangZhiDuiXiangBean.getType();
                        controlObjectBean.portfolio = farmFangZhiDuiXiangBean.getPortfolio();
                        // Entries are written in topDatas order, which is the order in which the
                        // items were picked.
                        YphUtil.objectHashMap.put(farmFangZhiDuiXiangBean.getCropSymtomId(), controlObjectBean);
                    }

                    // The caller gets no extras, only RESULT_OK; the picks travel through
                    // YphUtil.objectHashMap.
                    setResult(RESULT_OK);
                    finish();
                    finishAnim();


                } else {
                    Toast.makeText(ChooiseSingleFarmFangzhi_New_FangAn_Activity.this, "请选择防治对象", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvReference.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(provinceNames)) {
                    Toast.makeText(context, "请选择省份", Toast.LENGTH_SHORT).show();
                } else {
                    // cropCategoryStr stays empty until the first category response arrives, so an
                    // early tap does nothing.
                    if (!TextUtils.isEmpty(cropCategoryStr)) {
                        // Setting the static flag keeps later category switches in reference mode
                        // for the rest of this screen.
                        YphUtil.isClickReference = true;
                        if (cropCategoryStr.equals("DEFIC")) {
                            requestFertilizerDatas();
                        } else {
                            requestReferenceDatas(provinceNames, false);
                        }
                    }
                }
            }
        });
        imgLeftBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        /**
         * 左侧侧滑栏
         */
        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Storing the index lets a later request reload show the category selected here.
                tagIndex = position;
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
                // resultDatas is reset to the raw items, because both reference requests use it as
                // their matching base.
                resultDatas.clear();
                resultDatas.addAll(datas.get(position).getSymtoms());
                if (!YphUtil.isClickReference) {
                    List<FarmFangZhiDuiXiangBean> list1 = new ArrayList<>();
                    list1.addAll(datas.get(position).getSymtoms());
                    initRightView(list1);
                } else {
                    // The raw items show at once, and the matching request then replaces them when
                    // its response arrives.
                    initRightView(new ArrayList<>(resultDatas));
                    if (cropCategoryStr.equals("DEFIC")) {
                        requestFertilizerDatas();
                    } else {
                        requestReferenceDatas(provinceNames, false);
                    }
                }
            }
        });
    }

    /**
     * A new adapter is created every time, with the category code and names the adapter receives
     * alongside the rows.
     */
    private void initRightView(List<FarmFangZhiDuiXiangBean> list) {
        ListRightFangAnAdapter adapter = new ListRightFangAnAdapter(this, list, cropCategoryStr, provinceNames, cropCategory);
        listRight.setAdapter(adapter);
    }


    /**
     * Sorts ascending by percent scaled by 100 and truncated to int, so 0.257 and 0.253 both
     * become 25 and compare equal; Collections.sort is stable, so such ties keep their response
     * order.
     */
    public class OrderSortUtil implements Comparator<FarmFangZhiDuiXiangBean> {
        @Override
        public int compare(FarmFangZhiDuiXiangBean first, FarmFangZhiDuiXiangBean second) {
            return (int) (first.getPercent() * 100.0) - (int) (second.getPercent() * 100.0);
        }
    }
}
