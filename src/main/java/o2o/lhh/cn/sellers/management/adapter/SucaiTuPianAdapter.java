/*
 * Feeds a list widget with image rows built from SuCaiInnerBean items, each row showing the item's
 * picture at a width derived from the screen plus two text buttons. The classification button
 * opens FenLeiActivity for that item with the full typeDatas list, the item's name list and its
 * id, and expects a result back in the hosting Activity. The delete button hands the position and
 * the whole backing list to a DeleteImgListener registered through setDeleteImgListener. The
 * adapter holds the caller's lists by reference, so changes made elsewhere appear after
 * notifyDataSetChanged.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.activity.product.FenLeiActivity;
import o2o.lhh.cn.sellers.management.bean.SuCaiBean;
import o2o.lhh.cn.sellers.management.bean.SuCaiInnerBean;
import o2o.lhh.cn.sellers.order.util.OrderUtil;

public class SucaiTuPianAdapter extends BaseAdapter {

    private Activity context;
    private List<SuCaiInnerBean> datas;
    private List<SuCaiBean> typeDatas;
    private int imgRealWidth = 0;
    /**
     * Null until setDeleteImgListener is called; delete clicks are ignored while it is null.
     */
    private DeleteImgListener deleteImgListener;

    public SucaiTuPianAdapter(Activity context, List<SuCaiInnerBean> datas, List<SuCaiBean> typeDatas) {
        this.context = context;
        this.typeDatas = typeDatas;
        this.datas = datas;
        // Screen width minus 30 dp, computed once at construction; for a 1080 px screen where
        // dpToPx(context, 30) gives 90, this is 990.
        imgRealWidth = YphUtil.getScreenWidth(context) - YphUtil.dpToPx(context, 30);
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        SucaiTuPianHolder holder = null;
        // Rows are inflated only when no recycled view is offered; the holder stored as the view
        // tag avoids repeating the findViewById lookups on reuse.
        if (view == null) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_showimg_item, null);
            holder = new SucaiTuPianHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.img);
            holder.tvFenlei = (TextView) view.findViewById(R.id.tvFenlei);
            holder.tvShanchu = (TextView) view.findViewById(R.id.tvShanchu);
            view.setTag(holder);
        } else {
            holder = (SucaiTuPianHolder) view.getTag();
        }
        // The current position is written to both button tags on every bind, so a recycled row's
        // listeners read the position it now shows rather than the one it was created for.
        holder.tvFenlei.setTag(position);
        holder.tvShanchu.setTag(position);
        // Sizing, image loading and both click listeners are applied only when imgRealWidth is
        // non-zero.
        if (imgRealWidth != 0) {
            // The cast assumes the image's parent in the row layout is a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
            // With imgRealWidth 990 and 30 dp as 90 px, the image becomes 495 px wide and 405 px
            // tall.
            params.height = imgRealWidth / 2 - YphUtil.dpToPx(context, 30);
            params.width = imgRealWidth / 2;
            holder.imageView.setLayoutParams(params);
            YphUtil.GlideImage(context, datas.get(position).getUrl(), holder.imageView);
            holder.tvFenlei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) view.getTag();
                    Intent intent = new Intent(context, FenLeiActivity.class);
                    intent.putExtra("typeDatas", (Serializable) typeDatas);
                    // putStringArrayListExtra takes an ArrayList of String, so getName has to
                    // return that type.
                    intent.putStringArrayListExtra("datas", datas.get(pos).getName());
                    intent.putExtra("sucaiId", datas.get(pos).getId());
                    // The result returns to the hosting Activity's onActivityResult with request
                    // code 15.
                    context.startActivityForResult(intent, 15);
                    OrderUtil.intentAnim(context);
                }
            });
            holder.tvShanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) view.getTag();
                    if (deleteImgListener != null) {
                        // Passes the whole backing list, leaving removal and any refresh to the
                        // listener.
                        deleteImgListener.deleteImg(pos, datas);
                    }
                }
            });
        }

        return view;
    }

    /**
     * Caches the three row views that are looked up once per inflated row.
     */
    class SucaiTuPianHolder {
        public ImageView imageView;
        public TextView tvFenlei;
        public TextView tvShanchu;
    }

    public void setDeleteImgListener(DeleteImgListener deleteImgListener) {
        this.deleteImgListener = deleteImgListener;
    }

    /**
     * Callback for the delete button; it receives the clicked position and the adapter's own list.
     */
    public interface DeleteImgListener {
        public void deleteImg(int pos, List<SuCaiInnerBean> img);
    }
}
