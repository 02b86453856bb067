/*
 * Displays a read-only grid of ImageBean pictures as square tiles whose side is the screen width
 * divided by the column count. Each tile opens the full-screen viewer at its own index when
 * tapped. Unlike the editable grids, the path array handed to the viewer is built once in the
 * constructor, so it reflects the list as it was then. The delete button in the shared layout
 * stays hidden.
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

public class FarmListImgAdapter extends BaseAdapter {
    private Context context;
    private List<ImageBean> datas;
    private int imgRealWidth = 0;
    private int gridColumns;
    private String[] imgArray;


    public FarmListImgAdapter(Context context, List<ImageBean> datas, int gridColumns) {
        this.context = context;
        this.datas = datas;
        this.gridColumns = gridColumns;
        DisplayMetrics display = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(display);
        // For example, a 1080 px screen with 3 columns gives 360 px tiles. Context must be an
        // Activity, and 0 columns throws.
        imgRealWidth = display.widthPixels / gridColumns;
        // datas.size() is called here, so a null list throws in the constructor even though
        // getCount allows null.
        imgArray = new String[datas.size()];
        for (int i = 0;i<datas.size();i++){
            imgArray[i] = datas.get(i).getUrl();
        }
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

        // img_grid_view includes a delete button, and this grid hides it on every bind.
        holder.img_check.setVisibility(View.GONE);

        holder.img_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentToDetail = new Intent(context, ImagePageActivity.class);
                // Passes the array made in the constructor, so a picture added to the list later
                // shows in the grid but not in the viewer.
                intentToDetail.putExtra("imagePathArr", imgArray);
                intentToDetail.putExtra("position",position);
                context.startActivity(intentToDetail);
            }
        });

        return convertView;
    }

    static class ViewHolder3 {
        private ImageView img_video;
        private ImageView img_check;
    }
}
