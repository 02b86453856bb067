/*
 * Copies the named asset into the cache directory, since PdfRenderer needs a seekable file
 * descriptor rather than an asset stream. It then renders every page into a bitmap as wide as the
 * screen and stacks the bitmaps as ImageViews in linearPages. A failed copy stops before any
 * rendering, while a render failure keeps the pages already added; both end in a toast.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;

/**
 * Shows a PDF from the app's assets, page by page; the extra "fileName" names the asset.
 */
public class PdfActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        String fileName = getIntent().getStringExtra("fileName");
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                finish();
                finishAnim();
            }
        }, fileName, null, -1, null);
        LinearLayout linearPages = (LinearLayout) findViewById(R.id.linearPages);
        // The cached copy carries the asset's own name and is overwritten on every open, so it
        // always matches the current asset.
        File file = new File(getCacheDir(), fileName);
        try (InputStream in = getAssets().open(fileName); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the asset.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (IOException e) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        // Try-with-resources closes the renderer on every path, and the renderer closes the
        // descriptor it was given.
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // The height keeps the page's aspect ratio using integer division: a 612 x 792
                // page on a screen 1080 pixels wide gives 1080 * 792 / 612 = 1397 pixels.
                Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                // A new bitmap is transparent, so it is filled white first; otherwise pages
                // without a painted background would show the window colour through them.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // The renderer allows only one open page at a time, so each page is closed before
                // the next openPage.
                page.close();
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(bitmap);
                linearPages.addView(imageView);
            }
        } catch (IOException | RuntimeException e) {
            // a file the renderer can't read (a damaged or protected one, or no renderer) ends here
            Toast.makeText(this, "文件无法打开", Toast.LENGTH_SHORT).show();
        }
    }
}
