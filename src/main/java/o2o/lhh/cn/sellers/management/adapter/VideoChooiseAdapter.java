/*
 * Lets the user pick videos from a grid of thumbnails, up to maxCount at once, by setting a click
 * flag on each VideoBean and redrawing the grid. Each cell is a square whose side is the full
 * screen width divided by the column count, and it shows the bean's bitmap and a radio-style mark
 * drawn from the flag. The thumbnail and the mark apply the same toggle rule. With a maxCount of
 * 1, a tap selects that bean and clears the others, and a selected bean cannot be cleared. With a
 * higher limit, a tap clears a selected bean, or selects an unselected one only while fewer than
 * maxCount are selected. The caller reads the choice back from the flags in the shared list.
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

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.VideoBean;

public class VideoChooiseAdapter extends BaseAdapter {

    /**
     * Must be an Activity, because the constructor casts it to read the window's display size.
     */
    private Context context;
    private List<VideoBean> bitmaps;

    private int imgRealWidth = 0;
    private int gridColumns;
    /**
     * The most beans that can be flagged at once; a value of 1 switches the grid to single choice.
     */
    private int maxCount;

    public VideoChooiseAdapter(Context context, List<VideoBean> bitmaps, int gridColumns, int count) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.gridColumns = gridColumns;
        this.maxCount = count;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // No margin is subtracted, so the cells span the whole width; for example, 1080px over 3
        // columns gives 360px squares.
        imgRealWidth = (displayMetrics.widthPixels ) / gridColumns;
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
            convertView.setTag(viewHolder3);
        } else {
            viewHolder3 = (ViewHolder3) convertView.getTag();
        }
        final VideoBean bean = bitmaps.get(position);
        // Both views carry the bound position, so the handlers look up the bean at tap time.
        viewHolder3.img_video.setTag(position);
        viewHolder3.img_check.setTag(position);

        // The mark depends only on isClick, so a flag change appears only after
        // notifyDataSetChanged binds the row again.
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
                // In single-choice mode a tap on the chosen bean leaves it chosen, so once a bean
                // is picked one stays selected.
                if (bean.isClick()) {
                    if (maxCount != 1) {
                        bitmaps.get(position).setClick(false);
                        notifyDataSetChanged();
                    }
                } else {
                    if (maxCount == 1) {
                        // Each pass clears one bean and sets the tapped one again, so when the
                        // loop ends only the tapped bean is set. Example: with three beans and the
                        // second tapped, the flags end as false, true, false.
                        for (int index = 0;index < bitmaps.size();index++) {
                            bitmaps.get(index).setClick(false);
                            bitmaps.get(position).setClick(true);
                            notifyDataSetChanged();
                        }
                    } else {
                        // The selected beans are counted on every tap instead of being kept in a
                        // running total. Example: with maxCount 3 and two selected, count is 2,
                        // which is less than 3, so the tap selects a third; the next tap on an
                        // unselected bean finds 3 and is ignored.
                        int count = 0;
                        for (int i = 0;i < bitmaps.size();i++) {
                            if (bitmaps.get(i).isClick()) {
                                count ++;
                            }
                        }

                        if (count < maxCount) {
                            bean.setClick(true);
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        // The same rule as the thumbnail tap, so tapping either part of the cell toggles the bean.
        viewHolder3.img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                VideoBean bean = bitmaps.get(position);
                if (bean.isClick()) {
                    if (maxCount != 1) {
                        bitmaps.get(position).setClick(false);
                        notifyDataSetChanged();
                    }
                } else {
                    if (maxCount == 1) {
                        for (int index = 0;index < bitmaps.size();index++) {
                            bitmaps.get(index).setClick(false);
                            bitmaps.get(position).setClick(true);
                            notifyDataSetChanged();
                        }
                    } else {
                        int count = 0;
                        for (int i = 0;i < bitmaps.size();i++) {
                            if (bitmaps.get(i).isClick()) {
                                count ++;
                            }
                        }

                        if (count < maxCount) {
                            bean.setClick(true);
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        return convertView;
    }

    static class ViewHolder3{
        private ImageView img_video;
        private ImageView img_check;
    }
}
