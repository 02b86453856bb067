/*
 * RecyclerView adapter that shows SearchProductBean items as cards. Each card has an image, name
 * with spec, retail unit price, on-sale status and stock with its packing unit. Every row uses one
 * layout and a VipHolder. A card tap is passed to an outside OnItemActionListener together with
 * the row's position.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.SearchProductBean;

public class AddJinhuoSaomaProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<SearchProductBean> list;
    protected Context context;

    /**
     * Keeps the caller's list itself rather than a copy. The caller's later changes appear once
     * the adapter is notified, and a null list would make getItemCount throw.
     */
    public AddJinhuoSaomaProductAdapter(Context context, List<SearchProductBean> datas) {
        this.list = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_add_ware_hourse_product_item, parent, false);
        return new VipHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever returns VipHolder, so this check passes for every row.
        if (holder instanceof VipHolder) {
            // Colors below are set in both branches of each check because holders are reused. For
            // example, a row with stock -3 turns the stock text red; without the else branch, a
            // later row with stock 5 bound to that holder would stay red.
            final SearchProductBean entity = list.get(position);
            // If the icon fails to load, R.mipmap.error is shown instead.
            Glide.with(context).load(entity.getDefaultIconUrl()).error(R.mipmap.error).into(((VipHolder) holder).avatar);
            ((VipHolder) holder).tvName.setText(entity.getName() + "(" + entity.getSpec() + ")");
            ((VipHolder) holder).tvPrice.setText("零售单价: " + entity.getPrice() + " 元");
            //根据商品的上下架状态，显示在售，已下架
            if (entity.isAvailable()) {
                ((VipHolder) holder).tv_source_name.setTextColor(context.getResources().getColor(R.color.text_black));
                ((VipHolder) holder).tv_source_name.setText("在售");
            } else {
                ((VipHolder) holder).tv_source_name.setTextColor(context.getResources().getColor(R.color.red));
                ((VipHolder) holder).tv_source_name.setText("已下架");
            }
            //库存为负时标红
            if (entity.getStockNumber() < 0) {
                ((VipHolder) holder).tv_ware_hourse.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                ((VipHolder) holder).tv_ware_hourse.setTextColor(context.getResources().getColor(R.color.color_323232));
            }

            ((VipHolder) holder).tv_ware_hourse.setText(String.valueOf(entity.getStockNumber()) + entity.getPacking());

            ((VipHolder) holder).cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps do nothing. The position passed is the one
                    // captured when this row was last bound.
                    if (mOnItemActionListener != null) {
                        mOnItemActionListener.onItemClickListener(v, position);
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Null until setOnItemActionListener is called. A single listener serves every row.
     */
    protected OnItemActionListener mOnItemActionListener;

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        mOnItemActionListener = onItemActionListener;
    }

    public interface OnItemActionListener {
        /**
         * 普通事件的回调
         */
        void onItemClickListener(View v, int position);
    }

    /**
     * Holds the card's views. ButterKnife.inject fills them in the constructor, so they are ready
     * before onBindViewHolder runs.
     */
    class VipHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.cardview)
        CardView cardview;
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.tv_source_name)
        TextView tv_source_name;
        @InjectView(R.id.tv_ware_hourse)
        TextView tv_ware_hourse;

        public VipHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

    }

    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public View view;
        // 添加 圆形进度 和 footView的 文本
        public TextView foot_arrowTextview;
        public ProgressBar foot_progressBar;

        /**
         * Looks up its progress bar and text by id directly instead of through injection.
         */
        public ViewHolderFooter(View view) {
            super(view);
            this.view = view;
            foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);
        }
    }
}
