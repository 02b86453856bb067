/*
 * Binds DiaoBoHistoryActivity's back button and list by id through the finder, and reset clears
 * both fields.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class DiaoBoHistoryActivity$$ViewInjector
{
	public static void inject ( ButterKnife.Finder finder, final DiaoBoHistoryActivity target, Object source )
	{
		target.imgBack = (ImageView) finder.findRequiredView( source, R.id.imgBack, "field 'imgBack'" );
		// The cast requires this id to be a support-library RecyclerView in the layout.
		target.recyclerView = (RecyclerView) finder.findRequiredView( source, R.id.recyclerView, "field 'recyclerView'" );
	}

	public static void reset ( DiaoBoHistoryActivity target )
	{
		target.imgBack = null;
		target.recyclerView = null;
	}
}
