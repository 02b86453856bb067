/*
 * Binds and unbinds the views of HuiYuanInfoNewActivity. inject looks up each view by resource id
 * in source through the ButterKnife finder, casts it to the field's declared type and stores it on
 * the target activity. reset later sets the same forty fields back to null. The two methods must
 * list the same fields, so a field added to the activity needs a line in each. inject must run
 * only after the layout holding these ids has been set on source.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

/**
 * Holds no state; both entry points are static and take the activity to fill or clear as target.
 */
public class HuiYuanInfoNewActivity$$ViewInjector
{
    /**
     * Reached through ButterKnife.inject(activity), which passes the activity itself as source.
     * Each findRequiredView fails with an error naming the quoted field if the id is absent. A
     * layout missing one id therefore stops injection at that line, leaving earlier fields set and
     * later ones null. Each cast must match the view class in the layout, or a ClassCastException
     * is thrown.
     */
    public static void inject(ButterKnife.Finder finder, final HuiYuanInfoNewActivity target, Object source)
    {
        target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvRightText = (TextView) finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvPhone = (TextView) finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
        target.tvCode = (TextView) finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
        target.tvIdNo = (TextView) finder.findRequiredView(source, R.id.tvIdNo, "field 'tvIdNo'");
        target.tvAddress = (TextView) finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvType = (TextView) finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
        target.tvRemark = (TextView) finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
        target.tvState = (TextView) finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
        target.tvShezhang = (TextView) finder.findRequiredView(source, R.id.tvShezhang, "field 'tvShezhang'");
        target.tvQiankuan = (TextView) finder.findRequiredView(source, R.id.tvQiankuan, "field 'tvQiankuan'");
        target.tvChongzhi = (TextView) finder.findRequiredView(source, R.id.tvChongzhi, "field 'tvChongzhi'");
        target.tvCrop = (TextView) finder.findRequiredView(source, R.id.tvCrop, "field 'tvCrop'");
        target.tvMianji = (TextView) finder.findRequiredView(source, R.id.tvMianji, "field 'tvMianji'");
        target.tvPlant = (TextView) finder.findRequiredView(source, R.id.tvPlant, "field 'tvPlant'");
        target.tvYear = (TextView) finder.findRequiredView(source, R.id.tvYear, "field 'tvYear'");
        target.tvFuGai = (TextView) finder.findRequiredView(source, R.id.tvFuGai, "field 'tvFuGai'");
        target.tvNongYaoMoney = (TextView) finder.findRequiredView(source, R.id.tvNongYaoMoney, "field 'tvNongYaoMoney'");
        target.tvHuaFeiMoney = (TextView) finder.findRequiredView(source, R.id.tvHuaFeiMoney, "field 'tvHuaFeiMoney'");
        target.tvGroup = (TextView) finder.findRequiredView(source, R.id.tvGroup, "field 'tvGroup'");
        // These three rows are cast to LinearLayout, not TextView; the activity attaches click
        // listeners to them, so the layout must declare them as LinearLayout or a subclass.
        target.linearPlant = (LinearLayout) finder.findRequiredView(source, R.id.linearPlant, "field 'linearPlant'");
        target.linearNengLi = (LinearLayout) finder.findRequiredView(source, R.id.linearNengLi, "field 'linearNengLi'");
        target.linearShenFen = (LinearLayout) finder.findRequiredView(source, R.id.linearShenFen, "field 'linearShenFen'");
        target.tvShenFenName = (TextView) finder.findRequiredView(source, R.id.tvShenFenName, "field 'tvShenFenName'");
        target.tvFanli = (TextView) finder.findRequiredView(source, R.id.tvFanli, "field 'tvFanli'");
        target.tvGender = (TextView) finder.findRequiredView(source, R.id.tvGender, "field 'tvGender'");
        target.tvMinZu = (TextView) finder.findRequiredView(source, R.id.tvMinZu, "field 'tvMinZu'");
        target.tvAge = (TextView) finder.findRequiredView(source, R.id.tvAge, "field 'tvAge'");
        target.tvShenFenAddress = (TextView) finder.findRequiredView(source, R.id.tvShenFenAddress, "field 'tvShenFenAddress'");
        target.tvGroupOne = (TextView) finder.findRequiredView(source, R.id.tvGroupOne, "field 'tvGroupOne'");
        target.tvGroupTwo = (TextView) finder.findRequiredView(source, R.id.tvGroupTwo, "field 'tvGroupTwo'");
        target.tvGroupThree = (TextView) finder.findRequiredView(source, R.id.tvGroupThree, "field 'tvGroupThree'");
        target.tvGroupFour = (TextView) finder.findRequiredView(source, R.id.tvGroupFour, "field 'tvGroupFour'");
        target.tvSubType = (TextView) finder.findRequiredView(source, R.id.tvSubType, "field 'tvSubType'");
        target.tvUnitName = (TextView) finder.findRequiredView(source, R.id.tvUnitName, "field 'tvUnitName'");
        target.tvShehui = (TextView) finder.findRequiredView(source, R.id.tvShehui, "field 'tvShehui'");
        target.tvBiaoji = (TextView) finder.findRequiredView(source, R.id.tvBiaoji, "field 'tvBiaoji'");
        target.tvXiaoshou = (TextView) finder.findRequiredView(source, R.id.tvXiaoshou, "field 'tvXiaoshou'");
    }

    /**
     * Clears the same forty fields that inject set, in the same order. Nothing is looked up here,
     * so it also works if inject stopped partway.
     */
    public static void reset(HuiYuanInfoNewActivity target)
    {
        target.imgLeftBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvCode = null;
        target.tvIdNo = null;
        target.tvAddress = null;
        target.tvType = null;
        target.tvRemark = null;
        target.tvState = null;
        target.tvShezhang = null;
        target.tvQiankuan = null;
        target.tvChongzhi = null;
        target.tvCrop = null;
        target.tvMianji = null;
        target.tvPlant = null;
        target.tvYear = null;
        target.tvFuGai = null;
        target.tvNongYaoMoney = null;
        target.tvHuaFeiMoney = null;
        target.tvGroup = null;
        target.linearPlant = null;
        target.linearNengLi = null;
        target.linearShenFen = null;
        target.tvShenFenName = null;
        target.tvFanli = null;
        target.tvGender = null;
        target.tvMinZu = null;
        target.tvAge = null;
        target.tvShenFenAddress = null;
        target.tvGroupOne = null;
        target.tvGroupTwo = null;
        target.tvGroupThree = null;
        target.tvGroupFour = null;
        target.tvSubType = null;
        target.tvUnitName = null;
        target.tvShehui = null;
        target.tvBiaoji = null;
        target.tvXiaoshou = null;
    }
}
