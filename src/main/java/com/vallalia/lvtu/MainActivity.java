package com.vallalia.lvtu;

import android.os.Bundle;

import com.vallalia.lvtu.album.ArrangeManager;
import com.vallalia.lvtu.fragment.MainFragment;

/**
 * The home screen: holds MainFragment, whose tiles open the albums and tools.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrangeManager.init(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new MainFragment())
                    .commit();
        }
    }
}
