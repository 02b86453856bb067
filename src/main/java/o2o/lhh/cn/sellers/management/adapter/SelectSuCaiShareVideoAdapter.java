/*
 * Binds ShareVideoBean items to RecyclerView cells, each with a video player, a thumbnail loaded
 * from the bean's icon URL, and a choose label. onCreateViewHolder inflates a cell and ButterKnife
 * fills the holder's fields. onBindViewHolder sizes the cell, sets up the player and shows the
 * bean's selected flag. Tapping a label makes that bean the only selected one in the list and
 * redraws the cells, so selection state lives in the beans rather than in the views.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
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

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.ShareVideoBean;

public class SelectSuCaiShareVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private int screenWidth;

    private List<ShareVideoBean> datas;

    public SelectSuCaiShareVideoAdapter(Activity context, List<ShareVideoBean> datas) {
        this.context = context;
        this.datas = datas;
        // Each cell gets half of this value as its width. For example, a result of 1000 gives
        // cells 500 pixels wide.
        this.screenWidth = YphUtil.getScreenWidth(context) - YphUtil.dpToPx(context, 30);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_select_video_sucai_item, parent, false);
        return new SuCaiShareVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int positionInList) {

        // onCreateViewHolder only ever returns SuCaiShareVideoHolder, so this check passes for
        // every cell.
        if (holder instanceof SuCaiShareVideoHolder) {
            SuCaiShareVideoHolder videoHolder = (SuCaiShareVideoHolder) holder;

            // The cast requires relativeItem's parent to be a RelativeLayout. Any other parent
            // throws ClassCastException at bind time.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoHolder.relativeItem.getLayoutParams();
            params.width = screenWidth/2;
            videoHolder.relativeItem.setLayoutParams(params);


            final ShareVideoBean bean = datas.get(positionInList);
            videoHolder.jzVideoPlayer.setUp(bean.getVideoUrl(), 1, "");

            YphUtil.GlideImage(context, bean.getIconUrl(), videoHolder.jzVideoPlayer.thumbImageView);

            // Records on the player which list position it is showing now, because the same holder
            // is reused for other positions.
            videoHolder.jzVideoPlayer.positionInList = positionInList;

            if(bean.isSelected()){
                videoHolder.tvChooise.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                videoHolder.tvChooise.setText("已选择");
            }else{
                videoHolder.tvChooise.setTextColor(context.getResources().getColor(R.color.gray_normal));
                videoHolder.tvChooise.setText("选择");
            }
            // The tag carries the position from the latest bind, so the click handler acts on the
            // item the cell shows now, not on one from an earlier reuse.
            videoHolder.tvChooise.setTag(positionInList);
            videoHolder.tvChooise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();

                    // Clearing every flag before setting one leaves exactly one bean selected.
                    // Tapping a bean that is already selected keeps it selected.
                    // notifyDataSetChanged then rebinds the cells so every label matches its bean.
                    for(int i=0;i<datas.size();i++){
                        datas.get(i).setSelected(false);
                    }
                    datas.get(pos).setSelected(true);
                    notifyDataSetChanged();
                }
            });

        }
    }


    /**
     * Its three view fields are filled by ButterKnife.inject, using the matching ViewInjector
     * class.
     */
    class SuCaiShareVideoHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.videoplayer)
        JZVideoPlayerStandard jzVideoPlayer;

        @InjectView(R.id.tvChooise)
        TextView tvChooise;

        @InjectView(R.id.relativeItem)
        LinearLayout relativeItem;

        public SuCaiShareVideoHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }


    }
}
