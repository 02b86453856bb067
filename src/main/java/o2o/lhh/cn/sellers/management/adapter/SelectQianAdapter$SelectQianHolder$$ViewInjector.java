/*
 * Connects the seven view fields of SelectQianAdapter.SelectQianHolder to views found by id in a
 * row, and clears them again. inject must run before the holder's fields are read.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectQianAdapter$SelectQianHolder$$ViewInjector
{
    public SelectQianAdapter$SelectQianHolder$$ViewInjector()
    {

    }

    /**
     * Each lookup goes through findRequiredView, which fails with the quoted field name when the
     * id is missing from the layout. The result is cast to the field's view type.
     */
    public static void inject(ButterKnife.Finder paramFinder, SelectQianAdapter.SelectQianHolder paramSelectQianHolder, Object paramObject)
    {
        paramSelectQianHolder.tvType = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tvType, "field 'tvType'"));
        paramSelectQianHolder.tvTime = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tvTime, "field 'tvTime'"));
        paramSelectQianHolder.tvQianKuan = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tvQianKuan, "field 'tvQianKuan'"));
        paramSelectQianHolder.tvYiHuan = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tvYiHuan, "field 'tvYiHuan'"));
        paramSelectQianHolder.tvShangQian = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tvShangQian, "field 'tvShangQian'"));
        paramSelectQianHolder.linearItem = ((LinearLayout)paramFinder.findRequiredView(paramObject, R.id.linearItem, "field 'linearItem'"));
        paramSelectQianHolder.imgCheck = ((ImageView)paramFinder.findRequiredView(paramObject, R.id.imgCheck, "field 'imgCheck'"));
    }

    /**
     * Sets every one of the seven references to null so the holder stops keeping the row's views.
     */
    public static void reset(SelectQianAdapter.SelectQianHolder paramSelectQianHolder)
    {
        paramSelectQianHolder.tvType = null;
        paramSelectQianHolder.tvTime = null;
        paramSelectQianHolder.tvQianKuan = null;
        paramSelectQianHolder.tvYiHuan = null;
        paramSelectQianHolder.tvShangQian = null;
        paramSelectQianHolder.linearItem = null;
        paramSelectQianHolder.imgCheck = null;
    }
}
