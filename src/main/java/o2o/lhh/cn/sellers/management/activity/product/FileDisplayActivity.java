/*
 * Started through show(), which puts the path in the extra "path"; onCreate builds a single
 * TextView in code with no layout resource.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;

/**
 * Shows an exported file: its name, folder and size.
 */
public class FileDisplayActivity extends Activity {
    public static void show(Context context, String path) {
        context.startActivity(new Intent(context, FileDisplayActivity.class).putExtra("path", path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = new File(getIntent().getStringExtra("path"));
        TextView text = new TextView(this);
        // File.length() returns 0 for a missing file, so a bad path shows "0 B" instead of
        // failing; getParent() is null for a bare name and prints as null.
        text.setText(file.getName() + "\n" + file.getParent() + "\n" + file.length() + " B");
        setContentView(text);
    }
}
