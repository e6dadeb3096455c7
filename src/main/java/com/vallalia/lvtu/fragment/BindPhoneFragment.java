/*
 * Screen for signing in with a phone number and an SMS code. The send button checks the number and
 * calls ProtocolApi.getActiveCode with a SendCodeCallback, whose success starts a 60-second
 * countdown driven by message 1327 on the fragment's handler. The login button sends number and
 * code to verifyActiveCode with a LoginCallback, which chains to the user-info and bind-list
 * requests that close the activity. Two text watchers keep the login button enabled only while the
 * number matches the pattern and a code has been typed.
 */
package com.vallalia.lvtu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.protocol.ProtocolApi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BindPhoneFragment extends BaseFragment implements View.OnClickListener {
    Button sendCodeButton;
    Button loginButton;
    EditText phoneInput;
    EditText codeInput;
    /**
     * Seconds left before a new code may be requested. SendCodeCallback sets it to 60, and
     * handleMessage counts it down and puts 60 back when it reaches zero.
     */
    int countdown = 60;

    private TextWatcher phoneWatcher = new PhoneTextWatcher(this);
    private TextWatcher codeWatcher = new CodeTextWatcher(this);


    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // one countdown tick per second until the code can be requested again
            case 1327: {
                // Pre-decrement: from 60 the first tick shows 59, and the 60th tick reaches 0,
                // re-enables the button and sends no further 1327, which ends the loop.
                if (--countdown == 0) {
                    sendCodeButton.setEnabled(true);
                    sendCodeButton.setText(R.string.getCode);
                    countdown = 60;
                } else {
                    getHandler().sendEmptyMessageDelayed(1327, 1000);
                    sendCodeButton.setText(countdown + "秒");
                }
            }
            break;
        }
        return super.handleMessage(message);
    }

    @Override
    public void onClick(View view) {
        if (view.equals(sendCodeButton)) {
            StatService.onEvent(getActivity(), "200", "登录-示例网帐号登录-验证码登录-免费获取验证码-点击");
            if (TextUtils.isEmpty(phoneInput.getText())) {
                Toast.makeText(getActivity(), R.string.retryPhone, Toast.LENGTH_SHORT).show();
                return;
            }
            String tmp = phoneInput.getText().toString();
            // Accepts exactly 11 digits: 1, then 3, 5 or 8, then nine digits. For example
            // 13812345678 passes, while 12812345678 and the ten-digit 1381234567 fail.
            Pattern pattern = Pattern.compile("^1[358]\\d{9}$");
            Matcher matcher = pattern.matcher(tmp);
            if (!matcher.matches()) {
                Toast.makeText(getActivity(), R.string.errorPhone, Toast.LENGTH_SHORT).show();
                return;
            }

            // Stays disabled until the countdown ends or SendCodeCallback.onFailure re-enables it,
            // so repeated taps send no second request meanwhile.
            sendCodeButton.setEnabled(false);
            ProtocolApi.getActiveCode(phoneInput.getText().toString(), new SendCodeCallback(this));

        }

        if (view.equals(loginButton)) {
            StatService.onEvent(getActivity(), "201", "登录-示例网帐号登录-验证码登录-输入验证码无误按钮-点击");
            // Only checks for emptiness here; the number's format is enforced by the watchers that
            // enable this button.
            if (TextUtils.isEmpty(phoneInput.getText()) || TextUtils.isEmpty(codeInput.getText())) {
                Toast.makeText(getActivity(), R.string.errorCode, Toast.LENGTH_SHORT).show();
                return;
            }

            ProtocolApi.verifyActiveCode(phoneInput.getText().toString(), codeInput.getText().toString(),
                    new LoginCallback(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bindphone,
                container, false);

        sendCodeButton = (Button) findView(view, android.R.id.button1);
        loginButton = (Button) findView(view, android.R.id.button2);
        // Starts disabled. PhoneTextWatcher and CodeTextWatcher enable it once the number matches
        // and the code is non-empty.
        loginButton.setEnabled(false);
        phoneInput = (EditText) findView(view, android.R.id.edit);
        phoneInput.addTextChangedListener(phoneWatcher);
        codeInput = (EditText) findView(view, android.R.id.message);
        codeInput.addTextChangedListener(codeWatcher);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loginButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        getToolbar().setTitle(R.string.phoneLogin);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
            case R.id.back:
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before the activity closes. toggleSoftInput flips the current
                // state, so it is called only while the input method is active.
                if (imm.isActive()) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                getActivity().finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Runs ShowKeyboardRunnable 300 ms after every resume, on a Handler bound to the calling
        // thread's looper.
        new Handler().postDelayed(new ShowKeyboardRunnable(this), 300);
        super.onResume();
    }
}
