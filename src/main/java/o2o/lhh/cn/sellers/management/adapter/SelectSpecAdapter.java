/*
 * Shows SelectSpecBean items as rows, each with an image, a spec name and a price. The constructor
 * works out a width once. getView then inflates a row or reuses one, keeps the row's views in a
 * SucaiTuPianHolder stored in the row's tag, sizes the image from that width, and fills the row
 * from the bean at the given position. The adapter holds the caller's list reference, so it reads
 * whatever that list contains at the moment each row is drawn.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.SelectSpecBean;

public class SelectSpecAdapter extends BaseAdapter{
    private List<SelectSpecBean> datas;
    private Activity context;
    private int imgRealWidth = 0;
    public SelectSpecAdapter(Activity context, List<SelectSpecBean> datas) {
        this.context = context;
        this.datas = datas;

        // Computed as YphUtil.getScreenWidth minus YphUtil.dpToPx(context, 30). getView gives each
        // image half of it, so a result of 1000 gives images 500 pixels wide.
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
        // The holder saves repeated findViewById calls when the list reuses a row, and the row's
        // tag is the only link back to it.
        SucaiTuPianHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_spec_item, null);
            holder = new SucaiTuPianHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.img);
            holder.tvSpecName = (TextView) convertView.findViewById(R.id.tvSpecName);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
            convertView.setTag(holder);
        } else {
            holder = (SucaiTuPianHolder) convertView.getTag();
        }
        // When the width is 0 the row comes back without new data, so a reused row still shows the
        // item it was last bound to.
        if (imgRealWidth != 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
            // The height is half the width minus the same 30 dp step. For example, a width of 500
            // and dpToPx of 90 give 410. The cast requires the image's parent to be a
            // LinearLayout.
            params.height = imgRealWidth/2 - YphUtil.dpToPx(context, 30);
            params.width = imgRealWidth/2;
            holder.imageView.setLayoutParams(params);

            YphUtil.GlideImage(context,
                    datas.get(position).getDefIconUrl(),
                    holder.imageView);

            // The price is formatted by YphUtil.convertTo2String and wrapped in a price label and
            // a yuan unit.
            holder.tvPrice.setText("价格:"+ YphUtil.convertTo2String(datas.get(position).getPrice())+"元");
            holder.tvSpecName.setText("规格:"+datas.get(position).getSpecName());

        }
        return convertView;
    }

    class SucaiTuPianHolder {
        public ImageView imageView;
        public TextView tvPrice,tvSpecName;
    }
}
