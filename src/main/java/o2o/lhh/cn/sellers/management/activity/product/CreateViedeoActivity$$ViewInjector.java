/*
 * Binds the seventeen view fields of CreateViedeoActivity to their layout views by resource id,
 * and clears the same fields again. inject must run after the activity's content view is set,
 * because every lookup searches the inflated layout. reset drops each reference that inject
 * assigned.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.NestedScrollView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.widget.MyJZVideoPlayerStandard;

public class CreateViedeoActivity$$ViewInjector {
  /**
   * source is the object the finder searches. When this is reached through
   * ButterKnife.inject(this), that object is the activity itself. Each lookup is a required one,
   * and its last argument names the field in the error raised when the id is absent from the
   * layout.
   */
  public static void inject(ButterKnife.Finder finder, final CreateViedeoActivity target, Object source) {
    target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
    target.tvChooiseVideo = (TextView) finder.findRequiredView(source, R.id.tv_chooise_video, "field 'tvChooiseVideo'");
    // The cast expects the app's own player subclass at jz_video. A plain player view under that
    // id would fail here with a ClassCastException.
    target.jzVideo = (MyJZVideoPlayerStandard) finder.findRequiredView(source, R.id.jz_video, "field 'jzVideo'");
    target.homeSrcollview = (NestedScrollView) finder.findRequiredView(source, R.id.home_srcollview, "field 'homeSrcollview'");
    target.tvNextStep = (TextView) finder.findRequiredView(source, R.id.tv_nextStep, "field 'tvNextStep'");
    target.linearSelectImg = (LinearLayout) finder.findRequiredView(source, R.id.linearSelectImg, "field 'linearSelectImg'");
    target.gridVideo = (GridView) finder.findRequiredView(source, R.id.main_gridVideo, "field 'gridVideo'");
    target.relativeVideo = (RelativeLayout) finder.findRequiredView(source, R.id.relative_video, "field 'relativeVideo'");
    target.icon_delete = (ImageView) finder.findRequiredView(source, R.id.icon_delete, "field 'icon_delete'");
    target.descript_content = (EditText) finder.findRequiredView(source, R.id.descript_content, "field 'descript_content'");
    target.fangan_content = (EditText) finder.findRequiredView(source, R.id.fangan_content, "field 'fangan_content'");
    target.tv_descript = (TextView) finder.findRequiredView(source, R.id.tv_descript, "field 'tv_descript'");
    target.tv_fangan = (TextView) finder.findRequiredView(source, R.id.tv_fangan, "field 'tv_fangan'");
    target.tvOne = (TextView) finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvTwo = (TextView) finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
    target.tvThree = (TextView) finder.findRequiredView(source, R.id.tvThree, "field 'tvThree'");
    target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
  }

  /**
   * Sets every field that inject filled back to null, so the views can be released. Any later
   * method call on one of these fields throws a NullPointerException.
   */
  public static void reset(CreateViedeoActivity target) {
    target.imgLeftBack = null;
    target.tvChooiseVideo = null;
    target.jzVideo = null;
    target.homeSrcollview = null;
    target.tvNextStep = null;
    target.linearSelectImg = null;
    target.gridVideo = null;
    target.relativeVideo = null;
    target.icon_delete = null;
    target.descript_content = null;
    target.fangan_content = null;
    target.tv_descript = null;
    target.tv_fangan = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tv_title = null;
  }
}
