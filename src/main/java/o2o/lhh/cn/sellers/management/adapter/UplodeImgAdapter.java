/*
 * Shows a grid of image strings loaded with Glide into square cells sized to the screen, with a
 * remove icon on each cell. The cell side is computed once in the constructor: display width minus
 * 20dp, divided by the number of columns. A tap on an image copies the whole list into an array
 * and opens ImagePageActivity at that index. A tap on the remove icon deletes that entry from the
 * shared list in place, refreshes the grid and then calls the deteleteImgListener.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.notice.Acticity.ImagePageActivity;

public class UplodeImgAdapter extends BaseAdapter {

    private Activity context;
    /**
     * Shared with the caller and changed in place by the remove icon; getCount shows a null list
     * as an empty grid.
     */
    private List<String> datas;
    private int gridColumns;
    public static final String CLICK_BEAN_VIDEO_PATH = "click_bean_video_path";
    private int imgRealWidth = 0;
    public deteleteImgListener deteleteImgListener;

    public UplodeImgAdapter(Activity context, List<String> datas, int gridColumns) {
        this.context = context;
        this.datas = datas;
        this.gridColumns = gridColumns;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
         // Example: if the display is 1080px wide and dpToPx turns 20dp into 60px, 4 columns give
         // (1080 - 60) / 4 = 255px per cell. gridColumns must not be zero, since it is the
         // divisor.
         imgRealWidth = (displayMetrics.widthPixels - YphUtil.dpToPx(context, 20)) / gridColumns;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas == null ? null : datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder3 holder3 = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.img_grid_view,viewGroup,false);
           holder3 = new ViewHolder3();
           holder3.img_video = (ImageView) convertView.findViewById(R.id.item_img_video);
           holder3.img_check = (ImageView) convertView.findViewById(R.id.img_check);
           convertView.setTag(holder3);
        } else {
            holder3 = (ViewHolder3) convertView.getTag();
        }
        // A width of zero comes from integer division when there are more columns than free
        // pixels; in that case the layout's own size is kept.
        if (imgRealWidth != 0) {
            ViewGroup.LayoutParams para = holder3.img_video.getLayoutParams();
            para.width = imgRealWidth;
            para.height = imgRealWidth;
            holder3.img_video.setLayoutParams(para);
        }
        Glide.with(context).load(datas.get(position)).into(holder3.img_video);
        holder3.img_check.setTag(position);

        holder3.img_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array is rebuilt on every tap, so it includes any removals made since the
                // row was bound.
                imgArry = new String[datas.size()];
                for (int index = 0; index < datas.size(); index++) {
                    imgArry[index] = datas.get(index);
                }
                Intent intent = new Intent(context, ImagePageActivity.class);
                intent.putExtra("imagePathArr", imgArry);
                // This is the position captured when the row was bound, not a view tag.
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });

        holder3.img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read at tap time. Removing an entry shifts every later item down by
                // one, and notifyDataSetChanged binds the rows again so their tags match the list.
                int position = (int) v.getTag();
                datas.remove(position);
                notifyDataSetChanged();
                // The listener runs after the list has already shrunk, so it sees the new size.
                if (deteleteImgListener != null) {
                    deteleteImgListener.deteleAction();
                }
            }
        });
        return convertView;
    }

    private String[] imgArry;

    static class ViewHolder3{
        private ImageView img_video;
        private ImageView img_check;
    }

    public void setDeteleteListener(deteleteImgListener listener) {
        this.deteleteImgListener = listener;
    }

    public interface deteleteImgListener{
        void deteleAction();
    }
}
