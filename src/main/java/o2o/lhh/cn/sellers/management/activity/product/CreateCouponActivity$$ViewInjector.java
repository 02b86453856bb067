/*
 * Binds the views of the coupon form in CreateCouponActivity to its fields, and clears them again
 * later. inject looks up each of nineteen layout ids in source through the ButterKnife finder,
 * casts the result to the field's declared type and stores it on the target. reset sets the same
 * nineteen fields back to null. The ids and fields listed here must stay in step with the
 * @InjectView annotations in CreateCouponActivity, because ButterKnife.inject in its onCreate
 * fills the fields through this class.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class CreateCouponActivity$$ViewInjector {
  /**
   * When an id is absent from source, findRequiredView fails with an error that names the field
   * given in its last argument. So a layout missing any of these ids stops injection instead of
   * leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.CreateCouponActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvStartTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.tvEndTime = (TextView) view;
    // The seven colour swatches are stored as plain View without a cast, because the activity only
    // sets click listeners on them.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view4 = view;
    view = finder.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view5 = view;
    view = finder.findRequiredView(source, R.id.view6, "field 'view6'");
    target.view6 = view;
    view = finder.findRequiredView(source, R.id.view7, "field 'view7'");
    target.view7 = view;
    view = finder.findRequiredView(source, R.id.linearMoban, "field 'linearMoban'");
    target.linearMoban = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.tvConfirm = (TextView) view;
    view = finder.findRequiredView(source, R.id.etMan, "field 'etMan'");
    target.etMan = (EditText) view;
    view = finder.findRequiredView(source, R.id.etJian, "field 'etJian'");
    target.etJian = (EditText) view;
    view = finder.findRequiredView(source, R.id.youhuiCount, "field 'youhuiCount'");
    target.youhuiCount = (EditText) view;
    view = finder.findRequiredView(source, R.id.etXianlingCount, "field 'etXianlingCount'");
    target.etXianlingCount = (EditText) view;
    view = finder.findRequiredView(source, R.id.etCouponTitle, "field 'etCouponTitle'");
    target.etCouponTitle = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvShengcheng, "field 'tvShengcheng'");
    target.tvShengcheng = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvLimit, "field 'tvLimit'");
    target.tvLimit = (TextView) view;
  }

  /**
   * Drops every reference that inject set, field for field, so that any later access sees null
   * rather than a view from a destroyed layout.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.CreateCouponActivity target) {
    target.imgLeftBack = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.view7 = null;
    target.linearMoban = null;
    target.tvConfirm = null;
    target.etMan = null;
    target.etJian = null;
    target.youhuiCount = null;
    target.etXianlingCount = null;
    target.etCouponTitle = null;
    target.tvShengcheng = null;
    target.tvLimit = null;
  }
}
