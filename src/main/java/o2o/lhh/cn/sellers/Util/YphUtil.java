/*
 * Collects static helpers shared by the seller screens, plus mutable static fields that carry
 * picker selections, shop state and printer settings from one screen to the next. The helpers
 * cover money formatting with BigDecimal, amounts in Chinese capitals, view sizing, input checks,
 * permissions and small dialogs. They also read the account role from preferences and send local
 * broadcasts. A few calls go to the server: publishing an item for sharing and checking the
 * promotion quota, each followed by an action on a screen. The rest shares to WeChat, writes
 * pictures to external storage and builds an ESC/POS sales receipt, which is sent over the
 * Bluetooth printer binder at the address in booth.
 */
package o2o.lhh.cn.sellers.Util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.UiExecute;
import net.posprinter.utils.DataForSendToPrinterPos76;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.framework.appUtil.ValidatorUtils;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.management.activity.product.ChongzhiDetailActivity;
import o2o.lhh.cn.sellers.management.activity.product.CouponDetailActivity;
import o2o.lhh.cn.sellers.management.activity.product.DemoTextDetailActivity;
import o2o.lhh.cn.sellers.management.activity.product.FarmGuideDetailActivity;
import o2o.lhh.cn.sellers.management.activity.product.LhhProductMainAct;
import o2o.lhh.cn.sellers.management.activity.product.MyDiscountProductActivity;
import o2o.lhh.cn.sellers.management.activity.product.SolutionDetailActivity;
import o2o.lhh.cn.sellers.management.activity.product.SendNotifyActivity;
import o2o.lhh.cn.sellers.management.bean.SelectHuiYuanBean;
import o2o.lhh.cn.sellers.management.bean.ControlObjectBean;
import o2o.lhh.cn.sellers.management.bean.MySpecBean;
import o2o.lhh.cn.sellers.management.bean.SelectJinhuotuihuoBean;
import o2o.lhh.cn.sellers.management.bean.SelectProductBean;
import o2o.lhh.cn.sellers.management.bean.TextResultBean;
import o2o.lhh.cn.sellers.management.bean.VideoBean;
import o2o.lhh.cn.sellers.management.bean.PrintBean;
import o2o.lhh.cn.sellers.management.bean.YphCustomBean;
import o2o.lhh.cn.sellers.order.bean.OrderDetailBean;

/**
 * 一堆杂七杂八的小功能: the app-wide helpers and the state the screens share. Extends the framework
 * YphUtil, so startCamera and limitTwoDecmal are reachable under this name too.
 */
public class YphUtil extends o2o.lhh.cn.framework.appUtil.YphUtil {

    /** Preference keys of the promotion quota: total and remaining. */
    public static final String zongsu = "zongsu";
    /**
     * Written by requestBuyCount: zongsu from "extendNumber" and shengyusu from "number" in the
     * response.
     */
    public static final String shengyusu = "shengyusu";

    /**
     * The static fields below last only as long as the process and are not saved. Each screen
     * reads whatever value was written last.
     */
    public static String shopName = "";
    public static String STORENAME = "";
    public static String AVATAR = "";
    public static String PAGE_TYPE = "";
    /**
     * Starts as "INIT" until some screen writes a certification state.
     */
    public static String certifyState = "INIT";
    public static boolean canModify = true;
    public static String cropType = "";
    public static String solueTitleName = "";
    public static boolean isClickReference = false;

    /** Printer: the bound service, the chosen device's address and name, the print-on-order switch. */
    public static IMyBinder binder;
    /**
     * startPrint refuses to print while booth is empty or binder is null, so both must be set
     * before printing.
     */
    public static String booth = "";
    public static String connectionedName = "";
    public static BluetoothDevice bluetoothDevice;
    public static boolean ifKdPrint = false;

    /** Selections the pickers hand back to the screens that opened them. */
    public static HashMap<String, YphCustomBean> datasHashMap = new HashMap<>();
    /**
     * These maps and lists outlive the screen that filled them, so their entries stay until some
     * code removes them.
     */
    public static HashMap<String, Boolean> yphHashMpa = new HashMap<>();
    public static HashMap<String, String> editHashMap = new HashMap<>();
    public static HashMap<String, String> editMemberPriceHashMap = new HashMap<>();
    public static HashMap<String, String> editWholesalePriceHashMap = new HashMap<>();
    public static HashMap<String, SelectProductBean> selectWareHourseProductHashMap = new HashMap<>();
    public static HashMap<String, SelectProductBean> selectProductHashMap = new HashMap<>();
    public static HashMap<String, SelectJinhuotuihuoBean> jinhuotuihuoHashMap = new HashMap<>();
    public static HashMap<Long, String> piciHashMap = new HashMap<>();
    public static List<TextResultBean> jiluDatas = new ArrayList<>();
    public static HashMap<String, ControlObjectBean> objectHashMap = new HashMap<>();
    public static HashMap<String, MySpecBean> mySpecHashMap = new HashMap<>();
    public static List<VideoBean> videoDatas = new ArrayList<>();
    /** Members and groups picked as the receivers of a notice. */
    public static List<SelectHuiYuanBean> selectHuiYuanList = new ArrayList<>();
    public static List<SelectHuiYuanBean> selectGropList = new ArrayList<>();

    /**
     * The request code passed to requestPermissions, so a result handler must compare against 1001
     * to recognise these requests.
     */
    public static final int PERMISSION_REQUEST_CODE = 1001;

    /** Two decimals, half up: 3 gives "3.00", 2.345 gives "2.35". */
    public static String convertTo2String(double value) {
        // Going through Double.toString keeps the short decimal form: 2.345 becomes BigDecimal
        // "2.345" and rounds to 2.35, whereas new BigDecimal(2.345) would hold the binary value
        // just below it.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String convertTo2String(String value) {
        // Empty or null gives "0.00". Text that is not a number makes BigDecimal throw
        // NumberFormatException, which is not caught here.
        if (TextUtils.isEmpty(value)) return "0.00";
        return new BigDecimal(value.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static double convertToDouble(String value, double defaultValue) {
        // Null, empty or unparseable text gives defaultValue, so callers never see an exception.
        if (TextUtils.isEmpty(value)) return defaultValue;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double doubleAdd(double v1, double v2) {
        // Exact decimal addition: 0.1 plus 0.2 gives 0.3, where plain double addition gives
        // 0.30000000000000004. doubleSub and doubelMul work the same way.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double doubleSub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double doubelMul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static String replaceNull(String value) {
        // Turns both a null reference and the literal text "null" into "".
        return value == null || "null".equals(value) ? "" : value;
    }

    public static float replaceToFloat(String value) {
        try {
            // Null, empty or non-numeric text gives 0f.
            return TextUtils.isEmpty(value) ? 0f : Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    private static final String[] CN_NUM = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    /**
     * The index is the digit position counted from the cents digit: 0 分, 1 角, 2 元, then 拾 佰 仟 and
     * 万 and so on. The 15 entries limit the amount to 15 digits of cents.
     */
    private static final String[] CN_UNIT = {"分", "角", "元", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟", "万"};

    /** Amount in Chinese capitals, e.g. "105.30" gives "壹佰零伍元叁角整". */
    public static String changePriceToChinese(String price) {
        // Rounds half up to cents first; the sign is kept apart as 负 and the digits come from the
        // absolute value.
        BigDecimal amount = new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
        String sign = amount.signum() < 0 ? "负" : "";
        // Whole cents: 105.30 becomes 10530. The loop below peels one digit per pass from the
        // right.
        long number = amount.abs().movePointRight(2).longValue();
        if (number == 0) return "零元整";
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        // Worked on 10530: position 0 is 0 and writes nothing, 1 gives 叁角, 2 gives 伍元, 3 is 0 and
        // inserts one 零, 4 gives 壹佰.
        for (int i = 0; number > 0; i++, number /= 10) {
            int digit = (int) (number % 10);
            if (digit == 0) {
                // Positions 2, 6 and 10 carry 元, 万 and 亿, which are written even when their digit
                // is 0. They also reset the zero flag.
                if (i == 2 || i == 6 || i == 10) {
                    sb.insert(0, CN_UNIT[i]);
                    zero = false;
                } else if (i > 1 && !zero && sb.length() > 0) {
                    sb.insert(0, "零");
                    zero = true;
                }
            } else {
                sb.insert(0, CN_NUM[digit] + CN_UNIT[i]);
                zero = false;
            }
        }
        // Drops a 万 directly after 亿 and any 零 just before 元, 万 or 亿. For 100.00 the loop builds
        // 壹佰零元, which becomes 壹佰元.
        String s = sb.toString().replace("亿万", "亿").replaceAll("零([元万亿])", "$1");
        // 整 is appended only when there is no 分 digit, so 105.30 ends in 整 but 105.35 ends in 伍分.
        if (!s.contains("分")) s = s + "整";
        return sign + s;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // which gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static void GlideImage(Context context, String url, android.widget.ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** For pictures just added (local files not uploaded yet): loaded fresh, not from the caches. */
    public static void GlideAddImage(Context context, String url, android.widget.ImageView imageView) {
        Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    public static void GlideBitmap(Context context, byte[] bytes, android.widget.ImageView imageView) {
        Glide.with(context).load(bytes).into(imageView);
    }

    /** Sizes a ListView inside a ScrollView to the sum of its rows and dividers. */
    public static void setListViewHeight(ListView listView, ListAdapter adapter) {
        // Each row is inflated fresh and measured at most the list's current width with unbounded
        // height. For 3 rows of 40px and a 1px divider, the height becomes 120 + 2 = 122.
        if (adapter == null) return;
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        android.view.ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        setListViewHeight(listView, listView.getAdapter());
    }

    /** Sizes a GridView inside a ScrollView to its rows: the tallest cell of each row plus spacing. */
    public static void setGridViewHeight(GridView gridView) {
        fitGridHeight(gridView, 0);
    }

    /** The spec grid's cells are measured at the width of a column of the screen. */
    public static void setGridViewHeightForSpec(Context context, GridView gridView) {
        // For example, a 1080px screen with 3 columns gives cells of at most 360px. A column count
        // of 0 or less is treated as 1.
        int cellWidth = getScreenWidth(context) / Math.max(1, gridView.getNumColumns());
        fitGridHeight(gridView, View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.AT_MOST));
    }

    private static void fitGridHeight(GridView gridView, int cellWidthSpec) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) return;
        // Column counts below 1 are treated as 1, so the row loop always advances.
        int columns = Math.max(1, gridView.getNumColumns());
        int totalHeight = 0;
        int rows = 0;
        // Five cells in 2 columns make rows {0,1}, {2,3} and {4}: 3 rows, each as tall as its
        // tallest cell, plus 2 vertical spacings.
        for (int i = 0; i < adapter.getCount(); i += columns) {
            int rowHeight = 0;
            for (int j = i; j < Math.min(i + columns, adapter.getCount()); j++) {
                View item = adapter.getView(j, null, gridView);
                // A cellWidthSpec of 0 equals an UNSPECIFIED spec, so setGridViewHeight measures
                // cells without any width limit.
                item.measure(cellWidthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
            }
            totalHeight += rowHeight;
            rows++;
        }
        android.view.ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight + gridView.getVerticalSpacing() * Math.max(0, rows - 1);
        gridView.setLayoutParams(params);
    }

    /** Masks the middle of a mobile number: "13812345678" gives "138****5678". */
    public static String setXing(String phone) {
        // Null and strings shorter than 11 characters come back unchanged. Longer strings keep
        // their first three characters and everything from index 7 on.
        if (phone == null || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static void setPhongXing(TextView editText, String phone) {
        editText.setText(setXing(phone));
    }

    /** "2024年度" + the province and crop names + "经销商调研数据", the names in the theme colour. */
    public static void setTextForColorTwo(Context context, TextView textView, String names) {
        SpannableStringBuilder builder = new SpannableStringBuilder("2024年度" + names + "经销商调研数据");
        // The fixed prefix is six characters long, so the coloured span covers exactly names.
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.actionbar_background)),
                6, 6 + names.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(builder);
    }

    /** The trial-product prompt, its first sentence in red. */
    public static void setGoodsTextForColor(Context context, TextView textView) {
        String content = "逐一点击选择供试产品!再填写用量和效果!";
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // The span runs from 0 through the first ASCII '!', which colours the first sentence and
        // its mark.
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)),
                0, content.indexOf('!') + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(builder);
    }

    public static boolean isMobileNO(String mobile) {
        return ValidatorUtils.isMobile(mobile);
    }

    /** Mainland ID number: 15 digits, or 17 digits and a digit or X. */
    public static boolean isIdNo(String idNo) {
        // Matches the whole string only: 15 digits, or 17 digits followed by a digit, X or x.
        // Check digits are not verified.
        return idNo != null && Pattern.matches("^(\\d{15}|\\d{17}[\\dXx])$", idNo);
    }

    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static boolean isContainChinese(String str) {
        // Finds at least one character in the CJK range U+4E00 to U+9FA5; null gives false.
        return str != null && Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find();
    }

    /** True when date2 is the same day as date1 or later; both "yyyy-MM-dd". */
    public static boolean isDate2Bigger(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // "Not before" makes equal dates count as true. Text that does not parse makes the
            // method return false.
            return !format.parse(date2).before(format.parse(date1));
        } catch (ParseException e) {
            return false;
        }
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static void hideSoftJanPan(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing input service is ignored; the view is only used for its window token.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Whether the device's built-in scanner service (the SCANRESULT broadcaster) is installed. */
    public static boolean isAvilible(Context context) {
        // Scans all installed packages for one exact package name; an empty list gives false.
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : infos) {
            if ("com.android.auto.iscan".equals(info.packageName)) return true;
        }
        return false;
    }

    public static boolean checkPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissionResult(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST_CODE);
    }

    public static void requestFilePerssion(Activity activity) {
        // Both storage permissions are requested together as soon as either of them is missing.
        if (!checkPermissionGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                || !checkPermissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissionResult(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    /** Camera and storage, which picking or taking pictures needs. */
    public static boolean isPerssin(Context context) {
        // True only when camera, read storage and write storage are all granted.
        return checkPermissionGranted(context, Manifest.permission.CAMERA)
                && checkPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                && checkPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public interface ShowPermessionListener {
        void showperssionAction();
    }

    /** Tells why a permission is wanted; 确定 goes on to the system request, 取消 drops it. */
    public static void showCustomPerssionDialog(Activity activity, String content, final ShowPermessionListener listener) {
        // The listener may be null; then 确定 just closes the dialog.
        ShowAffirmDiolag.showComfirm(activity, content, new ShowAffirmDiolag.OnAffirmSureListener() {
            @Override
            public void AffirmSure(View view, Object object) {
                if (listener != null) listener.showperssionAction();
            }
        });
    }

    public static void ExpiredToast(Context context) {
        Toast.makeText(context, "您的店铺已过期,续费后才能使用此功能", Toast.LENGTH_SHORT).show();
    }

    /** A message with only 确定. */
    public static void showComfirmYph(Activity activity, String content, String type) {
        ShowAffirmDiolag.showComfirmAddContact(activity, content, null);
    }

    /** Shows the product's search key "shop-product" and copies it to the clipboard on 确定. */
    public static void showCopyDialog(int type, final Context context, String shop, String product) {
        // The clipboard text is exactly the text shown, for example shop "A" and product "B" give
        // "A-B".
        final String key = shop + "-" + product;
        ShowAffirmDiolag.showComfirm(context, key, new ShowAffirmDiolag.OnAffirmSureListener() {
            @Override
            public void AffirmSure(View view, Object object) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("key", key));
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** No product matches the typed code: "快速创建" opens the product list, as the empty-list dialog does. */
    public static void showCreateProductDialog(final Activity activity) {
        // The dialog can be dismissed by touching outside or by back; only 快速创建 acts.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(activity).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(activity).inflate(R.layout.create_dialog, null);
        mAlertDialog.setView(view);
        TextView create = (TextView) view.findViewById(R.id.tv_create);
        TextView tvPrompt = (TextView) view.findViewById(R.id.tvPromitLeft);
        tvPrompt.setText("当前无此产品");
        create.setText("快速创建");
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LhhProductMainAct.class);
                // The product list opens with ifExpired false.
                intent.putExtra("ifExpired", false);
                activity.startActivity(intent);
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    /** Role of the logged-in account, from the chosen shop's subType. */
    private static String subType() {
        // A missing preference is read as "", which ifDianZhu treats as the shop owner.
        Object value = SharedPreferencesUtil.getValue(SellerApplication.subType, "");
        return value == null ? "" : value.toString();
    }

    public static boolean ifQiTuiguang() {
        return "PROMOTER".equals(subType());
    }

    public static boolean ifYuanGong() {
        return "EMPLOYEE".equals(subType());
    }

    public static boolean ifDianZhu() {
        // The owner is the role with no subType stored; PROMOTER and EMPLOYEE are the other two
        // recognised values.
        return TextUtils.isEmpty(subType());
    }

    /**
     * Tells the screens listening for action (e.g. MAIN_RECEIVER_ORDER) to refresh. Sent in-process
     * only: other apps can neither hear it nor send it to those screens.
     */
    public static void sendYphBroadcast(Context context, String action) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
    }

    /**
     * Publishes the item at its type's share endpoint (the backend marks it shared), then the
     * type's detail screen reloads and opens its share board.
     */
    public static void requestToShare(final Activity activity, String id, final String type) {
        String url;
        String key;
        // Each type has its own endpoint and its own name for the id field; for example,
        // "chongzhika" posts {"refillCardId": id} to chongzhi_share.
        if (type.equals("youhuiquan")) {
            url = LhhURLConstant.coupon_share;
            key = "couponId";
        } else if (type.equals("chongzhika")) {
            url = LhhURLConstant.chongzhi_share;
            key = "refillCardId";
        } else if (type.equals("tehuichanping")) {
            url = LhhURLConstant.promote_share;
            key = "promoteId";
        } else if (type.equals("jiejuefangan")) {
            url = LhhURLConstant.solution_share;
            key = "solutionId";
        } else if (type.equals("nongshizhidao")) {
            url = LhhURLConstant.farmwork_share;
            key = "id";
        } else if (type.equals("shifanshiyan")) {
            url = LhhURLConstant.demonstration_share;
            key = "demonstrationId";
        } else {
            // An unknown type sends nothing.
            return;
        }
        JSONObject param = new JSONObject();
        try {
            param.put(key, id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a response triggers the refresh; failures are silent.
        new KHttpRequest(activity, url, true).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                // The refresh reaches a detail screen only through its static instance; if that
                // screen is not open, the response has no visible effect.
                if (type.equals("youhuiquan") && CouponDetailActivity.instance != null) {
                    CouponDetailActivity.instance.refreshDatasToCoupon();
                } else if (type.equals("chongzhika") && ChongzhiDetailActivity.instance != null) {
                    ChongzhiDetailActivity.instance.refreshDatasToCoupon();
                } else if (type.equals("tehuichanping") && MyDiscountProductActivity.instance != null) {
                    MyDiscountProductActivity.instance.refreshDatasShowShare();
                } else if (type.equals("jiejuefangan") && SolutionDetailActivity.instance != null) {
                    SolutionDetailActivity.instance.refreshDatasForShare();
                } else if (type.equals("nongshizhidao") && FarmGuideDetailActivity.instance != null) {
                    FarmGuideDetailActivity.instance.refreshDatasForShare();
                } else if (type.equals("shifanshiyan") && DemoTextDetailActivity.instance != null) {
                    DemoTextDetailActivity.instance.refreshDatasForShare();
                }
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", param.toString());
    }

    /**
     * Sending a notice uses the shop's promotion quota: with quota left (or unlimited, a
     * negative number) the notice form opens for the item; with none left it says so.
     */
    public static void requestBuyCount(final Activity activity, final String id, final String type) {
        JSONObject param = new JSONObject();
        try {
            // The shop owner's id comes from appKey under the literal "shopkeeperId".
            param.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(activity, LhhURLConstant.extendSurplusNumber, true).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject message = new JSONObject(response).optJSONObject("message");
                    // Both counts are stored before the check, so other screens see the latest
                    // quota even when it is used up.
                    SharedPreferencesUtil.putValue(zongsu, message.optInt("extendNumber"));
                    SharedPreferencesUtil.putValue(shengyusu, message.optInt("number"));
                    // Only exactly 0 stops here; a negative number, like any positive one, opens
                    // the notice form.
                    if (message.optInt("number") == 0) {
                        Toast.makeText(activity, "推广次数已用完", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(activity, SendNotifyActivity.class);
                    intent.putExtra("solutionId", id);
                    intent.putExtra("type", type);
                    activity.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", param.toString());
    }

    /**
     * The same id is passed to createWXAPI and to registerApp.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /** Shares a help video to WeChat: flag 0 a chat, otherwise Moments. */
    public static void shareVideo(int flag, Context context, String url, String title) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = url;
        sendToWx(flag, context, new WXMediaMessage(video), title);
    }

    /** Shares an advert video page to WeChat: flag 0 a chat, otherwise Moments. */
    public static void shareAdvVideo(int flag, Context context, String url, String title) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        sendToWx(flag, context, new WXMediaMessage(page), title);
    }

    private static void sendToWx(int flag, Context context, WXMediaMessage msg, String title) {
        // The app is registered before checking that WeChat is installed; if it is missing, the
        // user gets a toast and nothing is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        msg.title = title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id that WeChat returns with
        // its response.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Flag 0 targets a chat, and any other value targets Moments.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    public static byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A frame of the video (local path or http address) as its thumbnail; null when unreadable. */
    public static Bitmap createVideoThumbnail(String url, int kind) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (isHttpUrl(url)) {
                // HTTP sources need the overload that takes headers; an empty map sends none.
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            // Without a time argument, the retriever picks a representative frame itself.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                // The retriever is always released, even after a failure; errors during release
                // are swallowed.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Saves a video's thumbnail as VideoImg/<name>.png on external storage, where the upload reads it. */
    public static boolean saveMyBitmap(Bitmap bitmap, String name) throws IOException {
        if (bitmap == null) return false;
        // False when the VideoImg folder is missing and cannot be created. A file with the same
        // name is overwritten.
        File dir = new File(Environment.getExternalStorageDirectory(), "VideoImg");
        if (!dir.exists() && !dir.mkdirs()) return false;
        // Returns compress's own result; an IOException while opening or writing gives false.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    private static File tempDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Temp");
        // The result of mkdirs is ignored; a failure shows up later when the file is opened.
        dir.mkdirs();
        return dir;
    }

    /** Saves the bitmap as a JPEG under Temp and adds its path to paths. */
    public static void savePicture(Bitmap bitmap, List<String> paths) {
        if (bitmap == null) return;
        // nanoTime gives each picture its own file name, so repeated saves do not overwrite each
        // other.
        File file = new File(tempDir(), System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // The path is added unless opening or writing throws; an IOException is only printed.
            paths.add(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Downloads a picture; null when it cannot be fetched. Call off the main thread. */
    public static Bitmap getHttpBitmap(String url) {
        try {
            return BitmapUtil.getBitmap(url);
        } catch (IOException e) {
            return null;
        }
    }

    /** Compresses a picked picture to a smaller JPEG under Temp and returns the new path. */
    public static String bitmapToPath(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first decode reads only the size, without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > 1280 || options.outHeight / sample > 1280) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An unreadable file leaves the size unknown, so the loop stops at 1; the null decode is
        // then reported as an IOException.
        if (bitmap == null) throw new IOException("cannot read " + path);
        File file = new File(tempDir(), System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 80 JPEG shrinks the file further; the stream closes even if writing fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getAbsolutePath();
    }

    /** Saves the bitmap to the gallery (Pictures) under name and tells the media scanner. */
    public static void saveBmp2Gallery(Context context, Bitmap bitmap, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        // A picture with the same name in Pictures is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The scan broadcast makes the gallery list the new file without waiting for a full media
        // scan.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show();
    }

    /** ESC/POS character size (GS ! n): 0 normal, 1 double height and width. */
    public static String getFontSizeCmd(int size) {
        return new String(new char[]{0x1D, 0x21, (char) (size == 0 ? 0x00 : 0x11)});
    }

    /** ESC/POS alignment (ESC a n): 0 left, 1 centre, 2 right. */
    public static String getAlignCmd(int align) {
        // The int is cast straight to the parameter byte, so only 0, 1 or 2 are meaningful.
        return new String(new char[]{0x1B, 0x61, (char) align});
    }

    /** Text for the printer, which reads GBK. */
    public static byte[] strTobytes(String str) {
        try {
            // Falls back to the platform default charset if GBK is not available.
            return str.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            return str.getBytes();
        }
    }

    /**
     * Prints an order's sales receipt on the printer at booth (the receipt AuxiliaryOrderActivity
     * prints); without a connected printer it says so.
     */
    public static void startPrint(final Activity activity, final OrderDetailBean orderDetailBean, final PrintBean printBean) {
        // Both the printer address and the bound service must already be set, for example by the
        // printer settings screen.
        if (TextUtils.isEmpty(booth) || binder == null) {
            Toast.makeText(activity, "未连接打印机", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each print opens the Bluetooth port again at booth; the receipt is built and sent only
        // in the success callback.
        binder.connectBtPort(booth, new UiExecute() {
            @Override
            public void onsucess() {
                // Starts reading what the printer sends back; its callbacks do nothing.
                binder.acceptdatafromprinter(new UiExecute() {
                    @Override
                    public void onsucess() {
                    }

                    @Override
                    public void onfailed() {
                    }
                });
                // processDataBeforeSend runs when the data is about to be sent, so it reads the
                // order as it is then.
                binder.writeDataByYouself(new UiExecute() {
                    @Override
                    public void onsucess() {
                    }

                    @Override
                    public void onfailed() {
                    }
                }, new ProcessData() {
                    @Override
                    public List<byte[]> processDataBeforeSend() {
                        OrderDetailBean.MessageBean order = orderDetailBean.getMessage();
                        List<byte[]> list = new ArrayList<byte[]>();
                        ArrayList<String> list1 = new ArrayList<String>();
                        // Every line starts with the normal-size command and its own alignment, so
                        // no setting carries over from the line before.
                        list1.add(getFontSizeCmd(0) + getAlignCmd(1) + "销售单据" + "\n");
                        list1.add(getFontSizeCmd(0) + getAlignCmd(1) + "--------------------------------");
                        list1.add(getFontSizeCmd(0) + getAlignCmd(0) + "开单日期: " + order.getExWarehouseDate());
                        list1.add(getFontSizeCmd(0) + getAlignCmd(0) + "客户名: " + order.getName());
                        list1.add(getFontSizeCmd(0) + getAlignCmd(0) + "NO: " + order.getOrderCode());
                        // SOLUATE orders also print the solution name under the order number.
                        if ("SOLUATE".equals(order.getOrderType())) {
                            list1.add(getFontSizeCmd(0) + getAlignCmd(0) + order.getSoulateName());
                        }
                        list1.add(getFontSizeCmd(0) + getAlignCmd(1) + "----------  商品信息  ----------");
                        list1.add(getFontSizeCmd(0) + getAlignCmd(0) + "商品名称");
                        list1.add(getFontSizeCmd(0) + getAlignCmd(0) + "单价        数量        小计");
                        list1.add(getFontSizeCmd(0) + getAlignCmd(1) + "--------------------------------");
                        for (OrderDetailBean.MessageBean.ShopBrandsBean brand : order.getShopBrands()) {
                            list1.add(getFontSizeCmd(0) + getAlignCmd(0) + brand.getName() + "(" + brand.getSpecName() + ")");
                            if ("SOLUATE".equals(order.getOrderType())) {
                                // SOLUATE lines print only the quantity: the brand's number
                                // multiplied by the order count, with its packing.
                                list1.add(getFontSizeCmd(0) + getAlignCmd(0) + "             " + brand.getNumber() * order.getOrderNumber() + brand.getPacking());
                            } else {
                                String price = convertTo2String(brand.getPrice());
                                // Pads the price column to 10 characters: "9.00" gets 6 spaces,
                                // "99.00" gets 5 and "999.00" gets 4.
                                String gap = price.length() == 4 ? "      " : price.length() == 6 ? "    " : "     ";
                                list1.add(getFontSizeCmd(0) + getAlignCmd(0) + "￥ " + price + gap + brand.getNumber() + brand.getPacking() + "     ￥ " + convertTo2String(doubelMul(brand.getPrice(), Double.valueOf(brand.getNumber()))));
                            }
                        }
                        if ("SOLUATE".equals(order.getOrderType())) {
                            if (!TextUtils.isEmpty(order.getAdditional())) {
                                list1.add(getFontSizeCmd(0) + getAlignCmd(0) + order.getAdditional());
                                list1.add(getFontSizeCmd(0) + getAlignCmd(0) + "￥ " + convertTo2String(order.getAdditionalPrice()) + "      " + order.getOrderNumber() + "      ￥ " + doubelMul(order.getAdditionalPrice(), Double.valueOf(order.getOrderNumber())));
                            }
                            if (order.isIsAfterSale()) {
                                list1.add(getFontSizeCmd(0) + getAlignCmd(0) + "专家现场指导费");
                                list1.add(getFontSizeCmd(0) + getAlignCmd(0) + "￥ " + convertTo2String(order.getExpertPrice()) + "      1      ￥ " + convertTo2String(order.getExpertPrice()));
                            }
                        }
                        list1.add(getFontSizeCmd(0) + getAlignCmd(1) + "--------------------------------");
                        // The double becomes text first; 105.3 goes in as "105.3" and comes out as
                        // 壹佰零伍元叁角整.
                        list1.add(getFontSizeCmd(0) + getAlignCmd(0) + "合计 (大写): " + changePriceToChinese(String.valueOf(order.getOrderItemPrice())));
                        list1.add(getFontSizeCmd(0) + getAlignCmd(0) + "合计: ￥ " + convertTo2String(order.getOrderItemPrice()));
                        list1.add(getFontSizeCmd(0) + getAlignCmd(1) + "----------  结账信息  ----------");
                        list1.add(getFontSizeCmd(0) + getAlignCmd(0) + "操作员: 系统");
                        list1.add(getFontSizeCmd(0) + getAlignCmd(0) + "实收金额: ￥ " + convertTo2String(printBean.getActualAmount()));
                        list1.add(getFontSizeCmd(0) + getAlignCmd(0) + "上述清单所列商品及数量，本人已提货签收");
                        list1.add(getFontSizeCmd(0) + getAlignCmd(1) + "----------  店铺信息  ----------");
                        list1.add(getFontSizeCmd(0) + getAlignCmd(0) + "店铺名: " + order.getShopName());
                        list1.add(getFontSizeCmd(0) + getAlignCmd(0) + "联系方式: " + order.getShopTelephone());
                        // With no custom words, the fixed 30-day return notice is printed.
                        list1.add(getFontSizeCmd(0) + getAlignCmd(0) + (TextUtils.isEmpty(printBean.getPrintWords()) ? "自开票之日起,30日后不能退货" : printBean.getPrintWords()));
                        list1.add(getFontSizeCmd(0) + getAlignCmd(1) + "谢谢惠顾");
                        list1.add(getFontSizeCmd(0) + getAlignCmd(1) + "示例商城，农资渠道一站式管理平台!");
                        // Two blank feeds before the text, one feed after each line, and three
                        // after the last to move the paper past the cutter.
                        list.add(DataForSendToPrinterPos76.printAndFeedLine());
                        list.add(DataForSendToPrinterPos76.printAndFeedLine());
                        for (String str : list1) {
                            list.add(strTobytes(str));
                            list.add(DataForSendToPrinterPos76.printAndFeedLine());
                        }
                        list.add(DataForSendToPrinterPos76.printAndFeedLine());
                        list.add(DataForSendToPrinterPos76.printAndFeedLine());
                        list.add(DataForSendToPrinterPos76.printAndFeedLine());
                        return list;
                    }
                });
            }

            @Override
            public void onfailed() {
                // Shown only when the Bluetooth connection fails; nothing is sent then.
                Toast.makeText(activity, "打印连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
