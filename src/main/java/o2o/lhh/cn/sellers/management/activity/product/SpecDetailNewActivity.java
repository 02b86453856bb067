/*
 * Shows the read-only details of one product spec handed in through Intent extras, and opens an
 * editor for it. onCreate inflates the layout and binds the widgets, then initData reads the
 * extras. From them it sets the rows that depend on the product type and calls showUI to fill
 * every field from bean. The right header button forwards the same extras to the editor with
 * request code 28. When that returns RESULT_OK, the returned bean replaces the field and showUI
 * redraws. bean is shared state, read by showUI and by both click handlers that use it.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.io.Serializable;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.SpecDetailAdapter;
import o2o.lhh.cn.sellers.management.bean.IconBean;
import o2o.lhh.cn.sellers.management.bean.ProductDetailBean;

/**
 * 规格详情
 */

public class SpecDetailNewActivity extends BaseActivity {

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
    @InjectView(R.id.tvQiding)
    TextView tvQiding;
    @InjectView(R.id.linearDes)
    LinearLayout linearDes;
    @InjectView(R.id.tvProportion) //肥料
    TextView tvProportion;
    @InjectView(R.id.linearProportion)
    LinearLayout linearProportion;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_member_price)
    TextView tvMemberPrice;
    @InjectView(R.id.tv_trade_price)
    TextView tvTradePrice;
    @InjectView(R.id.tvState) //上架状态
    TextView tvState;
    @InjectView(R.id.tvTiaoma) //条码
    TextView tvTiaoma;
    @InjectView(R.id.linearTiaoma)
    LinearLayout linearTiaoma;
    @InjectView(R.id.linearQrCode)
    LinearLayout linearQrCode;
    @InjectView(R.id.tvProductName)
    TextView tvProductName;
    @InjectView(R.id.tvMiaosu)
    TextView tvMiaosu;
    @InjectView(R.id.tvPacking) //包装单位
    TextView tvPacking;
    @InjectView(R.id.tvSmall) //最小包装量
    TextView tvSmall;
    @InjectView(R.id.gridView)
    GridView gridView;


    private ProductDetailBean bean;
    private String productName;
    /**
     * Only "FERTILIZER" and "PESTICIDE" are tested; any other value takes the generic branch in
     * initData.
     */
    private String type;//PESTICIDE("农药"),FERTILIZER("肥料")
    private List<ProductDetailBean> datas;
    /**
     * Not read on this screen; only passed on to the editor.
     */
    private String morenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spec_detail_new);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        // Until this runs, every @InjectView field is null.
        ButterKnife.inject(this);
        context = this;

        initData();
        setListener();
    }

    private void initData() {
        // The launching Intent must carry these extras. Both type and bean are dereferenced below
        // without null checks. datas is read through getExtras(), which matches how setListener
        // packs it with putExtras.
        datas = (List<ProductDetailBean>) getIntent().getExtras().getSerializable("datas");
        bean = (ProductDetailBean) getIntent().getSerializableExtra("bean");
        productName = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        morenId = getIntent().getStringExtra("morenId");

        tvProductName.setText(productName);
        // In the fertilizer branch linearJixing is not touched, so it keeps whatever visibility
        // the layout gives it.
        if (type.equals("FERTILIZER")){
            linearDes.setVisibility(View.VISIBLE);
            linearProportion.setVisibility(View.VISIBLE);
            tvDes.setText(bean.getNutrientDesc());
            tvProportion.setText(bean.getNutrientRatio());
        }else {
            // Every non-fertilizer type hides the nutrient description and ratio rows. Only
            // pesticide also shows the formulation row.
            if (type.equals("PESTICIDE")){
                linearJixing.setVisibility(View.VISIBLE);
            }else {
                linearJixing.setVisibility(View.GONE);
            }
            linearDes.setVisibility(View.GONE);
            linearProportion.setVisibility(View.GONE);
        }
        showUI();
    }

    /**
     * Runs once from initData and again after each successful edit. That is why each optional row
     * is set in both its visible and hidden branch, so a redraw overwrites the previous state.
     */
    private void showUI() {
        if (bean.getAvailable()){
            tvState.setText("线上线下");
        }else {
            tvState.setText("仅线下");
        }
        tvJixing.setText(bean.getFormulationName());
        // Example: spec "500ml", quantity 20, packing "box" gives "500ml*20/box". With quantity 1
        // or 0 it gives "500ml/box".
        if (bean.getQuantity()<=1){
            tvSpec.setText(bean.getSpecName()+"/"+bean.getPacking());
        }else {
            tvSpec.setText(bean.getSpecName()+"*"+bean.getQuantity()+"/"+bean.getPacking());
        }
        tvQiding.setText(String.valueOf(bean.getMoq()));
        tvPrice.setText(YphUtil.convertTo2String(bean.getPrice()));
        tvMemberPrice.setText(YphUtil.convertTo2String(bean.getMemberPrice()));
        tvTradePrice.setText(YphUtil.convertTo2String(bean.getTradePrice()));
        tvSmall.setText(""+bean.getQuantity());
        tvPacking.setText(bean.getPacking());
        tvMiaosu.setText(bean.getBagShape());
        // TextUtils.isEmpty treats null and "" the same, so the barcode row is hidden in both
        // cases.
        if (TextUtils.isEmpty(bean.getShopCode())){
            linearTiaoma.setVisibility(View.GONE);
        }else {
            tvTiaoma.setText(bean.getShopCode());
            linearTiaoma.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(bean.getQrCode())){
            linearQrCode.setVisibility(View.GONE);
        }else {
            linearQrCode.setVisibility(View.VISIBLE);
            // The listener reads the bean field when clicked, so after an edit it opens the
            // current QR string. If a later bean has no QR code, the row is hidden but the old
            // listener remains.
            linearQrCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SpecDetailNewActivity.this, QrCodeWebviewActiivty.class);
                    intent.putExtra("qrCodeStr", bean.getQrCode());
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });
        }

        //GridView展示
        List<IconBean> iconBeans = bean.getIconUrls();
        // A new adapter is built on every showUI call, so the grid reflects the icons and default
        // icon id of the current bean.
        SpecDetailAdapter adapter = new SpecDetailAdapter(this, iconBeans, bean.getDefIconId(),false);
        gridView.setAdapter(adapter);
        // Called after setAdapter, so the adapter's items are already attached when the grid's
        // height is set.
        YphUtil.setGridViewHeightForSpec(this,gridView);
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        linearRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the same bean, type, name, default id and list to the editor. datas
                // goes in as a Serializable inside a Bundle, the same way initData reads it.
                Intent intent = new Intent(SpecDetailNewActivity.this, EditSpecDetailNewActivity.class);
                intent.putExtra("bean", bean);
                intent.putExtra("type",type);
                intent.putExtra("name",productName);
                intent.putExtra("morenId", morenId);
                Bundle extras = new Bundle();
                extras.putSerializable("datas", (Serializable) datas);
                intent.putExtras(extras);
                // Request code 28 must match the check in onActivityResult, or the edited bean is
                // never picked up.
                startActivityForResult(intent, 28);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes and requests leave the screen as it was. data is only dereferenced on
        // RESULT_OK, and the editor must then return a "bean" extra.
        if (Activity.RESULT_OK == resultCode && 28 == requestCode) {//规格编辑
            // Only bean is replaced; datas, type, productName and morenId keep their values from
            // the launching Intent.
            bean = (ProductDetailBean) data.getSerializableExtra("bean");
            showUI();
        }
    }
}
