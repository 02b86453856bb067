/*
 * Runs a barcode scan screen on top of BaseCaptureActivity. The camera preview surface and the
 * scanner frame come from this layout, a button toggles the torch, and the decoded result is
 * handed back to the caller. The base class drives the camera through getSurfaceView and reports a
 * decode through dealDecode.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.Result;
import com.google.zxing.client.android.AutoScannerView;
import com.google.zxing.client.android.BaseCaptureActivity;

import o2o.lhh.cn.sellers.R;

public class WeChatCaptureActivity extends BaseCaptureActivity {
    private static final String TAG = "WeChatCaptureActivity";

    private SurfaceView surfaceView;

    private AutoScannerView autoScannerView;//扫码框

    private LinearLayout linearDeng;//灯
    private ImageView imgDeng;
    private ImageView imgLeft;//返回箭头
    private TextView tvDeng;//文字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_capture);

        surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        autoScannerView = (AutoScannerView) findViewById(R.id.autoscanner_view);

        linearDeng = (LinearLayout) findViewById(R.id.linearDeng);
        imgDeng = (ImageView) findViewById(R.id.imgDeng);
        imgLeft = (ImageView) findViewById(R.id.imgLeft);
        tvDeng = (TextView) findViewById(R.id.tvDeng);

        //返回
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //闪光灯（打开和关闭）
        linearDeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoScannerView.open();
                // Each tap calls open() on the scanner view first, then chooses the icon and label
                // from cameraManager.mIsOpen, so the display depends on the state that call leaves
                // behind.
                if (cameraManager.mIsOpen){
                    imgDeng.setImageResource(R.mipmap.iocn_changtai);//常态
                    tvDeng.setText("打开手电筒");
                }else {
                    imgDeng.setImageResource(R.mipmap.iocn_faguang);//发光
                    tvDeng.setText("关闭手电筒");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume(), so the scanner view gets the cameraManager inherited from
        // the base class as it stands at that point.
        autoScannerView.setCameraManager(cameraManager);
    }

    @Override
    public SurfaceView getSurfaceView() {
        // Returns the cached field, or looks the view up when the field is still null, as happens
        // if the base class asks before this onCreate has assigned it.
        return surfaceView == null ? (SurfaceView) findViewById(R.id.preview_view) : surfaceView;
    }

    @Override
    public void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        // Plays the beep, returns the decoded text under the key result with RESULT_OK, and closes
        // the screen.
        playBeepSoundAndVibrate(true,false);
        Intent  intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("result", rawResult.getText());
        intent.putExtras(bundle);
        WeChatCaptureActivity.this.setResult(RESULT_OK,intent);
        WeChatCaptureActivity.this.finish();
    }
}
