/*
 * Binds the views of the CreateDemoTextFinal screen to its fields, and later clears them, through
 * ButterKnife's Finder. inject looks up each required view by resource id in the given source,
 * casts it to the field's widget type and stores it on the target. reset sets the same 38 fields
 * back to null. Callers must run inject after the layout holding these ids exists and before the
 * target reads any field, and run reset once those views should no longer be referenced.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.widget.MyJZVideoPlayerStandard;

/**
 * Both methods list the same fields, so a field added to or removed from one must be changed in
 * the other too.
 */
public class CreateDemoTextFinal$$ViewInjector {
  /**
   * source is whatever the Finder searches, such as an activity or a view. findRequiredView throws
   * when an id is absent and names the description string in its message. Since the assignments
   * run in order, a missing id stops the binding partway: fields above it stay set and those below
   * stay as they were.
   */
  public static void inject(ButterKnife.Finder finder, final CreateDemoTextFinal target, Object source) {
    // The cast is a plain Java cast, so a view with this id of an unrelated class throws
    // ClassCastException here.
    target.linearSelectImg = (LinearLayout) finder.findRequiredView(source, R.id.linearSelectImg, "field 'linearSelectImg'");
    // The field name and the id name need not match; gridVideo is bound from main_gridVideo, so
    // renaming a layout id means editing only this id reference.
    target.gridVideo = (GridView) finder.findRequiredView(source, R.id.main_gridVideo, "field 'gridVideo'");
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvTtitle = (TextView) finder.findRequiredView(source, R.id.tvTtitle, "field 'tvTtitle'");
    target.tvOne = (TextView) finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvChooiseVideo = (TextView) finder.findRequiredView(source, R.id.tv_chooise_video, "field 'tvChooiseVideo'");
    // MyJZVideoPlayerStandard is a widget class in this project; the layout must declare jz_video
    // as that class or a subclass, or this cast fails.
    target.jzVideo = (MyJZVideoPlayerStandard) finder.findRequiredView(source, R.id.jz_video, "field 'jzVideo'");
    target.iconDelete = (ImageView) finder.findRequiredView(source, R.id.icon_delete, "field 'iconDelete'");
    target.relativeVideo = (RelativeLayout) finder.findRequiredView(source, R.id.relative_video, "field 'relativeVideo'");
    target.linearImgPreview = (LinearLayout) finder.findRequiredView(source, R.id.linearImgPreview, "field 'linearImgPreview'");
    target.tvConfirm = (TextView) finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.etTestAnalysis = (EditText) finder.findRequiredView(source, R.id.etTestAnalysis, "field 'etTestAnalysis'");
    // From here through etGongshiFourLine, sixteen EditTexts come in four groups, one each for
    // One, Two, Three and Four, and each has its own id. None of these lookups depends on another,
    // so their order can change freely.
    target.etOneLine = (EditText) finder.findRequiredView(source, R.id.etOneLine, "field 'etOneLine'");
    target.etKonebaiOneLine = (EditText) finder.findRequiredView(source, R.id.etKonebaiOneLine, "field 'etKonebaiOneLine'");
    target.etConvertionalOneLine = (EditText) finder.findRequiredView(source, R.id.etConvertionalOneLine, "field 'etConvertionalOneLine'");
    target.etGongshiOneLine = (EditText) finder.findRequiredView(source, R.id.etGongshiOneLine, "field 'etGongshiOneLine'");
    target.etTwoLine = (EditText) finder.findRequiredView(source, R.id.etTwoLine, "field 'etTwoLine'");
    target.etKongbaiTwoLine = (EditText) finder.findRequiredView(source, R.id.etKongbaiTwoLine, "field 'etKongbaiTwoLine'");
    target.etConvertionalTwoLine = (EditText) finder.findRequiredView(source, R.id.etConvertionalTwoLine, "field 'etConvertionalTwoLine'");
    target.etGongshiTwoLine = (EditText) finder.findRequiredView(source, R.id.etGongshiTwoLine, "field 'etGongshiTwoLine'");
    target.etThreeLine = (EditText) finder.findRequiredView(source, R.id.etThreeLine, "field 'etThreeLine'");
    target.etKongbaiThreeLine = (EditText) finder.findRequiredView(source, R.id.etKongbaiThreeLine, "field 'etKongbaiThreeLine'");
    target.etConvertionalThreeLine = (EditText) finder.findRequiredView(source, R.id.etConvertionalThreeLine, "field 'etConvertionalThreeLine'");
    target.etGongshiThreeLine = (EditText) finder.findRequiredView(source, R.id.etGongshiThreeLine, "field 'etGongshiThreeLine'");
    target.etFourLine = (EditText) finder.findRequiredView(source, R.id.etFourLine, "field 'etFourLine'");
    target.etKonghaiFourLine = (EditText) finder.findRequiredView(source, R.id.etKonghaiFourLine, "field 'etKonghaiFourLine'");
    target.etConvertionalFourLine = (EditText) finder.findRequiredView(source, R.id.etConvertionalFourLine, "field 'etConvertionalFourLine'");
    target.etGongshiFourLine = (EditText) finder.findRequiredView(source, R.id.etGongshiFourLine, "field 'etGongshiFourLine'");
    // The title and the four LinearLayouts below it, and the same pattern under tvChangguiTitle,
    // are bound only as containers; their child EditTexts were already bound above by their own
    // ids.
    target.tvKongbaiTitle = (TextView) finder.findRequiredView(source, R.id.tvKongbaiTitle, "field 'tvKongbaiTitle'");
    target.linearKongbaiOneLine = (LinearLayout) finder.findRequiredView(source, R.id.linearKongbaiOneLine, "field 'linearKongbaiOneLine'");
    target.linearKongbaiTwoLine = (LinearLayout) finder.findRequiredView(source, R.id.linearKongbaiTwoLine, "field 'linearKongbaiTwoLine'");
    target.linearKongbaiThreeLine = (LinearLayout) finder.findRequiredView(source, R.id.linearKongbaiThreeLine, "field 'linearKongbaiThreeLine'");
    target.linearKongbaiFourLine = (LinearLayout) finder.findRequiredView(source, R.id.linearKongbaiFourLine, "field 'linearKongbaiFourLine'");
    target.tvChangguiTitle = (TextView) finder.findRequiredView(source, R.id.tvChangguiTitle, "field 'tvChangguiTitle'");
    target.linearChangguiOneline = (LinearLayout) finder.findRequiredView(source, R.id.linearChangguiOneline, "field 'linearChangguiOneline'");
    target.linearChangguiTwoline = (LinearLayout) finder.findRequiredView(source, R.id.linearChangguiTwoline, "field 'linearChangguiTwoline'");
    target.linearChangguiThreeline = (LinearLayout) finder.findRequiredView(source, R.id.linearChangguiThreeline, "field 'linearChangguiThreeline'");
    target.linearChangguiFourline = (LinearLayout) finder.findRequiredView(source, R.id.linearChangguiFourline, "field 'linearChangguiFourline'");
  }

  /**
   * Drops the target's references to every view that inject bound. Only the fields change; the
   * views and the layout are not touched. Until inject runs again, reading any of these fields
   * yields null.
   */
  public static void reset(CreateDemoTextFinal target) {
    target.linearSelectImg = null;
    target.gridVideo = null;
    target.imgLeftBack = null;
    target.tvTtitle = null;
    target.tvOne = null;
    target.tvChooiseVideo = null;
    target.jzVideo = null;
    target.iconDelete = null;
    target.relativeVideo = null;
    target.linearImgPreview = null;
    target.tvConfirm = null;
    target.etTestAnalysis = null;
    target.etOneLine = null;
    target.etKonebaiOneLine = null;
    target.etConvertionalOneLine = null;
    target.etGongshiOneLine = null;
    target.etTwoLine = null;
    target.etKongbaiTwoLine = null;
    target.etConvertionalTwoLine = null;
    target.etGongshiTwoLine = null;
    target.etThreeLine = null;
    target.etKongbaiThreeLine = null;
    target.etConvertionalThreeLine = null;
    target.etGongshiThreeLine = null;
    target.etFourLine = null;
    target.etKonghaiFourLine = null;
    target.etConvertionalFourLine = null;
    target.etGongshiFourLine = null;
    target.tvKongbaiTitle = null;
    target.linearKongbaiOneLine = null;
    target.linearKongbaiTwoLine = null;
    target.linearKongbaiThreeLine = null;
    target.linearKongbaiFourLine = null;
    target.tvChangguiTitle = null;
    target.linearChangguiOneline = null;
    target.linearChangguiTwoline = null;
    target.linearChangguiThreeline = null;
    // This is the last of the 38 fields, matching the last assignment in inject.
    target.linearChangguiFourline = null;
  }
}
