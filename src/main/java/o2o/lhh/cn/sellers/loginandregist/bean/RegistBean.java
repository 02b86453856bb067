/*
 * Holds a registration result: a status string and a nested MessageBean with the new account's
 * mobile, relate id and shopkeeper id. Both classes only store and return values, and any field
 * not set stays null.
 */
package o2o.lhh.cn.sellers.loginandregist.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class RegistBean implements Serializable {

    private MessageBean message;
    private String      status;

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MessageBean getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Static and Serializable on its own, so it can be stored or passed without an enclosing
     * RegistBean instance.
     */
    public static class MessageBean implements Serializable {

        private String mobile;
        private String relateId;
        private String shopkeeperId;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRelateId(String relateId) {
            this.relateId = relateId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRelateId() {
            return relateId;
        }

        public String getShopkeeperId() {
            return shopkeeperId;
        }

        public void setShopkeeperId(String shopkeeperId) {
            this.shopkeeperId = shopkeeperId;
        }
    }
}
