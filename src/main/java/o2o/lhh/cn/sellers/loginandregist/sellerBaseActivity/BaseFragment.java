/*
 * Common parent for seller fragments. Its onCreateView only defers to the support Fragment
 * default, so a subclass must override it to supply its own layout.
 */
package o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment  extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {



        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
