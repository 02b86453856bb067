/*
 * Screen for picking one video, either from the shopkeeper's own material groups or from a shared
 * list filtered by brand, and returning it to the caller. onCreate binds the views, then fetches
 * both lists over HTTP. The own-material response is copied to a background thread that builds
 * .mp4 thumbnails into the shared beans and asks the UI-thread handler to refresh the grid. The
 * two tabs toggle which grid is visible, and the confirm button reads that visibility to decide
 * which list to search. A group popup swaps the grid's adapter. An upload result reloads the own
 * list.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.SelectSuCaiShareVideoAdapter;
import o2o.lhh.cn.sellers.management.adapter.SelectSuCaiVideoAdapter;
import o2o.lhh.cn.sellers.management.adapter.SuCaiTypeAdapter;
import o2o.lhh.cn.sellers.management.bean.ShareVideoBean;
import o2o.lhh.cn.sellers.management.bean.SuCaiBean;
import o2o.lhh.cn.sellers.management.bean.SuCaiInnerBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择视频素材
 */
public class SelectVideoSucaiActivity extends BaseActivity {
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy, so it is null
     * whenever no instance is alive.
     */
    public static SelectVideoSucaiActivity instance;
    @InjectView(R.id.imgBack)
    ImageView imgBack;
    @InjectView(R.id.recycleVideo)
    RecyclerView recycleVideo;
    @InjectView(R.id.recycleShareVideo)
    RecyclerView recycleShareVideo;
    @InjectView(R.id.linearLetfVideo)
    LinearLayout linearLetfVideo;
    @InjectView(R.id.tvRight)
    TextView tvRight;
    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;
    @InjectView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @InjectView(R.id.linearTopTitle)
    LinearLayout linearTopTitle;
    @InjectView(R.id.imgXia)
    ImageView imgXia;
    @InjectView(R.id.tvPromit)
    TextView tvPromit;
    @InjectView(R.id.tvMy)
    TextView tvMy;
    @InjectView(R.id.viewMy)
    View viewMy;
    @InjectView(R.id.linearMy)
    LinearLayout linearMy;
    @InjectView(R.id.tvShare)
    TextView tvShare;
    @InjectView(R.id.viewShare)
    View viewShare;
    @InjectView(R.id.linearShare)
    LinearLayout linearShare;

    @InjectView(R.id.tvShareTitle)
    TextView tvShareTitle;

    private PopupWindow popupWindow;
    /**
     * Material groups, each holding its own video list. The same list object is given to the
     * adapters, the popup and the upload screen, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<SuCaiBean> datas;
    private LinearLayoutManager layoutManagerVideo;
    private LinearLayoutManager layoutManagerVideoShare;
    private SelectSuCaiVideoAdapter suCaiVideoAdapter;
    private SelectSuCaiShareVideoAdapter shareAdapter;
    private List<ShareVideoBean> shareDatas;
    /**
     * Created in initView on the main thread, so its messages run on the UI thread. It must exist
     * before request(true) starts the thumbnail thread, which posts to it.
     */
    private Handler handler;
    private View view;
    /**
     * Token for the newest thumbnail job. Each response stores a new snapshot here, and an older
     * thread stops when it sees the token changed. volatile makes the write visible to those
     * threads.
     */
    private volatile List<SuCaiBean> thumbSource;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because the binding looks views up in
        // it.
        setContentView(R.layout.activity_select_video_sucai);
        context = this;
        ButterKnife.inject(this);
        instance = this;
        setTextForColor("提示:如需删除视频,请前往\"视频素材\"栏目。", tvPromit);
        initView();
        setListener();
    }

    /**
     * 修改textview的部分文字颜色
     */
    private void setTextForColor(String text, TextView tv) {
        // The span covers characters 14 to 17 of the prompt passed in onCreate. Counting from 0,
        // index 13 is the opening quote, so the blue covers the four characters between the quotes
        // and ends before the closing quote at 18.
        int startPosi = 14;
        int endPosi = 18;
        int colorBlue = getResources().getColor(R.color.actionbar_background);
        SpannableStringBuilder promptMatters = new SpannableStringBuilder(text);
        // With EXCLUSIVE_INCLUSIVE, text inserted at the end of the range would take the blue
        // colour, while text inserted at its start would not.
        promptMatters.setSpan(new ForegroundColorSpan(colorBlue), startPosi, endPosi,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(promptMatters);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every video player when the screen leaves the foreground, so previews in the grids
        // do not keep playing in the background.
        JZVideoPlayer.releaseAllVideos();
    }

    private void initView() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 202 refreshes the own-material grid and 203 the shared grid. Each call notifies
                // whichever adapter is set at that moment, so a popup swap between post and
                // delivery refreshes the new adapter.
                switch (msg.what) {
                    case 202:
                        suCaiVideoAdapter.notifyDataSetChanged();
                        break;
                    case 203:
                        shareAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        };
        btUploadVideo.setText("上传\n视频");
        datas = new ArrayList<>();
        shareDatas = new ArrayList<>();

        // Both grids use two columns and scroll vertically, with a 10dp spacing decoration
        // converted to pixels for the device.
        layoutManagerVideo = new GridLayoutManager(this, 2);
        layoutManagerVideo.setOrientation(OrientationHelper.VERTICAL);
        recycleVideo.setLayoutManager(layoutManagerVideo);
        recycleVideo.setItemAnimator(new DefaultItemAnimator());
        recycleVideo.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(context, 10)));

        layoutManagerVideoShare = new GridLayoutManager(this, 2);
        layoutManagerVideoShare.setOrientation(OrientationHelper.VERTICAL);
        recycleShareVideo.setLayoutManager(layoutManagerVideoShare);
        recycleShareVideo.setItemAnimator(new DefaultItemAnimator());
        recycleShareVideo.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(context, 10)));

        // The two fetches run independently, and each callback fills its own list and adapter.
        // Neither waits for the other.
        request(true);

        requesShareDatas();

    }

    private void setListener() {
        //我的视频
        linearMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMy.setTextColor(
                        context.getResources().getColor(R.color.actionbar_background));
                tvShare.setTextColor(context.getResources().getColor(R.color.color_333333));
                viewMy.setVisibility(View.VISIBLE);
                viewShare.setVisibility(View.INVISIBLE);
                recycleShareVideo.setVisibility(View.GONE);
                linearLetfVideo.setVisibility(View.VISIBLE);
                tvPromit.setVisibility(View.VISIBLE);
                tvShareTitle.setVisibility(View.GONE);
                tvTopTitle.setVisibility(View.VISIBLE);
                imgXia.setVisibility(View.VISIBLE);
            }
        });
        //共享的视频
        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvShare.setTextColor(
                        context.getResources().getColor(R.color.actionbar_background));
                tvMy.setTextColor(context.getResources().getColor(R.color.color_333333));
                viewShare.setVisibility(View.VISIBLE);
                viewMy.setVisibility(View.INVISIBLE);
                tvPromit.setVisibility(View.GONE);
                linearLetfVideo.setVisibility(View.GONE);
                recycleShareVideo.setVisibility(View.VISIBLE);
                tvTopTitle.setVisibility(View.GONE);
                imgXia.setVisibility(View.GONE);
                tvShareTitle.setVisibility(View.VISIBLE);
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectVideoSucaiActivity.this, UploadVideoActivity.class);
                // The group list goes to the upload screen as a Serializable extra. Its result
                // comes back under request code 18, which onActivityResult answers by reloading
                // the groups.
                intent.putExtra("typeDatas", (Serializable) datas);
                startActivityForResult(intent, 18);
                setAnim();
            }
        });

        linearTopTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group popup opens only after the groups have loaded. Before the first
                // response, or when it held no groups, taps are ignored.
                if (datas != null && datas.size() > 0) {
                    showPopWindow();
                }
            }
        });


        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visible panel tells which tab is active. The own tab searches grouped beans,
                // the shared tab searches the flat shared list.
                if (linearLetfVideo.getVisibility() == View.VISIBLE) {
                    String url = "";
                    String id = "";
                    boolean hasSelect = false;
                    // Every group's items are scanned and each selected item overwrites url and
                    // id, so the last selected item in group order wins. With selections at group
                    // 0 item 2 and group 1 item 0, the result is group 1 item 0.
                    for (int i = 0; i < datas.size(); i++) {
                        for (int j = 0; j < datas.get(i).getList().size(); j++) {
                            if (datas.get(i).getList().get(j).isSelected()) {
                                hasSelect = true;
                                url = datas.get(i).getList().get(j).getUrl();
                                id = datas.get(i).getList().get(j).getImageId();
                            }
                        }
                    }
                    if (hasSelect) {
                        // A thumbnail is decoded from the chosen URL before returning. If none can
                        // be produced, the user gets an error toast and the screen stays open. The
                        // own-material result always carries an empty icon.
                        Bitmap bitmap = YphUtil.createVideoThumbnail(url, 1);
                        if (bitmap == null) {
                            Toast.makeText(context, "视频数据错误，请重新选择", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent data = new Intent();
                            data.putExtra("videoUrl", url);
                            data.putExtra("videoIcon", "");
                            data.putExtra("videoId", id);
                            setResult(RESULT_OK, data);
                            finish();
                            overridePendingTransition(R.anim.finish_left_in, R.anim.finish_left_out);
                        }
                    } else {
                        Toast.makeText(context, "请选择视频", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String url = "";
                    String id = "";
                    String iconUrl = "";
                    boolean hasSelect = false;
                    // As above, the last selected shared item wins. Shared picks skip the
                    // thumbnail check and return the item's own icon URL.
                    for (int i = 0; i < shareDatas.size(); i++) {
                        if (shareDatas.get(i).isSelected()) {
                            hasSelect = true;
                            url = shareDatas.get(i).getVideoUrl();
                            id = shareDatas.get(i).getVideoId();
                            iconUrl = shareDatas.get(i).getIconUrl();
                        }
                    }
                    if (hasSelect) {
                        Intent data = new Intent();
                        data.putExtra("videoUrl", url);
                        data.putExtra("videoIcon", iconUrl);
                        data.putExtra("videoId", id);
                        setResult(RESULT_OK, data);
                        finish();
                        overridePendingTransition(R.anim.finish_left_in, R.anim.finish_left_out);
                    } else {
                        Toast.makeText(context, "请选择视频", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

    }

    private void showPopWindow() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The popup content is inflated again on each open, with a new adapter over the current
        // groups, so it always reflects the latest load.
        view = inflater.inflate(R.layout.popwindow_sucai_type, null);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(context, 10)));

        SuCaiTypeAdapter adapter = new SuCaiTypeAdapter(this, datas);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemActionListener(new SuCaiTypeAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                // Exactly one group is marked clicked. The title and grid then switch to that
                // group, and the grid gets a new adapter over the group's items plus the full
                // group list.
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).setClick(false);
                }
                datas.get(pos).setClick(true);
                tvTopTitle.setText(datas.get(pos).getName());
                suCaiVideoAdapter = new SelectSuCaiVideoAdapter(SelectVideoSucaiActivity.this, datas.get(pos).getList(), datas);
                recycleVideo.setAdapter(suCaiVideoAdapter);

                // This runs after popupWindow has been assigned below, because the click can only
                // happen once the window is shown.
                popupWindow.dismiss();

            }
        });

        // The window is focusable and touchable outside, with a background drawable set, so a tap
        // outside or the back key dismisses it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Drops below the title bar, shifted 60 pixels to the left of its left edge.
        popupWindow.showAsDropDown(linearTopTitle, -60, 0);
    }

    public void requesShareDatas() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Without the extra, getStringExtra returns null, and putting null in an org.json
            // object removes the key, so the body is sent without brandIds.
            String brandIds = getIntent().getStringExtra("brandIds");
            jsonObject.put("brandIds", brandIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.findShareList, false).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onResponse(String response) {
                try {
                    // The list is cleared before the message check. A response without a message
                    // array therefore leaves the list empty, and the adapter is left as it was.
                    shareDatas.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray messageArray = jsonObject.optJSONArray("message");
                    if (messageArray == null) {
                        return;
                    }
                    String message = messageArray.toString();
                    // fastjson maps the message array onto ShareVideoBean objects. A new adapter
                    // is attached only when at least one item arrives, so an empty result keeps
                    // the previous adapter.
                    List<ShareVideoBean> msgs = JSON.parseArray(message, ShareVideoBean.class);
                    if (msgs != null && msgs.size() > 0) {
                        shareDatas.addAll(msgs);
                        shareAdapter = new SelectSuCaiShareVideoAdapter(SelectVideoSucaiActivity.this, shareDatas);
                        recycleShareVideo.setAdapter(shareAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, "POST", jsonObject.toString());
    }

    public void request(boolean isShow) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The user id is read from the application's key map and cast to String. The type
            // value limits the lookup to video material.
            String shopKeeperUserId = (String) SellerApplication.appKey.get("shopkeeperUserId");
            jsonObject.put("userId", shopKeeperUserId);
            jsonObject.put("type", "SHOP_MATERIAL_VIDEO");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // isShow is passed through to KHttpRequest unchanged. Every call shown here passes true.
        new KHttpRequest(this, LhhURLConstant.findList, isShow)
                .execute(new ResultCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onEnd() {
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // Cleared in place because the popup and the current adapter hold this
                            // same list object.
                            datas.clear();
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optJSONArray("message") == null) {
                                return;
                            }
                            String message = jsonObject.optJSONArray("message").toString();
                            List<SuCaiBean> msgs = JSON.parseArray(message, SuCaiBean.class);
                            if (msgs != null && msgs.size() > 0) {
                                datas.addAll(msgs);
                                // The first group is marked clicked and shown by default. A later
                                // popup pick moves the mark.
                                datas.get(0).setClick(true);
                                suCaiVideoAdapter = new SelectSuCaiVideoAdapter(SelectVideoSucaiActivity.this, datas.get(0).getList(), datas);
                                recycleVideo.setAdapter(suCaiVideoAdapter);

                                // The thread iterates a copy of the list, so a later clear and
                                // refill of datas cannot change what it walks. The beans inside
                                // are the same objects the adapter shows, so bytes set here appear
                                // on the next refresh.
                                final List<SuCaiBean> source = new ArrayList<>(datas);
                                thumbSource = source;
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int count = 0;
                                        for (int i = 0; i < source.size(); i++) {
                                            List<SuCaiInnerBean> list = source.get(i).getList();
                                            for (int j = 0; j < list.size(); j++) {
                                                // Checked before every item. Once a newer response
                                                // replaces thumbSource, this thread returns at its
                                                // next item and skips its final refresh.
                                                if (thumbSource != source) {
                                                    return;
                                                }
                                                SuCaiInnerBean bean = list.get(j);
                                                // Only .mp4 URLs get a thumbnail, stored as bytes,
                                                // or null if decoding fails. Every other item is set
                                                // to null, and only .mp4 items increase count.
                                                if (bean.getUrl().endsWith(".mp4")) {
                                                    Bitmap bitmap = YphUtil.createVideoThumbnail(bean.getUrl(), 1);
                                                    if (bitmap == null) {
                                                        bean.setBytes(null);
                                                    } else {
                                                        bean.setBytes(YphUtil.getBytes(bitmap));
                                                    }
                                                    count++;
                                                } else {
                                                    bean.setBytes(null);
                                                }
                                                // An early refresh is posted while count equals two,
                                                // so the first cells show thumbnails before the
                                                // whole list is processed.
                                                if (count == 2) {//只要获得二个缩略图就刷新
                                                    Message msg = handler.obtainMessage();
                                                    msg.what = 202;
                                                    handler.sendMessage(msg);
                                                }
                                            }
                                        }

                                        // After all groups are processed, one last refresh shows
                                        // every thumbnail that was produced.
                                        Message msg = handler.obtainMessage();
                                        msg.what = 202;
                                        handler.sendMessage(msg);
                                    }
                                }).start();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String error) {

                    }
                }, "POST", jsonObject.toString());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Codes 15 and 18 both reload the groups, and a
        // reload also restarts thumbnail generation and cancels any earlier thumbnail thread.
        if (resultCode == RESULT_OK) {
            if (requestCode == 15) {
                request(true);
            } else if (requestCode == 18) {//上传视频
                request(true);
            }
        }
    }
}
