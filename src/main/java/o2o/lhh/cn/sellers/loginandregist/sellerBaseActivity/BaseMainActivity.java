/*
 * Base for main screens. On creation it passes a SoftReference to itself to
 * SellerApplication.startModel. The garbage collector may clear that reference under memory
 * pressure, so its get() can return null.
 */
package o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;

import java.lang.ref.SoftReference;

import o2o.lhh.cn.sellers.SellerApplication;

public class BaseMainActivity extends  SellerBaseActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SellerApplication.startModel(new SoftReference<>(this));
    }
}
