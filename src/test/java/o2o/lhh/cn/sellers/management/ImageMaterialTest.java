/*
 * Exercises the image material library against TestApp.BACKEND. Images from a gallery result are
 * uploaded into new categories, one image is then moved to a single category and one is deleted,
 * and the picker's selection limit is checked. Screens are chained by hand: open() takes the
 * intent an activity started and builds that screen from it, and back() later hands the finished
 * screen's result to the starter using the same intent. Stored data is always checked through
 * materials(), which holds the current shopkeeper's rows.
 */
package o2o.lhh.cn.sellers.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lx.telegramgallery.GalleryActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.management.activity.product.FenLeiActivity;
import o2o.lhh.cn.sellers.management.activity.product.SelectTuPianSucaiActivity;
import o2o.lhh.cn.sellers.management.activity.product.TuPianSucaiActivity;
import o2o.lhh.cn.sellers.management.activity.product.UploadImgActivity;
import o2o.lhh.cn.sellers.management.bean.ImageBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Image material: upload into categories, recategorise, delete, pick. */
@RunWith(RobolectricTestRunner.class)
public class ImageMaterialTest {
    /**
     * Its store holds the materials and images rows that the assertions compare.
     */
    private static final Backend backend = TestApp.BACKEND;

    @Before
    public void newShop() {
        TestApp.newInstall();
        TestApp.openNewShop();
        // Camera and storage permissions are granted so that the permission checks on the upload
        // paths pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static List<JSONObject> materials() {
        // Filters by the shopkeeperUserId that opening the shop put into SellerApplication.appKey,
        // so only this shop's materials are counted.
        return backend.store().findAll("materials", "userId", SellerApplication.appKey.get("shopkeeperUserId"));
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tvTopTitle)).getText().toString();
    }

    /**
     * Writes one real file per name into external storage, with the name as its contents, and
     * returns the absolute paths in call order. These paths are what the gallery result carries
     * back.
     */
    static ArrayList<String> files(String... names) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File f = new File(Environment.getExternalStorageDirectory(), name);
            Files.write(f.toPath(), name.getBytes());
            paths.add(f.getAbsolutePath());
        }
        return paths;
    }

    static void addCategory(Activity a, String name) {
        // The dialog is found as the most recent AlertDialog, so no other dialog may open between
        // the click and the lookup.
        a.findViewById(R.id.linearAddType).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.etType)).setText(name);
        dialog.findViewById(R.id.tvConfirm).performClick();
    }

    /** Starts the screen the activity opened for a result; the result is handed back with back(). */
    static <T extends Activity> T open(Activity from, Class<T> expected, Intent[] started) {
        // Removes the next started intent from the queue and keeps it in started[0], because
        // back() needs that same intent to deliver the result. The class check fails at once if
        // something else was opened.
        started[0] = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    static void back(Activity from, Intent started, Activity done) {
        // Call this only after done has set its result: its code and data are delivered to from as
        // the answer to started.
        shadowOf(from).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private UploadImgActivity uploadTwo(TuPianSucaiActivity library, Intent[] started) throws Exception {
        library.findViewById(R.id.tvRight).performClick();
        UploadImgActivity upload = open(library, UploadImgActivity.class, started);
        upload.findViewById(R.id.linearUploadImg).performClick();
        // Choosing images starts GalleryActivity. Its result is given directly, as a PHOTOS list
        // of two real file paths.
        Intent gallery = shadowOf(upload).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        shadowOf(upload).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("PHOTOS", files("a.png", "b.png")));
        addCategory(upload, "杀虫剂");
        addCategory(upload, "除草剂");
        upload.findViewById(R.id.tvStart).performClick();
        // The upload completes later. Its success dialog is recognised by its tvWatch view, and
        // clicking that view lets the caller find the upload screen finishing.
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvWatch) != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvWatch).performClick();
        return upload;
    }

    @Test
    public void uploadsIntoNewCategoriesThenRecategorisesAndDeletes() throws Exception {
        TuPianSucaiActivity library = Robolectric.buildActivity(TuPianSucaiActivity.class).setup().get();
        TestApp.waitFor(() -> title(library).equals("图片素材"));
        Intent[] started = new Intent[1];
        UploadImgActivity upload = uploadTwo(library, started);
        assertTrue(upload.isFinishing());
        // Two files give two materials. Each is tagged with both categories in the order they were
        // added, and each url equals the url of its image row.
        assertEquals(2, materials().size());
        for (JSONObject m : materials()) {
            assertEquals(Arrays.asList("杀虫剂", "除草剂"), m.getJSONArray("name"));
            assertEquals(m.getString("url"), backend.store().get("images", m.getString("imageId")).getString("url"));
        }

        back(library, started[0], upload);
        GridView grid = library.findViewById(R.id.gridView);
        TestApp.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // The test does not fix which category the library shows first, so either name is
        // accepted.
        assertTrue(title(library).equals("杀虫剂") || title(library).equals("除草剂"));

        // 分类: file the newest image under 杀虫剂 only.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.tvFenlei).performClick();
        FenLeiActivity fenlei = open(library, FenLeiActivity.class, started);
        GridView types = fenlei.findViewById(R.id.gridView);
        // Category order is not fixed here, so the index of 除草剂 is taken from the first tile: 0 if
        // that tile shows it, otherwise 1. Clicking it leaves 杀虫剂 alone for this image.
        int weed = ((TextView) types.getAdapter().getView(0, null, types).findViewById(R.id.tvType)).getText().equals("除草剂") ? 0 : 1;
        types.getAdapter().getView(weed, null, types).findViewById(R.id.linearItem).performClick();
        fenlei.findViewById(R.id.tvRight).performClick();
        TestApp.waitFor(fenlei::isFinishing);
        // Exactly one material now carries only 杀虫剂, and the other still carries both categories.
        assertEquals(1, materials().stream().filter(m -> m.getJSONArray("name").equals(Arrays.asList("杀虫剂"))).count());

        // 删除 after confirming.
        back(library, started[0], fenlei);
        // After the library reloads, one tile is enough to reach a delete button.
        TestApp.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 1);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.tvShanchu).performClick();
        // Deletion happens only through the confirm button, after which the count drops from 2 to
        // 1.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btConfirm).performClick();
        TestApp.waitFor(() -> materials().size() == 1);
    }

    @Test
    public void uploadNeedsImagesAndAtMostThreeCategories() throws Exception {
        UploadImgActivity upload = Robolectric.buildActivity(UploadImgActivity.class).setup().get();
        // With no images chosen, starting only shows a toast.
        upload.findViewById(R.id.tvStart).performClick();
        assertEquals("请选择图片后上传", ShadowToast.getTextOfLatestToast());
        for (String name : new String[]{"一", "二", "三", "四"}) {
            addCategory(upload, name);
        }
        // Adding a name that is already present is refused, which leaves four tags.
        addCategory(upload, "四");
        assertEquals("不能重复添加分类", ShadowToast.getTextOfLatestToast());
        android.view.ViewGroup flow = upload.findViewById(R.id.flowLayout);
        // Selecting the fourth tag is refused with the three-category toast.
        flow.getChildAt(3).findViewById(R.id.tvTypeName).performClick();
        assertEquals("最多选择3个分类", ShadowToast.getTextOfLatestToast());
        // None of the refused actions stored a material.
        assertEquals(0, materials().size());
    }

    @Test
    public void pickerReturnsNoMoreThanMaxCount() throws Exception {
        TuPianSucaiActivity library = Robolectric.buildActivity(TuPianSucaiActivity.class).setup().get();
        uploadTwo(library, new Intent[1]);
        // maxCount caps how many images the picker may return, here 1.
        SelectTuPianSucaiActivity picker = Robolectric.buildActivity(SelectTuPianSucaiActivity.class,
                new Intent().putExtra("maxCount", 1)).setup().get();
        GridView grid = picker.findViewById(R.id.gridView);
        TestApp.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        picker.findViewById(R.id.tvRight).performClick();
        // Confirming with nothing selected only shows a toast.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.tvChooise).performClick();
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.tvChooise).performClick();
        // The second choice is refused because one image is already chosen under maxCount 1.
        assertEquals("最多只能选择1张图片", ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.tvRight).performClick();
        // The selection comes back as a serializable list under toDatas, and the cast is
        // unchecked.
        List<ImageBean> picked = (List<ImageBean>) shadowOf(picker).getResultIntent().getSerializableExtra("toDatas");
        assertEquals(1, picked.size());
        // The returned bean's url must equal the url of the stored image with that id.
        assertEquals(backend.store().get("images", picked.get(0).getId()).getString("url"), picked.get(0).getUrl());
    }
}
