/*
 * A dialog that shows an animated spinner image with an optional line of text below it. show(...)
 * must run first: it installs the progress_custom layout, fills in or hides the message, sets
 * cancel behaviour and dimming, then displays the dialog. Once the window gains focus, the
 * spinner's frame animation starts.
 */
package o2o.lhh.cn.sellers.http;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import o2o.lhh.cn.sellers.R;

/**
 * 自定义环形进度条
 */
public class CustomProgress extends Dialog{

    public CustomProgress(Context context) {
        super(context);
    }

    public CustomProgress(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Runs on every focus change, whether gaining or losing, and casts the spinner's background,
     * so that image must carry an AnimationDrawable background in the layout.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
        // 获取ImageView上的动画背景
        AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
        // 开始动画
        spinner.start();
    }

    /**
     * Looks views up in the content view, so this only works after show(...) has installed the
     * layout; an empty or null message leaves the current text as it is.
     */
    public void setMessage(CharSequence message) {
        if (message != null && message.length() > 0) {
            findViewById(R.id.message).setVisibility(View.VISIBLE);
            TextView txt = (TextView) findViewById(R.id.message);
            txt.setText(message);
            txt.invalidate();
        }
    }

    /**
     * indeterminate controls both back-key and outside-touch cancelling; cancelable is the
     * listener run on cancel, and null sets none.
     */
    public void show(Context context, CharSequence message, boolean indeterminate,
                            DialogInterface.OnCancelListener cancelable) {
        setTitle("");
        setContentView(R.layout.progress_custom);
        if (message == null || message.length() == 0) {
            findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) findViewById(R.id.message);
            txt.setText(message);
        }
        // 按返回键是否取消
        setCancelable(indeterminate);
        // 点击其他地方是否取消
        setCanceledOnTouchOutside(indeterminate);
        // 设置监听
        setOnCancelListener(cancelable);
        // 设置居中
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // The attributes are read back and set again so the window applies the centre gravity and
        // the 0.2 dim together.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 背景透明度
        lp.dimAmount = 0.2f;
        getWindow().setAttributes(lp);
        show();
    }
}
