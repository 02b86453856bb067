/*
 * Screen where a seller builds a new-product announcement: they pick a product, a spec, a video
 * and an image, then save it and can share it. onCreate binds the views. initData then either
 * fills the form from a bean passed in the intent or starts an empty bean, and setListener wires
 * the buttons. Each picker is another activity started for a result, and onActivityResult copies
 * its answer into the shared createNewProductBean and the views, keyed by request codes 22, 23, 30
 * and 37. Saving posts the bean and form text as JSON, and a dialog then offers a return to the
 * list or a share.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.BitmapUtil;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.bean.CreateNewProductBean;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.management.bean.SearchNewProductBean;
import o2o.lhh.cn.sellers.management.bean.SelectSpecBean;
import o2o.lhh.cn.sellers.management.widget.MyJZVideoPlayerStandard;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateNewProductActivity extends BaseActivity {
    /**
     * The annotated view fields are filled by ButterKnife.inject in onCreate and nulled by
     * ButterKnife.reset in onDestroy, so they are only usable between those two calls.
     */
    @InjectView(R.id.imgLeft)
    ImageView imgLeft;
    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    @InjectView(R.id.tvSelectProduct)
    TextView tvSelectProduct;
    @InjectView(R.id.imgProduct)
    ImageView imgProduct;
    @InjectView(R.id.tvProductName)
    TextView tvProductName;
    @InjectView(R.id.tvDeleteProduct)
    TextView tvDeleteProduct;
    @InjectView(R.id.tvPrice)
    TextView tvPrice;
    @InjectView(R.id.etNotifyContent)
    EditText etNotifyContent;
    @InjectView(R.id.etTitle)
    EditText etTitle;
    @InjectView(R.id.etFuTitle)
    EditText etFuTitle;
    @InjectView(R.id.tvSelectVideo)
    TextView tvSelectVideo;
    @InjectView(R.id.jz_video)
    MyJZVideoPlayerStandard jzVideo;
    @InjectView(R.id.imgDeleteVideo)
    ImageView imgDeleteVideo;
    @InjectView(R.id.relativeVideo)
    RelativeLayout relativeVideo;
    @InjectView(R.id.tvNextStep)
    TextView tvNextStep;
    @InjectView(R.id.linearProduct)
    LinearLayout linearProduct;
    @InjectView(R.id.relativeChangeImg)
    RelativeLayout relativeChangeImg;
    @InjectView(R.id.tvSpecName)
    TextView tvSpecName;
    @InjectView(R.id.linearSpec)
    LinearLayout linearSpec;
    @InjectView(R.id.linearSelectProduct)
    LinearLayout linearSelectProduct;
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy, so other screens
     * can reach it while it exists.
     */
    public static CreateNewProductActivity instance;
    /**
     * Video key currently shown. It is set by initData, the video and spec pickers and the delete
     * button, but the save request reads the bean's video id instead.
     */
    private String videoId = "";
    /**
     * Created in initData on the main thread, so every what-202 thumbnail message posted from
     * worker threads is handled on the UI thread.
     */
    private Handler handler;
    /**
     * Single source of truth for the save request. It is never null after initData, because a
     * fresh bean replaces a missing intent extra.
     */
    private CreateNewProductBean createNewProductBean;
    /**
     * Gates the spec picker: empty means no product chosen, so linearSpec only shows a toast.
     */
    private String shopBrandId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_newproduct);
        context = this;
        // Views must be injected before initData and setListener touch them, and after
        // setContentView so the ids can be found.
        ButterKnife.inject(this);
        instance = this;
        // Present when editing an existing entry, null when creating a new one; initData branches
        // on it.
        createNewProductBean = (CreateNewProductBean) getIntent().getSerializableExtra("bean");
        initData();
        setListener();
    }

    private void initData() {
        tvTitle.setText("新品上市");
        // Messages with what 202 carry a possibly null Bitmap from a worker thread. It is shown
        // only when both the bitmap and the still-bound jzVideo exist, so a frame that arrives
        // after reset is dropped.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 202) {
                    Bitmap bit = (Bitmap) msg.obj;
                    if (bit != null && jzVideo != null) {
                        YphUtil.GlideBitmap(CreateNewProductActivity.this, YphUtil.getBytes(bit), jzVideo.thumbImageView);
                    }
                }
            }
        };
        // Editing path: copies product, price, title, memo and spec into the form and keeps
        // shopBrandId so a spec can be chosen again.
        if (createNewProductBean != null) {
            shopBrandId = createNewProductBean.getShopBrandId();
            linearProduct.setVisibility(View.VISIBLE);
            YphUtil.GlideImage(this, createNewProductBean.getProductIconUrl(), imgProduct);
            tvProductName.setText(createNewProductBean.getProductName());
            tvPrice.setText("¥ " + YphUtil.convertTo2String(createNewProductBean.getProductPrice()));
            etTitle.setText(createNewProductBean.getTitle());
            etFuTitle.setText(createNewProductBean.getMemo());
            tvSpecName.setText(createNewProductBean.getSpecName());
            // The video block is shown only when both the id and the URL are non-empty. A
            // thumbnail URL is loaded directly, otherwise a frame is taken from the video off the
            // main thread.
            if (!TextUtils.isEmpty(createNewProductBean.getVideoId()) && !TextUtils.isEmpty(createNewProductBean.getVideoUrl())) {
                relativeVideo.setVisibility(View.VISIBLE);
                videoId = createNewProductBean.getVideoId();
                jzVideo.setUp(createNewProductBean.getVideoUrl(), 0, "");
                if (TextUtils.isEmpty(createNewProductBean.getVideoImgUrl())) {
                    new Thread(new Runnable() {//获取指定视频帧图片
                        public void run() {
                            Bitmap bit = YphUtil.createVideoThumbnail(createNewProductBean.getVideoUrl(), 1);
                            Message msg = handler.obtainMessage();
                            msg.what = 202;
                            msg.obj = bit;
                            handler.sendMessage(msg);
                        }
                    }).start();
                } else {
                    YphUtil.GlideImage(context, createNewProductBean.getVideoImgUrl(), jzVideo.thumbImageView);
                }
            }
        } else {
            // A blank bean lets every later setter and getter run without null checks.
            createNewProductBean = new CreateNewProductBean();
        }


    }

    private void setListener() {
        // Request code 30 returns a SelectSpecBean. The product's shopBrandId is passed so the
        // picker can list that product's specs.
        linearSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(shopBrandId)) {
                    Intent intent = new Intent(context, SelectSpeciActivity.class);
                    intent.putExtra("shopBrandId", shopBrandId);
                    startActivityForResult(intent, 30);
                    setAnim();
                } else {
                    Toast.makeText(context, "请选择产品", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Unselects the product: hides its row, blanks the title fields and clears the bean's
        // product fields, shopBrandId and spec id. After this, both the spec picker and Next
        // refuse until a product is picked again.
        tvDeleteProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearProduct.setVisibility(View.GONE);
                etTitle.setText("");
                etFuTitle.setText("");
                createNewProductBean.setTitle("");
                createNewProductBean.setSubTitle("");
                createNewProductBean.setProductPrice(0.0d);
                createNewProductBean.setShopBrandId("");
                createNewProductBean.setProductName("");
                createNewProductBean.setProductIconUrl("");
                createNewProductBean.setProductIconId("");
                createNewProductBean.setMemo("");
                shopBrandId = "";
                createNewProductBean.setShopBrandSpecId("");
                tvSpecName.setText("");
            }
        });

        // Hides the video and clears the video id and URLs in the bean and the field, so the save
        // request sends an empty videoKeyId.
        imgDeleteVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeVideo.setVisibility(View.GONE);
                videoId = "";
                createNewProductBean.setVideoId("");
                createNewProductBean.setVideoIconUrl("");
                createNewProductBean.setVideoUrl("");
            }
        });
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        linearSelectProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 22 returns a SearchNewProductBean under the key bean.
                startActivityForResult(new Intent(CreateNewProductActivity.this, SearchNewProductActivity.class), 22);
                setAnim();
            }
        });
        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: product, then spec, then
                // title, then description. Only when all four pass is the typed text copied into
                // the bean and the save sent.
                if (TextUtils.isEmpty(createNewProductBean.getShopBrandId())) {
                    Toast.makeText(CreateNewProductActivity.this, "请选择产品", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(createNewProductBean.getShopBrandSpecId())) {
                    Toast.makeText(CreateNewProductActivity.this, "请选择规格", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    Toast.makeText(CreateNewProductActivity.this, "请填写新品标题", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etFuTitle.getText().toString().trim())) {
                    Toast.makeText(CreateNewProductActivity.this, "请填写新品描述", Toast.LENGTH_SHORT).show();
                } else {
                    setDatas();
                    requestSave(true);
                }
            }
        });

        tvSelectVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the current text into the bean before leaving, and passes the brand id
                // set by the product picker to the video picker (request code 23).
                setDatas();
                Intent intent = new Intent(CreateNewProductActivity.this, SelectVideoSucaiActivity.class);
                intent.putExtra("brandIds", createNewProductBean.getBrandId());
                startActivityForResult(intent, 23);
                setAnim();
            }
        });
        relativeChangeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateNewProductActivity.this, SelectTuPianSucaiActivity.class);
                // Asks for at most one image; the result arrives under request code 37 as a list.
                intent.putExtra("maxCount", 1);
                startActivityForResult(intent, 37);
                setAnim();
            }
        });
    }

    /**
     * Builds the save body from the bean and the trimmed text fields. The id is sent as an empty
     * string when the bean has none, and videoKeyId as empty when there is no video. The
     * shopkeeperId and RELATEID values come from shared preferences, defaulting to an empty
     * string. The flag b is passed straight to KHttpRequest.
     */
    private void requestSave(boolean b) {
        String url = LhhURLConstant.createOrUpdate;
        final JSONObject jsonObject = new JSONObject();
        try {
            if (TextUtils.isEmpty(createNewProductBean.getId())) {
                jsonObject.put("id", "");
            } else {
                jsonObject.put("id", createNewProductBean.getId());
            }
            jsonObject.put("shopkeeperId", SharedPreferencesUtil.getValue("shopkeeperId", ""));
            jsonObject.put("brandType", createNewProductBean.getBrandType());
            jsonObject.put("shopBrandId", createNewProductBean.getShopBrandId());
            jsonObject.put("shopBrandSpecId", createNewProductBean.getShopBrandSpecId());
            jsonObject.put("name", etTitle.getText().toString().trim());
            jsonObject.put("remarks", etFuTitle.getText().toString().trim());
            jsonObject.put("productIconId", createNewProductBean.getProductIconId());
            if (TextUtils.isEmpty(createNewProductBean.getVideoId())) {
                jsonObject.put("videoKeyId", "");
            } else {
                jsonObject.put("videoKeyId", createNewProductBean.getVideoId());
            }
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(CreateNewProductActivity.this, url, b);
        kHttpRequest.execute(new ResultCallback() {
            @RequiresApi(api = 16)
            @Override
            public void onResponse(String result) {
                try {
                    // The response's message field is treated as the saved entry's id and handed
                    // to the dialog for sharing. If the body is not JSON the exception is only
                    // printed and no dialog appears.
                    JSONObject jsonObject1 = new JSONObject(result);
                    String noticeId = jsonObject1.optString("message");
                    showDialog(noticeId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Success dialog with two choices. Return to list closes any open list and detail screens,
     * opens a fresh list and closes this screen. Share closes the dialog and starts the share
     * request with the saved id.
     */
    private void showDialog(final String noticeId) {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_buy, null);
        mAlertDialog.setView(view);
        TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        tvMsg.setText("保存成功");
        final Button btConfirm = (Button) view.findViewById(R.id.btConfirm);
        btConfirm.setText("返回列表");
        final Button btBuy = (Button) view.findViewById(R.id.btBuy);
        btBuy.setText("立即分享");
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                // Each static instance is null when that screen is not alive, so each finish call
                // is guarded.
                if (NewProductListActivity.instance != null) {
                    NewProductListActivity.instance.finish();
                }
                if (NewProductDetailActivity.instance != null) {
                    NewProductDetailActivity.instance.finish();
                }
               Intent intent = new Intent(CreateNewProductActivity.this, NewProductListActivity.class);
                startActivity(intent);
                finish();
                finishAnim();
            }
        });
        btBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                requestShare(noticeId);
            }
        });

        mAlertDialog.show();
    }

    /**
     * Posts the saved id as newProductId. On any response it closes an open detail screen, tells a
     * live list screen to refresh, and opens the detail for that id with share set to 1, then
     * closes this screen. The failure callback does nothing, so the user stays here.
     */
    private void requestShare(final String noticeId) {
        String url = LhhURLConstant.newbrand_share;
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("newProductId", noticeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(CreateNewProductActivity.this, url, true);
        kHttpRequest.execute(new ResultCallback() {
            @RequiresApi(api = 16)
            @Override
            public void onResponse(String result) {
                Log.e("newResult", result);
                if (NewProductDetailActivity.instance != null) {
                    NewProductDetailActivity.instance.finish();
                }
                if (NewProductListActivity.instance != null) {
                    NewProductListActivity.instance.refreshDatas();
                }
                Intent intent = new Intent(CreateNewProductActivity.this, NewProductDetailActivity.class);
                intent.putExtra("id", noticeId);
                intent.putExtra("share", 1);
                startActivity(intent);
                setAnim();
                finish();
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Stores the trimmed title and subtitle in the bean. An all-blank field becomes an empty
     * string, and both branches store the same trimmed value.
     */
    private void setDatas() {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            createNewProductBean.setTitle("");
        } else {
            createNewProductBean.setTitle(etTitle.getText().toString().trim());
        }
        if (TextUtils.isEmpty(etFuTitle.getText().toString().trim())) {
            createNewProductBean.setSubTitle("");
        } else {
            createNewProductBean.setSubTitle(etFuTitle.getText().toString().trim());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return another result code and change nothing.
        if (resultCode == RESULT_OK) {
            // Product picked: fills the product row and bean from the result, then prefills the
            // title and memo. The spec id and spec label are cleared because a spec chosen earlier
            // belonged to the previous product.
            if (requestCode == 22) {
                linearProduct.setVisibility(View.VISIBLE);
                SearchNewProductBean bean = (SearchNewProductBean) data.getSerializableExtra("bean");
                YphUtil.GlideImage(this, bean.getDefaultIconUrl(), imgProduct);
                tvProductName.setText(bean.getName());
                tvSelectProduct.setText(bean.getName());
                tvPrice.setText("¥ " + YphUtil.convertTo2String(bean.getPrice()));
                createNewProductBean.setBrandId(bean.getBrandId());
                createNewProductBean.setProductName(bean.getName());
                createNewProductBean.setProductPrice(bean.getPrice());
                createNewProductBean.setShopBrandId(bean.getShopBrandId());
                createNewProductBean.setMemo(bean.getMemo());
                createNewProductBean.setProductIconId(bean.getIconId());
                createNewProductBean.setBrandType(bean.getBrandType());

                // The title becomes a year-and-month prefix from the current clock, then the
                // product name, then a fixed suffix, overwriting whatever was typed.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");
                Date date1 = new Date(System.currentTimeMillis());
                etTitle.setText(dateFormat.format(date1) + bean.getName() + "上市了");
                etFuTitle.setText(bean.getMemo());
                shopBrandId = bean.getShopBrandId();
                createNewProductBean.setShopBrandSpecId("");
                tvSpecName.setText("");
            } else if (requestCode == 23) {
                relativeVideo.setVisibility(View.VISIBLE);
                videoId = data.getStringExtra("videoId");
                jzVideo.setUp(data.getStringExtra("videoUrl"), 0, "");
                createNewProductBean.setVideoUrl(data.getStringExtra("videoUrl"));
                createNewProductBean.setVideoId(data.getStringExtra("videoId"));
                if (TextUtils.isEmpty(data.getStringExtra("videoIcon"))) {
                    final String videoUrlStr = data.getStringExtra("videoUrl");
                    if (!TextUtils.isEmpty(videoUrlStr)) {
                        new Thread(new Runnable() {//获取指定视频帧图片
                            public void run() {
                                Bitmap bit = YphUtil.createVideoThumbnail(videoUrlStr, 1);
                                Message msg = handler.obtainMessage();
                                msg.what = 202;
                                msg.obj = bit;
                                handler.sendMessage(msg);
                            }
                        }).start();
                    }
                } else {
                    YphUtil.GlideImage(context, data.getStringExtra("videoIcon"), jzVideo.thumbImageView);
                    createNewProductBean.setVideoImgUrl(data.getStringExtra("videoIcon"));
                }

            } else if (requestCode == 37) {
                // Only the first chosen image is used, replacing the product icon id. An empty
                // list leaves the current image unchanged.
                List<ImageBean> beans = (List<ImageBean>) data.getSerializableExtra("toDatas");
                if (beans.size() > 0) {
                    YphUtil.GlideImage(context, beans.get(0).getUrl(), imgProduct);
                    createNewProductBean.setProductIconId(beans.get(0).getId());
                }
            } else if (requestCode == 30) {
                final SelectSpecBean myBean = (SelectSpecBean) data.getSerializableExtra("myBean");
                tvSpecName.setText(myBean.getSpecName());
                tvPrice.setText("¥ " + YphUtil.convertTo2String(myBean.getPrice()));
                YphUtil.GlideImage(this, myBean.getDefIconUrl(), imgProduct);
                createNewProductBean.setProductPrice(myBean.getPrice());
                createNewProductBean.setProductIconId(myBean.getDefIconId());
                createNewProductBean.setShopBrandSpecId(myBean.getShopBrandSpecId());
                // A spec's video is adopted only when no video URL is set yet and the spec has a
                // video image URL. The player and thumbnail are set up only if the spec's URL is
                // non-empty. The image is downloaded on a worker thread, and an IOException sends
                // a null bitmap, which the handler ignores.
                if (TextUtils.isEmpty(createNewProductBean.getVideoUrl())){
                if (!TextUtils.isEmpty(myBean.getVideoImageUrl())) {
                    createNewProductBean.setVideoUrl(myBean.getVideoUrl());
                    createNewProductBean.setVideoId(myBean.getVideoId());
                    videoId = myBean.getVideoId();
                    relativeVideo.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(myBean.getVideoUrl())){
                        jzVideo.setUp(myBean.getVideoUrl(), 0, "");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bmp = null;
                                try {
                                    bmp = BitmapUtil.getBitmap(myBean.getVideoImageUrl());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                Message msg = handler.obtainMessage();
                                msg.what = 202;
                                msg.obj = bmp;
                                handler.sendMessage(msg);
                            }
                        }).start();
                    }
                }
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the injected views and the static instance so other screens stop reaching a
        // destroyed screen. Thumbnails that arrive later are dropped by the handler's null check
        // on jzVideo.
        ButterKnife.reset(this);
        instance = null;
    }
}
