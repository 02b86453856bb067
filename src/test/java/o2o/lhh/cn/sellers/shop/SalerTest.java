/*
 * Covers the shop's staff screens: the full staff list with its create and edit form, the picker
 * that offers only staff on duty, paging, and form checks. rows lays the list out so its children
 * exist to be read or clicked. create goes from the list to the form and saves. It waits for the
 * form to finish, then hands the recorded start-for-result intent back as RESULT_OK so the list
 * reloads. Edits and picks are later checked against the records in BACKEND.store().
 */
package o2o.lhh.cn.sellers.shop;

import static o2o.lhh.cn.sellers.TestApp.BACKEND;
import static o2o.lhh.cn.sellers.TestApp.next;
import static o2o.lhh.cn.sellers.TestApp.openNewShop;
import static o2o.lhh.cn.sellers.TestApp.screen;
import static o2o.lhh.cn.sellers.TestApp.waitFor;
import static o2o.lhh.cn.sellers.shop.SubAccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.management.activity.product.AllSalerListActivity;
import o2o.lhh.cn.sellers.management.activity.product.SalerDetailActivity;
import o2o.lhh.cn.sellers.management.activity.product.SalerListActivity;
import o2o.lhh.cn.sellers.management.bean.SalerListBean;

/** Staff created and edited from the staff list; only those on duty can be picked as salesperson. */
@RunWith(RobolectricTestRunner.class)
public class SalerTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    /**
     * Measuring and laying out is what creates the row views; 4000 pixels of height leaves room
     * for a full first page plus footer.
     */
    private static RecyclerView rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    /**
     * The form starts on duty; passing onDuty false taps tvTurnOff before saving, which the list
     * then shows as disabled.
     */
    private static void create(AllSalerListActivity list, String name, String phone, String dept, boolean onDuty) {
        list.findViewById(R.id.tvCreate).performClick();
        SalerDetailActivity form = next(list, SalerDetailActivity.class);
        type(form, R.id.etName, name);
        type(form, R.id.etPhone, phone);
        type(form, R.id.etDept, dept);
        type(form, R.id.etRegion, "城东");
        if (!onDuty) form.findViewById(R.id.tvTurnOff).performClick();
        form.findViewById(R.id.tv_right_text).performClick();
        // Saving is asynchronous, so the form finishing is the sign that the backend accepted the
        // record.
        waitFor(form::isFinishing);
        // Robolectric records the start-for-result intent but never calls onActivityResult by
        // itself. receiveResult delivers it so the list reloads. It also takes the intent off the
        // queue, so the next getNextStartedActivityForResult returns the edit intent and not a
        // stale create.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    @Test
    public void staffListCreateEditAndPick() {
        openNewShop();
        AllSalerListActivity list = Robolectric.buildActivity(AllSalerListActivity.class,
                new Intent().putExtra("tag", 1)).setup().get();
        create(list, "李四", "13611112222", "销售部", true);
        create(list, "周七", "13633334444", "仓库", false);
        // Each row is rendered as name(phone), a department line, then the on-duty state line, as
        // the two exact-text asserts below check.
        waitFor(() -> screen(rows(list)).contains("周七(13633334444)"));
        assertTrue(screen(rows(list)).contains("李四(13611112222)\n部门: 销售部\n已开启"));
        assertTrue(screen(rows(list)).contains("周七(13633334444)\n部门: 仓库\n已禁用"));

        // Edit 李四: the phone is locked, the department changes.
        rows(list).getChildAt(0).findViewById(R.id.linearItem).performClick();
        // The edit form is built from the intent the row click recorded, since Robolectric does
        // not launch it.
        SalerDetailActivity form = Robolectric.buildActivity(SalerDetailActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        assertFalse(form.findViewById(R.id.etPhone).isEnabled());
        type(form, R.id.etDept, "大客户部");
        form.findViewById(R.id.tv_right_text).performClick();
        waitFor(form::isFinishing);
        // The record is found in the backend store by its unchanged phone, so the department
        // change is checked where it is stored, not just on screen.
        JSONObject stored = BACKEND.store().find("sales", "telephone", "13611112222");
        assertEquals("大客户部", stored.getString("dept"));

        // A member form picks a salesperson: only staff on duty are offered.
        SalerListActivity pick = Robolectric.buildActivity(SalerListActivity.class, new Intent()).setup().get();
        waitFor(() -> screen(rows(pick)).contains("李四"));
        assertFalse(screen(rows(pick)).contains("周七"));
        rows(pick).getChildAt(0).findViewById(R.id.linearItem).performClick();
        // Picking a row sets a result intent whose "saleBean" must carry the stored id and the
        // department as edited above.
        SalerListBean picked = (SalerListBean) shadowOf(pick).getResultIntent().getSerializableExtra("saleBean");
        assertEquals(stored.getString("id"), picked.getId());
        assertEquals("大客户部", picked.getDept());
    }

    @Test
    public void listEndReachedTwiceWhileAPageLoadsShowsEachOnce() {
        openNewShop();
        // Adds twelve staff, i = 10 to 21, each phone being "136000000" plus two digits, an
        // 11-digit number.
        for (int i = 10; i < 22; i++) {
            JSONObject body = new JSONObject();
            body.put("shopkeeperId", o2o.lhh.cn.sellers.SellerApplication.appKey.get("shopkeeperId"));
            body.put("name", "员工" + i);
            body.put("telephone", "136000000" + i);
            TestApp.post("myshop/sales/addSale", body);
        }
        AllSalerListActivity list = Robolectric.buildActivity(AllSalerListActivity.class,
                new Intent().putExtra("tag", 1)).setup().get();
        // The first load shows 11 adapter items out of the 12 staff.
        waitFor(() -> rows(list).getAdapter().getItemCount() == 11);
        for (int i = 0; i < 2; i++) {
            // A one-pixel scroll followed by stopScroll brings the list to rest at its end; doing
            // it twice asks for the next page twice while the first request may still be in
            // flight.
            rows(list).smoothScrollBy(0, 1);
            rows(list).stopScroll();
        }
        TestApp.settle();
        // 13 items means the two remaining staff were appended once, not once per stop.
        assertEquals(13, rows(list).getAdapter().getItemCount());
    }

    @Test
    public void formChecksNameAndPhone() {
        openNewShop();
        SalerDetailActivity form = Robolectric.buildActivity(SalerDetailActivity.class, new Intent()).setup().get();
        // The checks run in order: an empty form gives the missing-name toast, and once a name is
        // typed the missing-phone toast comes next. The form stays open.
        form.findViewById(R.id.tv_right_text).performClick();
        assertEquals("请填写员工名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etName, "李四");
        form.findViewById(R.id.tv_right_text).performClick();
        assertEquals("请填写联系电话", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
