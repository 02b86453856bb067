/*
 * Shows a list of ReferenceBean rows in a RecyclerView: the first list element only yields a bold
 * header row, and each later element fills three text columns with its manufacturer, target name
 * and percent. onCreateViewHolder inflates one row layout for every view type, and ReferenceHolder
 * binds its views through ButterKnife. onBindViewHolder then styles and fills them by position.
 * Taps on a data row reach the listener given to setOnItemActionListener, together with the row's
 * position.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.ReferenceBean;

public class ReferenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setOnItemActionListener is called; taps are ignored while it is null.
     */
    protected OnItemActionListener mOnItemActionListener;
    /**
     * Held as given, not copied; element 0 counts toward getItemCount, but its fields are never
     * read, so it acts as the header slot.
     */
    protected List<ReferenceBean> list;
    protected Context context;

    public ReferenceAdapter(Context context, List<ReferenceBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_reference_item, parent, false);
        return new ReferenceHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ReferenceHolder) {
            // The last row hides its divider, so with 5 elements only position 4 has lineView
            // gone; the else branch restores it because a recycled holder may have been the last
            // row before.
            if (position == list.size() - 1) {
                ((ReferenceHolder) holder).lineView.setVisibility(View.GONE);
            } else {
                ((ReferenceHolder) holder).lineView.setVisibility(View.VISIBLE);
            }

            // Row 0 is the header: it is drawn bold, and no bean is read and no text is set for
            // it.
            if (position == 0) {
                ((ReferenceHolder) holder).tvOne.getPaint().setFakeBoldText(true);
                ((ReferenceHolder) holder).tvTwo.getPaint().setFakeBoldText(true);
                ((ReferenceHolder) holder).tvThree.getPaint().setFakeBoldText(true);
            } else {
                // Bold is switched off explicitly because the holder may be reused from the header
                // row; the percent is shown with a suffix, so 12 becomes "12%".
                ReferenceBean bean = list.get(position);
                ((ReferenceHolder) holder).tvOne.getPaint().setFakeBoldText(false);
                ((ReferenceHolder) holder).tvTwo.getPaint().setFakeBoldText(false);
                ((ReferenceHolder) holder).tvThree.getPaint().setFakeBoldText(false);
                // Popular rows are red in all three columns; other rows go back to text_black,
                // which a reused red row needs.
                if (bean.isPopular()) {
                    ((ReferenceHolder) holder).tvOne.setTextColor(context.getResources().getColor(R.color.red));
                    ((ReferenceHolder) holder).tvTwo.setTextColor(context.getResources().getColor(R.color.red));
                    ((ReferenceHolder) holder).tvThree.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ReferenceHolder) holder).tvOne.setTextColor(context.getResources().getColor(R.color.text_black));
                    ((ReferenceHolder) holder).tvTwo.setTextColor(context.getResources().getColor(R.color.text_black));
                    ((ReferenceHolder) holder).tvThree.setTextColor(context.getResources().getColor(R.color.text_black));
                }
                ((ReferenceHolder) holder).tvOne.setText(bean.getManufacturers());
                ((ReferenceHolder) holder).tvTwo.setText(bean.getTargetName());
                ((ReferenceHolder) holder).tvThree.setText(bean.getPercent() + "%");
                ((ReferenceHolder) holder).linearItem.setTag(position);
                ((ReferenceHolder) holder).linearItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read back from the linearItem tag set during binding, so
                        // the fourth row reports 3.
                        if (mOnItemActionListener != null) {
                            mOnItemActionListener.onItemClickListener(v, (int) v.getTag());
                        }

                    }
                });

            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts the header slot too: 6 elements give 1 header and 5 data rows.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 reports type 1 and all others type 0, which keeps header holders in their own
        // recycle pool; onCreateViewHolder inflates the same layout for both.
        return position == 0 ? 1 : 0;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        mOnItemActionListener = listener;
    }

    class ReferenceHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tvOne)
        TextView tvOne;
        @InjectView(R.id.lineView)
        View lineView;
        @InjectView(R.id.tvTwo)
        TextView tvTwo;
        @InjectView(R.id.tvThree)
        TextView tvThree;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;

        public ReferenceHolder(View view) {
            super(view);
            // Binds the annotated fields from the inflated row; this must happen before
            // onBindViewHolder touches them.
            ButterKnife.inject(this, view);
        }
    }

    public interface OnItemActionListener {
        /**
         * Receives the tapped linearItem view and its adapter position.
         */
        void onItemClickListener(View view, int position);
    }
}
