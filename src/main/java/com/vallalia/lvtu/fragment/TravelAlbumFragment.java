/*
 * Shows experience photos grouped into sections with a pinned header; the user selects photos and
 * sends them to AlbumPublishFragment as a public or private travelogue. Launch extras set the
 * start state, and loadData queues LoadPhotosTask, whose posted ApplyLoadedDataRunnable builds the
 * adapter. A button click outside edit mode opens the login dialog; its ConfirmDialogListener2
 * enters edit mode, and ActionModeCallback2 leaves it. While editing, adapter changes reach
 * updateSelectionState through EditModeObserver or onChanged. The per-section photo maps in
 * photoSections hold the selection that the counting, collecting, titling and clearing methods
 * read.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.model.DayPhotos;
import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.model.ShareTravelAlbum;
import com.vallalia.lvtu.photograph.PhotographBrowserActivity;
import com.vallalia.lvtu.ui.adapter.ChangeListener;
import com.vallalia.lvtu.ui.adapter.PhotoGridAdapter3;
import com.vallalia.lvtu.ui.view.DialogButtons;
import com.vallalia.lvtu.ui.view.LazyListPinnedHeaderListView;
import com.vallalia.lvtu.ui.view.LoadingCoverView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 经历照片列表页面，可选择照片发布公开游记或存为私密游记
 */
public class TravelAlbumFragment extends BaseFragment implements View.OnClickListener, ChangeListener {

    /**
     * Null until ApplyLoadedDataRunnable runs and assigns it.
     */
    PhotoGridAdapter3 adapter;
    LazyListPinnedHeaderListView listView;
    LoadingCoverView loadingView;
    LinearLayout bottomBar;
    /**
     * publishButton is the DialogButtons positive button and privateSaveButton the negative one;
     * both route clicks to onClick.
     */
    Button publishButton;
    Button privateSaveButton;
    DialogButtons buttonHelper;
    TextView countView;
    /**
     * Each DayPhotos' getPhotos() map holds that section's currently selected photos.
     */
    List<DayPhotos> photoSections;
    /**
     * Its size feeds the footer photo count, and it is closed in onDestroy.
     */
    a.a.a.c.u<LocationAlbum> dataCursor;
    /**
     * Starts from the "edit" extra. It gates onClick, button visibility and text, and is kept in
     * step with the adapter's selection mode and dataObserver.
     */
    boolean editMode = false;
    EditModeObserver dataObserver = null;
    /**
     * Set when edit mode starts. updateSelectionState writes its title, so it must exist before a
     * selection refresh runs.
     */
    ActionMode actionMode;
    /**
     * From the ExpType extra (default 2); it selects which summaries and photos are queried.
     * travelId comes from "key" (default 0) and picks the section to scroll to.
     */
    int expType;
    long travelId;
    String title;
    /**
     * openPublish chooses which single button shows for publish or edit use. fromContact hides
     * both buttons, and fromPublish shows one outside edit mode.
     */
    private boolean openPublish;
    private boolean fromPublish;
    private boolean fromContact;
    private String travelItemName;
    private ArrayList<ShareTravelAlbum.Extensions.Member> memberList;
    /**
     * Used by EditModeObserver and onChanged for posted refreshes; LoadPhotosTask and
     * onActivityResult post through getHandler() instead.
     */
    Handler handler = new Handler();
    ActionMode.Callback actionModeCallback = new ActionModeCallback2(this);

    /**
     * 更新Button的可见性
     */
    void updateButtonVisibility() {
        // Checks run in precedence fromContact, fromPublish, editMode. When none holds,
        // visibilities stay as they are, such as after ActionModeCallback2 re-shows both buttons.
        if (fromContact) {
            publishButton.setVisibility(View.GONE);
            privateSaveButton.setVisibility(View.GONE);
        } else if (fromPublish) {
            if (openPublish) {
                publishButton.setVisibility(View.VISIBLE);
                privateSaveButton.setVisibility(View.GONE);
            } else {
                privateSaveButton.setVisibility(View.VISIBLE);
                publishButton.setVisibility(View.GONE);
            }
        } else if (editMode) {
            if (fromContact) {
                publishButton.setVisibility(View.GONE);
                privateSaveButton.setVisibility(View.GONE);
            } else {
                if (openPublish) {
                    publishButton.setVisibility(View.VISIBLE);
                    privateSaveButton.setVisibility(View.GONE);
                } else {
                    privateSaveButton.setVisibility(View.VISIBLE);
                    publishButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 更新Button的文本
     */
    void updateButtonText() {
        // Only visible buttons get the edit-mode label, so a hidden button keeps its text. Outside
        // edit mode, both buttons are shown through the helper.
        if (editMode) {
            if (publishButton.getVisibility() == View.VISIBLE) {
                publishButton.setText(2131492965);
            }
            if (privateSaveButton.getVisibility() == View.VISIBLE) {
                privateSaveButton.setText(2131492965);
            }
        } else {
            buttonHelper.showPositiveButton();
            buttonHelper.showNegativeButton();
        }
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Runs LoadPhotosTask on the application's executor; the list is bound later, when the
        // posted ApplyLoadedDataRunnable runs.
        LvtuApplication.getInstance().execute(new LoadPhotosTask(this));
    }

    /**
     * 计算已选的图片数量
     */
    public int countSelectedPhotos() {
        // Sums the selection map sizes, and null maps add nothing. Example: sections holding 3,
        // null and 2 selections give 5.
        int count = 0;
        for (DayPhotos daySection : photoSections) {
            Map<String, PhotoShow> selections = daySection.getPhotos();
            if ((selections != null) && (selections.size() > 0)) {
                count += selections.size();
            }
        }
        return count;
    }

    /**
     * 获取选中的图片
     */
    public ArrayList<PhotoShow> getSelectedPhotos() {
        // Flattens selections section by section, in the map's entry order within a section.
        // onClick sends photo ids in this order.
        ArrayList<PhotoShow> photos = new ArrayList<PhotoShow>();
        for (DayPhotos daySection : photoSections) {
            Map<String, PhotoShow> selections = daySection.getPhotos();
            if ((selections != null) && (selections.size() > 0)) {
                for (Map.Entry<String, PhotoShow> entry : selections.entrySet()) {
                    photos.add(entry.getValue());
                }
            }
        }
        return photos;
    }

    /**
     * 获取所选照片的标题名，标题不同时返回默认标题
     */
    public String getSelectedTitle() {
        // firstTitle takes the first non-empty title among sections with selections. secondTitle
        // ends as the title of the last later such section.
        String firstTitle = "";
        String secondTitle = "";
        for (int i = 0; i < photoSections.size(); i++) {
            if (photoSections.get(i).getPhotos() != null && photoSections.get(i).getPhotos().size() > 0) {
                if (TextUtils.isEmpty(firstTitle)) {
                    firstTitle = photoSections.get(i).getTitle();
                } else {
                    secondTitle = photoSections.get(i).getTitle();
                }
            }
        }

        // Example: selected sections titled A, A, B give A and B, so the default "我的游记" is
        // returned. A, B, A return A. A single selected section returns its own title, and no
        // selection returns an empty string.
        if (!TextUtils.isEmpty(secondTitle)) {
            if (TextUtils.isEmpty(firstTitle) || secondTitle.equals(firstTitle)) {
                firstTitle = secondTitle;
            } else {
                firstTitle = "我的游记";
            }
        }
        return firstTitle;
    }

    /**
     * 清除选定
     */
    public void clearSelection() {
        // Empties each section's map in place. The adapter was built on these same DayPhotos
        // objects, so it shows the cleared state after the next notifyDataSetChanged.
        for (DayPhotos daySection : photoSections) {
            if ((daySection.getPhotos() != null) && (daySection.getPhotos().size() > 0)) {
                daySection.getPhotos().clear();
            }
        }
    }

    /**
     * 更新标题栏的显示
     */
    public void updateSelectionState() {
        // Requires actionMode to be set; the title reads "已选N张", with N the current count.
        int count = countSelectedPhotos();
        actionMode.setTitle("已选" + count + "张");
        // With nothing selected, visible buttons are disabled and given one background; otherwise
        // they are enabled with the other. Hidden buttons are left untouched.
        if (count == 0) {
            if (publishButton.getVisibility() == View.VISIBLE) {
                publishButton.setEnabled(false);
                publishButton.setBackgroundResource(2130837636);
            }
            if (privateSaveButton.getVisibility() == View.VISIBLE) {
                privateSaveButton.setEnabled(false);
                privateSaveButton.setBackgroundResource(2130837636);
            }
        } else {
            if (publishButton.getVisibility() == View.VISIBLE) {
                publishButton.setEnabled(true);
                publishButton.setBackgroundResource(2130837638);
            }
            if (privateSaveButton.getVisibility() == View.VISIBLE) {
                privateSaveButton.setEnabled(true);
                privateSaveButton.setBackgroundResource(2130837638);
            }
        }
    }

    @Override
    public void onChanged() {
        // Adapter ChangeListener callback, set in ApplyLoadedDataRunnable. The refresh is posted
        // to handler rather than run inline.
        handler.post(new PostSelectionUpdateRunnable(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 85 is the publish page started from onClick, and its 200 result is relayed
        // through a posted SetResultRunnable2. Request 73 with RESULT_FINISH finishes at once.
        // super runs for every result.
        if (requestCode == 85 && resultCode == 200) {
            getHandler().post(new SetResultRunnable2(this, data));
        } else if (requestCode == 73 && resultCode == PhotographBrowserActivity.RESULT_FINISH) {
            // 执行退出当前页面的动作
            getActivity().finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Outside edit mode, a click only leads to the login dialog; the button actions themselves
        // run in edit mode.
        if (!editMode) {
            // The analytics event is recorded only when login is needed, but the dialog below is
            // shown in both cases. Its dismissal enters edit mode for the clicked button.
            if (LvtuApplication.getInstance().getPlayer().needsLogin()) {
                if ("长途游".equals(title)) {
                    if (view.equals(publishButton)) {
                        StatService.onEvent(getActivity(), "442", "旅行相册-长途游Tab-经历-发公开游记-登录窗口-弹出次数");
                    } else if (view.equals(privateSaveButton)) {
                        StatService.onEvent(getActivity(), "444", "旅行相册-长途游Tab-经历-存私密游记-登录窗口-弹出次数");
                    }
                } else if ("本地游".equals(title)) {
                    if (view.equals(publishButton)) {
                        StatService.onEvent(getActivity(), "450", "旅行相册-本地游Tab-经历-发公开游记-登录窗口-弹出次数");
                    } else if (view.equals(privateSaveButton)) {
                        StatService.onEvent(getActivity(), "452", "旅行相册-本地游Tab-经历-存私密游记-登录窗口-弹出次数");
                    }
                }
            }

            LoginDialogFragment.showLoginDialog(getActivity().getFragmentManager(), 2131492973, new ConfirmDialogListener2(this, view));
        } else {
            // Both branches build the same intent and differ only in the "Open" flag and analytics
            // event: false for a private travelogue, true for a public one.
            ArrayList<PhotoShow> photos = getSelectedPhotos();
            if (view.equals(privateSaveButton)) {
                // 存私密游记
                Intent it = new Intent(getActivity(), ContainerActivity.class);
                it.putExtra("activity_content", AlbumPublishFragment.class.getName());
                it.putExtra(Intent.EXTRA_TITLE, getSelectedTitle());
                it.putExtra("Open", false);

                // 将已选照片的id传递给下一个页面
                long[] list = new long[photos.size()];
                // Example: three selected photos give a long[3] of their local resource ids, in
                // getSelectedPhotos order, passed as EXTRA_SUBJECT.
                int index = 0;
                for (PhotoShow photo : photos) {
                    list[index++] = photo.getLocalResource().getId();
                }
                it.putExtra(Intent.EXTRA_SUBJECT, list);

                // Started with request code 85 so that onActivityResult can relay a 200 result.
                startActivityForResult(it, 85);
                StatService.onEvent(getActivity(), "287", "存为私密游记-最后一步-点击");
            } else if (view.equals(publishButton)) {
                // 发布公开游记
                Intent it = new Intent(getActivity(), ContainerActivity.class);
                it.putExtra("activity_content", AlbumPublishFragment.class.getName());
                it.putExtra(Intent.EXTRA_TITLE, getSelectedTitle());
                it.putExtra("Open", true);

                // 将已选照片的id传递给下一个页面
                long[] list = new long[photos.size()];
                int index = 0;
                for (PhotoShow photo : photos) {
                    list[index++] = photo.getLocalResource().getId();
                }
                it.putExtra(Intent.EXTRA_SUBJECT, list);

                startActivityForResult(it, 85);
                StatService.onEvent(getActivity(), "275", "发布公开游记-最后一步-点击");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Launch extras set the starting state; with "edit" true, the fragment opens already in
        // selection mode.
        editMode = getActivity().getIntent().getBooleanExtra("edit", false);
        expType = getActivity().getIntent().getIntExtra("ExpType", 2);
        travelId = getActivity().getIntent().getLongExtra("key", 0L);
        title = getActivity().getIntent().getStringExtra("title");
        openPublish = getActivity().getIntent().getBooleanExtra("isOpenPublish", false);
        fromPublish = getActivity().getIntent().getBooleanExtra("isFromPublish", false);
        fromContact = getActivity().getIntent().getBooleanExtra("isFromContact", false);
        travelItemName = getActivity().getIntent().getStringExtra("travelItemName");
        memberList = getActivity().getIntent().getParcelableArrayListExtra("memberList");
        // The observer's enabled flag is set to match editMode; setEnabled repeats the value the
        // constructor already stored.
        dataObserver = new EditModeObserver(this, editMode);
        dataObserver.setEnabled(editMode);
        // When starting in edit mode, the action mode is opened here so updateSelectionState has a
        // mode to title.
        if (editMode) {
            actionMode = getActivity().startActionMode(actionModeCallback);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2130903103, container, false);
        // 初始化组件
        listView = (LazyListPinnedHeaderListView) findView(rootView, R.id.listView);

        // 为列表添加页脚
        View footerView = inflater.inflate(2130903207, null);
        // The footer's text view later shows the photo count, and the footer also counts toward
        // the scroll listener's item total.
        countView = (TextView) findView(footerView, android.R.id.text1);
        listView.addFooterView(footerView);

        listView.setOnScrollListener(new PinnedHeaderScrollListener2(this));
        loadingView = (LoadingCoverView) findView(rootView, android.R.id.progress);
        bottomBar = (LinearLayout) findView(rootView, R.id.bottomBar);

        // 处理按钮的显示
        buttonHelper = new DialogButtons(this, rootView);
        // Visibility is settled before updateButtonText, which in edit mode only labels visible
        // buttons.
        publishButton = buttonHelper.getPositiveButton();
        privateSaveButton = buttonHelper.getNegativeButton();
        updateButtonVisibility();
        updateButtonText();
        publishButton.setOnClickListener(this);
        privateSaveButton.setOnClickListener(this);

        // 开始加载数据
        loadData();

        // 监听回退按钮
        rootView.setFocusableInTouchMode(true);
        // The root view is made focusable in touch mode just above, so it can receive key events
        // for BackKeyListener2.
        rootView.setOnKeyListener(new BackKeyListener2(this));
        return rootView;
    }

    @Override
    public void onDestroy() {
        // dataCursor stays null if the load was never applied, so it is only closed when set.
        if (dataCursor != null) {
            dataCursor.close();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The toolbar shows the "title" extra; ActionModeCallback2 restores this title when
        // selection ends.
        getToolbar().setTitle(title);
        super.onViewCreated(view, savedInstanceState);
    }
}
