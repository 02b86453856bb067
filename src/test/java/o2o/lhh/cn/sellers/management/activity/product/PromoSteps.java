/*
 * Shared helpers for the promotion tests. They type into and read views on a live activity,
 * confirm the date dialog, read and close the error dialog, hand a child screen's result back to
 * its parent, and seed a product with one spec straight into the backend store. Views are found by
 * id on the activity or on the latest dialog Robolectric recorded, so each step must run after
 * that screen or dialog is up.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Steps the promotion tests share: typing, picking dates, reading and closing the error dialog. */
final class PromoSteps {
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the date dialog behind the field and confirms the picker's date (tomorrow). */
    static void pickDate(Activity a, int field) {
        // The click opens the dialog, and the confirm button is then looked up on the latest
        // dialog, so no other dialog may open in between.
        a.findViewById(field).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvStartConfirm).performClick();
    }

    /** The backend's error as the app shows it; the dialog is closed. */
    static String errorShown() {
        // The wait also requires btConfirm, so an earlier dialog without that button, such as the
        // date dialog, is not taken for the error.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btConfirm) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // The message is read before the confirm click, because that click closes the dialog.
        String msg = ((TextView) d.findViewById(R.id.tvMsg)).getText().toString();
        d.findViewById(R.id.btConfirm).performClick();
        return msg;
    }

    /** Hands the result the child screen finished with back to the screen that started it. */
    static void returnResult(Activity parent, Activity child) {
        // This takes the parent's next start-for-result intent from Robolectric's record, so call
        // it once per started child, before any other start is read.
        Intent started = shadowOf(parent).getNextStartedActivityForResult().intent;
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** A product of the shop with one spec, as the products part stores them; returns the spec id. */
    static String product(String shop, String name, double price) {
        JSONObject p = new JSONObject();
        p.put("shopkeeperId", shop);
        p.put("type", "PESTICIDE");
        p.put("name", name);
        p.put("memo", name + "说明");
        TestApp.BACKEND.store().insert("products", p);
        JSONObject sp = new JSONObject();
        sp.put("shopkeeperId", shop);
        // This reads the id that the store's insert put into p, so the product must be inserted
        // before the spec that points at it.
        sp.put("shopBrandId", p.getString("id"));
        sp.put("specName", "100克");
        sp.put("spec", "100克");
        sp.put("packing", "袋");
        sp.put("price", price);
        sp.put("stockNumber", 30);
        sp.put("available", true);
        sp.put("quantity", 1);
        sp.put("iconIds", new JSONArray());
        return TestApp.BACKEND.store().insert("shopBrands", sp).getString("id");
    }
}
