/*
 * Drives the supplier screens under Robolectric against the test backend. Each test opens a new
 * shop, adds suppliers through the list's own form, then checks what the screens show and what the
 * backend store holds. The helpers type, pick, create and clickText act on real views. Robolectric
 * only records the activities an activity starts, so each test builds the next screen itself and
 * hands results back with receiveResult. waitFor polls until the screen text or list size shows
 * that an asynchronous load has finished, and only then do the assertions run.
 */
package o2o.lhh.cn.sellers.management;

import static o2o.lhh.cn.sellers.TestApp.BACKEND;
import static o2o.lhh.cn.sellers.TestApp.next;
import static o2o.lhh.cn.sellers.TestApp.openNewShop;
import static o2o.lhh.cn.sellers.TestApp.post;
import static o2o.lhh.cn.sellers.TestApp.screen;
import static o2o.lhh.cn.sellers.TestApp.settle;
import static o2o.lhh.cn.sellers.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.activity.vip.CreateWareHourseActivity;
import o2o.lhh.cn.sellers.management.activity.vip.EditGongYingActivity;
import o2o.lhh.cn.sellers.management.activity.vip.GongYingActivity;
import o2o.lhh.cn.sellers.management.activity.vip.GongYingDetailActivity;
import o2o.lhh.cn.sellers.management.activity.vip.SelectGongYingActivity;
import o2o.lhh.cn.sellers.management.activity.vip.SelectQianKuanActivity;
import o2o.lhh.cn.sellers.management.activity.vip.SuppliJiZhangActivity;
import o2o.lhh.cn.sellers.management.activity.vip.SuppliWangLaiActivity;
import o2o.lhh.cn.sellers.management.activity.vip.SupplierActivity;

/** Suppliers, their details and edits, bookkeeping against debts, the ledger. */
@RunWith(RobolectricTestRunner.class)
public class SupplierTest {

    /**
     * Runs before every test, so each test starts from TestApp.newInstall's state and not from
     * whatever an earlier test left behind.
     */
    @Before
    public void newInstall() {
        o2o.lhh.cn.sellers.TestApp.newInstall();
    }

    /**
     * Sets the text directly, without key events. It throws a ClassCastException if the view with
     * this id is not an EditText.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picks row `row` of the list dialog opened by clicking view `id`. */
    static void pick(Activity a, int id, int row) {
        // The click shows the dialog, and getLatestAlertDialog returns the one just shown, so an
        // older dialog is never used.
        a.findViewById(id).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // Robolectric does not lay out the dialog's list by itself. Without this measure and
        // layout the RecyclerView has no children and getChildAt returns null. The 1000 by 2000
        // area is large enough for the rows these tests pick.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // row is a child index, so it counts only rows that are laid out, not adapter positions.
        list.getChildAt(row).findViewById(R.id.cardview_layout).performClick();
    }

    /** Creates a supplier from the list's 新建 and returns to the reloaded list. */
    static void create(SupplierActivity list, String name, String mobile) {
        // tvRight opens the creation form, and the list starts it for a result that is delivered
        // by hand at the end.
        list.findViewById(R.id.tvRight).performClick();
        CreateWareHourseActivity form = next(list, CreateWareHourseActivity.class);
        type(form, R.id.name, name);
        type(form, R.id.mobile, mobile);
        // A contact name is always filled in because the form refuses to submit without one;
        // missingContactGivesTheFormsMessage shows that toast.
        type(form, R.id.etLianxi, "张三");
        pick(form, R.id.tvType, 1);
        form.findViewById(R.id.tv_commit).performClick();
        // Waits until the form closes itself, which happens only after the save has succeeded.
        waitFor(form::isFinishing);
        // Gives the list back its own request with RESULT_OK and no data. That result is what
        // makes the list load again, so the counts checked after create only change after this
        // call.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    static SupplierActivity openList() {
        // setup runs create, start and resume, and the load that follows is asynchronous.
        SupplierActivity list = Robolectric.buildActivity(SupplierActivity.class).setup().get();
        // The header with the total count only shows up once the first load has rendered, so
        // callers can read rows right after this returns.
        waitFor(() -> screen(list.getWindow().getDecorView()).contains("供应商总数"));
        return list;
    }

    static String show(Activity a) {
        return screen(a.getWindow().getDecorView());
    }

    @Test
    public void createSuppliersThenFilter() {
        openNewShop();
        SupplierActivity list = openList();
        create(list, "绿源农资", "13800000001");
        create(list, "丰收化肥", "13800000002");
        // Waits for the second reload. Checking right after the second create would catch the
        // count from the first one.
        waitFor(() -> show(list).contains("供应商总数: 2"));
        // The mobile appears masked, keeping the first three and last four digits with four stars
        // in between.
        assertTrue(show(list).contains("绿源农资 (138****0001)"));
        assertTrue(show(list).contains("已启用"));

        ((EditText) list.findViewById(R.id.ed_input_code)).setText("丰收");
        // The search button reloads the list filtered by the typed fragment. Only one of the two
        // names contains it, so the count drops from 2 to 1.
        list.findViewById(R.id.relative_search).performClick();
        waitFor(() -> show(list).contains("供应商总数: 1"));
        assertTrue(show(list).contains("丰收化肥"));
    }

    @Test
    public void missingContactGivesTheFormsMessage() {
        openNewShop();
        // The form is built directly, not from the list, because this test only checks the check
        // made before any request.
        CreateWareHourseActivity form = Robolectric.buildActivity(CreateWareHourseActivity.class).setup().get();
        type(form, R.id.name, "绿源农资");
        type(form, R.id.mobile, "13800000001");
        // No wait is needed, because the contact check shows its toast at once on click.
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkedToAHeadStoreSupplier() {
        openNewShop();
        // The "flag" extra set to "yes" is what this test passes so that the form offers linking
        // to a head-store supplier through the checkbox and tvXuanze.
        CreateWareHourseActivity form = Robolectric.buildActivity(CreateWareHourseActivity.class,
                new Intent().putExtra("flag", "yes")).setup().get();
        ((android.widget.CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        form.findViewById(R.id.tvXuanze).performClick();
        // The form starts the chooser for a result, and the same intent is used both to build the
        // chooser and to deliver its result back.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectGongYingActivity heads = Robolectric.buildActivity(SelectGongYingActivity.class, request).setup().get();
        RecyclerView rows = heads.findViewById(R.id.recycler_view);
        // Polls until child 1 exists and holds a cardview, since the rows arrive from an
        // asynchronous load.
        waitFor(() -> rows.getChildCount() > 1 && rows.getChildAt(1).findViewById(R.id.cardview) != null);
        rows.getChildAt(1).findViewById(R.id.cardview).performClick();
        // The chooser's result intent fills the form with the chosen head-store supplier, so its
        // name shows up without being typed.
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(heads).getResultIntent());
        assertTrue(show(form).contains("示例种业总店"));
        type(form, R.id.etLianxi, "张三");
        pick(form, R.id.tvType, 1);
        form.findViewById(R.id.tv_commit).performClick();
        waitFor(form::isFinishing);
        // Name and mobile were never typed here, so the stored mobile proves they were copied from
        // head-store supplier H2. The shopkeeperId must be the current shop's.
        JSONObject stored = BACKEND.store().find("suppliers", "parentId", "H2");
        assertEquals("13900000002", stored.getString("mobile"));
        assertEquals(o2o.lhh.cn.sellers.SellerApplication.appKey.get("shopkeeperId"), stored.getString("shopkeeperId"));
    }

    @Test
    public void detailEditAndDisable() {
        openNewShop();
        SupplierActivity list = openList();
        create(list, "绿源农资", "13800000003");
        waitFor(() -> show(list).contains("供应商总数: 1"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Row 0 is the only supplier after the single create.
        rows.getChildAt(0).findViewById(R.id.linearItem).performClick();
        GongYingDetailActivity detail = next(list, GongYingDetailActivity.class);
        waitFor(() -> show(detail).contains("绿源农资"));
        assertTrue(show(detail).contains("经营企业"));

        detail.findViewById(R.id.tv_quickly_create).performClick();
        // The detail screen starts the edit screen for a result, so the test builds it from that
        // intent to give it the supplier it needs.
        Intent editIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        EditGongYingActivity edit = Robolectric.buildActivity(EditGongYingActivity.class, editIntent).setup().get();
        // tvTurnOff switches the supplier off before saving, and the stored available flag must
        // then be false.
        edit.findViewById(R.id.tvTurnOff).performClick();
        edit.findViewById(R.id.tv_quickly_create).performClick();
        waitFor(edit::isFinishing);
        JSONObject stored = BACKEND.store().find("suppliers", "mobile", "13800000003");
        assertEquals(false, stored.getBoolean("available"));
    }

    @Test
    public void payChosenDebtsThenLedger() {
        openNewShop();
        SupplierActivity list = openList();
        create(list, "绿源农资", "13800000004");
        waitFor(() -> show(list).contains("供应商总数: 1"));
        // The debts are written straight into the store for this supplier's id, skipping the
        // purchase screens. The list sees them only after the reload triggered by the search
        // click.
        JSONObject sup = BACKEND.store().find("suppliers", "mobile", "13800000004");
        for (double owed : new double[]{100, 50.5}) {
            JSONObject debt = new JSONObject();
            debt.put("supplierId", sup.getString("id"));
            debt.put("category", "进货欠款");
            debt.put("createdAt", "2026-01-01 10:00:00");
            debt.put("amount", owed);
            debt.put("returnAmount", 0.0);
            BACKEND.store().insert("supplierDebts", debt);
        }
        list.findViewById(R.id.relative_search).performClick();
        // 100 plus 50.5 gives the payable total of 150.50.
        waitFor(() -> show(list).contains("应付款: 150.50元"));

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        rows.getChildAt(0).findViewById(R.id.tvJizhang).performClick();
        SuppliJiZhangActivity book = next(list, SuppliJiZhangActivity.class);
        waitFor(() -> show(book).contains("支付应付款"));
        // Confirming before an entry type is chosen is refused with a toast, and nothing is
        // booked.
        book.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择账款类型", ShadowToast.getTextOfLatestToast());

        // The entry types are text chips in a flow layout, so the chip is found by its text.
        clickText(book.findViewById(R.id.flowLayout), "支付应付款");
        book.findViewById(R.id.linearSelect).performClick();
        SelectQianKuanActivity debts = next(book, SelectQianKuanActivity.class);
        RecyclerView debtRows = debts.findViewById(R.id.recycleView);
        waitFor(() -> debtRows.getAdapter() != null && debtRows.getAdapter().getItemCount() >= 2);
        // tvRight marks the debts shown on the selection screen, and tvConfrim returns them as the
        // result delivered to the bookkeeping screen below.
        debts.findViewById(R.id.tvRight).performClick();
        debts.findViewById(R.id.tvConfrim).performClick();
        Intent picked = shadowOf(debts).getResultIntent();
        shadowOf(book).receiveResult(shadowOf(book).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // Both debts are chosen, so the summary shows 2 orders and 100 + 50.5 = 150.50.
        assertTrue(show(book).contains("已选2单, 共计150.50元"));

        type(book, R.id.etMoney, "120");
        book.findViewById(R.id.tvConfirm).performClick();
        waitFor(book::isFinishing);
        assertEquals("记账成功", ShadowToast.getTextOfLatestToast());
        list.findViewById(R.id.relative_search).performClick();
        // Paying 120 against 150.50 leaves 30.50, shown after the list reloads.
        waitFor(() -> show(list).contains("应付款: 30.50元"));

        // rows still refers to the same RecyclerView, and after the reload its row 0 is the only
        // supplier.
        rows.getChildAt(0).findViewById(R.id.tvWanglai).performClick();
        SuppliWangLaiActivity ledger = next(list, SuppliWangLaiActivity.class);
        // The ledger lists the payment just booked, with its amount 120 formatted to two decimals.
        waitFor(() -> show(ledger).contains("120.00元"));
        assertTrue(show(ledger).contains("支付应付款"));
    }

    @Test
    public void ledgerEndReachedTwiceWhileAPageLoadsShowsEachEntryOnce() {
        openNewShop();
        SupplierActivity list = openList();
        create(list, "绿源农资", "13800000006");
        waitFor(() -> show(list).contains("供应商总数: 1"));
        JSONObject sup = BACKEND.store().find("suppliers", "mobile", "13800000006");
        // Twelve entries are posted through the backend endpoint, so the ledger needs two pages.
        for (int i = 1; i <= 12; i++) {
            JSONObject entry = new JSONObject();
            entry.put("supplierId", sup.getString("id"));
            entry.put("category", "PRE_PAYMENT");
            entry.put("amount", i);
            o2o.lhh.cn.sellers.TestApp.post("myshop/supplier/saveBookkeeping", entry);
        }
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        rows.getChildAt(0).findViewById(R.id.tvWanglai).performClick();
        SuppliWangLaiActivity ledger = next(list, SuppliWangLaiActivity.class);
        RecyclerView entries = ledger.findViewById(R.id.recyclerView);
        // The first page shows 11 items, 10 entries and the footer, so the ledger loads ten at a
        // time.
        waitFor(() -> entries.getAdapter().getItemCount() == 11);
        // Position 10 is the footer, and showing it puts the list at its end.
        entries.scrollToPosition(10);
        LinearLayoutManager layout = (LinearLayoutManager) entries.getLayoutManager();
        waitFor(() -> layout.findLastVisibleItemPosition() == 10);
        for (int i = 0; i < 2; i++) {
            // Each one-pixel scroll reaches the end again while the second page is still loading.
            // Both nudges happen before settle, so a second request can overlap the first.
            entries.smoothScrollBy(0, 1);
            entries.stopScroll();
        }
        // settle lets the pending loads finish before the count is read.
        o2o.lhh.cn.sellers.TestApp.settle();
        // 12 entries and the footer
        assertEquals(13, entries.getAdapter().getItemCount());
    }

    @Test
    public void payingMoreThanOwedIsRefused() {
        openNewShop();
        SupplierActivity list = openList();
        create(list, "绿源农资", "13800000005");
        waitFor(() -> show(list).contains("供应商总数: 1"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // This supplier has no debts, so anything paid against payables is more than owed.
        rows.getChildAt(0).findViewById(R.id.tvJizhang).performClick();
        SuppliJiZhangActivity book = next(list, SuppliJiZhangActivity.class);
        waitFor(() -> show(book).contains("支付应付款"));
        clickText(book.findViewById(R.id.flowLayout), "支付应付款");
        type(book, R.id.etMoney, "10");
        book.findViewById(R.id.tvConfirm).performClick();
        // The refusal comes as a dialog, not a toast, and appears after an asynchronous check, so
        // the test polls for its text.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && screen(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("不能大于应付款"));
        // The bookkeeping screen stays open after a refused payment.
        assertTrue(!book.isFinishing());
        // Closes the refusal dialog.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btConfirm).performClick();
    }

    @Test
    public void oldListEndReachedTwiceWhileAPageLoadsShowsEachOnce() {
        openNewShop();
        // i runs from 10 so that every suffix has two digits and all generated mobiles have the
        // same length. Twelve suppliers fill one page of ten and two more.
        for (int i = 10; i < 22; i++) {
            JSONObject body = new JSONObject();
            body.put("shopkeeperId", o2o.lhh.cn.sellers.SellerApplication.appKey.get("shopkeeperId"));
            body.put("name", "供应商" + i);
            body.put("mobile", "138000000" + i);
            post("myshop/supplier/saveOrUpdateSupplier", body);
        }
        GongYingActivity list = Robolectric.buildActivity(GongYingActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // 11 items mean the first ten suppliers plus the footer.
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        rows.scrollToPosition(10);
        waitFor(() -> ((LinearLayoutManager) rows.getLayoutManager()).findLastVisibleItemPosition() == 10);
        for (int i = 0; i < 2; i++) {
            // Same double end-of-list nudge as in the ledger test, aimed at this older supplier
            // list.
            rows.smoothScrollBy(0, 1);
            rows.stopScroll();
        }
        settle();
        // 12 suppliers and the footer
        assertEquals(13, rows.getAdapter().getItemCount());
    }

    /**
     * Walks the tree depth first and clicks every TextView whose text equals the target, not just
     * the first. contentEquals compares a styled CharSequence by its characters.
     */
    static void clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
