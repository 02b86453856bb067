/*
 * Shows JiLiBean records in a RecyclerView, one adapter_jililist_item row per bean, with no footer
 * row. Each bound row shows the title, the update date, and a state label whose text and color
 * depend on isAvailable. A click on the row is passed, with its bind-time position, to an optional
 * OnItemActionListener.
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
import o2o.lhh.cn.sellers.management.bean.JiLiBean;

public class JiLiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Protected, so subclasses share them. The list is held by reference, so outside changes
     * appear after the adapter is notified.
     */
    protected List<JiLiBean> datas;
    protected OnItemActionListener mOnItemActionListener;
    protected Context context;

    public JiLiListAdapter(Context context, List<JiLiBean> datas)
    {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // viewType is ignored because every position uses the same row layout.
        View orderView = LayoutInflater.from(context).inflate(R.layout.adapter_jililist_item, parent, false);
        return new JiLiListHolder(orderView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        if (holder instanceof JiLiListHolder)
        {
            JiLiBean bean = datas.get(position);
            JiLiListHolder jiliHolder = (JiLiListHolder) holder;
            jiliHolder.tvTitle.setText(bean.getTitle());
            // Available beans read 已生成 in text_gray and the rest read 已终止 in red. Both branches
            // set text and color because holders are reused across beans.
            if (bean.isAvailable()) {
                jiliHolder.tvState.setText("已生成");
                jiliHolder.tvState.setTextColor(context.getResources().getColor(R.color.text_gray));
            } else {
                jiliHolder.tvState.setText("已终止");
                jiliHolder.tvState.setTextColor(context.getResources().getColor(R.color.red));
            }
            jiliHolder.tvTime.setText(bean.getUpdateDate());
            // A new listener is installed on each bind and reports the position captured then.
            // Clicks are dropped while no listener is set.
            jiliHolder.linearItem.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (mOnItemActionListener != null)
                    {
                        mOnItemActionListener.onItemClickListener(view, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        // No extra footer row is counted here, so the item count equals the list size.
        return datas.size();
    }


    public void setOnItemActionListener(OnItemActionListener onItemActionListener)
    {
        this.mOnItemActionListener = onItemActionListener;
    }

    class JiLiListHolder extends RecyclerView.ViewHolder
    {
        @InjectView(R.id.tvTitle)
        TextView tvTitle;
        @InjectView(R.id.tvState)
        TextView tvState;
        @InjectView(R.id.tvTime)
        TextView tvTime;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;


        public JiLiListHolder(View itemView)
        {
            super(itemView);
            // Fills the annotated fields by id from itemView; a missing id fails here.
            ButterKnife.inject(this, itemView);
        }

    }

    public interface OnItemActionListener
    {
        /**
         * item 的点击事件</br>
         *
         * @param view
         * @param position
         */
        void onItemClickListener(View view, int position);
    }

}//end class Adapter
