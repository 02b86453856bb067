/*
 * Lets the user finish a demo-test record that arrives as a serialized CreateDemoTextBean in the
 * "bean" extra. The user fills up to four named variable rows, each with up to three numeric
 * values (Gongshi, Convertional, Kongbai), and attaches one video and up to six result images.
 * initData shows or hides value columns according to the bean's isHasChanggui flag and template
 * type, then fills the form from the bean. Preview and confirm both read the EditTexts into shared
 * snapshot fields, validate them, and build comma-joined strings. Confirm then copies the form
 * into the bean through setDatas and posts it as JSON. Back copies the form into the bean the same
 * way and returns the bean to the caller as "fBean".
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import o2o.lhh.cn.sellers.management.adapter.ResultImgMorenAdapter;
import o2o.lhh.cn.sellers.management.bean.ChatInfoBean;
import o2o.lhh.cn.sellers.management.bean.CreateDemoTextBean;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.management.bean.TextControlBean;
import o2o.lhh.cn.sellers.management.bean.TextProductBean;
import o2o.lhh.cn.sellers.management.bean.TextResultBean;
import o2o.lhh.cn.sellers.management.widget.MyJZVideoPlayerStandard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The form layout depends on the bean's flags and on isLeft. The preview, confirm and write-back
 * paths share the col* snapshot strings, fields and columns, and each path refreshes the snapshots
 * from the EditTexts before it reads them, so no path depends on stale values from another.
 */
public class CreateDemoTextFinal extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvTtitle)
    TextView tvTtitle;

    /**
     * Title and the four Kongbai rows are shown for BLANK_COMMON_TEST and hidden for COMMON_TEST.
     * In the layout with no Changgui they keep their layout-defined visibility.
     */
    @InjectView(R.id.tvKongbaiTitle)
    TextView tvKongbaiTitle;
    @InjectView(R.id.linearKongbaiOneLine)
    LinearLayout linearKongbaiOneLine;
    /**
     * etOneLine through etFourLine hold the variable names. A row counts as used only when its
     * name is non-empty after trimming, so an empty name makes that row's values ignored
     * everywhere.
     */
    @InjectView(R.id.etOneLine)
    EditText etOneLine;
    /**
     * The Kongbai value field of row one. When the bean has no Changgui it is filled from and
     * written back to the *_two_right slot, not to a *_three slot.
     */
    @InjectView(R.id.etKonebaiOneLine)
    EditText etKonebaiOneLine;
    /**
     * The Convertional value field of row one. It is filled from *_two or *_two_right only when
     * the bean has Changgui.
     */
    @InjectView(R.id.etConvertionalOneLine)
    EditText etConvertionalOneLine;
    /**
     * The Gongshi value field of row one. In every layout it maps to the *_one or *_one_right slot
     * of the bean.
     */
    @InjectView(R.id.etGongshiOneLine)
    EditText etGongshiOneLine;
    @InjectView(R.id.linearKongbaiTwoLine)
    LinearLayout linearKongbaiTwoLine;
    @InjectView(R.id.etTwoLine)
    EditText etTwoLine;
    @InjectView(R.id.etKongbaiTwoLine)
    EditText etKongbaiTwoLine;
    @InjectView(R.id.etConvertionalTwoLine)
    EditText etConvertionalTwoLine;
    @InjectView(R.id.etGongshiTwoLine)
    EditText etGongshiTwoLine;
    @InjectView(R.id.linearKongbaiThreeLine)
    LinearLayout linearKongbaiThreeLine;
    @InjectView(R.id.etThreeLine)
    EditText etThreeLine;
    @InjectView(R.id.etKongbaiThreeLine)
    EditText etKongbaiThreeLine;
    @InjectView(R.id.etConvertionalThreeLine)
    EditText etConvertionalThreeLine;
    @InjectView(R.id.etGongshiThreeLine)
    EditText etGongshiThreeLine;
    @InjectView(R.id.linearKongbaiFourLine)
    LinearLayout linearKongbaiFourLine;
    @InjectView(R.id.etFourLine)
    EditText etFourLine;
    /**
     * The id spelling differs from the other Kongbai rows; this field is still row four's Kongbai
     * value and gets the same watcher and checks.
     */
    @InjectView(R.id.etKonghaiFourLine)
    EditText etKonghaiFourLine;
    @InjectView(R.id.etConvertionalFourLine)
    EditText etConvertionalFourLine;
    @InjectView(R.id.etGongshiFourLine)
    EditText etGongshiFourLine;

    /**
     * Opens SelectVideoSucaiActivity with request code 23. onActivityResult handles the picked
     * video.
     */
    @InjectView(R.id.tv_chooise_video)
    TextView tvChooiseVideo;
    /**
     * Its thumbImageView receives either a Glide-loaded icon URL or a frame extracted on a
     * background thread and delivered through the handler.
     */
    @InjectView(R.id.jz_video)
    MyJZVideoPlayerStandard jzVideo;
    /**
     * Clears the chosen video from the activity's videoId and videoUrl. The bean sees the change
     * only when setDatas runs later.
     */
    @InjectView(R.id.icon_delete)
    ImageView iconDelete;
    /**
     * Container for the player and delete icon. It is visible only while a video key id or a newly
     * picked video exists.
     */
    @InjectView(R.id.relative_video)
    RelativeLayout relativeVideo;
    @InjectView(R.id.etTestAnalysis)
    EditText etTestAnalysis;
    @InjectView(R.id.linearSelectImg)
    LinearLayout linearSelectImg;
    /**
     * Shows the result images three per row through ResultImgMorenAdapter. Its height is
     * recomputed each time a new adapter is set.
     */
    @InjectView(R.id.main_gridVideo)
    GridView gridVideo;
    /**
     * Tapping this builds the preview URL from the current values and opens ImgPreviewActivity.
     * Nothing is written to the bean.
     */
    @InjectView(R.id.linearImgPreview)
    LinearLayout linearImgPreview;
    /**
     * Validates, fills fields and columns, saves the form into the bean, checks the image rules
     * and, if all pass, submits.
     */
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * The Changgui rows and their title are hidden when the bean has no Changgui, leaving only the
     * Gongshi and Kongbai fields in use.
     */
    @InjectView(R.id.linearChangguiOneline)
    LinearLayout linearChangguiOneline;
    @InjectView(R.id.linearChangguiTwoline)
    LinearLayout linearChangguiTwoline;
    @InjectView(R.id.linearChangguiThreeline)
    LinearLayout linearChangguiThreeline;
    @InjectView(R.id.linearChangguiFourline)
    LinearLayout linearChangguiFourline;
    @InjectView(R.id.tvChangguiTitle)
    TextView tvChangguiTitle;
    @InjectView(R.id.tvOne)
    TextView tvOne;

    /**
     * Created in initData on the main thread, so handleMessage runs there. Background thumbnail
     * threads post message 202 to it because views may only be touched on the main thread.
     */
    private Handler handler;
    /**
     * The record being edited. Fields are read from it in initData, updated by setDatas and
     * requestCommit, and returned through fanhui.
     */
    private CreateDemoTextBean createDemoTextBean;

    /**
     * Key id of the attached video. It is set from the bean or from the video picker, cleared to
     * "" by the delete icon, and copied to the bean in setDatas.
     */
    private String videoId;
    /**
     * URL of the attached video. It follows the same lifecycle as videoId.
     */
    private String videoUrl;
    /**
     * The result images shown in the grid. initData replaces it with the bean's list when that
     * list is non-empty, and the picker result is merged into it in onActivityResult.
     */
    private List<ImageBean> beanList;
    /**
     * Static handle set in onCreate. The commit success path finishes other screens through the
     * same kind of static instance field.
     */
    public static CreateDemoTextFinal instance;
    /**
     * Comma-joined names of the rows that passed validation, e.g. "a,c". It stays null until
     * preview or confirm runs, and setDatas stores whatever it holds at that moment.
     */
    private String fields;
    /**
     * Single-quoted map of value lists built only by confirm, e.g. {'test':'1,2','blank':'3,4'}.
     * Preview resets it to "" without filling it.
     */
    private String columns;
    /**
     * Trimmed snapshots of the EditTexts. Preview, confirm and getBianDatas each refresh them
     * before use, so their values reflect the last of those calls.
     */
    private String columOne, columTwo, columThree, columFour;
    private String columKongbaiOne, columKongbaiTwo, columKongbaiThree, columKongbaiFour;
    private String columConvertioalOne, columConvertioalTwo, columConvertioalThree, columConvertioalFour;
    private String columGongshiOne, columGongshiTwo, columGongshiThree, columGongshiFour;
    /**
     * Rebuilt by each preview tap and passed to ImgPreviewActivity as "webUrl".
     */
    private String webViewUrl;
    /**
     * True selects the three-value BLANK_COMMON_TEST handling and the bean's non-right slots.
     * False is set only for COMMON_TEST and selects the *_right slots with Convertional and
     * Gongshi. Any other template with Changgui keeps the default true.
     */
    private boolean isLeft = true;//默认有常规，取左边的

    /**
     * The order matters: views are injected before initData touches them, and beanList gets a list
     * before initData may replace it. Listeners are attached only after the form is filled, so
     * they never run against half-initialised state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_demotext_final);
        context = this;
        ButterKnife.inject(this);
        instance = this;
        beanList = new ArrayList<>();
        initData();
        setListener();

    }

    /**
     * Sets up the thumbnail handler and the input watchers. It then reads the bean, chooses the
     * layout, fills the fields, prepares the video and builds the image grid. The bean extra must
     * be present, because it is used without a null check.
     */
    private void initData() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Message 202 carries a thumbnail Bitmap, or null if extraction produced
                    // nothing. The bitmap is turned into bytes and shown through Glide, and a null
                    // leaves the current thumbnail as it is.
                    case 202:
                        Bitmap bm = (Bitmap) msg.obj;
                        if (bm != null) {
                            YphUtil.GlideBitmap(CreateDemoTextFinal.this, YphUtil.getBytes(bm), jzVideo.thumbImageView);
                        }
                        break;
                    default:
                }
            }
        };

        // Only the twelve value fields get the watcher. The four name fields accept free text.
        setEtChangeListener(etKonebaiOneLine);
        setEtChangeListener(etKongbaiTwoLine);
        setEtChangeListener(etKongbaiThreeLine);
        setEtChangeListener(etKonghaiFourLine);

        setEtChangeListener(etConvertionalOneLine);
        setEtChangeListener(etConvertionalTwoLine);
        setEtChangeListener(etConvertionalThreeLine);
        setEtChangeListener(etConvertionalFourLine);

        setEtChangeListener(etGongshiOneLine);
        setEtChangeListener(etGongshiTwoLine);
        setEtChangeListener(etGongshiThreeLine);
        setEtChangeListener(etGongshiFourLine);

        tvOne.setText("结果分析");

        // When fromManager is exactly "fromManager", the video key id, icon and URL from separate
        // extras overwrite the ones in the bean, and the code below then uses them.
        createDemoTextBean = (CreateDemoTextBean) getIntent().getSerializableExtra("bean");
        if (getIntent().getStringExtra("fromManager") != null) {
            if (getIntent().getStringExtra("fromManager").equals("fromManager")) {
                String videoKeyId = getIntent().getStringExtra("videoId");
                createDemoTextBean.setVideoKeyId(videoKeyId);
                String imgUrl = getIntent().getStringExtra("imgUrl");
                createDemoTextBean.setVideoIcon(imgUrl);
                String videoUrl = getIntent().getStringExtra("videoUrl");
                createDemoTextBean.setVideoUrl(videoUrl);
            }
        }
        // The three layouts are: Changgui with BLANK_COMMON_TEST shows all value columns; Changgui
        // with COMMON_TEST hides Kongbai; no Changgui hides Changgui. Which bean slots are read
        // must match setDatas, or values would move between columns on a round trip.
        if (createDemoTextBean.isHasChanggui()) {
            //有常规的
            if (createDemoTextBean.getTemplateType().equals("BLANK_COMMON_TEST")) {//空白测试有常规对照
                isLeft = true;
                tvKongbaiTitle.setVisibility(View.VISIBLE);
                linearKongbaiOneLine.setVisibility(View.VISIBLE);
                linearKongbaiTwoLine.setVisibility(View.VISIBLE);
                linearKongbaiThreeLine.setVisibility(View.VISIBLE);
                linearKongbaiFourLine.setVisibility(View.VISIBLE);
            } else if (createDemoTextBean.getTemplateType().equals("COMMON_TEST")) {//常规测试
                isLeft = false;
                tvKongbaiTitle.setVisibility(View.GONE);
                linearKongbaiOneLine.setVisibility(View.GONE);
                linearKongbaiTwoLine.setVisibility(View.GONE);
                linearKongbaiThreeLine.setVisibility(View.GONE);
                linearKongbaiFourLine.setVisibility(View.GONE);
            }

            // Non-right slots: *_one feeds Gongshi, *_two feeds Convertional and *_three feeds
            // Kongbai, for each of the four rows. The names come from the Bl_* slots.
            if (isLeft) {
                etOneLine.setText(createDemoTextBean.getBl_one());
                etTwoLine.setText(createDemoTextBean.getBl_two());
                etThreeLine.setText(createDemoTextBean.getBl_three());
                etFourLine.setText(createDemoTextBean.getBl_four());

                etGongshiOneLine.setText(createDemoTextBean.getOneLine_one());
                etConvertionalOneLine.setText(createDemoTextBean.getOneLine_two());
                etKonebaiOneLine.setText(createDemoTextBean.getOneLine_three());

                etGongshiTwoLine.setText(createDemoTextBean.getTwoLine_one());
                etConvertionalTwoLine.setText(createDemoTextBean.getTwoLine_two());
                etKongbaiTwoLine.setText(createDemoTextBean.getTwoLine_three());

                etGongshiThreeLine.setText(createDemoTextBean.getThreeLine_one());
                etConvertionalThreeLine.setText(createDemoTextBean.getThreeLine_two());
                etKongbaiThreeLine.setText(createDemoTextBean.getThreeLine_three());

                etGongshiFourLine.setText(createDemoTextBean.getFourLine_one());
                etConvertionalFourLine.setText(createDemoTextBean.getFourLine_two());
                etKonghaiFourLine.setText(createDemoTextBean.getFourLine_three());

            } else {
                // COMMON_TEST reads *_one_right into Gongshi and *_two_right into Convertional.
                // The Kongbai fields stay untouched because they are hidden.
                etOneLine.setText(createDemoTextBean.getBl_one_right());
                etTwoLine.setText(createDemoTextBean.getBl_two_right());
                etThreeLine.setText(createDemoTextBean.getBl_three_right());
                etFourLine.setText(createDemoTextBean.getBl_four_right());

                etConvertionalOneLine.setText(createDemoTextBean.getOneLine_two_right());
                etGongshiOneLine.setText(createDemoTextBean.getOneLine_one_right());

                etConvertionalTwoLine.setText(createDemoTextBean.getTwoLine_two_right());
                etGongshiTwoLine.setText(createDemoTextBean.getTwoLine_one_right());

                etConvertionalThreeLine.setText(createDemoTextBean.getThreeLine_two_right());
                etGongshiThreeLine.setText(createDemoTextBean.getThreeLine_one_right());

                etConvertionalFourLine.setText(createDemoTextBean.getFourLine_two_right());
                etGongshiFourLine.setText(createDemoTextBean.getFourLine_one_right());
            }
        } else {
            //无常规的
            tvChangguiTitle.setVisibility(View.GONE);
            // Without Changgui the same *_right slots are used, but *_two_right goes into the
            // Kongbai field instead of Convertional. The slot therefore means different things
            // depending on isHasChanggui.
            linearChangguiOneline.setVisibility(View.GONE);
            linearChangguiTwoline.setVisibility(View.GONE);
            linearChangguiThreeline.setVisibility(View.GONE);
            linearChangguiFourline.setVisibility(View.GONE);
            etOneLine.setText(createDemoTextBean.getBl_one_right());
            etTwoLine.setText(createDemoTextBean.getBl_two_right());
            etThreeLine.setText(createDemoTextBean.getBl_three_right());
            etFourLine.setText(createDemoTextBean.getBl_four_right());

            etGongshiOneLine.setText(createDemoTextBean.getOneLine_one_right());
            etKonebaiOneLine.setText(createDemoTextBean.getOneLine_two_right());

            etGongshiTwoLine.setText(createDemoTextBean.getTwoLine_one_right());
            etKongbaiTwoLine.setText(createDemoTextBean.getTwoLine_two_right());

            etGongshiThreeLine.setText(createDemoTextBean.getThreeLine_one_right());
            etKongbaiThreeLine.setText(createDemoTextBean.getThreeLine_two_right());

            etGongshiFourLine.setText(createDemoTextBean.getFourLine_one_right());
            etKonghaiFourLine.setText(createDemoTextBean.getFourLine_two_right());

        }

        // The video area becomes visible only when a key id exists. A URL alone still sets up the
        // player below but keeps it hidden.
        if (!TextUtils.isEmpty(createDemoTextBean.getVideoKeyId())) {
            //视频id不为空
            relativeVideo.setVisibility(View.VISIBLE);
            videoId = createDemoTextBean.getVideoKeyId();
        }

        // The player is set up with the video URL. If no image URL is stored, a frame is extracted
        // off the main thread and delivered as message 202; otherwise the stored image URL is
        // loaded straight into the thumbnail.
        if (!TextUtils.isEmpty(createDemoTextBean.getVideoUrl())) {
            videoUrl = createDemoTextBean.getVideoUrl();
            jzVideo.setUp(createDemoTextBean.getVideoUrl(), 0, "");
            if (TextUtils.isEmpty(createDemoTextBean.getVideoImageUrl())) {
                final Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = YphUtil.createVideoThumbnail(createDemoTextBean.getVideoUrl(), MediaStore.Images.Thumbnails.MINI_KIND);
                        Message msg = handler.obtainMessage();
                        msg.what = 202;
                        msg.obj = bitmap;
                        handler.sendMessage(msg);
                    }
                });
                thread.start();
            } else {
                //图片地址不为空
                YphUtil.GlideImage(context, createDemoTextBean.getVideoImageUrl(), jzVideo.thumbImageView);
            }
        }

        // The analysis text is copied only when non-empty, so an empty value leaves the layout's
        // default text in place.
        if (!TextUtils.isEmpty(createDemoTextBean.getTestAnalysis())) {
            etTestAnalysis.setText(createDemoTextBean.getTestAnalysis());
        }

        // An empty image list also clears the default icon id. Confirm then asks the user to set a
        // default once images are added.
        if (createDemoTextBean.getResultIconList().size() == 0) {
            createDemoTextBean.setDefIconId("");
        }
        // Only a non-empty list replaces beanList and builds the grid. With no images the grid
        // gets no adapter at all.
        if (createDemoTextBean.getResultIconList() != null && createDemoTextBean.getResultIconList().size() > 0) {
            beanList = createDemoTextBean.getResultIconList();
            //清单列表不为null
            if (!TextUtils.isEmpty(createDemoTextBean.getDefIconId())) {
                // The default id survives only if some image in the list has the same id. For
                // example, default "7" with image ids "3" and "5" leaves isNoneSelect true, and
                // the default is cleared.
                boolean isNoneSelect = true;
                for (int i = 0; i < beanList.size(); i++) {
                    if (beanList.get(i).getId().equals(createDemoTextBean.getDefIconId())) {
                        isNoneSelect = false;
                    }
                }
                if (isNoneSelect) {
                    //之前选中的默认图被删了之后，默认图应该设置为空了
                    createDemoTextBean.setDefIconId("");
                }
            }

            // The adapter receives the list, the column count, the current default id, the bean
            // and the grid itself. setGridViewHeight runs after setAdapter so the height is
            // measured with the new items.
            gridVideo.setNumColumns(3);
            ResultImgMorenAdapter adapter = new ResultImgMorenAdapter(this, beanList, 3, createDemoTextBean.getDefIconId(), createDemoTextBean, gridVideo);
            gridVideo.setAdapter(adapter);
            YphUtil.setGridViewHeight(gridVideo);
        }
    }

    /**
     * Saves the form into the bean first, so the "fBean" result handed to the caller holds the
     * latest edits. super is not called; fanhui finishes the activity itself.
     */
    @Override
    public void onBackPressed() {
        setDatas();
        fanhui();
    }

    /**
     * Wires the six clickable views. Both the back icon and the system back key go through
     * setDatas then fanhui.
     */
    private void setListener() {
        linearSelectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Six images is the hard cap. The picker is told how many more it may return, e.g.
                // 4 images already present gives maxCount 2.
                if (beanList.size() >= 6) {
                    Toast.makeText(CreateDemoTextFinal.this, "最多选择6张", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(CreateDemoTextFinal.this, SelectTuPianSucaiActivity.class);
                intent.putExtra("maxCount", 6 - beanList.size());
                startActivityForResult(intent, 33);
                setAnim();
            }
        });

        // Only the activity state and visibility change here. The player keeps its last source
        // until another video is picked.
        iconDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoUrl = "";
                videoId = "";
                relativeVideo.setVisibility(View.GONE);
            }
        });

        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDatas();
                fanhui();
            }
        });


        // The bean's brand id is forwarded as "brandIds". The result comes back under request code
        // 23.
        tvChooiseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateDemoTextFinal.this, SelectVideoSucaiActivity.class);
                intent.putExtra("brandIds", createDemoTextBean.getBrandId());
                startActivityForResult(intent, 23);
                setAnim();
            }
        });

        // Builds the chart preview URL. Unlike confirm, it refuses to open when every name is
        // empty. The validation rules per row match confirm's, and each failure shows a toast and
        // returns before anything is opened.
        linearImgPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webViewUrl = "";
                // Snapshot of all sixteen inputs, trimmed. Every check and string below uses these
                // copies, not the EditTexts.
                columOne = etOneLine.getText().toString().trim();
                columTwo = etTwoLine.getText().toString().trim();
                columThree = etThreeLine.getText().toString().trim();
                columFour = etFourLine.getText().toString().trim();

                columKongbaiOne = etKonebaiOneLine.getText().toString().trim();
                columKongbaiTwo = etKongbaiTwoLine.getText().toString().trim();
                columKongbaiThree = etKongbaiThreeLine.getText().toString().trim();
                columKongbaiFour = etKonghaiFourLine.getText().toString().trim();

                columConvertioalOne = etConvertionalOneLine.getText().toString().trim();
                columConvertioalTwo = etConvertionalTwoLine.getText().toString().trim();
                columConvertioalThree = etConvertionalThreeLine.getText().toString().trim();
                columConvertioalFour = etConvertionalFourLine.getText().toString().trim();

                columGongshiOne = etGongshiOneLine.getText().toString().trim();
                columGongshiTwo = etGongshiTwoLine.getText().toString().trim();
                columGongshiThree = etGongshiThreeLine.getText().toString().trim();
                columGongshiFour = etGongshiFourLine.getText().toString().trim();

                List<String> fieldsList = new ArrayList<>();
                // Reset each time so a previous preview's names never leak into this URL.
                fields = "";
                columns = "";

                // The preview needs at least one variable name. Confirm has no such requirement.
                if (TextUtils.isEmpty(columOne) && TextUtils.isEmpty(columTwo) && TextUtils.isEmpty(columThree) && TextUtils.isEmpty(columFour)) {
                    Toast.makeText(CreateDemoTextFinal.this, "请最少填写一个变量名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Required values depend on the mode. With Changgui and isLeft, all three values
                // are needed. With Changgui and not isLeft (COMMON_TEST), Convertional and Gongshi
                // are needed. Without Changgui, Kongbai and Gongshi are needed. Each value must
                // parse as a number strictly between 0 and 1000.
                if (!TextUtils.isEmpty(columOne)) {
                    if (createDemoTextBean.isHasChanggui()) {
                        //有常规对照，空白或常规者一
                        if (isLeft) {
                            //第一列左边，取空白
                            if (TextUtils.isEmpty(columKongbaiOne) || TextUtils.isEmpty(columConvertioalOne) || TextUtils.isEmpty(columGongshiOne)) {
                                Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (checkNumError(columKongbaiOne) || checkNumError(columConvertioalOne) || checkNumError(columGongshiOne)) {
                                Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            fieldsList.add(columOne);
                        } else {
                            //第一列右边，取常规
                            if (TextUtils.isEmpty(columConvertioalOne) || TextUtils.isEmpty(columGongshiOne)) {
                                Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (checkNumError(columConvertioalOne) || checkNumError(columGongshiOne)) {
                                Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            fieldsList.add(columOne);
                        }

                    } else {
                        //无常规对照，直接使用空白者一
                        if (TextUtils.isEmpty(columKongbaiOne) || TextUtils.isEmpty(columGongshiOne)) {
                            Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (checkNumError(columKongbaiOne) || checkNumError(columGongshiOne)) {
                            Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        fieldsList.add(columOne);
                    }

                }

                // Same rules as row one, applied to row two's name and values.
                if (!TextUtils.isEmpty(columTwo)) {
                    if (createDemoTextBean.isHasChanggui()) {
                        //有常规对照，空白或常规者一
                        if (isLeft) {
                            //第一列左边，取空白
                            if (TextUtils.isEmpty(columKongbaiTwo) || TextUtils.isEmpty(columConvertioalTwo) || TextUtils.isEmpty(columGongshiTwo)) {
                                Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (checkNumError(columKongbaiTwo) || checkNumError(columConvertioalTwo) || checkNumError(columGongshiTwo)) {
                                Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            fieldsList.add(columTwo);
                        } else {
                            //第一列右边，取常规
                            if (TextUtils.isEmpty(columConvertioalTwo) || TextUtils.isEmpty(columGongshiTwo)) {
                                Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (checkNumError(columConvertioalTwo) || checkNumError(columGongshiTwo)) {
                                Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            fieldsList.add(columTwo);
                        }
                    } else {
                        //无常规对照，直接使用空白者一
                        if (TextUtils.isEmpty(columKongbaiTwo) || TextUtils.isEmpty(columGongshiTwo)) {
                            Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (checkNumError(columKongbaiTwo) || checkNumError(columGongshiTwo)) {
                            Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        fieldsList.add(columTwo);
                    }

                }

                // Same rules as row one, applied to row three.
                if (!TextUtils.isEmpty(columThree)) {
                    if (createDemoTextBean.isHasChanggui()) {
                        //有常规对照，空白或常规者一
                        if (isLeft) {
                            //第一列左边，取空白
                            if (TextUtils.isEmpty(columKongbaiThree) || TextUtils.isEmpty(columConvertioalThree) || TextUtils.isEmpty(columGongshiThree)) {
                                Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (checkNumError(columKongbaiThree) || checkNumError(columConvertioalThree) || checkNumError(columGongshiThree)) {
                                Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            fieldsList.add(columThree);
                        } else {
                            //第一列右边，取常规
                            if (TextUtils.isEmpty(columConvertioalThree) || TextUtils.isEmpty(columGongshiThree)) {
                                Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (checkNumError(columConvertioalThree) || checkNumError(columGongshiThree)) {
                                Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            fieldsList.add(columThree);
                        }
                    } else {
                        //无常规对照，直接使用空白者一
                        if (TextUtils.isEmpty(columKongbaiThree) || TextUtils.isEmpty(columGongshiThree)) {
                            Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (checkNumError(columKongbaiThree) || checkNumError(columGongshiThree)) {
                            Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        fieldsList.add(columThree);
                    }

                }

                // Same rules as row one, applied to row four.
                if (!TextUtils.isEmpty(columFour)) {
                    if (createDemoTextBean.isHasChanggui()) {
                        //有常规对照，空白或常规者一
                        if (isLeft) {
                            //第一列左边，取空白
                            if (TextUtils.isEmpty(columKongbaiFour) || TextUtils.isEmpty(columConvertioalFour) || TextUtils.isEmpty(columGongshiFour)) {
                                Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (checkNumError(columKongbaiFour) || checkNumError(columConvertioalFour) || checkNumError(columGongshiFour)) {
                                Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            fieldsList.add(columFour);
                        } else {
                            //第一列右边，取常规
                            if (TextUtils.isEmpty(columConvertioalFour) || TextUtils.isEmpty(columGongshiFour)) {
                                Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (checkNumError(columConvertioalFour) || checkNumError(columGongshiFour)) {
                                Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            fieldsList.add(columFour);
                        }
                    } else {
                        //无常规对照，直接使用空白者一
                        if (TextUtils.isEmpty(columKongbaiFour) || TextUtils.isEmpty(columGongshiFour)) {
                            Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (checkNumError(columKongbaiFour) || checkNumError(columGongshiFour)) {
                            Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        fieldsList.add(columFour);
                    }

                }

                // Joins the accepted names with commas and no trailing comma. For example, names
                // "a", "", "c", "" give fieldsList [a, c] and fields "a,c", so empty rows close up
                // rather than leaving gaps.
                for (int i = 0; i < fieldsList.size(); i++) {
                    if (i == fieldsList.size() - 1) {
                        fields += fieldsList.get(i);
                    } else {
                        fields += fieldsList.get(i) + ",";
                    }
                }

                // Values from all three columns are collected for every named row, whatever the
                // mode, so the three lists stay aligned index by index with fieldsList. Only the
                // keys the mode uses are emitted below.
                List<String> columnsKongbaiList = new ArrayList<>();
                List<String> columnsConventionalList = new ArrayList<>();
                List<String> columnsGongshiList = new ArrayList<>();
                if (!TextUtils.isEmpty(columOne)) {
                    columnsKongbaiList.add(columKongbaiOne);
                    columnsConventionalList.add(columConvertioalOne);
                    columnsGongshiList.add(columGongshiOne);
                }
                if (!TextUtils.isEmpty(columTwo)) {
                    columnsKongbaiList.add(columKongbaiTwo);
                    columnsConventionalList.add(columConvertioalTwo);
                    columnsGongshiList.add(columGongshiTwo);
                }
                if (!TextUtils.isEmpty(columThree)) {
                    columnsKongbaiList.add(columKongbaiThree);
                    columnsConventionalList.add(columConvertioalThree);
                    columnsGongshiList.add(columGongshiThree);
                }
                if (!TextUtils.isEmpty(columFour)) {
                    columnsKongbaiList.add(columKongbaiFour);
                    columnsConventionalList.add(columConvertioalFour);
                    columnsGongshiList.add(columGongshiFour);
                }

                // kongbaiStr joins the Kongbai values, conventionalStr the Convertional values and
                // gongshiStr the Gongshi values, each comma-separated without a trailing comma.
                String kongbaiStr = "";
                String conventionalStr = "";
                String gongshiStr = "";
                // With two named rows whose Kongbai values are "3" and "4", the loop yields "3,4".
                // A single row yields just "3".
                for (int i = 0; i < columnsKongbaiList.size(); i++) {
                    if (i == columnsKongbaiList.size() - 1) {
                        kongbaiStr += columnsKongbaiList.get(i);
                    } else {
                        kongbaiStr += columnsKongbaiList.get(i) + ",";
                    }
                }
                for (int i = 0; i < columnsConventionalList.size(); i++) {
                    if (i == columnsConventionalList.size() - 1) {
                        conventionalStr += columnsConventionalList.get(i);
                    } else {
                        conventionalStr += columnsConventionalList.get(i) + ",";
                    }
                }
                for (int i = 0; i < columnsGongshiList.size(); i++) {
                    if (i == columnsGongshiList.size() - 1) {
                        gongshiStr += columnsGongshiList.get(i);
                    } else {
                        gongshiStr += columnsGongshiList.get(i) + ",";
                    }
                }

                // The data part uses upper-case keys. For example, Gongshi "1,2", Kongbai "3,4"
                // and Convertional "2,5" give {'TEST':'1,2','BLANK':'3,4','COMMON':'2,5'}. The URL
                // path is then fields, the data and the template name, joined by slashes. The
                // template name is chosen by the same mode tests as validation.
                if (createDemoTextBean.isHasChanggui()) {
                    if (isLeft) {
                        String demoData = "{'TEST':'" + gongshiStr + "','BLANK':'" + kongbaiStr + "','COMMON':'" + conventionalStr + "'}";
                        webViewUrl = "https://h5wap.example/demotest/" + fields + "/" + demoData + "/" + "BLANK_COMMON_TEST";
                    } else {
                        String demoData = "{'TEST':'" + gongshiStr + "','COMMON':'" + conventionalStr + "'}";
                        webViewUrl = "https://h5wap.example/demotest/" + fields + "/" + demoData + "/" + "COMMON_TEST";
                    }
                } else {
                    String demoData = "{'TEST':'" + gongshiStr + "','BLANK':'" + kongbaiStr + "'}";
                    webViewUrl = "https://h5wap.example/demotest/" + fields + "/" + demoData + "/" + "BLANK_TEST";
                }

                // The preview screen gets the URL as "webUrl", the tag "yulan" and empty content.
                // This screen expects no result back.
                Intent intent = new Intent(CreateDemoTextFinal.this, ImgPreviewActivity.class);
                intent.putExtra("webUrl", webViewUrl);
                intent.putExtra("tag", "yulan");
                intent.putExtra("content", "");
                startActivity(intent);
                setAnim();
            }
        });


        // Validates like preview but allows all names to be empty; then fields is "" and every
        // value list is empty. After building fields and columns it saves the form, and it submits
        // only when images exist and a default id is set.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                columOne = etOneLine.getText().toString().trim();
                columTwo = etTwoLine.getText().toString().trim();
                columThree = etThreeLine.getText().toString().trim();
                columFour = etFourLine.getText().toString().trim();

                columKongbaiOne = etKonebaiOneLine.getText().toString().trim();
                columKongbaiTwo = etKongbaiTwoLine.getText().toString().trim();
                columKongbaiThree = etKongbaiThreeLine.getText().toString().trim();
                columKongbaiFour = etKonghaiFourLine.getText().toString().trim();

                columConvertioalOne = etConvertionalOneLine.getText().toString().trim();
                columConvertioalTwo = etConvertionalTwoLine.getText().toString().trim();
                columConvertioalThree = etConvertionalThreeLine.getText().toString().trim();
                columConvertioalFour = etConvertionalFourLine.getText().toString().trim();

                columGongshiOne = etGongshiOneLine.getText().toString().trim();
                columGongshiTwo = etGongshiTwoLine.getText().toString().trim();
                columGongshiThree = etGongshiThreeLine.getText().toString().trim();
                columGongshiFour = etGongshiFourLine.getText().toString().trim();

                List<String> fieldsList = new ArrayList<>();
                fields = "";
                columns = "";

                // With no names at all, validation is skipped and the code falls through. fields
                // then stays "" and columns becomes e.g. {'test':'','blank':''}.
                if (TextUtils.isEmpty(columOne) && TextUtils.isEmpty(columTwo) && TextUtils.isEmpty(columThree) && TextUtils.isEmpty(columFour)) {
                    //变量都没有填写
                } else {
                    //变量有填写
                    if (!TextUtils.isEmpty(columOne)) {
                        if (createDemoTextBean.isHasChanggui()) {
                            //有常规对照，空白或常规者一
                            if (isLeft) {
                                //第一列左边，取空白
                                if (TextUtils.isEmpty(columKongbaiOne) || TextUtils.isEmpty(columConvertioalOne) || TextUtils.isEmpty(columGongshiOne)) {
                                    Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (checkNumError(columKongbaiOne) || checkNumError(columConvertioalOne) || checkNumError(columGongshiOne)) {
                                    Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                fieldsList.add(columOne);
                            } else {
                                //第一列右边，取常规
                                if (TextUtils.isEmpty(columConvertioalOne) || TextUtils.isEmpty(columGongshiOne)) {
                                    Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (checkNumError(columConvertioalOne) || checkNumError(columGongshiOne)) {
                                    Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                fieldsList.add(columOne);
                            }

                        } else {
                            //无常规对照，直接使用空白者一
                            if (TextUtils.isEmpty(columKongbaiOne) || TextUtils.isEmpty(columGongshiOne)) {
                                Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (checkNumError(columKongbaiOne) || checkNumError(columGongshiOne)) {
                                Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            fieldsList.add(columOne);
                        }

                    }

                    // Same rules as row one, applied to row two.
                    if (!TextUtils.isEmpty(columTwo)) {
                        if (createDemoTextBean.isHasChanggui()) {
                            //有常规对照，空白或常规者一
                            if (isLeft) {
                                //第一列左边，取空白
                                if (TextUtils.isEmpty(columKongbaiTwo) || TextUtils.isEmpty(columConvertioalTwo) || TextUtils.isEmpty(columGongshiTwo)) {
                                    Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (checkNumError(columKongbaiTwo) || checkNumError(columConvertioalTwo) || checkNumError(columGongshiTwo)) {
                                    Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                fieldsList.add(columTwo);
                            } else {
                                //第一列右边，取常规
                                if (TextUtils.isEmpty(columConvertioalTwo) || TextUtils.isEmpty(columGongshiTwo)) {
                                    Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (checkNumError(columConvertioalTwo) || checkNumError(columGongshiTwo)) {
                                    Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                fieldsList.add(columTwo);
                            }
                        } else {
                            //无常规对照，直接使用空白者一
                            if (TextUtils.isEmpty(columKongbaiTwo) || TextUtils.isEmpty(columGongshiTwo)) {
                                Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (checkNumError(columKongbaiTwo) || checkNumError(columGongshiTwo)) {
                                Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            fieldsList.add(columTwo);
                        }

                    }

                    // Same rules as row one, applied to row three.
                    if (!TextUtils.isEmpty(columThree)) {
                        if (createDemoTextBean.isHasChanggui()) {
                            //有常规对照，空白或常规者一
                            if (isLeft) {
                                //第一列左边，取空白
                                if (TextUtils.isEmpty(columKongbaiThree) || TextUtils.isEmpty(columConvertioalThree) || TextUtils.isEmpty(columGongshiThree)) {
                                    Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (checkNumError(columKongbaiThree) || checkNumError(columConvertioalThree) || checkNumError(columGongshiThree)) {
                                    Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                fieldsList.add(columThree);
                            } else {
                                //第一列右边，取常规
                                if (TextUtils.isEmpty(columConvertioalThree) || TextUtils.isEmpty(columGongshiThree)) {
                                    Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (checkNumError(columConvertioalThree) || checkNumError(columGongshiThree)) {
                                    Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                fieldsList.add(columThree);
                            }
                        } else {
                            //无常规对照，直接使用空白者一
                            if (TextUtils.isEmpty(columKongbaiThree) || TextUtils.isEmpty(columGongshiThree)) {
                                Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (checkNumError(columKongbaiThree) || checkNumError(columGongshiThree)) {
                                Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            fieldsList.add(columThree);
                        }

                    }

                    // Same rules as row one, applied to row four.
                    if (!TextUtils.isEmpty(columFour)) {
                        if (createDemoTextBean.isHasChanggui()) {
                            //有常规对照，空白或常规者一
                            if (isLeft) {
                                //第一列左边，取空白
                                if (TextUtils.isEmpty(columKongbaiFour) || TextUtils.isEmpty(columConvertioalFour) || TextUtils.isEmpty(columGongshiFour)) {
                                    Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (checkNumError(columKongbaiFour) || checkNumError(columConvertioalFour) || checkNumError(columGongshiFour)) {
                                    Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                fieldsList.add(columFour);
                            } else {
                                //第一列右边，取常规
                                if (TextUtils.isEmpty(columConvertioalFour) || TextUtils.isEmpty(columGongshiFour)) {
                                    Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (checkNumError(columConvertioalFour) || checkNumError(columGongshiFour)) {
                                    Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                fieldsList.add(columFour);
                            }
                        } else {
                            //无常规对照，直接使用空白者一
                            if (TextUtils.isEmpty(columKongbaiFour) || TextUtils.isEmpty(columGongshiFour)) {
                                Toast.makeText(CreateDemoTextFinal.this, "请完整填写变量对应的数值", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (checkNumError(columKongbaiFour) || checkNumError(columGongshiFour)) {
                                Toast.makeText(CreateDemoTextFinal.this, "变量对应的数值必须大于0小于1000", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            fieldsList.add(columFour);
                        }

                    }
                }

                // Same comma join as the preview. For example, names "x" and "y" give "x,y".
                for (int i = 0; i < fieldsList.size(); i++) {
                    if (i == fieldsList.size() - 1) {
                        fields += fieldsList.get(i);
                    } else {
                        fields += fieldsList.get(i) + ",";
                    }
                }

                // Aligned with fieldsList by row, as in the preview. Each named row contributes
                // one entry to each list, even if that column is hidden in the current mode.
                List<String> demoDateKongbaiList = new ArrayList<>();
                List<String> demoDateConventionalList = new ArrayList<>();
                List<String> demoDateGongshiList = new ArrayList<>();
                if (!TextUtils.isEmpty(columOne)) {
                    demoDateKongbaiList.add(columKongbaiOne);
                    demoDateConventionalList.add(columConvertioalOne);
                    demoDateGongshiList.add(columGongshiOne);
                }
                if (!TextUtils.isEmpty(columTwo)) {
                    demoDateKongbaiList.add(columKongbaiTwo);
                    demoDateConventionalList.add(columConvertioalTwo);
                    demoDateGongshiList.add(columGongshiTwo);
                }
                if (!TextUtils.isEmpty(columThree)) {
                    demoDateKongbaiList.add(columKongbaiThree);
                    demoDateConventionalList.add(columConvertioalThree);
                    demoDateGongshiList.add(columGongshiThree);
                }
                if (!TextUtils.isEmpty(columFour)) {
                    demoDateKongbaiList.add(columKongbaiFour);
                    demoDateConventionalList.add(columConvertioalFour);
                    demoDateGongshiList.add(columGongshiFour);
                }

                String kongbaiStr = "";
                String conventionalStr = "";
                String gongshiStr = "";
                //columns="test":'val_1,val_2,val_3','blank':'val_1,val_2,val_3','common':'val_1,val_2,val_3'
                for (int i = 0; i < demoDateKongbaiList.size(); i++) {
                    if (i == demoDateKongbaiList.size() - 1) {
                        kongbaiStr += demoDateKongbaiList.get(i);
                    } else {
                        kongbaiStr += demoDateKongbaiList.get(i) + ",";
                    }
                }
                for (int i = 0; i < demoDateConventionalList.size(); i++) {
                    if (i == demoDateConventionalList.size() - 1) {
                        conventionalStr += demoDateConventionalList.get(i);
                    } else {
                        conventionalStr += demoDateConventionalList.get(i) + ",";
                    }
                }
                for (int i = 0; i < demoDateGongshiList.size(); i++) {
                    if (i == demoDateGongshiList.size() - 1) {
                        gongshiStr += demoDateGongshiList.get(i);
                    } else {
                        gongshiStr += demoDateGongshiList.get(i) + ",";
                    }
                }

                // Unlike the preview, columns uses lower-case keys and leaves out the template
                // name. For example, COMMON_TEST with Gongshi "1" and Convertional "2" gives
                // {'test':'1','common':'2'}.
                if (createDemoTextBean.isHasChanggui()) {
                    if (isLeft) {
                        columns = "{'test':'" + gongshiStr + "','blank':'" + kongbaiStr + "','common':'" + conventionalStr + "'}";
                    } else {
                        columns = "{'test':'" + gongshiStr + "','common':'" + conventionalStr + "'}";
                    }
                } else {
                    columns = "{'test':'" + gongshiStr + "','blank':'" + kongbaiStr + "'}";
                }

                // This has to run before requestCommit, which reads the chart, analysis, video key
                // and image list from the bean. It also means the bean is updated even when the
                // image checks below stop the submit.
                setDatas();
                // After setDatas this list is beanList, so the checks see the images currently in
                // the grid.
                if (createDemoTextBean.getResultIconList().size() == 0) {
                    Toast.makeText(CreateDemoTextFinal.this, "请选择成果描述图", Toast.LENGTH_SHORT).show();
                } else {
                    // A default id must be set before submitting. It may come from the bean or
                    // from initData's check, which clears it when its image is gone.
                    if (TextUtils.isEmpty(createDemoTextBean.getDefIconId())) {
                        Toast.makeText(CreateDemoTextFinal.this, "请设置默认图", Toast.LENGTH_SHORT).show();
                    } else {
                        requestCommit();
                    }
                }
            }
        });
    }

    /**
     * Serialises the bean into the createOrUpdateDemotest request body and POSTs it. The response
     * then decides which screens to close or refresh. If any put throws, the stack trace is
     * printed and the request still goes out with the fields added so far.
     */
    private void requestCommit() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is sent only for a non-copy, so a copied record is posted without the source
            // record's id.
            if (!createDemoTextBean.isCopy()) {
                jsonObject.put("id", createDemoTextBean.getId());
            }
            // The shopkeeper id is read from the application's appKey map and cast to String.
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("source", createDemoTextBean.getSource());
            jsonObject.put("symptomType", createDemoTextBean.getSymptomType());
            jsonObject.put("cropPeriod", createDemoTextBean.getCropPeriod());
            jsonObject.put("name", createDemoTextBean.getName());
            jsonObject.put("testObjective", createDemoTextBean.getTestObjective());
            jsonObject.put("cropId", createDemoTextBean.getCropId());
            jsonObject.put("symptomId", createDemoTextBean.getSymptomId());
            jsonObject.put("weather", createDemoTextBean.getWeather());
            jsonObject.put("testTime", createDemoTextBean.getTestTime());
            jsonObject.put("cropVariety", createDemoTextBean.getCropVariety());
            jsonObject.put("plantingModel", createDemoTextBean.getPlantingModel());
            jsonObject.put("testPlace", createDemoTextBean.getTestPlace());
            jsonObject.put("testDesign", createDemoTextBean.getTestDesign());
            jsonObject.put("applicationMethod", createDemoTextBean.getApplicationMethod());
            jsonObject.put("dilutionRatio", createDemoTextBean.getDilutionRatio());
            jsonObject.put("applicationInstrument", createDemoTextBean.getApplicationInstrument());
            jsonObject.put("templateType", createDemoTextBean.getTemplateType());
            jsonObject.put("testAnalysis", createDemoTextBean.getTestAnalysis());

            jsonObject.put("videoKeyId", createDemoTextBean.getVideoKeyId());
            jsonObject.put("province", createDemoTextBean.getProvince());
            jsonObject.put("city", createDemoTextBean.getCity());
            jsonObject.put("district", createDemoTextBean.getDistrict());
            jsonObject.put("township", createDemoTextBean.getTownship());
            jsonObject.put("street", createDemoTextBean.getStreet());
            jsonObject.put("amuCost", createDemoTextBean.getAmuCost());//防治费用
            jsonObject.put("amuCropPeriod", createDemoTextBean.getAmuCropPeriod());//作物安全期
            jsonObject.put("shopBrandSpecId", createDemoTextBean.getShopBrandSpecId());

            // The chart object carries the fields and columns strings stored by setDatas just
            // before this call.
            JSONObject jsonObjectChart = new JSONObject();
            jsonObjectChart.put("fields", createDemoTextBean.getChart().getFields());
            jsonObjectChart.put("columns", createDemoTextBean.getChart().getColumns());
            jsonObject.put("chart", jsonObjectChart);

            // Each product is reduced to its shopBrandId and testType.
            JSONArray jsonArrayProduct = new JSONArray();
            for (int i = 0; i < createDemoTextBean.getProducts().size(); i++) {
                TextProductBean bean = createDemoTextBean.getProducts().get(i);
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("shopBrandId", bean.getShopBrandId());
                jsonObject1.put("testType", bean.getTestType());
                jsonArrayProduct.put(jsonObject1);
            }
            jsonObject.put("products", jsonArrayProduct);

            // Image ids are sent in grid order. Any image marked selected becomes the default id
            // and URL, overriding the earlier default. If several are selected, the last one wins.
            JSONArray jsonArrayResult = new JSONArray();
            for (int i = 0; i < createDemoTextBean.getResultIconList().size(); i++) {
                ImageBean bean = createDemoTextBean.getResultIconList().get(i);
                jsonArrayResult.put(bean.getId());
                if (bean.isSelected()) {
                    //选中的就是默认图了，
                    createDemoTextBean.setDefIconId(bean.getId());
                    createDemoTextBean.setDefIconUrl(bean.getUrl());
                }
            }
            jsonObject.put("resultIconIds", jsonArrayResult);
            jsonObject.put("defIconId", createDemoTextBean.getDefIconId());
            jsonObject.put("defaultIconUrl", createDemoTextBean.getDefIconUrl());

            // System icons are sent as ids only. Nothing else from those beans is included.
            JSONArray jsonArraySystemIcon = new JSONArray();
            for (int i = 0; i < createDemoTextBean.getSystemIconList().size(); i++) {
                ImageBean bean = createDemoTextBean.getSystemIconList().get(i);
                jsonArraySystemIcon.put(bean.getId());
            }
            jsonObject.put("systemIconIds", jsonArraySystemIcon);

            // Each display gets its list index as "sortNumbr", plus its write time, memo and a
            // details array of memo, testType and iconId per entry.
            JSONArray jsonArrayDisplay = new JSONArray();
            for (int i = 0; i < createDemoTextBean.getDisplays().size(); i++) {
                TextResultBean bean = createDemoTextBean.getDisplays().get(i);
                JSONObject jsonObject1 = new JSONObject();
                JSONArray jsonArrayDetail = new JSONArray();
                jsonObject1.put("sortNumbr", i);
                jsonObject1.put("writeTime", bean.getWriteTime());
                jsonObject1.put("testMemo", bean.getTestMemo());
                for (int j = 0; j < bean.getDetails().size(); j++) {
                    TextControlBean bean1 = bean.getDetails().get(j);
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("memo", bean1.getMemo());
                    jsonObject2.put("testType", bean1.getTestType());
                    jsonObject2.put("iconId", bean1.getIconId());
                    jsonArrayDetail.put(jsonObject2);
                }
                jsonObject1.put("details", jsonArrayDetail);
                jsonArrayDisplay.put(jsonObject1);
            }
            jsonObject.put("displays", jsonArrayDisplay);

            jsonObject.put("areas", createDemoTextBean.getAreas());
            // relateId comes from shared preferences and falls back to "" when the key is absent.
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KHttpRequest request = new KHttpRequest(CreateDemoTextFinal.this, LhhURLConstant.createOrUpdateDemotest, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On status "OK", the earlier creation steps are closed, the list screen is
                    // refreshed, and then the copy or edit branch decides whether detail screens
                    // close or refresh. This activity then finishes without setting a result, so
                    // its caller gets the default cancelled result rather than "fBean".
                    if (jsonObject.optString("status").equals("OK")) {
                        if (CreateDemoTextActivity.instance != null) {
                            CreateDemoTextActivity.instance.finish();
                        }
                        if (CreateDemoText2Activity.instance != null) {
                            CreateDemoText2Activity.instance.finish();
                        }
                        if (CreateDemoText3Activity.instance != null) {
                            CreateDemoText3Activity.instance.finish();
                        }
                        if (DemoTextListActivity.instance != null) {
                            DemoTextListActivity.instance.refreshDatas();
                        }
                        // A copy closes the selection list and the detail screen. A non-copy with
                        // an id refreshes the detail screen instead.
                        if (createDemoTextBean.isCopy()) {
                            if (SelectDemoListActivity.instance != null) {
                                SelectDemoListActivity.instance.finish();
                            }
                            if (DemoTextDetailActivity.instance != null) {
                                DemoTextDetailActivity.instance.finish();
                            }
                        } else {
                            //非复制
                            if (!TextUtils.isEmpty(createDemoTextBean.getId())) {
                                //如果非复制。且为编辑。且id存在。更新详情
                                if (DemoTextDetailActivity.instance != null) {
                                    DemoTextDetailActivity.instance.refreshDatas();
                                }
                            }
                        }
                        finish();
                        finishAnim();
                    } else {
                        // Any other status shows the server's message in a confirm dialog.
                        // onFailure is empty, so a failed request shows nothing.
                        ShowAffirmDiolag.showComfirm(context, jsonObject.optString("message"), null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String error) {

            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Returns true when v is not a number strictly between 0 and 1000. For example, "0" gives
     * true, "999.99" gives false, "1000" gives true, and "abc" or "." throw NumberFormatException
     * and give true. Callers pass trimmed EditText text, which is never null.
     */
    private boolean checkNumError(String v) {
        Double d;
        try {
            d = Double.valueOf(v);
        } catch (NumberFormatException e) {
            //无法解析的数值视为错误
            return true;
        }
        // Both bounds are exclusive. For example, 0.01 passes and 1000.0 fails.
        if (d <= 0 || d >= 1000) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Attaches a watcher that hands the edited text to YphUtil.limitTwoDecmal after each change.
     * Text that begins with a dot is left as typed.
     */
    private void setEtChangeListener(final EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().startsWith(".")) {
                    YphUtil.limitTwoDecmal(s);
                }
            }
        });
    }

    /**
     * Copies the form back into the bean using the same slot mapping initData read from, so values
     * keep their column across a round trip. It then stores the chart strings, the valid names,
     * the analysis, the video and the image list.
     */
    private void setDatas() {
        if (createDemoTextBean.isHasChanggui()) {
            //有常规对照，空白或常规者一
            if (isLeft) {
                //第一列左边，取空白
                createDemoTextBean.setBl_one(etOneLine.getText().toString().trim());
                createDemoTextBean.setBl_two(etTwoLine.getText().toString().trim());
                createDemoTextBean.setBl_three(etThreeLine.getText().toString().trim());
                createDemoTextBean.setBl_four(etFourLine.getText().toString().trim());

                createDemoTextBean.setOneLine_one(etGongshiOneLine.getText().toString().trim());
                createDemoTextBean.setOneLine_two(etConvertionalOneLine.getText().toString().trim());
                createDemoTextBean.setOneLine_three(etKonebaiOneLine.getText().toString().trim());

                createDemoTextBean.setTwoLine_one(etGongshiTwoLine.getText().toString().trim());
                createDemoTextBean.setTwoLine_two(etConvertionalTwoLine.getText().toString().trim());
                createDemoTextBean.setTwoLine_three(etKongbaiTwoLine.getText().toString().trim());

                createDemoTextBean.setThreeLine_one(etGongshiThreeLine.getText().toString().trim());
                createDemoTextBean.setThreeLine_two(etConvertionalThreeLine.getText().toString().trim());
                createDemoTextBean.setThreeLine_three(etKongbaiThreeLine.getText().toString().trim());

                createDemoTextBean.setFourLine_one(etGongshiFourLine.getText().toString().trim());
                createDemoTextBean.setFourLine_two(etConvertionalFourLine.getText().toString().trim());
                createDemoTextBean.setFourLine_three(etKonghaiFourLine.getText().toString().trim());

            } else {
                //第一列右边，取常规
                createDemoTextBean.setBl_one_right(etOneLine.getText().toString().trim());
                createDemoTextBean.setBl_two_right(etTwoLine.getText().toString().trim());
                createDemoTextBean.setBl_three_right(etThreeLine.getText().toString().trim());
                createDemoTextBean.setBl_four_right(etFourLine.getText().toString().trim());

                createDemoTextBean.setOneLine_one_right(etGongshiOneLine.getText().toString().trim());
                createDemoTextBean.setOneLine_two_right(etConvertionalOneLine.getText().toString().trim());

                createDemoTextBean.setTwoLine_one_right(etGongshiTwoLine.getText().toString().trim());
                createDemoTextBean.setTwoLine_two_right(etConvertionalTwoLine.getText().toString().trim());

                createDemoTextBean.setThreeLine_one_right(etGongshiThreeLine.getText().toString().trim());
                createDemoTextBean.setThreeLine_two_right(etConvertionalThreeLine.getText().toString().trim());

                createDemoTextBean.setFourLine_one_right(etGongshiFourLine.getText().toString().trim());
                createDemoTextBean.setFourLine_two_right(etConvertionalFourLine.getText().toString().trim());

            }
        } else {
            //无常规对照，直接使用空白者一
            createDemoTextBean.setBl_one_right(etOneLine.getText().toString().trim());
            createDemoTextBean.setBl_two_right(etTwoLine.getText().toString().trim());
            createDemoTextBean.setBl_three_right(etThreeLine.getText().toString().trim());
            createDemoTextBean.setBl_four_right(etFourLine.getText().toString().trim());

            createDemoTextBean.setOneLine_one_right(etGongshiOneLine.getText().toString().trim());
            createDemoTextBean.setOneLine_two_right(etKonebaiOneLine.getText().toString().trim());

            createDemoTextBean.setTwoLine_one_right(etGongshiTwoLine.getText().toString().trim());
            createDemoTextBean.setTwoLine_two_right(etKongbaiTwoLine.getText().toString().trim());

            createDemoTextBean.setThreeLine_one_right(etGongshiThreeLine.getText().toString().trim());
            createDemoTextBean.setThreeLine_two_right(etKongbaiThreeLine.getText().toString().trim());

            createDemoTextBean.setFourLine_one_right(etGongshiFourLine.getText().toString().trim());
            createDemoTextBean.setFourLine_two_right(etKonghaiFourLine.getText().toString().trim());
        }

        // The chart takes fields and columns as they stand. If neither preview nor confirm ran,
        // both are still null.
        ChatInfoBean bean = new ChatInfoBean();
        bean.setColumns(columns);
        bean.setFields(fields);

        // Stores only the names whose rows pass the value checks. getBianDatas also refreshes
        // every snapshot field.
        createDemoTextBean.setBianliangDatas(getBianDatas());
        createDemoTextBean.setChart(bean);
        createDemoTextBean.setTestAnalysis(etTestAnalysis.getText().toString().trim());
        // The video icon is cleared. URL and key id come from the activity fields, so a deletion
        // via iconDelete reaches the bean as empty strings.
        createDemoTextBean.setVideoIcon("");
        createDemoTextBean.setVideoUrl(videoUrl);
        createDemoTextBean.setVideoKeyId(videoId);
        createDemoTextBean.setResultIconList(beanList);

    }

    /**
     * Returns the updated bean to the caller as "fBean" with RESULT_OK. Callers are expected to
     * run setDatas first so the bean reflects the form.
     */
    private void fanhui() {
        Intent intent = new Intent();
        intent.putExtra("fBean", createDemoTextBean);
        setResult(RESULT_OK, intent);
        finish();
        finishAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled picker, leaves the form unchanged.
        if (resultCode == RESULT_OK) {
            // Request 23 is the video picker. It sets videoId and videoUrl and shows the player
            // area. The thumbnail comes from "videoIcon" when given, and that URL is also saved in
            // the bean; otherwise a frame is extracted on a background thread.
            if (requestCode == 23) {
                relativeVideo.setVisibility(View.VISIBLE);
                videoId = data.getStringExtra("videoId");
                videoUrl = data.getStringExtra("videoUrl");

                jzVideo.setUp(data.getStringExtra("videoUrl"), 0, "");
                if (TextUtils.isEmpty(data.getStringExtra("videoIcon"))) {
                    // The URL is copied into a final local so the background thread can use it
                    // without touching the Intent.
                    final String videoUrlStr = data.getStringExtra("videoUrl");
                    final Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = YphUtil.createVideoThumbnail(videoUrlStr, MediaStore.Images.Thumbnails.MINI_KIND);

                            Message msg = handler.obtainMessage();
                            msg.what = 202;
                            msg.obj = bitmap;
                            handler.sendMessage(msg);
                        }
                    });

                    thread.start();
                } else {
                    YphUtil.GlideImage(context, data.getStringExtra("videoIcon"), jzVideo.thumbImageView);
                    createDemoTextBean.setVideoImageUrl(data.getStringExtra("videoIcon"));
                }
            } else if (requestCode == 33) {
                //自定义图
                List<ImageBean> selectDialogList = (List<ImageBean>) data.getSerializableExtra("toDatas");
                // An empty pick leaves the grid and beanList as they were.
                if (selectDialogList.size() > 0) {
                    if (beanList.size() > 0) {
                        // New items are checked only against a copy of the list taken before
                        // merging, and a match needs both id and url to be equal. For example,
                        // existing [(1,u1)] and picked [(1,u1),(2,u2)] add only (2,u2). Two
                        // identical items in the same pick are both added.
                        List<ImageBean> useDatas = new ArrayList<>();
                        useDatas.addAll(beanList);
                        for (int i = 0; i < selectDialogList.size(); i++) {
                            ImageBean iBean = selectDialogList.get(i);
                            boolean isNeedAdd = true;
                            for (int j = 0; j < useDatas.size(); j++) {
                                ImageBean iBean1 = useDatas.get(j);
                                if (iBean1.getId().equals(iBean.getId()) && iBean1.getUrl().equals(iBean.getUrl())) {
                                    //全部相等 ，已经在
                                    isNeedAdd = false;
                                }
                            }
                            if (isNeedAdd) {
                                beanList.add(iBean);
                            }
                        }
                    } else {
                        // An empty list takes the whole pick. The cap of six is enforced only by
                        // the maxCount passed when the picker was opened.
                        beanList.addAll(selectDialogList);
                    }

                    // A new adapter is built with the current default id so the grid reflects the
                    // merged list. The height is then recomputed for the new item count.
                    gridVideo.setNumColumns(3);
                    ResultImgMorenAdapter adapter = new ResultImgMorenAdapter(this, beanList, 3, createDemoTextBean.getDefIconId(), createDemoTextBean, gridVideo);
                    gridVideo.setAdapter(adapter);
                    YphUtil.setGridViewHeight(gridVideo);
                }
            }
        }
    }

    /**
     * Returns the names of the rows that pass the same per-mode checks as confirm, in row order.
     * Invalid rows are skipped silently instead of stopping. For example, names "a" and "b" with
     * row b missing its Gongshi value give ["a"]. All names empty gives an empty list.
     */
    private List<String> getBianDatas() {
        columOne = etOneLine.getText().toString().trim();
        columTwo = etTwoLine.getText().toString().trim();
        columThree = etThreeLine.getText().toString().trim();
        columFour = etFourLine.getText().toString().trim();

        columKongbaiOne = etKonebaiOneLine.getText().toString().trim();
        columKongbaiTwo = etKongbaiTwoLine.getText().toString().trim();
        columKongbaiThree = etKongbaiThreeLine.getText().toString().trim();
        columKongbaiFour = etKonghaiFourLine.getText().toString().trim();

        columConvertioalOne = etConvertionalOneLine.getText().toString().trim();
        columConvertioalTwo = etConvertionalTwoLine.getText().toString().trim();
        columConvertioalThree = etConvertionalThreeLine.getText().toString().trim();
        columConvertioalFour = etConvertionalFourLine.getText().toString().trim();

        columGongshiOne = etGongshiOneLine.getText().toString().trim();
        columGongshiTwo = etGongshiTwoLine.getText().toString().trim();
        columGongshiThree = etGongshiThreeLine.getText().toString().trim();
        columGongshiFour = etGongshiFourLine.getText().toString().trim();

        List<String> bian = new ArrayList<>();
        if (TextUtils.isEmpty(columOne) && TextUtils.isEmpty(columTwo) && TextUtils.isEmpty(columThree) && TextUtils.isEmpty(columFour)) {
            //变量都没有填写
        } else {
            //变量有填写
            if (!TextUtils.isEmpty(columOne)) {
                // With Changgui and isLeft, all three values must be present and valid. Otherwise
                // only the mode's two values are checked, as in confirm.
                if (createDemoTextBean.isHasChanggui()) {
                    //有常规对照，空白或常规者一
                    if (isLeft) {
                        //第一列左边，取空白
                        if (!TextUtils.isEmpty(columKongbaiOne) && !TextUtils.isEmpty(columConvertioalOne) && !TextUtils.isEmpty(columGongshiOne)) {
                            if (!checkNumError(columKongbaiOne) && !checkNumError(columConvertioalOne) && !checkNumError(columGongshiOne)) {
                                bian.add(columOne);
                            }
                        }
                    } else {
                        //第一列右边，取常规
                        if (!TextUtils.isEmpty(columConvertioalOne) && !TextUtils.isEmpty(columGongshiOne)) {
                            if (!checkNumError(columConvertioalOne) && !checkNumError(columGongshiOne)) {
                                bian.add(columOne);
                            }
                        }
                    }
                } else {
                    //无常规对照，直接使用空白者一
                    if (!TextUtils.isEmpty(columKongbaiOne) && !TextUtils.isEmpty(columGongshiOne)) {
                        if (!checkNumError(columKongbaiOne) && !checkNumError(columGongshiOne)) {
                            bian.add(columOne);
                        }
                    }
                }
            }

            // Same filtering as row one, applied to row two.
            if (!TextUtils.isEmpty(columTwo)) {
                if (createDemoTextBean.isHasChanggui()) {
                    //有常规对照，空白或常规者一
                    if (isLeft) {
                        //第一列左边，取空白
                        if (!TextUtils.isEmpty(columKongbaiTwo) && !TextUtils.isEmpty(columConvertioalTwo) && !TextUtils.isEmpty(columGongshiTwo)) {
                            if (!checkNumError(columKongbaiTwo) && !checkNumError(columConvertioalTwo) && !checkNumError(columGongshiTwo)) {
                                bian.add(columTwo);
                            }
                        }
                    } else {
                        //第一列右边，取常规
                        if (!TextUtils.isEmpty(columConvertioalTwo) && !TextUtils.isEmpty(columGongshiTwo)) {
                            if (!checkNumError(columConvertioalTwo) && !checkNumError(columGongshiTwo)) {
                                bian.add(columTwo);
                            }
                        }
                    }
                } else {
                    //无常规对照，直接使用空白者一
                    if (!TextUtils.isEmpty(columKongbaiTwo) && !TextUtils.isEmpty(columGongshiTwo)) {
                        if (!checkNumError(columKongbaiTwo) && !checkNumError(columGongshiTwo)) {
                            bian.add(columTwo);
                        }
                    }
                }

            }

            // Same filtering as row one, applied to row three.
            if (!TextUtils.isEmpty(columThree)) {
                if (createDemoTextBean.isHasChanggui()) {
                    //有常规对照，空白或常规者一
                    if (isLeft) {
                        //第一列左边，取空白
                        if (!TextUtils.isEmpty(columKongbaiThree) && !TextUtils.isEmpty(columConvertioalThree) && !TextUtils.isEmpty(columGongshiThree)) {
                            if (!checkNumError(columKongbaiThree) && !checkNumError(columConvertioalThree) && !checkNumError(columGongshiThree)) {
                                bian.add(columThree);
                            }
                        }
                    } else {
                        //第一列右边，取常规
                        if (!TextUtils.isEmpty(columConvertioalThree) && !TextUtils.isEmpty(columGongshiThree)) {
                            if (!checkNumError(columConvertioalThree) && !checkNumError(columGongshiThree)) {
                                bian.add(columThree);
                            }
                        }
                    }
                } else {
                    //无常规对照，直接使用空白者一
                    if (!TextUtils.isEmpty(columKongbaiThree) && !TextUtils.isEmpty(columGongshiThree)) {
                        if (!checkNumError(columKongbaiThree) && !checkNumError(columGongshiThree)) {
                            bian.add(columThree);
                        }
                    }
                }

            }

            // Same filtering as row one, applied to row four.
            if (!TextUtils.isEmpty(columFour)) {
                if (createDemoTextBean.isHasChanggui()) {
                    //有常规对照，空白或常规者一
                    if (isLeft) {
                        //第一列左边，取空白
                        if (!TextUtils.isEmpty(columKongbaiFour) && !TextUtils.isEmpty(columConvertioalFour) && !TextUtils.isEmpty(columGongshiFour)) {
                            if (!checkNumError(columKongbaiFour) && !checkNumError(columConvertioalFour) && !checkNumError(columGongshiFour)) {
                                bian.add(columFour);
                            }
                        }
                    } else {
                        //第一列右边，取常规
                        if (!TextUtils.isEmpty(columConvertioalFour) && !TextUtils.isEmpty(columGongshiFour)) {
                            if (!checkNumError(columConvertioalFour) && !checkNumError(columGongshiFour)) {
                                bian.add(columFour);
                            }
                        }
                    }
                } else {
                    //无常规对照，直接使用空白者一
                    if (!TextUtils.isEmpty(columKongbaiFour) && !TextUtils.isEmpty(columGongshiFour)) {
                        if (!checkNumError(columKongbaiFour) && !checkNumError(columGongshiFour)) {
                            bian.add(columFour);
                        }
                    }
                }
            }
        }
        // The list is freshly built on each call, so setDatas always stores a new list.
        return bian;
    }

}
