/*
 * Shows a grid of ImageBean pictures as square tiles sized from the screen width. Each tile opens
 * the full-screen viewer when tapped and can be removed with its delete button. Deleting changes
 * the caller's list directly, redraws the grid and then calls the optional deteleteImgListener so
 * the owner can react to the new count.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.notice.Acticity.ImagePageActivity;

public class FarmImgGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<ImageBean> datas;
    private int imgRealWidth = 0;
    private String[] imgArry;
    public static final String CLICK_BEAN_VIDEO_PATH = "click_bean_video_path";
    private int gridColumns;
    public deteleteImgListener deteleteImgListener;

    public FarmImgGridViewAdapter(Context context, List<ImageBean> datas, int gridColumns) {
        this.context = context;
        this.datas = datas;
        this.gridColumns = gridColumns;
        DisplayMetrics display = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(display);
        // For example, a 720 px screen with 4 columns gives 180 px tiles. Context must be an
        // Activity for the cast, and 0 columns throws ArithmeticException.
        imgRealWidth = display.widthPixels / gridColumns;
    }

    @Override
    public int getCount() {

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder3 holder;

        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.img_grid_view,parent,false);
            holder = new ViewHolder3();
            holder.img_video = (ImageView) convertView.findViewById(R.id.item_img_video);
            holder.img_check = (ImageView) convertView.findViewById(R.id.img_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder3) convertView.getTag();
        }

        //img_video宽高按屏幕宽度和列数计算
        if (imgRealWidth != 0) {
            ViewGroup.LayoutParams params = holder.img_video.getLayoutParams();
            params.width = imgRealWidth;
            params.height = imgRealWidth;
            holder.img_video.setLayoutParams(params);
        }
        YphUtil.GlideImage(context, datas.get(position).getUrl(),holder.img_video);

        // The last remaining picture gets no delete button, so this button can never empty a list
        // that had entries.
        if (datas.size() == 1) {
            holder.img_check.setVisibility(View.GONE);
        } else {
            holder.img_check.setVisibility(View.VISIBLE);
        }

        holder.img_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path array is built at tap time from the current list, so the viewer
                // reflects earlier deletions and opens at the tapped index.
                imgArry = new String[datas.size()];
                for (int i = 0; i < datas.size(); i++) {
                    imgArry[i] = datas.get(i).url;
                }
                Intent intentToDetail = new Intent(context, ImagePageActivity.class);
                intentToDetail.putExtra("imagePathArr", imgArry);
                intentToDetail.putExtra("position",position);
                context.startActivity(intentToDetail);
            }
        });

        // The bound position is stored as the tag so the delete listener removes the index this
        // tile showed at its last bind.
        holder.img_check.setTag(position);
        holder.img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int deletePosition = (int) v.getTag();
                datas.remove(deletePosition);
                notifyDataSetChanged();
                // The owner is told only after the list has shrunk and the grid has been notified,
                // so it sees the new size.
                if (deteleteImgListener != null) {
                    deteleteImgListener.deteleAction();
                }
            }

        });

        return convertView;
    }

    public void setDeteleteListener(deteleteImgListener listener){
        deteleteImgListener = listener;
    }

    //接口
    public interface deteleteImgListener {
        void deteleAction();
    }

    static class ViewHolder3 {
        private ImageView img_video;
        private ImageView img_check;
    }
}
