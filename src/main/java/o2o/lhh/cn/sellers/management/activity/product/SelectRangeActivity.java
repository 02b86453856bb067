/*
 * Lets a seller choose who receives a notification (every member, hand-picked members, or
 * hand-picked groups) and then sends it to the server. On creation it reads the notice type and an
 * EditSolueBean from the launching intent, empties the two shared selection lists held statically
 * in YphUtil, binds an adapter to each, and requests the shop's full member count and id list.
 * Three radio rows switch the mode held in type and show or hide the matching list. tvSelect
 * starts a member picker (request 2) or a group picker (request 3), and when one returns OK the
 * count and list are refreshed from the shared lists. Sending builds a JSON body from the bean,
 * the mode and the chosen ids. On success a dialog appears whose button closes related screens,
 * refreshes list screens and finishes this one.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.SelectRangeAdapter;
import o2o.lhh.cn.sellers.management.bean.AllNoticeIdBean;
import o2o.lhh.cn.sellers.management.bean.EditSolueBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectRangeActivity extends BaseActivity{
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.listViewGroup)
    ListView listViewGroup;
    @InjectView(R.id.tvSelect)
    TextView tvSelect;
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tvCount)
    TextView tvCount;
    @InjectView(R.id.linearAll)
    LinearLayout linearAll;
    @InjectView(R.id.linearHui)
    LinearLayout linearHui;
    @InjectView(R.id.linearQun)
    LinearLayout linearQun;
    @InjectView(R.id.imgAll)
    ImageView imgAll;
    @InjectView(R.id.imgHui)
    ImageView imgHui;
    @InjectView(R.id.imgQun)
    ImageView imgQun;
    @InjectView(R.id.tvSendNotify)
    TextView tvSendNotify;
    @InjectView(R.id.linearChooise)
    LinearLayout linearChooise;

    /**
     * Both adapters wrap the static YphUtil lists rather than copies, so changes made to those
     * lists elsewhere show up after notifyDataSetChanged.
     */
    private SelectRangeAdapter adapter;
    private SelectRangeAdapter groupAdapter;
    /**
     * Holds one of the three literal mode strings that every listener and requestSendNotify
     * compare against; it starts as the all-members value, matching the screen's initial state.
     */
    private String type = "全部";
    private EditSolueBean bean;
    /**
     * Sent as noticeType in the request, and in toAction it decides which detail screen gets
     * closed.
     */
    private String noticeType;
    /**
     * Only ever holds the empty string in this class and is sent unchanged as videoId.
     */
    private String videoId="";
    /**
     * Stays null until requestCount's response arrives, so each reader checks for null before use.
     */
    private AllNoticeIdBean allIdBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_range);
        context=this;
        ButterKnife.inject(this);

        initView();
        setListener();
    }

    private void initView() {
        noticeType=getIntent().getStringExtra("type");
        bean= (EditSolueBean) getIntent().getSerializableExtra("bean");
        // Clearing here means selections left over from an earlier visit are dropped before the
        // adapters are bound to the same list objects.
        YphUtil.selectGropList.clear();
        YphUtil.selectHuiYuanList.clear();
        adapter=new SelectRangeAdapter(this,YphUtil.selectHuiYuanList,tvCount);
        listView.setAdapter(adapter);
        groupAdapter=new SelectRangeAdapter(this,YphUtil.selectGropList,tvCount);
        listViewGroup.setAdapter(groupAdapter);
        // Started last, once the views and adapters exist, because its response writes straight
        // into tvCount.
        requestCount();

    }
    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In all-members mode neither branch matches, so tapping does nothing; only the
                // member and group modes open a picker.
                if (!TextUtils.isEmpty(type)){
                    if (type.equals("会员")){
                        Intent intent = new Intent(SelectRangeActivity.this, SelectHuiYuanActivity.class);
                        // Request code 2 is what onActivityResult uses to refresh the member list
                        // and count.
                        startActivityForResult(intent, 2);
                        setAnim();
                    }else if (type.equals("群组")){
                        Intent intent = new Intent(SelectRangeActivity.this, SelectGroupActivity.class);
                        // Request code 3 selects the group branch in onActivityResult.
                        startActivityForResult(intent, 3);
                        setAnim();
                    }

                }

            }
        });

        linearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearChooise.setVisibility(View.GONE);
                // INVISIBLE still keeps the member list's layout space, whereas the group list is
                // removed entirely with GONE.
                listView.setVisibility(View.INVISIBLE);
                listViewGroup.setVisibility(View.GONE);
                type="全部";
                imgAll.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_xuanzhong));
                imgHui.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                imgQun.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                // Shows the total from requestCount, or blank if that response has not arrived
                // yet.
                tvCount.setText(allIdBean != null ? ""+allIdBean.getCount() : "");

            }
        });
        linearHui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearChooise.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                listViewGroup.setVisibility(View.GONE);
                type="会员";
                imgAll.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                imgHui.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_xuanzhong));
                imgQun.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                // The label shows how many members are currently selected, not the shop's total.
                tvCount.setText(""+YphUtil.selectHuiYuanList.size());
            }
        });
        linearQun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearChooise.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                listViewGroup.setVisibility(View.VISIBLE);
                type="群组";
                imgAll.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                imgHui.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_moren));
                imgQun.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_xuanzhong));
                tvCount.setText(""+YphUtil.selectGropList.size());
            }
        });

        tvSendNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSendNotify();

            }
        });

    }

    /**
     * Builds the request body and sends it; it returns without any network call when the recipient
     * list for the current mode is empty.
     */
    private void requestSendNotify() {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("title",bean.getTitle());
            jsonObject.put("subtitle",bean.getSubtitle());
            jsonObject.put("content",bean.getContent());
            // The shop id is read from the application-wide appKey map, the same source
            // requestCount uses.
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("iconId",bean.getIconId());
            jsonObject.put("sourceId",bean.getSourceId());

            // Stays null only if type matches none of the three modes, in which case the empty
            // check below is skipped.
            JSONArray jsonArray=null;
            if (type.equals("会员")){
                jsonObject.put("publishObject","PARTY");
                 jsonArray =new JSONArray();
                for (int i =0;i<YphUtil.selectHuiYuanList.size();i++){
                    jsonArray.put(YphUtil.selectHuiYuanList.get(i).getId());
                }
            }else if (type.equals("群组")){
                jsonObject.put("publishObject","GROUP");
                 jsonArray =new JSONArray();
                for (int i =0;i<YphUtil.selectGropList.size();i++){
                    jsonArray.put(YphUtil.selectGropList.get(i).getId());
                }
            }else if (type.equals("全部")){
                jsonObject.put("publishObject","ALL");
                 jsonArray=new JSONArray();
                // The null check sits in the loop condition, so if the count response has not
                // arrived, all-members mode builds an empty array and is stopped by the check
                // below. For example, sending in all mode before the response gives length 0, a
                // toast, and no request.
                for (int i=0;allIdBean!=null && i<allIdBean.getData().size();i++){
                    jsonArray.put(allIdBean.getData().get(i));
                }
            }
            // In member or group mode with nothing picked, the array has length 0, so the user is
            // told to choose recipients instead of sending an empty list.
            if (jsonArray!=null && jsonArray.length()<=0){
                Toast.makeText(context,"请选择推送对象",Toast.LENGTH_SHORT).show();
                return;
            }
            jsonObject.put("memberIds",jsonArray);



            jsonObject.put("noticeType",noticeType);
            jsonObject.put("videoId",videoId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        KHttpRequest request=new KHttpRequest(this,LhhURLConstant.post_sendNotice, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object=new JSONObject(result);
                    // The server signals success with the literal message "success"; any other
                    // message text is shown to the user as is.
                    if (object.optString("message").equals("success")){
                        showPromitDialog();
                    }else {
                        Toast.makeText(SelectRangeActivity.this, object.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String errorString) {

            }

            @Override
            public void onEnd() {

            }
        },"POST",jsonObject.toString());

    }

    private void showPromitDialog() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(SelectRangeActivity.this).create();
        // Tapping outside the dialog or pressing back just closes it; only the button goes on to
        // toAction, which closes this screen.
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View viewOk = LayoutInflater.from(SelectRangeActivity.this).inflate(R.layout.dialog_show_notify, null);
        mAlertDialog.setView(viewOk);
        TextView tvMsg = (TextView) viewOk.findViewById(R.id.tvMsg);
        tvMsg.setText("发送通知成功");
        Button btBuy = (Button) viewOk.findViewById(R.id.btBuy);
        btBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                toAction();
            }
        });

        mAlertDialog.show();
    }

    /**
     * Runs after a successful send. It finishes each detail screen whose static instance is alive
     * and whose notice type matches noticeType. It always finishes the send-notify and
     * create-product screens if they are alive, and it asks each live list screen to reload before
     * finishing this activity. The instance fields are static references those activities expose,
     * so each is checked for null first.
     */
    private void toAction() {
        if (SolutionDetailActivity.instance!=null && noticeType.equals("PROJECT_PROMOTE")){
            SolutionDetailActivity.instance.finish();
        }
        if (FarmGuideDetailActivity.instance != null && noticeType.equals("REMIND_FARME")) {
            FarmGuideDetailActivity.instance.finish();
        }
        if (SendNotifyActivity.instance!=null){
            SendNotifyActivity.instance.finish();
        }
        if (CreateNewProductActivity.instance!=null){
            CreateNewProductActivity.instance.finish();
        }
        if (DemoTextDetailActivity.instance != null && noticeType.equals("DEMONSTRATION")){
            DemoTextDetailActivity.instance.finish();
        }
        if (MyDiscountProductActivity.instance != null && noticeType.equals("PROMOTE_DISCOUNT")){
            MyDiscountProductActivity.instance.finish();
        }
        if (NewProductDetailActivity.instance != null && noticeType.equals("NEW_SHOP_BRAND")){
            NewProductDetailActivity.instance.finish();
        }


        if (DiscountListActivity.instance!=null){
            // Refreshing these list screens, without closing them, lets them show the newly sent
            // notice when the user gets back to them.
            DiscountListActivity.instance.refreshDatas();
        }
        if (SolutionListActivity.instance!=null){
            SolutionListActivity.instance.refreshDatas();
        }
        if (DemoTextListActivity.instance != null) {
            DemoTextListActivity.instance.refreshDatas();
        }
        if (FarmGuideListActivity.instance != null) {
            FarmGuideListActivity.instance.refreshDatas();
        }
        if (NewProductListActivity.instance != null ) {
            NewProductListActivity.instance.refreshDatas();
        }

        // Comes last so the other screens have been closed or refreshed before this one goes.
        finish();
        finishAnim();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the count and lists as they were; for OK results, the picker is
        // assumed to have updated the shared YphUtil list already, so only the label and adapter
        // are refreshed.
        if (resultCode == RESULT_OK){
            if (requestCode==2){
                tvCount.setText(""+YphUtil.selectHuiYuanList.size());
                adapter.notifyDataSetChanged();
            }else if (requestCode==3){
                tvCount.setText(""+YphUtil.selectGropList.size());
                groupAdapter.notifyDataSetChanged();
            }


        }
    }

    /**
     * Fetches the shop's member data. The response's message object is parsed into
     * AllNoticeIdBean, which gives the count for all-members mode and the id list that
     * requestSendNotify sends in that mode.
     */
    private void requestCount(){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
        }catch (Exception e){
            e.printStackTrace();
        }


        KHttpRequest kHttpRequest=new KHttpRequest(SelectRangeActivity.this, LhhURLConstant.post_findAllMemberCount,true);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject job = new JSONObject(result);
                    allIdBean= JSON.parseObject(job.getJSONObject("message").toString(),AllNoticeIdBean.class);
                    // The total is written to tvCount without checking the current mode, so it
                    // also replaces the label if another mode was chosen before the response
                    // arrived.
                    tvCount.setText(""+allIdBean.getCount());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String errorString) {

            }

            @Override
            public void onEnd() {

            }
        },"POST",jsonObject.toString());

    }



}
