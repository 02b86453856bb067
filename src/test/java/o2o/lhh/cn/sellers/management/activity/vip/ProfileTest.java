/*
 * Drives the member screens under Robolectric against the test backend. The first test opens a
 * member from the list, edits its fields through the save dialog, and records a planting that then
 * shows on both the plant list and the profile. Each test starts from a fresh install and a newly
 * opened shop, and seeds its member through MemberTestData. Results are read either from on-screen
 * text or from the backend's stored record. Screens the app starts are built by hand from the
 * started intent, and results are fed back with receiveResult so the calling screen reloads.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.management.activity.product.CreatePlantActivity;
import o2o.lhh.cn.sellers.management.activity.product.PlantListActivity;
import o2o.lhh.cn.sellers.management.bean.SalerListBean;

/** A member's profile (and its older page) from the member list, edited, and its planting records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProfileTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void showsEditsAndRecordsPlanting() {
        TestApp.openNewShop();
        // Seeds a member with an arrears amount of 80, which the profile must show with two
        // decimals as 80.00.
        JSONObject wang = MemberTestData.member("王五", "FARM", 80);
        HuiYuanManagerActivity members = Robolectric.buildActivity(HuiYuanManagerActivity.class).setup().get();
        RecyclerView list = members.findViewById(R.id.recyclerView);
        TestApp.waitFor(() -> TestApp.screen(list).contains("王五"));
        // The new shop holds only this seeded member, so the list's first row is the one to open.
        list.getChildAt(0).findViewById(R.id.linearItem).performClick();
        HuiYuanInfoNewActivity profile = TestApp.next(members, HuiYuanInfoNewActivity.class);
        TestApp.waitFor(() -> TestApp.screen(profile.getWindow().getDecorView()).contains("会员姓名:王五"));
        assertTrue(TestApp.screen(profile.getWindow().getDecorView()).contains("欠款总额:80.00元"));

        profile.findViewById(R.id.tv_right_text).performClick();
        // The edit screen is built from the intent the profile started. That same intent object is
        // handed back later, so the profile takes the answer as the result of its own request.
        Intent editing = shadowOf(profile).getNextStartedActivity();
        HuiYuanEditInfoActivity edit = Robolectric.buildActivity(HuiYuanEditInfoActivity.class, editing).setup().get();
        ((EditText) edit.findViewById(R.id.etShenfen)).setText("3701021980");
        save(edit);
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.etShenfen)).setText("370102198001011234");
        ((EditText) edit.findViewById(R.id.etQiankuan)).setText("500");
        ((EditText) edit.findViewById(R.id.etMemberCode)).setText("HY001");
        // The mark dialog's list fills after it opens, so the test waits for its three rows before
        // tapping the second.
        edit.findViewById(R.id.tvBiaoji).performClick();
        RecyclerView marks = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> marks.getChildCount() == 3);
        marks.getChildAt(1).findViewById(R.id.cardview_layout).performClick();
        // A salesperson is created directly on the backend under the member's shop, and the bean
        // passed back as the picker's result carries only its id. The name the profile later shows
        // must therefore come from the backend.
        JSONObject sale = new JSONObject();
        sale.put("shopkeeperId", wang.getString("shopkeeperId"));
        sale.put("telephone", TestApp.newPhone());
        sale.put("name", "李四");
        SalerListBean li = new SalerListBean();
        li.setId((String) TestApp.post("myshop/sales/addSale", sale));
        edit.findViewById(R.id.tvXiaoshou).performClick();
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("saleBean", li));
        save(edit);
        // The edit screen finishes only after the save has gone through, so the stored record is
        // read after that point.
        TestApp.waitFor(edit::isFinishing);
        JSONObject saved = TestApp.BACKEND.store().get("members", wang.getString("id"));
        assertEquals("370102198001011234", saved.getString("idNo"));
        assertEquals(500, saved.getDoubleValue("arrearsAmount"), 0.001);
        // Returning OK to the profile for the edit intent makes it reload. The arrears value typed
        // as 500 then shows as 500.00 next to the other saved fields.
        shadowOf(profile).receiveResult(editing, Activity.RESULT_OK, null);
        TestApp.waitFor(() -> TestApp.screen(profile.getWindow().getDecorView()).contains("赊账额度:500.00元"));
        String shown = TestApp.screen(profile.getWindow().getDecorView());
        assertTrue(shown, shown.contains("会员编号:HY001") && shown.contains("性别:男"));
        assertTrue(shown, shown.contains("销售员:李四") && shown.contains("会员标记:购买农药+认证服务"));

        profile.findViewById(R.id.linearPlant).performClick();
        PlantListActivity plants = TestApp.next(profile, PlantListActivity.class);
        plants.findViewById(R.id.tv_quickly_create).performClick();
        Intent creating = shadowOf(plants).getNextStartedActivity();
        CreatePlantActivity create = Robolectric.buildActivity(CreatePlantActivity.class, creating).setup().get();
        // Committing before a crop is chosen must stop with the crop toast.
        create.findViewById(R.id.tvCommit).performClick();
        assertEquals("请选择作物", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.linearCrop).performClick();
        Intent crop = shadowOf(create).getNextStartedActivity();
        // The crop picker's answer is simulated with the cropId and cropName extras the create
        // screen reads.
        shadowOf(create).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("cropId", "C3").putExtra("cropName", "玉米"));
        ((EditText) create.findViewById(R.id.etMu)).setText("12.5");
        create.findViewById(R.id.tvCommit).performClick();
        TestApp.waitFor(create::isFinishing);
        // Feeding OK back to the plant list for its create intent makes it reload. A single record
        // of 12.5 mu then gives a total area of 12.5.
        shadowOf(plants).receiveResult(creating, Activity.RESULT_OK, null);
        TestApp.waitFor(() -> TestApp.screen(plants.getWindow().getDecorView()).contains("作物:玉米"));
        assertEquals("种植总面积:12.5", ((TextView) plants.findViewById(R.id.tvMianji)).getText().toString());
        // The profile, still alive behind the list, must show the same 12.5 total.
        TestApp.waitFor(() -> TestApp.screen(profile.getWindow().getDecorView()).contains("种植总面积:12.5"));
    }

    @Test
    public void oldProfilePageShowsTheMember() {
        TestApp.openNewShop();
        JSONObject wang = MemberTestData.member("王五", "BIGFARM", 0);
        // The older profile screen is opened straight from an intent whose only extra is the
        // member id.
        HuiYuanInfoActivity old = Robolectric.buildActivity(HuiYuanInfoActivity.class, new Intent().putExtra("id", wang.getString("id"))).setup().get();
        TestApp.waitFor(() -> "王五".contentEquals(((TextView) old.findViewById(R.id.tv_vipName)).getText()));
        assertEquals(wang.getString("mobile"), ((TextView) old.findViewById(R.id.tv_vipPhone)).getText().toString());
    }

    @Test
    public void editTappedWhenTheMemberDidNotLoadOpensNothing() {
        TestApp.openNewShop();
        JSONObject wang = MemberTestData.member("王五", "FARM", 0);
        // The member is removed from the backend after seeding, so the profile's load finds
        // nothing and an alert dialog appears.
        TestApp.BACKEND.store().delete("members", wang.getString("id"));
        HuiYuanInfoNewActivity profile = Robolectric.buildActivity(HuiYuanInfoNewActivity.class, new Intent().putExtra("id", wang.getString("id"))).setup().get();
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // With no member loaded, the edit button must start no screen at all.
        profile.findViewById(R.id.tv_right_text).performClick();
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    /**
     * Saving takes two taps: the title-bar button opens a confirmation dialog, and only its
     * confirm button submits.
     */
    private static void save(HuiYuanEditInfoActivity edit) {
        edit.findViewById(R.id.tv_right_text).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_sure).performClick();
    }
}
