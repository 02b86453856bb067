/*
 * Holds one supplier record as plain fields: identity and contact strings, two code-and-label
 * pairs, a license and a store code, an availability flag, and five address parts. Every field is
 * read and written on its own with no validation. The bean never derives a label from its code and
 * never joins the address parts, so callers that show or edit the record must do both.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A supplier's details (findSupplierDetail). */
public class GongYingDetailBean implements Serializable {
    private String id;
    private String name;
    /**
     * mobile is stored as text with no format or length check.
     */
    private String mobile;
    private String contacts;
    /**
     * type and typeLabel are set separately. Changing type does not update typeLabel, so an edit
     * must set both to keep them consistent.
     */
    private String type;
    private String typeLabel;
    /**
     * suClass and suClassLabel follow the same rule: neither setter touches the other field.
     */
    private String suClass;
    private String suClassLabel;
    private String businessLicense;
    private String storeCode;
    /**
     * available defaults to false, so a record built without calling setAvailable reads as not
     * available.
     */
    private boolean available;
    /**
     * The address is kept as five separate strings, province down to street. Any of them may be
     * null, and there is no combined address field.
     */
    private String province;
    private String city;
    private String district;
    private String township;
    private String street;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getSuClass() {
        return suClass;
    }

    public void setSuClass(String suClass) {
        this.suClass = suClass;
    }

    public String getSuClassLabel() {
        return suClassLabel;
    }

    public void setSuClassLabel(String suClassLabel) {
        this.suClassLabel = suClassLabel;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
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
}
