/*
 * Lists RuleInfoBean entries in a RecyclerView, one row per entry with no footer, showing each
 * rule's content beside a delete control. A tap on the delete control only reports the bound
 * position to an optional DeleteItemListener. The adapter itself neither removes the entry nor
 * refreshes, so both are left to the listener.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.RuleInfoBean;

public class RulerShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<RuleInfoBean> datas;
    private DeleteItemListener deleteItemListener;

    public RulerShowAdapter(Context context, List<RuleInfoBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_rulershow_item, parent, false);
        return new RuleHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RuleHolder) {
            RuleInfoBean data = datas.get(position);
            RuleHolder ruleHolder = (RuleHolder) holder;
            ruleHolder.tvContent.setText(data.getRuleContent());
            ruleHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured when this row was bound; with no listener set
                    // the tap is ignored.
                    if (deleteItemListener != null) {
                        deleteItemListener.delete(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    class RuleHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tvContent)
        TextView tvContent;
        @InjectView(R.id.tvDelete)
        TextView tvDelete;

        public RuleHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    //删除接口
    public interface DeleteItemListener {
        /**
         * Receives the adapter position of the row whose delete control was tapped.
         */
        void delete(int position);
    }

    public void setDeleteItemListener(DeleteItemListener deleteItemListener) {
        this.deleteItemListener = deleteItemListener;
    }
}
