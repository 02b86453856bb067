/*
 * Walks a share incentive for a recharge card through creation, validation, listing and reopening
 * for edit, with the card seeded straight into the backend store. The create screen loads the card
 * title asynchronously and shows it with the incentive suffix appended. It refuses to save until a
 * rule text and both dates are set; saving stores one record keyed by relateId and finishes the
 * screen. The list is reached from the same screen's tvRight button, and tapping its row reopens
 * the create screen filled with the saved rule.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Share incentives (分享激励) for a recharge card: create, list the records, open one to edit. */
@RunWith(RobolectricTestRunner.class)
public class ShareIncentiveTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void incentiveIsSavedListedAndReopenedWithItsRules() {
        TestApp.openNewShop();
        String shop = (String) SellerApplication.appKey.get("shopkeeperId");
        JSONObject card = new JSONObject();
        card.put("shopkeeperId", shop);
        card.put("title", "充100送20");
        TestApp.BACKEND.store().insert("refillcards", card);
        // id names the card whose title is loaded, and the same id becomes the saved record's
        // relateId, as the findAll below checks.
        Intent intent = new Intent().putExtra("id", card.getString("id")).putExtra("noticeType", "REFILL_CARD").putExtra("tag", 0);
        CreateJiLiActivity create = Robolectric.buildActivity(CreateJiLiActivity.class, intent).setup().get();
        TestApp.waitFor(() -> PromoSteps.text(create, R.id.tvTitle).length() > 0);
        assertEquals("充100送20分享激励", PromoSteps.text(create, R.id.tvTitle));

        // The rule text is checked before the dates, so the toasts appear in that order, and each
        // pickDate fills one end of the period.
        create.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请填写分享激励规则", ShadowToast.getTextOfLatestToast());
        PromoSteps.type(create, R.id.etRuler, "分享给3位好友送10元");
        create.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请填写完整的活动时间", ShadowToast.getTextOfLatestToast());
        PromoSteps.pickDate(create, R.id.tvStartTime);
        PromoSteps.pickDate(create, R.id.tvEndTime);
        create.findViewById(R.id.tvConfirm).performClick();
        // Waiting for isFinishing shows the save finished before the store is queried for the
        // record.
        TestApp.waitFor(create::isFinishing);
        List<JSONObject> saved = TestApp.BACKEND.store().findAll("shareincentives", "relateId", card.getString("id"));
        assertEquals(1, saved.size());

        // create is finishing, but its views still take clicks under Robolectric, so tvRight still
        // starts the list screen.
        create.findViewById(R.id.tvRight).performClick();
        JiLiListActivity list = TestApp.next(create, JiLiListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> TestApp.screen(rows).contains("充100送20分享激励"));
        // The row of a saved incentive shows the generated status label.
        assertTrue(TestApp.screen(rows).contains("已生成"));
        rows.findViewById(R.id.linearItem).performClick();
        CreateJiLiActivity edit = TestApp.next(list, CreateJiLiActivity.class);
        // The edit screen fetches the saved rule asynchronously, so the test waits for etRuler
        // before comparing.
        TestApp.waitFor(() -> PromoSteps.text(edit, R.id.etRuler).length() > 0);
        assertEquals("分享给3位好友送10元", PromoSteps.text(edit, R.id.etRuler));
    }
}
