package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;

/** J8.4 demonstration trials (示范试验): the shop's trials listed, one opened with its products and records. */
@RunWith(RobolectricTestRunner.class)
public class DemoTextTest {

    @Before
    public void shop() {
        TestApp.newInstall();
        TestApp.openNewShop();
        Agro.stock("B1S1", 15.0, "B2S1", 20.0);
    }

    static JSONObject trial(String name) {
        JSONObject body = new JSONObject();
        body.put("shopkeeperId", Agro.shopId());
        body.put("name", name);
        body.put("symptomType", "PEST");
        body.put("cropId", "C1");
        body.put("symptomId", "S1");
        body.put("cropPeriod", "分蘖期");
        body.put("testObjective", "验证吡虫啉对稻飞虱的防效");
        body.put("templateType", "BLANK_TEST");
        body.put("testPlace", "湖南长沙");
        body.put("products", JSON.parseArray("[{\"shopBrandId\":\"" + Agro.spec("B1S1").getString("shopBrandId") + "\",\"testType\":\"TEST\"}]"));
        body.put("displays", JSON.parseArray("[{\"sortNumbr\":0,\"writeTime\":\"2026-06-20\",\"testMemo\":\"施药后第三天\","
                + "\"details\":[{\"memo\":\"虫口减退九成\",\"testType\":\"TEST\",\"iconId\":\"\"}]}]"));
        body.put("chart", JSON.parseObject("{\"fields\":\"第1天,第3天\",\"columns\":\"{'test':'60,92','blank':'5,8'}\"}"));
        return body;
    }

    @Test
    public void listAndDetail() {
        TestApp.post("myshop/demonstration/createOrUpdateDemotest", trial("吡虫啉稻飞虱示范"));

        DemoTextListActivity list = Robolectric.buildActivity(DemoTextListActivity.class, new Intent()).setup().get();
        TestApp.waitFor(() -> Agro.shown(list).contains("吡虫啉稻飞虱示范"));
        Agro.tap(list.findViewById(R.id.recycler_view), "吡虫啉稻飞虱示范");
        DemoTextDetailActivity detail = TestApp.next(list, DemoTextDetailActivity.class);
        TestApp.waitFor(() -> Agro.shown(detail).contains("验证吡虫啉对稻飞虱的防效"));
        String shown = Agro.shown(detail);
        assertTrue(shown, shown.contains("吡虫啉"));
        assertTrue(shown, shown.contains("稻飞虱"));
    }

    @Test
    public void chartRowsPairEachHeaderWithEachSide() {
        String id = (String) TestApp.post("myshop/demonstration/createOrUpdateDemotest", trial("吡虫啉稻飞虱示范"));
        JSONObject q = new JSONObject();
        q.put("demonstrationId", id);
        JSONObject detail = (JSONObject) TestApp.post("myshop/demonstration/findDetail", q);
        assertEquals("[{\"filed\":\"第1天\",\"column\":[\"60\",\"5\"]},{\"filed\":\"第3天\",\"column\":[\"92\",\"8\"]}]",
                detail.getJSONArray("chartData").toJSONString());
    }
}
