/*
 * Supplies one text row per string in datas to an AdapterView. getItem returns the string at a
 * position, and getItemId returns the position itself.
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

public class ShowErrorMsgAdapter extends BaseAdapter{

    public Context context;
    public List<String> datas;

    public ShowErrorMsgAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size()
                ;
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

        // A new row is inflated on every call, whatever convertView holds. Because the parent
        // passed to inflate is null, layout params on the row's XML root are not applied.
        Holder holder = new Holder();
        convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_list_error, null);
        holder.tv = (TextView) convertView.findViewById(R.id.tv);
        convertView.setTag(holder);

        holder.tv.setText(datas.get(position));

        return convertView;
    }

    class Holder {
        TextView tv;
    }
}
