/*
 * Runs a two-step seller certification screen. The first page holds basic information: avatar,
 * shop photos, name, phone and contact. The second page holds certification data: ID number and
 * photos, licence images, main business, region and street. On create it loads the region data for
 * the picker, then the shop's saved attestation, which fills the shared static CertificationBean;
 * worker threads resolve remote shop and ID images and report back to the main-thread Handler by
 * message code. Next uploads the basic page as a multipart form, refetches the shop images and
 * switches pages, while Submit validates and uploads the second form. Picked photos arrive in
 * onActivityResult by request code and are written into the bean before the pages redraw.
 */
package o2o.lhh.cn.sellers.loginandregist.activity;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityPickerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.framework.appUtil.bean.MainbBusinessBean;
import o2o.lhh.cn.framework.widget.CircleImageView;
import o2o.lhh.cn.sellers.MainActivity;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.InitParamsConstance;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.http.Utils;
import o2o.lhh.cn.sellers.loginandregist.bean.AttentionShopInfoBean;
import o2o.lhh.cn.sellers.loginandregist.bean.CertificationBean;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.loginandregist.util.LoginUtil;
import o2o.lhh.cn.sellers.loginandregist.widget.BasicInformationLinearLayout;
import o2o.lhh.cn.sellers.loginandregist.widget.CertificationInformationLinearLayout;
import o2o.lhh.cn.sellers.runtimepermissions.PermissionsManager;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 认证模块
 */


public class LhhCertificationActivity extends BaseActivity {

    /**
     * JSON array text of the region tree from the first request, fed to the province/city/district
     * picker. It is null until that response arrives.
     */
    private String jsonData;
    /**
     * JSON array text of the streets for the current district. Each street request replaces it,
     * and the single-column picker reads it.
     */
    private String jsonData2;

    /**
     * Scratch list for single-image results (avatar, licence, licence code, pesticide). It is
     * cleared, then filled with the camera path or the picker paths, and only its first entry is
     * used.
     */
    private List<String> listUrl = new ArrayList<>();

    // 基础信息和认证信息布局
    protected BasicInformationLinearLayout mBasicInformationLinearLayout;
    protected CertificationInformationLinearLayout mCertificationInformationLinearLayout;
    /**
     * Created in initView on the main thread, so messages posted from worker threads and OkHttp
     * callbacks are handled on the main thread.
     */
    protected Handler handler;
    /**
     * Static so the page layouts can reach it through getCertificationBean. It holds every form
     * value across page switches and is nulled in onDestroy, which is why handler cases 97 to 99
     * check it for null.
     */
    protected static CertificationBean certificationBean;
    /**
     * Response of the first attestation fetch; the worker started in handler case 99 reads its
     * ID-card image URLs.
     */
    private AttentionShopInfoBean attentionShopInfoBean;

    @InjectView(R.id.tv_layout1)
    TextView tv_layout1;
    @InjectView(R.id.tv_layout2)
    TextView tv_layout2;
    @InjectView(R.id.img_right)
    ImageView img_right;
    @InjectView(R.id.tvCertifiState)
    TextView tvCertifiState;// 认证状态
    @InjectView(R.id.layout_content)
    LinearLayout layout_content;
    @InjectView(R.id.viewLine)
    View viewLine;
    @InjectView(R.id.scrollview)
    NestedScrollView scrollview;
    private Context context;
    /**
     * Stays false until addBasic has run once, so Next on the basic page does nothing before the
     * saved data is shown.
     */
    private boolean ifClickOk;
    protected Boolean infoBoolean = true;//true为基础信息，false为认证信息
    /**
     * request stores this same list object in the bean. The business dialog's confirm action
     * stores it again, and requestUpload reads the selections from here.
     */
    protected ArrayList<MainbBusinessBean> businessBeanArrayList =new ArrayList<>();//添加主营业务信息
    protected CircleImageView circleImageViewHead;// 店铺头像

    /**
     * Icon id to image URL from the server. Its keys feed iconDeleteImgs and its values feed
     * yphUrlList22.
     */
    private LinkedHashMap<String, String> yphIconMap = new LinkedHashMap<>();
    /**
     * Server icon ids from the last fetched map. requestUploadInfo sends all of them as
     * deleteIconIds while the current shop photos go up again as files.
     */
    private List<String> iconDeleteImgs = new ArrayList<>();
    /**
     * Shop image URLs or paths copied from the icon map, read by the download worker.
     */
    private List<String> yphUrlList22 = new ArrayList<>();
    /**
     * Shop images after the download worker has run. Local entries are copied as they are, and
     * each downloaded bitmap is passed with this list to YphUtil.savePicture; handler cases 97 and
     * 99 set this list on the bean.
     */
    private List<String> dianpuUrlList = new ArrayList<>();
    /**
     * ID-card images built the same way from the first response's identIconUrl list and set on the
     * bean by message 98.
     */
    private List<String> idUrlList = new ArrayList<>();

    //选择图片后的集合
    private List<String> yphList = new ArrayList<>();
    /**
     * Province, city and district names last loaded from the bean or picked in the wheel. They
     * seed the picker, allow the street picker only when a district exists, and form the submitted
     * address.
     */
    private String proviceStr = "";
    private String cityStr = "";
    private String areaStr = "";
    /**
     * Code of the street shown: the saved one when the certification page is filled, then the
     * picked one; it is "" after a region change until a street is chosen.
     */
    private String townshipCode = "";

    /**
     * The order matters here. The layout must be set before ButterKnife.inject, and initView needs
     * the injected views and starts the load chain. The permission explanation dialog appears only
     * when camera, read-storage or write-storage access is missing, and the system request is made
     * only after the user confirms it.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lhh_certification);
        ButterKnife.inject(this);
        context = this;
        initView();
        //申请权限，使用系统自带权限
        if (!YphUtil.checkPermissionGranted(this, Manifest.permission.CAMERA)
                || !YphUtil.checkPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                || !YphUtil.checkPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The dialog only explains the request; requestPermission runs from its confirm
            // action, so dismissing the dialog leaves permissions unrequested.
            YphUtil.showCustomPerssionDialog(this, "我们将获取你相机拍照权限和您设备上的照片、媒体内容、文件存储权限，以便于可以拍照上传图片。", new YphUtil.ShowPermessionListener() {
                @Override
                public void showperssionAction() {
                    requestPermission();
                }
            });
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private void requestPermission() {
        YphUtil.requestPermissionResult(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static bean makes the next launch build a fresh one in request. Worker
        // messages that arrive after this hit the null checks in handleMessage and do nothing.
        certificationBean = null;
    }

    /**
     * Forwards every result to PermissionsManager without looking at requestCode.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * 头部布局显示文字
     */
    protected void initView() {
        // Left action: on the basic page it closes the screen, and on the certification page it
        // returns to the basic page with the slide-in animation. Right action: Next posts 101 once
        // ifClickOk is set. Submit posts 102 only when YphUtil.canModify is true and otherwise
        // shows the under-review toast.
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                if (infoBoolean) {
                    finish();
                    finishAnim();
                } else {
                    setRightText("下一步");
                    addBasic(true);
                }
            }
        }, "认证", "下一步", 0, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                if (infoBoolean) {// 基础信息时点击下一步
                    if (ifClickOk) {
                        handler.sendEmptyMessage(101);
                    }
                } else {// 认证信息时点击提交
                    //判断是否可以修改认证信息
                    if (YphUtil.canModify) {
                        handler.sendEmptyMessage(102);
                    } else {
                        Toast.makeText(context, "认证中不能提交认证信息，请耐心等待", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        //加载地址数据
        requestAddressDatas();


        // Message codes: 97, the refetched shop images are ready, so show the certification page.
        // 98, the ID images are ready. 99, the first load is done, so show the basic page and
        // fetch the ID images. 100, show the basic page. 101, upload basic info. 102, submit
        // certification. 200, basic upload accepted. 201, toast msg.obj. 202, certification
        // accepted.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Reached only through requestAgain after a successful basic upload. It also
                    // closes the progress dialog that post_file leaves open on success.
                    case 97:
                        if (certificationBean == null) break;
                        certificationBean.setShopImages(dianpuUrlList);
                        addCer();
                        setRightText("提交");
                        Utils.dissmissCoustDialog(LhhCertificationActivity.this);
                        break;
                    // The certification page reads the ID images from the bean when addCer builds
                    // it, so this must happen before the user moves on to see them.
                    case 98:
                        if (certificationBean == null) break;
                        certificationBean.setUserCardImages(idUrlList);
                        break;
                    // First-load path. request's worker posts this once the shop images are
                    // resolved, so the basic page shows them while the ID images are still being
                    // fetched in the background.
                    case 99:
                        if (certificationBean == null) break;
                        certificationBean.setShopImages(dianpuUrlList);
                        addBasic(false);
                        // The network reads need their own thread, because this handler runs on
                        // the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = null;
                                // Each ID URL starting with http is downloaded and handed to
                                // YphUtil.savePicture together with idUrlList. Any other entry is
                                // added to idUrlList as it is.
                                for (int i = 0; i < attentionShopInfoBean.getMessage().getIdentIconUrl().size(); i++) {
                                    if (attentionShopInfoBean.getMessage().getIdentIconUrl().get(i).startsWith("http") || attentionShopInfoBean.getMessage().getIdentIconUrl().get(i).startsWith("https")) {
                                        bitmap = YphUtil.getHttpBitmap(attentionShopInfoBean.getMessage().getIdentIconUrl().get(i));
                                        YphUtil.savePicture(bitmap, idUrlList);
                                    } else {
                                        idUrlList.add(attentionShopInfoBean.getMessage().getIdentIconUrl().get(i));
                                    }
                                }
                                // The result goes back through the handler instead of being set
                                // here, so case 98 updates the bean on the main thread.
                                Message message = handler.obtainMessage();
                                message.what = 98;
                                handler.sendMessage(message);
                            }
                        }).start();
                        break;
                    case 100:
                        addBasic(false);
                        break;
                    case 101:
                        requestUploadInfo();

                        break;
                    // State INIT submits at once, while PROCESS and REFUSE ask for confirmation
                    // first. Any other state does nothing.
                    case 102:// 提交认证信息
                        //INIT未认证  PROCESS  认证中  REFUSE  认证失败
                        if (YphUtil.certifyState.equals("INIT")) {
                            requestUpload();
                        } else if (YphUtil.certifyState.equals("PROCESS") || YphUtil.certifyState.equals("REFUSE")) {
                            // The upload starts only from the dialog's confirm action; closing the
                            // dialog any other way sends nothing.
                            ShowAffirmDiolag.showBeforeConfirm(context, "您确定要提交修改的信息吗?", new ShowAffirmDiolag.OnAffirmSureListener() {
                                @Override
                                public void AffirmSure(View view, Object object) {
                                    requestUpload();
                                }
                            });
                        }

                        break;
                    // Refetches only while the basic page is still showing. The refetch ends in
                    // message 97, which moves to the certification page.
                    case 200:
                        if (infoBoolean) {
                            requestAgain();
                        }
                        break;
                    // Failure path for both uploads. msg.obj is either the server's message text
                    // or the fixed failure text.
                    case 201:
                        Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                        break;
                    // After the user confirms, any running MainActivity instance is finished and a
                    // new one is started, so the home screen reloads; then this screen closes.
                    case 202:
                        ShowAffirmDiolag.showCertifyDialog(context, "认证信息提交成功!\n平台会在1个工作日完成审核。", new ShowAffirmDiolag.OnAffirmSureListener() {
                            @Override
                            public void AffirmSure(View view, Object object) {
                                if (MainActivity.instance != null) {
                                    MainActivity.instance.finish();
                                }
                                Intent intent = new Intent(LhhCertificationActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                                finishAnim();
                            }
                        });
                        break;
                }
            }
        };
    }

    // 加载基础信息
    protected void addBasic(boolean anim) {
        // The certification state line shows on the basic page for every state except INIT. addCer
        // hides it again.
        if (!YphUtil.certifyState.equals("INIT")) {
            tvCertifiState.setVisibility(View.VISIBLE);
        }
        viewLine.setVisibility(View.VISIBLE);
        infoBoolean = true;
        // Saves the certification page's field values into the bean before its views are removed,
        // so they survive going back and forth. On the first call the page does not exist yet and
        // this is skipped.
        if (mCertificationInformationLinearLayout != null)
            mCertificationInformationLinearLayout.getCerContent();
        // The basic layout is recreated on every call and fills itself from the bean.
        layout_content.removeAllViews();
        tv_layout2.setTextColor(getResources().getColor(R.color.color_323232));
        LinearLayout.LayoutParams loginLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mBasicInformationLinearLayout = new BasicInformationLinearLayout(this);
        layout_content.addView(mBasicInformationLinearLayout, loginLayoutParams);
        // 设置动画进入
        if (anim) {
            layout_content.setAnimation(AnimationUtils.loadAnimation(this, R.anim.login_bottom_in));
        }
        // 点击头像
        circleImageViewHead = mBasicInformationLinearLayout.setHeadImage(new BasicInformationLinearLayout.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view) {
                ShowAffirmDiolag.showAvatarPop(LhhCertificationActivity.this, true, 100, "", 1);
            }
        });

        // 添加店铺照片
        mBasicInformationLinearLayout.setShopClickImages(new BasicInformationLinearLayout.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view) {
                // The picker opens only while fewer than three shop photos exist. Case 102 in
                // onActivityResult trims any surplus back to three.
                if (certificationBean.getShopImages().size() < 3)
                    ShowAffirmDiolag.showAvatarPop(LhhCertificationActivity.this, false, 102, "", 3);

            }
        });
        mBasicInformationLinearLayout.setDeleteListener(new BasicInformationLinearLayout.OnDeleteImgListener() {
            @Override
            public void deleteImg(ArrayList<String> images, int position) {
                // Rebuilds the list from the adapter's images without the deleted position.
                // yphList gets a new list each time, so the ID-card images keep their own.
                if (certificationBean.getShopImages().size() > 0 && images.size() > 0) {
                    yphList = new ArrayList<>();
                    certificationBean.getShopImages().clear();
                    for (int i = 0; i < images.size(); i++) {
                        yphList.add(images.get(i));
                    }
                    yphList.remove(position);
                    certificationBean.setShopImages(yphList);

                    mBasicInformationLinearLayout.setShopImages(LhhCertificationActivity.this);
                }
            }
        });
        // Next is enabled only from this point on.
        ifClickOk = true;
    }

    // 加载认证信息
    protected void addCer() {
        // Moving to the certification page hides the state line and divider and sets infoBoolean
        // to false, so Back and the right button act on this page.
        tvCertifiState.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        infoBoolean = false;
        tv_layout2.setTextColor(getResources().getColor(R.color.color_ff9900));
        // Copies the basic page's field values into the bean before its views are dropped.
        mBasicInformationLinearLayout.getBasicContent();
        layout_content.removeAllViews();
        LinearLayout.LayoutParams certificationLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mCertificationInformationLinearLayout = new CertificationInformationLinearLayout(this);
        layout_content.addView(mCertificationInformationLinearLayout, certificationLayoutParams);
        // Scrolls to the top, since the basic page may have been scrolled down.
        scrollview.fullScroll(ScrollView.FOCUS_UP);

        // Region names, the street and townshipCode are taken from the bean each time this page is
        // built.
        proviceStr = certificationBean.getProvince();
        cityStr = certificationBean.getCity();
        areaStr = certificationBean.getDistrict();
        // The three names are joined with no separator for display.
        mCertificationInformationLinearLayout.setMyAddress(certificationBean.getProvince() + certificationBean.getCity() + certificationBean.getDistrict());
        mCertificationInformationLinearLayout.setMyStreet(certificationBean.getTownship());
        townshipCode = certificationBean.getTownshipCode();
        mCertificationInformationLinearLayout.setDetailAddress(certificationBean.getStreet());

        // 身份证
        mCertificationInformationLinearLayout.setCardID(new CertificationInformationLinearLayout.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view) {
                // Every edit action on this page checks YphUtil.canModify, which request sets to
                // false while certification is in PROCESS.
                if (YphUtil.canModify) {
                    // At most two ID photos are allowed. The picker limit is 2, and case 103 trims
                    // the list to two.
                    if (certificationBean.getUserCardImages().size() < 2) {
                        if (YphUtil.isPerssin(context)) {
                            ShowAffirmDiolag.showAvatarPop(LhhCertificationActivity.this, false, 103, "", 2);
                        } else {
                            Toast.makeText(context, "请开启APP相应的权限,否则无法为您提供服务！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //营业执照照片
        mCertificationInformationLinearLayout.setlicense(new CertificationInformationLinearLayout.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view) {
                if (YphUtil.canModify) {
                    if (YphUtil.isPerssin(context)) {
                        ShowAffirmDiolag.showAvatarPop(LhhCertificationActivity.this, true, 104, "", 1);
                    } else {
                        Toast.makeText(context, "请开启APP相应的权限,否则无法为您提供服务！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        //农药经营许可证照片
        mCertificationInformationLinearLayout.setPesticideBusinessLicenseImg(new CertificationInformationLinearLayout.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view) {
                if (YphUtil.canModify) {
                    if (YphUtil.isPerssin(context)) {
                        ShowAffirmDiolag.showAvatarPop(LhhCertificationActivity.this, true, 116, "", 1);
                    } else {
                        Toast.makeText(context, "请开启APP相应的权限,否则无法为您提供服务！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        //营业执照二维码
        mCertificationInformationLinearLayout.setlicenseCode(new CertificationInformationLinearLayout.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view) {
                if (YphUtil.canModify) {
                    if (YphUtil.isPerssin(context)) {
                        ShowAffirmDiolag.showAvatarPop(LhhCertificationActivity.this, true, 105, "", 1);
                    } else {
                        Toast.makeText(context, "请开启APP相应的权限,否则无法为您提供服务！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        //添加主营业务信息
        mCertificationInformationLinearLayout.setBusiness(new CertificationInformationLinearLayout.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view) {
                if (YphUtil.canModify) {
                    // Cancel does nothing here. Confirm stores businessBeanArrayList in the bean
                    // and refreshes the business text.
                    ShowAffirmDiolag.setBusinessPoup(context, "主营业务", businessBeanArrayList, "取消", new ShowAffirmDiolag.OnAffirmSureListener() {
                        @Override
                        public void AffirmSure(View view, Object object) {
                        }
                    }, "确定", new ShowAffirmDiolag.OnAffirmSureListener() {
                        @Override
                        public void AffirmSure(View view, Object object) {
                            certificationBean.setShopBusiness(businessBeanArrayList);
                            mCertificationInformationLinearLayout.setTvShopBusiness();
                        }
                    });
                }
            }
        });

        //删除身份证图片
        mCertificationInformationLinearLayout.setDeleteCradImgListener(new CertificationInformationLinearLayout.OnDeleteCardImgListener() {
            @Override
            public void deleteCardImg(ArrayList<String> images, int position) {
                if (YphUtil.canModify) {
                    // Same rebuild as the shop-photo delete: copy the adapter's images, drop the
                    // given position, store the result as the ID images and redraw.
                    if (certificationBean.getUserCardImages().size() > 0 && images.size() > 0) {
                        yphList = new ArrayList<>();
                        certificationBean.getUserCardImages().clear();
                        for (int i = 0; i < images.size(); i++) {
                            yphList.add(images.get(i));
                        }
                        yphList.remove(position);
                        certificationBean.setUserCardImages(yphList);

                        mCertificationInformationLinearLayout.setCardIDImage(LhhCertificationActivity.this);
                        scrollview.fullScroll(ScrollView.FOCUS_UP);
                    }
                }
            }
        });

        // 设置地址
        mCertificationInformationLinearLayout.setAddress(new CertificationInformationLinearLayout.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view) {
                if (YphUtil.canModify) {
                    wheel(CityConfig.WheelType.PRO_CITY_DIS, "1");
                }
            }
        });
        // 设置街道
        mCertificationInformationLinearLayout.setStreetAddress(new CertificationInformationLinearLayout.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view) {
                if (YphUtil.canModify) {
                    // Streets are looked up by district name, so a full province/city/district
                    // must be picked first.
                    if (TextUtils.isEmpty(areaStr)) {
                        Toast.makeText(LhhCertificationActivity.this, "请先选择完整的所在地区", Toast.LENGTH_SHORT).show();
                    } else {
                        requestStreetDatas();
                    }
                }
            }
        });
    }

    /**
     * 请求区县街道数据
     */
    private void requestStreetDatas() {
        // The body is {"name": areaStr}, the district's name rather than a code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", areaStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The answer only opens the street picker; a failed request shows nothing.
        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.post_findListByGeoName, true);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onResponse(String res) {

                try {
                    JSONObject jsonObject = new JSONObject(res);
                    JSONArray jsonArray = jsonObject.optJSONArray("message");
                    // jsonData2 must be stored before the picker opens, because wheel type "2"
                    // reads it.
                    jsonData2 = jsonArray.toString();
                    wheel(CityConfig.WheelType.PRO, "2");// 街道
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String res) {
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
     * 请求所有地址
     */
    private void requestAddressDatas() {
        // First step of the load chain. Its response calls request(), so the attestation fetch
        // starts only after the region data has arrived.
        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.post_findAllGeo, false);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onResponse(String res) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    JSONArray jsonArray = jsonObject.optJSONArray("message");
                    // Stored for wheel type "1"; the region picker opens later from the address
                    // row.
                    jsonData = jsonArray.toString();
                    request();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String res) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", "");
    }

    /**
     * 设置地址
     *
     * @param wheelType
     * @param type      1：省/市/区县 2：街道
     */
    private void wheel(CityConfig.WheelType wheelType, final String type) {
        // With no district yet, the picker starts on a fixed default province, city and district;
        // otherwise it starts on the current picks.
        CityConfig cityConfig;
        if (TextUtils.isEmpty(areaStr)) {
            cityConfig = new CityConfig.Builder(this).title("")
                    .textSize(18).titleBackgroundColor("#E9E9E9").titleTextColor("#696969")
                    .confirTextColor("#1b82d2").cancelTextColor("#1b82d2").province("河北省").city("石家庄市").district("长安区")
                    .textColor("#000000").provinceCyclic(false).cityCyclic(false).districtCyclic(false).visibleItemsCount(3)
                    .itemPadding(35).setCityWheelType(wheelType).build();
        } else {
            cityConfig = new CityConfig.Builder(this).title("")
                    .textSize(18).titleBackgroundColor("#E9E9E9").titleTextColor("#696969")
                    .confirTextColor("#1b82d2").cancelTextColor("#1b82d2").province(proviceStr).city(cityStr).district(areaStr)
                    .textColor("#000000").provinceCyclic(false).cityCyclic(false).districtCyclic(false).visibleItemsCount(3)
                    .itemPadding(35).setCityWheelType(wheelType).build();
        }
        CityPickerView cityPickerView;
        // Type "1" shows the region tree. Any other value shows the street list from the last
        // street request.
        if (type.equals("1")) {
            cityPickerView = new CityPickerView(cityConfig, jsonData);
        } else {
            cityPickerView = new CityPickerView(cityConfig, jsonData2);
        }

        // The listener is attached after show(); selections happen through user taps, which come
        // later.
        cityPickerView.show();
        // 监听选择点击事件及返回结果
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Only these fields change. The bean keeps its own saved region until
                // requestUpload sends these names.
                proviceStr = province.getGeoName();
                cityStr = city.getGeoName();
                // A pick can return no district. areaStr then becomes empty, which blocks the
                // street picker.
                areaStr = district == null ? "" : district.getGeoName();
                // When the province and city names match, the name is shown once: province X, city
                // X and district D display as XD.
                if (province.getGeoName().equals(city.getGeoName())) {
                    mCertificationInformationLinearLayout.setMyAddress(city.getGeoName() + areaStr);
                } else {
                    mCertificationInformationLinearLayout.setMyAddress(province.getGeoName() + city.getGeoName() + areaStr);
                }
                // A new region makes the old street invalid, so its text and townshipCode are both
                // cleared and a street must be picked again.
                mCertificationInformationLinearLayout.setMyStreet("");
                townshipCode = "";
            }

            @Override
            public void onSelected(ProvinceBean township) {
                mCertificationInformationLinearLayout.setMyStreet(township.getGeoName());
                // townshipCode is sent with the certification; this pick replaces the saved one.
                townshipCode = township.getCode();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Static accessor for the shared bean. It returns null before the first attestation response
     * and after onDestroy.
     */
    public static CertificationBean getCertificationBean() {
        return certificationBean;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return other result codes and change nothing. In each case, a
        // non-empty ShowAffirmDiolag.mCurrentPhotoPath with a matching
        // ShowAffirmDiolag.requestCode means a camera shot; otherwise the paths come from the
        // PHOTOS extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:// 头像回馈
                    listUrl.clear();
                    // The camera path is cleared after use, so a later picker result with the same
                    // code is not taken for a camera shot.
                    if (!TextUtils.isEmpty(ShowAffirmDiolag.mCurrentPhotoPath) && ShowAffirmDiolag.requestCode == 100) {
                        listUrl.add(ShowAffirmDiolag.mCurrentPhotoPath);
                        ShowAffirmDiolag.mCurrentPhotoPath = "";
                    } else {
                        listUrl.addAll((List<String>) data.getSerializableExtra("PHOTOS"));
                    }
                    try {
                        // Only the first path is used, converted by YphUtil.bitmapToPath. An
                        // IOException leaves the previous avatar in the bean.
                        certificationBean.setUserImage(YphUtil.bitmapToPath(listUrl.get(0)));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mBasicInformationLinearLayout.setUserImage(context);
                    break;
                case 102:// 店铺照片
                    // Keeps only the local images already in the bean (entries not starting with
                    // http), then appends the new ones.
                    List<String> dianpuUrls = new ArrayList<>();
                    for (int i = 0; i < certificationBean.getShopImages().size(); i++) {
                        if (!certificationBean.getShopImages().get(i).startsWith("http") && !certificationBean.getShopImages().get(i).startsWith("https")) {
                            dianpuUrls.add(certificationBean.getShopImages().get(i));
                        }
                    }
                    if (!TextUtils.isEmpty(ShowAffirmDiolag.mCurrentPhotoPath) && ShowAffirmDiolag.requestCode == 102) {
                        try {
                            dianpuUrls.add(YphUtil.bitmapToPath(ShowAffirmDiolag.mCurrentPhotoPath));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ShowAffirmDiolag.mCurrentPhotoPath = "";
                    } else {
                        // The picker may return several paths; each one is converted, and a path
                        // that fails conversion is skipped.
                        List<String> dianpuIcons = (List<String>) data.getSerializableExtra("PHOTOS");
                        for (int i = 0; i < dianpuIcons.size(); i++) {
                            try {
                                dianpuUrls.add(YphUtil.bitmapToPath(dianpuIcons.get(i)));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The merged list replaces the bean's list, so the trim below works on it
                    // directly.
                    certificationBean.setShopImages(dianpuUrls);

                    // Removes from the front until at most three remain, which keeps the newest.
                    // For example, [a,b] plus new [c,d,e] gives five entries; index 0 is removed
                    // twice, leaving [c,d,e].
                    for (int i = certificationBean.getShopImages().size(); i > 3; i = certificationBean.getShopImages().size()) {
                        certificationBean.getShopImages().remove(0);
                    }

                    mBasicInformationLinearLayout.setShopImages(context);
                    break;
                case 103:// 身份证图片
                    // Same merge as for shop photos, applied to the ID images.
                    List<String> urls = new ArrayList<>();
                    for (int i = 0; i < certificationBean.getUserCardImages().size(); i++) {
                        if (!certificationBean.getUserCardImages().get(i).startsWith("http") && !certificationBean.getUserCardImages().get(i).startsWith("https")) {
                            urls.add(certificationBean.getUserCardImages().get(i));
                        }
                    }
                    if (!TextUtils.isEmpty(ShowAffirmDiolag.mCurrentPhotoPath) && ShowAffirmDiolag.requestCode == 103) {
                        try {
                            urls.add(YphUtil.bitmapToPath(ShowAffirmDiolag.mCurrentPhotoPath));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ShowAffirmDiolag.mCurrentPhotoPath = "";
                    } else {
                        List<String> idIcons = (List<String>) data.getSerializableExtra("PHOTOS");
                        for (int i = 0; i < idIcons.size(); i++) {
                            try {
                                urls.add(YphUtil.bitmapToPath(idIcons.get(i)));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The merged list replaces the bean's ID images before the trim.
                    certificationBean.setUserCardImages(urls);

                    // Trims to two from the front: one kept image plus two new ones makes three,
                    // which becomes the two new ones.
                    for (int i = certificationBean.getUserCardImages().size(); i > 2; i = certificationBean.getUserCardImages().size()) {
                        certificationBean.getUserCardImages().remove(0);
                    }

                    mCertificationInformationLinearLayout.setCardIDImage(context);
                    break;
                case 104:// 营业执照图片
                    listUrl.clear();
                    if (!TextUtils.isEmpty(ShowAffirmDiolag.mCurrentPhotoPath) && ShowAffirmDiolag.requestCode == 104) {
                        listUrl.add(ShowAffirmDiolag.mCurrentPhotoPath);
                        ShowAffirmDiolag.mCurrentPhotoPath = "";
                    } else {
                        listUrl.addAll((List<String>) data.getSerializableExtra("PHOTOS"));
                    }
                    // If conversion fails, realPath stays "" and the licence is set empty;
                    // requestUpload then reports the licence as missing.
                    String realPath = "";
                    try {
                        realPath = YphUtil.bitmapToPath(listUrl.get(0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The licence image view redraws from the bean right after this.
                    certificationBean.setLicense(realPath);
                    mCertificationInformationLinearLayout.setlicenseImage(context);
                    break;
                case 105:// 营业执照二维码
                    listUrl.clear();
                    if (!TextUtils.isEmpty(ShowAffirmDiolag.mCurrentPhotoPath) && ShowAffirmDiolag.requestCode == 105) {
                        listUrl.add(ShowAffirmDiolag.mCurrentPhotoPath);
                        ShowAffirmDiolag.mCurrentPhotoPath = "";
                    } else {
                        listUrl.addAll((List<String>) data.getSerializableExtra("PHOTOS"));
                    }
                    try {
                        certificationBean.setLicenseCode(YphUtil.bitmapToPath(listUrl.get(0)));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mCertificationInformationLinearLayout.setlicenseCodeImage(context);
                    break;
                case 116://农药经营许可证图片
                    listUrl.clear();
                    if (!TextUtils.isEmpty(ShowAffirmDiolag.mCurrentPhotoPath) && ShowAffirmDiolag.requestCode == 116) {
                        listUrl.add(ShowAffirmDiolag.mCurrentPhotoPath);
                        ShowAffirmDiolag.mCurrentPhotoPath = "";
                    } else {
                        listUrl.addAll((List<String>) data.getSerializableExtra("PHOTOS"));
                    }
                    // Same handling as the licence: a failed conversion stores "" as the pesticide
                    // image path.
                    String realPath22 = "";
                    try {
                        realPath22 = YphUtil.bitmapToPath(listUrl.get(0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    certificationBean.setPesticideImgPath(realPath22);
                    mCertificationInformationLinearLayout.setPesticideImage(context);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 请求数据
     */
    protected void request() {
        // The shopkeeperId comes from SellerApplication.appKey and is the only body field.
        String shopkeeperIdStr = (String) SellerApplication.appKey.get("shopkeeperId");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", shopkeeperIdStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same endpoint is called again later by requestAgain.
        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.get_findAttestationByShop, true);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onResponse(String res) {
                // An existing bean is reused, so fields not overwritten below (shop and ID images)
                // keep their values until the workers replace them.
                if (certificationBean == null) {
                    certificationBean = new CertificationBean();
                }
                attentionShopInfoBean = GsonUtil.GsonToBean(res, AttentionShopInfoBean.class);

                // Sets the global YphUtil.canModify and certifyState used by every edit listener
                // and by handler case 102. INIT and REFUSE allow edits and PROCESS does not; any
                // other status leaves both values as they were.
                if (attentionShopInfoBean.getMessage().getCertifyStatus().equals("INIT")) {
                    YphUtil.canModify = true;// 可以修改该信息
                    YphUtil.certifyState = "INIT";
                    tvCertifiState.setVisibility(View.GONE);
                    tvCertifiState.setText("认证状态 : 未认证");
                } else if (attentionShopInfoBean.getMessage().getCertifyStatus().equals("PROCESS")) {
                    YphUtil.canModify = false;
                    YphUtil.certifyState = "PROCESS";
                    tvCertifiState.setText("认证状态 : 认证中");
                } else if (attentionShopInfoBean.getMessage().getCertifyStatus().equals("REFUSE")) {
                    YphUtil.canModify = true;
                    YphUtil.certifyState = "REFUSE";
                    tvCertifiState.setText("认证状态 : 认证失败");
                }

                // This local list is never filled; the business list comes from
                // InitParamsConstance below.
                ArrayList<MainbBusinessBean> arrayList = new ArrayList<>();

                //店铺基础数据
                certificationBean.setBusinessLicenseName(attentionShopInfoBean.getMessage().getBusinessLicenseName());
                certificationBean.setPesticideImgPath(attentionShopInfoBean.getMessage().getPesticideIconUrl());
                certificationBean.setPesticideNumber(attentionShopInfoBean.getMessage().getPesticideCode());
                certificationBean.setUserImage(attentionShopInfoBean.getMessage().getDefaultIconUrl());
                certificationBean.setShopName(attentionShopInfoBean.getMessage().getShopkeeperName());
                certificationBean.setShopPhone(attentionShopInfoBean.getMessage().getElephone());
                certificationBean.setShopContacts(attentionShopInfoBean.getMessage().getShopContact());

                certificationBean.setAddress(attentionShopInfoBean.getMessage().getAddress());

                // The region parts come from the nested addr object, while townshipCode is read
                // from the message itself.
                certificationBean.setProvince(attentionShopInfoBean.getMessage().getAddr().getProvince());
                certificationBean.setCity(attentionShopInfoBean.getMessage().getAddr().getCity());
                certificationBean.setDistrict(attentionShopInfoBean.getMessage().getAddr().getDistrict());
                certificationBean.setTownship(attentionShopInfoBean.getMessage().getAddr().getTownship());
                certificationBean.setStreet(attentionShopInfoBean.getMessage().getAddr().getStreet());
                certificationBean.setCountyCode(attentionShopInfoBean.getMessage().getAddr().getCountyCode());
                certificationBean.setTownshipCode(attentionShopInfoBean.getMessage().getTownshipCode());

                //处理主营业务信息
                businessBeanArrayList = InitParamsConstance.getInstance().getMainbBusinessBeanList();
                // Marks each predefined business whose type equals a returned tag. A tag with no
                // match is ignored, and no selection is cleared first.
                for (int i = 0; i < attentionShopInfoBean.getMessage().getTags().size(); i++) {
                    String type = attentionShopInfoBean.getMessage().getTags().get(i);
                    for (int j = 0; j < businessBeanArrayList.size(); j++) {
                        if (businessBeanArrayList.get(j).getType().equals(type)) {
                            businessBeanArrayList.get(j).setSelector(true);
                        }
                    }
                }
                // The bean and businessBeanArrayList now share one list, so later selection
                // changes show in both.
                certificationBean.setShopBusiness(businessBeanArrayList);

                //认证信息数据
                certificationBean.setCardId(attentionShopInfoBean.getMessage().getIdNumber());
                certificationBean.setLicense(attentionShopInfoBean.getMessage().getBusinessIconUrl());
                certificationBean.setLicenseCode(attentionShopInfoBean.getMessage().getTwoIconUrl());
                certificationBean.setRegistrationNumber(attentionShopInfoBean.getMessage().getCreditCode());


                yphUrlList22.clear();
                dianpuUrlList.clear();
                // With no icon map in the response, both lists stay empty and the basic page opens
                // with no shop photos.
                if (attentionShopInfoBean.getMessage().getIconsMap() != null) {
                    yphIconMap.clear();
                    yphIconMap = attentionShopInfoBean.getMessage().getIconsMap();
                    for (Map.Entry<String, String> entry : yphIconMap.entrySet()) {
                        String value = entry.getValue();
                        yphUrlList22.add(value);
                        // yphIconMap is a LinkedHashMap, so entries come in insertion order and
                        // the two lists line up index by index.
                        iconDeleteImgs.add(entry.getKey());
                    }
                }


                // Downloads the remote shop images off the main thread and posts 99 once every
                // entry is handled; case 99 then builds the basic page.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = null;
                        for (int i = 0; i < yphUrlList22.size(); i++) {
                            if (yphUrlList22.get(i).startsWith("http") || yphUrlList22.get(i).startsWith("https")) {
                                bitmap = YphUtil.getHttpBitmap(yphUrlList22.get(i));
                                YphUtil.savePicture(bitmap, dianpuUrlList);
                            } else {
                                dianpuUrlList.add(yphUrlList22.get(i));
                            }
                        }
                        // Posted even when the list is empty, so the basic page always appears
                        // after a successful response.
                        Message message = handler.obtainMessage();
                        message.what = 99;
                        handler.sendMessage(message);
                    }
                }).start();

            }

            @Override
            public void onFailure(String res) {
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
     * 第二次数据请求
     */
    protected void requestAgain() {
        String shopkeeperIdStr = (String) SellerApplication.appKey.get("shopkeeperId");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", shopkeeperIdStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same request as in request, but only the shop icons are refreshed; the rest of the bean
        // stays as the user edited it.
        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.get_findAttestationByShop, false);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onResponse(String res) {
                // The bean may already be null here if the screen was destroyed in the meantime; a
                // fresh one is then created.
                if (certificationBean == null) {
                    certificationBean = new CertificationBean();
                }
                AttentionShopInfoBean bean = GsonUtil.GsonToBean(res, AttentionShopInfoBean.class);

                yphUrlList22.clear();
                dianpuUrlList.clear();
                // Unlike in request, iconDeleteImgs is rebuilt from scratch here, so the next
                // basic upload lists only the server's current icon ids.
                iconDeleteImgs.clear();
                if (bean.getMessage().getIconsMap() != null) {
                    yphIconMap.clear();
                    yphIconMap = bean.getMessage().getIconsMap();
                    for (Map.Entry<String, String> entry : yphIconMap.entrySet()) {
                        String value = entry.getValue();
                        yphUrlList22.add(value);
                        iconDeleteImgs.add(entry.getKey());
                    }
                }

                // Same download loop as in request, so dianpuUrlList again ends up holding the
                // resolved shop images.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = null;
                        for (int i = 0; i < yphUrlList22.size(); i++) {
                            if (yphUrlList22.get(i).startsWith("http") || yphUrlList22.get(i).startsWith("https")) {
                                bitmap = YphUtil.getHttpBitmap(yphUrlList22.get(i));
                                YphUtil.savePicture(bitmap, dianpuUrlList);
                            } else {
                                dianpuUrlList.add(yphUrlList22.get(i));
                            }
                        }
                        // Posts 97 instead of 99, so the certification page is shown rather than
                        // the basic page.
                        Message message = handler.obtainMessage();
                        message.what = 97;
                        handler.sendMessage(message);
                    }
                }).start();


            }

            @Override
            public void onFailure(String res) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", jsonObject.toString());
    }

    @Override
    public void onBackPressed() {
        // Mirrors the left title action, but on the basic page it leaves with LoginUtil's
        // animation.
        if (infoBoolean) {
            finish();
            LoginUtil.loginAndRegistAnim(context);
        } else {
            setRightText("下一步");
            addBasic(true);
        }
    }

    /**
     * 提交认证信息
     */
    protected void requestUpload() {
        // Pulls the typed fields into the bean before checking them.
        mCertificationInformationLinearLayout.getCerContent();

        boolean isNongyao = false;
        boolean isBusiness = false;
        // isBusiness becomes true when any business is selected. isNongyao becomes true only when
        // a PESTICIDE one is, which adds pesticideCode and the pesticide photo to the upload.
        for (int i = 0; i < businessBeanArrayList.size(); i++) {
            if (businessBeanArrayList.get(i).getSelector()) {
                if (businessBeanArrayList.get(i).getType().equals("PESTICIDE")) {//农药
                    isBusiness = true;
                    isNongyao = true;
                } else {
                    isBusiness = true;
                }
            }
        }

        // The checks run in a fixed order and stop at the first failure with a toast; no request
        // is sent until all of them pass.
        if (TextUtils.isEmpty(certificationBean.getCardId())) {
            Toast.makeText(this, "请添加身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isBusiness) {
            Toast.makeText(this, "请添加主营业务", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(certificationBean.getRegistrationNumber())) {
            Toast.makeText(this, "请添加注册号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only 15 or 18 characters pass; for example, a 16-character number stops here.
        if (certificationBean.getRegistrationNumber().length() != 15 && certificationBean.getRegistrationNumber().length() != 18) {
            Toast.makeText(this, "请输入15或18位的注册号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(certificationBean.getBusinessLicenseName())) {
            Toast.makeText(this, "请添加企业名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(certificationBean.getLicense())) {
            Toast.makeText(this, "请添加营业执照照片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(certificationBean.getLicenseCode())) {
            Toast.makeText(this, "请添加营业执照二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The region, street and detail checks read the layout's current text, not the bean.
        if (TextUtils.isEmpty(mCertificationInformationLinearLayout.getAddressStr())) {
            Toast.makeText(this, "请选择所在地区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mCertificationInformationLinearLayout.getStreetStr())) {
            Toast.makeText(this, "请选择街道", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mCertificationInformationLinearLayout.getDetailStr())) {
            Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // This counts characters, so four fail and five pass.
        if (mCertificationInformationLinearLayout.getDetailStr().length() < 5) {//详细地址最少输入5个字符
            Toast.makeText(this, "详细地址最少填写5位数字", Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // pesticideCode is added only for a pesticide business and is not checked for
            // emptiness.
            if (isNongyao) {
                jsonObject.put("pesticideCode", certificationBean.getPesticideNumber());
            }
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("idNumber", certificationBean.getCardId());
            jsonObject.put("creditCode", certificationBean.getRegistrationNumber());
            jsonObject.put("retreatment", "");
            jsonObject.put("businessLicenseName", certificationBean.getBusinessLicenseName());
            // Joins province, city, district, street and detail with commas, in that order.
            jsonObject.put("address", proviceStr + "," + cityStr + "," + areaStr + "," + mCertificationInformationLinearLayout.getMyStreet() + "," + mCertificationInformationLinearLayout.getDetailStr());
            // This is "" after a region change until a street is picked, but the street-text check
            // above normally stops that case first.
            jsonObject.put("townshipCode", townshipCode);

            JSONArray jsonArray = new JSONArray();
            for(int i=0;i<businessBeanArrayList.size();i++){
                if(businessBeanArrayList.get(i).getSelector()){
                    jsonArray.put(businessBeanArrayList.get(i).getType());
                }
            }
            jsonObject.put("tags", jsonArray);

            // The whole JSON travels as the single text part attestationReq, next to the image
            // parts.
            Map<String, Object> params = new HashMap<>();
            params.put("attestationReq", jsonObject.toString());
            // post_file2's callbacks dismiss this dialog on every outcome.
            Utils.showCoustDialog(this);
            post_file2(LhhURLConstant.post_saveShopAttestation, params, isNongyao);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交基础信息
     */
    protected void requestUploadInfo() {
        // The avatar is checked first, then the layout's own field checks, then that at least one
        // shop photo exists.
        if (TextUtils.isEmpty(certificationBean.getUserImage())) {
            Toast.makeText(this, "请添加店铺图像", Toast.LENGTH_SHORT).show();
            return;
        }

        // Proceeds only when getEditextValues returns true; this method shows no message for the
        // false case.
        if (mBasicInformationLinearLayout.getEditextValues()) {

            // The shop-photo check runs only after the text fields pass.
            if (certificationBean.getShopImages().size() <= 0) {
                Toast.makeText(this, "请添加店铺照片", Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
                jsonObject.put("name", certificationBean.getShopName());
                jsonObject.put("elephone", certificationBean.getShopPhone());
                jsonObject.put("shopContact", certificationBean.getShopContacts());


                JSONArray jsonArray = new JSONArray();
                // Every icon id from the last fetch goes into deleteIconIds, and the current shop
                // photos are sent again as files.
                for (int i = 0; i < iconDeleteImgs.size(); i++) {
                    jsonArray.put(iconDeleteImgs.get(i));
                }
                jsonObject.put("deleteIconIds", jsonArray);

                Map<String, Object> params = new HashMap<>();
                params.put("attestationReq", jsonObject.toString());
                Utils.showCoustDialog(this);
                // On success the dialog stays open until case 97 closes it after the refetch.
                post_file(LhhURLConstant.post_updateBasic, params);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * 判断字符串是否为空或是URL
     *
     * @param string
     * @return
     */
    protected Boolean interceptionString(String string) {
        Boolean initBoolean;
        // Returns false only for a non-empty string that does not start with http, which is a
        // local path. A path such as /a.jpg gives false, while a value starting with http or an
        // empty or null string gives true. Callers upload a file only when the result is false.
        if (!TextUtils.isEmpty(string) && (!string.startsWith("http") && !string.startsWith("https"))) {
            initBoolean = false;
        } else {
            initBoolean = true;
        }
        return initBoolean;
    }

    /**
     * @param url
     * @param params
     */
    //基础信息上传多图
    private void post_file(final String url, Map<String, Object> params) {
        // Builds a multipart form: defIcon for the avatar, filedata1 to filedata3 for the shop
        // photos by position, then the params as text parts.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody;
        // An avatar that is still a server URL is not sent again.
        if (!TextUtils.isEmpty(certificationBean.getUserImage()) && !interceptionString(certificationBean.getUserImage())) {
            requestBody = RequestBody.create(MediaType.parse("image/*"), new File(certificationBean.getUserImage())); //获取请求body
            multipartBodyBuilder.addFormDataPart("defIcon", new File(certificationBean.getUserImage()).getName(), requestBody);
        }

        // Each position is sent only if it exists and is local. A server URL at that position is
        // skipped, so the filedataN number follows the position, not the count.
        if (certificationBean.getShopImages().size() >= 1 && !interceptionString(certificationBean.getShopImages().get(0))) {
            requestBody = RequestBody.create(MediaType.parse("image/*"), new File(certificationBean.getShopImages().get(0))); //获取请求body
            multipartBodyBuilder.addFormDataPart("filedata1", new File(certificationBean.getShopImages().get(0)).getName(), requestBody);
        }
        if (certificationBean.getShopImages().size() >= 2 && !interceptionString(certificationBean.getShopImages().get(1))) {
            requestBody = RequestBody.create(MediaType.parse("image/*"), new File(certificationBean.getShopImages().get(1))); //获取请求body
            multipartBodyBuilder.addFormDataPart("filedata2", new File(certificationBean.getShopImages().get(1)).getName(), requestBody);
        }
        if (certificationBean.getShopImages().size() >= 3 && !interceptionString(certificationBean.getShopImages().get(2))) {
            requestBody = RequestBody.create(MediaType.parse("image/*"), new File(certificationBean.getShopImages().get(2))); //获取请求body
            multipartBodyBuilder.addFormDataPart("filedata3", new File(certificationBean.getShopImages().get(2)).getName(), requestBody);
        }


        // Each param becomes a text part, with String.valueOf used on both key and value.
        if (params != null) {
            Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                multipartBodyBuilder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }

        // The request is tagged with the context and runs on the client from KHttpRequest.
        Request request = new Request.Builder()
                .url(url)//请求的url
                .post(multipartBodyBuilder.build())
                .tag(context)
                .build();
        // OkHttp callbacks run on a background thread, so results reach the UI through the
        // handler.
        new KHttpRequest().getClient().newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure posts 201 with a fixed failure text.
                Utils.dissmissCoustDialog(LhhCertificationActivity.this);
                //上传失败提示
                Message message = handler.obtainMessage();
                message.what = 201;
                message.obj = "请求失败";
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response is treated like a network failure.
                if (response.isSuccessful()) {
                    String responseStr = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String status = jsonObject.optString("status");
                        String message = jsonObject.optString("message");
                        Message msg = handler.obtainMessage();
                        // Status OK posts 200 with the server message and refreshes MainActivity's
                        // top info. Any other status dismisses the dialog and posts 201.
                        if (status.equals("OK")) {
                            msg.what = 200;
                            if (MainActivity.instance != null) {
                                MainActivity.instance.refreshTopInfo();
                            }
                        } else {
                            Utils.dissmissCoustDialog(LhhCertificationActivity.this);
                            msg.what = 201;
                        }
                        msg.obj = message;
                        handler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.dissmissCoustDialog(LhhCertificationActivity.this);
                    Message message = handler.obtainMessage();
                    message.what = 201;
                    message.obj = "请求失败";
                    handler.sendMessage(message);
                }
            }
        });
    }


    /**
     * @param url
     * @param params
     */
    private void post_file2(final String url, Map<String, Object> params, boolean isNongyao) {
        // Certification form: twoIcon (licence code image), businessIcon (licence), pesticideIcon
        // only for a pesticide business, identIcon1 and identIcon2 (ID photos), then the params.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody;


        // Only local paths are attached; images still held as server URLs are not sent again.
        if (!TextUtils.isEmpty(certificationBean.getLicenseCode()) && !interceptionString(certificationBean.getLicenseCode())) {
            requestBody = RequestBody.create(MediaType.parse("image/*"), new File(certificationBean.getLicenseCode())); //获取请求body
            multipartBodyBuilder.addFormDataPart("twoIcon", new File(certificationBean.getLicenseCode()).getName(), requestBody);
        }
        if (!TextUtils.isEmpty(certificationBean.getLicenseCode()) && !interceptionString(certificationBean.getLicenseCode())) {
            requestBody = RequestBody.create(MediaType.parse("image/*"), new File(certificationBean.getLicenseCode())); //获取请求body
            multipartBodyBuilder.addFormDataPart("twoIcon", new File(certificationBean.getLicenseCode()).getName(), requestBody);
        }
        if (!TextUtils.isEmpty(certificationBean.getLicense()) && !interceptionString(certificationBean.getLicense())) {
            requestBody = RequestBody.create(MediaType.parse("image/*"), new File(certificationBean.getLicense())); //获取请求body
            multipartBodyBuilder.addFormDataPart("businessIcon", new File(certificationBean.getLicense()).getName(), requestBody);
        }
        // The pesticide photo is attached only when isNongyao is true, even if a path exists.
        if (isNongyao && !TextUtils.isEmpty(certificationBean.getPesticideImgPath()) && !interceptionString(certificationBean.getPesticideImgPath())) {
            requestBody = RequestBody.create(MediaType.parse("image/*"), new File(certificationBean.getPesticideImgPath()));//农药证照片
            multipartBodyBuilder.addFormDataPart("pesticideIcon", new File(certificationBean.getPesticideImgPath()).getName(), requestBody);
        }

        // ID photos go by position, as in post_file: a server URL at position 0 leaves identIcon1
        // out.
        if (certificationBean.getUserCardImages().size() >= 1 && !interceptionString(certificationBean.getUserCardImages().get(0))) {
            requestBody = RequestBody.create(MediaType.parse("image/*"), new File(certificationBean.getUserCardImages().get(0))); //获取请求body
            multipartBodyBuilder.addFormDataPart("identIcon1", new File(certificationBean.getUserCardImages().get(0)).getName(), requestBody);
        }
        if (certificationBean.getUserCardImages().size() >= 2 && !interceptionString(certificationBean.getUserCardImages().get(1))) {
            requestBody = RequestBody.create(MediaType.parse("image/*"), new File(certificationBean.getUserCardImages().get(1))); //获取请求body
            multipartBodyBuilder.addFormDataPart("identIcon2", new File(certificationBean.getUserCardImages().get(1)).getName(), requestBody);
        }


        if (params != null) {
            Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                multipartBodyBuilder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }

        Request request = new Request.Builder()
                .url(url)//请求的url
                .post(multipartBodyBuilder.build())
                .tag(context)
                .build();
        new KHttpRequest().getClient().newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Utils.dissmissCoustDialog(LhhCertificationActivity.this);
                //上传失败提示
                Message message = handler.obtainMessage();
                message.what = 201;
                message.obj = "请求失败";
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // Unlike post_file, this closes the dialog on every response, because success
                    // leads to the confirmation dialog rather than a refetch.
                    Utils.dissmissCoustDialog(LhhCertificationActivity.this);
                    String responseStr = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String status = jsonObject.optString("status");
                        String message = jsonObject.optString("message");
                        Message msg = handler.obtainMessage();
                        // Status OK posts 202 with the server message; any other status posts 201.
                        if (status.equals("OK")) {
                            msg.what = 202;
                        } else {
                            msg.what = 201;
                        }
                        msg.obj = message;
                        handler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.dissmissCoustDialog(LhhCertificationActivity.this);
                    Message message = handler.obtainMessage();
                    message.what = 201;
                    message.obj = "请求失败";
                    handler.sendMessage(message);
                }
            }
        });
    }

}
