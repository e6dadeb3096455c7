/*
 * Account login screen. The login button starts disabled, and AccountTextWatcher and
 * PasswordTextWatcher watch the two fields. A tap sends the account, password and Wi-Fi MAC
 * address to the login API when both fields have non-blank text. The register button opens
 * ContainerActivity with BindPhoneFragment for a result, and an OK result under requestCode posts
 * FinishWithOkRunnable. Hardware back records an event and finishes with RESULT_CANCELED. The soft
 * keyboard is shown shortly after resume and hidden on pause.
 */
package com.vallalia.lvtu;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.fragment.BindPhoneFragment;
import com.vallalia.lvtu.protocol.ProtocolApi;

public class QunarLogonActivity extends BaseActivity implements
        View.OnClickListener {
    Button loginButton = null;
    EditText accountInput = null;
    EditText passwordInput = null;
    Button registerButton;
    /**
     * Request code that links the BindPhoneFragment launch to onActivityResult. Both sides compare
     * against this field.
     */
    int requestCode = 7;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qunar_login);
        initViews();
        initListeners();
    }

    private void initViews() {
        // The layout uses the platform ids button1 and button2 for the login and register buttons.
        loginButton = (Button) findViewById(android.R.id.button1);
        registerButton = (Button) findViewById(android.R.id.button2);
        accountInput = (EditText) findViewById(R.id.account_input);
        passwordInput = (EditText) findViewById(R.id.password_input);
        accountInput.addTextChangedListener(new AccountTextWatcher(
                this));
        passwordInput.addTextChangedListener(new PasswordTextWatcher(
                this));
    }

    private void initListeners() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        registerButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        // Disabled until a text watcher changes it.
        loginButton.setEnabled(false);
    }

    /**
     * Returns null when the Wi-Fi service or its connection info is missing. Otherwise it returns
     * whatever WifiInfo reports.
     */
    private String getMacAddress() {
        WifiManager manager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        String address = null;
        if (manager == null) {
            return address;
        }

        WifiInfo info = manager.getConnectionInfo();
        if (info == null) {
            return address;
        }

        return info.getMacAddress();
    }
    
    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        // Only the register flow's code combined with RESULT_OK reacts. Every result, including
        // this one, still reaches super.
        if(arg0 == requestCode && arg1 == RESULT_OK) {
            runOnUiThread(new FinishWithOkRunnable(this));
        }
        super.onActivityResult(arg0, arg1, arg2);
    }

    @Override
    public void onClick(final View view) {
        if (view.equals(loginButton)) {
            StatService.onEvent(this, "登录", "示例网帐号登录界面-登录按钮-点击", 17);
            final String account = accountInput.getText().toString();
            final String password = passwordInput.getText().toString();
            final String macAddress = getMacAddress();
            // Fields containing only whitespace count as empty, and nothing is sent. The values
            // that are sent are the untrimmed text.
            if (account != null && account.trim().length() > 0
                    && password != null && password.trim().length() > 0) {
                ProtocolApi.accountLogin(account, password,
                        macAddress, new LoginSuccessCallback(this));
            }
        } else if (view.equals(registerButton)) {
            StatService.onEvent(this, "199", "登录-示例网帐号登录-没帐号也能登录按钮-点击");
            Intent intent = new Intent(QunarLogonActivity.this,
                    ContainerActivity.class);
            intent.putExtra("activity_content",
                    BindPhoneFragment.class.getName());
            // Started for a result, so the bind flow can close this screen through
            // onActivityResult when it succeeds.
            startActivityForResult(intent, requestCode);
        }

    }

    // 处理返回事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.btn_back:
        case android.R.id.home:
            // No result is set here, so the caller receives the platform default, RESULT_CANCELED.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            StatService.onEvent(
                    QunarLogonActivity.this, "20",
                    "登录-示例网帐号登录界面-返回按钮（硬件）-点击");
            setResult(RESULT_CANCELED);
            finish();
            // Returning true consumes the key, so the default back handling does not run a second
            // time.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    
    @Override
    protected void onPause() {
        // Hiding the keyboard is posted to the main thread rather than run inline during onPause.
        new Handler().post(new HideSoftInputRunnable(this));
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        // The keyboard is shown 300 ms after resume, through a Handler on the main thread.
        new Handler().postDelayed(new ShowSoftInputRunnable(this), 300);
        super.onResume();
    }

}
