/*
 * Three independent tests, each built on a fresh install with a newly opened shop. The reference
 * screens are built directly from intent extras and polled with waitFor until their loaded rows
 * appear. The gift-rule form is driven field by field to check which empty amount each confirm
 * rejects. The older target picker lists a crop's targets.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.management.bean.RulerShowBean;

/** The survey references behind a plan's products, the gift-rule form, an older target picker. */
@RunWith(RobolectricTestRunner.class)
public class AgronomyPickersTest {

    @Before
    public void shop() {
        // The install is reset first, so the shop opened next starts with no earlier data.
        TestApp.newInstall();
        TestApp.openNewShop();
    }

    @Test
    public void referencesForATargetFallBackToTheWholeCountry() {
        Intent intent = new Intent().putExtra("cropName", "水稻").putExtra("provinceNames", "湖南")
                .putExtra("symptomName", "稻瘟病").putExtra("cropCategory", "DISEASE").putExtra("portfolio", "三环唑+稻瘟灵").putExtra("titleName", "解决方案");
        // The portfolio screen gets crop, province, symptom, category and portfolio extras, and
        // the wait polls until that portfolio is drawn.
        ReferemceActivity portfolios = Robolectric.buildActivity(ReferemceActivity.class, intent).setup().get();
        TestApp.waitFor(() -> Agro.shown(portfolios).contains("三环唑+稻瘟灵"));

        // The fertilizer reference screen gets only crop, province and title, with no symptom or
        // portfolio.
        ReferemceDefActivity fertilizer = Robolectric.buildActivity(ReferemceDefActivity.class, new Intent()
                .putExtra("cropName", "水稻").putExtra("provinceNames", "湖南").putExtra("titleName", "解决方案")).setup().get();
        TestApp.waitFor(() -> Agro.shown(fertilizer).contains("500-600公斤"));
        assertTrue(Agro.shown(fertilizer).contains("复合肥40公斤/亩"));
    }

    @Test
    public void giftRuleNeedsEachAmount() {
        RulueActivity rule = Robolectric.buildActivity(RulueActivity.class, new Intent().putExtra("unitName", "袋")).setup().get();
        // With every amount empty, the first confirm is rejected with the purchase-amount toast.
        rule.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请填写大于0的购买量", ShadowToast.getTextOfLatestToast());
        ((EditText) rule.findViewById(R.id.tvOne_number)).setText("10");
        ((EditText) rule.findViewById(R.id.tvTwo_number)).setText("1");
        // Once the first two amounts are filled, the rejection moves on to the total-shares field,
        // so the fields are checked in order and checking stops at the first empty one.
        rule.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请填写大于0的总份数", ShadowToast.getTextOfLatestToast());
        ((EditText) rule.findViewById(R.id.tvFour_number)).setText("100");
        rule.findViewById(R.id.tvConfirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(rule).getResultCode());
        // The result bean carries the unitName extra as its unit and the total shares as a string.
        RulerShowBean bean = (RulerShowBean) shadowOf(rule).getResultIntent().getSerializableExtra("RulerBean");
        assertEquals("袋", bean.getDanwei());
        assertEquals("100", bean.getFen());
    }

    @Test
    public void olderPickerListsTheCropsTargets() {
        // The cropId extra picks the crop whose targets load; the wait lasts until one target
        // appears, then its category label is checked.
        SelectPestsActivity pests = Robolectric.buildActivity(SelectPestsActivity.class, new Intent().putExtra("cropId", "C4")).setup().get();
        TestApp.waitFor(() -> Agro.shown(pests).contains("灰霉病"));
        assertTrue(Agro.shown(pests).contains("病害"));
    }
}
