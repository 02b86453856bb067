/*
 * Binds twenty layout views of the product-creation screen to fields on that screen, and later
 * clears them. inject looks up each view in source by its resource id, casts it to the field's
 * declared type and assigns it to target. reset sets every one of those same fields back to null.
 * inject must run after the target's layout is set, because each lookup needs the view to exist
 * already.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.widget.MyJZVideoPlayerStandard;

public class CreateNewProductActivity$$ViewInjector {
	/**
	 * Every lookup is required: findRequiredView throws an exception carrying the quoted field
	 * description when an id is missing from source. A view of the wrong class fails at the cast.
	 * Either way the screen cannot start half-bound. The one local view is reused for each lookup
	 * before its typed assignment.
	 */
	public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.product.CreateNewProductActivity target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.imgLeft, "field 'imgLeft'");
		target.imgLeft = (ImageView) view;
		view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
		target.tvTitle = (TextView) view;
		view = finder.findRequiredView(source, R.id.tvSelectProduct, "field 'tvSelectProduct'");
		target.tvSelectProduct = (TextView) view;
		view = finder.findRequiredView(source, R.id.imgProduct, "field 'imgProduct'");
		target.imgProduct = (ImageView) view;
		view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
		target.tvProductName = (TextView) view;
		view = finder.findRequiredView(source, R.id.tvDeleteProduct, "field 'tvDeleteProduct'");
		target.tvDeleteProduct = (TextView) view;
		view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
		target.tvPrice = (TextView) view;
		view = finder.findRequiredView(source, R.id.etNotifyContent, "field 'etNotifyContent'");
		target.etNotifyContent = (EditText) view;
		view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
		target.etTitle = (EditText) view;
		view = finder.findRequiredView(source, R.id.etFuTitle, "field 'etFuTitle'");
		target.etFuTitle = (EditText) view;
		view = finder.findRequiredView(source, R.id.tvSelectVideo, "field 'tvSelectVideo'");
		target.tvSelectVideo = (TextView) view;
		// The jz_video id maps to the field jzVideo, so the description string names the field
		// rather than the id.
		view = finder.findRequiredView(source, R.id.jz_video, "field 'jzVideo'");
		target.jzVideo = (MyJZVideoPlayerStandard) view;
		view = finder.findRequiredView(source, R.id.imgDeleteVideo, "field 'imgDeleteVideo'");
		target.imgDeleteVideo = (ImageView) view;
		view = finder.findRequiredView(source, R.id.relativeVideo, "field 'relativeVideo'");
		target.relativeVideo = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep'");
		target.tvNextStep = (TextView) view;
		view = finder.findRequiredView(source, R.id.linearProduct, "field 'linearProduct'");
		target.linearProduct = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.relativeChangeImg, "field 'relativeChangeImg'");
		target.relativeChangeImg = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.tvSpecName, "field 'tvSpecName'");
		target.tvSpecName = (TextView) view;
		view = finder.findRequiredView(source, R.id.linearSpec, "field 'linearSpec'");
		target.linearSpec = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.linearSelectProduct, "field 'linearSelectProduct'");
		target.linearSelectProduct = (LinearLayout) view;
	}

	/**
	 * Clears exactly the fields that inject set, dropping the target's references to its views.
	 * Code that reads these fields afterwards sees null, which is why the target's thumbnail
	 * handler checks jzVideo before using it.
	 */
	public static void reset(o2o.lhh.cn.sellers.management.activity.product.CreateNewProductActivity target) {
		target.imgLeft = null;
		target.tvTitle = null;
		target.tvSelectProduct = null;
		target.imgProduct = null;
		target.tvProductName = null;
		target.tvDeleteProduct = null;
		target.tvPrice = null;
		target.etNotifyContent = null;
		target.etTitle = null;
		target.etFuTitle = null;
		target.tvSelectVideo = null;
		target.jzVideo = null;
		target.imgDeleteVideo = null;
		target.relativeVideo = null;
		target.tvNextStep = null;
		target.linearProduct = null;
		target.relativeChangeImg = null;
		target.tvSpecName = null;
		target.linearSpec = null;
		target.linearSelectProduct = null;
	}
}
