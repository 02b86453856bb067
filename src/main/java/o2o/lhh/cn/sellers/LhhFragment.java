/*
 * A base fragment with helpers that fill in a title bar (left icon, centred title, right badge
 * button), show or hide a registration prompt card by certification status, and show a
 * message-count badge. Each helper takes the target views as arguments, makes them visible, and
 * attaches click listeners that pass the clicked view to an OnTitleActionListener callback. The
 * helpers skip any view argument that is null, except where noted below. The only state kept on
 * the instance is the listener stored by setOnTitleActionListener.
 */
package o2o.lhh.cn.sellers;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import o2o.lhh.cn.framework.appUtil.ControlUtil;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseFragment;

public class LhhFragment extends BaseFragment {
    /**
     * Holds the listener given to setOnTitleActionListener; the title helpers below take their
     * listeners as parameters instead of reading this field.
     */
    protected OnTitleActionListener mOnItemActionListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Defers to BaseFragment; subclasses such as OrderFragment override this to inflate their
        // own layout.
        return super.onCreateView(inflater, container, savedInstanceState);

    }
    /**
     * 设置标题栏：左上角图标、中间标题、右上角提示按钮，并回调点击监听
     */
    protected void setTitle(ImageView imgMenuIcon,int id, final OnTitleActionListener onTitleLeftActionListener,
                            TextView tvTitle,String title,
                            FrameLayout frame_right,
                            TextView tvNotifyText,
                            String notifyText,
                            final OnTitleActionListener onTitleRightActionListener){
        //左上角功能性图标
        if(imgMenuIcon!=null){
            imgMenuIcon .setVisibility(View.VISIBLE);
            // An id of 0 keeps whatever image the view already has; any other value is used as a
            // drawable resource id.
            if(id!=0){
                imgMenuIcon.setImageResource(id);
            }
            //当点击了左上角图标之后回调监听
            imgMenuIcon.setOnClickListener(new View.OnClickListener() {
                // The listener is checked at click time, so passing a null left listener gives a
                // visible icon whose clicks do nothing.
                @Override
                public void onClick(View v) {
                    if (onTitleLeftActionListener != null) {
                        //回调方法 把值穿进去
                        onTitleLeftActionListener.onTitleActionListener(v);
                    }
                }
            });
        }
        //中间标题
        if(tvTitle!=null){
            tvTitle.setVisibility(View.VISIBLE);
            // A null or empty title leaves the view's current text, but the view has still been
            // made visible above.
            if(!TextUtils.isEmpty(title)){
                tvTitle.setText(title);
            }
        }
        //右上角提示性按钮
        if(frame_right!=null){
            frame_right.setVisibility(View.VISIBLE);
            // The badge text and the click listener are set only when ControlUtil.noticeShowCount
            // turns notifyText into a non-empty string; otherwise the right frame is visible but
            // gets no listener from this call.
            if(tvNotifyText!=null
                    &&
                    !TextUtils.isEmpty(ControlUtil.noticeShowCount(notifyText))
                    ){
                tvNotifyText
                        .setText( ControlUtil.noticeShowCount(notifyText));
                //当点击了右上角按钮之后回调监听
                frame_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTitleRightActionListener != null) {
                            //回调方法 把值穿进去
                            onTitleRightActionListener.onTitleActionListener(v);
                        }
                    }
                });

            }
        }
    }

    /**
     * Single callback used for the title buttons and the registration button, receiving the view
     * that was clicked.
     */
    public interface OnTitleActionListener {
        void onTitleActionListener(View view);
    }
    /**
     * 设置注册提示栏
     */
    protected void showRegistLayout(String _status, Boolean _certified,
                                    CardView cardview,
                                    Button btnRegistered,
                                    final OnTitleActionListener mOnTitleActionListener) {
        if(cardview!=null){
            // _certified is auto-unboxed, so a null Boolean throws here, and _status must be
            // non-null. The card shows only for _certified false with status "INIT".
            if(_certified==false&&_status.equals("INIT")){
                // If btnRegistered is null, the card keeps its current visibility even when the
                // shop is uncertified with status "INIT".
                if(btnRegistered!=null){
                    cardview.setVisibility(View.VISIBLE);
                    btnRegistered.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener is called without a null check, so a null listener
                            // throws when the button is clicked.
                            mOnTitleActionListener.onTitleActionListener(view);
                        }
                    });
                }
            }else{
                cardview.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 设置注册提示栏
     */
    protected void showRegistLayout2(String _status, Boolean _certified, LinearLayout linear_hide, CardView cardview,
                                     Button btnRegistered, final OnTitleActionListener mOnTitleActionListener) {
        // Works like showRegistLayout, but also flips linear_hide opposite to the card: hidden
        // when the card shows and shown when it hides. linear_hide is used in both branches, so it
        // must be non-null whenever cardview is; _certified and _status have the same unboxing and
        // null rules.
        if(cardview!=null){
            if(_certified==false&&_status.equals("INIT")){
                linear_hide.setVisibility(View.GONE);
                if(btnRegistered!=null){
                    cardview.setVisibility(View.VISIBLE);
                    btnRegistered.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnTitleActionListener.onTitleActionListener(view);
                        }
                    });
                }
            }else{
                linear_hide.setVisibility(View.VISIBLE);
                cardview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置提示消息
     * @param messageNumber
     * @param textView
     */
    protected void setResh(String messageNumber,TextView textView){

        // Example: "3" sets the text to ControlUtil.noticeShowCount("3") and shows it, while null,
        // "" or "0" hide the view. textView must be non-null.
        if(!TextUtils.isEmpty(messageNumber)&&!messageNumber.equals("0")){
            textView.setText(ControlUtil.noticeShowCount(messageNumber));
            textView.setVisibility(View.VISIBLE);
        }else{
            textView.setVisibility(View.GONE);
        }
    }
    /**
     * Stores the listener in mOnItemActionListener.
     */
    public void setOnTitleActionListener(OnTitleActionListener lister){
        this.mOnItemActionListener=lister;

    }

}
