/*
 * Backs a ListView of chosen members. Each row shows an avatar loaded through YphUtil.GlideImage,
 * the name with the mobile number passed through YphUtil.setXing, and an address. A delete button
 * removes the member from the caller's list and writes the new size into the tvCount view handed
 * in by the caller, so that label tracks the list size.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.framework.widget.CircleImageView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.SelectHuiYuanBean;

/**
 * 选择指定客户适配器
 */
public class SelectRangeAdapter extends BaseAdapter {

    private Context context;
    private List<SelectHuiYuanBean> datas;
    /**
     * Label outside the list that shows how many members remain after deletions.
     */
    private TextView tvCount;

    public SelectRangeAdapter(Context context, List<SelectHuiYuanBean> datas,TextView tvCount) {
        this.context = context;
        this.datas = datas;
        this.tvCount=tvCount;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        RangeHolder holder = null;
        // A new row is inflated and its view lookups are cached in the row's tag. A recycled
        // convertView reuses the cached holder, so findViewById runs once per row view.
        if (convertView == null) {
            holder = new RangeHolder();
            view = LayoutInflater.from(context).inflate(R.layout.select_range_item, null);
            holder.img = (CircleImageView) view.findViewById(R.id.imgcircle);
            holder.tvName = (TextView) view.findViewById(R.id.tvName);
            holder.tvAddress = (TextView) view.findViewById(R.id.tvAddress);
            holder.tvDelete = (TextView) view.findViewById(R.id.tvDelete);
            view.setTag(holder);
        } else {
            holder = (RangeHolder) convertView.getTag();
            view = convertView;
        }
        SelectHuiYuanBean bean = datas.get(position);
        holder.tvDelete.setTag(position);
        YphUtil.GlideImage(context, bean.getHeadIconUrl(), holder.img);                                                                                    //图片
        holder.tvName.setText(bean.getName() +" ("+ YphUtil.setXing(bean.getMobile())+")");      //会员名字
        holder.tvAddress.setText(bean.getAddressName());                                      //用户地址
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by the index stored at bind time. For example, with three members,
                // deleting index 1 leaves two, sets the count to 2, and the redraw re-tags the
                // remaining rows with 0 and 1.
                int position= (int) view.getTag();
                datas.remove(position);
                tvCount.setText(datas.size()+"");
                notifyDataSetChanged();
            }
        });
        return view;
    }

    class RangeHolder {
        public CircleImageView img;
        public TextView tvDelete;
        public TextView tvName;
        public TextView tvAddress;
    }
}
