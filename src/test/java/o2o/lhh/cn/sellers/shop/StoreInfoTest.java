/*
 * Covers the shop info screen's counts and the view and edit flow for basic info. A certified shop
 * comes from CertificationTest.certify, and member and product rows are inserted straight into the
 * store for it. The info screen is opened with the extras it gets from the management tab and must
 * show counts derived from those rows. The test then goes on to the read-only basic info and the
 * editor, renames the shop through a dialog and saves. It checks the shop record and that the
 * editor leads back to the info screen.
 */
package o2o.lhh.cn.sellers.shop;

import static o2o.lhh.cn.sellers.TestApp.BACKEND;
import static o2o.lhh.cn.sellers.TestApp.next;
import static o2o.lhh.cn.sellers.TestApp.waitFor;
import static o2o.lhh.cn.sellers.shop.CertificationTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.loginandregist.activity.LhhStoreInfoActivity;
import o2o.lhh.cn.sellers.loginandregist.activity.ShowStoreBaseInfoActivity;
import o2o.lhh.cn.sellers.loginandregist.activity.StoreBaseInfoActivity;

/** Shop info and statistics, viewing and editing the shop's basic info. */
@RunWith(RobolectricTestRunner.class)
public class StoreInfoTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
        // Camera and storage permissions are granted up front so permission checks in these
        // screens pass without a runtime request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Writes one row owned by the shop straight into the backend store, skipping the app, with a
     * single extra field.
     */
    private static void row(String table, String shopId, String field, String value) {
        JSONObject r = new JSONObject();
        r.put("shopkeeperId", shopId);
        r.put(field, value);
        BACKEND.store().insert(table, r);
    }

    @Test
    public void shopInfoCountsAndBasicInfoEdit() {
        JSONObject shop = CertificationTest.certify();
        String id = shop.getString("id");
        // Two BIGFARM members, one FARM member and one PESTICIDE product should show as 2 big
        // farms, 1 ordinary farm, 1 pesticide and 0 fertilizers.
        row("members", id, "memberType", "BIGFARM");
        row("members", id, "memberType", "BIGFARM");
        row("members", id, "memberType", "FARM");
        row("products", id, "type", "PESTICIDE");

        // As the management tab opens it for a certified shop.
        Intent intent = new Intent().putExtra("shopPayInfoed", false).putExtra("vertificationStateDate", "2026-12-01")
                .putExtra("vertificationState", "已认证");
        LhhStoreInfoActivity info = Robolectric.buildActivity(LhhStoreInfoActivity.class, intent).setup().get();
        waitFor(() -> "大农户: 2个".equals(text(info, R.id.tvBigFarm)));
        assertEquals("普通农户: 1个", text(info, R.id.tvNormalFarm));
        assertEquals("农药: 1种", text(info, R.id.tvPesticide));
        assertEquals("化肥: 0种", text(info, R.id.tvFertilizer));
        // The certification date extra is shown followed by the text for "certification
        // completed", so the label is built from the intent, not the backend.
        assertEquals("2026-12-01完成认证", text(info, R.id.tv_vertificationState));

        info.findViewById(R.id.tv1).performClick();
        ShowStoreBaseInfoActivity basic = next(info, ShowStoreBaseInfoActivity.class);
        waitFor(() -> "丰收农资店".equals(text(basic, R.id.ed_shop_name_right)));
        assertEquals("13912345678", text(basic, R.id.ed_shop_phone_right));
        assertEquals("张三", text(basic, R.id.ed_shop_contacts_right));

        basic.findViewById(R.id.tv_right_text).performClick();
        StoreBaseInfoActivity edit = next(basic, StoreBaseInfoActivity.class);
        waitFor(() -> "丰收农资店".equals(text(edit, R.id.ed_shop_name_right)));
        // Tapping the name row opens a dialog; its et_yp text is written back to the form only on
        // bt_yp_confirm, and the form is saved only by tv_right_text.
        edit.findViewById(R.id.linear_storeName).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_yp)).setText("丰收农资旗舰店");
        dialog.findViewById(R.id.bt_yp_confirm).performClick();
        edit.findViewById(R.id.tv_right_text).performClick();
        waitFor(edit::isFinishing);
        assertEquals("丰收农资旗舰店", shop.getString("name"));
        // Besides the new name, the save leaves two entries in shopIconUrls on the shop record.
        assertEquals(2, shop.getJSONArray("shopIconUrls").size());
        assertEquals(LhhStoreInfoActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }
}
