/*
 * Shows the user's notices in a pull-to-refresh card list. Each view creation and each released
 * pull call loadNotices; NotificationLoadCallback then passes the feed to showNotices, or on
 * failure resets the header, cover and footer. The loading flag, shared with that callback, makes
 * onStateChanged ignore pull states while a request is pending. The footer under the list holds
 * hint text and shows only when a hint is set and more items exist than are loaded.
 */
package com.vallalia.lvtu.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.model.DynamicFeed;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.ui.adapter.CardListAdapter;
import com.vallalia.lvtu.ui.view.BaseListView;
import com.vallalia.lvtu.ui.view.LoadingCoverView;
import com.vallalia.lvtu.ui.view.PullLayout;
import com.vallalia.lvtu.ui.view.PullListener;

public class NotificationFragment extends BaseFragment implements PullListener {
    /**
     * Count passed to fetchJsonRecord on every load, together with a fixed 0L, so each refresh
     * issues the same request.
     */
    private final int pageSize = 30;
    private CardListAdapter adapter;
    private BaseListView listView;
    PullLayout pullLayout;
    private TextView pullText;
    private ProgressBar pullProgress;
    private ImageView pullArrow;
    LoadingCoverView loadingCover;

    private View footerView;
    /**
     * Package-private so that NotificationLoadCallback can clear it. While it is true, pull header
     * updates are skipped.
     */
    boolean loading;
    private TextView footerText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate and kept for the fragment's life. When the view is
        // recreated, the adapter can still hold earlier data, which onViewCreated checks when
        // deciding on the loading cover.
        adapter = new CardListAdapter(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification,
                container, false);

        pullLayout = (PullLayout) findView(view, R.id.pull);
        listView = (BaseListView) findView(view, android.R.id.list);
        pullText = (TextView) findView(view, android.R.id.hint);
        pullArrow = (ImageView) findView(view, android.R.id.icon);
        pullProgress = (ProgressBar) findView(view, android.R.id.progress);
        loadingCover = (LoadingCoverView) findView(view, R.id.cover);

        // Inflated with a null parent because addFooterView attaches it later. It starts hidden
        // until a load decides its state.
        footerView = inflater.inflate(R.layout.shareboard_item, null);
        footerText = (TextView) findView(footerView, android.R.id.text1);
        footerView.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        pullLayout.addListener(this);
        getToolbar().setTitle("通知提醒");
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);

        footerView.setOnClickListener(new FooterClickListener2(this));

        // The cover shows only when nothing has been loaded yet. With data already in the adapter,
        // the old list stays visible while loadNotices refreshes it.
        if (adapter.getCardData() == null ||
                adapter.getCardData().getItems().size() == 0) {
            loadingCover.setVisibility(View.VISIBLE);
        } else {
            loadingCover.setVisibility(View.GONE);
        }
        // Loads on every view creation, not only the first one.
        loadNotices();
        super.onViewCreated(view, savedInstanceState);
    }

    void showNotices(DynamicFeed feeds) {
        loading = false;
        pullLayout.settleToTop();
        loadingCover.setVisibility(View.GONE);
        adapter.setData(feeds);

        // A positive total puts the pull hint in the footer. Zero passes null, which hides the
        // footer and sets the empty-notice text.
        if (feeds.getTotal() > 0) {
            showFooterHint("下拉刷新");
        } else {
            showFooterHint(null);
        }
        // Runs after showFooterHint and sets the footer's final visibility. For example, total 45
        // with 30 items shows it, while total 30 with 30 items hides it even though a hint was
        // just set.
        if (adapter.getCardData() != null &&
                adapter.getCardData().getTotal() > adapter.getCardData().getItems().size()) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    void showFooterHint(String text) {
        // A null or empty text hides the footer but still stores the empty-notice text, so the
        // footer reads that if a later step makes it visible.
        if (TextUtils.isEmpty(text)) {
            footerView.setVisibility(View.GONE);
            footerText.setText("暂无提醒");
        } else {
            footerView.setVisibility(View.VISIBLE);
            footerText.setText(text);
        }
    }

    public void loadNotices() {
        ProtocolApi.fetchJsonRecord(pageSize, 0L, new NotificationLoadCallback(this));
    }

    @Override
    public void onHeaderShown(View foreground) {

    }

    @Override
    public void onStateChanged(View foreground, int state) {
        // While a load is pending, header states leave the text, arrow and progress as they are.
        if (loading)
            return;
        // 3: pulling, 2: pulled far enough to release, 4: released and refreshing
        if (state == 3) {
            pullProgress.setVisibility(View.GONE);
            pullText.setText("下拉刷新");
            pullArrow.setVisibility(View.VISIBLE);
            pullArrow.setImageResource(R.drawable.arrow_down);
        } else if (state == 2) {
            pullProgress.setVisibility(View.GONE);
            pullText.setText("释放即可刷新");
            pullArrow.setVisibility(View.VISIBLE);
            pullArrow.setImageResource(R.drawable.arrow_down);
        } else if (state == 4) {
            // Set before the request, so states arriving meanwhile are ignored. It is cleared in
            // showNotices, on a failed load and in onResume.
            loading = true;
            pullArrow.setVisibility(View.GONE);
            loadNotices();
            pullProgress.setVisibility(View.VISIBLE);
            pullText.setText("正在加载");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.back:
                // Only the back item finishes the activity here; android.R.id.home goes straight
                // to the superclass.
                getActivity().finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Cleared on every resume, so a pull released before the fragment was paused does not keep
        // blocking header updates after it returns.
        loading = false;
        super.onResume();
    }
}
