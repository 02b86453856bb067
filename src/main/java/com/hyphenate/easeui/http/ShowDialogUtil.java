/*
 * Shows error messages in one shared dialog that only its buttons can close. While that dialog is
 * held, later calls show nothing new, so in a burst of errors only the first message appears.
 */
package com.hyphenate.easeui.http;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hyphenate.easeui.R;

public class ShowDialogUtil {
    private static AlertDialog mAlertDialog;
    public synchronized static void showErrorDialog(Context context,String msg){
        // A dialog whose owning activity is finishing is dropped so a new one can be built for the
        // current context. A dialog with no owner, made from a non-Activity context, is never
        // cleared by this check.
        if(mAlertDialog!=null) {
            Activity owner = mAlertDialog.getOwnerActivity();
            if(owner!=null && owner.isFinishing()) {
                mAlertDialog = null;
            }
        }
        if(mAlertDialog==null) {
            mAlertDialog = new AlertDialog.Builder(context).create();
            if(context instanceof Activity) {
                mAlertDialog.setOwnerActivity((Activity) context);
            }
            // Outside touches and the back key are disabled, leaving the two buttons as the only
            // way out.
            mAlertDialog.setCanceledOnTouchOutside(false);
            mAlertDialog.setCancelable(false);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_error222, null);

            mAlertDialog.setView(view);

            TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
            tvMsg.setText(msg);
            Button btConfirm = (Button) view.findViewById(R.id.btConfirm);
            Button btCancel = (Button) view.findViewById(R.id.btCancel);
            btConfirm.setText("确定");
            btConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the static reference lets the next call build a fresh dialog.
                    // Without it, every later message would be ignored.
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
            });
            btCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
            });

            mAlertDialog.show();
        }

    }



}
