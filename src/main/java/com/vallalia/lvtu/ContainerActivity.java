package com.vallalia.lvtu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.vallalia.lvtu.fragment.BaseFragment;

/**
 * Shows the fragment whose class name is in the "activity_content" extra, under the action bar.
 * "enable_back" false keeps the back key from closing it; the fragment may take back first.
 */
public class ContainerActivity extends BaseActivity {
    boolean enableBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            String content = intent.getExtras().getString("activity_content");
            if (intent.getExtras().containsKey("enable_back")) {
                enableBack = intent.getExtras().getBoolean("enable_back");
            }
            if (content != null && savedInstanceState == null) {
                Fragment fragment = Fragment.instantiate(this, content);
                getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, fragment)
                        .commit();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!enableBack) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).isInterceptingBack()) {
            return;
        }
        super.onBackPressed();
    }
}
