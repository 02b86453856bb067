/*
 * Robolectric tests that drive the login, registration, SMS-code and password-reset screens by
 * typing into fields and clicking buttons. They then check toasts, dialogs, stored preferences and
 * the next activity started. A shared Backend answers the requests and exposes the SMS codes and
 * user records it holds, so tests read a sent code from it instead of a message. Replies arrive
 * later than the click, so any step that depends on one polls with TestApp.waitFor before
 * asserting.
 */
package o2o.lhh.cn.sellers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;

import backend.Backend;
import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.loginandregist.activity.LhhForgetPwdActivity;
import o2o.lhh.cn.sellers.loginandregist.activity.LhhLoginActivity;
import o2o.lhh.cn.sellers.loginandregist.activity.LhhRegistActivity;
import o2o.lhh.cn.sellers.loginandregist.activity.LhhRegistProtocalActivity;
import o2o.lhh.cn.sellers.loginandregist.activity.MsgLoginActivity;
import o2o.lhh.cn.sellers.management.activity.product.ShopListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Launch, register, log in by password or SMS code, reset the password, agreements. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Static, so every test talks to the same backend and its stored users persist between tests.
     * Each test therefore works on a number from TestApp.newPhone().
     */
    private static final Backend backend = TestApp.BACKEND;

    @Before
    public void newInstall() {
        // Runs before every test, so each one begins from the state TestApp.newInstall sets up.
        TestApp.newInstall();
    }

    /**
     * Sets the text directly. Text watchers still fire, but no key or focus events occur.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Requires a dialog with tvMsg to exist already; callers wait for one first. The message is
     * read before btConfirm is clicked, since the click acts on that dialog.
     */
    private static String dialogText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView msg = dialog.findViewById(R.id.tvMsg);
        String text = msg.getText().toString();
        dialog.findViewById(R.id.btConfirm).performClick();
        return text;
    }

    @Test
    public void newInstallReachesLogin() {
        StartAppActivity start = Robolectric.buildActivity(StartAppActivity.class).setup().get();
        // Moves the main looper's clock forward three seconds, so delayed work posted by the start
        // screen runs without real waiting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = TestApp.next(start, MainActivity.class);
        // MainActivity has already passed control on and finishes itself.
        assertTrue(main.isFinishing());
        LhhLoginActivity login = TestApp.next(main, LhhLoginActivity.class);
        assertTrue(TestApp.screen(login.getWindow().getDecorView()).contains("密码登录"));
    }

    @Test
    public void registerWithTheCodeThenLoginGoesToTheShopList() {
        String phone = TestApp.newPhone();
        LhhRegistActivity regist = Robolectric.buildActivity(LhhRegistActivity.class).setup().get();
        type(regist, R.id.tv_user_name, phone);
        regist.findViewById(R.id.btn_check_code).performClick();
        // The code is sent after the click, so the test polls the backend until it holds a code
        // for this phone before typing it.
        TestApp.waitFor(() -> backend.smsCode(phone) != null);
        type(regist, R.id.tv_check_code, backend.smsCode(phone));
        type(regist, R.id.tv_user_pwd, "abc123");
        ((CheckBox) regist.findViewById(R.id.sign_up_cb)).setChecked(true);
        regist.findViewById(R.id.sign_in_button).performClick();
        // First waits for the user record, then for a dialog that has tvConfirm. Checking for that
        // id stops an earlier dialog without the button from ending the wait.
        TestApp.waitFor(() -> backend.store().find("users", "mobile", phone) != null);
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvConfirm) != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvConfirm).performClick();

        // the login screen opens with the new account filled in
        LhhLoginActivity login = TestApp.next(regist, LhhLoginActivity.class);
        assertEquals(phone, ((EditText) login.findViewById(R.id.tv_user_name)).getText().toString());
        ((CheckBox) login.findViewById(R.id.sign_up_cb)).setChecked(true);
        login.findViewById(R.id.sign_in_button).performClick();
        TestApp.waitFor(login::isFinishing);
        // After a successful login the screen finishes and the phone is saved under "Dianhua".
        assertEquals(phone, SharedPreferencesUtil.getValue("Dianhua", ""));
        ShopListActivity shops = TestApp.next(login, ShopListActivity.class);
        // The shop list fills its views after its own request, so the test waits for tvJuse before
        // reading the role and state texts.
        TestApp.waitFor(() -> shops.findViewById(R.id.tvJuse) != null);
        assertEquals("当前角色:店主", ((TextView) shops.findViewById(R.id.tvJuse)).getText().toString());
        assertEquals("未认证", ((TextView) shops.findViewById(R.id.tvState)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheStandInsReason() {
        String phone = TestApp.newPhone();
        TestApp.register(phone, "right1");
        LhhLoginActivity login = Robolectric.buildActivity(LhhLoginActivity.class).setup().get();
        type(login, R.id.tv_user_name, phone);
        type(login, R.id.tv_user_pwd, "wrong1");
        login.findViewById(R.id.sign_in_button).performClick();
        // The first click, with the agreement box unticked, is answered at once with a toast
        // asking the user to accept the privacy policy and user agreement.
        assertEquals("请阅读并同意《隐私政策》和《用户协议》!", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.sign_up_cb)).setChecked(true);
        login.findViewById(R.id.sign_in_button).performClick();
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The backend's refusal arrives as a dialog message, and the login screen stays open.
        assertEquals("手机号或密码错误", dialogText());
        assertTrue(!login.isFinishing());
    }

    /** The phone handed over from the registration screen counts: the password alone signs in. */
    @Test
    public void loginWithTheHandedOverPhoneNeedsOnlyThePassword() {
        String phone = TestApp.newPhone();
        TestApp.register(phone, "abc123");
        // The phone comes only from the phoneStr extra; tv_user_name is never typed.
        Intent intent = new Intent().putExtra("phoneStr", phone);
        LhhLoginActivity login = Robolectric.buildActivity(LhhLoginActivity.class, intent).setup().get();
        type(login, R.id.tv_user_pwd, "abc123");
        ((CheckBox) login.findViewById(R.id.sign_up_cb)).setChecked(true);
        login.findViewById(R.id.sign_in_button).performClick();
        TestApp.waitFor(login::isFinishing);
        assertEquals(phone, SharedPreferencesUtil.getValue("Dianhua", ""));
    }

    @Test
    public void aReasonStillShowsAfterTheScreenThatShowedOneIsDestroyed() {
        String phone = TestApp.newPhone();
        TestApp.register(phone, "right1");
        ActivityController<LhhLoginActivity> first = Robolectric.buildActivity(LhhLoginActivity.class).setup();
        type(first.get(), R.id.tv_user_name, phone);
        type(first.get(), R.id.tv_user_pwd, "wrong1");
        ((CheckBox) first.get().findViewById(R.id.sign_up_cb)).setChecked(true);
        first.get().findViewById(R.id.sign_in_button).performClick();
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Tears down the first screen while its reason dialog is up. The next screen must still be
        // able to show a reason of its own.
        first.pause().stop().destroy();
        MsgLoginActivity sms = Robolectric.buildActivity(MsgLoginActivity.class).setup().get();
        // A fresh number that was never registered, so the code request is refused with a reason
        // in a dialog.
        type(sms, R.id.etPhone, TestApp.newPhone());
        sms.findViewById(R.id.btObtainCode).performClick();
        TestApp.waitFor(() -> "该手机号未注册".equals(((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvMsg)).getText().toString()));
    }

    @Test
    public void smsLoginStoresTheAccountForLaterScreens() {
        String phone = TestApp.newPhone();
        String relateId = TestApp.register(phone, "abc123");
        MsgLoginActivity sms = Robolectric.buildActivity(MsgLoginActivity.class).setup().get();
        // With etPhone empty, the click is answered at once with a toast, so no waiting is needed.
        sms.findViewById(R.id.btObtainCode).performClick();
        assertEquals("请填写有效手机号码", ShadowToast.getTextOfLatestToast());
        type(sms, R.id.etPhone, phone);
        sms.findViewById(R.id.btObtainCode).performClick();
        TestApp.waitFor(() -> "短信验证码已下发，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // No wait is needed here: the toast awaited above already confirmed the code was sent.
        type(sms, R.id.etCertifiCode, backend.smsCode(phone));
        sms.findViewById(R.id.btLogin).performClick();
        TestApp.waitFor(sms::isFinishing);
        // RELATEID must equal the value TestApp.register returned for this account.
        assertEquals(relateId, SharedPreferencesUtil.getValue("RELATEID", ""));
        assertEquals(phone, SharedPreferencesUtil.getValue("Dianhua", ""));
        ShopListActivity shops = TestApp.next(sms, ShopListActivity.class);
        // substring(7) keeps the characters from index 7 on, for example the last four of an
        // 11-digit number, and the prompt must contain them.
        assertTrue(((TextView) shops.findViewById(R.id.tvPromit)).getText().toString().contains(phone.substring(7)));
    }

    @Test
    public void resetPasswordThenTheNewOneLogsIn() {
        String phone = TestApp.newPhone();
        TestApp.register(phone, "old123");
        // Launched with the extra name set to "forget"; the reset steps below run under that
        // extra.
        Intent intent = new Intent().putExtra("name", "forget");
        LhhForgetPwdActivity forget = Robolectric.buildActivity(LhhForgetPwdActivity.class, intent).setup().get();
        type(forget, R.id.tv_user_name, phone);
        forget.findViewById(R.id.btn_check_code).performClick();
        TestApp.waitFor(() -> backend.smsCode(phone) != null);
        type(forget, R.id.tv_check_code, backend.smsCode(phone));
        type(forget, R.id.tv_user_pwd, "new123");
        // On this screen no agreement box is ticked before submitting.
        forget.findViewById(R.id.sign_in_button).performClick();
        // Waits on the stored user record, whose "password" field holds the typed text.
        TestApp.waitFor(() -> "new123".equals(backend.store().find("users", "mobile", phone).getString("password")));
        // the reply reaches the screen in this test, not in the next one: the success dialog shows
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "密码设置成功!".equals(
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_message)).getText().toString()));
        // Logs in through the HTTP API instead of the screen, sending mobile and plainPassword,
        // and only requires the reply to be non-null.
        JSONObject body = new JSONObject();
        body.put("mobile", phone);
        body.put("plainPassword", "new123");
        assertNotNull(TestApp.post("myshop/user/login", body));

        // From the reset screen, tv_protocol opens LhhRegistProtocalActivity titled as the user
        // agreement.
        forget.findViewById(R.id.tv_protocol).performClick();
        LhhRegistProtocalActivity agreement = TestApp.next(forget, LhhRegistProtocalActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void privacyPolicyOpensFromLogin() {
        LhhLoginActivity login = Robolectric.buildActivity(LhhLoginActivity.class).setup().get();
        // From the login screen, the same id opens a different activity, ProtocalActivity, titled
        // as the privacy policy.
        login.findViewById(R.id.tv_protocol).performClick();
        ProtocalActivity page = TestApp.next(login, ProtocalActivity.class);
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }
}
