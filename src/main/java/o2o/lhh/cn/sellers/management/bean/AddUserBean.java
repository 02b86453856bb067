/*
 * Mutable holder for one new member's entered data. Every value except the two flags is kept as a
 * String and returned exactly as stored. No setter checks for null, empty or format, and no field
 * is derived from another. Callers read and write fields independently, in any order. Whatever
 * combination was set last is what a reader sees.
 */
package o2o.lhh.cn.sellers.management.bean;

/**
 * One member row being created: what the user typed or picked, sent as one element of the addMembers list.
 */
public class AddUserBean {
    /**
     * Name and mobile are plain text. No setter here checks for a blank name or the mobile's
     * length.
     */
    private String name;
    private String mobile;
    /**
     * The four member classification fields are separate strings, and nothing here keeps them
     * consistent with one another.
     */
    private String memberType;
    private String memberSubType;
    private String memberLevel;
    private String memberLevelType;
    private String memberCode;
    private String memo;
    private String idNo;
    /**
     * The amount stays as text, so no parsing or rounding happens in this class. A value such as
     * "12.50" is returned unchanged.
     */
    private String arrearsAmount;
    private String naturalName;
    private String naturalBusinessLicense;
    /**
     * The percentage is text as entered, with no range check. A value of "150" is held as given.
     */
    private String referralPercent;
    /**
     * salesId and salesName are set separately, and nothing keeps them in step.
     */
    private String salesId;
    private String salesName;
    /**
     * The location fields, from province to townshipCode, are independent strings. Changing one
     * clears or updates none of the others.
     */
    private String province;
    private String city;
    private String xian;
    private String shengStr;
    private String xianStr;
    private String address;
    private String addressName;
    /**
     * edtailAddress is kept apart from address and addressName, and no method joins them.
     */
    private String edtailAddress;
    private String townshipCode;
    /**
     * obj is a plain String with no structure imposed here.
     */
    private String obj;
    /**
     * Defaults to false until set. No other field reads or changes it.
     */
    private boolean click;
    /**
     * Defaults to false until set, and it changes nothing else in the bean.
     */
    private boolean showInfo;

    /**
     * The getters return fields as stored. An unset field reads as null.
     */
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

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMemberSubType() {
        return memberSubType;
    }

    public void setMemberSubType(String memberSubType) {
        this.memberSubType = memberSubType;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getMemberLevelType() {
        return memberLevelType;
    }

    public void setMemberLevelType(String memberLevelType) {
        this.memberLevelType = memberLevelType;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getArrearsAmount() {
        return arrearsAmount;
    }

    public void setArrearsAmount(String arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    public String getNaturalName() {
        return naturalName;
    }

    public void setNaturalName(String naturalName) {
        this.naturalName = naturalName;
    }

    public String getNaturalBusinessLicense() {
        return naturalBusinessLicense;
    }

    public void setNaturalBusinessLicense(String naturalBusinessLicense) {
        this.naturalBusinessLicense = naturalBusinessLicense;
    }

    public String getReferralPercent() {
        return referralPercent;
    }

    public void setReferralPercent(String referralPercent) {
        this.referralPercent = referralPercent;
    }

    public String getSalesId() {
        return salesId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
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

    public String getXian() {
        return xian;
    }

    public void setXian(String xian) {
        this.xian = xian;
    }

    public String getShengStr() {
        return shengStr;
    }

    public void setShengStr(String shengStr) {
        this.shengStr = shengStr;
    }

    public String getXianStr() {
        return xianStr;
    }

    public void setXianStr(String xianStr) {
        this.xianStr = xianStr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getEdtailAddress() {
        return edtailAddress;
    }

    public void setEdtailAddress(String edtailAddress) {
        this.edtailAddress = edtailAddress;
    }

    public String getTownshipCode() {
        return townshipCode;
    }

    public void setTownshipCode(String townshipCode) {
        this.townshipCode = townshipCode;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isShowInfo() {
        return showInfo;
    }

    public void setShowInfo(boolean showInfo) {
        this.showInfo = showInfo;
    }
}
