/*
 * Builds and shows the app's modal dialogs and one bottom popup: confirm/cancel prompts,
 * single-field input prompts, grid and list pickers backed by RecyclerView adapters, a name
 * editor, and a photo-source chooser. Each builder inflates a layout, finds the message text and
 * two buttons by the shared ids tv_notify_message, tv_notify_cancel and tv_notify_sure, wires
 * click listeners, then shows the dialog. Results go back through
 * OnAffirmSureListener.AffirmSure(view, object), where object is null, trimmed input text, the
 * whole inflated layout or a clicked position, depending on the builder. Most dialogs live in
 * local finals captured by their listeners. The three layout-id input dialogs keep theirs in
 * static fields so dissmiss() can close them later, and showAvatarPop records its module type in
 * the static requestCode.
 */
package o2o.lhh.cn.framework.appUtil;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lx.telegramgallery.startImgeUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

import o2o.lhh.cn.framework.R;
import o2o.lhh.cn.framework.appUtil.adapter.DialogAdapter;
import o2o.lhh.cn.framework.appUtil.adapter.DialogLinerAdapter;
import o2o.lhh.cn.framework.appUtil.bean.MainbBusinessBean;

/**
 * Holds only static builders except one instance listener setter; the dialog references below are
 * static, so they are shared by every caller and the latest call of a builder overwrites the
 * previous reference.
 */
public class ShowAffirmDiolag {


    /**
     * Written only by setOnAffirmSureListener; the static builders never read it and take their
     * listener as a parameter instead.
     */
    private OnAffirmSureListener onAffirmSureListener;

    /**
     * Assigned only by setBusinessPoup; the other builders declare a local final of the same name
     * that shadows this field, so they never touch it.
     */
    static AlertDialog mAlertDialog;
    /**
     * Dialog from the layout-id showComfirm overload; kept static so dissmiss() can cancel it from
     * outside the builder.
     */
    static AlertDialog mAlertDialogComfirm;
    /**
     * Dialog from showComfirm2, cancelled by dissmiss().
     */
    static AlertDialog mAlertDialogComfirm2;
    /**
     * Dialog from showComfirm3, cancelled by dissmiss(), which that dialog's own confirm button
     * also calls.
     */
    static AlertDialog mAlertDialogComfirm3;

    /**
     * 确定取消对话框
     * @param context
     * @param tipsContent  提示的内容
     * @param onAffirmSureListener
     */
    public static void showBeforeConfirm(Context context, String tipsContent,
                                        final OnAffirmSureListener onAffirmSureListener) {
        // A new dialog is created on every call; the local final is what the click listeners below
        // capture to close it.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        // Both flags off means neither an outside tap nor the back key closes the dialog, so only
        // the two buttons can end it.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        // Inflated with a null parent because AlertDialog.setView attaches the view itself.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_certify_dialog, null);
        mAlertDialog.setView(layout);

        TextView tv_message = (TextView) layout.findViewById(R.id.tv_notify_message);   /*内容显示文本*/
        tv_message.setText(tipsContent);
        Button btn_noAnthen = (Button) layout.findViewById(R.id.tv_notify_cancel);        /*取消按钮*/
        btn_noAnthen.setText("取消");
        // Forced visible here, so this variant always shows both buttons whatever visibility the
        // layout gives the cancel button.
        btn_noAnthen.setVisibility(View.VISIBLE);

        Button btn_anthen = (Button) layout.findViewById(R.id.tv_notify_sure);        /*确定按钮*/
        btn_anthen.setText("确定");

        btn_noAnthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without calling the listener, so callers learn nothing
                // about a cancel.
                mAlertDialog.cancel();
            }
        });
        btn_anthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is cancelled first and the listener then runs with a null object, so
                // the callback can open another dialog without this one still showing.
                mAlertDialog.cancel();
                if (onAffirmSureListener != null) {
                    onAffirmSureListener.AffirmSure(view, null);
                }
            }
        });
        mAlertDialog.show();
    }



    /**
     * 返回至登录对话框
     * @param context
     * @param tipsContent  提示的内容
     * @param onAffirmSureListener
     */
    public static void showCertifyComfirm(Context context, String tipsContent,
                   final OnAffirmSureListener onAffirmSureListener) {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_certify_dialog, null);
        mAlertDialog.setView(layout);

        TextView tv_message = (TextView) layout.findViewById(R.id.tv_notify_message);   /*内容显示文本*/
        tv_message.setText(tipsContent);
        // Unlike showBeforeConfirm, the cancel button keeps the text and visibility the layout
        // defines.
        Button btn_noAnthen = (Button) layout.findViewById(R.id.tv_notify_cancel);        /*取消按钮*/

        Button btn_anthen = (Button) layout.findViewById(R.id.tv_notify_sure);        /*确定按钮*/
        btn_anthen.setText("返回至登录");


        // Cancel only closes the dialog and sends no callback, as in the other confirm builders.
        btn_noAnthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.cancel();
            }
        });

        btn_anthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes first, then reports the confirm with a null object; the button caption is
                // the only difference from showCertifyDialog.
                mAlertDialog.cancel();
                if (onAffirmSureListener != null) {
                    onAffirmSureListener.AffirmSure(view, null);
                }
            }
        });

        mAlertDialog.show();
    }


    /**
     * 确定对话框
     * @param context
     * @param tipsContent  提示的内容
     * @param onAffirmSureListener
     */
    public static void showCertifyDialog(Context context, String tipsContent,
                                         final OnAffirmSureListener onAffirmSureListener) {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_certify_dialog, null);
        mAlertDialog.setView(layout);

        TextView tv_message = (TextView) layout.findViewById(R.id.tv_notify_message);   /*内容显示文本*/
        tv_message.setText(tipsContent);
        // The cancel button keeps its layout text and visibility; only the confirm caption is set.
        Button btn_noAnthen = (Button) layout.findViewById(R.id.tv_notify_cancel);        /*取消按钮*/
        Button btn_anthen = (Button) layout.findViewById(R.id.tv_notify_sure);        /*确定按钮*/
        btn_anthen.setText("确定");


        btn_noAnthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.cancel();
            }
        });

        btn_anthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same close-then-callback order as the other confirm dialogs, with a null object.
                mAlertDialog.cancel();
                if (onAffirmSureListener != null) {
                    onAffirmSureListener.AffirmSure(view, null);
                }
            }
        });

        mAlertDialog.show();
    }


    /**
     * 确定取消对话框
     * @param context
     * @param tipsContent  提示的内容
     * @param onAffirmSureListener
     */
    public static void showComfirm(Context context, String tipsContent,
                   final OnAffirmSureListener onAffirmSureListener) {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        // Uses pop_select_dialog instead of pop_certify_dialog, with both buttons captioned and
        // visible by the layout.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_select_dialog, null);
        mAlertDialog.setView(layout);

        TextView tv_message = (TextView) layout.findViewById(R.id.tv_notify_message);   /*内容显示文本*/
        tv_message.setText(tipsContent);
        Button btn_noAnthen = (Button) layout.findViewById(R.id.tv_notify_cancel);        /*取消按钮*/
        btn_noAnthen.setText("取消");
        Button btn_anthen = (Button) layout.findViewById(R.id.tv_notify_sure);        /*确定按钮*/
        btn_anthen.setText("确定");


        btn_noAnthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.cancel();
            }
        });
        btn_anthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes first, then calls the listener with a null object.
                mAlertDialog.cancel();
                if (onAffirmSureListener != null) {
                    onAffirmSureListener.AffirmSure(view, null);
                }
            }
        });
        mAlertDialog.show();
    }


    /**
     * 只有确定按钮的对话框
     * @param context
     * @param tipsContent  提示的内容
     * @param onAffirmSureListener
     */
    public static void showComfirmAddContact(Context context, String tipsContent,
                                  final OnAffirmSureListener onAffirmSureListener) {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_select_dialog, null);
        mAlertDialog.setView(layout);

        TextView tv_message = (TextView) layout.findViewById(R.id.tv_notify_message);   /*内容显示文本*/
        tv_message.setText(tipsContent);
        Button btn_noAnthen = (Button) layout.findViewById(R.id.tv_notify_cancel);        /*取消按钮*/
        btn_noAnthen.setText("取消");
        // The cancel button is hidden, so the confirm button is the only way to close this
        // non-cancelable dialog; its listener stays wired but cannot be reached while the button
        // is gone.
        btn_noAnthen.setVisibility(View.GONE);
        Button btn_anthen = (Button) layout.findViewById(R.id.tv_notify_sure);        /*确定按钮*/
        btn_anthen.setText("确定");


        btn_noAnthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.cancel();
            }
        });
        btn_anthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm closes and reports with a null object, as in showComfirm.
                mAlertDialog.cancel();
                if (onAffirmSureListener != null) {
                    onAffirmSureListener.AffirmSure(view, null);
                }
            }
        });
        mAlertDialog.show();
    }



    /**
     * 带输入框的确定取消对话框
     * @param context
     * @param tipsContent  提示的内容
     * @param onAffirmSureListener
     */
    public static void showEditComfirm(Context context, String tipsContent,String tipsHint,int intType,
                                       final OnAffirmSureListener onAffirmSureListener) {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_select_edit_dialog, null);
        mAlertDialog.setView(layout);

        // This layout uses tv_message and ed_input rather than tv_notify_message, so it cannot
        // share the lookups of the other builders.
        TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);   /*内容显示文本*/
        tv_message.setText(tipsContent);
        final EditText ed_input = (EditText) layout.findViewById(R.id.ed_input);
        // && binds tighter than ||, so the test is (content "新增组" and hint "输入群组名称") or (content
        // "编辑名称" and the same hint); only those two pairs get a 20-character cap, and a null
        // tipsContent or tipsHint throws here.
        if(tipsContent.equals("新增组")&&tipsHint.equals("输入群组名称")||tipsContent.equals("编辑名称")&&tipsHint.equals("输入群组名称")){
            InputFilter[] filters = {new InputFilter.LengthFilter(20)};//设置最大长度
            ed_input.setFilters(filters);
        }
        ed_input.setHint(tipsHint);
        // intType goes straight to setInputType, so callers pass InputType flag combinations, not
        // the 1/other switch used by the layout-id overloads.
        ed_input.setInputType(intType);
        Button btn_noAnthen = (Button) layout.findViewById(R.id.tv_notify_cancel);        /*取消按钮*/
        btn_noAnthen.setText("取消");

        Button btn_anthen = (Button) layout.findViewById(R.id.tv_notify_sure);        /*确定按钮*/
        btn_anthen.setText("确定");


        btn_noAnthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.cancel();
            }
        });
        btn_anthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.cancel();
                if (onAffirmSureListener != null) {
                    // The text is read and trimmed after cancel, e.g. "  ab " arrives as "ab", and
                    // an empty field arrives as "".
                    onAffirmSureListener.AffirmSure(view, ed_input.getText().toString().trim());
                }
            }
        });
        mAlertDialog.show();
    }


    /**
     * Routing through Double.toString makes BigDecimal start from the shortest decimal form
     * instead of the exact binary value, so 0.3 minus 0.1 gives 0.2 rather than
     * 0.19999999999999998; a null argument fails on unboxing.
     */
    private static double doubleSub(final Double v1, final Double v2) {
        final BigDecimal b1 = new BigDecimal(Double.toString(v1));
        final BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 带输入框的确定取消对话框，确定时回传整个布局
     * @param context
     * @param laebelValues 标签共同部分
     */
    public static void showComfirm(Context context,int layoutId, int intType,String laebelValues,
                                   final OnAffirmSureListener onAffirmSureListener) {
        // Overwrites the static reference each call, so dissmiss() can reach only the most
        // recently built dialog of this kind.
        mAlertDialogComfirm = new AlertDialog.Builder(context).create();
        mAlertDialogComfirm.setCanceledOnTouchOutside(false);
        mAlertDialogComfirm.setCancelable(false);
        // The caller's layout must contain tv_notify_message, tv_notify_cancel, tv_notify_sure and
        // ed_input_values, or a lookup below returns null and the following call throws.
        final View layout = LayoutInflater.from(context).inflate(layoutId, null);
        mAlertDialogComfirm.setView(layout);

        TextView tv_message = (TextView) layout.findViewById(R.id.tv_notify_message);   /*内容显示文本*/
        tv_message.setText(laebelValues);
        Button btn_noAnthen = (Button) layout.findViewById(R.id.tv_notify_cancel);        /*取消按钮*/
        btn_noAnthen.setText("取消");

        Button btn_anthen = (Button) layout.findViewById(R.id.tv_notify_sure);        /*确定按钮*/
        btn_anthen.setText("确定");
        EditText editText = (EditText) layout.findViewById(R.id.ed_input_values);
        // intType 1 gives a numeric keyboard that accepts a sign and a decimal point; any other
        // value gives plain text.
        if(intType==1){
            editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        btn_noAnthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel goes through dissmiss(), which also cancels any dialog still held by
                // showComfirm2 or showComfirm3.
                dissmiss();
            }
        });
        btn_anthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does not close the dialog: the listener gets the whole inflated layout
                // to read its fields and must call dissmiss() itself, and with a null listener the
                // button does nothing.
                if (onAffirmSureListener != null) {
                    onAffirmSureListener.AffirmSure(view, layout);
                }
            }
        });
        mAlertDialogComfirm.show();
    }


    /**
     * 带初始内容输入框的确定取消对话框，确定时回传整个布局
     * @param context
     * @param laebelValues 标签共同部分
     */
    public static void showComfirm2(Context context, int layoutId, int intType, String laebelValues, String contents,

                                    final OnAffirmSureListener onAffirmSureListener) {
        // Like the layout-id showComfirm, but kept in its own static field and with the field
        // prefilled.
        mAlertDialogComfirm2 = new AlertDialog.Builder(context).create();
        mAlertDialogComfirm2.setCanceledOnTouchOutside(false);
        mAlertDialogComfirm2.setCancelable(false);
        final View layout = LayoutInflater.from(context).inflate(layoutId, null);
        mAlertDialogComfirm2.setView(layout);

        TextView tv_message = (TextView) layout.findViewById(R.id.tv_notify_message);   /*内容显示文本*/
        tv_message.setText(laebelValues);
        Button btn_noAnthen = (Button) layout.findViewById(R.id.tv_notify_cancel);        /*取消按钮*/
        btn_noAnthen.setText("取消");

        Button btn_anthen = (Button) layout.findViewById(R.id.tv_notify_sure);        /*确定按钮*/
        btn_anthen.setText("确定");
        EditText editText = (EditText) layout.findViewById(R.id.ed_input_values);
        if(intType==1){
            editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // Filled before the watcher is attached, so the initial contents are not passed through
        // limitTwoDecmal.
        editText.setText(contents);
        // Moves the cursor to the end; contents must be non-null because length() is called on it.
        editText.setSelection(contents.length()); //将光标移至文字末尾
        // The watcher is added whatever intType is, so text-mode input also goes through
        // YphUtil.limitTwoDecmal on every edit.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                YphUtil.limitTwoDecmal(s);
            }
        });

        btn_noAnthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmiss();
            }
        });
        btn_anthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As in showComfirm, confirm leaves the dialog open and hands the layout to the
                // listener, which closes it with dissmiss().
                if (onAffirmSureListener != null) {
                    onAffirmSureListener.AffirmSure(view, layout);
                }
            }
        });
        mAlertDialogComfirm2.show();
    }







    /**
     *设置用户的具体信息
     * @param context
     * @param laebelValues 标签共同部分
     */
    public static void showComfirm3(Context context, int layoutId, String laebelValues,
                                    final OnAffirmSureListener onAffirmSureListener) {
        // Single-field dialog whose input rules are chosen from the exact prompt text rather than
        // from a type argument.
        mAlertDialogComfirm3 = new AlertDialog.Builder(context).create();
        mAlertDialogComfirm3.setCanceledOnTouchOutside(false);
        mAlertDialogComfirm3.setCancelable(false);
        final View layout = LayoutInflater.from(context).inflate(layoutId, null);
        mAlertDialogComfirm3.setView(layout);

        TextView tv_message = (TextView) layout.findViewById(R.id.tv_notify_message);   /*内容显示文本*/
        tv_message.setText(laebelValues);
        Button btn_noAnthen = (Button) layout.findViewById(R.id.tv_notify_cancel);        /*取消按钮*/
        btn_noAnthen.setText("取消");

        Button btn_anthen = (Button) layout.findViewById(R.id.tv_notify_sure);        /*确定按钮*/
        btn_anthen.setText("确定");

        final EditText  edInputValues = (EditText) layout.findViewById(R.id.ed_input_values);
        // Exact-text dispatch: name, company and credit-code prompts get text capped at 20
        // characters, the phone prompt digits capped at 11, member number text capped at 15, ID
        // number text capped at 18, and the debt prompt unsigned decimals with the two-decimal
        // watcher and no cap; any other prompt keeps the layout's own settings.
        if(laebelValues.equals("请填写姓名")||laebelValues.equals("请输入所在单位名称")||laebelValues.equals("请输入统一社会信用代码")){
            edInputValues.setInputType(InputType.TYPE_CLASS_TEXT);
            InputFilter[] filters = {new InputFilter.LengthFilter(20)};//设置最大长度
            edInputValues.setFilters(filters);
        }else if(laebelValues.equals("请输入联系号码")){
            edInputValues.setInputType(InputType.TYPE_CLASS_NUMBER);
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};//设置最大长度
            edInputValues.setFilters(filters);
        }else if(laebelValues.equals("请填写会员编号")){
            edInputValues.setInputType(InputType.TYPE_CLASS_TEXT);
            InputFilter[] filters = {new InputFilter.LengthFilter(15)};//设置最大长度
            edInputValues.setFilters(filters);
        }else if(laebelValues.equals("请填写身份证号")){
            edInputValues.setInputType(InputType.TYPE_CLASS_TEXT);
            InputFilter[] filters = {new InputFilter.LengthFilter(18)};//设置最大长度
            edInputValues.setFilters(filters);
        }else if(laebelValues.equals("请填写欠款额度")){
            // No sign flag here, unlike the intType 1 case of the other overloads, so negative
            // amounts cannot be typed.
            edInputValues.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
            edInputValues.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    YphUtil.limitTwoDecmal(s);
                }
            });
        }


        btn_noAnthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shared dissmiss() cancels all three static input dialogs, not only this one.
                dissmiss();
            }
        });
        btn_anthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAffirmSureListener != null) {
                    // The listener runs while the dialog is still showing and receives the trimmed
                    // text; with a null listener the confirm button neither reports nor closes.
                    onAffirmSureListener.AffirmSure(view, edInputValues.getText().toString().trim());
                    // Closes through dissmiss() after the callback, which also cancels the other
                    // two static input dialogs if any are held.
                    dissmiss();
                }
            }
        });
        mAlertDialogComfirm3.show();
    }






    /**
     * Cancels every held input dialog that is non-null; the fields keep their references
     * afterwards, so later calls cancel the same instances again.
     */
    public static void dissmiss(){
        if(mAlertDialogComfirm!= null){
            mAlertDialogComfirm.cancel();
        }
        if(mAlertDialogComfirm2!= null){
            mAlertDialogComfirm2.cancel();
        }
        if(mAlertDialogComfirm3!= null){
            mAlertDialogComfirm3.cancel();
        }

    }







    /**
     * Two-button dialog with caller captions and a separate listener per button; both buttons
     * close the dialog before their callback, which gets a null object.
     */
    public static void showParamsComfirm(Context context, String tipsContent,
                                         String laeftString, final OnAffirmSureListener OnAffirmLeftSureListener,
                                         String rificheString, final OnAffirmSureListener OnAffirmRightSureListener) {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_select_dialog, null);
        mAlertDialog.setView(layout);

        TextView tv_message = (TextView) layout.findViewById(R.id.tv_notify_message);   /*内容显示文本*/
        tv_message.setText(tipsContent);
        Button btn_left = (Button) layout.findViewById(R.id.tv_notify_cancel);        /*左侧按钮*/
        // A null or empty left caption hides the left button, leaving a single right button; e.g.
        // passing "" with "知道了" yields a one-button notice.
        if (TextUtils.isEmpty(laeftString)) {
            btn_left.setText("");
            btn_left.setVisibility(View.GONE);
        } else {
            btn_left.setText(laeftString);
            btn_left.setVisibility(View.VISIBLE);
        }
        Button btn_right = (Button) layout.findViewById(R.id.tv_notify_sure);        /*右侧按钮*/
        // The right button is always visible, even when its caption is null or empty.
        btn_right.setText(rificheString);


        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.cancel();
                if (OnAffirmLeftSureListener != null) {
                    OnAffirmLeftSureListener.AffirmSure(view, null);          /*左侧按钮回调*/
                }
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.cancel();
                if (OnAffirmRightSureListener != null) {
                    OnAffirmRightSureListener.AffirmSure(view, null);     /*右侧按钮回调*/
                }
            }
        });
        mAlertDialog.show();
    }




    /**
     * Name editor built on a plain Dialog whose window is sized by hand; context must be an
     * Activity because of the cast used to read the display.
     */
    public static void setUserInfoPop(Context context, String tipsContent,
                                         String laeftString, final OnAffirmSureListener OnAffirmLeftSureListener,
                                         String rificheString, final OnAffirmSureListener OnAffirmRightSureListener) {
        final Dialog mAlertDialog = new Dialog(context);
        Window window = mAlertDialog.getWindow();
        // Shown before its window attributes and content are set, so the width and the content
        // view below are applied to the live window.
        mAlertDialog.show();// 显示对话框
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        // The transparent background removes the default dialog frame so only the content layout
        // is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));       // 设置背景透明
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        Point outSize = new Point();
        display.getSize(outSize);
        // Width is 70% of the display width, truncated; e.g. a 1080-pixel-wide display gives 756.
        lp.width = (int) (outSize.x * 0.7);
        window.setAttributes(lp);
        window.setContentView(R.layout.pop_select_set_user_info_dialog);
        final EditText ed_input_name = (EditText)window.findViewById(R.id.ed_input_name);
        // Prefilled with the cursor at the end only when the given name is non-empty; otherwise
        // the field starts blank.
        if(!TextUtils.isEmpty(tipsContent)){
            ed_input_name.setText(tipsContent);
            ed_input_name.setSelection(tipsContent.length());
        }
        Button tv_notify_cancel = (Button)window.findViewById(R.id.tv_notify_cancel);
        tv_notify_cancel.setText(laeftString);
        Button tv_notify_sure = (Button)window.findViewById(R.id.tv_notify_sure);
        tv_notify_sure.setText(rificheString);
        tv_notify_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons require a non-blank trimmed name: on success the dialog closes and
                // the trimmed name goes to that button's listener, otherwise an inline error is
                // shown and the dialog stays open.
                if(!TextUtils.isEmpty(ed_input_name.getText().toString().trim())){
                    mAlertDialog.dismiss();
                    if (OnAffirmLeftSureListener != null) {
                        OnAffirmLeftSureListener.AffirmSure(view,ed_input_name.getText().toString().trim());
                    }
                }else {
                    ed_input_name.setError("请输入用户名");
                }
            }
        });

        tv_notify_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same check as the left button, reporting to the right listener instead.
                if(!TextUtils.isEmpty(ed_input_name.getText().toString().trim())){
                    mAlertDialog.dismiss();
                    if (OnAffirmRightSureListener != null) {
                        OnAffirmRightSureListener.AffirmSure(view, ed_input_name.getText().toString().trim());     /*右侧按钮回调*/
                    }
                }else {
                    ed_input_name.setError("请输入用户名");
                }
            }
        });
    }





    /**
     * The object argument's runtime type depends on the builder: null for plain confirms, a
     * trimmed String for input fields, the inflated View for the layout-id dialogs, and an
     * autoboxed Integer position for list picks.
     */
    public interface OnAffirmSureListener {
        void AffirmSure(View view, Object object);
    }


    public static String mCurrentPhotoPath = "";
    /**
     * Holds the module type of the most recent showAvatarPop call, so a caller handling a result
     * can tell which module opened the chooser.
     */
    public static int requestCode;
    /**
     * 弹出头像选择对话框
     */
    public static void showAvatarPop(final Context context, final Boolean isOne, final int moduleType, final String hintOrTitle, final int totalSelectPicNumber) {
        /*存储拍照的临时文件的路径*/
        final File mTempDir = new File(Environment.getExternalStorageDirectory(), "Temp");
        // The Temp directory under external storage is created before the popup shows so the
        // camera branch always has a folder to pass on.
        if (!mTempDir.exists()) {
            mTempDir.mkdirs();
        }
        //隐藏软键盘
        Activity activity = (Activity) context;
        // peekDecorView can return null before the window has a decor view, in which case the
        // keyboard is left as it is.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View avatarView = inflater.inflate(R.layout.window_camera_pop_showavator, null);
        RelativeLayout layout_camera = (RelativeLayout) avatarView.findViewById(R.id.layout_camera);    /*相册*/
        RelativeLayout layout_choose = (RelativeLayout) avatarView.findViewById(R.id.layout_choose);    /*相机*/
        RelativeLayout layout_cancel = (RelativeLayout) avatarView.findViewById(R.id.layout_cancel);      /*取消*/
        // Full screen width and content height; focusable together with outside-touchable lets
        // touches outside the popup reach the interceptor below.
        final PopupWindow avatorPop = new PopupWindow(avatarView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        avatorPop.setTouchable(true);
        avatorPop.setFocusable(true);
        avatorPop.setOutsideTouchable(true);
        // Shown centred over the activity's decor view immediately, before the click handlers are
        // attached.
        avatorPop.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        //进入相册
        layout_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isOne chooses the single-image picker; otherwise the multi-image picker is
                // opened with the total count and the hint or title.
                if (isOne) {
                    startImgeUtil.intentOneImagesUtil((Activity) context, moduleType);
                } else {
                    startImgeUtil.intentTwoImagesUtil((Activity) context, moduleType, totalSelectPicNumber, hintOrTitle);
                }
                avatorPop.dismiss();
            }
        });
        //拍照
        layout_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera starts only when NotwrokUtil.checkSelfPermission returns true for
                // CAMERA; the popup is dismissed either way.
                if (NotwrokUtil.checkSelfPermission(context, Manifest.permission.CAMERA)) {
                    YphUtil.startCamera((Activity) context, mTempDir, moduleType);
                }
                avatorPop.dismiss();
            }
        });
        // Recorded on every call, even if the user later cancels.
        requestCode = moduleType;
        //取消
        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPop.dismiss();
            }
        });
        // An ACTION_OUTSIDE touch closes the popup and is consumed; every other touch returns
        // false and reaches the popup's views.
        avatorPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    avatorPop.dismiss();
                    return true;
                }
                return false;
            }
        });
        avatorPop.setAnimationStyle(R.style.Animations_GrowFromBottom);
    }





    /**
     * 网格列表弹框
     */
    public static void setBusinessPoup(Context context, String tipsContent, ArrayList<MainbBusinessBean> viewList,
                                       String laeftString, final OnAffirmSureListener OnAffirmLeftSureListener,
                                       String rificheString, final OnAffirmSureListener OnAffirmRightSureListener) {
        // Stored in the static field that dissmiss() does not cancel; setCancelable is left at its
        // default, so the back key can close this dialog without any callback.
        mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_select_businece_dialog, null);
        mAlertDialog.setView(layout);


        TextView tv_message = (TextView) layout.findViewById(R.id.tv_notify_message);   /*内容显示文本*/
        RecyclerView recycler_view = (RecyclerView) layout.findViewById(R.id.recycler_view);   /*列表*/
        Button btn_left = (Button) layout.findViewById(R.id.tv_notify_cancel);        /*取消*/
        final Button btn_right = (Button) layout.findViewById(R.id.tv_notify_sure);       /*确定*/

        //列表
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);//修改为纵向
        recycler_view.setLayoutManager(layoutManager);
        DialogAdapter adapter = new DialogAdapter(context, viewList);
        recycler_view.setAdapter(adapter);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        tv_message.setText(tipsContent);
        btn_left.setText(laeftString);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons close first and pass a null object, so listeners get nothing from
                // the grid through this call.
                mAlertDialog.dismiss();
                if (OnAffirmLeftSureListener != null) {
                    OnAffirmLeftSureListener.AffirmSure(view, null);
                }
            }
        });
        btn_right.setText(rificheString);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
                if (OnAffirmRightSureListener != null) {
                    OnAffirmRightSureListener.AffirmSure(view, null);
                }
            }
        });
        mAlertDialog.show();
    }


    /**
     * 条目列表
     */
    public static void showLinerPoup(Context context, String tipsContent, ArrayList<MainbBusinessBean> viewList,
                                         final OnAffirmSureListener OnAffirmLeftSureListener) {
        // Picker with no buttons: a row tap is the only way to close it apart from the back key,
        // which is not disabled here.
        final AlertDialog mAlertDialogLinerPoup = new AlertDialog.Builder(context).create();
        mAlertDialogLinerPoup.setCanceledOnTouchOutside(false);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_select_businece_dialog, null);
        mAlertDialogLinerPoup.setView(layout);


        TextView tv_message = (TextView) layout.findViewById(R.id.tv_notify_message);   /*内容显示文本*/
        RecyclerView recycler_view = (RecyclerView) layout.findViewById(R.id.recycler_view);   /*列表*/
        Button btn_left = (Button) layout.findViewById(R.id.tv_notify_cancel);        /*取消*/
        final Button btn_right = (Button) layout.findViewById(R.id.tv_notify_sure);       /*确定*/

        //列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//修改为纵向
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        DialogLinerAdapter adapter = new DialogLinerAdapter(context, viewList);
        recycler_view.setAdapter(adapter);
        adapter.setOnItemActionListener(new DialogLinerAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                if (OnAffirmLeftSureListener != null) {
                    // The position is autoboxed to Integer for the listener, and the dialog closes
                    // after the callback even when no listener was given.
                    OnAffirmLeftSureListener.AffirmSure(v, position);
                }
                mAlertDialogLinerPoup.dismiss();
            }
        });

        tv_message.setText(tipsContent);
        // Both buttons of the shared layout are hidden because a row tap is the selection.
        btn_left.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);

        mAlertDialogLinerPoup.show();
    }



    /**
     * 条目列表,会员类型类型弹框
     */
    public static void showLinerPoupMember(String certifyCode,Context context, String tipsContent, ArrayList<MainbBusinessBean> viewList,
                                     final OnAffirmSureListener OnAffirmLeftSureListener) {
        final AlertDialog mAlertDialogLinerPoup = new AlertDialog.Builder(context).create();
        mAlertDialogLinerPoup.setCanceledOnTouchOutside(false);
        // Same list picker flow as showLinerPoup, with a layout that adds a prompt line under the
        // title.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_select_member_dialog, null);
        mAlertDialogLinerPoup.setView(layout);

        TextView tv_message = (TextView) layout.findViewById(R.id.tv_notify_message);   /*内容显示文本*/
        TextView tvPromit = (TextView) layout.findViewById(R.id.tvPromit);   /*提示文本*/
        RecyclerView recycler_view = (RecyclerView) layout.findViewById(R.id.recycler_view);   /*列表*/

        // The prompt line is chosen from the exact title; certifyCode is read only for the
        // sub-type title and must then be non-null, and any other title leaves the prompt as the
        // layout defines it.
        if(tipsContent.equals("会员子类型选择")){
            // "NATURAL_PERSON" selects the individual-customer note; any other code gets the
            // organisation note.
            if(certifyCode.equals("NATURAL_PERSON")){
                tvPromit.setText("注：普通农户适用“零售价”，“大农户”适用“会员价”。");
            }else {
                tvPromit.setText("注：合作社、农场、种植公司适用“批发价”。此处客户类型定义，将于买家适用价格类型定义直接挂钩。");
            }

        }else if(tipsContent.equals("会员类型选择")){
            tvPromit.setText("注：如果会员类型为个人，请选择自然人，如果会员类型为公司，请选择法人。");
        }else if(tipsContent.equals("会员标记选择")){
            tvPromit.setText("");
        }

        //列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//修改为纵向
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        DialogLinerAdapter adapter = new DialogLinerAdapter(context, viewList);
        recycler_view.setAdapter(adapter);
        adapter.setOnItemActionListener(new DialogLinerAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                if (OnAffirmLeftSureListener != null) {
                    // Reports the tapped position and then closes, as in showLinerPoup.
                    OnAffirmLeftSureListener.AffirmSure(v, position);
                }
                mAlertDialogLinerPoup.dismiss();
            }
        });

        tv_message.setText(tipsContent);
        mAlertDialogLinerPoup.show();
    }




    /**
     * 供应商分类列表
     */
    public static void showGongYingTypeDialog(Context context, String tipsContent, ArrayList<MainbBusinessBean> viewList,
                                           final OnAffirmSureListener OnAffirmLeftSureListener) {
        // Same list picker flow again, inflating the supplier-type layout; the title is set and
        // row taps report a position.
        final AlertDialog mAlertDialogLinerPoup = new AlertDialog.Builder(context).create();
        mAlertDialogLinerPoup.setCanceledOnTouchOutside(false);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_select_gongyingtype_dialog, null);
        mAlertDialogLinerPoup.setView(layout);


        TextView tv_message = (TextView) layout.findViewById(R.id.tv_notify_message);   /*内容显示文本*/
        TextView tvPromit = (TextView) layout.findViewById(R.id.tvPromit);   /*提示文本*/
        RecyclerView recycler_view = (RecyclerView) layout.findViewById(R.id.recycler_view);   /*列表*/

        //列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//修改为纵向
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        DialogLinerAdapter adapter = new DialogLinerAdapter(context, viewList);
        recycler_view.setAdapter(adapter);
        adapter.setOnItemActionListener(new DialogLinerAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                if (OnAffirmLeftSureListener != null) {
                    // Position goes to the listener before the dialog is dismissed.
                    OnAffirmLeftSureListener.AffirmSure(v, position);
                }
                mAlertDialogLinerPoup.dismiss();
            }
        });

        tv_message.setText(tipsContent);
        mAlertDialogLinerPoup.show();
    }


    /**
     * Stores the listener on this instance only; the static builders do not consult it.
     */
    public void setOnAffirmSureListener(OnAffirmSureListener onAffirmSureListener) {
        this.onAffirmSureListener = onAffirmSureListener;
    }



}
