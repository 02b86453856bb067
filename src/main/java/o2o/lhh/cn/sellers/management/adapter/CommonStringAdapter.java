/*
 * Feeds a ListView from a caller-owned List and leaves per-row binding to subclasses. getView
 * obtains a row holder from CommonViewHolder.get, passing the recycled view and the one layout id.
 * It then calls convert with the item at that position and returns the holder's view. The mutators
 * either change mDatas in place or swap it, then call notifyDataSetChanged so the list redraws.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base ListView adapter over a list the caller supplies. Each row view comes from CommonViewHolder.get
 * using the single mItemLayoutId, and subclasses fill the row in convert.
 */
public abstract class CommonStringAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Stored as given, not copied, so add, addData, remove and clear also change the list the
     * caller passed in.
     */
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonStringAdapter(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = datas;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passing convertView lets CommonViewHolder.get reuse a recycled row instead of inflating
        // mItemLayoutId again.
        final CommonViewHolder viewHolder = getViewHolder(position, convertView,
                parent);
        convert(viewHolder, getItem(position));
        getPosition(position);
        return viewHolder.getConvertView();

    }

    public int getPosition(int i) {
        return i;
    }


    public abstract void convert(CommonViewHolder viewHolder, T item);

    /**
     * A null or empty list is ignored and the old data stays, so clear is the way to empty the
     * adapter.
     */
    public  void  replaceData(List<T> mDatas) {
        if (mDatas != null && !mDatas.isEmpty()) {
            this.mDatas = mDatas;
            notifyDataSetChanged();
        }
    }

    public void addData(List<T> mDatas) {
        if (mDatas != null && !mDatas.isEmpty()) {
            this.mDatas.addAll(mDatas);
            notifyDataSetChanged();
        }
    }

    public void add(T mData) {
        this.mDatas.add(mData);
        notifyDataSetChanged();
    }

    public void remove(T mData) {
        this.mDatas.remove(mData);
        notifyDataSetChanged();
    }

    /**
     * Skips the notify when the list is already empty, since nothing on screen would change.
     */
    public void clear() {
        if (!this.mDatas.isEmpty()) {
            this.mDatas.clear();
            notifyDataSetChanged();
        }
    }

    private CommonViewHolder getViewHolder(int position, View convertView,
                                       ViewGroup parent) {
        return CommonViewHolder.get(mContext, convertView, parent,
                mItemLayoutId, position);
    }

}
