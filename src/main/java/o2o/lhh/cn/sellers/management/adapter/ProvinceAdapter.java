/*
 * Feeds a plain list of strings to a list widget, one row per string, each row inflated from
 * adapter_province with the string shown in tvName. A row is inflated only once; after that the
 * widget hands it back as convertView and its views come from the TypeHolder kept in the view's
 * tag.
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
import o2o.lhh.cn.sellers.management.widget.FlowLayout;

public class ProvinceAdapter extends BaseAdapter {
    private List<String> datas;
    private Context context;
    private LayoutInflater inflater;


    public ProvinceAdapter(Context context, List<String> datas) {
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
        // The position is the id, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TypeHolder holder;
        // A row is inflated only when no recycled view is offered. Otherwise the holder stored in
        // the tag is reused, and that tag must be a TypeHolder.
        if (convertView == null) {
            holder = new TypeHolder();
            convertView = inflater.inflate(R.layout.adapter_province, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        } else {
            holder = (TypeHolder) convertView.getTag();
        }

        holder.tvName.setText(datas.get(position));

        return convertView;
    }


    /**
     * Caches the row's views so findViewById runs once per inflated row. Only tvName is filled in.
     */
    class TypeHolder {
        TextView tvName;
        FlowLayout flowLayout;
    }


}
