/*
 * Runs the recharge-card screens from end to end. The list opens the create form, which is
 * submitted through its checks, then filled and saved. The result is checked in the backend store,
 * on the list and on the detail screen. The @Before reset to a new install gives each test an
 * empty store.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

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

/** Recharge-card offers (充值卡): list, create, detail. */
@RunWith(RobolectricTestRunner.class)
public class RechargeCardTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void createdCardIsListedAndShownWithItsRules() {
        TestApp.openNewShop();
        String shop = (String) SellerApplication.appKey.get("shopkeeperId");
        ChongzhiListActivity list = Robolectric.buildActivity(ChongzhiListActivity.class).setup().get();
        list.findViewById(R.id.tv_quickly_create).performClick();
        CreateChongzhiActivity create = TestApp.next(list, CreateChongzhiActivity.class);

        // The empty form is submitted first to show that the rules are checked before the dates.
        create.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请填写完整的活动规则", ShadowToast.getTextOfLatestToast());
        PromoSteps.type(create, R.id.etMan, "100");
        PromoSteps.type(create, R.id.etJian, "20");
        PromoSteps.type(create, R.id.etMan2, "300");
        PromoSteps.type(create, R.id.etJian2, "80");
        // With two rules set (100 → 20 and 300 → 80) but no dates, the date check is the one that
        // fires.
        create.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请填写完整的活动时间", ShadowToast.getTextOfLatestToast());
        PromoSteps.pickDate(create, R.id.tvStartTime);
        PromoSteps.pickDate(create, R.id.tvEndTime);
        // tvShengcheng builds the title from the entered rules, and the assertion expects the
        // first rule's wording in it.
        create.findViewById(R.id.tvShengcheng).performClick();
        String title = ((EditText) create.findViewById(R.id.etCouponTitle)).getText().toString();
        assertTrue(title, title.contains("开展充100元送20元"));
        create.findViewById(R.id.tvConfirm).performClick();
        // Saving finishes the form, and waiting for that means the save has reached the store
        // before it is queried.
        TestApp.waitFor(create::isFinishing);

        List<JSONObject> cards = TestApp.BACKEND.store().findAll("refillcards", "shopkeeperId", shop);
        assertEquals(1, cards.size());
        // Both rules are stored on the one card rather than as two cards.
        assertEquals(2, cards.get(0).getJSONArray("rules").size());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> TestApp.screen(rows).contains(title));
        // Both dates are the picker's default next day, so the offer has not begun and is listed
        // as "未开始".
        assertTrue(TestApp.screen(rows).contains("未开始"));

        rows.findViewById(R.id.linearItem).performClick();
        ChongzhiDetailActivity detail = TestApp.next(list, ChongzhiDetailActivity.class);
        // The detail fills in after it opens, so waiting for tvMan to have text keeps the reads
        // below from seeing it empty.
        TestApp.waitFor(() -> ((TextView) detail.findViewById(R.id.tvMan)).length() > 0);
        assertEquals("充100元送", ((TextView) detail.findViewById(R.id.tvMan)).getText().toString());
        assertEquals("活动规则: 充100元送20元; 充300元送80元", ((TextView) detail.findViewById(R.id.tvRuler)).getText().toString());
    }
}
