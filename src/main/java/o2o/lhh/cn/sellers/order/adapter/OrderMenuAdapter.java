/*
 * Feeds a grid-style RecyclerView with order menu entries, each bean giving a label, an icon
 * resource and a count string. When a row is bound, a badge appears if
 * ControlUtil.orderNoticeShowCount yields non-empty text and the raw count is not "0", and the
 * icon is padded to make room for it. Clicks and long presses on the row container go to an
 * optional OnItemActionListener along with the bound position. setMeunBeenList only replaces the
 * list reference, so the caller must notify the adapter afterwards.
 */
package o2o.lhh.cn.sellers.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.framework.appUtil.ControlUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.order.bean.OrderMainMeunBean;

public class OrderMenuAdapter extends RecyclerView.Adapter<OrderMenuAdapter.OrderMainMeunHolder> {

    /**
     * Shared with the caller by reference, and getItemCount reads its size directly, so it must
     * not be null while the adapter is attached.
     */
    private List<OrderMainMeunBean> meunBeenList;
    private Context context;

    public void setMeunBeenList(List<OrderMainMeunBean> meunBeenList) {
        this.meunBeenList = meunBeenList;
    }

    public OrderMenuAdapter(Context context, List<OrderMainMeunBean> meunBeenList) {
        this.meunBeenList = meunBeenList;
        this.context=context;
    }

    @Override
    public OrderMainMeunHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gridlayout_item, null);
        return new OrderMainMeunHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderMainMeunHolder holder, final int position) {
        holder.tv.setText(meunBeenList.get(position).menuName);
        holder.img.setImageResource(meunBeenList.get(position).menuIcon);

        // The badge needs both checks: non-empty formatted text and a raw count other than "0".
        // For example, "3" shows the badge, while "0" hides it even if formatting returns text.
        String count=meunBeenList.get(position).count;
        if (!TextUtils.isEmpty(ControlUtil.orderNoticeShowCount(count)) && !count.equals("0")){
            holder.tv_notifyText.setText(ControlUtil.orderNoticeShowCount(count));
            holder.tv_notifyText.setVisibility(View.VISIBLE);
            // Padding of 5dp on the top and right pulls the icon away from the top-right corner so
            // the badge fits; the else branch resets it to zero because holders are recycled
            // across rows.
            holder.img.setPadding(0,dip2px(5),dip2px(5),0);
        }else {
            holder.tv_notifyText.setVisibility(View.GONE);
            holder.img.setPadding(0,0,0,0);
        }
        // Handlers are attached only if a listener is already set when the row is bound; rows
        // bound earlier get none until they are bound again.
        if (mOnItemActionListener != null) {
            holder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemActionListener.onItemClickListener(v, position);
                }
            });
            holder.cardview.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The listener's boolean result decides whether the long press is consumed.
                    return mOnItemActionListener.onItemLongClickListener(v, position);
                }
            });
        }

        // The tint depends on the global YphUtil.ifQiTuiguang check, not on this row's data.
        if (YphUtil.ifQiTuiguang()){
            holder.cardview.setBackgroundColor(context.getResources().getColor(R.color.yph_hint));
        }
    }

    /**
     * Converts dp to pixels for the current display density; for example, 5dp at density 2.0 gives
     * 10px, and the int cast truncates any fraction.
     */
    private int dip2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getItemCount() {
        return meunBeenList.size();
    }

    /**
     * Looks up the four child views once per inflated row so binding does not repeat findViewById.
     */
    class OrderMainMeunHolder extends RecyclerView.ViewHolder {
        private TextView tv;
        private TextView tv_notifyText;
        private ImageView img;
        private LinearLayout cardview;

        public OrderMainMeunHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv_name);
            tv_notifyText = (TextView) view.findViewById(R.id.tv_notifyText);
            img = (ImageView) view.findViewById(R.id.img_menu_icon);
            cardview = (LinearLayout) view.findViewById(R.id.cardview);
        }
    }

    protected OnItemActionListener mOnItemActionListener;

    /**
     * Position is the adapter position captured at bind time; returning true from the long-click
     * method consumes the press.
     */
    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);

        boolean onItemLongClickListener(View view, int position);
    }

    public void setOnItemActionListener(
            OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

}
