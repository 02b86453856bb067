/*
 * Second step of a multi-screen form that fills a CreateDemoTextBean received in the "bean" extra,
 * restoring any values it already holds into the views. The user picks province, city and district
 * from a wheel fed by a server geo list. Then a township comes from a second server list keyed by
 * the district name, and a date triggers a server weather lookup that fills the climate field. The
 * shared strings proviceStr, cityStr and areaStr, set by the wheel, gate the date and township
 * pickers and feed both the generated objective text and the weather request. Next step validates
 * required fields, copies the views into the bean through setDatas and opens
 * CreateDemoText3Activity; the back image and the back key copy the views and return the bean to
 * the caller.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityPickerView;

import java.util.Calendar;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.CreateDemoTextBean;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateDemoText2Activity extends BaseActivity {
    /**
     * Points at the live activity from onCreate until onDestroy, and is null otherwise.
     */
    public static CreateDemoText2Activity instance;
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvTtitle)
    TextView tvTtitle;
    @InjectView(R.id.etTextPurpose)
    EditText etTextPurpose;
    @InjectView(R.id.tvNextStep)
    TextView tvNextStep;
    @InjectView(R.id.tvOne)
    TextView tvOne;
    @InjectView(R.id.tvTwo)
    TextView tvTwo;
    @InjectView(R.id.tvThree)
    TextView tvThree;
    @InjectView(R.id.etTestTime)
    EditText etTestTime;
    @InjectView(R.id.etClimate)
    EditText etClimate;
    @InjectView(R.id.etCropVariety)
    EditText etCropVariety;
    @InjectView(R.id.etPlantModel)
    EditText etPlantModel;
    @InjectView(R.id.etTestPlace)
    EditText etTestPlace;
    @InjectView(R.id.etTestDesign)
    EditText etTestDesign;
    @InjectView(R.id.etSource)
    EditText etSource;
    @InjectView(R.id.tvPlaceOne)
    TextView tvPlaceOne;
    @InjectView(R.id.tvPlaceTwo)
    TextView tvPlaceTwo;
    @InjectView(R.id.etDetailAddress)
    EditText etDetailAddress;
    @InjectView(R.id.linearPlaceOne)
    LinearLayout linearPlaceOne;
    @InjectView(R.id.linearPlaceTwo)
    LinearLayout linearPlaceTwo;
    @InjectView(R.id.tvSelectDate)
    TextView tvSelectDate;
    @InjectView(R.id.tvButton)
    TextView tvButton;

    /**
     * Read from the "titleName" extra and handed unchanged to the next step.
     */
    private String titleStr;
    /**
     * These three region names stay empty until the wheel or the bean supplies them. An empty
     * areaStr means no complete region is chosen; the date picker, the township picker and Next
     * step all refuse to proceed in that case.
     */
    private String proviceStr = "";
    private String cityStr = "";
    private String areaStr = "";
    /**
     * JSON array text of the full province/city/district list from requestAddressDatas. It is fed
     * to the wheel when it is opened with which "1".
     */
    private String jsonData;
    /**
     * JSON array text of the township list for the current district from requestStreetDatas. It is
     * fed to the wheel when it is opened with which "2".
     */
    private String jsonData2;
    /**
     * The record passed between the form steps. It is replaced by the copy returned from step 3
     * and sent back to the caller in the "fBean" extra.
     */
    private CreateDemoTextBean createDemoTextBean;

    //选择时间
    private String startTimeStr;
    /**
     * A value of -1 means the part has not been chosen yet, and initStartPick fills it from today.
     * startMonth is zero-based, like Calendar and DatePicker.
     */
    private int startYear = -1;
    private int startDay = -1;
    private int startMonth = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_demotext2);
        // Views must be bound before initData writes to them. The bean must be read before
        // initData and getGoalStr, which both dereference it. The hint is computed after initData
        // so it uses any region restored from the bean.
        context=this;
        ButterKnife.inject(this);
        instance = this;
        createDemoTextBean = (CreateDemoTextBean) getIntent().getSerializableExtra("bean");
        requestAddressDatas();
        initData();
        etTextPurpose.setHint(getGoalStr());
        setListener();
    }

    /**
     * Builds the default objective sentence from the bean's crop, FangZhi and brand names. When
     * cityStr is empty, a "**" placeholder appears in both spots where the region belongs;
     * otherwise proviceStr+cityStr are inserted there. onCreate uses the result only as a hint,
     * while tvButton writes it into the field as real text.
     */
    private String getGoalStr() {
        String strTemp;
        if (TextUtils.isEmpty(cityStr)) {
            strTemp = createDemoTextBean.getCropName() + createDemoTextBean.getFangZhiName() + "是**市"
                      + createDemoTextBean.getCropName() +
                    "生产的主要病害，一般年份可造成10%左右的产量损失。通过" + createDemoTextBean.getBrandName() + createDemoTextBean.getCropName()
                    + createDemoTextBean.getFangZhiName() + "的田间防治试验，确定" + createDemoTextBean.getBrandName() +
                    "在**市的最佳使用剂量和防治效果，以便在农业生产上的大面积推广。";
        } else {
            strTemp = createDemoTextBean.getCropName() + createDemoTextBean.getFangZhiName() + "是" + proviceStr + cityStr
                    + createDemoTextBean.getCropName() +
                    "生产的主要病害，一般年份可造成10%左右的产量损失。通过" + createDemoTextBean.getBrandName() + createDemoTextBean.getCropName()
                    + createDemoTextBean.getFangZhiName() + "的田间防治试验，确定" + createDemoTextBean.getBrandName() + "在" + proviceStr +cityStr +
                    "的最佳使用剂量和防治效果，以便在农业生产上的大面积推广。";
        }
        return strTemp;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so it does not keep pointing at a destroyed activity.
        instance = null;
    }

    private void initData() {
        titleStr = getIntent().getStringExtra("titleName");
        // Html.fromHtml renders a colored asterisk before each label to mark the field as
        // required.
        tvOne.setText(Html.fromHtml("<font color='#1b82d2'>*</font> 试验目的"));
        tvTwo.setText(Html.fromHtml("<font color='#1b82d2'>*</font> 天气情况"));
        tvThree.setText(Html.fromHtml("<font color='#1b82d2'>*</font> 试验单位"));
        // The region strings are restored only when the bean has a placeOne text. Otherwise
        // areaStr stays empty and the gated pickers remain blocked until the wheel is used.
        if (!TextUtils.isEmpty(createDemoTextBean.getPlaceOne())) {
            tvPlaceOne.setText(createDemoTextBean.getPlaceOne());
            proviceStr = createDemoTextBean.getProvince();
            cityStr = createDemoTextBean.getCity();
            areaStr = createDemoTextBean.getDistrict();
        }
        // Each field is set only when the bean's value is non-empty, so an empty value leaves the
        // layout's own hint or default visible.
        if (!TextUtils.isEmpty(createDemoTextBean.getPlaceTwo())) tvPlaceTwo.setText(createDemoTextBean.getPlaceTwo());
        if (!TextUtils.isEmpty(createDemoTextBean.getStreet())) etDetailAddress.setText(createDemoTextBean.getStreet());
        if (!TextUtils.isEmpty(createDemoTextBean.getTestObjective())) etTextPurpose.setText
                (createDemoTextBean.getTestObjective());
        if (!TextUtils.isEmpty(createDemoTextBean.getTestTime())) etTestTime.setText(createDemoTextBean.getTestTime());
        if (!TextUtils.isEmpty(createDemoTextBean.getWeather())) etClimate.setText(createDemoTextBean.getWeather());
        if (!TextUtils.isEmpty(createDemoTextBean.getCropVariety())) etCropVariety.setText
                (createDemoTextBean.getCropVariety());
        if (!TextUtils.isEmpty(createDemoTextBean.getPlantingModel())) etPlantModel.setText
                (createDemoTextBean.getPlantingModel());
        if (!TextUtils.isEmpty(createDemoTextBean.getTestPlace())) etTestPlace.setText(createDemoTextBean.getTestPlace());
        if (!TextUtils.isEmpty(createDemoTextBean.getTestDesign())) etTestDesign.setText(createDemoTextBean.getTestDesign());
        if (!TextUtils.isEmpty(createDemoTextBean.getSource())) etSource.setText(createDemoTextBean.getSource());
    }


    /**
     * Returns the bean as it is now, with RESULT_OK, in the "fBean" extra. Both callers run
     * setDatas first so edits made on this screen are included.
     */
    private void fanhui() {
        Intent intent = new Intent();
        intent.putExtra("fBean", createDemoTextBean);
        setResult(RESULT_OK, intent);
        finish();
        finishAnim();
    }

    /**
     * Copies every view value, trimmed, plus the three region strings into the bean. Nothing is
     * validated here, so empty values are copied as empty strings.
     */
    private void setDatas() {
        createDemoTextBean.setProvince(proviceStr);
        createDemoTextBean.setCity(cityStr);
        createDemoTextBean.setDistrict(areaStr);
        // Township and placeTwo both take the same tvPlaceTwo text.
        createDemoTextBean.setTownship(tvPlaceTwo.getText().toString().trim());
        createDemoTextBean.setStreet(etDetailAddress.getText().toString().trim());
        createDemoTextBean.setPlaceOne(tvPlaceOne.getText().toString().trim());
        createDemoTextBean.setPlaceTwo(tvPlaceTwo.getText().toString().trim());
        createDemoTextBean.setTestObjective(etTextPurpose.getText().toString().trim());
        createDemoTextBean.setTestTime(etTestTime.getText().toString().trim());
        createDemoTextBean.setWeather(etClimate.getText().toString().trim());
        createDemoTextBean.setCropVariety(etCropVariety.getText().toString().trim());
        createDemoTextBean.setPlantingModel(etPlantModel.getText().toString().trim());
        createDemoTextBean.setTestPlace(etTestPlace.getText().toString().trim());
        createDemoTextBean.setTestDesign(etTestDesign.getText().toString().trim());
        createDemoTextBean.setSource(etSource.getText().toString().trim());
    }

    private void setListener() {
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces whatever the user typed with the generated sentence for the current
                // region.
                etTextPurpose.setText(getGoalStr());
            }
        });

        tvSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The weather lookup needs a complete region, so the date dialog is not shown
                // without a district.
                if (TextUtils.isEmpty(areaStr)) {
                    Toast.makeText(CreateDemoText2Activity.this, "请先选择正确的所在地区", Toast.LENGTH_SHORT).show();
                    return;
                }
                showTimeDialog();
            }
        });

        linearPlaceOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the three-level wheel over the full geo list in jsonData.
                wheel(CityConfig.WheelType.PRO_CITY_DIS, "1");
            }
        });

        tvPlaceOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wheel(CityConfig.WheelType.PRO_CITY_DIS, "1");
            }
        });

        linearPlaceTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The township list is requested by district name, so it cannot be loaded before a
                // district is chosen.
                if (TextUtils.isEmpty(areaStr)) {
                    Toast.makeText(CreateDemoText2Activity.this, "请先选择完整的所在地区", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestStreetDatas();
            }
        });

        tvPlaceTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(areaStr)) {
                    Toast.makeText(CreateDemoText2Activity.this, "请先选择完整的所在地区", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestStreetDatas();
            }
        });


        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: objective, region, township, detailed address, weather,
                // testing unit. The first empty one shows a toast and stops. Test time, crop
                // variety, planting model, test place and design are optional.
                if (TextUtils.isEmpty(etTextPurpose.getText().toString().trim())) {
                    Toast.makeText(CreateDemoText2Activity.this, "请填写试验目的", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(areaStr)) {
                    Toast.makeText(CreateDemoText2Activity.this, "请选择完整的所在地区", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvPlaceTwo.getText().toString().trim())) {
                    Toast.makeText(CreateDemoText2Activity.this, "请选择乡镇-街道", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etDetailAddress.getText().toString().trim())) {
                    Toast.makeText(CreateDemoText2Activity.this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etClimate.getText().toString().trim())) {
                    Toast.makeText(CreateDemoText2Activity.this, "请填写天气情况", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etSource.getText().toString().trim())) {
                    Toast.makeText(CreateDemoText2Activity.this, "请填写试验单位", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Must run before the bean is put into the intent so step 3 receives the current
                // edits.
                setDatas();
                Intent intent = new Intent(context, CreateDemoText3Activity.class);
                intent.putExtra("titleName", titleStr);
                intent.putExtra("bean", createDemoTextBean);
                // The shared YphUtil.jiluDatas list is cleared and refilled, so its contents
                // become exactly the bean's displays before step 3 opens.
                YphUtil.jiluDatas.clear();
                YphUtil.jiluDatas.addAll(createDemoTextBean.getDisplays());
                // Request code 30 is the one onActivityResult checks for.
                startActivityForResult(intent, 30);
                setAnim();
            }
        });

        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDatas();
                fanhui();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key saves and returns just like the back image. Returning true consumes the key
        // so the default back handling does not also run; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setDatas();
            fanhui();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from step 3 is accepted. The returned bean replaces the local one, so
        // edits made there are kept and later returned by fanhui.
        if (requestCode == 30 && resultCode == RESULT_OK) {
            createDemoTextBean = (CreateDemoTextBean) data.getSerializableExtra("fBean");
        }
    }


    /**
     * Starts the wheel on the current region when a district is known, and on a fixed default
     * region otherwise. PRO_CITY_DIS shows three linked wheels; PRO shows a single wheel, which is
     * how the township list is offered. which "1" selects jsonData, and any other value selects
     * jsonData2.
     */
    private void wheel(CityConfig.WheelType type, final String which) {
        CityConfig cityConfig = null;
        if (TextUtils.isEmpty(areaStr)) {
            cityConfig = new CityConfig.Builder(this)
                    .title("")
                    .textSize(18)
                    .titleBackgroundColor("#E9E9E9")
                    .titleTextColor("#696969")
                    .confirTextColor("#1b82d2")
                    .cancelTextColor("#1b82d2")
                    .province("河北省")
                    .city("石家庄市")
                    .district("长安区")
                    .textColor("#000000")
                    .provinceCyclic(false)
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .visibleItemsCount(3)
                    .itemPadding(35)
                    .setCityWheelType(type)
                    .build();
        } else {
            cityConfig = new CityConfig.Builder(this)
                    .title("")
                    .textSize(18)
                    .titleBackgroundColor("#E9E9E9")
                    .titleTextColor("#696969")
                    .confirTextColor("#1b82d2")
                    .cancelTextColor("#1b82d2")
                    .province(proviceStr)
                    .city(cityStr)
                    .district(areaStr)
                    .textColor("#000000")
                    .provinceCyclic(false)
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .visibleItemsCount(3)
                    .itemPadding(35)
                    .setCityWheelType(type)
                    .build();
        }

        CityPickerView cityPickerView;
        if (which.equals("1"))
            cityPickerView = new CityPickerView(cityConfig, jsonData);
        else
            cityPickerView = new CityPickerView(cityConfig, jsonData2);
        cityPickerView.show();
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                proviceStr = province.getGeoName();
                cityStr = city.getGeoName();
                areaStr = district == null ? "" : district.getGeoName();
                if (province.getGeoName().equals(city.getGeoName())) {
                    tvPlaceOne.setText(city.getGeoName() + areaStr);
                } else {
                    tvPlaceOne.setText(province.getGeoName() + city.getGeoName() + areaStr);
                }
                tvPlaceTwo.setText("");
            }

            @Override
            public void onSelected(ProvinceBean province) {
                tvPlaceTwo.setText(province.getGeoName());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 获取地址json数据
     */
    private void requestAddressDatas() {

        // Posts an empty body to post_findAllGeo. On success, the response's "message" array is
        // kept as text for the wheel. A failure or a parse error leaves jsonData unchanged.
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_findAllGeo, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String jsonStr) {
                try {
                    JSONObject object = new JSONObject(jsonStr);
                    // getJSONArray throws when "message" is missing or not an array.
                    jsonData = object.getJSONArray("message").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String jsonStr) {
            }

            @Override
            public void onEnd() {

            }
        }, "POST", "");
    }

    /**
     * Posts {"name": areaStr} to post_findListByGeoName. The township wheel is opened from the
     * response handler, so it appears only once the list has arrived and jsonData2 is filled.
     */
    private void requestStreetDatas() {
        JSONObject object = new JSONObject();
        try {
            object.put("name", areaStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_findListByGeoName, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String jsonStr) {
                try {
                    JSONObject object = new JSONObject(jsonStr);
                    jsonData2 = object.getJSONArray("message").toString();
                    wheel(CityConfig.WheelType.PRO, "2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String jsonStr) {
            }

            @Override
            public void onEnd() {

            }
        }, "POST", object.toString());
    }


    /**
     * Posts the three region names and startTimeStr to getWeatherStr. optString yields "" when
     * "message" is absent, so such a response empties etClimate.
     */
    private void requestWeather() {
        JSONObject object = new JSONObject();
        try {
            object.put("province", proviceStr);
            object.put("city", cityStr);
            object.put("district", areaStr);
            object.put("dateStr", startTimeStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.getWeatherStr, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String jsonStr) {
                try {
                    JSONObject object = new JSONObject(jsonStr);
                    String messStr = object.optString("message");
                    etClimate.setText(messStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String jsonStr) {
            }

            @Override
            public void onEnd() {

            }
        }, "POST", object.toString());
    }


    /**
     * 显示时间滚轮
     */
    private void showTimeDialog() {
        // Touching outside or pressing back closes the dialog without a request. Only the confirm
        // text sends the weather query, with whatever startTimeStr holds at that moment.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_time,null);
        DatePicker dateStartPicker = (DatePicker) view.findViewById(R.id.dateStartPicker);
        TextView tvStartConfirm = (TextView) view.findViewById(R.id.tvStartConfirm);
        tvStartConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送查询请求
                requestWeather();
                mAlertDialog.dismiss();
            }
        });
        // Runs before the dialog is shown, so startTimeStr is already set if the user confirms
        // without touching the picker.
        initStartPick(dateStartPicker);
        mAlertDialog.setView(view);
        mAlertDialog.show();
    }

    /**
     * Fills any part still at -1 from today and formats startTimeStr as year-MM-dd. The zero-based
     * month is incremented and padded: startMonth 2 becomes "03", startDay 5 becomes "05". Because
     * the fields persist, reopening the dialog starts at the last chosen date.
     */
    private void initStartPick(DatePicker picker) {
        Calendar calendar = java.util.Calendar.getInstance();
        if (this.startYear == -1) {
            this.startYear = calendar.get(Calendar.YEAR);
        }
        if (this.startMonth == -1) {
            this.startMonth = calendar.get(Calendar.MONTH);
        }
        String monthStr = this.startMonth + 1 < 10 ? "0" + String.valueOf(startMonth + 1) : String
                .valueOf(startMonth + 1);
        if (this.startDay == -1) {
            this.startDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        String dayStr = this.startDay < 10 ? "0" + String.valueOf(startDay) : String.valueOf(startDay);
        startTimeStr = this.startYear + "-" + monthStr + "-" + dayStr;
        //初始化时间
        picker.init(startYear, startMonth, startDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
                CreateDemoText2Activity.this.startYear = year;
                CreateDemoText2Activity.this.startMonth = month;
                CreateDemoText2Activity.this.startDay = dayOfMonth;
                String monthStr = CreateDemoText2Activity.this.startMonth + 1 < 10 ? "0" + String.valueOf
                        (CreateDemoText2Activity.this.startMonth + 1) : String
                        .valueOf(CreateDemoText2Activity.this.startMonth + 1);
                String dayStr = CreateDemoText2Activity.this.startDay < 10 ? "0" + String.valueOf
                        (CreateDemoText2Activity.this.startDay) : String.valueOf(CreateDemoText2Activity.this
                        .startDay);
                startTimeStr = year + "-" + monthStr + "-" + dayStr;
            }
        });
    }
}
