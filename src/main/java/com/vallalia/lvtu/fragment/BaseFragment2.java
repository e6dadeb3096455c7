/*
 * Lighter fragment base that stores a type and a selected index, turns on the options menu, and
 * finishes the host activity from the home or back item after calling the onNavigateBack hook.
 */
package com.vallalia.lvtu.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.vallalia.lvtu.R;

/**
 * ValidFragment lint is suppressed because the only constructor takes the type argument.
 */
@SuppressLint("ValidFragment")
public class BaseFragment2 extends Fragment{
	int fragmentType;
	int selectedIndex;
	public BaseFragment2(int type){
		this.fragmentType = type;
	}
	protected void onNavigateBack() {}
	public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	};
	public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
            case R.id.action_back:
                onNavigateBack();
                getActivity().finish();
        }
		return super.onOptionsItemSelected(item);
	};
}
