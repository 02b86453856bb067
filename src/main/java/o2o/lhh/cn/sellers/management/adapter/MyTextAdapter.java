/*
 * Shows a list of FangZhiDuiXiangBean names, one TextView per row, in an AdapterView. The row
 * whose name equals titleName is drawn in color_1daf06 and every other row in text_black. setName
 * only replaces the stored title, so the host must ask the list to redraw before the new highlight
 * appears.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.FangZhiDuiXiangBean;

public class MyTextAdapter extends BaseAdapter {


    private Context context;
    private List<FangZhiDuiXiangBean> datas;
    private LayoutInflater inflater;

    /**
     * Name of the row to highlight; null or empty means no row is highlighted.
     */
    private String titleName;

    public MyTextAdapter(Context context, List<FangZhiDuiXiangBean> datas, String titleName) {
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
        FangZhiDuiXiangBean bean = datas.get(position);
        holder.name.setText(bean.getName());

        // The match is exact and case-sensitive: a titleName of "A" highlights only rows whose
        // name is exactly "A", not "a" or "A ".
        if (!TextUtils.isEmpty(titleName) && bean.getName().equals(titleName)) {
            holder.name.setTextColor(context.getResources().getColor(R.color.color_1daf06));
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.text_black));
        }

        return convertView;
    }


    class TextViewHolder {
        public TextView name;
    }


    /**
     * Stores the new title only; rows already on screen keep their colors until they are bound
     * again.
     */
    public void setName(String titleName) {
        this.titleName = titleName;
    }

}
