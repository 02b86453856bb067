/*
 * Mirrors a status-plus-message reply. The outer object holds the status string and one
 * MessageBean with the order's parties, timestamps, amounts and lists. Each ShopBrandsBean is one
 * brand line. All three classes are Serializable plain holders with no logic, so the whole tree
 * can travel as one extra. Every object that serialisation reaches, list elements included, must
 * itself be serializable, or writing the extra fails.
 */
package o2o.lhh.cn.sellers.order.bean;

import java.io.Serializable;
import java.util.List;

import o2o.lhh.cn.sellers.management.bean.ImageBean;

/**
 * One order with its brand lines (reply of the order detail endpoints); passed between screens
 * as a Serializable extra.
 */
public class OrderDetailBean implements Serializable {

    /**
     * Stored exactly as received; nothing in this class checks it before message is read.
     */
    private String status;
    /**
     * Stays null until set, so code that calls getMessage() must handle a reply that carried no
     * message.
     */
    private MessageBean message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    /**
     * Static nested, so it serialises without an outer instance. A non-static inner class would
     * hold a hidden reference to its enclosing object, and that object would be pulled into the
     * stream too.
     */
    public static class MessageBean implements Serializable {

        private String orderCode;
        private String orderType;
        private String bizStatus;
        private String name;
        private String telephone;
        private String idNo;
        private String address;
        private String shopName;
        private String shopTelephone;
        private String soulateName;
        private String couponName;
        private String distrModeType;
        /**
         * Like the created, paid, accepted, confirmed, delivered, canceled and closed fields
         * below, this is kept as plain text exactly as received, with no parsing or time-zone
         * handling here.
         */
        private String distrDate;
        /**
         * paymentTerm and paymentTerms are separate fields with separate accessors. Setting one
         * leaves the other unchanged, so code must read the one that was filled.
         */
        private String paymentTerm;
        private String paymentTerms;
        private String remaker;
        private String additional;
        private String voucherMemo;
        private String createdAt;
        private String paidAt;
        private String acceptAt;
        private String salesConfirmedAt;
        private String deliveredAt;
        private String userConfirmedAt;
        private String canceledAt;
        private String closedAt;
        private String exWarehouseDate;
        /**
         * From here on, primitive fields read 0, 0.0 or false when never set, so an absent value
         * looks the same as a real zero or false.
         */
        private int orderNumber;
        /**
         * The price and amount fields are plain doubles. This class does no rounding, summing or
         * currency handling; each one returns exactly what its setter stored.
         */
        private double orderItemPrice;
        private double additionalPrice;
        private double expertPrice;
        private double productFreight;
        private double actualAmount;
        private double referralBalance;
        private double referralUsedAmount;
        private double voucherAmount;
        /**
         * Because the field already starts with "is", its accessors are isIsAfterSale and
         * setIsAfterSale. JavaBeans introspection therefore names the property isAfterSale, not
         * afterSale, which matters to anything that maps by property name.
         */
        private boolean isAfterSale;
        /**
         * Accessed as isHasBack and setHasBack, which gives the property hasBack.
         */
        private boolean hasBack;
        /**
         * List fields stay null, not empty, when never set, so check for null before iterating.
         */
        private List<String> codeNumbers;
        private List<String> promotes;
        private List<String> vouchers;
        /**
         * Its elements are ImageBean objects. The Serializable contract above therefore requires
         * ImageBean to be serializable too, or passing this bean as an extra fails at write time.
         */
        private List<ImageBean> voucherMap;
        /**
         * One entry per brand line of the order, kept in the order it was set.
         */
        private List<ShopBrandsBean> shopBrands;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getBizStatus() {
            return bizStatus;
        }

        public void setBizStatus(String bizStatus) {
            this.bizStatus = bizStatus;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getIdNo() {
            return idNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopTelephone() {
            return shopTelephone;
        }

        public void setShopTelephone(String shopTelephone) {
            this.shopTelephone = shopTelephone;
        }

        public String getSoulateName() {
            return soulateName;
        }

        public void setSoulateName(String soulateName) {
            this.soulateName = soulateName;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getDistrModeType() {
            return distrModeType;
        }

        public void setDistrModeType(String distrModeType) {
            this.distrModeType = distrModeType;
        }

        public String getDistrDate() {
            return distrDate;
        }

        public void setDistrDate(String distrDate) {
            this.distrDate = distrDate;
        }

        public String getPaymentTerm() {
            return paymentTerm;
        }

        public void setPaymentTerm(String paymentTerm) {
            this.paymentTerm = paymentTerm;
        }

        public String getPaymentTerms() {
            return paymentTerms;
        }

        public void setPaymentTerms(String paymentTerms) {
            this.paymentTerms = paymentTerms;
        }

        public String getRemaker() {
            return remaker;
        }

        public void setRemaker(String remaker) {
            this.remaker = remaker;
        }

        public String getAdditional() {
            return additional;
        }

        public void setAdditional(String additional) {
            this.additional = additional;
        }

        public String getVoucherMemo() {
            return voucherMemo;
        }

        public void setVoucherMemo(String voucherMemo) {
            this.voucherMemo = voucherMemo;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getPaidAt() {
            return paidAt;
        }

        public void setPaidAt(String paidAt) {
            this.paidAt = paidAt;
        }

        public String getAcceptAt() {
            return acceptAt;
        }

        public void setAcceptAt(String acceptAt) {
            this.acceptAt = acceptAt;
        }

        public String getSalesConfirmedAt() {
            return salesConfirmedAt;
        }

        public void setSalesConfirmedAt(String salesConfirmedAt) {
            this.salesConfirmedAt = salesConfirmedAt;
        }

        public String getDeliveredAt() {
            return deliveredAt;
        }

        public void setDeliveredAt(String deliveredAt) {
            this.deliveredAt = deliveredAt;
        }

        public String getUserConfirmedAt() {
            return userConfirmedAt;
        }

        public void setUserConfirmedAt(String userConfirmedAt) {
            this.userConfirmedAt = userConfirmedAt;
        }

        public String getCanceledAt() {
            return canceledAt;
        }

        public void setCanceledAt(String canceledAt) {
            this.canceledAt = canceledAt;
        }

        public String getClosedAt() {
            return closedAt;
        }

        public void setClosedAt(String closedAt) {
            this.closedAt = closedAt;
        }

        public String getExWarehouseDate() {
            return exWarehouseDate;
        }

        public void setExWarehouseDate(String exWarehouseDate) {
            this.exWarehouseDate = exWarehouseDate;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        public double getOrderItemPrice() {
            return orderItemPrice;
        }

        public void setOrderItemPrice(double orderItemPrice) {
            this.orderItemPrice = orderItemPrice;
        }

        public double getAdditionalPrice() {
            return additionalPrice;
        }

        public void setAdditionalPrice(double additionalPrice) {
            this.additionalPrice = additionalPrice;
        }

        public double getExpertPrice() {
            return expertPrice;
        }

        public void setExpertPrice(double expertPrice) {
            this.expertPrice = expertPrice;
        }

        public double getProductFreight() {
            return productFreight;
        }

        public void setProductFreight(double productFreight) {
            this.productFreight = productFreight;
        }

        public double getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(double actualAmount) {
            this.actualAmount = actualAmount;
        }

        public double getReferralBalance() {
            return referralBalance;
        }

        public void setReferralBalance(double referralBalance) {
            this.referralBalance = referralBalance;
        }

        public double getReferralUsedAmount() {
            return referralUsedAmount;
        }

        public void setReferralUsedAmount(double referralUsedAmount) {
            this.referralUsedAmount = referralUsedAmount;
        }

        public double getVoucherAmount() {
            return voucherAmount;
        }

        public void setVoucherAmount(double voucherAmount) {
            this.voucherAmount = voucherAmount;
        }

        public boolean isIsAfterSale() {
            return isAfterSale;
        }

        public void setIsAfterSale(boolean isAfterSale) {
            this.isAfterSale = isAfterSale;
        }

        public boolean isHasBack() {
            return hasBack;
        }

        public void setHasBack(boolean hasBack) {
            this.hasBack = hasBack;
        }

        /**
         * Like the other list getters, this returns the stored list itself, so changes made
         * through it show up in this bean.
         */
        public List<String> getCodeNumbers() {
            return codeNumbers;
        }

        /**
         * The list setters store the given reference as is; later changes by the caller are
         * visible here.
         */
        public void setCodeNumbers(List<String> codeNumbers) {
            this.codeNumbers = codeNumbers;
        }

        public List<String> getPromotes() {
            return promotes;
        }

        public void setPromotes(List<String> promotes) {
            this.promotes = promotes;
        }

        public List<String> getVouchers() {
            return vouchers;
        }

        public void setVouchers(List<String> vouchers) {
            this.vouchers = vouchers;
        }

        public List<ImageBean> getVoucherMap() {
            return voucherMap;
        }

        public void setVoucherMap(List<ImageBean> voucherMap) {
            this.voucherMap = voucherMap;
        }

        public List<ShopBrandsBean> getShopBrands() {
            return shopBrands;
        }

        public void setShopBrands(List<ShopBrandsBean> shopBrands) {
            this.shopBrands = shopBrands;
        }

        /**
         * One brand line of the order. It is static and Serializable for the same reason as
         * MessageBean.
         */
        public static class ShopBrandsBean implements Serializable {

            private String name;
            private String specName;
            private String packing;
            private String defIconUrl;
            /**
             * quantity and number are two independent ints; this class enforces no relation
             * between them or with price.
             */
            private int quantity;
            private int number;
            /**
             * Stored as given; no line total is computed here.
             */
            private double price;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSpecName() {
                return specName;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public String getPacking() {
                return packing;
            }

            public void setPacking(String packing) {
                this.packing = packing;
            }

            public String getDefIconUrl() {
                return defIconUrl;
            }

            public void setDefIconUrl(String defIconUrl) {
                this.defIconUrl = defIconUrl;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

        }
    }
}
