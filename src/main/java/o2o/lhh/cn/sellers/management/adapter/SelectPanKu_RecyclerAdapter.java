/*
 * Shows products chosen for a stock count, each with its current stock and an editable counted
 * quantity. Binding fills the row from its SearchProductBean and attaches a watcher that writes
 * the typed count back into that bean as a string. The caller therefore reads the counts from the
 * same list it passed in. Delete taps pass the row's spec id to the DeleteListener, if one is set.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.SearchProductBean;

public class SelectPanKu_RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SearchProductBean> datas;
    private DeleteListener deleteListener;

    public SelectPanKu_RecyclerAdapter(Context context, List<SearchProductBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.adapter_pankukaidan_item, viewGroup, false);
        return new SelectPanKuHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectPanKuHolder) {
            final SearchProductBean bean = datas.get(position);
            ((SelectPanKuHolder) holder).tv_product_name.setText(bean.getName() + "(" + bean.getSpec() + ")");
            ((SelectPanKuHolder) holder).tvKuNum.setText("当前库存数量: " + bean.getStockNumber()+bean.getPacking());
            ((SelectPanKuHolder) holder).tvUnit.setText(bean.getPacking());

            ((SelectPanKuHolder) holder).etCount.removeTextChangedListener(((SelectPanKuHolder) holder).watcher);
            // Empty or "0" counts display as a blank field.
            if (!TextUtils.isEmpty(bean.getPankuCount()) && !bean.getPankuCount().equals("0")) {
                ((SelectPanKuHolder) holder).etCount.setText(bean.getPankuCount());
            } else {
                ((SelectPanKuHolder) holder).etCount.setText("");
            }
            ((SelectPanKuHolder) holder).tv_delete.setTag(bean.getSpecId());

            ((SelectPanKuHolder) holder).watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An emptied field stores "0". Any other text is stored as typed, with no
                    // parsing or range check here.
                    if (TextUtils.isEmpty(s.toString())) {
                        bean.setPankuCount("0");
                    } else {
                        bean.setPankuCount(s.toString());
                    }
                }
            };
            ((SelectPanKuHolder) holder).etCount.addTextChangedListener(((SelectPanKuHolder) holder).watcher);

            ((SelectPanKuHolder) holder).tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleteListener != null) {
                        deleteListener.delteListener((String) view.getTag());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class SelectPanKuHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_name)
        TextView tv_product_name;
        @InjectView(R.id.tv_delete)
        TextView tv_delete;
        @InjectView(R.id.tvUnit)
        TextView tvUnit;
        @InjectView(R.id.tvKuNum)
        TextView tvKuNum;
        @InjectView(R.id.etCount)
        EditText etCount;
        /**
         * The watcher attached by the last bind, kept only so it can be removed.
         */
        TextWatcher watcher;

        public SelectPanKuHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Read when a delete is tapped, so it can be set after the rows are bound.
     */
    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface DeleteListener {
        void delteListener(String id);
    }
}
