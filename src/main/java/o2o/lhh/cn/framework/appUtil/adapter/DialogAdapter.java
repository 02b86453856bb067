/*
 * Shows MainbBusinessBean items as tappable tiles whose background drawable follows each bean's
 * selector flag. A tap first reports the bound position to the optional OnItemActionListener, then
 * flips that bean's flag in the list passed to the constructor, then rebinds the row so the
 * background follows the new flag. The adapter stores that list and changes the beans in it, so
 * the caller sees the new flags.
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

import java.util.ArrayList;

import o2o.lhh.cn.framework.R;
import o2o.lhh.cn.framework.appUtil.bean.MainbBusinessBean;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.dialogHolder> {
    /**
     * The constructor stores the caller's list here, and clicks change its beans' selector flags
     * in place.
     */
    protected ArrayList<MainbBusinessBean> list;
    /**
     * Optional; while null, a tap only toggles the flag.
     */
    OnItemActionListener mOnItemActionListener;

    protected Context context;

    public DialogAdapter(Context context, ArrayList<MainbBusinessBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public dialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // still passed so the layout's size attributes are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.gridlayout_business_item, parent, false);
        return new dialogHolder(view);
    }

    /**
     * View.setBackground exists only from API 16 (JELLY_BEAN), which is why the annotation names
     * that level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(dialogHolder holder, final int position) {
        holder.tv.setText(list.get(position).getContent());
        // The bean's selector flag decides which of the two toggle drawables the tile gets.
        if (list.get(position).getSelector()) {
            holder.cardview.setBackground(context.getResources().getDrawable(R.drawable.toggle_checked_false));
        } else {
            holder.cardview.setBackground(context.getResources().getDrawable(R.drawable.toggle_checked_true));
        }

        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the flag flips, so it still reads the bean's previous
                // selector value.
                if (mOnItemActionListener != null) {
                    mOnItemActionListener.onItemClickListener(v, position);
                }
                if (list.get(position).getSelector()) {
                    list.get(position).setSelector(false);
                } else {
                    list.get(position).setSelector(true);
                }
                // Only this row rebinds, which re-runs the drawable choice for the new flag.
                notifyItemChanged(position);
            }
        });


    }

    @Override
    public int getItemCount() {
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
        private TextView tv;
        private LinearLayout cardview;

        public dialogHolder(View itemView) {
            super(itemView);
            // Both IDs must exist in gridlayout_business_item, or the bind step dereferences a
            // null view.
            tv = (TextView) itemView.findViewById(R.id.tv_name);
            cardview = (LinearLayout) itemView.findViewById(R.id.cardview_layout);
        }
    }
}
