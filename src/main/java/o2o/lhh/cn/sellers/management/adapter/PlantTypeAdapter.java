/*
 * Shows ChooisePlantBean items in a ListView, one name per row. Selected items are drawn in the
 * actionbar_background color and all others in text_black. A single PlantTypeHolder is created per
 * new row and kept in its tag for reuse.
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
import o2o.lhh.cn.sellers.management.bean.ChooisePlantBean;

public class PlantTypeAdapter extends BaseAdapter {
    private List<ChooisePlantBean> datas;
    private LayoutInflater inflater;
    private Context context;

    public PlantTypeAdapter(Context context, List<ChooisePlantBean> datas) {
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
        // The id is the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PlantTypeHolder plantTypeHolder;
        // Only newly inflated rows create a holder; recycled rows read theirs from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.plant_type_item, null);
            plantTypeHolder = new PlantTypeHolder();
            plantTypeHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            convertView.setTag(plantTypeHolder);
        } else {
            plantTypeHolder = (PlantTypeHolder) convertView.getTag();
        }
        // Both branches set a color, so a recycled row never keeps the color of the item it showed
        // before.
        if (datas.get(position).isSelected()) {
            plantTypeHolder.tvName.setTextColor(context.getResources().getColor(R.color.actionbar_background));
        } else {
            plantTypeHolder.tvName.setTextColor(context.getResources().getColor(R.color.text_black));
        }
        // The row shows the item's middle name.
        plantTypeHolder.tvName.setText(datas.get(position).getMiddleName());
        return convertView;
    }

    class PlantTypeHolder {
        public TextView tvName;
    }
}
