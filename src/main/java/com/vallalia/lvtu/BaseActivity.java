/*
 * Base activity that reports every pause and resume to the StatService and MobclickAgent analytics
 * libraries and offers a helper to hide the soft keyboard.
 */
package com.vallalia.lvtu;

import android.support.v7.app.ActionBarActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * 基础的activity父类，提供了一些共用的的方法 
 */
public abstract class BaseActivity extends ActionBarActivity {
	/**
	 * Hides the soft keyboard for the window that holds editText; the field must be attached to a
	 * window, because its window token is used.
	 */
	public void hideKeyboard(EditText editText){		
	    InputMethodManager inputManager = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
	    inputManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	@Override
	protected void onPause() {
		StatService.onPause(this);
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		StatService.onResume(this);
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
