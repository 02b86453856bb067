/*
 * Stand-in for the outside city picker library com.lljjcoder (citypicker), which no registry
 * serves: the members the app calls, showing a plain picker over the region data it is given.
 */
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

/** A region of the picker: its code and name. */
public class CityBean {
    private final String code;
    private final String geoName;

    public CityBean(String code, String geoName) {
        this.code = code;
        this.geoName = geoName;
    }

    public String getCode() {
        return code;
    }

    public String getGeoName() {
        return geoName;
    }

    @Override
    public String toString() {
        return geoName;
    }

    private final List<DistrictBean> districts = new ArrayList<>();

    public List<DistrictBean> getDistricts() {
        return districts;
    }
}
