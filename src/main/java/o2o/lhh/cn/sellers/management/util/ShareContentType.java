/*
 * Holds the five MIME type strings that the share helper switches on. Source retention means the
 * annotation is dropped at compile time.
 */
package o2o.lhh.cn.sellers.management.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareContentType {
    String TEXT = "text/plain";
    String IMAGE = "image/*";
    String FILE = "*/*";
    String AUDIO = "audio/*";
    String VIDEO = "video/*";
}
