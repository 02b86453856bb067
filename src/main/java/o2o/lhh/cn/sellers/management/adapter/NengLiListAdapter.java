/*
 * Feeds a RecyclerView with NengLiListBean rows, each showing coverage area, year, pesticide and
 * fertilizer purchase amounts, and a delete control. There is a single view type, so every holder
 * is a VipHolder whose views ButterKnife injects. On each bind the row's position is stored in the
 * tags of the row body and the delete text, and the click handlers read it back from the clicked
 * view and pass it on. The handlers go to the two optional listeners that the host sets, one for
 * row taps and one for deletes.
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
import o2o.lhh.cn.sellers.management.bean.NengLiListBean;

public class NengLiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<NengLiListBean> list;

    public NengLiListAdapter(Context context, List<NengLiListBean> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Called when a row body is tapped; position is the index into list that the row was last
     * bound to.
     */
    public interface OnItemActionListener {
        void onItemClickListener(View v, int position);
    }

    protected OnItemActionListener mOnItemActionListener;

    /**
     * Called when a row's delete text is tapped, with the same position convention as row taps.
     */
    public interface DeleteListener {
        void deleteListener(View view, int position);
    }

    protected DeleteListener deleteListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding the view to it; the RecyclerView attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_nenglilist_item, parent, false);
        return new VipHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VipHolder) {
            final NengLiListBean bean = list.get(position);
            VipHolder vipHolder = (VipHolder) holder;
            vipHolder.tvQuyu.setText("覆盖区域: " + bean.getAreaLevelLabel());
            vipHolder.tvTime.setText("年份: " + bean.getYear());
            vipHolder.tvNongyaoMoney.setText("农药购买金额: " + bean.getSaleLevelLabel());
            vipHolder.tvHuFeiMoney.setText("化肥购买金额: " + bean.getSaleLevel2Label());

            // The tags carry the bound position to the click handlers, which read it from the
            // clicked view instead of from the method parameter.
            vipHolder.linearItem.setTag(position);
            vipHolder.tvDelete.setTag(position);

            // Each bind installs a new listener that replaces the one from the holder's previous
            // position. When no listener is set, taps are ignored.
            vipHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemActionListener != null) {
                        int position = (int) view.getTag();
                        mOnItemActionListener.onItemClickListener(view, position);

                    }
                }
            });

            vipHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleteListener != null) {
                        int position = (int) view.getTag();
                        deleteListener.deleteListener(view, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per list element, with no header or footer rows added.
        return list.size();
    }

    class VipHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tvQuyu)
        TextView tvQuyu;
        @InjectView(R.id.tvTime)
        TextView tvTime;
        @InjectView(R.id.tvNongyaoMoney)
        TextView tvNongyaoMoney;
        @InjectView(R.id.tvHuFeiMoney)
        TextView tvHuFeiMoney;
        @InjectView(R.id.tvDelete)
        TextView tvDelete;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;

        public VipHolder(View itemView) {
            super(itemView);
            // Fills the @InjectView fields from itemView, so the fields are usable as soon as the
            // constructor returns.
            ButterKnife.inject(this, itemView);
        }
    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
