/*
 * Binds the fourteen views of BasicInformationLinearLayout and clears them again.
 * ButterKnife.inject(this, view) in the widget finds this class by its $$ViewInjector name and
 * calls inject with the inflated layout as source. Each view is looked up by resource id and
 * assigned straight into the widget's package-private fields. reset sets the same fields back to
 * null.
 */
package o2o.lhh.cn.sellers.loginandregist.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.framework.widget.AutoImageView;
import o2o.lhh.cn.framework.widget.CircleImageView;
import o2o.lhh.cn.sellers.R;

public class BasicInformationLinearLayout$$ViewInjector {
    /**
     * findRequiredView throws if an id is missing from the source, and the quoted field name is
     * used in that error message. Each cast throws ClassCastException if the layout declares a
     * different view type for that id. The order of lookups does not matter because each one is
     * independent.
     */
    public static void inject(ButterKnife.Finder finder, final BasicInformationLinearLayout target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_shop_head, "field 'tv_shop_head'");
        target.tv_shop_head = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_shop_name_left, "field 'tv_shop_name_left'");
        target.tv_shop_name_left = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_shop_phone_left, "field 'tv_shop_phone_left'");
        target.tv_shop_phone_left = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_shop_contacts_left, "field 'tv_shop_contacts_left'");
        target.tv_shop_contacts_left = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_shop_address_left, "field 'tv_shop_address_left'");
        target.tv_shop_address_left = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_shop_business_left, "field 'tv_shop_business_left'");
        target.tv_shop_business_left = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_shop__imgs_left, "field 'tv_shop__imgs_left'");
        target.tv_shop__imgs_left = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_avatar, "field 'img_avatar'");
        target.img_avatar = (CircleImageView) view;
        view = finder.findRequiredView(source, R.id.ed_shop_name_right, "field 'ed_shop_name_right'");
        target.ed_shop_name_right = (EditText) view;
        view = finder.findRequiredView(source, R.id.ed_shop_phone_right, "field 'ed_shop_phone_right'");
        target.ed_shop_phone_right = (EditText) view;
        view = finder.findRequiredView(source, R.id.ed_shop_contacts_right, "field 'ed_shop_contacts_right'");
        target.ed_shop_contacts_right = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_shop_address_right, "field 'tv_shop_address_right'");
        target.tv_shop_address_right = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_shop_business_right, "field 'tv_shop_business_right'");
        target.tv_shop_business_right = (TextView) view;
        // The shop-photo area must be the framework's AutoImageView, because the widget calls
        // setImages and setDeleteImgListener on it.
        view = finder.findRequiredView(source, R.id.layout_shop_images, "field 'layout_shop_images'");
        target.layout_shop_images = (AutoImageView) view;
    }

    /**
     * Nulls every bound field so the views can be released. After this, any widget method that
     * touches a view, such as getBasicContent or getEditextValues, throws NullPointerException
     * until inject runs again.
     */
    public static void reset(BasicInformationLinearLayout target) {
        target.tv_shop_head = null;
        target.tv_shop_name_left = null;
        target.tv_shop_phone_left = null;
        target.tv_shop_contacts_left = null;
        target.tv_shop_address_left = null;
        target.tv_shop_business_left = null;
        target.tv_shop__imgs_left = null;
        target.img_avatar = null;
        target.ed_shop_name_right = null;
        target.ed_shop_phone_right = null;
        target.ed_shop_contacts_right = null;
        target.tv_shop_address_right = null;
        target.tv_shop_business_right = null;
        target.layout_shop_images = null;
    }
}
