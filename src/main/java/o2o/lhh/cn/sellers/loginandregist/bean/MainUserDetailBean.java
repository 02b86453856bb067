/*
 * Holds a seller's detailed profile as a status string plus a nested MessageBean, which in turn
 * owns a list of TypeNumbersBean name and count pairs. Every method only reads or writes one
 * field, and nothing validates or derives values. Amounts are doubles, counts are ints and dates
 * stay as unparsed strings, so date and money handling belongs to callers. All three classes
 * implement Serializable without a declared serialVersionUID, so adding or removing a field
 * changes the computed id and prevents reading copies serialized before the change.
 */
package o2o.lhh.cn.sellers.loginandregist.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class MainUserDetailBean implements Serializable {


    private MessageBean message;
    private String      status;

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
     * Fields are declared in two groups with accessors between them, which Java allows, so the
     * order has no effect. Unset primitives read as 0, 0.0 or false, and callers cannot tell these
     * apart from real zero or false values.
     */
    public static class MessageBean implements Serializable {


        /**
         * level and levelName are separate strings, and nothing here keeps the name consistent
         * with the category.
         */
        private String level; //	等级类别
        private String levelName;//等级名称


        /**
         * 保证金过期时间
         */
        private String sellBaoOverdueDate;

        private String  mobile; //	手机号
        private String  identityType; //	身份类型
        private String  relateId; //	用户ID
        /**
         * Stored as an int, so a fractional rating cannot be represented here.
         */
        private int     evaluateNumber; //	好评度
        private boolean certified; //	是否实名认证
        private String  certifyStatus; //	实名认证状态
        private String  name; //	用户名
        private double  score; //	积分
        private String  shopkeeperId; //	店铺id
        private String  remark; //	店铺简介
        private String  defaultUrl; //	店铺logo
        /**
         * currentPrice is a String while the sales figures below are ints, so it must be parsed
         * before any arithmetic.
         */
        private String  currentPrice; //	当前定供量
        private int     currentSales; //	当前零售量
        private int     yearSales; //	店主月销售额
        private int     sales;//	店主总销售额
        /**
         * freight is independent of carriaged; nothing here zeroes it when carriaged is true.
         */
        private double  freight; //	运费
        private boolean carriaged; //	是否包邮
        private boolean logistics; //	物流支持
        private boolean allowLbs; //	LBS网络是否可用
        /**
         * 信栈会员是否可以使用在线支付
         */
        private boolean
                        onlinePayment;


        /**
         * These balance, bank card and certification accessors come before their fields, which are
         * declared further down. They return stored values only, so overallBalance is never
         * checked against availableBalance plus freezeBalance.
         */
        public double getOverallBalance() {
            return overallBalance;
        }

        public void setOverallBalance(double overallBalance) {
            this.overallBalance = overallBalance;
        }

        public double getAvailableBalance() {
            return availableBalance;
        }

        public void setAvailableBalance(double availableBalance) {
            this.availableBalance = availableBalance;
        }

        public double getFreezeBalance() {
            return freezeBalance;
        }

        public void setFreezeBalance(double freezeBalance) {
            this.freezeBalance = freezeBalance;
        }

        public int getBankCardNumber() {
            return bankCardNumber;
        }

        public void setBankCardNumber(int bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        /**
         * Per the field's own comment, true means the certification has expired. It is stored
         * separately from certifiedEndDate, which is never compared with the current date here.
         */
        public boolean getCertifiedOver() {
            return certifiedOver;
        }

        public void setCertifiedOver(boolean certifiedOver) {
            this.certifiedOver = certifiedOver;
        }

        public String getCertifiedStartDate() {
            return certifiedStartDate;
        }

        public void setCertifiedStartDate(String certifiedStartDate) {
            this.certifiedStartDate = certifiedStartDate;
        }

        public String getCertifiedEndDate() {
            return certifiedEndDate;
        }

        public void setCertifiedEndDate(String certifiedEndDate) {
            this.certifiedEndDate = certifiedEndDate;
        }

        private double  overallBalance; //总余额
        private double  availableBalance; //可用余额
        private double  freezeBalance; //冻结余额
        private int     bankCardNumber; //银行卡数目

        /**
         * 认证是否到期
         * true:已经到期
         * false:未到期
         */
        private boolean certifiedOver;
        /**
         * 认证开始日期
         */
        private String  certifiedStartDate;

        /**
         * 认证结束日期
         */
        private String certifiedEndDate;


        /**
         * 是否设置信栈收款码
         */
        private boolean shopPayInfoed;

        /**
         * 店家订单的各种数量
         */
        private List<TypeNumbersBean> typeNumbers = new ArrayList<>();

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getSellBaoOverdueDate() {
            return sellBaoOverdueDate;
        }

        public void setSellBaoOverdueDate(String sellBaoOverdueDate) {
            this.sellBaoOverdueDate = sellBaoOverdueDate;
        }

        public boolean isOnlinePayment() {
            return onlinePayment;
        }




        public void setOnlinePayment(boolean onlinePayment) {
            this.onlinePayment = onlinePayment;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIdentityType() {
            return identityType;
        }

        public void setIdentityType(String identityType) {
            this.identityType = identityType;
        }

        public String getRelateId() {
            return relateId;
        }

        public void setRelateId(String relateId) {
            this.relateId = relateId;
        }

        public int getEvaluateNumber() {
            return evaluateNumber;
        }

        public void setEvaluateNumber(int evaluateNumber) {
            this.evaluateNumber = evaluateNumber;
        }

        /**
         * certified and certifyStatus are kept separately, and setting one does not update the
         * other.
         */
        public boolean isCertified() {
            return certified;
        }

        public void setCertified(boolean certified) {
            this.certified = certified;
        }

        public String getCertifyStatus() {
            return certifyStatus;
        }

        public void setCertifyStatus(String certifyStatus) {
            this.certifyStatus = certifyStatus;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getShopkeeperId() {
            return shopkeeperId;
        }

        public void setShopkeeperId(String shopkeeperId) {
            this.shopkeeperId = shopkeeperId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDefaultUrl() {
            return defaultUrl;
        }

        public void setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        public int getCurrentSales() {
            return currentSales;
        }

        public void setCurrentSales(int currentSales) {
            this.currentSales = currentSales;
        }

        public int getYearSales() {
            return yearSales;
        }

        public void setYearSales(int yearSales) {
            this.yearSales = yearSales;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public boolean isCarriaged() {
            return carriaged;
        }

        public void setCarriaged(boolean carriaged) {
            this.carriaged = carriaged;
        }

        public boolean isLogistics() {
            return logistics;
        }

        public void setLogistics(boolean logistics) {
            this.logistics = logistics;
        }

        public boolean isAllowLbs() {
            return allowLbs;
        }

        public void setAllowLbs(boolean allowLbs) {
            this.allowLbs = allowLbs;
        }

        /**
         * Defaults to false until set, the same value as an explicit answer that no payment code
         * is configured.
         */
        public boolean getShopPayInfoed() {
            return shopPayInfoed;
        }

        public void setShopPayInfoed(boolean shopPayInfoed) {
            this.shopPayInfoed = shopPayInfoed;
        }

        /**
         * Returns the live list, not a copy, so a caller that adds to it changes this bean. The
         * list starts as an empty ArrayList and is null only if setTypeNumbers(null) is called.
         */
        public List<TypeNumbersBean> getTypeNumbers() {
            return typeNumbers;
        }

        /**
         * Keeps the given reference as is, so later changes to the caller's list show through
         * getTypeNumbers.
         */
        public void setTypeNumbers(List<TypeNumbersBean> typeNumbers) {
            this.typeNumbers = typeNumbers;
        }

        /**
         * Each entry pairs a label with a count, such as 3. Nothing checks for duplicate labels or
         * negative counts, and the list may hold any number of entries.
         */
        public static class TypeNumbersBean implements Serializable {

            private String name;
            private int    number;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

        }

    }
}
