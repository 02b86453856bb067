/*
 * Binds TestShowActivity's back button, title and list view from views found by id in a source.
 * reset sets the same three fields to null when the activity's onDestroy calls ButterKnife.reset.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class TestShowActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, TestShowActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_leftBtn, "field 'llLeftBtn'");
    target.llLeftBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.title_textview, "field 'titleTextview'");
    target.titleTextview = (TextView) view;
    // A missing required view stops injection here, before later fields are set.
    view = finder.findRequiredView(source, R.id.lv_test_show, "field 'mListView'");
    target.mListView = (ListView) view;
  }

  public static void reset(TestShowActivity target) {
    target.llLeftBtn = null;
    target.titleTextview = null;
    target.mListView = null;
  }
}
