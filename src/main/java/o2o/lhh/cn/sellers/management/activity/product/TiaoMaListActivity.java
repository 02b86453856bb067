/*
 * Lists a shopkeeper's product codes and lets the user filter, search, refresh and select them. It
 * saves each selected code as a labelled barcode JPEG in the camera folder. onCreate binds the
 * views and asks for storage access if it is missing. initData then fires the category request
 * (requstTypeDatas) and the code-list request (request), and setListener wires the controls. Every
 * search, refresh and category pick clears datas, resets the select-all icon and count label, and
 * calls request with the current text, type and sortCodes. Saving renders each selected item into
 * linearView, draws that view to a bitmap and writes it through saveToLocal, which raises the
 * shared saveFailed flag on error.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import am.util.printer.PrintExecutor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.TiaoMaListAdapter;
import o2o.lhh.cn.sellers.management.adapter.YphTypeAdapter;
import o2o.lhh.cn.sellers.management.bean.TiaomaBean;
import o2o.lhh.cn.sellers.management.bean.YphTypeBean;
import o2o.lhh.cn.sellers.management.widget.CustomLinearLayoutManager;
import o2o.lhh.cn.sellers.http.CustomProgress;
import o2o.lhh.cn.sellers.print.TestPrintDataMaker;
import o2o.lhh.cn.sellers.runtimepermissions.PermissionsManager;
import o2o.lhh.cn.sellers.zxing.encoding.EncodingHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 条码列表
 */
public class TiaoMaListActivity extends BaseActivity implements PrintExecutor.OnPrintResultListener {
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.tvSpec)
    TextView tvSpec;
    @InjectView(R.id.tvCode)
    TextView tvCode;
    @InjectView(R.id.imgTiaoma)
    ImageView imgTiaoma;
    @InjectView(R.id.linearView)
    LinearLayout linearView;
    @InjectView(R.id.ll_leftBtn)
    RelativeLayout llLeftBtn;
    @InjectView(R.id.relativeTop)
    RelativeLayout relativeTop;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.linear_xia)
    LinearLayout linearXia;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.btn_search)
    RelativeLayout btnSearch;
    @InjectView(R.id.imgSelect)
    ImageView imgSelect;
    @InjectView(R.id.linearSelect)
    LinearLayout linearSelect;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.tvCount)
    TextView tvCount;
    @InjectView(R.id.tvPrint)
    TextView tvPrint;
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * The same list instance is handed to TiaoMaListAdapter. It is cleared and refilled in place
     * and is never reassigned after initData, which keeps the adapter showing it.
     */
    private List<TiaomaBean> datas;
    private TiaoMaListAdapter adapter;
    /**
     * True only while every item in datas is selected. It decides whether a tap on imgSelect
     * selects all items or clears them all.
     */
    private boolean ifAllSelected;
    private CustomLinearLayoutManager layoutManager;
    private CustomProgress dialog;
    /**
     * Category options for the popup. The synthetic first entry "全部"/ALL is added only when the
     * server returned at least one category.
     */
    private List<YphTypeBean> yphTypeDatas;
    /**
     * The category filter sent as "type" in request. It starts as "ALL" and is replaced by each
     * popup pick.
     */
    private String type = "ALL";
    private PopupWindow btnClickPop;
    /**
     * Sent beside type in request. It stays empty until a category is picked in the popup.
     */
    private String sortCodes = "";
    private PrintExecutor executor;
    private TestPrintDataMaker maker;
    /**
     * Reset to false before each save batch and set to true by saveToLocal on any write exception.
     * It is read at the last list index to decide whether the success toast appears.
     */
    private boolean saveFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawerlayou_tiaoma);
        context = this;
        ButterKnife.inject(this);
        // Locking the drawer closed means no swipe gesture can open it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // If either read or write storage access is missing, an explanatory dialog is shown, and
        // its action requests the permission. Loading continues without waiting for the answer.
        if (!YphUtil.checkPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                || !YphUtil.checkPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            YphUtil.showCustomPerssionDialog(this, "我们将获取你的存储权限，以便于可以把条码保存在相册中。", new YphUtil.ShowPermessionListener() {
                @SuppressLint("NewApi")
                @Override
                public void showperssionAction() {
                    YphUtil.requestFilePerssion(TiaoMaListActivity.this);
                }
            });

        }
        // initData must run before setListener, because setListener calls methods on the adapter
        // that initData creates.
        initData();
        setListener();
    }


    private void initData() {
        dialog = new CustomProgress(this, R.style.Custom_Progress);
        datas = new ArrayList<>();
        yphTypeDatas = new ArrayList<>();
        tvCount.setText("生成条码标签并保存在相册 (0)");
        // Adds 1 dp of spacing between list rows.
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this, 1)));
        // This anonymous manager reports no support for predictive item animations. All other
        // behaviour comes from CustomLinearLayoutManager.
        layoutManager = new CustomLinearLayoutManager(this) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        layoutManager.setOrientation(CustomLinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TiaoMaListAdapter(this, datas);
        recyclerView.setAdapter(adapter);
        // Both requests start at once, and nothing orders their responses relative to each other.
        requstTypeDatas();
        request(true);
    }

    private void requstTypeDatas() {
        JSONObject jo = new JSONObject();
        try {
            // The cast throws ClassCastException if appKey holds a non-String value. The
            // JSONException catch does not handle that.
            jo.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jo.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Passes false in the position where request passes its show flag.
        new KHttpRequest(this, LhhURLConstant.getSearchCondition, false).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject joo = new JSONObject(response);
                    JSONArray mmessage = joo.optJSONArray("message");
                    List<YphTypeBean> data = JSON.parseArray(mmessage.toString(), YphTypeBean.class);
                    yphTypeDatas.clear();
                    // A ["A","B","C"] reply becomes [ALL,A,B,C]. An empty reply leaves the list
                    // empty, so the popup has no rows.
                    if (data.size() > 0) {
                        YphTypeBean firstBean = new YphTypeBean();
                        firstBean.setTypeName("全部");
                        firstBean.setType("ALL");
                        yphTypeDatas.add(firstBean);
                        yphTypeDatas.addAll(data);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so yphTypeDatas keeps its earlier contents, which are empty at
            // first.
            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onEnd() {
            }
        }, "POST", jo.toString());
    }

    private void request(boolean show) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            // The trimmed search text is sent as shopBrandName. An empty box sends "".
            jo.put("shopBrandName", edInputCode.getText().toString().trim());
            jo.put("type", type);
            jo.put("sortCodes", sortCodes);
            jo.put("relateId", SharedPreferencesUtil.getValue("RELATEID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.findListOfShopCode, show).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                // The refresh spinner is stopped in onResponse, onFailure and onEnd, so every
                // outcome ends it.
                swipeLayout.setRefreshing(false);
                JSONObject joo = null;
                try {
                    joo = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparsable response returns early and leaves datas as the caller left it,
                    // which is usually cleared.
                    return;
                }
                JSONObject msgObj = joo.optJSONObject("message");
                // A missing message object or data array also returns early, without changing the
                // visibility of the select row or the count label.
                JSONArray msgObjArr = msgObj == null ? null : msgObj.optJSONArray("data");
                if (msgObjArr == null) {
                    return;
                }
                // Results are appended, not replacing what is there. Every caller clears datas
                // before calling request so the list shows only the new reply.
                List<TiaomaBean> aDatas = JSON.parseArray(msgObjArr.toString(), TiaomaBean.class);
                if (aDatas.size() > 0) {
                    datas.addAll(aDatas);
                }
                // With no items, the select-all row and the save label (tvCount) are hidden.
                // Otherwise both are shown.
                if (datas.size() <= 0) {
                    linearSelect.setVisibility(View.GONE);
                    tvCount.setVisibility(View.GONE);
                } else {
                    linearSelect.setVisibility(View.VISIBLE);
                    tvCount.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorMsg) {
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onEnd() {
                swipeLayout.setRefreshing(false);
            }
        }, "POST", jo.toString());
    }

    private void setListener() {
        // A tap flips that item's selection and then recounts every item. For example, with 5
        // items and 5 selected, ifAllSelected becomes true and the checked icon is shown. With 4
        // selected the icon is unchecked and the label reads "(4)".
        adapter.setOnItemActionListener(new TiaoMaListAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                if (datas.get(position).isSelected()) {
                    datas.get(position).setSelected(false);
                } else {
                    datas.get(position).setSelected(true);
                }
                if (datas != null && datas.size() > 0) {
                    int aCount = 0;
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).isSelected()) {
                            aCount = aCount + 1;
                        }
                    }
                    if (aCount == datas.size()) {
                        ifAllSelected = true;
                        imgSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.gouzhong));
                    } else {
                        ifAllSelected = false;
                        imgSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.no_gouzhong));
                    }
                    tvCount.setText("生成条码标签并保存在相册 (" + aCount + ")");
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Resets run right after the asynchronous request starts, so the list, label and icon are
        // already cleared when the reply arrives and appends to datas.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datas.clear();
                adapter.notifyDataSetChanged();
                tvCount.setText("生成条码标签并保存在相册 (0)");
                request(true);
                ifAllSelected = false;
                imgSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.no_gouzhong));
            }
        });
        // The same reset as the search button, except that it calls request(false).
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                datas.clear();
                adapter.notifyDataSetChanged();
                tvCount.setText("生成条码标签并保存在相册 (0)");
                request(false);
                ifAllSelected = false;
                imgSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.no_gouzhong));
            }
        });
        // Toggles every item to the opposite of ifAllSelected. The label then shows datas.size(),
        // or (0) when clearing.
        imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ifAllSelected) {
                    ifAllSelected = false;
                    imgSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.no_gouzhong));
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setSelected(false);
                        adapter.notifyDataSetChanged();
                    }
                    tvCount.setText("生成条码标签并保存在相册 (0)");
                } else {
                    ifAllSelected = true;
                    imgSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.gouzhong));
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setSelected(true);
                        adapter.notifyDataSetChanged();
                    }
                    tvCount.setText("生成条码标签并保存在相册 (" + datas.size() + ")");
                }
            }
        });
        llLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        linearXia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUp();
            }
        });
        // tvCount serves as the save button. Only read access is checked here. With no selected
        // item, the user gets a toast and nothing is written.
        tvCount.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.R)
            @Override
            public void onClick(View v) {
                if (YphUtil.checkPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    boolean ifSelect = false;
                    for (int j = 0; j < datas.size(); j++) {
                        if (datas.get(j).isSelected()) {
                            ifSelect = true;
                        }
                    }
                    if (ifSelect) {
                        dialog.show(context, "保存中...", true, null);
                        // aSuc turns false when a selected item yields no barcode bitmap, either
                        // because its code is null or empty or because encoding throws. Write
                        // errors are tracked separately in saveFailed.
                        boolean aSuc = true;
                        saveFailed = false;
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).isSelected()) {
                                String shopCode = datas.get(i).getShopCode();
                                Bitmap qrCodeBitmap = null;
                                if (shopCode != null && !"".equals(shopCode)) {
                                    try {
                                        // The bitmap width is the screen width minus 60 px, so a
                                        // 1080 px screen gives 1020 px. The height is 90 dp passed
                                        // through YphUtil.dpToPx.
                                        qrCodeBitmap = EncodingHandler.CreateOneDCode(shopCode, YphUtil.getScreenWidth(TiaoMaListActivity.this) - 60, YphUtil.dpToPx(TiaoMaListActivity.this, 90));
                                    } catch (WriterException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (qrCodeBitmap != null) {
                                    // Sizes the image view to the exact size used for the bitmap,
                                    // so the label shows it unscaled.
                                    imgTiaoma.setLayoutParams(new LinearLayout.LayoutParams(YphUtil.getScreenWidth(TiaoMaListActivity.this) - 60, YphUtil.dpToPx(TiaoMaListActivity.this, 90)));
                                    imgTiaoma.setImageBitmap(qrCodeBitmap);
                                    tvName.setText("名称: " + datas.get(i).getShopBrandName());
                                    tvSpec.setText("规格: " + datas.get(i).getSpecName());
                                    tvCode.setText(datas.get(i).getShopCode());
                                    // Property changes made inside this click handler are not laid
                                    // out until a later frame. Forcing measure, at the current
                                    // width with unbounded height, and then layout makes
                                    // linearView reflect this item's text and image before it is
                                    // drawn.
                                    linearView.measure(View.MeasureSpec.makeMeasureSpec(linearView.getWidth(), View.MeasureSpec.EXACTLY),
                                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                    linearView.layout(linearView.getLeft(), linearView.getTop(), linearView.getRight(), linearView.getTop() + linearView.getMeasuredHeight());
                                    // createViewBitmap reads getWidth and getHeight, which now
                                    // come from the manual layout above.
                                    Bitmap viewBitmap = createViewBitmap(linearView);
                                    // The file name joins brand, spec, current millis and a
                                    // suffix. The millis value separates repeated saves of the
                                    // same product.
                                    saveToLocal(viewBitmap, datas.get(i).getShopBrandName() + datas.get(i).getSpecName() + System.currentTimeMillis() + "_条形码");
                                } else {
                                    aSuc = false;
                                    Toast.makeText(TiaoMaListActivity.this, "" + datas.get(i).getShopCode() + "条码保存失败，请检查条码是否规范", Toast.LENGTH_SHORT).show();

                                }
                            }
                            // This runs at the last index whether or not that item is selected.
                            // For example, with 3 items and only item 0 selected, the dialog is
                            // dismissed at i == 2.
                            if (i == (datas.size() - 1)) {
                                dialog.dismiss();
                                if (aSuc && !saveFailed) {
                                    Toast.makeText(TiaoMaListActivity.this, "保存图片成功", Toast.LENGTH_SHORT).show();

                                }
                            }
                        }
                    } else {
                        Toast.makeText(TiaoMaListActivity.this, "请选择要生成的条码标签", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Without read access, the dialog explains the need and its action requests
                    // the permission. Nothing is saved on this tap.
                    YphUtil.showCustomPerssionDialog(TiaoMaListActivity.this, "我们将获取你的文件存储权限，以便于可以把条码保存在相册中。", new YphUtil.ShowPermessionListener() {
                        @Override
                        public void showperssionAction() {
                            YphUtil.requestFilePerssion(TiaoMaListActivity.this);
                        }
                    });
                }
            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked for the denial toast. All results are still forwarded
        // to PermissionsManager.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请允许获得权限后才能进行操作！", Toast.LENGTH_SHORT).show();
        }
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    // 创建 Bitmap
    private Bitmap createViewBitmap(View v) {
        // The bitmap matches the view's current size. Bitmap.createBitmap throws
        // IllegalArgumentException if the view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);//创建一个相同大小的bitmap
        Canvas canvas = new Canvas(bitmap);//创建一个canvas
        v.draw(canvas);//将view画在canvas上，也就是bitmap上
        return bitmap;
    }

    /**
     * Builds a TestPrintDataMaker from the bitmap and item with 600 and 200 as arguments. The
     * executor is created once and then reused, and it reports back through onResult.
     */
    private void print(Bitmap bitmap, TiaomaBean mbean) {
        maker = new TestPrintDataMaker(context, 600, 200, bitmap, mbean);
        if (executor == null) {
            executor = new PrintExecutor(YphUtil.bluetoothDevice, 58);
            executor.setOnPrintResultListener(this);
        }
        // The device is set again on every call, so later changes to YphUtil.bluetoothDevice reach
        // the existing executor.
        executor.setDevice(YphUtil.bluetoothDevice);
        executor.doPrinterRequestAsync(maker);
    }

    /**
     * A new popup and adapter are built on each open, fed with yphTypeDatas and the current title
     * text. The local adapter shadows the field, so the list adapter is reached through
     * TiaoMaListActivity.this.adapter.
     */
    private void showPopUp() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_sort_list, null);
        ListView listView = contentView.findViewById(R.id.popSort_listView);
        YphTypeAdapter adapter = new YphTypeAdapter(this, yphTypeDatas, tvTitle.getText().toString().trim());
        listView.setAdapter(adapter);
        adapter.setMyCLikItemListener(new YphTypeAdapter.MyCLikItemListener() {
            @Override
            public void clikImtem(String aType, String atitle, String sortCode) {
                // A pick stores the new type and sortCode before calling request, so the request
                // sends them. It then resets the title, count and select-all state.
                btnClickPop.dismiss();
                datas.clear();
                TiaoMaListActivity.this.adapter.notifyDataSetChanged();
                type = aType;
                sortCodes = sortCode;
                request(true);
                tvTitle.setText(atitle);
                tvCount.setText("生成条码标签并保存在相册 (0)");
                ifAllSelected = false;
                imgSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.no_gouzhong));
            }
        });
        // btnClickPop is assigned before the popup is shown, so the item listener that dismisses
        // it always finds the current window.
        btnClickPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 使其聚集
        btnClickPop.setFocusable(true);
        // 设置允许在外点击消失
        btnClickPop.setOutsideTouchable(true);
        // 设置透明背景
        btnClickPop.setBackgroundDrawable(new ColorDrawable(0));
        // 显示在 linearXia 下方
        btnClickPop.showAsDropDown(linearXia, 0, 0);
        btnClickPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 保存文件到本地
     */
    private void saveToLocal(Bitmap finalBitmap, String fileName) {
        // Files go to <external storage>/DCIM/Camera/.
        String filePath = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        FileOutputStream fos = null;
        File file = null;
        try {
            // mkdirs returns false when the folder already exists, and that result is ignored.
            new File(filePath).mkdirs();
            // Path separators in the name become underscores. For example, "A/B" is saved as
            // "A_B.jpg".
            file = new File(filePath, fileName.replace(File.separator, "_") + ".jpg");
            fos = new FileOutputStream(file.toString());
            // Writes the bitmap as a JPEG at quality 90.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            // Any failure sets saveFailed and shows a toast. The return skips the media-scan
            // broadcast, while finally still closes the stream.
            e.printStackTrace();
            saveFailed = true;
            Toast.makeText(context, "条码保存失败", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A scan broadcast of the written file registers it in MediaStore, so the image shows in
        // the gallery.
        // 通知相册更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls every injected view field, so later callbacks that touch those fields see null.
        ButterKnife.reset(this);
    }

    @Override
    public void onResult(int resCode) {
        // Dismisses the progress dialog when a print finishes. resCode is not inspected.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 22, shows a toast if all-files access
        // (Environment.isExternalStorageManager) is still not granted.
        if (requestCode==22){
            if (!Environment.isExternalStorageManager()){
                Toast.makeText(this, "请允许获得权限后才能进行操作！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
