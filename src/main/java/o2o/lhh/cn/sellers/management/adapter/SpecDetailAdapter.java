/*
 * Shows a list of IconBean images in cells that are each one third of an available width, with an
 * optional delete button and a marker on the default image. The constructor computes that width as
 * the screen width less 50 dp. getView sizes the cell, picks a Glide helper according to whether
 * the bean has an id, and sets the visibility of the delete button and the marker. Delete taps are
 * reported by position through the DeleteImgListener set with setDeleteListener.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.IconBean;

public class SpecDetailAdapter extends BaseAdapter {
    private List<IconBean> datas;
    private Activity context;
    /**
     * Screen width minus 50 dp, in pixels; while it is 0, getView skips all binding and returns
     * the view as inflated or recycled.
     */
    private int imgRealWidth = 0;
    private DeleteImgListener deleteImgListener;
    private  boolean ifShowBt;
    /**
     * Id of the image that gets the tvChooise marker; each bean's id is compared with it using
     * equals.
     */
    private  String defaultId;

    public SpecDetailAdapter(Activity context, List<IconBean> datas, String defaultId,boolean ifShowBt) {
        this.context = context;
        this.datas = datas;
        this.defaultId =defaultId;
        this.ifShowBt = ifShowBt;
        imgRealWidth = YphUtil.getScreenWidth(context) - YphUtil.dpToPx(context, 50.0F);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SucaiTuPianHolder sucaiTuPianHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_specdetail_item, null);
            sucaiTuPianHolder = new SucaiTuPianHolder();

            sucaiTuPianHolder.imageView = (ImageView) convertView.findViewById(R.id.img);
            sucaiTuPianHolder.delete1 = (ImageView) convertView.findViewById(R.id.delete1);
            sucaiTuPianHolder.relativeItem = (RelativeLayout) convertView.findViewById(R.id.relativeItem);
            sucaiTuPianHolder.tvChooise = (TextView) convertView.findViewById(R.id.tvChooise);

            convertView.setTag(sucaiTuPianHolder);
        } else {
            sucaiTuPianHolder = (SucaiTuPianHolder) convertView.getTag();
        }

        if (imgRealWidth != 0) {
            RelativeLayout.LayoutParams imgLayoutParams = (RelativeLayout.LayoutParams) sucaiTuPianHolder.relativeItem.getLayoutParams();
            // Each cell takes a third of the width. For example, if getScreenWidth gives 1080 and
            // dpToPx gives 150, imgRealWidth is 930 and the cell is 310 px wide; integer division
            // drops any remainder.
            imgLayoutParams.width = (imgRealWidth / 3);
            sucaiTuPianHolder.relativeItem.setLayoutParams(imgLayoutParams);
            // A bean with an empty or null id goes through GlideAddImage, and one with an id goes
            // through GlideImage.
            if (TextUtils.isEmpty(datas.get(position).getId())){
                YphUtil.GlideAddImage(context,datas.get(position).getUrl(),sucaiTuPianHolder.imageView);
            }else{
                YphUtil.GlideImage(context,datas.get(position).getUrl(),sucaiTuPianHolder.imageView);
            }
            sucaiTuPianHolder.tvChooise.setTag(position);
            final IconBean iconBean = datas.get(position);
            // The delete button shows only when ifShowBt is set and the bean has an id. INVISIBLE
            // rather than GONE keeps its space in the cell.
            if (ifShowBt) {
                sucaiTuPianHolder.delete1.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(datas.get(position).getId())){
                    sucaiTuPianHolder.delete1.setVisibility(View.INVISIBLE);
                }
            }else{
                sucaiTuPianHolder.delete1.setVisibility(View.INVISIBLE);
            }
            // A bean with a null id never gets the marker, even when defaultId is null.
            if (iconBean.getId() != null && iconBean.getId().equals(defaultId)){
                sucaiTuPianHolder.tvChooise.setVisibility(View.VISIBLE);
            }else{
                sucaiTuPianHolder.tvChooise.setVisibility(View.GONE);
            }
            // The position is stored in the tag and read back on click, so a recycled cell reports
            // the position of its latest bind.
            sucaiTuPianHolder.delete1.setTag(position);
            sucaiTuPianHolder.delete1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteImgListener != null) {
                        int delete_position = (Integer) v.getTag();
                        deleteImgListener.deleteImgAction(delete_position);
                    }
                }
            });
        }
        return convertView;
    }

    public void setDeleteListener(DeleteImgListener deleteImgListener) {
        this.deleteImgListener = deleteImgListener;
    }


    // 删除图片的接口
    public interface DeleteImgListener {
        void deleteImgAction(int delete_position);
    }


    class SucaiTuPianHolder {
        public ImageView imageView;
        public ImageView delete1;
        public RelativeLayout relativeItem;
        public TextView tvChooise;
    }
}
