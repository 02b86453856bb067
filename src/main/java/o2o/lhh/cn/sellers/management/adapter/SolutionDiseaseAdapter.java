/*
 * Supplies a list widget with one text row per DiseaseEntity, showing its disease name. getView
 * reuses convertView when one is given and keeps the row's TextView in a ViewHolder tag, so
 * findViewById runs only when a row is first inflated.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.DiseaseEntity;

/**
 * Describe: 常见病症
 */
public class SolutionDiseaseAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context mContext;

	private List<DiseaseEntity> solutionDiseaseList;

	public SolutionDiseaseAdapter(Context context,List<DiseaseEntity> data) {
		this.mContext = context;
		this.solutionDiseaseList = data;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return solutionDiseaseList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns no item object, so callers that need an entity must read it from the list given
		// to the constructor.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated without a parent view, so layout attributes on the row's root element are
			// not applied.
			convertView = mInflater.inflate(
					R.layout.adapter_solution_disease, null);
			holder.adapter_solution_disease = (TextView) convertView
					.findViewById(R.id.adapter_solution_disease);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.adapter_solution_disease.setText(solutionDiseaseList.get(position).getDiseaseName());
		return convertView;
	}

	private class ViewHolder{
		TextView adapter_solution_disease;
	}
}
