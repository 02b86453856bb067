/*
 * Feeds a grid of image cells from a list of strings handed to GlideImage, reusing views through a
 * holder stored as each cell's tag. Each cell is made a square one third of the screen width less
 * 40dp, so three fit per row. Tapping a cell's delete area reports its position to
 * DeleteImgListener, which handles the removal.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;

/**
 * 选择图片适配器
 */

public class SucaiImgAdapter extends BaseAdapter {

    private Activity context;
    private ArrayList<String> datas;
    /**
     * Screen width minus four 10dp gaps, in pixels. For example, 1080px at 3 px per dp gives 1080
     * - 120 = 960, so each cell is 320px square.
     */
    private int imgRealWidth = 0;       //网格实际宽度

    public SucaiImgAdapter(Activity context, ArrayList<String> datas) {
        this.context = context;
        this.datas = datas;

        //获取实际距离 = 屏幕宽度 - 间距
        imgRealWidth = YphUtil.getScreenWidth(context) - YphUtil.dpToPx(context, 10 * 4);
    }

    @Override
    public int getCount() {
        return datas.size();
    }


    @Override
    public Object getItem(int positon) {
        return datas.get(positon);
    }

    @Override
    public long getItemId(int positon) {
        return positon;
    }

    @Override
    public View getView(final int positon, View convertView, ViewGroup parent) {
        SucaiImgHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_selectimg_item, null);
            holder = new SucaiImgHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.img);

            holder.relativeItem = (RelativeLayout) convertView.findViewById(R.id.relativeItem);
            holder.relativeDelete = (RelativeLayout) convertView.findViewById(R.id.relativeDelete);

            convertView.setTag(holder);
        } else {
            // A reused cell keeps its holder in its tag, so the three child views are looked up
            // only once per cell.
            holder = (SucaiImgHolder) convertView.getTag();
        }

        // The tag is refreshed on every call, so a reused delete area reports the position now
        // shown.
        holder.relativeDelete.setTag(positon);

        // With a zero width the cell is returned without sizing, a delete handler or an image.
        if (imgRealWidth != 0) {

            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) holder.relativeItem.getLayoutParams();
            linearParams.height = imgRealWidth / 3;
            linearParams.width = imgRealWidth / 3;
            holder.relativeItem.setLayoutParams(linearParams);

            holder.relativeDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleteImgListener != null) {
                        deleteImgListener.deleteImg((int) view.getTag());
                    }
                }
            });

            YphUtil.GlideImage(context, datas.get(positon), holder.imageView);
        }

        return convertView;
    }

    class SucaiImgHolder {
        public ImageView imageView;
        public RelativeLayout relativeDelete;
        public RelativeLayout relativeItem;
    }

    private DeleteImgListener deleteImgListener;

    public void setDeleteImgListener(DeleteImgListener deleteImgListener) {
        this.deleteImgListener = deleteImgListener;
    }

    public interface DeleteImgListener {
        void deleteImg(int pos);
    }

}
