/*
 * Fragment that shows a swipeable ViewFlow of pages with a circle indicator, and once its view
 * exists asks the shared SpaceFitManager to start a space-fit run. It registers itself as a
 * SpaceFitListener in onCreate and unregisters in onDestroy, so callbacks reach it only between
 * those two calls. Of the callbacks, only onComplete has an effect: a count above zero sets the
 * flag that isLoaded returns. closeWithResult logs a stat event, sets the activity result and
 * finishes the activity.
 */
package com.vallalia.lvtu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.b.listener.SpaceFitListener;
import com.vallalia.lvtu.b.spacefit.SpaceFitManager;
import com.vallalia.lvtu.ui.adapter.ActionMenuAdapter;
import com.vallalia.lvtu.ui.view.CircleFlowIndicator;
import com.vallalia.lvtu.ui.view.ViewFlow;

public class ActionMenuListener extends BaseFragment implements SpaceFitListener {
    private ViewFlow viewFlow;
    /**
     * False until onComplete reports a positive count; a count of zero or less leaves it as it is,
     * and nothing here sets it back to false.
     */
    private boolean loaded;

    public ActionMenuListener() {
        loaded = false;
    }

    @Override
    public void onSpaceFitStart() {
    	
    }
    
    @Override
    public void onProgress(int progress) {
    	
    }
    
    @Override
    public void onComplete(long count) {
    	if (count > 0) {
    		loaded = true;
    	}
    }

    public void closeWithResult(int result) {
        // getActivity() must be non-null, meaning the fragment is attached, or these three calls
        // throw a NullPointerException.
        StatService.onEvent(getActivity(), "530", "容量优化-说明页面-关闭-点击");
        getActivity().setResult(result);
        getActivity().finish();
    }

    public boolean isLoaded() {
        return loaded;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SpaceFitManager.getInstance().addListener(this);
	}
	
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle data) {
        View view = layoutInflater.inflate(R.layout.fragment_actionmenu, viewGroup, false);
        viewFlow = (ViewFlow) view.findViewById(R.id.viewflow);
        // The adapter is given this fragment as well as the activity, and the flow starts at
        // position 0.
        viewFlow.setAdapter(new ActionMenuAdapter(getActivity(), this), 0);
        CircleFlowIndicator circleFlowIndicator = (CircleFlowIndicator) view.findViewById(R.id.viewflowindic);
        viewFlow.setFlowIndicator(circleFlowIndicator);
        viewFlow.setScrollContainer(false);
        return view;
    }

	@Override
	public void onDestroy() {
		SpaceFitManager.getInstance().removeListener(this);
		super.onDestroy();
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Posting defers startSpaceFit to a later turn of the inherited handler's looper instead
		// of running it inside view creation.
		getHandler().post(new IntroLoadTask(this));
		super.onViewCreated(view, savedInstanceState);
	}

}
