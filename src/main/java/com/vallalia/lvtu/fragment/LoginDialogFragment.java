/*
 * Shows one shared login dialog with three sign-in buttons, each starting an activity for a result
 * under its own request code. showLoginDialog either skips the dialog when the player needs no
 * login, or shows the cached fragment and links a caller-supplied DialogInterface to it. A
 * successful activity result posts a LoginResultTask, which syncs and calls closeDialog.
 * closeDialog and onCancel pass the dismissal or cancellation on to the linked dialog, and
 * onDismiss drops that link.
 */
package com.vallalia.lvtu.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.ui.view.ActionDialog;
import com.vallalia.lvtu.ui.view.UrlSpan;

public class LoginDialogFragment extends DialogFragment {
    public static LoginDialogFragment instance;
    /**
     * Dialog linked by showLoginDialog; it is null until set and again after onDismiss.
     */
    DialogInterface dialog;

    /**
     * Creates the fragment and stores title in its arguments only on the first call. Later calls
     * return the same instance with its first title.
     */
    private static LoginDialogFragment getInstance(int title) {
        if (instance == null) {
            instance = new LoginDialogFragment();
            Bundle args = new Bundle();
            args.putInt("title", title);
            instance.setArguments(args);
        }
        return instance;
    }

    public static void showLoginDialog(FragmentManager manager, int title, DialogInterface dialog) {
        // When no login is needed, the caller's dialog is dismissed at once, so dialog must not be
        // null here.
        if (!LvtuApplication.getInstance().getPlayer().needsLogin()) {
            dialog.dismiss();
            return;
        }
        LoginDialogFragment fragment = getInstance(title);
        fragment.show(manager, "dialog");
        fragment.setDialog(dialog);
    }

    public static void showLoginDialog(FragmentManager manager, DialogInterface dialog) {
        showLoginDialog(manager, 2131492973, dialog);
    }

    public void closeDialog() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        dismiss();
    }

    public void setDialog(DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only -1 (the platform's RESULT_OK) counts as success. The task is posted so it runs
        // after this callback returns.
        if (resultCode == -1) {
            new Handler().post(new LoginResultTask(this, requestCode));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.dialog != null) {
            this.dialog.cancel();
        }
        super.onCancel(dialog);
    }

    @Override // android.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int title = getArguments().getInt("title");
        ActionDialog dialog2 = new ActionDialog(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(2130903106, null);
        TextView tvTitle = (TextView) contentView.findViewById(16908308);
        TextView tvSubtitle = (TextView) contentView.findViewById(16908309);
        Button weibo = (Button) contentView.findViewById(16908313);
        Button qq = (Button) contentView.findViewById(16908314);
        Button qunarLogin = (Button) contentView.findViewById(16908315);
        contentView.findViewById(R.id.btn_close).setOnClickListener(new LoginCloseListener(this, dialog2));
        tvTitle.setText(title);
        SpannableString spanSubtitle = new SpannableString("登录即同意用户协议");
        // The span covers characters 5 to 9 of the nine-character text, which are its last four.
        spanSubtitle.setSpan(new UrlSpan(Uri.parse("http://terms.example/termsofuse.html")), 5, 9, 0);
        tvSubtitle.setText(spanSubtitle);
        // LinkMovementMethod makes the span respond to taps.
        tvSubtitle.setMovementMethod(LinkMovementMethod.getInstance());
        weibo.setOnClickListener(new WeiboLoginListener(this));
        qq.setOnClickListener(new QqLoginListener(this));
        qunarLogin.setOnClickListener(new QunarLoginListener(this));
        dialog2.setCustomView(contentView);
        return dialog2;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dialog = null;
        super.onDismiss(dialog);
    }
}
