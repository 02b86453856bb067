/*
 * Shows a RecyclerView of numbered video titles and opens PlayVideoWebViewActivity2 for the tapped
 * entry. Every row comes from one layout, and the holder's views are filled by ButterKnife
 * injection. A click passes the video's name as "title" and its url as "help_url", then plays a
 * left-push transition.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.activity.setting.PlayVideoWebViewActivity2;
import o2o.lhh.cn.sellers.management.bean.VideoPlayBean;

public class VideoPlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<VideoPlayBean> datas;
    protected Activity context;

    public VideoPlayAdapter(Activity context, List<VideoPlayBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the XML layout params while leaving
        // attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_video_play_item, parent, false);
        return new VideoPlayHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoPlayHolder){
            final VideoPlayBean bean=datas.get(position);
            VideoPlayHolder playHolder= (VideoPlayHolder) holder;
            // For num 3 and name "Intro" the row reads "3.Intro".
            playHolder.tvTitle.setText(bean.getNum()+"."+bean.getVideoName());
            playHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PlayVideoWebViewActivity2.class);
                    intent.putExtra("title",bean.getVideoName());
                    intent.putExtra("help_url",bean.getVideoUrl());
                    context.startActivity(intent);
                    // Runs right after startActivity so these enter and exit animations replace
                    // the default transition.
                    context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
    class VideoPlayHolder extends RecyclerView.ViewHolder{


        @InjectView(R.id.tvTitle)
        TextView tvTitle;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;

        public VideoPlayHolder(View itemView) {
            super(itemView);
            // Fills tvTitle and linearItem from the inflated row, so a missing id fails when the
            // holder is created rather than at bind time.
            ButterKnife.inject(this,itemView);
        }
    }
}
