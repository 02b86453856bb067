/*
 * Builds and launches an Android ACTION_SEND share from an Activity. Callers set options on the
 * nested Builder, call build, then call shareBySystem. The instance copies the builder's fields
 * once and does not read the builder again. shareBySystem first validates the fields with
 * checkShareParam, then gets an intent from createShareIntent, optionally wraps it in the system
 * chooser, and starts it only if some activity resolves it. Each rejected case returns quietly,
 * most with a log line under TAG.
 */
package o2o.lhh.cn.sellers.management.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public class ShareUtil {
    private final static String TAG = "ShareUtil";


    private Activity activity;
    /**
     * Meant to hold one of the ShareContentType strings, but the source-only annotation does not
     * stop other strings; createShareIntent rejects those.
     */
    @ShareContentType private String contentType;
    private String title;
    private Uri shareFileUri;
    private String contentText;
    private String componentPackageName;
    private String componentClassName;
    /**
     * -1 means start without expecting a result; any other value routes the launch through
     * startActivityForResult.
     */
    private int requestCode;
    private boolean forcedUseSystemChooser;

    /**
     * Private, so instances come only from Builder.build. Each builder field is copied, so
     * changing the builder afterwards does not affect this instance.
     */
    private ShareUtil(@NonNull Builder builder) {
        this.activity = builder.activity;
        this.contentType = builder.contentType;
        this.title = builder.title;
        this.shareFileUri = builder.shareFileUri;
        this.contentText = builder.textContent;
        this.componentPackageName = builder.componentPackageName;
        this.componentClassName = builder.componentClassName;
        this.requestCode = builder.requestCode;
        this.forcedUseSystemChooser = builder.forcedUseSystemChooser;
    }


    public static class Builder {
        private Activity activity;
        /**
         * The FILE default means a share-file URI is required unless setContentType changes the
         * type.
         */
        @ShareContentType private String contentType = ShareContentType.FILE;
        private String title;
        private Uri shareFileUri;
        private String textContent;
        private String componentPackageName;
        private String componentClassName;
        /**
         * -1 means no result is wanted, and the system chooser is used unless turned off.
         */
        private int requestCode = -1;
        private boolean forcedUseSystemChooser = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(@ShareContentType String contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * Used only as the chooser heading; a null title becomes an empty string in shareBySystem.
         */
        public Builder setTitle(@NonNull String title) {
            this.title = title;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        /**
         * The component is applied only when both names are non-empty; passing one alone leaves
         * the intent implicit.
         */
        public Builder setShareToComponent(String componentPackageName, String componentClassName) {
            this.componentPackageName = componentPackageName;
            this.componentClassName = componentClassName;
            return this;
        }

        /**
         * Any value other than -1 makes shareBySystem call startActivityForResult with it, so -1
         * itself cannot serve as a request code.
         */
        public Builder setOnActivityResult(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * When false, the intent is started directly, and the platform picks a handler or shows
         * its own resolver.
         */
        public Builder forcedUseSystemChooser(boolean forcedUseSystemChooser) {
            this.forcedUseSystemChooser = forcedUseSystemChooser;
            return this;
        }

        public ShareUtil build() {
            return new ShareUtil(this);
        }

    }

    public void shareBySystem() {
        if (checkShareParam()) {
            Intent intent = createShareIntent();

            // A null intent comes only from an unsupported content type. For example,
            // "application/pdf" with a URI passes checkShareParam but stops here.
            if (intent == null) {
                Log.e(TAG, "shareBySystem cancel.");
                return;
            }

            // The field itself is overwritten, so later calls on this instance also see an empty
            // string.
            if (title == null) {
                title = "";
            }

            if (forcedUseSystemChooser) {
                intent = Intent.createChooser(intent, title);
            }

            // If no installed activity handles the intent, nothing is started and nothing is
            // logged.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                try {
                    if (requestCode != -1) {
                        // Clears FLAG_ACTIVITY_NEW_TASK, which createShareIntent adds. An activity
                        // launched into a new task sends back a cancel result at once instead of
                        // its real result.
                        intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivityForResult(intent, requestCode);
                    } else {
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    // Exceptions from starting the activity are logged and swallowed, so the
                    // caller gets no signal of failure.
                    Log.e(TAG, Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Starts from ACTION_SEND with NEW_TASK and the default category, optionally pins a component,
     * then sets the type and payload for the content type. Returns null for a type outside the
     * five constants.
     */
    private Intent createShareIntent() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        if (!TextUtils.isEmpty(componentPackageName) && !TextUtils.isEmpty(componentClassName)) {
            ComponentName componentName = new ComponentName(componentPackageName, componentClassName);
            intent.setComponent(componentName);
        }

        // Switching on these strings compiles because the ShareContentType fields are compile-time
        // constants.
        switch (contentType) {
            case ShareContentType.TEXT:
                // A text share carries only contentText; shareFileUri is ignored even if set.
                intent.putExtra(Intent.EXTRA_TEXT, contentText);
                intent.setType(ShareContentType.TEXT);
                break;
            case ShareContentType.IMAGE:
            case ShareContentType.AUDIO:
            case ShareContentType.VIDEO:
            case ShareContentType.FILE:
                intent.setAction(Intent.ACTION_SEND);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setType(contentType);
                intent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // shareFileUri is non-null here, because checkShareParam requires it for every
                // non-text type.
                Log.d(TAG, "Share uri: " + shareFileUri.toString());

                // 4.4 及之前的版本需要逐个授予Uri读的权限
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    // The query uses the intent as built so far, so a pinned component limits the
                    // grant to that one package.
                    List<ResolveInfo> resInfoList = activity.getPackageManager()
                        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        activity.grantUriPermission(packageName, shareFileUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                break;
            default:
                Log.e(TAG, contentType + " is not support share type.");
                // Returning null makes shareBySystem log a cancel and stop.
                intent = null;
                break;
        }

        return intent;
    }

    /**
     * Returns false at the first missing parameter: the activity, then a non-empty type. A text
     * share then needs non-empty contentText, and any other type needs a non-null shareFileUri. It
     * does not check that the type is one of the five constants.
     */
    private boolean checkShareParam() {
        if (activity == null) {
            Log.e(TAG, "activity is null.");
            return false;
        }

        if (TextUtils.isEmpty(contentType)) {
            Log.e(TAG, "Share content type is empty.");
            return false;
        } else if (ShareContentType.TEXT.equals(contentType)) {
            if (TextUtils.isEmpty(contentText)) {
                Log.e(TAG, "Share text context is empty.");
                return false;
            }
        } else {
            if (shareFileUri == null) {
                Log.e(TAG, "Share file path is null.");
                return false;
            }
        }

        return true;
    }
}
