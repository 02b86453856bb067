/*
 * Lists the type names of QueSuBean items as rows from adapter_text_item2. The row whose name
 * equals titleName is coloured color_1daf06 and every other row is white. setName changes which
 * name is highlighted, but rows already on screen keep their colour until getView binds them
 * again. Rows are recycled through a TextViewHolder kept in the view's tag.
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

public class QueSuAdapter extends BaseAdapter {

    private List<QueSuBean> datas;
    private String titleName;
    private Context context;
    private LayoutInflater inflater;

    public QueSuAdapter(Context context, List<QueSuBean> datas, String titleName) {
        this.context = context;
        this.datas = datas;
        this.titleName = titleName;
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
        TextViewHolder holder;
        if (convertView == null) {
            holder = new TextViewHolder();
            convertView = inflater.inflate(R.layout.adapter_text_item2, null);
            holder.name = (TextView) convertView.findViewById(R.id.typeName);
            convertView.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();
        }

        QueSuBean bean = datas.get(position);
        holder.name.setText(bean.getTypeName());

        // Both colours are set because a recycled row may still carry the highlight from its
        // previous item. The match is an exact, case-sensitive equals.
        if (bean.getTypeName().equals(titleName)) {
            holder.name.setTextColor(context.getResources().getColor(R.color.color_1daf06));
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    public void setName(String name) {
        this.titleName = name;
    }

    class TextViewHolder {
        public TextView name;
    }
}
