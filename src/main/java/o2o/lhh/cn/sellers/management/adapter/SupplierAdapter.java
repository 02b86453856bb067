/*
 * Shows suppliers in a RecyclerView, one card per SuppilerBean. Each card shows the name and
 * mobile, an enabled or disabled state, and prepayment and payable balances that are coloured red
 * when above zero. Two text buttons on each card open per-supplier screens and pass the bean as a
 * Serializable extra: tvWanglai starts SuppliWangLaiActivity plainly, while tvJizhang starts
 * SuppliJiZhangActivity for a result. A tap on the card body is forwarded by position to an
 * optional OnItemActionListener.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.io.Serializable;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.activity.vip.SuppliJiZhangActivity;
import o2o.lhh.cn.sellers.management.activity.vip.SuppliWangLaiActivity;
import o2o.lhh.cn.sellers.management.bean.SuppilerBean;
import o2o.lhh.cn.sellers.order.util.OrderUtil;

public class SupplierAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private List<SuppilerBean> datas;
    private OnItemActionListener mOnItemActionListener;

    public SupplierAdapter(Activity context, List<SuppilerBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent yet.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_supplier_item, parent, false);
        return new SupplierHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder i, int position) {
        // Only SupplierHolder is ever created, so this check passes for every row that
        // onCreateViewHolder returns.
        if (i instanceof SupplierHolder) {
            SuppilerBean bean = datas.get(position);
            SupplierHolder holder = (SupplierHolder) i;
            // Shows the name followed by the mobile, as returned by YphUtil.setXing, in
            // parentheses.
            holder.tvName.setText(bean.getName() + " (" + YphUtil.setXing(bean.getMobile()) + ")");
            // Reads the public available field directly; both branches set text and colour, so a
            // recycled card never keeps the other state's colour.
            if (bean.available) {//供应商可用状态
                holder.tvState.setText("已启用");
                holder.tvState.setTextColor(context.getResources().getColor(R.color.actionbar_background));
            } else {
                holder.tvState.setText("已禁用");
                holder.tvState.setTextColor(context.getResources().getColor(R.color.red));
            }
            // Only strictly positive balances are red; a balance of 0 stays in the normal text
            // colour while 0.01 turns red, and negatives stay normal too.
            if (bean.getAvailableBalance() > 0) {//预付款
                holder.tvYuPay.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.tvYuPay.setTextColor(context.getResources().getColor(R.color.text_black));
            }
            if (bean.getOverallBalance() > 0) {//应付款
                holder.tvYingPay.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.tvYingPay.setTextColor(context.getResources().getColor(R.color.text_black));
            }
            holder.tvYuPay.setText("预付款: " + YphUtil.convertTo2String(bean.getAvailableBalance()) + "元");
            holder.tvYingPay.setText("应付款: " + YphUtil.convertTo2String(bean.getOverallBalance()) + "元");
            // Positions go into the view tags so the click listeners read the row's current
            // position from the clicked view.
            holder.tvWanglai.setTag(position);
            holder.tvJizhang.setTag(position);
            holder.tvWanglai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SuppliWangLaiActivity.class);
                    // The bean is looked up again at click time through the tag, and it must be
                    // Serializable for the cast to succeed.
                    intent.putExtra("bean", (Serializable) datas.get((int) view.getTag()));
                    context.startActivity(intent);
                    OrderUtil.intentAnim(context);
                }
            });
            holder.tvJizhang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SuppliJiZhangActivity.class);
                    intent.putExtra("bean", (Serializable) datas.get((int) view.getTag()));
                    // Started for a result with request code 36, which is delivered to the hosting
                    // Activity's onActivityResult.
                    context.startActivityForResult(intent, 36);
                    OrderUtil.intentAnim(context);
                }
            });
            holder.linearItem.setTag(position);
            holder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Card clicks are dropped while no listener is set.
                    if (mOnItemActionListener != null) {
                        mOnItemActionListener.onItemClickListener((int) view.getTag());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    /**
     * Receives the adapter position of a tapped card body.
     */
    public interface OnItemActionListener {
        public void onItemClickListener(int position);
    }

    /**
     * Fields are filled by ButterKnife.inject in the constructor, so they are set before any bind.
     */
    class SupplierHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tvWanglai)
        TextView tvWanglai;
        @InjectView(R.id.tvJizhang)
        TextView tvJizhang;
        @InjectView(R.id.tvName)
        TextView tvName;
        @InjectView(R.id.tvState)
        TextView tvState;
        @InjectView(R.id.tvYuPay)
        TextView tvYuPay;
        @InjectView(R.id.tvYingPay)
        TextView tvYingPay;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;

        public SupplierHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
