/*
 * Lists NongziTypeBean choices as single-select radio rows in a ListView. The selection lives in
 * each bean's selected flag, and getView draws the checked or unchecked icon from it. A click on
 * the icon clears every flag and marks the tapped row. It then redraws all rows through
 * notifyDataSetChanged.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.NongziTypeBean;

public class NongziTypeAdapter extends BaseAdapter {

    private List<NongziTypeBean> datas;
    private Context context;
    private LayoutInflater inflater;

    public NongziTypeAdapter(Context context, List<NongziTypeBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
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
        NongziHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_nongzi_type, null);
            holder = new NongziHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        } else {
            holder = (NongziHolder) convertView.getTag();
        }

        // The position travels in the tag, so the click handler created for this bind reads the
        // row it belongs to even after the view is recycled.
        holder.img.setTag(position);
        NongziTypeBean typeBean = datas.get(position);
        holder.tvName.setText(typeBean.getName());
        if (typeBean.isSelected()) {
            holder.img.setImageResource(R.mipmap.radio_xuanzhong);
        } else {
            holder.img.setImageResource(R.mipmap.radio_moren);
        }

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();
                // After this loop every flag is false, so the check below always finds the tapped
                // row unselected and sets it. Tapping an already selected row therefore keeps it
                // selected instead of clearing it.
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).setSelected(false);
                }

                if (datas.get(pos).isSelected()) {
                    datas.get(pos).setSelected(false);
                } else {
                    datas.get(pos).setSelected(true);
                }
                // Redraws the visible rows so the previously checked icon switches back to the
                // default one.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Stored as the convertView tag to skip findViewById on reused rows.
     */
    class NongziHolder {
        public ImageView img;
        public TextView tvName;
    }
}
