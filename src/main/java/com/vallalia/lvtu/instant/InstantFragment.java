/*
 * Hosts the travel-moment screen. It holds a GestureWebView loaded with an index URL built from
 * the intent's instantSearch extras, a daily panel switched by two tabs, a rotating toolbar
 * toggle, and a photo menu that starts the camera or the photo picker. Results from those screens
 * come back through onActivityResult, which hands captured or picked image URIs to the UploadOwner
 * created in onCreate. Views are bound in onCreateView and wired in onViewCreated, which then runs
 * checkFirstOpen and loads the page, so both rely on the fields set earlier. Small listener and
 * Runnable classes in this package call back into the package-private fields and methods here.
 */
package com.vallalia.lvtu.instant;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.LvtuWebview;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.fragment.BaseFragment;
import com.vallalia.lvtu.fragment.PhotoSelectFragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class InstantFragment extends BaseFragment implements View.OnKeyListener, View.OnTouchListener {
    private View leftTab;
    private View rightTab;
    private TextView toolbarTitle;
    private TextView titleText;
    private LvtuDailyFrameLayout dailyLayout;
    private GestureWebView webView;
    private FrameLayout animationContainer;
    LinearLayout panelLayout;
    private ToolbarAnimationFrameLayout toolbarLayout;
    private ImageView toggleButton;
    ImageView firstButton;
    ImageView secondButton;
    private TextView firstLabel;
    private TextView secondLabel;
    private TextView thirdLabel;

    /**
     * Created in onCreate, then released and nulled in onDestroy. Back handling and both photo
     * result paths call into it, so they depend on it being non-null between those callbacks.
     */
    UploadOwner dataManager;

    /**
     * Read from the DailyOpen preferences in checkFirstOpen; it defaults to true until that runs.
     */
    private boolean isFirstOpen = true;
    /**
     * Set at the end of animateToolbar to the direction just animated.
     */
    boolean isToolbarShown = false;
    /**
     * The tab flags are kept exclusive only when one is set true: selecting either tab clears the
     * other, while deselecting one leaves the other unchanged.
     */
    boolean leftTabSelected = false;
    boolean rightTabSelected = false;
    /**
     * This request code is shared by every camera launch here, in InstantMenuItemClickListener and
     * in InstantWebViewCallback. onActivityResult matches camera results against it.
     */
    final int cameraRequestCode = 8;

    /**
     * Kept so onPause can cancel the delayed first-open tab selection.
     */
    private Runnable firstOpenTask;

    View rootView;

    /**
     * Gates the slide-out gesture in onTouch; it starts false.
     */
    boolean gestureEnabled = false;

    /**
     * Shows the photo-action menu as a PopupMenu anchored to the target, with clicks routed to
     * InstantMenuItemClickListener.
     */
    @TargetApi(value = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void showPopupMenu(View target) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), target);
        popupMenu.setOnMenuItemClickListener(new InstantMenuItemClickListener(this));
        popupMenu.inflate(R.menu.menu_photo_action);
        popupMenu.show();
    }

    /**
     * Builds the index URL from the instantSearch bundle in the activity intent, turning each key
     * into a name/value pair, and loads it. With no intent, no extras or no bundle, null is passed
     * as the pair array.
     */
    private void loadWebUrl(WebView webView) {
        NameValuePair[] nvps = null;
        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            Bundle instantSearchBundle = getActivity().getIntent().getExtras().getBundle("instantSearch");
            if (instantSearchBundle != null) {
                nvps = new NameValuePair[instantSearchBundle.size()];
                int i = 0;
                for (String key : instantSearchBundle.keySet()) {
                    // Bundle.getString yields null for a key whose value is not a String, so such
                    // a pair carries a null value.
                    nvps[i] = new BasicNameValuePair(key, instantSearchBundle.getString(key));
                    i++;
                }
            }
        }
        webView.loadUrl(LvtuWebview.buildIndexUrl(nvps));
    }

    /**
     * Shows the toolbar with the home affordance and the given title. It is skipped when
     * getActivity() returns null.
     */
    void updateTitle(String title) {
        if (getActivity() != null) {
            getToolbar().show();
            getToolbar().setDisplayShowHomeEnabled(true);
            getToolbar().setTitle(title);
        }
    }

    /**
     * Selecting the left tab sets the daily layout to mode 1 and deselects the right tab;
     * deselecting only clears the left tab. Both paths end in refreshPanel, which hides the panel
     * once neither tab is selected.
     */
    void setLeftTabSelected(boolean selected) {
        leftTabSelected = selected;
        if (leftTabSelected) {
            this.dailyLayout.setData(1);
            rightTab.setSelected(rightTabSelected = false);
        }
        leftTab.setSelected(selected);
        refreshPanel();
    }

    // Popup menu on API 14+, context menu (via long click) on older devices.
    @TargetApi(14)
    void handleLongClick(View targetView) {
        if (Build.VERSION.SDK_INT >= 14) {
            showPopupMenu(targetView);
        } else {
            targetView.performLongClick();
        }
    }

    /**
     * Mirror of setLeftTabSelected using mode 0. For example, choosing right while left is
     * selected clears left, sets mode 0 and keeps the panel shown.
     */
    void setRightTabSelected(boolean selected) {
        rightTabSelected = selected;
        if (rightTabSelected) {
            leftTab.setSelected(leftTabSelected = false);
            this.dailyLayout.setData(0);
        }
        rightTab.setSelected(selected);
        refreshPanel();
    }

    /**
     * On show, rotates the toggle icon down and slides the toolbar in. On hide, rotates it back up
     * and hides both the toolbar and the panel at once. When showing, the panel appears only
     * later, through ToolbarAnimationListener, 300 ms after the rotation ends.
     */
    final void animateToolbar(boolean isShow) {
        if (isShow) {
            InstantStats.logEvent(2, 67);
            Animation rotateAnimation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.icon_up_to_down);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setFillAfter(true);
            toggleButton.startAnimation(rotateAnimation);
            // The toolbar is shown at 25 px less than the web view's current width, so the web
            // view must already be laid out. Before layout the width is 0 and the value passed is
            // -25.
            this.toolbarLayout.show(webView.getWidth() - 25);
            this.animationContainer.setFocusable(true);
            rotateAnimation.setAnimationListener(new ToolbarAnimationListener(this));
        } else {
            InstantStats.logEvent(2, 68);
            Animation rotateAnimation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.icon_down_to_up);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setFillAfter(true);
            toggleButton.startAnimation(rotateAnimation);
            this.toolbarLayout.hide();
            this.panelLayout.setVisibility(View.GONE);
        }
        this.isToolbarShown = isShow;
    }

    // Shows the daily panel while either tab is selected, hides it otherwise.
    private void refreshPanel() {
        if (leftTabSelected || rightTabSelected) {
            // The slide-in offset is the web view height plus 10, so it too depends on the web
            // view having been laid out.
            this.dailyLayout.slideIn(webView.getHeight() + 10);
            this.dailyLayout.setFocusable(true);
            this.dailyLayout.setVisibility(View.VISIBLE);
        } else {
            this.dailyLayout.slideOut();
        }
    }

    /**
     * On the very first run, stores the flag as false, schedules FirstOpenRunnable after 3 s, and
     * returns without reading the intent. On later runs, a non-empty DailyOpen intent extra logs
     * event 17 and selects the right tab with the same steps as setRightTabSelected(true).
     */
    public void checkFirstOpen() {
        isFirstOpen = getActivity().getSharedPreferences("DailyOpen", Activity.MODE_PRIVATE).getBoolean("isFirstOpen", true);
        if (isFirstOpen) {
            // commit writes synchronously, so the flag is already false when the delayed task is
            // posted. If onPause cancels that task, the left tab is not auto-selected on this
            // launch or on any later one.
            getActivity().getSharedPreferences("DailyOpen", Activity.MODE_PRIVATE).edit().putBoolean("isFirstOpen", false).commit();
            this.firstOpenTask = new FirstOpenRunnable(this);
            getHandler().postDelayed(this.firstOpenTask, 3000);
            return;
        }
        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null && !TextUtils.isEmpty(getActivity().getIntent().getExtras().getString("DailyOpen"))) {
            InstantStats.logEvent(17);
            rightTabSelected = true;
            if (rightTabSelected) {
                leftTab.setSelected(leftTabSelected = false);
                this.dailyLayout.setData(0);
            }
            rightTab.setSelected(rightTabSelected);
            refreshPanel();
        }
    }

    /**
     * Anything but RESULT_OK (-1) is ignored. Code 18 uploads the picker's SELECTED paths as a URI
     * list, the camera code uploads the single returned data URI, and code 200 reloads the web
     * view with the CityReselect URL when present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != -1)
            return;
        if (requestCode == 18 && resultCode == -1) {
            // An empty or missing selection uploads nothing and logs no event.
            ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED");
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                List<Uri> uriList = new ArrayList<Uri>();
                for (String path : selectedPhotos) {
                    uriList.add(Uri.parse(path));
                }
                StatService.onEvent(this.getActivity(), "572", "时景相机-从相册选择，点击发送时景照片按钮次数");
                dataManager.upload(uriList);
            }
        } else if (requestCode == cameraRequestCode) {
            if (data.getData() != null) {
                Uri uri = data.getData();
                dataManager.upload(uri);
            }
        } else if (requestCode == 200 && resultCode == -1 && data != null) {
            String reloadUrl = data.getStringExtra("CityReselect");
            if (!TextUtils.isEmpty(reloadUrl)) {
                webView.loadUrl(reloadUrl);
            }
        }
    }

    /**
     * Handles the context-menu form of the photo menu, used before API 14. Unlike the popup path,
     * the picker intent here carries no "from" extra.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.icon1:
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                startActivityForResult(intent, cameraRequestCode);
                StatService.onEvent(getActivity(), "570", "时景相机-弹出菜单点击拍照次数");
                break;
            case android.R.id.icon2:
                intent = new Intent(getActivity(), ContainerActivity.class);
                intent.putExtra("activity_content", PhotoSelectFragment.class.getName());
                startActivityForResult(intent, 18);
                StatService.onEvent(getActivity(), "571", "时景相机-弹出菜单点击从相册选择次数");
                break;
        }
        return true;
    }

    /**
     * When the intent carries an instantSearch bundle with destCity, a copy of that bundle goes to
     * StartDestCityRunnable, which is posted so the search screen starts after onCreate returns.
     * onCreate then creates the UploadOwner and attaches UploadMissionCallback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity().getIntent().getExtras() != null && getActivity().getIntent().getExtras().getBundle("instantSearch") != null) {
            // Cloning gives the runnable its own bundle, separate from the intent's extras.
            final Bundle extra = (Bundle) getActivity().getIntent().getExtras().getBundle("instantSearch").clone();
            if (extra.containsKey("destCity")) {
                getHandler().post(new StartDestCityRunnable(this, extra));
            }
        }
        dataManager = new UploadOwner(getActivity());
        dataManager.setListener(new UploadMissionCallback(this));
    }

    /**
     * Inflates the same photo-action menu as the popup for views registered with
     * registerForContextMenu, here the toolbar title.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getActivity().getMenuInflater().inflate(R.menu.menu_photo_action, menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item id 1 has an empty title and shows only its icon. Its click listener returns true,
        // so onOptionsItemSelected is not called for it.
        MenuItem menuItem = menu.add(0, 1, 0, "");
        menuItem.setIcon(R.drawable.air_icon_schedule);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menuItem.setOnMenuItemClickListener(new CommonMenuItemClickListener(this));
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Inflates the layout and binds every view field used later; the daily layout starts GONE
     * until refreshPanel shows it. The web view gets this fragment as its touch listener and
     * animationContainer as its animation group.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InstantStats.logEvent(1);
        View rootView = inflater.inflate(R.layout.instant_moment, container, false);
        this.rootView = rootView;
        leftTab = rootView.findViewById(R.id.left_expand);
        leftTab.setOnClickListener(new ExpandClickListener(this));
        rightTab = rootView.findViewById(R.id.right_hotcity);
        rightTab.setOnClickListener(new HotCityClickListener(this));
        this.dailyLayout = (LvtuDailyFrameLayout) rootView.findViewById(R.id.earth_instant_frame);
        this.dailyLayout.setVisibility(View.GONE);
        this.animationContainer = (FrameLayout) rootView.findViewById(R.id.animation_container);
        this.panelLayout = (LinearLayout) rootView.findViewById(R.id.instant_panel);
        this.toolbarLayout = (ToolbarAnimationFrameLayout) rootView.findViewById(R.id.instant_toolbar);
        this.toggleButton = (ImageView) rootView.findViewById(R.id.instant_toggle);
        this.toggleButton.setOnClickListener(new ToggleClickListener(this));
        this.firstLabel = (TextView) rootView.findViewById(R.id.instant_text1);
        this.secondLabel = (TextView) rootView.findViewById(R.id.instant_text2);
        this.thirdLabel = (TextView) rootView.findViewById(R.id.instant_text3);
        toolbarTitle = (TextView) rootView.findViewById(android.R.id.button1);
        titleText = (TextView) rootView.findViewById(android.R.id.button2);
        firstButton = (ImageView) rootView.findViewById(R.id.instant_icon_empty1);
        secondButton = (ImageView) rootView.findViewById(R.id.instant_icon_empty2);
        webView = (GestureWebView) rootView.findViewById(R.id.webview);
        webView.setOnTouchListener(this);
        webView.setAnimationViewGroup(animationContainer);
        return rootView;
    }

    /**
     * Releases the upload manager and detaches UploadMissionCallback before the reference is
     * dropped.
     */
    @Override
    public void onDestroy() {
        dataManager.release();
        dataManager.setListener((com.renrelor.core.c.RequestResultCallback) null);
        dataManager = null;
        super.onDestroy();
    }

    /**
     * Consumes a back key-down only when dataManager.handleBack() returns true. Because of
     * short-circuit evaluation, other keys and key-ups never reach handleBack.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && dataManager.handleBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
            case R.id.instant_title:
                // When handleBack returns false, control falls through to default and the
                // superclass handles home or the title item.
                if (dataManager.handleBack())
                    return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Cancels the pending first-open selection; onResume does not repost it.
     */
    @Override
    public void onPause() {
        if (this.firstOpenTask != null)
            getHandler().removeCallbacks(this.firstOpenTask);
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Reapplies the daily layout's current mode on every resume; this is skipped while the view
     * has not been created.
     */
    @Override
    public void onResume() {
        if (dailyLayout != null) {
            dailyLayout.setData(dailyLayout.mode);
        }
        super.onResume();
    }

    /**
     * Each ACTION_DOWN logs event 7. When gestureEnabled is set and the touch lies below the daily
     * layout's height, the layout slides out and the event is consumed. With a 400 px layout, a
     * touch at y=450 slides it out and one at y=300 does not. Every other touch returns false, so
     * the web view still handles it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                InstantStats.logEvent(7);
                if (!gestureEnabled)
                    break;
                if (event.getY() > dailyLayout.getHeight() + 0.0) {
                    dailyLayout.slideOut();
                    return true;
                }
            default:
                break;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registering the title for a context menu lets handleLongClick's performLongClick path on
        // older devices open the photo menu.
        registerForContextMenu(toolbarTitle);
        firstLabel.setOnClickListener(new CitySelectorClickListener(this));
        secondLabel.setOnClickListener(new RefreshClickListener2(this));
        thirdLabel.setOnClickListener(new ShowInstantClickListener(this));
        toolbarTitle.setOnClickListener(new LoginGuardClickListener(this));
        titleText.setOnClickListener(new OpenClickListener(this));
        // New content is checked only for signed-in users (isLoggedIn() is true for a guest). A
        // true result shows the two empty-state icons.
        if (!LvtuApplication.getInstance().getPlayer().isLoggedIn()) {
            InstantRequest.checkNewContent(registerCallback(new LoginStateCallback(this)));
        }
        // Set before loadWebUrl so that onPageFinished can copy the page title into the toolbar.
        webView.setBridgeListener(new InstantWebViewCallback(this));
        updateTitle("旅行时景");
        view.setOnKeyListener(this);
        view.setFocusableInTouchMode(true);

        // Runs after onCreateView has bound the tabs, the daily layout and the web view, which
        // both calls use.
        checkFirstOpen();
        loadWebUrl(webView);
        super.onViewCreated(view, savedInstanceState);
    }
}
