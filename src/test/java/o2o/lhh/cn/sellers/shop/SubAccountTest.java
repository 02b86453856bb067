/*
 * Covers the shop's sub-accounts: create, edit, search by phone, delete, form checks, refusal of a
 * phone already in the shop, and paging. type and pick are package-level helpers that other test
 * classes import. pick opens a list dialog and taps one of its rows. create goes from the list to
 * the form, saves, and delivers the recorded result back to the list. It then waits for the new
 * row, because every reload appends a page. Edits and deletes are checked both on screen and in
 * BACKEND.store().
 */
package o2o.lhh.cn.sellers.shop;

import static o2o.lhh.cn.sellers.TestApp.BACKEND;
import static o2o.lhh.cn.sellers.TestApp.next;
import static o2o.lhh.cn.sellers.TestApp.openNewShop;
import static o2o.lhh.cn.sellers.TestApp.screen;
import static o2o.lhh.cn.sellers.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.management.activity.product.SubAccountDetailActivity;
import o2o.lhh.cn.sellers.management.activity.product.SubAccountListActivity;
import o2o.lhh.cn.sellers.management.activity.product.TuiJianActivity;

/** The shop's sub-accounts, created, changed, searched and deleted. */
@RunWith(RobolectricTestRunner.class)
public class SubAccountTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    /**
     * Shared with the staff, settings and shop-info tests; it sets text directly, without key
     * events.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picks row `row` of the list dialog opened by clicking view `id`. */
    static void pick(Activity a, int id, int row) {
        // The dialog's RecyclerView has no children until measured and laid out, so row would not
        // exist otherwise.
        a.findViewById(id).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(row).findViewById(R.id.linearItem).performClick();
    }

    private static void create(SubAccountListActivity list, String name, String phone, int type) {
        list.findViewById(R.id.tvCreate).performClick();
        SubAccountDetailActivity form = next(list, SubAccountDetailActivity.class);
        type(form, R.id.etName, name);
        type(form, R.id.etPhone, phone);
        // In the type dialog row 0 is the staff type and row 1 the enterprise promoter, which is
        // stored as subType PROMOTER.
        pick(form, R.id.linearType, type);
        form.findViewById(R.id.tv_right_text).performClick();
        waitFor(form::isFinishing);
        // Delivers the recorded start-for-result intent as RESULT_OK so the list reloads, and
        // removes it from the queue for later edit clicks.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // each reload appends its page: wait for this one before the next action starts another
        waitFor(() -> screen(rows(list)).contains(name));
    }

    private static RecyclerView rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    @Test
    public void createEditSearchAndDelete() {
        openNewShop();
        String shopId = (String) SellerApplication.appKey.get("shopkeeperId");
        // The professional-edition page leads into the list.
        TuiJianActivity page = Robolectric.buildActivity(TuiJianActivity.class, new Intent()).setup().get();
        // The sub-account list is reached from the professional-edition page's tvTuijian button.
        page.findViewById(R.id.tvTuijian).performClick();
        SubAccountListActivity list = next(page, SubAccountListActivity.class);
        create(list, "王五", "13712345678", 0);
        waitFor(() -> screen(rows(list)).contains("王五"));
        create(list, "赵六", "13787654321", 1);
        // Phones are shown masked with the middle four digits hidden, so 13787654321 appears as
        // 137****4321.
        waitFor(() -> screen(rows(list)).contains("赵六(137****4321)"));
        String shown = screen(rows(list));
        assertTrue(shown, shown.contains("王五(137****5678)\n副账号类型:员工"));
        assertTrue(shown, shown.contains("副账号类型:企业推广员"));
        JSONObject stored = BACKEND.store().find("accounts", "mobile", "13787654321");
        assertEquals(shopId, stored.getString("shopkeeperId"));
        assertEquals("PROMOTER", stored.getString("subType"));

        // Edit the promoter: the form loads it, the phone is locked; switch it off and rename it.
        RecyclerView rv = rows(list);
        // Row order is not assumed: whichever of the first two rows shows the promoter is clicked.
        int row = screen(rv.getChildAt(0)).contains("赵六") ? 0 : 1;
        rv.getChildAt(row).findViewById(R.id.linearItem).performClick();
        // The edit intent must carry the stored record's id; the form built from it then loads the
        // name, and the phone field is disabled.
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(stored.getString("id"), edit.getStringExtra("id"));
        SubAccountDetailActivity form = Robolectric.buildActivity(SubAccountDetailActivity.class, edit).setup().get();
        waitFor(() -> "赵六".equals(((EditText) form.findViewById(R.id.etName)).getText().toString()));
        assertFalse(form.findViewById(R.id.etPhone).isEnabled());
        type(form, R.id.etName, "赵六六");
        // tvTurnOff switches the account off, stored as available false and listed with the
        // disabled marker.
        form.findViewById(R.id.tvTurnOff).performClick();
        form.findViewById(R.id.tv_right_text).performClick();
        waitFor(form::isFinishing);
        assertEquals("赵六六", stored.getString("name"));
        assertFalse(stored.getBooleanValue("available"));

        // Search by phone, then delete what is found.
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, null);
        waitFor(() -> screen(rows(list)).contains("赵六六"));
        // Searching "4321", the last four digits, leaves only the promoter; waiting for the other
        // account to vanish shows that the filtered page has replaced the list.
        type(list, R.id.etPhone, "4321");
        list.findViewById(R.id.relativeSeach).performClick();
        waitFor(() -> !screen(rows(list)).contains("王五"));
        assertTrue(screen(rows(list)).contains("赵六六(137****4321)\n副账号类型:企业推广员"));
        assertTrue(screen(rows(list)).contains("(已禁用)"));
        rows(list).getChildAt(0).findViewById(R.id.tvDelete).performClick();
        // Deleting is confirmed first in the backend and then in the list, since the row
        // disappears only after a reload.
        waitFor(() -> BACKEND.store().find("accounts", "mobile", "13787654321") == null);
        waitFor(() -> !screen(rows(list)).contains("赵六六"));
    }

    @Test
    public void formChecksNamePhoneAndType() {
        openNewShop();
        SubAccountDetailActivity form = Robolectric.buildActivity(SubAccountDetailActivity.class,
                new Intent().putExtra("tag", 0)).setup().get();
        // The checks run in order: missing name, then missing phone, then missing type, and the
        // form stays open throughout.
        form.findViewById(R.id.tv_right_text).performClick();
        assertEquals("请填写副账号名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etName, "王五");
        form.findViewById(R.id.tv_right_text).performClick();
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etPhone, "13712345678");
        form.findViewById(R.id.tv_right_text).performClick();
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aPhoneAlreadyInTheShopIsRefused() {
        String owner = openNewShop();
        SubAccountDetailActivity form = Robolectric.buildActivity(SubAccountDetailActivity.class,
                new Intent().putExtra("tag", 0)).setup().get();
        type(form, R.id.etName, "店主自己");
        // The owner's own phone from openNewShop is already a shop account, so the save is
        // refused.
        type(form, R.id.etPhone, owner);
        pick(form, R.id.linearType, 0);
        form.findViewById(R.id.tv_right_text).performClick();
        // The latest dialog may still be the type picker opened above, which has no tvMsg, so the
        // wait holds until the refusal dialog is shown.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvMsg) != null);
        TextView msg = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvMsg);
        assertEquals("该手机号已是本店账号", msg.getText().toString());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aSecondStopAtTheBottomLoadsTheNextPageOnce() {
        openNewShop();
        // Eleven accounts, i = 10 to 20, with 11-digit phones "137000000" plus two digits, are
        // inserted straight into the store.
        for (int i = 10; i < 21; i++) {
            JSONObject a = new JSONObject();
            a.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            a.put("mobile", "137000000" + i);
            a.put("name", "员工" + i);
            a.put("subType", "STAFF");
            BACKEND.store().insert("accounts", a);
        }
        SubAccountListActivity list = Robolectric.buildActivity(SubAccountListActivity.class).setup().get();
        // The first load shows 11 adapter items out of the 11 accounts.
        waitFor(() -> rows(list).getAdapter().getItemCount() == 11);
        RecyclerView rv = rows(list);
        for (int i = 0; i < 2; i++) {
            // Two scroll-and-stop rounds reach the bottom twice; the count must grow by only one
            // item, from 11 to 12, after TestApp.settle().
            rv.smoothScrollBy(0, 100);
            rv.stopScroll();
        }
        TestApp.settle();
        // 11 accounts and the footer
        assertEquals(12, rv.getAdapter().getItemCount());
    }
}
