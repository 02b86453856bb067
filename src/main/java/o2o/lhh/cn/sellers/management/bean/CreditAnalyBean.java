/*
 * Holds a status string and a message made of two ranked lists of people with credit sums, using
 * plain getters and setters with no logic. The outer bean owns one MessageBean, which owns the
 * priceTop and timeTop lists. The element types of those lists carry the same seven fields but are
 * separate classes. Every field starts as null, zero or false until its setter runs, so callers
 * must check message and both lists for null before walking them.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.util.List;

/**
 * Does not implement Serializable, so it cannot go where a Serializable value is required.
 */
public class CreditAnalyBean {
    private MessageBean message;
    /**
     * Kept as text; nothing here compares it or turns it into a number.
     */
    private String status;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested, so it can be built without an outer instance, and it holds no link back to
     * the CreditAnalyBean that owns it.
     */
    public static class MessageBean {
        /**
         * The getters return the stored list itself, so a caller that changes the list changes
         * this bean.
         */
        private List<PriceTopBean> priceTop;
        private List<TimeTopBean> timeTop;

        public List<TimeTopBean> getTimeTop() {
            return timeTop;
        }

        public void setTimeTop(List<TimeTopBean> timeTop) {
            this.timeTop = timeTop;
        }

        public List<PriceTopBean> getPriceTop() {
            return priceTop;
        }

        public void setPriceTop(List<PriceTopBean> priceTop) {
            this.priceTop = priceTop;
        }

        /**
         * PriceTopBean and TimeTopBean declare the same fields and accessors, yet a
         * List<PriceTopBean> cannot be passed to setTimeTop or the reverse. A change to one shape
         * must be copied to the other by hand.
         */
        public static class PriceTopBean {
            private String createdAt;
            private String defIconUrl;
            /**
             * Read through isExt, so its bean property name is ext.
             */
            private boolean ext;
            private String memberTypeName;
            private String mobile;
            private String name;
            /**
             * A double, so summed amounts carry binary rounding; for example, 0.1 + 0.2 gives
             * 0.30000000000000004. Round before showing or comparing.
             */
            private double onCreditSum;

            public String getMemberTypeName() {
                return memberTypeName;
            }

            public void setMemberTypeName(String memberTypeName) {
                this.memberTypeName = memberTypeName;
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

            public double getOnCreditSum() {
                return onCreditSum;
            }

            public void setOnCreditSum(double onCreditSum) {
                this.onCreditSum = onCreditSum;
            }

            /**
             * createdAt is stored as text and never parsed, so ordering by it follows the
             * characters of whatever format was set.
             */
            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public boolean isExt() {
                return ext;
            }

            public void setExt(boolean ext) {
                this.ext = ext;
            }

            public String getDefIconUrl() {
                return defIconUrl;
            }

            public void setDefIconUrl(String defIconUrl) {
                this.defIconUrl = defIconUrl;
            }
        }

        /**
         * Same layout as PriceTopBean but kept as its own type, so the two lists stay distinct in
         * the type system.
         */
        public static class TimeTopBean {
            private String createdAt;
            private String defIconUrl;
            private boolean ext;
            private String memberTypeName;
            private String mobile;
            private String name;
            private double onCreditSum;

            public String getMemberTypeName() {
                return memberTypeName;
            }

            public void setMemberTypeName(String memberTypeName) {
                this.memberTypeName = memberTypeName;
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

            public double getOnCreditSum() {
                return onCreditSum;
            }

            public void setOnCreditSum(double onCreditSum) {
                this.onCreditSum = onCreditSum;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public boolean isExt() {
                return ext;
            }

            public void setExt(boolean ext) {
                this.ext = ext;
            }

            public String getDefIconUrl() {
                return defIconUrl;
            }

            public void setDefIconUrl(String defIconUrl) {
                this.defIconUrl = defIconUrl;
            }
        }
    }
}
