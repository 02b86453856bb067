/*
 * Drives two help screens under Robolectric. The video list is started with a VideoShowBean in the
 * bean extra. Its rows are read back from the RecyclerView, and a row click is followed to
 * PlayVideoWebViewActivity2. The guide screen is started with title and url extras, and its share
 * button is checked against the ShareBoard dialog it opens. Each test first calls
 * TestApp.newInstall().
 */
package o2o.lhh.cn.sellers.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.customdialog.ShareBoard;
import o2o.lhh.cn.sellers.management.activity.product.VideoPlayActivity;
import o2o.lhh.cn.sellers.management.activity.setting.HelpActivity;
import o2o.lhh.cn.sellers.management.activity.setting.PlayVideoWebViewActivity2;
import o2o.lhh.cn.sellers.management.bean.VideoPlayBean;
import o2o.lhh.cn.sellers.management.bean.VideoShowBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Help videos and pages. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    /** As the member screen's 视频指导 opens it: a numbered list; a row opens its page. */
    @Test
    public void videoListOpensThePage() {
        // Each row is {num, name, url}. The url is what the opened page must receive, which is why
        // rows[1][2] is compared at the end.
        List<VideoPlayBean> datas = new ArrayList<>();
        String[][] rows = {{"1", "店铺管理-会员", "https://h5wap.shop.example/help/seller/DPGLHY"},
                {"2", "销售开单", "https://h5wap.shop.example/help/seller/XSKDMJAPP"}};
        for (String[] row : rows) {
            VideoPlayBean bean = new VideoPlayBean();
            bean.setNum(row[0]);
            bean.setVideoName(row[1]);
            bean.setVideoUrl(row[2]);
            datas.add(bean);
        }
        VideoShowBean show = new VideoShowBean();
        show.setVideoDatas(datas);
        // The list reads the VideoShowBean from the extra named bean, and setup() takes it through
        // create, start and resume so its views exist.
        VideoPlayActivity list = Robolectric.buildActivity(VideoPlayActivity.class, new Intent().putExtra("bean", show)).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // The RecyclerView lays out its rows after setup, so both children must be present before
        // any row is read.
        TestApp.waitFor(() -> recycler.getChildCount() == 2);
        // A title joins the number and the name with a dot, so row {2, 销售开单} shows 2.销售开单.
        assertEquals("2.销售开单", ((TextView) recycler.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        recycler.getChildAt(1).findViewById(R.id.linearItem).performClick();
        PlayVideoWebViewActivity2 page = TestApp.next(list, PlayVideoWebViewActivity2.class);
        // The clicked row's url reaches the page unchanged as the help_url extra.
        assertEquals(rows[1][2], page.getIntent().getStringExtra("help_url"));
    }

    /** The newbie guide, as the management tab opens it, shares the guide's link. */
    @Test
    public void newbieGuideSharesTheGuide() {
        // The title extra must appear in title_textview, and the url extra is what the share
        // dialog must carry.
        Intent intent = new Intent().putExtra("title", "新手指南视频").putExtra("url", "https://help.example/help/sellerhelp");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        assertEquals("新手指南视频", ((TextView) help.findViewById(R.id.title_textview)).getText().toString());
        help.findViewById(R.id.linearShare).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareBoard);
        // The link is read by reflection from the latest dialog's field named url, because the
        // test has no accessor for it.
        assertEquals("https://help.example/help/sellerhelp", ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "url"));
    }
}
