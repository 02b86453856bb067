/*
 * Shows material videos from a list of SuCaiInnerBean in a RecyclerView, each row a video player
 * with a thumbnail plus category and delete actions. Every row is sized to half the usable screen
 * width, so rows sit two across. The category action starts FenLeiActivity for a result, handing
 * it the full category list typeDatas along with the tapped item's names and id. The delete action
 * only reports the position and the list to DeleteVideoListener, which does the removal.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jzvd.JZVideoPlayerStandard;

import java.io.Serializable;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.activity.product.FenLeiActivity;
import o2o.lhh.cn.sellers.management.bean.SuCaiBean;
import o2o.lhh.cn.sellers.management.bean.SuCaiInnerBean;
import o2o.lhh.cn.sellers.order.util.OrderUtil;

/**
 * 素材视频适配器
 */

public class SuCaiVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<SuCaiInnerBean> datas;
    private List<SuCaiBean> typeDatas;

    /**
     * Usable width in pixels, set once in the constructor: screen width less 30dp of margins. For
     * example, on a 1080px wide screen at 3 px per dp this is 1080 - 90 = 990.
     */
    private int screenWidth;

    private DeleteVideoListener deleteVideoListener;

    public SuCaiVideoAdapter(Activity context, List<SuCaiInnerBean> datas, List<SuCaiBean> typeDatas) {
        this.context = context;
        this.datas = datas;
        this.typeDatas = typeDatas;
        screenWidth = YphUtil.getScreenWidth(context) - YphUtil.dpToPx(context, 30);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_video_sucai_item, parent, false);
        return new SuCaiVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof SuCaiVideoHolder) {
            SuCaiVideoHolder suCaiVideoHolder = (SuCaiVideoHolder) holder;

            // The container's params are cast to RelativeLayout.LayoutParams, so the item layout
            // must place relativeItem directly inside a RelativeLayout or this cast throws. Half
            // of screenWidth, 495px in the example above, lets two items fit per row.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) suCaiVideoHolder.relativeItem.getLayoutParams();
            linearParams.width = screenWidth / 2;
            suCaiVideoHolder.relativeItem.setLayoutParams(linearParams);

            SuCaiInnerBean suCaiInnerBean = datas.get(position);

            suCaiVideoHolder.jzVideoPlayer.setUp(suCaiInnerBean.getUrl(), 1, "");

            // Both branches call GlideBitmap, so every bind updates the thumbnail view; missing or
            // empty bytes are passed as null.
            if (suCaiInnerBean.getBytes() != null && suCaiInnerBean.getBytes().length > 0) {
                YphUtil.GlideBitmap(context, suCaiInnerBean.getBytes(), suCaiVideoHolder.jzVideoPlayer.thumbImageView);
            } else {
                YphUtil.GlideBitmap(context, null, suCaiVideoHolder.jzVideoPlayer.thumbImageView);
            }

            suCaiVideoHolder.jzVideoPlayer.positionInList = position;

            // Positions live in the views' tags and are read at click time, so the handlers use
            // the position from the last bind.
            suCaiVideoHolder.tvFenlei.setTag(position);
            suCaiVideoHolder.tvShanchu.setTag(position);


            suCaiVideoHolder.tvFenlei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) view.getTag();
                    Intent intent = new Intent(context, FenLeiActivity.class);
                    // typeDatas is cast to Serializable for the extra, so the list passed to the
                    // constructor must be a serializable implementation such as ArrayList.
                    intent.putExtra("typeDatas", (Serializable) typeDatas);
                    intent.putStringArrayListExtra("datas", datas.get(pos).getName());
                    intent.putExtra("sucaiId", datas.get(pos).getId());
                    // The starting Activity's onActivityResult must match request code 15 to
                    // receive the category result.
                    context.startActivityForResult(intent, 15);
                    OrderUtil.intentAnim(context);
                }
            });

            suCaiVideoHolder.tvShanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) view.getTag();
                    if (deleteVideoListener != null) {
                        // The adapter removes nothing itself; the listener gets the live list and
                        // must change it and refresh the adapter.
                        deleteVideoListener.deleteVideo(pos, datas);
                    }
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    class SuCaiVideoHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.videoplayer)
        JZVideoPlayerStandard jzVideoPlayer;
        @InjectView(R.id.tvFenlei)
        TextView tvFenlei;
        @InjectView(R.id.tvShanchu)
        TextView tvShanchu;
        @InjectView(R.id.relativeItem)
        LinearLayout relativeItem;

        public SuCaiVideoHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }


    public void setDeleteVideoListener(DeleteVideoListener deleteVideoListener) {
        this.deleteVideoListener = deleteVideoListener;
    }

    public interface DeleteVideoListener {
        void deleteVideo(int pos, List<SuCaiInnerBean> datas);
    }


}
