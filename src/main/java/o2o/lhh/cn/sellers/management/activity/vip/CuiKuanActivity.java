/*
 * Lets the shop owner pick recipients and send them a payment reminder. onCreate builds a preview
 * message from the shop name and the contact mobile, and highlights the amount placeholder. The
 * add-contact row opens SelectCuiKuanActivity with request code 39, and onActivityResult replaces
 * datas with the chosen list and shows their names. Confirm opens a yes/no dialog only when datas
 * is non-empty. Yes posts the recipients' mobiles through requestConfirm, and a response opens a
 * success dialog whose button closes the activity.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.SelectCuiKuanBean;
import o2o.lhh.cn.sellers.management.util.GroupByutil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*催款*/
public class CuiKuanActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvSelectName)
    TextView tvSelectName;
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;
    @InjectView(R.id.tvContent)
    TextView tvContent;
    @InjectView(R.id.relativeAddContact)
    RelativeLayout relativeAddContact;
    /**
     * Selected recipients. They are handed to the picker as a Serializable extra, replaced by its
     * result, and read for their mobiles in requestConfirm.
     */
    private List<SelectCuiKuanBean> datas;
    /**
     * Shop contact number read from SellerApplication.appKey and placed in the preview text.
     */
    private String moblie;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuikuan);
        ButterKnife.inject(this);
        // Must be set before the color lookup below and before any listener uses it.
        context=this;
        datas=new ArrayList<>();
        moblie = (String) SellerApplication.appKey.get("mobile");
        String s = "您在"+YphUtil.shopName+"的欠款还有[XXX]元未还清，" +
                "为了方便您的农资购买，请及时还清欠款，如有错误请及时致电本店铺：" + moblie + " 进行核实。";
        int color = context.getResources().getColor(R.color.actionbar_background);
        SpannableStringBuilder builder=new SpannableStringBuilder(s);
        // 高亮金额占位符 [XXX]
        builder.setSpan(new ForegroundColorSpan(color),2+YphUtil.shopName.length()+5,2+YphUtil.shopName.length()+10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContent.setText(builder);
        // Listeners are attached only after injection because they read the injected views.
        setListener();

    }



    private void setListener() {
        relativeAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName componentName=new ComponentName(context, SelectCuiKuanActivity.class);
                Intent intent = new Intent();
                // The cast works for the ArrayList created in onCreate.
                intent.putExtra("datas",(Serializable)datas);
                intent.setComponent(componentName);
                // Request code 39 must match the check in onActivityResult.
                startActivityForResult(intent,39);
                GroupByutil.anim(context);
            }
        });



        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks sending with no recipients; this is the only path to the dialog, and so
                // to the request.
                if(datas.size()>0) {
                    showDialog();
                }else{
                    Toast.makeText(CuiKuanActivity.this,"请添加收信人",Toast.LENGTH_SHORT).show();
                }
            }
        });



    }

    private void showDialog() {
        // Back and outside touches are disabled, so the only way out is one of the two buttons.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_cuikuan, null);
        mAlertDialog.setView(view);
        TextView tvTitle;
        Button btCancle;
        Button btConfirm;


        tvTitle = (TextView) view.findViewById(R.id.tvTitle);

        tvTitle.setText("平台将提示对方及时还款,是否发送?");
        btConfirm=(Button)view.findViewById(R.id.btConfirm);
        btCancle = (Button) view.findViewById(R.id.btCancel);

        btConfirm.setText("确定");

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request starts with a progress indicator before the dialog closes; its
                // result arrives later in the callback.
                requestConfirm(true);
                mAlertDialog.dismiss();
            }
        });
        btCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });

        mAlertDialog.show();
    }


    /**
     * Shown from the request's onResponse. The cancel button is hidden, so the single button
     * closes the activity.
     */
    private void showSuccessDialog() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_cuikuan, null);
        mAlertDialog.setView(view);
        TextView tvTitle;
        Button btCancle;
        Button btConfirm;


        tvTitle = (TextView) view.findViewById(R.id.tvTitle);

        tvTitle.setText("催款通知发送成功!");
        btConfirm=(Button)view.findViewById(R.id.btConfirm);
        btCancle = (Button) view.findViewById(R.id.btCancel);
        btCancle.setVisibility(View.GONE);

        btConfirm.setText("确定");

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
                mAlertDialog.dismiss();
            }
        });

        mAlertDialog.show();
    }

    /**
     * Builds a body holding shopkeeperId and a mobiles array with one entry per selected
     * recipient, in list order, and posts it to sendNotice. Any call to onResponse shows the
     * success dialog without reading the body. onFailure, onStart and onEnd do nothing, so a
     * failed send leaves the screen as it was.
     */
    private void requestConfirm(boolean showProgress) {
        JSONObject jsonObject=new JSONObject();
        JSONArray  jsonArray =new JSONArray();
        try {
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            for (int i=0;i<datas.size();i++){
                jsonArray.put(datas.get(i).getMobile());
            }
            jsonObject.put("mobiles",jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

       new KHttpRequest(CuiKuanActivity.this,LhhURLConstant.sendNotice,showProgress).execute(new ResultCallback() {
           @Override
           public void onStart() {

           }

           @Override
           public void onResponse(String response) {

               showSuccessDialog();

           }

           @Override
           public void onFailure(String msg) {

           }

           @Override
           public void onEnd() {

           }
       },"POST",jsonObject.toString());

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous selection and label untouched.
        if(resultCode==RESULT_OK){
            if(requestCode==39){
                datas.clear();
                String name="";
                // The returned list replaces datas outright; the clear above only empties the old
                // list object.
                datas = (List<SelectCuiKuanBean>) data.getSerializableExtra("myDatas");
                // Joins the names with commas and no leading comma. For example, picks A and B
                // give "A,B(共2人)".
                for (int i=0;i<datas.size();i++){
                    if(i==0){
                         name= name+datas.get(i).getName();
                    }else{
                        name=name+","+datas.get(i).getName();
                    }

                }
                tvSelectName.setText(name+"(共"+datas.size()+"人"+")");
            }
        }
    }
}
