/*
 * RecyclerView adapter that shows JInhuoTuihuoBean items as cards. Each card has an icon, brand
 * with spec, average purchase unit price formatted by YphUtil.convertTo2String, and stock with its
 * packing unit. All rows use one layout and a VipHolder. A card tap reports the row position that
 * was stored in the card's tag.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.JInhuoTuihuoBean;

public class AddJinhuoTuihuoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<JInhuoTuihuoBean> datas;
    protected Context context;

    /**
     * Stores the caller's list itself, not a copy, so later edits by the caller appear after a
     * notify call.
     */
    public AddJinhuoTuihuoAdapter(Context context, List<JInhuoTuihuoBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_add_jinhuotuihuo_item, parent, false);
        return new VipHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder creates only VipHolder, so every row passes this check.
        if (holder instanceof VipHolder) {
            final JInhuoTuihuoBean entity = datas.get(position);
            // YphUtil.GlideImage loads the icon into the avatar view.
            YphUtil.GlideImage(context, entity.getIconUrl(), ((VipHolder) holder).avatar);
            ((VipHolder) holder).tvName.setText(entity.getBrandName() + "(" + entity.getSpecName() + ")");
            ((VipHolder) holder).tvMoney.setText("平均进货单价: " + YphUtil.convertTo2String(entity.getPrice()) + "元");
            ((VipHolder) holder).tvCount.setText(String.valueOf(entity.getStocks()) + entity.getPacking());
            ((VipHolder) holder).cardview.setTag(position);
            ((VipHolder) holder).cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionListener != null) {
                        // The position comes from the tag written at bind time, and each rebind
                        // overwrites it. Casting to int unboxes the stored Integer. With no
                        // listener, taps are ignored.
                        mOnItemActionListener.onItemClickListener(v, (int) v.getTag());
                    }
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        // The row count is simply the size of the shared list.
        return datas.size();
    }


    /**
     * Null until setOnItemActionListener is called. The same listener serves every row.
     */
    protected OnItemActionListener mOnItemActionListener;

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        mOnItemActionListener = onItemActionListener;
    }

    public interface OnItemActionListener {
        /**
         * 普通事件的回调
         */
        void onItemClickListener(View v, int position);
    }

    /**
     * ButterKnife fills these views in the constructor, before any bind.
     */
    class VipHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.cardview)
        CardView cardview;
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.tvName)
        TextView tvName;
        @InjectView(R.id.tvMoney)
        TextView tvMoney;
        @InjectView(R.id.tvCount)
        TextView tvCount;

        public VipHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

    }


}
