/*
 * Shows the user's travel albums in a pull-to-refresh list. onCreate builds the adapter and both
 * load callbacks, starts a first load into RefreshLoadListener and subscribes to the album logic's
 * events. Later loads come from onResume and from those events, and report to AlbumLoadListener.
 * The view fields are set in onCreateView, wired in onViewCreated and nulled through
 * ClearViewsRunnable, so code reaching them through the handler later must check for null. The
 * loading flag gates the pull header's updates.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.logic.TravelAlbumLogic;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.ui.adapter.AlbumAdapter;
import com.vallalia.lvtu.ui.view.BaseListView;
import com.vallalia.lvtu.ui.view.PullLayout;
import com.vallalia.lvtu.ui.view.PullListener;
import com.vallalia.lvtu.utils.ToastUtils;

public class TravelNotesFragment extends BaseFragment implements AdapterView.OnItemClickListener,
                                                                 PullListener, com.renrelor.core.a.EventObserver {

    /**
     * Shared with the listener and runnable classes in this package, which clear, fill and notify
     * it from their callbacks.
     */
    AlbumAdapter adapter;
    TravelAlbumLogic albumManager;
    BaseListView listView;
    /**
     * Receives every load except the first one started in onCreate.
     */
    AlbumLoadListener loadListener;
    /**
     * Set on a pull release (state 4) and cleared by onResume or a load result; while true,
     * onStateChanged leaves the header untouched.
     */
    boolean loading;
    TextView hintView;
    ImageView iconView;
    ProgressBar progressBar;
    PullLayout pullLayout;
    private RefreshLoadListener refreshListener;

    @Override
    public void onHeaderShown(View arg0) {
    
    }
    
    /**
     * Routes album-logic events through the handler. Events 14, 16 and 18 with sub-code 2 reload
     * at once. Event 10 goes to ResultRunnable2 with its sub-code and payload. Event 12 with
     * sub-code 2 reloads after 700 ms. Events from any other source, and other codes, are ignored.
     */
    @Override
    public void a(com.renrelor.core.a.EventSource source, byte eventCode, byte subCode, Object payload) {
        if (source instanceof TravelAlbumLogic && (eventCode == 16 || eventCode == 18 || eventCode == 14)) {
            if (subCode == 2)
                getHandler().post(new ReloadRunnable2(this));
        } else if (source instanceof TravelAlbumLogic && eventCode == 10) {
            getHandler().post(new ResultRunnable2(this, subCode, payload));
        } else if (source instanceof TravelAlbumLogic && eventCode == 12) {
            if (subCode == 2) {
                getHandler().postDelayed(new ReloadDelayedRunnable(this), 700);
            }
        }
    }

    /**
     * Only states 3, 2 and 4 change the header, and only while not loading. State 4 sets loading,
     * so later state changes keep the loading text until the flag is cleared.
     */
    @Override
    public void onStateChanged(View view, int state) {
        if (!loading) {
            switch (state) {
            // pulling down
            case 3:
                progressBar.setVisibility(View.GONE);
                hintView.setText("下拉刷新");
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.arrow);
                break;

            // far enough to refresh on release
            case 2:
                progressBar.setVisibility(View.GONE);
                hintView.setText("释放即可刷新");
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.arrow);
                break;

            // released, refreshing
            case 4:
                loading = true;
                iconView.setVisibility(View.GONE);
                StatService.onEvent(getActivity(), "171", "游记-游记列表界面-下拉刷新次数");

                // This branch does not call loadAlbums itself.
                LvtuApplication.getInstance().getSyncManager().getAlbumLogic().reportPhotoCount();
                

                progressBar.setVisibility(View.VISIBLE);
                hintView.setText("正在加载");
                break;

            default:
                break;
            }
        }
    }

    /**
     * Message 2 only refreshes the adapter; every message still goes on to the base handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 2:
            adapter.notifyDataSetChanged();
            break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 85 returning 200 closes the host activity with the same result code, through
        // FinishRunnable.
        if (requestCode == 85 && resultCode == 200)
            getHandler().post(new FinishRunnable(this));

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        this.adapter = new AlbumAdapter(getActivity());
        this.refreshListener = new RefreshLoadListener(this);
        this.loadListener = new AlbumLoadListener(this);

        this.albumManager = LvtuApplication.getInstance().getSyncManager().getAlbumLogic();
        // This first load starts before onCreateView, and its listener fills the adapter without
        // notifying it.
        this.albumManager.loadAlbums(this.refreshListener);

        // Removed only in onDestroy, so events keep arriving while the view is destroyed and
        // recreated.
        this.albumManager.addListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.travel_notes, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_refresh, container, false);

        pullLayout = (PullLayout) findView(view, R.id.refresh_view);

        hintView = (TextView) findView(view, android.R.id.hint);
        iconView = (ImageView) findView(view, android.R.id.icon);
        listView = (BaseListView) findView(view, android.R.id.list);
        progressBar = (ProgressBar) findView(view, android.R.id.progress);

        listView.setAdapter(this.adapter);
        // The list shows this image whenever the adapter reports zero rows, e.g. after a null or
        // empty load result.
        ImageView empty = (ImageView) view.findViewById(R.id.empty_list);
        listView.setEmptyView(empty);
        return view;
    }

    @Override
    public void onDestroy() {
        this.albumManager.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Undoes the registerResourceObserver call in onViewCreated, so each view lifetime
        // registers once.
        this.adapter.unregisterResourceObserver();
        // The views are cleared through the handler rather than at once, so runnables already
        // queued ahead of this one still find them.
        getHandler().post(new ClearViewsRunnable(this));
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int index, long id) {
        // Indices outside 0 to count-1 are ignored.
        if (index >= 0 && this.adapter.getCount() > index) {
            StatService.onEvent(getActivity(), "294", "游记Tab-游记操作-点击");
            TravelAlbum album = adapter.getAlbum(index);
            if (album != null) {
            	// An album without extensions is not opened; a toast asks the user to try again.
            	if (album.getExtensions() == null) {
            		ToastUtils.showShort(getActivity(), "正在更新数据,请稍后再试！");
            	} else {
            		// Opens TravelDetailFragment inside ContainerActivity with the share bar on
            		// and the album as the EXTRA_CC extra.
            		Intent detail = new Intent(getActivity(), ContainerActivity.class);
                    detail.putExtra("activity_content", TravelDetailFragment.class.getName());
                    detail.putExtra("ShareBar", true);
                    detail.putExtra(Intent.EXTRA_CC, album);
                    startActivity(detail);
                    // Logged only for albums that have TYPE_QUAD but not TYPE_SINGLE.
                    if (album.hasFlag(TravelAlbum.TYPE_QUAD) && !album.hasFlag(TravelAlbum.TYPE_SINGLE)) {
                        StatService.onEvent(getActivity(), "385", "预览游记-封面查看-点击");
                    }
            	}
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.menu_home:
            getActivity().finish();
            break;
        case R.id.action_creator:
            // Both creator items go through the login dialog. The listener's dismiss opens the
            // publisher: true for this entry, false for the private one.
            LoginDialogFragment.showLoginDialog(getActivity().getFragmentManager(),
                    new PublishDialogListener(this));
            break;

        case R.id.action_private_creator:
            LoginDialogFragment.showLoginDialog(getActivity().getFragmentManager(),
                    new PrivatePublishDialogListener(this));
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Each resume schedules an adapter refresh and reload 500 ms later and clears loading, so
        // a pull left loading when the fragment paused no longer blocks header updates.
        getHandler().postDelayed(new RefreshRunnable5(this), 500);
        albumManager.reportPhotoCount();
        this.loading = false;
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // pullLayout and listView come from onCreateView, so this wiring depends on that call
        // having run first.
        this.pullLayout.addListener(this);
        this.adapter.setClickListener(new PrivacyClickListener(this));
        this.adapter.registerResourceObserver();
        
        if (this.adapter.getCount() == 0) {
        }

        listView.setOnItemClickListener(this);
        adapter.setActionListener(new AlbumCallback(this));
        getToolbar().setTitle(this.getString(R.string.travel_notes));
        super.onViewCreated(view, savedInstanceState);
    } 
    
}
