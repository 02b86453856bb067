/*
 * Tests the video material screens: uploading phone videos into the library, picking a shared
 * video, paging and searching the shop's videos, and ticking a phone video. The nested Videos
 * provider stands in for the media store: @Before registers it under the "media" authority and
 * fills the static phoneVideos list with the test's files, so queries the screens make on
 * MediaStore video URIs list those files. Each test also starts from a fresh install and shop with
 * camera and storage permissions granted, then checks screen text, result intents and the records
 * the backend store holds.
 */
package o2o.lhh.cn.sellers.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.management.activity.product.SelectVideoSucaiActivity;
import o2o.lhh.cn.sellers.management.activity.product.SelectViedoActivity;
import o2o.lhh.cn.sellers.management.activity.product.UploadVideoActivity;
import o2o.lhh.cn.sellers.management.activity.product.VideoChooiseActivity;
import o2o.lhh.cn.sellers.management.activity.product.VideoManagerActivity;
import o2o.lhh.cn.sellers.management.activity.product.VideoSucaiActivity;
import o2o.lhh.cn.sellers.management.bean.VideoBean;
import o2o.lhh.cn.sellers.management.widget.LoadListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Video material: pick videos on the phone, upload them, pick one for content. */
@RunWith(RobolectricTestRunner.class)
public class VideoMaterialTest {
    /**
     * The backend shared with TestApp, read here to check the stored materials and videos.
     */
    private static final Backend backend = TestApp.BACKEND;
    private static ArrayList<String> phoneVideos = new ArrayList<>();

    /** The phone's media store, listing the test's video files. */
    public static class Videos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query, whatever its URI, projection, selection or order, gets all the listed
            // videos, each with its file path and an id.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID});
            // Ids start at 1, so the two test videos get ids 1 and 2.
            for (int i = 0; i < phoneVideos.size(); i++) cursor.addRow(new Object[]{phoneVideos.get(i), i + 1});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void newShop() throws Exception {
        TestApp.newInstall();
        TestApp.openNewShop();
        // The video screens check these permissions before reading the phone's videos, so they are
        // granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        phoneVideos = ImageMaterialTest.files("farm.mp4", "spray.mp4");
        // "media" is the MediaStore authority, so queries on MediaStore.Video.Media URIs are
        // answered by Videos.
        Robolectric.setupContentProvider(Videos.class, "media");
    }

    private static List<JSONObject> materials() {
        // All materials stored for the current shopkeeper's user id, so materials from other shops
        // are not counted.
        return backend.store().findAll("materials", "userId", SellerApplication.appKey.get("shopkeeperUserId"));
    }

    @Test
    public void uploadsTwoPhoneVideosIntoTheLibrary() {
        VideoSucaiActivity library = Robolectric.buildActivity(VideoSucaiActivity.class).setup().get();
        // Waits for the library's title, which shows once the screen has loaded.
        TestApp.waitFor(() -> ((TextView) library.findViewById(R.id.tvTopTitle)).getText().toString().equals("视频素材"));
        library.findViewById(R.id.tvRight).performClick();
        UploadVideoActivity upload = TestApp.next(library, UploadVideoActivity.class);
        upload.findViewById(R.id.tvStart).performClick();
        // Uploading with nothing chosen is refused with a toast.
        assertEquals("请选择视频后上传", ShadowToast.getTextOfLatestToast());

        upload.findViewById(R.id.linearUploadVideo).performClick();
        // A one-element array that open fills with the intent upload started, which back then uses
        // to deliver the chooser's result.
        Intent[] started = new Intent[1];
        VideoChooiseActivity chooser = ImageMaterialTest.open(upload, VideoChooiseActivity.class, started);
        GridView grid = chooser.findViewById(R.id.main_gridVideo);
        // The grid lists exactly the two files that Videos reports.
        TestApp.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // getView builds a fresh row bound to that position, so clicking its thumbnail acts on the
        // adapter's item for that row.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_img_video).performClick();
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.item_img_video).performClick();
        chooser.findViewById(R.id.tv_quickly_create).performClick();
        ImageMaterialTest.back(upload, started[0], chooser);

        upload.findViewById(R.id.tvStart).performClick();
        // Each uploaded video adds one material, so the count 2 shows that both uploads finished.
        TestApp.waitFor(() -> materials().size() == 2);
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvWatch) != null);
        List<String> titles = new ArrayList<>();
        for (JSONObject m : materials()) {
            assertEquals("SHOP_MATERIAL_VIDEO", m.getString("type"));
            // A material's imageId names its video record, whose videoUrl must match the
            // material's url.
            JSONObject video = backend.store().get("videos", m.getString("imageId"));
            assertEquals(m.getString("url"), video.getString("videoUrl"));
            titles.add(video.getString("title"));
        }
        assertEquals(2, titles.size());
        // The two videos get different titles.
        assertTrue(!titles.get(0).equals(titles.get(1)));

        // The library reloads while the dialog is up.
        RecyclerView videos = library.findViewById(R.id.recycleVideo);
        // The library loads again after the upload even though the result dialog is still shown.
        TestApp.waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 2);
        assertEquals("未分类", ((TextView) library.findViewById(R.id.tvTopTitle)).getText().toString());
    }

    @Test
    public void pickerReturnsTheChosenSharedVideo() {
        // brandIds chooses the brands whose shared videos the picker offers.
        SelectVideoSucaiActivity picker = Robolectric.buildActivity(SelectVideoSucaiActivity.class,
                new Intent().putExtra("brandIds", "B2,B9")).setup().get();
        picker.findViewById(R.id.tvRight).performClick();
        // Confirming with nothing chosen is refused with a toast, and no result is set.
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.linearShare).performClick();
        RecyclerView shared = picker.findViewById(R.id.recycleShareVideo);
        // The shared tab loads asynchronously, and in the test backend these brands have exactly
        // one shared video.
        TestApp.waitFor(() -> shared.getAdapter() != null && shared.getChildCount() == 1);
        shared.getChildAt(0).findViewById(R.id.tvChooise).performClick();
        picker.findViewById(R.id.tvRight).performClick();
        // The chosen video comes back as RESULT_OK with its id in the "videoId" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("SV2", shadowOf(picker).getResultIntent().getStringExtra("videoId"));
    }

    /** 选择视频 (started directly: nothing opens it): the shop's videos, ten a page, searched by title. */
    @Test
    public void shopVideoListPagesSearchesAndPicks() {
        // Eleven videos make one full page of ten and one more. Only number 3 gets a title
        // containing the search word.
        for (int i = 1; i <= 11; i++) {
            JSONObject file = backend.store().insert("files", new JSONObject());
            file.put("url", "http://127.0.0.1/files/v" + i + ".mp4");
            JSONObject video = new JSONObject();
            video.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            video.put("videoId", file.getString("id"));
            video.put("title", (i == 3 ? "玉米除草" : "水稻") + i);
            TestApp.post("myshop/video/createVideo", video);
        }
        SelectViedoActivity list = Robolectric.buildActivity(SelectViedoActivity.class,
                new Intent().putExtra("type", "farm").putExtra("titleName", "水稻病害")).setup().get();
        LoadListView rows = list.findViewById(R.id.listView);
        // The first page holds ten rows.
        TestApp.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 10);
        // Selecting the last row reaches the list's end, which loads the next page, so the count
        // grows to 11.
        rows.setSelection(9);
        TestApp.waitFor(() -> rows.getAdapter().getCount() == 11);

        ((EditText) list.findViewById(R.id.ed_input_code)).setText("玉米");
        list.findViewById(R.id.btn_search).performClick();
        // Only video 3's title contains the search word, so one row is left.
        TestApp.waitFor(() -> rows.getAdapter().getCount() == 1);
        // Ticking a row's radio sets the result right away, with that video's file url in
        // "videoUrl".
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.radio).performClick();
        assertEquals("http://127.0.0.1/files/v3.mp4", shadowOf(list).getResultIntent().getStringExtra("videoUrl"));

        list.findViewById(R.id.tv_quickly_create).performClick();
        VideoManagerActivity upload = TestApp.next(list, VideoManagerActivity.class);
        // Confirming the upload screen before a phone video is chosen is refused with a toast.
        upload.findViewById(R.id.tv_quickly_create).performClick();
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
    }

    /** The radio a row of the phone-video grid shows. */
    private static int radio(GridView grid, int row) {
        // Builds a fresh row view for the position and reports which drawable resource its check
        // image was made from, so the tick state can be read as a resource id.
        ImageView check = grid.getAdapter().getView(row, null, grid).findViewById(R.id.img_check);
        return shadowOf(check.getDrawable()).getCreatedFromResId();
    }

    /** Uploading from the phone: choosing a second video, by its thumbnail or its radio, unticks the first. */
    @Test
    public void phoneVideoGridTicksOnlyTheLastChosen() {
        SelectViedoActivity list = Robolectric.buildActivity(SelectViedoActivity.class,
                new Intent().putExtra("type", "farm").putExtra("titleName", "水稻病害")).setup().get();
        list.findViewById(R.id.tv_quickly_create).performClick();
        VideoManagerActivity upload = TestApp.next(list, VideoManagerActivity.class);
        GridView grid = upload.findViewById(R.id.main_gridVideo);
        // The upload screen's grid lists the two phone videos that Videos reports.
        TestApp.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // the phone's thumbnails, which Robolectric's media store cannot make
        for (int i = 0; i < 2; i++) ((VideoBean) grid.getAdapter().getItem(i)).setVideoBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.RGB_565));
        // Row 0 is chosen by its thumbnail and row 1 by its radio, covering both ways of choosing.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_img_video).performClick();
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.img_check).performClick();
        int first = radio(grid, 0);
        int second = radio(grid, 1);
        // videoPath is read before the untick below clears the choice.
        String chosen = VideoManagerActivity.videoPath;
        // unticked again first: the chosen path is static and would reach the next test
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.img_check).performClick();
        // Row 0 is unticked again because row 1 was chosen after it, and the chosen path is the
        // second phone file.
        assertEquals(R.mipmap.radio_moren, first);
        assertEquals(R.mipmap.radio_xuanzhong, second);
        assertEquals(phoneVideos.get(1), chosen);
    }
}
