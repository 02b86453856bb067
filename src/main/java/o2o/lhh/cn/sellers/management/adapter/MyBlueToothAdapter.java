/*
 * Shows a list of strings, one per row, using the my_bluetooth_item layout. Recycled rows are
 * reused through a holder stored in the view tag. The caller's list is held by reference, so the
 * caller's edits show once the adapter is notified.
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

/**
 * 蓝牙设备适配器
 */

public class MyBlueToothAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<String> datas;

    public MyBlueToothAdapter(Context context,List<String> datas){
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyBlueToothHolder holder;
        // A new row is inflated and its TextView cached only when there is no view to recycle;
        // otherwise the holder comes from the tag.
        if(view == null){
            holder = new MyBlueToothHolder();
            view = inflater.inflate(R.layout.my_bluetooth_item,null);
            holder.tv = view.findViewById(R.id.tv);
            view.setTag(holder);
        }else{
            holder = (MyBlueToothHolder) view.getTag();
        }

        holder.tv.setText(datas.get(i));
        return view;
    }


    class MyBlueToothHolder{
        public TextView tv;
    }
}
