/*
 * Builds the rows of a goods list from NewRuKuIneerDetailBean items. Each row shows the brand with
 * its packing, the spec name, the purchase quantity, and two badges switched by the bean's back
 * and over flags. getView reuses rows through a holder stored in the view tag, and it sets every
 * field on each call so recycled rows show only the current bean.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.NewRuKuIneerDetailBean;

/**
 * 采购详情里面展示商品的adapter
 */

public class RuKuRecordDetailAdapter extends BaseAdapter {

    private Context context;
    private List<NewRuKuIneerDetailBean> datas;


    public RuKuRecordDetailAdapter(Context context, List<NewRuKuIneerDetailBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Requires a non-null list; it is held as given.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChuKuDetailHolder holder = null;
        // Views are looked up only when a row is first inflated; later calls take the holder from
        // the tag.
        if (convertView == null) {
            holder = new ChuKuDetailHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_ruku_record, null);
            holder.orderCode = (TextView) convertView.findViewById(R.id.orderCode);
            holder.special = (TextView) convertView.findViewById(R.id.special);
            holder.tvCount = (TextView) convertView.findViewById(R.id.tvCount);
            holder.imgTui = (ImageView) convertView.findViewById(R.id.imgTui);
            holder.imgShi = (ImageView) convertView.findViewById(R.id.imgShi);
            convertView.setTag(holder);
        } else {
            holder = (ChuKuDetailHolder) convertView.getTag();
        }

        NewRuKuIneerDetailBean bean = datas.get(position);
        // Brand and packing are joined as brand(packing), so brand A with packing box shows
        // "A(box)".
        holder.orderCode.setText(bean .getShopBrandName()+"("+bean.getPacking()+")");

        holder.special.setText(bean.getSpecName());
        // The quantity runs straight into its unit, so 20 stocks with packing kg give "进货数量:
        // 20kg".
        holder.tvCount.setText("进货数量: "+bean.getStocks()+bean.getPacking());
        // Each badge has its visibility set in both branches, since a recycled row may still show
        // the previous bean's badge; imgTui follows isHasBack and imgShi follows isHasOver.
        if(bean.isHasBack()){
            holder.imgTui.setVisibility(View.VISIBLE);
        }else {
            holder.imgTui.setVisibility(View.GONE);
        }

        if(bean.isHasOver()){
            holder.imgShi.setVisibility(View.VISIBLE);
        }else {
            holder.imgShi.setVisibility(View.GONE);
        }


        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    class ChuKuDetailHolder {
        public TextView orderCode;
        public TextView special;
        public TextView tvCount;
        public ImageView imgTui;
        public ImageView imgShi;
    }

}
