/*
 * Shows debt records in a RecyclerView. Each row has its category, its creation time and three
 * amounts passed through YphUtil.convertTo2String with a 元 suffix, plus a checkbox icon that
 * mirrors the bean's selected flag. A row click only reports the position to the registered
 * OnItemActionListener, and the click handler does not change the flag. The listener must
 * therefore update the bean and refresh the list for the checkbox to change.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.QianKuanBean;

public class SelectQianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    private Context context;
    private List<QianKuanBean> datas;
    /**
     * Null until setOnItemActionListener is called; clicks are ignored while it is null.
     */
    private OnItemActionListener mOnItemActionListener;


    public SelectQianAdapter(Context context, List<QianKuanBean> datas){
        this.context=context;
        this.datas=datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row uses the same debt item layout.
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_select_qiankuan_item, parent,false);
        return new SelectQianAdapter.SelectQianHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SelectQianHolder) {
            QianKuanBean bean=datas.get(position);
            final SelectQianHolder qianHolder=(SelectQianHolder)holder;
            qianHolder.tvType.setText(bean.getCategory());
            qianHolder.tvTime.setText(bean.getCreatedAt());
            // The three amount lines are total owed, amount repaid and amount still owed, each
            // formatted through convertTo2String.
            qianHolder.tvQianKuan.setText("欠款总额: "+ YphUtil.convertTo2String(bean.getAmount())+"元");
            qianHolder.tvYiHuan.setText("已还金额: "+ YphUtil.convertTo2String(bean.getReturnAmount())+"元");
            qianHolder.tvShangQian.setText("尚欠金额: "+ YphUtil.convertTo2String(bean.getArrearsAmount())+"元");
            if (bean.isSelected()){
                qianHolder.imgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.checkbox_pressed));
            }else{
                qianHolder.imgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.checkbox_normal));
            }
            // The position travels in the tag so the click handler can report which row was
            // tapped. It is refreshed on every bind because rows are recycled.
            qianHolder.linearItem.setTag(position);
            qianHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemActionListener != null){
                        // The tag is unboxed from Integer to the int the listener expects.
                        mOnItemActionListener.onItemClickListener((Integer) view.getTag());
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
     * Receives the adapter position of a tapped row.
     */
    public interface OnItemActionListener{
        void onItemClickListener(int position);
    }

    /**
     * Row views for one debt record, filled by ButterKnife in the constructor.
     */
    class SelectQianHolder extends RecyclerView.ViewHolder{                                                 //选择欠款
        @InjectView(R.id.tvType)
        TextView tvType;
        @InjectView(R.id.tvTime)
        TextView tvTime;
        @InjectView(R.id.tvQianKuan)
        TextView tvQianKuan;
        @InjectView(R.id.tvYiHuan)
        TextView tvYiHuan;
        @InjectView(R.id.tvShangQian)
        TextView tvShangQian;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;
        @InjectView(R.id.imgCheck)
        ImageView imgCheck;

        public SelectQianHolder(View view){
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;
        public View view;

        public ViewHolderFooter(View view) {
            super(view);
            this.view = view;
            foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);
        }
    }
}
