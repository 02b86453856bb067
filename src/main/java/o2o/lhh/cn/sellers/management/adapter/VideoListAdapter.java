/*
 * Backs a list in which each row previews one video and offers a radio image to pick it. getView
 * reuses rows through a holder stored in the view's tag and binds the title, the player source and
 * the thumbnail. It marks the row whose bean id equals selectedVideoUrl. Tapping a radio hands
 * that row's video url, icon url and id back to the hosting Activity as an OK result and finishes
 * it, so the adapter needs an Activity rather than a plain Context.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.ViedeoListBean;

public class VideoListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ViedeoListBean> datas;
    private Activity context;
    /**
     * Compared against each bean's id, not its video url; when empty, no row is marked.
     */
    private String selectedVideoUrl;
    private String type;

    public VideoListAdapter(Activity context, List<ViedeoListBean> datas,String selectedVideoUrl,String type) {
        this.type=type;
        this.context = context;
        this.datas = datas;
        this.selectedVideoUrl=selectedVideoUrl;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change whenever the list order or size changes.
        return position;
    }

    @Override
    public View getView(int positionInList, View view, ViewGroup viewGroup) {
        VideoHolder holder;
        if (view == null){
            // Inflating with a null parent means the root's layout params from the XML are not
            // applied.
            view=inflater.inflate(R.layout.item_videoview, null);
            holder=new VideoHolder();
            holder.jzVideoPlayer = (JZVideoPlayerStandard) view.findViewById(R.id.videoplayer);
            holder.radio= (ImageView) view.findViewById(R.id.radio);
            holder.title= (TextView) view.findViewById(R.id.videoTitle);
            view.setTag(holder);
        }else {
            holder= (VideoHolder) view.getTag();
        }
        ViedeoListBean bean=datas.get(positionInList);
        holder.title.setText(bean.getTitle());
        //设置视频地址，标题，以及视频类型，可以是全屏，小屏
        holder.jzVideoPlayer.setUp(bean.getVideoUrl(), 1,"");
        // Glide is bound to the Activity, so the thumbnail load follows that Activity's lifecycle.
        Glide.with(context)
                .load(bean.getIconUrl())
                .into(holder.jzVideoPlayer.thumbImageView);
        holder.jzVideoPlayer.positionInList = positionInList;
        // When empty, neither branch runs and the radio keeps the drawable it already had, from
        // the layout or from the row this view last showed.
        if (!TextUtils.isEmpty(selectedVideoUrl)){
            if (bean.getId().equals(selectedVideoUrl)){
                holder.radio.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
            }else {
                holder.radio.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
            }
        }
        // The position is read back from the tag at click time, and the listener is replaced on
        // every bind, so a recycled view reports the row it currently shows.
        holder.radio.setTag(positionInList);
        holder.radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position= (Integer) v.getTag();
                Intent intent=new Intent();
                intent.putExtra("videoUrl",datas.get(position).getVideoUrl());
                intent.putExtra("videoIcon",datas.get(position).getIconUrl());
                intent.putExtra("videoId",datas.get(position).getId());
                // The result is set before finish so the caller receives these three extras in
                // onActivityResult.
                context.setResult(Activity.RESULT_OK,intent);
                context.finish();
            }
        });
        return view;
    }

    class VideoHolder{
        TextView title;
        ImageView radio;
        JZVideoPlayerStandard jzVideoPlayer;
    }
}
