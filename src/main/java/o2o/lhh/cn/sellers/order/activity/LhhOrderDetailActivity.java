/*
 * Shows one order to the seller and drives its state changes. initView reads orderId from the
 * Intent, and request posts it as orderCode to the order-detail endpoint. Each response is parsed
 * into orderDetailBean and sent to the Handler as message 100. handleMessage then runs
 * setTextValues, which calls initOrderType to set bizStatus, the progress row and the
 * action-button labels. click reads those labels and bizStatus to close, reprice, accept or ship
 * the order, or to open the stock-out screen, and each successful action fetches the detail again
 * from the same endpoint. orderDetailBean, bizStatus and payMothedStr are shared by all handlers,
 * and the button handlers dereference orderDetailBean, so they rely on a response having arrived
 * first.
 */
package o2o.lhh.cn.sellers.order.activity;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.framework.appUtil.SpannableStringBuilderUtil;
import o2o.lhh.cn.framework.widget.NoScrollRecyclerView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.InitParamsConstance;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.activity.product.ChukuTuiHuoDetailActivity;
import o2o.lhh.cn.sellers.management.activity.product.NewProductTuiHuoActivity;
import o2o.lhh.cn.sellers.management.activity.product.ProductChkuActivity;
import o2o.lhh.cn.sellers.management.adapter.ListViewSingleAdapter;
import o2o.lhh.cn.sellers.management.bean.PrintBean;
import o2o.lhh.cn.sellers.notice.adapter.BusinessAdapter;
import o2o.lhh.cn.sellers.order.bean.OrderDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields and methods used here without a declaration, such as context, setTitle, setAnim,
 * finishAnim and defultLeftIcon, come from BaseActivity; setTextValues overrides a method of that
 * class.
 */
public class LhhOrderDetailActivity extends BaseActivity {
    /**
     * Order code from the Intent extra orderId. Every request in this class sends it as orderCode,
     * and it is forwarded to the return, return-detail and stock-out screens.
     */
    protected String orderId;
    /**
     * Created in initView while onCreate runs, so it is bound to the main thread's looper and
     * setTextValues runs there. onDestroy sets it to null so that responses arriving later skip
     * the redraw.
     */
    protected Handler handler;
    @InjectView(R.id.tv_order_id)
    TextView tvOrderId;
    @InjectView(R.id.tv_delivery_methods)
    TextView tvDeliveryMethods;
    @InjectView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @InjectView(R.id.tv_pay_motheds)
    TextView tvPayMotheds;
    @InjectView(R.id.tv_user_ext)
    TextView tvUserExt;
    @InjectView(R.id.tv_order_person)
    TextView tvOrderPerson;
    @InjectView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @InjectView(R.id.tv_delivery_address)
    TextView tvDeliveryAddress;
    @InjectView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @InjectView(R.id.tv_order_coupon)
    TextView tvOrderCoupon;
    @InjectView(R.id.tv_order_activite)
    TextView tvOrderActivite;
    @InjectView(R.id.tv_order_all_total)
    TextView tvOrderAllTotal;
    @InjectView(R.id.tv_pay_time)
    TextView tvPayTime;
    @InjectView(R.id.tv_pay_order_time)
    TextView tvPayOrderTime;
    @InjectView(R.id.tv_pay_delivery_time)
    TextView tvPayDeliveryTime;
    @InjectView(R.id.tv_pay_seller_comfire_time)
    TextView tvPaySellerComfireTime;
    @InjectView(R.id.tv_pay_total_time)
    TextView tvPayTotalTime;
    @InjectView(R.id.tv_pay_carsh_total)
    TextView tvPayCarshTotal;
    @InjectView(R.id.tv_pay_user_comfire_time)
    TextView tvPayUserComfireTime;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @InjectView(R.id.tv_order_count_right1)
    TextView tvOrderCountRight1;
    @InjectView(R.id.tv_order_count_right2)
    TextView tvOrderCountRight2;
    /**
     * Holds the two bottom action buttons; initOrderType makes it visible first and hides it again
     * for statuses with no action.
     */
    @InjectView(R.id.layout_btn)
    LinearLayout layoutBtn;
    /**
     * img_hui1 to img_hui5 and textview1 to textview5 form the five-step progress row.
     * initOrderType marks a step reached by setting its icon to R.mipmap.blue and its text to
     * orange.
     */
    @InjectView(R.id.img_hui1)
    ImageView img_hui1;
    @InjectView(R.id.img_hui2)
    ImageView img_hui2;
    @InjectView(R.id.img_hui3)
    ImageView img_hui3;
    @InjectView(R.id.img_hui4)
    ImageView img_hui4;
    @InjectView(R.id.img_hui5)
    ImageView img_hui5;
    @InjectView(R.id.textview1)
    TextView textview1;
    @InjectView(R.id.textview2)
    TextView textview2;
    @InjectView(R.id.textview3)
    TextView textview3;
    @InjectView(R.id.textview4)
    TextView textview4;
    @InjectView(R.id.textview5)
    TextView textview5;

    /**
     * Connectors between the progress steps. initOrderType recolours line01, line02 and line04;
     * line03 is not changed by any branch.
     */
    @InjectView(R.id.line01)
    View line01;
    @InjectView(R.id.line02)
    View line02;
    @InjectView(R.id.line03)
    View line03;
    @InjectView(R.id.line04)
    View line04;
    @InjectView(R.id.relative_sellShip)
    RelativeLayout relative_sellShip;
    @InjectView(R.id.recycleView)
    NoScrollRecyclerView recycleView;
    /**
     * layoutManager and adapter are replaced with new instances on every setListBeanData call.
     */
    private LinearLayoutManager layoutManager;
    private BusinessAdapter adapter;
    /**
     * Shop brand groups taken from the latest response and handed to BusinessAdapter.
     */
    private List<OrderDetailBean.MessageBean.ShopBrandsBean> beanList;
    /**
     * Latest parsed detail response. Each fetch replaces it entirely, and requestChangeOrderIno
     * patches its name or idNo in place.
     */
    protected OrderDetailBean orderDetailBean;
    /**
     * Resolved once in initView and passed as the colour arguments of the String3Builder calls.
     */
    protected int color4d4d4d, color666666, colorff9900;
    @InjectView(R.id.linear_zuhe)
    LinearLayout linear_zuhe;
    @InjectView(R.id.linear_ewai)
    LinearLayout linear_ewai;
    @InjectView(R.id.linear_jiejue)
    LinearLayout linear_jiejue;
    @InjectView(R.id.linear_youhui)
    LinearLayout linear_youhui;
    @InjectView(R.id.tv_zuhe_price)
    TextView tv_zuhe_price;
    @InjectView(R.id.tv_ewai_price)
    TextView tv_ewai_price;
    @InjectView(R.id.tv_other_product_content)
    TextView tv_other_product_content;
    @InjectView(R.id.tv_zhidao_price)
    TextView tv_zhidao_price;
    @InjectView(R.id.tvYunfei)
    TextView tvYunfei;
    @InjectView(R.id.tv_fangan_count)
    TextView tv_fangan_count;
    @InjectView(R.id.tv_heji_price)
    TextView tv_heji_price;
    @InjectView(R.id.tv_right_text)
    TextView tv_right_text;
    /**
     * Starts from the optional bizStatus extra and is overwritten with the server status each time
     * initOrderType runs. setClick, setTextValues and click all branch on it.
     */
    private String bizStatus;
    /**
     * Payment text from the latest response, forwarded by goToChuKu as the payMothedStr extra.
     */
    private String payMothedStr;
    @InjectView(R.id.tv_create_order_time)
    TextView tvCreateOrderTime;
    @InjectView(R.id.tvPingzhengMoney)
    TextView tvPingzhengMoney;
    @InjectView(R.id.tvFanliMoney)
    TextView tvFanliMoney;
    @InjectView(R.id.tvOrderType)
    TextView tvOrderType;
    @InjectView(R.id.tvChangeName)
    TextView tvChangeName;
    @InjectView(R.id.tvChangeIdNo)
    TextView tvChangeIdNo;
    @InjectView(R.id.tvIdNo)
    TextView tvIdNo;
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static LhhOrderDetailActivity instance;
    @InjectView(R.id.tvOrderCancel)
    TextView tvOrderCancel;
    @InjectView(R.id.tvOrderCancelTime)
    TextView tvOrderCancelTime;
    @InjectView(R.id.imgOrderCancel)
    ImageView imgOrderCancel;
    @InjectView(R.id.linearOrderCancel)
    LinearLayout linearOrderCancel;
    @InjectView(R.id.linearOrderState)
    LinearLayout linearOrderState;
    @InjectView(R.id.linearTuiHuo)
    LinearLayout linearTuiHuo;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.linearZhidao)
    LinearLayout linearZhidao;
    @InjectView(R.id.tvWatchType)
    TextView tvWatchType;
    @InjectView(R.id.tvPayType)
    TextView tvPayType;

    /**
     * The order of calls matters. setContentView must come before ButterKnife.inject, so the ids
     * can be found. inject must come before initView, which uses swipeLayout and starts the first
     * fetch whose result is written into the injected views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lhh_order_detail);
        ButterKnife.inject(this);
        context = this;
        instance = this;
        initView();
        setClick();
    }

    /**
     * Wires the name edit, the ID edit and the voucher link. The voucher link does nothing until
     * orderDetailBean is set. After that, ACCEPTD, DELIVERYED, SALES_CONFIRMED and USER_CONFIRMED
     * open the read-only ShowCertificateDetailActivity; any other status opens
     * CertificateDetailActivity. Both receive the whole bean as the serializable extra "bean" and
     * use request code 33, which onActivityResult answers with a refetch when the result is
     * RESULT_OK.
     */
    private void setClick() {
        tvChangeIdNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditIdDialog();
            }
        });
        tvChangeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditNameDialog();
            }
        });
        tvWatchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetailBean != null) {
                    // setTextValues uses the same four-status set to label this link 查看凭证, so the
                    // label and the screen it opens agree.
                    if ("ACCEPTD".equals(bizStatus) || "DELIVERYED".equals(bizStatus) || "SALES_CONFIRMED".equals(bizStatus) || "USER_CONFIRMED".equals(bizStatus)) {
                        //查看凭证
                        Intent intent = new Intent(LhhOrderDetailActivity.this, ShowCertificateDetailActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("bean", orderDetailBean);
                        intent.putExtras(mBundle);
                        startActivityForResult(intent, 33);
                        setAnim();
                    } else {
                        //编辑凭证
                        Intent intent = new Intent(LhhOrderDetailActivity.this, CertificateDetailActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("bean", orderDetailBean);
                        intent.putExtras(mBundle);
                        startActivityForResult(intent, 33);
                        setAnim();
                    }
                }
            }
        });
    }

    /**
     * Reads the Intent extras, resolves the colours, sets the title bar whose left action finishes
     * the screen, wires pull-to-refresh and the Handler, and then starts the first fetch.
     */
    private void initView() {
        orderId = getIntent().getStringExtra("orderId");

        // Without the extra, bizStatus stays null until the first response reaches initOrderType.
        if (getIntent().getStringExtra("bizStatus") != null)
            bizStatus = getIntent().getStringExtra("bizStatus");
        color4d4d4d = getResources().getColor(R.color.color_4d4d4d);
        color666666 = getResources().getColor(R.color.color_666666);
        colorff9900 = getResources().getColor(R.color.color_ff9900);
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                finish();
                finishAnim();
            }
        }, "订单详情", "", -1, null);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once rather than when the response arrives. The
                // refetch that follows passes false where the first load passes true.
                swipeLayout.setRefreshing(false);
                request(false);
            }
        });

        // The Handler must exist before request(true) below, because the response callback checks
        // handler before queuing the redraw.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only message 100 is acted on, and every fetch in this class sends exactly that
                // value.
                if (msg.what == 100) {
                    setTextValues();
                }
            }
        };
        request(true);
    }

    /**
     * Posts {"orderCode": orderId} to get_findOrderDetailByOrder and passes ifShow through to
     * KHttpRequest. On response it replaces orderDetailBean and, if the activity has not been
     * destroyed, queues message 100 so that setTextValues redraws everything. onFailure, onStart
     * and onEnd are empty, so a failed fetch leaves the previous bean and views on screen.
     */
    public void request(boolean ifShow) {
        JSONObject jsonObject = new JSONObject();
        // The catch exists only because JSONObject.put declares JSONException; with a literal key
        // and a String value it does not throw.
        try {
            jsonObject.put("orderCode", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.get_findOrderDetailByOrder, ifShow).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String data) {
                orderDetailBean = GsonUtil.GsonToBean(data, OrderDetailBean.class);
                // handler is null once onDestroy has run, so a response arriving after the screen
                // closes is parsed but not drawn.
                if (handler != null) {
                    handler.sendEmptyMessage(100);
                }
            }

            @Override
            public void onFailure(String ex) {
            }

            @Override
            public void onEnd() {
            }

        }, "POST", jsonObject.toString());
    }

    // 发货的时候调用
    protected void requestShip() {
        // Same fetch as request with ifShow true, called after get_deliveryOrder succeeds. After
        // queuing the redraw it also broadcasts MAIN_RECEIVER_ORDER through YphUtil.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderCode", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.get_findOrderDetailByOrder, true).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String data) {
                orderDetailBean = GsonUtil.GsonToBean(data, OrderDetailBean.class);

                if (handler != null) {
                    handler.sendEmptyMessage(100);
                }
                YphUtil.sendYphBroadcast(context, "MAIN_RECEIVER_ORDER");
            }

            @Override
            public void onFailure(String ex) {
            }

            @Override
            public void onEnd() {
            }

        }, "POST", jsonObject.toString());
    }

    /**
     * Same fetch as requestShip, including the MAIN_RECEIVER_ORDER broadcast, called after
     * post_closedOrder succeeds.
     */
    private void turnOffRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderCode", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.get_findOrderDetailByOrder, true).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String data) {
                orderDetailBean = GsonUtil.GsonToBean(data, OrderDetailBean.class);

                if (handler != null) {
                    handler.sendEmptyMessage(100);
                }
                YphUtil.sendYphBroadcast(context, "MAIN_RECEIVER_ORDER");
            }

            @Override
            public void onFailure(String ex) {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", jsonObject.toString());
    }

    //接单后刷新数据
    private void request_refreshCount() {
        // Same fetch without a broadcast. Its caller, the accept path in click, sends
        // MAIN_RECEIVER_ORDER itself right after starting this fetch, before the response returns.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderCode", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.get_findOrderDetailByOrder, true).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String data) {
                orderDetailBean = GsonUtil.GsonToBean(data, OrderDetailBean.class);
                if (handler != null) {
                    handler.sendEmptyMessage(100);
                }
            }

            @Override
            public void onFailure(String ex) {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Binds the current bean's shop brand list to recycleView with a new LinearLayoutManager and a
     * new BusinessAdapter on every call, replacing the previous ones. The orientation is set on
     * the manager after it is attached.
     */
    private void setListBeanData() {
        beanList = orderDetailBean.getMessage().getShopBrands();
        layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new SpaceItemDecoration(1));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new BusinessAdapter(this, beanList);
        recycleView.setAdapter(adapter);
        recycleView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Redraws the whole screen from orderDetailBean; a null bean leaves every view as it is. The
     * return list and the closed/cancelled banner come first, then initOrderType. initOrderType
     * must run before the bizStatus checks further down, because it copies the status from the
     * response. Otherwise the Intent value, or null, would decide the rebate label and the voucher
     * link text.
     */
    @Override
    protected void setTextValues() {
        if (orderDetailBean != null) {

            // 退货
            if (orderDetailBean.getMessage().getCodeNumbers().size() <= 0) {
                linearTuiHuo.setVisibility(View.GONE);
            } else {
                linearTuiHuo.setVisibility(View.VISIBLE);
                // setListViewHeight receives the new adapter before setAdapter attaches it to
                // listView.
                ListViewSingleAdapter adapter = new ListViewSingleAdapter(this, orderDetailBean.getMessage().getCodeNumbers());
                YphUtil.setListViewHeight(listView, adapter);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Opens the return detail for the code at the tapped position. Request
                        // code 39 has no branch in onActivityResult, so coming back does not
                        // refetch.
                        Intent intent = new Intent(LhhOrderDetailActivity.this, ChukuTuiHuoDetailActivity.class);
                        intent.putExtra("id", orderDetailBean.getMessage().getCodeNumbers().get(position));
                        intent.putExtra("orderId", orderId);
                        startActivityForResult(intent, 39);
                        setAnim();
                    }
                });

            }

            // 取消订单
            if (orderDetailBean.getMessage().getBizStatus().equals("CLOSED")) {
                // CLOSED and CANCLED, the exact strings compared with the server value, each
                // replace the progress row with a banner showing their own timestamp, closedAt or
                // canceledAt. Any other status restores the progress row.
                imgOrderCancel.setImageDrawable(getResources().getDrawable(R.mipmap.guanbi_1));
                tvOrderCancel.setText("交易关闭");
                tvOrderCancelTime.setText(orderDetailBean.getMessage().getClosedAt());
                linearOrderCancel.setVisibility(View.VISIBLE);
                linearOrderState.setVisibility(View.GONE);
            } else if (orderDetailBean.getMessage().getBizStatus().equals("CANCLED")) {
                imgOrderCancel.setImageDrawable(getResources().getDrawable(R.mipmap.quxiao_1));
                tvOrderCancel.setText("交易取消");
                tvOrderCancelTime.setText(orderDetailBean.getMessage().getCanceledAt());
                linearOrderCancel.setVisibility(View.VISIBLE);
                linearOrderState.setVisibility(View.GONE);
            } else {
                linearOrderCancel.setVisibility(View.GONE);
                linearOrderState.setVisibility(View.VISIBLE);
            }

            // Besides the progress row, this sets bizStatus, which the rebate and voucher blocks
            // below read.
            initOrderType();

            setListBeanData();

            // The after-sale flag alone controls linearZhidao; it does not depend on the order
            // type.
            if (orderDetailBean.getMessage().isIsAfterSale()) {
                linearZhidao.setVisibility(View.VISIBLE);
            } else {
                linearZhidao.setVisibility(View.GONE);
            }

            // 组合套餐及公用数据
            if (orderDetailBean.getMessage().getOrderType().equals("SOLUATE")) {
                // SOLUATE orders show package price, expert price, freight and the actual amount,
                // each from its own bean field. Other orders show subtotal, coupon and promotions
                // instead. The visibility calls at the end of each branch keep the two layouts
                // mutually exclusive.
                double zuhePrice = orderDetailBean.getMessage().getOrderItemPrice();
                double ewai = orderDetailBean.getMessage().getAdditionalPrice();
                double zhidao = orderDetailBean.getMessage().getExpertPrice();
                double yunfei = orderDetailBean.getMessage().getProductFreight();


                tv_zuhe_price.setText("¥ " + YphUtil.convertTo2String(zuhePrice));
                tv_zhidao_price.setText("¥ " + YphUtil.convertTo2String(zhidao));
                tvYunfei.setText("¥ " + YphUtil.convertTo2String(yunfei));
                tv_heji_price.setText("¥ " + YphUtil.convertTo2String(orderDetailBean.getMessage().getActualAmount()));

                // A zero or negative extra price hides the extra-items row. For example,
                // additionalPrice 0 shows no row, while 12.5 fills the price and the additional
                // text and shows the row.
                if (ewai <= 0) {
                    linear_ewai.setVisibility(View.GONE);
                } else {
                    tv_ewai_price.setText("¥ " + YphUtil.convertTo2String(ewai));
                    tv_other_product_content.setText(orderDetailBean.getMessage().getAdditional());
                    linear_ewai.setVisibility(View.VISIBLE);
                }

                // Example: orderNumber 3 builds 共计<font color='#1b82d2'>3</font>次方案, which
                // Html.fromHtml renders with the 3 in blue.
                String fangan = "共计<font color='#1b82d2'>" + String.valueOf(orderDetailBean.getMessage().getOrderNumber()) + "</font>次方案";
                tv_fangan_count.setText(Html.fromHtml(fangan));

                linear_zuhe.setVisibility(View.VISIBLE);
                linear_jiejue.setVisibility(View.VISIBLE);
                linear_youhui.setVisibility(View.GONE);

            } else {
                linear_zuhe.setVisibility(View.GONE);
                linear_jiejue.setVisibility(View.GONE);
                linear_youhui.setVisibility(View.VISIBLE);

                // Every String3Builder call in this class passes color4d4d4d as the first colour.
                // The second colour is colorff9900 for the grand total, delivery, voucher, rebate
                // and payment rows, and color666666 for the rest. The int argument differs per
                // label and is passed through unchanged.
                tvOrderTotal.setText(SpannableStringBuilderUtil.String3Builder("小    计  ¥" + YphUtil.convertTo2String(orderDetailBean.getMessage().getOrderItemPrice()), 7, color4d4d4d, color666666));
                // TextUtils.isEmpty treats null and "" alike, so a missing coupon name shows the
                // fixed text 优惠券: 无.
                if (!TextUtils.isEmpty(orderDetailBean.getMessage().getCouponName())) {
                    tvOrderCoupon.setText(SpannableStringBuilderUtil.String3Builder("优 惠 券" + orderDetailBean.getMessage().getCouponName(), 4, color4d4d4d, color666666));
                } else {
                    tvOrderCoupon.setText("优惠券: 无");
                }

                StringBuffer stringBuffer = new StringBuffer();
                // Builds numbered lines; for example, promotes [A, B] gives 1.A\n2.B\n. An empty
                // list leaves the buffer empty, and the fixed text 优惠活动: 无 is shown.
                for (int i = 0; i < orderDetailBean.getMessage().getPromotes().size(); i++) {
                    stringBuffer.append((i + 1) + "." + orderDetailBean.getMessage().getPromotes().get(i) + "\n");
                }
                if (!TextUtils.isEmpty(stringBuffer.toString())) {
                    tvOrderActivite.setText(SpannableStringBuilderUtil.String3Builder("优惠活动" + stringBuffer.toString(), 4, color4d4d4d, color666666));
                } else {
                    tvOrderActivite.setText("优惠活动: 无");
                }


                tvOrderAllTotal.setText(SpannableStringBuilderUtil.String3Builder("合    计  ¥" + YphUtil.convertTo2String(orderDetailBean.getMessage().getActualAmount()), 7, color4d4d4d, colorff9900));
            }


            tvCreateOrderTime.setText(SpannableStringBuilderUtil.String3Builder("下单时间  " + orderDetailBean.getMessage().getCreatedAt(), 4, color4d4d4d, color666666));
            tvOrderId.setText(SpannableStringBuilderUtil.String3Builder("订  单  号  " + orderDetailBean.getMessage().getOrderCode(), 3, color4d4d4d, color666666));

            // Any order type other than ASSIST_ORDER, including SOLUATE, is labelled 买家下单.
            if (orderDetailBean.getMessage().getOrderType().equals("ASSIST_ORDER")) {
                tvOrderType.setText(SpannableStringBuilderUtil.String3Builder("订单类型  卖家开单", 3, color4d4d4d, color666666));
            } else {
                tvOrderType.setText(SpannableStringBuilderUtil.String3Builder("订单类型  买家下单", 3, color4d4d4d, color666666));
            }

            // The distribution mode code is turned into display text by
            // InitParamsConstance.getCodeLabel.
            tvDeliveryMethods.setText(SpannableStringBuilderUtil.String3Builder("配送方式  " + InitParamsConstance.getInstance().getCodeLabel(orderDetailBean.getMessage().getDistrModeType()), 4, color4d4d4d, colorff9900));

            tvPingzhengMoney.setText(SpannableStringBuilderUtil.String3Builder("凭证总金额  ¥" + YphUtil.convertTo2String(orderDetailBean.getMessage().getVoucherAmount()), 5, color4d4d4d, colorff9900));

            // Uses the same four-status set as the voucher link. For those statuses the rebate is
            // labelled 已用返利金额, otherwise 待扣除返利金额, with referralUsedAmount in both cases.
            if ("ACCEPTD".equals(bizStatus) || "DELIVERYED".equals(bizStatus) || "SALES_CONFIRMED".equals(bizStatus) || "USER_CONFIRMED".equals(bizStatus)) {
                tvFanliMoney.setText(SpannableStringBuilderUtil.String3Builder("已用返利金额  ¥" + YphUtil.convertTo2String(orderDetailBean.getMessage().getReferralUsedAmount()), 6, color4d4d4d, colorff9900));
            } else {
                tvFanliMoney.setText(SpannableStringBuilderUtil.String3Builder("待扣除返利金额  ¥" + YphUtil.convertTo2String(orderDetailBean.getMessage().getReferralUsedAmount()), 7, color4d4d4d, colorff9900));
            }

            // The rebate row is shown only when the payment code is REFERRAL_IMG_PAY, whatever
            // label it got above.
            if (orderDetailBean.getMessage().getPaymentTerms().equals("REFERRAL_IMG_PAY")) {
                tvFanliMoney.setVisibility(View.VISIBLE);
            } else {
                tvFanliMoney.setVisibility(View.GONE);
            }


            // Orders with distrModeType SHOP, and orders without an address, hide the address row.
            if (TextUtils.isEmpty(orderDetailBean.getMessage().getAddress()) || orderDetailBean.getMessage().getDistrModeType().equals("SHOP")) {
                tvDeliveryAddress.setVisibility(View.GONE);
            } else {
                tvDeliveryAddress.setText(SpannableStringBuilderUtil.String3Builder("送货地址  " + orderDetailBean.getMessage().getAddress(), 4, color4d4d4d, color666666));
                tvDeliveryAddress.setVisibility(View.VISIBLE);
            }

            tvIdNo.setText(SpannableStringBuilderUtil.String3Builder("证件号码  " + orderDetailBean.getMessage().getIdNo(), 4, color4d4d4d, color666666));
            // A null or empty distrDate hides the delivery time row.
            if (!TextUtils.isEmpty(orderDetailBean.getMessage().getDistrDate())) {
                tvDeliveryTime.setText(SpannableStringBuilderUtil.String3Builder("送货时间  " + orderDetailBean.getMessage().getDistrDate(), 4, color4d4d4d, colorff9900));
                tvDeliveryTime.setVisibility(View.VISIBLE);
            } else {
                tvDeliveryTime.setVisibility(View.GONE);
            }

            // tvPayMotheds and tvPayType both show getPaymentTerm. The checks below and in click
            // compare getPaymentTerms, a different getter.
            tvPayMotheds.setText(SpannableStringBuilderUtil.String3Builder("支付方式  " + orderDetailBean.getMessage().getPaymentTerm(), 4, color4d4d4d, colorff9900));
            tvPayType.setText(SpannableStringBuilderUtil.String3Builder("支付方式  " + orderDetailBean.getMessage().getPaymentTerm(), 4, color4d4d4d, colorff9900));
            // The voucher link appears only for BANKCARD_IMG_PAY, THIRD_IMG_PAY and
            // REFERRAL_IMG_PAY. For the four accepted-or-later statuses its label is 查看凭证.
            // Otherwise it reads 添加凭证 when the voucher list is empty and 查看/更改凭证 when it is not.
            if (orderDetailBean.getMessage().getPaymentTerms().equals("BANKCARD_IMG_PAY") || orderDetailBean.getMessage().getPaymentTerms().equals("THIRD_IMG_PAY") || orderDetailBean.getMessage().getPaymentTerms().equals("REFERRAL_IMG_PAY")) {
                if ("ACCEPTD".equals(bizStatus) || "DELIVERYED".equals(bizStatus) || "SALES_CONFIRMED".equals(bizStatus) || "USER_CONFIRMED".equals(bizStatus)) {
                    tvWatchType.setText("查看凭证");
                } else {
                    if (orderDetailBean.getMessage().getVouchers().size() == 0) {
                        tvWatchType.setText("添加凭证");
                    } else {
                        tvWatchType.setText("查看/更改凭证");
                    }
                }
                tvWatchType.setVisibility(View.VISIBLE);
            } else {
                tvWatchType.setVisibility(View.GONE);
            }

            // Kept for goToChuKu, which forwards it to the stock-out screen.
            payMothedStr = orderDetailBean.getMessage().getPaymentTerm();

            tvUserExt.setText(SpannableStringBuilderUtil.String3Builder("买家留言  " + orderDetailBean.getMessage().getRemaker(), 4, color4d4d4d, color666666));
            tvOrderPerson.setText(SpannableStringBuilderUtil.String3Builder("订  货  人  " + orderDetailBean.getMessage().getName(), 4, color4d4d4d, color666666));
            tvContactNumber.setText(SpannableStringBuilderUtil.String3Builder("联系电话  " + orderDetailBean.getMessage().getTelephone(), 4, color4d4d4d, color666666));

            //支付时间等
            if (!TextUtils.isEmpty(orderDetailBean.getMessage().getPaidAt())) {
                // Each of the five timestamp rows follows the same rule: it is hidden when its
                // field is null or empty, and filled and shown otherwise.
                tvPayTime.setText(SpannableStringBuilderUtil.String3Builder("支付时间  " + orderDetailBean.getMessage().getPaidAt(), 4, color4d4d4d, color666666));
                tvPayTime.setVisibility(View.VISIBLE);
            } else {
                tvPayTime.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(orderDetailBean.getMessage().getAcceptAt())) {
                tvPayOrderTime.setText(SpannableStringBuilderUtil.String3Builder("接单时间  " + orderDetailBean.getMessage().getAcceptAt(), 4, color4d4d4d, color666666));
                tvPayOrderTime.setVisibility(View.VISIBLE);
            } else {
                tvPayOrderTime.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(orderDetailBean.getMessage().getDeliveredAt())) {
                tvPayDeliveryTime.setText(SpannableStringBuilderUtil.String3Builder("发货时间  " + orderDetailBean.getMessage().getDeliveredAt(), 4, color4d4d4d, color666666));
                tvPayDeliveryTime.setVisibility(View.VISIBLE);
            } else {
                tvPayDeliveryTime.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(orderDetailBean.getMessage().getSalesConfirmedAt())) {
                // The two confirmation rows pass 6 where the other timestamp rows pass 4, matching
                // their longer labels.
                tvPaySellerComfireTime.setText(SpannableStringBuilderUtil.String3Builder("卖家确认时间  " + orderDetailBean.getMessage().getSalesConfirmedAt(), 6, color4d4d4d, color666666));
                tvPaySellerComfireTime.setVisibility(View.VISIBLE);
            } else {
                tvPaySellerComfireTime.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(orderDetailBean.getMessage().getUserConfirmedAt())) {
                tvPayUserComfireTime.setText(SpannableStringBuilderUtil.String3Builder("买家确认时间  " + orderDetailBean.getMessage().getUserConfirmedAt(), 6, color4d4d4d, color666666));
                tvPayUserComfireTime.setVisibility(View.VISIBLE);
            } else {
                tvPayUserComfireTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies the server status into bizStatus and sets the progress row and bottom buttons from
     * it. layoutBtn is made visible first and hidden again by the CLOSED/CANCLED, completed and
     * unknown-status branches. The texts written to tvOrderCountRight2 (改价, 接单, 确认取货, 确认发货, 完成订单,
     * 退货) are what click later reads to choose an action, so changing a label here changes
     * behaviour there.
     */
    protected void initOrderType() {

        bizStatus = orderDetailBean.getMessage().getBizStatus();
        String deliveryMethod = orderDetailBean.getMessage().getDistrModeType();
        // equals on the literal makes a null distrModeType count as neither express nor pickup.
        Boolean isExpress = "EXPRESS".equals(deliveryMethod);
        Boolean isShop = "SHOP".equals(deliveryMethod);

        layoutBtn.setVisibility(View.VISIBLE);

        // 待付款
        if ("UNPAID".equals(bizStatus)) {
            // An unpaid order offers only repricing: right1 is hidden, and step 1 keeps the grey
            // icon with black text.
            tvOrderCountRight2.setText("改价");
            tvOrderCountRight1.setVisibility(View.GONE);

            img_hui1.setImageResource(R.mipmap.hui);
            line01.setBackgroundColor(getResources().getColor(R.color.text_gray));
            textview1.setTextColor(getResources().getColor(R.color.color_000000));
        }

        //已关闭,已取消
        else if ("CLOSED".equals(bizStatus) || "CANCLED".equals(bizStatus)) {
            layoutBtn.setVisibility(View.GONE);

            img_hui1.setImageResource(R.mipmap.hui);
            line01.setBackgroundColor(getResources().getColor(R.color.text_gray));
            textview1.setTextColor(getResources().getColor(R.color.color_000000));
        }

        //已付款,待发货
        else if ("PAID".equals(bizStatus)) {
            // A paid order marks step 1 reached and offers accepting or closing.
            img_hui1.setImageResource(R.mipmap.blue);
            line01.setBackgroundColor(getResources().getColor(R.color.color_FF9900));
            textview1.setTextColor(getResources().getColor(R.color.color_FF9900));

            tvOrderCountRight2.setText("接单");
            tvOrderCountRight1.setText("关闭订单");

        }

        //已接单,待发货
        else if ("ACCEPTD".equals(bizStatus)) {
            img_hui2.setImageDrawable(getResources().getDrawable(R.mipmap.blue));
            textview2.setTextColor(getResources().getColor(R.color.color_FF9900));
            line02.setBackgroundColor(getResources().getColor(R.color.color_FF9900));

            // For pickup, step 4 is marked as well and the action becomes 确认取货, which click sends
            // to the stock-out screen instead of the shipping request.
            if (isShop) {
                img_hui4.setImageDrawable(getResources().getDrawable(R.mipmap.blue));
                textview4.setTextColor(getResources().getColor(R.color.color_FF9900));
                line04.setBackgroundColor(getResources().getColor(R.color.color_FF9900));
                tvOrderCountRight2.setText("确认取货");
            } else {
                tvOrderCountRight2.setText("确认发货");
            }

            tvOrderCountRight1.setText("关闭订单");
        }

        //已发货
        else if ("DELIVERYED".equals(bizStatus)) {
            img_hui2.setImageDrawable(getResources().getDrawable(R.mipmap.blue));
            textview2.setTextColor(getResources().getColor(R.color.color_FF9900));
            line02.setBackgroundColor(getResources().getColor(R.color.color_FF9900));
            img_hui4.setImageDrawable(getResources().getDrawable(R.mipmap.blue));
            textview4.setTextColor(getResources().getColor(R.color.color_FF9900));
            line04.setBackgroundColor(getResources().getColor(R.color.color_FF9900));
            // 完成订单 leads click to the stock-out screen for a delivered order.
            tvOrderCountRight2.setText("完成订单");
            tvOrderCountRight1.setText("关闭订单");
        }

        //已完成
        else if ("SALES_CONFIRMED".equals(bizStatus)) {
            img_hui2.setImageDrawable(getResources().getDrawable(R.mipmap.blue));
            textview2.setTextColor(getResources().getColor(R.color.color_FF9900));
            line02.setBackgroundColor(getResources().getColor(R.color.color_FF9900));
            img_hui4.setImageDrawable(getResources().getDrawable(R.mipmap.blue));
            textview4.setTextColor(getResources().getColor(R.color.color_FF9900));
            line04.setBackgroundColor(getResources().getColor(R.color.color_FF9900));

            // Seller-confirmed orders drop the action buttons and show the print action instead.
            layoutBtn.setVisibility(View.GONE);
            showPrint();
        }

        //已完成
        else if ("USER_CONFIRMED".equals(bizStatus)) {
            img_hui2.setImageDrawable(getResources().getDrawable(R.mipmap.blue));
            textview2.setTextColor(getResources().getColor(R.color.color_FF9900));
            line02.setBackgroundColor(getResources().getColor(R.color.color_FF9900));
            img_hui4.setImageDrawable(getResources().getDrawable(R.mipmap.blue));
            textview4.setTextColor(getResources().getColor(R.color.color_FF9900));
            line04.setBackgroundColor(getResources().getColor(R.color.color_FF9900));
            // USER_CONFIRMED additionally marks step 5, which has no connector after it.
            img_hui5.setImageDrawable(getResources().getDrawable(R.mipmap.blue));
            textview5.setTextColor(getResources().getColor(R.color.color_FF9900));

            layoutBtn.setVisibility(View.GONE);
            showPrint();

        } else {
            // Any status not listed above, null included, shows no action buttons.
            layoutBtn.setVisibility(View.GONE);
        }


        // Express delivery relabels steps 4 and 5; other modes keep the layout's texts.
        if (isExpress) {
            textview4.setText("卖家已发货");
            textview5.setText("买家已收货");
        }

        // hasBack表示有退货，此时隐藏底部按钮
        if (orderDetailBean.getMessage().isHasBack()) {
            // Only the last calls in this block take effect. layoutBtn and both buttons end up
            // GONE, and tvOrderCountRight2 keeps the text 退货, which click maps to the return
            // screen.
            layoutBtn.setVisibility(View.VISIBLE);
            tvOrderCountRight1.setVisibility(View.GONE);
            tvOrderCountRight2.setVisibility(View.VISIBLE);
            tvOrderCountRight2.setText("退货");
            tvOrderCountRight2.setVisibility(View.GONE);
            layoutBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Turns tv_right_text into a print action. A later refresh sets the listener again, replacing
     * the previous one.
     */
    private void showPrint() {
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("打印");
        tv_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPrintBean();
            }
        });
    }

    /**
     * Posts orderCode to printInfo, takes the "message" object from the response and maps it to
     * PrintBean with fastjson. It then passes that bean, together with the current
     * orderDetailBean, to YphUtil.startPrint. A response that is not valid JSON is caught and only
     * logged.
     */
    private void requestPrintBean() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderCode", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.printInfo, true).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String data) {
                try {
                    PrintBean bean = null;
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject dataObject = jsonObject.optJSONObject("message");
                    bean = JSON.parseObject(dataObject.toString(), PrintBean.class);
                    YphUtil.startPrint(LhhOrderDetailActivity.this, orderDetailBean, bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String ex) {
            }

            @Override
            public void onEnd() {
            }

        }, "POST", jsonObject.toString());
    }

    /**
     * Handles the two bottom buttons by view id. right1 always means closing the order. right2
     * dispatches first on its own text (退货, 改价) and then on bizStatus. This works because
     * initOrderType writes both the text and bizStatus from the same response.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_order_count_right1://关闭订单
                // Requires a non-blank reason: blank input puts an error on the field and leaves
                // the dialog open. A reason is sent as content, with orderCode, to
                // post_closedOrder, and on success turnOffRequest refetches and broadcasts.
                ShowAffirmDiolag.showComfirm(context, R.layout.pop_select_input_dialog, 0, "请输入关闭订单原因", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View tag, Object viewUtils) {
                        final EditText mEditInputValues = (EditText) ((View) viewUtils).findViewById(R.id.ed_input_values);
                        if (!TextUtils.isEmpty(mEditInputValues.getText().toString().trim())) {
                            ShowAffirmDiolag.dissmiss();
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("content", mEditInputValues.getText().toString().trim());
                                jsonObject.put("orderCode", orderId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            new KHttpRequest(LhhOrderDetailActivity.this, LhhURLConstant.post_closedOrder, false).execute(new ResultCallback() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onResponse(String data) {
                                    turnOffRequest();
                                }

                                @Override
                                public void onFailure(String ex) {
                                }

                                @Override
                                public void onEnd() {
                                }

                            }, "POST", jsonObject.toString());
                        } else {
                            mEditInputValues.setError("请输入取消订单原因");
                        }
                    }
                });
                break;
            case R.id.tv_order_count_right2:
                // The text check runs before the status checks, so a 退货 label wins whatever
                // bizStatus holds.
                String rightStr = tvOrderCountRight2.getText().toString().trim();
                if ("退货".equals(rightStr)) {//退货
                    Intent intent_TuiHuo = new Intent(LhhOrderDetailActivity.this, NewProductTuiHuoActivity.class);
                    intent_TuiHuo.putExtra("orderCode", orderId);
                    startActivityForResult(intent_TuiHuo, 22);
                    setAnim();
                }
                // 改价
                else if ("改价".equals(rightStr)) {
                    StringBuffer def = new StringBuffer();
                    // The current actual amount, formatted by convertTo2String, is placed in the
                    // prompt and also passed to showComfirm2.
                    String originJinEr = YphUtil.convertTo2String(orderDetailBean.getMessage().getActualAmount()); //需要展示的金额，即原价。
                    // The span bounds are the length of the fixed prefix and that length plus the
                    // amount's length, so they cover exactly the amount. Only the builder's
                    // toString() is passed on, so the dialog receives plain text.
                    SpannableStringBuilder interceptBuilder = SpannableStringBuilderUtil.stringCenterBuilder(def.append("当前订单应支付: ¥ ").append(originJinEr).append("\n请输入最终应付金额:\n").toString(), "当前订单应支付: ¥ ".length(), "当前订单应支付: ¥ ".length() + originJinEr.length(), getResources().getColor(R.color.color_ff9900), getResources().getColor(R.color.color_4d4d4d));

                    ShowAffirmDiolag.showComfirm2(context, R.layout.pop_select_input_dialog, 1, interceptBuilder.toString(), originJinEr, new ShowAffirmDiolag.OnAffirmSureListener() {
                        @Override
                        public void AffirmSure(View tag, Object viewUtils) {
                            final EditText mEditInputValues = (EditText) ((View) viewUtils).findViewById(R.id.ed_input_values);
                            if (!TextUtils.isEmpty(mEditInputValues.getText().toString().trim())) {
                                double resultPrice;
                                try {
                                    // The 0.01 subtraction only feeds the range check below. For
                                    // example, input 0.01 gives 0.00 and passes, input 0 gives
                                    // -0.01 and fails, and text that Double.valueOf rejects
                                    // becomes -1 and fails.
                                    resultPrice = YphUtil.doubleSub(Double.valueOf(mEditInputValues.getText().toString().trim()), 0.01);
                                } catch (NumberFormatException e) {
                                    resultPrice = -1;
                                }
                                if (!(resultPrice < 0) && !(resultPrice > 99999999.99)) {
                                    ShowAffirmDiolag.dissmiss();
                                    StringBuffer afterEditBuffer = new StringBuffer();
                                    String originMoneyStr = "确定要将订单应付金额由 ¥" + YphUtil.convertTo2String(orderDetailBean.getMessage().getActualAmount()) + "改为¥";
                                    // The raw trimmed input, not the subtracted value, is both
                                    // shown in the confirmation and sent to the server.
                                    String afterEditMoney = mEditInputValues.getText().toString().trim();
                                    SpannableStringBuilder interceptBuilder = SpannableStringBuilderUtil.stringCenterBuilder(afterEditBuffer.append(originMoneyStr + afterEditMoney + "?(改价后的一切后果将由卖家自行承担)").toString(), originMoneyStr.length(), originMoneyStr.length() + afterEditMoney.length(), Color.parseColor("#1b82d2"), Color.parseColor("#333333"));

                                    ShowAffirmDiolag.showComfirm(context, interceptBuilder.toString(), new ShowAffirmDiolag.OnAffirmSureListener() {
                                        @Override
                                        public void AffirmSure(View tag, Object viewUtils) {
                                            JSONObject object = new JSONObject();
                                            try {
                                                object.put("orderCode", orderId);
                                                // mEditInputValues is read again here, after the
                                                // first dialog was dismissed, through the final
                                                // reference captured above.
                                                object.put("price", String.valueOf(mEditInputValues.getText().toString().trim()));

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                            new KHttpRequest(LhhOrderDetailActivity.this, LhhURLConstant.post_modifyPrice, false).execute(new ResultCallback() {

                                                @Override
                                                public void onStart() {

                                                }

                                                @Override
                                                public void onResponse(String data) {
                                                    // A successful reprice refetches with the progress
                                                    // flag on; no broadcast is sent on this path.
                                                    request(true);
                                                }

                                                @Override
                                                public void onFailure(String ex) {

                                                }

                                                @Override
                                                public void onEnd() {

                                                }

                                            }, "POST", object.toString());
                                        }
                                    });
                                } else {
                                    Toast.makeText(LhhOrderDetailActivity.this, "修改后的售价只能在0.01到99999999.99之间", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                mEditInputValues.setError("请输入订单售价");
                            }
                        }
                    });


                }//已付款,接单
                else if ("PAID".equals(bizStatus)) {
                    // Accepting is refused when the voucher total exceeds the actual amount; for
                    // example, actual 100 and voucher 120 is blocked. Bank-card and third-party
                    // image pay also need a positive voucher total, and rebate pay needs a
                    // positive referralUsedAmount. Other payment codes skip both zero checks.
                    if (orderDetailBean.getMessage().getActualAmount() < orderDetailBean.getMessage().getVoucherAmount()) {//支付金额小于凭证金额
                        Toast.makeText(context, "凭证总金额不能大于待付金额！", Toast.LENGTH_SHORT).show();
                    } else {
                        if ((orderDetailBean.getMessage().getPaymentTerms().equals("BANKCARD_IMG_PAY") || orderDetailBean.getMessage().getPaymentTerms().equals("THIRD_IMG_PAY")) && orderDetailBean.getMessage().getVoucherAmount() <= 0) {
                            Toast.makeText(context, "凭证总金额为0不能接单", Toast.LENGTH_SHORT).show();
                        } else if (orderDetailBean.getMessage().getPaymentTerms().equals("REFERRAL_IMG_PAY") && orderDetailBean.getMessage().getReferralUsedAmount() <= 0) {
                            Toast.makeText(context, "待扣除返利金额为0不能接单！", Toast.LENGTH_SHORT).show();
                        } else {
                            // The request body is built before the confirmation dialog and
                            // captured by its listener.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("orderCode", orderId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ShowAffirmDiolag.showComfirm(context, "确认接单?", new ShowAffirmDiolag.OnAffirmSureListener() {
                                @Override
                                public void AffirmSure(View tag, Object viewUtils) {
                                    new KHttpRequest(LhhOrderDetailActivity.this, LhhURLConstant.get_acceptdOrder, false).execute(new ResultCallback() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onResponse(String data) {
                                            // Refetches the detail, then broadcasts
                                            // MAIN_RECEIVER_ORDER without waiting for that fetch.
                                            request_refreshCount();
                                            YphUtil.sendYphBroadcast(context, "MAIN_RECEIVER_ORDER");
                                        }

                                        @Override
                                        public void onFailure(String ex) {
                                        }

                                        @Override
                                        public void onEnd() {
                                        }

                                    }, "POST", jsonObject.toString());
                                }
                            });
                        }
                    }
                }
                //已接单, 调用发货
                else if ("ACCEPTD".equals(bizStatus)) {
                    // Pickup orders, labelled 确认取货 by initOrderType, go straight to stock-out
                    // without a shipping request.
                    if (tvOrderCountRight2.getText().toString().trim().equals("确认取货")) {
                        goToChuKu();
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("orderCode", orderId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ShowAffirmDiolag.showComfirm(context, "确认发货?", new ShowAffirmDiolag.OnAffirmSureListener() {
                            @Override
                            public void AffirmSure(View tag, Object viewUtils) {
                                // After the delivery request succeeds, requestShip refetches the
                                // detail and broadcasts the change.
                                new KHttpRequest(LhhOrderDetailActivity.this, LhhURLConstant.get_deliveryOrder, false).execute(new ResultCallback() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onResponse(String data) {
                                        requestShip();
                                    }

                                    @Override
                                    public void onFailure(String ex) {
                                    }

                                    @Override
                                    public void onEnd() {
                                    }

                                }, "POST", jsonObject.toString());
                            }
                        });
                    }
                }
                //已发货, 调用出库
                else if ("DELIVERYED".equals(bizStatus)) {//完成订单
                    // A delivered order is completed through the stock-out screen.
                    goToChuKu();
                }
                break;
        }
    }

    /**
     * Starts ProductChkuActivity with orderCode, payMothedStr and the SOLUATE extra set to SOLUATE
     * or OTHER. It uses startActivity, so returning here triggers no refetch through
     * onActivityResult.
     */
    private void goToChuKu() {
        Intent intent = new Intent(LhhOrderDetailActivity.this, ProductChkuActivity.class);
        intent.putExtra("orderCode", orderId);
        intent.putExtra("payMothedStr", payMothedStr);
        if (orderDetailBean.getMessage().getOrderType().equals("SOLUATE")) {
            intent.putExtra("SOLUATE", "SOLUATE");
        } else {
            intent.putExtra("SOLUATE", "OTHER");
        }
        startActivity(intent);
        setAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 333 refetches on any result code, unlike the two checks below, which need
        // RESULT_OK.
        if (requestCode == 333) {
            request(true);
        }
        // Code 22 is the return screen started from click.
        if (resultCode == RESULT_OK && requestCode == 22) {// 退货
            request(true);
        }
        // Code 33 is one of the two voucher screens opened from tvWatchType; their result
        // refetches without the progress flag.
        if (resultCode == RESULT_OK && requestCode == 33) {
            request(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling handler after super.onDestroy makes every fetch callback skip sendEmptyMessage.
        // requestChangeOrderIno and requestPrintBean do not go through the handler.
        handler = null;
    }


    //更改名称的dialog
    private void showEditNameDialog() {
        // Does nothing before the first response. Otherwise it shows the shared input layout
        // prefilled with the current name. Confirming dismisses the dialog and sends the trimmed
        // text, even when empty, with the unchanged idNo and tag "0".
        if (orderDetailBean == null) {
            return;
        }
        final AlertDialog mAlertDialogComfirm2 = new AlertDialog.Builder(LhhOrderDetailActivity.this).create();// 创建对话框
        mAlertDialogComfirm2.setCanceledOnTouchOutside(true);
        mAlertDialogComfirm2.setCancelable(true);
        View view = LayoutInflater.from(LhhOrderDetailActivity.this).inflate(R.layout.pop_select_input_dialog, null);// 获取自定义布局
        mAlertDialogComfirm2.setView(view);
        final EditText etName = (EditText) view.findViewById(R.id.ed_input_values);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_notify_message);
        Button btnCancle = (Button) view.findViewById(R.id.tv_notify_cancel);
        Button btnComfirm = (Button) view.findViewById(R.id.tv_notify_sure);
        btnCancle.setText("取消");
        tvMessage.setText("更改订货人名称");
        etName.setText(orderDetailBean.getMessage().getName());
        etName.setHint("请填写订货人姓名");

        // 取消
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialogComfirm2.dismiss();
            }
        });

        // 确定
        btnComfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mAlertDialogComfirm2.dismiss();
                requestChangeOrderIno(etName.getText().toString().trim(), orderDetailBean.getMessage().getIdNo(), "0");
            }
        });
        mAlertDialogComfirm2.show();
    }

    //更改证件号码的dialog
    private void showEditIdDialog() {
        // Mirrors showEditNameDialog for the ID number. Confirming sends the unchanged name with
        // the trimmed text as idNo and tag "1".
        if (orderDetailBean == null) {
            return;
        }
        final AlertDialog mAlertDialogComfirm2 = new AlertDialog.Builder(LhhOrderDetailActivity.this).create();// 创建对话框
        mAlertDialogComfirm2.setCanceledOnTouchOutside(true);
        mAlertDialogComfirm2.setCancelable(true);
        View view = LayoutInflater.from(LhhOrderDetailActivity.this).inflate(R.layout.pop_select_input_dialog, null);// 获取自定义布局
        mAlertDialogComfirm2.setView(view);
        final EditText etId = (EditText) view.findViewById(R.id.ed_input_values);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_notify_message);
        Button btnCancle = (Button) view.findViewById(R.id.tv_notify_cancel);
        Button btnComfirm = (Button) view.findViewById(R.id.tv_notify_sure);
        btnCancle.setText("取消");
        tvMessage.setText("更改证件号码");
        etId.setText(orderDetailBean.getMessage().getIdNo());
        etId.setHint("请填写证件号码");

        // 取消
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialogComfirm2.dismiss();
            }
        });

        // 确定
        btnComfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mAlertDialogComfirm2.dismiss();
                requestChangeOrderIno(orderDetailBean.getMessage().getName(), etId.getText().toString().trim(), "1");
            }
        });
        mAlertDialogComfirm2.show();
    }

    /**
     * tag==0 姓名， tag==1 证件号码
     *
     * @param name
     * @param idNo
     * @param tag
     */
    public void requestChangeOrderIno(final String name, final String idNo, final String tag) {
        // Both name and idNo are put into the body with orderCode, so one of them is always the
        // current bean value. On response, only the field chosen by tag is written into
        // orderDetailBean, and its row is redrawn with the same label and colours as
        // setTextValues, without a refetch. Any tag other than "0" counts as an ID change, and a
        // failure changes nothing.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("idNo", idNo);
            jsonObject.put("orderCode", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.changeOrderInfo, true).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String data) {
                if (tag.equals("0")) {//改名字
                    orderDetailBean.getMessage().setName(name);
                    tvOrderPerson.setText(SpannableStringBuilderUtil.String3Builder("订  货  人  " + orderDetailBean.getMessage().getName(), 4, color4d4d4d, color666666));
                } else {
                    orderDetailBean.getMessage().setIdNo(idNo);
                    tvIdNo.setText(SpannableStringBuilderUtil.String3Builder("证件号码  " + orderDetailBean.getMessage().getIdNo(), 4, color4d4d4d, color666666));
                }


            }

            @Override
            public void onFailure(String ex) {

            }

            @Override
            public void onEnd() {
            }

        }, "POST", jsonObject.toString());
    }

}
