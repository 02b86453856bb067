/*
 * Shows a list of images, one per row, each with a delete icon that removes its row. The image
 * height comes from the screen width, read once in the constructor. Sizing, loading the image
 * through YphUtil.GlideImage and attaching the delete handler all happen only when that width is
 * nonzero. Deleting removes the item from the caller's list in place and redraws.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.ImageBean;

public class ImgListAdapter extends BaseAdapter {

    private Context context;
    private List<ImageBean> datas;
    private int imgRealWidth = 0;

    public ImgListAdapter(Context context, List<ImageBean> datas) {
        this.context = context;
        this.datas = datas;

        // Read once, so every row uses the width measured when the adapter was built.
        imgRealWidth = getScreenWidth();
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Width in pixels of the default display.
        return wm.getDefaultDisplay().getWidth();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class SendRepairHolder {


        public ImageView imageView;
        public ImageView deleteImg;


    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        SendRepairHolder holder = null;
        View rowView = null;
        if (null == convertView) {
            holder = new SendRepairHolder();
            rowView = LayoutInflater.from(context).inflate(R.layout.adapter_img_item, null);

            holder.imageView = (ImageView) rowView.findViewById(R.id.img);
            holder.deleteImg = (ImageView) rowView.findViewById(R.id.deleteImg);

            rowView.setTag(holder);
        } else {
            holder = (SendRepairHolder) convertView.getTag();
            rowView = convertView;
        }

        // Tagging the icon with the current position lets the delete handler find the right item
        // after the row is recycled for another position.
        holder.deleteImg.setTag(position);

        if (imgRealWidth != 0) {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
            // The height is a third of the screen width less YphUtil.dpToPx(context, 30); for
            // example, 1080 px gives 360 px minus that amount. The cast expects the image's parent
            // in adapter_img_item to be a RelativeLayout.
            layoutParams.height = imgRealWidth / 3 - YphUtil.dpToPx(context, 30);
            holder.imageView.setLayoutParams(layoutParams);

            YphUtil.GlideImage(context, datas.get(position).getUrl(), holder.imageView);

            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int index = (int) v.getTag();
                    datas.remove(index);
                    notifyDataSetChanged();

                }
            });


        }

        return rowView;
    }
}
