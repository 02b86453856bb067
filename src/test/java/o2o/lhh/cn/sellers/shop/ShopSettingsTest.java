/*
 * Covers the shop settings screen and the change of the shop's own phone. openSettings waits until
 * one delivery radio button is checked, which shows the loaded settings were applied to the form.
 * The settings test tries an invalid amount, saves real values, and compares the backend shop
 * record. It then opens a fresh screen to see them shown again. The phone test walks the confirm
 * button through each refusal before a code is requested. It then finishes the change and checks
 * that the user and shop records moved to the new number and that appKey was cleared.
 */
package o2o.lhh.cn.sellers.shop;

import static o2o.lhh.cn.sellers.TestApp.BACKEND;
import static o2o.lhh.cn.sellers.TestApp.openNewShop;
import static o2o.lhh.cn.sellers.TestApp.waitFor;
import static o2o.lhh.cn.sellers.shop.SubAccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.loginandregist.activity.ChangePhoneActivity;
import o2o.lhh.cn.sellers.loginandregist.activity.LhhLoginActivity;
import o2o.lhh.cn.sellers.loginandregist.activity.StoreSetUpAativity;

/** Shop settings and changing the shop's phone. */
@RunWith(RobolectricTestRunner.class)
public class ShopSettingsTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    private static StoreSetUpAativity openSettings() {
        StoreSetUpAativity screen = Robolectric.buildActivity(StoreSetUpAativity.class, new Intent()).setup().get();
        // Neither delivery radio button is checked until settings arrive, so a checked one marks
        // the end of loading.
        waitFor(() -> ((RadioButton) screen.findViewById(R.id.delivery_radio_no)).isChecked()
                || ((RadioButton) screen.findViewById(R.id.delivery_radio_yes)).isChecked());
        return screen;
    }

    @Test
    public void settingsAreSavedAndShownAgain() {
        openNewShop();
        // The shop record is read once before saving and checked afterwards, so the asserts rely
        // on the store handing back the same object that the save updates.
        JSONObject shop = BACKEND.store().get("shops", (String) SellerApplication.appKey.get("shopkeeperId"));
        StoreSetUpAativity screen = openSettings();
        screen.findViewById(R.id.delivery_radio_yes).performClick();
        // With delivery on, an amount of "0" is refused by a toast saying it must be greater than
        // 0, and nothing is saved.
        type(screen, R.id.et_remind_amount, "0");
        screen.findViewById(R.id.bt_save).performClick();
        assertEquals("送货条件价格必须大于0", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_remind_amount, "58.5");
        screen.findViewById(R.id.radio_sms_yes).performClick();
        screen.findViewById(R.id.radio_manager_no).performClick();
        type(screen, R.id.etPrint, "谢谢惠顾");
        type(screen, R.id.etBankAccount, "6222000011112222");
        screen.findViewById(R.id.bt_save).performClick();
        waitFor(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The asserts map the form to stored fields: amount 58.5 to freight, delivery yes to
        // carriaged true, SMS yes to smsNotice true and radio_manager_no to allowLbs false.
        assertEquals(58.5, shop.getDoubleValue("freight"), 0.001);
        assertTrue(shop.getBooleanValue("carriaged"));
        assertTrue(shop.getBooleanValue("smsNotice"));
        assertFalse(shop.getBooleanValue("allowLbs"));

        StoreSetUpAativity again = openSettings();
        // The stored 58.5 comes back with two decimals as "58.50", so the screen formats the
        // amount and does not echo what was typed.
        assertEquals("58.50", ((EditText) again.findViewById(R.id.et_remind_amount)).getText().toString());
        assertEquals("谢谢惠顾", ((EditText) again.findViewById(R.id.etPrint)).getText().toString());
        assertEquals("6222000011112222", ((EditText) again.findViewById(R.id.etBankAccount)).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.radio_manager_no)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.radio_sms_yes)).isChecked());
    }

    @Test
    public void changePhoneWithTheCodeSentToTheNewNumber() {
        String old = openNewShop();
        String shopId = (String) SellerApplication.appKey.get("shopkeeperId");
        ChangePhoneActivity screen = Robolectric.buildActivity(ChangePhoneActivity.class, new Intent()).setup().get();
        // The checks run in order: an empty phone gives the invalid-phone toast, and a phone
        // without a code gives the enter-code toast. A typed code with no code requested gives the
        // get-code-first toast, so the screen tracks whether a code was sent.
        screen.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请输入有效手机号", ShadowToast.getTextOfLatestToast());
        String phone = TestApp.newPhone();
        type(screen, R.id.etPhone, phone);
        screen.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.etCertifiCode, "123456");
        screen.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.btObtainCode).performClick();
        // The code must exist at the backend before it can be read and typed, and the sent toast
        // confirms that the screen saw the request succeed.
        waitFor(() -> BACKEND.smsCode(phone) != null);
        waitFor(() -> "短信验证码已下发，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.etCertifiCode, BACKEND.smsCode(phone));
        screen.findViewById(R.id.tvConfirm).performClick();
        waitFor(screen::isFinishing);
        assertEquals("店铺手机号更换成功", ShadowToast.getTextOfLatestToast());
        // After success the screen finishes and starts the login screen, matching the cleared
        // appKey checked below.
        assertEquals(LhhLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The user record is now found under the new mobile and no longer under the old one, and
        // the shop's mobile follows.
        assertNotNull(BACKEND.store().find("users", "mobile", phone));
        assertEquals(null, BACKEND.store().find("users", "mobile", old));
        assertEquals(phone, BACKEND.store().get("shops", shopId).getString("mobile"));
        assertTrue(SellerApplication.appKey.isEmpty());
    }
}
