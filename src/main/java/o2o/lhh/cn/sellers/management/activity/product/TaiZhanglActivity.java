/*
 * Lets a shop pick ledger column types and export ledger data as an Excel workbook. On creation it
 * sets a default date range running from the first of the current month to today and preselects
 * the PESTICIDE type. It then posts to toLedger, and the returned TaizhangDataBean fills five
 * grids through TaizhangAdapter. The type rows edit typeDatas and the two date dialogs edit
 * startTimeStr and endTimeStr. The export button posts these values to getExportData, and
 * creat2003Excel writes the five returned tables as sheets of an .xls file. The custom-format
 * button moves through the static isClick edit mode: saving posts the chosen column types, and
 * clearing reloads the bean from the server.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.FileUtil;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.setting.HelpActivity;
import o2o.lhh.cn.sellers.management.adapter.TaizhangAdapter;
import o2o.lhh.cn.sellers.management.bean.DaochuBean;
import o2o.lhh.cn.sellers.management.bean.TaizhangDataBean;
import o2o.lhh.cn.sellers.management.bean.TaizhangTypeBean;
import o2o.lhh.cn.sellers.MyGridView;
import o2o.lhh.cn.sellers.http.CustomProgress;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 台账营户
 */

public class TaiZhanglActivity extends BaseActivity {
    /**
     * Edit-mode flag for the custom export format. When false, the button reads "自定义导出格式"; when
     * true, the next tap asks to save. Because it is static it outlives any single instance, so
     * onCreate resets it.
     */
    public static boolean isClick;

    @InjectView(R.id.imgLeftBlack)
    ImageView imgLeftBlack;//返回
    @InjectView(R.id.tvDaochu)
    TextView tvDaochu;//导出
    @InjectView(R.id.tvStartTime)
    TextView tvStartTime;//选择开始时间
    @InjectView(R.id.tvEndTime)
    TextView tvEndTime;//选择结束时间

    @InjectView(R.id.tvCustomExportFormap)
    TextView tvCustomExportFormap;//自定义导出格式

    @InjectView(R.id.linearDown)
    LinearLayout linearDown;//查看向下提示

    @InjectView(R.id.linearPromit)
    LinearLayout linearPromit;//提示
    @InjectView(R.id.gridview_jinhuotaizhang)
    MyGridView gridviewJinhuotaizhang;
    @InjectView(R.id.gridview_chuhuotaizhang)
    MyGridView gridviewChuhuotaizhang;
    @InjectView(R.id.gridview_kucuentaizhang)
    MyGridView gridviewKucuentaizhang;
    @InjectView(R.id.imgFangxiang)
    ImageView imgFangxiang;//查看方向的图片
    @InjectView(R.id.relativeClear)
    RelativeLayout relativeClear;//清除自定义
    @InjectView(R.id.relativeCustom)
    RelativeLayout relativeCustom;//自定义容器

    @InjectView(R.id.imgNongyao)
    ImageView imgNongyao;
    @InjectView(R.id.checkNongyao)
    LinearLayout checkNongyao;
    @InjectView(R.id.imgHuafei)
    ImageView imgHuafei;
    @InjectView(R.id.checkHuafei)
    LinearLayout checkHuafei;
    @InjectView(R.id.imgZhongzi)
    ImageView imgZhongzi;
    @InjectView(R.id.checkZhongzi)
    LinearLayout checkZhongzi;
    @InjectView(R.id.imgQita)
    ImageView imgQita;
    @InjectView(R.id.checkQita)
    LinearLayout checkQita;
    @InjectView(R.id.gridview_jinhuotuihuotaizhang)
    MyGridView gridviewJinhuotuihuotaizhang;
    @InjectView(R.id.gridview_chuhutuihuootaizhang)
    MyGridView gridviewChuhutuihuootaizhang;

    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;

    /**
     * Checkbox flags, each paired with one type code in typeDatas. isNongyao starts true because
     * initView adds "PESTICIDE". Each toggle flips its flag and adds or removes its code together,
     * so a code is never in the list twice.
     */
    private boolean isNongyao = true;
    private boolean isHuafei;
    private boolean isZhongzi;
    private boolean isQita;
    /**
     * Set false when an export request starts. It is set back to true on the non-OK, error,
     * failure and onEnd paths of requestDaochuDatas, and at the end of creat2003Excel.
     */
    private boolean isOk = true;
    /**
     * Progress dialog shown by the export button before requestDaochuDatas runs; every export
     * outcome dismisses it, and onResponse and onEnd can both do so for one request.
     */
    private CustomProgress dialog;


    private TaizhangAdapter adapter_jinhuo, adapter_chuhuo, adapter_kucuen, adapter_jinhuotuihuo, adapter_chuhuotuihuo;
    /**
     * Ledger configuration from the server, replaced as a whole by request and requestClearFormat.
     * initUI and requestSaveFormat read its five lists, so both rely on a response having arrived.
     */
    private TaizhangDataBean bean;

    /**
     * Dates in "yyyy-MM-dd" form, sent as beginTime and endTime on export. The date dialogs
     * rewrite these strings while they are open.
     */
    private String startTimeStr, endTimeStr;

    /**
     * Type codes sent as "types" on export. An empty list is replaced by all four codes when the
     * request is built.
     */
    private List<String> typeDatas;//String类型数组



    @Override
    @RequiresApi(api = Build.VERSION_CODES.R)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taizhang);
        // Must follow setContentView, because the lookup searches the inflated layout; every
        // listener and every view access below depends on these fields.
        ButterKnife.inject(this);
        // Starts each new instance outside edit mode, since the static flag may still be true from
        // an earlier instance.
        isClick = false;
        context = this;
        dialog = new CustomProgress(this, R.style.Custom_Progress);
        // The explanation dialog appears only when read or write storage permission is missing;
        // its action then asks for file permission through YphUtil.
        if (!YphUtil.checkPermissionGranted(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) || !YphUtil.checkPermissionGranted(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            YphUtil.showCustomPerssionDialog(this, "我们将获取你的存储权限，以便于可以存放导出的Excel文件到你的手机sd卡中。", new YphUtil.ShowPermessionListener() {
                @Override
                public void showperssionAction() {
                    YphUtil.requestFilePerssion(TaiZhanglActivity.this);
                }
            });
        }

        // Order matters. getStartFistDay writes into tvStartTime, so it needs the injected views.
        // initView creates typeDatas before setListener registers the handlers that add to and
        // remove from it.
        getStartFistDay();//获取每个月的第一天
        // Only the string is set here; tvEndTime's text is not touched until a date is confirmed
        // in the end dialog.
        endTimeStr = YphUtil.getCurrentDate();
        initView();
        setListener();
        // The "\n" splits the label across two lines on the button.
        btUploadVideo.setText("视频\n指导");
    }

    /**
     * 获取每个月的第一天
     */
    private void getStartFistDay() {
        // Builds the default start date: the current calendar with its day set to 1, formatted
        // "yyyy-MM-dd", stored in startTimeStr and shown in tvStartTime. initStartPick also
        // defaults to day 1 of the current month, so the picker opens on the same date that is
        // shown.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale = Calendar.getInstance();

        // 获取当月的第一天
        cale.add(Calendar.MONTH, 0);
        // Only the day field changes, so year and month stay those of today; the time of day is
        // dropped by the format pattern.
        cale.set(Calendar.DAY_OF_MONTH, 1);
        String firstday = format.format(cale.getTime());
        startTimeStr = firstday;
        tvStartTime.setText(startTimeStr);
    }

    /**
     * 填充数据进UI
     */
    private void initUI() {
        // The clear-format entry is visible only while the server reports a saved custom format.
        if (bean.isHasCustom()) {
            relativeClear.setVisibility(View.VISIBLE);
        } else {
            relativeClear.setVisibility(View.GONE);
        }
        // Each call builds five new adapters over the bean's current lists, so calling it again
        // after a reload replaces what every grid shows. Each grid gets one list: purchases,
        // purchases returns, delivers, delivers returns and stocks.
        adapter_jinhuo = new TaizhangAdapter(TaiZhanglActivity.this, bean.getPurchases());
        gridviewJinhuotaizhang.setAdapter(adapter_jinhuo);

        adapter_jinhuotuihuo = new TaizhangAdapter(TaiZhanglActivity.this, bean.getPurchasesReturn());
        gridviewJinhuotuihuotaizhang.setAdapter(adapter_jinhuotuihuo);

        adapter_chuhuo = new TaizhangAdapter(TaiZhanglActivity.this, bean.getDelivers());
        gridviewChuhuotaizhang.setAdapter(adapter_chuhuo);

        adapter_chuhuotuihuo = new TaizhangAdapter(TaiZhanglActivity.this, bean.getDeliversReturn());
        gridviewChuhutuihuootaizhang.setAdapter(adapter_chuhuotuihuo);

        adapter_kucuen = new TaizhangAdapter(TaiZhanglActivity.this, bean.getStocks());
        gridviewKucuentaizhang.setAdapter(adapter_kucuen);

    }

    /**
     * 获取当的系统时间
     *
     * @return
     */
    private String getFileName() {
        // The "yyyy-MM-dd HH:mm:ss" timestamp has 19 characters. Removing its 2 dashes, 1 space
        // and 2 colons leaves 14 digits after the prefix, so two exports within the same second
        // produce the same file name.
        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        return "台账记录" + sdf.format(date).replace("-", "").replace(" ", "").replace(":", "");
    }

    private void initView() {
        // typeDatas must exist before setListener runs. request is asynchronous, so bean stays
        // null and the grids stay empty until its response is handled.
        typeDatas = new ArrayList<String>();
        //默认就只选择了农药这种类型
        typeDatas.add("PESTICIDE");
        //初始化台账数据
        request();
    }

    private void setListener() {
        // Opens HelpActivity with the title and page address passed as extras, then plays a
        // left-slide transition.
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TaiZhanglActivity.this, HelpActivity.class);
                intent.putExtra("title", "库存管理和台账");
                intent.putExtra("url", "https://h5wap.agri-shop.example/help/seller/KCGLTZAPP");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // All four type rows follow one pattern. Tapping a selected row clears its flag, shows
        // checkbox_moren and removes its code. Tapping an unselected row sets its flag, shows
        // checkbox_xuanzhong and adds its code. remove(Object) drops only the first match, which
        // is enough because the flag prevents duplicates.
        checkNongyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNongyao) {
                    isNongyao = false;
                    imgNongyao.setImageResource(R.mipmap.checkbox_moren);
                    //remove农药的类型
                    typeDatas.remove("PESTICIDE");
                } else {
                    isNongyao = true;
                    imgNongyao.setImageResource(R.mipmap.checkbox_xuanzhong);
                    //添加农药类型
                    typeDatas.add("PESTICIDE");
                }
            }
        });

        // FERTILIZER starts unselected, matching isHuafei's default of false, so its first tap
        // adds the code.
        checkHuafei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isHuafei) {
                    isHuafei = false;
                    imgHuafei.setImageResource(R.mipmap.checkbox_moren);
                    //remove化肥
                    typeDatas.remove("FERTILIZER");
                } else {
                    isHuafei = true;
                    imgHuafei.setImageResource(R.mipmap.checkbox_xuanzhong);
                    //添加化肥
                    typeDatas.add("FERTILIZER");
                }
            }
        });

        // SEEDS starts unselected as well; its first tap adds "SEEDS" to typeDatas.
        checkZhongzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isZhongzi) {
                    isZhongzi = false;
                    imgZhongzi.setImageResource(R.mipmap.checkbox_moren);
                    //remove种子
                    typeDatas.remove("SEEDS");
                } else {
                    isZhongzi = true;
                    imgZhongzi.setImageResource(R.mipmap.checkbox_xuanzhong);
                    typeDatas.add("SEEDS");
                }
            }
        });

        // OTHERS follows the same rule; when all four rows are unticked, export still sends every
        // code.
        checkQita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isQita) {
                    isQita = false;
                    imgQita.setImageResource(R.mipmap.checkbox_moren);
                    //remove其他
                    typeDatas.remove("OTHERS");
                } else {
                    isQita = true;
                    imgQita.setImageResource(R.mipmap.checkbox_xuanzhong);
                    typeDatas.add("OTHERS");
                }
            }
        });

        // The export runs only when startTimeStr is non-empty and
        // YphUtil.isDate2Bigger(startTimeStr, endTimeStr) returns true; otherwise a toast is shown
        // and nothing is sent. The progress dialog is shown only after both checks pass.
        tvDaochu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(startTimeStr)) {
                    Toast.makeText(TaiZhanglActivity.this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                } else {
                    //验证时间
                    if (!YphUtil.isDate2Bigger(startTimeStr, endTimeStr)) {
                        Toast.makeText(TaiZhanglActivity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dialog.show(context, "正在导出...", false, null);
                    requestDaochuDatas();
                }
            }
        });

        // Closes the screen, then calls BaseActivity's finishAnim.
        imgLeftBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaiZhanglActivity.this.finish();
                finishAnim();
            }
        });

        // A two-step button. The first tap enters edit mode, hides the clear entry and relabels
        // the button "保存格式". The next tap asks for confirmation, and only a confirmed save calls
        // requestSaveFormat, whose success leaves edit mode. Declining leaves isClick true, so the
        // following tap asks again.
        tvCustomExportFormap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isClick){
                    isClick = true;
                    relativeClear.setVisibility(View.GONE);
                    tvCustomExportFormap.setText("保存格式");
                }else{
                    ShowAffirmDiolag.showComfirm(context, "您确定保存该格式吗?", new ShowAffirmDiolag.OnAffirmSureListener() {
                        @Override
                        public void AffirmSure(View view, Object args) {
                            requestSaveFormat();//请保存进后台
                        }
                    });
                }
            }
        });

        // Toggles the tip panel, showing icon_down while the panel is visible and icon_up while it
        // is hidden.
        linearDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (linearPromit.getVisibility() == View.VISIBLE) {
                    linearPromit.setVisibility(View.GONE);
                    imgFangxiang.setImageResource(R.mipmap.icon_up);
                } else {
                    linearPromit.setVisibility(View.VISIBLE);
                    imgFangxiang.setImageResource(R.mipmap.icon_down);
                }
            }
        });

        // Both date labels open a picker dialog. The dialog's confirm button, not this handler,
        // updates the label.
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog();
            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEndTimeDialog();
            }
        });

        // Clearing asks for confirmation first. requestClearFormat then reloads the bean, and
        // initUI hides this entry when the server no longer reports a custom format.
        relativeClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowAffirmDiolag.showComfirm(context, "您确定要清除自定义格式吗?", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object args) {
                        requestClearFormat();//清除格式
                    }
                });
            }
        });
    }

    /**
     * 保存格式到后台
     */
    private void requestSaveFormat() {
        // Builds the save body: "shopId" plus five arrays. Each array holds the type of every
        // entry whose isChoose is true, in list order. Example: purchases with three entries, of
        // which the first and third are chosen, gives a purchases array of those two types in that
        // order. When no entry is chosen, the array is sent empty.
        JSONObject jo = new JSONObject();
        //保存进后台
        JSONArray arrayJinhuo = new JSONArray();
        JSONArray arrayJinhuotuihuo = new JSONArray();
        JSONArray arrayChuhuo = new JSONArray();
        JSONArray arrayChuhuotuihuo = new JSONArray();
        JSONArray arrayKucun = new JSONArray();
        try {
            // This body uses the key "shopId", while request and requestClearFormat send the same
            // appKey value under "shopkeeperId".
            jo.put("shopId", SellerApplication.appKey.get("shopkeeperId"));
            for (int i = 0; i < bean.getPurchases().size(); i++) {
                TaizhangTypeBean tatBean = bean.getPurchases().get(i);
                if (tatBean.isChoose()) {
                    arrayJinhuo.put(tatBean.getType());
                }
            }

            for (int i = 0; i < bean.getPurchasesReturn().size(); i++) {
                TaizhangTypeBean tatBean = bean.getPurchasesReturn().get(i);
                if (tatBean.isChoose()) {
                    arrayJinhuotuihuo.put(tatBean.getType());
                }
            }

            for (int i = 0; i < bean.getDelivers().size(); i++) {
                TaizhangTypeBean tatBean = bean.getDelivers().get(i);
                if (tatBean.isChoose()) {
                    arrayChuhuo.put(tatBean.getType());
                }
            }

            for (int i = 0; i < bean.getDeliversReturn().size(); i++) {
                TaizhangTypeBean tatBean = bean.getDeliversReturn().get(i);
                if (tatBean.isChoose()) {
                    arrayChuhuotuihuo.put(tatBean.getType());
                }
            }

            for (int i = 0; i < bean.getStocks().size(); i++) {
                TaizhangTypeBean tatBean = bean.getStocks().get(i);
                if (tatBean.isChoose()) {
                    arrayKucun.put(tatBean.getType());
                }
            }
            jo.put("purchases", arrayJinhuo);
            jo.put("purchasesReturn", arrayJinhuotuihuo);
            jo.put("delivers", arrayChuhuo);
            jo.put("deliversReturn", arrayChuhuotuihuo);
            jo.put("stocks", arrayKucun);
            // The third constructor argument is true for all three configuration requests and
            // false for the export request; its effect lies inside KHttpRequest.
            KHttpRequest httpRequest = new KHttpRequest(TaiZhanglActivity.this, LhhURLConstant.saveCustom, true);
            httpRequest.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        // On "OK" the screen leaves edit mode: isClick becomes false, the clear
                        // entry is shown and the label is restored. Any other status toasts the
                        // server's "message". onFailure is empty, so a failed request changes
                        // nothing on screen.
                        if (responseJson.optString("status").equals("OK")) {
                            //点击保存格式按钮之后切换成清除按钮
                            isClick = false;
                            relativeClear.setVisibility(View.VISIBLE);
                            tvCustomExportFormap.setText("自定义导出格式");
                            Toast.makeText(TaiZhanglActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(TaiZhanglActivity.this, responseJson.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String message) {

                }

                @Override
                public void onEnd() {

                }
            }, "POST", jo.toString());
        } catch (Exception e) {
            // Any failure while building or starting the request ends here: it is printed, and
            // edit mode stays on.
            e.printStackTrace();
        }
    }

    private DaochuBean daochuBean;

    /**
     * 导出表数据的进后台
     */
    private void requestDaochuDatas() {
        // Marks an export in progress until one of the completion paths below sets it back.
        isOk = false;
        JSONObject jo = new JSONObject();
        JSONArray array = new JSONArray();
        //提交数据进后台
        try {
            jo.put("shopId", SellerApplication.appKey.get("shopkeeperId"));
            jo.put("beginTime", startTimeStr);
            jo.put("endTime", endTimeStr);
            // An empty selection means all four types. Unticking every row exports PESTICIDE,
            // FERTILIZER, SEEDS and OTHERS rather than nothing.
            if (typeDatas.size() <= 0) {
                array.put("PESTICIDE");
                array.put("FERTILIZER");
                array.put("SEEDS");
                array.put("OTHERS");
            } else {
                for (int i = 0; i < typeDatas.size(); i++) {
                    array.put(typeDatas.get(i));
                }
            }

            jo.put("types", array);
            KHttpRequest httpRequest = new KHttpRequest(TaiZhanglActivity.this, LhhURLConstant.getExportData, false);
            httpRequest.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        if (responseJson.optString("status").equals("OK")) {
                            // Here "message" carries the export payload rather than text. fastjson
                            // maps it onto DaochuBean, whose five lists are tables of string rows.
                            JSONObject subJson = responseJson.optJSONObject("message");
                            daochuBean = JSON.parseObject(subJson.toString(), DaochuBean.class);
                            //定义List
                            List<String> jinhuoHeader = new ArrayList<String>();
                            List<String> chuhuoHeader = new ArrayList<String>();
                            List<String> kucuHeader = new ArrayList<String>();
                            //进货退货、出货退货表头
                            List<String> chuhuoTuihuoHeader = new ArrayList<String>();
                            List<String> jinhuoTuihuoHeader = new ArrayList<String>();

                            List<List<String>> jinhuoList = new ArrayList<List<String>>();
                            List<List<String>> jinhuoTuihuoList = new ArrayList<>();
                            List<List<String>> chuhuoList = new ArrayList<List<String>>();
                            List<List<String>> chuhuoTuihuoList = new ArrayList<>();
                            List<List<String>> kucuList = new ArrayList<List<String>>();

                            //进货
                            if (daochuBean.getPurchases() != null && daochuBean.getPurchases().size() > 0) {
                                //封装表头部
                                jinhuoHeader.addAll(daochuBean.getPurchases().get(0));
                                //封装表内容
                                for (int i = 0; i < daochuBean.getPurchases().size(); i++) {
                                    // Index 0 was already taken as the header, so only later rows
                                    // are data; each block below uses the same skip.
                                    if (i != 0) {
                                        jinhuoList.add(daochuBean.getPurchases().get(i));
                                    }
                                }
                            }

                            //进货退货台账
                            if (daochuBean.getPurchasesReturn() != null && daochuBean.getPurchasesReturn().size() > 0) {
                                //封装表头部
                                jinhuoTuihuoHeader.addAll(daochuBean.getPurchasesReturn().get(0));
                                //封装表内容
                                for (int i = 0; i < daochuBean.getPurchasesReturn().size(); i++) {
                                    if (i != 0) {
                                        jinhuoTuihuoList.add(daochuBean.getPurchasesReturn().get(i));
                                    }
                                }
                            }

                            //出货台账
                            if (daochuBean.getDelivers() != null && daochuBean.getDelivers().size() > 0) {
                                //封装表头部
                                chuhuoHeader.addAll(daochuBean.getDelivers().get(0));
                                //封装表内容
                                for (int i = 0; i < daochuBean.getDelivers().size(); i++) {
                                    if (i != 0) {
                                        chuhuoList.add(daochuBean.getDelivers().get(i));
                                    }
                                }
                            }

                            //出货退货台账
                            if (daochuBean.getDeliversReturn() != null && daochuBean.getDeliversReturn().size() > 0) {
                                //封装表头部
                                chuhuoTuihuoHeader.addAll(daochuBean.getDeliversReturn().get(0));
                                //封装表内容
                                for (int i = 0; i < daochuBean.getDeliversReturn().size(); i++) {
                                    if (i != 0) {
                                        chuhuoTuihuoList.add(daochuBean.getDeliversReturn().get(i));
                                    }
                                }
                            }

                            //库存台账
                            if (daochuBean.getStocks() != null && daochuBean.getStocks().size() > 0) {
                                //封装表头部
                                kucuHeader.addAll(daochuBean.getStocks().get(0));
                                //封装表内容
                                for (int i = 0; i < daochuBean.getStocks().size(); i++) {
                                    if (i != 0) {
                                        kucuList.add(daochuBean.getStocks().get(i));
                                    }
                                }
                            }
                            // Writes the workbook, shows the success toast and resets isOk. It
                            // throws on any failure, which lands in the catch below, so the dialog
                            // is closed and no success toast appears.
                            creat2003Excel(jinhuoHeader, jinhuoTuihuoHeader, chuhuoHeader, chuhuoTuihuoHeader, kucuHeader, jinhuoList, jinhuoTuihuoList, chuhuoList, chuhuoTuihuoList, kucuList);

                            dialog.dismiss();

                        } else {
                            // Non-OK status: clear the in-progress mark, close the dialog and show
                            // the server's message.
                            isOk = true;
                            dialog.dismiss();
                            Toast.makeText(TaiZhanglActivity.this, responseJson.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Catches JSON parse errors and any exception from building or writing the
                        // workbook.
                        e.printStackTrace();
                        dialog.dismiss();
                        isOk = true;
                    }
                }

                @Override
                public void onEnd() {
                    // onEnd closes the dialog and clears the in-progress mark again, on top of
                    // whatever onResponse already did.
                    dialog.dismiss();
                    isOk = true;

                }

                @Override
                public void onFailure(String message) {
                    // On a failed request the dialog closes and no message is shown.
                    isOk = true;
                    dialog.dismiss();
                }
            }, "POST", jo.toString());
        } catch (

                Exception e)

        {
            // Covers failures while building the JSON body or starting the request, before any
            // response can arrive.
            e.printStackTrace();
            dialog.dismiss();
            isOk = true;
        }
    }

    /**
     * 03的Excel导出
     *
     * @param jinhuoHeader
     * @param jinhuoTuihuoHeader
     * @param chuhuoHeader
     * @param chuhuoTuihuoHeader
     * @param kucuHeader
     * @param jinhuoList
     * @param jinhuoTuihuoList
     * @param chuhuoList
     * @param chuhuoTuihuoList
     * @param kucuList
     */
    private void creat2003Excel(List<String> jinhuoHeader, List<String> jinhuoTuihuoHeader, List<String> chuhuoHeader, List<String> chuhuoTuihuoHeader, List<String> kucuHeader, List<List<String>> jinhuoList, List<List<String>> jinhuoTuihuoList, List<List<String>> chuhuoList, List<List<String>> chuhuoTuihuoList, List<List<String>> kucuList) throws Exception {
        //创建一个Excel文件
        HSSFWorkbook wb = new HSSFWorkbook();
        //创建一张表
        HSSFSheet sheet = wb.createSheet("进货台账");
        //创建样式
        // 字体样式
        HSSFCellStyle style = wb.createCellStyle();
        // 创建一个字体样式
        HSSFFont font = wb.createFont();
        // 设置字体样式大小
        font.setFontHeightInPoints((short) 12);
        // 设置字体样式粗细
        font.setBoldweight(HSSFFont.BOLDWEIGHT_NORMAL);
        // 设置字体
        font.setFontName("黑体");
        // 将字体样式设置给单元格
        style.setFont(font);
        // 文字水平对齐
        style.setAlignment(HSSFCellStyle.ALIGN_CENTER_SELECTION);
        // 文字垂直对齐
        style.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);

        //在sheet中添加表头第0行
        HSSFRow row = sheet.createRow(0);
        // One shared style (12-point 黑体, horizontally centred across the selection, vertically
        // centred) is applied to every header and data cell on all five sheets. HSSF writes the
        // .xls format, which caps a sheet at 65,536 rows.
        for (int i = 0; i < jinhuoHeader.size(); i++) {
            //创建单元格，设置值表头，设置表头居中
            HSSFCell cell = row.createCell(i);
            cell.setCellValue(jinhuoHeader.get(i));
            cell.setCellStyle(style);
        }
        //创建内容
        for (int i = 0; i < jinhuoList.size(); i++) {
            List<String> jinhuodatas = jinhuoList.get(i);
            // Data row i goes to sheet row i + 1, because row 0 holds the header. Cell j gets the
            // row list's element j, and each row gets as many cells as its own list, whatever the
            // header's length.
            row = sheet.createRow(i + 1);
            //创建r该行下面的多个单元格
            for (int j = 0; j < jinhuodatas.size(); j++) {
                HSSFCell cell = row.createCell(j);
                cell.setCellValue(jinhuodatas.get(j));
                cell.setCellStyle(style);
            }
        }

        //创建进货退货台账
        //创建一张表
        HSSFSheet sheet2 = wb.createSheet("进货退货台账");
        //在sheet中添加表头第0行
        HSSFRow row2 = sheet2.createRow(0);
        //创建表头内容
        for (int i = 0; i < jinhuoTuihuoHeader.size(); i++) {
            //创建单元格，设置值表头，设置表头居中
            HSSFCell cell = row2.createCell(i);
            // Header cells for the purchases-return sheet. As on every sheet, an empty header list
            // leaves row 0 created with no cells.
            cell.setCellValue(jinhuoTuihuoHeader.get(i));
            cell.setCellStyle(style);
        }
        //创建内容
        for (int i = 0; i < jinhuoTuihuoList.size(); i++) {
            // The four sheets after the first repeat the same header-then-rows pattern, in this
            // order: purchases return, delivers, delivers return, stocks. The sheet order follows
            // the order of the parameters.
            List<String> jinhuoTuihuodatas = jinhuoTuihuoList.get(i);
            row2 = sheet2.createRow(i + 1);
            //创建r该行下面的多个单元格
            for (int j = 0; j < jinhuoTuihuodatas.size(); j++) {
                HSSFCell cell = row2.createCell(j);
                cell.setCellValue(jinhuoTuihuodatas.get(j));
                cell.setCellStyle(style);
            }
        }

        //创建表
        //创建一张表
        HSSFSheet sheet3 = wb.createSheet("出货台账");
        //在sheet中添加表头第0行
        HSSFRow row3 = sheet3.createRow(0);
        //创建表头内容
        for (int i = 0; i < chuhuoHeader.size(); i++) {
            //创建单元格，设置值表头，设置表头居中
            HSSFCell cell = row3.createCell(i);
            // Delivers sheet header, built from chuhuoHeader with the shared style.
            cell.setCellValue(chuhuoHeader.get(i));
            cell.setCellStyle(style);
        }
        //创建内容
        for (int i = 0; i < chuhuoList.size(); i++) {
            List<String> chuhuodatas = chuhuoList.get(i);
            row3 = sheet3.createRow(i + 1);
            //创建r该行下面的多个单元格
            for (int j = 0; j < chuhuodatas.size(); j++) {
                HSSFCell cell = row3.createCell(j);
                cell.setCellValue(chuhuodatas.get(j));
                cell.setCellStyle(style);
            }
        }

        //出货退货台账
        //创建一张表
        HSSFSheet sheet4 = wb.createSheet("出货退货台账");
        //在sheet中添加表头第0行
        HSSFRow row4 = sheet4.createRow(0);
        //创建表头内容
        for (int i = 0; i < chuhuoTuihuoHeader.size(); i++) {
            //创建单元格，设置值表头，设置表头居中
            HSSFCell cell = row4.createCell(i);
            // Delivers-return sheet header; rows follow from chuhuoTuihuoList at the same i + 1
            // offset.
            cell.setCellValue(chuhuoTuihuoHeader.get(i));
            cell.setCellStyle(style);
        }
        //创建内容
        for (int i = 0; i < chuhuoTuihuoList.size(); i++) {
            List<String> chuhuoTuihuodatas = chuhuoTuihuoList.get(i);
            row4 = sheet4.createRow(i + 1);
            //创建r该行下面的多个单元格
            for (int j = 0; j < chuhuoTuihuodatas.size(); j++) {
                HSSFCell cell = row4.createCell(j);
                cell.setCellValue(chuhuoTuihuodatas.get(j));
                cell.setCellStyle(style);
            }
        }

        //创建表
        //创建一张表
        HSSFSheet sheet5 = wb.createSheet("库存台账");
        //在sheet中添加表头第0行
        HSSFRow row5 = sheet5.createRow(0);
        //创建表头内容
        for (int i = 0; i < kucuHeader.size(); i++) {
            //创建单元格，设置值表头，设置表头居中
            HSSFCell cell = row5.createCell(i);
            // Stocks sheet header. This is the last sheet, so it ends up rightmost in the
            // workbook.
            cell.setCellValue(kucuHeader.get(i));
            cell.setCellStyle(style);
        }
        //创建内容
        for (int i = 0; i < kucuList.size(); i++) {
            List<String> kucudatas = kucuList.get(i);
            row5 = sheet5.createRow(i + 1);
            //创建r该行下面的多个单元格
            for (int j = 0; j < kucudatas.size(); j++) {
                HSSFCell cell = row5.createCell(j);
                cell.setCellValue(kucudatas.get(j));
                cell.setCellStyle(style);
            }
        }

        // The folder path is FileUtil.ROOT_PATH() with "SELLERO2O" and "Download" appended.
        // ROOT_PATH() is joined without a separator, so its value must already end in one.
        File file = new File(FileUtil.ROOT_PATH() + "SELLERO2O" + File.separator + "Download");
        File filePath = new File(file, getFileName() + ".xls");
        // mkdirs runs before the stream is opened, because FileOutputStream throws
        // FileNotFoundException when the parent folder does not exist.
        if (!file.exists()) {
            file.mkdirs();
        }

        // An existing file with the same name is overwritten. Exceptions from opening or writing
        // reach requestDaochuDatas's catch, so the toast below appears only after the write and
        // close have both finished.
        FileOutputStream os = new FileOutputStream(filePath);
        wb.write(os);

        os.close();

        Toast.makeText(TaiZhanglActivity.this, "导出成功，请按照提示去文件夹查看文件", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        // Clears the in-progress mark after a successful write, as the error paths in
        // requestDaochuDatas do.
        isOk = true;

    }

    /**
     * 创建Excel文件
     * @param jinhuoHeader
     * @param chuhuoHeader
     * @param kucuHeader
     * @param jinhuoList
     * @param chuhuoList
     * @param kucuList
     * @throws Exception
     */
    private void creat2007Excel(List<String> jinhuoHeader, List<String> chuhuoHeader, List<String> kucuHeader, List<List<String>> jinhuoList, List<List<String>> chuhuoList, List<List<String>> kucuList) throws Exception {
        //创建一个Excel文件
        XSSFWorkbook wb = new XSSFWorkbook();
        //创建一张表
        XSSFSheet sheet = wb.createSheet("进货台账");
        //创建样式
        // 字体样式
        XSSFCellStyle style = wb.createCellStyle();
        // 创建一个字体样式
        XSSFFont font = wb.createFont();
        // 设置字体样式大小
        font.setFontHeightInPoints((short) 12);
        // 设置字体样式粗细
        font.setBoldweight(XSSFFont.BOLDWEIGHT_NORMAL);
        // 设置字体
        font.setFontName("黑体");
        // 将字体样式设置给单元格
        style.setFont(font);
        // 文字水平对齐
        style.setAlignment(XSSFCellStyle.ALIGN_CENTER_SELECTION);
        // 文字垂直对齐
        style.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);

        //在sheet中添加表头第0行
        XSSFRow row = sheet.createRow(0);
        // Same pattern as the .xls export, but using XSSF (.xlsx) with three sheets: purchases,
        // delivers and stocks, and no return tables.
        for (int i = 0; i < jinhuoHeader.size(); i++) {
            //创建单元格，设置值表头，设置表头居中
            XSSFCell cell = row.createCell(i);
            cell.setCellValue(jinhuoHeader.get(i));
            cell.setCellStyle(style);
        }
        //创建内容
        for (int i = 0; i < jinhuoList.size(); i++) {
            List<String> jinhuodatas = jinhuoList.get(i);
            row = sheet.createRow(i + 1);
            //创建r该行下面的多个单元格
            for (int j = 0; j < jinhuodatas.size(); j++) {
                XSSFCell cell = row.createCell(j);
                cell.setCellValue(jinhuodatas.get(j));
                cell.setCellStyle(style);
            }
        }

        //创建表
        //创建一张表
        XSSFSheet sheet2 = wb.createSheet("出货台账");
        //在sheet中添加表头第0行
        XSSFRow row2 = sheet2.createRow(0);
        //创建表头内容
        for (int i = 0; i < chuhuoHeader.size(); i++) {
            //创建单元格，设置值表头，设置表头居中
            XSSFCell cell = row2.createCell(i);
            cell.setCellValue(chuhuoHeader.get(i));
            cell.setCellStyle(style);
        }
        //创建内容
        for (int i = 0; i < chuhuoList.size(); i++) {
            List<String> chuhuodatas = chuhuoList.get(i);
            row2 = sheet2.createRow(i + 1);
            //创建r该行下面的多个单元格
            for (int j = 0; j < chuhuodatas.size(); j++) {
                XSSFCell cell = row2.createCell(j);
                cell.setCellValue(chuhuodatas.get(j));
                cell.setCellStyle(style);
            }
        }
        //创建表
        //创建一张表
        XSSFSheet sheet3 = wb.createSheet("库存台账");
        //在sheet中添加表头第0行
        XSSFRow row3 = sheet3.createRow(0);
        //创建表头内容
        for (int i = 0; i < kucuHeader.size(); i++) {
            //创建单元格，设置值表头，设置表头居中
            XSSFCell cell = row3.createCell(i);
            cell.setCellValue(kucuHeader.get(i));
            cell.setCellStyle(style);
        }
        //创建内容
        for (int i = 0; i < kucuList.size(); i++) {
            List<String> kucudatas = kucuList.get(i);
            row3 = sheet3.createRow(i + 1);
            //创建r该行下面的多个单元格
            for (int j = 0; j < kucudatas.size(); j++) {
                XSSFCell cell = row3.createCell(j);
                cell.setCellValue(kucudatas.get(j));
                cell.setCellStyle(style);
            }
        }

        File file = new File(FileUtil.ROOT_PATH() + "SELLERO2O" + File.separator + "Download");
        // The ".xlsx" extension matches XSSFWorkbook's output format; the folder is the same one
        // the .xls export uses.
        File filePath = new File(file, getFileName() + ".xlsx");
        if (!file.exists()) {
            file.mkdirs();
        }

        FileOutputStream os = new FileOutputStream(filePath);
        wb.write(os);

        os.close();

        // After writing, a true result from YphUtil.isAvilible shows only a toast; a false result
        // opens FileDisplayActivity on the file's absolute path. The dialog is closed in both
        // branches.
        if (YphUtil.isAvilible(TaiZhanglActivity.this)) {
            dialog.dismiss();
            Toast.makeText(TaiZhanglActivity.this, "导出成功，请按照提示去文件夹查看文件", Toast.LENGTH_SHORT).show();
        } else {
            FileDisplayActivity.show(TaiZhanglActivity.this, filePath.getAbsolutePath());
            dialog.dismiss();
        }

    }

    /**
     * 清除自定义台账
     */
    private void requestClearFormat() {
        // Posts only "shopkeeperId". On "OK" the response's "message" holds the ledger
        // configuration after clearing, which replaces bean and redraws the grids through initUI.
        // Otherwise the server message is toasted, and a failed request changes nothing.
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            KHttpRequest httpRequest = new KHttpRequest(TaiZhanglActivity.this, LhhURLConstant.deleteCustom, true);
            httpRequest.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        if (responseJson.optString("status").equals("OK")) {
                            JSONObject subJson = responseJson.optJSONObject("message");
                            bean = JSON.parseObject(subJson.toString(), TaizhangDataBean.class);
                            initUI();
                        } else {
                            Toast.makeText(TaiZhanglActivity.this, responseJson.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String message) {

                }

                @Override
                public void onEnd() {

                }
            }, "POST", jObject.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化台账数据
     */
    private void request() {
        // The startup load uses the same response handling as requestClearFormat, against the
        // toLedger endpoint.
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            KHttpRequest httpRequest = new KHttpRequest(TaiZhanglActivity.this, LhhURLConstant.toLedger, true);
            httpRequest.execute(new ResultCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        if (responseJson.optString("status").equals("OK")) {
                            JSONObject subJson = responseJson.optJSONObject("message");
                            // bean is first assigned here, so initUI and requestSaveFormat have
                            // data only after this response arrives.
                            bean = JSON.parseObject(subJson.toString(), TaizhangDataBean.class);
                            initUI();
                        } else {
                            Toast.makeText(TaiZhanglActivity.this, responseJson.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String message) {

                }

                @Override
                public void onEnd() {

                }
            }, "POST", jObject.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Start-picker wheel state, where -1 means the picker has not been opened yet. The first
     * opening starts from the current year and month. Later openings resume from the last wheel
     * position, even if that dialog was cancelled, because cancel restores only startTimeStr.
     */
    private int startYear = -1;
    private int startMonth = -1;
    private int startDay = -1;

    private void initStartPick(DatePicker startPicker) {
        Calendar calendar = Calendar.getInstance();
        if (startYear == -1) {
            startYear = calendar.get(Calendar.YEAR);
        }
        if (startMonth == -1) {
            startMonth = calendar.get(Calendar.MONTH);
        }
        // Calendar months are 0-based, hence the + 1 and zero padding. Example: startMonth 2 gives
        // "03", startMonth 10 gives "11", and startDay 5 gives "05".
        String monthStr = startMonth + 1 < 10 ? ("0" + (startMonth + 1)) : (startMonth + 1 + "");
        if (startDay == -1) {
            // The default day is 1 to match getStartFistDay, so the picker first opens on the date
            // already shown in tvStartTime.
            startDay = 1;
        }

        String dayStr = startDay < 10 ? ("0" + startDay) : startDay + "";
        // startTimeStr is rewritten when the dialog opens and on every wheel change; the confirm
        // button copies it into tvStartTime, and closing the dialog without confirming restores it.
        startTimeStr = startYear + "-" + monthStr + "-" + dayStr;

        // init sets the wheels and registers the listener in a single call. The listener updates
        // the three fields and startTimeStr on each change, but never tvStartTime.
        startPicker.init(startYear, startMonth, startDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                startYear = year;
                startMonth = monthOfYear;
                startDay = dayOfMonth;
                String monthStr = startMonth + 1 < 10 ? ("0" + (startMonth + 1)) : (startMonth + 1 + "");
                String dayStr = startDay < 10 ? ("0" + startDay) : startDay + "";
                startTimeStr = startYear + "-" + monthStr + "-" + dayStr;
            }
        });
    }

    private void showTimeDialog() {
        // Start-date dialog built from dialog_show_time; it can be cancelled with back or a touch
        // outside.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(TaiZhanglActivity.this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View dialogView = LayoutInflater.from(TaiZhanglActivity.this).inflate(R.layout.dialog_show_time, null);
        DatePicker startPicker = (DatePicker) dialogView.findViewById(R.id.dateStartPicker);

        TextView tvStartConfirm = (TextView) dialogView.findViewById(R.id.tvStartConfirm);
        tvStartConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvStartTime.setText(startTimeStr);
                mAlertDialog.dismiss();

            }
        });
        // Captured before initStartPick rewrites startTimeStr, so it holds the date currently
        // shown, and a cancel puts it back. Closing through the confirm button is a dismiss, not a
        // cancel, so a confirmed date stays.
        final String confirmed = startTimeStr;
        mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                startTimeStr = confirmed;
            }
        });
        //将数据填进选择器中
        initStartPick(startPicker);

        // The view must be set before show() for the picker and confirm button to appear.
        mAlertDialog.setView(dialogView);
        mAlertDialog.show();
    }

    /**
     * 结束时间的选择
     */
    private int endYear = -1;
    /**
     * Same -1 scheme as the start fields, but endDay defaults to today's day of month, so the end
     * picker first opens on today.
     */
    private int endMonth = -1;
    private int endDay = -1;

    private void initEndPick(DatePicker endPicker) {
        Calendar calendar = Calendar.getInstance();
        if (endYear == -1) {
            endYear = calendar.get(Calendar.YEAR);
        }
        if (endMonth == -1) {
            endMonth = calendar.get(Calendar.MONTH);
        }
        String monthStr = endMonth + 1 < 10 ? ("0" + (endMonth + 1)) : (endMonth + 1 + "");
        if (endDay == -1) {
            // A new Calendar is read on each opening, but this runs only while endDay is still -1;
            // after the first opening, the day comes from the last wheel change.
            endDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        String dayStr = endDay < 10 ? ("0" + endDay) : endDay + "";
        // Uses the same 0-based month shift and padding as initStartPick. endTimeStr changes when
        // the dialog opens and on each wheel change; confirm updates tvEndTime, cancel restores it.
        endTimeStr = endYear + "-" + monthStr + "-" + dayStr;

        endPicker.init(endYear, endMonth, endDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                endYear = year;
                endMonth = monthOfYear;
                endDay = dayOfMonth;
                String monthStr = endMonth + 1 < 10 ? ("0" + (endMonth + 1)) : (endMonth + 1 + "");
                String dayStr = endDay < 10 ? ("0" + endDay) : endDay + "";
                // Mirrors the start listener; tvEndTime changes only when the confirm button is
                // tapped.
                endTimeStr = endYear + "-" + monthStr + "-" + dayStr;
            }
        });
    }

    private void showEndTimeDialog() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(TaiZhanglActivity.this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View dialogView = LayoutInflater.from(TaiZhanglActivity.this).inflate(R.layout.dialog_show_time, null);
        // The end dialog reuses dialog_show_time and its ids dateStartPicker and tvStartConfirm.
        // Only the fields it reads and writes differ from the start dialog.
        DatePicker endPicker = (DatePicker) dialogView.findViewById(R.id.dateStartPicker);

        TextView tvStartConfirm = (TextView) dialogView.findViewById(R.id.tvStartConfirm);
        tvStartConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvEndTime.setText(endTimeStr);
                mAlertDialog.dismiss();

            }
        });
        // Captured before initEndPick rewrites endTimeStr, so a cancel restores the end date last
        // confirmed, or the one set in onCreate.
        final String confirmed = endTimeStr;
        mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                endTimeStr = confirmed;
            }
        });
        //将数据填进选择器中
        initEndPick(endPicker);

        // setView comes before show(), as in the start dialog.
        mAlertDialog.setView(dialogView);
        mAlertDialog.show();
    }
}
