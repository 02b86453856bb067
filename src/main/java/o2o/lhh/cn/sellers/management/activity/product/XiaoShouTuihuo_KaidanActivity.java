/*
 * Builds a return order for a chosen member and posts it to the server. The user first picks a
 * member (request 67), which sets memberId; only then can products be added (request 25), each
 * result becoming one row in datas. After every change to datas the total is summed again from the
 * rows' subtotals, and a new adapter is built and setListener is called again so the delete
 * callback reaches it. Submit checks that each row has a price and a nonzero count, sends a JSON
 * body with a refund flag taken from the checkbox, and on success opens the record screen and
 * closes this one.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.SelectXisoShouTuihuo_RecyclerAdapter;
import o2o.lhh.cn.sellers.management.bean.SelectMemBean;
import o2o.lhh.cn.sellers.management.bean.TuihuoKaidanBean;
import o2o.lhh.cn.sellers.management.bean.VipBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XiaoShouTuihuo_KaidanActivity extends BaseActivity {
    /**
     * Static, and replaced with an empty list on every onCreate, so any earlier contents are
     * dropped when a new instance of this screen starts.
     */
    public static List<VipBean.MessageBean> resultBeanList;
    @InjectView(R.id.tvType)
    TextView tvType;
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.etPhone)
    TextView etPhone;
    @InjectView(R.id.etName)
    TextView etName;
    @InjectView(R.id.tianjia)
    ImageView tianjia;
    @InjectView(R.id.linearAddProduct)
    LinearLayout linearAddProduct;
    @InjectView(R.id.etRemark)
    EditText etRemark;
    @InjectView(R.id.home_srcollview)
    NestedScrollView homeSrcollview;
    @InjectView(R.id.tv_productCount)
    TextView tvProductCount;
    @InjectView(R.id.listView)
    RecyclerView recyclerView;
    @InjectView(R.id.tv_productPrice)
    TextView tvProductPrice;
    @InjectView(R.id.linear_sselect_product)
    LinearLayout linearSselectProduct;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    @InjectView(R.id.viewLine)
    View viewLine;
    @InjectView(R.id.linearSelectMember)
    LinearLayout linearSelectMember;
    @InjectView(R.id.linearMemberInfo)
    LinearLayout linearMemberInfo;
    @InjectView(R.id.tvQiankuan)
    TextView tvQiankuan;
    private SelectXisoShouTuihuo_RecyclerAdapter recyclerAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * One row per shop brand spec ID. Adding a product that is already listed replaces its row.
     * The same list object is handed to each adapter built here.
     */
    private List<TuihuoKaidanBean> datas;
    /**
     * Stays null until a member comes back from request 67. Until then the add-product click only
     * shows a toast.
     */
    private String memberId;
    /**
     * Running total, rebuilt from zero out of the rows' subtotal strings each time datas changes.
     */
    private double money = 0;
    /**
     * Static handle to the live screen: set in onCreate and cleared in onDestroy, so it is null
     * whenever no instance of this screen exists.
     */
    public static XiaoShouTuihuo_KaidanActivity instance;
    @InjectView(R.id.imgCheck)
    ImageView imgCheck;
    @InjectView(R.id.linearCheck)
    LinearLayout linearCheck;
    /**
     * Starts true, which matches the pressed checkbox image, and is sent as the refund field on
     * submit.
     */
    private boolean ifTuiKuan = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaoshou_tuihuo_kaidan);
        context = this;
        instance = this;
        // Injection has to come after setContentView and before initData, because initData writes
        // to injected views such as tvProductCount and recyclerView.
        ButterKnife.inject(this);
        initData();
        // Runs after initData so that recyclerAdapter already exists and gets its delete listener.
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    private void initData() {
        resultBeanList = new ArrayList<>();
        datas = new ArrayList<>();
        // datas is empty here, so the label shows a count of 0 and the price shows money formatted
        // at 0.
        tvProductCount.setText("产品(" + datas.size() + "种)");
        tvProductPrice.setText(YphUtil.convertTo2String(money));
        // Vertical scrolling is turned off for this manager, so the list never scrolls by itself
        // and any scrolling is left to the enclosing view.
        layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(context, 1)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given the row list and the total-price view itself.
        recyclerAdapter = new SelectXisoShouTuihuo_RecyclerAdapter(this, datas, tvProductPrice);
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void setListener() {
        linearCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the refund flag and swaps the checkbox image to match: pressed means true,
                // normal means false.
                if (ifTuiKuan == true) {
                    ifTuiKuan = false;
                    imgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.checkbox_normal));
                } else {
                    ifTuiKuan = true;
                    imgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.checkbox_pressed));
                }
            }
        });

        linearSelectMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(XiaoShouTuihuo_KaidanActivity.this, AddMemActivity.class);
                // The request code 67 is matched in onActivityResult, where the chosen member is
                // read.
                startActivityForResult(intent, 67);
                setAnim();
            }
        });
        // setListener is called again after every adapter rebuild, so each new adapter gets this
        // delete callback.
        if (recyclerAdapter != null) {
            recyclerAdapter.setDeleteListener(new SelectXisoShouTuihuo_RecyclerAdapter.DeleteListener() {
                @Override
                public void delteListener(String id) {
                    // Drops the row whose spec ID matches the one the adapter reports.
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getShopBrandSpecId().equals(id)) {
                            datas.remove(i);
                        }
                    }
                    //更新商品总价
                    money = 0.00;
                    // Sums the remaining subtotals, counting an empty one as 0. For example, rows
                    // with subtotals "12.50" and "" give money 12.5.
                    for (int i = 0; i < datas.size(); i++) {
                        TuihuoKaidanBean kaidanBean = datas.get(i);
                        if (TextUtils.isEmpty(kaidanBean.getSubTotalAmount())) {
                            money = YphUtil.doubleAdd(money, 0);
                        } else {
                            money = YphUtil.doubleAdd(money, Double.valueOf(kaidanBean.getSubTotalAmount()));
                        }
                    }

                    // A fresh adapter over the updated list, followed by setListener, which
                    // attaches the delete callback to it and also sets the click listeners on the
                    // other views again.
                    recyclerAdapter = new SelectXisoShouTuihuo_RecyclerAdapter(XiaoShouTuihuo_KaidanActivity.this, datas, tvProductPrice);
                    recyclerView.setAdapter(recyclerAdapter);
                    setListener();
                    // With no rows left, the product section is hidden and the count and price
                    // labels are not updated.
                    if (datas.size() == 0) {
                        money = 0.00;
                        linearSselectProduct.setVisibility(View.GONE);
                    } else {
                        linearSselectProduct.setVisibility(View.VISIBLE);
                        tvProductCount.setText("产品(" + datas.size() + "种)");
                        tvProductPrice.setText(YphUtil.convertTo2String(money));
                    }
                }
            });
        }
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        //添加产品
        linearAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Products can be added only once a member is chosen. The member's ID goes to the
                // product picker, and its result comes back under request code 25.
                if (TextUtils.isEmpty(memberId)) {
                    Toast.makeText(XiaoShouTuihuo_KaidanActivity.this, "请先选择会员",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(XiaoShouTuihuo_KaidanActivity.this, AddTuihuoKaidanProductActivity.class);
                    intent.putExtra("memberId", memberId);
                    startActivityForResult(intent, 25);
                    setAnim();
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting needs at least one row. Per-row checks happen in requestSubmit.
                if (datas.size() <= 0) {
                    Toast.makeText(XiaoShouTuihuo_KaidanActivity.this, "请添加产品", Toast.LENGTH_SHORT).show();
                } else {
                    requestSubmit();
                }
            }
        });
    }

    /**
     * Builds the request body field by field. A validation failure in the row loop returns before
     * any request is made.
     */
    private void requestSubmit() {
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("shopMemberId", memberId);
            // The amount is the text of the price view, for example "25.00", not the money field.
            jsonObject.put("amount", tvProductPrice.getText().toString().trim());
            jsonObject.put("refund", ifTuiKuan);
            jsonObject.put("remaker", etRemark.getText().toString().trim());
            for (int i = 0; i < datas.size(); i++) {
                TuihuoKaidanBean bean = datas.get(i);
                JSONObject object = new JSONObject();
                // A single row with an empty price, or with an empty or "0" count, cancels the
                // whole submit with a toast.
                if (TextUtils.isEmpty(bean.getOfferPrice())) {
                    Toast.makeText(context, "请填写退货价", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(bean.getSelectCount())||bean.getSelectCount().equals("0")) {
                    Toast.makeText(context, "请填写大于0的退货数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                object.put("shopBrandSpecId", bean.getShopBrandSpecId());
                object.put("price", bean.getOfferPrice());
                object.put("sales", bean.getSelectCount());
                array.put(object);
            }
            jsonObject.put("specs", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final KHttpRequest request = new KHttpRequest(this, LhhURLConstant.saveSaleReturn, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String s) {
                // On success the user sees a toast, the record screen opens and this screen
                // closes. onFailure does nothing, so on failure the user stays here with the rows
                // kept.
                Toast.makeText(XiaoShouTuihuo_KaidanActivity.this, "开单成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(XiaoShouTuihuo_KaidanActivity.this, XiaoshouTuihuoRecordActivity.class);
                startActivity(intent);
                setAnim();
                finish();
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String error) {
            }
        }, "POST", jsonObject.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A product came back from the picker. money is reset so that the loop below can sum every
        // row again from zero.
        if (requestCode == 25 && resultCode == Activity.RESULT_OK) {
            money = 0;
            TuihuoKaidanBean bean = (TuihuoKaidanBean) data.getSerializableExtra("selectBean");
            // Any existing row with the same spec ID is removed first, so picking a listed product
            // again replaces it instead of adding a second row.
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getShopBrandSpecId().equals(bean.getShopBrandSpecId())) {
                    datas.remove(i);
                }
            }
            TuihuoKaidanBean kaidanBean = new TuihuoKaidanBean();
            kaidanBean.setShopBrandSpecId(bean.getShopBrandSpecId());
            kaidanBean.setBrandName(bean.getBrandName());
            kaidanBean.setSpecName(bean.getSpecName());
            kaidanBean.setStocks(bean.getStocks());
            // A newly added row starts at quantity 1, and its return price is the picked item's
            // price converted with convertTo2String; its subtotal is that count times that price.
            kaidanBean.setSelectCount("1");
            kaidanBean.setOfferPrice(YphUtil.convertTo2String(bean.getPrice()));
            kaidanBean.setSubTotalAmount(kaidanBean.getOfferPrice());
            kaidanBean.setPacking(bean.getPacking());
            datas.add(kaidanBean);

            // Sums every row, counting an empty subtotal as 0. For example, an existing row at
            // "30.00" plus the new row at "12.50" gives money 42.5, which convertTo2String formats
            // for the price view.
            if (datas.size() > 0) {

                //更新商品总价
                for (int i = 0; i < datas.size(); i++) {
                    TuihuoKaidanBean kaidanBean1 = datas.get(i);
                    if (TextUtils.isEmpty(kaidanBean1.getSubTotalAmount())) {
                        money = YphUtil.doubleAdd(money, 0);
                    } else {
                        money = YphUtil.doubleAdd(money, Double.valueOf(kaidanBean1.getSubTotalAmount()));
                    }
                }
                linearSselectProduct.setVisibility(View.VISIBLE);
                tvProductCount.setText("产品(" + datas.size() + "种)");
                tvProductPrice.setText(YphUtil.convertTo2String(money));
                // The adapter is rebuilt over the changed list and setListener is called again, so
                // delete still works on the new adapter.
                recyclerAdapter = new SelectXisoShouTuihuo_RecyclerAdapter(this, datas, tvProductPrice);
                recyclerView.setAdapter(recyclerAdapter);
                setListener();
            } else {
                money = 0;
                linearSselectProduct.setVisibility(View.GONE);
                recyclerAdapter = new SelectXisoShouTuihuo_RecyclerAdapter(this, datas, tvProductPrice);
                recyclerView.setAdapter(recyclerAdapter);
                setListener();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 67) {
            SelectMemBean bean = (SelectMemBean) data.getSerializableExtra("bean");
            linearMemberInfo.setVisibility(View.VISIBLE);
            etName.setText(bean.getName());
            etPhone.setText(bean.getMobile());
            tvType.setText(bean.getMemberType());
            memberId = bean.getId();
            tvQiankuan.setText(YphUtil.convertTo2String(bean.getOverallBalance()));
        }
    }


}
