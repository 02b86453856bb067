/*
 * Builds a white bottom sheet of three text rows in code: two share targets and a cancel row. All
 * rows send clicks to onClick. onClick maps the tapped row to a WeChat scene and calls share, and
 * the sheet is dismissed after any tap. share makes a new API object per tap, checks that WeChat
 * is installed, registers the app id and sends a web-page message built from the url, title and
 * description given to the constructor.
 */
package o2o.lhh.cn.sellers.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Bottom sheet that shares a web page (url, title, description) to a WeChat chat or to Moments,
 * handing it to the WeChat app through its SDK.
 */
public class ShareBoard extends Dialog implements View.OnClickListener {
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private final String url;
    private final String title;
    private final String description;
    private final TextView tvFriend;
    private final TextView tvMoments;

    public ShareBoard(Context context, int themeResId, String url, String title, String description) {
        super(context, themeResId);
        this.url = url;
        this.title = title;
        this.description = description;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        tvFriend = item(root, "微信好友");
        tvMoments = item(root, "朋友圈");
        // The cancel row is not kept, because its click only needs to reach the dismiss at the end
        // of onClick.
        item(root, "取消");
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The window can be null. When it exists, bottom gravity and full width make the dialog
        // sit along the screen's bottom edge.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView item(LinearLayout root, String text) {
        TextView tv = new TextView(getContext());
        // 14 dp turned into pixels: at density 3.0 this is 42 px of padding on each side.
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(0xFF333333);
        tv.setText(text);
        tv.setOnClickListener(this);
        root.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    @Override
    public void onClick(View v) {
        // Rows are told apart by identity, so any other view, the cancel row included, only
        // dismisses.
        if (v == tvFriend || v == tvMoments) {
            share(v == tvFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
        }
        // Dismissal follows share in every case, including the early return that shows the
        // not-installed toast.
        dismiss();
    }

    private void share(int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), WECHAT_APP_ID, true);
        // When WeChat is missing, no registration or request is made, and the user only sees the
        // toast.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(getContext(), "未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(WECHAT_APP_ID);
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond suffix gives each request its own transaction tag. Two shares in the
        // same millisecond would get the same tag.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // The result of sendReq is ignored, so a refused request goes unreported here.
        api.sendReq(req);
    }
}
