/*
 * Binds a list of SelectStrBean options to a RecyclerView, with one text row per option showing
 * its enum label. A click on a row is passed, with the row's position, to an OnItemActionListener
 * set from outside. Until a listener is set, clicks do nothing.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.SelectStrBean;

public class DialogSelectNengliAdapter extends RecyclerView.Adapter<DialogSelectNengliAdapter.dialogHolder>{
    protected Context context;
    protected List<SelectStrBean> list;

    public DialogSelectNengliAdapter(Context context, List<SelectStrBean> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public dialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false lets the row take its layout params
        // from the RecyclerView without being added twice.
        View view = LayoutInflater.from(context).inflate(R.layout.selectstr_item, parent, false);
        return new dialogHolder(view);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(dialogHolder holder, final int position) {
        holder.tvName.setText(list.get(position).getEnumLabel());
        // The position is captured when the row is bound. The adapter must be notified and the row
        // rebound after the list changes, or the reported index will not match the item on screen.
        holder.linearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This null check lets the adapter run with no listener.
                if (mOnItemActionListener != null) {
                    mOnItemActionListener.onItemClickListener(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class dialogHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private LinearLayout linearItem;
        public dialogHolder(View view) {
            super(view);
            linearItem = (LinearLayout) view.findViewById(R.id.linearItem);
            tvName = (TextView) view.findViewById(R.id.tvName);
        }
    }

    /**
     * Holds the value last passed to setOnItemActionListener; passing null turns click forwarding
     * off.
     */
    OnItemActionListener mOnItemActionListener;

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }
    public interface OnItemActionListener {
        void onItemClickListener(View v, int postion);
    }
}
