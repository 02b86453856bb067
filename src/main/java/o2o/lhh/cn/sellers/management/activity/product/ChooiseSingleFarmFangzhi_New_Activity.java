/*
 * Screen for choosing a crop-protection target for one crop. The left list shows categories from
 * the symptom request, and the right list shows the symptoms of the selected category. Tapping the
 * reference text fetches regional reference data, or nutrient data for the DEFIC type, and
 * reorders the right list so matched entries come first. When the province has no data, the
 * categories reload and a dialog offers a nationwide retry. The handlers share datas, typeDatas,
 * resultDatas, tagIndex and the category fields, and the static YphUtil.isClickReference flag
 * switches category taps into reference mode.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择本地防治
 */
public class ChooiseSingleFarmFangzhi_New_Activity extends BaseActivity {

    @InjectView(R.id.imgLeftBlack)
    ImageView imgLeftBlack;
    @InjectView(R.id.listViewLeft)
    ListView listViewLeft;
    @InjectView(R.id.listRight)
    ListView listRight;
    /**
     * Categories from the last symptom response; its indexes line up with typeDatas and with
     * left-list positions.
     */
    private List<FangBean> datas;
    /**
     * Selected left position. It starts at 0, so the first load selects the first category, and it
     * survives reloads, so request reselects the same category.
     */
    private int tagIndex;
    private FangZhiTypeAdapter adapter;
    /**
     * One row per category with type, name and selection flag, used by the left adapter.
     */
    private List<QueSuBean> typeDatas;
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
     * Province from the intent; it is shown in tvProvince and sent as the region of reference
     * requests.
     */
    private String provinceNames;
    /**
     * Display name of the selected category, sent as cropCategory and used in the nationwide
     * dialog text.
     */
    private String cropCategory;
    /**
     * Type code of the selected category. "DEFIC" routes reference taps to the nutrient request,
     * and it stays null until the first response arrives.
     */
    private String cropCategoryStr;
    private String cropName;
    /**
     * Collects every non-empty reference or nutrient list received. Only initDatas replaces it.
     */
    private List<FarmFangZhiDuiXiangBean> referenceDatas;
    /**
     * Symptoms of the selected category; the reference requests rebuild it into the ordered list
     * the right adapter shows.
     */
    private List<FarmFangZhiDuiXiangBean> resultDatas;
    private String cropId;
    /**
     * Region the reference data came from: the province, or "全国" after a nationwide response.
     */
    public String nationWideStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooise_single_fangzhi_new);
        context = this;
        cropName = getIntent().getStringExtra("cropName");
        provinceNames = getIntent().getStringExtra("provinceNames");
        nationWideStr = provinceNames;
        cropId = getIntent().getStringExtra("cropId");
        // Must come before any use of the injected views below.
        ButterKnife.inject(this);
        if (!TextUtils.isEmpty(provinceNames)) {
            tvProvince.setText(provinceNames);
        }
        // Resets the static flag so a new screen starts in plain mode, not in reference mode left
        // over from an earlier instance.
        YphUtil.isClickReference = false;
        YphUtil.setTextForColorTwo(this, tvPromit, provinceNames + cropName);
        tvBluePromit.setText("点击选中您关注的防治对象!");
        initDatas();
        setListener();
    }

    private void initDatas() {
        referenceDatas = new ArrayList<>();
        resultDatas = new ArrayList<>();
        datas = new ArrayList<>();
        typeDatas = new ArrayList<>();
        // isDialog false because nothing has failed yet, so the first load only fills the lists.
        request(false);
    }

    private void request(final boolean isDialog) {
        JSONObject object = new JSONObject();
        try {
            // Reads cropId from the intent again; it matches the cropId field set in onCreate.
            object.put("cropId", getIntent().getStringExtra("cropId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.findSymtom, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String s) {
                try {
                    // Clears all three lists before refilling, so repeated reloads from the
                    // fallback paths do not duplicate rows.
                    datas.clear();
                    resultDatas.clear();
                    typeDatas.clear();
                    JSONObject object = new JSONObject(s);
                    JSONArray array = object.optJSONArray("message");
                    List<FangBean> list = JSON.parseArray(array.toString(), FangBean.class);
                    if (list.size() > 0) {
                        datas.addAll(list);
                        if (datas.size() > 0) {
                            resultDatas.clear();
                            // Seeds resultDatas with the symptoms of the category at tagIndex,
                            // ready for a later reference merge.
                            resultDatas.addAll(datas.get(tagIndex).getSymtoms());
                            //透传左边listview数据
                            for (int i = 0; i < datas.size(); i++) {
                                FangBean fangBean = datas.get(i);
                                QueSuBean bean = new QueSuBean();
                                bean.setType(fangBean.getType());
                                bean.setTypeName(fangBean.getTypeName());
                                typeDatas.add(bean);
                            }

                            // tagIndex is assumed to be in range for the new response, since it
                            // indexes the rebuilt list directly.
                            cropCategory = typeDatas.get(tagIndex).getTypeName();
                            cropCategoryStr = typeDatas.get(tagIndex).getType();
                            typeDatas.get(tagIndex).setSelected(true);
                            adapter = new FangZhiTypeAdapter(ChooiseSingleFarmFangzhi_New_Activity.this, typeDatas);
                            listViewLeft.setAdapter(adapter);
                            // This local list shadows the field. The adapter gets a fresh copy
                            // rather than the bean's own symptom list or resultDatas.
                            List<FarmFangZhiDuiXiangBean> datas = new ArrayList<>();
                            datas.addAll(ChooiseSingleFarmFangzhi_New_Activity.this.datas.get(tagIndex).getSymtoms());
                            initRightView(datas);

                            //没有本省数据时弹框
                            if (isDialog) {
                                showPromitDialog();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String e) {

            }
        }, "POST", object.toString());

    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so its button is the only way
     * out. The button asks for nationwide data with isOver true.
     */
    public void showPromitDialog() {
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
                requestReferenceDatas("全国", true);
            }
        });
        mAlertDialog.show();
    }

    /**
     * 参考防治数据
     */
    private void requestReferenceDatas(final String diqu, final boolean isOver) {
        // diqu is the region sent; isOver marks a nationwide request. A province request has
        // isOver false, and its empty result leads to the dialog.
        JSONObject object = new JSONObject();
        try {
            object.put("cropName", cropName);
            object.put("cropCategory", cropCategory);
            object.put("provinceNames", diqu);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.reportCropTargets, true);
        request.execute(new ResultCallback() {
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
                    JSONArray array = object.optJSONArray("message");
                    List<FarmFangZhiDuiXiangBean> list = JSON.parseArray(array.toString(), FarmFangZhiDuiXiangBean.class);//防治对象 参考数据
                    // For each reference bean, every current entry whose name equals its
                    // targetName is marked dimiss, and its name and cropSymtomId are copied onto
                    // the reference bean, which goes into dimissList. A bean that matches two
                    // entries is added twice.
                    if (list.size() > 0) {
                        List<FarmFangZhiDuiXiangBean> resultList = new ArrayList<>();
                        List<FarmFangZhiDuiXiangBean> dimissList = new ArrayList<>();// 筛选之后的数据
                        resultList.addAll(resultDatas);//防治对象当前数据

                        referenceDatas.addAll(list);

                        for (int i = 0; i < list.size(); i++) {
                            FarmFangZhiDuiXiangBean bean = list.get(i);
                            for (int j = 0; j < resultList.size(); j++) {
                                FarmFangZhiDuiXiangBean queSuBean = resultList.get(j);
                                if (bean.getTargetName().equals(queSuBean.getName())) {
                                    resultList.get(j).setDimiss(true);
                                    bean.setName(queSuBean.getName());
                                    bean.setCropSymtomId(queSuBean.getCropSymtomId());
                                    dimissList.add(bean);

                                }
                            }
                        }
                        // Keeps the unmatched entries in their original order, then puts the
                        // matched reference beans above them.
                        resultDatas.clear();
                        for (int i = 0; i < resultList.size(); i++) {
                            FarmFangZhiDuiXiangBean bean = resultList.get(i);
                            if (!bean.isDimiss()) {
                                resultDatas.add(bean);
                            }
                        }
                        // Sorts ascending by percent, and each add at index 0 then reverses that.
                        // For example, 0.2, 0.5 and 0.1 sort to 0.1, 0.2, 0.5, and the front
                        // inserts leave 0.5, 0.2, 0.1 with the highest on top.
                        Collections.sort(dimissList, new OrderSortUtil());
                        for (int i = 0; i < dimissList.size(); i++) {
                            resultDatas.add(0, dimissList.get(i));
                        }
                        if (isOver) {
                            nationWideStr = "全国";
                        } else {
                            nationWideStr = provinceNames;
                        }
                        // A new adapter is built each time with the rebuilt resultDatas.
                        ListRightAdapter rightAdapter = new ListRightAdapter(ChooiseSingleFarmFangzhi_New_Activity.this, resultDatas, cropCategoryStr, provinceNames, cropCategory);
                        listRight.setAdapter(rightAdapter);
                    } else {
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

            @Override
            public void onFailure(String e) {

            }
        }, "POST", object.toString());
    }

    /**
     * 营养元素参考数据
     */
    private void requestFertilizerDatas() {
        // Nutrient counterpart of requestReferenceDatas, used when the selected category type is
        // "DEFIC". An empty result reloads the categories and offers no nationwide fallback.
        JSONObject object = new JSONObject();
        try {
            object.put("cropId", cropId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.reportCropNutrients, true);
        request.execute(new ResultCallback() {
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
                    JSONArray array = object.optJSONArray("message");
                    List<FarmFangZhiDuiXiangBean> list = JSON.parseArray(array.toString(), FarmFangZhiDuiXiangBean.class);
                    if (list.size() > 0) {
                        List<FarmFangZhiDuiXiangBean> resultList = new ArrayList<>();
                        List<FarmFangZhiDuiXiangBean> dimissList = new ArrayList<>();
                        resultList.addAll(resultDatas);

                        referenceDatas.addAll(list);

                        // Renames each nutrient to the label format of the symptom names before
                        // matching. Five raw names map to fixed labels, and any other name X
                        // becomes "缺X症", so a match depends on the symptom list using that exact
                        // form.
                        for (int i = 0; i < list.size(); i++) {
                            FarmFangZhiDuiXiangBean bean = list.get(i);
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
                            // Same matching as the reference path, except that current names are
                            // compared with the renamed nutrientName rather than a targetName.
                            for (int j = 0; j < resultList.size(); j++) {
                                FarmFangZhiDuiXiangBean queSuBean = resultList.get(j);
                                if (queSuBean.getName().equals(bean.getNutrientName())) {
                                    resultList.get(j).setDimiss(true);
                                    bean.setName(queSuBean.getName());
                                    bean.setCropSymtomId(queSuBean.getCropSymtomId());
                                    dimissList.add(bean);
                                }
                            }
                        }
                        // Matched beans come first in response order, with no percent sort, and
                        // the unmatched entries follow in their original order.
                        resultDatas.clear();
                        for (int i = 0; i < dimissList.size(); i++) {
                            resultDatas.add(resultDatas.size(), dimissList.get(i));
                        }
                        for (int i = 0; i < resultList.size(); i++) {
                            FarmFangZhiDuiXiangBean bean = resultList.get(i);
                            if (!bean.isDimiss()) {
                                resultDatas.add(resultDatas.size(), bean);
                            }
                        }

                        ListRightAdapter rightAdapter = new ListRightAdapter(ChooiseSingleFarmFangzhi_New_Activity.this, resultDatas, cropCategoryStr, provinceNames, cropCategory);
                        listRight.setAdapter(rightAdapter);
                    } else {
                        resultDatas.clear();
                        request(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String e) {

            }
        }, "POST", object.toString());
    }

    private void setListener() {
        // With no province, only a toast is shown. Before the first response cropCategoryStr is
        // empty, so the tap does nothing. Otherwise the flag is set so later category taps also
        // fetch reference data.
        tvReference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(provinceNames)) {
                    Toast.makeText(context, "请选择省份", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(cropCategoryStr)) {
                    YphUtil.isClickReference = true;
                    if (cropCategoryStr.equals("DEFIC")) {
                        requestFertilizerDatas();
                    } else {
                        requestReferenceDatas(provinceNames, false);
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

        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Updates tagIndex so reloads and later requests use this category.
                tagIndex = position;
                // Loops over datas but indexes typeDatas; both were built together with the same
                // size.
                for (int i = 0; i < datas.size(); i++) {
                    if (i == position) {
                        typeDatas.get(i).setSelected(true);
                    } else {
                        typeDatas.get(i).setSelected(false);
                    }
                }
                // Refreshes the category name and type that the next request and adapter use.
                cropCategory = typeDatas.get(position).getTypeName();
                cropCategoryStr = typeDatas.get(position).getType();
                YphUtil.setListViewHeight(listViewLeft, adapter);
                adapter.notifyDataSetChanged();
                // Resets resultDatas to the raw symptoms before any merge, so entries marked
                // dimiss by an earlier reference merge are not kept.
                resultDatas.clear();
                resultDatas.addAll(datas.get(position).getSymtoms());
                // In plain mode only the raw symptoms are shown. In reference mode a copy is shown
                // at once, and the request that follows replaces it with the reordered list when
                // it returns.
                if (!YphUtil.isClickReference) {
                    List<FarmFangZhiDuiXiangBean> datas = new ArrayList<>();
                    datas.addAll(ChooiseSingleFarmFangzhi_New_Activity.this.datas.get(position).getSymtoms());
                    initRightView(datas);
                } else {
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
     * Replaces the right adapter with one over the given list and the current category and
     * province values.
     */
    private void initRightView(List<FarmFangZhiDuiXiangBean> symtoms) {
        ListRightAdapter adapter = new ListRightAdapter(this, symtoms, cropCategoryStr, provinceNames, cropCategory);
        listRight.setAdapter(adapter);
    }

    /**
     * Orders beans ascending by percent scaled by 100 and cut to an int. Differences below one
     * hundredth can count as equal: 0.123 and 0.129 both become 12.
     */
    public class OrderSortUtil implements Comparator<FarmFangZhiDuiXiangBean> {
        @Override
        public int compare(FarmFangZhiDuiXiangBean lhs, FarmFangZhiDuiXiangBean rhs) {
            return ((int) (lhs.getPercent() * 100)) - (int) (rhs.getPercent() * 100);
        }
    }
}
