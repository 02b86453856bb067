/*
 * Launch screen that plays a splash animation on the root layout and, when it ends, opens
 * MainActivity and stores the protocol flag. onCreate sets the layout, binds the fields with
 * ButterKnife, then starts the animation. The class also holds three other pieces: a network check
 * that either continues to MainActivity or offers exit or airplane-mode settings, a version string
 * builder, and a privacy-policy consent dialog. That dialog's confirm button only proceeds once
 * its checkbox row has set the agree flag, and agree is the only state its listeners share.
 */
package o2o.lhh.cn.sellers;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.framework.appUtil.NotwrokUtil;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;

public class StartAppActivity extends AppCompatActivity {
    @InjectView(R.id.tv_ip)
    EditText tvIp;
    @InjectView(R.id.btn_ip)
    Button btnIp;
    @InjectView(R.id.layout_ed)
    LinearLayout layoutEd;
    /**
     * Consent state for the protocol dialog. The checkbox row toggles it, the confirm button reads
     * it, and it is reset to false each time showDialog runs.
     */
    private boolean agree = false;
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_app);
        // Must follow setContentView, because the injector looks up tvIp, btnIp and layoutEd in
        // the content that is already set.
        ButterKnife.inject(this);

        initAnim();
    }

    private void initAnim() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splsh_anim);
        findViewById(R.id.relative_start).startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reads the stored protocol flag and defaults to "2" when it is absent, so only a
                // stored "1" takes this branch. Both branches open MainActivity and finish this
                // screen; they differ only in whether the flag is written.
                if (SellerApplication.preferences_yph.getString("protocol", "2").equals("1")) {
                    Intent intent = new Intent(StartAppActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {

                    // Covers the first launch, or any stored value other than "1". It writes "1"
                    // with a synchronous commit so the next launch takes the branch above.
                    SharedPreferences.Editor editor = SellerApplication.editor_yph;
                    editor.putString("protocol", "1");
                    editor.commit();
                    Intent intent = new Intent(StartAppActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    protected void initView() {
        // Continues only when the network utility reports a connection; otherwise the user stays
        // here with a two-button confirmation dialog.
        if (NotwrokUtil.isNetworkAvailable(this)) {

            Intent intent = new Intent(StartAppActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
            // Called after startActivity and finish so the push-left pair replaces the default
            // transition.
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            ShowAffirmDiolag.showParamsComfirm(this, "当前网络不可用,请检查网络!", "退出", new ShowAffirmDiolag.OnAffirmSureListener() {
                        @Override
                        public void AffirmSure(View v, Object o) {
                            finish();
                        }
                    }, "设置", new ShowAffirmDiolag.OnAffirmSureListener() {
                        @Override
                        public void AffirmSure(View v, Object o) {
                            // Opens the system airplane-mode settings screen. This activity is not
                            // finished, so the user can return to it.
                            Intent mIntent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
                            startActivity(mIntent);
                        }
                    }

            );
        }
    }

    /**
     * Prefixes the installed version name with "V", so a versionName of 2.1 gives "V2.1". A lookup
     * failure is printed and returns an empty string instead of throwing.
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return "V" + info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void showDialog() {
        // Cleared first so every opening of the dialog starts with consent not given.
        agree = false;
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        // show() runs before the window's content is replaced, so the dialog window exists when
        // the custom protocol layout is set into it.
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.dialog_protocol);

        //绑定控件
        TextView tvContent = (TextView) window.findViewById(R.id.tvContent);
        ImageView imgDelete = (ImageView) window.findViewById(R.id.imgDelete);
        final TextView tvConfirm = (TextView) window.findViewById(R.id.tvConfirm);
        LinearLayout layout = (LinearLayout) window.findViewById(R.id.linearCheck);
        final ImageView imgCheck = (ImageView) window.findViewById(R.id.imgCheck);
        TextView tvCancel = (TextView) window.findViewById(R.id.tvCancel);

        //窗口的关闭
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing the dialog also finishes the activity, so declining never reaches
                // MainActivity; the cancel button below does the same.
                mAlertDialog.cancel();
                finish();
            }
        });

        //点击确定
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the checkbox row has set agree. On acceptance it stores "1", the
                // same value the splash-end branch tests.
                if (agree) {
                    SharedPreferences.Editor editor = SellerApplication.editor_yph;
                    editor.putString("protocol", "1");
                    editor.commit();

                    Intent intent = new Intent(StartAppActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        //内容加载以及连接的设置
        SpannableStringBuilder builder = new SpannableStringBuilder("在您体验青禾园卖家版带给您的服务前, 请务必仔细阅读 《隐私政策》内所有的条款及内容, 尤其是:");
        // Clickable span over the policy title that opens ProtocalActivity with the title 隐私政策.
        // updateDrawState colours it #ff9900 and removes the underline.
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(StartAppActivity.this, ProtocalActivity.class);
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#ff9900"));
                ds.setUnderlineText(false);
            }
        };

        //复文本中的文字相应的颜色选择框点击事件
        layout.setOnClickListener(new View.OnClickListener() {
            // setBackground exists only from API 16, hence the annotation on this handler.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // Flips agree and swaps the checkbox image and the confirm background together, so
                // the two visuals always match the flag.
                if (agree) {
                    agree = false;
                    imgCheck.setImageDrawable(getResources().getDrawable(R.mipmap.checkbox_moren));
                    tvConfirm.setBackground(getResources().getDrawable(R.drawable.btn_light_blue_frame));
                } else {
                    agree = true;
                    imgCheck.setImageDrawable(getResources().getDrawable(R.mipmap.checkbox_pressed));
                    tvConfirm.setBackground(getResources().getDrawable(R.drawable.btn_blue_frame));
                }
            }
        });

        //点击取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.cancel();
                finish();
            }
        });

        //内容的颜色变化和点击事件
        builder.setSpan(span, 27, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod forwards taps on the TextView to the ClickableSpan; without it the
        // span is drawn but does not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(builder);
    }
}
