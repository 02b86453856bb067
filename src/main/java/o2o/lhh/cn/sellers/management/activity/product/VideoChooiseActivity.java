/*
 * Lets the user pick videos from the device's media store in a three-column grid and hands the
 * chosen ones back. If read-storage permission is already held, onCreate scans the videos on a
 * background thread. That thread then posts message 200, and its handler builds the adapter on the
 * UI thread. If permission is granted later, onRequestPermissionsResult loads the list through
 * LocalVideoUtil instead. The confirm button copies the clicked entries into the shared
 * YphUtil.videoDatas list before returning RESULT_OK.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.NotwrokUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.LocalVideoUtil;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.VideoChooiseAdapter;
import o2o.lhh.cn.sellers.management.bean.VideoBean;
import o2o.lhh.cn.sellers.runtimepermissions.PermissionsManager;

public class VideoChooiseActivity extends BaseActivity {
    @InjectView(R.id.main_gridVideo)
    GridView gridVideo;
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_quickly_create)
    TextView tvQuicklyCreate;
//选择视频
    private List<VideoBean> videoBeans;
    /**
     * Carries the scan-finished signal from the worker thread to the main thread, where the grid
     * may be touched.
     */
    private Handler handler;
    private VideoChooiseAdapter gridViewAdapter;
    /**
     * Selection limit handed to the adapter; the caller's "maxCount" extra replaces it, and 2 is
     * used when the extra is absent.
     */
    private int maxCount = 2;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.R)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video);
        ButterKnife.inject(this);
        context = this;
        maxCount = getIntent().getIntExtra("maxCount", 2);
        videoBeans = new ArrayList<>();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 200 is the only code posted here, sent once the background scan has filled
                // videoBeans.
                if (msg.what == 200) {
                    gridVideo.setNumColumns(3);
                    // The 3 matches the column count set just above.
                    gridViewAdapter = new VideoChooiseAdapter(VideoChooiseActivity.this, videoBeans, 3, maxCount);
                    gridVideo.setAdapter(gridViewAdapter);
                }
            }
        };
        // Scanning starts here only if permission is already held; otherwise the list stays empty
        // until onRequestPermissionsResult fills it.
        if (NotwrokUtil.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getVideoBeansThumbnail(VideoChooiseActivity.this, getContentResolver());

                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setListener();
        YphUtil.requestFilePerssion(this);
    }

    /**
     * 获取视频文件截图
     */
    @SuppressLint("NewApi")
    private void getVideoBeansThumbnail(Context context, ContentResolver contentResolver) {
        // Runs on the worker thread. It reads each video's id and file path, loads a small
        // thumbnail for each id, and appends an unselected VideoBean per row. A null or empty
        // cursor returns early without posting message 200, so the grid gets no adapter from this
        // path.
        ContentResolver videoResolver = context.getContentResolver();
        String[] VIDEO_COLUMN = {MediaStore.Video.Media.DATA,
                MediaStore.Audio.Media._ID};
        // Rows come back ordered by the title column.
        Cursor cursor = videoResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_COLUMN, null, null, MediaStore.Images.Media.TITLE);
        if (cursor == null) {
            return;
        }
        if (cursor.getCount() == 0) {
            return;
        }
        if (cursor.moveToFirst()) {
            int VIDEO_ID = cursor.getColumnIndex(MediaStore.Video.Media._ID);
            int VIDEO_DATA = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            // RGB_565 uses two bytes per pixel instead of four, halving thumbnail memory.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            do {
                int imageId = cursor.getInt(VIDEO_ID);
                String videoPath = cursor.getString(VIDEO_DATA);
                Bitmap cover = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, imageId, MediaStore.Images.Thumbnails.MINI_KIND, options);
                VideoBean videoBean = new VideoBean();
                // The numeric media id is stored as text, so 42 becomes "42".
                videoBean.setVideoId(imageId+"");//id
                videoBean.setVideoPath(videoPath);//路径
                videoBean.setVideoBitmap(cover);//缩略图
                videoBean.setClick(false);
                videoBeans.add(videoBean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The grid is updated only through this message, because this method runs off the main
        // thread.
        Message message = handler.obtainMessage();
        message.what = 200;
        handler.sendMessage(message);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                // A non-empty list means the background scan already ran, so this branch does
                // nothing and no duplicate entries are added.
                if (videoBeans.size() > 0) {
                } else {
                    // Here the scan runs directly on the calling thread, and the adapter is built
                    // right after it.
                    videoBeans.addAll(LocalVideoUtil.getVideoBeansThumbnail(this, getContentResolver()));
                    gridVideo.setNumColumns(3);
                    gridViewAdapter = new VideoChooiseAdapter(this, videoBeans, 3, maxCount);
                    gridVideo.setAdapter(gridViewAdapter);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The result is forwarded to the shared permission manager whatever the outcome.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }


    private void setListener() {
        tvQuicklyCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gathers only the entries whose click flag is set, in grid order.
                List<VideoBean> list=new ArrayList<>();
                for (int i = 0; i < videoBeans.size(); i++) {
                    VideoBean postMomentsBean = videoBeans.get(i);
                    if (postMomentsBean.isClick()) {
                        list.add(postMomentsBean);
                    }
                }
                // With nothing selected the screen stays open and only shows a message asking the
                // user to choose a video.
                if (list.size()>0){
                    // The shared static list is cleared first, so picks from an earlier visit are
                    // not mixed with the new ones.
                    YphUtil.videoDatas.clear();
                    YphUtil.videoDatas.addAll(list);
                    setResult(RESULT_OK);
                    finish();
                    finishAnim();
                }else {
                    Toast.makeText(VideoChooiseActivity.this,"请选择视频",Toast.LENGTH_SHORT).show();
                }

            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the screen without setting a result and leaves YphUtil.videoDatas as
                // it was.
                finish();
                finishAnim();
            }
        });
    }

}
