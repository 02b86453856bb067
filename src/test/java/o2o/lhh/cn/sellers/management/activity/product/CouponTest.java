/*
 * Drives the coupon screens on a fresh install. The create form is reached from the list's
 * quick-create button and filled through PromoSteps. Its validation is checked before the saved
 * coupon is read back from the backend store. The list row then opens the detail screen, whose
 * share button shows the share board. A discount that does not stay below its threshold is
 * refused, and the form stays open.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.customdialog.ShareBoard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Coupons (优惠券): create, list, detail, share to a friend. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void createdCouponIsListedShownAndShared() {
        TestApp.openNewShop();
        // The shop id is read after the shop is opened, so the store lookup below finds this
        // shop's coupons only.
        String shop = (String) SellerApplication.appKey.get("shopkeeperId");
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        list.findViewById(R.id.tv_quickly_create).performClick();
        CreateCouponActivity create = TestApp.next(list, CreateCouponActivity.class);

        PromoSteps.type(create, R.id.etMan, "100");
        PromoSteps.type(create, R.id.etJian, "10");
        PromoSteps.pickDate(create, R.id.tvStartTime);
        PromoSteps.pickDate(create, R.id.tvEndTime);
        create.findViewById(R.id.tvConfirm).performClick();
        // Amounts and dates alone are not enough; the empty coupon count is reported first.
        assertEquals("请填写优惠券数量", ShadowToast.getTextOfLatestToast());
        PromoSteps.type(create, R.id.youhuiCount, "50");
        PromoSteps.type(create, R.id.etXianlingCount, "2");
        PromoSteps.type(create, R.id.etCouponTitle, "满100减10");
        create.findViewById(R.id.tvConfirm).performClick();
        // The form finishing is the sign that the create request was accepted.
        TestApp.waitFor(create::isFinishing);

        List<JSONObject> coupons = TestApp.BACKEND.store().findAll("coupons", "shopkeeperId", shop);
        assertEquals(1, coupons.size());
        // couponCount holds the number typed into youhuiCount.
        assertEquals(50, coupons.get(0).getIntValue("couponCount"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The list still open behind the form reloads and shows the new coupon's title.
        TestApp.waitFor(() -> TestApp.screen(rows).contains("满100减10"));
        assertTrue(TestApp.screen(rows).contains("优惠券数量: 50"));

        rows.findViewById(R.id.linearItem).performClick();
        CouponDetailActivity detail = TestApp.next(list, CouponDetailActivity.class);
        // The limit text is loaded after the detail screen starts, so the test waits until it is
        // non-empty.
        TestApp.waitFor(() -> PromoSteps.text(detail, R.id.tvLimit).length() > 0);
        assertEquals("限领2张", PromoSteps.text(detail, R.id.tvLimit));

        // The isCerd flag is set before the share tap, and the test expects the share board to
        // follow.
        SharedPreferencesUtil.putValue("isCerd", true);
        detail.findViewById(R.id.tvBottomShare).performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareBoard);
        // Sharing marks the coupon as published.
        assertTrue(coupons.get(0).getBooleanValue("published"));
    }

    @Test
    public void discountNotBelowThresholdIsRefused() {
        TestApp.openNewShop();
        CreateCouponActivity create = Robolectric.buildActivity(CreateCouponActivity.class).setup().get();
        PromoSteps.type(create, R.id.etMan, "50");
        // A discount equal to its threshold, 50 off 50, is refused just as a larger one would be.
        PromoSteps.type(create, R.id.etJian, "50");
        PromoSteps.pickDate(create, R.id.tvStartTime);
        PromoSteps.pickDate(create, R.id.tvEndTime);
        PromoSteps.type(create, R.id.youhuiCount, "10");
        PromoSteps.type(create, R.id.etXianlingCount, "1");
        PromoSteps.type(create, R.id.etCouponTitle, "满50减50");
        create.findViewById(R.id.tvConfirm).performClick();
        assertEquals("减免金额须小于满额", PromoSteps.errorShown());
        assertTrue(!create.isFinishing());
    }
}
