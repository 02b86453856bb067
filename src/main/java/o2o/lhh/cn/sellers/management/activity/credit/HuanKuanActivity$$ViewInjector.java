/*
 * Binds the eight view fields of HuanKuanActivity to their layout ids when ButterKnife.inject is
 * called, and clears them again when ButterKnife.reset is called.
 */
package o2o.lhh.cn.sellers.management.activity.credit;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class HuanKuanActivity$$ViewInjector {
    /**
     * Each lookup is required, so a layout missing any of these ids fails here, and the quoted
     * text names the field in that error. The casts must match the widget types declared in the
     * layout.
     */
    public static void inject(ButterKnife.Finder finder, final HuanKuanActivity target, Object source) {
        target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvRightText = (TextView) finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
        target.tvQianKuan = (TextView) finder.findRequiredView(source, R.id.tvQianKuan, "field 'tvQianKuan'");
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.etPrice = (EditText) finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'");
        target.etRemark = (EditText) finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
        target.tvCommit = (TextView) finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit'");
    }

    /**
     * Sets the same eight fields back to null so the activity keeps no references to its views
     * after teardown.
     */
    public static void reset(HuanKuanActivity target) {
        target.imgLeftBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.tvQianKuan = null;
        target.tvName = null;
        target.etPrice = null;
        target.etRemark = null;
        target.tvCommit = null;
    }
}
