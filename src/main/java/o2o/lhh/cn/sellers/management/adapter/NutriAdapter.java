/*
 * Shows nutrient rows in a RecyclerView, with three text columns per NutrientBean: name, required
 * number and diet score. The adapter is display-only. It keeps the caller's list by reference and
 * reads it at bind time.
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
import o2o.lhh.cn.sellers.management.bean.NutrientBean;

public class NutriAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<NutrientBean> datas;
    protected Context context;

    public NutriAdapter(Context context, List<NutrientBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(context).inflate(R.layout.adapter_nutri_item, parent, false);

        return new NutriHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates NutriHolder, so every bound holder passes this
        // check.
        if (holder instanceof NutriHolder) {
            NutrientBean nutrientBean = datas.get(position);
            NutriHolder nutriHolder = (NutriHolder) holder;
            nutriHolder.tvOne.setText(nutrientBean.getNutrientName());
            nutriHolder.tvTwo.setText(nutrientBean.getRequireNumber());
            nutriHolder.tvThree.setText(nutrientBean.getDietScore());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Its fields are filled by ButterKnife.inject in the constructor and stay package-visible so
     * the injector can set them.
     */
    class NutriHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tvOne)
        TextView tvOne;
        @InjectView(R.id.tvTwo)
        TextView tvTwo;
        @InjectView(R.id.tvThree)
        TextView tvThree;

        public NutriHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
