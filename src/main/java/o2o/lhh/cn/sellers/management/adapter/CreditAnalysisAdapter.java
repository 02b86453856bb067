/*
 * Binds each PriceTopBean to a row showing avatar, name with mobile, member type, owed amount,
 * date and a checkbox that mirrors the bean's ext flag. A click writes the new state back to the
 * bean, updates the activity's static mobile set for the current type, and tells the handler
 * whether the whole list is now ticked.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.activity.credit.CreditAnalysisActivity;
import o2o.lhh.cn.sellers.management.bean.CreditAnalyBean;

/**
 * Top-10 credit rows with a tick each. A tick adds the row's mobile to the activity's set of the
 * current list (type 0 amount, 1 time) and tells the handler (what = type) whether every row is ticked.
 */
public class CreditAnalysisAdapter extends RecyclerView.Adapter<CreditAnalysisAdapter.Holder> {
    private final Context context;
    private final Handler handler;
    /**
     * Replaced by setCreditShopUserList when the list changes; the tick state lives in the beans,
     * so it survives rebinding.
     */
    private List<CreditAnalyBean.MessageBean.PriceTopBean> list;
    /**
     * 0 selects mobileList_money and 1 selects mobileList_time; it stays 0 until
     * setCreditShopUserList sets it.
     */
    private int type;

    public CreditAnalysisAdapter(Context context, List<CreditAnalyBean.MessageBean.PriceTopBean> list, Handler handler) {
        this.context = context;
        this.list = list;
        this.handler = handler;
    }

    /**
     * The adapter is not notified here, so the rows keep showing the old list until the caller
     * refreshes it.
     */
    public void setCreditShopUserList(List<CreditAnalyBean.MessageBean.PriceTopBean> list, int type) {
        this.list = list;
        this.type = type;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.credit_analysis_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final CreditAnalyBean.MessageBean.PriceTopBean bean = list.get(position);
        YphUtil.GlideImage(context, bean.getDefIconUrl(), holder.avatar);
        holder.tvName.setText(bean.getName() + "(" + bean.getMobile() + ")");
        holder.tvType.setText(bean.getMemberTypeName());
        holder.tvMoney.setText("欠款: " + YphUtil.convertTo2String(bean.getOnCreditSum()) + "元");
        holder.tvTime.setText(bean.getCreatedAt());
        // The old listener is cleared before setChecked, so applying the new state cannot fire a
        // listener left on a recycled row; setChecked never triggers the click listener set below.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(bean.isExt());
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the checkbox has already toggled, so isChecked returns
                // the new state.
                bean.setExt(((CheckBox) v).isChecked());
                // The set is chosen when the row is tapped, from the type current at that moment.
                LinkedHashSet<String> mobiles = type == 0 ? CreditAnalysisActivity.mobileList_money : CreditAnalysisActivity.mobileList_time;
                if (bean.isExt()) {
                    // A LinkedHashSet ignores a mobile that is already present and keeps tick
                    // order, so two rows with the same mobile share one entry, and unticking
                    // either row removes it.
                    mobiles.add(bean.getMobile());
                } else {
                    mobiles.remove(bean.getMobile());
                }
                boolean all = true;
                // all starts true and is ANDed with each bean's flag: with 2 of 3 rows ticked it
                // is false, and ticking the third makes it true.
                for (CreditAnalyBean.MessageBean.PriceTopBean b : list) all &= b.isExt();
                // what carries the list type and obj the boxed Boolean, so the handler can tell
                // which list the result belongs to.
                Message msg = Message.obtain(handler, type, all);
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        ImageView avatar;
        TextView tvName, tvType, tvMoney, tvTime;

        Holder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvType = (TextView) itemView.findViewById(R.id.tvType);
            tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
        }
    }
}
