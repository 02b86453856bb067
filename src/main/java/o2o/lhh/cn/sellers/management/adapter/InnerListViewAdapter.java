/*
 * Feeds a ListView with one row per MySelectChuKuBean, showing its quantity with packing unit, a
 * source line and an expiry line. Rows are recycled: getView inflates innerlistview_item2 only
 * when no convertView is given, and it keeps the row's three TextViews in an InnerListViewHolder
 * stored as the row's tag for later reuse.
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
import o2o.lhh.cn.sellers.management.bean.MySelectChuKuBean;

public class InnerListViewAdapter extends BaseAdapter
{
    /**
     * Built once from the constructor's context so getView does not look it up for every row.
     */
    private LayoutInflater inflater;
    private Context context;
    /**
     * Kept by reference, not copied, so changes made to the caller's list show up here once the
     * adapter is notified.
     */
    private List<MySelectChuKuBean> datas;

    public InnerListViewAdapter(Context context, List<MySelectChuKuBean> datas)
    {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        return datas.size();
    }

    @Override
    public Object getItem(int position)
    {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids change whenever items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        InnerListViewHolder holder = null;
        if (convertView == null)
        {
            holder = new InnerListViewHolder();
            // With a null root, the layout parameters declared on the item's root view are not
            // applied by the inflater.
            convertView = inflater.inflate(R.layout.innerlistview_item2, null);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            holder.source = (TextView) convertView.findViewById(R.id.source);
            holder.produceDate = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else
        {
            holder = (InnerListViewHolder) convertView.getTag();
        }
        MySelectChuKuBean bean = datas.get(position);
        // TextUtils.isEmpty is true for both null and "", so a bean without a code takes the 其它
        // branch, which also hides the expiry line. Any other bean shows its batch number instead.
        if (TextUtils.isEmpty(bean.getMyCode()))
        {
            holder.source.setText("其它");
            // Visibility is set in both branches because a recycled row keeps whatever state the
            // previous bean left on it.
            holder.produceDate.setVisibility(View.GONE);
        } else
        {
            holder.source.setText("批次号: "+ bean.getPici());
            holder.produceDate.setVisibility(View.VISIBLE);
        }
        // The expiry text is set even while the line is hidden, so it is already correct if the
        // view becomes visible.
        holder.produceDate.setText("有效期止: " + bean.getMyTime());
        // Count and packing are joined with no space, e.g. count 5 and packing "kg" give "数量:
        // 5kg".
        holder.count.setText("数量: " + bean.getMyCount() + bean.getPacking());

        return convertView;
    }

    /**
     * the inner listview's viewholder</br>
     */
    class InnerListViewHolder
    {
        public TextView produceDate;
        public TextView count;
        public TextView source;
    }

}
