/*
 * Shows a list of SuCaiBean categories in a RecyclerView, one row per bean, with the bean's name
 * as the row text. The row whose bean reports isClick() is coloured actionbar_background and every
 * other row white. The caller therefore marks the selection in the beans and refreshes the
 * adapter. Taps are not handled here: each row passes its position to the OnItemActionListener set
 * through setOnItemActionListener.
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
import o2o.lhh.cn.sellers.management.bean.SuCaiBean;

/**
 * 选择分类
 */

public class SuCaiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and to look up colours, so it must stay valid while the list is
     * shown.
     */
    private Activity context;
    private List<SuCaiBean> datas;
    private OnItemActionListener mOnItemActionListener;

    public SuCaiTypeAdapter(Activity context, List<SuCaiBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_sucai_type, parent, false);
        return new SuCaiTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof SuCaiTypeHolder) {

            SuCaiBean bean = datas.get(position);

            SuCaiTypeHolder suCaiTypeHolder = (SuCaiTypeHolder) holder;

            suCaiTypeHolder.tvType.setText(bean.getName());

            if (bean.isClick()) {
                suCaiTypeHolder.tvType.setTextColor(context.getResources().getColor(R.color.actionbar_background));
            } else {
                suCaiTypeHolder.tvType.setTextColor(context.getResources().getColor(R.color.white));
            }

            // The position is stored on the row view and read back in onClick, so one listener
            // body serves whatever position the recycled row was last bound to.
            suCaiTypeHolder.linearItem.setTag(position);
            suCaiTypeHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag = (int) view.getTag();

                    // With no listener set, taps do nothing.
                    if (mOnItemActionListener != null) {
                        mOnItemActionListener.onItemClickListener(view, tag);
                    }
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // The adapter keeps the caller's list reference itself, so the count follows changes the
        // caller makes to that list once the adapter is notified.
        return datas.size();
    }


    class SuCaiTypeHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.linearItem)
        LinearLayout linearItem;
        @InjectView(R.id.tvType)
        TextView tvType;

        public SuCaiTypeHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }


    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }


}
