/*
 * Backs a list of chosen videos, and each row holds a JZVideoPlayerStandard set up from the bean's
 * path and thumbnail plus a delete icon. The adapter never removes items itself: a delete tap
 * passes the row position to the DeteleVideoListener, which must change the list and refresh it.
 * Rows are reused through a VideoHolder stored in the row view's tag.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayerStandard;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.VideoBean;

public class UploadVideoAdapter extends BaseAdapter {

    private Activity context;
    private List<VideoBean> datas;
    private LayoutInflater inflater;
    private DeteleVideoListener deteleVideoListener;

    public UploadVideoAdapter(Activity context, List<VideoBean> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(int positionInList, View convertView, ViewGroup parent) {
        VideoHolder holder = null;
        if (convertView == null) {
            // With a null parent, the list does not apply the layout params from the row layout's
            // root element.
            convertView = inflater.inflate(R.layout.adapter_upload_video, null);
            holder = new VideoHolder();
            holder.jzVideoPlayer = (JZVideoPlayerStandard) convertView.findViewById(R.id.videoplayer);
            holder.imgDeleteVideo = (ImageView) convertView.findViewById(R.id.imgDeleteVideo);
            convertView.setTag(holder);
        } else {
            holder = (VideoHolder) convertView.getTag();
        }
        holder.imgDeleteVideo.setTag(positionInList);
        VideoBean bean = datas.get(positionInList);
        // setUp runs on every bind, so a reused player is pointed at this row's video and not the
        // one it showed before.
        holder.jzVideoPlayer.setUp(bean.getVideoPath(), 1, "");
        holder.jzVideoPlayer.thumbImageView.setImageBitmap(bean.getVideoBitmap());
        // Stores the list index on the player itself, the same value used for the delete icon's
        // tag.
        holder.jzVideoPlayer.positionInList = positionInList;
        holder.imgDeleteVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // With no listener set, delete taps do nothing.
                if (deteleVideoListener != null) {
                    deteleVideoListener.deleteVideoAction(position);
                }
            }
        });
        return convertView;
    }

    public void setDeteleVideoListener(DeteleVideoListener deteleVideoListener) {
        this.deteleVideoListener = deteleVideoListener;
    }

    public interface DeteleVideoListener{
        void deleteVideoAction(int positon);
    }

    class VideoHolder{
        private ImageView imgDeleteVideo;
        private JZVideoPlayerStandard jzVideoPlayer;
    }
}
