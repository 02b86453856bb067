/*
 * Looks up each view that EditGongYingActivity's fields need by resource id and stores it in the
 * matching field, and later sets all those fields back to null. inject must run once the
 * activity's layout is set, because every lookup is required and the activity's listeners read
 * these fields. reset clears exactly the same twenty-four fields, so both lists must change
 * together whenever a field is added or removed.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

/**
 * Holds no state of its own; both methods act only on the target passed in.
 */
public class EditGongYingActivity$$ViewInjector
{
    /**
     * finder decides how views are searched and source is what it searches, here the activity
     * itself. The quoted text names the field in the error raised when a required view cannot be
     * found.
     */
    public static void inject(ButterKnife.Finder finder, final o2o.lhh.cn.sellers.management.activity.vip.EditGongYingActivity target, Object source)
    {
        // Each cast must match the field type declared in the activity. tvName, tvMobile,
        // etDetailAddress, etXuKe, etQiYe and etLianxi are EditText, so a layout that used a plain
        // TextView for any of them would fail at its cast.
        target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
        target.tvQuicklyCreate = (TextView) finder.findRequiredView(source, R.id.tv_quickly_create, "field 'tvQuicklyCreate'");
        target.tvName = (EditText) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.etDetailAddress = (EditText) finder.findRequiredView(source, R.id.etDetailAddress, "field 'etDetailAddress'");
        target.tvMobile = (EditText) finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
        target.etXuKe = (EditText) finder.findRequiredView(source, R.id.etXuKe, "field 'etXuKe'");
        target.etQiYe = (EditText) finder.findRequiredView(source, R.id.etQiYe, "field 'etQiYe'");
        target.tvStreet = (TextView) finder.findRequiredView(source, R.id.tvStreet, "field 'tvStreet'");
        target.tvTurnOn = (TextView) finder.findRequiredView(source, R.id.tvTurnOn, "field 'tvTurnOn'");
        target.tvTurnOff = (TextView) finder.findRequiredView(source, R.id.tvTurnOff, "field 'tvTurnOff'");
        target.linearAddress = (LinearLayout) finder.findRequiredView(source, R.id.linearAddress, "field 'linearAddress'");
        target.linearStreet = (LinearLayout) finder.findRequiredView(source, R.id.linearStreet, "field 'linearStreet'");
        target.imgCheck = (ImageView) finder.findRequiredView(source, R.id.imgCheck, "field 'imgCheck'");
        target.linearShowAddress = (LinearLayout) finder.findRequiredView(source, R.id.linearShowAddress, "field 'linearShowAddress'");
        target.tvProvice = (TextView) finder.findRequiredView(source, R.id.tvProvice, "field 'tvProvice'");
        target.linearProvice = (LinearLayout) finder.findRequiredView(source, R.id.linearProvice, "field 'linearProvice'");
        target.tvCity = (TextView) finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
        target.linearCity = (LinearLayout) finder.findRequiredView(source, R.id.linearCity, "field 'linearCity'");
        target.tvXian = (TextView) finder.findRequiredView(source, R.id.tvXian, "field 'tvXian'");
        target.linearXian = (LinearLayout) finder.findRequiredView(source, R.id.linearXian, "field 'linearXian'");
        target.linearCheck = (LinearLayout) finder.findRequiredView(source, R.id.linearCheck, "field 'linearCheck'");
        target.tvType = (TextView) finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
        target.etLianxi = (EditText) finder.findRequiredView(source, R.id.etLianxi, "field 'etLianxi'");
        target.tvSubType = (TextView) finder.findRequiredView(source, R.id.tvSubType, "field 'tvSubType'");
    }

    /**
     * Nulls every field that inject set, so the target no longer refers to its views; any listener
     * that runs after this would find null in these fields.
     */
    public static void reset(o2o.lhh.cn.sellers.management.activity.vip.EditGongYingActivity target)
    {
        target.imgLeftBack = null;
        target.tvQuicklyCreate = null;
        target.tvName = null;
        target.etDetailAddress = null;
        target.tvMobile = null;
        target.etXuKe = null;
        target.etQiYe = null;
        target.tvStreet = null;
        target.tvTurnOn = null;
        target.tvTurnOff = null;
        target.linearAddress = null;
        target.linearStreet = null;
        target.imgCheck = null;
        target.linearShowAddress = null;
        target.tvProvice = null;
        target.linearProvice = null;
        target.tvCity = null;
        target.linearCity = null;
        target.tvXian = null;
        target.linearXian = null;
        target.linearCheck = null;
        target.tvType = null;
        target.etLianxi = null;
        target.tvSubType = null;
    }
}
