/*
 * Shows video thumbnails in a grid of square cells and lets at most one be chosen, publishing the
 * choice through the static videoPath and videoImagePath fields of VideoManagerActivity. To choose
 * a bean, its bitmap is first saved through YphUtil.saveMyBitmap under the bean's id. Only if that
 * reports success is the bean flagged, every other bean cleared and the static fields set to the
 * bean's path and id. A tap on the thumbnail can only select, while a tap on the radio mark also
 * deselects a chosen bean and resets both static fields to empty strings. Each cell shows the
 * bean's bitmap and a mark drawn from its click flag.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.ArrayList;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.activity.product.VideoManagerActivity;
import o2o.lhh.cn.sellers.management.bean.VideoBean;

public class VideoGridViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<VideoBean> bitmaps;

    private int imgRealWidth = 0;
    private int gridColumns;
    public static final String CLICK_BEAN_VIDEO_PATH = "click_bean_video_path";

    public VideoGridViewAdapter(Context context, ArrayList<VideoBean> bitmaps, int gridColumns) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.gridColumns = gridColumns;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Example: 1080px across 4 columns gives 270px squares; gridColumns must not be zero,
        // since it is the divisor.
        imgRealWidth = (displayMetrics.widthPixels) / gridColumns;
    }

    @Override
    public int getCount() {
        return bitmaps == null ? 0 : bitmaps.size();
    }

    @Override
    public Object getItem(int position) {
        return bitmaps == null ? null : bitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder3 viewHolder3 = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video_grid_view, parent, false);
            viewHolder3 = new ViewHolder3();
            viewHolder3.img_video = (ImageView) convertView.findViewById(R.id.item_img_video);
            viewHolder3.img_check = (ImageView) convertView.findViewById(R.id.img_check);
            viewHolder3.frameLayout = (RelativeLayout) convertView.findViewById(R.id.frameLayout);
            convertView.setTag(viewHolder3);
        } else {
            viewHolder3 = (ViewHolder3) convertView.getTag();
        }
        final VideoBean bean = bitmaps.get(position);
        // Positions are stored as tags so the handlers can read them at tap time.
        viewHolder3.img_video.setTag(position);
        viewHolder3.img_check.setTag(position);

        if (bean.isClick()) {
            viewHolder3.img_check.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
        } else {
            viewHolder3.img_check.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
        }

        if (imgRealWidth != 0) {
            ViewGroup.LayoutParams para = viewHolder3.img_video.getLayoutParams();
            para.width = imgRealWidth;
            para.height = imgRealWidth;
            viewHolder3.img_video.setLayoutParams(para);
        }
        viewHolder3.img_check.setClickable(true);
        viewHolder3.img_video.setImageBitmap(bean.getVideoBitmap());
        viewHolder3.img_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                VideoBean bean = bitmaps.get(position);
                // A tap on an already chosen thumbnail does nothing; only the mark can clear a
                // choice.
                if (!bean.isClick()) {
                    try {
                        // The bitmap is written before any state changes. If the save returns
                        // false or throws IOException, the flags and static fields keep their
                        // earlier values, so the previous choice stays.
                        boolean isSave = YphUtil.saveMyBitmap(bean.getVideoBitmap(), bean.getVideoId());
                        if (isSave) {
                            bean.setClick(true);
                            // Clears every other bean, so after a successful save no more than one
                            // flag is set.
                            for (int i = 0; i < bitmaps.size(); i++) {
                                if (position != i) {
                                    bitmaps.get(i).setClick(false);
                                }
                            }
                            // These static fields live on in VideoManagerActivity after this
                            // adapter is gone. The id passed to saveMyBitmap is the same value
                            // stored as the image path.
                            VideoManagerActivity.videoPath = bean.getVideoPath();
                            VideoManagerActivity.videoImagePath = bean.getVideoId();
                            notifyDataSetChanged();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        viewHolder3.img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                VideoBean bean = bitmaps.get(position);
                // Deselecting changes only this bean and empties both static fields, so afterwards
                // no video is chosen.
                if (bean.isClick()) {
                    bean.setClick(false);
                    VideoManagerActivity.videoPath = "";
                    VideoManagerActivity.videoImagePath = "";
                    notifyDataSetChanged();
                } else {
                    try {
                        // Same save-then-select sequence as the thumbnail tap, so both ways of
                        // choosing leave the same state.
                        boolean isSave = YphUtil.saveMyBitmap(bean.getVideoBitmap(), bean.getVideoId());
                        if (isSave) {
                            bean.setClick(true);
                            for (int i = 0; i < bitmaps.size(); i++) {
                                if (position != i) {
                                    bitmaps.get(i).setClick(false);
                                }
                            }
                            VideoManagerActivity.videoPath = bean.getVideoPath();
                            VideoManagerActivity.videoImagePath = bean.getVideoId();
                            notifyDataSetChanged();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return convertView;
    }

    static class ViewHolder3 {
        private ImageView img_video;
        private ImageView img_check;
        private RelativeLayout frameLayout;
    }
}
