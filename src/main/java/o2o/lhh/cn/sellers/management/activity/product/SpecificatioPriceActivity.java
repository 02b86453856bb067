/*
 * Shows the specs picked earlier in the quick-create flow, each with an editable price, and
 * submits them as new products. onCreate reads the intent. initData then copies the specs from the
 * shared YphUtil.datasHashMap, seeds the three shared price maps from each spec's reference price,
 * binds the list and groups spec ids by title into hashMap. The submit button runs submitRequest,
 * which reads the price maps per spec id, checks the retail price and posts one JSON body. On an
 * OK reply, tagPos picks which open screens are refreshed or closed. Leaving without submitting
 * clears only the three price maps.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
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
import o2o.lhh.cn.sellers.management.adapter.SpecifiPriceAdapter;
import o2o.lhh.cn.sellers.management.bean.YphBean;
import o2o.lhh.cn.sellers.management.bean.YphCustomBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 规格定价
 *
 */

public class SpecificatioPriceActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;//返回
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.tv_product_select_count)
    TextView tvProductSelectCount;
    @InjectView(R.id.tv_nextStep)
    TextView tvNextStep;
    @InjectView(R.id.tvPromit)
    TextView tvPromit;

    private LinearLayoutManager layoutManager;
    /**
     * Snapshot of the shared spec map's values, in that map's iteration order. The adapter shows
     * it and its size is the total in the footer.
     */
    private List<YphCustomBean> datas;
    private SpecifiPriceAdapter adapter;
    private List<YphBean> yphList;//真正使用的集合 ，每个值都是对应不同的类型
    private List<String> titleName;//标题类型，作用如下：每添加一次判断该标题是否与上次的相同，如果相同则为一类,否则另起一项
    private LinkedHashMap<String, List<YphBean>> hashMap;//最终提交的集合形式
    /**
     * Read from the intent extra "addType". It is passed to the adapter, sent as "type" in the
     * request and forwarded to the next screen from the success dialog.
     */
    private String addType;
    /**
     * Stays -1 when the intent has no "tagPos" extra. Any value other than 1, 2 or 3 takes the
     * last branch of the success handling.
     */
    private int tagPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specification_price);
        context = this;
        // Injection must come before initData, which uses recyclerView and tvProductSelectCount.
        ButterKnife.inject(this);
        tagPos = getIntent().getIntExtra("tagPos", -1);
        initData();
        int mColorGreen = context.getResources().getColor(R.color.actionbar_background);
        SpannableStringBuilder builder = new SpannableStringBuilder("注: \"零售价\"是普通农户的购买价格，" +
                "\"会员价\"是大农户的购买价格，\"批发价\"是合作社、农场、种植公司、零售商、批发商和经销商的购买价格。此处价格定义，将与每个买家的客户类型定义直接挂钩。");
        // Colours the fixed character offsets 40 to 63 of the note. Editing the text before or
        // inside that range moves which characters turn green.
        builder.setSpan(new ForegroundColorSpan(mColorGreen), 40, 63, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPromit.setText(builder);
        setListener();
    }

    //初始化控件
    private void initData() {
        addType = getIntent().getStringExtra("addType");
        yphList = new ArrayList<>();
        titleName = new ArrayList<>();
        hashMap = new LinkedHashMap<>();
        datas = new ArrayList<>();
        // The iteration order of datasHashMap sets both the row order and the order in which
        // titles are grouped below.
        for (Map.Entry<String, YphCustomBean> yphCustomBeanEntry : YphUtil.datasHashMap.entrySet()) {
            YphCustomBean value = yphCustomBeanEntry.getValue();
            datas.add(value);
        }
        // The maps are emptied and then reseeded so that each spec starts with its reference price
        // as a string for all three prices. submitRequest looks prices up by spec id, so a spec
        // missing from editHashMap would fail its empty-price check.
        YphUtil.editHashMap.clear();
        YphUtil.editMemberPriceHashMap.clear();
        YphUtil.editWholesalePriceHashMap.clear();
        for (int i = 0; i < datas.size(); i++) {
            YphUtil.editHashMap.put(datas.get(i).getSpecid(), datas.get(i).getReferencePrice() + "");
            YphUtil.editMemberPriceHashMap.put(datas.get(i).getSpecid(), datas.get(i).getReferencePrice() + "");
            YphUtil.editWholesalePriceHashMap.put(datas.get(i).getSpecid(), datas.get(i).getReferencePrice() + "");
        }
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration(15));
        adapter = new SpecifiPriceAdapter(this, datas, addType);
        recyclerView.setAdapter(adapter);
        // For example, three specs render as "合计 : 3 个产品规格", with the 3 in the font colour.
        String s = "合计 : <font color='#1b82d2'>" + datas.size() + "</font> 个产品规格";
        tvProductSelectCount.setText(Html.fromHtml(s));
        // Builds hashMap from title to the beans of every spec sharing that title. Trace for
        // titles A, A, B: at i=0 the map is empty, so A gets both specs. At i=1, A is already a
        // key and nothing changes. At i=2, key A differs from B, so B is appended to titleName;
        // titleName's first entry A differs from B, so B is put with its single spec. The result
        // is {A: two beans, B: one bean}, with keys in first-seen order.
        for (int i = 0; i < datas.size(); i++) {
            String name = datas.get(i).getTitleName();//标记，向'同分类名称'集合判断
            // A new list is made on each pass, so each map key keeps its own list rather than
            // sharing one that later passes would change.
            yphList = new ArrayList<>();
            for (int j = 0; j < datas.size(); j++) {
                YphCustomBean yphCustomBean = datas.get(j);
                if (yphCustomBean.getTitleName().equals(name)) {
                    yphList.add(new YphBean(yphCustomBean.getType(), yphCustomBean.getSpecid(), ""));
                }
            }
            if (hashMap.keySet().size() > 0) {//如果失败,说明当前没有键值，那么直接存入
                for (Map.Entry<String, List<YphBean>> listEntry : hashMap.entrySet()) {//能进到这里说明不为空，此时进一步:
                    if (!listEntry.getKey().equals(name)) {
                        titleName.add(name);
                    }
                }
                if (titleName.size() > 0) {
                    for (int q = 0; q < titleName.size(); q++) {
                        if (!titleName.get(q).equals(name)) {
                            hashMap.put(name, yphList);
                        }
                    }

                }
            } else {
                // The first title seeds both titleName and the map. Later titles go through the
                // branch above.
                titleName.add(name);
                hashMap.put(name, yphList);//往hashMap添加需要的数据type, specid
            }
        }
    }

    private void setListener() {
        tvNextStep.setOnClickListener(new View.OnClickListener() {//提交创建产品
            @Override
            public void onClick(View v) {
                submitRequest();
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the three price maps are cleared. datasHashMap and yphHashMpa keep the
                // earlier selection for the screen being returned to.
                YphUtil.editHashMap.clear();
                YphUtil.editMemberPriceHashMap.clear();
                YphUtil.editWholesalePriceHashMap.clear();
                SpecificatioPriceActivity.this.finish();
                finishAnim();
            }
        });
    }

    @Override
    public void onBackPressed() {
        YphUtil.editHashMap.clear();
        YphUtil.editMemberPriceHashMap.clear();
        YphUtil.editWholesalePriceHashMap.clear();
        finish();
        finishAnim();
    }

    /**
     * Builds {shopkeeperId, brands:[{brandName, specIds:[{specId, price, memberPrice,
     * tradePrice}]}], type, relateId} and posts it. It returns without sending if any retail price
     * fails the checks.
     */
    private void submitRequest() {
        final JSONObject params = new JSONObject();
        try {
            JSONArray provdListJsonArray = new JSONArray();
            //存入变量集合
            List<String> brandName = new ArrayList<>();
            List<List<YphBean>> specId = new ArrayList<>();
            // brandName and specId are parallel lists: index j of each comes from the same hashMap
            // entry, in its insertion order.
            for (Map.Entry<String, List<YphBean>> yphCustomBeanEntry : hashMap.entrySet()) {
                brandName.add(yphCustomBeanEntry.getKey());
                specId.add(yphCustomBeanEntry.getValue());
            }
            params.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            //循环处理多个brandName
            for (int j = 0; j < brandName.size(); j++) {
                JSONObject tagListObject = new JSONObject();
                JSONArray tagListArray = new JSONArray();
                tagListObject.put("brandName", brandName.get(j));
                for (int i = 0; i < specId.get(j).size(); i++) {
                    JSONObject specObject = new JSONObject();
                    specObject.put("specId", specId.get(j).get(i).getSpecId());
                    // All three prices are looked up by the same spec id in their own shared map.
                    String refencePrice = YphUtil.editHashMap.get(specId.get(j).get(i).getSpecId());//零售价
                    String memberPrice = YphUtil.editMemberPriceHashMap.get(specId.get(j).get(i).getSpecId());
                    String whoSalePrice = YphUtil.editWholesalePriceHashMap.get(specId.get(j).get(i).getSpecId());
                    // Only the retail price is checked. A non-numeric string makes Double.valueOf
                    // throw NumberFormatException, which the catch below turns into the same
                    // toast. For example, "0" or "" fails here and "abc" fails through the catch.
                    if (TextUtils.isEmpty(refencePrice) || Double.valueOf(refencePrice) <= 0) {
                        Toast.makeText(this, "请输入大于0的价格", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The allowed range is 0.01 to 990000 inclusive. For example, 0.005 passes the
                    // check above but fails here, and 990001 also fails. Any failure returns
                    // before the request is built.
                    if (Double.valueOf(refencePrice) < 0.01 || Double.valueOf(refencePrice) > 990000) {
                        Toast.makeText(this, "您输入的价格必需在1分到99万之间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    specObject.put("price", refencePrice);
                    // Member and trade prices are sent as they are, without the checks applied to
                    // the retail price.
                    specObject.put("memberPrice", memberPrice);
                    specObject.put("tradePrice", whoSalePrice);
                    tagListArray.put(specObject);
                }
                //一个与多个specId对应的标签在这里
                tagListObject.put("specIds", tagListArray);
                provdListJsonArray.put(tagListObject);
            }
            //最后放进去的一块
            params.put("brands", provdListJsonArray);
            params.put("type", addType);
            // The value comes from shared preferences, defaulting to an empty string.
            params.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入大于0的价格", Toast.LENGTH_SHORT).show();
            return;
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_createProductOfQuickCreate, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonResult = new JSONObject(response);
                    // optString yields an empty string when "status" is missing, so any reply
                    // other than "OK" goes to the branch that shows the server's message.
                    if (jsonResult.optString("status").equals("OK")) {
                        //tagPos 区分进入本页的来源页面
                        if(tagPos==1){
                            finishAction();
                            // The screens are reached through static instance fields that may be
                            // null once they are gone, hence each null check.
                            if (SearchSolueProductActivity.instance != null) {
                                SearchSolueProductActivity.instance.refreshAddDatas();
                            }
                            SpecificatioPriceActivity.this.finish();
                            finishAnim();
                        }else if(tagPos==2){
                            finishAction();
                            if(AddGongShiProductActivity.instance!=null){
                                AddGongShiProductActivity.instance.refreshAddDatas();
                            }
                            SpecificatioPriceActivity.this.finish();
                            finishAnim();
                        }else if(tagPos==3){
                            finishAction();
                            SpecificatioPriceActivity.this.finish();
                            finishAnim();
                        }else {
                            // When the product main screen is alive, the dialog is shown and
                            // finishAction is not run here; each dialog button calls clearDatas
                            // instead. Otherwise the flow closes with a toast.
                            if(LhhProductMainAct.instance!=null){
                                showSuccessDialog(SpecificatioPriceActivity.this);
                            }else {
                                finishAction();
                                SpecificatioPriceActivity.this.finish();
                                finishAnim();
                                Toast.makeText(SpecificatioPriceActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        String result = jsonResult.optString("message");
                        YphUtil.showComfirmYph(SpecificatioPriceActivity.this, result, "fail");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", params.toString());
    }

    /**
     * Closes the creation-flow screens and refreshes the product and stock lists that are still
     * open, and clears the spec selection so the next quick-create starts empty.
     */
    private void finishAction() {
        YphUtil.yphHashMpa.clear();
        YphUtil.datasHashMap.clear();
        if (QuicklyGreateActivity.instance != null) {
            QuicklyGreateActivity.instance.finish();
        }
        if (FertilizerSpecificationActivity.instance != null) {
            FertilizerSpecificationActivity.instance.finish();
        }
        if (SpecificationActivity.instance != null) {
            SpecificationActivity.instance.finish();
        }
        if (AddProductActivity.instance != null) {
            AddProductActivity.instance.refreshDatas();
        }
        // The stock-related screens are refreshed here, while clearDatas closes them.
        if(AddWareHourseProductActivity.instance!=null){
            AddWareHourseProductActivity.instance.refreshDatas();
        }
        if(AddPankuProductActivity.instance!=null){
            AddPankuProductActivity.instance.refreshDatas();//库存更新
        }
    }

    /**
     * Dialog弹出提示
     */
    private void showSuccessDialog(final Activity context) {
        // Outside touches and the back key cannot dismiss the dialog, so one of its four buttons
        // must be chosen.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.create_success_dialog, null);
        dialog.setView(view);
        TextView tvGoOnCreate = (TextView) view.findViewById(R.id.tvGoOnCreate);
        TextView tvProductManager = (TextView) view.findViewById(R.id.tvProductManager);
        TextView tvJinHuo = (TextView) view.findViewById(R.id.tvJinHuo);
        TextView tvXiaoshou = (TextView) view.findViewById(R.id.tvXiaoshou);
        tvGoOnCreate.setOnClickListener(new View.OnClickListener() {//去创建
            @Override
            public void onClick(View v) {
                // clearDatas runs first, so all five shared maps are empty when the new
                // quick-create screen starts.
                clearDatas();
                Intent intent = new Intent(SpecificatioPriceActivity.this, QuicklyGreateActivity.class);
                intent.putExtra("typeName", addType);
                SpecificatioPriceActivity.this.startActivity(intent);
                SpecificatioPriceActivity.this.finish();
                finishAnim();
            }
        });
        tvProductManager.setOnClickListener(new View.OnClickListener() {//返回产品列表
            @Override
            public void onClick(View v) {
                clearDatas();
                Intent intent = new Intent(SpecificatioPriceActivity.this, LhhProductMainAct.class);
                intent.putExtra("addType", addType);
                SpecificatioPriceActivity.this.startActivity(intent);
                SpecificatioPriceActivity.this.finish();
                finishAnim();
            }
        });
        tvJinHuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button and the sales button also close the product main screen. Unlike the
                // first two buttons, they skip finishAnim.
                if(LhhProductMainAct.instance!=null){
                    LhhProductMainAct.instance.finish();
                }
                clearDatas();
                // context is the Activity passed in, which here is always this screen.
                Intent intent = new Intent(context, WareHourseActivity.class);
                context.startActivity(intent);
                SpecificatioPriceActivity.this.finish();
            }
        });
        tvXiaoshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(LhhProductMainAct.instance!=null){
                    LhhProductMainAct.instance.finish();
                }
                clearDatas();
                Intent intent = new Intent(context, AuxiliaryOrderActivity.class);
                context.startActivity(intent);
                SpecificatioPriceActivity.this.finish();
            }
        });
        dialog.show();
    }

    /**
     * Resets all five shared maps and closes every flow or stock screen still alive. It goes
     * further than finishAction, which leaves the price maps and refreshes the stock screens
     * instead of closing them.
     */
    private void clearDatas() {
        YphUtil.yphHashMpa.clear();
        YphUtil.datasHashMap.clear();
        YphUtil.editHashMap.clear();
        YphUtil.editMemberPriceHashMap.clear();
        YphUtil.editWholesalePriceHashMap.clear();
        if (QuicklyGreateActivity.instance != null) {
            QuicklyGreateActivity.instance.finish();
        }
        if (FertilizerSpecificationActivity.instance != null) {
            FertilizerSpecificationActivity.instance.finish();
        }
        if (SpecificationActivity.instance != null) {
            SpecificationActivity.instance.finish();
        }
        if (MyKucuenManagerActivity.instance != null) {
            MyKucuenManagerActivity.instance.finish();
        }
        if (WareHourseActivity.instance != null) {
            WareHourseActivity.instance.finish();
        }
        if (AddWareHourseProductActivity.instance != null) {
            AddWareHourseProductActivity.instance.finish();
        }
        if (AddProductActivity.instance != null) {
            AddProductActivity.instance.finish();
        }
        if (AuxiliaryOrderActivity.instance != null) {
            AuxiliaryOrderActivity.instance.finish();
        }
        if(CreateNongZiActivity.instance!=null){
            CreateNongZiActivity.instance.finish();
        }

    }
}
