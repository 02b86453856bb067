/*
 * Lists the repayment records for a credit sale in a RecyclerView, one credit_repayment_item row
 * per MyRecoderBean. Each holder gets its text views from ButterKnife when it is created, and
 * onBindViewHolder fills in the amount, operation time, memo and record number from the bean at
 * that position.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.MyRecoderBean;

/**
 * 赊销回款记录
 */
public class MyRecoderAdapter extends RecyclerView.Adapter<MyRecoderAdapter.CreditHolder> {
    protected   Context context;
    /**
     * Held by reference; the item count and each bind read it directly, so callers who change it
     * must notify the adapter.
     */
    protected   List<MyRecoderBean> datas;

    public MyRecoderAdapter(Context context, List<MyRecoderBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public CreditHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Passing the parent with false applies the parent's layout params without attaching the
        // row, which RecyclerView does itself.
        View view= LayoutInflater.from(context).inflate(R.layout.credit_repayment_item,viewGroup,false);
        return new CreditHolder(view);
    }

    @Override
    public void onBindViewHolder(CreditHolder creditHolder, int i) {
        MyRecoderBean bean = datas.get(i);
        // The amount is formatted by YphUtil.convertTo2String and wrapped in the repayment and
        // yuan wording.
        creditHolder.tvRepaymentAmount.setText("还款"+ YphUtil.convertTo2String(bean.amount)+"元");
        creditHolder.tvCreateOrderTime.setText(bean.operationTime);
        // A null or empty memo shows a fixed "none" note instead of a bare label.
        if(TextUtils.isEmpty(bean.memo)){
            creditHolder.tvExt.setText("备注 : 无");
        }else{
            creditHolder.tvExt.setText("备注 : "+bean.memo);
        }

        creditHolder.tv_creditId.setText("还款记录号 : "+bean.backCode);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class CreditHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.tv_repayment_amount)
        TextView tvRepaymentAmount;
        @InjectView(R.id.tv_create_order_time)
        TextView tvCreateOrderTime;
        @InjectView(R.id.tv_ext)
        TextView tvExt;
        @InjectView(R.id.tv_creditId)
        TextView tv_creditId;
        public CreditHolder(View itemView) {
            super(itemView);
            // Runs in the constructor so all four fields are set before the first bind.
            ButterKnife.inject(this,itemView);
        }
    }

    /*******************************点击事件************************************************/
    protected OnItemActionListener mOnItemActionListener;

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        mOnItemActionListener = onItemActionListener;
    }

    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }
}
