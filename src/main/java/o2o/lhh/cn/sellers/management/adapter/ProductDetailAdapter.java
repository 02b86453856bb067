/*
 * Binds a list of product specification beans to ListView rows. Each row shows prices, packing,
 * quantity, up to three images with a tv_moren marker, the sales channel, and optional barcode, QR
 * and nutrient rows. getView reuses rows through a ProductEditHolder kept in each row's tag. It
 * re-tags the clickable views with the current position so their listeners read the right bean
 * from the shared datas list. The expanded state lives on each bean, and toggling it re-measures
 * the host ListView and refreshes the adapter. Tapping the spec text opens SpecDetailNewActivity
 * with the whole list, the tapped bean, type, morenId and product name.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.activity.product.SpecDetailNewActivity;
import o2o.lhh.cn.sellers.management.bean.IconBean;
import o2o.lhh.cn.sellers.management.bean.ProductDetailBean;

public class ProductDetailAdapter extends BaseAdapter {
    /**
     * Kept as an Activity, not a plain Context, because the spec click calls startActivity and
     * overridePendingTransition on it. It also serves Glide loads and resource lookups.
     */
    private Activity context;
    /**
     * Shared with the caller. The expand flag toggled in the click listener is written onto these
     * same beans, and the whole list is passed to SpecDetailNewActivity.
     */
    private List<ProductDetailBean> datas;
    private LayoutInflater inflater;
    /**
     * Host list whose height is recomputed through YphUtil.setListViewHeight after each expand or
     * collapse.
     */
    private ListView listView;
    /**
     * Both are forwarded unchanged as the morenId and type extras. A type equal to FERTILIZER also
     * turns on the nutrient rows.
     */
    private String morenId, type;
    private String productName;

    public ProductDetailAdapter(Activity context, List<ProductDetailBean> datas, String type, String morenId, String
            productName, ListView listView) {
        this.morenId = morenId;
        this.type = type;
        this.context = context;
        this.datas = datas;
        this.productName = productName;
        this.listView = listView;

        inflater = LayoutInflater.from(context);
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
        // The position doubles as the id; nothing stable is kept per bean.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ProductEditHolder productEditHolder;
        // Views are inflated and looked up only for a new row. A recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            productEditHolder = new ProductEditHolder();
            // The row is inflated with no parent, so the inflater does not apply the root's layout
            // params from the XML.
            convertView = inflater.inflate(R.layout.adapter_product_detail_item, null);
            productEditHolder.imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);
            productEditHolder.imgShow = (ImageView) convertView.findViewById(R.id.imgShow);
            productEditHolder.imageView2 = (ImageView) convertView.findViewById(R.id.imageView2);
            productEditHolder.imageView3 = (ImageView) convertView.findViewById(R.id.imageView3);
            productEditHolder.tv_haosheng = (TextView) convertView.findViewById(R.id.tv_haosheng);
            productEditHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            productEditHolder.tv_moren1 = (TextView) convertView.findViewById(R.id.tv_moren1);
            productEditHolder.tv_moren2 = (TextView) convertView.findViewById(R.id.tv_moren2);
            productEditHolder.tv_moren3 = (TextView) convertView.findViewById(R.id.tv_moren3);
            productEditHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            productEditHolder.tv_member_price = (TextView) convertView.findViewById(R.id.tv_member_price);
            productEditHolder.tv_trade_price = (TextView) convertView.findViewById(R.id.tv_trade_price);
            productEditHolder.tv_code = (TextView) convertView.findViewById(R.id.tv_code);
            productEditHolder.linearDes = (LinearLayout) convertView.findViewById(R.id.linearDes);
            productEditHolder.linearTiaoma = (LinearLayout) convertView.findViewById(R.id.linearTiaoma);
            productEditHolder.linearSpec = (LinearLayout) convertView.findViewById(R.id.linearSpec);
            productEditHolder.linearProportion = (LinearLayout) convertView.findViewById(R.id.linearProportion);
            productEditHolder.tvDes = (TextView) convertView.findViewById(R.id.tvDes);
            productEditHolder.tvProportion = (TextView) convertView.findViewById(R.id.tvProportion);
            productEditHolder.showPrice = (TextView) convertView.findViewById(R.id.showPrice);
            productEditHolder.linearQrcode = (LinearLayout) convertView.findViewById(R.id.linearQrcode);
            productEditHolder.linearContent = (LinearLayout) convertView.findViewById(R.id.linearContent);
            productEditHolder.linearShowPrice = (LinearLayout) convertView.findViewById(R.id.linearShowPrice);
            productEditHolder.linearShowType = (LinearLayout) convertView.findViewById(R.id.linearShowType);
            productEditHolder.linearShowPack = (LinearLayout) convertView.findViewById(R.id.linearShowPack);
            productEditHolder.tvMiaosu = (TextView) convertView.findViewById(R.id.tvMiaosu);

            productEditHolder.tvPacking = (TextView) convertView.findViewById(R.id.tvPacking);
            productEditHolder.tvSmall = (TextView) convertView.findViewById(R.id.tvSmall);

            convertView.setTag(productEditHolder);
        } else {
            productEditHolder = (ProductEditHolder) convertView.getTag();
        }

        // These tags are rewritten on every bind because a recycled row may have shown another
        // position. The click listeners below take the position from these tags rather than from
        // the captured argument.
        productEditHolder.linearSpec.setTag(position);
        productEditHolder.imgShow.setTag(position);
        productEditHolder.tv_haosheng.setTag(position);

        final ProductDetailBean bean = datas.get(position);
        productEditHolder.showPrice.setText(YphUtil.convertTo2String(bean.getPrice()));
        productEditHolder.tvSmall.setText(datas.get(position).getQuantity() + "");
        productEditHolder.tvMiaosu.setText(datas.get(position).getBagShape());

        productEditHolder.tvPacking.setText(datas.get(position).getPacking());
        // When ifShow is true, the detail and packing rows show, the price and type rows hide, and
        // the arrow icon points up; false does the reverse. Both branches set every one of these
        // views, so a recycled row carries no visibility over.
        if (bean.isIfShow()) {
            productEditHolder.linearShowPrice.setVisibility(View.GONE);
            productEditHolder.linearShowType.setVisibility(View.GONE);

            productEditHolder.linearContent.setVisibility(View.VISIBLE);
            productEditHolder.linearShowPack.setVisibility(View.VISIBLE);
            productEditHolder.imgShow.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_up));
        } else {
            productEditHolder.linearShowPrice.setVisibility(View.VISIBLE);
            productEditHolder.linearShowType.setVisibility(View.VISIBLE);

            productEditHolder.linearContent.setVisibility(View.GONE);
            productEditHolder.linearShowPack.setVisibility(View.GONE);
            productEditHolder.imgShow.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_down));
        }

        // One to three images are handled. Each count shows that many ImageViews, loads their URLs
        // with Glide (falling back to R.mipmap.error), and shows only the tv_moren label under the
        // image whose id equals getDefIconId, or no label if none matches. For example, with two
        // icons and the def id on the second, imageView1, imageView2 and tv_moren2 show, while
        // imageView3, tv_moren1 and tv_moren3 hide.
        List<IconBean> iconBeans = bean.getIconUrls();
        if (iconBeans.size() > 0) {
            if (iconBeans.size() == 1) {
                if (bean.getDefIconId().equals(iconBeans.get(0).getId())) {
                    productEditHolder.tv_moren1.setVisibility(View.VISIBLE);
                    productEditHolder.tv_moren2.setVisibility(View.GONE);
                    productEditHolder.tv_moren3.setVisibility(View.GONE);
                } else {
                    productEditHolder.tv_moren1.setVisibility(View.GONE);
                    productEditHolder.tv_moren2.setVisibility(View.GONE);
                    productEditHolder.tv_moren3.setVisibility(View.GONE);
                }

                productEditHolder.imageView1.setVisibility(View.VISIBLE);
                productEditHolder.imageView2.setVisibility(View.GONE);
                productEditHolder.imageView3.setVisibility(View.GONE);
                Glide.with(context).load(iconBeans.get(0).getUrl()).error(R.mipmap.error).into(productEditHolder
                        .imageView1);
            } else if (iconBeans.size() == 2) {
                if (bean.getDefIconId().equals(iconBeans.get(0).getId())) {
                    productEditHolder.tv_moren1.setVisibility(View.VISIBLE);
                    productEditHolder.tv_moren2.setVisibility(View.GONE);
                    productEditHolder.tv_moren3.setVisibility(View.GONE);
                } else if (bean.getDefIconId().equals(iconBeans.get(1).getId())) {
                    productEditHolder.tv_moren1.setVisibility(View.GONE);
                    productEditHolder.tv_moren2.setVisibility(View.VISIBLE);
                    productEditHolder.tv_moren3.setVisibility(View.GONE);
                } else {
                    productEditHolder.tv_moren1.setVisibility(View.GONE);
                    productEditHolder.tv_moren2.setVisibility(View.GONE);
                    productEditHolder.tv_moren3.setVisibility(View.GONE);
                }
                productEditHolder.imageView1.setVisibility(View.VISIBLE);
                productEditHolder.imageView2.setVisibility(View.VISIBLE);
                productEditHolder.imageView3.setVisibility(View.GONE);

                Glide.with(context).load(iconBeans.get(0).getUrl()).error(R.mipmap.error).into(productEditHolder
                        .imageView1);
                Glide.with(context).load(iconBeans.get(1).getUrl()).error(R.mipmap.error).into(productEditHolder
                        .imageView2);
            } else if (iconBeans.size() == 3) {
                if (bean.getDefIconId().equals(iconBeans.get(0).getId())) {
                    productEditHolder.tv_moren1.setVisibility(View.VISIBLE);
                    productEditHolder.tv_moren2.setVisibility(View.GONE);
                    productEditHolder.tv_moren3.setVisibility(View.GONE);
                } else if (bean.getDefIconId().equals(iconBeans.get(1).getId())) {
                    productEditHolder.tv_moren1.setVisibility(View.GONE);
                    productEditHolder.tv_moren2.setVisibility(View.VISIBLE);
                    productEditHolder.tv_moren3.setVisibility(View.GONE);
                } else if (bean.getDefIconId().equals(iconBeans.get(2).getId())) {
                    productEditHolder.tv_moren1.setVisibility(View.GONE);
                    productEditHolder.tv_moren2.setVisibility(View.GONE);
                    productEditHolder.tv_moren3.setVisibility(View.VISIBLE);
                } else {
                    productEditHolder.tv_moren1.setVisibility(View.GONE);
                    productEditHolder.tv_moren2.setVisibility(View.GONE);
                    productEditHolder.tv_moren3.setVisibility(View.GONE);
                }
                productEditHolder.imageView1.setVisibility(View.VISIBLE);
                productEditHolder.imageView2.setVisibility(View.VISIBLE);
                productEditHolder.imageView3.setVisibility(View.VISIBLE);
                Glide.with(context).load(iconBeans.get(0).getUrl()).error(R.mipmap.error).into(productEditHolder
                        .imageView1);
                Glide.with(context).load(iconBeans.get(1).getUrl()).error(R.mipmap.error).into(productEditHolder
                        .imageView2);
                Glide.with(context).load(iconBeans.get(2).getUrl()).error(R.mipmap.error).into(productEditHolder
                        .imageView3);
            }
        } else {
            // With an empty icon list, all three images and their labels are hidden.
            productEditHolder.imageView3.setVisibility(View.GONE);
            productEditHolder.imageView2.setVisibility(View.GONE);
            productEditHolder.imageView1.setVisibility(View.GONE);
            productEditHolder.tv_moren1.setVisibility(View.GONE);
            productEditHolder.tv_moren2.setVisibility(View.GONE);
            productEditHolder.tv_moren3.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and empty alike, so a missing type hides the nutrient rows
        // just as any type other than FERTILIZER does.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("FERTILIZER")) {
                productEditHolder.linearDes.setVisibility(View.VISIBLE);
                productEditHolder.linearProportion.setVisibility(View.VISIBLE);
                productEditHolder.tvDes.setText(bean.getNutrientDesc());
                productEditHolder.tvProportion.setText(bean.getNutrientRatio());
            } else {
                productEditHolder.linearDes.setVisibility(View.GONE);
                productEditHolder.linearProportion.setVisibility(View.GONE);
            }
        } else {
            productEditHolder.linearDes.setVisibility(View.GONE);
            productEditHolder.linearProportion.setVisibility(View.GONE);
        }
        // Available specs are labelled as sold online and offline, in black. Others are labelled
        // offline only, in red.
        if (bean.getAvailable()) {
            productEditHolder.tv_name.setTextColor(context.getResources().getColor(R.color.text_black));
            productEditHolder.tv_name.setText("线上线下");
        } else {
            productEditHolder.tv_name.setTextColor(context.getResources().getColor(R.color.red));
            productEditHolder.tv_name.setText("仅线下");
        }

        // A quantity of 0 or 1 shows spec/packing; more shows spec*quantity/packing. For example,
        // spec 500g, quantity 20 and packing box give 500g*20/box.
        if (bean.getQuantity() <= 1) {
            productEditHolder.tv_haosheng.setText(bean.getSpecName() + "/" + bean.getPacking());
        } else {
            productEditHolder.tv_haosheng.setText(bean.getSpecName() + "*" + bean.getQuantity() + "/" + bean
                    .getPacking());
        }

        // All three prices go through YphUtil.convertTo2String, the same call used for showPrice
        // above.
        productEditHolder.tv_price.setText(YphUtil.convertTo2String(bean.getPrice()));
        productEditHolder.tv_member_price.setText(YphUtil.convertTo2String(bean.getMemberPrice()));
        productEditHolder.tv_trade_price.setText(YphUtil.convertTo2String(bean.getTradePrice()));

        // The barcode row appears only when a shop code is present. The QR row depends on the QR
        // code in the same way, but no text is set for it here.
        if (TextUtils.isEmpty(bean.getShopCode())) {
            productEditHolder.linearTiaoma.setVisibility(View.GONE);
        } else {
            productEditHolder.tv_code.setText(bean.getShopCode());
            productEditHolder.linearTiaoma.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(bean.getQrCode())) {
            productEditHolder.linearQrcode.setVisibility(View.GONE);
        } else {
            productEditHolder.linearQrcode.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind. It reads the row's current position from the
        // tag set above.
        productEditHolder.imgShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int positionShow = (int) v.getTag();

                // Flipping the flag on the bean itself lets the expanded state survive row
                // recycling and later binds.
                if (datas.get(positionShow).isIfShow()) {
                    datas.get(positionShow).setIfShow(false);
                } else {
                    datas.get(positionShow).setIfShow(true);
                }
                // The height is recomputed from this adapter first, and then notifyDataSetChanged
                // redraws the rows with the new flag.
                YphUtil.setListViewHeight(listView, ProductDetailAdapter.this);
                ProductDetailAdapter.this.notifyDataSetChanged();
            }
        });
        // Opens the detail screen for the spec at the tagged position.
        productEditHolder.tv_haosheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int positionBj = (int) v.getTag();
                Intent intent = new Intent(context, SpecDetailNewActivity.class);
                Bundle bundle = new Bundle();
                // The list and the bean are both cast to Serializable. If either object is not
                // Serializable, the cast throws ClassCastException before the activity starts.
                bundle.putSerializable("datas", (Serializable) datas);
                intent.putExtras(bundle);
                intent.putExtra("bean", (Serializable) datas.get(positionBj));
                // Logs the tapped bean's image count at error level.
                Log.e("tagsize", "------->" + datas.get(positionBj).getIconUrls().size());
                intent.putExtra("type", type);
                intent.putExtra("morenId", morenId);
                intent.putExtra("name", productName);
                // The overridePendingTransition call that directly follows this start replaces the
                // default transition with the left push animation.
                context.startActivity(intent);

                //动画效果
                context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        return convertView;
    }

    /**
     * Caches one row's view lookups; one instance is stored as the tag of each inflated row.
     */
    class ProductEditHolder {
        public TextView tv_haosheng, tv_name;
        public TextView tv_price, tv_member_price, tv_trade_price, tv_code, tvDes, tvProportion, showPrice, tvSmall,
                tvMiaosu;
        public TextView tvPacking;
        public TextView tv_moren1, tv_moren2, tv_moren3;
        public ImageView imageView1, imageView2, imageView3, imgShow;
        public LinearLayout linearTiaoma;
        public LinearLayout linearDes, linearShowPack;
        public LinearLayout linearSpec, linearShowPrice, linearShowType;
        public LinearLayout linearProportion;
        public LinearLayout linearQrcode, linearContent;
    }
}
