/*
 * Lists plain strings from the caller's list, one per selectstr_item row. Each bind writes the
 * string into tvName and attaches a click handler to linearItem. A tap forwards only the position
 * to the optional OnItemActionListener, so the listener must read the string back from its own
 * list. Nothing here modifies the list.
 */
package o2o.lhh.cn.framework.appUtil.adapter;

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

import o2o.lhh.cn.framework.R;

public class DialogSelectYearAdapter extends RecyclerView.Adapter<DialogSelectYearAdapter.dialogHolder> {
    /**
     * The constructor stores the caller's list, so edits to it show after the caller notifies the
     * adapter.
     */
    protected List<String> list;
    OnItemActionListener mOnItemActionListener;

    protected Context context;

    public DialogSelectYearAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public dialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent still
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.selectstr_item, parent, false);
        return new dialogHolder(view);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(dialogHolder holder, final int position) {
        // The string is displayed as-is, with no formatting.
        holder.tvName.setText(list.get(position));
        holder.linearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time; while no listener is set, taps do
                // nothing.
                if (mOnItemActionListener != null) {
                    mOnItemActionListener.onItemClickListener(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count always equals the list size.
        return list.size();
    }

    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);

    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }


    /**
     * 菜单
     */
    class dialogHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearItem;
        private TextView tvName;

        public dialogHolder(View itemView) {
            super(itemView);
            // The click target is the whole linearItem layout, not just the text.
            linearItem = (LinearLayout) itemView.findViewById(R.id.linearItem);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }
    }
}
