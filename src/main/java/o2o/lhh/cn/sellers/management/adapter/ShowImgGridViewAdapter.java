/*
 * Fills a grid with square thumbnails, one per ImageBean, loaded from its URL with Glide, and
 * opens ImagePageActivity on a tap. The constructor works out a cell width from the screen width,
 * and getView sets each image to that width in both dimensions. On a tap, the click handler builds
 * an array of every image URL and passes it together with the tapped position, so the viewer can
 * start at that image.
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
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.notice.Acticity.ImagePageActivity;

public class ShowImgGridViewAdapter extends BaseAdapter {

    public static final String CLICK_BEAN_VIDEO_PATH = "click_bean_video_path";
    private List<ImageBean> datas;
    private Activity context;
    private int imgRealWidth = 0;
    private String[] imgArry;
    private int gridColumns;

    public ShowImgGridViewAdapter(Activity mContext, List<ImageBean> mDatas, int gridColumns) {

        this.context = mContext;
        this.datas = mDatas;
        this.gridColumns = gridColumns;
        
        DisplayMetrics metrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The cell width is the screen width minus 20dp, split evenly across the columns, so
        // gridColumns must be above zero. For example, if dpToPx gives 60px, a 1080px screen
        // leaves 1020px, and 3 columns give 340px cells.
        imgRealWidth =  (metrics.widthPixels - YphUtil.dpToPx(mContext, 20.0F)) / gridColumns;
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

        ViewHolder3 holder3 = null;
        // A new cell and holder are created only when convertView is null. Otherwise the holder is
        // taken back from the recycled view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.show_img_grid_view, parent, false);
            holder3 = new ViewHolder3();
            holder3.img_video = (ImageView) convertView.findViewById(R.id.item_img_video);

            convertView.setTag(holder3);
        } else {
            holder3 = (ViewHolder3) convertView.getTag();
        }

        // imgRealWidth is 0 only when the computed width was 0. In that case the image keeps the
        // size set by its layout.
        if (imgRealWidth != 0) {
            ViewGroup.LayoutParams layoutParams = holder3.img_video.getLayoutParams();
            layoutParams.width = imgRealWidth;
            layoutParams.height = imgRealWidth;
            holder3.img_video.setLayoutParams(layoutParams);
        }

        ImageBean videoStringBean = datas.get(position);
        Glide.with(context)
                .load(videoStringBean.getUrl())
                .into(holder3.img_video);


        // The URL array is rebuilt at click time from the current list, so it reflects later
        // changes. position is the final parameter captured at bind time.
        holder3.img_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件  进行图片   预览页面
                imgArry = new String[datas.size()];
                for (int i = 0; i < datas.size(); i++) {
                    imgArry[i] = datas.get(i).url;
                }
                Intent intent = new Intent(context, ImagePageActivity.class);
                intent.putExtra("imagePathArr", imgArry);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });

        return convertView;
    }


    /**
     * The class is static, so it holds no reference to the adapter and only caches one cell's
     * image view.
     */
    static class ViewHolder3 {
        private ImageView img_video;
    }

}
