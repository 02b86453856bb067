/*
 * Runs the first step of creating a farm guide. The user picks a province, a crop, growth periods
 * and a pest or disease target, and edits a title and description. Fields are prefilled from an
 * optional serialized CreateFarmGuideBean, crop and target choices come back from child screens
 * through onActivityResult, and two POST requests fetch growth periods and target details. Screen
 * state lives in private fields and views, which setDatas copies into the bean just before the
 * next step is opened with it; the bean that step returns replaces the held one.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.ProvinceAdapter;
import o2o.lhh.cn.sellers.management.bean.CreateFarmGuideBean;
import o2o.lhh.cn.sellers.management.bean.DateBean;
import o2o.lhh.cn.sellers.management.widget.FlowLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建农事指导-1
 */
public class CreateFarmGuideActivity extends BaseActivity {



    /**
     * Set in onCreate and cleared in onDestroy, so it points at a live screen only between those
     * two calls.
     */
    public static CreateFarmGuideActivity instance = null;

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.et_shengzhangqi)
    EditText etShengzhangqi;
    @InjectView(R.id.tv_type)
    TextView tvType;
    @InjectView(R.id.linear_top)
    LinearLayout linearTop;
    /**
     * Bound as a plain TextView because the crop is chosen on another screen rather than typed;
     * tapping it opens that screen.
     */
    @InjectView(R.id.et_zuowu)
    TextView etZuowu;
    @InjectView(R.id.tv_fangzhi)
    TextView tvFangzhi;
    @InjectView(R.id.et_descript)
    EditText etDescript;
    @InjectView(R.id.et_title)
    EditText etTitle;
    @InjectView(R.id.tv_sheng)
    TextView tvSheng;
    @InjectView(R.id.home_srcollview)
    NestedScrollView homeSrcollview;
    @InjectView(R.id.tv_nextStep)
    TextView tvNextStep;
    @InjectView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @InjectView(R.id.linearProvince)
    LinearLayout linearProvince;
    @InjectView(R.id.tvProvince)
    TextView tvProvince;
    @InjectView(R.id.linearAliaseas)
    LinearLayout linearAliaseas;
    @InjectView(R.id.tvAliasas)
    TextView tvAliasas;

    /**
     * Holds the guide being built. initData replaces it with the intent's "bean" extra, step two's
     * result replaces it again, and setDatas fills it before each hand-off.
     */
    private CreateFarmGuideBean createFarmGuideBean;
    /**
     * Rebuilt on every showPopUp call; picking an item dismisses it.
     */
    private PopupWindow btnClickPop;
    /**
     * Province choices for the popup in display order, with the nationwide entry first. The
     * popup's item position indexes straight into this list.
     */
    private List<String> provinceDatas;
    /**
     * Growth-period chips for the dialog. Each requestTime response clears and refills it, so
     * selections from an earlier dialog are lost.
     */
    private List<DateBean> timeDatas;

    private String provinceNames;  //省份
    private String cropId; //选择作物ID
    /**
     * Emptied when a new crop is picked, which makes the next step ask for a target again and
     * keeps the placeholder target text out of a generated title.
     */
    private String cropSymtomId; //病症的ID
    private String cropType; //防治对象的的该病症的类型
    private String portfolio;   //组合产品
    private String cropName;  //作物名
    //进入标志位，防治对象详情请求成功后置为1，传给下一步
    private int tagPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_farmguide);
        context = this;
        // ButterKnife.inject must run before initData and setListener, because both write to or
        // attach listeners on the bound views, which are null until then.
        ButterKnife.inject(this);
        instance = this;
        tagPos = 0;
        provinceDatas = new ArrayList<>();
        provinceDatas.add("全国");
        provinceDatas.add("北京");
        provinceDatas.add("安徽");
        provinceDatas.add("福建");
        provinceDatas.add("甘肃");
        provinceDatas.add("广东");
        provinceDatas.add("广西");
        provinceDatas.add("海南");
        provinceDatas.add("河北");
        provinceDatas.add("河南");
        provinceDatas.add("黑龙江");
        provinceDatas.add("湖北");
        provinceDatas.add("湖南");
        provinceDatas.add("吉林");
        provinceDatas.add("江苏");
        provinceDatas.add("江西");
        provinceDatas.add("辽宁");
        provinceDatas.add("内蒙古");
        provinceDatas.add("宁夏");
        provinceDatas.add("青海");
        provinceDatas.add("山东");
        provinceDatas.add("山西");
        provinceDatas.add("陕西");
        provinceDatas.add("上海");
        provinceDatas.add("四川");
        provinceDatas.add("天津");
        provinceDatas.add("西藏");
        provinceDatas.add("新疆");
        provinceDatas.add("云南");
        provinceDatas.add("浙江");
        provinceDatas.add("重庆");
        provinceDatas.add("贵州");
        // initData prefills the form first, and setListener then wires the taps that read the
        // state it set.
        initData();
        setListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference keeps it from holding on to the destroyed screen.
        instance = null;
    }

    /**
     * Prefills the form from the "bean" extra, or keeps a fresh empty bean when there is none.
     * Only non-empty values are copied, so empty strings leave the layout's defaults in place.
     */
    private void initData() {
        timeDatas = new ArrayList<>();
        createFarmGuideBean = new CreateFarmGuideBean();
        if (getIntent().getSerializableExtra("bean") != null) {
            createFarmGuideBean = (CreateFarmGuideBean) getIntent().getSerializableExtra("bean");
        }

        if (!TextUtils.isEmpty(createFarmGuideBean.getAreas())) {
            provinceNames = createFarmGuideBean.getAreas();
            tvProvince.setText(provinceNames);
        }
        if (!TextUtils.isEmpty(createFarmGuideBean.getShengZhangQi())) {
            etShengzhangqi.setText(createFarmGuideBean.getShengZhangQi());
        }
        if (!TextUtils.isEmpty(createFarmGuideBean.getCropName())) {
            etZuowu.setText(createFarmGuideBean.getCropName());
        }
        // cropName is taken only with a non-empty cropId. A bean with a crop name but no ID
        // therefore shows the name, yet the time picker and the next step still act as if no crop
        // were chosen.
        if (!TextUtils.isEmpty(createFarmGuideBean.getCropId())) {
            cropId = createFarmGuideBean.getCropId();
            cropName = createFarmGuideBean.getCropName();
        }
        if (!TextUtils.isEmpty(createFarmGuideBean.getSymptomName())) {
            tvFangzhi.setText(createFarmGuideBean.getSymptomName());
        }
        // The aliases row is hidden when the bean has none, matching what request does after a
        // target is picked.
        if (TextUtils.isEmpty(createFarmGuideBean.getAliases())) {
            linearAliaseas.setVisibility(View.GONE);
        } else {
            linearAliaseas.setVisibility(View.VISIBLE);
            tvAliasas.setText(createFarmGuideBean.getAliases());
        }
        if (!TextUtils.isEmpty(createFarmGuideBean.getSymptomId())) {
            cropSymtomId = createFarmGuideBean.getSymptomId();
        }
        // portfolio is restored only together with a non-empty symptom type.
        if (!TextUtils.isEmpty(createFarmGuideBean.getSymptomType())) {
            cropType = createFarmGuideBean.getSymptomType();
            portfolio = createFarmGuideBean.getPortfolio();
        }

        if (!TextUtils.isEmpty(createFarmGuideBean.getName())) {
            etTitle.setText(createFarmGuideBean.getName());
        }

        if (!TextUtils.isEmpty(createFarmGuideBean.getDesc())) {
            etDescript.setText(createFarmGuideBean.getDesc());
        }
    }

    /**
     * Opens a dropdown under the province row listing provinceDatas. A tap stores the chosen name
     * in both tvProvince and provinceNames and closes the popup.
     */
    private void showPopUp() {
        View converView = LayoutInflater.from(this).inflate(R.layout.province_pop_list, null);
        ListView popListView = (ListView) converView.findViewById(R.id.popSort_listView);
        ProvinceAdapter adapter = new ProvinceAdapter(this, provinceDatas);
        popListView.setAdapter(adapter);
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvProvince.setText(provinceDatas.get(position));
                provinceNames = provinceDatas.get(position);
                btnClickPop.dismiss();

            }
        });
        // Width is fixed at 100 dp, and the height wraps the list.
        btnClickPop = new PopupWindow(converView, YphUtil.dpToPx(this, 100), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background drawable (a transparent ColorDrawable)
        // lets a tap outside the popup or the back key dismiss it.
        btnClickPop.setFocusable(true);
        btnClickPop.setOutsideTouchable(true);
        btnClickPop.setBackgroundDrawable(new ColorDrawable(0));
        btnClickPop.showAsDropDown(linearProvince, 0, 0);
        // The dismiss listener does nothing; any state change happens only in the item click
        // above.
        btnClickPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {


            }
        });
    }

    private void setListener() {
        //省份选取
        linearProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUp();
            }
        });
        //选择适用生长周期
        tvCreateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Growth periods are fetched per crop, so the picker stays closed until a crop ID
                // exists.
                if (TextUtils.isEmpty(cropId)) {
                    {
                        Toast.makeText(CreateFarmGuideActivity.this, "请先填选作物", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    requestTime();
                }

            }
        });
        //选择作物控件
        etZuowu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateFarmGuideActivity.this, ChooisePlantActivity.class);
                // Request code 27 is the one onActivityResult matches to read back the chosen
                // crop.
                startActivityForResult(intent, 27);
                setAnim();
            }
        });
        //后退
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        //防治
        tvFangzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The province is checked first. With a province set but no crop ID, the tap does
                // nothing and shows no message.
                if (TextUtils.isEmpty(provinceNames)) {
                    Toast.makeText(context, "请选择省份", Toast.LENGTH_SHORT).show();
                } else {
                    if (!TextUtils.isEmpty(cropId)) {
                        Intent intent = new Intent(context, ChooiseSingleFarmFangzhi_New_Activity.class);
                        intent.putExtra("cropId", cropId);
                        intent.putExtra("cropName", cropName);
                        intent.putExtra("provinceNames", provinceNames);
                        // Code 37 routes the picked target back to onActivityResult, which then
                        // loads its details.
                        startActivityForResult(intent, 37);
                        setAnim();
                    }
                }
            }
        });
        //下一步
        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first empty value: province, crop ID,
                // growth-period text, target ID, title. The description is optional.
                if (TextUtils.isEmpty(provinceNames)) {
                    Toast.makeText(CreateFarmGuideActivity.this, "请选择省份", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(cropId)) {
                        Toast.makeText(CreateFarmGuideActivity.this, "请填选适用作物", Toast.LENGTH_SHORT).show();
                    } else {
                        if (TextUtils.isEmpty(etShengzhangqi.getText().toString().trim())) {
                            Toast.makeText(CreateFarmGuideActivity.this, "请填选年生长周期", Toast.LENGTH_SHORT).show();
                        } else {
                            if (TextUtils.isEmpty(cropSymtomId)) {
                                Toast.makeText(CreateFarmGuideActivity.this, "请填选防治对象", Toast.LENGTH_SHORT).show();
                            } else {
                                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                                    Toast.makeText(CreateFarmGuideActivity.this, "请填写农事指导标题", Toast.LENGTH_SHORT).show();
                                } else {
                                    // setDatas must run before the bean is put into the intent,
                                    // because the form's values live in fields and views, not yet
                                    // in the bean.
                                    setDatas();
                                    Intent intent = new Intent(context, CreateFarmGuide2Activity.class);
                                    intent.putExtra("titleName", etTitle.getText().toString().trim());
                                    intent.putExtra("bean", createFarmGuideBean);
                                    // tagPos is 1 only once a target-detail response has arrived
                                    // on this screen; otherwise it is 0.
                                    intent.putExtra("tagPos", tagPos);
                                    // Code 30 lets onActivityResult take back the bean edited on
                                    // the next step.
                                    startActivityForResult(intent, 30);
                                    setAnim();
                                }

                            }
                        }

                    }
                }
            }

        });

        //按日期、生长周期、作物和防治对象生成标题
        tvSheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is the current year and month in "yyyy年MM月" form, then the
                // growth-period text, crop text, target text and "农事指导". For example, growth "苗期",
                // crop "小麦" and target "锈病" give "<year>年<month>月苗期小麦锈病农事指导".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                Date date = new Date(System.currentTimeMillis());
                String zuowu = TextUtils.isEmpty(etZuowu.getText().toString().trim()) ? "" : etZuowu.getText().toString().trim();
                // Target text is used only when a target ID is set, so the "诊断" placeholder shown
                // after a crop change stays out of the title.
                String Fangzhi = TextUtils.isEmpty(cropSymtomId) ? "" : tvFangzhi.getText().toString().trim();
                etTitle.setText(sdf.format(date) + etShengzhangqi.getText().toString().trim() + zuowu + Fangzhi + "农事指导");
            }
        });
    }

    /**
     * 请求作物周期
     */
    private void requestTime() {
        // Posts the crop ID to the growth-phase endpoint. The response's "message" array of
        // strings becomes unselected DateBean entries, and the picker dialog opens with them.
        JSONObject json = new JSONObject();
        try {
            json.put("cropId", cropId);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.cropGrowthPhase, true);
        request.execute(new ResultCallback() {
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void onResponse(String json1) {
                                try {
                                    JSONObject object = new JSONObject(json1);
                                    JSONArray array = object.optJSONArray("message");
                                    // fastjson reads the array as strings; for example, ["a","b"]
                                    // yields two unselected entries. Invalid JSON or a missing
                                    // "message" array lands in the catch below, where it is only
                                    // printed and no dialog appears.
                                    List<String> dateList = JSON.parseArray(array.toString(), String.class);
                                    if (dateList != null && dateList.size() > 0) {
                                        // Clearing first means the dialog lists only the latest
                                        // response, and earlier selections are dropped.
                                        timeDatas.clear();
                                        for (int i = 0; i < dateList.size(); i++) {
                                            timeDatas.add(new DateBean(dateList.get(i), false));
                                        }
                                        showDateDialog();
                                    } else {
                                        // An empty or null list shows this toast instead of the
                                        // dialog.
                                        Toast.makeText(CreateFarmGuideActivity.this, "未获取到数据", Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Request failures show nothing to the user.
                            @Override
                            public void onFailure(String msg) {
                            }

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onEnd() {
                            }
                        }, "POST", json.toString()
        );
    }

    /**
     * Rebuilds every chip from timeDatas: selected entries get the blue frame and the rest the
     * gray round background. A tap toggles that entry's flag and redraws the whole layout by
     * calling this method again. View.setBackground needs API 16, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setLayoutDatas(final FlowLayout flowLayout, final LayoutInflater inflater) {
        flowLayout.removeAllViews();
        for (int i = 0; i < timeDatas.size(); i++) {
            final DateBean bean = timeDatas.get(i);
            final FrameLayout view = (FrameLayout) inflater.inflate(R.layout.time_layout, flowLayout, false);
            final TextView tvDate = (TextView) view.findViewById(R.id.tvDate);
            tvDate.setText(bean.getName());
            if (bean.isSelected()) {
                tvDate.setBackground(context.getResources().getDrawable(R.drawable.msg_blue_frame));
            } else {
                tvDate.setBackground(context.getResources().getDrawable(R.drawable.bg_round_gray));
            }

            // The tag carries the list index, which the click listener reads back to find the
            // DateBean to toggle.
            tvDate.setTag(i);
            tvDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (timeDatas.get(position).isSelected()) {
                        timeDatas.get(position).setSelected(false);
                    } else {
                        timeDatas.get(position).setSelected(true);
                    }
                    setLayoutDatas(flowLayout, inflater);
                }
            });

            flowLayout.addView(view);
        }
    }


    /**
     * Shows the chips in a dialog that can be cancelled by tapping outside or pressing back. Only
     * the confirm button writes the selection into the growth-period field. Cancelling leaves the
     * toggled flags in timeDatas until the next requestTime response clears them.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void showDateDialog() {

        final LayoutInflater inflater = LayoutInflater.from(context);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_date_time, null);
        mAlertDialog.setView(view);

        TextView tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        FlowLayout flowLayout = (FlowLayout) view.findViewById(R.id.flowLayout);
        setLayoutDatas(flowLayout, inflater);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the selected names in list order with "、". With entries A, B and C, and A
                // and C selected, the result is "A、C".
                String dateNames = "";
                for (int i = 0; i < timeDatas.size(); i++) {
                    if (timeDatas.get(i).isSelected()) {
                        if (TextUtils.isEmpty(dateNames)) {
                            dateNames = dateNames + timeDatas.get(i).getName();
                        } else {
                            dateNames = dateNames + "、" + timeDatas.get(i).getName();
                        }
                    }
                }
                // With nothing selected the field keeps its old text, and the dialog still closes.
                if (!TextUtils.isEmpty(dateNames)) {
                    etShengzhangqi.setText(dateNames);
                }
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();

    }

    /**
     * Copies the form state into the bean. The symptom name and aliases are not set here, because
     * onActivityResult and request store them on the bean directly.
     */
    private void setDatas() {
        createFarmGuideBean.setShengZhangQi(etShengzhangqi.getText().toString().trim());
        createFarmGuideBean.setSymptomType(cropType);
        createFarmGuideBean.setName(etTitle.getText().toString().trim());
        createFarmGuideBean.setCropId(cropId);
        createFarmGuideBean.setSymptomId(cropSymtomId);
        createFarmGuideBean.setDesc(etDescript.getText().toString().trim());
        // Holds the single province name or the nationwide entry picked in the popup.
        createFarmGuideBean.setAreas(provinceNames);
        createFarmGuideBean.setPortfolio(portfolio);
        createFarmGuideBean.setCropName(cropName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new crop invalidates everything tied to the old one. The target resets to the "诊断"
        // placeholder with empty ID, type and portfolio, and the description and title are
        // cleared. The province choice in provinceNames and tvProvince is kept; only the bean's
        // province-names value is emptied.
        if (requestCode == 27 && resultCode == RESULT_OK) {
            cropId = data.getStringExtra("cropId");
            etZuowu.setText(data.getStringExtra("cropName"));
            cropName = data.getStringExtra("cropName");
            tvFangzhi.setText("诊断");
            createFarmGuideBean.setSymptomName("");
            cropSymtomId = "";
            cropType = "";
            portfolio = "";
            etDescript.setText("");
            etTitle.setText("");
            createFarmGuideBean.setProvinceNames("");
        } else if (requestCode == 37 && resultCode == RESULT_OK) {
            // The target screen returns the target's name under the "cropName" key; it is both
            // shown and stored as the bean's symptom name.
            tvFangzhi.setText(data.getStringExtra("cropName"));
            createFarmGuideBean.setSymptomName(data.getStringExtra("cropName"));
            cropSymtomId = data.getStringExtra("cropSymtomId");
            cropType = data.getStringExtra("cropType");
            portfolio = data.getStringExtra("portfolio");
            String nationWide = data.getStringExtra("nationWide");
            createFarmGuideBean.setNationWide(nationWide);
            // Loads the description and aliases for the target just picked.
            request(cropSymtomId, cropType);

        } else if (requestCode == 30 && resultCode == RESULT_OK) {
            // Takes back the bean that step two returns under "fBean". The on-screen fields are
            // not reloaded from it, and setDatas overwrites its form-backed values on the next
            // launch of step two.
            createFarmGuideBean = (CreateFarmGuideBean) data.getSerializableExtra("fBean");
        }
    }

    /**
     * Posts the target ID and type to the target-detail endpoint. The "message" object's describe
     * text replaces the description, and its aliases both show or hide the aliases row and are
     * stored on the bean.
     */
    private void request(String cropSymtomId, String cropType) {
        JSONObject json = new JSONObject();
        try {
            json.put("cropSymtomId", cropSymtomId);
            json.put("type", cropType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.findCropSymtom, true);
        request.execute(new ResultCallback() {
                            @Override
                            public void onResponse(String json) {
                                try {
                                    // tagPos becomes 1 as soon as any response arrives, before
                                    // parsing, so it stays 1 even if the JSON below fails to
                                    // parse.
                                    tagPos = 1;
                                    JSONObject object = new JSONObject(json);
                                    JSONObject object1 = object.optJSONObject("message");
                                    // optString returns an empty string for a missing key, so a
                                    // response without describe clears the description field.
                                    String diesc = object1.optString("describe");
                                    etDescript.setText(diesc);
                                    String aliase = object1.optString("aliases");

                                    if (TextUtils.isEmpty(aliase)) {
                                        linearAliaseas.setVisibility(View.GONE);
                                    } else {
                                        tvAliasas.setText(aliase);
                                        linearAliaseas.setVisibility(View.VISIBLE);
                                    }

                                    createFarmGuideBean.setAliases(aliase);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Failures show no message, and tagPos keeps its previous value.
                            @Override
                            public void onFailure(String msg) {
                            }

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onEnd() {
                            }
                        }, "POST", json.toString()
        );
    }


}
