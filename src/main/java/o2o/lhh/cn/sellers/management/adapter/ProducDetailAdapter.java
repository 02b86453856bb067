/*
 * Shows one card per product specification in a RecyclerView, using sync flags on a
 * ProductListBean.MessageBean to decide what each card shows and allows. onBindViewHolder reads
 * the spec at the position and fills its name, reference price and price, then styles the on/off
 * shelf button; an edit mode set through setBeenList forces that button to show. Shelf button
 * clicks go through a confirmation dialog to an OnItemActionListener, while price edits are
 * written straight into the spec bean and the row is rebound. The caller's Handler receives empty
 * message 100 whenever a row is bound for a product that is not shop-synced.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.framework.appUtil.ControlUtil;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.ProductListBean;
import o2o.lhh.cn.sellers.management.bean.ProductSpecBean;

/**
 * 产品型号展示
 */
public class ProducDetailAdapter extends RecyclerView.Adapter<ProducDetailAdapter.VipHolder> {
    /**
     * Specs shown, one card each; replaced by setBeenList.
     */
    protected List<ProductSpecBean.MessageBean> list;
    protected Context context;
    protected Handler handler;
    protected OnItemActionListener mOnItemActionListener;//确认上下架监听器
    /**
     * Product the specs belong to; its isSyncShop, isSyncPrice and isSyncShopSpec flags steer
     * every bind.
     */
    private ProductListBean.MessageBean messageListBean;
    /**
     * When true, the shelf button is shown even if the product syncs shop specs.
     */
    private Boolean isEdit = false;

    public ProducDetailAdapter(Context context, List<ProductSpecBean.MessageBean> list, ProductListBean.MessageBean messageListBean, Handler handler) {
        this.list = list;
        this.context = context;
        this.messageListBean = messageListBean;
        this.handler = handler;
    }

    /**
     * Does not notify the RecyclerView, so the caller must trigger a refresh for the new list or
     * mode to appear.
     */
    public void setBeenList(List<ProductSpecBean.MessageBean> list, Boolean isEdit) {
        this.list = list;
        this.isEdit = isEdit;
    }

    @Override
    public VipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_detail_item, parent, false);
        return new VipHolder(view);
    }

    @Override
    public void onBindViewHolder(final VipHolder holder, final int position) {
        final ProductSpecBean.MessageBean messageBean = list.get(position);
        // An empty or null name hides the view and clears its text, so a recycled card shows no
        // earlier name.
        if (TextUtils.isEmpty(messageBean.getSpecName())) {
            holder.tvSpecName.setVisibility(View.GONE);
            holder.tvSpecName.setText("");
        } else {
            holder.tvSpecName.setVisibility(View.VISIBLE);
            holder.tvSpecName.setText(messageBean.getSpecName());
        }

        // The reference price shows only for shop-synced products; otherwise it is hidden and
        // message 100 goes to the handler on every such bind.
        if (messageListBean.isSyncShop()) {
            holder.tvSpecReferencePrice.setVisibility(View.VISIBLE);
            holder.tvSpecReferencePrice.setText(String.valueOf(messageBean.getReferencePrice()) + "元");
        } else {
            holder.tvSpecReferencePrice.setVisibility(View.GONE);
            holder.tvSpecReferencePrice.setText("");
            handler.sendEmptyMessage(100);
        }

        // Price is read-only (white, no click) when prices sync or the spec is available;
        // otherwise it turns grey and opens an edit dialog. The listener is cleared in the
        // read-only branch because holders are reused.
        if (messageListBean.isSyncPrice() || messageBean.isAvailable()) {
            holder.tvSpecPrice.setText(YphUtil.convertTo2String(messageBean.getPrice()) + "元");
            holder.tvSpecPrice.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.tvSpecPrice.setOnClickListener(null);
        } else {
            holder.tvSpecPrice.setText(YphUtil.convertTo2String(messageBean.getPrice()) + "元");
            holder.tvSpecPrice.setBackgroundColor(Color.parseColor("#F7F7F7"));
            holder.tvSpecPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    YphUtil.showModfyComfirm(context, "修改当前产品规格", YphUtil.convertTo2String(messageBean.getPrice()) + "元", InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER, new ShowAffirmDiolag.OnAffirmSureListener() {
                        @Override
                        public void AffirmSure(View view, Object object) {
                            // Non-empty input is formatted by ControlUtil.format2Str, parsed to a
                            // double and stored in the bean; notifyItemChanged then rebinds using
                            // the position captured at bind time.
                            if (!TextUtils.isEmpty(object.toString()) && !object.toString().equals(messageBean.getPrice())) {
                                messageBean.setPrice(Double.valueOf(ControlUtil.format2Str(object.toString())));
                                notifyItemChanged(position);
                            }
                        }
                    });

                }
            });
        }
        // Bit 16 is cleared on all three paints first, so a recycled card keeps none from an
        // earlier unavailable spec; below it is set again only for unavailable specs.
        holder.tvSpecPrice.getPaint().setFlags(holder.tvSpecPrice.getPaint().getFlags() & ~16);
        holder.tvSpecName.getPaint().setFlags(holder.tvSpecName.getPaint().getFlags() & ~16);
        holder.tvSpecReferencePrice.getPaint().setFlags(holder.tvSpecReferencePrice.getPaint().getFlags() & ~16);
        // Without shop spec sync the button shows: available specs get the grey 下架 style,
        // unavailable ones the blue 上架 style plus bit 16 on all three texts.
        if (!messageListBean.isSyncShopSpec()) {
            holder.tvShow.setVisibility(View.VISIBLE);
            if (messageBean.isAvailable()) {
                holder.tvShow.setText("下架");
                holder.tvShow.setBackgroundColor(Color.parseColor("#F7F7F7"));
                holder.tvShow.setTextColor(Color.parseColor("#323232"));
            } else if (!messageBean.isAvailable()) {
                holder.tvShow.setText("上架");
                holder.tvShow.setBackgroundColor(Color.parseColor("#1b82d2"));
                holder.tvShow.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvSpecPrice.getPaint().setFlags(holder.tvSpecPrice.getPaint().getFlags() | 16);
                holder.tvSpecName.getPaint().setFlags(holder.tvSpecName.getPaint().getFlags() | 16);
                holder.tvSpecReferencePrice.getPaint().setFlags(holder.tvSpecReferencePrice.getPaint().getFlags() | 16);
            }
        } else {
            holder.tvShow.setVisibility(View.GONE);
        }
        // The listener is attached even when the button is hidden; the dialog quotes the button's
        // current label, and only a confirm reaches mOnItemActionListener with the bound position.
        holder.tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAffirmDiolag.showComfirm(context, "您确定要" + holder.tvShow.getText().toString().trim() + "该规格产品?", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object o) {
                        if (mOnItemActionListener != null) {
                            mOnItemActionListener.onItemClickListener(v, position);
                        }
                    }
                });

            }
        });
        // Edit mode repeats the styling above and shows the button even under shop spec sync;
        // outside edit mode the button is hidden only when isSyncShopSpec holds, as in the branch
        // above.
        if (isEdit) {
            holder.tvShow.setVisibility(View.VISIBLE);
            if (messageBean.isAvailable()) {
                holder.tvShow.setText("下架");
                holder.tvShow.setBackgroundColor(Color.parseColor("#F7F7F7"));
                holder.tvShow.setTextColor(Color.parseColor("#323232"));
            } else if (!messageBean.isAvailable()) {
                holder.tvShow.setText("上架");
                holder.tvShow.setBackgroundColor(Color.parseColor("#1b82d2"));
                holder.tvShow.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvSpecPrice.getPaint().setFlags(holder.tvSpecPrice.getPaint().getFlags() | 16);
                holder.tvSpecName.getPaint().setFlags(holder.tvSpecName.getPaint().getFlags() | 16);
                holder.tvSpecReferencePrice.getPaint().setFlags(holder.tvSpecReferencePrice.getPaint().getFlags() | 16);
            }
        } else if (messageListBean.isSyncShopSpec()) {
            holder.tvShow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        mOnItemActionListener = listener;
    }

    /**
     * The constructor fills the annotated views through ButterKnife.inject.
     */
    class VipHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.cardview)
        CardView cardview;
        @InjectView(R.id.tv_spec_name)
        TextView tvSpecName;
        @InjectView(R.id.tv_spec_referencePrice)
        TextView tvSpecReferencePrice;
        @InjectView(R.id.tv_spec_price)
        TextView tvSpecPrice;
        @InjectView(R.id.tv_show)
        Button tvShow;

        public VipHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Called with the clicked button and the card position after the user confirms a shelf change.
     */
    public interface OnItemActionListener {
        public void onItemClickListener(View view, int position);
    }
}
