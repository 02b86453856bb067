/*
 * Screen for adding phone contacts. onCreate sets the layout and stores the context, then initView
 * sets a title bar whose back action closes the screen and whose confirm action only shows a short
 * "确定" toast.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;

/**
 * 功能描述：本地通讯录
 */
public class LhhPhoneAddContactsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lhh_phone_add_contacts);
        context=this;
        initView();
    }

    protected void initView(){
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                // Unlike the group screen's back action, which calls finishAnim, this one calls
                // setAnim after finish.
                LhhPhoneAddContactsActivity.this.finish();
                setAnim();
            }
        }, "添加手机联系人", "确定", -1, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                // Only a toast is shown; no contact data is read or sent.
                Toast.makeText(context, "确定", Toast.LENGTH_SHORT).show();
            }
        });





    }
}
