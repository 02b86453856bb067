/*
 * Lets the seller enter how many units to sell from each stock batch of one product spec, then
 * saves the total for an order. On creation it reads the product and display fields from the
 * launching intent, then posts the spec ID to fetch batches and lists them with a trailing "其它"
 * row. Per-batch entries are collected in the static haspMap, which this class creates and reads
 * but never fills itself. Save checks the entries against remaining stock and shows a confirmation
 * dialog with a total. Confirming stores a SelectProductBean in YphUtil.selectProductHashMap and
 * finishes with RESULT_OK.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.BillingCountAdapter;
import o2o.lhh.cn.sellers.management.adapter.DialogSaveAdapter;
import o2o.lhh.cn.sellers.management.bean.KaiDanChukuBean;
import o2o.lhh.cn.sellers.management.bean.SearchProductBean;
import o2o.lhh.cn.sellers.management.bean.SelectChuKuBean;
import o2o.lhh.cn.sellers.management.bean.SelectProductBean;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingCountActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.linearTop)
    LinearLayout linearTop;
    @InjectView(R.id.save)
    TextView save;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.spec)
    TextView spec;
    @InjectView(R.id.shopCode)
    TextView shopCode;
    @InjectView(R.id.linearQrCode)
    LinearLayout linearQrCode;
    @InjectView(R.id.imgQrCode)
    ImageView imgQrCode;
    /**
     * Sent as shopBrandSpecId when fetching batches; it comes from the "specId" extra, not from
     * bean.
     */
    private String specId;
    private String shopCodeStr;
    private List<SelectChuKuBean> datas;
    private BillingCountAdapter adapter;
    /**
     * LinkedHashMap keeps insertion order, which becomes the row order in the save dialog.
     * initData recreates it empty, so entries from an earlier screen are dropped. Because it is
     * public and static, it can be reached without a reference to the activity.
     */
    public static LinkedHashMap<String, KaiDanChukuBean> haspMap;
    private SearchProductBean bean;
    /**
     * Total units across all entries. It is summed in showSelfDialog and read by the confirm
     * handler, so it is always set before confirm can be tapped.
     */
    private int myCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_count);
        context = this;
        ButterKnife.inject(this);
        initData();
        setListener();
    }

    private void initData() {
        // The launching intent must carry extras with a SearchProductBean under "bean".
        bean = (SearchProductBean) getIntent().getExtras().getSerializable("bean");
        // The code panel is hidden only when the product has neither a shop code nor a QR code.
        // The QR image inside it is then toggled on the QR code alone: for example, a shop code
        // with an empty QR code shows the panel without the image.
        if(TextUtils.isEmpty(bean.getShopCode())&&TextUtils.isEmpty(bean.getQrCode())){
            linearQrCode.setVisibility(View.GONE);
        }else{
            linearQrCode.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(bean.getQrCode())){
            imgQrCode.setVisibility(View.GONE);
        }else{
            imgQrCode.setVisibility(View.VISIBLE);
        }
        haspMap = new LinkedHashMap<String, KaiDanChukuBean>();
        datas = new ArrayList<>();
        specId = getIntent().getStringExtra("specId");
        name.setText(getIntent().getStringExtra("name"));
        spec.setText(getIntent().getStringExtra("spec"));
        // The displayed shop code comes from the "shopCode" extra, not from bean, and is kept for
        // the saved SelectProductBean.
        shopCodeStr = getIntent().getStringExtra("shopCode");
        shopCode.setText(shopCodeStr);
        // Making the header focusable and requesting focus lets it take initial focus instead of
        // another view on the screen.
        linearTop.setFocusable(true);
        linearTop.setFocusableInTouchMode(true);
        linearTop.requestFocus();
        // The list fills asynchronously; until the response arrives, the list has no adapter.
        request();
    }

    private void setListener() {
        // 返回
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        //保存
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty map means no batch count was entered, so a toast asks for a sales
                // quantity instead of opening the dialog.
                if(haspMap.keySet().size()<=0){
                    Toast.makeText(BillingCountActivity.this, "请填写销售数量", Toast.LENGTH_SHORT).show();
                }else{
                    showSelfDialog();
                }
            }
        });
    }

    private void showSelfDialog(){
        // Reset because the dialog can be opened several times; the sum is rebuilt from the
        // current entries each time.
        myCount = 0;
        List<KaiDanChukuBean> list = new ArrayList<>();
        final List<KaiDanChukuBean> selectedList = new ArrayList<>();
        Iterator iter = haspMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            KaiDanChukuBean bean = (KaiDanChukuBean) entry.getValue();
            // The "其它" row has no stock limit, so only real batches are checked against their
            // remaining count. For example, count "5" with remaining "3" shows the over-stock
            // toast and returns before any dialog is built. Both values are strings parsed as
            // integers.
            if(!(bean.getCode()).equals("其它")) {
                if (Integer.valueOf(bean.getCount()) > Integer.valueOf(bean.getRemainingCount())) {
                    Toast.makeText(BillingCountActivity.this, "销售数量不能大于剩余库存", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Runs for every entry, including "其它"; for example, counts "3", "2" and "1" give
            // myCount 6.
            myCount = myCount+ Integer.valueOf(bean.getCount());
            list.add(bean);
            selectedList.add(bean);
        }
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_save, null);
        mAlertDialog.setView(view);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        ListView dialogListView = (ListView) view.findViewById(R.id.listView);
        TextView totalPrice = (TextView) view.findViewById(R.id.totalPrice);
        // The total is shown before the header row is added, so the header never affects it.
        totalPrice.setText("总计: " + myCount);
        // The header row exists only in the displayed list, at index 0. selectedList never
        // receives it, so the saved selection holds real entries only.
        list.add(0, new KaiDanChukuBean(-1L,"批次号","数量","",""));
        DialogSaveAdapter dialogSaveAdapter = new DialogSaveAdapter(this, list);
        YphUtil.setListViewHeight(dialogListView, dialogSaveAdapter);
        dialogListView.setAdapter(dialogSaveAdapter);

        //取消
        cancel.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View arg0) {
                mAlertDialog.dismiss();
            }
        });
        //确定
        confirm.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View arg0) {
                // Inside this handler, bean is the SearchProductBean field; the loop's
                // KaiDanChukuBean variable is out of scope here.
                final String name = bean.getName();
                String price = YphUtil.convertTo2String(bean.getPrice());
                final String spec = bean.getSpec();
                final String count = String.valueOf(myCount);
                // The line total is myCount times the unit price; for example, 6 units at 2.5 give
                // 15.0 before convertTo2String formats it.
                String priceCount = YphUtil.convertTo2String(YphUtil.doubelMul(Double.valueOf(myCount), bean.getPrice()));
                String discountPrice = YphUtil.convertTo2String(bean.getDiscountPrice());
                SelectProductBean sBean =  new SelectProductBean(bean.getSpecId(), bean.getName(), YphUtil.convertTo2String(bean.getPrice().doubleValue()), bean.getSpec(), count, priceCount, shopCodeStr, selectedList, YphUtil.convertTo2String(bean.getDiscountPrice()),bean.isConfined());
                // Stored under the product's spec ID in a shared static map; the result set next
                // carries no data intent.
                YphUtil.selectProductHashMap.put(bean.getSpecId(),sBean);
                setResult(Activity.RESULT_OK);
                finish();
                finishAnim();
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    private void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopBrandSpecId",specId);
            KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.post_chooseWarehouse, true);
            kHttpRequest.execute(new ResultCallback() {
                @Override
                public void onResponse(String response) {
                    try {
                        // Cleared first so a repeated response does not duplicate rows.
                        datas.clear();
                        JSONObject jsonObject = new JSONObject(response);
                        // The batch list arrives as a JSON array string under "message" and is
                        // parsed by fastjson into SelectChuKuBean objects.
                        String message = jsonObject.optString("message").toString();
                        List<SelectChuKuBean> list = JSON.parseArray(message, SelectChuKuBean.class);
                        datas.addAll(list);
                        SelectChuKuBean chuKuBean = new SelectChuKuBean();
                        chuKuBean.setCodeNumber("其它");//添加最后一项为 “其它”
                        // Index list.size() is the end of datas, because datas was just cleared
                        // and holds only the parsed list, so "其它" is always the last row.
                        datas.add(list.size(),chuKuBean);
                        adapter = new BillingCountAdapter(BillingCountActivity.this, datas);
                        // The height is computed from the adapter before attaching it, the same
                        // way as in the save dialog.
                        YphUtil.setListViewHeight(listView, adapter);
                        listView.setAdapter(adapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // The failure, start and end callbacks do nothing, so a failed request leaves the
                // list without an adapter and shows no message.
                @Override
                public void onFailure(String errMsg) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {

                }
            }, "POST", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
