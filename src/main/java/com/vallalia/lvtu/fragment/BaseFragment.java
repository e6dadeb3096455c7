/*
 * Common base for the app's fragments. It ties protocol callbacks to the view's lifetime, turns
 * Handler messages into toasts or activity starts, enables the up button and options menu, and
 * reports pages to StatService on resume and pause. registerRequest and registerCallback store the
 * caller's callback in pendingRequests and return a wrapper to hand to the request. onDestroyView
 * cancels and clears that list, so the wrappers drop replies that land later.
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

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.protocol.BaseCallback;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.protocol.TaskCallback;
import com.vallalia.lvtu.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseFragment extends Fragment implements Handler.Callback {
    /**
     * Holds the caller's own callbacks, not the wrappers, and is package-private so the wrapper
     * classes can remove an entry when its reply arrives.
     */
    List<BaseCallback> pendingRequests;
    private Handler handler;

    public BaseFragment() {
        pendingRequests = new ArrayList<BaseCallback>();
    }

    public <T extends View> T findView(View view, int id) {
        return (T) view.findViewById(id);
    }

    /**
     * Returns the wrapper, not cb; giving cb itself to a request would skip the pendingRequests
     * check.
     */
    public TaskCallback registerRequest(TaskCallback cb) {
        ProtocolRequestWrapper wr = new ProtocolRequestWrapper(this, cb);
        pendingRequests.add(cb);
        return wr;
    }

    protected <T> ObjectCallback<T> registerCallback(ObjectCallback<T> cb) {
        ProtocolCallbackWrapper<T> wr = new ProtocolCallbackWrapper<T>(this, cb);
        pendingRequests.add(cb);
        return wr;
    }

    /**
     * Returns null when the host activity is not an ActionBarActivity, so callers must check
     * before use.
     */
    public android.support.v7.app.ActionBar getToolbar() {
        if (getActivity() instanceof android.support.v7.app.ActionBarActivity) {
            return ((android.support.v7.app.ActionBarActivity)getActivity()).getSupportActionBar();
        }
        return null;
    }

    public TitleBar getTitleBar() {
        return new TitleBar(this, getToolbar());
    }

    protected void onBeforeFinish() { }
    public boolean isInterceptingBack() {
        return false;
    }

    public Handler getHandler() {
        return this.handler;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // what 0 shows a short toast, taken from the string resource in arg1 when that is nonzero
        // and otherwise from the String in obj; what 1 starts the Intent carried in obj and
        // ignores any other object; other codes do nothing.
        switch (msg.what) {
            case 0:
                if (msg.arg1 != 0) {
                    Toast.makeText(getActivity(), getResources().getString(msg.arg1), Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getActivity(), (String)msg.obj, Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                if (msg.obj instanceof Intent) {
                    startActivity((Intent)msg.obj);
                }
                break;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        handler = new Handler(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        Iterator<BaseCallback> it = pendingRequests.iterator();
        while (it.hasNext()) {
            BaseCallback callback = it.next();
            callback.cancel();
        }
        pendingRequests.clear();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
            case R.id.action_back:
                // onBeforeFinish runs first so subclasses can act before the activity closes; the
                // home item falls through to this same path.
                onBeforeFinish();
                getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        StatService.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        StatService.onResume(this);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getToolbar() != null) {
            getToolbar().setDisplayHomeAsUpEnabled(true);
        }
        super.onViewCreated(view, savedInstanceState);
    }
}
