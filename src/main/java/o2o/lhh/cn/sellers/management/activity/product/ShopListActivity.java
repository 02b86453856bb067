/*
 * Lists the shops linked to a relateId passed in the intent and lets the user enter one. onCreate
 * reads relateId and phone from the intent. initData builds the list over datas and posts to
 * getSubAccountList, and the reply appends the shops to datas and refreshes the adapter. A click
 * on an item calls requestLogin, which posts the chosen shop's ids. On a reply it stores that
 * shop's identity both in SharedPreferences and in SellerApplication.appKey, starts push, opens
 * MainActivity and closes this screen.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.MainActivity;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.ShopListAdapter;
import o2o.lhh.cn.sellers.management.bean.ShopListBean;
import o2o.lhh.cn.sellers.service.DemoPushService;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopListActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.recyclerView)
    RecyclerView recycleView;
    @InjectView(R.id.tvPromit)
    TextView tvPromit;

    /**
     * The adapter is built over this same list object, so replies must add into it rather than
     * replace it, then notify the adapter.
     */
    private List<ShopListBean> datas; //店铺集合
    private ShopListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private String relateId;
    /**
     * Taken from the intent and saved as login_telephone only when a shop is entered.
     */
    private String phone;//手机号


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoplist);
        context = this;
        // Must follow setContentView, because the views are looked up in the layout it inflates.
        ButterKnife.inject(this);
        relateId = getIntent().getStringExtra("relateId");
        phone = getIntent().getStringExtra("phone");
        initData();
        // The number shown is the stored Dianhua preference, defaulting to an empty string, not
        // the phone extra read above.
        tvPromit.setText("注:以手机号"+YphUtil.setXing((String) SharedPreferencesUtil.getValue("Dianhua", ""))+"的店铺当前角色，选择进入店铺。");
        // Must come after initData, which creates the adapter this call registers on.
        setListener();
    }

    private void initData() {
        datas = new ArrayList<>();
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("选择进入店铺");
        recycleView.addItemDecoration(new SpaceItemDecoration(10));
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        adapter = new ShopListAdapter(this, datas);
        recycleView.setAdapter(adapter);
        // Sent before the click listener is set. Items only become clickable once the reply has
        // filled datas.
        request(true);
        // The back arrow is hidden and given no listener, so this screen offers no back button of
        // its own.
        imgLeftBack.setVisibility(View.GONE);
    }

    /**
     * Posts {"relateId": field relateId}. The third KHttpRequest argument is this method's
     * hasDialog flag, and onCreate passes true through initData.
     */
    private void request(boolean hasDialog) {
        JSONObject object = new JSONObject();
        try {
            object.put("relateId",relateId);
            KHttpRequest request = new KHttpRequest(ShopListActivity.this,
                    LhhURLConstant.getSubAccountList, hasDialog);
            request.execute(new ResultCallback() {

                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject json = new JSONObject(response);
                        // The reply's message array maps to ShopListBean objects; for example, an
                        // array of two shops yields a list of two beans.
                        List<ShopListBean> listStr = JSON.parseArray(
                                json.getJSONArray("message").toString(),
                                ShopListBean.class);
                        if (listStr.size() > 0) {
                            // Results are appended and datas is never cleared. request runs once
                            // per onCreate, so each shop appears once.
                            datas.addAll(listStr);
                        }
                        // Runs even when the reply held no shops, so the list simply stays empty.
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String e) {

                }

                @Override
                public void onEnd() {

                }
            }, "POST", object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        adapter.setOnItemActionListener(new ShopListAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(int pos) {
                // pos indexes datas directly, which matches the adapter's rows because the adapter
                // holds this same list.
                ShopListBean bean = datas.get(pos);
                // Sends the chosen shop's own relateId, not the one this screen was opened with.
                requestLogin(bean.getRelateId(), bean.getShopkeeperId(), pos);
            }
        });
    }

    /**
     * The relateId parameter shadows the field of the same name. pos is final so the reply
     * callback can fetch the same bean again.
     */
    private void requestLogin(String relateId, String shopkeeperId, final int pos) {
        JSONObject object = new JSONObject();
        try {
            object.put("relateId", relateId);
            object.put("shopkeeperId", shopkeeperId);
            KHttpRequest request = new KHttpRequest(ShopListActivity.this,
                    LhhURLConstant.postSubAccount, true);
            request.execute(new ResultCallback() {

                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(String response) {

                    // Looks up the bean again by index when the reply arrives. datas only grows by
                    // appending, so the index still names the clicked shop.
                    ShopListBean bean = datas.get(pos);
                    // The reply body is not read, so any reply reaching onResponse counts as
                    // entering the shop. mobile and SHOPKEEPMOBILE both receive the shopkeeper's
                    // mobile, and registered and isCerd both receive the certified flag.
                    SharedPreferencesUtil.putValue("SHOPID", bean.getRelateId());
                    SharedPreferencesUtil.putValue("mobile", bean.getShopkeeperMobile());//用户信息
                    SharedPreferencesUtil.putValue("SHOPKEEPMOBILE", bean.getShopkeeperMobile());//店主手机号
                    SharedPreferencesUtil.putValue("login_telephone", phone);
                    SharedPreferencesUtil.putValue("shopkeeperId", bean.getShopkeeperId());
                    SharedPreferencesUtil.putValue("registered", bean.isCertified());
                    SharedPreferencesUtil.putValue("isCerd", bean.isCertified());
                    SharedPreferencesUtil.putValue("name", bean.getShopkeeperName());
                    SharedPreferencesUtil.putValue("shopkeeperUserId", bean.getShopkeeperUserId());
                    SharedPreferencesUtil.putValue("subType", bean.getSubType());

                    // The same values also go into the in-memory appKey map.
                    // ShowJinhuoDetailActivity, for one, reads shopkeeperId and SHOPID from it as
                    // strings.
                    SellerApplication.appKey.put("SHOPID", bean.getRelateId());
                    SellerApplication.appKey.put("mobile", bean.getShopkeeperMobile());
                    SellerApplication.appKey.put("shopkeeperId", bean.getShopkeeperId());
                    SellerApplication.appKey.put("shopkeeperUserId", bean.getShopkeeperUserId());
                    SellerApplication.appKey.put("registered", bean.isCertified());
                    SellerApplication.appKey.put("name", bean.getShopkeeperName());

                    // Push is started only after a shop has been chosen, with DemoPushService as
                    // its service.
                    PushManager.getInstance().initialize(getApplicationContext(), DemoPushService.class);
                    Intent intent = new Intent(ShopListActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    // Called right after startActivity and finish, so the slide animation applies
                    // to this switch of screens.
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

                @Override
                public void onFailure(String e) {

                }

                @Override
                public void onEnd() {

                }
            }, "POST", object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
