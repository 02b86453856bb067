/*
 * Holds one member's full profile as about forty independent fields: contact text, class, type and
 * level each as a code plus a label, further personal strings, three money figures and a
 * percentage, a sales id and name, an address kept both in parts and whole, several free-text
 * strings, and five group-name strings. Every accessor only reads or writes its own field. Nothing
 * validates, parses or cross-checks values, so keeping related fields consistent is up to the
 * caller. Strings start null, doubles 0 and the flag false, and all of them are written when an
 * instance is serialized.
 */
package o2o.lhh.cn.sellers.management.bean;

/**
 * A member's profile (findMemberDetail).
 */
public class HuiYuanInfoBean implements java.io.Serializable {
    /**
     * shopMemberId is the member's id string. salesId below is a separate id string that the bean
     * never relates to it.
     */
    private String shopMemberId;
    private String name;
    private String mobile;
    /**
     * memberClass, memberType and memberLevel each come with a Label twin. The setters are
     * independent, so setting a code leaves its label unchanged, and an edit must write both.
     */
    private String memberClass;
    private String memberClassLabel;
    private String memberType;
    private String memberTypeLabel;
    private String memberLevel;
    private String memberLevelLabel;
    /**
     * memberCode, memo and username are free text, kept exactly as passed, null and empty
     * included.
     */
    private String memberCode;
    private String memo;
    /**
     * idNo, gender, nation and age are plain strings. age in particular is text, so there is no
     * numeric parsing or range check, and an empty or null age is kept as is.
     */
    private String idNo;
    private String username;
    private String gender;
    private String nation;
    private String age;
    private String cardAddr;
    /**
     * naturalName and naturalBusinessLicense are two more independent strings; nothing requires
     * one to be filled when the other is.
     */
    private String naturalName;
    private String naturalBusinessLicense;
    /**
     * referralPercent is stored as given with no range check or scaling, so getReferralPercent
     * returns exactly the number that was set.
     */
    private double referralPercent;
    /**
     * arrearsAmount, overallBalance and refillCardAmount are independent doubles. None is computed
     * from another, and each reads 0 until set.
     */
    private double arrearsAmount;
    private double overallBalance;
    private double refillCardAmount;
    /**
     * The reader for this flag is named getAvailable rather than isAvailable, and callers must use
     * that name; it defaults to false.
     */
    private boolean available;
    /**
     * salesId and salesName are set separately, so the bean does not keep the name in step with
     * the id.
     */
    private String salesId;
    private String salesName;
    /**
     * The address is held both as five parts and as the full address string below. They are not
     * linked, so updating the parts leaves address as it was, and the reverse is also true.
     */
    private String province;
    private String city;
    private String district;
    private String township;
    private String street;
    private String address;
    /**
     * cropNames, plantNames and plantMus are single strings, not lists. Any joining or splitting
     * of several values is left to the code that fills and reads them.
     */
    private String cropNames;
    private String plantNames;
    private String plantMus;
    /**
     * areaControl, fertilizerBuy, pesticideBuy and year are free text with no parsing. year is a
     * String, so no numeric or calendar check is done.
     */
    private String areaControl;
    private String fertilizerBuy;
    private String pesticideBuy;
    private String year;
    /**
     * groupNames and the four prefixed group-name fields are five unrelated strings. Setting one
     * never changes another, and each can be null on its own.
     */
    private String groupNames;
    private String cpGroupNames;
    private String bpGroupNames;
    private String cfGroupNames;
    private String bfGroupNames;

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

    public String getMemberClass() {
        return memberClass;
    }

    public void setMemberClass(String memberClass) {
        this.memberClass = memberClass;
    }

    public String getMemberClassLabel() {
        return memberClassLabel;
    }

    public void setMemberClassLabel(String memberClassLabel) {
        this.memberClassLabel = memberClassLabel;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMemberTypeLabel() {
        return memberTypeLabel;
    }

    public void setMemberTypeLabel(String memberTypeLabel) {
        this.memberTypeLabel = memberTypeLabel;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getMemberLevelLabel() {
        return memberLevelLabel;
    }

    public void setMemberLevelLabel(String memberLevelLabel) {
        this.memberLevelLabel = memberLevelLabel;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCardAddr() {
        return cardAddr;
    }

    public void setCardAddr(String cardAddr) {
        this.cardAddr = cardAddr;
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

    public double getReferralPercent() {
        return referralPercent;
    }

    public void setReferralPercent(double referralPercent) {
        this.referralPercent = referralPercent;
    }

    public double getArrearsAmount() {
        return arrearsAmount;
    }

    public void setArrearsAmount(double arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    public double getOverallBalance() {
        return overallBalance;
    }

    public void setOverallBalance(double overallBalance) {
        this.overallBalance = overallBalance;
    }

    public double getRefillCardAmount() {
        return refillCardAmount;
    }

    public void setRefillCardAmount(double refillCardAmount) {
        this.refillCardAmount = refillCardAmount;
    }

    public boolean getAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCropNames() {
        return cropNames;
    }

    public void setCropNames(String cropNames) {
        this.cropNames = cropNames;
    }

    public String getPlantNames() {
        return plantNames;
    }

    public void setPlantNames(String plantNames) {
        this.plantNames = plantNames;
    }

    public String getPlantMus() {
        return plantMus;
    }

    public void setPlantMus(String plantMus) {
        this.plantMus = plantMus;
    }

    public String getAreaControl() {
        return areaControl;
    }

    public void setAreaControl(String areaControl) {
        this.areaControl = areaControl;
    }

    public String getFertilizerBuy() {
        return fertilizerBuy;
    }

    public void setFertilizerBuy(String fertilizerBuy) {
        this.fertilizerBuy = fertilizerBuy;
    }

    public String getPesticideBuy() {
        return pesticideBuy;
    }

    public void setPesticideBuy(String pesticideBuy) {
        this.pesticideBuy = pesticideBuy;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getGroupNames() {
        return groupNames;
    }

    public void setGroupNames(String groupNames) {
        this.groupNames = groupNames;
    }

    public String getCpGroupNames() {
        return cpGroupNames;
    }

    public void setCpGroupNames(String cpGroupNames) {
        this.cpGroupNames = cpGroupNames;
    }

    public String getBpGroupNames() {
        return bpGroupNames;
    }

    public void setBpGroupNames(String bpGroupNames) {
        this.bpGroupNames = bpGroupNames;
    }

    public String getCfGroupNames() {
        return cfGroupNames;
    }

    public void setCfGroupNames(String cfGroupNames) {
        this.cfGroupNames = cfGroupNames;
    }

    public String getBfGroupNames() {
        return bfGroupNames;
    }

    public void setBfGroupNames(String bfGroupNames) {
        this.bfGroupNames = bfGroupNames;
    }
}
