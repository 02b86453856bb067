/*
 * Shows the items chosen for a return, one SelectJinhuotuihuoBean per row. Each row has the brand
 * and specification name, the return quantity with its packing unit, the unit return price and the
 * total return amount. All rows share one layout. The delete view is tagged with the item's
 * shopBrandSpecId, and a tap hands that id to DeleteListener. Removing the item from the list and
 * refreshing the view are up to the caller.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.SelectJinhuotuihuoBean;

public class SelectJinhuoTuihuoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private DeleteListener deleteListener;
    private Context context;
    private List<SelectJinhuotuihuoBean> datas;
    /**
     * The list is kept by reference, so the caller edits it and then notifies the adapter.
     */
    public SelectJinhuoTuihuoAdapter(Context context, List<SelectJinhuotuihuoBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_select_jinhuotuihuo_product_item,parent,false);
        return new SelectJinhuoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns this holder type, so this check always passes.
        if (holder instanceof SelectJinhuoHolder){
            SelectJinhuotuihuoBean bean = datas.get(position);
            ((SelectJinhuoHolder) holder).tvName.setText(bean.getBrandName()+"("+bean.getSpecName()+")");
            ((SelectJinhuoHolder) holder).tvTuihuoNum.setText("退货数量: "+bean.getTuihuoCount()+bean.getPacking());
            ((SelectJinhuoHolder) holder).tvTuihuiSinglePrice.setText("退货价: "+bean.getTuihuoSinglePrice()+"元");
            ((SelectJinhuoHolder) holder).tvTuihuoMoney.setText("退货金额: "+bean.getTuihuoMoney()+"元");
            ((SelectJinhuoHolder) holder).tvDelete.setTag(bean.getShopBrandSpecId());
            ((SelectJinhuoHolder) holder).tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the tap is ignored; otherwise the id is read back from
                    // the tag set at bind time and cast to String.
                    if (deleteListener != null){
                        deleteListener.delteListener((String) v.getTag());
                    }
                }
            });
        }
    }
    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public int getItemCount() {
        // No footer or extra rows: the count is exactly the list size.
        return datas.size();
    }

    /**
     * Its fields are filled by ButterKnife.inject through the generated view injector.
     */
    class SelectJinhuoHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.tvName)
        TextView tvName;
        @InjectView(R.id.tvDelete)
        TextView tvDelete;
        @InjectView(R.id.tvTuihuoNum)
        TextView tvTuihuoNum;
        @InjectView(R.id.tvTuihuiSinglePrice)
        TextView tvTuihuiSinglePrice;
        @InjectView(R.id.tvTuihuoMoney)
        TextView tvTuihuoMoney;
        public SelectJinhuoHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }
    /**
     * Receives the shopBrandSpecId of the row whose delete view was tapped.
     */
    public interface DeleteListener{
        void delteListener(String id);
    }
}
