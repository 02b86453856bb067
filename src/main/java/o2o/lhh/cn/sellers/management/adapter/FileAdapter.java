/*
 * Fills a ListView with records from FileBean objects. Each row shows year, crop, mu and state as
 * labelled text. getView reuses a recycled row when one is given, and keeps the row's four
 * TextViews in a ViewHoler stored as the view's tag, so findViewById runs only when a row is
 * inflated.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.FileBean;

public class FileAdapter extends BaseAdapter {
    private Activity context;
    private List<FileBean> datas;
    private LayoutInflater inflater;
    public FileAdapter(Activity baseActivity,List<FileBean> datas) {
        context=baseActivity;
        this.datas=datas;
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
        // The position serves as the id, so an id follows the slot, not the record, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHoler viewHoler;

        if(convertView==null){
            viewHoler=new ViewHoler();
            // Inflated with no parent, so the root layout parameters in adapter_file are not
            // applied to the row.
            view=inflater.inflate(R.layout.adapter_file,null);
            viewHoler.tvYear= (TextView) view.findViewById(R.id.tvYear);
            viewHoler.tvCrop= (TextView) view.findViewById(R.id.tvCrop);
            viewHoler.tvMu= (TextView) view.findViewById(R.id.tvMu);
            viewHoler.tvState= (TextView) view.findViewById(R.id.tvState);
            view.setTag(viewHoler);
        }else{
            view=convertView;
            // A recycled row always carries the ViewHoler set when it was inflated.
            viewHoler= (ViewHoler) view.getTag();
        }
        FileBean bean=datas.get(position);
        // Values are joined to the labels as they are, so a null getter result shows as the word
        // null.
        viewHoler.tvYear.setText("年份: "+bean.getYear());
        viewHoler.tvCrop.setText("作物: "+bean.getCropName());
        viewHoler.tvMu.setText("亩数: "+bean.getMu());
        viewHoler.tvState.setText("状态: "+bean.getState());

        return view;
    }

    class ViewHoler{
        public TextView tvYear;
        public TextView tvCrop;
        public TextView tvMu;
        public TextView tvState;
    }
}
