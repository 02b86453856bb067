/*
 * Shows a list of shops, one row per ShopListBean, with the shopkeeper name and level,
 * certification state, phone and current role. The phone number passes through YphUtil.setXing
 * before it is shown. A click on a row reports that row's position to an OnItemActionListener
 * registered through setOnItemActionListener. The adapter takes no other action on a click.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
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
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.ShopListBean;

public class ShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ShopListBean> datas;
    /**
     * The Activity is used here to inflate rows and to read colour resources.
     */
    private Activity context;
    private OnItemActionListener mOnItemActionListener;

    public ShopListAdapter(Activity context, List<ShopListBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.adapter_shoplist_item, parent, false);
        return new ShopListHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShopListHolder) {
            ShopListBean bean = datas.get(position);
            ShopListHolder shopListHolder = (ShopListHolder) holder;
            shopListHolder.tvName.setText(bean.getShopkeeperName()+"("+bean.getLevelName()+")");

            // Both the state text and its colour are set in each branch, so a recycled row never
            // keeps the colour of the other branch.
            if (bean.isCertified()) {
                shopListHolder.tvState.setText("已认证");
                shopListHolder.tvState.setTextColor(context.getResources().getColor(R.color.actionbar_background));
            } else {
                shopListHolder.tvState.setText("未认证");
                shopListHolder.tvState.setTextColor(context.getResources().getColor(R.color.red));
            }

            shopListHolder.tvPhone.setText("店铺手机:"+YphUtil.setXing(bean.getShopkeeperMobile()));

            shopListHolder.tvJuse.setText("当前角色:"+bean.getSubTypeLabel());
            
            // The position is stored on the row view at bind time and read back at click time, so
            // the listener gets the position from the latest bind.
            shopListHolder.linearItem.setTag(position);
            
            shopListHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored while no listener is set.
                    if (mOnItemActionListener != null) {
                        int position = (int) v.getTag();
                        mOnItemActionListener.onItemClickListener(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    class ShopListHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tvName)
        TextView tvName;
        @InjectView(R.id.tvState)
        TextView tvState;
        @InjectView(R.id.tvPhone)
        TextView tvPhone;
        @InjectView(R.id.tvJuse)
        TextView tvJuse;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;
        
        public ShopListHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * The position passed to the listener is an index into the datas list this adapter was built
     * with.
     */
    public interface OnItemActionListener {

        void onItemClickListener(int position);
    }
    
    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }
    
    
}
