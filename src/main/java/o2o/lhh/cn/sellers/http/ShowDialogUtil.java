/*
 * Shows one error dialog at a time of each of two kinds: a single message with two buttons, and a
 * comma-split message list. Each is kept in a static field until dismissed. While one is open for
 * the same activity, further calls are ignored and their message is not shown. A dialog left
 * behind by another, closing activity is forgotten and replaced. Both dialogs block back-key and
 * outside-touch cancelling, so only their buttons close them.
 */
package o2o.lhh.cn.sellers.http;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.adapter.ShowErrorMsgAdapter;

public class ShowDialogUtil {
    /**
     * Non-null means a single-message dialog is on screen; the button handlers reset it to null so
     * the next call builds a new one.
     */
    private static AlertDialog mAlertDialog;
    private static AlertDialog mAlerListtDialog;

    public synchronized static void showErrorDialog(final Activity context, String msg){
        if (mAlertDialog != null && isStale(mAlertDialog, context)) {
            mAlertDialog = null;
        }
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context).create();
            // The owner recorded here is what isStale later compares against the activity of a new
            // call.
            mAlertDialog.setOwnerActivity(context);
            mAlertDialog.setCanceledOnTouchOutside(false);
            mAlertDialog.setCancelable(false);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_error,null);
            mAlertDialog.setView(view);
            TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
            tvMsg.setText(msg);
            Button btConfirm = (Button) view.findViewById(R.id.btConfirm);
            Button btCancel = (Button) view.findViewById(R.id.btCancel);

            btConfirm.setText("确定");

            btConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
            });

            // Both buttons do the same thing: dismiss the dialog and clear the field.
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

    /**
     * Stale only when the owner is a different activity that is finishing or whose window is
     * detached; the same activity, or a dialog without an owner, is never stale.
     */
    private static boolean isStale(AlertDialog dialog, Activity context) {
        Activity owner = dialog.getOwnerActivity();
        return owner != null && owner != context
                && (owner.isFinishing() || owner.getWindow().getDecorView().getWindowToken() == null);
    }

    public synchronized static void showListErrorDialog(final Activity context, String msg){
        if (mAlerListtDialog != null && isStale(mAlerListtDialog, context)) {
            mAlerListtDialog = null;
        }
        if (mAlerListtDialog == null) {
            mAlerListtDialog = new AlertDialog.Builder(context).create();
            mAlerListtDialog.setOwnerActivity(context);
            mAlerListtDialog.setCanceledOnTouchOutside(false);
            mAlerListtDialog.setCancelable(false);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_list_error,null);
            mAlerListtDialog.setView(view);
            TextView tvSure = (TextView) view.findViewById(R.id.tvSure);
            ListView listErrorMsg = (ListView) view.findViewById(R.id.listErrorMsg);
            // An empty message sets no adapter, leaving the list empty. For example, "a,b,c"
            // becomes three rows; split drops trailing empty pieces, so "a,b," gives two.
            if (!TextUtils.isEmpty(msg)) {
                List<String> errorList = new ArrayList<>();
                String[] str;
                if (msg.contains(",")) {
                     str = msg.split(",");
                    for (String errorMsg: str) {
                        errorList.add(errorMsg);
                    }
                }else {
                    errorList.add(msg);
                }
                listErrorMsg.setAdapter(new ShowErrorMsgAdapter(context,errorList));
            }


            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlerListtDialog.dismiss();
                    mAlerListtDialog = null;
                }
            });

            mAlerListtDialog.show();
        }
    }

}
