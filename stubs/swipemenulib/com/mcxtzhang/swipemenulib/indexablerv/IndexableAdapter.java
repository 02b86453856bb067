// Stand-in for the indexable-list library (not served by any registry): rows sorted by the first letter
// of their index field (Chinese characters by their pinyin initial), a title row before each letter.
package com.mcxtzhang.swipemenulib.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TITLE = 1, CONTENT = 2;
    /** GB2312 codes where each pinyin initial a..z starts (i, u, v have none). */
    private static final int[] GB_STARTS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 48119, 49062,
            49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52698, 52698, 52980, 53689, 54481, 55290};
    private final List<Object> rows = new ArrayList<>();
    private final List<Integer> original = new ArrayList<>();
    private OnItemContentClickListener<T> listener;

    public interface IndexCallback<T> {
        void onFinished(List<T> datas);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * Sorts and calls back on the calling thread and never calls setFieldPinyinIndexBy, while the
     * library converts in the background and hands each row its pinyin through that method.
     */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        rows.clear();
        original.clear();
        List<T> sorted = new ArrayList<>();
        for (String letter : letters()) {
            boolean titled = false;
            for (int i = 0; datas != null && i < datas.size(); i++) {
                if (!letter.equals(indexOf(datas.get(i).getFieldIndexBy()))) continue;
                if (!titled) {
                    rows.add(letter);
                    original.add(-1);
                    titled = true;
                }
                rows.add(datas.get(i));
                original.add(i);
                sorted.add(datas.get(i));
            }
        }
        notifyDataSetChanged();
        if (callback != null) callback.onFinished(sorted);
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.listener = listener;
    }

    private static List<String> letters() {
        List<String> out = new ArrayList<>();
        for (char c = 'A'; c <= 'Z'; c++) out.add(String.valueOf(c));
        out.add("#");
        return out;
    }

    /** "A".."Z" from the first character (its pinyin initial for a Chinese character), else "#". */
    static String indexOf(String text) {
        if (text == null || text.trim().isEmpty()) return "#";
        char c = Character.toUpperCase(text.trim().charAt(0));
        if (c >= 'A' && c <= 'Z') return String.valueOf(c);
        byte[] gb = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (gb.length == 2) {
            int code = (gb[0] & 0xff) * 256 + (gb[1] & 0xff);
            for (int i = 0; i < 26; i++) {
                if (code >= GB_STARTS[i] && code < GB_STARTS[i + 1]) return String.valueOf((char) ('A' + i));
            }
        }
        return "#";
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? TITLE : CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TITLE ? onCreateTitleViewHolder(parent) : onCreateContentViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (rows.get(position) instanceof String) {
            onBindTitleViewHolder(holder, (String) rows.get(position));
            return;
        }
        final T entity = (T) rows.get(position);
        onBindContentViewHolder(holder, entity);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (listener != null && at >= 0) listener.onItemClick(v, original.get(at), at, entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
