/*
 * Shows product specifications in a RecyclerView, one card per NongziSpecBean with name, code,
 * three prices, packing details and an image. The only interactive part is the delete button. It
 * reports the tapped position to a listener registered with setOnItemActionListener. The adapter
 * itself changes nothing in datas, so any removal and refresh has to happen on the listener's
 * side.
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
import o2o.lhh.cn.sellers.management.bean.NongziSpecBean;

public class NongziSpecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; rows only reflect changes to this list after the adapter is notified and
     * rebinds them.
     */
    protected List<NongziSpecBean> datas;
    protected Context context;
    protected OnItemActionListener mOnItemActionListener;

    public NongziSpecAdapter(Context context, List<NongziSpecBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Passing parent with attachToRoot false gives the item RecyclerView layout params without
        // adding the view to parent here.
        view = LayoutInflater.from(context).inflate(R.layout.adapter_nongzi_spec_item, parent, false);

        return new NongziSpecHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only NongziSpecHolder, so every bound holder passes this
        // check.
        if (holder instanceof NongziSpecHolder) {
            final NongziSpecBean bean = datas.get(position);

            NongziSpecHolder specHolder = (NongziSpecHolder) holder;

            specHolder.tvName.setText(bean.getSpecName());
            specHolder.tvCode.setText(bean.getShopCode());
            // Prices are appended by plain string concatenation; no decimal formatting is applied
            // here, unlike the convertTo2String call in the order adapter.
            specHolder.tvLingshoujia.setText("零售价: " + bean.getPrice() + "元");
            specHolder.tvPifajia.setText("批发价: " + bean.getTradePrice() + "元");
            specHolder.tvHuiyuanjia.setText("会员价: " + bean.getMemberPrice() + "元");

            specHolder.tvMiaosu.setText("规格描述: " + bean.getBagShape());
            specHolder.tvPacking.setText("规格包装: " + bean.getPacking());
            specHolder.tvSmall.setText("最小包装: " + bean.getQuantity());

            YphUtil.GlideImage(context, bean.getShowImgUrl(), specHolder.img);

            // The click handler reads the position back from this tag, so it reports the position
            // the row had when it was last bound.
            specHolder.tvDelete.setTag(position);
            specHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener registered, taps on delete are ignored.
                    if (mOnItemActionListener != null) {
                        int tag = (Integer) v.getTag();
                        mOnItemActionListener.onItemClickListener(v, tag);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Fields are filled by ButterKnife.inject in the constructor and stay non-private so the
     * injector can assign them.
     */
    class NongziSpecHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.img)
        ImageView img;
        @InjectView(R.id.tvDelete)
        TextView tvDelete;
        @InjectView(R.id.tvName)
        TextView tvName;
        @InjectView(R.id.tvLingshoujia)
        TextView tvLingshoujia;
        @InjectView(R.id.tvPifajia)
        TextView tvPifajia;
        @InjectView(R.id.tvHuiyuanjia)
        TextView tvHuiyuanjia;
        @InjectView(R.id.tvCode)
        TextView tvCode;
        @InjectView(R.id.tvSmall)
        TextView tvSmall;
        @InjectView(R.id.tvPacking)
        TextView tvPacking;
        @InjectView(R.id.tvMiaosu)
        TextView tvMiaosu;

        public NongziSpecHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    /**
     * Implemented by the host to handle the delete button; position comes from the tag set at bind
     * time.
     */
    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }
}
