/*
 * Lists local photos grouped under nearby hotel posts and uploads the ones the user checks.
 * onCreate calls loadPosts, which runs LoadLocalPhotosTask in the background.
 * PhotoGroupQueryRunner then sends one request per photo group, each SurroundResultCallback
 * appends posts to hotelPosts, and the last one runs PostListRefresher to sort and show them.
 * SelectionObserver3 keeps the submit button in step with the checked items. An upload walks
 * pendingPhotos by uploadIndex, with UploadCallback calling uploadNextPhoto again after each
 * photo; the helper classes share this state through package-private fields.
 */
package com.vallalia.lvtu.fragment;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.logic.PhotoUploadLogic;
import com.vallalia.lvtu.model.PhotoLocationShow;
import com.vallalia.lvtu.protocol.ApiPost.HotelPost;
import com.vallalia.lvtu.protocol.ApiPost.HotelPost.HotelPhotoItem;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.protocol.TaskCallback;
import com.vallalia.lvtu.ui.adapter.HotelPhotoAdapter;
import com.vallalia.lvtu.ui.view.ActionDialog;
import com.vallalia.lvtu.ui.view.BaseGridView;
import com.vallalia.lvtu.ui.view.LoadingCoverView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ContributeFragment extends BaseFragment implements View.OnClickListener {

    HotelPhotoAdapter photoAdapter;
    LoadingCoverView loadingView;
    View emptyView;
    BaseGridView photoGrid;
    /**
     * Queue of the current upload run; emptying it ends the chain at uploadNextPhoto's size check.
     */
    List<HotelPhotoItem> pendingPhotos = new LinkedList<HotelPhotoItem>();
    /**
     * Filled by SurroundResultCallback, sorted by id in PostListRefresher, and emptied by
     * resetList before each reload.
     */
    List<HotelPost> hotelPosts = new ArrayList<HotelPost>();
    Button submitButton;
    SelectionObserver3 selectionObserver;
    View tipView;
    PhotoUploadLogic uploader;
    ActionDialog progressDialog;
    int uploadIndex = 0;
    int selectedCount = 0;
    boolean postsLoaded = false;
    TextView progressText;
    boolean uploadCancelled = false;
    /**
     * Set only by ConfirmUploadDialog, so it stays null until an upload starts there.
     */
    PowerManager.WakeLock wakeLock;

    /**
     * 读取本地相册信息
     */
    private void loadPosts() {
        // The Handler binds to the calling thread's looper, so the background task's post brings
        // PhotoGroupQueryRunner back to that thread.
        Handler handler = new Handler();
        // Shared by the task, the query runner and every SurroundResultCallback; onDone runs once
        // the callbacks have removed every group.
        List<List<PhotoLocationShow>> groups = new ArrayList<List<PhotoLocationShow>>();
        Runnable onDone = new PostListRefresher(this);
        LoadLocalPhotosTask loader = new LoadLocalPhotosTask(this, groups, handler, onDone);
        LvtuApplication.getInstance().execute(loader);
    }

    final void resetList() {
        // The fresh adapter reaches the grid only when PostListRefresher runs after the reload;
        // until then the grid keeps the old one.
        photoAdapter = new HotelPhotoAdapter(getActivity());
        photoAdapter.registerDataSetObserver(selectionObserver);
        hotelPosts.clear();
        loadPosts();
    }

    final void uploadNextPhoto() {
        // Returns when the queue is empty, as after a stop or onDestroy, or when the fragment is
        // detached; this is what ends the chain.
        if (pendingPhotos.size() < 1 || getActivity() == null) {
            return;
        }

        if (progressText != null && uploadIndex < pendingPhotos.size()) {
            // Shows the 1-based number: with 3 queued and uploadIndex 0, the text ends in (1/3).
            progressText.setText(String.format("正在上传(%s/" + pendingPhotos.size() + ")", uploadIndex + 1));
        }
        HotelPhotoItem item = pendingPhotos.get(uploadIndex);
        TaskCallback cb = new UploadCallback(this);
        // Example: hotel id 42 yields the JSON text {"hotelId":42}, which is Base64-encoded below.
        String attach = String.format("{\"hotelId\":" + item.getHotelId() + "}");
        try {
            attach = Base64.encodeToString(attach.getBytes("US-ASCII"), Base64.DEFAULT);
            attach = attach.replace(";", "=");
            // Base64.DEFAULT inserts line breaks, which are stripped here so the attachment is one
            // line.
            attach = attach.replace("\n", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        uploader.uploadPhoto(item.getResource(), attach, cb);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 5 is the agreement page opened by ConfirmUploadDialog. On RESULT_OK the
        // upload dialog is opened through a posted runnable. Closed otherwise, the server is asked
        // whether the user agreed on the page.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            getHandler().post(new StartUploadRunnable(this));
        } else if (requestCode == 5) {
            ProtocolApi.requestUserCheck(new AgreementCheckCallback(this));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // button1 is the submit button; the login dialog comes first, and ConfirmUploadDialog
            // carries on after it.
            case android.R.id.button1:
                FragmentManager fg = getActivity().getFragmentManager();
                LoginDialogFragment.showLoginDialog(fg, new ConfirmUploadDialog(this));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        uploader = LvtuApplication.getInstance().getSyncManager().getUploadLogic();

        selectionObserver = new SelectionObserver3(this);
        // Created before any view exists; PostListRefresher later hands it the posts and puts it
        // on the grid.
        photoAdapter = new HotelPhotoAdapter(getActivity());

        photoAdapter.registerDataSetObserver(selectionObserver);
        loadPosts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_hotel_tab, container, false);
        submitButton = (Button) findView(view, android.R.id.button1);
        findView(view, android.R.id.button2).setVisibility(View.GONE);
        findView(view, android.R.id.button3).setVisibility(View.GONE);
        photoGrid = (BaseGridView) findView(view, android.R.id.list);

        emptyView = findView(view, android.R.id.empty);
        tipView = findView(view, android.R.id.input);
        loadingView = (LoadingCoverView) findView(view, android.R.id.progress);
        submitButton.setOnClickListener(this);
        submitButton.setText("发送照片参加投稿");
        return view;
    }

    @Override
    public void onDestroy() {
        if (photoAdapter != null) {
            photoAdapter.unregisterDataSetObserver(selectionObserver);
            selectionObserver = null;
        }
        // An upload callback that still arrives then stops at uploadNextPhoto's empty check
        // instead of sending more.
        pendingPhotos.clear();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_back:
                getActivity().finish();
                break;
            case R.id.menu_allselect:
                StatService.onEvent(getActivity(), "234", "旅图Tab-照片列表-有奖照片投稿界面-全部选择-点击");
                // Checking every item and notifying lets SelectionObserver3 recount, enable the
                // submit button and, when the list is not empty, post AllSelectedRunnable.
                for (HotelPost hp : hotelPosts) {

                    for (HotelPhotoItem hpi : hp.getList()) {
                        hpi.setChecked(true);
                    }
                }
                photoAdapter.notifyDataSetChanged();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        photoGrid.setEmptyView(emptyView);
        getToolbar().setTitle("有奖投稿");
        super.onViewCreated(view, savedInstanceState);
    }
}
