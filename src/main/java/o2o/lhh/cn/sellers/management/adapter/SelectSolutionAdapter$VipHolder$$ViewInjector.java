/*
 * Connects the four view fields of SelectSolutionAdapter.VipHolder to views found by id in a row,
 * failing through findRequiredView when one is missing. reset sets all four back to null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectSolutionAdapter$VipHolder$$ViewInjector
{
    public SelectSolutionAdapter$VipHolder$$ViewInjector()
    {

    }

    /**
     * Each found view is cast to its field's type; the quoted text names the field in the error.
     */
    public static void inject(ButterKnife.Finder paramFinder, SelectSolutionAdapter.VipHolder paramVipHolder, Object paramObject)
    {
        paramVipHolder.tvTitleName = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tvTitleName, "field 'tvTitleName'"));
        paramVipHolder.tvCropName = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tvCropName, "field 'tvCropName'"));
        paramVipHolder.tvSymName = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tvSymName, "field 'tvSymName'"));
        paramVipHolder.linear_item = ((LinearLayout)paramFinder.findRequiredView(paramObject, R.id.linear_item, "field 'linear_item'"));
    }

    public static void reset(SelectSolutionAdapter.VipHolder paramVipHolder)
    {
        paramVipHolder.tvTitleName = null;
        paramVipHolder.tvCropName = null;
        paramVipHolder.tvSymName = null;
        paramVipHolder.linear_item = null;
    }
}
