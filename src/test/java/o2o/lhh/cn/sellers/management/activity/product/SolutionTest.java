/*
 * Covers shop plans in five ways: building one through the three create screens, listing and
 * opening one, editing one without losing its type, quick-creating one from a template, and the
 * backend create call updating a plan rather than adding another. Each test starts from a new
 * install with a shop open and two specs stocked by Agro.stock, and the price checks depend on
 * those specs. Screens are chained with Agro.opened and Agro.back, each given a parent screen and
 * a child screen. The list and edit tests create their plans by posting straight to
 * myshop/solution/createSolution instead of going through the screens.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.customdialog.ShareBoard;
import o2o.lhh.cn.sellers.management.bean.SelectSpecBean;

/** A crop-protection plan in three steps (方案), as the mixed-plan tab of the plan list opens it. */
@RunWith(RobolectricTestRunner.class)
public class SolutionTest {

    @Before
    public void shop() {
        TestApp.newInstall();
        TestApp.openNewShop();
        // The numbers are the specs' unit prices: 2 of B1S1 at 15.0 gives the 30.0 price checked
        // in the last test.
        Agro.stock("B1S1", 15.0, "B2S1", 20.0);
    }

    @Test
    public void createPlanInThreeSteps() {
        CreateFanganActivity step1 = Robolectric.buildActivity(CreateFanganActivity.class,
                new Intent().putExtra("type", "MIXTURE")).setup().get();
        // The first screen is ready once the plan types load, and the pest-control type is one of
        // them.
        TestApp.waitFor(() -> Agro.shown(step1).contains("病虫害防治"));

        step1.findViewById(R.id.tv_nextStep).performClick();
        // Pressing next with nothing filled in is refused with the missing-title toast.
        assertEquals("请输入方案标题", ShadowToast.getTextOfLatestToast());

        step1.findViewById(R.id.et_zuowu).performClick();
        ChooisePlantActivity crops = Agro.opened(step1, ChooisePlantActivity.class);
        TestApp.waitFor(() -> Agro.shown(crops).contains("水稻"));
        Agro.tap(crops.findViewById(R.id.flowLayout), "水稻");
        Agro.back(step1, crops);

        step1.findViewById(R.id.linearProvince).performClick();
        ListView provinces = org.robolectric.Shadows.shadowOf(step1.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popSort_listView);
        // Position 12 of the province popup is the row for 湖南, as the assert after it checks.
        provinces.performItemClick(null, 12, 12);
        assertTrue(Agro.shown(step1).contains("湖南"));

        step1.findViewById(R.id.tvCreateTime).performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.flowLayout) != null);
        Dialog phases = ShadowDialog.getLatestDialog();
        // Two growth stages are picked. After the dialog is confirmed, tv_sheng builds the title
        // from the crop plus both stages joined by 、, which gives 水稻分蘖期、拔节期方案.
        Agro.tap(phases.findViewById(R.id.flowLayout), "分蘖期");
        Agro.tap(phases.findViewById(R.id.flowLayout), "拔节期");
        phases.findViewById(R.id.tvConfirm).performClick();
        step1.findViewById(R.id.tv_sheng).performClick();
        assertEquals("水稻分蘖期、拔节期方案", ((EditText) step1.findViewById(R.id.et_title)).getText().toString());
        ((EditText) step1.findViewById(R.id.tv_time)).setText("六月 中旬");

        step1.findViewById(R.id.tv_fangzhi).performClick();
        ChooiseSingleFarmFangzhi_New_FangAn_Activity targets = Agro.opened(step1, ChooiseSingleFarmFangzhi_New_FangAn_Activity.class);
        TestApp.waitFor(() -> Agro.shown(targets).contains("稻飞虱"));
        ListView right = targets.findViewById(R.id.listRight);
        right.performItemClick(null, 0, 0); // the column-title row: no target
        // Row 1 of the first left category picks 稻飞虱. Switching the left list to its row 1 loads
        // another category, whose row 1 picks 稻瘟病, so two targets end up chosen: the two
        // cropSymptomIds checked at the end.
        right.performItemClick(null, 1, 1);
        ((ListView) targets.findViewById(R.id.listViewLeft)).performItemClick(null, 1, 1);
        TestApp.waitFor(() -> Agro.shown(targets).contains("稻瘟病"));
        right.performItemClick(null, 1, 1);
        targets.findViewById(R.id.tvConfirm).performClick();
        Agro.back(step1, targets);
        assertTrue(Agro.shown(step1), Agro.shown(step1).contains("稻瘟病"));

        step1.findViewById(R.id.tv_nextStep).performClick();
        CreateProductActivity step2 = Agro.opened(step1, CreateProductActivity.class);
        // Step two will not go on with no product added.
        step2.findViewById(R.id.tv_nextStep).performClick();
        assertEquals("请添加防治产品", ShadowToast.getTextOfLatestToast());
        step2.findViewById(R.id.tv_search_product).performClick();
        SearchSolueProductActivity search = Agro.opened(step2, SearchSolueProductActivity.class);
        TestApp.waitFor(() -> Agro.shown(search).contains("吡虫啉"));
        // Tapping the result opens the spec picker. The test skips its UI and sets the picked spec
        // as the result directly, built from the stocked B1S1 spec, then steps back so the search
        // screen and step two receive it.
        Agro.tap(search.findViewById(R.id.recycler_view), "吡虫啉");
        SelectSpeciActivity specs = Agro.opened(search, SelectSpeciActivity.class);
        JSONObject imidacloprid = Agro.spec("B1S1");
        SelectSpecBean pick = new SelectSpecBean();
        pick.setShopBrandId(imidacloprid.getString("shopBrandId"));
        pick.setShopBrandName("吡虫啉");
        pick.setShopBrandSpecId(imidacloprid.getString("id"));
        pick.setSpecName("10%可湿性粉剂");
        pick.setPacking("100克/袋");
        pick.setPrice(15.0);
        pick.setBrandType("PESTICIDE");
        // The result travels in the myBean extra, and its price of 15.0 is what step two then
        // shows as 15.00.
        specs.setResult(android.app.Activity.RESULT_OK, new Intent().putExtra("myBean", pick));
        Agro.back(search, specs);
        Agro.back(step2, search);
        assertTrue(Agro.shown(step2), Agro.shown(step2).contains("15.00"));

        step2.findViewById(R.id.tv_search_product).performClick();
        SearchSolueProductActivity again = Agro.opened(step2, SearchSolueProductActivity.class);
        // Tapping a target in the second search opens reference products for it, and picking one
        // fills the search box with that name.
        Agro.tap(again.findViewById(R.id.flowLayout), "稻瘟病");
        ReferemceActivity references = Agro.opened(again, ReferemceActivity.class);
        TestApp.waitFor(() -> Agro.shown(references).contains("三环唑+稻瘟灵"));
        Agro.tap(references.findViewById(R.id.recycleView), "三环唑+稻瘟灵");
        Agro.back(again, references);
        assertEquals("三环唑+稻瘟灵", ((EditText) again.findViewById(R.id.ed_input_code)).getText().toString());

        // radio_yes turns on the expert fee, and the 20 typed becomes expertPrice 20.0. An expert
        // must then be chosen before step three opens.
        step2.findViewById(R.id.radio_yes).performClick();
        ((EditText) step2.findViewById(R.id.et_zhidaofei)).setText("20");
        step2.findViewById(R.id.tv_nextStep).performClick();
        assertEquals("请添加农业专家", ShadowToast.getTextOfLatestToast());
        step2.findViewById(R.id.tv_xuanze).performClick();
        ChooiseExpertActivity experts = Agro.opened(step2, ChooiseExpertActivity.class);
        ListView expertRows = experts.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> expertRows.getCount() > 0);
        // The first expert row is the one saved as shopExpertId E1.
        expertRows.performItemClick(null, 0, 0);
        Agro.back(step2, experts);
        step2.findViewById(R.id.tv_nextStep).performClick();
        CreateViedeoActivity step3 = Agro.opened(step2, CreateViedeoActivity.class);
        ((EditText) step3.findViewById(R.id.descript_content)).setText("三天后虫口减退九成");
        ((EditText) step3.findViewById(R.id.fangan_content)).setText("分蘖期喷雾一次");
        step3.findViewById(R.id.tv_nextStep).performClick();
        // Step three needs a result picture. Agro.picture adds one, tapping imgGou on grid item 0
        // marks it, and next then saves and finishes the screen.
        assertEquals("请上传成果描述图", ShadowToast.getTextOfLatestToast());
        Agro.picture(step3, R.id.linearSelectImg);
        android.widget.GridView grid = step3.findViewById(R.id.main_gridVideo);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgGou).performClick();
        step3.findViewById(R.id.tv_nextStep).performClick();
        TestApp.waitFor(step3::isFinishing);

        // The plan is looked up by shop id, which works because it is the shop's only plan.
        JSONObject plan = Agro.store().find("solutions", "shopkeeperId", Agro.shopId());
        assertEquals("水稻分蘖期、拔节期方案", plan.getString("name"));
        assertEquals("MIXTURE", plan.getString("businessType"));
        assertEquals(2, plan.getJSONArray("cropSymptomIds").size());
        assertEquals(imidacloprid.getString("id"), plan.getJSONArray("specs").getJSONObject(0).getString("shopBrandSpecId"));
        assertEquals(20.0, plan.getDoubleValue("expertPrice"), 0.001);
        assertEquals("E1", plan.getString("shopExpertId"));
    }

    /**
     * Opens the list with an empty intent, waits for the named plan, taps its row and returns the
     * detail screen once that screen shows the same name.
     */
    private static SolutionDetailActivity openPlan(String name) {
        SolutionListActivity list = Robolectric.buildActivity(SolutionListActivity.class, new Intent()).setup().get();
        TestApp.waitFor(() -> Agro.shown(list).contains(name));
        Agro.tap(list.findViewById(R.id.recycler_view), name);
        SolutionDetailActivity detail = TestApp.next(list, SolutionDetailActivity.class);
        TestApp.waitFor(() -> Agro.shown(detail).contains(name));
        return detail;
    }

    /** The shop's plans listed, one opened with its products, targets and prices, then shared. */
    @Test
    public void listAndDetail() {
        JSONObject body = new JSONObject();
        body.put("shopkeeperId", Agro.shopId());
        body.put("name", "稻飞虱统防方案");
        body.put("soluationTypeId", "T1");
        body.put("businessType", "PESTICIDE");
        body.put("cropId", "C1");
        body.put("cropPeriod", "分蘖期");
        body.put("applyTime", "六月 中旬");
        body.put("areas", "湖南");
        body.put("cropSymptomIds", new com.alibaba.fastjson.JSONArray(java.util.Arrays.asList("S1", "S2")));
        body.put("specs", com.alibaba.fastjson.JSON.parseArray("[{\"shopBrandSpecId\":\"" + Agro.spec("B1S1").getString("id") + "\",\"number\":2}]"));
        body.put("otherSpecs", com.alibaba.fastjson.JSON.parseArray("[{\"shopBrandSpecId\":\"" + Agro.spec("B2S1").getString("id") + "\",\"number\":1}]"));
        body.put("productAmount", 48.0);
        body.put("productFreight", 5.0);
        body.put("details", "分蘖期喷雾一次");
        // Posting straight to the backend skips the create screens, and the plan then appears in
        // the shop's list.
        TestApp.post("myshop/solution/createSolution", body);

        SolutionDetailActivity detail = openPlan("稻飞虱统防方案");
        String shown = Agro.shown(detail);
        assertTrue(shown, shown.contains("稻飞虱统防方案"));
        assertTrue(shown, shown.contains("吡虫啉"));
        assertTrue(shown, shown.contains("X2"));
        // 53.00 matches productAmount 48.0 plus productFreight 5.0 as posted.
        assertTrue(shown, shown.contains("¥ 53.00"));

        assertTrue(shown, shown.contains("未生成"));
        detail.findViewById(R.id.tvBottomShare).performClick();
        // Sharing is refused until the isCerd preference is true. Once it is set, the share board
        // opens and the status label changes from 未生成 to 已生成.
        assertEquals("认证后才能去分享", ShadowToast.getTextOfLatestToast());
        SharedPreferencesUtil.putValue("isCerd", true);
        detail.findViewById(R.id.tvBottomShare).performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareBoard);
        assertTrue(Agro.shown(detail).contains("已生成"));
    }

    /** Editing a plan whose type is not the first one offered keeps its type. */
    @Test
    public void editKeepsThePlanType() {
        JSONObject body = new JSONObject();
        body.put("shopkeeperId", Agro.shopId());
        body.put("name", "番茄营养方案");
        body.put("soluationTypeId", "T2");
        body.put("businessType", "PESTICIDE");
        body.put("cropId", "C1");
        body.put("cropPeriod", "分蘖期");
        body.put("applyTime", "六月 中旬");
        body.put("areas", "湖南");
        body.put("cropSymptomIds", new com.alibaba.fastjson.JSONArray(java.util.Arrays.asList("S1")));
        body.put("specs", com.alibaba.fastjson.JSON.parseArray("[{\"shopBrandSpecId\":\"" + Agro.spec("B1S1").getString("id") + "\",\"number\":1}]"));
        TestApp.post("myshop/solution/createSolution", body);
        SolutionDetailActivity detail = openPlan("番茄营养方案");
        detail.findViewById(R.id.tv_right_text).performClick();
        CreateFanganActivity step1 = TestApp.next(detail, CreateFanganActivity.class);
        // Once listViewType has an adapter the types have loaded, so pressing next comes after the
        // screen has set up its type choice, and step two's intent must still carry T2.
        TestApp.waitFor(() -> ((ListView) step1.findViewById(R.id.listViewType)).getAdapter() != null);
        step1.findViewById(R.id.tv_nextStep).performClick();
        CreateProductActivity step2 = Agro.opened(step1, CreateProductActivity.class);
        assertEquals("T2", ((o2o.lhh.cn.sellers.management.bean.SolueResultBean) step2.getIntent().getSerializableExtra("solueResultBean")).getSoluationTypeId());
    }

    /** Quick create: a template copied onto the shop's own products opens the plan form filled in. */
    @Test
    public void quickCreateFromATemplate() {
        SelectSolutionListActivity templates = Robolectric.buildActivity(SelectSolutionListActivity.class,
                new Intent().putExtra("type", "PESTICIDE")).setup().get();
        TestApp.waitFor(() -> Agro.shown(templates).contains("水稻稻飞虱防治方案"));
        // Only the template of the PESTICIDE type passed in the intent is listed, and the other
        // one stays out.
        assertTrue(!Agro.shown(templates).contains("番茄缺钙营养方案"));
        Agro.tap(templates.findViewById(R.id.recycler_view), "水稻稻飞虱防治方案");
        // The create screen starts only after an asynchronous step, so the test waits with
        // peekNextStartedActivity, which does not consume the intent, before TestApp.next takes
        // it.
        TestApp.waitFor(() -> org.robolectric.Shadows.shadowOf(templates).peekNextStartedActivity() != null);
        CreateFanganActivity step1 = TestApp.next(templates, CreateFanganActivity.class);
        TestApp.waitFor(() -> Agro.shown(step1).contains("病虫害防治"));
        String shown = Agro.shown(step1);
        assertTrue(shown, shown.contains("水稻稻飞虱防治方案"));
        assertTrue(shown, shown.contains("稻飞虱"));
        assertTrue(shown, shown.contains("六月 中旬"));
    }

    @Test
    public void editingKeepsOnePlanAndRecountsItsPrice() {
        JSONObject body = new JSONObject();
        body.put("shopkeeperId", Agro.shopId());
        body.put("name", "稻飞虱统防方案");
        body.put("cropId", "C1");
        body.put("specs", com.alibaba.fastjson.JSON.parseArray("[{\"shopBrandSpecId\":\"" + Agro.spec("B1S1").getString("id") + "\",\"number\":2}]"));
        // The create call returns the saved plan, priced 2 × 15.0 = 30.0 from B1S1's stocked
        // price.
        JSONObject saved = (JSONObject) TestApp.post("myshop/solution/createSolution", body);
        assertEquals(30.0, saved.getDoubleValue("price"), 0.001);
        // Posting again with the id updates that plan. The price becomes 3 × 15.0 = 45.0 and
        // finalAmount adds expertPrice 10.0 to reach 55.0, while the shop still holds one plan,
        // now under the new name.
        body.put("id", saved.getString("id"));
        body.put("name", "稻飞虱统防方案(二)");
        body.put("specs", com.alibaba.fastjson.JSON.parseArray("[{\"shopBrandSpecId\":\"" + Agro.spec("B1S1").getString("id") + "\",\"number\":3}]"));
        body.put("expertPrice", 10.0);
        JSONObject edited = (JSONObject) TestApp.post("myshop/solution/createSolution", body);
        assertEquals(45.0, edited.getDoubleValue("price"), 0.001);
        assertEquals(55.0, edited.getDoubleValue("finalAmount"), 0.001);
        assertEquals(1, Agro.store().count("solutions", "shopkeeperId", Agro.shopId()));
        assertEquals("稻飞虱统防方案(二)", Agro.store().get("solutions", saved.getString("id")).getString("name"));

        body.remove("specs");
        // Without specs the call is refused with the choose-product message, which is read from
        // the response that Agro.call returns.
        assertEquals("请选择防治产品", Agro.call("myshop/solution/createSolution", body).getString("message"));
    }
}
