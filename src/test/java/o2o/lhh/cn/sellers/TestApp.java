/*
 * Shared helpers for all these tests. The in-process backend starts when the class initialises,
 * and lhh.url is set from its base URL. newInstall resets the statics Robolectric keeps between
 * tests. settle and waitFor drive the main looper while OkHttp threads deliver replies. register
 * and post call the backend directly and synchronously. openNewShop and next build activities the
 * way the app starts them, and screen dumps visible text.
 */
package o2o.lhh.cn.sellers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.function.BooleanSupplier;

import backend.Backend;
import o2o.lhh.cn.sellers.management.activity.product.ShopListActivity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;

/**
 * Test setup shared by all tests: the backend stand-in runs in-process and the app reaches it through
 * the lhh.url property, set before any app class reads LhhURLConstant.
 */
public final class TestApp {
    /**
     * Class initialisation runs start() before any other member is used, so touching
     * TestApp.BACKEND in a test field sets lhh.url early.
     */
    public static final Backend BACKEND = start();
    /**
     * The counter mixed into newPhone keeps two calls within the same microsecond from giving the
     * same number.
     */
    private static int phones = 0;

    private static Backend start() {
        Backend b = Backend.start(0);
        // The URL is read back from the started backend, so the app uses whatever port it actually
        // got.
        System.setProperty("lhh.url", b.baseUrl());
        return b;
    }

    /**
     * Robolectric keeps the app's static fields from test to test, a process does not: clear the preferences
     * helper (it outlives a test's application), the quick-create picks and prices, and the one-at-a-time error
     * and progress dialogs a test left open (while one is set, the app drops every later error), so each test
     * starts as a new install.
     * Replies to an earlier test's requests still on their way are delivered first, not during this test.
     */
    public static void newInstall() {
        // Settling first makes replies to the previous test's calls land before the statics are
        // cleared, not afterwards.
        settle();
        o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil.clear();
        // The fields are nulled by reflection under their exact declared names; renaming one in
        // the app makes clearStatic throw.
        clearStatic(o2o.lhh.cn.sellers.http.ShowDialogUtil.class, "mAlertDialog");
        clearStatic(o2o.lhh.cn.sellers.http.ShowDialogUtil.class, "mAlerListtDialog");
        clearStatic(o2o.lhh.cn.sellers.http.Utils.class, "customProgress");
        o2o.lhh.cn.sellers.Util.YphUtil.yphHashMpa.clear();
        o2o.lhh.cn.sellers.Util.YphUtil.datasHashMap.clear();
        o2o.lhh.cn.sellers.Util.YphUtil.editHashMap.clear();
        o2o.lhh.cn.sellers.Util.YphUtil.editMemberPriceHashMap.clear();
        o2o.lhh.cn.sellers.Util.YphUtil.editWholesalePriceHashMap.clear();
    }

    /** Waits until no request of the app is on its way and every reply has been delivered to the screens. */
    public static void settle() {
        // This is the app's own client dispatcher, so calls from other clients, such as the one in
        // post, are not counted.
        okhttp3.Dispatcher calls = o2o.lhh.cn.sellers.http.KHttpManager.getInstance().getMyOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        // After the network is quiet, one idle runs the callbacks the replies posted to the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clearStatic(Class<?> owner, String field) {
        try {
            java.lang.reflect.Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            // A null receiver works only for a static field.
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp threads). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Each round runs the tasks due on the main looper and then tests the condition; the
            // 10 ms sleep gives OkHttp threads time to post their replies.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // fail throws AssertionError, so the calling test fails here.
        fail("timed out");
    }

    /** Starts the screen the activity opened last, with the intent it used. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the start from the queue. If nothing was started, intent
        // is null and the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static String newPhone() {
        // Gives "139" plus eight digits. nanoTime 123456789012345 becomes 123456789012, plus
        // counter 1 gives 123456789013, and mod 10^8 gives 56789013, so the result is 13956789013.
        return String.format("139%08d", (System.nanoTime() / 1000 + ++phones) % 100000000);
    }

    /** Posts to the stand-in as the app does; returns the reply's message. */
    public static Object post(String path, JSONObject body) {
        try {
            // A separate client that runs synchronously, outside what settle counts.
            Request request = new Request.Builder().url(BACKEND.baseUrl() + path)
                    .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build();
            JSONObject reply = JSONObject.parseObject(new OkHttpClient().newCall(request).execute().body().string());
            // status must be "OK"; otherwise the reply's message is the failure text.
            assertEquals(reply.getString("message"), "OK", reply.getString("status"));
            // Returned as Object because the message's type depends on the path; for register it
            // is a JSONObject with relateId.
            return reply.get("message");
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A shop account registered with the code the stand-in sent. */
    public static String register(String phone, String password) {
        JSONObject sms = new JSONObject();
        sms.put("mobile", phone);
        // The SMS request has to come first so the backend holds a code for this phone. post is
        // synchronous, so smsCode can be read right after.
        post("ext/sms", sms);
        JSONObject body = new JSONObject();
        body.put("mobile", phone);
        body.put("plainPassword", password);
        body.put("verificationCode", BACKEND.smsCode(phone));
        return ((JSONObject) post("myshop/user/register", body)).getString("relateId");
    }

    /** A new shop, chosen on the shop list as after a login: the session is stored by the app. */
    public static String openNewShop() {
        String phone = newPhone();
        String relateId = register(phone, "123456");
        // These are the same extras a login passes to the shop list.
        Intent intent = new Intent().putExtra("relateId", relateId).putExtra("phone", phone);
        ShopListActivity shops = Robolectric.buildActivity(ShopListActivity.class, intent).setup().get();
        waitFor(() -> shops.findViewById(R.id.linearItem) != null);
        shops.findViewById(R.id.linearItem).performClick();
        waitFor(() -> shops.isFinishing());
        // the shop list opened MainActivity: take that start off the queue, or a later next() finds it
        assertEquals(MainActivity.class.getName(), shadowOf(shops).getNextStartedActivity().getComponent().getClassName());
        // Returns the phone, not the relateId.
        return phone;
    }

    /** What the screen shows: the text of every visible text view, one a line. */
    public static String screen(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty EditText with a hint is shown as "[hint]".
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                // Newlines are replaced so that each view takes exactly one line.
                out.append(text.toString().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
