/*
 * Fills and clears the six view fields of ShouXin_TextAdapter.ContentVH. The ContentVH constructor
 * calls inject through ButterKnife.inject. reset clears the same fields. The two methods must
 * cover the same set of fields.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.framework.widget.CircleImageView;
import o2o.lhh.cn.sellers.R;

/**
 * Binds the ContentVH fields by id from adapter_shouxin_item22.
 */
public class ShouXin_TextAdapter$ContentVH$$ViewInjector {
  /**
   * Each view is required. A missing id throws while the holder is built, naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final ShouXin_TextAdapter.ContentVH target, Object source) {
    // The found view is cast to CircleImageView. If a view of another class has this id, binding
    // fails with a ClassCastException instead of the missing-view error.
    target.imageView = ((CircleImageView) finder.findRequiredView(source, R.id.imageview, "field 'imageView'"));
    target.tvName = ((TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"));
    target.tvType = ((TextView) finder.findRequiredView(source, R.id.tvType, "field 'tvType'"));
    target.tvEd = ((TextView) finder.findRequiredView(source, R.id.tvEd, "field 'tvEd'"));
    target.tvWh = ((TextView) finder.findRequiredView(source, R.id.tvWh, "field 'tvWh'"));
    // linearItem is bound here, but onBindContentViewHolder never reads it.
    target.linearItem = ((LinearLayout) finder.findRequiredView(source, R.id.linearItem, "field 'linearItem'"));
  }

  /**
   * Nulls all six bound fields so the holder keeps no views.
   */
  public static void reset(ShouXin_TextAdapter.ContentVH target) {
    target.imageView = null;
    target.tvName = null;
    target.tvType = null;
    target.tvEd = null;
    target.tvWh = null;
    target.linearItem = null;
  }
}
