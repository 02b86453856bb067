/*
 * The seller's order home screen: today's order count and income, a three-column grid of
 * order-type entries with counts, and shortcut entries that open other activities. Data first
 * comes from the static MainActivity.mainUserDetailBean and is then refreshed by a POST to the
 * user-detail endpoint on pull-to-refresh. Each update patches the counts in meunBeenList,
 * rebuilds the grid adapter, and shows or hides the two SuCai shortcuts by account level. When
 * certification is not finished, setMyListener wires item clicks and the store-setup entry. Views
 * are bound in onCreateView and cleared in onDestroyView, and the network callback checks for
 * that.
 */
package o2o.lhh.cn.sellers;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.sellers.Util.InitParamsConstance;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.activity.StoreSetUpAativity;
import o2o.lhh.cn.sellers.loginandregist.bean.MainUserDetailBean;
import o2o.lhh.cn.sellers.management.activity.account.OrderSpaceItemDecoration;
import o2o.lhh.cn.sellers.management.activity.product.FreeTrialActivity;
import o2o.lhh.cn.sellers.management.activity.product.MakeMoneyActivity;
import o2o.lhh.cn.sellers.management.activity.product.RebateActivity;
import o2o.lhh.cn.sellers.management.activity.product.SalesAgentActivity;
import o2o.lhh.cn.sellers.order.activity.LhhWaitPayActivity;
import o2o.lhh.cn.sellers.order.adapter.OrderMenuAdapter;
import o2o.lhh.cn.sellers.order.bean.OrderMainMeunBean;
import o2o.lhh.cn.sellers.order.util.OrderUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新订单页面
 */
public class OrderFragment extends LhhFragment {
    protected Context mainActivity;
    protected View view;
    /**
     * Built once in initView from InitParamsConstance; later updates change the count of each
     * entry in place, matching entries to server data by index and type.
     */
    protected List<OrderMainMeunBean> meunBeenList;
    @InjectView(R.id.today_orderCount)
    TextView today_orderCount;
    @InjectView(R.id.tv_mount)
    TextView tvMount;
    @InjectView(R.id.login_layout)
    LinearLayout loginLayout;
    @InjectView(R.id.img_menu_icon)
    ImageView imgMenuIcon;
    @InjectView(R.id.tv_notifyText)
    TextView tvNotifyText;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.btn_registered)
    Button btnRegistered;
    @InjectView(R.id.layout_registered)
    LinearLayout layoutRegistered;
    @InjectView(R.id.cardview)
    CardView cardview;
    @InjectView(R.id.frame_right)
    FrameLayout frame_right;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.liear_hide)
    LinearLayout liear_hide;
    @InjectView(R.id.linearImgSuCai)
    LinearLayout linearImgSuCai;
    @InjectView(R.id.linearVideoSuCai)
    LinearLayout linearVideoSuCai;
    @InjectView(R.id.linearMakeMoney)
    LinearLayout linearMakeMoney;
    @InjectView(R.id.linearStoreSet)
    LinearLayout linearStoreSet;
    @InjectView(R.id.linearRebate)
    LinearLayout linearRebate;
    @InjectView(R.id.linearSecondLine)
    LinearLayout linearSecondLine;
    /**
     * Replaced with a new adapter by every call to setMyAdapter and again by setMyListener.
     */
    protected OrderMenuAdapter orderMenuAdapter;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mainActivity=context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.fragment_order_yph, null);
        // Binding must come before initView and setListener, because both use the injected fields.
        ButterKnife.inject(this,view);

        //添加间距设置
        recyclerView.addItemDecoration(new OrderSpaceItemDecoration(2,2));
        initView();

        //设置监听
        setListener();
        // When YphUtil.ifQiTuiguang() is true, the store-setup entry gets the yph_hint colour and
        // is disabled, so its click listener does not fire.
        if (YphUtil.ifQiTuiguang()){
            linearStoreSet.setBackgroundColor(getActivity().getResources().getColor(R.color.yph_hint));
            linearStoreSet.setEnabled(false);
        }
        // Until MainActivity.mainUserDetailBean and its message are set, the entries are shown;
        // getLevel() is dereferenced without a check.
        mainUserDetailBean= MainActivity.mainUserDetailBean;
        if(mainUserDetailBean!=null&&mainUserDetailBean.getMessage()!=null
                &&mainUserDetailBean.getMessage().getLevel().equals("COMMON")){
            linearVideoSuCai.setVisibility(View.INVISIBLE);
            linearImgSuCai.setVisibility(View.INVISIBLE);
            linearSecondLine.setVisibility(View.GONE);
        }else{
            linearVideoSuCai.setVisibility(View.VISIBLE);
            linearImgSuCai.setVisibility(View.VISIBLE);
            linearSecondLine.setVisibility(View.VISIBLE);
        }
        // This runs after the branch above, so the second line always ends up hidden, and only the
        // two SuCai entries differ by level.
        linearSecondLine.setVisibility(View.GONE);

        return  view;
    }

    private void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The shop id is read from the SellerApplication.appKey map under "SHOPID" and
                // cast to String; a missing or empty id just stops the spinner without sending a
                // request.
                String shopId = (String) SellerApplication.appKey.get("SHOPID");
                if(TextUtils.isEmpty(shopId)){
                    swipeRefreshLayout.setRefreshing(false);
                }else{
                    request(shopId);
                }
            }
        });
        linearRebate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each shortcut opens its activity by explicit component, then sets the slide-left
                // transition; the cast requires the fragment's context to be an Activity.
                ComponentName componentName=new ComponentName(getContext(), RebateActivity.class);
                Intent intent=new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                ((Activity)getContext()).overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
        linearImgSuCai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComponentName componentName=new ComponentName(getContext(), SalesAgentActivity.class);
                Intent intent=new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                ((Activity)getContext()).overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
        linearVideoSuCai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComponentName componentName=new ComponentName(getContext(), FreeTrialActivity.class);
                Intent intent=new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                ((Activity)getContext()).overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
        linearMakeMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComponentName componentName=new ComponentName(getContext(), MakeMoneyActivity.class);
                Intent intent=new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                ((Activity)getContext()).overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
    }

    /**
     * Sends {"relateId": shopId} as a POST body to the user-detail endpoint; only onResponse does
     * any work.
     */
    public void request(String shopId){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("relateId",shopId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(getActivity(), LhhURLConstant.get_userDetail,false);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
            }
            @Override
            public void onResponse(String response) {
                // After onDestroyView the injected views are null, so a late reply returns here
                // without touching them.
                if (swipeRefreshLayout==null) return;

                swipeRefreshLayout.setRefreshing(false);
                MainUserDetailBean bean= GsonUtil.GsonToBean(response,MainUserDetailBean.class);
                // If the response does not parse into a bean, nothing is updated except hiding the
                // second line. A parsed bean must have a non-null message, which is dereferenced
                // below.
                if (bean!=null)

                {
                    List<MainUserDetailBean.MessageBean.TypeNumbersBean> typeNumbers = bean.getMessage().getTypeNumbers();
                    // Applies the per-type counts and rebuilds the grid adapter through
                    // updateOrderNumberText.
                    updateOrderNumberText(typeNumbers);
                    // currentPrice is converted with 0.0 as the default, so a value that does not
                    // convert shows as a zero income.
                    updateDan(bean.getMessage().getCurrentSales(),
                            YphUtil.convertToDouble(bean.getMessage().getCurrentPrice(),0.0));

                    // Passes the evaluate count to MainActivity for its notification badge, but
                    // only while a MainActivity instance exists.
                    if (MainActivity.instance!=null)
                        MainActivity.instance.setMainNotifyNum(bean.getMessage().getEvaluateNumber());

                    //显示页面
                    if(bean.getMessage().getLevel().equals("COMMON")){
                        linearVideoSuCai.setVisibility(View.INVISIBLE);
                        linearImgSuCai.setVisibility(View.INVISIBLE);
                        linearSecondLine.setVisibility(View.GONE);
                    }else{
                        linearVideoSuCai.setVisibility(View.VISIBLE);
                        linearImgSuCai.setVisibility(View.VISIBLE);
                        linearSecondLine.setVisibility(View.VISIBLE);
                    }
                }
                // Hides the second line whatever the level, matching onCreateView.
                linearSecondLine.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String errorMsg) {

            }

        },"POST",jsonObject.toString());
    }

    /**
     * Sets up a vertical grid of three columns and loads the default menu entries. If the cached
     * user detail, its message or its certify status is missing, it asks MainActivity.instance to
     * fetch it; instance is dereferenced without a check.
     */
    private void initView() {
        meunBeenList = InitParamsConstance.getInstance().initOrderData(getContext());
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        if(MainActivity.mainUserDetailBean==null||
                MainActivity.mainUserDetailBean.getMessage()==null||
                MainActivity.mainUserDetailBean.getMessage().getCertifyStatus()==null){
            MainActivity.instance.request();
        }
    }

    /**
     * Public entry point that refreshes the totals and counts from the cached user detail through
     * setViewValues.
     */
    public void setTextView(){
        setViewValues();
    }

    /**
     * MainActivity.mainUserDetailBean and its message must be non-null here. When
     * getCertifiedOver() is true, only the plain adapter is set. Otherwise setMyListener replaces
     * it with a new adapter that has item clicks, and also wires the store-setup entry.
     */
    private void setMyAdapter(){
        orderMenuAdapter = new OrderMenuAdapter(getContext(), meunBeenList);
        recyclerView.setAdapter(orderMenuAdapter);
        if(!MainActivity.mainUserDetailBean.getMessage().getCertifiedOver()){
            setMyListener();
        }
    }
    public void setMyListener(){
        orderMenuAdapter = new OrderMenuAdapter(getContext(), meunBeenList);
        recyclerView.setAdapter(orderMenuAdapter);
        orderMenuAdapter.setOnItemActionListener(new OrderMenuAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // In ifQiTuiguang mode item clicks are ignored; otherwise the tapped menu entry is
                // passed to LhhWaitPayActivity under the extra key "orderMainMeunBean".
                if (!YphUtil.ifQiTuiguang()){
                    ComponentName componentName=new ComponentName(
                            getContext(),LhhWaitPayActivity.class);
                    Intent intent=new Intent();
                    intent.setComponent(componentName);
                    intent.putExtra("orderMainMeunBean",meunBeenList.get(position));
                    startActivity(intent);
                    OrderUtil.intentAnim(getContext());
                }
            }

            @Override
            public boolean onItemLongClickListener(View view, int position) {
                return false;
            }

        });
        linearStoreSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Certified shops, or status "AGREE", open store setup unless
                // ManagementFragment.ifExpired is set. "INIT" or "REFUSE" shows the certification
                // dialog, and "PROCESS" shows a toast. Any other status, or a null status, does
                // nothing.
                if (MainActivity.mainUserDetailBean.getMessage().isCertified()){
                    if (ManagementFragment.ifExpired==false){
                        Intent intent = new Intent(getActivity(), StoreSetUpAativity.class);
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    }
                }
                else {
                    if ("AGREE".equals(MainActivity.mainUserDetailBean.getMessage()
                            .getCertifyStatus())){
                        if (ManagementFragment.ifExpired==false){
                            Intent intent = new Intent(getActivity(), StoreSetUpAativity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                        }}else if ("INIT".equals(MainActivity.mainUserDetailBean.getMessage().getCertifyStatus())
                            ||"REFUSE".equals(MainActivity.mainUserDetailBean.getMessage()
                            .getCertifyStatus())){
                        if (MainActivity.instance!=null){
                            MainActivity.instance.showRenzhengDialog();
                        }
                    }else if ("PROCESS".equals(MainActivity.mainUserDetailBean.getMessage()
                            .getCertifyStatus())){
                        Toast.makeText(getActivity(),"您当前店铺还在认证中哦~", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 更新
     * @param currentSales 订单数量
     * @param currentPrice 收入
     */
    public void updateDan(int currentSales,double currentPrice){
        // Example: currentSales 12 shows "12单 | " in today_orderCount, and currentPrice is
        // formatted by YphUtil.convertTo2String with "元" appended.
        today_orderCount.setText(String.valueOf(currentSales)+"单"+" | ");
        tvMount.setText(YphUtil.convertTo2String(currentPrice)+"元");
    }

    /**
     * Counts are copied only when both lists have the same length, and then only at indexes where
     * the menu type equals the server name. Example: menu types [A,B,C] and server names [A,X,C]
     * update A and C and keep B's old count. With a length mismatch no counts change, but the
     * adapter is still rebuilt; number must be non-null.
     */
    public void updateOrderNumberText(List<MainUserDetailBean.MessageBean.TypeNumbersBean>number){
        if(meunBeenList.size()==number.size()) {
            for (int i = 0; i < number.size(); i++) {
                if (meunBeenList.get(i).type.equals(number.get(i).getName())) {
                    meunBeenList.get(i).count=String.valueOf(number.get(i).getNumber());
                }
            }
        }
        setMyAdapter();
    }
    /**
     * Set in onCreateView from MainActivity.mainUserDetailBean; the response handler reads a fresh
     * bean instead of this field.
     */
    protected MainUserDetailBean mainUserDetailBean;
    public void updateVerifiState(boolean b){
    }
    /**
     * Runs only when the cached detail exists and tvMount is bound, so calling it before
     * onCreateView or after onDestroyView does nothing. The count matching and adapter rebuild
     * follow the same rules as updateOrderNumberText, and they are skipped when meunBeenList has
     * not been built.
     */
    protected void setViewValues(){
        if(MainActivity.mainUserDetailBean!=null&&tvMount!=null){
            tvMount.setText(YphUtil.convertTo2String(Double.valueOf(MainActivity.mainUserDetailBean.getMessage().getCurrentPrice()))+"元");
            today_orderCount.setText(String.valueOf(MainActivity.mainUserDetailBean.getMessage().getCurrentSales())+"单"+" | ");
            if(meunBeenList!=null){
                List<MainUserDetailBean.MessageBean.TypeNumbersBean> number=MainActivity.mainUserDetailBean.getMessage().getTypeNumbers();
                if(meunBeenList.size()==number.size()){
                    for(int i=0;i<number.size();i++){
                        if(meunBeenList.get(i).type.equals(number.get(i).getName())){
                            meunBeenList.get(i).count=String.valueOf(number.get(i).getNumber());
                        }
                    }
                }
                setMyAdapter();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected fields through OrderFragment$$ViewInjector.reset, which is why the
        // response handler checks swipeRefreshLayout for null.
        ButterKnife.reset(this);
    }

}
