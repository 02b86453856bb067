/*
 * Connects MakeMoneyActivity's eighteen annotated view fields to the views in its layout. inject
 * looks up each ID in the source through the ButterKnife Finder, casts the result to the field's
 * widget type and assigns it. reset assigns null to the same eighteen fields so the activity stops
 * referencing those views. ButterKnife finds this class from the activity's class name when the
 * activity calls ButterKnife.inject.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class MakeMoneyActivity$$ViewInjector {
    /**
     * findRequiredView throws when an ID is missing from the source and puts the quoted
     * description in its message. Every one of these views must therefore exist in
     * activity_make_money, and a layout lacking one fails here rather than later with a null
     * field.
     */
    public static void inject(ButterKnife.Finder finder, MakeMoneyActivity target, Object source) {
        // Each cast must match the declared field type. A view of another class under the same ID
        // makes the cast throw ClassCastException at injection time.
        target.imgBack = (ImageView) finder.findRequiredView(source, R.id.imgBack, "field 'imgBack'");
        target.tvDetail = (TextView) finder.findRequiredView(source, R.id.tvDetail, "field 'tvDetail'");
        target.tvDetailTwo = (TextView) finder.findRequiredView(source, R.id.tvDetailTwo, "field 'tvDetailTwo'");
        target.tvDetailThree = (TextView) finder.findRequiredView(source, R.id.tvDetailThree, "field 'tvDetailThree'");
        target.tvButton = (TextView) finder.findRequiredView(source, R.id.tvButton, "field 'tvButton'");
        target.linearLeft = (LinearLayout) finder.findRequiredView(source, R.id.linearLeft, "field 'linearLeft'");
        target.linearRight = (LinearLayout) finder.findRequiredView(source, R.id.linearRight, "field 'linearRight'");
        target.imgPhone = (ImageView) finder.findRequiredView(source, R.id.imgPhone, "field 'imgPhone'");
        target.tvEndDate = (TextView) finder.findRequiredView(source, R.id.tvEndDate, "field 'tvEndDate'");
        target.linearButton = (LinearLayout) finder.findRequiredView(source, R.id.linearButton, "field 'linearButton'");
        target.tvOneCount = (TextView) finder.findRequiredView(source, R.id.tvOneCount, "field 'tvOneCount'");
        target.tvTwoCount = (TextView) finder.findRequiredView(source, R.id.tvTwoCount, "field 'tvTwoCount'");
        target.progressOne = (ProgressBar) finder.findRequiredView(source, R.id.progressOne, "field 'progressOne'");
        target.progressTwo = (ProgressBar) finder.findRequiredView(source, R.id.progressTwo, "field 'progressTwo'");
        target.progressThreee = (ProgressBar) finder.findRequiredView(source, R.id.progressThreee, "field 'progressThreee'");
        target.tvPercentOne = (TextView) finder.findRequiredView(source, R.id.tvPercentOne, "field 'tvPercentOne'");
        target.tvPercentTwo = (TextView) finder.findRequiredView(source, R.id.tvPercentTwo, "field 'tvPercentTwo'");
        target.tvPercentThree = (TextView) finder.findRequiredView(source, R.id.tvPercentThree, "field 'tvPercentThree'");
    }

    /**
     * Nulls exactly the fields that inject sets. A binding added to inject without a matching line
     * here leaves the activity holding that view after reset.
     */
    public static void reset(MakeMoneyActivity target) {
        target.imgBack = null;
        target.tvDetail = null;
        target.tvDetailTwo = null;
        target.tvDetailThree = null;
        target.tvButton = null;
        target.linearLeft = null;
        target.linearRight = null;
        target.imgPhone = null;
        target.tvEndDate = null;
        target.linearButton = null;
        target.tvOneCount = null;
        target.tvTwoCount = null;
        target.progressOne = null;
        target.progressTwo = null;
        target.progressThreee = null;
        target.tvPercentOne = null;
        target.tvPercentTwo = null;
        target.tvPercentThree = null;
    }
}
