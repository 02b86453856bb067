/*
 * Shows the shop's video materials grouped by category in a two-column grid, with a drop-down to
 * switch category, a dialog to delete a video and a button that opens the upload screen. request
 * loads the categories into datas, selects the first one and binds its video list. Each time the
 * grid adapter is replaced, setDeleteVideo must be called again so that delete taps reach
 * showDialog and requestDelete. After a load, a background thread fills in thumbnail bytes for the
 * videos and sends message 202 to handler, which refreshes the current adapter on the main thread.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import o2o.lhh.cn.sellers.management.adapter.SuCaiTypeAdapter;
import o2o.lhh.cn.sellers.management.adapter.SuCaiVideoAdapter;
import o2o.lhh.cn.sellers.management.bean.SuCaiBean;
import o2o.lhh.cn.sellers.management.bean.SuCaiInnerBean;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoSucaiActivity extends BaseActivity {

    @InjectView(R.id.tvRight)
    TextView tvRight;
    @InjectView(R.id.imgBack)
    ImageView imgBack;
    @InjectView(R.id.recycleVideo)
    RecyclerView recycleVideo;
    @InjectView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @InjectView(R.id.linearTopTitle)
    LinearLayout linearTopTitle;
    @InjectView(R.id.imgXia)
    ImageView imgXia;


    private LinearLayoutManager layoutManagerVideo;
    /**
     * Categories from the last request. Each SuCaiBean carries its own video list, and the one
     * whose click flag is set is the category shown in the grid. The same list object is kept for
     * the activity's whole life and is only cleared and refilled.
     */
    private List<SuCaiBean> datas;//素材的数据
    /**
     * Adapter currently on recycleVideo. It is rebuilt on every category switch, delete and
     * reload, so the delete listener must be registered on each new instance.
     */
    private SuCaiVideoAdapter suCaiVideoAdapter;
    private View view;
    /**
     * Points at the live screen from onCreate until onDestroy sets it back to null.
     */
    public static VideoSucaiActivity instance;
    private PopupWindow popupWindow;
    /**
     * Created on the main thread in initView, so messages sent from the thumbnail thread are
     * handled on the main thread, where the adapter may be touched.
     */
    private Handler handler;//用于刷新界面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_sucai);
        context = VideoSucaiActivity.this;
        // Views are looked up in the layout set just above, so setContentView must come first;
        // initView and setListener then rely on the injected fields.
        ButterKnife.inject(VideoSucaiActivity.this);
        instance = this;
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    private void initView() {
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 202 is sent by the thumbnail thread once every video has had its bytes set or
                // cleared.
                if (msg.what==202){
                    suCaiVideoAdapter.notifyDataSetChanged();
                }
            }
        }; datas = new ArrayList<>();
        // Two columns in a vertical grid; the decoration below adds 10 dp of spacing, converted to
        // pixels.
        layoutManagerVideo = new GridLayoutManager(this, 2);
        layoutManagerVideo.setOrientation(LinearLayoutManager.VERTICAL);
        recycleVideo.setLayoutManager(layoutManagerVideo);
        recycleVideo.setItemAnimator(new DefaultItemAnimator());
        recycleVideo.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(context, 10.0F)));
        request(true);
    }

    private void setListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        //跳转上传视频
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoSucaiActivity.this,UploadVideoActivity.class);
                // datas is an ArrayList, which is what lets the cast to Serializable succeed; the
                // upload screen receives the whole category list under the key typeDatas.
                intent.putExtra("typeDatas", (Serializable) datas);
                startActivity(intent);
                setAnim();
            }
        });
        linearTopTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no categories there is nothing to pick, so the drop-down is not shown.
                if (datas == null || datas.size()<=0){
                    return;
                }
                showPopWindow();
            }
        });
    }

    /**
     * 显示PopWindow
     */
    private void showPopWindow() {
        // 一个自定义的布局，作为显示的内容
        LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        // A new content view and adapter are built each time the popup opens, so the list always
        // reflects the current datas and their selection flags.
        view = inflater.inflate(R.layout.popwindow_sucai_type,null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(context, 10.0F)));
        SuCaiTypeAdapter suCaiTypeAdapter = new SuCaiTypeAdapter(VideoSucaiActivity.this,datas);
        recyclerView.setAdapter(suCaiTypeAdapter);
        suCaiTypeAdapter.setOnItemActionListener(new SuCaiTypeAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                // Exactly one category keeps its click flag: all flags are cleared, then the
                // tapped one is set. For example, tapping pos 2 of 4 leaves only item 2 marked.
                for (int i= 0;i<datas.size();i++){
                    datas.get(i).setClick(false);
                }
                datas.get(pos).setClick(true);
                tvTopTitle.setText(datas.get(pos).getName());
                // The grid gets a fresh adapter over the chosen category's videos, so the delete
                // listener has to be attached again before the popup closes.
                suCaiVideoAdapter = new SuCaiVideoAdapter(VideoSucaiActivity.this,datas.get(pos).getList(),datas);
                recycleVideo.setAdapter(suCaiVideoAdapter);
                setDeleteVideo();//删除视频
                popupWindow.dismiss();
            }
        });
         // 创建一个PopupWindow
        // 参数1：contentView 指定PopupWindow的内容
        // 参数2：width 指定PopupWindow的width
        // 参数3：height 指定PopupWindow的height
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 必须要给调用setOutsideTouchable(true)添加pop的背景，否则外部点击无法收起
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable()); // 设置允许在外点击消失
        //显示PopupWindow
        popupWindow.showAsDropDown(linearTopTitle,-60,0);
    }

    /**
     * 删除视频
     */
    private void setDeleteVideo(){
        // Binds to whatever suCaiVideoAdapter holds at the time of the call. The list passed to
        // deleteVideo is the video list of the shown category, not the datas field.
        suCaiVideoAdapter.setDeleteVideoListener(new SuCaiVideoAdapter.DeleteVideoListener() {
            @Override
            public void deleteVideo(int pos,List<SuCaiInnerBean> datas) {
                showDialog(pos,datas);
            }


        });
    }

    /**
     * Only the confirm button sends the delete. Cancel, back or a touch outside close the dialog
     * without a request.
     */
    private void showDialog(final int pos, final List<SuCaiInnerBean> datas){
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_sucai, null);
        mAlertDialog.setView(view);
        Button btCancel = (Button) view.findViewById(R.id.btCancel);
        Button btConfirm = (Button) view.findViewById(R.id.btConfirm);
        TextView tvMessage = (TextView) view.findViewById(R.id.tvMessage);
        tvMessage.setText("您确定删除此视频吗?");
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent before the dialog closes; the list itself changes only when
                // the response arrives.
                requestDelete(pos,datas);
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every JZVideoPlayer still playing once the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * 删除视频素材
     */
    private void requestDelete(final int pos, final List<SuCaiInnerBean> datas){
        // The server receives the video's id plus the shopkeeper id from SellerApplication.appKey.
        // A JSONException is only printed, which leaves the object without that key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",datas.get(pos).getId());
            jsonObject.put("userId",(String) SellerApplication.appKey.get("shopkeeperUserId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.removesucai, true)
                .execute(new ResultCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {

                    }

                    @Override
                    public void onResponse(String response) {
                        // Here datas is the parameter, the shown category's video list, and it
                        // shadows the field. Any response is treated as success and the item at
                        // pos is removed locally. Deleting pos 1 of three videos leaves two and
                        // rebuilds the grid with them, while deleting the only video leaves an
                        // empty list and triggers a full reload.
                        datas.remove(pos);
                        if (datas.size()<=0){
                            // A full reload selects the first category again, whichever category
                            // was shown before.
                            request(true);
                        }else {
                            // VideoSucaiActivity.this.datas is needed to pass the category list,
                            // because datas here names the parameter.
                            suCaiVideoAdapter = new SuCaiVideoAdapter(VideoSucaiActivity.this,datas,VideoSucaiActivity.this.datas);
                            recycleVideo.setAdapter(suCaiVideoAdapter);
                            setDeleteVideo();
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {

                    }
                }, "POST", jsonObject.toString());
    }
    /**
     * 网络请求
     **/
    public void request(boolean isDialog) {
        // Asks for the shopkeeper's materials of type SHOP_MATERIAL_VIDEO; the message array in
        // the response is parsed into SuCaiBean categories.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", (String) SellerApplication.appKey.get("shopkeeperUserId"));
            jsonObject.put("type", "SHOP_MATERIAL_VIDEO");
        } catch (JSONException e) {
            e.printStackTrace();
        } new KHttpRequest(this, LhhURLConstant.findList, isDialog)
                .execute(new ResultCallback() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onEnd() {
                    }
                    @Override
                    public void onResponse (String response) {
                        try {
                            // The list is emptied before parsing, so a reload replaces the old
                            // categories instead of appending to them.
                            datas.clear();//清空
                            JSONObject json = new JSONObject(response);
                            List<SuCaiBean> suCaiBeans = JSON.parseArray(json.optJSONArray("message").toString(), SuCaiBean.class);
                            if (suCaiBeans != null && suCaiBeans.size() > 0) {
                                recycleVideo.setVisibility(View.VISIBLE);
                                datas.addAll(suCaiBeans);
                                // The first category starts out selected, and its videos fill the
                                // grid.
                                datas.get(0).setClick(true);
                                suCaiVideoAdapter = new SuCaiVideoAdapter(VideoSucaiActivity.this,datas.get(0).getList(),datas);
                                recycleVideo.setAdapter(suCaiVideoAdapter);
                                setDeleteVideo();
                                // 后台生成视频缩略图
                                final List<List<SuCaiInnerBean>> lists = new ArrayList<>();
                                for (SuCaiBean bean : datas) {
                                    lists.add(new ArrayList<SuCaiInnerBean>(bean.getList()));
                                }
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i=0;i<lists.size();i++){
                                            List<SuCaiInnerBean> list = lists.get(i);

                                            for (int j=0;j<list.size();j++){
                                                SuCaiInnerBean suCaiInnerBean = list.get(j);
                                                String url = suCaiInnerBean.getUrl();
                                                // Only urls ending in .mp4 get a frame from
                                                // createVideoThumbnail. Any other url, or an
                                                // extraction that returns null, leaves the bytes
                                                // null.
                                                if (url.endsWith(".mp4")){
                                                    Bitmap bitmap = YphUtil.createVideoThumbnail(url, 1);
                                                    if (bitmap==null){
                                                        suCaiInnerBean.setBytes(null);
                                                    }else {
                                                        suCaiInnerBean.setBytes(YphUtil.getBytes(bitmap));
                                                    }
                                                }else {
                                                    suCaiInnerBean.setBytes(null);
                                                }
                                            }
                                        }
                                        // Sent once after all lists are processed, not once per
                                        // video, so the grid refreshes a single time.
                                        Message message = handler.obtainMessage();
                                        message.what=202;
                                        handler.sendMessage(message);
                                    }
                                }).start();
                            } else {
                                recycleVideo.setVisibility(View.GONE);
                            }
                           // With categories, the title shows the first category's name and the
                           // drop-down arrow appears. With none, the title falls back to the
                           // default text and the arrow is hidden.
                           if (datas!=null && datas.size()>0){
                               tvTopTitle.setText(datas.get(0).getName());
                               imgXia.setVisibility(View.VISIBLE);
                           }else {
                               tvTopTitle.setText("视频素材");
                               imgXia.setVisibility(View.GONE);
                           }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(String errorMessage) {
                    }
                }, "POST", jsonObject.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 15 with RESULT_OK reloads the whole list, which resets the selection to the
        // first category.
        if (resultCode == RESULT_OK && requestCode == 15) {
            request(true);
        }
    }

}
