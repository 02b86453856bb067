/*
 * Backs a list widget with QueSuBean entries, showing each entry's type name in one TextView. The
 * name is tinted with the action bar color when the entry is marked selected, and black otherwise.
 * Rows are reused through a PlantTypeHolder kept as the view's tag, so getView inflates
 * plant_type_item only when no old row is passed in.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.QueSuBean;

public class FangZhiTypeAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<QueSuBean> datas;


    /**
     * Keeps the caller's own list, so changes the caller makes to it appear once the list widget
     * redraws. The inflater is built once here and reused for every row.
     */
    public FangZhiTypeAdapter(Context context, List<QueSuBean> datas) {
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
        PlantTypeHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.plant_type_item,
                    null);
            holder = new PlantTypeHolder();
            holder.tvName = (TextView) convertView
                    .findViewById(R.id.tvName);
            convertView.setTag(holder);
        } else {
            holder = (PlantTypeHolder) convertView.getTag();
        }
        // Both colors are set on every call because a reused row may still carry the color of the
        // entry it showed before.
        if (datas.get(position).isSelected()) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.actionbar_background));
        }else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.text_black));
        }

        holder.tvName.setText(datas.get(position).getTypeName());

        return convertView;
    }

    class PlantTypeHolder {
        public TextView tvName;
    }
}
