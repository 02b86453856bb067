/*
 * Builds and submits a stock-count order. The user adds products through AddPankuProductActivity
 * with request code 25, and onActivityResult places each returned product in datas, replacing any
 * entry with the same spec id, then rebuilds the list adapter. Deleting from the adapter removes
 * matching entries the same way. On submit, each product's counted quantity is checked and copied
 * with its stock into a JSON order, which is posted; any response is shown as success and leads to
 * InvenToryManagerActivity. Each time the adapter is replaced, setListener runs again so the
 * delete listener is attached to the new adapter.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import o2o.lhh.cn.sellers.management.activity.setting.HelpActivity;
import o2o.lhh.cn.sellers.management.adapter.SelectPanKu_RecyclerAdapter;
import o2o.lhh.cn.sellers.management.bean.SearchProductBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Panku_KaidanActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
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
    @InjectView(R.id.linear_sselect_product)
    LinearLayout linearSselectProduct;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;

    /**
     * Selected products, shared by the adapter, the delete listener, onActivityResult and
     * requestSubmit. Each add first removes entries with the same spec id.
     */
    private List<SearchProductBean> datas;
    private SelectPanKu_RecyclerAdapter recyclerAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Holds the live activity from onCreate until onDestroy sets it back to null.
     */
    public static Panku_KaidanActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panku_kaidan);
        context = this;
        instance = this;
        ButterKnife.inject(this);

        initData();
        setListener();
        btUploadVideo.setText("视频\n指导");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }


    private void initData() {
        datas = new ArrayList<>();
        // datas is still empty here, so the label shows a count of 0.
        tvProductCount.setText("产品(" + datas.size() + "种)");

        // Vertical scrolling is switched off in this layout manager, so the RecyclerView does not
        // scroll its items itself.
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
        recyclerAdapter = new SelectPanKu_RecyclerAdapter(this, datas);
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void setListener() {
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Panku_KaidanActivity.this, HelpActivity.class);
                intent.putExtra("title", "盘库开单");
                intent.putExtra("url", "https://help.market.example/help/seller/KCGLTZAPP");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });


        // initData has already created the adapter, so on the first call the delete listener is
        // attached. Later calls come right after a new adapter is set and attach the listener to
        // that one.
        if (recyclerAdapter != null) {
            recyclerAdapter.setDeleteListener(new SelectPanKu_RecyclerAdapter.DeleteListener() {
                @Override
                public void delteListener(String specId) {
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getSpecId().equals(specId)) {
                            datas.remove(i);
                        }
                    }

                    // The count label is only rewritten while products remain. When the list
                    // empties, the whole selected-products section is hidden instead.
                    if (datas.size() > 0) {
                        tvProductCount.setText("产品(" + datas.size() + "种)");
                        linearSselectProduct.setVisibility(View.VISIBLE);
                    } else {
                        linearSselectProduct.setVisibility(View.GONE);
                    }
                    // A new adapter is built over the same list, and setListener runs again so the
                    // delete listener belongs to it. The click listeners on the other views are
                    // set again, replacing the earlier ones.
                    recyclerAdapter = new SelectPanKu_RecyclerAdapter(Panku_KaidanActivity.this, datas);
                    recyclerView.setAdapter(recyclerAdapter);
                    setListener();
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
        linearAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Panku_KaidanActivity.this, AddPankuProductActivity.class);
                // Request code 25 is the code onActivityResult checks for a returned product.
                startActivityForResult(intent, 25);
                setAnim();
            }
        });
        //提交盘库单
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting needs at least one product; with none, only a prompt is shown.
                if (datas.size() <= 0) {
                    Toast.makeText(Panku_KaidanActivity.this, "请添加产品", Toast.LENGTH_SHORT).show();
                } else {
                    requestSubmit();
                }
            }
        });

    }

    private void requestSubmit() {
        /**
         * {
         "relateId":12,
         "memo":"111",
         "shopkeeperId":99,
         "specs":[{
         "stock":17,
         "shopBrandSpecId":12,
         "brandName":"22(12斤)",
         "quantity":17
         }]
         }
         */
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            // relateId comes from shared preferences under RELATEID, or an empty string when
            // unset. shopkeeperId comes from the application's appKey map.
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("memo", etRemark.getText().toString().trim());


            for (int i = 0; i < datas.size(); i++) {
                SearchProductBean bean = datas.get(i);
                // Each product needs a counted quantity above zero. One empty or non-positive
                // count stops the whole submission before any request is sent, so counts "5" and
                // "0" send nothing.
                if (TextUtils.isEmpty(bean.getPankuCount()) || Integer.valueOf(bean.getPankuCount()) <= 0) {
                    Toast.makeText(Panku_KaidanActivity.this, "请填写大于0的盘点数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A count equal to the recorded stock also stops submission, since there is
                // nothing to adjust. Stock 17 with count "17" aborts, while count "20" is sent as
                // stock 17 and quantity "20".
                if (Long.valueOf(bean.getPankuCount()) == bean.getStockNumber()) {
                    Toast.makeText(Panku_KaidanActivity.this, "当前盘点数量跟库存数量一致，无需调整。", Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject specs = new JSONObject();
                specs.put("stock", bean.getStockNumber());
                // Quantity is put as the count string from the bean, while stock is the numeric
                // stock value.
                specs.put("quantity", bean.getPankuCount());
                specs.put("shopBrandSpecId", bean.getSpecId());
                specs.put("brandName", bean.getName());
                array.put(specs);

            }
            jsonObject.put("specs", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Reached when no check above returned early. The body holds relateId, shopkeeperId, memo
        // and the specs array.
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.saveCheck, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String s) {
                // Any response that reaches onResponse counts as success: the toast is shown, the
                // inventory manager screen opens and this screen closes.
                Toast.makeText(Panku_KaidanActivity.this, "开单成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Panku_KaidanActivity.this, InvenToryManagerActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
            }

            @Override
            public void onFailure(String s) {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", jsonObject.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 25 && resultCode == RESULT_OK) {
            SearchProductBean bean = (SearchProductBean) data.getSerializableExtra("selectBean");
            //新增删除已经添加到购物车的那一项 每次都是最新的
            for (int i = 0; i < datas.size(); i++) {
                // An earlier entry with the same spec id is removed, so the newest selection
                // replaces it and moves to the end of the list.
                if (datas.get(i).getSpecId().equals(bean.getSpecId())) {
                    datas.remove(i);
                }
            }

            datas.add(bean);

            if (datas.size() > 0) {
                linearSselectProduct.setVisibility(View.VISIBLE);
                tvProductCount.setText("产品(" + datas.size() + "种)");
                // A new adapter is set over the list, so setListener runs again to attach the
                // delete listener to it.
                recyclerAdapter = new SelectPanKu_RecyclerAdapter(this, datas);
                recyclerView.setAdapter(recyclerAdapter);
                setListener();
            } else {
                linearSselectProduct.setVisibility(View.GONE);
                recyclerAdapter = new SelectPanKu_RecyclerAdapter(this, datas);
                recyclerView.setAdapter(recyclerAdapter);
                setListener();
            }
        }
    }

}
