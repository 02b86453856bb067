/*
 * Checks the voucher screens for an order paid with transfer images. The tests cover editing the
 * voucher amount and memo, refusing a lone decimal point, showing an accepted order's vouchers
 * read-only, and opening the confirm-price screen with an empty intent. Orders come from
 * OrdersTest.order, with voucher fields added to the stored record. The bean that the screens
 * receive as their bean extra is built from the backend's order-detail answer.
 */
package o2o.lhh.cn.sellers.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.management.activity.product.ConfirmPriceActivity;
import o2o.lhh.cn.sellers.order.bean.OrderDetailBean;

/** Viewing an order's payment vouchers (查看凭证); the confirm-price screen. */
@RunWith(RobolectricTestRunner.class)
public class VouchersTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    /** The order as its detail screen holds it (the extra the voucher screens get). */
    private static OrderDetailBean detail(JSONObject o) {
        JSONObject body = new JSONObject();
        body.put("orderCode", o.getString("orderCode"));
        // The backend's answer is wrapped in a status and message reply, then parsed with GsonUtil
        // into OrderDetailBean, the shape the screens receive.
        JSONObject reply = new JSONObject();
        reply.put("status", "OK");
        reply.put("message", TestApp.post("myshop/order/findOrderDetailByOrder", body));
        return GsonUtil.GsonToBean(reply.toJSONString(), OrderDetailBean.class);
    }

    private static JSONObject paidWithOneVoucher(String status) {
        // A single line of 2 × 90.0 makes the order's payment 180.0, which the voucher amount is
        // checked against.
        JSONObject o = OrdersTest.order(status, "李四", "复合肥", 2, 90.0);
        // The payment terms, a voucher amount of 150.0, a memo and one voucher are put on the
        // stored record itself. The voucher's picture URL points at the test backend.
        o.put("paymentTerms", "THIRD_IMG_PAY");
        o.put("voucherAmount", 150.0);
        o.put("voucherMemo", "微信转账");
        JSONObject v = new JSONObject();
        v.put("id", "1");
        v.put("url", TestApp.BACKEND.baseUrl() + "files/none.png");
        o.put("vouchers", new JSONArray(java.util.Collections.singletonList(v)));
        return o;
    }

    @Test
    public void editingVouchersChecksTheAmountAgainstThePayment() {
        TestApp.openNewShop();
        JSONObject o = paidWithOneVoucher("PAID");
        CertificateDetailActivity edit = Robolectric.buildActivity(CertificateDetailActivity.class,
                new Intent().putExtra("bean", detail(o))).setup().get();
        EditText amount = edit.findViewById(R.id.etPingzhegnMoney);
        amount.setText("150");
        edit.findViewById(R.id.tv_right_text).performClick();
        // 150 against a payment of 180 leaves 30 short, shown as 30.00 in the dialog. Nothing is
        // saved, so the stored amount stays 150.0.
        assertTrue(TestApp.screen(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("少转账30.00元"));
        assertEquals(150.0, o.getDoubleValue("voucherAmount"), 0.001);

        // An amount equal to the payment saves directly and the screen finishes. The stored record
        // then takes the new amount and memo and keeps its single voucher.
        amount.setText("180");
        ((EditText) edit.findViewById(R.id.etRemark)).setText("补足转账");
        edit.findViewById(R.id.tv_right_text).performClick();
        TestApp.waitFor(edit::isFinishing);
        assertEquals(180.0, o.getDoubleValue("voucherAmount"), 0.001);
        assertEquals("补足转账", o.getString("voucherMemo"));
        assertEquals(1, o.getJSONArray("vouchers").size());
    }

    @Test
    public void aLoneDecimalPointIsNoVoucherAmount() {
        TestApp.openNewShop();
        JSONObject o = paidWithOneVoucher("PAID");
        CertificateDetailActivity edit = Robolectric.buildActivity(CertificateDetailActivity.class,
                new Intent().putExtra("bean", detail(o))).setup().get();
        ((EditText) edit.findViewById(R.id.etPingzhegnMoney)).setText(".");
        edit.findViewById(R.id.tv_right_text).performClick();
        assertEquals("请填写凭证总金额!", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals(150.0, o.getDoubleValue("voucherAmount"), 0.001);
    }

    @Test
    public void vouchersOfAnAcceptedOrder() {
        TestApp.openNewShop();
        OrderDetailBean bean = detail(paidWithOneVoucher("ACCEPTD"));

        ShowCertificateDetailActivity show = Robolectric.buildActivity(ShowCertificateDetailActivity.class,
                new Intent().putExtra("bean", bean)).setup().get();
        // The read-only screen shows the 180.00 payment, together with the voucher amount of 150.0
        // and its memo.
        String shown = TestApp.screen(show.getWindow().getDecorView());
        assertTrue(shown, shown.contains("180.00元"));
        assertTrue(shown, shown.contains("150.0"));
        assertTrue(shown, shown.contains("微信转账"));
    }

    @Test
    public void confirmPriceScreenOpens() {
        // The screen gets an empty intent, and the test only checks that it does not finish itself
        // on start.
        ConfirmPriceActivity screen = Robolectric.buildActivity(ConfirmPriceActivity.class, new Intent()).setup().get();
        assertFalse(screen.isFinishing());
    }
}
