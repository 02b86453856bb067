/*
 * Shows a free-trial promotion screen with three actions, and copies a bundled PDF asset to
 * external storage each time it is created. onCreate binds the views, wires the click handlers and
 * then runs copyFilesFromAssets. The share button sends the copied file's path to
 * shareFileToWechat. That method builds a Uri in one of three ways, chosen by Android version, and
 * passes it to ShareUtil. The other two buttons open PdfActivity with the asset name, or
 * HelpActivity with a title and a web address. The copy target and filePath share one literal, so
 * the share action depends on the copy having succeeded.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.setting.HelpActivity;
import o2o.lhh.cn.sellers.management.util.ShareUtil;

public class FreeTrialActivity extends BaseActivity {

    @InjectView(R.id.imgBack)
    ImageView imgBack;
    @InjectView(R.id.linearButton)
    LinearLayout linearButton;
    @InjectView(R.id.linearRight)
    LinearLayout linearRight;
    @InjectView(R.id.linearLeft)
    LinearLayout linearLeft;

    /**
     * Must match the destination passed to copyFilesFromAssets in onCreate, because sharing reads
     * the file written there.
     */
    private String filePath = "/storage/emulated/0/SELLERO2O/pdf/农作物健康诊断卖家app– 免费试用活动.pdf";
    private IWXAPI mWeiXinApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freetrail);
        // The inherited context field is set before anything else, because copyFilesFromAssets
        // reads assets through it.
        context = this;
        ButterKnife.inject(this);
        mWeiXinApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWeiXinApi.registerApp("YOUR_WECHAT_APP_ID");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FreeTrialActivity.this.finish();
                FreeTrialActivity.this.finishAnim();
            }
        });

        linearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the external copy of the PDF, not the asset itself.
                shareFileToWechat(filePath);
            }
        });

        linearRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PdfActivity receives the asset name "jkzd.pdf", the same asset that onCreate
                // copies out.
                ComponentName name = new ComponentName(FreeTrialActivity.this, PdfActivity.class);
                Intent intent = new Intent();
                intent.setComponent(name);
                intent.putExtra("fileName", "jkzd.pdf");
                startActivity(intent);
                FreeTrialActivity.this.setAnim();
            }
        });

        linearLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FreeTrialActivity.this.context, HelpActivity.class);
                intent.putExtra("title", "2024农作物健康诊断卖家App - 零售商免费试用推广活动");
                intent.putExtra("url", "https://mp.weixin.qq.com/s/xJeis6NBcIcSW_7aUUCEbw");
                FreeTrialActivity.this.startActivity(intent);
                FreeTrialActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Runs on every creation, and FileOutputStream truncates the file, so the copy is
        // rewritten each time. Any failure is only printed, which can leave filePath missing when
        // the share button is pressed.
        copyFilesFromAssets("jkzd.pdf", "/storage/emulated/0/SELLERO2O/pdf/农作物健康诊断卖家app– 免费试用活动.pdf");
    }

    private void shareFileToWechat(String filePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Android 6.0 (API 23) 及以上，8.0 (API 26) 以下
            Uri uri = forceGetFileUri(new File(filePath));
            new ShareUtil.Builder(this)
                    .setContentType("*/*")
                    .setShareFileUri(uri)
                    .setTitle("分享文件给好友")
                    .build()
                    .shareBySystem();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 (API 26) 及以上
            new ShareUtil.Builder(this)
                    .setContentType("*/*")
                    .setShareFileUri(this.getFileUri(this, "*/*", new File(filePath)))
                    .setTitle("分享文件给好友")
                    .build()
                    .shareBySystem();
        } else {
            // Android 6.0 以下
            Uri uri = Uri.parse("file://" + filePath);
            new ShareUtil.Builder(this)
                    .setContentType("*/*")
                    .setShareFileUri(uri)
                    .setTitle("分享文件给好友")
                    .build()
                    .shareBySystem();
        }
    }


    /**
     * Returns null if context is null or the file does not exist. Below API 24 it returns
     * Uri.fromFile. From API 24 up, every route ends in forceGetFileUri, because an unmatched type
     * leaves fileUri null and the fallback then fills it in.
     */
    public static Uri getFileUri(Context context, String fileType, File file) {
        Uri fileUri = null;
        if (context == null) {
            Log.e("TAG", "getFileUri current activity is null.");
            return null;
        }

        if (file == null || !file.exists()) {
            Log.e("TAG", "getFileUri file is null or not exists.");
            return null;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            fileUri = Uri.fromFile(file);
        } else {
            if (TextUtils.isEmpty(fileType)) {
                fileType = "*/*";
            }

            byte typeIndex = -1;
            switch (fileType.hashCode()) {
                case 41861:
                    if (fileType.equals("*/*")) {
                        typeIndex = 0;
                    }
                    break;
            }

            switch (typeIndex) {
                case 0:
                    fileUri = forceGetFileUri(file);
                    break;
            }
        }

        if (fileUri == null) {
            fileUri = forceGetFileUri(file);
        }

        return fileUri;
    }

    private static Uri forceGetFileUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Allow file:// URIs to be shared without a FileUriExposedException
            try {
                Method method = StrictMode.class.getDeclaredMethod("disableDeathOnFileUriExposure");
                method.invoke((Object) null);
            } catch (Exception e) {
                Log.e("TAG", Log.getStackTraceString(e));
            }
        }

        // The Uri is built by joining strings, not with Uri.fromFile.
        return Uri.parse("file://" + file.getAbsolutePath());
    }

    /**
     * 拷贝Assets目录下的资源文件到指定目录
     *
     * @param assetDirAndName assets目录名
     * @param desDirAndName   目标目录
     */
    public void copyFilesFromAssets(String assetDirAndName, String desDirAndName) {
        try {
            // list returns the children of an asset directory, and an empty array for a plain
            // file. An empty result therefore sends "jkzd.pdf" to the file-copy branch.
            String[] fileNames = context.getAssets().list(assetDirAndName);// 获取assets目录下的所有文件及目录名
            if (fileNames.length > 0) {// 如果是目录
                File file = new File(desDirAndName);
                file.mkdirs();// 创建文件夹
                for (String fileName : fileNames) {
                    // The recursion mirrors the asset directory tree under the destination, one
                    // path segment per level.
                    copyFilesFromAssets(assetDirAndName + "/" + fileName, desDirAndName + "/" + fileName);
                }

            } else {// 如果是文件

                File file = new File(desDirAndName); //要拷贝到sd卡上的地址
                // Creates the destination's parent directories, such as ".../SELLERO2O/pdf",
                // before the stream opens the file.
                file.getParentFile().mkdirs();
                InputStream is;
                is = context.getAssets().open(assetDirAndName); // 从资源文件中读取数据到应用程序中
                FileOutputStream os = new FileOutputStream(file);  //  再写到sd卡上
                byte[] buffer = new byte[1024];
                int length;
                // Copies in 1024-byte chunks, and read returns -1 at the end of the asset.
                while ((length = is.read(buffer)) != -1) {
                    os.write(buffer, 0, length);
                }
                os.flush();
                is.close();
                os.close();
            }
        } catch (Exception e) {
            // Every I/O error is swallowed here, so callers never learn whether the copy worked.
            e.printStackTrace();
        }
    }
}
