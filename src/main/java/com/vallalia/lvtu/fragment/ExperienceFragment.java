/*
 * Shows the type-1 experience list and turns optimize progress events into tip-banner updates
 * through the HandlerFragment's handler. Loading is a LoadTask passed to LvtuApplication.execute;
 * it posts ExperienceListUpdater back to the handler, which builds the adapter and fills the
 * views. A list click opens TravelAlbumFragment in a ContainerActivity with request code 73 or 85.
 * The matching result posts a runnable that finishes this activity. onResume posts
 * FooterRefresher, and onDestroyView posts ListViewClearer.
 */
package com.vallalia.lvtu.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.logic.PhotoUploadLogic;
import com.vallalia.lvtu.model.ExperienceItem;
import com.vallalia.lvtu.ui.adapter.ExperienceAdapter;
import com.vallalia.lvtu.ui.view.BaseListView;

public class ExperienceFragment extends HandlerFragment implements OnItemClickListener, com.renrelor.core.a.EventObserver
{
    /**
     * These message codes start at 10 so they stay apart from code 2, which handleMessage treats
     * as a plain list refresh.
     */
    private static int MSG_OPTIMIZING = 10;
    private static int MSG_OPTIMIZED = 11;
    private static int MSG_OPTIMIZE_FAILED = 12;

    BaseListView listView;

    ExperienceAdapter adapter;

    View footerView;
    TextView tipView,emptyView;

    /**
     * These stay false unless the launching intent's type extra is SHORT; in onItemClick
     * fromContact wins over fromPublish.
     */
    private boolean openPublish;
    private boolean fromContact;
    private boolean fromPublish = false;
    private boolean firstLogin;
    private boolean tipShown = true;

    private boolean loaded = true;

    /**
     * Maps a PhotoUploadLogic event of type 10 to a handler message: status 1, 2 and 3 become
     * MSG_OPTIMIZING, MSG_OPTIMIZED and MSG_OPTIMIZE_FAILED. Any other sender, type or status is
     * ignored. Nothing happens unless the application extra is_notify_optimize is present and
     * true. Sending through the handler moves the view changes onto the handler's thread.
     */
    @Override
    public void a(com.renrelor.core.a.EventSource sender, byte type, byte status, Object data)
    {
        Object isNotify = LvtuApplication.getInstance().getExtra("is_notify_optimize");
        if (isNotify != null && sender instanceof PhotoUploadLogic && type == 10)
        {
            if ((Boolean) isNotify)
                if (status == 1)
                    getHandler().sendEmptyMessage(MSG_OPTIMIZING);
                else if (status == 2)
                    getHandler().sendEmptyMessage(MSG_OPTIMIZED);
                else if (status == 3)
                    getHandler().sendEmptyMessage(MSG_OPTIMIZE_FAILED);
        }
    }

    /**
     * FooterRefresher uses this to decide whether the footer is shown and what is_gps_on is saved
     * as.
     */
    public boolean isGpsEnabled()
    {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        // Code 2 only redraws the list from the adapter's current data.
        if (msg.what == 2)
        {
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        else if (msg.what == MSG_OPTIMIZING)
        {
            if (tipView != null)
                tipView.setVisibility(View.VISIBLE);
            tipView.setText("正在对你的经历进行完善，让你的经历更精彩");

            StatService.onEvent(getActivity(), "326", "相册-“开始优化”整理提示-正在整理-出现次数");
        }
        else if (msg.what == MSG_OPTIMIZED)
        {
            // The count is read from the share DAO when the message arrives, so a count of 3 puts
            // 3 into the banner text.
            long picNum = DaoManager.getShareDao().getOptimizedCount();
            if (tipView != null)
                tipView.setVisibility(View.VISIBLE);
            tipView.setText("为你完善了" + picNum + "段经历，去查看吧");
            // The success text is hidden after 6 * 1000 = 6000 ms; the failure branch below hides
            // its text after 2000 ms.
            getHandler().postDelayed(new HideTipAfterOptimizeRunnable(this), 6 * 1000);

            StatService.onEvent(getActivity(), "327", "相册-“开始优化”整理提示-整理结果-出现次数");
        }
        else if (msg.what == MSG_OPTIMIZE_FAILED)
        {
            if (tipView != null)
                tipView.setVisibility(View.VISIBLE);
            tipView.setText("貌似网络不给力，稍后再重试吧！");

            StatService.onEvent(getActivity(), "328", "相册-“开始优化”整理提示-整理失败-出现次数");
            getHandler().postDelayed(new HideTipAfterFailRunnable(this), 2 * 1000);
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request 85 comes from the two non-contact click paths and request 73 from the contact
        // path. Each result is passed up by finishing the host activity, with code 200 or with
        // RESULT_OK and the returned data.
        if (requestCode == 85 && resultCode == 200)
        {
            getHandler().post(new FinishWithOkRunnable(this));
        }
        
        else if (requestCode == 73 &&resultCode == Activity.RESULT_OK)
        {
        	getHandler().post(new FinishWithResultRunnable2(this, data));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Read once per creation; it defaults to true when the setting was never stored.
        firstLogin = LvtuApplication.getInstance().getSettingsPrefs().getBoolean("IS_FIRST_LOGIN", true);
        // Called on the notifier here and matched by b(this) in onDestroy, so the two calls
        // bracket the fragment's life.
        LvtuApplication.getInstance().getSyncManager().getNotifier().a(this);
        // The extras come from the host activity's intent, not from fragment arguments, so both
        // tab hosts launch this fragment with the same source of flags.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle.getString("type") != null && bundle.getString("type").equals("SHORT"))
        {
        	fromPublish = bundle.getBoolean("isFromPublish",false);
        	openPublish = bundle.getBoolean("isOpenPublish",false);
        	fromContact = bundle.getBoolean("isFromContact" , false);
		}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.default_list_with_tip, container,
                false);
        // tipView is the banner that handleMessage fills, and emptyView shows the text for an
        // empty list.
        listView = (BaseListView) findView(v, android.R.id.list);
        tipView = (TextView) findView(v, android.R.id.summary);
        emptyView = (TextView) findView(v, android.R.id.content);

        // The footer is inflated without a parent; ExperienceListUpdater adds it to the list only
        // when experiences exist, and FooterRefresher toggles its visibility.
        footerView = inflater.inflate(R.layout.pic_without_label, null);
        footerView.setOnClickListener(new FooterClickListener(this));

        return v;
    }

    @Override
    public void onDestroy()
    {
        LvtuApplication.getInstance().getSyncManager().getNotifier().b(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        // Clearing listView is posted, so it happens after work already queued on the handler,
        // such as a pending ExperienceListUpdater.
        getHandler().post(new ListViewClearer(this));
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id)
    {
        LvtuApplication.getInstance().getSettingsPrefs();
        ExperienceItem exp = (ExperienceItem) adapter.getItem(pos);
        
        // Contact path: the album opens in edit mode and forwards the CC extra, the selected
        // contacts and the item name from the launching intent, with request code 73.
        if(fromContact){
        	Intent intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", TravelAlbumFragment.class.getName());
            intent.putExtra("isFromContact", true);
            intent.putExtra("edit", true);
            intent.putExtra("type", "SHORT");
            intent.putExtra("title", "本地游");
            intent.putExtra("key", exp.getExperienceId());
            intent.putExtra("ExpType", 1);
            intent.putExtra("android.intent.extra.CC", (Parcelable) getActivity().getIntent().getParcelableExtra("android.intent.extra.CC"));
            intent.putParcelableArrayListExtra("Selected_contact", getActivity().getIntent().getExtras().getParcelableArrayList("Selected_contact"));
            intent.putExtra("travelItemName", getActivity().getIntent().getExtras().getString("travelItemName"));
            startActivityForResult(intent, 73);
		}
        else if (fromPublish)
        {
        	StatService.onEvent(getActivity(), "258", "相册Tab-经历列表视图-经历相册-点击");
        	StatService.onEvent(getActivity(), "448", "旅行相册-本地游Tab-经历-点击");
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", TravelAlbumFragment.class.getName());
            intent.putExtra("edit", true);
            intent.putExtra("tab", "EXPERIENCE_TAB");
            intent.putExtra("key", exp.getExperienceId());
            intent.putExtra("title", "本地游");
            intent.putExtra("ExpType", 1);
            intent.putExtra("isOpenPublish", openPublish);
            startActivityForResult(intent, 85);
        }
        else if (adapter != null && adapter.getCount() > pos)
        {
            StatService.onEvent(getActivity(), "258", "相册Tab-经历列表视图-经历相册-点击");
            StatService.onEvent(getActivity(), "448", "旅行相册-本地游Tab-经历-点击");
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", TravelAlbumFragment.class.getName());
            intent.putExtra("edit", false);
            intent.putExtra("tab", "EXPERIENCE_TAB");
            intent.putExtra("key", exp.getExperienceId());
            intent.putExtra("title", "本地游");
            intent.putExtra("ExpType", 1);
            startActivityForResult(intent, 85);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = false;
        switch (item.getItemId())
        {
            // The home button finishes the host activity and reports the event handled; every
            // other id goes to the superclass.
            case android.R.id.home:
                getActivity().finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);

        }
        return result;
    }

    @Override
    public void onPause()
    {
        // Undoes the registerResourceListener calls made when ExperienceListUpdater built the
        // adapter.
        if (adapter != null)
            adapter.unregisterResourceListener();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        // Posted, so the adapter refresh and footer check run after the current handler work.
        getHandler().post(new FooterRefresher(this));
        super.onResume();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState)
    {
        getSupportActionBar().setTitle("本地游");
        // Loading starts only once the view exists, because ExperienceListUpdater writes into
        // listView, footerView and emptyView.
        LvtuApplication.getInstance().execute(new LoadTask(this));
        super.onViewCreated(view, savedInstanceState);
    }
}
