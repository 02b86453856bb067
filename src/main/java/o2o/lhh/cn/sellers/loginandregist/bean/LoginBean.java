/*
 * Holds a login result as a status string plus a nested MessageBean with the account's relate id,
 * mobile, certification flag, shopkeeper id and name. Both classes only store and return values:
 * unset strings stay null and certified stays false. @SuppressWarnings("serial") hides the missing
 * serialVersionUID warning, so Java serialization uses a computed id that changes whenever fields
 * change.
 */
package o2o.lhh.cn.sellers.loginandregist.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class LoginBean implements Serializable {


    private MessageBean message;
    private String                  status;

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
     * Static and Serializable on its own, so it can be created and serialized without an enclosing
     * LoginBean instance.
     */
    public static class MessageBean implements Serializable {

        private String  relateId;
        private String  mobile;
        private boolean certified;
        private String  shopkeeperId;
        private String  name;

        public void setRelateId(String relateId) {
            this.relateId = relateId;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setCertified(boolean certified) {
            this.certified = certified;
        }

        public void setShopkeeperId(String shopkeeperId) {
            this.shopkeeperId = shopkeeperId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRelateId() {
            return relateId;
        }

        public String getMobile() {
            return mobile;
        }

        public boolean getCertified() {
            return certified;
        }

        public String getShopkeeperId() {
            return shopkeeperId;
        }

        public String getName() {
            return name;
        }
    }
}
