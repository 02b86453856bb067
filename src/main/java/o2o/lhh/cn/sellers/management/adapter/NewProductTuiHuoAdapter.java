/*
 * Lists returnable products (InnerOrderTuiHuoBean), each with brand, spec, returnable count, a
 * checkbox and a nested ListView of its lots driven by a fresh NewInnderTuiHuoAdapter. Checking a
 * product stores the choice in the bean, resizes the ListView given to the constructor with
 * YphUtil.setListViewHeight, and redraws the whole list. That redraw is how the bean's checked
 * flag ends up showing or hiding the nested lots. isSolue hides the return controls and the gift
 * label, and it is also passed down so the lots are shown read-only.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.InnerOrderTuiHuoBean;

public class NewProductTuiHuoAdapter extends BaseAdapter {

    private Context context;
    private List<InnerOrderTuiHuoBean> datas;
    private boolean isSolue;
    /**
     * ListView supplied by the host, resized with this adapter each time a product's checkbox
     * changes.
     */
    private ListView listView;

    public NewProductTuiHuoAdapter(Context context, List<InnerOrderTuiHuoBean> datas, boolean isSolue, ListView listView) {
        this.context = context;
        this.datas = datas;
        this.isSolue = isSolue;
        this.listView = listView;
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
        NewTuiHuoHolder holder;
        if (convertView == null) {
            holder = new NewTuiHuoHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_new_tuihuo, null);
            holder.linearTui = (LinearLayout) convertView.findViewById(R.id.linearTui);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvSpec = (TextView) convertView.findViewById(R.id.tvSpec);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.tvTuiCount = (TextView) convertView.findViewById(R.id.tvTuiCount);
            holder.tvZengPin = (TextView) convertView.findViewById(R.id.tvZengPin);
            holder.listView = (ListView) convertView.findViewById(R.id.ineerListView);
            convertView.setTag(holder);
        } else {
            holder = (NewTuiHuoHolder) convertView.getTag();
        }
        final InnerOrderTuiHuoBean bean = datas.get(position);
        holder.tvName.setText(bean.getBrandName());
        holder.tvSpec.setText(bean.getSpecName());
        holder.tvTuiCount.setText("可退数量: " + bean.getRetreatNumber());

        // The listener is cleared before setChecked. Otherwise restoring a recycled row's state
        // would fire the listener of the previous bean and change that bean's checked flag.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (bean.isChecked()) {
            holder.checkBox.setChecked(true);
            holder.listView.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setChecked(false);
            holder.listView.setVisibility(View.GONE);
        }
        // When isSolue is false, the return section is shown, and the gift label appears only for
        // products whose isItself is true.
        if (isSolue) {
            holder.tvZengPin.setVisibility(View.GONE);
            holder.linearTui.setVisibility(View.GONE);
        } else {
            holder.linearTui.setVisibility(View.VISIBLE);
            if (bean.isItself()) {
                holder.tvZengPin.setVisibility(View.VISIBLE);
            } else {
                holder.tvZengPin.setVisibility(View.GONE);
            }
        }
        // A checkbox change stores the new state in the bean first. Then the outer list is resized
        // and redrawn, so the next bind shows or hides the nested lots to match.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                bean.setChecked(b);
                YphUtil.setListViewHeight(listView, NewProductTuiHuoAdapter.this);
                NewProductTuiHuoAdapter.this.notifyDataSetChanged();
            }
        });
        // A new inner adapter is built on every bind from the bean's wares. The bean's isItself
        // flag, like isSolue, makes its lots read-only.
        NewInnderTuiHuoAdapter adapter = new NewInnderTuiHuoAdapter(context, bean.getWares(), String.valueOf(bean.getExwarehouseId()), isSolue, bean.isItself());

        // The nested list's height is set from the new adapter just before that adapter is
        // attached, including for unchecked rows whose nested list is hidden.
        YphUtil.setListViewHeight(holder.listView, adapter);

        holder.listView.setAdapter(adapter);
        return convertView;
    }

    class NewTuiHuoHolder {
        public TextView tvName;
        public TextView tvSpec;
        public TextView tvZengPin;
        public TextView tvTuiCount;
        public CheckBox checkBox;
        public LinearLayout linearTui;
        public ListView listView;
    }

}
