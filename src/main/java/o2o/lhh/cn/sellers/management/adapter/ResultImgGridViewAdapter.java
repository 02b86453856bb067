/*
 * Lays out a grid of ImageBean pictures as square cells sized to one column of the screen width,
 * with a label on the picture chosen as default and a delete icon on each cell. The chosen default
 * is tracked in three places that the click handlers keep in step: each bean's selected flag, the
 * defIconId field and the shared CreateDemoTextBean. Tapping a picture makes it the default.
 * Tapping its delete icon removes it from the list, calls the grid height helper and notifies the
 * deteleteImgListener. Removals act on the list the caller passed in, so that list shrinks too.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.CreateDemoTextBean;
import o2o.lhh.cn.sellers.management.bean.ImageBean;

/**
 * 图片Adapter-->>有叉号的
 */

public class ResultImgGridViewAdapter extends BaseAdapter {
    private Activity context;
    private List<ImageBean> datas;
    private String defIconId;
    private int imgRealWidth = 0;
    private GridView gridVideo;
    private CreateDemoTextBean createDemoTextBean;
    /**
     * imgRealWidth is the screen width split evenly by areaCol, so 1080 px over 4 columns gives
     * 270; an areaCol of 0 throws ArithmeticException. defIconId is the id of the picture that
     * starts as default.
     */
    public ResultImgGridViewAdapter(Activity context, List<ImageBean> datas,int areaCol, String defIconId, CreateDemoTextBean createDemoTextBean, GridView gridVideo) {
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
        // A null list counts as zero cells, so getView is never reached for it.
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
        // Rows are recycled: a view is inflated only when none is offered, and its holder travels
        // in the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.result_img_grid_view, parent, false);
            holder3 = new ViewHolder3();
            holder3.img_video = (ImageView) convertView.findViewById(R.id.item_img_video);
            holder3.img_check = (ImageView) convertView.findViewById(R.id.img_check);
            holder3.tvMoren = (TextView) convertView.findViewById(R.id.tvMoren);
            convertView.setTag(holder3);
        } else {
            holder3 = (ViewHolder3) convertView.getTag();
        }

        // Skipped when the width division gives 0 (a screen with fewer pixels than areaCol), which
        // leaves the inflated sizes. With 270 px, the label is 270 minus 23 dp wide and 270/4 = 67
        // px high, because integer division drops the half.
        if (imgRealWidth != 0) {
            android.view.ViewGroup.LayoutParams para = holder3.img_video.getLayoutParams();
            para.width = imgRealWidth;
            para.height = imgRealWidth;
            holder3.img_video.setLayoutParams(para);

            android.view.ViewGroup.LayoutParams para2 = holder3.tvMoren.getLayoutParams();
            para2.width = imgRealWidth-YphUtil.dpToPx(context,23);
            para2.height = imgRealWidth/4;
            holder3.tvMoren.setLayoutParams(para2);
        }
        Glide.with(context).load(datas.get(position).getUrl()).into(holder3.img_video);
        // The delete icon carries its position in its tag, so the handler below can read which
        // item to remove.
        holder3.img_check.setTag(position);
        // The label shows when the bean is flagged selected or its id matches defIconId, so a
        // default given at construction shows before any tap; both branches set visibility because
        // cells are recycled.
        if(datas.get(position).isSelected()){
            holder3.tvMoren.setVisibility(View.VISIBLE);
        }else {
            if(datas.get(position).getId().equals(defIconId)){
                holder3.tvMoren.setVisibility(View.VISIBLE);
            }else {
                holder3.tvMoren.setVisibility(View.GONE);
            }
        }
        // Only one bean stays selected: every flag is cleared before the tapped one is set, then
        // its id goes into both defIconId and the shared bean, and the grid is redrawn.
        holder3.img_video.setOnClickListener(new View.OnClickListener() {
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

        holder3.img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag();
                // Deleting the current default empties the shared bean's default id; the removal
                // then shifts each later item down one position.
                if(datas.get(tag).getId().equals(defIconId)){
                    createDemoTextBean.setDefIconId("");
                }
                datas.remove(tag);
                // Notified before the height call so the grid already reflects the shorter list;
                // the delete listener is told last.
                ResultImgGridViewAdapter.this.notifyDataSetChanged();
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
       private TextView tvMoren;
    }

    /**
     * Optional; deletions go ahead without it.
     */
    public deteleteImgListener deteleteImgListener;

    public void setDeteleteListener(deteleteImgListener delListener) {
        this.deteleteImgListener = delListener;
    }

    public interface deteleteImgListener {
        void deteleAction();
    }
}
