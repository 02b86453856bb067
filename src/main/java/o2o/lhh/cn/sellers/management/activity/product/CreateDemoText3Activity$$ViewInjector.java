/*
 * Binds the views of CreateDemoText3Activity's layout to its fields, and later clears them. inject
 * looks up each view by resource id, casts it to the field's widget type and stores it on the
 * target. reset sets the same 25 fields back to null. The activity triggers this through
 * ButterKnife.inject after setContentView.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

/**
 * Holds no state. Both methods are static and touch only the target passed in, so one injector
 * serves every instance of the activity.
 */
public class CreateDemoText3Activity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which throws if the id is not found under source and names
   * the quoted field in the message. Every one of these ids must therefore exist in the inflated
   * layout, or injection stops at the first one missing. When the activity injects itself, source
   * is the activity.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.CreateDemoText3Activity target, Object source) {
    target.imgLeftBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvTtitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tvTtitle, "field 'tvTtitle'");
    // The layout id is recycleView while the field is recyclerView. The two names need not match;
    // only the id has to exist in the layout.
    target.recyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
    target.tvNextStep = (android.widget.TextView) finder.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep'");
    target.relativeDemoRecord = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.relativeDemoRecord, "field 'relativeDemoRecord'");
    target.etDilution = (android.widget.EditText) finder.findRequiredView(source, R.id.etDilution, "field 'etDilution'");
    target.etApplicationMethod = (android.widget.EditText) finder.findRequiredView(source, R.id.etApplicationMethod, "field 'etApplicationMethod'");
    target.etApplicationInstrument = (android.widget.EditText) finder.findRequiredView(source, R.id.etApplicationInstrument, "field 'etApplicationInstrument'");
    target.tvShiji = (android.widget.TextView) finder.findRequiredView(source, R.id.tvShiji, "field 'tvShiji'");
    target.linearLeft = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linearLeft, "field 'linearLeft'");
    target.linearRight = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linearRight, "field 'linearRight'");
    target.tvLeftKongbai = (android.widget.TextView) finder.findRequiredView(source, R.id.tvLeftKongbai, "field 'tvLeftKongbai'");
    target.tvLeftAddOne = (android.widget.TextView) finder.findRequiredView(source, R.id.tvLeftAddOne, "field 'tvLeftAddOne'");
    target.tvLeftConventional = (android.widget.TextView) finder.findRequiredView(source, R.id.tvLeftConventional, "field 'tvLeftConventional'");
    target.tvLeftAddTwo = (android.widget.TextView) finder.findRequiredView(source, R.id.tvLeftAddTwo, "field 'tvLeftAddTwo'");
    target.tvLeftGongshi = (android.widget.TextView) finder.findRequiredView(source, R.id.tvLeftGongshi, "field 'tvLeftGongshi'");
    target.tvRigntConventional = (android.widget.TextView) finder.findRequiredView(source, R.id.tvRigntConventional, "field 'tvRigntConventional'");
    target.tvRightAdd = (android.widget.TextView) finder.findRequiredView(source, R.id.tvRightAdd, "field 'tvRightAdd'");
    target.tvRightGongshi = (android.widget.TextView) finder.findRequiredView(source, R.id.tvRightGongshi, "field 'tvRightGongshi'");
    target.tianjia = (android.widget.ImageView) finder.findRequiredView(source, R.id.tianjia, "field 'tianjia'");
    target.linearAddProduct = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linearAddProduct, "field 'linearAddProduct'");
    target.tvModleType = (android.widget.TextView) finder.findRequiredView(source, R.id.tvModleType, "field 'tvModleType'");
    target.linearOneType = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linearOneType, "field 'linearOneType'");
    target.linearTwoType = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linearTwoType, "field 'linearTwoType'");
    // This field is a framework ExpandableTextView, so the view with this id must be that widget
    // type, or the cast fails at runtime.
    target.tvUseContent = (o2o.lhh.cn.framework.widget.ExpandableTextView) finder.findRequiredView(source, R.id.tvUseContent, "field 'tvUseContent'");
  }

  /**
   * Drops every view reference that inject set, in the same field order, so the activity stops
   * holding the views. Any field added to inject needs a matching line here.
   */
  public static void reset(o2o.lhh.cn.sellers.management.activity.product.CreateDemoText3Activity target) {
    target.imgLeftBack = null;
    target.tvTtitle = null;
    target.recyclerView = null;
    target.tvNextStep = null;
    target.relativeDemoRecord = null;
    target.etDilution = null;
    target.etApplicationMethod = null;
    target.etApplicationInstrument = null;
    target.tvShiji = null;
    target.linearLeft = null;
    target.linearRight = null;
    target.tvLeftKongbai = null;
    target.tvLeftAddOne = null;
    target.tvLeftConventional = null;
    target.tvLeftAddTwo = null;
    target.tvLeftGongshi = null;
    target.tvRigntConventional = null;
    target.tvRightAdd = null;
    target.tvRightGongshi = null;
    target.tianjia = null;
    target.linearAddProduct = null;
    target.tvModleType = null;
    target.linearOneType = null;
    target.linearTwoType = null;
    target.tvUseContent = null;
  }
}
