/*
 * Tests of the demonstration trial screens on a fresh install, in a shop stocked with two
 * catalogue specs. Trials are seeded by posting trial's body to createOrUpdateDemotest, or built
 * through the four create steps from a template. Each step screen is opened and handed back
 * through Agro.opened and Agro.back, so requests settle before results return. Saved trials are
 * read back from the store, or through findDetail, which also pairs chart headers with values. The
 * detail screen's share, and its record viewer's picture paths, are checked.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import o2o.lhh.cn.sellers.management.bean.CreateDemoTextBean;
import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.SelectSpecBean;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.customdialog.ShareBoard;

/** Demonstration trials (示范试验): the shop's trials listed, one opened with its products and records, and shared. */
@RunWith(RobolectricTestRunner.class)
public class DemoTextTest {

    @Before
    public void shop() {
        TestApp.newInstall();
        TestApp.openNewShop();
        // The two specs are priced 15 and 20; trial and the pickers find the shop's rows through
        // Agro.spec by these catalogue ids.
        Agro.stock("B1S1", 15.0, "B2S1", 20.0);
    }

    /**
     * Builds a blank-control pest trial: one TEST product taken from the shop's B1S1 row, one
     * display record holding one detail, and a two-header chart.
     */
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
        // Agro.spec returns null if B1S1 was not stocked, so this relies on the stock call in the
        // @Before method.
        body.put("products", JSON.parseArray("[{\"shopBrandId\":\"" + Agro.spec("B1S1").getString("shopBrandId") + "\",\"testType\":\"TEST\"}]"));
        body.put("displays", JSON.parseArray("[{\"sortNumbr\":0,\"writeTime\":\"2026-06-20\",\"testMemo\":\"施药后第三天\","
                + "\"details\":[{\"memo\":\"虫口减退九成\",\"testType\":\"TEST\",\"iconId\":\"\"}]}]"));
        // columns is a string holding single-quoted JSON, with test values 60,92 and blank values
        // 5,8, one for each of the fields 第1天 and 第3天.
        body.put("chart", JSON.parseObject("{\"fields\":\"第1天,第3天\",\"columns\":\"{'test':'60,92','blank':'5,8'}\"}"));
        return body;
    }

    @Test
    public void listAndDetail() {
        TestApp.post("myshop/demonstration/createOrUpdateDemotest", trial("吡虫啉稻飞虱示范"));

        DemoTextDetailActivity detail = openTrial();
        String shown = Agro.shown(detail);
        assertTrue(shown, shown.contains("吡虫啉"));
        assertTrue(shown, shown.contains("稻飞虱"));

        // Before sharing, the detail shows the not-generated status; after the share board opens,
        // it shows the generated one.
        assertTrue(shown, shown.contains("未生成"));
        SharedPreferencesUtil.putValue("isCerd", true);
        detail.findViewById(R.id.tvBottomShare).performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareBoard);
        assertTrue(Agro.shown(detail).contains("已生成"));
    }

    /** A trial quick-created from a template (the list's 快速创建) through its four steps, no conventional product picked, two records. */
    @Test
    public void createFromATemplate() {
        CreateDemoTextActivity step1 = fromTemplate();
        step1.findViewById(R.id.linearSpec).performClick();
        android.app.Activity specs = Agro.opened(step1, SelectSpeciActivity.class);
        SelectSpecBean spec = new SelectSpecBean();
        // The picked spec names the shop's B1S1 row by its id, the key the create screen stores.
        spec.setShopBrandSpecId(Agro.spec("B1S1").getString("id"));
        spec.setSpecName("10%可湿性粉剂");
        specs.setResult(android.app.Activity.RESULT_OK, new Intent().putExtra("myBean", spec));
        Agro.back(step1, specs);
        step1.findViewById(R.id.tvNextStep).performClick();

        CreateDemoText2Activity step2 = Agro.opened(step1, CreateDemoText2Activity.class);
        step2.findViewById(R.id.linearPlaceOne).performClick();
        // Three clicks pick the first item in each of three nested place dialogs, one opening
        // after another.
        for (int level = 0; level < 3; level++) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        step2.findViewById(R.id.linearPlaceTwo).performClick();
        // The next place list loads asynchronously, so the wait lasts until its first item is the
        // expected one before it is clicked.
        TestApp.waitFor(() -> "东华门街道".equals(ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0).toString()));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ((EditText) step2.findViewById(R.id.etDetailAddress)).setText("东华门大街1号");
        ((EditText) step2.findViewById(R.id.etClimate)).setText("晴");
        ((EditText) step2.findViewById(R.id.etSource)).setText("本店");
        step2.findViewById(R.id.tvNextStep).performClick();

        CreateDemoText3Activity step3 = Agro.opened(step2, CreateDemoText3Activity.class);
        // Two records are added; each needs a date and two pictures before confirm finishes it,
        // and the toast text is printed if it does not finish.
        for (int n = 0; n < 2; n++) {
            step3.findViewById(R.id.relativeDemoRecord).performClick();
            DemoTextRecordActivity record = Agro.opened(step3, DemoTextRecordActivity.class);
            PromoSteps.pickDate(record, R.id.tvSelectTime);
            Agro.picture(record, R.id.tvGongShi);
            Agro.picture(record, R.id.tvKongBai);
            record.findViewById(R.id.tvConfirm).performClick();
            assertTrue(ShadowToast.getTextOfLatestToast(), record.isFinishing());
            Agro.back(step3, record);
        }
        step3.findViewById(R.id.tvNextStep).performClick();

        // save returns the stored trial, whose first product is the spec picked in step one.
        JSONObject saved = save(Agro.opened(step3, CreateDemoTextFinal.class));
        assertEquals(Agro.spec("B1S1").getString("shopBrandId"), saved.getJSONArray("products").getJSONObject(0).getString("shopBrandId"));
        assertEquals("BLANK_TEST", saved.getString("templateType"));
        assertEquals(2, saved.getJSONArray("displays").size());
    }

    /** A conventional product picked from the platform catalogue is saved with the trial, which is then listed. */
    @Test
    public void aConventionalProductIsSaved() {
        CreateDemoTextActivity step1 = fromTemplate();
        // The conventional product picker is opened from step one; no shop spec is picked in this
        // test.
        step1.findViewById(R.id.tvSelectChangGui).performClick();
        AddConventionalProductActivity common = Agro.opened(step1, AddConventionalProductActivity.class);
        TestApp.waitFor(() -> Agro.shown(common).contains("草甘膦"));
        Agro.tap(common.findViewById(R.id.recycleView), "草甘膦");
        Agro.back(step1, common);

        // The bean that step one holds in its intent is reused to build the last step directly,
        // skipping steps two and three.
        CreateDemoTextBean bean = (CreateDemoTextBean) step1.getIntent().getSerializableExtra("bean");
        JSONObject saved = save(Robolectric.buildActivity(CreateDemoTextFinal.class, new Intent().putExtra("bean", bean)).setup().get());
        // The conventional product is the bean's second product, B3, after the template's own.
        assertEquals("B3", saved.getJSONArray("products").getJSONObject(1).getString("shopBrandId"));
        DemoTextListActivity list = Robolectric.buildActivity(DemoTextListActivity.class, new Intent()).setup().get();
        TestApp.waitFor(() -> Agro.shown(list).contains("吡虫啉防治稻飞虱示范试验"));
        JSONObject q = new JSONObject();
        q.put("demonstrationId", saved.getString("id"));
        // findDetail lists the conventional product by its catalogue name in productsDTO.
        assertTrue(((JSONObject) TestApp.post("myshop/demonstration/findDetail", q)).getString("productsDTO").contains("草甘膦"));
    }

    private static DemoTextDetailActivity openTrial() {
        DemoTextListActivity list = Robolectric.buildActivity(DemoTextListActivity.class, new Intent()).setup().get();
        TestApp.waitFor(() -> Agro.shown(list).contains("吡虫啉稻飞虱示范"));
        Agro.tap(list.findViewById(R.id.recycler_view), "吡虫啉稻飞虱示范");
        DemoTextDetailActivity detail = TestApp.next(list, DemoTextDetailActivity.class);
        TestApp.waitFor(() -> Agro.shown(detail).contains("验证吡虫啉对稻飞虱的防效"));
        return detail;
    }

    private static CreateDemoTextActivity fromTemplate() {
        SelectDemoListActivity templates = Robolectric.buildActivity(SelectDemoListActivity.class,
                new Intent().putExtra("type", "PESTICIDE")).setup().get();
        TestApp.waitFor(() -> Agro.shown(templates).contains("吡虫啉防治稻飞虱示范试验"));
        Agro.tap(templates.findViewById(R.id.recycler_view), "吡虫啉防治稻飞虱示范试验");
        // The create screen starts only after the template loads, so the test waits for it to
        // start before fetching it.
        TestApp.waitFor(() -> shadowOf(templates).peekNextStartedActivity() != null);
        CreateDemoTextActivity step1 = TestApp.next(templates, CreateDemoTextActivity.class);
        String shown = Agro.shown(step1);
        assertTrue(shown, shown.contains("吡虫啉防治稻飞虱示范试验"));
        assertTrue(shown, shown.contains("稻飞虱"));
        return step1;
    }

    /** The last step: chart, analysis and a result picture; returns the trial the stand-in then holds. */
    private static JSONObject save(CreateDemoTextFinal last) {
        ((EditText) last.findViewById(R.id.etOneLine)).setText("防效%");
        ((EditText) last.findViewById(R.id.etKonebaiOneLine)).setText("5");
        ((EditText) last.findViewById(R.id.etGongshiOneLine)).setText("92");
        ((EditText) last.findViewById(R.id.etTestAnalysis)).setText("三天后防效九成以上");
        last.findViewById(R.id.tvConfirm).performClick();
        // Confirm is refused while no result picture is chosen, even with the chart and analysis
        // filled.
        assertEquals("请选择成果描述图", ShadowToast.getTextOfLatestToast());
        Agro.picture(last, R.id.linearSelectImg);
        GridView grid = last.findViewById(R.id.main_gridVideo);
        // Ticking the first cell of the picture grid marks the picked picture as the result
        // picture.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgGou).performClick();
        last.findViewById(R.id.tvConfirm).performClick();
        TestApp.waitFor(last::isFinishing);
        // find returns one trial of the shop; each test that calls save has saved just one.
        JSONObject saved = Agro.store().find("demotests", "shopkeeperId", Agro.shopId());
        assertEquals("吡虫啉防治稻飞虱示范试验", saved.getString("name"));
        assertEquals("防效%", saved.getJSONObject("chart").getString("fields"));
        return saved;
    }

    @Test
    public void chartRowsPairEachHeaderWithEachSide() {
        // The create endpoint replies with the new trial's id.
        String id = (String) TestApp.post("myshop/demonstration/createOrUpdateDemotest", trial("吡虫啉稻飞虱示范"));
        JSONObject q = new JSONObject();
        q.put("demonstrationId", id);
        JSONObject detail = (JSONObject) TestApp.post("myshop/demonstration/findDetail", q);
        // Each header gets its test value, then its blank value: 第1天 pairs 60 with 5, and 第3天
        // pairs 92 with 8.
        assertEquals("[{\"filed\":\"第1天\",\"column\":[\"60\",\"5\"]},{\"filed\":\"第3天\",\"column\":[\"92\",\"8\"]}]",
                detail.getJSONArray("chartData").toJSONString());
    }

    /** A record's images open in the viewer, as many as the record holds. */
    @Test
    public void aRecordImageOpensItsRecordsImages() {
        TestApp.post("myshop/demonstration/createOrUpdateDemotest", trial("吡虫啉稻飞虱示范"));
        DemoTextDetailActivity detail = openTrial();
        detail.findViewById(R.id.rl_test_action5).performClick();
        TestShowActivity records = TestApp.next(detail, TestShowActivity.class);
        ListView rows = records.findViewById(R.id.lv_test_show);
        // The viewer receives one path, as many as the trial's one record detail holds.
        rows.performItemClick(null, 1, 0);
        assertEquals(1, shadowOf(records).getNextStartedActivity().getStringArrayExtra("imagePathArr").length);
    }
}
