/*
 * Builds a return order of stocked goods to a supplier: the user picks a supplier, adds product
 * lines, chooses a refund form and submits. Picking a supplier queries the supplier list, then
 * either offers to create one (request 22) or opens a chooser (request 29) whose result sets
 * supplierId. Adding products (request 28) needs that id. Lines live in the shared
 * YphUtil.jinhuotuihuoHashMap; datas is rebuilt from it after each add or delete, and the total is
 * recomputed. Submitting posts the order and opens the return record screen, and onDestroy clears
 * the map.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.activity.setting.HelpActivity;
import o2o.lhh.cn.sellers.management.activity.vip.CreateWareHourseActivity;
import o2o.lhh.cn.sellers.management.adapter.SelectJinhuoTuihuoAdapter;
import o2o.lhh.cn.sellers.management.bean.SelectJinhuotuihuoBean;
import o2o.lhh.cn.sellers.management.bean.ShowJinhuoBean;
import o2o.lhh.cn.sellers.management.bean.WareHourseBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//进货退货开单
public class JinHuoTuihuoKaidanActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.etPhone)
    TextView etPhone;
    @InjectView(R.id.viewLine)
    View viewLine;
    @InjectView(R.id.etName)
    TextView etName;
    @InjectView(R.id.tvYingMoney)
    TextView tvYingMoney;
    @InjectView(R.id.tv_productCount)
    TextView tvProductCount;
    @InjectView(R.id.recyclerView)
    RecyclerView recycleView;
    @InjectView(R.id.tv_productPrice)
    TextView tvProductPrice;
    @InjectView(R.id.linear_sselect_product)
    LinearLayout linearSselectProduct;
    @InjectView(R.id.tianjia)
    ImageView tianjia;
    @InjectView(R.id.linearAddProduct)
    LinearLayout linearAddProduct;
    @InjectView(R.id.etRemark)
    EditText etRemark;
    @InjectView(R.id.home_srcollview)
    NestedScrollView homeSrcollview;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    @InjectView(R.id.linearAddGongYing)
    LinearLayout linearAddGongYing;
    @InjectView(R.id.linear_info)
    LinearLayout linear_info;
    @InjectView(R.id.imgXianjin)
    ImageView imgXianjin;
    @InjectView(R.id.linearXianjin)
    LinearLayout linearXianjin;
    @InjectView(R.id.imgYufukuan)
    ImageView imgYufukuan;
    @InjectView(R.id.linearYufukuan)
    LinearLayout linearYufukuan;
    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;
    /**
     * The adapter holds the same datas list object, so every change to datas must be followed by
     * notifyDataSetChanged.
     */
    private SelectJinhuoTuihuoAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * datas is cleared and refilled in place, never replaced, so the adapter keeps seeing the
     * current lines. Its order follows the shared map's iteration order.
     */
    private List<SelectJinhuotuihuoBean> datas;
    /**
     * supplierId stays null until request 29 returns OK. Adding products and submitting both stop
     * with a toast while it is empty.
     */
    private String supplierId;  //供应商id
    /**
     * Holds the supplier returned by the chooser. Its phone, name and balance are shown in the
     * info section.
     */
    private WareHourseBean bean;
    private ShowJinhuoBean showJinhuoBean;
    public static List<WareHourseBean> resultBeanList;
    /**
     * checkedXianjin and checkedYufukuan are never both true, and they always agree with
     * checkType. The default is cash.
     */
    private boolean checkedXianjin = true;
    private boolean checkedYufukuan = false;
    /**
     * checkType is sent as supplierCategory when the order is submitted.
     */
    private String checkType = "RETURN_GOODS_CASH";  //RETURN_GOODS_CASH现金;CHANGE_PRE_PAYMENT预付款

    /**
     * Exposes the live screen through a static field. onDestroy sets it back to null.
     */
    public static JinHuoTuihuoKaidanActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhuotuihuo);
        // context must be set before initData, which passes it to the LinearLayoutManager.
        this.context=this;
        // Views must be injected before initData and setListener, because both use them.
        ButterKnife.inject(this);
        instance = this;
        initData();
        setListener();
        // The newline splits the button label over two lines.
        btUploadVideo.setText("视频\n指导");
    }

    /**
     * Starts with an empty line list, so the count reads 0 kinds. The adapter is created here, so
     * setListener must run afterwards.
     */
    private void initData() {
        showJinhuoBean = new ShowJinhuoBean();
        resultBeanList = new ArrayList<WareHourseBean>();
        datas = new ArrayList<SelectJinhuotuihuoBean>();
        tvProductCount.setText("产品(" + datas.size() + "种)");
        recycleView.addItemDecoration(new SpaceItemDecoration(1));
        // Vertical scrolling is turned off so scroll gestures go to the enclosing NestedScrollView
        // instead of the list.
        layoutManager = new LinearLayoutManager(context){
            //禁止RecyclerView滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        adapter = new SelectJinhuoTuihuoAdapter(this, datas);
        recycleView.setAdapter(adapter);
    }

    /**
     * Shown when the shop has no suppliers. Only the create text has a click listener; touching
     * outside the dialog or pressing back just closes it.
     */
    private void showDialog() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.create_dialog, null);
        mAlertDialog.setView(view);
        TextView tv_create = (TextView) view.findViewById(R.id.tv_create);
        tv_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //新建
                 Intent intent = new Intent(JinHuoTuihuoKaidanActivity.this, CreateWareHourseActivity.class);
                 intent.putExtra("flag", "yes");
                 // Request 22 only produces a toast in onActivityResult. The user has to tap the
                 // supplier row again to pick the new supplier.
                 startActivityForResult(intent, 22);
                 setAnim();
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    //查找供应商
    private void checkGongYing() {
        // Sends the shop's ids with an empty mobile and only checks whether any supplier comes
        // back. The list itself is not handed to the chooser, which is started with no extras.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("mobile", "");
            jsonObject.put("verner", 0);
            jsonObject.put("pageFlag", true);
            jsonObject.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.post_findSupplierListOfStock, true).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                JSONObject obj = null;
                try {
                    obj = new JSONObject(response);
                    JSONObject obj1 = obj.optJSONObject("message");
                    JSONArray array = obj1.optJSONArray("data");
                    List<WareHourseBean> beanList = JSON.parseArray(array.toString(), WareHourseBean.class);
                    // An empty list leads to the create dialog. One or more suppliers opens the
                    // chooser under request 29.
                    if (beanList.size() <= 0) {
                       showDialog();
                    } else {
                        Intent intent = new Intent(JinHuoTuihuoKaidanActivity.this, ChooiseGongYingActivity.class);
                        startActivityForResult(intent, 29);
                        setAnim();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Registers every click handler. It must follow initData because it attaches the delete
     * listener to adapter.
     */
    private void setListener() {
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(JinHuoTuihuoKaidanActivity.this, HelpActivity.class);
                intent.putExtra("title","进货开单");
                intent.putExtra("url", "https://h5wap.shop.example/help/seller/JHKDMJAPP");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //添加供应商
        linearAddGongYing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkGongYing();
            }
        });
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
                // Product lines need a supplier first. The id is passed as an extra to the product
                // screen, which returns under request 28.
                if (TextUtils.isEmpty(supplierId)) {
                    Toast.makeText(JinHuoTuihuoKaidanActivity.this, "请添加供应商", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(JinHuoTuihuoKaidanActivity.this, AddJinhuoTuihuoProductActivity.class);
                intent.putExtra("supplierId", supplierId);
                startActivityForResult(intent, 28);
                setAnim();
            }
        });
        adapter.setDeleteListener(new SelectJinhuoTuihuoAdapter.DeleteListener() {
            @Override
            public void delteListener(String stocks) {
                // Removes the line keyed by its stocks value from the shared map, then rebuilds
                // datas from the map so the list and map match. An unknown key changes nothing.
                if (YphUtil.jinhuotuihuoHashMap.get(stocks) == null) return;
                YphUtil.jinhuotuihuoHashMap.remove(stocks);
                datas.clear();
                if (YphUtil.jinhuotuihuoHashMap.keySet().size() > 0) {
                    for (Map.Entry<String, SelectJinhuotuihuoBean> entry : YphUtil.jinhuotuihuoHashMap.entrySet()) {
                        SelectJinhuotuihuoBean bean = entry.getValue();
                        datas.add(bean);
                    }
                }
                adapter.notifyDataSetChanged();
                // When the last line is removed, the product section is hidden instead of being
                // recomputed.
                if (datas.size() == 0) {
                    linearSselectProduct.setVisibility(View.GONE);
                } else {
                    // Sums each line's tuihuoMoney string with YphUtil.doubleAdd. For example,
                    // lines of 12.5 and 3 give 15.5 before formatting. A value that is not a
                    // number makes Double.valueOf throw NumberFormatException.
                    double zong = 0.00;
                    for (int i = 0; i < datas.size(); i++) {
                        SelectJinhuotuihuoBean bean = datas.get(i);
                        zong = YphUtil.doubleAdd(zong, Double.valueOf(bean.getTuihuoMoney()));
                    }
                    tvProductPrice.setText(YphUtil.convertTo2String(zong));
                    tvProductCount.setText("产品(" + datas.size() + "种)");
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, products and then supplier. Each one stops with a toast
                // before any request is sent.
                if (datas.size() <= 0) {
                    Toast.makeText(JinHuoTuihuoKaidanActivity.this, "请添加产品", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(supplierId)) {
                    Toast.makeText(JinHuoTuihuoKaidanActivity.this, "请添加供应商", Toast.LENGTH_SHORT).show();
                    return;
                }
               requestRuKuSubmit();
            }
        });
        // The two refund options work as a radio pair. Each handler sets its own flag, clears the
        // other, swaps the two icons and sets checkType. Tapping the option that is already
        // selected does nothing.
        linearXianjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkedXianjin) {
                    checkType = "RETURN_GOODS_CASH";
                    checkedXianjin = true;
                    checkedYufukuan = false;
                    imgXianjin.setImageDrawable(getResources().getDrawable(R.mipmap.icon_radio_xuanzhong));
                    imgYufukuan.setImageDrawable(getResources().getDrawable(R.mipmap.icon_radio_moren));
                }
            }
        });
        linearYufukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkedYufukuan) {
                    checkType = "CHANGE_PRE_PAYMENT";
                    checkedYufukuan = true;
                    checkedXianjin = false;
                    imgXianjin.setImageDrawable(getResources().getDrawable(R.mipmap.icon_radio_moren));
                    imgYufukuan.setImageDrawable(getResources().getDrawable(R.mipmap.icon_radio_xuanzhong));
                }
            }
        });
    }
    
    //提交退货单
    private void requestRuKuSubmit() {
        // amount is read from the total text view, so it carries the last total that was
        // displayed; it is not recalculated here.
        JSONObject jsonObject = new JSONObject();
        try {
            // relateId comes from saved preferences, while userId reuses the SHOPID value from the
            // app key map.
            jsonObject.put("relateId",SharedPreferencesUtil.getValue("RELATEID",""));
            jsonObject.put("supplierId", supplierId);
            jsonObject.put("shopkeeperId",(String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("userId", (String)SellerApplication.appKey.get("SHOPID"));
            jsonObject.put("amount", tvProductPrice.getText().toString().trim());
            jsonObject.put("supplierCategory",checkType);   //退款形式
            jsonObject.put("remaker", etRemark.getText().toString().trim());
            // Adds one specs entry per line, in datas order. Each entry carries the spec id, the
            // stocks key, the returned quantity and the unit price.
            JSONArray array = new JSONArray();
            for(int i=0;i<datas.size();i++){
                SelectJinhuotuihuoBean bean = datas.get(i);
                JSONObject js = new JSONObject();
                js.put("shopBrandSpecId", bean.getShopBrandSpecId());
                js.put("stocks", bean.getStocks());
                js.put("quantity", bean.getTuihuoCount());
                js.put("unitPrice", bean.getTuihuoSinglePrice());
                array.put(js);
            }
            jsonObject.put("specs", array);
            // The full request body is logged at error level before sending.
            Log.e("jsonStr", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.saveReturn, true).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                // The response body is not read. The success toast and the record screen follow
                // any response, and finish ends this screen, which leads to onDestroy clearing the
                // shared map.
                Toast.makeText(JinHuoTuihuoKaidanActivity.this, "进货退货开单成功", Toast.LENGTH_SHORT).show();
                ComponentName componentName = new ComponentName(JinHuoTuihuoKaidanActivity.this, JinhuoTuihuoRecordActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
            }
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", jsonObject.toString());

    }

    //获取应付款
    private void requestYingMoney(){
        // Queries suppliers by the phone currently in etPhone. It shows the first match's
        // overallBalance with the yuan suffix, and no match leaves the previous text in place.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId",(String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("mobile",etPhone.getText().toString().trim());
            jsonObject.put("verner",0);
            jsonObject.put("pageFlag",true);
            jsonObject.put("relateId",(String) SellerApplication.appKey.get("SHOPID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.post_findSupplierListOfStock, false).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                JSONObject obj = null;
                try {
                    obj = new JSONObject(response);
                    JSONObject obj1 = obj.optJSONObject("message");
                    JSONArray array = obj1.optJSONArray("data");
                    List<WareHourseBean> beanList = JSON.parseArray(array.toString(), WareHourseBean.class);
                    if (beanList.size() > 0) {
                        tvYingMoney.setText(YphUtil.convertTo2String(beanList.get(0).getOverallBalance())+"元");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onEnd() {
            }
        }, "POST",jsonObject.toString());
    }

    @Override
    protected void onDestroy() {
        // Clearing the shared map ensures the next return order does not start with this order's
        // lines.
        YphUtil.jinhuotuihuoHashMap.clear();
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 28: after the product screen returns OK, datas is rebuilt from the shared map,
        // then the total and count are recomputed and the product section is shown. An empty map
        // hides the section.
        if (requestCode == 28 && resultCode == RESULT_OK) {
            datas.clear();
            for (Map.Entry<String, SelectJinhuotuihuoBean> entry : YphUtil.jinhuotuihuoHashMap.entrySet()) {
                SelectJinhuotuihuoBean bean = entry.getValue();
                datas.add(bean);
            }
            if (datas.size() > 0) {
                double zong = 0.00;
                for (int i = 0; i < datas.size(); i++) {
                    //先把字符串转为double再相加
                    SelectJinhuotuihuoBean bean = datas.get(i);
                    zong = YphUtil.doubleAdd(zong, Double.valueOf(bean.getTuihuoMoney()));
                }
                // The total is stored as display text, and requestRuKuSubmit later sends that text
                // as amount.
                tvProductPrice.setText(YphUtil.convertTo2String(zong));
                linearSselectProduct.setVisibility(View.VISIBLE);
                tvProductCount.setText("产品(" + datas.size() + "种)");
                adapter.notifyDataSetChanged();
            } else {
                linearSselectProduct.setVisibility(View.GONE);
            }
        } else if (requestCode == 29 && resultCode == RESULT_OK) {
            // Request 29: the chooser must return a Serializable WareHourseBean under bean. It
            // fills the phone, name and balance fields and sets supplierId, which allows adding
            // products and submitting.
            linear_info.setVisibility(View.VISIBLE);
            bean = (WareHourseBean) data.getExtras().getSerializable("bean");
            etPhone.setText(bean.getMobile());
            etName.setText(bean.getName());
            supplierId = bean.getId();  //供应商id
            tvYingMoney.setText(YphUtil.convertTo2String(bean.getOverallBalance())+"元");
        }else if (requestCode == 22) {  //新建供应商
            // The new supplier is not selected automatically; only a toast is shown.
            if (resultCode == RESULT_OK) {
                Toast.makeText(this,"创建成功, 请添加供应商",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
