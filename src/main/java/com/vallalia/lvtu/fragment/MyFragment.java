/*
 * Builds a screen of menu items that open other screens, with two count badges and a login/logout
 * button. onCreateView finds the views. onViewCreated then wires the item clicks, restores both
 * badge counts from application extras and starts a feedback sync whose listener raises
 * feedbackCount and posts message 17. handleMessage shows or hides the badges for messages 15 to
 * 18. The update item sends a version check and keeps a progress dialog in the dialog field, which
 * VersionCheckCallback closes when the answer arrives. updateLoginButton is shared with the logout
 * helpers so the button follows the current login state.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.FeedBackActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.ui.view.ActionDialog;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;

public class MyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Progress dialog of the latest update check; it is replaced on each check, and
     * VersionCheckCallback reads it to dismiss it.
     */
    ActionDialog dialog;

    private TextView photoAssistantItem;
    private TextView shareItem;
    private TextView feedbackItem;
    private TextView checkUpdateItem;
    private TextView settingsItem;
    private TextView reminderItem;
    private TextView aboutItem;
    private TextView recommendItem;
    private TextView newMessageBadge;
    private TextView feedbackBadge;
    Button logoutButton;

    /**
     * Unread feedback replies shown on feedbackBadge, kept in step with the application extra
     * "FeedBackNewMessage". FeedbackSyncListener adds to it, and a tap on the feedback item resets
     * it to 0.
     */
    Integer feedbackCount = 0;

    /**
     * Styles the button from the player's guest flag. A signed-in player gets the logout
     * background, with text that includes the user name when one is set; a guest gets the login
     * background and text. Called on view creation, on resume and by the login and logout helpers
     * after the state may have changed.
     */
    void updateLoginButton(Button button) {
        if (!LvtuApplication.getInstance().getPlayer().isGuest()) {
            button.setBackgroundResource(R.drawable.btn_login_out);
            if (TextUtils.isEmpty(LvtuApplication.getInstance().getPlayer().getUserName())) {
                button.setText("注销登录");
            } else {
                button.setText("退出登录(" + LvtuApplication.getInstance().getPlayer().getUserName() + ")");
            }
        } else {
            button.setBackgroundResource(R.drawable.btn_login_in);
            button.setText("登录");
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // Codes 15 and 16 show or hide the new-message badge, and 17 and 18 the feedback badge.
        // Every code, handled or not, is also passed to the base class.
        switch (msg.what) {
            case 15:
                // The count is read from the application extra rather than the message, so whoever
                // posts 15 must set "NewMessage" first.
                Integer newMessageCount = (Integer) LvtuApplication.getInstance().getExtra("NewMessage");
                newMessageBadge.setVisibility(View.VISIBLE);
                newMessageBadge.setText(String.valueOf(newMessageCount));
                break;
            case 16:
                newMessageBadge.setVisibility(View.GONE);
                break;
            case 17:
                feedbackBadge.setVisibility(View.VISIBLE);
                feedbackBadge.setText(String.valueOf(feedbackCount));
                break;
            case 18:
                feedbackBadge.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        return super.handleMessage(msg);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (view.equals(photoAssistantItem)) {
            StatService.onEvent(getActivity(), "248", "更多Tab-拍照助手-点击");
            intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", CameraAssistantFragment.class.getName());
            startActivity(intent);
        } else if (view.equals(feedbackItem)) {
            StatService.onEvent(getActivity(), "250", "更多Tab-意见反馈-点击");
            intent = new Intent(getActivity(), FeedBackActivity.class);
            this.startActivity(intent);
            // Opening feedback counts as reading it. The counter, the shared extra and the badge
            // are all cleared, so a later onViewCreated does not show the old count again.
            feedbackCount = 0;
            LvtuApplication.getInstance().setExtra("FeedBackNewMessage", feedbackCount);
            feedbackBadge.setVisibility(View.GONE);
        } else if (view.equals(settingsItem)) {
            StatService.onEvent(getActivity(), "251", "更多Tab-系统设置-点击");
            intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", UploadSettingsFragment.class.getName());
            // Started with request code 9 so its result can be matched to this request.
            startActivityForResult(intent, 9);
        } else if (view.equals(aboutItem)) {
            StatService.onEvent(getActivity(), "252", "更多Tab-关于旅图-点击");
            intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", AboutFragment.class.getName());
            startActivity(intent);
        } else if (view.equals(recommendItem)) {
            StatService.onEvent(getActivity(), "585", "主界面-更多-应用推荐-点击");
            intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", AppListAdapter.class.getName());
            this.startActivity(intent);


        } else if (view.equals(shareItem)) {
            StatService.onEvent(getActivity(), "340", "更多-分享成就-点击");
            intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", OptimizeController.class.getName());
            startActivity(intent);
        } else if (view.equals(checkUpdateItem)) {
            StatService.onEvent(getActivity(), "345", "更多-更新检测-点击");
            String sc = getResources().getString(R.string.lvtu_sc);
            int versionCode = 60001035;
            // The answer goes to VersionCheckCallback, which dismisses the dialog built below and
            // then shows either an upgrade prompt or an up-to-date toast.
            ProtocolApi.checkVersion(sc, Integer.toString(versionCode), new VersionCheckCallback(this));

            // Kept in a field rather than a local so the callback can reach and close it.
            dialog = new ActionDialog(getActivity(), 300.0F);
            dialog.setTitle("检查新版本");

            View checkDialog = LayoutInflater.from(getActivity()).inflate(R.layout.progress_layout, null);
            dialog.setCustomView(checkDialog);
            TextView text = (TextView) checkDialog.findViewById(android.R.id.text1);
            text.setText("检查中...");

            dialog.show();

        } else if (view.equals(reminderItem)) {
            intent = new Intent(getActivity(), ContainerActivity.class);
            StatService.onEvent(getActivity(), "580", "我的-提醒设置-点击次数");
            intent.putExtra("activity_content", PushSettingFragment.class.getName());
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_fragment_layout, container, false);

        photoAssistantItem = (TextView) findView(view, R.id.photoAssistant);
        shareItem = (TextView) findView(view, R.id.share);
        feedbackItem = (TextView) findView(view, R.id.feedback);
        checkUpdateItem = (TextView) findView(view, R.id.checkUpdate);
        settingsItem = (TextView) findView(view, R.id.settings);
        reminderItem = (TextView) findView(view, R.id.reminder);
        aboutItem = (TextView) findView(view, R.id.about);
        recommendItem = (TextView) findView(view, R.id.recommendApps);

        // The two badges use the platform ids hint and icon1 in this layout.
        newMessageBadge = (TextView) findView(view, android.R.id.hint);
        feedbackBadge = (TextView) findView(view, android.R.id.icon1);

        logoutButton = (Button) findView(view, R.id.logOut);
        // Styled here for the first draw; onResume styles it again on every return.
        updateLoginButton(logoutButton);
        logoutButton.setOnClickListener(new LogoutClickListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The back item finishes the whole host activity, and the base class still receives
            // the item afterwards.
            case R.id.back:
                getActivity().finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Login can change while other screens are on top, so the button is restyled each time the
        // fragment resumes.
        updateLoginButton(logoutButton);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners are set here, after onCreateView has filled these fields; the logout button
        // got its own listener there.
        photoAssistantItem.setOnClickListener(this);
        shareItem.setOnClickListener(this);
        feedbackItem.setOnClickListener(this);
        checkUpdateItem.setOnClickListener(this);
        settingsItem.setOnClickListener(this);
        reminderItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        recommendItem.setOnClickListener(this);
        Integer newMessageCount = (Integer) LvtuApplication.getInstance().getExtra("NewMessage");
        // A missing extra becomes 0, and a count of 0 leaves the feedback badge as the layout set
        // it. A value of 3 shows "3". The new-message badge is set either way: shown with its
        // count when above 0, otherwise hidden with empty text.
        feedbackCount = (Integer) LvtuApplication.getInstance().getExtra("FeedBackNewMessage");
        if (feedbackCount == null) {
            feedbackCount = 0;
        } else if (feedbackCount > 0) {
            feedbackBadge.setVisibility(View.VISIBLE);
            feedbackBadge.setText(String.valueOf(feedbackCount));
        }
        if ((newMessageCount != null) && (newMessageCount > 0)) {
            newMessageBadge.setVisibility(View.VISIBLE);
            newMessageBadge.setText(String.valueOf(newMessageCount));
        } else {
            newMessageBadge.setVisibility(View.GONE);
            newMessageBadge.setText(null);
        }

        StatService.onEvent(getActivity(), "246", "更多Tab-点击");

        // sync() runs without a listener. The second sync, on the default conversation, passes
        // FeedbackSyncListener, which adds any developer replies to feedbackCount and posts 17.
        FeedbackAgent agent = new FeedbackAgent(getActivity());
        agent.sync();
        Conversation.SyncListener conListener=new FeedbackSyncListener(this);
        agent.getDefaultConversation().sync(conListener);

        getToolbar().setTitle("我的");
        super.onViewCreated(view, savedInstanceState);
    }
}
