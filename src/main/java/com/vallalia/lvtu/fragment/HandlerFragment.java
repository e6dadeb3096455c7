/*
 * Support-library fragment base that owns a Handler which calls back into the fragment itself. The
 * handler acts on two message codes: 0 shows a short toast and 1 starts an activity. The fragment
 * also turns on its options menu, and when the home or back item is chosen it runs the
 * onHomePressed hook and finishes the host activity. The TabHost and action bar accessors return a
 * value only when the activity has the matching type, and null otherwise.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.TabHostActivity;
import com.vallalia.lvtu.ui.view.TabHost;

public class HandlerFragment extends Fragment implements Handler.Callback {

	private Handler handler;

	/**
	 * Null until onCreate has run.
	 */
	public Handler getHandler() {
		return handler;
	}

	public TabHost getTabHost() {
		if (getActivity() instanceof TabHostActivity) {
			return ((TabHostActivity) getActivity()).getTabHost();
		}
		return null;
	}

    public android.support.v7.app.ActionBar getSupportActionBar() {
        if (getActivity() instanceof android.support.v7.app.ActionBarActivity) {
            return ((android.support.v7.app.ActionBarActivity) getActivity()).getSupportActionBar();
        }
        return null;
    }

	public <T extends View> T findView(View parent, int id) {
		// Unchecked cast: the caller's expected type decides T, so a wrong type fails with a
		// ClassCastException at the call site.
		return (T) parent.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(true);
		handler = new Handler(this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// arg1 holds a string resource id; zero means none, so the text is taken from obj
			// instead.
			if (msg.arg1 != 0) {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(getActivity(), getResources().getString(msg.arg1), 0).show();
			} else {
                Toast.makeText(getActivity(), (String) msg.obj, 0).show();
            }
			break;
		case 1:
			if (msg.obj instanceof Intent) {
				startActivity((Intent) msg.obj);
			}
			break;
        default:
		}
		// Returning false marks the message as not consumed, so the Handler's own handleMessage
		// still receives it.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
		case R.id.action_back:
			// The hook runs before finish, so subclasses can act while the activity is still
			// alive.
			onHomePressed();
			getActivity().finish();
			break;
        default:
		}

		return super.onOptionsItemSelected(item);
	}

	protected void onHomePressed() {
	}
}
