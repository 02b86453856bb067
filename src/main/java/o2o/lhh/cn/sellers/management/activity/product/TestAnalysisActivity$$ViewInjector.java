/*
 * Binds TestAnalysisActivity's back button, title, result text, result image and image container
 * to views looked up by id in a source. reset sets the same five fields to null.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class TestAnalysisActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, TestAnalysisActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_leftBtn, "field 'llLeftBtn'");
    target.llLeftBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.title_textview, "field 'titleTextview'");
    target.titleTextview = (TextView) view;
    // The quoted description uses the declared field name analysis_result, though the view id
    // differs; it only labels the library's error when the id is absent.
    view = finder.findRequiredView(source, R.id.tv_test_analysis_result, "field 'analysis_result'");
    target.analysis_result = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_test_analysis_result, "field 'iv_analysis'");
    target.iv_analysis = (ImageView) view;
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
  }

  /**
   * After reset, any later touch of these fields in the activity would meet null.
   */
  public static void reset(TestAnalysisActivity target) {
    target.llLeftBtn = null;
    target.titleTextview = null;
    target.analysis_result = null;
    target.iv_analysis = null;
    target.frameLayout = null;
  }
}
