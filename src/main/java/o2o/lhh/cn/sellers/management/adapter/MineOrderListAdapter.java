/*
 * Fills a ListView with order product rows, each showing image, name, spec and count. Depending on
 * flags, a row also shows price and a cost section. Views are inflated once per row and cached in
 * a ViewHolder stored as the row's tag. Two constructor flags drive the layout. showPrice chooses
 * between a price-plus-count layout and a count-only layout. ifOther hides the linearMu section,
 * which otherwise shows cost, crop period and, for fertilizer, a divider.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.OrderProductEntity;

/**
 * Description:我的采购订单 listview适配器
 */
public class MineOrderListAdapter extends BaseAdapter {
    private List<OrderProductEntity> orderProductEntityList;
    private Context mContext;
    /**
     * When true, the linearMu section is hidden for every row.
     */
    private boolean ifOther;
    private LayoutInflater mInflater;
    /**
     * When true, rows show the price plus adapter_product_oder_proNum; when false, they show only
     * adapter_mine_oder_proNum with the count.
     */
    private boolean showPrice;

    public MineOrderListAdapter(Context mContext, boolean showPrice, List<OrderProductEntity> orderProductEntityList, boolean ifOther) {
        this.mContext = mContext;
        this.showPrice = showPrice;
        this.ifOther = ifOther;
        this.orderProductEntityList = orderProductEntityList;
        // Needs a context able to supply the layout inflater system service; this one inflater is
        // reused for every new row.
        mInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return orderProductEntityList.size();
    }

    @Override
    public OrderProductEntity getItem(int position) {
        return orderProductEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // views are looked up once. Otherwise the cached holder is read back from the tag.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_fangan_product_item, null);
            vh.adapter_mine_oder_item_iv = convertView.findViewById(R.id.adapter_mine_oder_item_iv);
            vh.adapter_mine_oder_proPrice = convertView.findViewById(R.id.adapter_mine_oder_proPrice);
            vh.adapter_mine_oder_proName = convertView.findViewById(R.id.adapter_mine_oder_proName);
            vh.adapter_mine_oder_proSpec = convertView.findViewById(R.id.adapter_mine_oder_proSpec);
            vh.adapter_mine_oder_proNum = convertView.findViewById(R.id.adapter_mine_oder_proNum);
            vh.adapter_product_oder_proNum = convertView.findViewById(R.id.adapter_product_oder_proNum);

            vh.linearMu = convertView.findViewById(R.id.linearMu);
            vh.tvMu = convertView.findViewById(R.id.tvMu);
            vh.tvPeroid = convertView.findViewById(R.id.tvPeroid);
            vh.linearPeriod = convertView.findViewById(R.id.linearPeriod);
            vh.viewLine = convertView.findViewById(R.id.viewLine);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        if (ifOther) { //如果是代客下单
            vh.linearMu.setVisibility(View.GONE);
        } else {
            //方案
            vh.tvMu.setText(getItem(position).getAmuCost());
            // The crop period is filled in even when its row stays hidden.
            vh.tvPeroid.setText(getItem(position).getAmuCropPeriod());
            vh.linearMu.setVisibility(View.VISIBLE);
            //是否是肥料
            if (getItem(position).getBrandTypeName().equals("FERTILIZER")) {
                vh.linearPeriod.setVisibility(View.VISIBLE);
                vh.viewLine.setVisibility(View.VISIBLE);
            } else {
                vh.linearPeriod.setVisibility(View.GONE);
                vh.viewLine.setVisibility(View.GONE);
            }
        }


        // Every branch sets visibility both ways because rows are recycled; otherwise a row last
        // used with prices would keep showing the price.
        if (!showPrice) {
            vh.adapter_mine_oder_proNum.setVisibility(View.VISIBLE);
            vh.adapter_mine_oder_proPrice.setVisibility(View.GONE);
            vh.adapter_product_oder_proNum.setVisibility(View.GONE);
            vh.adapter_mine_oder_proNum.setText("X" + getItem(position).getOrderProCount());
        } else {
            vh.adapter_mine_oder_proNum.setVisibility(View.GONE);
            vh.adapter_mine_oder_proPrice.setVisibility(View.VISIBLE);
            vh.adapter_product_oder_proNum.setVisibility(View.VISIBLE);
            // With price 15.5 and count 2, the row reads "¥15.5" and "X2". The count shows in
            // adapter_product_oder_proNum, while adapter_mine_oder_proNum is updated but stays
            // hidden.
            vh.adapter_mine_oder_proPrice.setText("¥" + getItem(position).getOrderProPrice());
            vh.adapter_mine_oder_proNum.setText("X" + getItem(position).getOrderProCount());
            vh.adapter_product_oder_proNum.setText("X" + getItem(position).getOrderProCount());
        }
        vh.adapter_mine_oder_proName.setText(getItem(position).getOrderProName());
        // TextUtils.isEmpty covers both null and empty, so a missing packing shows only the spec
        // name. Otherwise spec "500g" with packing "bag" reads "500g/bag".
        if (TextUtils.isEmpty(getItem(position).getPacking())) {
            vh.adapter_mine_oder_proSpec.setText(getItem(position).getOrderProSpecName());
        } else {
            vh.adapter_mine_oder_proSpec.setText(getItem(position).getOrderProSpecName() + "/" + getItem(position).getPacking());
        }

        // If the image fails to load, Glide shows R.mipmap.error in its place.
        Glide.with(mContext).load(getItem(position).getOrderProImgUrl()).error(R.mipmap.error).into(vh.adapter_mine_oder_item_iv);


        return convertView;
    }

    //视图容器
    private class ViewHolder {
        ImageView adapter_mine_oder_item_iv;
        TextView adapter_mine_oder_proName;
        TextView adapter_mine_oder_proPrice;
        TextView adapter_mine_oder_proSpec;
        TextView adapter_mine_oder_proNum;
        TextView adapter_product_oder_proNum;

        LinearLayout linearMu;
        TextView tvMu;
        TextView tvPeroid;
        LinearLayout linearPeriod;
        View viewLine;
    }
}
