/*
 * Shows salespeople in a RecyclerView, one row each, with name and telephone, department, and
 * whether the account is enabled. There is one view type and no footer, so the item count equals
 * the list size. A click on a row reads the row's position from the container's tag and passes it
 * to the optional OnItemActionListener.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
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
import o2o.lhh.cn.sellers.management.bean.SalerListBean;

public class CanSalerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SalerListBean> datas;

    private Activity context;

    private OnItemActionListener mOnItemActionListener;

    public CanSalerListAdapter(Activity context, List<SalerListBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever viewType is.
        View bean0 = LayoutInflater.from(context).inflate(R.layout.adapter_saler_item, parent, false);
        return new RukuManagerHolder(bean0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewPosition) {
        if (holder instanceof RukuManagerHolder) {
            final SalerListBean bean = datas.get(viewPosition);
            final RukuManagerHolder rholder = (RukuManagerHolder) holder;
            // Example: name N and telephone 123 show as "N(123)".
            rholder.tvName.setText(bean.getName() + "(" + bean.getTelephone() + ")");
            rholder.tvDepartment.setText("部门: " + bean.getDept());
            // Enabled shows "已开启" in the text_black colour; disabled shows "已禁用" in the red
            // colour.
            if (bean.isAvailable()) {
                rholder.tvState.setText("已开启");
                rholder.tvState.setTextColor(context.getResources().getColor(R.color.text_black));
            } else {
                rholder.tvState.setText("已禁用");
                rholder.tvState.setTextColor(context.getResources().getColor(R.color.red));
            }
            // The tag is rewritten on every bind, so a recycled row reports its current position
            // rather than the one it was created with.
            rholder.linearItem.setTag(viewPosition);
            rholder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemActionListener != null) {
                        // Unboxes the Integer stored at bind time; the tag is set before the
                        // listener is attached.
                        int Temposition = (int) view.getTag();
                        mOnItemActionListener.onItemClickListener(Temposition);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemActionListener {
        /**
         * position indexes datas as bound.
         */
        void onItemClickListener(int position);
    }

    class RukuManagerHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tvName)
        TextView tvName;
        @InjectView(R.id.tvDepartment)
        TextView tvDepartment;
        @InjectView(R.id.tvState)
        TextView tvState;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;

        public RukuManagerHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Until a listener is set, row clicks do nothing.
     */
    public void setOnItemActionListener(OnItemActionListener listener) {
        this.mOnItemActionListener = listener;
    }
}
