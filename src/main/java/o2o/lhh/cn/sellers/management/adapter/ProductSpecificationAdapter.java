/*
 * Lists specification groups in a RecyclerView, one card per AddSpecitificationBean, with the
 * brand name as its title and a nested ListView of the group's entries. Each bind builds a new
 * ListIneerAdapter for that group. It passes in the shared selection-count TextView and typeName,
 * sizes the nested list's height from that adapter, and then attaches it.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.order.bean.AddSpecitificationBean;

public class ProductSpecificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<AddSpecitificationBean> datas;
    /**
     * This count view is shared by every inner adapter built in onBindViewHolder.
     */
    private TextView tvProductSelectCount;
    private String typeName;

    public ProductSpecificationAdapter(Context context, List<AddSpecitificationBean> datas, TextView
            tvProductSelectCount, String typeName) {
        this.tvProductSelectCount = tvProductSelectCount;
        this.context = context;
        this.datas = datas;
        this.typeName = typeName;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_specification_item, parent, false);
        return new CreateHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CreateHolder) {
            final AddSpecitificationBean bean = datas.get(position);


            ((CreateHolder) holder).tv_title.setText(bean.brandName);//品牌名称

            // A new ListIneerAdapter is built on every bind from the group's tlns list, the bean
            // itself, the shared count view, typeName and cropName.
            ListIneerAdapter adapter = new ListIneerAdapter(context, bean.tlns,bean, tvProductSelectCount, typeName,
                    bean.cropName);
            // The nested ListView's height is set from the new adapter before the adapter is
            // attached.
            YphUtil.setListViewHeight(((CreateHolder) holder).listView, adapter);
            ((CreateHolder) holder).listView.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // One card per specification group.
        return datas.size();
    }

    class CreateHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_title)
        TextView tv_title;
        @InjectView(R.id.listView)
        ListView listView;

        public CreateHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }
    }

}
