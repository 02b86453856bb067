/*
 * Copies the seven views of the sales-return detail screen, the back icon, five text views and the
 * product list, into XiaoshoutuihuoRecordDetailActivity's fields. inject finds each by resource id
 * through the ButterKnife finder and casts it; reset nulls the same seven fields.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class XiaoshoutuihuoRecordDetailActivity$$ViewInjector
{

    public static void inject( ButterKnife.Finder finder,final o2o.lhh.cn.sellers.management.activity.product.XiaoshoutuihuoRecordDetailActivity target,Object source)
    {
        target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        // Each cast must match the view type declared in the layout, and the quoted name appears
        // in the error findRequiredView raises when the id is absent.
        target.tvChuKuCode = (TextView) finder.findRequiredView(source, R.id.tvChuKuCode, "field 'tvChuKuCode'");
        target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvRemarks = (TextView) finder.findRequiredView(source, R.id.tvRemarks, "field 'tvRemarks'");
        target.tvHuiyuan = (TextView) finder.findRequiredView(source, R.id.tvHuiyuan, "field 'tvHuiyuan'");
        target.tvTime = (TextView) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    }

    public static void reset(o2o.lhh.cn.sellers.management.activity.product.XiaoshoutuihuoRecordDetailActivity target)
    {
        target.imgLeftBack = null;
        target.tvChuKuCode = null;
        target.tvPrice = null;
        target.tvRemarks = null;
        target.tvHuiyuan = null;
        target.tvTime = null;
        target.listView = null;
    }
}
