/*
 * RecyclerView adapter that inflates one adapter_imgsucai_item row per element of the supplied
 * HuiYuanBean list. Each holder gets its tvType view through ButterKnife. The constructor also
 * keeps a total count, and a click listener can be set on the adapter.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.HuiYuanBean;

public class ImgSuCaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HuiYuanBean> datas;
    /**
     * Passed in by the caller; the row count comes from the list size instead.
     */
    private int totalCount;
    private Activity context;
    private OnItemActionListener mOnItemActionListener;

    public ImgSuCaiAdapter(Activity context, int totalCount, List<HuiYuanBean> datas) {
        this.context = context;
        this.datas = datas;
        this.totalCount = totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_imgsucai_item, parent, false);
        // Every row uses the same holder type, since viewType is not consulted.
        return new ImgSuCaiHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ImgSuCaiHolder) {

        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, as size() is called on it directly.
        return datas.size();
    }

    class ImgSuCaiHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tvType)
        TextView tvType;
        public ImgSuCaiHolder(View itemView) {
            super(itemView);
            // Fills tvType from the inflated item view through the @InjectView mapping.
            ButterKnife.inject(this, itemView);


        }
    }


    public interface OnItemActionListener {
        void onItemClickListener(View v, final int position);
    }
    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }
}
