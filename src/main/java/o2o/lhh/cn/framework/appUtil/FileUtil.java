/*
 * Builds paths under the external storage root and creates folders there. Every name is a path
 * relative to that root.
 */
package o2o.lhh.cn.framework.appUtil;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Folders of the app on external storage.
 */
public class FileUtil {

    /** External storage root, ending with a separator. */
    public static String ROOT_PATH() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    public static boolean isFileExist(String fileName) {
        // True for an existing file or an existing folder.
        return new File(ROOT_PATH() + fileName).exists();
    }

    public static File createSDDir(String dirName) throws IOException {
        File dir = new File(ROOT_PATH() + dirName);
        // mkdirs returns false when the folder already exists, so the isDirectory check lets an
        // existing folder pass. The IOException comes only when neither holds.
        if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        return dir;
    }
}
