/*
 * Runs the stock-in order screen: the user picks a supplier, adds products, can apply the
 * supplier's prepayment balance, enters the amount paid now and submits. Picking a supplier starts
 * with a list query, which opens either a chooser or a create dialog. Products come back from
 * AddWareHourseProductActivity through the shared YphUtil.selectWareHourseProductHashMap, and
 * datas and the total money are rebuilt from that map on each return. jiShuanMoney recomputes the
 * pending and owed amounts whenever the total, the prepayment toggle or the paid field changes. A
 * supplier must be chosen before products can be added. Submitting posts the order, snapshots it
 * into showJinhuoBean for the detail screen, then clears the selection.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import o2o.lhh.cn.sellers.management.adapter.SelectJinhuoAdapter;
import o2o.lhh.cn.sellers.management.bean.SelectProductBean;
import o2o.lhh.cn.sellers.management.bean.ShowJinhuoBean;
import o2o.lhh.cn.sellers.management.bean.WareHourseBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品入库
 */
public class WareHourseActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    /**
     * Shows the chosen supplier's mobile as passed through YphUtil.setXing; it is display only,
     * and requests take the mobile from bean instead.
     */
    @InjectView(R.id.etPhone)
    TextView etPhone;
    @InjectView(R.id.viewLine)
    View viewLine;
    @InjectView(R.id.etName)
    TextView etName;//供应商名字
    @InjectView(R.id.tvYingMoney)
    TextView tvYingMoney;//应付总额

    @InjectView(R.id.tv_productCount)
    TextView tvProductCount;//产品种类数
    @InjectView(R.id.recyclerView)
    RecyclerView recycleView;//选中的商品
    @InjectView(R.id.tv_productPrice)
    TextView tvProductPrice;//合计金额
    @InjectView(R.id.linear_sselect_product)
    LinearLayout linearSselectProduct;//选中的商品的布局
    @InjectView(R.id.tianjia)
    ImageView tianjia;//添加的图片
    @InjectView(R.id.linearAddProduct)
    LinearLayout linearAddProduct;
    @InjectView(R.id.etRemark)
    EditText etRemark;//备注
    @InjectView(R.id.home_srcollview)
    NestedScrollView homeSrcollview;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;//确定
    @InjectView(R.id.tv_titleName)
    TextView tv_titleName;
    @InjectView(R.id.tianjiaGongYing)
    ImageView tianjiaGongYing;
    @InjectView(R.id.linearAddGongYing)
    LinearLayout linearAddGongYing;
    @InjectView(R.id.linear_info)
    LinearLayout linear_info;//供应商的布局
    @InjectView(R.id.etShifuPrice)
    EditText etShifuPrice;//实付金额
    @InjectView(R.id.linearYufu)
    LinearLayout linearYufu;//预付
    @InjectView(R.id.tvYufuMoney)
    TextView tvYufuMoney;//可用预付金额
    @InjectView(R.id.imgState)
    ImageView imgState;//控制开启/关闭
    @InjectView(R.id.tvQianMoney)
    TextView tvQianMoney;//欠款
    /**
     * Label beside the prepayment amount; its color switches between color_646464 and color_323232
     * with isOpen.
     */
    @InjectView(R.id.tvShowType)
    TextView tvShowType;
    @InjectView(R.id.linearDaiPay)
    LinearLayout linearDaiPay;//待付的布局
    @InjectView(R.id.tvDaiPayMoney)
    TextView tvDaiPayMoney;//待付金额
    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;
    /**
     * Selected products, rebuilt from YphUtil.selectWareHourseProductHashMap after each add or
     * delete. The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<SelectProductBean> datas;
    private SelectJinhuoAdapter adapter;
    private String titleName;
    /**
     * Null until a supplier is picked through request 29; the add-product and submit handlers both
     * check it with TextUtils.isEmpty.
     */
    private String supplierId;
    /**
     * Supplier's available prepayment balance, taken from the chosen bean and reloaded by
     * requestYingMoney after each successful submit.
     */
    private double yuMoney = 0.00;
    /**
     * Sum of the selected products' subtotals.
     */
    private double money = 0.00;
    private double shifuMoney = 0.00;//实付金额
    private double daifuMoney = 0.00;//待付金额
    /**
     * Whether the prepayment is applied to this order; imgState toggles it and setDatas turns it
     * off again.
     */
    private boolean isOpen;
    /**
     * One instance is reused for every order and handed to ShowJinhuoDetailActivity after a
     * successful submit.
     */
    private ShowJinhuoBean showJinhuoBean;
    /**
     * Chosen supplier, null until request 29 returns. setDatas and requestYingMoney read its
     * mobile, so they rely on a supplier having been chosen, which submit enforces through
     * supplierId.
     */
    private WareHourseBean bean;
    /**
     * Set in onCreate and cleared in onDestroy, so other screens can reach the live activity.
     */
    public static WareHourseActivity instance;
    private LinearLayoutManager layoutManager;
    public static List<WareHourseBean> resultBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehourse);
        context = this;
        // Views must be bound after setContentView and before initData and setListener, because
        // both of those use them.
        ButterKnife.inject(this);
        instance = this;
        initData();
        setListener();
        // The newline splits the button label over two lines.
        btUploadVideo.setText("视频\n指导");
    }

    private void initData() {
        showJinhuoBean = new ShowJinhuoBean();
        // titleName comes from the launching intent; if the extra is absent, the title shows
        // empty.
        titleName = getIntent().getStringExtra("titleName");
        tv_titleName.setText(titleName);
        resultBeanList = new ArrayList<WareHourseBean>();
        datas = new ArrayList<SelectProductBean>();
        // Starts at 0 kinds and a zero total until products are added.
        tvProductCount.setText("产品(" + datas.size() + "种)");
        tvProductPrice.setText(YphUtil.convertTo2String(money) + "元");
        recycleView.addItemDecoration(new SpaceItemDecoration(1));
        // Vertical scrolling is turned off in the list itself, so its items move with the
        // surrounding NestedScrollView instead.
        layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        // The adapter gets the datas list itself, so later clear and add calls on datas, followed
        // by notifyDataSetChanged, update what is shown.
        adapter = new SelectJinhuoAdapter(WareHourseActivity.this, datas);
        recycleView.setAdapter(adapter);
    }

    /**
     * Copies the finished order into showJinhuoBean, then resets the payment controls for the next
     * order. With isOpen set, the prepayment used is the smaller of money and yuMoney: money 100
     * and yuMoney 30 give "30.0". With it off, the value is "0". Every field is read before it is
     * cleared, so this must run before the submit handler empties datas.
     */
    private void setDatas() {
        showJinhuoBean.setTelephone(bean.getMobile());
        showJinhuoBean.setName(etName.getText().toString().trim());
        showJinhuoBean.setDatas(datas);
        showJinhuoBean.setHejiPrice(money);
        if (isOpen) {
            if (yuMoney >= money) {
                showJinhuoBean.setYufuPrice(String.valueOf(money));
            } else {
                showJinhuoBean.setYufuPrice(String.valueOf(yuMoney));
            }
        } else {
            showJinhuoBean.setYufuPrice("0");
        }
        // The owed amount is copied only when its text parses to more than zero; otherwise "0" is
        // stored.
        if (!TextUtils.isEmpty(tvQianMoney.getText().toString().trim()) && !(Double.valueOf(tvQianMoney.getText().toString().trim()) <= 0)) {
            showJinhuoBean.setQianPrice(tvQianMoney.getText().toString().trim());
        } else {
            showJinhuoBean.setQianPrice("0");
        }
        if (TextUtils.isEmpty(etShifuPrice.getText().toString().trim())) {
            showJinhuoBean.setShifuPrice("0.00");
        } else {
            showJinhuoBean.setShifuPrice(etShifuPrice.getText().toString().trim());
        }
        showJinhuoBean.setNote(etRemark.getText().toString().trim());
        // Turns the prepayment toggle off and restores its grey colors, the same steps as tapping
        // imgState while it is on.
        if (isOpen) {
            isOpen = false;
            tvShowType.setTextColor(getResources().getColor(R.color.color_646464));
            tvYufuMoney.setTextColor(getResources().getColor(R.color.color_646464));
            linearDaiPay.setVisibility(View.GONE);
            imgState.setSelected(isOpen);
        }
        tvDaiPayMoney.setText("0.00元");
        shifuMoney = 0;
        daifuMoney = 0.00;
        // Writing "0.00" fires the paid-amount watcher, which skips recomputation for exactly that
        // text.
        etShifuPrice.setText("0.00");
        etShifuPrice.setEnabled(false);
        tvQianMoney.setText("0.00");
    }


    /**
     * 创建供应商
     */
    private void showDialog() {
        // Dialog shown when the supplier list is empty. Its create button starts
        // CreateWareHourseActivity with request code 22. That result only shows a toast, so the
        // user then taps add supplier again to choose the new entry.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.create_dialog, null);
        mAlertDialog.setView(view);
        view.findViewById(R.id.tv_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent createIntent = new Intent(WareHourseActivity.this, CreateWareHourseActivity.class);
                createIntent.putExtra("flag", "yes");
                startActivityForResult(createIntent, 22);
                setAnim();
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    /***
     * 查询供应商，有则去选择，没有则提示创建
     */
    private void checkGongYing() {
        // Queries suppliers with an empty mobile to learn whether any exist at all; the returned
        // rows are not kept, only whether there are any.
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
                                                                               public void onResponse(String result) {
                                                                                   try {
                                                                                       JSONObject jsonObject = new JSONObject(result);
                                                                                       // A message that is not a JSON object is treated as
                                                                                       // error text and shown as a toast.
                                                                                       if (jsonObject.optJSONObject("message") == null) {
                                                                                           Toast.makeText(WareHourseActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                                                                                           return;
                                                                                       }
                                                                                       // Parses message.data into WareHourseBean rows with
                                                                                       // fastjson. Only the count matters: any rows open
                                                                                       // ChooiseGongYingActivity for a pick (request 29),
                                                                                       // and none opens the create dialog.
                                                                                       List<WareHourseBean> lists = JSON.parseArray(jsonObject.optJSONObject("message").optJSONArray("data").toString(), WareHourseBean.class);
                                                                                       if (lists.size() > 0) {
                                                                                           Intent intent = new Intent(WareHourseActivity.this, ChooiseGongYingActivity.class);
                                                                                           startActivityForResult(intent, 29);
                                                                                           setAnim();
                                                                                       } else {
                                                                                           showDialog();
                                                                                       }
                                                                                   } catch (JSONException e) {
                                                                                       e.printStackTrace();
                                                                                   }
                                                                               }

                                                                               @Override
                                                                               public void onFailure(String e) {

                                                                               }

                                                                               @Override
                                                                               public void onStart() {

                                                                               }

                                                                               @Override
                                                                               public void onEnd() {

                                                                               }
                                                                           }
                , "POST", jsonObject.toString());
    }


    /**
     * Recomputes the pending amount daifuMoney and the owed amount in tvQianMoney. With prepayment
     * on, pending = money − yuMoney and owed = pending − paid: money 100, yuMoney 30 and paid 50
     * give pending 70 and owed 20. If yuMoney covers money, say 150, pending and paid become 0 and
     * the paid field is locked. With prepayment off, owed = money − paid: 100 − 40 gives 60. A
     * negative owed amount always shows 0.00.
     */
    private void jiShuanMoney() {
        if (datas.size() > 0) {
            etShifuPrice.setEnabled(true);
            if (isOpen) {
                double burst = 0.00;
                burst = YphUtil.doubleSub(money, yuMoney);
                if (burst > 0) {
                    tvDaiPayMoney.setText(YphUtil.convertTo2String(burst) + " 元");
                    daifuMoney = burst;
                    etShifuPrice.setEnabled(true);
                } else {
                    tvDaiPayMoney.setText("0.00 元");
                    daifuMoney = 0.00;
                    // Writing "0.00" re-enters the watcher, which stops at that exact text, so
                    // this does not recurse.
                    etShifuPrice.setText("0.00");
                    etShifuPrice.setEnabled(false);
                    shifuMoney = 0.00;
                }
                // An empty paid field counts as 0.
                if (TextUtils.isEmpty(etShifuPrice.getText().toString().trim())) {
                    shifuMoney = 0.00;
                } else {
                    shifuMoney = Double.valueOf(etShifuPrice.getText().toString().trim());
                }
                if (burst > 0) {
                    double qian = 0.00;
                    qian = YphUtil.doubleSub(burst, shifuMoney);
                    if (qian > 0) {
                        tvQianMoney.setText(YphUtil.convertTo2String(qian));
                    } else {
                        tvQianMoney.setText("0.00");
                    }
                } else {
                    tvQianMoney.setText("0.00");
                }
            } else {
                if (TextUtils.isEmpty(etShifuPrice.getText().toString().trim())) {
                    shifuMoney = 0.00;
                } else {
                    shifuMoney = Double.valueOf(etShifuPrice.getText().toString().trim());
                }
                double qian = 0.00;
                qian = YphUtil.doubleSub(money, shifuMoney);
                if (qian > 0) {
                    tvQianMoney.setText(YphUtil.convertTo2String(qian));
                } else {
                    tvQianMoney.setText("0.00");
                }
            }
        } else {
            // With no products, every amount resets and the paid field is locked, since there is
            // nothing to pay.
            tvQianMoney.setText("0.00");
            money = 0.00;
            shifuMoney = 0.00;
            etShifuPrice.setText("0.00");
            etShifuPrice.setEnabled(false);
        }
    }

    /**
     * Wires all click and text handlers. It runs after initData because the delete listener is
     * attached to the adapter created there.
     */
    private void setListener() {
        // Opens HelpActivity with a title and a help page address passed as extras.
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent videoIntent = new Intent(WareHourseActivity.this, HelpActivity.class);
                videoIntent.putExtra("title", "进货开单");
                videoIntent.putExtra("url", "https://h5.example/help/seller/JHKDMJAPP");
                startActivity(videoIntent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        //实付金额变化
        etShifuPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // A leading dot is rejected by clearing the field. Otherwise
                // YphUtil.limitTwoDecmal is applied to the text first, and any value except
                // exactly "0.00" recomputes the amounts. "0.00" is the text jiShuanMoney and
                // setDatas write themselves, so skipping it keeps the calculation from re-entering
                // itself.
                if (!arg0.toString().startsWith(".")) {
                    YphUtil.limitTwoDecmal(arg0);
                    if (!arg0.toString().trim().equals("0.00")) {
                        jiShuanMoney();
                    }
                } else {
                    etShifuPrice.setText("");
                }
            }
        });
        imgState.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The prepayment can only be toggled once products exist, because it is measured
                // against money.
                if (datas.size() <= 0) {
                    Toast.makeText(WareHourseActivity.this, "请添加产品", Toast.LENGTH_SHORT).show();
                } else {
                    if (isOpen) {
                        isOpen = false;
                        tvShowType.setTextColor(getResources().getColor(R.color.color_646464));
                        tvYufuMoney.setTextColor(getResources().getColor(R.color.color_646464));
                        linearDaiPay.setVisibility(View.GONE);
                    } else {
                        isOpen = true;
                        tvShowType.setTextColor(getResources().getColor(R.color.color_323232));
                        tvYufuMoney.setTextColor(getResources().getColor(R.color.color_323232));
                        linearDaiPay.setVisibility(View.VISIBLE);
                    }
                    // The selected state drives the switch image, and the recomputation applies or
                    // removes the prepayment at once.
                    imgState.setSelected(isOpen);
                    jiShuanMoney();
                }
            }
        });

        linearAddGongYing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Supplier choice starts with a server check instead of going straight to the
                // chooser.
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
                // Products can only be added after a supplier is chosen; the product screen
                // returns through request code 28.
                if (TextUtils.isEmpty(supplierId)) {
                    Toast.makeText(WareHourseActivity.this, "请添加供应商", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(WareHourseActivity.this, AddWareHourseProductActivity.class);
                    startActivityForResult(intent, 28);
                    setAnim();
                }
            }
        });
        // adapter is set by initData, which runs before this in onCreate.
        if (adapter != null) {
            adapter.setDeleteListener(new SelectJinhuoAdapter.DeleteListener() {
                @Override
                public void delteListener(String speciId) {
                    // Deletion works on the shared map keyed by spec id, then rebuilds datas and
                    // money from what remains. For example, deleting a 12.5 item from 12.5 + 7.5
                    // leaves money at 7.5. Ids not in the map are ignored.
                    if (YphUtil.selectWareHourseProductHashMap.get(speciId) != null) {
                        YphUtil.selectWareHourseProductHashMap.remove(speciId);
                        datas.clear();
                        money = 0;
                        if (YphUtil.selectWareHourseProductHashMap.keySet().size() > 0) {
                            // datas follows the map's iteration order, not the order in which
                            // products were picked.
                            for (Map.Entry<String, SelectProductBean> entry : YphUtil.selectWareHourseProductHashMap.entrySet()) {
                                SelectProductBean productBean = entry.getValue();
                                money = YphUtil.doubleAdd(money, Double.valueOf(productBean.getSubTotalAmount()));
                                datas.add(productBean);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        if (datas.size() == 0) {
                            money = 0.00;
                            linearSselectProduct.setVisibility(View.GONE);
                            linearYufu.setVisibility(View.GONE);
                        } else {
                            linearYufu.setVisibility(View.VISIBLE);
                            tvProductCount.setText("产品(" + datas.size() + "种)");
                            tvProductPrice.setText(YphUtil.convertTo2String(money) + "元");
                        }
                        // Recomputes the pending and owed amounts for the new total.
                        jiShuanMoney();
                    }
                }
            });
        }
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: products present, supplier chosen, then the paid amount
                // against the limit for the current mode. An empty paid field passes.
                if (datas.size() <= 0) {
                    Toast.makeText(WareHourseActivity.this, "请添加产品", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(supplierId)) {
                    Toast.makeText(WareHourseActivity.this, "请添加供应商", Toast.LENGTH_SHORT).show();
                } else if (isOpen) {
                    // With prepayment on, paid may not exceed the pending amount: pending 70 with
                    // paid 80 is refused.
                    if (!TextUtils.isEmpty(etShifuPrice.getText().toString().trim()) && Double.valueOf(etShifuPrice.getText().toString().trim()) > daifuMoney) {
                        Toast.makeText(WareHourseActivity.this, "您输入的实付金额大于待付金额",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        requestRuKuSubmit();
                    }
                } else {
                    // With prepayment off, the limit is the full product total money.
                    if (!TextUtils.isEmpty(etShifuPrice.getText().toString()
                            .trim())
                            && Double.valueOf(etShifuPrice.getText().toString()
                            .trim()) > money) {
                        Toast.makeText(WareHourseActivity.this, "您输入的实付金额大于合计金额",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        requestRuKuSubmit();
                    }
                }
            }
        });
    }

    /**
     * Builds the order body from the supplier, the note, whether prepayment is used, the paid text
     * and one specs entry per selected product. prePayment carries the whole available balance
     * yuMoney, and usePrePayment says whether it applies.
     */
    private void requestRuKuSubmit() {
        JSONObject jsonObject = new JSONObject();
        try {
            // relateId here is read from SharedPreferences under RELATEID, while the supplier
            // queries take it from SellerApplication.appKey under SHOPID.
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
            jsonObject.put("usePrePayment", isOpen);
            jsonObject.put("prePayment", yuMoney);
            // The paid amount is sent as the field's trimmed text, so an empty field goes out as
            // an empty string.
            jsonObject.put("actualAmount", etShifuPrice.getText().toString().trim());
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("supplierId", supplierId);
            jsonObject.put("note", etRemark.getText().toString().trim());
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < datas.size(); i++) {
                JSONObject mJsonObject = new JSONObject();
                mJsonObject.put("shopBrandSpecId", datas.get(i).getSpeciId()); //规格ID
                mJsonObject.put("shopBrandId", datas.get(i).getShopBrandId());
                mJsonObject.put("number", datas.get(i).getSelectCount()); //数量
                // price carries the same subtotal that is summed into money.
                mJsonObject.put("price", datas.get(i).getSubTotalAmount());
                mJsonObject.put("brandType", datas.get(i).getBrandType());
                mJsonObject.put("manufactureDate", datas.get(i).getProductDate());
                mJsonObject.put("validity", datas.get(i).getValidityTime());
                mJsonObject.put("lotNo", datas.get(i).getPici());
                jsonArray.put(mJsonObject);
            }
            jsonObject.put("specs", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.post_saveBrandSpecStocked, true).execute(new ResultCallback() {

                                                                        @Override
                                                                        public void onResponse(String result) {
                                                                            try {
                                                                                JSONObject jsonObject = new JSONObject(result);
                                                                                // On status OK the steps run in this order: clear
                                                                                // the shared map, reload supplier balances, refresh
                                                                                // RukuManagerActivity and close
                                                                                // MyKucuenManagerActivity when they are alive,
                                                                                // snapshot the order with setDatas, open the detail
                                                                                // screen, then empty the list. setDatas must come
                                                                                // before datas.clear() because it reads the list and
                                                                                // the totals.
                                                                                if (jsonObject.optString("status").equals("OK")) {
                                                                                    Toast.makeText(WareHourseActivity.this, "进货开单成功", Toast.LENGTH_SHORT).show();
                                                                                    YphUtil.selectWareHourseProductHashMap.clear();
                                                                                    // Runs asynchronously and updates yuMoney and the
                                                                                    // balance texts for the next order.
                                                                                    requestYingMoney();
                                                                                    if (null != RukuManagerActivity.instance) {
                                                                                        RukuManagerActivity.instance.refreshDatas();
                                                                                    }
                                                                                    if (null != MyKucuenManagerActivity.instance) {
                                                                                        MyKucuenManagerActivity.instance.finish();
                                                                                    }
                                                                                    setDatas();
                                                                                    Intent intent = new Intent(WareHourseActivity.this, ShowJinhuoDetailActivity.class);
                                                                                    intent.putExtra("bean", showJinhuoBean);
                                                                                    startActivity(intent);
                                                                                    setAnim();
                                                                                    YphUtil.selectWareHourseProductHashMap.clear();
                                                                                    datas.clear();
                                                                                    adapter.notifyDataSetChanged();
                                                                                    linearSselectProduct.setVisibility(View.GONE);
                                                                                    etRemark.setText("");
                                                                                } else {
                                                                                    // Any other status shows the server's message and
                                                                                    // keeps the order on screen for another try.
                                                                                    Toast.makeText(WareHourseActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                                                                                }
                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onFailure(String e) {

                                                                        }

                                                                        @Override
                                                                        public void onStart() {

                                                                        }

                                                                        @Override
                                                                        public void onEnd() {

                                                                        }
                                                                    }
                , "POST", jsonObject.toString());
    }


    /***
     * 刷新总金额
     */
    private void requestYingMoney() {
        // Reloads the balances for the supplier matched by the picked supplier's mobile (etPhone
        // shows it masked), taking the first result. It only hides the prepayment section when the balance is zero or less; it
        // never shows it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            // Uses the chosen supplier's mobile, so bean must be set; submit only gets this far
            // once supplierId is set, and bean is set at the same moment.
            jsonObject.put("mobile", bean.getMobile());
            jsonObject.put("verner", 0);
            jsonObject.put("pageFlag", true);
            jsonObject.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.post_findSupplierListOfStock, false).execute(new ResultCallback() {

                                                                                @Override
                                                                                public void onResponse(String result) {
                                                                                    try {
                                                                                        JSONObject jsonObject = new JSONObject(result);
                                                                                        if (jsonObject.optJSONObject("message") == null) {
                                                                                            return;
                                                                                        }
                                                                                        List<WareHourseBean> lists = JSON.parseArray(jsonObject.optJSONObject("message").optJSONArray("data").toString(), WareHourseBean.class);
                                                                                        if (lists.size() > 0) {
                                                                                            tvYingMoney.setText(YphUtil.convertTo2String(lists.get(0).getOverallBalance()) + "元");
                                                                                            tvYufuMoney.setText(YphUtil.convertTo2String(lists.get(0).getAvailableBalance()) + "元");
                                                                                            // yuMoney is updated here, so the next order's
                                                                                            // prepayment works from the new balance.
                                                                                            yuMoney = lists.get(0).getAvailableBalance();
                                                                                            if (yuMoney <= 0) {
                                                                                                linearYufu.setVisibility(View.GONE);
                                                                                            }
                                                                                        }
                                                                                    } catch (JSONException e) {
                                                                                        e.printStackTrace();
                                                                                    }
                                                                                }

                                                                                @Override
                                                                                public void onFailure(String e) {

                                                                                }

                                                                                @Override
                                                                                public void onStart() {

                                                                                }

                                                                                @Override
                                                                                public void onEnd() {

                                                                                }
                                                                            }
                , "POST", jsonObject.toString());
    }

    @Override
    protected void onDestroy() {
        // Clears the shared selection so a later visit starts with no products; instance is nulled
        // after super.onDestroy.
        YphUtil.selectWareHourseProductHashMap.clear();
        super.onDestroy();
        instance = null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 28 means the product screen returned. money and datas are rebuilt from the whole
        // shared map: subtotals "12.5" and "7.5" give money 20.0 and "产品(2种)". The prepayment row
        // shows only when yuMoney is above zero.
        if (requestCode == 28 && resultCode == RESULT_OK) {
            //产品
            money = 0.00;
            datas.clear();
            for (Map.Entry<String, SelectProductBean> entry : YphUtil.selectWareHourseProductHashMap.entrySet()) {
                SelectProductBean productBean = entry.getValue();
                money = YphUtil.doubleAdd(money, Double.valueOf(productBean.getSubTotalAmount()));
                datas.add(productBean);
            }
            if (datas.size() > 0) {
                linearSselectProduct.setVisibility(View.VISIBLE);
                tvProductCount.setText("产品(" + datas.size() + "种)");
                tvProductPrice.setText(YphUtil.convertTo2String(money) + "元");
                adapter.notifyDataSetChanged();
                if (yuMoney <= 0) {
                    linearYufu.setVisibility(View.GONE);
                } else {
                    linearYufu.setVisibility(View.VISIBLE);
                }
            } else {
                linearYufu.setVisibility(View.GONE);
                money = 0.00;
                linearSselectProduct.setVisibility(View.GONE);
            }
            jiShuanMoney();
        } else if (requestCode == 29 && resultCode == RESULT_OK) {
            // Request 29 means a supplier was chosen. bean, supplierId, both balance texts and
            // yuMoney are all set together from the returned "bean" extra.
            linear_info.setVisibility(View.VISIBLE);
            bean = (WareHourseBean) intent.getExtras().getSerializable("bean");
            etPhone.setText(YphUtil.setXing(bean.getMobile()));
            etName.setText(bean.getName());
            supplierId = bean.getId();
            tvYufuMoney.setText(YphUtil.convertTo2String(bean.getAvailableBalance()) + "元");
            tvYingMoney.setText(YphUtil.convertTo2String(bean.getOverallBalance()) + "元");
            yuMoney = bean.getAvailableBalance();
            if (yuMoney <= 0) {
                linearYufu.setVisibility(View.GONE);
            } else {
                linearYufu.setVisibility(View.VISIBLE);
            }
            // Recomputes because a new yuMoney changes the pending amount.
            jiShuanMoney();
        } else if (requestCode == 22 && resultCode == RESULT_OK) {
            // Request 22 means a supplier was created. Only a toast is shown, and picking it still
            // goes through add supplier.
            Toast.makeText(WareHourseActivity.this, "创建成功, 请添加供应商", Toast.LENGTH_SHORT).show();

        }
    }
}
