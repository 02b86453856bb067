/*
 * Lists video entries by name, with one row type and no footer. Each row stores its position as a
 * tag on its container. A tap reads that tag back and either opens HelpActivity with the entry's
 * name and url, or shows a toast when the url is empty.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.activity.setting.HelpActivity;
import o2o.lhh.cn.sellers.management.bean.SingleVideoBean;

public class SingleVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SingleVideoBean> datas;
    /**
     * An Activity rather than a plain Context is needed because clicks call startActivity and
     * overridePendingTransition on it.
     */
    private Activity context;
    // Provide a suitable constructor (depends on the kind of dataset)
    public SingleVideoAdapter(Activity context, List<SingleVideoBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    // Create new views
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // viewType is ignored, since every row uses the same layout.
        View v1 = LayoutInflater.from(context).inflate(R.layout.adapter_singlevideo_item, parent, false);
        return new SingleVideoHolder(v1);

    }

    // Replace contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SingleVideoHolder) {
            SingleVideoBean bean = datas.get(position);

            SingleVideoHolder singleVideoHolder = (SingleVideoHolder) holder;
            singleVideoHolder.tvName.setText(bean.getVideoName());
            // The tag is overwritten on each bind, so a reused holder reports its current
            // position, not the one from an earlier bind.
            singleVideoHolder.linearItem.setTag(position);
            singleVideoHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    // TextUtils.isEmpty treats both null and an empty url as missing; in that case
                    // the toast says this module has no video yet and nothing opens.
                    if (TextUtils.isEmpty(datas.get(pos).getVideoUrl())) {
                        Toast.makeText(context, "暂时还没有这个模块的视频，请耐心等待!", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(context, HelpActivity.class);
                        // HelpActivity receives the name under "title" and the link under "url".
                        intent.putExtra("title", datas.get(pos).getVideoName());
                        intent.putExtra("url", datas.get(pos).getVideoUrl());
                        context.startActivity(intent);
                        // The slide transition must follow startActivity to apply to the activity
                        // just started.
                        context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }
            });


        }

    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The count equals the list size exactly, with no extra footer slot.
        return datas.size();
    }

    class SingleVideoHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tvName)
        TextView tvName;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;

        public SingleVideoHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }
    }

}
