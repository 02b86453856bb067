/*
 * Binds PlantListBean records to rows showing crop name, year and area, using one row layout and
 * one holder type. Each bind stores the position as a tag on the row and on its delete text. The
 * click handlers read that tag back and pass it to the optional item or delete listener. The
 * adapter never changes the list itself, so removal after a delete tap is left to the listener.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.PlantListBean;

/**
 * desc   : 种植列表
 */

public class PlantListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The caller's list, held by reference and read on every bind and count.
     */
    protected List<PlantListBean> list;
    protected Context context;
    protected OnItemActionListener mOnItemActionListener;
    protected DeleteListener deleteListener;
    public PlantListAdapter(Context context, List<PlantListBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout is inflated for every viewType.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_plantlist_item, parent, false);
        return new VipHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Always true here, since onCreateViewHolder only creates VipHolder instances.
        if (holder instanceof VipHolder) {
            PlantListBean bean = list.get(position);
            VipHolder vipHolder = (VipHolder) holder;
            vipHolder.tvCropName.setText("作物:" + bean.getCropName());
            vipHolder.tvTime.setText("年份:" + bean.getYear());
            vipHolder.tvMu.setText("亩数:" + bean.getMu());
            // The position is stored as a boxed Integer tag; the click handlers unbox it back to
            // an int.
            vipHolder.linearItem.setTag(position);
            vipHolder.tvDelete.setTag(position);
            vipHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemActionListener!=null){
                        int position= (int) v.getTag();
                        mOnItemActionListener.onItemClickListener(v,position);
                    }
                }
            });
            // Only reports the tapped position; the list and the displayed rows stay unchanged
            // until the listener acts.
            vipHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(deleteListener!=null){
                        int position= (int) v.getTag();
                        deleteListener.deleteListener(v,position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // No footer row, so the count is exactly the list size.
        return list.size();
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.mOnItemActionListener = onItemActionListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Row views are bound in the constructor by ButterKnife through the generated injector.
     */
    class VipHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tvCropName)
        TextView tvCropName;
        @InjectView(R.id.tvTime)
        TextView tvTime;
        @InjectView(R.id.tvMu)
        TextView tvMu;
        @InjectView(R.id.tvDelete)
        TextView tvDelete;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;

        public VipHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }
    }
    public interface DeleteListener{
        void deleteListener(View view,int position);
    }
    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }
}
