/*
 * Stand-in for the outside city picker library com.lljjcoder (citypicker), which no registry
 * serves: the members the app calls, showing a plain picker over the region data it is given.
 */
package com.lljjcoder.citywheel;

import android.content.Context;

/** Settings of one picker: title, levels shown and the regions picked beforehand. */
public class CityConfig {

    /** Levels shown: province only, or province, city and district. */
    public enum WheelType {
        PRO, PRO_CITY_DIS
    }

    final Context context;
    final String title;
    final String province;
    final String city;
    final String district;
    final WheelType wheelType;

    private CityConfig(Builder b) {
        context = b.context;
        title = b.title;
        province = b.province;
        city = b.city;
        district = b.district;
        wheelType = b.wheelType;
    }

    /** How the picker is shown; the plain picker has one look. */
    public void setShowType(String showType) {
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String province;
        private String city;
        private String district;
        private WheelType wheelType = WheelType.PRO_CITY_DIS;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder setCityWheelType(WheelType wheelType) {
            this.wheelType = wheelType;
            return this;
        }

        /** Look of the wheels; the plain picker keeps the platform look. */
        public Builder textSize(int size) {
            return this;
        }

        /**
         * These colour setters store nothing, so the title bar, buttons and wheel text keep their
         * platform look, where the library applies each colour.
         */
        public Builder titleBackgroundColor(String color) {
            return this;
        }

        public Builder titleTextColor(String color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder cancelTextColor(String color) {
            return this;
        }

        public Builder textColor(String color) {
            return this;
        }

        /**
         * The cyclic, visible-count and padding setters are dropped as well; in the library a
         * cyclic wheel wraps from its last item to its first.
         */
        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
