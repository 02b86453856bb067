/*
 * Runs the first step of creating a plan. It collects the title, rebate percent, crop, growth
 * period, province, reference time, plan type and control objects, then packs them into a
 * SolueResultBean and opens the next page. onCreate fills the province options, then initData may
 * prefill from a bean passed with "fromSoluDetail", sets up the control-object list and requests
 * plan types; setListener then wires the pickers. The crop and control-object pickers report back
 * through onActivityResult under request codes 27 and 17, and picked control objects are read from
 * the static YphUtil.objectHashMap. This page clears that map when the crop changes and when it is
 * destroyed.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.FangZhiAdapter;
import o2o.lhh.cn.sellers.management.adapter.MyTextAdapter;
import o2o.lhh.cn.sellers.management.adapter.ProvinceAdapter;
import o2o.lhh.cn.sellers.management.bean.ControlObjectBean;
import o2o.lhh.cn.sellers.management.bean.DateBean;
import o2o.lhh.cn.sellers.management.bean.FangZhiDuiXiangBean;
import o2o.lhh.cn.sellers.management.bean.SolueResultBean;
import o2o.lhh.cn.sellers.management.widget.FlowLayout;
import o2o.lhh.cn.sellers.management.widget.WheelView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类 名：创建方案第一步页面
 */

public class CreateFanganActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;                  //左上角返回按钮
    @InjectView(R.id.tv_type)
    TextView tvType;                        //标题
    @InjectView(R.id.linear_top)
    LinearLayout linearTop;
    @InjectView(R.id.linearSolueType)
    LinearLayout linearSolueType;           //方案类型的父控件
    @InjectView(R.id.et_title)
    EditText etTitle;                       //方案标题
    @InjectView(R.id.etFanli)
    EditText etFanli;                       //方案的返利比例
    @InjectView(R.id.et_zuowu)
    TextView etZuowu;                       //适用作物
    @InjectView(R.id.et_shengzhangqi)
    EditText etShengzhangqi;                //生长周期
    @InjectView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @InjectView(R.id.tv_time)
    EditText tvTime;                        //适用参考时间
    @InjectView(R.id.tv_fangzhi)
    TextView tvFangzhi;                     //选择防治对象
    @InjectView(R.id.tv_nextStep)
    TextView tv_nextStep;                   //下一步
    @InjectView(R.id.listView)
    RecyclerView listView;                  //展示防治对象列表
    @InjectView(R.id.listViewType)
    ListView listViewType;                  //展示方案类型列表
    @InjectView(R.id.tv_sheng)
    TextView tv_sheng;                      //生成按钮
    @InjectView(R.id.imgJianTou)
    ImageView imgJianTou;                   //方案类型的下拉箭头
    @InjectView(R.id.tvSolueType)
    TextView tvSolueType;                   //方案类型
    @InjectView(R.id.linearProvince)
    LinearLayout linearProvince;
    @InjectView(R.id.tvProvince)
    TextView tvProvince;

    /**
     * Static handle to the live page, set in onCreate and reset to null in onDestroy, so a null
     * check shows whether this page is open.
     */
    public static CreateFanganActivity instance;
    /**
     * Value of the "type" intent extra; it is sent with the plan-type request and, when not null,
     * copied into the bean on next step.
     */
    private String businessType;
    /**
     * Options for the province popup, filled once in onCreate; the entry the user picks becomes
     * provinceNames.
     */
    private List<String> provinceDatas;
    /**
     * Control objects shown by FangZhiAdapter; every entry is added or cleared together with its
     * id in cropSymptomIds, so both lists stay in the same order.
     */
    private List<ControlObjectBean> datas;
    private FangZhiAdapter adapter;

    /**
     * Ids of the entries in datas, in the same order; its size is what next step checks to require
     * at least one control object.
     */
    private List<String> cropSymptomIds;
    private LinearLayoutManager layoutManager;
    /**
     * Comes from the crop picker result or a prefilled bean; while it is empty, the growth-period
     * request and the control-object picker are blocked.
     */
    private String cropId;
    /**
     * Growth-period chips for the dialog; rebuilt as unselected on each successful requestTime and
     * toggled in place by chip clicks.
     */
    private List<DateBean> timeDatas;
    private String soluationTypeId;
    /**
     * Replaced wholesale by a prefilled bean in initData or by the bean the next page returns, so
     * it is always read through this field.
     */
    private SolueResultBean solueResultBean;//存储第一页的基本信息、传给第二页
    /**
     * Wheel options and current picks for the reference-time dialog; mouth1 also receives the
     * month of a prefilled bean.
     */
    private List<String> mouthsDatas;
    private List<String> mouthsDatas2;
    private String mouth1;
    private String mouth2;
    /**
     * Kept as a field so the item click listener can dismiss its own popup; a new popup is stored
     * here each time showPopUp runs.
     */
    private PopupWindow btnClickPop;

    private List<FangZhiDuiXiangBean> typeDatas;//方案类型
    private MyTextAdapter myAdapter;
    /**
     * Name of the chosen plan type; passed to MyTextAdapter when the list opens so that its
     * matching row can be marked.
     */
    private String typeName;
    private String cropName;
    /**
     * The single province picked in the popup, or the areas string of a prefilled bean; it must be
     * non-empty before control objects can be picked.
     */
    private String provinceNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_fangan);
        context = this;
        // Views must be injected before initData runs, because initData writes prefilled values
        // into them.
        ButterKnife.inject(this);
        instance = this;
        businessType = getIntent().getStringExtra("type");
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
        // initData runs before setListener, so the lists and adapters exist before any click
        // handler can read them.
        initData();
        setListener();
    }

    //请求网络获取方案的类型
    private void request() {
        // The body carries only businessType; a failed put is printed and the request is still
        // sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("businessType", businessType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new KHttpRequest(CreateFanganActivity.this, LhhURLConstant.get_toCreateSolution, true)
                .execute(new ResultCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject result = new JSONObject(response);
                            // A missing message object or soluationTypes array throws inside this
                            // try, and the exception is only printed, so the type list stays empty
                            // and no type is chosen.
                            JSONArray array = result.optJSONObject("message").optJSONArray("soluationTypes");
                            List<FangZhiDuiXiangBean> datas = JSON.parseArray(array.toString(), FangZhiDuiXiangBean.class);//解析数据
                            if (datas.size() > 0) {
                                typeDatas.addAll(datas);
                                // The first type becomes the selected id by default when no id is
                                // set yet. The branch below decides whether its name is shown as well.
                                if (TextUtils.isEmpty(soluationTypeId)) {
                                    soluationTypeId = typeDatas.get(0).getId();
                                }
                                // The adapter receives typeName as it is before the branch below,
                                // which may still be null; the expand handler passes the current
                                // name again before the list is shown.
                                myAdapter = new MyTextAdapter(CreateFanganActivity.this, typeDatas, typeName);
                                YphUtil.setListViewHeight(listViewType, myAdapter);//根据条目设置列表高度
                                listViewType.setAdapter(myAdapter);
                                // Without "fromSoluDetail" the first type always wins, overriding
                                // any id set above; a prefilled plan keeps the type it came with.
                                if (getIntent().getStringExtra("fromSoluDetail") == null) {
                                    typeName = typeDatas.get(0).getName();
                                    tvSolueType.setText(typeDatas.get(0).getName());
                                    soluationTypeId = typeDatas.get(0).getId();
                                } else {
                                    if (TextUtils.isEmpty(typeName) && TextUtils.isEmpty(soluationTypeId)) {
                                        typeName = typeDatas.get(0).getName();
                                        tvSolueType.setText(typeDatas.get(0).getName());
                                        soluationTypeId = typeDatas.get(0).getId();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A network failure is ignored: the type list stays empty and soluationTypeId
                    // keeps its earlier value.
                    @Override
                    public void onFailure(String error) {

                    }
                }, "POST", jsonObject.toString());
    }

    //初始化数据
    private void initData() {
        // Every list is created up front, so later code finds no null lists even when no bean is
        // passed.
        timeDatas = new ArrayList<>();
        cropSymptomIds = new ArrayList<>();
        solueResultBean = new SolueResultBean();
        datas = new ArrayList<>();
        typeDatas = new ArrayList<>();
        if (getIntent().getStringExtra("fromSoluDetail") != null) {
            // Prefills from the serialized bean; the lists taken from it below replace the empty
            // ones, so the adapter must be built after this block to share them.
            solueResultBean = (SolueResultBean) getIntent().getExtras().getSerializable("solueResultBean");
            if (!TextUtils.isEmpty(solueResultBean.getName())) {
                etTitle.setText(solueResultBean.getName());
            }
            // Concatenating with "" turns the percent into text; unlike the fields around it, it
            // is set without an emptiness check.
            etFanli.setText("" + solueResultBean.getReferralPercent());
            if (!TextUtils.isEmpty(solueResultBean.getCropName())) {
                etZuowu.setText(solueResultBean.getCropName());
                cropName = solueResultBean.getCropName();
            }
            if (!TextUtils.isEmpty(solueResultBean.getSoluationType())) {
                tvSolueType.setText(solueResultBean.getSoluationType());
            }
            if (!TextUtils.isEmpty(solueResultBean.getCorpShenZhangQi())) {
                etShengzhangqi.setText(solueResultBean.getCorpShenZhangQi());
            }
            if (!TextUtils.isEmpty(solueResultBean.getAreas())) {
                provinceNames = solueResultBean.getAreas();
                tvProvince.setText(provinceNames);
            }
            mouth1 = solueResultBean.getMonth();
            tvTime.setText(mouth1);
            // A prefilled plan already has control objects, so the list is shown at once instead
            // of waiting for a pick.
            listView.setVisibility(View.VISIBLE);
            datas = solueResultBean.getControlDatas();
            cropSymptomIds = solueResultBean.getCropSymptomIds();
            cropId = solueResultBean.getCropId();
            soluationTypeId = solueResultBean.getSoluationTypeId();
        }
        layoutManager = new LinearLayoutManager(this);
        listView.setNestedScrollingEnabled(false);
        listView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setItemAnimator(new DefaultItemAnimator());
        // Items are separated by a 1 dp gap, converted to pixels for the current screen.
        listView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(context, 1)));

        // The adapter holds the very list objects that onActivityResult later grows or clears in
        // place; they are not reassigned after this point, which keeps the adapter in sync.
        adapter = new FangZhiAdapter(this, datas, cropSymptomIds);
        listView.setAdapter(adapter);
        // The plan-type request starts after soluationTypeId may have come from the bean, so the
        // default-choice logic in the response sees it.
        request();
    }

    //请求时间数据
    private void requestTime() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries the chosen crop; the click handler has already checked that cropId
            // is not empty.
            jsonObject.put("cropId", cropId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(CreateFanganActivity.this, LhhURLConstant.cropGrowthPhase, true)
                .execute(new ResultCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {

                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject result = new JSONObject(response);
                            // The message array holds plain strings, one per growth period, parsed
                            // into a list of String.
                            JSONArray jsonArray = result.optJSONArray("message");
                            List<String> list = JSON.parseArray(jsonArray.toString(), String.class);
                            if (list != null && list.size() > 0) {
                                // Clearing here drops the chips and selections of an earlier
                                // dialog, so each opening starts with nothing selected.
                                timeDatas.clear();
                                for (int i = 0; i < list.size(); i++) {
                                    timeDatas.add(new DateBean(list.get(i), false));//第一次初始化设置为全部不选中
                                }
                                showDateDialog();
                            } else {
                                // An empty list shows this toast and no dialog; a missing array
                                // throws and is only printed.
                                Toast.makeText(CreateFanganActivity.this, "未获取到数据", Toast.LENGTH_SHORT).show();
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

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setLayoutDatas(final FlowLayout flowLayout, final LayoutInflater inflater) {
        flowLayout.removeAllViews();
        for (int i = 0; i < timeDatas.size(); i++) {
            DateBean dateBean = timeDatas.get(i);
            FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.
                            time_layout, flowLayout, false
            );
            TextView tvDate = (TextView) frameLayout.findViewById(R.id.tvDate);
            tvDate.setText(dateBean.getName());
            if (dateBean.isSelected() == true) {
                tvDate.setBackground(context.getResources().getDrawable(R.drawable.msg_blue_frame));
            } else {
                tvDate.setBackground(context.getResources().getDrawable(R.drawable.bg_round_gray));
            }
            // The tag stores the chip's index in timeDatas, and the click listener reads it back
            // to find the entry to toggle.
            tvDate.setTag(i);
            tvDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    if (timeDatas.get(position).isSelected() == true) {
                        timeDatas.get(position).setSelected(false);
                    } else {
                        timeDatas.get(position).setSelected(true);
                    }
                    // Redraws after toggling; for example, tapping an unselected chip at index 2
                    // sets its flag true and redraws it with the blue frame.
                    setLayoutDatas(flowLayout, inflater);
                }
            });
            flowLayout.addView(frameLayout);
        }
    }

    //    选择生长周期对话框
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void showDateDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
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
            public void onClick(View view) {
                // Joins the selected names in list order with "、"; for example, with items A, B
                // and C and only A and C selected, the text becomes "A、C".
                String dateNames = "";
                for (int i = 0; i < timeDatas.size(); i++) {
                    if (timeDatas.get(i).isSelected() == true) {
                        if (TextUtils.isEmpty(dateNames)) {
                            dateNames = dateNames + timeDatas.get(i).getName();
                        } else {
                            dateNames = dateNames + "、" + timeDatas.get(i).getName();
                        }
                    }
                }
                // If nothing is selected, the previous text is kept rather than cleared.
                if (!TextUtils.isEmpty(dateNames)) {
                    etShengzhangqi.setText(dateNames);
                }
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    //    选择省份下拉框
    private void showPopUp() {
        View popView = LayoutInflater.from(this).inflate(R.layout.province_pop_list, null);
        ListView listView = (ListView) popView.findViewById(R.id.popSort_listView);
        ProvinceAdapter adapter = new ProvinceAdapter(this, provinceDatas);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvProvince.setText(provinceDatas.get(position));
                provinceNames = provinceDatas.get(position);
                btnClickPop.dismiss();
            }
        });
        // The popup is 100 dp wide and its height follows the content.
        btnClickPop = new PopupWindow(popView, YphUtil.dpToPx(this, 100), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with a background drawable set, lets a touch
        // outside the popup close it.
        btnClickPop.setFocusable(true);
        btnClickPop.setOutsideTouchable(true);
        btnClickPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        btnClickPop.showAsDropDown(linearProvince, 0, 0);
        btnClickPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Wires the page's click handlers; each handler reads and writes the activity's fields, which
     * initData has already set up.
     */
    private void setListener() {
        //选择省份
        linearProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUp();
            }
        });
        //选择生长周期
        tvCreateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Growth periods are fetched per crop, so no request is made until a crop is
                // chosen.
                if (TextUtils.isEmpty(cropId)) {
                    Toast.makeText(CreateFanganActivity.this, "请先填选作物", Toast.LENGTH_SHORT).show();
                } else {
                    requestTime();
                }
            }
        });
        //展开或收起方案类型
        linearSolueType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the list opens, the adapter receives the current typeName so the marked row
                // matches the label; until plan types load, myAdapter is null and the list opens
                // empty.
                if (listViewType.getVisibility() == View.GONE) {
                    if (myAdapter != null) {
                        myAdapter.setName(typeName);
                        myAdapter.notifyDataSetChanged();
                    }
                    imgJianTou.setImageDrawable(context.getResources().getDrawable(R.mipmap.shang));
                    listViewType.setVisibility(View.VISIBLE);
                } else {
                    imgJianTou.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_down));
                    listViewType.setVisibility(View.GONE);
                }
            }
        });
        //方案类型条目点击事件
        listViewType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Picking a type updates the name, label and id together, then collapses the list
                // and restores the down arrow.
                typeName = typeDatas.get(position).getName();
                tvSolueType.setText(typeDatas.get(position).getName());
                soluationTypeId = typeDatas.get(position).getId();
                listViewType.setVisibility(View.GONE);
                imgJianTou.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_down));
            }
        });
        //选择作物
        etZuowu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CreateFanganActivity.this, ChooisePlantActivity.class);
                // Request code 27 is matched in onActivityResult to take the chosen crop id and
                // name.
                startActivityForResult(intent, 27);
                setAnim();
            }
        });
        //生成方案标题
        tv_sheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the title from crop and growth period; for example, crop X with period
                // "A、C" gives "XA、C方案", and with no crop only the period and the suffix are used.
                if (TextUtils.isEmpty(etZuowu.getText().toString().trim())) {
                    etTitle.setText(etShengzhangqi.getText().toString().trim() + "方案");
                } else {
                    etTitle.setText(etZuowu.getText().toString().trim() + etShengzhangqi.getText().toString().trim() + "方案");
                }
            }
        });
        //选择防治对象
        tvFangzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The province is checked before the crop; both go to the picker, whose result
                // comes back under request code 17.
                if (TextUtils.isEmpty(provinceNames)) {
                    Toast.makeText(CreateFanganActivity.this, "请填选省份", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(cropId)) {
                    Toast.makeText(CreateFanganActivity.this, "请填选适用作物", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(CreateFanganActivity.this, ChooiseSingleFarmFangzhi_New_FangAn_Activity.class);
                    intent.putExtra("cropId", cropId);
                    intent.putExtra("cropName", cropName);
                    intent.putExtra("provinceNames", provinceNames);
                    startActivityForResult(intent, 17);
                    setAnim();
                }
            }
        });
        //关闭页面
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this first step also finishes the product and video pages whose static
                // instances are still set.
                if (CreateProductActivity.instance != null) {
                    CreateProductActivity.instance.finish();
                }
                if (CreateViedeoActivity.instance != null) {
                    CreateViedeoActivity.instance.finish();
                }
                finish();
                finishAnim();
            }
        });
        //下一步
        tv_nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and only the first failing one shows a toast; the
                // rebate field is never required.
                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    Toast.makeText(context, "请输入方案标题", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etZuowu.getText().toString().trim())) {
                    Toast.makeText(context, "请输入适用作物", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etShengzhangqi.getText().toString().trim())) {
                    Toast.makeText(context, "请填选年生长周期", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
                    Toast.makeText(context, "请输入适用参考时间", Toast.LENGTH_SHORT).show();
                } else if (cropSymptomIds.size() <= 0) {
                    Toast.makeText(context, "请添加防治对象", Toast.LENGTH_SHORT).show();
                } else {
                    solueResultBean.setSoluationTypeId(soluationTypeId);
                    // A new plan takes its business type from the list tab that opened it.
                    if (businessType != null) {
                        solueResultBean.setBrandType(businessType);
                    }
                    // When filled, the rebate must be an integer string, because Integer.valueOf
                    // parses it; when empty, the bean keeps its previous percent.
                    if (!TextUtils.isEmpty(etFanli.getText().toString().trim())) {
                        solueResultBean.setReferralPercent(Integer.valueOf(etFanli.getText().toString().trim()));
                    }
                    solueResultBean.setName(etTitle.getText().toString().trim());
                    solueResultBean.setCropSymptomIds(cropSymptomIds);
                    // The names are passed as the full ControlObjectBean list; the ids set above
                    // belong to the same entries in the same order.
                    solueResultBean.setCropSymptomNames(datas);
                    solueResultBean.setCropId(cropId);
                    solueResultBean.setCropPeriod(etShengzhangqi.getText().toString().trim());
                    solueResultBean.setMonth(tvTime.getText().toString().trim());
                    solueResultBean.setAreas(provinceNames);
                    solueResultBean.setCropName(cropName);

                    Intent intent = new Intent(CreateFanganActivity.this, CreateProductActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("solueResultBean", solueResultBean);
                    intent.putExtras(bundle);
                    // Request code 30 lets the next page return its edited bean, which replaces
                    // this one in onActivityResult.
                    startActivityForResult(intent, 30);
                    setAnim();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch is chosen by request code and runs only on RESULT_OK, so a cancelled picker
        // changes nothing.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            if (YphUtil.objectHashMap.keySet().size() > 0) {
                listView.setVisibility(View.VISIBLE);
                // Merges map entries into datas, skipping ids already listed; for example, with
                // ids 1 and 2 shown and map ids 2 and 3, only 3 is appended to both lists. The map
                // is not cleared here, so the id check keeps repeated picks from being added
                // twice.
                Iterator iter = YphUtil.objectHashMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    ControlObjectBean source = (ControlObjectBean) entry.getValue();
                    boolean isNeedAdd = true;
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).id.equals(source.id)) {
                            isNeedAdd = false;
                        }
                    }
                    if (isNeedAdd) {
                        cropSymptomIds.add(source.id);
                        datas.add(source);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 27 && resultCode == Activity.RESULT_OK) {
            // A new crop invalidates everything tied to the old one: the title, the control
            // objects and the shared map are reset, and the adapter redraws empty.
            cropId = data.getStringExtra("cropId");
            etZuowu.setText(data.getStringExtra("cropName"));
            cropName = data.getStringExtra("cropName");
            etTitle.setText("");
            datas.clear();
            cropSymptomIds.clear();
            YphUtil.objectHashMap.clear();
            adapter.notifyDataSetChanged();
        } else if (requestCode == 30 && resultCode == Activity.RESULT_OK) {
            // Keeps the bean the next page returned, so fields this page doesn't set on next step
            // survive the round trip.
            solueResultBean = (SolueResultBean) data.getExtras().getSerializable("solueResultBean");
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the shared map keeps this session's picks out of the next opening of the page.
        YphUtil.objectHashMap.clear();
        super.onDestroy();
        // Reset after teardown, so the null checks elsewhere see that this page is gone.
        instance = null;
    }

    /**
     * Reference-time picker with one wheel for the month and one for the part of the month;
     * confirm writes both into tvTime.
     */
    private void showTimeDialog() {
        // These defaults match the wheels' starting selections set below, at index 5 and index 1,
        // so confirming without scrolling writes the text the wheels show.
        mouth1 = "六月";
        mouth2 = "中旬";
        mouthsDatas = new ArrayList<>();
        mouthsDatas2 = new ArrayList<>();
        mouthsDatas.add("一月");
        mouthsDatas.add("二月");
        mouthsDatas.add("三月");
        mouthsDatas.add("四月");
        mouthsDatas.add("五月");
        mouthsDatas.add("六月");
        mouthsDatas.add("七月");
        mouthsDatas.add("八月");
        mouthsDatas.add("九月");
        mouthsDatas.add("十月");
        mouthsDatas.add("十一月");
        mouthsDatas.add("十二月");
        mouthsDatas2.add("上旬");
        mouthsDatas2.add("中旬");
        mouthsDatas2.add("下旬");
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_time, null);
        mAlertDialog.setView(view);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        WheelView mainWv = (WheelView) view.findViewById(R.id.main_wv);
        WheelView mainWv2 = (WheelView) view.findViewById(R.id.main_wv2);
        mainWv.setOffset(2);
        mainWv.setItems(mouthsDatas);
        mainWv.setSeletion(5);
        mainWv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Each wheel listener overwrites only its own half, so confirm uses the last value
                // reached on each wheel.
                mouth1 = item;
            }
        });
        mainWv2.setOffset(2);
        mainWv2.setItems(mouthsDatas2);
        mainWv2.setSeletion(1);
        mainWv2.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                mouth2 = item;
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two picks are joined with one space; for example, month index 2 and part
                // index 0 give the third month entry, a space, then the first part entry.
                tvTime.setText(mouth1 + " " + mouth2);
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }
}
