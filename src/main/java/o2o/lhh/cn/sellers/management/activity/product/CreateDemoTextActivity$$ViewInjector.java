/*
 * Binds the views of the CreateDemoTextActivity layout to that activity's fields, and later
 * releases them. inject goes through a fixed list of resource ids. For each id it asks the
 * ButterKnife Finder for the view under the given source, casts the view to the field's declared
 * type and stores it on the target. reset sets the same fields back to null.
 * ButterKnife.inject(activity) finds this class by the target class name plus "$$ViewInjector", so
 * the call must come after setContentView, and reset only makes sense after inject.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.framework.widget.RatingBarView;
import o2o.lhh.cn.sellers.MyGridView;
import o2o.lhh.cn.sellers.R;

public class CreateDemoTextActivity$$ViewInjector {
  /**
   * source is the object the views are searched under; CreateDemoTextActivity passes itself
   * through ButterKnife.inject(this). findRequiredView throws an exception naming the quoted field
   * when an id is absent from the inflated layout. A layout missing any one id therefore stops
   * injection part way, with the earlier fields already assigned.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.CreateDemoTextActivity target, Object source) {
    View view;
    // The quoted description only appears in that failure message. The cast on the following line
    // throws ClassCastException if the layout holds a different widget type under the id.
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    // etZuowu is bound as a plain TextView; the activity uses it as a clickable label that opens
    // the crop picker, not as a text input.
    view = finder.findRequiredView(source, R.id.et_zuowu, "field 'etZuowu'");
    target.etZuowu = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvPeriod, "field 'tvPeriod'");
    target.tvPeriod = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvMu, "field 'tvMu'");
    target.tvMu = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_fangzhi, "field 'tvFangzhi'");
    target.tvFangzhi = (TextView) view;
    view = finder.findRequiredView(source, R.id.imgFangZhi, "field 'imgFangZhi'");
    target.imgFangZhi = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvFangZhiName, "field 'tvFangZhiName'");
    target.tvFangZhiName = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_sheng, "field 'tvSheng'");
    target.tvSheng = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep'");
    target.tvNextStep = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearSelectCrop, "field 'linearSelectCrop'");
    target.linearSelectCrop = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearFangPromit, "field 'linearFangPromit'");
    target.linearFangPromit = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearFangZhi, "field 'linearFangZhi'");
    target.linearFangZhi = (LinearLayout) view;
    // RatingBarView and, further down, MyGridView are the app's own widget classes, so the layout
    // must declare those exact classes, or subclasses of them, for these casts to succeed.
    view = finder.findRequiredView(source, R.id.ratingXufei, "field 'ratingXufei'");
    target.ratingXufei = (RatingBarView) view;
    view = finder.findRequiredView(source, R.id.ratingFznd, "field 'ratingFznd'");
    target.ratingFznd = (RatingBarView) view;
    view = finder.findRequiredView(source, R.id.tvTypeName, "field 'tvTypeName'");
    target.tvTypeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSelectGongShi, "field 'tvSelectGongShi'");
    target.tvSelectGongShi = (TextView) view;
    view = finder.findRequiredView(source, R.id.imgGongShi, "field 'imgGongShi'");
    target.imgGongShi = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvGongShiName, "field 'tvGongShiName'");
    target.tvGongShiName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTestSource, "field 'tvTestSource'");
    target.tvTestSource = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearGongShi, "field 'linearGongShi'");
    target.linearGongShi = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvSelectChangGui, "field 'tvSelectChangGui'");
    target.tvSelectChangGui = (TextView) view;
    view = finder.findRequiredView(source, R.id.imgConventional, "field 'imgConventional'");
    target.imgConventional = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvConventionalName, "field 'tvConventionalName'");
    target.tvConventionalName = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearConventional, "field 'linearConventional'");
    target.linearConventional = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.etShengZhang, "field 'etShengZhang'");
    target.etShengZhang = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvDeleteGongshi, "field 'tvDeleteGongshi'");
    target.tvDeleteGongshi = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDeleteConventional, "field 'tvDeleteConventional'");
    target.tvDeleteConventional = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDeleteFangZhi, "field 'tvDeleteFangZhi'");
    target.tvDeleteFangZhi = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'");
    target.tvCreateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSpecName, "field 'tvSpecName'");
    target.tvSpecName = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearSpec, "field 'linearSpec'");
    target.linearSpec = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvProvince, "field 'tvProvince'");
    target.tvProvince = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearProvince, "field 'linearProvince'");
    target.linearProvince = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvFangName, "field 'tvFangName'");
    target.tvFangName = (TextView) view;
    // gridviewSystem must be a MyGridView because the activity sizes it through
    // YphUtil.setGridViewHeight and sets its adapter and column count directly.
    view = finder.findRequiredView(source, R.id.gridviewSystem, "field 'gridviewSystem'");
    target.gridviewSystem = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.linearImg, "field 'linearImg'");
    target.linearImg = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearPeriod, "field 'linearPeriod'");
    target.linearPeriod = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearMu, "field 'linearMu'");
    target.linearMu = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvXing, "field 'tvXing'");
    target.tvXing = (TextView) view;
  }

  /**
   * Sets every field that inject assigned back to null, so the activity stops holding references
   * to its views. It only assigns null and never touches the layout, so it works whether or not
   * the views still exist.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.CreateDemoTextActivity target) {
    target.imgLeftBack = null;
    target.etZuowu = null;
    target.tvPeriod = null;
    target.tvMu = null;
    target.tvFangzhi = null;
    target.imgFangZhi = null;
    target.tvFangZhiName = null;
    target.etTitle = null;
    target.tvSheng = null;
    target.tvNextStep = null;
    target.linearSelectCrop = null;
    target.linearFangPromit = null;
    target.linearFangZhi = null;
    target.ratingXufei = null;
    target.ratingFznd = null;
    target.tvTypeName = null;
    target.tvSelectGongShi = null;
    target.imgGongShi = null;
    target.tvGongShiName = null;
    target.tvTestSource = null;
    target.linearGongShi = null;
    target.tvSelectChangGui = null;
    target.imgConventional = null;
    target.tvConventionalName = null;
    target.linearConventional = null;
    target.etShengZhang = null;
    target.tvDeleteGongshi = null;
    target.tvDeleteConventional = null;
    target.tvDeleteFangZhi = null;
    target.tvCreateTime = null;
    target.tvSpecName = null;
    target.linearSpec = null;
    target.tvProvince = null;
    target.linearProvince = null;
    target.tvFangName = null;
    target.gridviewSystem = null;
    target.linearImg = null;
    target.linearPeriod = null;
    target.linearMu = null;
    target.tvXing = null;
  }
}
