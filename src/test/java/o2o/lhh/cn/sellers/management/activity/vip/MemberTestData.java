/*
 * Builds seed members by posting to the same endpoints the app uses, then reads each stored member
 * back by its fresh phone number. A nonzero balance becomes one extra ledger entry.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import com.alibaba.fastjson.JSONObject;

import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.TestApp;

/** Members of the shop the test opened, as the member screens would have created them. */
public final class MemberTestData {
    /** A member; owed is booked as 客户赊账, a negative value as 客户预存 of that much. */
    public static JSONObject member(String name, String memberType, double owed) {
        JSONObject body = new JSONObject();
        body.put("name", name);
        // A fresh phone number per call lets the lookup below find exactly this member.
        body.put("mobile", TestApp.newPhone());
        body.put("memberClass", "NATURAL_PERSON");
        body.put("memberType", memberType);
        body.put("addressName", "山东省,济南市,历城区,,");
        body.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
        body.put("relateId", SellerApplication.appKey.get("SHOPID"));
        JSONObject list = new JSONObject();
        list.put("list", java.util.Collections.singletonList(body));
        TestApp.post("myshop/member/addMembers", list);
        JSONObject m = TestApp.BACKEND.store().find("members", "mobile", body.getString("mobile"));
        // For example, owed 120 posts CUSTOMER_ARREARS of 120, owed -50 posts CUSTOMER_PREPAYMENT
        // of 50, and 0 posts nothing.
        if (owed != 0) {
            JSONObject entry = new JSONObject();
            entry.put("memberId", m.getString("id"));
            entry.put("category", owed > 0 ? "CUSTOMER_ARREARS" : "CUSTOMER_PREPAYMENT");
            entry.put("amount", Math.abs(owed));
            TestApp.post("myshop/member/saveCustomerContactsWithImage", entry);
        }
        // The member returned was read before any ledger entry was posted, so the balances on it
        // predate that entry.
        return m;
    }
}
