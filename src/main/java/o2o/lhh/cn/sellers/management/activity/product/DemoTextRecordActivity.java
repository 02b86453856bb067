/*
 * Shows a form for one trial record: a date, a description and up to three image slots, each with
 * its own memo, returned to the caller as a TextResultBean. The boolean "nokongbai" extra and the
 * "type" extra pick which slots are visible and required. When the "tag" extra is "1", the form is
 * prefilled from a serialized record. Each slot's image comes from SelectTuPianSucaiActivity
 * through onActivityResult, and its delete icon clears it. The iconId_ and url_ fields are the
 * shared state: initData, onActivityResult and the delete listeners write them, and the confirm
 * listener reads them to validate and build the result.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.management.bean.TextControlBean;
import o2o.lhh.cn.sellers.management.bean.TextResultBean;

public class DemoTextRecordActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;
    @InjectView(R.id.tvSelectTime)
    TextView tvSelectTime;
    @InjectView(R.id.tvKongBai)
    TextView tvKongBai;
    @InjectView(R.id.imgKongBai)
    ImageView imgKongBai;
    @InjectView(R.id.relativekongbai)
    RelativeLayout relativekongbai;
    @InjectView(R.id.imgConventional)
    ImageView imgConventional;
    @InjectView(R.id.relativeConventional)
    RelativeLayout relativeConventional;
    @InjectView(R.id.imgGongshi)
    ImageView imgGongshi;
    @InjectView(R.id.relativeGongshi)
    RelativeLayout relativeGongshi;
    @InjectView(R.id.tvConventional)
    TextView tvConventional;
    @InjectView(R.id.tvGongShi)
    TextView tvGongShi;
    @InjectView(R.id.tvTtitle)
    TextView tvTtitle;
    @InjectView(R.id.tvRecordCount)
    TextView tvRecordCount;
    @InjectView(R.id.linearKongbai)
    LinearLayout linearKongbai;
    @InjectView(R.id.imgDeleteKongbai)
    ImageView imgDeleteKongbai;
    @InjectView(R.id.imgDeleteConvemtional)
    ImageView imgDeleteConvemtional;
    @InjectView(R.id.imgDeleteGongshi)
    ImageView imgDeleteGongshi;
    @InjectView(R.id.etDescript)
    EditText etDescript;
    @InjectView(R.id.etKongbai)
    EditText etKongbai;
    @InjectView(R.id.etConventional)
    EditText etConventional;
    @InjectView(R.id.etGongshi)
    EditText etGongshi;
    @InjectView(R.id.linearChanggui)
    LinearLayout linearChanggui;

    /**
     * Date text that the dialog's confirm button copies into tvSelectTime. It is either built by
     * initStartPick with a zero-padded month and day, or taken from a prefilled record's write
     * time.
     */
    private String startTimeStr;
    /**
     * -1 means "not picked yet", and initStartPick replaces each -1 with today's value. After
     * that, these fields keep the last picked date, so the dialog reopens on it. startMonth is
     * zero-based, as Calendar and DatePicker both use.
     */
    private int startYear = -1, startDay = -1, startMonth = -1;
    /**
     * An empty or null id means the slot has no image, and confirm rejects it when that slot is
     * required. On the way out, the kongbai slot is sent as "BLANK", conventional as "COMMON" and
     * gongshi as "TEST".
     */
    private String iconId_kongbai, iconId_gongshi, iconId_conventional;
    /**
     * URLs paired with the ids above. They are copied into the result, but confirm never checks
     * them.
     */
    private String url_gongshi, url_conventional, url_kongbai;
    /**
     * Only the value "left" is ever tested, and only when nokongbai is true.
     */
    private String modleType;
    /**
     * false hides linearChanggui and uses the TEST and BLANK slots. true uses TEST and COMMON, and
     * adds BLANK only when modleType is "left".
     */
    private boolean nokongbai;
    /**
     * Set only when tag is "1", and read only inside initData to prefill the form.
     */
    private TextResultBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demotext_record);
        context = this;
        // Must follow setContentView: injecting before the layout exists would fail to find the
        // views.
        ButterKnife.inject(this);
        // Read before initData and setListener, because both branch on it. An absent extra gives
        // false, which is the TEST-and-BLANK mode.
        nokongbai = getIntent().getBooleanExtra("nokongbai", false);
        initData();
        setListener();

    }


    private void initData() {
        modleType = getIntent().getStringExtra("type");
        // Example: with nokongbai true and any type other than "left", linearKongbai is gone and
        // only the COMMON and TEST sections show.
        if (nokongbai) {
            if (modleType.equals("left")) {
                linearKongbai.setVisibility(View.VISIBLE);
            } else {
                linearKongbai.setVisibility(View.GONE);
            }
        } else {
            linearChanggui.setVisibility(View.GONE);
        }

        // The "count" extra is appended after the fixed label. If the extra is missing, string
        // concatenation appends "null".
        tvRecordCount.setText("试验记录 " + getIntent().getStringExtra("count"));
        // Only a tag of "1" prefills the form; any other value leaves every field empty.
        if (getIntent().getStringExtra("tag").equals("1")) {
            bean = (TextResultBean) getIntent().getSerializableExtra("bean");

            // Seeding startTimeStr and the label lets confirm pass without opening the picker. startYear,
            // startMonth and startDay stay -1, so opening the picker starts from today and
            // overwrites startTimeStr, not this stored date.
            startTimeStr = bean.getWriteTime();
            tvSelectTime.setText(bean.getWriteTime());

            etDescript.setText(bean.getTestMemo());
            // Each detail is routed by its testType into one slot. The slot gets its id and url
            // fields set, its memo filled, its image loaded and its image area made visible. Types
            // the current mode does not use are skipped. If two details share a type, the later
            // one overwrites the earlier.
            List<TextControlBean> list = bean.getDetails();
            if (nokongbai) {
                if (modleType.equals("left")) {
                    for (int i = 0; i < list.size(); i++) {
                        TextControlBean textControlBean = list.get(i);
                        if (textControlBean.getTestType().equals("TEST")) {
                            iconId_gongshi = textControlBean.getIconId();
                            url_gongshi = textControlBean.getIconUrl();
                            etGongshi.setText(textControlBean.getMemo());
                            YphUtil.GlideImage(context, textControlBean.getIconUrl(), imgGongshi);
                            relativeGongshi.setVisibility(View.VISIBLE);
                        } else if (textControlBean.getTestType().equals("COMMON")) {
                            iconId_conventional = textControlBean.getIconId();
                            url_conventional = textControlBean.getIconUrl();
                            etConventional.setText(textControlBean.getMemo());
                            YphUtil.GlideImage(context, textControlBean.getIconUrl(), imgConventional);
                            relativeConventional.setVisibility(View.VISIBLE);
                        } else if (textControlBean.getTestType().equals("BLANK")) {
                            iconId_kongbai = textControlBean.getIconId();
                            url_kongbai = textControlBean.getIconUrl();
                            etKongbai.setText(textControlBean.getMemo());
                            YphUtil.GlideImage(context, textControlBean.getIconUrl(), imgKongBai);
                            relativekongbai.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Same routing as the loop above but without BLANK, because linearKongbai is
                    // hidden in this mode.
                    for (int i = 0; i < list.size(); i++) {
                        TextControlBean textControlBean = list.get(i);
                        if (textControlBean.getTestType().equals("TEST")) {
                            iconId_gongshi = textControlBean.getIconId();
                            url_gongshi = textControlBean.getIconUrl();
                            etGongshi.setText(textControlBean.getMemo());
                            YphUtil.GlideImage(context, textControlBean.getIconUrl(), imgGongshi);
                            relativeGongshi.setVisibility(View.VISIBLE);
                        } else if (textControlBean.getTestType().equals("COMMON")) {
                            iconId_conventional = textControlBean.getIconId();
                            url_conventional = textControlBean.getIconUrl();
                            etConventional.setText(textControlBean.getMemo());
                            YphUtil.GlideImage(context, textControlBean.getIconUrl(), imgConventional);
                            relativeConventional.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // With nokongbai false, COMMON entries are skipped, matching the hidden
                // linearChanggui.
                for (int i = 0; i < list.size(); i++) {
                    TextControlBean textControlBean = list.get(i);

                    if (textControlBean.getTestType().equals("TEST")) {
                        iconId_gongshi = textControlBean.getIconId();
                        url_gongshi = textControlBean.getIconUrl();
                        etGongshi.setText(textControlBean.getMemo());
                        YphUtil.GlideImage(context, textControlBean.getIconUrl(), imgGongshi);
                        relativeGongshi.setVisibility(View.VISIBLE);
                    } else if (textControlBean.getTestType().equals("BLANK")) {
                        iconId_kongbai = textControlBean.getIconId();
                        url_kongbai = textControlBean.getIconUrl();
                        etKongbai.setText(textControlBean.getMemo());
                        YphUtil.GlideImage(context, textControlBean.getIconUrl(), imgKongBai);
                        relativekongbai.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Wires every click handler. It depends on the injected views and on nokongbai and modleType,
     * which onCreate has already set.
     */
    private void setListener() {
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the label rather than startTimeStr. Only the dialog's confirm or a
                // prefilled record fills the label.
                if (TextUtils.isEmpty(tvSelectTime.getText().toString().trim())) {
                    Toast.makeText(DemoTextRecordActivity.this, "请先选择时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Required slots are checked in a fixed order, and the first missing one stops
                // confirm with a toast. Example: with nokongbai true and type "left", a record
                // holding only the TEST image reports the BLANK slot first.
                if (nokongbai) {
                    if (modleType.equals("left")) {
                        if (TextUtils.isEmpty(iconId_kongbai)) {
                            Toast.makeText(DemoTextRecordActivity.this, "请先上传空白对照图片", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (TextUtils.isEmpty(iconId_conventional)) {
                            Toast.makeText(DemoTextRecordActivity.this, "请先上传常规对照图片", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (TextUtils.isEmpty(iconId_gongshi)) {
                            Toast.makeText(DemoTextRecordActivity.this, "请先上传供试产品图片", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(iconId_conventional)) {
                            Toast.makeText(DemoTextRecordActivity.this, "请先上传常规对照图片", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (TextUtils.isEmpty(iconId_gongshi)) {
                            Toast.makeText(DemoTextRecordActivity.this, "请先上传供试产品图片", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(iconId_gongshi)) {
                        Toast.makeText(DemoTextRecordActivity.this, "请先上传供试产品图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(iconId_kongbai)) {
                        Toast.makeText(DemoTextRecordActivity.this, "请先上传空白对照图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }


                // The details are rebuilt from the current fields and EditTexts, not copied from
                // bean. Each entry is marked extended, and its memo is trimmed.
                List<TextControlBean> list = new ArrayList<>();
                if (nokongbai) {
                    TextControlBean textControlBean1 = new TextControlBean();
                    textControlBean1.setTestType("TEST");
                    textControlBean1.setIconId(iconId_gongshi);
                    textControlBean1.setIconUrl(url_gongshi);
                    textControlBean1.setMemo(etGongshi.getText().toString().trim());
                    textControlBean1.setExtended(true);
                    list.add(textControlBean1);
                    TextControlBean textControlBean2 = new TextControlBean();
                    textControlBean2.setTestType("COMMON");
                    textControlBean2.setIconId(iconId_conventional);
                    textControlBean2.setIconUrl(url_conventional);
                    textControlBean2.setMemo(etConventional.getText().toString().trim());
                    textControlBean2.setExtended(true);
                    list.add(textControlBean2);
                    // BLANK is added only in the same mode where the validation above required it,
                    // so its id is never empty here.
                    if (modleType.equals("left")) {
                        TextControlBean textControlBean3 = new TextControlBean();
                        textControlBean3.setTestType("BLANK");
                        textControlBean3.setIconId(iconId_kongbai);
                        textControlBean3.setIconUrl(url_kongbai);
                        textControlBean3.setMemo(etKongbai.getText().toString().trim());
                        textControlBean3.setExtended(true);
                        list.add(textControlBean3);
                    }
                    // The write time is taken from the label, not from startTimeStr. These two can
                    // differ after a dialog is dismissed by touch.
                    TextResultBean textResultBean = new TextResultBean();
                    textResultBean.setWriteTime(tvSelectTime.getText().toString().trim());
                    textResultBean.setTestMemo(etDescript.getText().toString().trim());
                    textResultBean.setDetails(list);
                    textResultBean.setSortNumbr(0);
                    Intent intent = new Intent();
                    // The caller reads the record under "recordBean" with RESULT_OK. Leaving any
                    // other way returns no record.
                    intent.putExtra("recordBean", textResultBean);
                    setResult(RESULT_OK, intent);
                    finish();
                    finishAnim();
                } else {
                    // In this mode the result carries TEST then BLANK and never COMMON, even if
                    // etConventional holds text.
                    TextControlBean textControlBean1 = new TextControlBean();
                    textControlBean1.setTestType("TEST");
                    textControlBean1.setIconId(iconId_gongshi);
                    textControlBean1.setIconUrl(url_gongshi);
                    textControlBean1.setMemo(etGongshi.getText().toString().trim());
                    textControlBean1.setExtended(true);
                    list.add(textControlBean1);
                    TextControlBean textControlBean3 = new TextControlBean();
                    textControlBean3.setTestType("BLANK");
                    textControlBean3.setIconId(iconId_kongbai);
                    textControlBean3.setIconUrl(url_kongbai);
                    textControlBean3.setMemo(etKongbai.getText().toString().trim());
                    textControlBean3.setExtended(true);
                    list.add(textControlBean3);
                    TextResultBean textResultBean = new TextResultBean();
                    textResultBean.setWriteTime(tvSelectTime.getText().toString().trim());
                    textResultBean.setTestMemo(etDescript.getText().toString().trim());
                    textResultBean.setDetails(list);
                    textResultBean.setSortNumbr(0);
                    Intent intent = new Intent();
                    intent.putExtra("recordBean", textResultBean);
                    setResult(RESULT_OK, intent);
                    finish();
                    finishAnim();
                }
            }
        });
        imgDeleteKongbai.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the id makes confirm reject this slot until a new image is picked. The
                // memo text in etKongbai is kept.
                relativekongbai.setVisibility(View.GONE);
                iconId_kongbai = "";
                url_kongbai = "";
            }
        });
        imgDeleteConvemtional.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same clearing for the COMMON slot. Its memo in etConventional also survives.
                relativeConventional.setVisibility(View.GONE);
                iconId_conventional = "";
                url_conventional = "";

            }
        });
        imgDeleteGongshi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same clearing for the TEST slot, whose check on confirm applies in every mode.
                relativeGongshi.setVisibility(View.GONE);
                iconId_gongshi = "";
                url_gongshi = "";
            }
        });

        imgLeftBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setResult, so the caller receives Android's default
                // RESULT_CANCELED and no record.
                finish();
                finishAnim();
            }
        });
        tvSelectTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });
        tvKongBai.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the picker for at most one image. The request code lets onActivityResult
                // tell the three slots apart.
                Intent it = new Intent(DemoTextRecordActivity.this, SelectTuPianSucaiActivity.class);
                it.putExtra("maxCount", 1);
                startActivityForResult(it, 33);
                setAnim();
            }
        });
        tvConventional.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(DemoTextRecordActivity.this, SelectTuPianSucaiActivity.class);
                it.putExtra("maxCount", 1);
                startActivityForResult(it, 35);
                setAnim();
            }
        });
        tvGongShi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(DemoTextRecordActivity.this, SelectTuPianSucaiActivity.class);
                it.putExtra("maxCount", 1);
                startActivityForResult(it, 37);
                setAnim();
            }
        });
    }

    /**
     * The dialog can be dismissed by touching outside it. In that case the label stays unchanged,
     * yet startTimeStr already holds whatever date the picker showed. That alone does not pass the
     * time check on confirm, which reads the label.
     */
    private void showTimeDialog() {
        // Each tap on the time label builds a new dialog. Only the date fields and startTimeStr
        // carry over between dialogs.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(DemoTextRecordActivity.this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_time, null);
        DatePicker dateStartPicker = (DatePicker) view.findViewById(R.id.dateStartPicker);
        TextView tvStartConfirm = (TextView) view.findViewById(R.id.tvStartConfirm);
        tvStartConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without touching the picker still stores a date, because
                // initStartPick already set startTimeStr to the shown date.
                tvSelectTime.setText(startTimeStr);
                mAlertDialog.dismiss();
            }
        });
        initStartPick(dateStartPicker);
        mAlertDialog.setView(view);
        mAlertDialog.show();
    }

    /**
     * Builds startTimeStr before the picker shows anything, so its confirm always has a value.
     * Example: startMonth 2 with startDay 7 gives month "03" and day "07". startMonth 10 with
     * startDay 15 gives "11" and "15". The + 1 converts the zero-based month for display.
     */
    private void initStartPick(DatePicker dateStartPicker) {
        Calendar rightCalendar = Calendar.getInstance();
        if (startYear == -1) {
            startYear = rightCalendar.get(Calendar.YEAR);
        }
        if (startMonth == -1) {
            startMonth = rightCalendar.get(Calendar.MONTH);
        }
        String monthStr = startMonth + 1 < 10 ? "0" + String.valueOf(startMonth + 1) : String.valueOf(startMonth + 1);
        if (startDay == -1) {
            startDay = rightCalendar.get(Calendar.DAY_OF_MONTH);
        }
        String dayStr = startDay < 10 ? "0" + String.valueOf(startDay) : String.valueOf(startDay);
        startTimeStr = startYear + "-" + monthStr + "-" + dayStr;
        // init sets the shown date and a listener that runs on every change. The listener stores
        // the new values and rebuilds startTimeStr with the same padding as above.
        dateStartPicker.init(startYear, startMonth, startDay,
                new DatePicker.OnDateChangedListener() {
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        startYear = year;
                        startMonth = monthOfYear;
                        startDay = dayOfMonth;
                        String monthStr = startMonth + 1 < 10 ? "0" + String.valueOf(startMonth + 1) : String.valueOf(startMonth + 1);
                        String dayStr = startDay < 10 ? "0" + String.valueOf(startDay) : String.valueOf(startDay);
                        startTimeStr = startYear + "-" + monthStr + "-" + dayStr;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker leaves the slot as it was. Each branch
        // uses only the first ImageBean. An empty list changes nothing, and a new pick overwrites
        // the slot's earlier id and url.
        super.onActivityResult(requestCode, resultCode, data);
        // 33: blank control, 35: conventional control, 37: test product
        if (requestCode == 33 && resultCode == RESULT_OK) {
            // data is read without a null check whenever the picker returns RESULT_OK.
            List<ImageBean> toDatas = (List<ImageBean>) data.getSerializableExtra("toDatas");
            if (toDatas.size() > 0) {
                YphUtil.GlideImage(context, toDatas.get(0).getUrl(), imgKongBai);
                iconId_kongbai = toDatas.get(0).getId();
                url_kongbai = toDatas.get(0).getUrl();
                relativekongbai.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 35 && resultCode == RESULT_OK) {
            List<ImageBean> toDatas = (List<ImageBean>) data.getSerializableExtra("toDatas");
            if (toDatas.size() > 0) {
                YphUtil.GlideImage(context, toDatas.get(0).getUrl(), imgConventional);
                iconId_conventional = toDatas.get(0).getId();
                url_conventional = toDatas.get(0).getUrl();
                relativeConventional.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 37 && resultCode == RESULT_OK) {
            List<ImageBean> toDatas = (List<ImageBean>) data.getSerializableExtra("toDatas");
            if (toDatas.size() > 0) {
                YphUtil.GlideImage(context, toDatas.get(0).getUrl(), imgGongshi);
                iconId_gongshi = toDatas.get(0).getId();
                url_gongshi = toDatas.get(0).getUrl();
                relativeGongshi.setVisibility(View.VISIBLE);
            }
        }
    }
}
