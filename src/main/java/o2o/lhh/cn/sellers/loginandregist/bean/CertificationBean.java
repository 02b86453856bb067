/*
 * Collects the shop owner's form input in one mutable object: profile image, shop name, phone,
 * contacts, the address both as text and as region parts with codes, image lists for the shop and
 * ID card, main businesses, and license and pesticide data. Only shopImages and userCardImages
 * start as empty ArrayLists, so callers can add to them at once. Every other field, shopBusiness
 * included, starts null. Getters hand out the stored objects themselves, so a list changed by a
 * caller changes the bean.
 */
package o2o.lhh.cn.sellers.loginandregist.bean;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.bean.MainbBusinessBean;

/**
 * What the shop owner fills in on the basic-info and certification forms (images are local paths
 * or server addresses).
 */
public class CertificationBean {

    private String userImage;
    private String shopName;
    private String shopPhone;
    private String shopContacts;
    private String address;
    /**
     * Three separate strings beside address and the region fields; the names are kept as they
     * stand, and nothing here derives one from another.
     */
    private String addrssOne;
    private String addrssTwo;
    private String addrssThree;
    private String province;
    private String city;
    private String district;
    private String township;
    private String street;
    /**
     * The codes are strings beside the region names, and nothing here checks that a code matches
     * its name.
     */
    private String countyCode;
    private String townshipCode;
    /**
     * Starts empty, not null, so adding paths needs no null check until a setter replaces the
     * list.
     */
    private List<String> shopImages = new ArrayList<>();
    /**
     * Declared as ArrayList, not List, and left null, so callers must set it before adding to it.
     */
    private ArrayList<MainbBusinessBean> shopBusiness;
    private String cardId;
    /**
     * Starts empty like shopImages and follows the same rules about being replaced or shared.
     */
    private List<String> userCardImages = new ArrayList<>();
    private String registrationNumber;
    private String businessLicenseName;
    /**
     * license and licenseCode are independent strings; nothing here ties one to the other or to
     * registrationNumber.
     */
    private String license;
    private String licenseCode;
    private String pesticideNumber;
    /**
     * Pairs with pesticideNumber, but the two are set separately and either may be null.
     */
    private String pesticideImgPath;

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getShopContacts() {
        return shopContacts;
    }

    public void setShopContacts(String shopContacts) {
        this.shopContacts = shopContacts;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddrssOne() {
        return addrssOne;
    }

    public void setAddrssOne(String addrssOne) {
        this.addrssOne = addrssOne;
    }

    public String getAddrssTwo() {
        return addrssTwo;
    }

    public void setAddrssTwo(String addrssTwo) {
        this.addrssTwo = addrssTwo;
    }

    public String getAddrssThree() {
        return addrssThree;
    }

    public void setAddrssThree(String addrssThree) {
        this.addrssThree = addrssThree;
    }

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

    public String getTownshipCode() {
        return townshipCode;
    }

    public void setTownshipCode(String townshipCode) {
        this.townshipCode = townshipCode;
    }

    public List<String> getShopImages() {
        return shopImages;
    }

    public void setShopImages(List<String> shopImages) {
        // Passing null undoes the empty-list default, after which getShopImages returns null.
        this.shopImages = shopImages;
    }

    public ArrayList<MainbBusinessBean> getShopBusiness() {
        return shopBusiness;
    }

    public void setShopBusiness(ArrayList<MainbBusinessBean> shopBusiness) {
        this.shopBusiness = shopBusiness;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public List<String> getUserCardImages() {
        return userCardImages;
    }

    public void setUserCardImages(List<String> userCardImages) {
        // Takes the caller's list as is, so later changes to that list show in this bean.
        this.userCardImages = userCardImages;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getBusinessLicenseName() {
        return businessLicenseName;
    }

    public void setBusinessLicenseName(String businessLicenseName) {
        this.businessLicenseName = businessLicenseName;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLicenseCode() {
        return licenseCode;
    }

    public void setLicenseCode(String licenseCode) {
        this.licenseCode = licenseCode;
    }

    public String getPesticideNumber() {
        return pesticideNumber;
    }

    public void setPesticideNumber(String pesticideNumber) {
        this.pesticideNumber = pesticideNumber;
    }

    public String getPesticideImgPath() {
        return pesticideImgPath;
    }

    public void setPesticideImgPath(String pesticideImgPath) {
        this.pesticideImgPath = pesticideImgPath;
    }
}
