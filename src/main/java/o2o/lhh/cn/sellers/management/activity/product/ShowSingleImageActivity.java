/*
 * Shows one product's name, spec and code as a one-dimensional barcode, and lets the user save the
 * whole label to the gallery. onCreate binds the views, then initData reads the TiaomaBean from
 * the "bean" extra and draws the barcode. If no barcode can be made, it closes the screen with a
 * toast; ifSave records whether drawing succeeded. The save button checks the storage permission:
 * when it is granted, linearView is rendered into a bitmap, and otherwise access is requested. The
 * permission and settings callbacks only report a refusal. Tapping frameItem closes the screen.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.zxing.WriterException;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.TiaomaBean;
import o2o.lhh.cn.sellers.runtimepermissions.PermissionsManager;
import o2o.lhh.cn.sellers.zxing.encoding.EncodingHandler;

public class ShowSingleImageActivity extends BaseActivity {

    
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.tvSpec)
    TextView tvSpec;
    @InjectView(R.id.tvCode)
    TextView tvCode;
    @InjectView(R.id.tvSaveBitmap)
    TextView tvSaveBitmap;
    @InjectView(R.id.linearView)
    LinearLayout linearView;
    @InjectView(R.id.loading)
    ProgressBar loading;
    @InjectView(R.id.imgTiaoma)
    ImageView imgTiaoma;
    @InjectView(R.id.frameItem)
    FrameLayout frameItem;

    /**
     * Set to true only after initData has produced a barcode bitmap; while it is false, the save
     * handler shows a toast instead of saving.
     */
    private boolean ifSave;
    private TiaomaBean bean;

    @RequiresApi(api = Build.VERSION_CODES.R)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_singleimage);
        context = ShowSingleImageActivity.this;

        ButterKnife.inject(this);
        initData();
        setListener();
    }

    private void initData() {
        // The barcode view and the bitmap generated below use the same size: screen width minus 60
        // px, by 90 dp. On a 1080 px wide screen, for example, both are 1020 px wide.
        imgTiaoma.setLayoutParams(new LinearLayout.LayoutParams(YphUtil.getScreenWidth(ShowSingleImageActivity.this) - 60, YphUtil.dpToPx(ShowSingleImageActivity.this, 90)));
        // The cast expects a TiaomaBean under "bean"; the shop code read from it is both displayed
        // and encoded.
        bean = (TiaomaBean) getIntent().getSerializableExtra("bean");
        tvName.setText("名称: " + bean.getShopBrandName());
        tvSpec.setText("规格: " + bean.getSpecName());
        tvCode.setText(bean.getShopCode());

        String httpUrl = bean.getShopCode();
        Bitmap bitmap = null;
        try {
            // A null or empty shop code skips encoding and leaves bitmap null. That takes the same
            // toast-and-finish path as a WriterException.
            if (null != httpUrl && !"".equals(httpUrl)) {
                bitmap = EncodingHandler.CreateOneDCode(httpUrl, YphUtil.getScreenWidth(ShowSingleImageActivity.this) - 60, YphUtil.dpToPx(ShowSingleImageActivity.this, 90));
            }
        } catch (WriterException e) {
            e.printStackTrace();

        }

        if (bitmap != null) {
            imgTiaoma.setImageBitmap(bitmap);
            ifSave = true;
        } else {
            Toast.makeText(this, "条码生成失败，请检查条码是否规范", Toast.LENGTH_SHORT).show();
            // finish only schedules the close: initData still returns, and setListener still runs,
            // with ifSave left false.
            finish();
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked, and a toast appears only when it was denied. The full
        // arrays are then passed to PermissionsManager whatever the outcome.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请允许获得权限后才能进行操作！", Toast.LENGTH_SHORT).show();
        }
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    private void setListener() {

        // Tapping frameItem closes the screen without saving.
        frameItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tvSaveBitmap.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.R)
            @Override
            public void onClick(View v) {

                if (ifSave) {
                    // Only READ_EXTERNAL_STORAGE is checked before saving. When it is missing,
                    // requestFilePerssion asks for access, and because no callback retries the
                    // save, the user must tap again once access is granted.
                    if (YphUtil.checkPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // Render the whole label (name, spec, barcode, code) into one bitmap
                        imgTiaoma.setDrawingCacheEnabled(true);
                        // imgTiaoma is measured with unspecified size specs before the capture.
                        // The captured bitmap itself takes linearView's current laid-out size.
                        imgTiaoma.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        Bitmap bitmap = createViewBitmap(linearView);
                        imgTiaoma.setDrawingCacheEnabled(false);
                        // The file name joins brand, spec, the current millisecond count, "_" and
                        // 条形码, with every "/" turned into "_" so the name holds no path separator.
                        // For example, brand "A/B", spec "500g" and 123 ms give "A_B500g123_条形码".
                        YphUtil.saveBmp2Gallery(ShowSingleImageActivity.this, bitmap,
                                (bean.getShopBrandName() + bean.getSpecName() + System.currentTimeMillis() + "_" + "条形码").replace("/", "_"));

                    } else {
                        YphUtil.requestFilePerssion(ShowSingleImageActivity.this);

                    }
                } else {
                    Toast.makeText(ShowSingleImageActivity.this, "未获取到图像", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }



    @RequiresApi(api = Build.VERSION_CODES.R)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 22: request code of the all-files access settings screen
        if (requestCode == 22) {
            // Environment.isExternalStorageManager exists only from API level R, which matches
            // this method's annotation. A refusal only produces a toast, and nothing is retried.
            if (!Environment.isExternalStorageManager()) {
                Toast.makeText(this, "请允许获得权限后才能进行操作！", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Draws v at its current laid-out size into a new ARGB_8888 bitmap, so the result includes
     * every visible child of v. v must already have a non-zero width and height, because
     * Bitmap.createBitmap throws IllegalArgumentException for a zero dimension.
     */
    private Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

   

    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the fields bound in onCreate; from here on they are null.
        ButterKnife.reset(this);
    }
}
