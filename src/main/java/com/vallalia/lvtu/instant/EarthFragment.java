/*
 * Shows a globe screen where the user can take or pick photos and see a popup card for either the
 * just-uploaded photo or a feed item. Photos come back through onActivityResult and are handed to
 * the UploadOwner. On upload success, the photo's EXIF location is sent to the globe. show() and
 * hide() are registered with the globe through setRotationListener. hide() builds a thumbnail,
 * shows the popup after 500 ms and schedules the next feed refresh 5 s later. pendingUri picks
 * which source the popup shows, and pendingReturn suppresses the refresh on the onResume that
 * follows a photo result.
 */
package com.vallalia.lvtu.instant;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.fragment.BaseFragment;
import com.vallalia.lvtu.fragment.PhotoSelectFragment;
import com.vallalia.lvtu.model.TripInfo;
import com.vallalia.lvtu.model.UploadMission;
import com.vallalia.lvtu.ui.view.AsyncImageView;
import com.vallalia.lvtu.utils.DensityUtils;
import com.vallalia.lvtu.utils.ToastUtils;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.Resource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class EarthFragment extends BaseFragment implements LoadingIndicator, Observer {
    final String logTag = "Earth";
    /**
     * Handler message codes. Every call site that sends MSG_REFRESH removes queued ones first, so
     * these paths never stack refreshes.
     */
    final int MSG_REFRESH = 12;
    final int MSG_UPLOAD = 13;
    /**
     * Request code for CameraActivity; the album picker uses the literal 18 instead.
     */
    final int REQUEST_CAMERA = 8;
    EarthFrameLayout globe;
    EarthFlagLayout flagLayout;
    ImageView globeButton;

    /**
     * Created in onCreate and nulled in onDestroy. Its isBusy() blocks the back button and makes
     * hide() skip the popup.
     */
    UploadOwner feedManager;
    /**
     * Feed fetch callback; MSG_REFRESH skips the fetch once onDestroy has nulled it.
     */
    FeedApiCallback refreshTask;
    /**
     * Set when a photo result arrives so that the next onResume does not queue a refresh; onResume
     * always clears it.
     */
    boolean pendingReturn = false;


    /**
     * Uploaded photo awaiting display. While non-null, hide() and showPopup use this photo instead
     * of the feed item; showPopup clears it, and so does showCameraLocation when the photo has no
     * location.
     */
    Uri pendingUri;
    /**
     * Optional remark and city text for the photo popup, cleared together with pendingUri.
     */
    TripInfo pendingInfo;

    /**
     * Created lazily on the first showPopup and reused afterwards; its content view's tag holds
     * the ViewHolder.
     */
    PopupWindow popup;
    TextView infoText;

    /**
     * Feed image resource. update() matches notifications against it, and hide() uses it when no
     * photo is pending.
     */
    Resource resource;
    Resource thumbResource;
    /**
     * Current feed item whose title, city, image URL and summary fill the popup in the feed
     * branch.
     */
    InstantData feed;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_UPLOAD:
                // For MSG_UPLOAD, msg.obj must be a List<String> of URI strings.
                List<String> uris = (List<String>) msg.obj;
                UploadMission mission = new UploadMission();
                for (String uri : uris) {
                    mission.add(Uri.parse(uri));
                }
                break;
            case MSG_REFRESH:
                // Reattaches the rotation listener that onPause detached, then fetches with 0L and
                // 300, unless refreshTask has been cleared.
                globe.setRotationListener(this);
                if (refreshTask != null) {
                    InstantRequest.fetchFeed(0L, 300, refreshTask);
                }
                break;
        }
        // Both handled and unhandled codes are passed on to the base class.
        return super.handleMessage(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera path: the EXIF read comes first, and the photo is added to the upload queue even
        // if that read threw.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data.getData() != null) {
                Log.d(logTag, "Camera Result");
                Uri localUri = data.getData();
                try {
                    fetchNearbyFeed(localUri);
                } catch (IOException e) {
                    Log.e(getClass().getSimpleName(), "", e);
                }
                feedManager.addPhoto(localUri);

                // Makes the following onResume skip its refresh.
                pendingReturn = true;
            }
        } else if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            // An empty selection adds nothing and leaves pendingReturn false, so onResume
            // refreshes as usual.
            List<String> uris = data.getStringArrayListExtra("SELECTED");
            if (uris != null && uris.size() > 0) {
                List<Uri> parsedUris = new ArrayList<Uri>();
                for (String uri : uris) {
                    parsedUris.add(Uri.parse(uri));
                }
                feedManager.addPhotos(parsedUris);
                StatService.onEvent(getActivity(), "576", "地球相机-从相册选择，点击发送时景照片按钮次数");
                pendingReturn = true;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // icon1 opens the camera with REQUEST_CAMERA. icon2 opens the photo picker with code 18,
        // whose result carries a SELECTED string list. Every item returns true and is treated as
        // consumed.
        switch (item.getItemId()) {
            case android.R.id.icon1:
                startActivityForResult(new Intent(getActivity(), CameraActivity.class), REQUEST_CAMERA);
                break;
            case android.R.id.icon2:
                Intent intent = new Intent(getActivity(), ContainerActivity.class);
                intent.putExtra("activity_content", PhotoSelectFragment.class.getName());
                startActivityForResult(intent, 18);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.renrelor.core.resource.ResourceCompressorFacade.a().a(this);

        feedManager = new UploadOwner(getActivity());
        refreshTask = new FeedApiCallback(this);

        feedManager.setCallback(new com.renrelor.core.c.RequestResultCallback<UploadMission>() {

            @Override
            public void a(com.renrelor.core.c.QueuedRequest<UploadMission> arg0, com.renrelor.core.b.a_2 arg1) {
                ToastUtils.showShort(getActivity(), "上传失败");
            }

            @Override
            public void a(com.renrelor.core.c.QueuedRequest<UploadMission> task, UploadMission mission) {
                // Takes the first Uri of the finished mission, so a mission must hold at least one
                // entry. It is kept for the next popup, and its location is sent to the globe.
                pendingUri = mission.get(0);
                showCameraLocation(pendingUri);
            }

        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        // Uses the same menu resource as showMenu, but selections made here arrive in
        // onContextItemSelected.
        getActivity().getMenuInflater().inflate(R.menu.popup_earth, menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_earth, container, false);
        globe = (EarthFrameLayout) view.findViewById(android.R.id.widget_frame);
        flagLayout = (EarthFlagLayout) view.findViewById(R.id.earth_container);
        globeButton = (ImageView) view.findViewById(android.R.id.input);

        // infoText belongs to flagLayout, not to the popup. show() clears it and showPopup fills
        // it.
        infoText = (TextView) flagLayout.findViewById(android.R.id.message);
        return view;
    }

    @Override
    public void onDestroy() {
        // Teardown order: the context menu is unregistered and the popup dismissed, the upload
        // callback is cleared before the manager reference is dropped, and pending refreshes and
        // the delayed popup are removed.
        unregisterForContextMenu(globeButton);
        dismissPopup();

        feedManager.release();
        feedManager.setCallback(null);
        feedManager = null;

        getHandler().removeCallbacksAndMessages(null);

        com.renrelor.core.resource.ResourceCompressorFacade.a().b(this);
        // Any MSG_REFRESH still delivered after this point skips its fetch.
        refreshTask = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Cancels a queued refresh and detaches the globe listener. The listener is reattached
        // only when a MSG_REFRESH is handled.
        getHandler().removeMessages(MSG_REFRESH);
        globe.setRotationListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Example: a camera return sets pendingReturn to true, so this resume sends nothing and
        // resets the flag; the next resume then refreshes normally.
        if (!pendingReturn) {
            getHandler().removeMessages(MSG_REFRESH);
            getHandler().sendEmptyMessage(MSG_REFRESH);
        }
        pendingReturn = false;
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getTitleBar().hide();
        // The context menu is the fallback that showMenuOrLongClick opens by long click below API
        // 14.
        registerForContextMenu(globeButton);

        globeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View view) {
                StatService.onEvent(getActivity(), "573", "环球时景-地球相机点击次数");
                // The menu opens from the Runnable passed to DialogHelper2.showDialogThen, not
                // directly from the click.
                DialogHelper2.showDialogThen(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        showMenuOrLongClick(view);
                    }
                });
            }
        });

        View backView = findView(view, 2131296290);
        backView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back does nothing while feedManager reports busy, so the activity is not
                // finished during an upload.
                if (!feedManager.isBusy()) {
                    getActivity().finish();
                }
            }

        });
        super.onViewCreated(view, savedInstanceState);
    }

    final void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * The Uri's path is opened as a file name. If the EXIF data has no GPS tag, the array stays at
     * 0,0, which is treated as no location and logged as event 55; a real position at exactly 0,0
     * is treated the same way. Otherwise location info is requested with latitude first.
     */
    private void fetchNearbyFeed(Uri uri) throws IOException {
        ExifInterface exif = new ExifInterface(uri.getPath());
        float[] point = new float[2];
        exif.getLatLong(point);
        if (point[0] == 0 && point[1] == 0) {
            InstantStats.logEvent(55);
        } else {
            InstantRequest.fetchLocationInfo(point[0], point[1], new EarthModelCallback(this));
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void showMenu(View v) {
        PopupMenu menu = new PopupMenu(getActivity(), v);
        // Selections from this popup go to EarthMenuItemClickListener, not to
        // onContextItemSelected.
        menu.setOnMenuItemClickListener(new EarthMenuItemClickListener(this));
        menu.inflate(R.menu.popup_earth);
        menu.show();
    }

    @Override
    public void show() {
        //Clear popup before rotation start
        Log.d(logTag, "onRotationStart");
        // Clearing is posted to the fragment's handler so that the text and popup changes run on
        // that handler's thread.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                infoText.setText("");
                dismissPopup();
            }

        });
    }

    @Override
    public void hide() {
        Log.d(logTag, "onRotationComplete");
        // While an upload is busy, no popup is shown and the queued refresh is cancelled without
        // being rescheduled.
        if (feedManager.isBusy()) {
            getHandler().removeMessages(MSG_REFRESH);
            return;
        }
        BitmapDrawable d = null;
        // The thumbnail source follows pendingUri: the uploaded photo if one is set, otherwise the
        // feed resource, each wrapped as a 300 by 300 CompressedResource. If an exception occurs,
        // d stays null and no popup is posted.
        if (pendingUri != null) {
            try {
                d = com.renrelor.core.resource.ResourceCompressorFacade.a().a(new CompressedResource(new Resource(pendingUri), 300, 300));
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "", e);
            }
        } else {
            try {
                d = com.renrelor.core.resource.ResourceCompressorFacade.a().a(new CompressedResource(resource, 300, 300));
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "", e);
            }
        }
        if (d != null) {
            final BitmapDrawable popupDrawable = d;
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPopup(popupDrawable, flagLayout);
                }
            }, 500);
        }
        Log.d(logTag, "GET FEED On Rotationed");
        getHandler().removeMessages(MSG_REFRESH);
        // Replaces any queued refresh with one due 5000 ms after this call.
        getHandler().sendEmptyMessageDelayed(MSG_REFRESH, 5000);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void showMenuOrLongClick(View view) {
        // PopupMenu needs API 14. Older devices fall back to a long click, which opens the context
        // menu registered in onViewCreated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            showMenu(view);
        } else {
            view.performLongClick();
        }
    }

    private void showCameraLocation(Uri uri) {
        Log.d(logTag, "Camera showIfCameraPoi");
        try {
            ExifInterface exif = new ExifInterface(uri.getPath());
            float[] point = new float[2];
            exif.getLatLong(point);
            // A 0,0 result means no location: pendingUri is dropped so that no photo popup
            // appears, and a refresh is sent at once.
            if (point[0] == 0 && point[1] == 0) {
                Log.d(logTag, "Camera No Location setPoint");
                pendingUri = null;
                getHandler().removeMessages(MSG_REFRESH);
                getHandler().sendEmptyMessage(MSG_REFRESH);
            } else {
                Log.d(logTag, "Camera setPoint");
                globe.setRotationListener(this);
                // Arguments are passed in reverse of getLatLong's order; for example, point {31.2,
                // 121.5} becomes setLocation(121.5, 31.2).
                globe.setLocation(point[1], point[0]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showPopup(BitmapDrawable drawable, View view) {
        ViewHolder resources = null;
        // The first call inflates the card and stores its ViewHolder as the content view's tag;
        // later calls read the holder back from the tag.
        if (popup == null) {
            View layout = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.card, null);
            resources = new ViewHolder(this);
            popup = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            popup.getContentView().setTag(resources);
            popup.setBackgroundDrawable(new BitmapDrawable());
            popup.setOutsideTouchable(false);

            resources.label = (TextView) layout.findViewById(android.R.id.message);
            resources.thumbnail = (ImageView) layout.findViewById(android.R.id.icon);
            resources.image = (AsyncImageView) layout.findViewById(android.R.id.icon1);
            resources.image.setDefaultDrawable(getResources().getDrawable(R.drawable.card_loading));
        } else {
            resources = (ViewHolder) popup.getContentView().getTag();
        }

        // Photo branch. The label shows the upload manager's current city, or is hidden if that is
        // empty. infoText shows pendingInfo's remark, with its city on a new line. Both pending
        // fields are cleared so that the next popup uses the feed.
        if (pendingUri != null) {
            // From photo
            resources.thumbnail.setImageDrawable(drawable);
            resources.image.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.card_loading));
            if (TextUtils.isEmpty(feedManager.getCurrentInfo().getCityName())) {
                resources.label.setVisibility(View.GONE);
            } else {
                resources.label.setVisibility(View.VISIBLE);
                resources.label.setText(feedManager.getCurrentInfo().getCityName());
            }
            if (pendingInfo != null) {
                if (TextUtils.isEmpty(pendingInfo.getCityName())) {
                    infoText.setText(pendingInfo.getRemark());
                } else {
                    infoText.setText(pendingInfo.getRemark() + "\n" + pendingInfo.getCityName());
                }
            } else {
                infoText.setText("");
            }
            // Removes the feed tap handler that an earlier feed popup left on the reused
            // thumbnail.
            resources.thumbnail.setOnClickListener(null);
            pendingUri = null;
            pendingInfo = null;
        } else {
            // From feed
            resources.thumbnail.setImageDrawable(drawable);
            if (TextUtils.isEmpty(feed.getImageUrl())) {
                resources.label.setVisibility(View.GONE);
            } else {
                resources.label.setVisibility(View.VISIBLE);
                resources.label.setText(feed.getImageUrl());
            }
            resources.image.setResource(thumbResource);
            if (TextUtils.isEmpty(feed.getCity())) {
                infoText.setText(feed.getTitle());
            } else {
                infoText.setText(feed.getTitle() + "\n" + feed.getCity());
            }
            // A tap logs event 49 and opens the feed summary through Navigator; any exception is
            // caught and printed.
            resources.thumbnail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        InstantStats.logEvent(49);
                        Navigator.openLvtuUrl(v.getContext(), feed.getSummary());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // The popup is anchored bottom-center over the globe and raised by half the globe's height
        // plus 30 dp. For example, a 600 px globe with 30 dp at 60 px gives 360.
        popup.showAtLocation(globe, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, globe.getHeight() / 2
                + DensityUtils.dipToPx(getActivity(), 30.0F));
        Log.d(logTag, "Show Image");
    }

    @Override
    public void update(Observable observable, Object data) {
        // A notification for the feed resource posts SetPointUpdater when
        // ResourceCompressorFacade.a().b(resource) is true, and otherwise sends an immediate
        // refresh. Any other notification reloads the popup image if the popup is showing and its
        // image resource matches. data must be non-null.
        if (data.equals(resource)) {
            Log.d(logTag, resource.c().toString());
            if (com.renrelor.core.resource.ResourceCompressorFacade.a().b(resource)) {
                Log.d(logTag, "Exist: " + resource.c().toString());
                getHandler().post(new SetPointUpdater(this));
            } else {
                Log.d(logTag, "GET FEED Not Exist: " + resource.c().toString());
                getHandler().removeMessages(MSG_REFRESH);
                getHandler().sendEmptyMessage(MSG_REFRESH);
            }
        } else if (popup != null) {
            if (popup.isShowing()) {
                if (popup.getContentView() != null) {
                    // This local ViewHolder named resource hides the field of the same name inside
                    // this block.
                    ViewHolder resource = (ViewHolder) popup.getContentView().getTag();
                    if (data.equals(resource.image.getResource())) {
                        resource.image.reload();
                    }
                }
            }
        }
    }
}
