package o2o.lhh.cn.sellers.order.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.management.activity.product.ConfirmPriceActivity;
import o2o.lhh.cn.sellers.order.bean.OrderDetailBean;

/** J4.8 viewing an order's payment vouchers (查看凭证); J4.11 the confirm-price screen. */
@RunWith(RobolectricTestRunner.class)
public class VouchersTest {

    @Test
    public void vouchersOfAnAcceptedOrder() {
        TestApp.openNewShop();
        JSONObject o = OrdersTest.order("ACCEPTD", "李四", "复合肥", 2, 90.0);
        o.put("paymentTerms", "THIRD_IMG_PAY");
        o.put("voucherAmount", 150.0);
        o.put("voucherMemo", "微信转账");
        JSONObject v = new JSONObject();
        v.put("id", "1");
        v.put("url", TestApp.BACKEND.baseUrl() + "files/none.png");
        o.put("vouchers", new JSONArray(java.util.Collections.singletonList(v)));
        JSONObject body = new JSONObject();
        body.put("orderCode", o.getString("orderCode"));
        JSONObject reply = new JSONObject();
        reply.put("status", "OK");
        reply.put("message", TestApp.post("myshop/order/findOrderDetailByOrder", body));
        OrderDetailBean bean = GsonUtil.GsonToBean(reply.toJSONString(), OrderDetailBean.class);

        ShowCertificateDetailActivity show = Robolectric.buildActivity(ShowCertificateDetailActivity.class,
                new Intent().putExtra("bean", bean)).setup().get();
        String shown = TestApp.screen(show.getWindow().getDecorView());
        assertTrue(shown, shown.contains("180.00元"));
        assertTrue(shown, shown.contains("150.0"));
        assertTrue(shown, shown.contains("微信转账"));
    }

    @Test
    public void confirmPriceScreenOpens() {
        ConfirmPriceActivity screen = Robolectric.buildActivity(ConfirmPriceActivity.class, new Intent()).setup().get();
        assertFalse(screen.isFinishing());
    }
}
