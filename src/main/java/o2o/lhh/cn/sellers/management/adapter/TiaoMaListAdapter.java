/*
 * Shows a list of product records in a RecyclerView, one inflated row per TiaomaBean, with the
 * name, a labelled spec, a labelled shop code and a check image drawn from the bean's selected
 * flag. A tap on the check image does not change the bean here; it hands the row position to the
 * registered OnItemActionListener, which owns the selection change and the refresh. A tap on the
 * picture opens ShowSingleImageActivity with the whole bean as an extra, or shows a short toast
 * when the bean's shop code is empty. The list is held by reference, so callers that change it
 * must notify the adapter.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.io.Serializable;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.activity.product.ShowSingleImageActivity;
import o2o.lhh.cn.sellers.management.bean.TiaomaBean;

public class TiaoMaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    /**
     * The caller's list, not a copy; getItemCount and both click handlers read it at the time they
     * run.
     */
    private List<TiaomaBean> datas;
    /**
     * Optional; while it is null, taps on the check image are ignored.
     */
    private OnItemActionListener mOnItemActionListener;
    public TiaoMaListAdapter(Activity context, List<TiaomaBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tiaoma_item, parent, false);
        return new TiaoMaHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TiaoMaHolder) {
            final  TiaomaBean bean = datas.get(position);
            final TiaoMaHolder tiaoMaHolder = (TiaoMaHolder) holder;
            // Each bound row stores its position as a view tag, so the handlers look up the item
            // the view was last bound to.
            tiaoMaHolder.imgSelect.setTag(position);
            tiaoMaHolder.imageView.setTag(position);
            tiaoMaHolder.tvName.setText(bean.getShopBrandName());
            tiaoMaHolder.tvSpec.setText("规格: "+bean.getSpecName());
            tiaoMaHolder.tvNum.setText("条码: "+bean.getShopCode());
            // The check image only reflects bean.isSelected(); after the listener changes the
            // flag, the row changes only when it is bound again.
            if (bean.isSelected()) {
                tiaoMaHolder.imgSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.gouzhong));
            } else {
                tiaoMaHolder.imgSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.no_gouzhong));
            }

            tiaoMaHolder.imgSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (mOnItemActionListener != null) {
                        mOnItemActionListener.onItemClickListener(v,position);
                    }
                }
            });

            tiaoMaHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    String code = datas.get(position).getShopCode();
                    // TextUtils.isEmpty treats a null code and an empty code alike, so no activity
                    // starts for either.
                    if (TextUtils.isEmpty(code)) {
                        Toast.makeText(context, "数据为空", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(context, ShowSingleImageActivity.class);
                        intent.putExtra("bean", (Serializable) datas.get(position));
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class TiaoMaHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.tvName)
        TextView tvName;
        @InjectView(R.id.tvSpec)
        TextView tvSpec;
        @InjectView(R.id.tvNum)
        TextView tvNum;
        @InjectView(R.id.imgSelect)
        ImageView imgSelect;
        @InjectView(R.id.imageView)
        ImageView imageView;

        public TiaoMaHolder(View itemView) {
            super(itemView);
            // Fills the @InjectView fields from itemView; until this runs, every view field is
            // null.
            ButterKnife.inject(this,itemView);
        }
    }

    /**
     * Can be set or replaced at any time; the handlers read the field when a tap happens, so rows
     * that are already bound use the new listener.
     */
    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    public interface  OnItemActionListener{
        void onItemClickListener(View view, int position);
    }
}
