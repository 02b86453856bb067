/*
 * Stand-in for the outside city picker library com.lljjcoder (citypicker), which no registry
 * serves: the members the app calls, showing a plain picker over the region data it is given.
 */
package com.lljjcoder.citywheel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province, then its city and district, from a list of regions
 * [{"id","name","cities":[{"id","name","districts":[{"id","name"}]}]}] (the given JSON, else the
 * class path resource backend/regions.json, the stand-in backend's region data). With WheelType.PRO only the top level is offered and the pick
 * comes back through onSelected(ProvinceBean).
 */
public class CityPickerView {
    private final CityConfig config;
    private final List<ProvinceBean> provinces = new ArrayList<>();
    private OnCityItemClickListener listener;

    public CityPickerView(CityConfig config, String json) {
        this.config = config;
        try {
            JSONArray array = new JSONArray(json != null ? json : readRegions());
            for (int i = 0; i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i);
                ProvinceBean province = new ProvinceBean(p.optString("id"), p.optString("name"));
                JSONArray cities = p.optJSONArray("cities");
                for (int j = 0; cities != null && j < cities.length(); j++) {
                    JSONObject c = cities.getJSONObject(j);
                    CityBean city = new CityBean(c.optString("id"), c.optString("name"));
                    JSONArray districts = c.optJSONArray("districts");
                    for (int k = 0; districts != null && k < districts.length(); k++) {
                        JSONObject d = districts.getJSONObject(k);
                        city.getDistricts().add(new DistrictBean(d.optString("id"), d.optString("name")));
                    }
                    province.getCities().add(city);
                }
                provinces.add(province);
            }
        } catch (JSONException | IOException e) {
            throw new IllegalArgumentException("bad region data", e);
        }
    }

    private static String readRegions() throws IOException {
        InputStream in = CityPickerView.class.getResourceAsStream("/backend/regions.json");
        if (in == null) {
            throw new IOException("backend/regions.json not on the class path");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        choose(provinces, config.province, new Picked<ProvinceBean>() {
            @Override
            public void picked(final ProvinceBean province) {
                if (config.wheelType == CityConfig.WheelType.PRO) {
                    if (listener != null) listener.onSelected(province);
                    return;
                }
                choose(province.getCities(), config.city, new Picked<CityBean>() {
                    @Override
                    public void picked(final CityBean city) {
                        choose(city.getDistricts(), config.district, new Picked<DistrictBean>() {
                            @Override
                            public void picked(DistrictBean district) {
                                if (listener != null) listener.onSelected(province, city, district);
                            }
                        });
                    }
                });
            }
        });
    }

    private interface Picked<T> {
        void picked(T item);
    }

    /** One list of the picker; an empty level hands back null. */
    private <T> void choose(final List<T> items, String preset, final Picked<T> picked) {
        if (items.isEmpty()) {
            picked.picked(null);
            return;
        }
        String[] names = new String[items.size()];
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).toString();
            if (!TextUtils.isEmpty(preset) && preset.equals(names[i])) {
                checked = i;
            }
        }
        // Each level gets its own single-choice dialog, which opens only after the level above is
        // picked, and a tap picks at once; the citypicker library instead shows all the levels as
        // wheels in one popup and reports the whole pick on confirm.
        new AlertDialog.Builder(config.context)
                .setTitle(config.title)
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        picked.picked(items.get(which));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) listener.onCancel();
                    }
                })
                .show();
    }
}
