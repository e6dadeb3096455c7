/*
 * Builds the subscribe and unsubscribe confirmation dialogs on an ActionDialog with a custom view.
 * The subscribe dialog shows a styled description and reports through a ConfirmListener. The
 * unsubscribe dialog shows four checkboxes and reports through a ResultCallback: onEmpty for
 * cancel, and a bit mask through onResult for confirm.
 */
package com.vallalia.lvtu.instant;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.ui.view.ActionDialog;

public class DialogHelper {
    public static void showSubscribeDialog(Context context, ConfirmListener listener1) {
        ActionDialog actiondialog = new ActionDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.lvtu_dialog_subscribe_description, null);
        TextView description = (TextView)view.findViewById(android.R.id.text1);
        SpannableString spannableString = new SpannableString("承诺：绝不流氓， 绝不骚扰\n每天8点推送一次，您可以随时关闭");

        // Characters 0 to 2 get the bold italic style. EXCLUSIVE_EXCLUSIVE stops the style from
        // spreading to text inserted at either edge.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        description.setText(spannableString);
        actiondialog.setTitle("订阅画报更新提醒");
        actiondialog.setCustomView(view);
        // The primary button carries the cancel action through SubscribeCancelListener, and the
        // secondary button the subscribe action.
        actiondialog.setPrimaryButton("取消", new SubscribeCancelListener(actiondialog, listener1));
        actiondialog.setSecondaryButton("订阅", new CancelConfirmListener(actiondialog, listener1));
        actiondialog.show();
    }

    public static void showUnsubscribeDialog(Context context, ResultCallback<Integer> resultcallback) {
        ActionDialog actiondialog = new ActionDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.instant_dialog_unsubscribe, null);
        // The boxes are looked up in order, so checkbox1 through checkbox4 become the mask bits 1,
        // 2, 4 and 8.
        CheckBox checkBox1 = (CheckBox)view.findViewById(R.id.checkbox1);
        CheckBox checkBox2 = (CheckBox)view.findViewById(R.id.checkbox2);
        CheckBox checkBox3 = (CheckBox)view.findViewById(R.id.checkbox3);
        CheckBox checkBox4 = (CheckBox)view.findViewById(R.id.checkbox4);
        actiondialog.setTitle("退订画报更新提醒");
        actiondialog.setCustomView(view);
        actiondialog.setPrimaryButton("取消", new CancelClickListener(actiondialog, resultcallback));
        actiondialog.setSecondaryButton("确定", new ConfirmCheckboxListener(actiondialog, checkBox1, checkBox2, checkBox3, checkBox4, resultcallback));
        actiondialog.show();
    }
}
