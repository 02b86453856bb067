/*
 * Opens the "我的" programme pages, the promotion-detail page and the quota page for a new shop,
 * seeding the store with promotion and refill-card rows where a page needs them. pdfOpenedBy
 * follows a document button into PdfActivity. It checks the document was copied into the cache,
 * since rendering cannot run under Robolectric. The pay screens are clicked, but
 * PromoSteps.errorShown reads "支付未完成" and the pages stay open. The quota page is only read, and it
 * shows zero promotions bought or left.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The programme pages of the "我的" tab (free trial, rebate, make money, dealer
 * plan), the professional-edition page and the promotion quota. Nothing is granted or
 * paid here: joining and buying stay unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgrammesTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    /**
     * Returns the file name the page passed to PdfActivity, so callers can check which document
     * each button opens.
     */
    private static String pdfOpenedBy(Activity page, int button) {
        page.findViewById(button).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), next.getComponent().getClassName());
        String fileName = next.getStringExtra("fileName");
        // The page copies its asset out, then hands the copy to PdfRenderer, which Robolectric
        // lacks: the screen ends at its own "文件无法打开", after the copy that shows the asset was found.
        Robolectric.buildActivity(PdfActivity.class, next).setup();
        assertEquals("文件无法打开", ShadowToast.getTextOfLatestToast());
        // A non-empty copy in the cache shows the asset was found, even though the screen then
        // fails to display it.
        assertTrue(new File(page.getCacheDir(), fileName).length() > 0);
        return fileName;
    }

    @Test
    public void makeMoneyShowsTheShopsPromotionsAndJoiningStaysUnpaid() {
        TestApp.openNewShop();
        String shop = (String) SellerApplication.appKey.get("shopkeeperId");
        for (int i = 0; i < 2; i++) {
            JSONObject offer = new JSONObject();
            offer.put("shopkeeperId", shop);
            // Two promotion rows for this shop, which the page shows as the count 2.
            TestApp.BACKEND.store().insert("promotes", offer);
        }
        MakeMoneyActivity page = Robolectric.buildActivity(MakeMoneyActivity.class).setup().get();
        // The page fills its button text after loading, so an empty text means it has not loaded
        // yet.
        TestApp.waitFor(() -> PromoSteps.text(page, R.id.tvButton).length() > 0);
        assertEquals("我要参加", PromoSteps.text(page, R.id.tvButton));
        assertEquals("2", PromoSteps.text(page, R.id.tvTwoCount));
        assertEquals("nzthree.pdf", pdfOpenedBy(page, R.id.linearRight));

        page.findViewById(R.id.linearButton).performClick();
        PayMoneyActivity pay = TestApp.next(page, PayMoneyActivity.class);
        pay.findViewById(R.id.tvPay).performClick();
        assertEquals("支付未完成", PromoSteps.errorShown());
        // A failed payment leaves the pay screen open.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void rebateShowsNoAccountsBoughtAndBuyingStaysUnpaid() {
        TestApp.openNewShop();
        RebateActivity page = Robolectric.buildActivity(RebateActivity.class).setup().get();
        TestApp.waitFor(() -> PromoSteps.text(page, R.id.tvCount).length() > 0);
        // A new shop has bought no accounts, so the count is 0.
        assertEquals("当前购买数量:0", PromoSteps.text(page, R.id.tvCount));
        assertEquals("我要购买", PromoSteps.text(page, R.id.tvButton));
        page.findViewById(R.id.linearButton).performClick();
        PayAccountActivity pay = TestApp.next(page, PayAccountActivity.class);
        pay.findViewById(R.id.tvPay).performClick();
        assertEquals("支付未完成", PromoSteps.errorShown());
    }

    @Test
    public void freeTrialAndDealerPlanOpenTheirDocuments() {
        TestApp.openNewShop();
        assertEquals("jkzd.pdf", pdfOpenedBy(Robolectric.buildActivity(FreeTrialActivity.class).setup().get(), R.id.linearRight));
        assertEquals("czxsdl.pdf", pdfOpenedBy(Robolectric.buildActivity(SalesAgentActivity.class).setup().get(), R.id.linearPdf));
        LiYiActivity liyi = Robolectric.buildActivity(LiYiActivity.class).setup().get();
        liyi.findViewById(R.id.img_left_back).performClick();
        // The back arrow of the rights page only finishes it.
        assertEquals(true, liyi.isFinishing());
    }

    @Test
    public void noticeNeedsABoughtQuota() {
        TestApp.openNewShop();
        String shop = (String) SellerApplication.appKey.get("shopkeeperId");
        JSONObject card = new JSONObject();
        card.put("shopkeeperId", shop);
        card.put("title", "充100送20");
        card.put("bgcolor", "#122db8");
        // The card's end date is already past, so the detail shows it as expired even though it is
        // marked available.
        card.put("available", true);
        card.put("startDate", "2020-01-01");
        card.put("endDate", "2020-01-02");
        card.put("rules", com.alibaba.fastjson.JSON.parseArray("[{\"sourceAmount\":100,\"presentAmount\":20}]"));
        TestApp.BACKEND.store().insert("refillcards", card);
        // Opens the detail by the id that insert wrote into the card.
        ChongzhiDetailActivity detail = Robolectric.buildActivity(ChongzhiDetailActivity.class,
                new Intent().putExtra("id", card.getString("id"))).setup().get();
        TestApp.waitFor(() -> PromoSteps.text(detail, R.id.tvState).length() > 0);
        assertEquals("已过期", PromoSteps.text(detail, R.id.tvState));
        detail.findViewById(R.id.tvSendNotify).performClick();
        // A new shop has bought no promotion quota, so sending a notice is refused with a toast.
        TestApp.waitFor(() -> "推广次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class).setup().get();
        // The quota page agrees: 0 promotions in total and 0 left.
        assertEquals("推广总次数: 0 剩余次数: 0", TestApp.screen(buy.findViewById(R.id.tvCount)).trim());
    }
}
