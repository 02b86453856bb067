/*
 * Shows a read-only summary of one product specification passed in through the launching Intent,
 * and lets the user open an editor for it. initData reads the extras once and sets the rows that
 * depend on the product type. showUI then fills every field from bean, and setListener wires the
 * back and edit actions. The editor is started for a result with request code 28; an OK result
 * replaces only bean and runs showUI again, while datas, type, productName and morenId stay as
 * first received.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.IconBean;
import o2o.lhh.cn.sellers.management.bean.ProductDetailBean;

/**
 * 规格详情
 */
public class SpecDetailActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right_text)
    TextView tvRightText;
    @InjectView(R.id.linearRight)
    LinearLayout linearRight;
    @InjectView(R.id.tvSpec)
    TextView tvSpec;
    @InjectView(R.id.linearSpec)
    LinearLayout linearSpec;
    @InjectView(R.id.tvJixing)
    TextView tvJixing;
    @InjectView(R.id.linearJixing)
    LinearLayout linearJixing;
    @InjectView(R.id.tvDes)
    TextView tvDes;
    @InjectView(R.id.linearDes)
    LinearLayout linearDes;
    @InjectView(R.id.tvProportion)
    TextView tvProportion;
    @InjectView(R.id.linearProportion)
    LinearLayout linearProportion;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_member_price)
    TextView tvMemberPrice;
    @InjectView(R.id.tv_trade_price)
    TextView tvTradePrice;
    @InjectView(R.id.tv_moren1)
    TextView tv_moren1;
    @InjectView(R.id.imageView1)
    ImageView imageView1;
    @InjectView(R.id.imageView2)
    ImageView imageView2;
    @InjectView(R.id.tv_moren2)
    TextView tv_moren2;
    @InjectView(R.id.imageView3)
    ImageView imageView3;
    @InjectView(R.id.tv_moren3)
    TextView tv_moren3;
    @InjectView(R.id.tvState)
    TextView tvState;
    @InjectView(R.id.tvTiaoma)
    TextView tvTiaoma;
    @InjectView(R.id.linearTiaoma)
    LinearLayout linearTiaoma;
    @InjectView(R.id.linearQrCode)
    LinearLayout linearQrCode;
    @InjectView(R.id.tvProductName)
    TextView tvProductName;
    @InjectView(R.id.tvMiaosu)
    TextView tvMiaosu;
    @InjectView(R.id.tvPacking)
    TextView tvPacking;
    @InjectView(R.id.tvSmall)
    TextView tvSmall;
    /**
     * Never read on this screen; it is only handed on to the editor under the same "datas" key.
     */
    private List<ProductDetailBean> datas;
    private ProductDetailBean bean;
    private String productName;//名称
    private String type;//类型
    /**
     * Only forwarded to the editor. The default-image markers in showUI compare against
     * bean.getDefIconId() instead.
     */
    private String morenId;//默认图片id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spec_detail);
        ButterKnife.inject(this);
        // Glide in showUI loads through context, so it must be assigned before initData runs.
        context = this;
        // ButterKnife.inject must come first, because initData and showUI write straight into the
        // injected views.
        initData();
        setListener();
    }

    private void initData() {
        // datas is read from the extras Bundle, matching how the edit click packs it with
        // putExtras, so the key survives the round trip.
        datas = (List<ProductDetailBean>) getIntent().getExtras().getSerializable("datas");
        bean = (ProductDetailBean) getIntent().getSerializableExtra("bean");
        productName = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        morenId = getIntent().getStringExtra("morenId");

        // type is compared with equals on the string itself, so a missing "type" extra throws
        // before any type-specific row is set.
        tvProductName.setText(productName);

        //显示类型数据
        if (type.equals("FERTILIZER")) {//化肥类型
            // Only this branch sets the nutrient rows. linearJixing is not touched here and keeps
            // the visibility the layout gives it.
            linearDes.setVisibility(View.VISIBLE);
            linearProportion.setVisibility(View.VISIBLE);
            tvDes.setText(bean.getNutrientDesc());
            tvProportion.setText(bean.getNutrientRatio());
        } else { //非化肥类型
            // For PESTICIDE the formulation row is shown; for any other non-fertilizer type it is
            // hidden. Its text is filled in showUI for every type.
            if (type.equals("PESTICIDE")) {
                //农药类型显示剂型
                linearJixing.setVisibility(View.VISIBLE);
            } else {
                //其他类型不显示剂型
                linearJixing.setVisibility(View.GONE);
            }
            //都隐藏化肥的描述,含量比
            linearDes.setVisibility(View.GONE);
            linearProportion.setVisibility(View.GONE);
        }

        showUI();

    }

    /**
     * Reads only bean, so it can run again after an edit. Each view's visibility is set in both
     * branches so that a second call can undo the first.
     */
    private void showUI() {
        if (bean.getAvailable()) {
            tvState.setText("线上线下");
        } else {
            tvState.setText("仅线下");
        }
        tvJixing.setText(bean.getFormulationName());
        // Quantity folds into the spec text only when above 1. For example, spec "500g" with
        // packing "bag" gives "500g/bag" at quantity 1 and "500g*12/bag" at quantity 12; zero or
        // negative quantities also take the first form.
        if (bean.getQuantity() <= 1) {
            tvSpec.setText(bean.getSpecName() + "/" + bean.getPacking());
        } else {
            tvSpec.setText(bean.getSpecName() + "*" + bean.getQuantity() + "/" + bean.getPacking());
        }
        tvPrice.setText(YphUtil.convertTo2String(bean.getPrice()));
        tvMemberPrice.setText(YphUtil.convertTo2String(bean.getMemberPrice()));
        tvTradePrice.setText(YphUtil.convertTo2String(bean.getTradePrice()));
        // Appending "" makes the numeric quantity text. Passing an int to setText would be taken
        // as a string resource id.
        tvSmall.setText(bean.getQuantity() + "");
        tvPacking.setText(bean.getPacking());
        tvMiaosu.setText(bean.getBagShape());

        //条形码
        if (TextUtils.isEmpty(bean.getShopCode())) {
            // The barcode row is hidden when the shop code is null or empty.
            linearTiaoma.setVisibility(View.GONE);
        } else {
            tvTiaoma.setText(bean.getShopCode());
            linearTiaoma.setVisibility(View.VISIBLE);
        }

        //二维码
        if (TextUtils.isEmpty(bean.getQrCode())) {
            linearQrCode.setVisibility(View.GONE);
        } else {
            linearQrCode.setVisibility(View.VISIBLE);
            // The listener reads the bean field at click time and is replaced on every showUI
            // call. After an edit it therefore opens the new QR string.
            linearQrCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SpecDetailActivity.this, QrCodeWebviewActiivty.class);
                    intent.putExtra("qrCodeStr", bean.getQrCode());
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });
        }

        //图片
        List<IconBean> iconUrls = bean.getIconUrls();
        // The inner branches cover only one to three icons. A longer list matches none of them and
        // leaves the image views and markers as they were.
        if (iconUrls.size() > 0) {
            if (iconUrls.size() == 1) {
                //一张图片是默认图片，显示默认图片图标，否则隐藏
                if (bean.getDefIconId().equals(iconUrls.get(0).getId())) {
                    tv_moren1.setVisibility(View.VISIBLE);
                    tv_moren2.setVisibility(View.GONE);
                    tv_moren3.setVisibility(View.GONE);
                } else {
                    tv_moren1.setVisibility(View.GONE);
                    tv_moren2.setVisibility(View.GONE);
                    tv_moren3.setVisibility(View.GONE);
                }
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.GONE);
                imageView3.setVisibility(View.GONE);
                // Glide loads asynchronously and shows R.mipmap.error if the URL fails to load.
                Glide.with(context).load(iconUrls.get(0).getUrl())
                        .error(R.mipmap.error)
                        .into(imageView1);
            } else if (iconUrls.size() == 2) {
                //一张图片是默认图片，显示默认图片图标，否则隐藏
                if (bean.getDefIconId().equals(iconUrls.get(0).getId())) {
                    tv_moren1.setVisibility(View.VISIBLE);
                    tv_moren2.setVisibility(View.GONE);
                    tv_moren3.setVisibility(View.GONE);
                } else if (bean.getDefIconId().equals(iconUrls.get(1).getId())) {
                    tv_moren1.setVisibility(View.GONE);
                    tv_moren2.setVisibility(View.VISIBLE);
                    tv_moren3.setVisibility(View.GONE);
                } else {
                    tv_moren1.setVisibility(View.GONE);
                    tv_moren2.setVisibility(View.GONE);
                    tv_moren3.setVisibility(View.GONE);
                }
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.GONE);
                Glide.with(context).load(iconUrls.get(0).getUrl())
                        .error(R.mipmap.error)
                        .into(imageView1);
                Glide.with(context).load(iconUrls.get(1).getUrl())
                        .error(R.mipmap.error)
                        .into(imageView2);
            } else if (iconUrls.size() == 3) {
                //一张图片是默认图片，显示默认图片图标，否则隐藏
                if (bean.getDefIconId().equals(iconUrls.get(0).getId())) {
                    tv_moren1.setVisibility(View.VISIBLE);
                    tv_moren2.setVisibility(View.GONE);
                    tv_moren3.setVisibility(View.GONE);
                } else if (bean.getDefIconId().equals(iconUrls.get(1).getId())) {
                    tv_moren1.setVisibility(View.GONE);
                    tv_moren2.setVisibility(View.VISIBLE);
                    tv_moren3.setVisibility(View.GONE);
                } else if (bean.getDefIconId().equals(iconUrls.get(2).getId())) {
                    tv_moren1.setVisibility(View.GONE);
                    tv_moren2.setVisibility(View.GONE);
                    tv_moren3.setVisibility(View.VISIBLE);
                } else {
                    tv_moren1.setVisibility(View.GONE);
                    tv_moren2.setVisibility(View.GONE);
                    tv_moren3.setVisibility(View.GONE);
                }
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.VISIBLE);
                Glide.with(context).load(iconUrls.get(0).getUrl())
                        .error(R.mipmap.error)
                        .into(imageView1);
                Glide.with(context).load(iconUrls.get(1).getUrl())
                        .error(R.mipmap.error)
                        .into(imageView2);
                Glide.with(context).load(iconUrls.get(2).getUrl())
                        .error(R.mipmap.error)
                        .into(imageView3);

            }
        } else {
            // With no icons, all three images and all three markers are hidden. This also clears
            // images left from a previous showUI call.
            imageView3.setVisibility(View.GONE);
            imageView2.setVisibility(View.GONE);
            imageView1.setVisibility(View.GONE);
            tv_moren1.setVisibility(View.GONE);
            tv_moren2.setVisibility(View.GONE);
            tv_moren3.setVisibility(View.GONE);
        }
    }

    /**
     * Call once after injection. The edit listener captures fields, not values, so it always
     * forwards the current bean.
     */
    private void setListener() {
        //返回
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        //编辑
        linearRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SpecDetailActivity.this, EditSpecDetailActivity.class);
                // bean, type, name and morenId use the same keys this screen reads in initData, so
                // the editor receives the data in the same shape.
                intent.putExtra("bean", bean);
                intent.putExtra("type", type);
                intent.putExtra("name", productName);
                intent.putExtra("morenId", morenId);
                Bundle bundle = new Bundle();
                bundle.putSerializable("datas", (Serializable) datas);
                intent.putExtras(bundle);
                // Request code 28 must match the check in onActivityResult, or the edited bean is
                // ignored.
                startActivityForResult(intent, 28);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result keeps the bean already shown. On success the returned data
        // must carry a "bean" extra, since showUI dereferences it right away.
        if (resultCode == RESULT_OK) {
            if (requestCode == 28) {
                bean = (ProductDetailBean) data.getSerializableExtra("bean");
                showUI();
            }
        }
    }
}
