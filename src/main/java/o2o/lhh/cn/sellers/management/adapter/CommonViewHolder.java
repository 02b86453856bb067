/*
 * Each inflated row carries its holder in the view's tag. get() either inflates a new row with a
 * fresh holder or recovers the holder from a recycled convertView and updates its position. The
 * setters look views up through getView, which caches them by id, and return the holder so calls
 * can be chained inside a list adapter's getView. That chain ends with getConvertView(), whose
 * result is the row to return.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * Generic row holder for list adapters. It caches child views by id and offers chainable setters.
 */
public class CommonViewHolder {
    /**
     * Maps a view id to its child view, filled lazily by getView; the entries stay valid because a
     * holder lives exactly as long as its row.
     */
    private final SparseArray<View> mViews;

    /**
     * Position of the item the row shows at the moment; get() rewrites it on every reuse.
     */
    private int mPosition ;
    /**
     * The inflated row root; the holder is stored as its tag, so row and holder always stay
     * paired.
     */
    private View mConvertView;

    /**
     * Private, so every holder is made through get() and is tied to its own row's tag.
     */
    private CommonViewHolder(Context context, ViewGroup parent, int layoutId,
                                int position)
    {
        mPosition = position ;
        // Each row gets its own cache, since cached child views belong to that row alone.
        this.mViews = new SparseArray<View>();
        // Inflated with the parent but not attached, so the row gets the parent's layout params.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // setTag
        mConvertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder对象
     *
     * @param context
     * @param convertView
     * @param parent
     * @param layoutId
     * @param position
     * @return
     */
    public static CommonViewHolder get(Context context, View convertView,
                                 ViewGroup parent, int layoutId, int position)
    {
        if (convertView == null)
        {
            // A new row is inflated and tagged, and there is no other state to reset.
            return new CommonViewHolder(context, parent, layoutId, position);
        }
        // The convertView must have been made by this class, otherwise this cast throws. Only the
        // position changes on reuse.
        CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
        holder.mPosition = position ;
        return holder;
    }

    public View getConvertView()
    {
        // This is the row to return from the adapter's getView, so the tagged view comes back
        // later as convertView.
        return mConvertView;
    }

    /**
     * 通过控件的Id获取对于的控件，如果没有则加入views
     *
     * @param viewId
     * @return
     */
    public <T extends View> T getView(int viewId)
    {
        // The first lookup per id goes through findViewById; later calls hit the SparseArray. An
        // id that is not found stays null and is searched again next time.
        View view = mViews.get(viewId);
        if (view == null)
        {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type throws ClassCastException at the caller.
        return (T) view;
    }

    /**
     * 设置字符串
     *
     * @param viewId
     * @param text
     * @return
     */
    public CommonViewHolder setText(int viewId, String text)
    {
        TextView view = getView(viewId);
        // A null text shows an empty view; an id not in the row leaves view null, and this call
        // then throws NullPointerException.
        view.setText(text);
        return this;
    }

    /**
     * 设置字符串颜色
     *
     * @param viewId
     * @param color
     * @return
     */
    public CommonViewHolder setTextColor(int viewId, int color)
    {
        TextView view = getView(viewId);
        // color is a resolved ARGB value, not a resource id; passing an R.color id gives the wrong
        // colour.
        view.setTextColor(color);
        return this;
    }

    /**
     * 设置是否是可见
     * @param isVisibility
     * @param viewId
     * @return
     */
    public CommonViewHolder setVisibleOrGone(int isVisibility,int viewId){
        // The visibility constant comes first and the id second, e.g. setVisibleOrGone(View.GONE,
        // R.id.x).
        View v=getView(viewId);
        // Only VISIBLE, GONE and INVISIBLE are applied; any other value leaves the view unchanged.
        if(isVisibility==View.VISIBLE){
            v.setVisibility(View.VISIBLE);
        }else if(isVisibility==View.GONE){
            v.setVisibility(View.GONE);
        }else if(isVisibility==View.INVISIBLE){
            v.setVisibility(View.INVISIBLE);
        }
        return  this;
    }

    /**
     * 设置HTML样式的字符串
     *
     * @param viewId
     * @param text
     * @return
     */
    public CommonViewHolder setHTMLText(int viewId, String text)
    {
        TextView view = getView(viewId);
        // Markup such as <b> becomes styled spans, and plain text passes through unchanged.
        view.setText(Html.fromHtml(text));
        return this;
    }

    /**
     * 设置删除线
     *
     * @param viewId
     * @param text
     * @return
     */
    public CommonViewHolder setStrikeText(int viewId, String text)
    {
        TextView view = getView(viewId);
        // setFlags replaces every paint flag, so anti-aliasing has to be turned back on
        // afterwards. The strike-through stays on a reused view until its flags are set again.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        view.getPaint().setAntiAlias(true);
        view.setText(text);
        return this;
    }

    /**
     * 设置下划线
     *
     * @param viewId
     * @param text
     * @return
     */
    public CommonViewHolder setUnderlineText(int viewId, String text)
    {
        TextView view = getView(viewId);
        // Same as the strike-through setter: all flags are replaced, and the underline stays on a
        // reused view.
        view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        view.getPaint().setAntiAlias(true);
        view.setText(text);
        return this;
    }

    /**
     * 通过控件的Id设置背景图
     *
     * @param viewId
     * @param drawable
     * @return
     */
    @SuppressLint("NewApi")
    public CommonViewHolder setBackground(int viewId,
                                   Drawable drawable)
    {
        View view = getView(viewId);
        // View.setBackground needs API 16; the lint check for this is suppressed above.
        view.setBackground(drawable);
        return this;
    }

    /**
     * 设置背景颜色
     *
     * @param viewId
     * @param color
     * @return
     */
    public CommonViewHolder setBackgroundColor(int viewId,
                                           int color)
    {
        View view = getView(viewId);
        // color is an ARGB int, e.g. 0xFFFF0000 for opaque red, not a resource id.
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置背景通过BackgroundResource
     *
     * @param viewId
     * @param backgroundRes
     * @return
     */
    public CommonViewHolder setBackgroundResource(int viewId,
                                            int backgroundRes)
    {
        View view = getView(viewId);
        // Takes a drawable or colour resource id; it is the resource counterpart of
        // setBackgroundColor.
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * 通过Id设置资源图片
     *
     * @param viewId
     * @param drawableRes
     * @return
     */
    public CommonViewHolder setImageResource(int viewId,
                                         int drawableRes)
    {
        ImageView view = getView(viewId);
        // The resource is decoded on the calling thread at bind time.
        view.setImageResource(drawableRes);
        return this;
    }

    /**
     * 通过Id设置Image图片
     *
     * @param viewId
     * @param bm
     * @return
     */
    public CommonViewHolder setImageBitmap(int viewId, Bitmap bm)
    {
        ImageView view = getView(viewId);
        // The bitmap is set as given, with no scaling or caching here.
        view.setImageBitmap(bm);
        return this;
    }

    /**
     * 通过Id设置Image图片，Url
     *
     * @param viewId
     * @param url
     * @return
     */
    public CommonViewHolder setImageByUrl(int viewId, String url)
    {
        // Loads asynchronously through the shared ImageLoader, which must be initialised before
        // the first call.
        ImageLoader.getInstance().displayImage(url, (ImageView) getView(viewId));
        return this;
    }

    /**
     * 通过Id设置Image图片，FilePath
     *
     * @param viewId
     * @param filePath
     * @return
     */
    public CommonViewHolder setImageByFilePath(int viewId, String filePath)
    {
        return setImageByUrl(viewId, ImageDownloader.Scheme.FILE.wrap(filePath));
    }

    public int getPosition()
    {
        // The value last passed to get(), which is the position of the item the row currently
        // shows.
        return mPosition;
    }
}
