/*
 * Feeds an AdapterView such as a ListView with one row per SelectProductBean, showing the name
 * with specification, unit price, sale price, subtotal and count. getView reuses a recycled row
 * when one is given, reading the cached MyViewHolder from the view's tag; otherwise it inflates a
 * new row and stores the holder there. The subtotal is count times the offer price when isIfWrite
 * is true, and count times the single price when it is false. Both products go through YphUtil for
 * the multiplication and for the text.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.SelectProductBean;

public class ShowXiaoshouAdapter extends BaseAdapter {

    private List<SelectProductBean> datas;
    private LayoutInflater inflater;


    public ShowXiaoshouAdapter(Context context, List<SelectProductBean> datas) {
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
        // Ids are just positions, so an item's id changes whenever rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;
        // Only a fresh row pays for the findViewById lookups; the tag set below lets recycled rows
        // skip them.
        if (convertView == null) {
            myViewHolder = new MyViewHolder();
            convertView = inflater.inflate(R.layout.adapter_show_xiaoshou_item, null);
            myViewHolder.tv_product_name = (TextView) convertView.findViewById(R.id.tv_name);
            myViewHolder.tv_singlePrice = (TextView) convertView.findViewById(R.id.tv_singlePrice);
            myViewHolder.tv_subTotalAmount = (TextView) convertView.findViewById(R.id.tv_subTotalAmount);
            // Despite their prefix, these two are cast to TextView and are only ever given text.
            myViewHolder.etOfferPrice = (TextView) convertView.findViewById(R.id.etOfferPrice);
            myViewHolder.etCount = (TextView) convertView.findViewById(R.id.etCount);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }
        SelectProductBean selectProductBean = datas.get(position);
        myViewHolder.tv_product_name.setText(selectProductBean.getName() + "(" + selectProductBean.getSpecification() + ")");
        // Prices are stored as strings and turned into doubles here; a value that is not a number
        // makes Double.valueOf throw NumberFormatException.
        myViewHolder.tv_singlePrice.setText("零售单价: " + YphUtil.convertTo2String(Double.valueOf(selectProductBean.getSinglePrice()))+"元");

        // With a count of 3 and an offer price of 2.5, the true branch multiplies 3 by 2.5 to get
        // 7.5 before formatting. The false branch leaves the sale price blank after its label and
        // multiplies the count by the single price instead.
        if(selectProductBean.isIfWrite()){
            myViewHolder.etOfferPrice.setText("售价: " + YphUtil.convertTo2String(Double.valueOf(selectProductBean.getOfferPrice()))+"元");
            myViewHolder.tv_subTotalAmount.setText("小计金额: " + YphUtil.convertTo2String(YphUtil.doubelMul(Double.valueOf(selectProductBean.getSelectCount()), Double.valueOf(selectProductBean.getOfferPrice())))+"元");
        }else{
            myViewHolder.etOfferPrice.setText("售价: ");
            myViewHolder.tv_subTotalAmount.setText("小计金额: " + YphUtil.convertTo2String(YphUtil.doubelMul(Double.valueOf(selectProductBean.getSelectCount()), Double.valueOf(selectProductBean.getSinglePrice())))+"元");
        }

        // Count and packing unit are joined with no space after the label.
        myViewHolder.etCount.setText("数量: " + selectProductBean.getSelectCount() + selectProductBean.getPacking());
        return convertView;
    }

    class MyViewHolder {
        public TextView tv_product_name;
        public TextView tv_singlePrice;
        public TextView tv_subTotalAmount;
        public TextView etOfferPrice;
        public TextView etCount;
    }
}
