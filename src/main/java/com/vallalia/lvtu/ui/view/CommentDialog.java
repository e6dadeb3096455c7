/*
 * A non-cancelable dialog that collects text and records stat events when it appears and when
 * either button is pressed. onCreate inflates the layout, wires both buttons to this dialog and
 * asks for the soft keyboard. Either button closes the keyboard, copies the EditText content into
 * inputText and dismisses, so callers read getInputText once the dialog is gone. Skip and send
 * both store the text, and only the logged event tells them apart.
 */
package com.vallalia.lvtu.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.R;

public class CommentDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until a button is pressed; onClick sets it just before dismissing.
     */
    String inputText;

    public CommentDialog(Context context) {
        super(context, R.style.qdialog);
    }

    public String getInputText() {
        return inputText;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            StatService.onEvent(getContext(), "551", "旅行时景-添加描述弹窗-跳过-点击");
        } else if (v.getId() == R.id.btn_done) {
            StatService.onEvent(getContext(), "552", "旅行时景-添加描述弹窗-发送-点击");
        }
        // 关闭键盘
        InputMethodManager inputMethodManager = (InputMethodManager) LvtuApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is closed through the window token of whichever view currently has focus in
        // the dialog.
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Read before dismiss so the value is still available after the dialog closes.
        inputText = ((EditText) findViewById(R.id.et_input)).getText().toString();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment_add);
        StatService.onEvent(getContext(), "550", "旅行时景-添加描述弹窗出现-次数");
        // Back presses and outside touches do not close it, so the user leaves only through the
        // two buttons, each of which stores the text.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_done).setOnClickListener(this);
        // 打开键盘
        InputMethodManager inputMethodManager = (InputMethodManager) LvtuApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput targets the EditText directly; toggleSoftInput is also called because it
        // does not depend on that view already having focus.
        inputMethodManager.showSoftInput((EditText) findViewById(R.id.et_input), InputMethodManager.SHOW_IMPLICIT);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0); // 弹出键盘
    }

}
