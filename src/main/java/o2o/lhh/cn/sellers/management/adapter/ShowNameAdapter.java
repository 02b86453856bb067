/*
 * Lists BrandDtoBean items in a RecyclerView, one three-column row each: brand name, spec name and
 * a number. Every view type gets the same inflated row wrapped in a VipHolder. Binding reads the
 * bean at the row's position from the list passed in.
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
import o2o.lhh.cn.sellers.management.bean.BrandDtoBean;

public class ShowNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Protected and held by reference, so subclasses and the caller share this list; getItemCount
     * returns its size at call time.
     */
    protected List<BrandDtoBean> list;

    protected Context context;

    public ShowNameAdapter(Context context, List<BrandDtoBean> data) {
        this.list = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_fangan_name, parent, false);
        return new VipHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VipHolder) {
            VipHolder vip_holder = (VipHolder) holder;
            BrandDtoBean brandDtoBean = list.get(position);
            vip_holder.tvOne.setText(brandDtoBean.getBrandName());
            vip_holder.tvTwo.setText(brandDtoBean.getSpecName());
            // A number of -1 shows a fixed label in place of a count; any other value, 0 and other
            // negatives included, is printed as digits, so 3 shows as 3.
            if (brandDtoBean.getNumber() == -1) {
                vip_holder.tvThree.setText("数量");
            } else {
                vip_holder.tvThree.setText(String.valueOf(brandDtoBean.getNumber()));
            }

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class VipHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tvOne)
        TextView tvOne;
        @InjectView(R.id.tvTwo)
        TextView tvTwo;
        @InjectView(R.id.tvThree)
        TextView tvThree;
        public VipHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
