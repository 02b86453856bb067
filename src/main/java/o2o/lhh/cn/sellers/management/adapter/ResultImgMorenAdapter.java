/*
 * Lays out a grid of ImageBean pictures as square cells, each with a tick icon marking the default
 * picture and a delete icon. Tapping the tick makes that picture the default, which is recorded in
 * each bean's selected flag, in defIconId and in the shared CreateDemoTextBean. Tapping the
 * picture opens ImagePageActivity with every URL and the tapped position. Tapping delete removes
 * the bean from the datas list, which is the caller's own list, calls the grid height helper and
 * notifies the deteleteImgListener. Every change redraws through notifyDataSetChanged, which
 * reruns getView to refresh the ticks.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.CreateDemoTextBean;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.notice.Acticity.ImagePageActivity;

/**
 * 图片Adapter-->>有√的
 */

public class ResultImgMorenAdapter extends BaseAdapter {
    private Activity context;
    private List<ImageBean> datas;
    private String defIconId;
    private int imgRealWidth = 0;
    private GridView gridVideo;
    private CreateDemoTextBean createDemoTextBean;
    /**
     * Each cell is widthPixels / areaCol wide, so 720 px over 3 columns gives 240; an areaCol of 0
     * throws ArithmeticException.
     */
    public ResultImgMorenAdapter(Activity context, List<ImageBean> datas, int areaCol, String defIconId, CreateDemoTextBean createDemoTextBean, GridView gridVideo) {
        this.context = context;
        this.datas = datas;
        this.defIconId = defIconId;
        WindowManager wm = context.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        this.imgRealWidth = dm.widthPixels / areaCol;
        this.gridVideo = gridVideo;
        this.createDemoTextBean = createDemoTextBean;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells.
        return (datas == null) ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return (datas == null) ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private String[] imgArry;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder3 holder3;
        // Recycled cells keep their holder in the view tag, so findViewById runs only on first
        // inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_img_moren, parent, false);
            holder3 = new ViewHolder3();
            holder3.img_video = (ImageView) convertView.findViewById(R.id.item_img_video);
            holder3.img_check = (ImageView) convertView.findViewById(R.id.img_check);
            holder3.imgGou = (ImageView) convertView.findViewById(R.id.imgGou);
            convertView.setTag(holder3);
        } else {
            holder3 = (ViewHolder3) convertView.getTag();
        }

        // A zero width, from a screen with fewer pixels than columns, leaves the inflated sizes.
        // Only the picture is resized; the tick and delete icons keep their layout sizes.
        if (imgRealWidth != 0) {
            android.view.ViewGroup.LayoutParams para = holder3.img_video.getLayoutParams();
            para.width = imgRealWidth;
            para.height = imgRealWidth;
            holder3.img_video.setLayoutParams(para);
        }
        Glide.with(context).load(datas.get(position).getUrl()).into(holder3.img_video);
        holder3.img_check.setTag(position);
        // The tick shows ic_pay_seletor for a bean flagged selected or whose id equals defIconId,
        // and ic_pay_normal otherwise; each branch sets an image because a recycled cell may still
        // show the other one.
        if(datas.get(position).isSelected()){
            holder3.imgGou.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_pay_seletor));
        }else {
            if(datas.get(position).getId().equals(defIconId)){
                holder3.imgGou.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_pay_seletor));
            }else {
                holder3.imgGou.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_pay_normal));
            }
        }
        // Clears every selected flag first so only the tapped bean holds the tick, then records
        // its id on this adapter and on the shared bean before redrawing.
        holder3.imgGou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               for(int i = 0;i<datas.size();i++){
                   datas.get(i).setSelected(false);
               }
                datas.get(position).setSelected(true);
                defIconId = datas.get(position).getId();
                createDemoTextBean.setDefIconId(defIconId);
               notifyDataSetChanged();
            }
        });

        holder3.img_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL array is rebuilt on each tap from the current list, so earlier deletions
                // are reflected; with 3 pictures and the second one tapped, the viewer gets a
                // 3-element array and position 1.
                imgArry = new String[datas.size()];
                for (int j = 0; j < datas.size(); j++) {
                    imgArry[j] = datas.get(j).url;
                }

                Intent intent = new Intent(context, ImagePageActivity.class);
                intent.putExtra("imagePathArr", imgArry);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });

        holder3.img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the tag set during binding; when that bean is the
                // default, the shared bean's default id is emptied before the bean is removed.
                int tag = (int) v.getTag();
                if(datas.get(tag).getId().equals(defIconId)){
                    createDemoTextBean.setDefIconId("");
                }
                datas.remove(tag);
                // Notified before the grid height call so the grid already reflects the shorter
                // list; the delete listener runs last.
                ResultImgMorenAdapter.this.notifyDataSetChanged();
                YphUtil.setGridViewHeight(gridVideo);
                if(deteleteImgListener!=null){
                    deteleteImgListener.deteleAction();
                }
            }
        });
        return convertView;
    }

    static class ViewHolder3 {
       private ImageView img_video;
       private ImageView img_check;
       private ImageView imgGou;
    }

    /**
     * May stay null; deletions then finish without a callback.
     */
    public deteleteImgListener deteleteImgListener;

    public void setDeteleteListener(deteleteImgListener delListener) {
        this.deteleteImgListener = delListener;
    }

    public interface deteleteImgListener {
        /**
         * Called after each deletion, once the grid has been redrawn and the height helper has
         * run.
         */
        void deteleAction();
    }
}
