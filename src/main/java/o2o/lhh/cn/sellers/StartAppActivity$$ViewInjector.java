/*
 * Binds the three widgets of StartAppActivity's layout into its fields, and clears them again.
 * inject looks up each id through the ButterKnife finder, which fails on a missing required view,
 * then casts it to the field's type. reset nulls the same three fields so the views can be
 * released.
 */
package o2o.lhh.cn.sellers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class StartAppActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final StartAppActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_ip, "field 'tvIp'");
        target.tvIp = (EditText)view;
        view = finder.findRequiredView(source, R.id.btn_ip, "field 'btnIp'");
        target.btnIp = (Button)view;
        view = finder.findRequiredView(source, R.id.layout_ed, "field 'layoutEd'");
        target.layoutEd = (LinearLayout)view;
    }

    public static void reset(StartAppActivity target) {
        target.tvIp = null;
        target.btnIp = null;
        target.layoutEd = null;
    }
}
