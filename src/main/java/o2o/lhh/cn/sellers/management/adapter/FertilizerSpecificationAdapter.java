/*
 * Lists specification groups as rows, one per AddSpecitificationBean, each with the bean's
 * brandName as title above a nested ListView of its entries. Each bind builds a new
 * ListIneerAdapter from the bean's tlns list and hands it the bean and the shared
 * tvProductSelectCount view. It then sizes the ListView to that adapter and attaches it.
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

import java.util.LinkedHashMap;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.order.bean.AddSpecitificationBean;

public class FertilizerSpecificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Passed to every inner adapter; this class only passes it on and never reads it.
     */
    private TextView tvProductSelectCount;
    private Context context;
    private List<AddSpecitificationBean> datas;
    private LinkedHashMap hashMap;

    public FertilizerSpecificationAdapter(Context context, List<AddSpecitificationBean> datas, TextView tvProductSelectCount) {
        this.tvProductSelectCount = tvProductSelectCount;
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single row type, so viewType is not checked.
        View view=LayoutInflater.from(context).inflate(R.layout.adapter_fertilizer_item,parent,false);
        return  new CreateHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       if(holder instanceof CreateHolder){
           AddSpecitificationBean bean=datas.get(position);
           ((CreateHolder) holder).tv_title.setText(bean.brandName);
           /**
            * 嵌套的 listview 需要按内容调整高度
            */
           ListIneerAdapter adapter=new ListIneerAdapter(context,bean.tlns,bean,tvProductSelectCount);
           // The height is worked out from the adapter passed in, before the next line attaches
           // it. A new inner adapter on every bind replaces whatever a recycled holder showed.
           YphUtil.setListViewHeight(((CreateHolder) holder).listView,adapter);
           ((CreateHolder) holder).listView.setAdapter(adapter);


       }
    }

    @Override
    public int getItemCount() {
        // One row per bean, with no header or footer.
        return datas.size();
    }

    class CreateHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.tv_title)
        TextView tv_title;
        @InjectView(R.id.listView)
        ListView listView;
        public CreateHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }
}
