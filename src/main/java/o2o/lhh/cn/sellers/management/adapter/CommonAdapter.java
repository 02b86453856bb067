/*
 * Base ListView or GridView adapter over a caller-supplied list: subclasses only implement convert
 * to fill a row, while getView obtains a CommonViewHolder for the item layout and hands it the
 * item at that position. The list given to the constructor is kept as-is, so addData, add, remove
 * and clear change the caller's list too, each followed by notifyDataSetChanged.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 封装Adapter,供ListView和GridView使用
 *
 * @param <T>
 *            javabean
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
	protected Context mContext;
	protected List<T> mDatas;
	protected LayoutInflater mInflater;
	protected int mItemLayoutId;
	/**
	 * Position of the most recent getView call, -1 until the first one; getPosition returns it, so
	 * convert can read the row it is filling.
	 */
	protected int mPosition = -1;

	public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.mDatas = datas;
		this.mItemLayoutId = itemLayoutId;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

    /**
     * @param arg
     *            position
     * @return javabean
     */
	@Override
    public T getItem(int arg) {
        return mDatas.get(arg);
    }

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		this.mPosition = position;
		CommonViewHolder viewHolder = getViewHolder(position, convertView, parent);
        convert(viewHolder, getItem(position));
		return viewHolder.getConvertView();
	}

	/**
	 * 返回当前的Position
	 * 
	 * @return position
	 */
	public int getPosition() {
		return this.mPosition;
	}

	public abstract void convert(CommonViewHolder holder, T item);

    /**
     * 用新数据替换原来的数据并刷新，新数据为空时不做处理
     *
     * @param mDatas
     */
	public void replaceData(List<T> mDatas) {
		// A null or empty list leaves the old data shown, so use clear to empty the adapter.
		if (mDatas != null && !mDatas.isEmpty()) {
			this.mDatas = mDatas;
			notifyDataSetChanged();
		}
	}

    /**
     * 在原来的数据后追加新数据并刷新，新数据为空时不做处理
     *
     * @param mDatas
     */
	public void addData(List<T> mDatas) {
		if (mDatas != null && !mDatas.isEmpty()) {
			this.mDatas.addAll(mDatas);
			notifyDataSetChanged();
		}
	}

    /**
     * @param t
     *            javabean
     */
	public void add(T t) {
		this.mDatas.add(t);
		notifyDataSetChanged();
	}

    /**
     * @param t
     *            javabean
     */
	public void remove(T t) {
		// Removes the first element equal to t; the list is refreshed even when nothing matched.
		this.mDatas.remove(t);
		notifyDataSetChanged();
	}

	public void clear() {
		// Skips the refresh when already empty.
		if (!this.mDatas.isEmpty()) {
			this.mDatas.clear();
			notifyDataSetChanged();
		}
	}


    private CommonViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        return CommonViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
    }
}
