/*
 * Loads the shop's image materials grouped by category and shows one category's images in a grid,
 * with a drop-down from the title to switch category, per-image deletion and a button to the
 * upload screen. request posts the shop owner's user id to the list endpoint, refills datas from
 * the "message" array, picks a category and builds a SucaiTuPianAdapter over its images. Each time
 * a grid adapter is built, deleteListener must run again, or deleting from the new grid does
 * nothing. A delete is confirmed in a dialog, posted by image id, and then applied to the local
 * list. An OK result for request code 15 reloads everything, using typeStr to pick the category.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.SuCaiTypeAdapter;
import o2o.lhh.cn.sellers.management.adapter.SucaiTuPianAdapter;
import o2o.lhh.cn.sellers.management.bean.SuCaiBean;
import o2o.lhh.cn.sellers.management.bean.SuCaiInnerBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片素材
 */
public class TuPianSucaiActivity extends BaseActivity {

    /**
     * Holds the live activity from onCreate until onDestroy, and is null otherwise.
     */
    public static TuPianSucaiActivity instance = null;
    @InjectView(R.id.imgBack)
    ImageView imgBack;
    @InjectView(R.id.imgXia)
    ImageView imgXia;
    @InjectView(R.id.tvRight)
    TextView tvRight;
    @InjectView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @InjectView(R.id.linearTopTitle)
    LinearLayout linearTopTitle;
    @InjectView(R.id.gridView)
    GridView gridView;
    /**
     * Categories from the last list response, each with its own image list. The list is cleared
     * and refilled in place on every response, and it is shared with the popup adapter, the grid
     * adapters and the upload screen.
     */
    private List<SuCaiBean> datas;
    private PopupWindow popupWindow;
    private View view;
    /**
     * Adapter of the grid as it is shown now. It is replaced on every load, category switch or
     * delete.
     */
    private SucaiTuPianAdapter sucaiTuPianAdapter;
    /**
     * Index into datas of the category picked by the last load. The title shows this category
     * after that load.
     */
    private int myTagPos;
    /**
     * Comma-separated category names returned by the upload screen. The value stays set across
     * later reloads until the next result replaces it.
     */
    private String typeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tupian_sucai);
        context = this;
        ButterKnife.inject(this);
        instance = TuPianSucaiActivity.this;
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * datas must exist before the first response arrives, because the response clears and fills it
     * rather than replacing it.
     */
    private void initView() {
        datas = new ArrayList<>();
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
        // Hands the current categories to the upload screen. Its OK result under code 15 is
        // handled in onActivityResult.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TuPianSucaiActivity.this, UploadImgActivity.class);
                intent.putExtra("typeDatas", (Serializable) datas);
                startActivityForResult(intent, 15);
                setAnim();
            }
        });
        linearTopTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drop-down opens only after a load has produced at least one category.
                if (datas != null && datas.size() > 0) {
                    showPopWindow();
                }
            }
        });
    }

    /**
     * Builds a new popup and adapter on every open, so the list always shows the current datas.
     */
    private void showPopWindow() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.popwindow_sucai_type, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(TuPianSucaiActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Spacing of 10dp between rows, converted to pixels for the item decoration.
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(context, 10)));
        final SuCaiTypeAdapter adapter = new SuCaiTypeAdapter(TuPianSucaiActivity.this, datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemActionListener(new SuCaiTypeAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Clears every category's flag before marking the tapped one, so only one stays
                // selected.
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).setClick(false);
                }
                datas.get(position).setClick(true);
                tvTopTitle.setText(datas.get(position).getName());
                // The grid switches to the tapped category's images. The new adapter has no delete
                // listener until deleteListener runs.
                sucaiTuPianAdapter = new SucaiTuPianAdapter(TuPianSucaiActivity.this, datas.get(position).getList(), datas);
                gridView.setAdapter(sucaiTuPianAdapter);
                deleteListener();
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with a background set, so a touch outside the popup can
        // close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Drops down below the title bar, shifted 60 pixels to the left.
        popupWindow.showAsDropDown(linearTopTitle, -60, 0);
    }

    /**
     * Does nothing while no grid adapter exists. Otherwise, it passes the position and list that
     * the adapter reports to the confirmation dialog.
     */
    private void deleteListener() {
        if (sucaiTuPianAdapter != null)
            sucaiTuPianAdapter.setDeleteImgListener(new SucaiTuPianAdapter.DeleteImgListener() {
                @Override
                public void deleteImg(int pos, List<SuCaiInnerBean> datas) {
                    showDialog(pos, datas);
                }
            });
    }

    /**
     * Cancel only closes the dialog. Confirm starts the delete request and closes the dialog at
     * once, without waiting for the server's reply.
     */
    private void showDialog(final int position, final List<SuCaiInnerBean> datas) {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_sucai, null);
        mAlertDialog.setView(view);
        Button btCancel = (Button) view.findViewById(R.id.btCancel);
        Button btConfirm = (Button) view.findViewById(R.id.btConfirm);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDelete(position, datas);
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    /**
     * Posts the image id at position and the shop owner's id. tupianDatas is the list the grid
     * adapter handed to the delete listener.
     */
    private void requestDelete(final int position, final List<SuCaiInnerBean> tupianDatas) {
        JSONObject object = new JSONObject();
        try {
            object.put("id", tupianDatas.get(position).getId());
            object.put("userId", SellerApplication.appKey.get("shopkeeperUserId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(TuPianSucaiActivity.this, LhhURLConstant.removesucai, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String response) {
                // Any reply leads to removing the item locally. For example, with 3 images,
                // deleting one leaves 2 and the grid is rebuilt on them; with 1 image, 0 remain
                // and the whole category list is fetched again.
                tupianDatas.remove(position);
                if (tupianDatas.size() <= 0) {
                    request(true);
                } else {
                    sucaiTuPianAdapter = new SucaiTuPianAdapter(TuPianSucaiActivity.this, tupianDatas, datas);
                    gridView.setAdapter(sucaiTuPianAdapter);
                    deleteListener();
                }
            }

            // On failure nothing changes, and the image stays in the grid.
            @Override
            public void onFailure(String msg) {

            }
        }, "POST", object.toString());
    }

    /**
     * isProgress is passed to KHttpRequest as its third argument, and every caller in this file
     * passes true.
     */
    public void request(boolean isProgress) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SellerApplication.appKey.get("shopkeeperUserId"));
            object.put("type", "SHOP_MATERIAL_IMG");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(TuPianSucaiActivity.this, LhhURLConstant.findList, isProgress);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    // Cleared before parsing, so if the response throws a JSONException below,
                    // datas stays empty.
                    datas.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    // fastjson maps each element of the "message" array to a SuCaiBean.
                    List<SuCaiBean> suCaiBeen = JSON.parseArray(jsonObject.optJSONArray("message").toString(), SuCaiBean.class);
                    if (suCaiBeen != null && suCaiBeen.size() > 0) {
                        // The grid is shown only when at least one category came back, and is
                        // hidden otherwise.
                        gridView.setVisibility(View.VISIBLE);
                        datas.addAll(suCaiBeen);
                        // Defaults to the first category. With typeStr set (the upload's categories
                        // joined by ","), the last category among them wins, and no match keeps 0.
                        myTagPos = 0;
                        if (TextUtils.isEmpty(typeStr)) {
                            myTagPos = 0;
                        } else {
                            for (int i = 0; i < datas.size(); i++) {
                                if (Arrays.asList(typeStr.split(",")).contains(datas.get(i).getName()))
                                    myTagPos = i;
                            }
                        }
                        // These are freshly parsed beans, so this is the only selected flag among
                        // them.
                        datas.get(myTagPos).setClick(true);
                        sucaiTuPianAdapter = new SucaiTuPianAdapter(TuPianSucaiActivity.this, datas.get(myTagPos).getList(), datas);
                        gridView.setAdapter(sucaiTuPianAdapter);
                        deleteListener();
                    } else {
                        gridView.setVisibility(View.GONE);
                    }
                    // The title shows the picked category and the drop-down arrow appears. With no
                    // categories, the title falls back to the fixed caption and the arrow is
                    // hidden, so the drop-down cannot be opened.
                    if (datas != null && datas.size() > 0) {
                        tvTopTitle.setText(datas.get(myTagPos).getName());
                        imgXia.setVisibility(View.VISIBLE);
                    } else {
                        tvTopTitle.setText("图片素材");
                        imgXia.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        }, "POST", object.toString());
    }

    /**
     * 上传图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result under code 15 reloads. A cancelled screen, or any other request code,
        // leaves the list as it is.
        if (resultCode == RESULT_OK && requestCode == 15) {
            // Kept so the reload selects the category the upload screen returned. The category
            // screen (also request code 15) returns no data.
            if (data != null) typeStr = data.getStringExtra("typeStr");
            // Reloads the full list, so the grid shows the server's current state after the
            // upload.
            request(true);
        }
    }


}
