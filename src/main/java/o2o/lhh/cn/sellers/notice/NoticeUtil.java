/*
 * Starts NoticeDetailAct for the NOTICE_MESSAGE type from any Context, then plays the transition
 * through OrderUtil.intentAnim.
 */
package o2o.lhh.cn.sellers.notice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import o2o.lhh.cn.sellers.notice.Acticity.NoticeDetailAct;
import o2o.lhh.cn.sellers.order.util.OrderUtil;

/**
 * 跳转工具
 */
public class NoticeUtil {

    // 启动页面
    public static void startNoticeAct(Context _activity) {
//发送系统消息
        ComponentName cn = new ComponentName(_activity, NoticeDetailAct.class);
        Intent intent = new Intent();
        // This extra picks the type NoticeDetailAct loads; it is the only type whose items open a
        // detail page.
        intent.putExtra("noticeType", "NOTICE_MESSAGE");
        intent.setComponent(cn);
        _activity.startActivity(intent);
        OrderUtil.intentAnim(_activity);


    }
}
