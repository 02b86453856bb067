/*
 * Binds the five views of a TiaoMaListAdapter.TiaoMaHolder from an inflated row and clears them
 * again: inject looks up each id through the Finder, casts it to TextView or ImageView and stores
 * it on the holder, and reset nulls the same five fields so the holder drops its view references.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class TiaoMaListAdapter$TiaoMaHolder$$ViewInjector {
  /**
   * Every id must be present in source; the quoted string names the holder field the Finder
   * reports when a lookup fails.
   */
  public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.adapter.TiaoMaListAdapter.TiaoMaHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvSpec = (TextView) finder.findRequiredView(source, R.id.tvSpec, "field 'tvSpec'");
    target.tvNum = (TextView) finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.imgSelect = (ImageView) finder.findRequiredView(source, R.id.imgSelect, "field 'imgSelect'");
    target.imageView = (ImageView) finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
  }

  public static void reset(o2o.lhh.cn.sellers.management.adapter.TiaoMaListAdapter.TiaoMaHolder target) {
    target.tvName = null;
    target.tvSpec = null;
    target.tvNum = null;
    target.imgSelect = null;
    target.imageView = null;
  }
}
