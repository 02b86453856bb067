/*
 * Plain holder keeping one TextView reference for a row view.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.TextView;

class ViewHolder {
	public TextView textView;
}
