/*
 * Binds the views of CreateNongZiActivity from its layout and later clears them. inject looks up
 * each id in the given source, casts the view to the declared type of the matching field and
 * assigns it. reset sets the same eleven fields back to null, so the activity keeps no view
 * references after teardown.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.MyGridView;

public class CreateNongZiActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails if the id is absent, and the quoted field name is used in
   * that failure message. A view whose type does not match its field fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final CreateNongZiActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgLeftBlack, "field 'imgLeftBlack'");
    target.imgLeftBlack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gridviewType, "field 'gridviewType'");
    target.gridviewType = (MyGridView) view;
    // The layout id is all lower case, but the field it fills is recyclerView, as the description
    // string records.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.linearAddSpec, "field 'linearAddSpec'");
    target.linearAddSpec = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.etPinpai, "field 'etPinpai'");
    target.etPinpai = (EditText) view;
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = (EditText) view;
    view = finder.findRequiredView(source, R.id.tianjia, "field 'tianjia'");
    target.tianjia = (ImageView) view;
    view = finder.findRequiredView(source, R.id.etDescript, "field 'etDescript'");
    target.etDescript = (EditText) view;
    view = finder.findRequiredView(source, R.id.etMethod, "field 'etMethod'");
    target.etMethod = (EditText) view;
    view = finder.findRequiredView(source, R.id.etFanli, "field 'etFanli'");
    target.etFanli = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = (TextView) view;
  }

  /**
   * Clears exactly the fields that inject assigns.
   */
  public static void reset(CreateNongZiActivity target) {
    target.imgLeftBlack = null;
    target.gridviewType = null;
    target.recyclerView = null;
    target.linearAddSpec = null;
    target.etPinpai = null;
    target.etName = null;
    target.tianjia = null;
    target.etDescript = null;
    target.etMethod = null;
    target.etFanli = null;
    target.tvSubmit = null;
  }
}
