/*
 * Shows the names of FangZhiDuiXiangBean entries as left-aligned rows in a ListView. Rows are
 * recycled through a PhoneViewHolder kept in each view's tag. Every bind sets the background,
 * gravity and text color again before setting the name, so a reused row shows these three the same
 * way each time.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.FangZhiDuiXiangBean;

public class FiterPlantAdapter extends BaseAdapter {

    private ArrayList<FangZhiDuiXiangBean> mUnfilteredData;
    /**
     * The list that is shown. The adapter keeps the caller's list, so the count and rows follow
     * its current contents.
     */
    private List<FangZhiDuiXiangBean> datas;
    private LayoutInflater inflater;
    private Context context;

    public FiterPlantAdapter(Context context,List<FangZhiDuiXiangBean> datas) {

        this.datas = datas;
        this.context=context;
        inflater= LayoutInflater.from(context);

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
        // The position serves as the id, so ids are not tied to particular entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        PhoneViewHolder holder;
        if(convertView==null){

            // Inflated with no parent, so the root layout parameters in adapter_text_item are not
            // applied.
            view = inflater.inflate(R.layout.adapter_text_item, null);
            holder = new PhoneViewHolder();

            holder.name = (TextView) view.findViewById(R.id.typeName);
            holder.linear_plant = (LinearLayout) view.findViewById(R.id.linear_plant);
            view.setTag(holder);

        }else{

            view = convertView;
            holder = (PhoneViewHolder) view.getTag();
        }

            // Set on every bind, not only on inflation, so a recycled row always ends up white and
            // left-aligned, whatever was set on it before.
            holder.linear_plant.setBackgroundColor(context.getResources().getColor(R.color.color_FFFFFF));
            holder.linear_plant.setGravity(Gravity.LEFT);

        FangZhiDuiXiangBean bean=datas.get(position);
        // The text color is also reset on every bind, for the same reason as the background.
        holder.name.setTextColor(context.getResources().getColor(R.color.text_black));
        holder.name.setText(bean.getName());

        return view;
    }


    class PhoneViewHolder{
        public TextView name;
        public LinearLayout linear_plant;
    }

}
