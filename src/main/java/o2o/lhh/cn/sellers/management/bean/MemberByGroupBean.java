/*
 * Wraps a group's member list in a single message field; each MessageBean entry carries one
 * member's identity and contact text. Neither class implements Serializable, unlike several
 * sibling beans.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.util.List;

/**
 * A group's members (findMemberByGroup).
 */
public class MemberByGroupBean {
    /**
     * message is null until set. setMessage keeps the caller's list reference rather than a copy,
     * so edits to that list are visible through getMessage.
     */
    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }

    /**
     * MessageBean is a static nested class, so it can be created without an outer
     * MemberByGroupBean instance.
     */
    public static class MessageBean {
        private String shopMemberId;
        private String name;
        private String mobile;
        /**
         * mobile and telephone are separate strings. Neither is checked or preferred over the
         * other here, and either may be null.
         */
        private String telephone;
        private String headIconUrl;
        private String address;

        public String getShopMemberId() {
            return shopMemberId;
        }

        public void setShopMemberId(String shopMemberId) {
            this.shopMemberId = shopMemberId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getHeadIconUrl() {
            return headIconUrl;
        }

        public void setHeadIconUrl(String headIconUrl) {
            this.headIconUrl = headIconUrl;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
