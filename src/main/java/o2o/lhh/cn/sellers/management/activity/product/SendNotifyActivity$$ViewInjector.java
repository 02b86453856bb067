/*
 * Binds the views of SendNotifyActivity's layout to its annotated fields and clears them again.
 * inject looks up each view by resource id through the given finder and casts it to the field's
 * widget type, and reset sets the same fields back to null. The id and field pairs mirror the
 * @InjectView annotations on the activity, so adding or renaming one there needs the matching
 * change here.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SendNotifyActivity$$ViewInjector {

  /**
   * The source is whatever the finder searches, here the activity itself. Each lookup is required,
   * and the quoted string names the field in the error raised when the id is missing from the
   * layout.
   */
  public static void inject(final ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.SendNotifyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
    target.imgView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.etNotifyTitle, "field 'etNotifyTitle'");
    target.etNotifyTitle = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.etSecondTitle, "field 'etSecondTitle'");
    target.etSecondTitle = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.tvThree, "field 'tvThree'");
    target.tvThree = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = (android.widget.EditText) view;
    // Two fields carry the same id, so one lookup fills both and they refer to the same TextView.
    view = finder.findRequiredView(source, R.id.tv_fangan, "field 'tvFangan' and field 'tv_fangan'");
    target.tvFangan = (android.widget.TextView) view;
    target.tv_fangan = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tvChangeImg, "field 'tvChangeImg'");
    target.tvChangeImg = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tvSendNotify, "field 'tvSendNotify'");
    target.tvSendNotify = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.linearNotify, "field 'linearNotify'");
    target.linearNotify = (android.widget.LinearLayout) view;
  }

  /**
   * Clears every field that inject filled, including both aliases of the tv_fangan view.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.SendNotifyActivity target) {
    target.imgLeftBack = null;
    target.tvTitle = null;
    target.imgView = null;
    target.etNotifyTitle = null;
    target.etSecondTitle = null;
    target.tvThree = null;
    target.etContent = null;
    target.tvFangan = null;
    target.tv_fangan = null;
    target.tvChangeImg = null;
    target.tvSendNotify = null;
    target.linearNotify = null;
  }

}
