/*
 * The outer class has no fields or methods of its own; it only encloses the static MessageBean row
 * type. Because MessageBean is static, serializing a row does not pull in an outer instance.
 * Within a row, counts and flags are independent, and nothing derives one from another.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * The shop's product list; each row is a MessageBean.
 */
public class ProductListBean implements Serializable {

    /** One product: brand and name, default picture, sales, views and how many specs sell where. */
    public static class MessageBean implements Serializable {
        /**
         * shopBrandId, name and pinPaiName are independent strings, so setting one never changes
         * another.
         */
        private String shopBrandId;
        private String name;
        private String pinPaiName;
        /**
         * defaultId and defaultUrl are stored separately, so a caller changing the picture has to
         * set both.
         */
        private String defaultId;
        private String defaultUrl;
        /**
         * sales and browers are longs that default to 0. No rate between them is computed here, so
         * 3 sales from 120 browers stay as 3 and 120.
         */
        private long sales;
        private long browers;
        /**
         * availableNumber and unavailableNumber are separate ints, and the bean keeps no total.
         * Values of 4 and 1 give 5 only when a caller adds them.
         */
        private int availableNumber;
        private int unavailableNumber;
        /**
         * The three sync flags start false and are set independently. Turning on syncShop does not
         * turn on syncPrice or syncShopSpec.
         */
        private boolean syncShop;
        private boolean syncPrice;
        private boolean syncShopSpec;

        public String getShopBrandId() {
            return shopBrandId;
        }

        public void setShopBrandId(String shopBrandId) {
            this.shopBrandId = shopBrandId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPinPaiName() {
            return pinPaiName;
        }

        public void setPinPaiName(String pinPaiName) {
            this.pinPaiName = pinPaiName;
        }

        public String getDefaultId() {
            return defaultId;
        }

        public void setDefaultId(String defaultId) {
            this.defaultId = defaultId;
        }

        public String getDefaultUrl() {
            return defaultUrl;
        }

        public void setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
        }

        public long getSales() {
            return sales;
        }

        public void setSales(long sales) {
            this.sales = sales;
        }

        public long getBrowers() {
            return browers;
        }

        public void setBrowers(long browers) {
            this.browers = browers;
        }

        public int getAvailableNumber() {
            return availableNumber;
        }

        public void setAvailableNumber(int availableNumber) {
            this.availableNumber = availableNumber;
        }

        public int getUnavailableNumber() {
            return unavailableNumber;
        }

        public void setUnavailableNumber(int unavailableNumber) {
            this.unavailableNumber = unavailableNumber;
        }

        public boolean isSyncShop() {
            return syncShop;
        }

        public void setSyncShop(boolean syncShop) {
            this.syncShop = syncShop;
        }

        public boolean isSyncPrice() {
            return syncPrice;
        }

        public void setSyncPrice(boolean syncPrice) {
            this.syncPrice = syncPrice;
        }

        public boolean isSyncShopSpec() {
            return syncShopSpec;
        }

        public void setSyncShopSpec(boolean syncShopSpec) {
            this.syncShopSpec = syncShopSpec;
        }
    }
}
