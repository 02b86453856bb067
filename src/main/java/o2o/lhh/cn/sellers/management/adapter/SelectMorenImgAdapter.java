/*
 * Lists default images for picking, sized two cells per usable width, with one at a time marked as
 * chosen after a tap. The constructor works out the usable width once. getView reuses rows through
 * a tag-held holder, sizes each cell from that width, loads the picture and labels it by its
 * selected flag. Tapping a label clears the flag on every item, sets it on the tapped one and
 * refreshes the list, so the choice lives in the ImgMorenBean objects the caller passed in.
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
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.ImgMorenBean;

public class SelectMorenImgAdapter extends BaseAdapter{
    private Activity context;
    private List<ImgMorenBean> datas;
    private int imgRealWidth=0;
    public SelectMorenImgAdapter(Activity context,List<ImgMorenBean> datas){
        this.context = context;
        this.datas = datas;
        // Screen width minus 30dp of margin, in pixels. Example: a 1080px screen at density 3
        // gives 1080 − 90 = 990.
        imgRealWidth= YphUtil.getScreenWidth(context)- YphUtil.dpToPx(context,30);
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
        SucaiTuPianHolder holder = null;
        // A fresh row is inflated and its holder stored on the tag; a recycled row gets its holder
        // back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_select_morenimg_item, null);
            holder = new SucaiTuPianHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.img);
            holder.relativeItem = (LinearLayout) convertView.findViewById(R.id.relativeItem);
            holder.tvChooise = (TextView) convertView.findViewById(R.id.tvChooise);
            convertView.setTag(holder);
        } else {
            holder = (SucaiTuPianHolder) convertView.getTag();
        }
        // If the computed width is 0, the row is returned with no image, label or click handling.
        if (imgRealWidth!=0) {
            // 按屏幕宽度计算每项的宽高
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) holder.relativeItem.getLayoutParams();
            // With 990, each cell is 495px wide and 495 − 90 = 405px tall.
            linearParams.height = imgRealWidth / 2 - YphUtil.dpToPx(context, 30);
            linearParams.width = imgRealWidth / 2;
            holder.relativeItem.setLayoutParams(linearParams);
            YphUtil.GlideImage(context,datas.get(position).getUrl(),holder.imageView);
            // The position rides on the label's tag, so the click reads the row currently shown,
            // not the one the holder was first made for.
            holder.tvChooise.setTag(position);
            if(datas.get(position).isSelected()){
                holder.tvChooise.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                holder.tvChooise.setText("已选择");
            }else{
                holder.tvChooise.setTextColor(context.getResources().getColor(R.color.gray_normal));
                holder.tvChooise.setText("选择");
            }
            holder.tvChooise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //先取消全部选中，再选中当前项
                    for(int i=0;i<datas.size();i++){
                        datas.get(i).setSelected(false);
                    }
                    int current = (int) view.getTag();
                    datas.get(current).setSelected(true);
                    // Redraws every row so all labels match the new flags.
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }
    class SucaiTuPianHolder {
        public ImageView imageView;
        public LinearLayout relativeItem;
        public TextView tvChooise;
    }
}
