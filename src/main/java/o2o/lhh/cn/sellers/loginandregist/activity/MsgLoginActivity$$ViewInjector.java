/*
 * Binds the views of MsgLoginActivity's layout to its fields and releases them again. inject looks
 * up each id in the given source and casts the view to the field's type. reset nulls the same
 * eleven fields.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class MsgLoginActivity$$ViewInjector {
    /**
     * Every id goes through findRequiredView, so a layout that lacks one of these views fails at
     * this point instead of leaving a null field, and the string names the field in that failure.
     * viewPhone and viewCertify stay plain View, so they need no cast.
     */
    public static void inject(ButterKnife.Finder finder, MsgLoginActivity target, Object source) {
        target.imgLeftBlack = (ImageView) finder.findRequiredView(source, R.id.imgLeftBlack, "field 'imgLeftBlack'");
        target.tvPswLogin = (TextView) finder.findRequiredView(source, R.id.tvPswLogin, "field 'tvPswLogin'");
        target.imgPhone = (ImageView) finder.findRequiredView(source, R.id.imgPhone, "field 'imgPhone'");
        target.etPhone = (EditText) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
        target.imgDeletePhone = (ImageView) finder.findRequiredView(source, R.id.imgDeletePhone, "field 'imgDeletePhone'");
        target.viewPhone = finder.findRequiredView(source, R.id.viewPhone, "field 'viewPhone'");
        target.imgCertify = (ImageView) finder.findRequiredView(source, R.id.imgCertify, "field 'imgCertify'");
        target.etCertifiCode = (EditText) finder.findRequiredView(source, R.id.etCertifiCode, "field 'etCertifiCode'");
        target.btObtainCode = (Button) finder.findRequiredView(source, R.id.btObtainCode, "field 'btObtainCode'");
        target.viewCertify = finder.findRequiredView(source, R.id.viewCertify, "field 'viewCertify'");
        target.btLogin = (Button) finder.findRequiredView(source, R.id.btLogin, "field 'btLogin'");
    }

    /**
     * Sets every field injected above back to null so the activity no longer holds its views after
     * teardown.
     */
    public static void reset(MsgLoginActivity target) {
        target.imgLeftBlack = null;
        target.tvPswLogin = null;
        target.imgPhone = null;
        target.etPhone = null;
        target.imgDeletePhone = null;
        target.viewPhone = null;
        target.imgCertify = null;
        target.etCertifiCode = null;
        target.btObtainCode = null;
        target.viewCertify = null;
        target.btLogin = null;
    }
}
