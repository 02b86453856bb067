/*
 * Shows a coupon's default icons in a grid and returns the icon the user taps. onCreate reads the
 * coupon id from the "id" extra and requests the coupon detail. Only a parsed CouponDetailBean
 * leads to initUI, which sets the grid adapter and then the click listeners. Until that response
 * arrives, neither the grid nor the back image reacts.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.SelectCouponImgAdapter;
import o2o.lhh.cn.sellers.management.bean.CouponDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectCouponImgActivity extends BaseActivity {
    @InjectView(R.id.imgBack)
    ImageView imgBack;
    @InjectView(R.id.gridView)
    GridView gridView;

    private SelectCouponImgAdapter adapter;
    private String couponId;
    /**
     * Filled only by the detail response; both initUI and the item clicks read its default icon
     * list.
     */
    private CouponDetailBean couponBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupon_img);
        context = this;
        ButterKnife.inject(this);
        couponId = getIntent().getStringExtra("id");
        request();
    }

    /**
     * Must run only after couponBean is non-null, because the adapter and the listeners both read
     * it.
     */
    private void initUI() {
        adapter = new SelectCouponImgAdapter(SelectCouponImgActivity.this, couponBean.getDefaultIcons());
        gridView.setAdapter(adapter);
        setListener();
    }

    private void setListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("toBean", (Serializable) couponBean.getDefaultIcons().get(position));
                setResult(RESULT_OK, intent);
                finish();
                finishAnim();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });
    }

    /**
     * ===============================================
     * @Description: 获取优惠券详情
     * ===============================================
     */
    public void request() {
        JSONObject param = new JSONObject();
        try {
            param.put("couponId", couponId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.couponDetail, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject dataObject = new JSONObject(response);
                    JSONObject object = dataObject.getJSONObject("message");
                    couponBean = JSON.parseObject(object.toString(),CouponDetailBean.class);
                    if (couponBean != null) {
                        initUI();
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
        }, "POST", param.toString());
    }
}
