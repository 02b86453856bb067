/*
 * Binds the eight view fields of KuCuenDetailAdapter.KuCuenDetailHolder to the views of an
 * inflated row, and clears them again. inject looks up each id in the source object through the
 * ButterKnife finder, casts it to the field's declared type and stores it. reset sets the same
 * fields back to null. The holder's constructor reaches inject through ButterKnife.inject, so the
 * ids and field types here must match the holder's @InjectView annotations.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class KuCuenDetailAdapter$KuCuenDetailHolder$$ViewInjector
{

    public KuCuenDetailAdapter$KuCuenDetailHolder$$ViewInjector()
    {
    }

    public static void inject(ButterKnife.Finder finder, KuCuenDetailAdapter.KuCuenDetailHolder kucuendetailholder, Object obj)
    {
        // findRequiredView fails when the id is missing from the layout, and the quoted text names
        // the field in that error.
        kucuendetailholder.orderCode = (TextView)finder.findRequiredView(obj, R.id.orderCode, "field 'orderCode'");
        kucuendetailholder.lin = (ImageView)finder.findRequiredView(obj, R.id.lin, "field 'lin'");
        kucuendetailholder.shi = (ImageView)finder.findRequiredView(obj, R.id.shi, "field 'shi'");
        kucuendetailholder.tui = (ImageView)finder.findRequiredView(obj, R.id.tui, "field 'tui'");
        kucuendetailholder.lin01 = (ImageView)finder.findRequiredView(obj, R.id.lin01, "field 'lin01'");
        kucuendetailholder.tvCount = (TextView)finder.findRequiredView(obj, R.id.tvCount, "field 'tvCount'");
        kucuendetailholder.tvOther = (TextView)finder.findRequiredView(obj, R.id.tvOther, "field 'tvOther'");
        kucuendetailholder.linearItem = (LinearLayout)finder.findRequiredView(obj, R.id.linearItem, "field 'linearItem'");
    }

    /**
     * Releases the view references so the holder no longer keeps the row's views reachable; the
     * fields must be injected again before use.
     */
    public static void reset(KuCuenDetailAdapter.KuCuenDetailHolder kucuendetailholder)
    {
        kucuendetailholder.orderCode = null;
        kucuendetailholder.lin = null;
        kucuendetailholder.shi = null;
        kucuendetailholder.tui = null;
        kucuendetailholder.lin01 = null;
        kucuendetailholder.tvCount = null;
        kucuendetailholder.tvOther = null;
        kucuendetailholder.linearItem = null;
    }
}
