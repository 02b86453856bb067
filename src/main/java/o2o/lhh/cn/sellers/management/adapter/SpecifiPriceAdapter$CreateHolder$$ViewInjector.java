/*
 * Connects the nine view fields of SpecifiPriceAdapter.CreateHolder to views in the given source
 * by id, and clears them again. inject looks up each required view through the ButterKnife finder
 * and casts it to its field's type. The fields are the name, count, type and content-ratio labels,
 * the three price inputs and the two images. reset sets all nine fields back to null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class SpecifiPriceAdapter$CreateHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SpecifiPriceAdapter.CreateHolder target, Object source) {
        View view;
        // The third argument only names the field in the finder's error text when the id is
        // missing; it does not choose the view.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_number_sheng, "field 'tv_number_sheng'");
        target.tv_number_sheng = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_input_price, "field 'et_input_price'");
        target.et_input_price = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_member_price, "field 'et_member_price'");
        target.et_member_price = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_wholesale_price, "field 'et_wholesale_price'");
        target.et_wholesale_price = (EditText) view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = (ImageView) view;
        view = finder.findRequiredView(source, R.id.imgCode, "field 'imgCode'");
        target.imgCode = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tvHanlinag, "field 'tvHanlinag'");
        target.tvHanlinag = (TextView) view;
    }

    /**
     * reset clears exactly the fields inject sets, in the same order.
     */
    public static void reset(SpecifiPriceAdapter.CreateHolder target) {
        target.tv_name = null;
        target.tv_number_sheng = null;
        target.tv_type = null;
        target.et_input_price = null;
        target.et_member_price = null;
        target.et_wholesale_price = null;
        target.avatar = null;
        target.imgCode = null;
        target.tvHanlinag = null;
    }
}
