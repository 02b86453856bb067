/*
 * Prints every screen the app shows as it starts, then optionally walks a full sign-up. show
 * builds a started activity, runs the main looper for three seconds and prints its visible texts.
 * Each step takes the next started activity from the shadow of the current one. The register
 * branch continues only if the launch chain ended on the login screen. It then fills the
 * registration form with the code the backend holds for that phone, confirms, signs in, picks the
 * shop and prints each tab.
 */
package o2o.lhh.cn.sellers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import java.time.Duration;

import o2o.lhh.cn.sellers.loginandregist.activity.LhhLoginActivity;
import o2o.lhh.cn.sellers.loginandregist.activity.LhhRegistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): the backend stand-in, then the app from its manifest (SellerApplication,
 * the launcher StartAppActivity) on to MainActivity, printing each screen. A new install ends on the
 * login screen; with -Dregister=PHONE it registers that phone with the code the stand-in sent, logs in,
 * chooses the shop and prints the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppRun {

    @Test
    public void start() throws Exception {
        // Prints the backend's base URL so the output shows where the app is pointed.
        System.out.println("backend stand-in at " + TestApp.BACKEND.baseUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = show(launch);
        // Stops at the first screen that starts nothing; that screen may itself be finished, which
        // print marks.
        while (true) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            screen = show(next);
        }
        String phone = System.getProperty("register");
        // Without the property, or when the chain ended on another screen, the run ends after
        // printing.
        if (phone == null || !(screen instanceof LhhLoginActivity)) {
            return;
        }
        screen.findViewById(R.id.tvRegister).performClick();
        Activity regist = show(shadowOf(screen).getNextStartedActivity());
        ((EditText) regist.findViewById(R.id.tv_user_name)).setText(phone);
        regist.findViewById(R.id.btn_check_code).performClick();
        // Requesting the code makes the app call the backend, and the code is read back from the
        // backend by phone once it exists.
        TestApp.waitFor(() -> TestApp.BACKEND.smsCode(phone) != null);
        ((EditText) regist.findViewById(R.id.tv_check_code)).setText(TestApp.BACKEND.smsCode(phone));
        ((EditText) regist.findViewById(R.id.tv_user_pwd)).setText("123456");
        ((CheckBox) regist.findViewById(R.id.sign_up_cb)).setChecked(true);
        regist.findViewById(R.id.sign_in_button).performClick();
        // Registration success is awaited as an AlertDialog; clicking its confirm is what queues
        // the login screen read next.
        TestApp.waitFor(() -> regist.getWindow() != null && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvConfirm).performClick();
        Activity login = show(shadowOf(regist).getNextStartedActivity());
        ((CheckBox) login.findViewById(R.id.sign_up_cb)).setChecked(true);
        login.findViewById(R.id.sign_in_button).performClick();
        TestApp.waitFor(login::isFinishing);
        Activity shops = show(shadowOf(login).getNextStartedActivity());
        TestApp.waitFor(() -> shops.findViewById(R.id.linearItem) != null);
        shops.findViewById(R.id.linearItem).performClick();
        TestApp.waitFor(shops::isFinishing);
        MainActivity main = (MainActivity) show(shadowOf(shops).getNextStartedActivity());
        TestApp.waitFor(() -> main.getSupportFragmentManager().getFragments().size() >= 3);
        // Each tab gets one second of looper time after its click, so the print shows that tab's
        // page.
        for (int tab : new int[]{R.id.tab_management, R.id.tab_tuiguang, R.id.tab_order}) {
            main.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            print(main);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // idleFor runs only the main looper on simulated time and does not wait for network
        // threads, so text filled by a later reply appears only in a later print.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        print(activity);
        return activity;
    }

    private static void print(Activity activity) {
        // "(finished)" marks a screen that had already moved on when it was printed.
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        System.out.print(TestApp.screen(activity.getWindow().getDecorView()));
    }
}
