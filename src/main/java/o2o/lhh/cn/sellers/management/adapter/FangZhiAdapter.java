/*
 * Shows the chosen control objects as RecyclerView rows, each of which can be removed or opened.
 * Removing an entry drops it from datas, from the caller's cropSymptomIds list and from
 * YphUtil.objectHashMap, so the caller's lists see the removal. Opening an entry starts
 * FangzhiDetailActivity with the entry's id and type. Both click handlers read the position that
 * was stored in the view tag at bind time.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.activity.product.FangzhiDetailActivity;
import o2o.lhh.cn.sellers.management.bean.ControlObjectBean;

public class FangZhiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ControlObjectBean> datas;
    private Activity context;
    /**
     * Shared with the caller. The remove tap passes the removed entry's id to this list's remove
     * call.
     */
    private List<String> cropSymptomIds;

    /**
     * Takes an Activity rather than a plain Context because the row tap calls startActivity and
     * overridePendingTransition on it.
     */
    public FangZhiAdapter(Activity context, List<ControlObjectBean> data, List<String> cropSymptomIds) {
        this.datas = data;
        this.context = context;
        this.cropSymptomIds = cropSymptomIds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_fangzhi_duixiang_item, parent, false);
        return new FangZhiHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FangZhiHolder) {

            ControlObjectBean bean = datas.get(position);
            FangZhiHolder gholder = (FangZhiHolder) holder;

            // The position is saved on the remove control so that its tap acts on the row's latest
            // binding.
            gholder.type.setTag(position);
            gholder.name.setText(bean.name);
            gholder.tvContent.setText(bean.getDescribe());
            YphUtil.GlideImage(context, bean.getUrl(), gholder.imgView);
            gholder.type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    ControlObjectBean bean = datas.get(position);
                    // The map is changed only when it already holds the id. The size check in
                    // front of containsKey does not change the outcome.
                    if (YphUtil.objectHashMap.keySet().size() > 0 && YphUtil.objectHashMap.containsKey(bean.id)){
                        YphUtil.objectHashMap.remove(bean.id);
                    }
                    // notifyDataSetChanged binds every row again, so each tag receives its new
                    // position after the shift. For example, removing index 1 of 3 makes the old
                    // index 2 bind as 1.
                    datas.remove(position);
                    cropSymptomIds.remove(bean.id);
                    notifyDataSetChanged();
                }
            });

            // The whole row opens the detail screen, using the position it was last bound to.
            gholder.linearItem.setTag(position);
            gholder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    Intent intent = new Intent(context, FangzhiDetailActivity.class);
                    // id and type are read from datas at tap time, at the tagged position.
                    intent.putExtra("id",datas.get(position).id);
                    intent.putExtra("type",datas.get(position).type);
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                }
            });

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
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;

        public FangZhiHolder(View arg0) {
            super(arg0);
            ButterKnife.inject(this, arg0);
        }

    }

}
