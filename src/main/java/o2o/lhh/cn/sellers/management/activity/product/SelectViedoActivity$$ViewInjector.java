/*
 * Binds the eight view fields of a SelectViedoActivity to views in its inflated layout, and clears
 * them again. inject looks up each id through the ButterKnife finder in the given source and casts
 * the result to the field's widget type. reset sets the same eight fields to null so the activity
 * stops holding those views.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.widget.LoadListView;

public class SelectViedoActivity$$ViewInjector {
    /**
     * Each lookup is required: a missing id fails with a message naming the field, and a view of
     * another class fails at the cast, so layout ids and field types must change together.
     */
    public static void inject(ButterKnife.Finder finder, SelectViedoActivity target, Object source) {
        target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvQuicklyCreate = (TextView) finder.findRequiredView(source, R.id.tv_quickly_create, "field 'tvQuicklyCreate'");
        target.edInputCode = (EditText) finder.findRequiredView(source, R.id.ed_input_code, "field 'edInputCode'");
        target.btnSearch = (RelativeLayout) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
        target.linearEdit = (LinearLayout) finder.findRequiredView(source, R.id.linear_edit, "field 'linearEdit'");
        target.listView = (LoadListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    }

    /**
     * Must null exactly the fields inject assigns, or an unlisted view would stay referenced after
     * reset.
     */
    public static void reset(SelectViedoActivity target) {
        target.imgLeftBack = null;
        target.tvTitle = null;
        target.tvQuicklyCreate = null;
        target.edInputCode = null;
        target.btnSearch = null;
        target.linearEdit = null;
        target.listView = null;
        target.swipeLayout = null;
    }
}
