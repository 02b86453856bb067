/*
 * Connects each view field of SelectPiciAdapter.SelectPicilHolder to the view with the matching id
 * inside a bound row, and detaches them again. inject has to run before any field of the holder is
 * read, and reset sets every one of the eight fields back to null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SelectPiciAdapter$SelectPicilHolder$$ViewInjector
{
    public SelectPiciAdapter$SelectPicilHolder$$ViewInjector()
    {

    }

    /**
     * Looks up each view in paramObject through the ButterKnife finder and casts it to the field's
     * type. findRequiredView fails with an error naming the quoted field when a view with that id
     * is absent from the layout.
     */
    public static void inject(ButterKnife.Finder paramFinder, SelectPiciAdapter.SelectPicilHolder paramSelectPicilHolder, Object paramObject)
    {
        paramSelectPicilHolder.tvSupplierName = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tvSupplierName, "field 'tvSupplierName'"));
        paramSelectPicilHolder.relativeRadio = ((RelativeLayout)paramFinder.findRequiredView(paramObject, R.id.relativeRadio, "field 'relativeRadio'"));
        paramSelectPicilHolder.tvPici = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tvPici, "field 'tvPici'"));
        paramSelectPicilHolder.tvShengyu = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tvShengyu, "field 'tvShengyu'"));
        paramSelectPicilHolder.etChongdi = ((EditText)paramFinder.findRequiredView(paramObject, R.id.etChongdi, "field 'etChongdi'"));
        paramSelectPicilHolder.tvCostPrice = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tvCostPrice, "field 'tvCostPrice'"));
        paramSelectPicilHolder.imgRadio = ((ImageView)paramFinder.findRequiredView(paramObject, R.id.imgRadio, "field 'imgRadio'"));
        paramSelectPicilHolder.tvUnit = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tvUnit, "field 'tvUnit'"));
    }

    /**
     * Clears all eight references so the holder no longer keeps the row's views. Reading a field
     * afterwards yields null.
     */
    public static void reset(SelectPiciAdapter.SelectPicilHolder paramSelectPicilHolder)
    {
        paramSelectPicilHolder.tvSupplierName = null;
        paramSelectPicilHolder.relativeRadio = null;
        paramSelectPicilHolder.tvPici = null;
        paramSelectPicilHolder.tvShengyu = null;
        paramSelectPicilHolder.etChongdi = null;
        paramSelectPicilHolder.tvCostPrice = null;
        paramSelectPicilHolder.imgRadio = null;
        paramSelectPicilHolder.tvUnit = null;
    }
}
