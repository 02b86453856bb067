/*
 * Shows and edits the payment voucher of an order. onCreate reads the order bean from the intent
 * and fills in the actual paid amount, the rebate, the remark, a suggested voucher amount and the
 * voucher images already on the server. Three payment rows act as a radio group: they set payType,
 * which onCreate seeds from the order and post_file reads. The upload button opens an image
 * picker, and its paths come back through onActivityResult. post_file checks the voucher amount
 * against the paid amount and the rebate, then posts a multipart form. OkHttp callbacks report to
 * handler, which closes the screen with RESULT_OK or shows a failure toast.
 */
package o2o.lhh.cn.sellers.order.activity;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lx.telegramgallery.startImgeUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.sellers.MyGridView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.Utils;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.ImgGridViewAdapter;
import o2o.lhh.cn.sellers.management.adapter.UplodeImgAdapter;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.order.bean.OrderDetailBean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 凭证详情
 */

public class CertificateDetailActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right_text)
    TextView tvRightText;
    @InjectView(R.id.imgApli)
    ImageView imgApli;
    @InjectView(R.id.linearApli)
    LinearLayout linearApli;
    @InjectView(R.id.imgWx)
    ImageView imgWx;
    @InjectView(R.id.linearWx)
    LinearLayout linearWx;
    @InjectView(R.id.gridviewSystem)
    MyGridView gridviewSystem;
    @InjectView(R.id.gridviewUpload)
    MyGridView gridviewUpload;
    @InjectView(R.id.imgFanli)
    ImageView imgFanli;
    @InjectView(R.id.linearFanli)
    LinearLayout linearFanli;
    @InjectView(R.id.tvUpload)
    TextView tvUpload;
    @InjectView(R.id.etPingzhegnMoney)
    EditText etPingzhegnMoney;
    @InjectView(R.id.etRemark)
    EditText etRemark;
    @InjectView(R.id.tvDaifuMoney)
    TextView tvDaifuMoney;
    @InjectView(R.id.tvFanliMoney)
    TextView tvFanliMoney;
    @InjectView(R.id.liearShowFanli)
    LinearLayout liearShowFanli;

    private UplodeImgAdapter uploadAdapter;//上传图片的gridview适配器
    /**
     * Local paths of picked images. post_file sends each one as a new file part, and together with
     * systemImgDatas this list is capped at six by the upload button.
     */
    private List<String> imgPaths=new ArrayList<>();//上传的图片列表
    /**
     * Voucher images already stored for the order; post_file sends back only their ids, joined by
     * commas, in the ids field.
     */
    private List<ImageBean> systemImgDatas=new ArrayList<>();//服务端返回的图片列表
    private ImgGridViewAdapter adapter;

    /**
     * Created in initView. The network callbacks post 201 or 202 to it so that finishing the
     * screen or showing a toast happens on its thread.
     */
    private Handler handler;
    private OrderDetailBean orderDetailBean;
    /**
     * Order status from the bean; certain values lock the voucher amount field below.
     */
    private String bizStatus;
    /**
     * Compared with BANKCARD_IMG_PAY, THIRD_IMG_PAY and REFERRAL_IMG_PAY. The radio-row listeners
     * overwrite it, and post_file uses it both to pick the validation rule and as the paymentType
     * form field.
     */
    private String payType;//支付类型
    private String orderCode;//订单号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certificate_detail_activity);
        ButterKnife.inject(this);
        context=this;
        Bundle bundle=getIntent().getExtras();
        // The caller must put the order in the extras as a Serializable under the key bean.
        orderDetailBean=(OrderDetailBean) bundle.getSerializable("bean");
        if (orderDetailBean!=null){
            orderCode=orderDetailBean.getMessage().getOrderCode();
            payType=orderDetailBean.getMessage().getPaymentTerms();

            //实付款
            tvDaifuMoney.setText(YphUtil.convertTo2String(orderDetailBean.getMessage().getActualAmount())+"元");
            //备注
            String vouchersMemo=orderDetailBean.getMessage().getVoucherMemo().trim();
            etRemark.setText(vouchersMemo);

            //返利金额
            tvFanliMoney.setText(YphUtil.convertTo2String(orderDetailBean.getMessage().getReferralBalance())+"元");

            //凭证金额
            if (payType.equals("REFERRAL_IMG_PAY")){//返利付款
                //凭证金额=实付款-返利金额
                double offset=YphUtil.doubleSub(orderDetailBean.getMessage().getActualAmount(),orderDetailBean.getMessage().getReferralBalance());
                //负数去掉，显示0
                if (offset<0)offset=0.00;
                // For a rebate payment the suggested amount is actual paid minus rebate, clamped
                // at zero: paid 100 and rebate 30 give "70.0"; rebate 120 gives -20, which is
                // shown as "0.0". The text uses Double's string form, and post_file parses it back
                // with Double.valueOf.
                etPingzhegnMoney.setText(offset+"");
            }else{//银行汇款 和 微信
                // Other payment types suggest the full actual amount.
                etPingzhegnMoney.setText(orderDetailBean.getMessage().getActualAmount()+"");
            }

            systemImgDatas.clear();
            // Fills the same list object that the system-image adapter wraps below, so the grid
            // and the ids sent by post_file see the same entries.
            systemImgDatas.addAll(orderDetailBean.getMessage().getVoucherMap());

            bizStatus=orderDetailBean.getMessage().getBizStatus();
            // Only these four statuses make the amount read-only; any other status, including
            // null, leaves it editable because equals is called on the literal.
            if ("ACCEPTD".equals(bizStatus) ||
                    "DELIVERYED".equals(bizStatus)
                    ||"SALES_CONFIRMED".equals(bizStatus)
                    || "USER_CONFIRMED".equals(bizStatus)){
                etPingzhegnMoney.setEnabled(false);
            }else{
                etPingzhegnMoney.setEnabled(true);
            }
        }

        // Both adapters wrap lists that this class changes in place, so calling
        // notifyDataSetChanged after changing imgPaths is enough to refresh the grid.
        uploadAdapter =new UplodeImgAdapter(this,imgPaths,3);
        gridviewUpload.setAdapter(uploadAdapter);
        adapter=new ImgGridViewAdapter(this,systemImgDatas,3);
        gridviewSystem.setAdapter(adapter);

        //初始化UI
        if (payType.equals("BANKCARD_IMG_PAY")){//支付方式：银行汇款
            liearShowFanli.setVisibility(View.GONE);
            imgApli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
            imgWx.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
            imgFanli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
        }else if (payType.equals("THIRD_IMG_PAY")){//支付方式：微信
            liearShowFanli.setVisibility(View.GONE);
            imgWx.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
            imgApli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
            imgFanli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
        }else if (payType.equals("REFERRAL_IMG_PAY")){//支付方式：返利付款
            liearShowFanli.setVisibility(View.VISIBLE);
            imgWx.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
            imgApli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
            imgFanli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
        }
        // Must run before any submit can happen, because it creates the handler that post_file's
        // callbacks use.
        initView();
        setListener();
    }

    /**
     * Each row click resets the voucher amount from the bean, so a value the user typed is
     * discarded when the payment type changes.
     */
    private void setListener() {
        //银行汇款
        linearApli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPingzhegnMoney.setText(orderDetailBean.getMessage().getActualAmount()+"");
                payType="BANKCARD_IMG_PAY";
                liearShowFanli.setVisibility(View.GONE);
                imgApli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
                imgWx.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgFanli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
            }
        });

        //微信
        linearWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPingzhegnMoney.setText(orderDetailBean.getMessage().getActualAmount()+"");
                payType="THIRD_IMG_PAY";
                liearShowFanli.setVisibility(View.GONE);
                imgWx.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
                imgApli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgFanli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
            }
        });
        //返利金额
        linearFanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //凭证金额=实付款-返利金额
                double offset=YphUtil.doubleSub(orderDetailBean.getMessage().getActualAmount(),orderDetailBean.getMessage().getReferralBalance());
                //负数去掉，显示0
                if (offset<0)offset=0.00;
                etPingzhegnMoney.setText(offset+"");

                payType="REFERRAL_IMG_PAY";
                liearShowFanli.setVisibility(View.VISIBLE);
                imgWx.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgApli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
                imgFanli.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
            }
        });

        //上传
        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Server images count toward the same limit of six. With 2 server images and 3
                // picked ones, count is 5 and the picker opens for at most 1 more; at 6 it
                // refuses.
                int count=systemImgDatas.size()+imgPaths.size();
                if (count>=6){
                    Toast.makeText(CertificateDetailActivity.this,"最多提交6张凭证!",Toast.LENGTH_SHORT).show();
                    return;
                }else{
                    // Request code 33 must match the case in onActivityResult that receives the
                    // picked paths.
                    startImgeUtil.intentTwoImagesUtil(CertificateDetailActivity.this,33,6-count,"");
                }

            }
        });
    }


    private void initView() {
        // The left action closes the screen; the right action, labelled 提交, submits through
        // post_file.
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                finish();
                finishAnim();
            }
        }, "凭证详情", "提交", -1, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                post_file();
            }
        });

        // Handler() binds to the looper of the thread running initView, which is the main thread
        // during onCreate. 202 means the server returned status OK, so the caller gets RESULT_OK
        // and the screen closes. 201 covers network failure, non-2xx replies and any other status,
        // and all of these show the same toast.
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch(msg.what){
                    case 202:
                        try {
                            setResult(RESULT_OK);
                            finish();
                            finishAnim();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 201:
                        Toast toast=Toast.makeText(context,"提交失败",Toast.LENGTH_SHORT);
                        toast.show();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case 33:
                    // The picker returns its paths as an ArrayList under PHOTOS. They are appended
                    // rather than replacing earlier picks, so repeated picks add up until the
                    // upload button's limit stops further picking.
                    ArrayList<String> paths = (ArrayList<String>)data.getSerializableExtra("PHOTOS");
                    try {
                        if (paths.size() > 0) {
                            imgPaths.addAll(paths);
                            uploadAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void post_file(){
        // A blank amount and a non-numeric amount are rejected with the same toast.
        if (TextUtils.isEmpty(etPingzhegnMoney.getText().toString().trim())){
            Toast.makeText(CertificateDetailActivity.this,"请填写凭证总金额!",Toast.LENGTH_SHORT).show();
            return;
        }

        //实付款
        double paySum=orderDetailBean.getMessage().getActualAmount();
        //返利金额
        double returnsMoney=orderDetailBean.getMessage().getReferralBalance();
        //凭证金额
        double vouchersSum;
        try {
            vouchersSum=Double.valueOf(etPingzhegnMoney.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(CertificateDetailActivity.this,"请填写凭证总金额!",Toast.LENGTH_SHORT).show();
            return;
        }

        /**
         * 验证
         */
        //返利金额是否足够抵扣实付款
        boolean fanliEnough=false;
        // fanliEnough is true when the rebate covers the whole paid amount: rebate 120 and paid
        // 100 give 20, so it is true; rebate 100 and paid 100 give 0, which is also true.
        double offsetFanli=YphUtil.doubleSub(returnsMoney,paySum);
        if (offsetFanli>=0) fanliEnough=true;

        if (payType.equals("REFERRAL_IMG_PAY")){//支付方式：返利付款
            //返利金额足够抵扣实付款
            if (fanliEnough){
                if (vouchersSum>0){
                    showDialog("买家的可用返利金额可抵扣全部货款，请让财务退回"+YphUtil.convertTo2String(vouchersSum)+"元后，再上传退款凭证。");
                    return;
                }
            }else{
                // Otherwise rebate plus voucher must equal the paid amount exactly. With paid 100
                // and rebate 30: voucher 60 gives number 10 (10 short), voucher 80 gives
                // overNumber 10 (10 over), and voucher 70 passes.
                double offset=YphUtil.doubleAdd(returnsMoney,vouchersSum);//返利金额+凭证总金额
                double number= YphUtil.doubleSub(paySum,offset);
                double overNumber=YphUtil.doubleSub(offset,paySum);
                //number>0 少转账number元
                //overNumber>0 多转账overNumber元
                if (number>0){
                    showDialog("少转账"+YphUtil.convertTo2String(number)+"元，请让买家再转账"+YphUtil.convertTo2String(number)+"元后，再上传转账凭证。");
                    return;
                }else if (overNumber>0){
                    showDialog("多转账"+YphUtil.convertTo2String(overNumber)+"元，请让财务退回"+YphUtil.convertTo2String(overNumber)+"元后，再上传退款凭证。");
                    return;
                }
            }
        }else{
            //少transferNumber元
            double transferNumber= YphUtil.doubleSub(paySum,vouchersSum);//transferNumber>0 少转账transferNumber元
            // Without a rebate the voucher alone must equal the paid amount. With paid 100,
            // voucher 90 asks the buyer for 10 more and voucher 105 asks for 5 back.
            double withdrawl=YphUtil.doubleSub(vouchersSum,paySum);//withdrawl>0 多转账withdrawl元
            if (transferNumber>0){
                showDialog("少转账"+YphUtil.convertTo2String(transferNumber)+"元，请让买家再转账"+YphUtil.convertTo2String(transferNumber)+"元后，再上传转账凭证。");
                return;
            }else if (withdrawl>0){
                showDialog("多转账"+YphUtil.convertTo2String(withdrawl)+"元，请让财务退回"+YphUtil.convertTo2String(withdrawl)+"元后，再上传退款凭证。");
                return;
            }
        }
        // A positive amount needs at least one image, old or new; a zero amount may be submitted
        // with none.
        if (vouchersSum>0&& (imgPaths.size()+systemImgDatas.size())<=0){
            showDialog("请上传凭证!");
            return;
        }

        // This progress dialog is dismissed when the request completes or fails.
        Utils.showCoustDialog(CertificateDetailActivity.this);

        OkHttpClient  okhttpclient = new KHttpRequest().getClient();
        // Every new file part is labelled with this one wildcard image type, whatever its real
        // format.
        MediaType MEDIA_TYPE = MediaType.parse("image/*");

        RequestBody requestBody = null;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Joins server image ids with commas, so ids a and b become "a,b". Below, an empty remark
        // or an empty id list is sent as a single space.
        String vouchers="";
        for (int i = 0; i < systemImgDatas.size(); i++) {
            if (i==0){
                vouchers=systemImgDatas.get(i).getId();
            }else{
                vouchers=vouchers+","+systemImgDatas.get(i).getId();
            }
        }
        String remark=etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(remark))remark=" ";
        if (TextUtils.isEmpty(vouchers))vouchers=" ";
        builder.addFormDataPart("voucherMemo",remark);
        builder.addFormDataPart("voucherAmount",etPingzhegnMoney.getText().toString().trim());
        builder.addFormDataPart("orderCode",orderCode);
        builder.addFormDataPart("paymentType",payType);
        builder.addFormDataPart("ids",vouchers);
        // Each picked path becomes a part named filedata1, filedata2 and so on in list order, with
        // the file's own name as the filename.
        if (imgPaths!=null && imgPaths.size()>0){//新图
            for (int i = 0; i < imgPaths.size(); i++) {
                File file=new File(imgPaths.get(i));
                requestBody = RequestBody.create(MEDIA_TYPE, file);
                builder.addFormDataPart("filedata"+(i+1), new File(imgPaths.get(i)).getName(), requestBody);
            }
        }
        RequestBody flie = builder.build();
        Request request = new Request.Builder()
                .url(LhhURLConstant.changeOrderVouchers)
                .post(flie)
                .tag(CertificateDetailActivity.this)
                .build();
        Call call = okhttpclient.newCall(request);
        // enqueue runs these callbacks on an OkHttp worker thread, so the results go through
        // handler instead of touching views here.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call arg0, IOException arg1) {
                Utils.dissmissCoustDialog(CertificateDetailActivity.this);
                Message message=handler.obtainMessage();
                message.what=201;
                message.obj="请求失败";
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                // Only a 2xx reply is parsed, and its JSON status field decides between 202 and
                // 201.
                if (response.isSuccessful()){
                    Utils.dissmissCoustDialog(CertificateDetailActivity.this);
                    String str = response.body().string();
                    try {
                        JSONObject json=new JSONObject(str);
                        String status=json.optString("status");
                        String message=json.optString("message");
                        Message msg=handler.obtainMessage();
                        if (status.equals("OK")){
                            msg.what=202;
                        }else{
                            msg.what=201;
                        }
                        msg.obj=message;
                        handler.sendMessage(msg);
                    } catch (JSONException e) {
                        // A body that is not valid JSON only closes the progress dialog; no
                        // message is sent, so the screen stays open without a toast.
                        Utils.dissmissCoustDialog(CertificateDetailActivity.this);
                        e.printStackTrace();
                    }
                }else{
                    Utils.dissmissCoustDialog(CertificateDetailActivity.this);
                    Message message=handler.obtainMessage();
                    message.what=201;
                    message.obj="请求失败";
                    handler.sendMessage(message);
                }

            }
        });
    }

    /**
     * The confirm callback has an empty body, so dismissing the dialog only returns the user to
     * the form, and post_file has already stopped before the upload.
     */
    private void showDialog(String text){
        ShowAffirmDiolag.showComfirm(CertificateDetailActivity.this, text, new ShowAffirmDiolag.OnAffirmSureListener() {
            @Override
            public void AffirmSure(View view, Object o) {
            }
        });
    }
}
