/*
 * Drives the shop certification screens under Robolectric against TestApp.BACKEND. certify() opens
 * a new shop and steps LhhCertificationActivity through basic info, then certification info, using
 * photos, dialogs and typed fields. It returns the shop record that later tests check or change.
 * Those tests set certifyStatus on that record by hand to steer CertificationActivity,
 * ShowCertificationActivity or the form opened again, then check toasts, field texts and saved
 * values. The static helpers answer the picture pop-up, the gallery result and single-choice
 * dialogs; next() idles the main looper so the screen's handler has run before any check.
 */
package o2o.lhh.cn.sellers.shop;

import static o2o.lhh.cn.sellers.TestApp.BACKEND;
import static o2o.lhh.cn.sellers.TestApp.openNewShop;
import static o2o.lhh.cn.sellers.TestApp.waitFor;
import static o2o.lhh.cn.sellers.shop.SubAccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.loginandregist.activity.CertificationActivity;
import o2o.lhh.cn.sellers.loginandregist.activity.LhhCertificationActivity;
import o2o.lhh.cn.sellers.loginandregist.activity.ShowCertificationActivity;

/** Certifying the shop in two steps, basic info then certification info. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
        // Camera and storage permissions are granted before each test, so the screens' permission
        // checks for taking or choosing pictures pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A small picture file, as a gallery would hand back. */
    static String photo(String name) {
        // Writes a 40 by 30 pixel PNG into the cache directory; the same name overwrites the same
        // file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A write failure is rethrown unchecked, so the test fails instead of going on without
            // the file.
            throw new RuntimeException(e);
        }
        return file.getAbsolutePath();
    }

    /** Taps the view, chooses the album in the picture pop-up and answers the picker with the files. */
    static void choosePhotos(Activity a, int id, String... names) {
        a.findViewById(id).performClick();
        // layout_camera in the latest pop-up window is tapped, and that tap must start an activity
        // for result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.layout_camera).performClick();
        ArrayList<String> paths = new ArrayList<>();
        for (String n : names) paths.add(photo(n));
        // The started intent is answered with RESULT_OK and the paths in the PHOTOS list extra; if
        // the tap started nothing, getNextStartedActivityForResult gives null and this line
        // throws.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("PHOTOS", paths));
    }

    /** Taps 下一步 / 提交 (it goes through the screen's handler). */
    static void next(Activity a) {
        a.findViewById(R.id.tv_right_text).performClick();
        // Idling the main looper runs the messages the tap posted, so toasts and step changes are
        // in place when the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses the entry of that name in the latest single-choice dialog. */
    static void choose(String name) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        int at = Arrays.asList(shadowOf(dialog).getItems()).indexOf(name);
        // indexOf gives -1 when the name is missing, and the assertion then fails with the name as
        // its message.
        assertTrue(name, at >= 0);
        shadowOf(dialog).clickOnItem(at);
    }

    @Test
    public void certifyTheShopInTwoSteps() {
        // Worked from certify(): the two kinds tapped are saved as FERTILIZER and SEEDS, and the
        // id-front and id-back pictures as two identIconUrl entries. The street picked is saved as
        // township code 130102002 under county 130102.
        JSONObject shop = certify();
        assertEquals("PROCESS", shop.getString("certifyStatus"));
        assertEquals("91130102MA0ABCDE1X", shop.getString("creditCode"));
        assertEquals(Arrays.asList("FERTILIZER", "SEEDS"), shop.getJSONArray("tags").toJavaList(String.class));
        assertEquals(2, shop.getJSONArray("identIconUrl").size());
        assertEquals("青园街道", shop.getJSONObject("addr").getString("township"));
        assertEquals("130102", shop.getJSONObject("addr").getString("countyCode"));
        assertEquals("130102002", shop.getString("townshipCode"));
    }

    /** Certifies a new shop through the app; returns the shop as the stand-in holds it. */
    static JSONObject certify() {
        openNewShop();
        // The record is read before the screen opens, and the checks below and in the callers read
        // it after submissions. So they expect its fields to change as the screen saves.
        JSONObject shop = BACKEND.store().get("shops", (String) SellerApplication.appKey.get("shopkeeperId"));
        LhhCertificationActivity screen = Robolectric.buildActivity(LhhCertificationActivity.class, new Intent()).setup().get();
        // The basic-info fields exist only once the screen has loaded, so the first tap waits for
        // them.
        waitFor(() -> screen.findViewById(R.id.ed_shop_name_right) != null);

        // Step 1, basic info: without a logo the app stops at once.
        next(screen);
        assertEquals("请添加店铺图像", ShadowToast.getTextOfLatestToast());
        choosePhotos(screen, R.id.img_avatar, "logo");
        type(screen, R.id.ed_shop_name_right, "丰收农资店");
        type(screen, R.id.ed_shop_phone_right, "13912345678");
        type(screen, R.id.ed_shop_contacts_right, "张三");
        next(screen);
        // With the logo and text fields filled, the next missing item is the shop photos.
        assertEquals("请添加店铺照片", ShadowToast.getTextOfLatestToast());
        choosePhotos(screen, R.id.layout_shop_images, "front", "inside");
        next(screen);
        // Step 2 has started once the ID-card field exists; the saved name and the two shop photo
        // URLs are checked at that point.
        waitFor(() -> screen.findViewById(R.id.ed_cardID_right) != null);
        assertEquals("丰收农资店", shop.getString("name"));
        assertEquals(2, shop.getJSONArray("shopIconUrls").size());
        assertTrue(shop.getString("defaultUrl").startsWith("http://127.0.0.1"));

        // Step 2, certification info.
        type(screen, R.id.ed_cardID_right, "130102199001011234");
        screen.findViewById(R.id.tv_shop_business_right).performClick();
        RecyclerView kinds = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recycler_view);
        // The dialog's RecyclerView has no child rows until it is measured and laid out, so it is
        // forced to 1000 by 2000 before rows 1 and 2 are tapped.
        kinds.measure(0, 0);
        kinds.layout(0, 0, 1000, 2000);
        kinds.getChildAt(1).findViewById(R.id.cardview_layout).performClick();
        kinds.getChildAt(2).findViewById(R.id.cardview_layout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_sure).performClick();
        type(screen, R.id.ed_shop__right, "91130102MA0ABCDE1X");
        type(screen, R.id.business_license_right, "石家庄丰收农资有限公司");
        choosePhotos(screen, R.id.layout_card_id, "id-front", "id-back");
        choosePhotos(screen, R.id.img_license, "license");
        choosePhotos(screen, R.id.img_licenseCode, "license-qr");
        next(screen);
        // Everything but the region is filled, so submitting now stops only at the region.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tv_shop_address_right).performClick();
        choose("河北省");
        choose("石家庄市");
        choose("长安区");
        screen.findViewById(R.id.tvStreetRight).performClick();
        // The street list loads after the district is chosen, so the test waits until the latest
        // dialog offers 青园街道.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems() != null
                && Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).contains("青园街道"));
        choose("青园街道");
        type(screen, R.id.etDetailAddress, "中山东路88号");
        next(screen);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_message) != null);
        TextView done = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_message);
        assertEquals("认证信息提交成功!\n平台会在1个工作日完成审核。", done.getText().toString());
        return shop;
    }

    /** An ID image deleted, then a shop photo deleted after going back: the ID image left stays alone. */
    @Test
    public void shopPhotosAndIdImagesKeepTheirOwnDeletions() {
        openNewShop();
        LhhCertificationActivity screen = Robolectric.buildActivity(LhhCertificationActivity.class, new Intent()).setup().get();
        waitFor(() -> screen.findViewById(R.id.ed_shop_name_right) != null);
        choosePhotos(screen, R.id.img_avatar, "logo");
        type(screen, R.id.ed_shop_name_right, "丰收农资店");
        type(screen, R.id.ed_shop_phone_right, "13912345678");
        type(screen, R.id.ed_shop_contacts_right, "张三");
        // Three shop photos and two ID images go in. The first ID image is deleted, then, after
        // going back to step 1, the first shop photo.
        choosePhotos(screen, R.id.layout_shop_images, "front", "inside", "yard");
        next(screen);
        waitFor(() -> screen.findViewById(R.id.ed_cardID_right) != null);
        choosePhotos(screen, R.id.layout_card_id, "id-front", "id-back");
        screen.findViewById(R.id.layout_card_id).findViewById(R.id.img_delete1).performClick();
        // The back press must return to step 1 rather than close the screen, since the shop images
        // are tapped next.
        screen.onBackPressed();
        screen.findViewById(R.id.layout_shop_images).findViewById(R.id.img_delete1).performClick();
        next(screen);
        waitFor(() -> screen.findViewById(R.id.ed_cardID_right) != null);
        // Worked: 2 − 1 = 1 ID image must remain, so the first slot's delete button is visible and
        // the second's is gone.
        android.view.View ids = screen.findViewById(R.id.layout_card_id);
        assertEquals(android.view.View.VISIBLE, ids.findViewById(R.id.img_delete1).getVisibility());
        assertEquals(android.view.View.GONE, ids.findViewById(R.id.img_delete2).getVisibility());
    }

    /** The submitted certification shown; resubmitted with a reason after the platform refused it. */
    @Test
    public void viewAndRecertify() {
        JSONObject shop = certify();
        ShowCertificationActivity view = Robolectric.buildActivity(ShowCertificationActivity.class, new Intent()).setup().get();
        // The view screen fills asynchronously; the credit code appearing marks its load as done.
        waitFor(() -> "91130102MA0ABCDE1X".equals(text(view, R.id.tv_shop_right)));
        assertEquals("石家庄丰收农资有限公司", text(view, R.id.tv_business_license_right));
        // The two kinds saved as FERTILIZER and SEEDS are shown as labels joined by two spaces.
        assertEquals("化肥  种子", text(view, R.id.tv_shop_business_right));
        assertEquals("河北省石家庄市长安区", text(view, R.id.tv_shop_address_right));
        assertEquals("青园街道", text(view, R.id.tvStreetRight));
        assertEquals("中山东路88号", text(view, R.id.tvDetailAddress));

        // Setting REFUSE on the returned record is what lets the re-certify screen accept a new
        // submission.
        shop.put("certifyStatus", "REFUSE");
        CertificationActivity again = Robolectric.buildActivity(CertificationActivity.class, new Intent()).setup().get();
        waitFor(() -> "130102199001011234".equals(text(again, R.id.ed_cardID_right)));
        again.findViewById(R.id.bt_Recertification).performClick();
        // Without a reason, the tap is refused with a toast.
        assertEquals("请填写重新申请的原因", ShadowToast.getTextOfLatestToast());
        type(again, R.id.et_reason, "营业执照已更新");
        again.findViewById(R.id.bt_Recertification).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_message) != null
                && text(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_message)).startsWith("认证信息提交成功\n"));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_sure).performClick();
        // Confirming the success dialog finishes with RESULT_OK; the record must be back at
        // PROCESS and keep the reason in retreatment.
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals("PROCESS", shop.getString("certifyStatus"));
        assertEquals("营业执照已更新", shop.getString("retreatment"));
    }

    /** While the platform reviews it, the form shows the state and refuses a new submission. */
    @Test
    public void noNewSubmissionWhileInReview() {
        certify();
        LhhCertificationActivity again = Robolectric.buildActivity(LhhCertificationActivity.class, new Intent()).setup().get();
        // certify() left the shop at PROCESS, which the form shows as its certification state.
        waitFor(() -> "认证状态 : 认证中".equals(text(again, R.id.tvCertifiState)));
        waitFor(() -> again.findViewById(R.id.ed_shop_name_right) != null && "丰收农资店".equals(text(again, R.id.ed_shop_name_right)));
        next(again);
        waitFor(() -> again.findViewById(R.id.ed_cardID_right) != null);
        // Walking to step 2 still works, but submitting there is refused with the please-wait
        // toast.
        next(again);
        assertEquals("认证中不能提交认证信息，请耐心等待", ShadowToast.getTextOfLatestToast());
    }

    /** The re-certify screen whose load failed: taps on 提交 and on the ID-card photos do nothing. */
    @Test
    public void recertifyTapsBeforeTheLoad() {
        // No shop was opened in this test, so the screen's load fails; the taps that follow must
        // open no pop-up window and throw nothing.
        CertificationActivity a = Robolectric.buildActivity(CertificationActivity.class, new Intent()).setup().get();
        TestApp.settle();
        a.findViewById(R.id.bt_Recertification).performClick();
        a.findViewById(R.id.layout_card_id).performClick();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** The re-certify screen left while its ID images still download. */
    @Test
    public void recertifyLeftWhileImagesDownload() throws InterruptedException {
        certify();
        ActivityController<?> again = Robolectric.buildActivity(CertificationActivity.class, new Intent()).setup();
        waitFor(() -> "化肥  种子".equals(text(again.get(), R.id.tv_shop_business_right)));
        // The screen is destroyed while its images may still be downloading. The main looper is
        // then idled 200 times at 10 ms, about 2 seconds, so late callbacks reach the destroyed
        // screen; the test passes if none of them throws.
        again.pause().stop().destroy();
        for (int i = 0; i < 200; i++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
    }

    /** Resubmitted after a refusal without picking the street again: its saved code is kept. */
    @Test
    public void resubmitKeepsTheSavedStreet() {
        JSONObject shop = certify();
        // With the status at REFUSE, the form accepts a new submission without any field being
        // edited.
        shop.put("certifyStatus", "REFUSE");
        LhhCertificationActivity again = Robolectric.buildActivity(LhhCertificationActivity.class, new Intent()).setup().get();
        waitFor(() -> again.findViewById(R.id.ed_shop_name_right) != null && "丰收农资店".equals(text(again, R.id.ed_shop_name_right)));
        next(again);
        waitFor(() -> again.findViewById(R.id.ed_cardID_right) != null);
        next(again);
        // The second next() submits; the dialog it shows is confirmed before the test waits for
        // PROCESS.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_notify_sure).performClick();
        waitFor(() -> "PROCESS".equals(shop.getString("certifyStatus")));
        // The township code saved by certify() must survive, although no street was picked again.
        assertEquals("130102002", shop.getString("townshipCode"));
    }

    /**
     * Reads the text of the view with that id; it throws if the view is missing or is not a
     * TextView.
     */
    static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    static String text(android.view.View v) {
        return ((TextView) v).getText().toString();
    }
}
