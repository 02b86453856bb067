/*
 * Lets the user pick symptoms (control targets) for the crop named by the "cropId" extra, using
 * categories fetched by a POST request. The left list shows the categories. The right flow layout
 * shows the clicked category's symptoms with a check mark. The top flow layout shows the chosen
 * symptoms. Selection lives in two places: each bean's select flag and the topDatas map keyed by
 * cropSymtomId. Every click handler updates both and then rebuilds the affected panels. Earlier
 * choices are read from the shared YphUtil.objectHashMap on load. Confirm replaces that map with
 * the current choice and sets RESULT_OK.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.http.Utils;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.FangZhiTypeAdapter;
import o2o.lhh.cn.sellers.management.bean.ControlObjectBean;
import o2o.lhh.cn.sellers.management.bean.FangBean;
import o2o.lhh.cn.sellers.management.bean.FarmFangZhiDuiXiangBean;
import o2o.lhh.cn.sellers.management.bean.QueSuBean;
import o2o.lhh.cn.sellers.management.widget.FlowLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooiseFangZhiActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;
    @InjectView(R.id.flowLayoutTop)
    FlowLayout flowLayoutTop;
    @InjectView(R.id.listViewLeft)
    ListView listViewLeft;
    @InjectView(R.id.flowLayout)
    FlowLayout flowLayout;

    /**
     * Created in onCreate, then filled by the request callback.
     */
    private FangZhiTypeAdapter adapter;
    /**
     * Categories in server order. A left-list position indexes both this list and typeDatas.
     */
    private List<FangBean> datas;
    /**
     * Chosen symptoms keyed by cropSymtomId, so choosing the same id twice keeps one entry.
     * Insertion order sets the order of the top chips.
     */
    private LinkedHashMap<String, FarmFangZhiDuiXiangBean> topDatas;
    /**
     * One row per category for the left adapter. Exactly one row is flagged selected after load
     * and after each click.
     */
    private List<QueSuBean> typeDatas;
    /**
     * Starts at 0, which matches the first category shown after load. synchronizeDatas redraws the
     * category at this index.
     */
    private int clickPos;//左栏点击位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooise_fangzhi);
        // Stored in the base class field and later passed to the progress dialog helpers on
        // confirm.
        context = this;
        // Must follow setContentView so the ids resolve, and precede setListener, which uses the
        // bound views.
        ButterKnife.inject(this);
        initData();
        setListener();
    }

    /**
     * The collections must exist before request, because its callback appends to them.
     */
    private void initData() {
        datas = new ArrayList<>();
        typeDatas = new ArrayList<>();
        topDatas = new LinkedHashMap<>();
        request();
    }

    private void request() {
        JSONObject json = new JSONObject();
        try {
            // The crop id comes from the launching intent; the server returns that crop's symptom
            // categories.
            json.put("cropId", getIntent().getStringExtra("cropId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest httpRequest = new KHttpRequest(this, LhhURLConstant.post_findSymtom, true);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFailure(String error) {
            }

            // Runs only on a response; onFailure does nothing, so a failed request leaves every
            // panel empty.
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray array = object.getJSONArray("message");
                    // The "message" array is parsed with fastjson into FangBean objects, each
                    // carrying a type, a type name and a list of symptoms.
                    List<FangBean> dataTemp = JSON.parseArray(array.toString(), FangBean.class);
                    if (dataTemp.size() > 0) {
                        datas.addAll(dataTemp);
                        if (datas.size() > 0) {
                            //当页面有选择数据时
                            if (YphUtil.objectHashMap.keySet().size() > 0) {
                                //初始化流式布局
                                for (int j = 0; j < datas.size(); j++) {
                                    List<FarmFangZhiDuiXiangBean> data = datas.get(j).getSymtoms();
                                    for (int i = 0; i < data.size(); i++) {
                                        FarmFangZhiDuiXiangBean bean = data.get(i);
                                        for (Map.Entry<String, ControlObjectBean> entry : YphUtil.objectHashMap.entrySet()) {
                                            if (entry.getValue().id.equals(bean.getCropSymtomId())) {
                                                topDatas.put(bean.getCropSymtomId(), bean);
                                                bean.setSelect(true);
                                            }
                                        }
                                    }
                                }
                                // Draws the top chips for whatever matched above.
                                showTopDatas();
                            }

                            // The right panel starts on the first category, consistent with
                            // clickPos 0 and the first row being marked selected.
                            changeTypeDatas(datas.get(0).getSymtoms());
                            // Builds the left rows in the same order as datas, so a clicked
                            // position maps straight back to its category.
                            for (int i = 0; i < datas.size(); i++) {
                                FangBean bean = datas.get(i);
                                QueSuBean typeBean = new QueSuBean();
                                typeBean.setType(bean.getType());
                                typeBean.setTypeName(bean.getTypeName());
                                typeDatas.add(typeBean);
                            }
                            //默认选中第一项
                            typeDatas.get(0).setSelected(true);

                            adapter = new FangZhiTypeAdapter(ChooiseFangZhiActivity.this, typeDatas);
                            YphUtil.setListViewHeight(listViewLeft, adapter);
                            listViewLeft.setAdapter(adapter);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, "POST", json.toString());
    }


    private void setListener() {
        // Leaves without setting a result, so the shared map keeps its previous content.
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saved so a later delete from the top panel redraws the category currently on
                // screen.
                clickPos = position;
                // Clears every other row's flag so only the clicked row shows as selected.
                for (int i = 0; i < typeDatas.size(); i++) {
                    if (i == position) {
                        typeDatas.get(i).setSelected(true);
                    } else {
                        typeDatas.get(i).setSelected(false);
                    }
                }
                YphUtil.setListViewHeight(listViewLeft, adapter);
                adapter.notifyDataSetChanged();
                // Rebuilds the right panel from the category at the same index in datas.
                changeTypeDatas(datas.get(position).getSymtoms());
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs at least one chosen symptom; otherwise it only shows a toast.
                if (topDatas.keySet().size() > 0) {
                    // Clearing first means symptoms deselected on this page disappear from the
                    // shared map; only the current topDatas entries are written back.
                    YphUtil.objectHashMap.clear();
                    Utils.showCoustDialog(context);
                    for (Iterator iterator = topDatas.entrySet().iterator(); iterator.hasNext(); ) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        FarmFangZhiDuiXiangBean bean = (FarmFangZhiDuiXiangBean) entry.getValue();
                        // Copies id, name, url and description into a new ControlObjectBean keyed
                        // by cropSymtomId, the same id used to match choices on the next load.
                        ControlObjectBean objectBean = new ControlObjectBean();
                        objectBean.id = bean.getCropSymtomId();
                        objectBean.name = bean.getName();
                        objectBean.url = bean.getUrl();
                        objectBean.describe = bean.getDescribe();
                        YphUtil.objectHashMap.put(bean.getCropSymtomId(), objectBean);
                    }
                    Utils.dissmissCoustDialog(context);
                    // No intent data is attached; the caller gets the choice through
                    // YphUtil.objectHashMap.
                    setResult(RESULT_OK);
                    finish();
                    finishAnim();
                } else {
                    Toast.makeText(ChooiseFangZhiActivity.this, "请选择防治对象", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    /**
     * 改变右栏
     *
     * @param myDatas
     */
    private void changeTypeDatas(final List<FarmFangZhiDuiXiangBean> myDatas) {
        // Rebuilds every chip on each call. Removing the old views first keeps repeated calls from
        // stacking duplicates.
        flowLayout.removeAllViews();
        for (int i = 0; i < myDatas.size(); i++) {
            FarmFangZhiDuiXiangBean bean = myDatas.get(i);
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.yphtv_grat, flowLayout, false);

            TextView tvTypeName = (TextView) layout.findViewById(R.id.tvTypeName);
            ImageView imgClick = (ImageView) layout.findViewById(R.id.imgClick);

            // Names longer than 16 characters are cut. A 20-character name shows its first 16
            // characters plus "...", while a 16-character name shows in full.
            if (bean.getName().length() > 16) {
                tvTypeName.setText(bean.getName().substring(0, 16) + "...");
            } else {
                tvTypeName.setText(bean.getName());
            }

            // INVISIBLE rather than GONE keeps the mark's space, so a chip's size does not change
            // when it is toggled.
            if (bean.isSelect()) {
                imgClick.setVisibility(View.VISIBLE);
            } else {
                imgClick.setVisibility(View.INVISIBLE);
            }

            // A final copy of the index for the click listener to use.
            final int tagPos = i;
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the bean and keeps topDatas in step by id. The bean objects are
                    // shared with datas, so the flag survives switching categories.
                    if (myDatas.get(tagPos).isSelect()) {
                        myDatas.get(tagPos).setSelect(false);
                        if (myDatas.get(tagPos) != null) {
                            topDatas.remove(myDatas.get(tagPos).getCropSymtomId());
                        }
                    } else {
                        myDatas.get(tagPos).setSelect(true);
                        topDatas.put(myDatas.get(tagPos).getCropSymtomId(), myDatas.get(tagPos));
                    }
                    // The top chips and this panel are both redrawn so the check mark and the chip
                    // list agree.
                    showTopDatas();
                    changeTypeDatas(myDatas);
                }
            });
            flowLayout.addView(layout);
        }

    }

    /**
     * 展示已选对象
     */
    private void showTopDatas() {
        // Rebuilds the top chips from topDatas in insertion order. The snapshot list gives each
        // delete listener a fixed index to read from.
        flowLayoutTop.removeAllViews();
        final List<FarmFangZhiDuiXiangBean> showDatas = new ArrayList<>();
        for (Map.Entry<String, FarmFangZhiDuiXiangBean> entry : topDatas.entrySet()) {
            showDatas.add(entry.getValue());
        }

        for (int i = 0; i < showDatas.size(); i++) {
            FarmFangZhiDuiXiangBean bean = showDatas.get(i);
            FrameLayout layout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.yphtv_top, flowLayout, false);
            TextView typeName = (TextView) layout.findViewById(R.id.tvTypeNameTop);
            ImageView imgDelete = (ImageView) layout.findViewById(R.id.imgDelete);

            typeName.setText(bean.getName());
            final int tagPos = i;
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry only from topDatas. The bean's flag stays true until
                    // synchronizeDatas recomputes it.
                    topDatas.remove(showDatas.get(tagPos).getCropSymtomId());
                    showTopDatas();
                    synchronizeDatas();//同步datas数据
                }
            });
            flowLayoutTop.addView(layout);
        }
    }

    /**
     * 同步数据
     */
    private void synchronizeDatas() {
        // Recomputes every symptom's flag from topDatas by comparing ids, then redraws the right
        // panel for clickPos. For example, if topDatas holds ids "3" and "5", a symptom with id
        // "5" stays selected and one with id "4" becomes unselected. Symptoms sharing an id across
        // categories end up in the same state.
        List<FarmFangZhiDuiXiangBean> tempDatas = new ArrayList<>();

        for (Map.Entry<String, FarmFangZhiDuiXiangBean> entry : topDatas.entrySet()) {
            tempDatas.add(entry.getValue());
        }
        for (int i = 0; i < datas.size(); i++) {
            FangBean clickBean = datas.get(i);

            //右侧对象
            List<FarmFangZhiDuiXiangBean> data = clickBean.getSymtoms();
            for (int j =0; j < data.size(); j++) {
                FarmFangZhiDuiXiangBean oneBean = data.get(j);//某一个防治对象
                boolean isSelected = false;//选中状态--预设
                for (int k =0; k< tempDatas.size(); k++) {
                    if (oneBean.getCropSymtomId().equals(tempDatas.get(k).getCropSymtomId())) {
                        isSelected = true;
                    }
                }
                oneBean.setSelect(isSelected);
            }
        }
        changeTypeDatas(datas.get(clickPos).getSymtoms());
    }

}
