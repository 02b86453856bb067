/*
 * Drives the seller app's system-message list and full-screen image viewer under Robolectric
 * against the backend reached through TestApp. changePhone changes the shop's mobile by two posts,
 * and each change leaves a message for the shop. The list test makes two such changes. It opens
 * the list from a bare host activity and checks the newest-first order and the end footer. It then
 * follows the first row into a web page whose URL must serve the message as HTML. The viewer test
 * feeds a path array with one empty entry and checks the page count and index labels.
 */
package o2o.lhh.cn.sellers.shop;

import static o2o.lhh.cn.sellers.TestApp.next;
import static o2o.lhh.cn.sellers.TestApp.openNewShop;
import static o2o.lhh.cn.sellers.TestApp.post;
import static o2o.lhh.cn.sellers.TestApp.screen;
import static o2o.lhh.cn.sellers.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.loginandregist.widget.HackyViewPager;
import o2o.lhh.cn.sellers.notice.Acticity.CustomerActivity;
import o2o.lhh.cn.sellers.notice.Acticity.ImagePageActivity;
import o2o.lhh.cn.sellers.notice.Acticity.NoticeDetailAct;
import o2o.lhh.cn.sellers.notice.NoticeUtil;

/** System messages and the full-screen image viewer. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    /** Changes the shop's phone at the stand-in, which leaves the shop a system message. */
    private static String changePhone(String old) {
        String phone = TestApp.newPhone();
        // The SMS request must be posted first: it is what gives BACKEND.smsCode(phone) a code to
        // read when the change request is built below.
        JSONObject sms = new JSONObject();
        sms.put("mobile", phone);
        post("ext/sms/changeMobile", sms);
        JSONObject change = new JSONObject();
        change.put("mobile", phone);
        change.put("oldMobile", old);
        change.put("verificationCode", TestApp.BACKEND.smsCode(phone));
        post("myshop/user/changeMobile", change);
        return phone;
    }

    @Test
    public void systemMessagesListAndOpen() throws Exception {
        // Chaining the phones makes two messages: one from the opening phone to first, and a newer
        // one from first to second.
        String first = changePhone(openNewShop());
        String second = changePhone(first);
        // startNoticeAct needs a host activity to start from, so a plain Activity is built and set
        // up only to serve as that host.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeUtil.startNoticeAct(host);
        NoticeDetailAct list = next(host, NoticeDetailAct.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view_wait_pay);
        // A RecyclerView binds its children only during layout, so every poll measures it and lays
        // it out at 1000x4000 to pick up rows that arrived since the last poll.
        waitFor(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 4000);
            return screen(rows).contains("店铺手机号已由" + first + "更换为" + second);
        });
        String shown = screen(rows);
        // Newest first.
        assertTrue(shown, shown.indexOf("更换为" + second) < shown.indexOf("更换为" + first));
        // The footer text (loading finished) proves the list reached its end rather than stopping
        // after the first page.
        assertTrue(shown, shown.contains("加载完毕"));

        // Child 0 is the newest message, the change from first to second, whose text the web page
        // is checked for below.
        rows.getChildAt(0).performClick();
        CustomerActivity page = next(list, CustomerActivity.class);
        assertEquals("系统消息", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The detail page must load exactly the URL it received in its intent, which the WebView
        // shadow records as the last loaded URL.
        String url = page.getIntent().getStringExtra("url");
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // A separate OkHttp client fetches the same URL outside the app, proving the server
        // answers with an HTML page that carries the message text.
        okhttp3.Response html = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        assertTrue(html.header("Content-Type").startsWith("text/html"));
        assertTrue(html.body().string().contains("店铺手机号已由" + first + "更换为" + second));
    }

    @Test
    public void imageViewerOpensOnThePickedImageAndSkipsEmptyPaths() {
        // Of the three paths, the empty first one is dropped, so the adapter holds 2 pages. With
        // position 1 the pager starts on item 1, the index label reads "2" because it is
        // one-based, and the count label reads "/2".
        Intent intent = new Intent().putExtra("imagePathArr", new String[]{"", "http://127.0.0.1/a.png", "http://127.0.0.1/b.png"})
                .putExtra("position", 1);
        ImagePageActivity viewer = Robolectric.buildActivity(ImagePageActivity.class, intent).setup().get();
        HackyViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2", ((TextView) viewer.findViewById(R.id.page_tv_index)).getText().toString());
        assertEquals("/2", ((TextView) viewer.findViewById(R.id.page_tv_count)).getText().toString());
        // Moving the pager back to item 0 must update the index label to "1", so the label follows
        // page changes and is not fixed at creation.
        pager.setCurrentItem(0);
        assertEquals("1", ((TextView) viewer.findViewById(R.id.page_tv_index)).getText().toString());
    }
}
