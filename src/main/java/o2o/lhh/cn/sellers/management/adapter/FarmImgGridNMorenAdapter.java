/*
 * Shows a grid of ImageBean pictures where the user can pick one as the default icon, open any
 * picture full screen, or delete one. The picked id is kept both in defIconId and in the shared
 * CreateFarmGuideBean through setDefIconId. Each tile's tick mark comes from the bean's selected
 * flag or from a match with defIconId. Deleting removes the item from the caller's list, clears
 * the bean's default icon if that picture was deleted, resizes the GridView and then calls the
 * optional deteleteImgListener.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.CreateFarmGuideBean;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.notice.Acticity.ImagePageActivity;

public class FarmImgGridNMorenAdapter extends BaseAdapter {
    private Context context;
    private List<ImageBean> datas;
    private int imgRealWidth = 0;
    private String[] imgArry;
    public static final String CLICK_BEAN_VIDEO_PATH = "click_bean_video_path";
    private int gridColumns;
    public deteleteImgListener deteleteImgListener;
    private String defIconId;
    private GridView gridVideo;
    private CreateFarmGuideBean myBean;

    public FarmImgGridNMorenAdapter(Context context, List<ImageBean> datas, int gridColumns, String defIconId, GridView gridVideo, CreateFarmGuideBean myBean) {
        this.context = context;
        this.datas = datas;
        this.gridColumns = gridColumns;
        DisplayMetrics display = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(display);
        // Tile side in pixels, one column's share of the screen width; for example, a 1080 px
        // screen with 3 columns gives 360 px square tiles. The cast above requires context to be
        // an Activity, and 0 columns throws here.
        imgRealWidth = display.widthPixels / gridColumns;
        this.defIconId = defIconId;
        this.gridVideo = gridVideo;
        this.myBean = myBean;
    }

    @Override
    public int getCount() {

        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder3 holder;

        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.img_gridmoren_view,parent,false);
            holder = new ViewHolder3();
            holder.img_video = (ImageView) convertView.findViewById(R.id.item_img_video);
            holder.img_check = (ImageView) convertView.findViewById(R.id.img_check);
            holder.imgGou = (ImageView) convertView.findViewById(R.id.imgGou);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder3) convertView.getTag();
        }
        Log.e("myid",datas.get(position).getId());
        //img_video宽高按屏幕宽度和列数计算
        if (imgRealWidth != 0) {
            ViewGroup.LayoutParams params = holder.img_video.getLayoutParams();
            params.width = imgRealWidth;
            params.height = imgRealWidth;
            holder.img_video.setLayoutParams(params);
        }
        YphUtil.GlideImage(context, datas.get(position).getUrl(),holder.img_video);

        holder.img_check.setTag(position);
        // A tile is ticked when its bean is selected or its id equals defIconId; both cases set
        // the same drawable. A null id throws on equals.
        if (datas.get(position).isSelected()) {
            holder.imgGou.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_pay_seletor));
        }else {
            if (datas.get(position).getId().equals(defIconId)){
                holder.imgGou.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_pay_seletor));
            }else {
                holder.imgGou.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_pay_normal));
            }
        }

        // With a single picture, the delete button is hidden, so this grid cannot remove the last
        // picture.
        if (datas.size() == 1) {
            holder.img_check.setVisibility(View.GONE);
        } else {
            holder.img_check.setVisibility(View.VISIBLE);
        }

        holder.img_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paths are rebuilt on each tap so the viewer gets the list as it stands after any
                // deletions, opening at the tapped index.
                imgArry = new String[datas.size()];
                for (int i = 0; i < datas.size(); i++) {
                    imgArry[i] = datas.get(i).url;
                }
                Intent intentToDetail = new Intent(context, ImagePageActivity.class);
                intentToDetail.putExtra("imagePathArr", imgArry);
                intentToDetail.putExtra("position",position);
                context.startActivity(intentToDetail);
            }
        });

        holder.img_check.setTag(position);
        holder.imgGou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every selected flag is cleared before this one is set, so at most one tile is
                // selected. The new id goes to both this adapter and the shared bean before the
                // grid redraws.
                for (int i = 0;i<datas.size();i++){
                    datas.get(i).setSelected(false);
                }
                datas.get(position).setSelected(true);
                defIconId = datas.get(position).getId();
                myBean.setDefIconId(defIconId);
                notifyDataSetChanged();
            }
        });

        holder.img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index comes from the tag set at bind time. It matches the list because
                // notifyDataSetChanged rebinds the visible tiles after each removal.
                int deletePosition = (int) v.getTag();
                if (datas.get(deletePosition).getId().equals(defIconId)){
                    // Clears the bean's default icon when the deleted picture was the current
                    // default.
                    myBean.setDefIconId("");
                }
                datas.remove(deletePosition);
                notifyDataSetChanged();
                // Runs after notifyDataSetChanged so the height is worked out from the shorter
                // list.
                YphUtil.setGridViewHeight(gridVideo);

                if (deteleteImgListener != null) {
                    deteleteImgListener.deteleAction();
                }
            }

        });

        return convertView;
    }

    public void setDeteleteListener(deteleteImgListener listener){
        deteleteImgListener = listener;
    }

    //接口
    public interface deteleteImgListener {
        void deteleAction();
    }

    static class ViewHolder3 {
        private ImageView img_video;
        private ImageView img_check;
        private ImageView imgGou;
    }
}
