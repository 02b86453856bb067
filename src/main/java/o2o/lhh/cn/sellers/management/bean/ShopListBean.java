/*
 * Serializable record of one shop entry and its shopkeeper, held as ten Strings and two booleans
 * behind plain accessors. Nothing is derived or validated: each setter stores exactly what it is
 * given. A fresh instance has null Strings and false for certified and smsNotice.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class ShopListBean implements Serializable{

    private String relateId;
    /**
     * Separate from shopkeeperMobile, and neither setter updates the other, so both must be filled
     * wherever both are read.
     */
    private String mobile;
    /**
     * Kept apart from shopkeeperUserId, which is declared further down; nothing links the two
     * values.
     */
    private String shopkeeperId;
    private String shopkeeperName;
    private String shopkeeperMobile;
    private boolean certified;
    private boolean smsNotice;
    private String defaultIconUrl;
    /**
     * subType and subTypeLabel are stored independently, so changing subType leaves the old label
     * in place unless setSubTypeLabel is also called.
     */
    private String subType;
    private String subTypeLabel;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * This field sits between accessors; its position changes nothing, and it reads null until
     * setLevelName runs.
     */
    private String levelName;
    public String getShopkeeperUserId() {
        return shopkeeperUserId;
    }

    public void setShopkeeperUserId(String shopkeeperUserId) {
        this.shopkeeperUserId = shopkeeperUserId;
    }

    private String shopkeeperUserId;

    public String getRelateId() {
        return relateId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShopkeeperId() {
        return shopkeeperId;
    }

    public void setShopkeeperId(String shopkeeperId) {
        this.shopkeeperId = shopkeeperId;
    }

    public String getShopkeeperName() {
        return shopkeeperName;
    }

    public void setShopkeeperName(String shopkeeperName) {
        this.shopkeeperName = shopkeeperName;
    }

    public String getShopkeeperMobile() {
        return shopkeeperMobile;
    }

    public void setShopkeeperMobile(String shopkeeperMobile) {
        this.shopkeeperMobile = shopkeeperMobile;
    }

    public boolean isCertified() {
        return certified;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }

    public boolean isSmsNotice() {
        return smsNotice;
    }

    public void setSmsNotice(boolean smsNotice) {
        this.smsNotice = smsNotice;
    }

    public String getDefaultIconUrl() {
        return defaultIconUrl;
    }

    public void setDefaultIconUrl(String defaultIconUrl) {
        this.defaultIconUrl = defaultIconUrl;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getSubTypeLabel() {
        return subTypeLabel;
    }

    public void setSubTypeLabel(String subTypeLabel) {
        this.subTypeLabel = subTypeLabel;
    }
}
