/*
 * Reuses DiaoBoActivity unchanged, swapping in only the offset endpoints and the offset history
 * screen.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.os.Bundle;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;

/**
 * 冲抵: negative other stock is covered from a chosen batch. Same screen as 调拨 (DiaoBoActivity),
 * against the offset endpoints, with the offset history.
 */
public class ChongDiActivity extends DiaoBoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        intoUrl = LhhURLConstant.into_chongdi;
        saveUrl = LhhURLConstant.save_chongdi;
        historyActivity = ChongdiHistoryActivity.class;
        // The three fields are assigned before super.onCreate, so anything the parent does during
        // its own onCreate already sees these values.
        super.onCreate(savedInstanceState);
    }
}
