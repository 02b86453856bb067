/*
 * Lists SelectHuiYuanBean members, each with an avatar, the name followed by the mobile number
 * passed through YphUtil.setXing, an address and a check icon, and lets the user toggle each
 * member's checked flag. getView keeps a recycled row's views in a selectHuiYuanHolder stored as
 * the row's tag. The check icon holds the row position as its own tag, so the click handler can
 * find the right bean. A tap flips the flag on the bean in the shared list and calls
 * notifyDataSetChanged to redraw, leaving the selection in the list for the caller to read.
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

import o2o.lhh.cn.framework.widget.CircleImageView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.SelectHuiYuanBean;

/**
 * 功能：选择会员的适配器
 */
public class SelectHiuYuanAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference; the checked flags changed here stay in these beans.
     */
    private List<SelectHuiYuanBean> datas;

    public SelectHiuYuanAdapter(Context context, List<SelectHuiYuanBean> datas) {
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
        selectHuiYuanHolder holder;
        // Only a new row inflates the layout and looks up its views; a recycled row reuses those
        // stored in the tag.
        if (convertView == null){
           holder = new selectHuiYuanHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.select_huiyuan_item,null);
            holder.img = (CircleImageView) convertView.findViewById(R.id.imgcircle);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tvAddress);
            holder.imgCheck = (ImageView) convertView.findViewById(R.id.imgCheck);
            convertView.setTag(holder);
        }else{
            holder = (selectHuiYuanHolder) convertView.getTag();
        }
        SelectHuiYuanBean bean = datas.get(position);
        // Set on every bind so that a recycled icon refers to its current position.
        holder.imgCheck.setTag(position);
        // Both branches set the icon, so a recycled row never keeps the previous member's state.
        if (bean.isChecked()){
            holder.imgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.xuanzhong));
        }else{
            holder.imgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.weixuanzhong));
        }
        // The avatar is loaded from the bean's head icon URL into the circular image view through
        // YphUtil.GlideImage.
        YphUtil.GlideImage(context,bean.getHeadIconUrl(),holder.img);
        holder.tvName.setText(bean.getName()+" ("+YphUtil.setXing(bean.getMobile())+")");
        holder.tvAddress.setText(bean.getAddressName());

        holder.imgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the tag, so it matches the row's latest bind.
                int pos = (int) v.getTag();
                SelectHuiYuanBean bean = datas.get(pos);
                if (bean.isChecked()){
                    bean.setChecked(false);
                }else{
                    bean.setChecked(true);
                }
                // Redraws all visible rows so the icons match the new flags.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
    class selectHuiYuanHolder {
        public CircleImageView img;
        public TextView tvName;
        public TextView tvAddress;
        public ImageView imgCheck;
    }
}
