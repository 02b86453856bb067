/*
 * Shows one seller product: its header, its specifications, and the specs that can still be added
 * to it. The product summary arrives as the "msg" intent extra and is held in messageBean. request
 * posts the shop brand ID to the brand-detail endpoint, fills the spec list and the header from
 * the reply, and then chains requestAddSpec to load the addable specs. messageBean is shared
 * state: server replies and results from the edit screen both write to it, and initTopInfo and the
 * button handlers read it. The static instance lets other screens reach refreshDatas while this
 * screen is alive.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.ProductAddSepcAdapter;
import o2o.lhh.cn.sellers.management.adapter.ProductDetailAdapter;
import o2o.lhh.cn.sellers.management.bean.AddSepcBean;
import o2o.lhh.cn.sellers.management.bean.IconBean;
import o2o.lhh.cn.sellers.management.bean.ProductDetailBean;
import o2o.lhh.cn.sellers.management.bean.ProductDetailInfoBean;
import o2o.lhh.cn.sellers.management.bean.ProductListBean;
import o2o.lhh.cn.sellers.management.bean.SendNoticeBean;
import o2o.lhh.cn.sellers.notice.Acticity.ImagePageActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */

public class LhhProductDetailActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tvShowEdit)
    TextView tvShowEdit;
    @InjectView(R.id.avatar)
    ImageView avatar;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.tvPayWay)
    TextView tvPayWay;
    @InjectView(R.id.tvSale)
    TextView tvSale;
    @InjectView(R.id.tvBrower)
    TextView tvBrower;
    @InjectView(R.id.tvGenerateTag)
    TextView tvGenerateTag;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.listViewAddSepc)
    ListView listViewAddSepc;
    @InjectView(R.id.tvSendNotify)
    TextView tvSendNotify;
    @InjectView(R.id.tvChangeImg)
    TextView tvChangeImg;
    @InjectView(R.id.relativeChangeImg)
    RelativeLayout relativeChangeImg;
    @InjectView(R.id.linearNotice)
    LinearLayout linearNotice;
    @InjectView(R.id.linearLeft)
    LinearLayout linearLeft;
    @InjectView(R.id.etName)
    EditText etName;
    @InjectView(R.id.tvEdit)
    TextView tvEdit;
    @InjectView(R.id.tvPinpaiName)
    TextView tvPinpaiName;

    /**
     * Backing list for addSepcAdapter. requestAddSpec clears it and refills it in place.
     */
    private List<AddSepcBean> addSpecDatas;
    private ProductAddSepcAdapter addSepcAdapter;
    /**
     * Points to the live screen from onCreate until onDestroy, and is null otherwise.
     */
    public static LhhProductDetailActivity instance;
    /**
     * Spec rows given to ProductDetailAdapter. Each detail reply clears and refills them.
     */
    private List<ProductDetailBean> datas;
    private ProductListBean.MessageBean messageBean;
    private ProductDetailAdapter adapter;
    private ProductDetailInfoBean infoBean;
    /**
     * Holds the "ifEdit" extra, or "yes" when that extra is absent. Only the exact value "no"
     * hides linearLeft.
     */
    private String ifEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yph_product_detail);
        // Views must be injected before initData runs, because initData sets their text,
        // visibility and listeners.
        ButterKnife.inject(this);
        context = this;
        instance = this;
        // This list is created here because its declaration below has no initializer, and
        // refreshImgDatas needs a non-null list.
        gridDatas = new ArrayList<>();
        initData();
        setListener();
    }
    private List<IconBean> gridDatas;

    /**
     * Flattens the icon URLs of all specs into one list, in spec order, clearing it first so a
     * reload does not add duplicates. For example, two specs with 2 and 3 icons give 5 entries.
     */
    private void refreshImgDatas() {
        gridDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            gridDatas.addAll(datas.get(i).getIconUrls());
        }
    }

    private void initData() {
        tvTitle.setText("产品详情");
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });
        if (getIntent().getStringExtra("ifEdit") != null) {
            ifEdit = getIntent().getStringExtra("ifEdit");
        } else {
            ifEdit = "yes";
        }
        if (ifEdit.equals("no")) {
            linearLeft.setVisibility(View.GONE);
        } else {
            linearLeft.setVisibility(View.VISIBLE);
        }
        addSpecDatas = new ArrayList<>();
        datas = new ArrayList<>();
        tvChangeImg.setVisibility(View.GONE);
        listView.setFocusable(false);
        // messageBean must be set before request runs, because request reads the shop brand ID
        // from it straight away. That makes the "msg" extra a required input.
        messageBean = (ProductListBean.MessageBean) getIntent().getSerializableExtra("msg");
        request(true);
    }

    private void setListener() {
        tvShowEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LhhProductDetailActivity.this, EditProductInfoActivity.class);
                intent.putExtra("bean", messageBean);

                // Request code 0x24 selects the branch in onActivityResult that takes back the
                // edited messageBean.
                startActivityForResult(intent, 0x24);
                setAnim();
            }
        });

        tvGenerateTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveKey();
            }
        });
        tvSendNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LhhProductDetailActivity.this, SendNotifyActivity.class);
                // The shop brand ID is sent to the notify screen under the key "solutionId",
                // together with a fixed type.
                intent.putExtra("solutionId", messageBean.getShopBrandId());
                intent.putExtra("type", "NEW_SHOP_BRAND");
                startActivity(intent);
                setAnim();
            }
        });
    }

    /**
     * Posts the shopkeeper ID from shared preferences and the given brand ID, and shows the copy
     * dialog on any response. onFailure does nothing.
     */
    private void requestProductInfoDatas(String shopBrandId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", (String) SharedPreferencesUtil.getValue("shopkeeperId", ""));
            jsonObject.put("shopkeeperBrandId", shopBrandId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(LhhProductDetailActivity.this, LhhURLConstant.post_saveShopBrandIdAndShopIdToRedis, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String result) {
                YphUtil.showCopyDialog(7, LhhProductDetailActivity.this, (String) SellerApplication.appKey.get("name"), messageBean.getName());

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
     * Builds both values by joining two parts with "-". If the app key name is "A" and the product
     * name is "B", saveKey is "A-B". saveValue joins the shopkeeper ID and the shop brand ID the
     * same way. On any response it opens the copy dialog with the app name and the product name.
     */
    private void saveKey() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("saveKey", (String) SellerApplication.appKey.get("name") + "-" + messageBean.getName());
            jsonObject.put("saveValue", (String) SellerApplication.appKey.get("shopkeeperId") + "-" + messageBean.getShopBrandId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(LhhProductDetailActivity.this, LhhURLConstant.post_saveShopBrandIdAndShopIdToRedis, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String result) {
                YphUtil.showCopyDialog(7, LhhProductDetailActivity.this, (String) SellerApplication.appKey.get("name"), messageBean.getName());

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
     * Reloads the details without changing the flag passed to KHttpRequest. Other screens can
     * reach this through instance.
     */
    public void refreshDatas() {
        request(false);
    }

    /**
     * isShow is passed straight through as KHttpRequest's third argument. initData passes true,
     * and later reloads pass false.
     */
    private void request(boolean isShow) {
        JSONObject json = new JSONObject();
        try {
            json.put("shopkeeperBrandId", messageBean.getShopBrandId());
            // Unlike commitAddSpec, this call takes the shopkeeper ID from
            // SellerApplication.appKey rather than from shared preferences.
            json.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            json.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(LhhProductDetailActivity.this, LhhURLConstant.post_findBrandDetail, isShow);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String result) {
                try {
                    // datas is cleared before parsing. If parsing then fails, the list stays empty
                    // while the old adapter still holds it.
                    datas.clear();
                    JSONObject json = new JSONObject(result);
                    // The response must carry a "message" object. Without one, getJSONObject
                    // throws a JSONException, which this catch covers.
                    infoBean = JSON.parseObject(json.getJSONObject("message").toString(), ProductDetailInfoBean.class);
                    // requestAddSpec runs only after infoBean is assigned, because its own reply
                    // reads infoBean.getType().
                    requestAddSpec();
                    List<ProductDetailBean> datas1 = infoBean.getSpecs();
                    if (datas1.size() > 0) {
                        datas.addAll(datas1);
                    }
                    // hasFail stays true unless at least one spec reports available, so an empty
                    // spec list also hides the send-notify button. For example, availability
                    // [false, true] shows the button, and [false, false] hides it.
                    boolean hasFail = true;

                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getAvailable()) {
                            hasFail = false;
                        }
                    }

                    if (hasFail) {
                        tvSendNotify.setVisibility(View.GONE);
                    } else {
                        tvSendNotify.setVisibility(View.VISIBLE);
                    }
                    adapter = new ProductDetailAdapter(LhhProductDetailActivity.this, datas, infoBean.getType(),
                            messageBean.getDefaultId(), messageBean.getName(), listView);
                    YphUtil.setListViewHeight(listView, adapter);
                    listView.setAdapter(adapter);
                    // Copies the fresh server values into messageBean, so the header and the edit
                    // screen, which gets messageBean as "bean", show current data.
                    messageBean.setPinPaiName(infoBean.getBrandName());
                    messageBean.setSales(infoBean.getSales());
                    messageBean.setBrowers(infoBean.getBrowers());
                    messageBean.setName(infoBean.getName());
                    messageBean.setDefaultUrl(infoBean.getDefaultUrl());
                    messageBean.setDefaultId(infoBean.getDefaultId());
                    // initTopInfo reads only messageBean, so it has to run after the copies above.
                    initTopInfo();
                    refreshImgDatas();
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
        }, "POST", json.toString());
    }

    /**
     * Clears the addable-spec list and notifies any existing adapter at once, so old rows vanish
     * while the request runs. A new adapter is attached only when the reply has at least one spec.
     * With an empty reply, the list stays empty.
     */
    private void requestAddSpec() {
        addSpecDatas.clear();
        if (addSepcAdapter != null) {
            addSepcAdapter.notifyDataSetChanged();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopBrandId", messageBean.getShopBrandId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(LhhProductDetailActivity.this, LhhURLConstant.findSpecList, false);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    List<AddSepcBean> sepcBeens = JSON.parseArray(jsonObject.getJSONArray("message").toString(), AddSepcBean.class);
                    if (sepcBeens.size() > 0) {
                        addSpecDatas.addAll(sepcBeens);
                        addSepcAdapter = new ProductAddSepcAdapter(LhhProductDetailActivity.this, addSpecDatas, infoBean.getType());
                        YphUtil.setListViewHeight(listViewAddSepc, addSepcAdapter);
                        listViewAddSepc.setAdapter(addSepcAdapter);
                        // Clicking add on a row passes that row's brand spec ID to commitAddSpec.
                        addSepcAdapter.setAddSpecListener(new ProductAddSepcAdapter.AddSpecListener() {
                            @Override
                            public void addSpec(String brandSpecId) {
                                commitAddSpec(brandSpecId);
                            }
                        });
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
     * The request body carries the shop brand ID, the chosen spec ID, and the relate and
     * shopkeeper IDs from shared preferences.
     */
    private void commitAddSpec(String brandSpecId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopBrandId", messageBean.getShopBrandId());
            jsonObject.put("brandSpecId", brandSpecId);
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
            jsonObject.put("shopkeeperId", SharedPreferencesUtil.getValue("shopkeeperId", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(LhhProductDetailActivity.this, LhhURLConstant.addToSpec, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String result) {
                // On any response, the full detail is reloaded, and that reload also refreshes the
                // addable specs. An open SelectSpeciActivity is asked to reload too.
                request(false);
                if (SelectSpeciActivity.instance != null) {
                    SelectSpeciActivity.instance.request(false);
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
     * Fills the header from messageBean. The name goes into both tvName and etName, and sales show
     * as "销量" followed by the count, such as "销量12". Glide shows R.mipmap.error if the image fails
     * to load.
     */
    private void initTopInfo() {
        Glide.with(this).load(messageBean.getDefaultUrl()).error(R.mipmap.error).into(avatar);
        tvName.setText(messageBean.getName());
        etName.setText(messageBean.getName());
        tvSale.setText("销量" + String.valueOf(messageBean.getSales()));
        tvBrower.setText("浏览" + String.valueOf(messageBean.getBrowers()));
        tvPinpaiName.setText(messageBean.getPinPaiName());
        // The listener reads the default URL when the avatar is clicked, not when this method
        // runs. It opens a one-image viewer at position 0, and each call replaces the previous
        // listener.
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] images = new String[1];
                images[0] = messageBean.getDefaultUrl();
                Intent intent = new Intent(context, ImagePageActivity.class);
                intent.putExtra("imagePathArr", images);
                intent.putExtra("position", 0);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 请求此商品是否有通知记录
     */

    private void requestNotify() {
        // Asks the notice-list endpoint for records whose source ID is this product's shop brand
        // ID.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("sourceId", messageBean.getShopBrandId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(LhhProductDetailActivity.this, LhhURLConstant.post_findNoticeListBySourceId, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A reply without a "message" array throws JSONException, which is caught
                    // below.
                    List<SendNoticeBean> beaens = JSON.parseArray(jsonObject.getJSONArray("message").toString(), SendNoticeBean.class);
                    beaens.size();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In this branch, the returned url, id and name overwrite messageBean. The avatar is
        // reloaded only for a non-empty url. A full reload follows, and the open product list
        // screen is asked to refresh.
        if (requestCode == 0x10 && resultCode == RESULT_OK) {
            messageBean.setDefaultUrl(data.getStringExtra("url"));
            messageBean.setDefaultId(data.getStringExtra("id"));
            messageBean.setName(data.getStringExtra("name"));
            tvName.setText(messageBean.getName());
            if (!TextUtils.isEmpty(data.getStringExtra("url"))) {
                Glide.with(LhhProductDetailActivity.this).load(data.getStringExtra("url")).into(avatar);
            }
            request(true);
            if (LhhProductMainAct.instance != null) {
                LhhProductMainAct.instance.refreshMyself();
            }
        } else if (requestCode == 0x24 && resultCode == RESULT_OK) {
            // In the edit branch, the returned bean replaces messageBean entirely. The spec
            // adapter is rebuilt from the current datas and infoBean, so the detail request must
            // already have succeeded.
            messageBean = (ProductListBean.MessageBean) data.getSerializableExtra("messageBean");
            initTopInfo();
            adapter = new ProductDetailAdapter(LhhProductDetailActivity.this, datas, infoBean.getType(),
                    messageBean.getDefaultId(), messageBean.getName(), listView);
            YphUtil.setListViewHeight(listView, adapter);
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected void onDestroy() {
        // instance is cleared only while it still points to this screen, so a newer screen that
        // set it first is not lost.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
