/*
 * Shows KaiDanChukuBean entries in a two-column dialog list, recycling cell views through a
 * DialogSaveHolder kept in each view's tag. Row 0 is always drawn as a header with fixed source
 * and quantity captions. Because of that, the bean at index 0 is never displayed.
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
import o2o.lhh.cn.sellers.management.bean.KaiDanChukuBean;

public class DialogSaveAdapter extends BaseAdapter {
    private Context context;
    private List<KaiDanChukuBean> datas;
    private LayoutInflater inflater;

    public DialogSaveAdapter(Context context, List<KaiDanChukuBean> datas) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        DialogSaveHolder holder;
        if (convertView == null) {
            holder = new DialogSaveHolder();
            convertView = inflater.inflate(R.layout.adapter_save_item, null);
            holder.code = (TextView) convertView.findViewById(R.id.code);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        } else {
            holder = (DialogSaveHolder) convertView.getTag();
        }
        // The header is picked by position alone. With three beans, row 0 is the header and rows 1
        // and 2 show beans 1 and 2. An empty list shows no rows at all, not even the header.
        if (position==0){
            holder.code.setText("来源");
            holder.count.setText("数量");
        }else{
            holder.code.setText(datas.get(position).getLotNo());
            holder.count.setText(datas.get(position).getCount());
        }
        return convertView;
    }

    class DialogSaveHolder {
        public TextView code;
        public TextView count;
    }
}
