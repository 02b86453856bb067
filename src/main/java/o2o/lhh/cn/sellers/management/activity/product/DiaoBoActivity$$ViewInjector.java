/*
 * Binds the fourteen views of DiaoBoActivity by resource id and releases them again. inject looks
 * up each id in source through the finder and casts it to the field's widget type. reset clears
 * the same fields so the activity no longer holds the views.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class DiaoBoActivity$$ViewInjector
{
	/**
	 * Every lookup is required. findRequiredView gets a field description to report when the id is
	 * absent from source. Each cast assumes the layout holds that widget type, so an id that
	 * points at a different view class throws ClassCastException here rather than later.
	 */
	public static void inject ( ButterKnife.Finder finder, final DiaoBoActivity target, Object source )
	{
		target.imgBack = (ImageView) finder.findRequiredView( source, R.id.imgBack, "field 'imgBack'" );
		target.tvHistory = (TextView) finder.findRequiredView( source, R.id.tvHistory, "field 'tvHistory'" );
		target.tvProductName = (TextView) finder.findRequiredView( source, R.id.tvProductName, "field 'tvProductName'" );
		target.tvSpecName = (TextView) finder.findRequiredView( source, R.id.tvSpecName, "field 'tvSpecName'" );
		target.tvOtherCount = (TextView) finder.findRequiredView( source, R.id.tvOtherCount, "field 'tvOtherCount'" );
		target.tvSupplierName = (TextView) finder.findRequiredView( source, R.id.tvSupplierName, "field 'tvSupplierName'" );
		target.tvPici = (TextView) finder.findRequiredView( source, R.id.tvPici, "field 'tvPici'" );
		target.tvShengyuCount = (TextView) finder.findRequiredView( source, R.id.tvShengyuCount, "field 'tvShengyuCount'" );
		target.tvChongdiCount = (TextView) finder.findRequiredView( source, R.id.tvChongdiCount, "field 'tvChongdiCount'" );
		target.tvCostPrice = (TextView) finder.findRequiredView( source, R.id.tvCostPrice, "field 'tvCostPrice'" );
		target.etNote = (EditText) finder.findRequiredView( source, R.id.etNote, "field 'etNote'" );
		target.tvCommit = (TextView) finder.findRequiredView( source, R.id.tvCommit, "field 'tvCommit'" );
		target.linearSelectPici = (LinearLayout) finder.findRequiredView( source, R.id.linearSelectPici, "field 'linearSelectPici'" );
		target.linearInfo = (LinearLayout) finder.findRequiredView( source, R.id.linearInfo, "field 'linearInfo'" );
	}

	/**
	 * Mirrors inject field for field. A field added to inject needs a matching null here, or that
	 * view stays referenced after reset.
	 */
	public static void reset ( DiaoBoActivity target )
	{
		target.imgBack = null;
		target.tvHistory = null;
		target.tvProductName = null;
		target.tvSpecName = null;
		target.tvOtherCount = null;
		target.tvSupplierName = null;
		target.tvPici = null;
		target.tvShengyuCount = null;
		target.tvChongdiCount = null;
		target.tvCostPrice = null;
		target.etNote = null;
		target.tvCommit = null;
		target.linearSelectPici = null;
		target.linearInfo = null;
	}
}
