/*
 * Checks the ID-card upload reached from a member's row in the member list. Each side is picked by
 * tapping its area and taking the popup's camera entry. The started intent is then fed a result
 * whose PHOTOS extra holds the path of a small PNG written to a temp file. With both sides set,
 * confirming stores file URLs on the member and then starts the member profile. With only the
 * front set, a toast asks for both sides and nothing is stored.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;

/** Both sides of a member's ID card photographed and uploaded from the member list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class IdCardTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void uploadsBothSidesOfTheIdCard() throws Exception {
        TestApp.openNewShop();
        JSONObject zhao = MemberTestData.member("赵六", "FARM", 0);
        UploadShenFenActivity upload = uploadFromList("赵六");
        photo(upload, R.id.linearZhengmian, "front");
        photo(upload, R.id.linearFanmian, "back");
        upload.findViewById(R.id.tvConfirm).performClick();
        // idCardBack is the value waited on. Both stored URLs must start with the backend's base
        // URL, with /api/ swapped for /files/.
        TestApp.waitFor(() -> TestApp.BACKEND.store().get("members", zhao.getString("id")).getString("idCardBack") != null);
        JSONObject saved = TestApp.BACKEND.store().get("members", zhao.getString("id"));
        String files = TestApp.BACKEND.baseUrl().replace("/api/", "/files/");
        assertTrue(saved.getString("idCardFront").startsWith(files));
        assertTrue(saved.getString("idCardBack").startsWith(files));
        // Uploaded from the member list, the member's profile opens next.
        TestApp.waitFor(() -> {
            Intent next = shadowOf(upload).getNextStartedActivity();
            return next != null && HuiYuanInfoNewActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void confirmingBeforeBothPhotosAreChosenAsksForThem() throws Exception {
        TestApp.openNewShop();
        JSONObject zhao = MemberTestData.member("赵六", "FARM", 0);
        UploadShenFenActivity upload = uploadFromList("赵六");
        photo(upload, R.id.linearZhengmian, "front");
        upload.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择身份证正反面照片", ShadowToast.getTextOfLatestToast());
        assertTrue(!upload.isFinishing());
        // The front photo chosen before the refused confirm must not have been uploaded, so
        // idCardFront stays null on the stored member.
        assertNull(TestApp.BACKEND.store().get("members", zhao.getString("id")).getString("idCardFront"));
    }

    /** The upload screen opened from the named member's row in the member list. */
    private static UploadShenFenActivity uploadFromList(String name) {
        // Only the first row is tapped, so callers must seed just the one member named.
        HuiYuanManagerActivity members = Robolectric.buildActivity(HuiYuanManagerActivity.class).setup().get();
        RecyclerView list = members.findViewById(R.id.recyclerView);
        TestApp.waitFor(() -> TestApp.screen(list).contains(name));
        list.getChildAt(0).findViewById(R.id.tvShenfen).performClick();
        return TestApp.next(members, UploadShenFenActivity.class);
    }

    /** A photo picked from the album for one side of the card. */
    private static void photo(UploadShenFenActivity upload, int side, String name) throws Exception {
        // An 8x8 RGB image written as PNG gives the screen a real, decodable file; the name is
        // only the temp file's prefix.
        File file = File.createTempFile(name, ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        upload.findViewById(side).performClick();
        // The side tap opens a PopupWindow rather than a dialog, so it is read from the
        // application shadow. layout_camera is the entry that starts the intent read next.
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.layout_camera).performClick();
        Intent album = shadowOf(upload).getNextStartedActivity();
        java.util.ArrayList<String> photos = new java.util.ArrayList<>();
        photos.add(file.getPath());
        // The PHOTOS extra carries a list of paths, here just one, as the picked-photo result.
        shadowOf(upload).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("PHOTOS", photos));
    }
}
