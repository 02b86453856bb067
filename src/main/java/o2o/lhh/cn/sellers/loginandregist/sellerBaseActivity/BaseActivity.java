/*
 * Shared base for seller screens that manages the title bar, page transition animations, and
 * hiding the soft keyboard on touch. onCreate runs initViews and then setTextValues, which
 * subclasses override. The six-argument setTitle looks up the bar's views and wires their clicks;
 * setTitle(String) and setRightText then use the views it stored. dispatchTouchEvent consults two
 * overridable hooks, both null by default, so keyboard hiding is off unless a subclass supplies
 * ids.
 */
package o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.KeyBoardUtils;

public class BaseActivity extends SellerBaseActivity {
    protected Context         context;
    protected ImageView       img_left_back;
    protected ImageView       img_menu_icon;
    protected FrameLayout     frame_right;
    protected TextView        tv_title; //普通标题
    protected TextView        tv_right_text;
    protected HashMap<String, String> params        = new HashMap<>();
    protected OnActionListener mOnActionListener;
    /**
     * Sentinels for the icon arguments of setTitle: 0 keeps the layout's own image and attaches
     * the listener, -1 hides the icon, and any other value is used as a drawable id. Android never
     * uses 0 as a resource id.
     */
    protected static final int defultLeftIcon = 0;//默认返回键显示,没有图标显示,默认使用返回键
    protected static final int hintLeftIcon   = -1;//没有图标显示

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // For findViewById in these hooks to succeed, the layout must already be set, for example
        // by calling setContentView at the start of initViews. setTextValues can rely on views
        // that initViews found.
        initViews();
        setTextValues();

    }

    /**
     * 初始化
     */
    protected void initViews() {

    }

    /**
     * 给控件设置值
     */
    protected void setTextValues() {

    }

    /**
     * 创建动画
     */
    protected void setAnim() {
        // overridePendingTransition applies only to the transition just requested, so call this
        // straight after startActivity.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

    }

    /**
     * 结束动画
     */
    protected void  finishAnim(){
        // Call right after finish() so the exit uses these animations instead of the default ones.
        overridePendingTransition(R.anim.finish_left_in, R.anim.finish_left_out);
    }
    /**
     * 开启页面时的效果
     */
    protected void setInOrOutAnim(){
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    /**
     * 给右侧设置
     */
    protected TextView setRightText(String text){
        // tv_right_text is assigned only by the six-argument setTitle, so that method must run
        // first or this throws NullPointerException.
        tv_right_text.setText(text);
        return tv_right_text;
    }



    /**
     * A String argument selects this overload instead of Activity.setTitle(CharSequence). It needs
     * tv_title from the six-argument setTitle, and null or empty text makes the view INVISIBLE,
     * which keeps its space in the bar.
     */
    protected void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity by default, and finishAnim must follow it so
        // the override applies to the closing transition.
        super.onBackPressed();
        finishAnim();
    }

    public interface OnActionListener {
        public void onClickListener(View v);
    }

    /**
     * 设置标题，带返回按钮（图片）或不带返回按钮，显示标题，想加一个右边的按钮（图片），点击事件
     */
    protected void setTitle(int resLeftId, final OnActionListener mOnLeftActionListener, String title, String rightText, int resIdRightImage, final OnActionListener mOnRightActionListener) {

        img_left_back = (ImageView) findViewById(R.id.img_left_back);
        // Listeners check their OnActionListener for null only when clicked, so passing null
        // leaves the icon visible but inert.
        switch (resLeftId) {
            case hintLeftIcon:
                img_left_back.setVisibility(View.INVISIBLE);
                break;
            case defultLeftIcon:
                img_left_back.setVisibility(View.VISIBLE);
                img_left_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnLeftActionListener != null) {
                            mOnLeftActionListener.onClickListener(v);
                        }
                    }
                });
                break;
            default:
                img_left_back.setImageResource(resLeftId);
                img_left_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnLeftActionListener != null) {
                            mOnLeftActionListener.onClickListener(v);
                        }
                    }
                });
        }



        tv_title = (TextView) findViewById(R.id.tv_title);
        // Unlike setTitle(String), an empty title here leaves the view's current text and
        // visibility untouched.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }
        tv_right_text = (TextView) findViewById(R.id.tv_right_text);
        frame_right = (FrameLayout) findViewById(R.id.frame_right);

//            没有文字显示，显示图标
        if (TextUtils.isEmpty(rightText)) {
            tv_right_text.setVisibility(View.GONE);
            if (resIdRightImage == -1) {
                return;
            }
            frame_right.setVisibility(View.VISIBLE);
            img_menu_icon = (ImageView) findViewById(R.id.img_menu_icon);
            switch (resIdRightImage) {
                case hintLeftIcon:
                    img_menu_icon.setVisibility(View.INVISIBLE);
                    break;
                case defultLeftIcon:
                    img_menu_icon.setVisibility(View.VISIBLE);
                    img_menu_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnRightActionListener != null) {
                                mOnRightActionListener.onClickListener(v);
                            }
                        }
                    });
                    break;
                default:
                    img_menu_icon.setImageResource(resIdRightImage);
                    img_menu_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnRightActionListener != null) {
                                mOnRightActionListener.onClickListener(v);
                            }
                        }
                    });
            }




            //   文字显示，不显示图标
        } else {
            // With text, only the text view is set and wired; frame_right and img_menu_icon keep
            // whatever state the layout gave them.
            tv_right_text.setText(rightText);
            tv_right_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRightActionListener != null) {
                        mOnRightActionListener.onClickListener(v);
                    }
                }
            });

        }




    }

    public void setOnActionListener(OnActionListener mOnActionListener) {
        this.mOnActionListener = mOnActionListener;
    }

    /**
     * Acts only on ACTION_DOWN and always passes the event on through super, so child views still
     * receive every touch; hiding the keyboard is only a side effect.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View[] v = filterViewByIds();//过滤的View
            // A touch inside any filtered view skips keyboard handling, so tapping such a view
            // keeps the focused input open.
            if (isTouchView(v, ev)) {
                return super.dispatchTouchEvent(ev);
            }// 点击的是过滤View直接返回
            // hideSoftByEditViewIds may be called three times for one touch, so overrides should
            // return the same ids cheaply.
            if (hideSoftByEditViewIds() != null && hideSoftByEditViewIds().length != 0) {
                View view = getCurrentFocus();
                //焦点在指定的输入框上时，隐藏软键盘并清除焦点
                if (isFocusEditText(view, hideSoftByEditViewIds())) {
                    KeyBoardUtils.hideInputForce(this);
                    clearViewFocus(view, hideSoftByEditViewIds());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Bounds are strict. For a view at screen position (100, 200) sized 50 by 40, a touch counts
     * only when x is within (100, 150) and y within (200, 240), so a touch exactly on an edge
     * misses.
     */
    public boolean isTouchView(View[] views, MotionEvent ev) {
        if (views == null || views.length == 0)
            return false;
        int[] location = new int[2];
        for (View view : views) {
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            if (ev.getX() > x && ev.getX() < (x + view.getWidth()) && ev.getY() > y && ev.getY() < (y + view.getHeight())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断View是否为指定id中的EditText
     */
    public boolean isFocusEditText(View view, int... res) {
        // A null or non-EditText view fails the instanceof check, and an empty id list also yields
        // false.
        if (view instanceof EditText) {
            EditText tmp = (EditText) view;
            for (int id : res) {
                if (tmp.getId() == id)
                    return true;
            }
        }
        return false;
    }

    /**
     * 清除editText的焦点
     */
    public void clearViewFocus(View view, int... ids) {
        // Clears focus at most once, on the first matching id; a null view or empty ids does
        // nothing.
        if (null != view) {
            if (null != ids && ids.length > 0) {
                for (int id : ids) {
                    if (view.getId() == id) {
                        view.clearFocus();
                        break;
                    }

                }
            }
        }
    }

    /**
     * 隐藏软键盘过滤的View的id
     */
    public int[] hideSoftByEditViewIds() {
        // Subclasses return the ids of the EditTexts whose focus is dropped and whose keyboard is
        // hidden on an outside touch; null or empty turns this off.
        return null;
    }

    /**
     * 过滤的View
     */
    public View[] filterViewByIds() {
        // Subclasses return the views where a touch must not hide the keyboard; null or empty
        // means no exemptions.
        return null;
    }
}
