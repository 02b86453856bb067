/*
 * Adding or removing a watcher updates both the local list and EditText, so the two stay in step.
 * clearTextChangedListeners walks the list and detaches each watcher from EditText directly.
 */
package o2o.lhh.cn.sellers.management.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/** An EditText that keeps the watchers added to it, so clearTextChangedListeners() can remove them all. */
public class ExtendedEditText extends EditText {
    private final List<TextWatcher> watchers = new ArrayList<>();

    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // EditText's constructor adds no watcher, but a subclass field is not set yet while super runs.
        if (watchers != null) watchers.add(watcher);
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (watchers != null) watchers.remove(watcher);
        super.removeTextChangedListener(watcher);
    }

    public void clearTextChangedListeners() {
        // Calls super rather than this class's removeTextChangedListener, which would remove from
        // watchers during the loop and throw ConcurrentModificationException.
        for (TextWatcher w : watchers) super.removeTextChangedListener(w);
        // Emptied after the loop, so watchers added later start from an empty list.
        watchers.clear();
    }
}
