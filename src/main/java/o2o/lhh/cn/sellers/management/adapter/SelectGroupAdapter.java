/*
 * Lists GroupBean.MessageBean entries with a name, a member count in brackets and a check icon,
 * and lets the user toggle each entry's checked flag. getView reuses a recycled row by keeping its
 * views in a SelectGroupHolder stored as the row's tag. The check icon carries the row position as
 * its own tag, so its click handler can find the bean. Each tap flips the flag on the bean itself
 * and calls notifyDataSetChanged, so the icon is redrawn from the data, and the caller reads the
 * selection back from the same list.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.GroupBean;

/**
 * 功能：选择分组的适配器
 */
public class SelectGroupAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference; the checked flags set here are written into these beans.
     */
    private List<GroupBean.MessageBean> datas;

    public SelectGroupAdapter(Context context, List<GroupBean.MessageBean> datas) {
        this.context = context;
        this.datas = datas;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        SelectGroupHolder holder;
        // A new row inflates the layout and caches its views in the tag; a recycled row takes them
        // back from the tag.
        if (convertView == null) {
            holder = new SelectGroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_select_group, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvCount = (TextView) convertView.findViewById(R.id.tvCount);
            holder.imgCheck = (ImageView) convertView.findViewById(R.id.imgCheck);
            convertView.setTag(holder);
        } else {
            holder = (SelectGroupHolder) convertView.getTag();
        }
        GroupBean.MessageBean bean = datas.get(position);
        // Both branches set the icon, because a recycled row may still show the state of the bean
        // it showed before.
        if (bean.isChecked()) {
            holder.imgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.xuanzhong));
        }else{
            holder.imgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.weixuanzhong));
        }
        // The tag is reset on every bind so that a recycled icon points at its current position,
        // not its old one.
        holder.imgCheck.setTag(position);
        holder.tvName.setText(bean.getShopGroupName());
        holder.tvCount.setText("(" + bean.getMemberNumber() + ")");
        holder.imgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position from the tag rather than the captured position, so it follows
                // whatever the row was last bound to.
                int pos = (int) v.getTag();
                GroupBean.MessageBean bean = datas.get(pos);
                if (bean.isChecked()){
                    bean.setChecked(false);
                }else{
                    bean.setChecked(true);
                }
                // Rebinds every visible row so the icon matches the new flag.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
    class SelectGroupHolder {
        public TextView tvName;
        public TextView tvCount;
        public ImageView imgCheck;
    }
}
