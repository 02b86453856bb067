/*
 * Stand-in for the outside city picker library com.lljjcoder (citypicker), which no registry
 * serves: the members the app calls, showing a plain picker over the region data it is given.
 */
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/** What the picker hands back: the picked regions, the one picked region, or a cancel. */
public interface OnCityItemClickListener {
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onSelected(ProvinceBean province);

    void onCancel();
}
