/*
 * Drives a recharge card's send-notice flow end to end under Robolectric, against a backend store
 * that each test seeds directly. The first test fills the notice form for a card, moves on to the
 * range screen and checks the success dialog and the one notice record the backend keeps. The
 * second test checks that the member picker's search empties its list. Every test starts from
 * newInstall, then opens a shop whose shopkeeperId tags every record it inserts.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Send a notice to customers (发送通知) about a recharge card. The notice form sits behind the
 * bought promotion quota (YphUtil.requestBuyCount), so it is started as that check starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SendNoticeTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void noticeReachesEveryMemberOfTheShop() {
        TestApp.openNewShop();
        // openNewShop must run first, because it puts the shopkeeperId into
        // SellerApplication.appKey and this line reads it from there.
        String shop = (String) SellerApplication.appKey.get("shopkeeperId");
        JSONObject card = new JSONObject();
        card.put("shopkeeperId", shop);
        card.put("title", "充100送20");
        // insert gives the card the id that the intent below reads right away, and the stored
        // notice is later looked up by that id as sourceId.
        TestApp.BACKEND.store().insert("refillcards", card);
        for (String name : new String[]{"张三", "李四"}) {
            JSONObject member = new JSONObject();
            member.put("shopkeeperId", shop);
            member.put("name", name);
            TestApp.BACKEND.store().insert("members", member);
        }
        // solutionId names the card to load, and the form fills etNotifyTitle from it
        // asynchronously, so the test waits for that field before asserting on it.
        Intent intent = new Intent().putExtra("solutionId", card.getString("id")).putExtra("type", "REFILL_CARD");
        SendNotifyActivity form = Robolectric.buildActivity(SendNotifyActivity.class, intent).setup().get();
        TestApp.waitFor(() -> PromoSteps.text(form, R.id.etNotifyTitle).length() > 0);
        assertEquals("充100送20", PromoSteps.text(form, R.id.etNotifyTitle));
        form.findViewById(R.id.tvSendNotify).performClick();
        // The first send carries only the prefilled title, so it is refused with the
        // missing-subtitle toast.
        assertEquals("请填写副标题", ShadowToast.getTextOfLatestToast());
        PromoSteps.type(form, R.id.etSecondTitle, "本周充值有礼");
        PromoSteps.type(form, R.id.etContent, "到店充值100元送20元");
        form.findViewById(R.id.tvSendNotify).performClick();

        SelectRangeActivity range = TestApp.next(form, SelectRangeActivity.class);
        // The count reads 2 once both inserted members load. After linearHui is tapped, sending is
        // refused with the choose-target toast until linearAll picks everyone again.
        TestApp.waitFor(() -> "2".equals(PromoSteps.text(range, R.id.tvCount)));
        range.findViewById(R.id.linearHui).performClick();
        range.findViewById(R.id.tvSendNotify).performClick();
        assertEquals("请选择推送对象", ShadowToast.getTextOfLatestToast());
        range.findViewById(R.id.linearAll).performClick();
        assertEquals("2", PromoSteps.text(range, R.id.tvCount));
        range.findViewById(R.id.tvSendNotify).performClick();
        // Success shows a dialog rather than a toast, and waiting for btBuy tells that dialog
        // apart from any other.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btBuy) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("发送通知成功", ((android.widget.TextView) done.findViewById(R.id.tvMsg)).getText().toString());
        // Exactly one notice is stored for the card, with both members (2) as receivers and the
        // content typed above.
        List<JSONObject> notices = TestApp.BACKEND.store().findAll("notices", "sourceId", card.getString("id"));
        assertEquals(1, notices.size());
        assertEquals(2, notices.get(0).getJSONArray("receivers").size());
        assertEquals("到店充值100元送20元", notices.get(0).getString("content"));
        done.findViewById(R.id.btBuy).performClick();
        // Confirming the success dialog closes the range screen.
        TestApp.waitFor(range::isFinishing);
    }

    /** The member picker behind 会员: a search that finds no one leaves no member on screen. */
    @Test
    public void memberSearchFindingNoOneEmptiesThePicker() {
        TestApp.openNewShop();
        JSONObject member = new JSONObject();
        member.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
        member.put("name", "张三");
        member.put("mobile", "13800000031");
        TestApp.BACKEND.store().insert("members", member);
        // The picker gets no extras, and the single member inserted above shows as one row before
        // any search.
        SelectHuiYuanActivity pick = Robolectric.buildActivity(SelectHuiYuanActivity.class).setup().get();
        ListView rows = pick.findViewById(R.id.listView);
        TestApp.waitFor(() -> rows.getChildCount() == 1);
        PromoSteps.type(pick, R.id.ed_input_code, "13900000000");
        pick.findViewById(R.id.btn_search).performClick();
        // The mobile number matches no member, so the count label turns to "0" and the row goes
        // away. settle runs first so the search result is applied before the asserts.
        TestApp.settle();
        assertEquals("0", PromoSteps.text(pick, R.id.tvMembercount));
        assertEquals(0, rows.getChildCount());
    }
}
