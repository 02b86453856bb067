/*
 * Backs a grid of images in which each cell is a square sized from the screen width, and one image
 * can be marked as the default. Tapping an image clears every item's selected flag and selects
 * that one. It also stores the item's id in the adapter and in solueResultBean, then redraws; the
 * label shows on the selected item or on the one whose id matches defIconId. Tapping the check
 * icon removes the item from the caller's list in place. It clears the default id in
 * solueResultBean if the removed item was the default, passes gridVideo to
 * YphUtil.setGridViewHeight, then calls the optional delete listener.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.management.bean.SolueResultBean;

public class ImgGridViewNewAdapter extends BaseAdapter {

    public static final String CLICK_BEAN_VIDEO_PATH = "click_bean_video_path";

    /**
     * Optional callback run after each removal; it stays null unless setDeteleteListener is
     * called.
     */
    public deteleteImgListener deteleteImgListener;
    private int gridColumns;
    private Activity context;
    private GridView gridVideo;
    private List<ImageBean> datas;
    /**
     * Cell side in pixels, computed once in the constructor; when it is zero, getView skips all
     * resizing.
     */
    private int imgRealWidth = 0;
    private String[] imgArry;

    /**
     * Id of the default image, compared with each item's id on bind and replaced when the user
     * taps an image.
     */
    private String defIconId;
    private SolueResultBean solueResultBean;

    public ImgGridViewNewAdapter(Activity context, List<ImageBean> datas, int gridColumns, String defIconId, GridView gridVideo, SolueResultBean solueResultBean) {
        this.context = context;
        this.datas = datas;
        this.gridColumns = gridColumns;
        //计算出屏幕的真实宽度
        DisplayMetrics display = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(display);
        // Integer division of the screen width by the column count: 1080 px over 3 columns gives
        // 360 px cells. A gridColumns of zero throws ArithmeticException here.
        imgRealWidth = display.widthPixels / gridColumns;
        this.gridVideo = gridVideo;
        this.defIconId = defIconId;
        this.solueResultBean = solueResultBean;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.img_grid_view_new, parent, false);
            holder = new ViewHolder3();
            holder.img_video = (ImageView) convertView.findViewById(R.id.item_img_video);
            holder.img_check = (ImageView) convertView.findViewById(R.id.img_check);
            holder.tvMoren = (TextView) convertView.findViewById(R.id.tvMoren);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder3) convertView.getTag();
        }

        if (imgRealWidth != 0) {
            ViewGroup.LayoutParams layoutParams = holder.img_video.getLayoutParams();

            layoutParams.width = imgRealWidth ;
            layoutParams.height = imgRealWidth ;
            holder.img_video.setLayoutParams(layoutParams);


            ViewGroup.LayoutParams tvLayoutParams = holder.tvMoren.getLayoutParams();

            // The label is narrower than the cell by YphUtil.dpToPx(context,23) and a quarter as
            // tall, so a 360 px cell gives a 90 px label.
            tvLayoutParams.width = imgRealWidth - YphUtil.dpToPx(context,23);
            tvLayoutParams.height = imgRealWidth /4;
            holder.tvMoren.setLayoutParams(tvLayoutParams);


        }


        Glide.with(context).load(datas.get(position).getUrl()).into(holder.img_video);
        // The position is stored on the view so the delete handler reads the index this row was
        // last bound for.
        holder.img_check.setTag(position);

        // The selected flag is checked first, so an item picked in this session shows the label;
        // otherwise the stored default id decides.
        if (datas.get(position).isSelected()){
            holder.tvMoren.setVisibility(View.VISIBLE);
        }else if(datas.get(position).getId().equals(defIconId)){
            holder.tvMoren.setVisibility(View.VISIBLE);
        }else {
            holder.tvMoren.setVisibility(View.GONE);
        }

        holder.img_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /**
                 * ****** 单选更新UI ********
                 */

                for (int i = 0; i < datas.size(); i++) {
                    // Clearing every flag before setting one keeps at most one item selected.
                    datas.get(i).setSelected(false);
                }
                datas.get(position).setSelected(true);

                defIconId = datas.get(position).getId();
                solueResultBean.setDefIconId(defIconId);

                // Rebinding every row hides the label on the previously chosen cell.
                notifyDataSetChanged();

            }
        });

        holder.img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();

                // Only the default status of the removed item is cleared in solueResultBean; a
                // different default image stays recorded.
                if (datas.get(index).getId().equals(defIconId)){

                    solueResultBean.setDefIconId("");

                }

                // The caller's list is changed in place, so its owner sees the removal;
                // YphUtil.setGridViewHeight runs after the adapter is notified, so it works with
                // the new item count.
                datas.remove(index);
                notifyDataSetChanged();
                YphUtil.setGridViewHeight(gridVideo);

                if(deteleteImgListener != null){
                    deteleteImgListener.deteleAction();
                }
            }
        });

        return convertView;
    }

    static class ViewHolder3 {
        private ImageView img_check;
        private ImageView img_video;
        private TextView tvMoren;


    }

    public interface deteleteImgListener {
        void deteleAction();
    }

    public void setDeteleteListener(deteleteImgListener Listener) {
        deteleteImgListener = Listener;
    }
}
