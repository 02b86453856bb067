/*
 * Holds a status string and a MessageBean payload. MessageBean carries the shop's certification
 * status, license and pesticide codes, image addresses, tags and address, and AddrBean splits the
 * address into regional parts. All three classes are plain mutable holders with no-argument
 * constructors and getter/setter pairs. No field has a default, so anything never set stays null,
 * lists and the map included. If the reply is filled by name, renaming a field or accessor changes
 * which key it binds to.
 */
package o2o.lhh.cn.sellers.loginandregist.bean;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reply of myshop/attestation/findAttestationByShop: the shop's basic and certification data.
 */
public class AttentionShopInfoBean {

    /**
     * Kept as plain text; nothing here reads or checks its values.
     */
    private String status;
    /**
     * Null until set, so callers must check it before reading any shop data.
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

    public static class MessageBean {

        /**
         * A string, not an enum, so any value the reply carries is accepted as is.
         */
        private String certifyStatus;
        private String businessLicenseName;
        private String pesticideCode;
        private String pesticideCodeDateStr;
        private String pesticideIconUrl;
        /**
         * A list, unlike the other image addresses, which are single strings. It may be null or
         * empty when no such images exist.
         */
        private List<String> identIconUrl;
        private String idNumber;
        private String businessIconUrl;
        private String twoIconUrl;
        private String creditCode;
        /**
         * The one-line address, townshipCode and the structured addr are separate fields, and
         * nothing here keeps them in agreement.
         */
        private String address;
        private String townshipCode;
        private AddrBean addr;
        /**
         * Null when absent, not empty, so iterate only after a null check.
         */
        private List<String> tags;
        private String defaultIconUrl;
        private String shopkeeperName;
        /**
         * The name is used as it stands, and getElephone and setElephone match it, so the three
         * must change together.
         */
        private String elephone;
        private String shopContact;
        /**
         * A LinkedHashMap keeps the order its entries were put in, so iterating it follows
         * insertion order, unlike a plain HashMap.
         */
        private LinkedHashMap<String, String> iconsMap;

        public String getCertifyStatus() {
            return certifyStatus;
        }

        public void setCertifyStatus(String certifyStatus) {
            this.certifyStatus = certifyStatus;
        }

        public String getBusinessLicenseName() {
            return businessLicenseName;
        }

        public void setBusinessLicenseName(String businessLicenseName) {
            this.businessLicenseName = businessLicenseName;
        }

        public String getPesticideCode() {
            return pesticideCode;
        }

        public void setPesticideCode(String pesticideCode) {
            this.pesticideCode = pesticideCode;
        }

        public String getPesticideCodeDateStr() {
            return pesticideCodeDateStr;
        }

        public void setPesticideCodeDateStr(String pesticideCodeDateStr) {
            this.pesticideCodeDateStr = pesticideCodeDateStr;
        }

        public String getPesticideIconUrl() {
            return pesticideIconUrl;
        }

        public void setPesticideIconUrl(String pesticideIconUrl) {
            this.pesticideIconUrl = pesticideIconUrl;
        }

        /**
         * The stored list itself is returned, so changes a caller makes to it change this bean.
         */
        public List<String> getIdentIconUrl() {
            return identIconUrl;
        }

        public void setIdentIconUrl(List<String> identIconUrl) {
            this.identIconUrl = identIconUrl;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getBusinessIconUrl() {
            return businessIconUrl;
        }

        public void setBusinessIconUrl(String businessIconUrl) {
            this.businessIconUrl = businessIconUrl;
        }

        public String getTwoIconUrl() {
            return twoIconUrl;
        }

        public void setTwoIconUrl(String twoIconUrl) {
            this.twoIconUrl = twoIconUrl;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTownshipCode() {
            return townshipCode;
        }

        public void setTownshipCode(String townshipCode) {
            this.townshipCode = townshipCode;
        }

        public AddrBean getAddr() {
            return addr;
        }

        public void setAddr(AddrBean addr) {
            this.addr = addr;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public String getDefaultIconUrl() {
            return defaultIconUrl;
        }

        public void setDefaultIconUrl(String defaultIconUrl) {
            this.defaultIconUrl = defaultIconUrl;
        }

        public String getShopkeeperName() {
            return shopkeeperName;
        }

        public void setShopkeeperName(String shopkeeperName) {
            this.shopkeeperName = shopkeeperName;
        }

        public String getElephone() {
            return elephone;
        }

        public void setElephone(String elephone) {
            this.elephone = elephone;
        }

        public String getShopContact() {
            return shopContact;
        }

        public void setShopContact(String shopContact) {
            this.shopContact = shopContact;
        }

        /**
         * Returns the stored map itself, so edits made through it show up in the bean.
         */
        public LinkedHashMap<String, String> getIconsMap() {
            return iconsMap;
        }

        public void setIconsMap(LinkedHashMap<String, String> iconsMap) {
            this.iconsMap = iconsMap;
        }

    }

    /**
     * Static and nested, so it can be built without an outer instance; it is the type of
     * MessageBean.addr.
     */
    public static class AddrBean {

        private String province;
        private String city;
        private String district;
        private String township;
        private String street;
        /**
         * Held as a String, so it is stored and compared as text and not as a number.
         */
        private String countyCode;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getTownship() {
            return township;
        }

        public void setTownship(String township) {
            this.township = township;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
        }

    }
}
