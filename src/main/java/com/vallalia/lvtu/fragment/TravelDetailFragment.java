/*
 * Shows one travel album as a photo list under a header with cover, name and date line, plus
 * action-bar menus chosen by the album's flags. onCreate takes the album from the activity intent,
 * starts loading photos into a PhotoListCallback and registers for album logic events. Those
 * events arrive in a() and are mostly posted to the handler as small runnables that swap the
 * album, rebind the adapter and reload photos. update() receives resources and either refreshes
 * the cover or, when the resource is the one picked for sharing, compresses it and shares the
 * album to WeChat, following the shareToMoments flag the menu listeners set.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.logic.TravelAlbumLogic;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.share.ShareStatus;
import com.vallalia.lvtu.share.WxShare;
import com.vallalia.lvtu.ui.adapter.PhotoAdapter;
import com.vallalia.lvtu.ui.view.AsyncCircleImageView;
import com.vallalia.lvtu.ui.view.PinnedHeaderListView;
import com.vallalia.lvtu.utils.MediaUtils;
import com.vallalia.lvtu.utils.ToastUtils;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.Resource;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class TravelDetailFragment extends BaseFragment implements com.renrelor.core.a.EventObserver, Observer {

    /**
     * The album on screen. The menu listeners and runnables in this package read and replace it
     * directly.
     */
    TravelAlbum album;
    PhotoAdapter adapter;
    PinnedHeaderListView listView;
    View headerView, footerView;
    AsyncCircleImageView coverImage;
    TextView titleView, dateView;
    TravelAlbumLogic albumManager;
    /**
     * Set by the two WeChat menu listeners and read in update() to choose the Moments share or the
     * friend share.
     */
    boolean shareToMoments = false;
    /**
     * Image picked for a share, set by the QQ friend listener. update() starts a WeChat share only
     * when incoming data equals it.
     */
    Resource shareResource = null;
    /**
     * Callback passed to every loadPhotos call, created once in onCreate.
     */
    PhotoListCallback albumObserver;


    /**
     * Adds a submenu with six share targets. Each item has its own listener that reads this
     * fragment's album and share fields. Nothing is added when there is no album.
     */
    private void addShareMenu(Menu menu) {
        if (album == null) {
            return;
        }

        SubMenu subMenu;
        MenuItem item;
        subMenu = menu.addSubMenu("ShareItem");

        item = subMenu.add("新浪微博");
        item.setIcon(2130837834);
        item.setOnMenuItemClickListener(new ShareWeiboMenuListener2(this));

        item = subMenu.add("腾讯微博");
        item.setIcon(2130837830);
        item.setOnMenuItemClickListener(new ShareTencentWeiboMenuListener(this));

        item = subMenu.add("微信朋友圈");
        item.setIcon(2130837836);
        item.setOnMenuItemClickListener(new ShareMomentsMenuListener(this));

        item = subMenu.add("微信好友");
        item.setIcon(2130837835);
        item.setOnMenuItemClickListener(new ShareWechatFriendMenuListener(this));

        item = subMenu.add("QQ空间");
        item.setIcon(2130837831);
        item.setOnMenuItemClickListener(new ShareQzoneMenuListener(this));

        item = subMenu.add("QQ好友");
        item.setIcon(2130837829);
        item.setOnMenuItemClickListener(new ShareQqFriendMenuListener(this));

        // getItem returns the submenu's own entry, which is then always shown in the action bar
        // with its text.
        item = subMenu.getItem();
        item.setIcon(2130837692);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
    }


    /**
     * Adds one always-shown item whose click goes to SaveTravelClickListener. Unlike the other two
     * menus, it does not check for an album.
     */
    private void addGuideMenu(Menu menu) {
        MenuItem item = menu.add("GuideItem");
        item.setIcon(2130837694);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        item.setOnMenuItemClickListener(new SaveTravelClickListener(this));
    }


    /**
     * Adds the edit submenu, with item id 1, holding the add-photo and delete-travel actions. It
     * is skipped when there is no album.
     */
    private void addEditMenu(Menu menu) {
        if (album == null) {
            return;
        }

        SubMenu subMenu;
        MenuItem item;
        subMenu = menu.addSubMenu(0, 1, 0, "EditItem");

        item = subMenu.add("添加照片");
        item.setIcon(2130837822);
        item.setOnMenuItemClickListener(new AddPhotoMenuListener(this));

        item = subMenu.add("删除游记");
        item.setIcon(2130837824);
        item.setOnMenuItemClickListener(new DeleteTravelMenuListener(this));

        item = subMenu.getItem();
        item.setIcon(2130837690);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
    }

    /**
     * Dispatches album logic events. Types 18 and 14 with event 2 carry a TravelAlbum or an id
     * list and are handled through the handler. Type 16 with event 2 reloads photos directly. Type
     * 12 shows a delete result toast.
     */
    @Override
    public void a(com.renrelor.core.a.EventSource c, byte type, byte event, Object o) {
        // Both the source and the payload are type-checked, so the casts inside the runnables
        // hold.
        if (c instanceof TravelAlbumLogic && type == 18 && event == 2 && o instanceof TravelAlbum) {
            getHandler().post(new AlbumUpdateRunnable(this, o));

        }
        if (c instanceof TravelAlbumLogic && type == 14 && event == 2 && o instanceof List) {
            getHandler().post(new AlbumChangedRunnable(this, o));

        }
        if (c instanceof TravelAlbumLogic && type == 16 && event == 2) {
            // This reload runs on the thread that delivered the event, not through the handler.
            albumManager.loadPhotos(album.getId(), albumObserver);
        }

        // Type 12 events that arrive while the fragment is not visible are dropped, so no toast
        // appears later.
        if (c instanceof TravelAlbumLogic && type == 12 && isVisible()) {

            // event 2 reports a successful delete, 3 a failed one
            if (event == 2) {
                getHandler().post(new DeleteSuccessToast(this));
            } else if (event == 3) {
                getHandler().post(new DeleteFailureToast(this));
            }
        }
    }


    /**
     * Order matters here. The album must be read before the adapter and the load use it, and the
     * callback and album logic must exist before loadPhotos. The observer added last is removed in
     * onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The album is a parcelable extra of the hosting activity's intent. Every later step
        // dereferences it, so the intent must carry one.
        album = getActivity().getIntent().getParcelableExtra(Intent.EXTRA_CC);
        adapter = new PhotoAdapter(getActivity(), album);
        albumObserver = new PhotoListCallback(this);
        albumManager = LvtuApplication.getInstance().getSyncManager().getTravelAlbumLogic();
        albumManager.loadPhotos(album.getId(), albumObserver);
        albumManager.addObserver(this);

    }

    /**
     * TYPE_QUAD wins whatever TYPE_SINGLE says and shows only the guide item. An album with
     * neither flag gets the share and edit menus. TYPE_SINGLE without TYPE_QUAD gets only the edit
     * menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (album.hasFlag(TravelAlbum.TYPE_QUAD)) {
            addGuideMenu(menu);
        } else if (!album.hasFlag(TravelAlbum.TYPE_SINGLE)) {
            addShareMenu(menu);
            addEditMenu(menu);
        } else {
            addEditMenu(menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Inflates the list, header and footer, fills the header from the album, and attaches the
     * header and footer before onViewCreated sets the adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_list_view, container, false);
        listView = (PinnedHeaderListView) findView(view, android.R.id.list);

        // The header and footer are inflated without a parent because the list view adds them
        // itself.
        headerView = inflater.inflate(R.layout.header_travel_detail, null);
        footerView = inflater.inflate(R.layout.footer_travel_detail, null);

        coverImage = (AsyncCircleImageView) findView(headerView, android.R.id.icon);
        titleView = (TextView) findView(headerView, android.R.id.text1);
        dateView = (TextView) findView(headerView, android.R.id.text2);

        // The cover is loaded 500 ms after the view is built, through LoadCoverRunnable on the
        // handler.
        getHandler().postDelayed(new LoadCoverRunnable(this), 500);
        titleView.setText(album.getName());
        // Without a start date the date line is blank. Otherwise it shows the date, day count and
        // photo count; for example, 3 days and 12 photos give "<yyyy-MM-dd>|3天|12图".
        if (album.getStartDate() == null) {
            dateView.setText("");
        } else {
            dateView.setText(DateFormat.format("yyyy-MM-dd", album.getStartDate()) + "|" + album.getDayCount() + "天|" + album.getPhotoCount() + "图");
        }
        // Header and footer go in before setAdapter in onViewCreated, which older ListView
        // versions require.
        listView.addHeaderView(headerView);

        listView.addFooterView(footerView);
        return view;
    }



    /**
     * Removes the observer added in onCreate, so a() stops receiving album logic events once the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        albumManager.removeObserver(this);
        super.onDestroy();
    }

    /**
     * Tears down what onViewCreated set up: the facade call that takes this fragment, and the
     * adapter's resource observer.
     */
    @Override
    public void onDestroyView() {
        com.renrelor.core.resource.ResourceCompressorFacade.a().b(this);
        adapter.unregisterResourceObserver();
        super.onDestroyView();
    }

    /**
     * Home finishes the activity and consumes the item. Any other id goes to the superclass, and
     * its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }

    /**
     * Redraws the rows from the adapter's current data each time the fragment resumes.
     */
    @Override
    public void onResume() {
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Sets the title bar and enables the options menus. It attaches the adapter with its delete
     * click handler and registers the resource observers that onDestroyView releases.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getTitleBar().setTitle("游记详情");
        getTitleBar().setIcon(2130837698);

        // Without this call, onCreateOptionsMenu is never called and none of the menus appear.
        setHasOptionsMenu(true);

        listView.setAdapter(adapter);
        com.renrelor.core.resource.ResourceCompressorFacade.a().a(this);
        adapter.setClickListener(new PhotoDeleteClickListener(this));
        adapter.registerResourceObserver();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Observer callback for resources. Data equal to the cover's current resource is posted back
     * to the cover. Otherwise, data equal to shareResource starts a WeChat webpage share, Moments
     * or friend according to shareToMoments.
     */
    @Override
    public void update(Observable observable, Object data) {
        // The cover check comes first, so a resource that is both the cover and the share resource
        // only refreshes the cover.
        if (coverImage != null && coverImage.getResource() != null && coverImage.getResource().equals(data)) {
            getHandler().post(new CoverImageRunnable(this, data));
        } else if (data.equals(shareResource)) {
            if (shareToMoments) {
                try {
                    // The share resource is compressed to 320 by 240, and the resulting bitmap is
                    // turned into the JPEG bytes passed to shareWebpage.
                    byte[] content = MediaUtils.compressToJpeg(
                            com.renrelor.core.resource.ResourceCompressorFacade.a().a(
                                    new CompressedResource(
                                            shareResource, 320, 240
                                    )
                            ).getBitmap()
                    );
                    // The Moments branch sends the extensions' description as its text with false
                    // as the last argument; the friend branch sends the title with true.
                    int result = WxShare.shareWebpage(
                            getActivity(),
                            "分享游记",
                            album.getName(),
                            content,
                            album.getExtensions().getDescription(),
                            false
                    );
                    // Any result other than resultSent shows that status's message. Exceptions
                    // from compressing or sharing are printed and a short failure toast is shown.
                    if (result != ShareStatus.resultSent) {
                        ToastUtils.showShort(getActivity(), ShareStatus.getMessage(result));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ToastUtils.showShort(getActivity(), "分享失败");
                }
            } else {
                // Same steps as the Moments branch, differing only in the text and the final
                // argument; results and exceptions are handled the same way.
                try {
                    byte[] content = MediaUtils.compressToJpeg(
                            com.renrelor.core.resource.ResourceCompressorFacade.a().a(
                                    new CompressedResource(
                                            shareResource, 320, 240
                                    )
                            ).getBitmap()
                    );
                    int result = WxShare.shareWebpage(
                            getActivity(),
                            "分享游记",
                            album.getName(),
                            content,
                            album.getExtensions().getTitle(),
                            true
                    );
                    if (result != ShareStatus.resultSent) {
                        ToastUtils.showShort(getActivity(), ShareStatus.getMessage(result));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ToastUtils.showShort(getActivity(), "分享失败");
                }
            }
        }
    }
}
