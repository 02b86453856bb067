/*
 * Shows one stock order passed in as a serialized ShowJinhuoBean under the bean extra: phone,
 * name, item count, total, prepaid, paid and owed amounts, a note, and the line items in a list.
 * It first posts a supplier-list request keyed by the shop ids in SellerApplication.appKey and the
 * order's phone, to show a balance in tvYingMoney. Filling the views and wiring the buttons happen
 * only in that request's callbacks. The adapter field, null until initData runs, makes sure that
 * setup runs once. Two of the buttons close the screen, and tvBack closes WareHourseActivity if it
 * is open and goes to MyKucuenManagerActivity.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.ShowJinhuoAdapter;
import o2o.lhh.cn.sellers.management.bean.ShowJinhuoBean;
import o2o.lhh.cn.sellers.management.bean.WareHourseBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowJinhuoDetailActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_titleName)
    TextView tvTitleName;
    @InjectView(R.id.tianjiaGongYing)
    ImageView tianjiaGongYing;
    @InjectView(R.id.etPhone)
    TextView etPhone;
    @InjectView(R.id.viewLine)
    View viewLine;
    @InjectView(R.id.etName)
    TextView etName;
    @InjectView(R.id.linear_info)
    LinearLayout linearInfo;
    @InjectView(R.id.tv_productCount)
    TextView tvProductCount;
    @InjectView(R.id.recyclerView)
    RecyclerView recycleView;
    @InjectView(R.id.tv_productPrice)
    TextView tvProductPrice;
    @InjectView(R.id.linear_sselect_product)
    LinearLayout linearSselectProduct;
    @InjectView(R.id.tvShifuMoney)
    TextView tvShifuMoney;
    @InjectView(R.id.tvYufuMoney)
    TextView tvYufuMoney;
    @InjectView(R.id.tvRemark)
    TextView tvRemark;
    @InjectView(R.id.home_srcollview)
    NestedScrollView homeSrcollview;
    @InjectView(R.id.tvAgain)
    TextView tvAgain;
    @InjectView(R.id.tvBack)
    TextView tvBack;
    @InjectView(R.id.linearNote)
    LinearLayout linearNote;
    @InjectView(R.id.linearYufu)
    LinearLayout linearYufu;
    @InjectView(R.id.linearQiankuan)
    LinearLayout linearQiankuan;
    @InjectView(R.id.tvQianMoney)
    TextView tvQianMoney;

    /**
     * Read once in onCreate, and every displayed value comes from it. If the extra is missing,
     * requestYingMoney fails on its first getTelephone call.
     */
    private ShowJinhuoBean showJinhuoBean;
    /**
     * Besides driving the list, this field's null or non-null state tells onEnd whether setup has
     * already run.
     */
    private ShowJinhuoAdapter adapter;
    private LinearLayoutManager layoutManager;
    @InjectView(R.id.tvYingMoney)
    TextView tvYingMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_jinhuodetail);
        context = this;
        ButterKnife.inject(this);
        showJinhuoBean = (ShowJinhuoBean) getIntent().getSerializableExtra("bean");
        // Views are filled and buttons wired only from this request's callbacks. Until then the
        // layout defaults show, and no click listeners exist.
        requestYingMoney();
    }
    private void requestYingMoney() {
        JSONObject object = new JSONObject();
        try {
            // Both appKey values were stored as strings by ShopListActivity when a shop was
            // entered, so these casts hold. An absent key simply sends null.
            object.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            object.put("mobile", showJinhuoBean.getTelephone());
            object.put("verner", 0);
            object.put("pageFlag", true);
            object.put("relateId",(String) SellerApplication.appKey.get("SHOPID"));
        } catch (JSONException e) {
            // A failed put is only logged, and the request still goes out with the keys added so
            // far.
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(ShowJinhuoDetailActivity.this,
                LhhURLConstant.post_findSupplierListOfStock, false);
        request.execute(new ResultCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // A reply lacking message or data makes optJSONObject or optJSONArray return
                    // null. The NullPointerException lands in the catch below, and the balance
                    // stays at its layout default.
                    List<WareHourseBean> list = JSON.parseArray(json.optJSONObject("message")
                            .optJSONArray("data").toString(), WareHourseBean.class);
                    if (list.size() > 0) {
                        // Only the first supplier returned is used. If three come back, index 0's
                        // overall balance is shown, with 元 appended.
                        WareHourseBean bean = list.get(0);
                        tvYingMoney.setText(YphUtil.convertTo2String(bean.getOverallBalance()) + "元");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These run after the try, so a parse error does not skip them.
                initData();
                setListener();
            }

            @Override
            public void onFailure(String e) {
            }

            @Override
            public void onEnd() {
                // Reached when the balance did not load (no network, an error reply), once or
                // twice: the order from the intent is still shown, once.
                if (adapter == null) {
                    initData();
                    setListener();
                }
            }
        }, "POST", object.toString());
    }
    /**
     * Requires showJinhuoBean and its line-item list to be non-null. Runs once, guarded by the
     * adapter check in onEnd.
     */
    private void initData() {
        etPhone.setText(showJinhuoBean.getTelephone());
        etName.setText(showJinhuoBean.getName());
        tvProductCount.setText("产品("+showJinhuoBean.getDatas().size()+"种)");
        tvProductPrice.setText(YphUtil.convertTo2String(showJinhuoBean.getHejiPrice())+"元");
        // Each price goes through Double.valueOf. A prepaid amount of 0 or below hides its row,
        // while 50 shows the row with the amount formatted by convertTo2String.
        if(Double.valueOf(showJinhuoBean.getYufuPrice())<=0){
            linearYufu.setVisibility(View.GONE);
        }else{
            linearYufu.setVisibility(View.VISIBLE);
            tvYufuMoney.setText(YphUtil.convertTo2String(Double.valueOf(showJinhuoBean.getYufuPrice())));
        }
        // The paid amount has no hide rule and is always shown.
        tvShifuMoney.setText(YphUtil.convertTo2String(Double.valueOf(showJinhuoBean.getShifuPrice())));
        // Same rule as prepaid: an owed amount of 0 or below hides the row.
        if(Double.valueOf(showJinhuoBean.getQianPrice())<=0){
            linearQiankuan.setVisibility(View.GONE);
        }else{
            tvQianMoney.setText(YphUtil.convertTo2String(Double.valueOf(showJinhuoBean.getQianPrice())));
            linearQiankuan.setVisibility(View.VISIBLE);
        }
        //备注
        if (TextUtils.isEmpty(showJinhuoBean.getNote())) {
            linearNote.setVisibility(View.GONE);
        } else {
            tvRemark.setText(showJinhuoBean.getNote());
            linearNote.setVisibility(View.VISIBLE);
        }
        // Safe to add here only because initData runs once. A second call would stack another
        // decoration.
        recycleView.addItemDecoration(new SpaceItemDecoration(1));
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        // The adapter is handed the bean's own list of line items.
        adapter = new ShowJinhuoAdapter(this,showJinhuoBean.getDatas());
        recycleView.setAdapter(adapter);

    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        // The tvAgain button behaves exactly like the back arrow, finishing with finishAnim.
        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WareHourseActivity.instance is static and may be null when that screen is not
                // open. Closing it first means leaving the new screen does not land back on it.
                if(WareHourseActivity.instance!=null)
                {
                WareHourseActivity.instance.finish();
                }
                Intent intent = new Intent(ShowJinhuoDetailActivity.this, MyKucuenManagerActivity.class);
                startActivity(intent);
                // setAnim runs between startActivity and finish.
                setAnim();
                finish();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view references bound in onCreate after the superclass teardown.
        ButterKnife.reset(this);
    }
}
