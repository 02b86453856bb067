/*
 * Shows TuihuoKaidanBean products as clickable cards, one row per bean, with no footer row, so
 * each adapter position is a list index. The view holder gets its views through ButterKnife. Taps
 * go to whatever OnItemActionListener the caller has set, and go nowhere if none is set.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.TuihuoKaidanBean;

public class AddTuihuokaidanProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    protected Context context;
    protected List<TuihuoKaidanBean> list;
    public AddTuihuokaidanProductAdapter(Context context, List<TuihuoKaidanBean> beans) {
        this.list=beans;
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one row type exists, so viewType is not checked.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_product_tuihuokaidan_item, parent, false);
        return new VipHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VipHolder) {
            final TuihuoKaidanBean pro=list.get(position);
            // The image falls back to the error drawable if loading fails. The name line joins
            // brand and spec name, the price line labels the price as an average selling unit
            // price in yuan, and the count line shows stocks with packing.
            Glide.with(context)
                    .load(pro.getDefIconUrl())
                    .error(R.mipmap.error)
                    .into(((VipHolder) holder).avatar);//头像
            ((VipHolder) holder).tvName.setText(pro.getBrandName()+"("+pro.getSpecName()+")");//名字
            ((VipHolder) holder).tvPrice.setText("平均销售单价: "+pro.getPrice()+ " 元");//单价
            ((VipHolder) holder).tvCount.setText(String.valueOf(pro.getStocks()+pro.getPacking()));//总库存

            ((VipHolder) holder).cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are dropped while no listener is set. The listener receives the
                    // position this row was bound at.
                    if(mOnItemActionListener!=null){
                        mOnItemActionListener.onItemClickListener(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // No extra row is added, so an empty list shows nothing and the count equals the list
        // size.
        return  list.size();
    }

    class VipHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.tvCount)
        TextView tvCount;
        @InjectView(R.id.cardview)
        CardView cardview;
        public VipHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

    }

    protected OnItemActionListener mOnItemActionListener;
    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }






}
