/*
 * Shows the album photos from ExperiencePhotoUtils as a grid grouped by day and passes the chosen
 * photo ids to AlbumPublishFragment as a public or private travel note. onCreate reads intent
 * flags and builds the data observer; onCreateView wires the buttons and starts the load, which
 * later fills albumGroups, photos and adapter. The selection lives in each DayPhotos photo map,
 * and countSelected, getSelectedPhotos and clearSelection all walk albumGroups, so they need the
 * load to have finished. Edit mode is held in three places (this field, the adapter and the
 * observer), and DialogCallback and ActionModeCallback3 switch all three together.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import a.a.a.c.u;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.model.DayPhotos;
import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.model.ShareTravelAlbum;
import com.vallalia.lvtu.photograph.PhotographBrowserActivity;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.ui.adapter.PhotoGridAdapter;
import com.vallalia.lvtu.ui.adapter.SelectionListener;
import com.vallalia.lvtu.ui.view.DialogButtons;
import com.vallalia.lvtu.ui.view.LazyListPinnedHeaderListView;
import com.vallalia.lvtu.ui.view.LoadingCoverView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AlbumFragment extends BaseFragment implements View.OnClickListener, SelectionListener {

    PhotoGridAdapter adapter;
    LazyListPinnedHeaderListView listView;
    TextView footerText;
    LoadingCoverView loadingView;
    LinearLayout emptyLayout;
    /**
     * Starts as the "edit" intent extra. When true, the grid is in selection mode and the buttons
     * open the publish screen instead of the login dialog.
     */
    boolean editMode = false;
    /**
     * From the "isOpenPublish" extra; in edit mode it decides which of the two buttons stays
     * visible.
     */
    private boolean openPublish;
    /**
     * From the "IsFromContact" extra; in edit mode it hides both buttons.
     */
    private boolean fromContact;
    private String travelItemName;
    private ArrayList<ShareTravelAlbum.Extensions.Member> members;

    Button publicButton;
    Button privateButton;

    private DialogButtons buttonBar;
    /**
     * One entry per day group; each group's photo map holds the photos currently selected in it.
     * Filled by the album load.
     */
    List<DayPhotos> albumGroups;
    /**
     * Filled together with albumGroups by the load; its size drives the footer text.
     */
    u<LocationAlbum> photos;
    /**
     * Set when DialogCallback starts the action mode; updateSelectionTitle relies on it having
     * been set.
     */
    ActionMode actionMode;

    /**
     * Counts failed living-city fetches. Trace: a count of 0, 1 or 2 sends a request, and 3 stops,
     * so at most three requests go out.
     */
    int loadCount = 0;
    String cityName = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Intent extras are read before super.onCreate. The observer is built here so it exists
        // before the load registers it with the adapter.
        editMode = getActivity().getIntent().getBooleanExtra("edit", false);
        openPublish = getActivity().getIntent().getBooleanExtra("isOpenPublish", false);
        fromContact = getActivity().getIntent().getBooleanExtra("IsFromContact", false);
        travelItemName = getActivity().getIntent().getStringExtra("travelItemName");
        members = getActivity().getIntent().getParcelableArrayListExtra("memberList");
        observer = new AlbumDataObserver(this, editMode);
        observer.setEditMode(editMode);

        loadLivingCity();

        super.onCreate(savedInstanceState);
    }

    final void loadLivingCity() {
        // Bounds the retries, since LivingCityCallback2 calls back into this method after each
        // failure.
        if (loadCount > 2) {
            return;
        }

        // A failure callback can arrive after the fragment is detached, when getActivity is null;
        // no request is sent then.
        if (getActivity() == null) {
            return;
        }
        ProtocolApi.fetchLivingCity(new LivingCityCallback2(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.album, container, false);

        listView = (LazyListPinnedHeaderListView) findView(view, R.id.list);
        // The footer sits below the last row and later shows the photo count.
        View footerView = inflater.inflate(R.layout.common_footer_view, null);
        footerText = (TextView) findView(footerView, android.R.id.text1);
        listView.addFooterView(footerView);
        listView.setOnScrollListener(new AlbumScrollListener(this));

        loadingView = (LoadingCoverView) findView(view, android.R.id.progress);
        emptyLayout = (LinearLayout) findView(view, R.id.empty);

        buttonBar = new DialogButtons(this, view);
        publicButton = buttonBar.getPositiveButton();
        privateButton = buttonBar.getNegativeButton();

        // Visibility must be settled before updateButtonText, which only relabels buttons that are
        // visible.
        updateButtonVisibility();
        updateButtonText();

        publicButton.setOnClickListener(this);
        privateButton.setOnClickListener(this);

        // Started after the views are looked up, because the load writes into listView,
        // loadingView, emptyLayout and footerText.
        loadAlbums();

        // The root view must be focusable in touch mode to receive key events, so the Back key
        // listener can close the activity.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new AlbumKeyListener(this));

        return view;
    }

    private void updateButtonVisibility() {
        // Outside edit mode, visibility is left as the layout and DialogButtons set it. Example:
        // editMode true, fromContact false and openPublish true leave only the public button
        // shown.
        if (editMode) {
            if (fromContact) {
                publicButton.setVisibility(View.GONE);
                privateButton.setVisibility(View.GONE);
            } else {
                if (openPublish) {
                    publicButton.setVisibility(View.VISIBLE);
                    privateButton.setVisibility(View.GONE);
                } else {
                    privateButton.setVisibility(View.VISIBLE);
                    publicButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * In edit mode each visible button is relabelled as the next step; outside it, both buttons of
     * the bar are shown.
     */
    final void updateButtonText() {
        if (editMode) {
            if (publicButton.getVisibility() == View.VISIBLE) {
                publicButton.setText(R.string.btn_text_next);
            }
            if (privateButton.getVisibility() == View.VISIBLE) {
                privateButton.setText(R.string.btn_text_next);
            }
        } else {
            buttonBar.showPositiveButton();
            buttonBar.showNegativeButton();
        }
    }


    public void loadAlbums() {
        // The job goes to the application executor and posts the actual query back to the
        // fragment's handler.
        LvtuApplication.getInstance().execute(new LoadAlbumTask2(this));
    }

    /**
     * Built when the fragment is constructed, so DialogCallback can start the action mode with it.
     */
    ActionMode.Callback actionModeCallback = new ActionModeCallback3(this);

    /**
     * Sums the sizes of the groups' photo maps; for example, groups holding 3 and 0 entries give
     * 3. A group with a null map counts as zero.
     */
    public int countSelected() {
        int count = 0;
        for (DayPhotos groupItem : albumGroups) {
            Map<String, PhotoShow> photos = groupItem.getPhotos();
            if (photos != null && photos.size() > 0) {
                count += photos.size();
            }
        }
        return count;
    }

    /**
     * Collects values in group order, then in each map's own iteration order; onClick turns this
     * list into the id array.
     */
    public ArrayList<PhotoShow> getSelectedPhotos() {
        ArrayList<PhotoShow> photoShows = new ArrayList<PhotoShow>();
        for (DayPhotos groupItem : albumGroups) {
            Map<String, PhotoShow> photoMap = groupItem.getPhotos();
            if (photoMap != null && photoMap.size() > 0) {
                for (Map.Entry<String, PhotoShow> entry : photoMap.entrySet()) {
                    photoShows.add(entry.getValue());
                }
            }
        }
        return photoShows;
    }

    /**
     * Empties each group's map in place; ActionModeCallback3 calls it when the action mode ends.
     */
    public void clearSelection() {
        for (DayPhotos groupItem : albumGroups) {
            if (groupItem.getPhotos() != null && groupItem.getPhotos().size() > 0) {
                groupItem.getPhotos().clear();
            }
        }
    }

    /**
     * Shows the selected count in the action mode title. Only visible buttons change: 0 selected
     * disables them with the disabled background, and 1 or more enables them with the default
     * selector.
     */
    public void updateSelectionTitle() {
        int count = countSelected();
        actionMode.setTitle("已选" + count + "张");
        if (count == 0) {
            if (publicButton.getVisibility() == View.VISIBLE) {
                publicButton.setEnabled(false);
                publicButton.setBackgroundResource(R.drawable.share_button_disable_background);
            }
            if (privateButton.getVisibility() == View.VISIBLE) {
                privateButton.setEnabled(false);
                privateButton.setBackgroundResource(R.drawable.share_button_disable_background);
            }
        } else {
            if (publicButton.getVisibility() == View.VISIBLE) {
                publicButton.setEnabled(true);
                publicButton.setBackgroundResource(R.drawable.btn_dialog_default_selector);
            }
            if (privateButton.getVisibility() == View.VISIBLE) {
                privateButton.setEnabled(true);
                privateButton.setBackgroundResource(R.drawable.btn_dialog_default_selector);
            }
        }
    }


    /**
     * Selection refreshes are posted here, so they run after the current callback returns.
     */
    Handler handler = new Handler();

    @Override
    public void onSelectionChanged() {
        handler.post(new RefreshRunnable2(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0x55 is the request code onClick uses to start the publish screen. A result of 200 is
        // passed on to the host activity, which then finishes; posting defers this until the
        // current callback completes.
        if (requestCode == 0x55 && resultCode == 200) {
            getHandler().post(new SetResultRunnable3(this, data));
        } else if (requestCode == 0x49 && resultCode == PhotographBrowserActivity.TYPE_BOTH) {
            getActivity().finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getTitleBar().setTitle(R.string.freeshooting);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // In edit mode a click goes straight to the publish screen; otherwise the login dialog
        // opens first, and DialogCallback turns edit mode on when it is dismissed.
        if (editMode) {
            ArrayList<PhotoShow> selectedPhotos = getSelectedPhotos();
            // The two branches differ only in the "Open" extra (false here, true for the public
            // button) and in the analytics event.
            if (v.equals(privateButton)) {

                Intent privateAlbumIntent = new Intent(getActivity(), ContainerActivity.class);
                privateAlbumIntent.putExtra("activity_content", AlbumPublishFragment.class.getName());
                privateAlbumIntent.putExtra(Intent.EXTRA_TITLE, "自拍");
                privateAlbumIntent.putExtra("Open", false);
                // Holds the local resource id of each selected photo, in getSelectedPhotos order;
                // three selected photos give a three-element array.
                long[] photograph_ids = new long[selectedPhotos.size()];
                int i = 0;
                for (PhotoShow photoShow : selectedPhotos) {
                    photograph_ids[i] = photoShow.getLocalResource().getId();
                    i++;
                }
                privateAlbumIntent.putExtra(Intent.EXTRA_SUBJECT, photograph_ids);

                startActivityForResult(privateAlbumIntent, 0x55);

                // Records an analytics event through StatService.
                StatService.onEvent(getActivity(), "287", "存为私密游记-最后一步-点击");

            } else if (v.equals(publicButton)) {

                Intent privateAlbumIntent = new Intent(getActivity(), ContainerActivity.class);
                privateAlbumIntent.putExtra("activity_content", AlbumPublishFragment.class.getName());
                privateAlbumIntent.putExtra(Intent.EXTRA_TITLE, "自拍");
                privateAlbumIntent.putExtra("Open", true);
                long[] photograph_ids = new long[selectedPhotos.size()];
                int i = 0;
                for (PhotoShow photoShow : selectedPhotos) {
                    photograph_ids[i] = photoShow.getLocalResource().getId();
                    i++;
                }
                privateAlbumIntent.putExtra(Intent.EXTRA_SUBJECT, photograph_ids);

                startActivityForResult(privateAlbumIntent, 0x55);

                StatService.onEvent(getActivity(), "275", "发布公开游记-最后一步-点击");
            }
        } else {
            DialogCallback dc = new DialogCallback(this, v);
            LoginDialogFragment.showLoginDialog(getActivity().getFragmentManager(), dc);
        }
    }

    /**
     * Assigned in onCreate before any load. It is shared with the adapter and with the callbacks
     * that switch edit mode.
     */
    AlbumDataObserver observer = null;
}
