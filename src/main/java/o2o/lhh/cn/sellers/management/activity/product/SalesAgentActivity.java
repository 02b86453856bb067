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
import o2o.lhh.cn.sellers.management.util.ShareUtil;

public class SalesAgentActivity extends BaseActivity {
    @InjectView(R.id.imgBack)
    ImageView imgBack;
    @InjectView(R.id.linearButton)
    LinearLayout linearButton;
    @InjectView(R.id.linearPdf)
    LinearLayout linearPdf;

    private IWXAPI mWeiXinApi;
    //assets下的pdf文件复制到的目标路径
    private String filePath = "/storage/emulated/0/SELLERO2O/pdf/2022农作物健康诊断服务平台 - 经销商合作计划.pdf";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_salesagent);

        // copyFilesFromAssets reads this context field, so it has to be assigned before the copy
        // at the end of onCreate.
        context = this;
        ButterKnife.inject(this);
        mWeiXinApi = WXAPIFactory.createWXAPI(SalesAgentActivity.this,
                "WX_APP_ID_PLACEHOLDER", true);
        mWeiXinApi.registerApp("WX_APP_ID_PLACEHOLDER");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        linearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享文件
                shareFileToWechat(filePath);
            }
        });
        linearPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComponentName comp1 = new ComponentName(SalesAgentActivity.this, PdfActivity.class);
                Intent intent = new Intent();
                intent.setComponent(comp1);
                // The viewer is given the asset name rather than filePath.
                intent.putExtra("fileName", "czxsdl.pdf");
                startActivity(intent);
                setAnim();
            }
        });
        //把assets下的文件复制到pdf文件夹中
        copyFilesFromAssets("czxsdl.pdf", filePath);
    }

    private void shareFileToWechat(String absolutePath) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            Uri fileUri = forceGetFileUri(new File(absolutePath));

            ShareUtil.Builder builder = new ShareUtil.Builder(this);
            builder.setContentType("*/*")
                    .setShareFileUri(fileUri)
                    .setTitle("分享文件给好友")
                    .build().shareBySystem();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShareUtil.Builder builder = new ShareUtil.Builder(this);
            builder.setContentType("*/*")
                    .setShareFileUri(getFileUri(this,"*/*", new File(absolutePath)))
                    .setTitle("分享文件给好友").build().shareBySystem();
        } else {
            Uri fileUri = Uri.parse("file://" + absolutePath);
            ShareUtil.Builder builder = new ShareUtil.Builder(this);
            builder.setContentType("*/*")
                    .setShareFileUri(fileUri)
                    .setTitle("分享文件给好友").build().shareBySystem();
        }

    }

    public static Uri getFileUri(Context context, String fileMimeType, File file) {
        if (context == null) {
            //防止传入null值
            return null;
        }
        if (file == null || !file.exists()) {
            Log.e("TAG", "getFileUri file is null or not exists.");
            return null;
        }
        Uri uri = null;
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file);
        } else {
            if (TextUtils.isEmpty(fileMimeType)) {
                fileMimeType = "*/*";
            }
            switch (fileMimeType) {
                case "*/*":
                    uri = forceGetFileUri(file);
                    break;
            }
        }
        if (uri == null) {
            uri = forceGetFileUri(file);
        }
        return uri;
    }

    //7.0及以上关闭FileUriExposure检查后直接使用file://形式的uri
    private static Uri forceGetFileUri(File photoFile) {
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                Method invoke = StrictMode.class.getDeclaredMethod("disableDeathOnFileUriExposure");
                invoke.invoke(null);
            } catch (Exception e) {
                Log.e("TAG", Log.getStackTraceString(e));
            }
        }
        return Uri.parse("file://" + photoFile.getAbsolutePath());
    }

    /**
     * Recurses over assets. A non-empty list for oldPath is treated as a directory, mirrored with
     * mkdirs and walked child by child; an empty list means a single file, copied in 1024-byte
     * chunks. For czxsdl.pdf the list is empty, so the file goes straight to filePath after its
     * parent folders are created. FileOutputStream replaces any earlier copy, and every exception
     * is printed and swallowed, so onCreate carries on if the copy fails.
     */
    public void copyFilesFromAssets(String oldPath, String newPath) {//oldPath：assets目录下文件名，newPath：要复制到sd卡的目录
        try {
            String fileNames[] = context.getAssets().list(oldPath);//获取assets目录下的所有文件及目录名
            if (fileNames.length > 0) {//如果是目录,即filenames大于0，则说明有文件
                //copy所有文件
                //创建新文件的目录
                File file = new File(newPath);
                file.mkdirs();
                for (String fileName : fileNames) {
                    copyFilesFromAssets(oldPath + "/" + fileName, newPath + "/" + fileName);
                }
            } else {//如果是文件
                InputStream inputStream = context.getAssets().open(oldPath);
                File file = new File(newPath);
                file.getParentFile().mkdirs();
                FileOutputStream outputStream = new FileOutputStream(file);

                byte[] buffer = new byte[1024];
                int byteCount = 0;
                // read returns -1 at end of stream. Only the first byteCount bytes of the buffer hold
                // new data, so exactly that count is written.
                while ((byteCount = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, byteCount);
                }
                outputStream.flush();
                inputStream.close();
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
