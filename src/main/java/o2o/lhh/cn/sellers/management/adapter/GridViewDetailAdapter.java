/*
 * Backs a grid of images whose strings Glide loads, and it makes each cell a square as wide as the
 * screen divided by the column count. The constructor works out that width once from the display
 * metrics. getView reuses recycled cells through a ViewHolder3 kept in the view tag, hides the
 * check mark, applies the square size and starts the Glide load.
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

import com.bumptech.glide.Glide;

import java.util.List;

import o2o.lhh.cn.sellers.R;

public class GridViewDetailAdapter extends BaseAdapter {
    public static final String CLICK_BEAN_VIDEO_PATH = "click_bean_video_path";
    private Context context;
    private List<String> datas;
    private int gridColumns;			    // 网格的列数
    private int imgRealWidth = 0;

    public GridViewDetailAdapter(
            Context context,
            List<String> datas,
            int gridColumns){
        this.context = context;
        this.datas = datas;
        this.gridColumns = gridColumns;
        DisplayMetrics dm=new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, a screen 1080 pixels wide with 3 columns gives cells of 360 pixels;
        // gridColumns of 0 throws ArithmeticException.
        imgRealWidth = dm.widthPixels / gridColumns;
    }

    @Override
    public int getCount() {
        // A null list counts as an empty grid.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder3 holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.img_grid_view, parent, false);
            holder = new ViewHolder3();
            holder.img_video = (ImageView)convertView.findViewById(R.id.item_img_video);
            holder.img_check = (ImageView) convertView.findViewById(R.id.img_check);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder3) convertView.getTag();
        }
        // Hidden on every bind, so a recycled cell never shows the check mark.
        holder.img_check.setVisibility(View.GONE);
        // The width is 0 only when the screen is narrower than the column count, and then the
        // layout's own image size is kept.
        if (imgRealWidth != 0){
            ViewGroup.LayoutParams layoutParams =  holder.img_video.getLayoutParams();
            layoutParams.width = imgRealWidth;
            layoutParams.height = imgRealWidth;
            holder.img_video.setLayoutParams(layoutParams);
        }

        // Each string is handed to Glide as the image source, and Glide loads it into the holder's
        // image view.
        Glide.with(context)
                .load(datas.get(position))
                .into(holder.img_video);

        return convertView;
    }

    static class ViewHolder3 {
        private ImageView img_video;
        private ImageView img_check;
    }
}
