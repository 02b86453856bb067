/*
 * Feeds a list of ImageBean items to an AdapterView, one view per item, each loading the item's
 * URL image with YphUtil.GlideImage inside a box sized from the screen width. The usable width,
 * screen width less 30dp, is computed once in the constructor, and each box takes half of it.
 * Views are reused through convertView, with a CouponImgHolder kept in the view's tag.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.ImageBean;

public class SelectCouponImgAdapter extends BaseAdapter {
    private List<ImageBean> datas;
    private Activity context;
    private int imgRealWidth = 0;

    public SelectCouponImgAdapter(Activity context, List<ImageBean> datas) {
        this.context = context;
        this.datas = datas;
        imgRealWidth = YphUtil.getScreenWidth(context) - YphUtil.dpToPx(context, 30.0F);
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
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        CouponImgHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_select_couponimg_item,
                    null);
            holder = new CouponImgHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.img);
            holder.relativeItem = (LinearLayout) convertView.findViewById(R.id.relativeItem);
            convertView.setTag(holder);
        } else {
            holder = (CouponImgHolder) convertView.getTag();
        }

        // When the width is zero, the view is returned without resizing or loading an image. The
        // cast below requires relativeItem's parent in the item layout to be a RelativeLayout.
        if (imgRealWidth != 0) {
            //设置图片大小
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.relativeItem.getLayoutParams();
            // The height is half the width minus another 30dp. For example, on a 1080px screen
            // where 30dp converts to 90px, imgRealWidth is 990, so the box is 495 wide and 405
            // tall.
            layoutParams.height = imgRealWidth / 2 - YphUtil.dpToPx(context, 30.0F);
            layoutParams.width = imgRealWidth / 2;
            holder.relativeItem.setLayoutParams(layoutParams);

            YphUtil.GlideImage(context, datas.get(position).getUrl(), holder.imageView);
        }

        return convertView;
    }

    class CouponImgHolder {
        public ImageView imageView;
        public LinearLayout relativeItem;
    }
}
