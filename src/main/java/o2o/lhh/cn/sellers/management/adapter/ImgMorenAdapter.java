/*
 * Backs a grid of square image cells with a check mark that picks one image as the default.
 * Tapping the picture opens ImagePageActivity with every image URL and the tapped index. Tapping
 * the check mark clears all selected flags, selects that item, records its id in the adapter and
 * in solueResultBean, then redraws so only one cell shows the selected drawable. Tapping the
 * delete icon removes the item from the caller's list in place. It clears the default id in
 * solueResultBean when needed, passes gridVideo to YphUtil.setGridViewHeight and calls the
 * optional delete listener.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.management.bean.SolueResultBean;
import o2o.lhh.cn.sellers.notice.Acticity.ImagePageActivity;

/**
 * 图片
 */
public class ImgMorenAdapter extends BaseAdapter {

    public static final String CLICK_BEAN_VIDEO_PATH = "click_bean_video_path";

    /**
     * Optional callback run after each removal; null unless setDeteleteListener is called.
     */
    public deteleteImgListener deteleteImgListener;
    private int gridColumns;
    private Activity context;
    private GridView gridVideo;
    private List<ImageBean> datas;
    /**
     * Cell side in pixels; zero means the image keeps its layout size.
     */
    private int imgRealWidth = 0;
    /**
     * Scratch array of image URLs, rebuilt on each tap of a picture.
     */
    private String[] imgArry;

    /**
     * Id of the default image; matched against item ids on bind and replaced when a check mark is
     * tapped.
     */
    private String defIconId;
    private SolueResultBean solueResultBean;

    public ImgMorenAdapter(Activity context, List<ImageBean> datas, int gridColumns, String defIconId, GridView gridVideo, SolueResultBean solueResultBean) {
        this.context = context;
        this.datas = datas;
        this.gridColumns = gridColumns;
        //计算出屏幕的真实宽度
        DisplayMetrics display = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(display);
        // Screen width divided by the column count, for example 1080 / 4 = 270 px per cell; a
        // gridColumns of zero throws ArithmeticException.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_img_moren, parent, false);
            holder = new ViewHolder3();
            holder.img_video = (ImageView) convertView.findViewById(R.id.item_img_video);
            holder.imgGou = (ImageView) convertView.findViewById(R.id.imgGou);
            holder.img_check = (ImageView) convertView.findViewById(R.id.img_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder3) convertView.getTag();
        }

        if (imgRealWidth != 0) {
            ViewGroup.LayoutParams layoutParams = holder.img_video.getLayoutParams();
            layoutParams.width = imgRealWidth;
            layoutParams.height = imgRealWidth;
            holder.img_video.setLayoutParams(layoutParams);
        }

        // Glide is tied to the Activity, so loads follow that Activity's lifecycle.
        Glide.with(context).load(datas.get(position).getUrl()).into(holder.img_video);

        // The delete handler reads the index from this tag rather than from the captured position.
        holder.img_check.setTag(position);

        // An item selected in this session gets the selected drawable even before defIconId is
        // compared; otherwise a matching id selects it and every other cell gets the normal
        // drawable.
        if (datas.get(position).isSelected()){

            holder.imgGou.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_pay_seletor));

        }else if(datas.get(position).getId().equals(defIconId)){

            holder.imgGou.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_pay_seletor));
        }else {

            holder.imgGou.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_pay_normal));
        }

        holder.img_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Built fresh on each tap so the viewer gets the list as it stands after any
                // removals, with the tapped position as the starting index.
                imgArry = new String[datas.size()];

                for (int k = 0; k < datas.size(); k++) {

                    imgArry[k] = datas.get(k).url;

                }
                Intent intent = new Intent(context, ImagePageActivity.class);
                // The viewer receives the URLs under "imagePathArr" and the index under
                // "position".
                intent.putExtra("imagePathArr", imgArry);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });


        holder.imgGou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /**
                 * ****** 单选更新UI ********
                 */

                for (int i = 0; i < datas.size(); i++) {
                    // Clearing every flag first keeps the choice single.
                    datas.get(i).setSelected(false);
                }
                datas.get(position).setSelected(true);

                defIconId = datas.get(position).getId();
                // The chosen id is pushed into solueResultBean at once, so its owner sees the new
                // default without a separate save step.
                solueResultBean.setDefIconId(defIconId);

                // Redrawing every row resets the check mark on the previously chosen cell.
                notifyDataSetChanged();

            }
        });

        holder.img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();

                // The default id in solueResultBean is cleared only when the removed item is the
                // default.
                if (datas.get(index).getId().equals(defIconId)){

                    solueResultBean.setDefIconId("");

                }

                // Removing from the shared list shifts later items down one index; the redraw
                // re-tags every visible row with its new position.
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
        private ImageView imgGou;


    }

    public interface deteleteImgListener {
        void deteleAction();
    }

    public void setDeteleteListener(deteleteImgListener Listener) {
        deteleteImgListener = Listener;
    }
}
