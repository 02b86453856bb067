/*
 * Feeds a list view with rows built from two parallel string lists. Each row shows the first
 * list's entry, a colon, then the matching second-list entry followed by 亩.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.easeui.R;

import java.util.List;

public class EaseUserInfoAdapter extends BaseAdapter {
    private Context context;
    private List<String> shopNameList, muList;

    public EaseUserInfoAdapter(Context context, List<String> shopNameList, List<String> muList) {
        this.context = context;
        this.shopNameList = shopNameList;
        this.muList = muList;
    }

    @Override
    public int getCount() {
        // The row count comes from the first list only, so the second list needs at least as many
        // entries or getView throws IndexOutOfBoundsException.
        return shopNameList.size();
    }

    @Override
    public Object getItem(int position) {
        return shopNameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call rather than reusing convertView. For entries
        // "Rice" and "12" the row reads "Rice : 12亩".
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_yphu_item, null);
        final TextView shopName_or_merchantName = (TextView) itemView.findViewById(R.id.adapter_plant_name);
        shopName_or_merchantName.setText(shopNameList.get(position) + " : " +
                muList.get(position) + "亩");

        return itemView;
    }
}
