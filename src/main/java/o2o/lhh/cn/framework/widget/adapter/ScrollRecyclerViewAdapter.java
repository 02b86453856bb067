/*
 * Shows a list of text-and-icon rows from a NoScrollRecyclerViewBean and passes row clicks and
 * long clicks to an optional listener. Each row is inflated from gridlayout_item. Its holder
 * caches the name, icon and card views and hides the notify text. Binding reads the row at the
 * bound position from the bean's list, and the same list gives the item count. Replacing the bean
 * with setScrollRecyclerViewBean changes what is shown once the adapter is notified.
 */
package o2o.lhh.cn.framework.widget.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import o2o.lhh.cn.framework.R;
import o2o.lhh.cn.framework.widget.bean.NoScrollRecyclerViewBean;

public class ScrollRecyclerViewAdapter extends RecyclerView.Adapter<ScrollRecyclerViewAdapter.ScrollRecyclerViewHolder> {
    private NoScrollRecyclerViewBean scrollRecyclerViewBean;
    Context context;
    public ScrollRecyclerViewAdapter(Context context, NoScrollRecyclerViewBean scrollRecyclerViewBean){
        this.context=context;
        this.scrollRecyclerViewBean=scrollRecyclerViewBean;
    }

    /**
     * Replaces the data source without notifying, so the caller must call a notify method before
     * the list redraws with the new rows.
     */
    public void setScrollRecyclerViewBean(NoScrollRecyclerViewBean scrollRecyclerViewBean){
        this.scrollRecyclerViewBean=scrollRecyclerViewBean;
    }

    @Override
    public ScrollRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the root's layout parameters from the item layout are not
        // resolved against the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.gridlayout_item, null);
        return new ScrollRecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ScrollRecyclerViewHolder scrollRecyclerViewHolder, final int position) {
        scrollRecyclerViewHolder.tv.setText(scrollRecyclerViewBean.getRecyclerViewBeanList().get(position).getText());
        scrollRecyclerViewHolder.img.setImageResource(scrollRecyclerViewBean.getRecyclerViewBeanList().get(position).getIcon());
        // Listeners are attached only if one is already set when the row is bound. Rows bound
        // before setOnItemActionListener get no click handling until they are bound again.
        if (mOnItemActionListener != null) {
            scrollRecyclerViewHolder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time with getAdapterPosition rather than taken
                    // from the bound position, so it follows later inserts and removals.
                    mOnItemActionListener.onItemClickListener(v,scrollRecyclerViewHolder.getAdapterPosition());
                }
            });
            scrollRecyclerViewHolder.cardview.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The listener's return value decides whether the long click is consumed.
                    return mOnItemActionListener.onItemLongClickListener(v,scrollRecyclerViewHolder.getAdapterPosition());
                }
            });
        }
    }
    class ScrollRecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;
        public TextView tv_notifyText;
        public ImageView img;
        public CardView cardview;
        public ScrollRecyclerViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv_name);
            tv_notifyText = (TextView) view.findViewById(R.id.tv_notifyText);
            // Every holder hides the notify text, so this adapter never shows it.
            tv_notifyText.setVisibility(View.GONE);
            img = (ImageView) view.findViewById(R.id.img_menu_icon);
            cardview=(CardView)view.findViewById(R.id.cardview);
        }
    }

    @Override
    public int getItemCount() {
        return scrollRecyclerViewBean.getRecyclerViewBeanList().size();
    }

    protected OnItemActionListener mOnItemActionListener;
    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener){
        this.mOnItemActionListener=mOnItemActionListener;

    }
    public interface OnItemActionListener{
        void onItemClickListener(View v,int position);
        boolean onItemLongClickListener(View v,int position);
    }
}
