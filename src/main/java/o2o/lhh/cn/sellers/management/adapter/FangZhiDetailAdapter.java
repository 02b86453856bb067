/*
 * Shows control objects read-only in a RecyclerView. Each row gets a name, a description and an
 * image, and the remove control of the row layout is hidden. This adapter attaches no click
 * handlers, so it never changes datas.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.ControlObjectBean;

public class FangZhiDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ControlObjectBean> datas;
    private Context context;

    /**
     * Keeps the given list object, so the rows follow the caller's list once the adapter is
     * notified.
     */
    public FangZhiDetailAdapter(Context context, List<ControlObjectBean> data) {
        this.datas = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as FangZhiAdapter, which is why a type view exists here and has
        // to be hidden.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_fangzhi_duixiang_item, parent, false);
        return new FangZhiHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FangZhiHolder) {

            ControlObjectBean bean = datas.get(position);
            FangZhiHolder gholder = (FangZhiHolder) holder;
            // Hidden with GONE on every bind, so the remove control takes no space in any row.
            gholder.type.setVisibility(View.GONE);
            gholder.name.setText(bean.name);
            gholder.tvContent.setText(bean.getDescribe());
            YphUtil.GlideImage(context, bean.getUrl(), gholder.imgView);

        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class FangZhiHolder  extends RecyclerView.ViewHolder {

        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.type)
        TextView type;
        @InjectView(R.id.tvContent)
        TextView tvContent;
        @InjectView(R.id.imgView)
        ImageView imgView;

        public FangZhiHolder(View arg0) {
            super(arg0);
            ButterKnife.inject(this, arg0);
        }

    }

}
