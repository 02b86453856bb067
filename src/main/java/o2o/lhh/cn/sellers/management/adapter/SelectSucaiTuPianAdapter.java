/*
 * Shows SuCaiInnerBean images in cells half the computed width, each with a choose label that
 * toggles the bean's expend flag as the selection mark. The limit maxCount is checked against the
 * expend flags in every group of typeDatas, so picks made in other groups count toward it. getView
 * inflates a cell or reuses one, keeps its views in a holder stored in the tag, then sizes it and
 * binds the image and label. The click handler recounts the picks, toggles the flag and calls
 * notifyDataSetChanged to rebind.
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
import android.widget.Toast;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.SuCaiBean;
import o2o.lhh.cn.sellers.management.bean.SuCaiInnerBean;

public class SelectSucaiTuPianAdapter extends BaseAdapter {
    private List<SuCaiInnerBean> datas;

    /**
     * These are the groups scanned to count current picks. Each group's getList() must not be
     * null, or the count throws.
     */
    private List<SuCaiBean> typeDatas;
    private Activity context;
    private int imgRealWidth = 0;

    /**
     * The highest number of expend-flagged beans allowed across all groups. A value of 0 or less
     * refuses every new pick but still allows deselecting.
     */
    private int maxCount;

    public SelectSucaiTuPianAdapter(Activity context, List<SuCaiInnerBean> datas, List<SuCaiBean> typeDatas, int maxCount) {
        this.context = context;
        this.typeDatas = typeDatas;
        this.datas = datas;
        this.maxCount = maxCount;

        // Computed as YphUtil.getScreenWidth minus YphUtil.dpToPx(context, 30). Each cell gets
        // half of it, so a result of 1000 gives cells 500 pixels wide.
        this.imgRealWidth = YphUtil.getScreenWidth(context) - YphUtil.dpToPx(context, 30);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        SucaiTuPianHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_select_showimg_item, null);
            holder = new SucaiTuPianHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.img);
            holder.relativeItem = (LinearLayout) convertView.findViewById(R.id.relativeItem);
            holder.tvChooise = (TextView) convertView.findViewById(R.id.tvChooise);
            convertView.setTag(holder);
        } else {
            holder = (SucaiTuPianHolder) convertView.getTag();
        }
        // When the width is 0, sizing and all binding are skipped, so a reused cell keeps the
        // image, label and listener of the item it showed before.
        if (imgRealWidth != 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.relativeItem.getLayoutParams();
            // The height is half the width minus the 30 dp step. For example, a width of 500 and
            // dpToPx of 90 give 410. The cast requires relativeItem's parent to be a
            // RelativeLayout.
            params.height = imgRealWidth / 2 - YphUtil.dpToPx(context, 30);
            params.width = imgRealWidth / 2;
            holder.relativeItem.setLayoutParams(params);

            YphUtil.GlideImage(context,
                    datas.get(position).getUrl(),
                    holder.imageView);
            // The tag carries the position from this bind, so the handler below toggles the bean
            // the cell shows now.
            holder.tvChooise.setTag(position);
            // The selected look is driven by the bean's expend flag.
            if (datas.get(position).isExpend()) {
                holder.tvChooise.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                holder.tvChooise.setText("已选择");
            } else {
                holder.tvChooise.setTextColor(context.getResources().getColor(R.color.gray_normal));
                holder.tvChooise.setText("选择");
            }
            holder.tvChooise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counted fresh on every tap from the beans themselves, so the total matches
                    // the current flags, including picks made while other groups were shown.
                    int totalExpendCount = 0;
                    for (int j = 0; j < typeDatas.size(); j++) {
                        SuCaiBean typeInnerBean = typeDatas.get(j);
                        for (int k = 0; k < typeInnerBean.getList().size(); k++) {
                            if (typeInnerBean.getList().get(k).isExpend()) {
                                totalExpendCount++;
                            }
                        }
                    }
                    int pos = (int) v.getTag();
                    // Deselecting is always allowed. Selecting is refused with a toast once the
                    // count reaches maxCount: with maxCount 3 and 3 already picked, a tap on an
                    // unpicked image shows the message and changes nothing.
                    if (datas.get(pos).isExpend()) {
                        datas.get(pos).setExpend(false);
                        notifyDataSetChanged();
                    } else {
                        if (totalExpendCount >= maxCount) {
                            Toast.makeText(context, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                        } else {
                            datas.get(pos).setExpend(true);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Holds the views of one cell between binds so that a reused row needs no new lookups.
     */
    class SucaiTuPianHolder {
        public ImageView imageView;
        public TextView tvChooise;
        public LinearLayout relativeItem;
    }
}
