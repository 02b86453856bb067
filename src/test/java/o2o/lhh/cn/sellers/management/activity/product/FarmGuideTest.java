/*
 * Covers farm guidance in Robolectric against a fresh shop whose stock holds catalogue specs B1S1
 * and B2S1. guidance() writes a record straight through the backend endpoint, so the list and
 * detail can be tested without the create screens. createInThreeSteps drives the three create
 * screens, each of which first refuses to advance with a toast, and then reads the saved record
 * from the store. saveNeedsAKnownProduct checks the endpoint's rejection of a product it does not
 * know.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import o2o.lhh.cn.framework.widget.RatingBarView;
import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.SelectSpecBean;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.customdialog.ShareBoard;

/** Farm guidance (农事指导): the shop's guidance listed, one opened and shared. */
@RunWith(RobolectricTestRunner.class)
public class FarmGuideTest {

    @Before
    public void shop() {
        TestApp.newInstall();
        TestApp.openNewShop();
        // Both specs are stocked before every test, because guidance() and step three look them up
        // by these catalogue ids.
        Agro.stock("B1S1", 15.0, "B2S1", 20.0);
    }

    /**
     * Builds a complete guidance body tied to the shop and to the given catalogue spec, posts it
     * and returns the body; cropId C1 and symptom type PEST are the same for every record.
     */
    static JSONObject guidance(String name, String symptomId, String catalogueSpec) {
        JSONObject spec = Agro.spec(catalogueSpec);
        JSONObject body = new JSONObject();
        body.put("shopkeeperId", Agro.shopId());
        body.put("name", name);
        body.put("cropId", "C1");
        body.put("symptomId", symptomId);
        body.put("symptomType", "PEST");
        body.put("cropPeriod", "分蘖期");
        body.put("desc", "百丛虫量过千时用药");
        body.put("areas", "湖南");
        body.put("rate", 4);
        body.put("severity", 3);
        body.put("shopBrandId", spec.getString("shopBrandId"));
        body.put("shopBrandSpecId", spec.getString("id"));
        body.put("quantity", 2);
        body.put("recommed", 5);
        body.put("memo", "对准稻丛基部喷雾");
        TestApp.post("myshop/farmwork/createOrUpdateFarmWork", body);
        return body;
    }

    @Test
    public void listAndDetail() {
        guidance("稻飞虱防治指导", "S1", "B1S1");
        guidance("稻瘟病防治指导", "S2", "B2S1");

        FarmGuideListActivity list = Robolectric.buildActivity(FarmGuideListActivity.class, new Intent()).setup().get();
        // Both names must be on screen before the tap, so the tap never runs against a half-filled
        // list.
        TestApp.waitFor(() -> Agro.shown(list).contains("稻飞虱防治指导") && Agro.shown(list).contains("稻瘟病防治指导"));
        Agro.tap(list.findViewById(R.id.recycler_view), "稻飞虱防治指导");
        FarmGuideDetailActivity detail = TestApp.next(list, FarmGuideDetailActivity.class);
        // The detail fills in asynchronously; the test waits for 吡虫啉 before it reads the whole
        // screen.
        TestApp.waitFor(() -> Agro.shown(detail).contains("吡虫啉"));
        String shown = Agro.shown(detail);
        assertTrue(shown, shown.contains("稻飞虱"));
        assertTrue(shown, shown.contains("对准稻丛基部喷雾"));

        // The share state reads 未生成 before any share; with isCerd set in shared preferences,
        // tapping share opens a ShareBoard and the state turns to 已生成.
        assertTrue(shown, shown.contains("未生成"));
        SharedPreferencesUtil.putValue("isCerd", true);
        detail.findViewById(R.id.tvBottomShare).performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareBoard);
        assertTrue(Agro.shown(detail).contains("已生成"));
    }

    /** A guidance made in three steps from the guidance list's 快速创建. */
    @Test
    public void createInThreeSteps() {
        CreateFarmGuideActivity s1 = Robolectric.buildActivity(CreateFarmGuideActivity.class, new Intent()).setup().get();
        s1.findViewById(R.id.tv_nextStep).performClick();
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        s1.findViewById(R.id.linearProvince).performClick();
        // The province list sits in the app's latest popup window; the row at position 12 is
        // clicked without passing a view.
        ListView provinces = shadowOf(s1.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popSort_listView);
        provinces.performItemClick(null, 12, 12);
        s1.findViewById(R.id.et_zuowu).performClick();
        ChooisePlantActivity crops = Agro.opened(s1, ChooisePlantActivity.class);
        TestApp.waitFor(() -> Agro.shown(crops).contains("水稻"));
        Agro.tap(crops.findViewById(R.id.flowLayout), "水稻");
        Agro.back(s1, crops);
        s1.findViewById(R.id.tvCreateTime).performClick();
        // The growth-phase picker is a dialog; waiting for one that holds a flowLayout avoids
        // grabbing an earlier dialog.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.flowLayout) != null);
        Dialog phases = ShadowDialog.getLatestDialog();
        Agro.tap(phases.findViewById(R.id.flowLayout), "分蘖期");
        phases.findViewById(R.id.tvConfirm).performClick();
        s1.findViewById(R.id.tv_fangzhi).performClick();
        ChooiseSingleFarmFangzhi_New_Activity targets = Agro.opened(s1, ChooiseSingleFarmFangzhi_New_Activity.class);
        TestApp.waitFor(() -> Agro.shown(targets).contains("稻飞虱"));
        Agro.tap(targets.findViewById(R.id.listRight), "稻飞虱");
        Agro.back(s1, targets);
        // On timeout the whole step-one screen is printed before the failure is rethrown, so a
        // missing 褐飞虱 can be diagnosed.
        try { TestApp.waitFor(() -> Agro.shown(s1).contains("褐飞虱")); } catch (AssertionError e) { System.out.println("SCREEN\n" + Agro.shown(s1)); throw e; }
        ((EditText) s1.findViewById(R.id.et_title)).setText("稻飞虱防治指导");
        s1.findViewById(R.id.tv_nextStep).performClick();

        CreateFarmGuide2Activity s2 = Agro.opened(s1, CreateFarmGuide2Activity.class);
        // The system grid must have an adapter before step two is used, since its first item is
        // ticked below.
        TestApp.waitFor(() -> ((android.widget.GridView) s2.findViewById(R.id.gridviewSystem)).getAdapter() != null);
        s2.findViewById(R.id.tv_nextStep).performClick();
        // Step two refuses to continue until the frequency rating is set; ratings 4 and 3 plus a
        // ticked first system item let it pass.
        assertEquals("请给发生频率打分", ShadowToast.getTextOfLatestToast());
        ((RatingBarView) s2.findViewById(R.id.rate_plant_detail_edit)).setRating(4);
        ((RatingBarView) s2.findViewById(R.id.rate_plant_detail_depth_edit)).setRating(3);
        android.widget.GridView system = s2.findViewById(R.id.gridviewSystem);
        system.getAdapter().getView(0, null, system).findViewById(R.id.imgGou).performClick();
        s2.findViewById(R.id.tv_nextStep).performClick();

        CreateFarmGuide3Activity s3 = Agro.opened(s2, CreateFarmGuide3Activity.class);
        s3.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请添加店铺产品", ShadowToast.getTextOfLatestToast());
        s3.findViewById(R.id.linearProduct).performClick();
        FarmAddProductActivity products = Agro.opened(s3, FarmAddProductActivity.class);
        TestApp.waitFor(() -> Agro.shown(products).contains("吡虫啉"));
        Agro.tap(products.findViewById(R.id.recycleView), "吡虫啉");
        Agro.back(s3, products);
        s3.findViewById(R.id.linearSpec).performClick();
        // The spec screen is not driven: its result is set directly with a SelectSpecBean built
        // from catalogue spec B1S1, and Agro.back then hands it to step three.
        android.app.Activity specs = Agro.opened(s3, SelectSpeciActivity.class);
        JSONObject spec = Agro.spec("B1S1");
        SelectSpecBean pick = new SelectSpecBean();
        pick.setShopBrandId(spec.getString("shopBrandId"));
        pick.setShopBrandSpecId(spec.getString("id"));
        pick.setSpecName("10%可湿性粉剂");
        pick.setPrice(15.0);
        pick.setBrandType("PESTICIDE");
        specs.setResult(android.app.Activity.RESULT_OK, new Intent().putExtra("myBean", pick));
        Agro.back(s3, specs);
        ((EditText) s3.findViewById(R.id.etNum)).setText("2");
        ((RatingBarView) s3.findViewById(R.id.rate_plant_detail_depth_hf)).setRating(5);
        s3.findViewById(R.id.tvConfirm).performClick();
        // Step three finishes once the save has gone through, so the store can be read right
        // after.
        TestApp.waitFor(s3::isFinishing);

        JSONObject saved = Agro.store().find("farmworks", "shopkeeperId", Agro.shopId());
        assertEquals("稻飞虱防治指导", saved.getString("name"));
        assertEquals("S1", saved.getString("symptomId"));
        assertEquals(spec.getString("id"), saved.getString("shopBrandSpecId"));
        // quantity is compared as the string "2", the text typed into etNum.
        assertEquals("2", saved.getString("quantity"));
    }

    @Test
    public void saveNeedsAKnownProduct() {
        JSONObject body = new JSONObject();
        body.put("shopkeeperId", Agro.shopId());
        body.put("name", "稻飞虱防治指导");
        body.put("cropId", "C1");
        body.put("symptomId", "S1");
        body.put("shopBrandId", "nope");
        // Posts straight to the endpoint with shopBrandId "nope", which matches no stocked
        // product; the reply carries the error and no farmworks row is written for the shop.
        JSONObject reply = Agro.call("myshop/farmwork/createOrUpdateFarmWork", body);
        assertEquals("产品不存在", reply.getString("message"));
        assertEquals(0, Agro.store().count("farmworks", "shopkeeperId", Agro.shopId()));
    }
}
