/*
 * Screen for creating a farm-supply product. On start it asks the server for product types and
 * shows them in a grid. Specs are added one at a time through CreateSpecActivity and collected in
 * a list. On submit the form is checked, the user confirms, and the whole product is posted as one
 * JSON body. That body also includes the image ids of any specs removed before submitting. After a
 * successful create, other screens reached through their static instance fields are refreshed or
 * finished, so this screen also exposes itself through instance.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.NongziSpecAdapter;
import o2o.lhh.cn.sellers.management.adapter.NongziTypeAdapter;
import o2o.lhh.cn.sellers.management.bean.NongziSpecBean;
import o2o.lhh.cn.sellers.management.bean.NongziTypeBean;
import o2o.lhh.cn.sellers.MyGridView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description:创建农资产品
 */
public class CreateNongZiActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.inject in onCreate. They are null before that
     * call and again after reset in onDestroy.
     */
    @InjectView(R.id.imgLeftBlack)
    ImageView imgLeftBlack;
    @InjectView(R.id.gridviewType)
    MyGridView gridviewType;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerView;
    @InjectView(R.id.linearAddSpec)
    LinearLayout linearAddSpec;
    /**
     * Vertical layout manager with its own scrolling turned off.
     */
    private LinearLayoutManager layoutManager;
    @InjectView(R.id.etPinpai)
    EditText etPinpai;
    @InjectView(R.id.etName)
    EditText etName;
    @InjectView(R.id.tianjia)
    ImageView tianjia;
    @InjectView(R.id.etDescript)
    EditText etDescript;
    @InjectView(R.id.etMethod)
    EditText etMethod;
    @InjectView(R.id.etFanli)
    EditText etFanli;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Grid adapter for the type list. It is created only when the type request returns a non-empty
     * list.
     */
    private NongziTypeAdapter adapter;
    /**
     * Types shown in the grid. Their selected flags are read when the user submits.
     */
    private List<NongziTypeBean> typeDatas;
    /**
     * Specs returned by CreateSpecActivity, in the order they were added. The spec adapter reads
     * this list directly, and submit sends it in this order.
     */
    private List<NongziSpecBean> specDatas;
    private NongziSpecAdapter specAdapter;
    /**
     * Type code sent with the product. It is recomputed on every submit tap.
     */
    private String productType = "";
    /**
     * Image ids from specs the user removed. Ids are added without checking for duplicates and are
     * sent as deleteIds.
     */
    private List<String> deleteIdDatas;
    /**
     * Static handle to the live screen. It is set in onCreate and cleared in onDestroy.
     */
    public static CreateNongZiActivity instance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_nongzi);
        // Must run before initData and setListener, because both use the injected views.
        ButterKnife.inject(this);
        // Assigns the inherited context field, which the listeners and the type adapter use.
        context = this;
        instance = this;
        initData();
        setListener();
    }

    /**
     * Creates the lists before calling request so the response callback always finds typeDatas
     * non-null. It then sets up the spec list.
     */
    private void initData() {
        typeDatas = new ArrayList<>();
        specDatas = new ArrayList<>();
        deleteIdDatas = new ArrayList<>();
        request();
        // Converts 10 dp to pixels for the gap between spec rows.
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this, 10)));
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            // Returning false stops the RecyclerView from scrolling vertically itself.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // This first adapter has no item listener. A removal listener is attached only in
        // onActivityResult, once a spec has been added.
        specAdapter = new NongziSpecAdapter(this, specDatas);
        recyclerView.setAdapter(specAdapter);

    }

    private void setListener() {
        imgLeftBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        linearAddSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CreateSpecActivity.class);
                // Request code 23 is the one onActivityResult checks for before reading a spec.
                startActivityForResult(intent, 23);
                setAnim();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so a type chosen on an earlier tap does not carry over. If several
                // types are marked selected, the last one in the list wins.
                productType = "";
                for (int i = 0; i < typeDatas.size(); i++) {
                    if (typeDatas.get(i).isSelected()) {
                        productType = typeDatas.get(i).getType();
                    }
                }

                // Checks run in order: a type, a non-blank name, then at least one spec. Only the
                // first failing check shows its toast. Brand, description, usage and rebate are
                // not checked.
                if (TextUtils.isEmpty(productType)) {
                    Toast.makeText(CreateNongZiActivity.this, "请选择产品类型", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    Toast.makeText(CreateNongZiActivity.this, "请填写产品名称", Toast.LENGTH_SHORT).show();
                } else if (specDatas.size() <= 0) {
                    Toast.makeText(CreateNongZiActivity.this, "请创建规格", Toast.LENGTH_SHORT).show();
                } else {
                    // requestSubmit runs only if the user confirms this dialog.
                    ShowAffirmDiolag.showComfirm(context, "创建后，规格名称将不能修改，您确定提交吗？", new ShowAffirmDiolag.OnAffirmSureListener() {
                        @Override
                        public void AffirmSure(View diag, Object obj) {
                            requestSubmit();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 23) {
                NongziSpecBean specBean = (NongziSpecBean) data.getSerializableExtra("specBean");
                // A result without a specBean extra adds nothing.
                if (specBean != null) {
                    specDatas.add(specBean);
                    // A new adapter and listener are built on every added spec, both bound to the
                    // same specDatas list.
                    specAdapter = new NongziSpecAdapter(this, specDatas);
                    recyclerView.setAdapter(specAdapter);
                    specAdapter.setOnItemActionListener(new NongziSpecAdapter.OnItemActionListener() {
                        @Override
                        public void onItemClickListener(View view, int position) {
                            // Before a spec is removed, its image ids are moved into deleteIdDatas
                            // so the server can be told about them. For example, with specs A (ids
                            // x, y) and B, tapping position 0 records x and y and leaves [B].
                            List<String> ids = specDatas.get(position).getIconIds();
                            if (ids.size() > 0) {
                                deleteIdDatas.addAll(ids);
                            }
                            specDatas.remove(position);
                            specAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }
    }

    /**
     * 获取产品类型集合
     */

    private void request() {
        // Posts an empty body to the type endpoint. A reply of status OK is expected to carry the
        // types as a message array.
        try {
            final String url = LhhURLConstant.toCreate;
            final KHttpRequest httpRequest = new KHttpRequest(this, url, true);
            httpRequest.execute(new ResultCallback() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        String status = obj.optString("status");
                        // optString gives an empty string when status is missing, so such a reply
                        // takes the else branch and shows the message text.
                        if (status.equals("OK")) {
                            String message = obj.optJSONArray("message").toString();
                            // Parses the array with fastjson into type beans.
                            List<NongziTypeBean> listTypes = JSON.parseArray(message, NongziTypeBean.class);
                            // An empty list leaves the current grid and its adapter unchanged.
                            if (listTypes.size() > 0) {
                                typeDatas.clear();
                                typeDatas.addAll(listTypes);
                                adapter = new NongziTypeAdapter(context, typeDatas);
                                gridviewType.setAdapter(adapter);
                            }
                        } else {
                            String message = obj.optString("message");
                            Toast.makeText(CreateNongZiActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String result) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {

                }

            }, "POST", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the product JSON from the form fields, the chosen type, the deleted image ids and
     * every spec, then posts it.
     */
    private void requestSubmit() {
        JSONObject object = new JSONObject();
        JSONArray delArray = new JSONArray(); // 已移除规格的图片 Id
        JSONArray specArray = new JSONArray(); //规格数组
        try {
            // The shop id is read from the app-wide appKey map.
            object.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId")); // 当前店铺 Id
            object.put("type", productType); //商品类型
            object.put("brand", etPinpai.getText().toString().trim()); // 产品品牌
            object.put("name", etName.getText().toString().trim()); //产品名称
            object.put("memo", etDescript.getText().toString().trim()); //产品描述
            object.put("usage", etMethod.getText().toString().trim()); //使用方法
            // The rebate is sent as the trimmed text the user typed, not as a number.
            object.put("referralPercent", etFanli.getText().toString().trim()); //返利系数

            for (int i = 0; i < deleteIdDatas.size(); i++) {
                String guid = deleteIdDatas.get(i);
                delArray.put(guid);
            }
            object.put("deleteIds", delArray);

            // Each spec becomes one object, with its image ids copied into an iconIds array.
            for (int i = 0; i < specDatas.size(); i++) {
                NongziSpecBean bean = specDatas.get(i);
                JSONObject specObject = new JSONObject();
                specObject.put("specName", bean.getSpecName()); //规格名称
                specObject.put("shopCode", bean.getShopCode()); //规格商品Code
                specObject.put("price", bean.getPrice()); //规格售价
                specObject.put("memberPrice", bean.getMemberPrice()); //会员价
                specObject.put("tradePrice", bean.getTradePrice()); //批发价
                specObject.put("bagShape", bean.getBagShape()); // 产品包装形状
                specObject.put("packing", bean.getPacking()); // 产品包装
                specObject.put("quantity", bean.getQuantity()); // 规格数量
                specObject.put("qrCode", bean.getQrCode()); // 追溯码

                JSONArray iconArray = new JSONArray();
                for (int j = 0; j < bean.getIconIds().size(); j++) {
                    iconArray.put(bean.getIconIds().get(j));
                }
                specObject.put("iconIds", iconArray); // 规格图片
                specArray.put(specObject);
            }
            object.put("specs", specArray);
            // relateId comes from shared preferences, with an empty string as the default.
            object.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));


            String url = LhhURLConstant.createOtherBrand;
            KHttpRequest request = new KHttpRequest(this, url, true);
            request.execute(new ResultCallback() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String status = object.optString("status");
                        // On success, if the product main screen is alive, its types are reloaded
                        // and the choice dialog is shown while this screen stays open. Otherwise
                        // any live add-product screens are refreshed, this screen closes and a
                        // toast confirms the create.
                        if (status.equals("OK")) {
                            if (LhhProductMainAct.instance != null) {
                                LhhProductMainAct.instance.requstTypeDatas();
                                showSuccessDialog(CreateNongZiActivity.this);
                            } else {
                                if (AddProductActivity.instance != null) {
                                    AddProductActivity.instance.refreshDatas();

                                }
                                if (AddWareHourseProductActivity.instance != null) {
                                    AddWareHourseProductActivity.instance.refreshDatas();
                                }
                                if (AddPankuProductActivity.instance != null) {
                                    AddPankuProductActivity.instance.refreshDatas();
                                }
                                finish();
                                finishAnim();
                                Toast.makeText(CreateNongZiActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // On any other status, the server message is shown as a toast.
                            String message = object.optString("message");
                            Toast.makeText(CreateNongZiActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String result) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {
                }

            }, "POST", object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog cannot be cancelled or dismissed by touching outside it. The user must pick one
     * of its four actions, and each of them finishes this screen.
     */
    private void showSuccessDialog(final Activity context) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.create_success_dialog, null);
        alertDialog.setView(dialogView);

        // 各组件
        TextView tvGoOnCreate = (TextView) dialogView.findViewById(R.id.tvGoOnCreate); //继续创建
        TextView tvProductManager = (TextView) dialogView.findViewById(R.id.tvProductManager); // 产品管理
        final TextView tvJinHuo = (TextView) dialogView.findViewById(R.id.tvJinHuo);
        final TextView tvXiaoshou = (TextView) dialogView.findViewById(R.id.tvXiaoshou);

        // 组件的相应事件
        tvGoOnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the older screens and this one, then opens a fresh copy of this screen
                // with an empty form.
                clearDatas();
                finish();
                Intent intent = new Intent(CreateNongZiActivity.this, CreateNongZiActivity.class);
                startActivity(intent);
            }
        });

        tvProductManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearDatas();
                Intent intent = new Intent(CreateNongZiActivity.this, LhhProductMainAct.class);
                // Opens the product main screen with addType OTHERS.
                intent.putExtra("addType", "OTHERS");
                startActivity(intent);
                finish();
                finishAnim();
            }
        });

        tvJinHuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product main screen is closed first, so only the purchase-order screen
                // remains after the switch.
                if (LhhProductMainAct.instance != null) {
                    LhhProductMainAct.instance.finish();
                }
                clearDatas();
                Intent intent = new Intent(context, WareHourseActivity.class);
                intent.putExtra("titleName", "进货开单");
                context.startActivity(intent);
                finish();
            }
        });

        tvXiaoshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LhhProductMainAct.instance != null) {
                    LhhProductMainAct.instance.finish();
                }
                clearDatas();
                Intent intent = new Intent(context, AuxiliaryOrderActivity.class);
                context.startActivity(intent);
                finish();
            }
        });

        alertDialog.show();
    }

    // 清掉之前创建产品时页面
    private void clearDatas() {
        // Finishes each of these five screens that still has a live static instance. Null
        // instances are skipped.
        if (MyKucuenManagerActivity.instance != null) MyKucuenManagerActivity.instance.finish();
        if (WareHourseActivity.instance != null) WareHourseActivity.instance.finish();
        if (AddWareHourseProductActivity.instance != null)
            AddWareHourseProductActivity.instance.finish();
        if (AddProductActivity.instance != null) AddProductActivity.instance.finish();
        if (AuxiliaryOrderActivity.instance != null) AuxiliaryOrderActivity.instance.finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the injected views. Nulling instance stops other screens from calling into this
        // destroyed activity.
        ButterKnife.reset(this);
        instance = null;
    }
}
