/*
 * Binds each view field of CreateDemoText2Activity to the view with the matching layout id, and
 * clears those fields again. inject looks up every id through the ButterKnife finder inside
 * source, casts the view to the field's declared type and assigns it. reset sets the same 21
 * fields back to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class CreateDemoText2Activity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a missing id fails immediately instead of leaving a null
   * field. The quoted field name is passed along for that failure's message. The cast must match
   * the field's declared type; a view of a different class in the layout would throw
   * ClassCastException here.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.CreateDemoText2Activity target, Object source) {
    View view;
    // One local view variable is reused for every lookup. Each pair of lines looks up one id and
    // assigns one field, so adding a bound view means adding a pair here and a matching line in
    // reset.
    view = finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.imgLeftBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvTtitle, "field 'tvTtitle'");
    target.tvTtitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.etTextPurpose, "field 'etTextPurpose'");
    target.etTextPurpose = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep'");
    target.tvNextStep = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
    target.tvTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvThree, "field 'tvThree'");
    target.tvThree = (TextView) view;
    view = finder.findRequiredView(source, R.id.etTestTime, "field 'etTestTime'");
    target.etTestTime = (EditText) view;
    view = finder.findRequiredView(source, R.id.etClimate, "field 'etClimate'");
    target.etClimate = (EditText) view;
    view = finder.findRequiredView(source, R.id.etCropVariety, "field 'etCropVariety'");
    target.etCropVariety = (EditText) view;
    view = finder.findRequiredView(source, R.id.etPlantModel, "field 'etPlantModel'");
    target.etPlantModel = (EditText) view;
    view = finder.findRequiredView(source, R.id.etTestPlace, "field 'etTestPlace'");
    target.etTestPlace = (EditText) view;
    view = finder.findRequiredView(source, R.id.etTestDesign, "field 'etTestDesign'");
    target.etTestDesign = (EditText) view;
    view = finder.findRequiredView(source, R.id.etSource, "field 'etSource'");
    target.etSource = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvPlaceOne, "field 'tvPlaceOne'");
    target.tvPlaceOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvPlaceTwo, "field 'tvPlaceTwo'");
    target.tvPlaceTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.etDetailAddress, "field 'etDetailAddress'");
    target.etDetailAddress = (EditText) view;
    // The two place rows are bound as LinearLayout containers as well as through their inner
    // TextViews. The activity attaches the same click handlers to both, so taps anywhere on a row
    // are caught.
    view = finder.findRequiredView(source, R.id.linearPlaceOne, "field 'linearPlaceOne'");
    target.linearPlaceOne = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearPlaceTwo, "field 'linearPlaceTwo'");
    target.linearPlaceTwo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvSelectDate, "field 'tvSelectDate'");
    target.tvSelectDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvButton, "field 'tvButton'");
    target.tvButton = (TextView) view;
  }

  /**
   * Nulls the same 21 fields in the order inject sets them. Any activity code that touches a view
   * after this runs would hit a null reference, so it must only be called once the views are no
   * longer used.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.CreateDemoText2Activity target) {
    target.imgLeftBack = null;
    target.tvTtitle = null;
    target.etTextPurpose = null;
    target.tvNextStep = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.etTestTime = null;
    target.etClimate = null;
    target.etCropVariety = null;
    target.etPlantModel = null;
    target.etTestPlace = null;
    target.etTestDesign = null;
    target.etSource = null;
    target.tvPlaceOne = null;
    target.tvPlaceTwo = null;
    target.etDetailAddress = null;
    target.linearPlaceOne = null;
    target.linearPlaceTwo = null;
    target.tvSelectDate = null;
    target.tvButton = null;
  }
}
