/*
 * Panel that switches between a city list (mode 0) and an add-city list with pinned headers (mode
 * 1). Both lists are filled by asynchronous InstantRequest calls whose callbacks hold this layout.
 * The constructor inflates lvtu_daily_layout and requests the weather flag. setData chooses which
 * list is visible, which header view shows and what clicking that header does. In mode 0, the
 * subscribed flag decides whether the primary view or the title view appears.
 */
package com.vallalia.lvtu.instant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.ui.view.PinnedHeaderListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LvtuDailyFrameLayout extends FrameLayout {

    public LvtuDailyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.lvtu_daily_layout, this, true);
        listView = (ListView) findViewById(R.id.lvtu_daily_list);
        pinnedListView = (PinnedHeaderListView) findViewById(R.id.lvtu_pager);
        titleView = (TextView) findViewById(android.R.id.title);
        primaryView = (TextView) findViewById(android.R.id.primary);
        InstantRequest.requestWeatherFlag(new WeatherFlagCallback(this));
        setOnClickListener(new NoOpClickListener(this));
    }

    CityListAdapter dailyData;

    CityWeatherAdapter pageAdapter;

    Context context;

    // mode 0 显示普通列表，mode 1 显示添加城市列表
    public int mode = 0;

    private final TextView titleView;

    private final TextView primaryView;

    boolean subscribed;

    final ListView listView;

    private RequestTag closeNotifyListener;

    final PinnedHeaderListView pinnedListView;

    /**
     * subscribe logs event 14 and opens showUnsubscribeDialog, while unsubscribe logs 13 and opens
     * showSubscribeDialog. Each dialog gets a callback bound to this layout.
     */
    public void subscribe() {
        InstantStats.logEvent(14);
        DialogHelper.showUnsubscribeDialog(getContext(), new UnsubscribeCallback(this));
    }

    /**
     * Animates the height toward the given value over 500 ms; slideOut starts from the current
     * height with the flag false.
     */
    public void slideIn(int height) {
        HeightAnimation animation = new HeightAnimation(this, this, height, true);
        animation.setDuration(500);
        startAnimation(animation);
    }

    /**
     * When subscribed, primaryView shows; otherwise the title shows with its subscribe label. The
     * flag is stored after the views are updated.
     */
    public void setSubscribed(boolean subscribed) {
        if (subscribed) {
            primaryView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
        } else {
            primaryView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("订阅画报");
        }
        this.subscribed = subscribed;

    }

    public void unsubscribe() {
        InstantStats.logEvent(13);
        DialogHelper.showSubscribeDialog(getContext(), new SubscribeListener(this));
    }

    public void slideOut() {
        HeightAnimation animation = new HeightAnimation(this, this, getHeight(), false);
        animation.setDuration(500);
        startAnimation(animation);
    }

    public void setCloseNotifyListener(RequestTag closeNotifyListener) {
        this.closeNotifyListener = closeNotifyListener;
    }

    /**
     * Modes other than 0 and 1 only store the value. Mode 0 reapplies setSubscribed first, because
     * mode 1 hides primaryView and rewrites the title.
     */
    public void setData(int mode) {
        this.mode = mode;
        if (mode == 0) {
            setSubscribed(subscribed);
            listView.setVisibility(View.VISIBLE);
            pinnedListView.setVisibility(View.GONE);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The request is stamped with the current local time, formatted as yyyy-MM-dd
            // HH:mm:ss.
            InstantRequest.requestCityList(formatter.format(new Date()), new CityListCallback(this));

            titleView.setOnClickListener(new ReloadClickListener(this));
            primaryView.setOnClickListener(new RefreshClickListener(this));

        } else if (mode == 1) {
            pinnedListView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            primaryView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("添加城市");
            titleView.setOnClickListener(new AddCityClickListener(this));
            InstantRequest.requestLivePics(new LivePicCallback(this));
        }
    }
}
