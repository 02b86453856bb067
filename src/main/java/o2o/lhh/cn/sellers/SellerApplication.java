/*
 * Sets up app-wide state when the process starts: it opens a private preferences file, initialises
 * the preferences helper and the login cache map, configures the shared image loader, and creates
 * a folder tree under "SELLERO2O". onCreate runs these steps in that order, so the static fields
 * are usable only after it has run. isLogin lazily copies the stored shop login into the static
 * appKey map, and the startActivity list can record activities so destoryModel can finish them
 * together.
 */
package o2o.lhh.cn.sellers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.FileUtil;
import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseApplication;

public class SellerApplication extends BaseApplication {
    /**
     * Opened in onCreate from the private "dome" preferences file; editor_yph is its editor and is
     * created right after it.
     */
    public static SharedPreferences preferences_yph;
    public static SharedPreferences.Editor editor_yph;
    /**
     * Raw map used as an in-memory cache of login values, keyed by the String constants below; it
     * is created in initAppData, so isLogin fails before onCreate has run.
     */
    public static HashMap appKey;
    public static boolean ifDeletePromit;

    /**
     * 账号全局变量
     */
    public static final String account = "myaccount";
    /**
     * 密码全局变量
     */
    public static final String password = "mypassword";
    /**
     * These constants are keys, shared between appKey and SharedPreferencesUtil, not the values
     * themselves.
     */
    public static final String mobile = "mobile";

    /**
     * 商店id
     */
    public static final String SHOPID = "SHOPID";

    public static final String shopkeeperId = "shopkeeperId";
    /**
     * 是否已经注册
     */
    public static final String registered = "registered";
    public static final String name = "name";
    public static final String shopkeepMibile = "SHOPKEEPMOBILE";
    public static final String Dianhua = "Dianhua";
    public static final String address = "address";
    public static final String Relateid = "RELATEID";
    /**
     * 客户类型
     */
    public static final String subType = "subType";
    /**
     * 店家的UserId
     */
    public static final String shopkeeperUserId = "shopkeeperUserId";
    public static final String login_telephone = "login_telephone";
    public static boolean isBind;
    public static ImageLoader imageLoader;
    /**
     * 客户端Id ;
     */
    public static String clientId;

    public static String avatar;
    /**
     * 方便在活动中操作程序；
     */
    public static Context mMainContext;
    /**
     * Soft references let finished or collected activities be dropped; the list is filled only
     * while startModelBool is true.
     */
    private static List<SoftReference<Activity>> startActivity;
    public static Boolean startModelBool=false;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences_yph = getSharedPreferences("dome", MODE_PRIVATE);
        editor_yph = preferences_yph.edit();
        mMainContext = this;
        // initAppData must come first because it initialises SharedPreferencesUtil and appKey,
        // which other code reads.
        initAppData();
        initImageLoader();
        crateFiles();
    }

    /**
     * 初始化图片；
     */
    private void initImageLoader() {

        try {
            File cacheDir = StorageUtils.getOwnCacheDirectory(getBaseContext(),
                    "SELLERO2O/Tmp");
            // Memory caching is off and disk caching on; RGB_565 uses two bytes per pixel instead
            // of four for ARGB_8888, halving bitmap memory at the cost of alpha.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.pictures_no)
                    .showImageOnFail(R.drawable.pictures_no).cacheInMemory(false)
                    .cacheOnDisk(true).considerExifParams(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                    getBaseContext()).defaultDisplayImageOptions(options)
                    .diskCache(new UnlimitedDiscCache(cacheDir))
                    .memoryCache(new WeakMemoryCache()).build();

            imageLoader = ImageLoader.getInstance();
            imageLoader.init(config);
        } catch (Exception e) {
            // Failures are only printed, so startup continues even if the loader was not
            // initialised.
            e.printStackTrace();
        }

    }

    /**
     * 初始化App全局变量数据；
     */
    protected void initAppData() {
        // Initialises the helper before creating appKey, so a later isLogin call can fall back to
        // stored values.
        initAppControlData();
        appKey = new HashMap();
        startActivity=new ArrayList<>();
    }

    /**
     * 创建必要文件
     */
    private void crateFiles() {
        try {
            // Each folder is created only if missing; an IOException skips the folders after the
            // one that failed.
            if (!FileUtil.isFileExist("SELLERO2O"))
                FileUtil.createSDDir("SELLERO2O");
            if (!FileUtil.isFileExist("SELLERO2O/Tmp"))
                FileUtil.createSDDir("SELLERO2O/Tmp");
            if (!FileUtil.isFileExist("SELLERO2O/Download"))
                FileUtil.createSDDir("SELLERO2O/Download");
            if (!FileUtil.isFileExist("SELLERO2O/Picture"))
                FileUtil.createSDDir("SELLERO2O/Picture");
            if (!FileUtil.isFileExist("SELLERO2O/pdf"))
                FileUtil.createSDDir("SELLERO2O/pdf");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化 SharedPreferencesUtil
     */
    protected void initAppControlData() {
        SharedPreferencesUtil.init(getApplicationContext());
    }

    public static Boolean isLogin() {

        // An empty cached shop id triggers a reload from preferences; once it is cached, later
        // calls return true without reading storage.
        if (TextUtils.isEmpty((String) appKey.get(SHOPID))) {
            String shopId = (String) SharedPreferencesUtil.getValue(SHOPID, "");
            if (TextUtils.isEmpty(shopId)) {
                // No stored shop id means not logged in, and the cache stays empty.
                return false;
            } else {

                appKey.put(SHOPID, shopId);
                appKey.put(mobile, SharedPreferencesUtil.getValue(mobile, ""));
                appKey.put(shopkeeperId, SharedPreferencesUtil.getValue(shopkeeperId, ""));
                appKey.put(shopkeeperUserId, SharedPreferencesUtil.getValue(shopkeeperUserId, ""));
                // Stored as a Boolean with default false, unlike the String entries.
                appKey.put(registered, SharedPreferencesUtil.getValue(registered, false));
                appKey.put(name, SharedPreferencesUtil.getValue(name, ""));
                return true;
            }
        }
        return true;

    }
    public static void startModel(SoftReference<Activity> activity) {
        // Activities are recorded only when startModelBool is true; it defaults to false.
        if (startModelBool) {
            startActivity.add(activity);
        }

    }

    /**
     * 清楚所有开启的activity；
     */
    public static void destoryModel() {

        // Finishes each activity whose soft reference is still live; cleared references are
        // skipped.
        for (SoftReference<Activity> activity : startActivity) {
            if (activity.get() != null) {
                activity.get().finish();
                startActivity.remove(activity.get());

            }
        }

    }
    /**
     * Forgets the recorded activities without finishing them; the null check guards against calls
     * before initAppData.
     */
    public static void startActivityClear(){
        if(startActivity!=null&&startActivity.size()>0){
            startActivity.clear();
        }

    }
    /**
     * Returns the live list itself, so callers can change what destoryModel will finish.
     */
    public static  List<SoftReference<Activity>> getStartActivity(){
        return startActivity;
    }
}
