/*
 * Binds SuCaiInnerBean videos to RecyclerView cells, and a pick clears the selected flag across
 * every group, not only in the shown list. datas supplies the cells. sucaiDatas holds the groups
 * whose inner beans are all cleared before each pick. onCreateViewHolder inflates a cell and
 * ButterKnife fills the holder. onBindViewHolder sizes the cell, sets up the player, chooses a
 * thumbnail from the bean's bytes and shows its selected flag. The click handler changes only the
 * beans and then calls notifyDataSetChanged to rebind.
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
import o2o.lhh.cn.sellers.management.bean.SuCaiBean;
import o2o.lhh.cn.sellers.management.bean.SuCaiInnerBean;

public class SelectSuCaiVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private int screenWidth;

    private List<SuCaiInnerBean> datas;
    private List<SuCaiBean> sucaiDatas;

    public SelectSuCaiVideoAdapter(Activity context, List<SuCaiInnerBean> datas, List<SuCaiBean> sucaiDatas) {
        this.context = context;
        this.datas = datas;
        this.sucaiDatas = sucaiDatas;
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
        return new SuCaiVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int positionInList) {

        if (holder instanceof SuCaiVideoHolder) {
            SuCaiVideoHolder videoHolder = (SuCaiVideoHolder) holder;

            // The cast requires relativeItem's parent to be a RelativeLayout, or binding throws
            // ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoHolder.relativeItem.getLayoutParams();
            params.width = screenWidth/2;
            videoHolder.relativeItem.setLayoutParams(params);


            final SuCaiInnerBean bean = datas.get(positionInList);
            videoHolder.jzVideoPlayer.setUp(bean.getUrl(), 1, "");

            // A null byte array and an empty one both take the else branch. GlideBitmap is still
            // called with null for the thumb view, so every bind makes a thumbnail call for the
            // cell.
            if(bean.getBytes()!=null && bean.getBytes().length>0){
                YphUtil.GlideBitmap(context, bean.getBytes(), videoHolder.jzVideoPlayer.thumbImageView);
            }else{
                YphUtil.GlideBitmap(context,null, videoHolder.jzVideoPlayer.thumbImageView);
            }

            // Records on the player which position it shows now, because the holder is reused
            // across positions.
            videoHolder.jzVideoPlayer.positionInList = positionInList;

            if(bean.isSelected()){
                videoHolder.tvChooise.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                videoHolder.tvChooise.setText("已选择");
            }else{
                videoHolder.tvChooise.setTextColor(context.getResources().getColor(R.color.gray_normal));
                videoHolder.tvChooise.setText("选择");
            }
            // The tag holds the position from the latest bind, so a tap on a reused cell acts on
            // the bean it currently shows.
            videoHolder.tvChooise.setTag(positionInList);
            videoHolder.tvChooise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();

                    // Every inner bean of every group in sucaiDatas is cleared, and only then is
                    // the tapped bean marked. A group whose getList() returns null would throw
                    // NullPointerException at the size call.
                    for(int i=0;i<sucaiDatas.size();i++) {
                        for (int j = 0; j < sucaiDatas.get(i).getList().size(); j++) {
                            sucaiDatas.get(i).getList().get(j).setSelected(false);
                        }
                    }
                    datas.get(pos).setSelected(true);
                    // Rebinds only this adapter's cells. Labels drawn elsewhere from the same
                    // beans update only when their own adapter refreshes.
                    notifyDataSetChanged();
                }
            });

        }
    }


    /**
     * Its three view fields are filled by ButterKnife.inject, using the matching ViewInjector
     * class.
     */
    class SuCaiVideoHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.videoplayer)
        JZVideoPlayerStandard jzVideoPlayer;

        @InjectView(R.id.tvChooise)
        TextView tvChooise;

        @InjectView(R.id.relativeItem)
        LinearLayout relativeItem;

        public SuCaiVideoHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }


    }
}
