/*
 * Shows and controls photo space optimization: a preparation phase estimates the space to free, a
 * release run shows live progress, and a summary ends it. The action button's tag is the shared
 * state ActionClickListener dispatches on, set by onComplete, showFinishedState, onResume and
 * onActivityResult. Run data arrives through the observer callback a(...) into progressInfo, which
 * a handler-posted ticker reads each second in refreshProgress. onResume registers with the
 * space-fit logic, SpaceFitManager and a connectivity receiver; onPause undoes them and saves
 * startTime so a resumed run keeps its clock.
 */
package com.vallalia.lvtu.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.TransparentContainerActivity;
import com.vallalia.lvtu.TransparentContainerWithoutBarActivity;
import com.vallalia.lvtu.b.listener.SpaceFitListener;
import com.vallalia.lvtu.b.spacefit.SpaceFitManager;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.logic.NoopLogic;
import com.vallalia.lvtu.model.GlobalSetting;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.service.SpaceFitManagerService;
import com.vallalia.lvtu.ui.view.ActionDialog;
import com.vallalia.lvtu.ui.view.CircleAnimationView;
import com.vallalia.lvtu.utils.ToastUtils;
import com.renrelor.core.a.EventSource;
import com.renrelor.core.a.EventObserver;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class SpaceFitFragment extends BaseFragment implements View.OnKeyListener, SpaceFitListener, EventObserver {

    ActionDialog optimizeDialog = null;
    ActionDialog bindDialog = null;
    CircleAnimationView progressView = null;
    TextView statusText;
    TextView resultText = null;
    ImageView actionButton;
    ImageView rotateIcon = null;

    /**
     * Tag values stored on actionButton; ActionClickListener compares against these exact strings,
     * so the three must stay distinct.
     */
    static String TAG_RELEASE = "1";
    static String TAG_STOP = "2";
    static String TAG_SHARE = "3";

    /**
     * Current run data: limit is the photo total, count the photos done, freeBytes the bytes freed
     * so far; replaced as a whole by a(...) on each matching notification.
     */
    BatchNoGenerator progressInfo = new BatchNoGenerator();
    /**
     * Start of the current run in milliseconds; saved to the application in onPause and restored
     * in onResume.
     */
    long startTime = 0;

    private NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver(this);
    private DecimalFormat timeFormat = new DecimalFormat("00");


    /**
     * Scales size by powers of 1024 into B, KB, MB or GB and applies the given DecimalFormat
     * pattern; for example 1536 with "#.##" gives 1.5KB and with "0.00" gives 1.50KB. Anything
     * from 1 GB up stays in GB.
     */
    String formatSize(String innerFormat, long size) {
        DecimalFormat df = new DecimalFormat(innerFormat);

        if (size < 1024) {
            return df.format((double) size) + "B";
        } else {
            if (size < 1024 * 1024) {
                return df.format(size / 1024.0) + "KB";
            } else {
                if (size < 1024 * 1024 * 1024) {
                    return df.format(size / (1024.0 * 1024.0)) + "MB";
                } else {
                    return df.format(size / (1024.0 * 1024.0 * 1024.0)) + "GB";
                }
            }
        }
    }

    /**
     * Offers background or stop in a non-cancelable dialog only while SpaceFitManager reports a
     * run in progress; otherwise there is nothing to stop and the activity is finished.
     */
    private void showOptimizeDialog(View.OnClickListener backListener, View.OnClickListener stopListener) {
        if (SpaceFitManager.getInstance().isSpaceFitRunning()) {
            optimizeDialog = new ActionDialog(getActivity(), 300.0F);
            optimizeDialog.setTitle("容量优化");
            optimizeDialog.setMessage("容量优化还未完成，可支持后台进行");
            optimizeDialog.setSecondaryButton("后台优化", backListener);
            optimizeDialog.setPrimaryButton("停止优化", stopListener);
            optimizeDialog.setCanceledOnTouchOutside(false);
            optimizeDialog.setCancelable(false);
            optimizeDialog.show();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Passes the current limit, the freed bytes narrowed to int, the cumulative TotalFitSpace
     * setting and shareList to ProtocolApi.shareStorage; the reply goes to ShareStorageCallback.
     */
    void startOptimize(List<Integer> shareList) {
        //call optimize
        ProtocolApi.shareStorage(progressInfo.limit, (int) progressInfo.freeBytes, LvtuApplication.getInstance().getSettingsPrefs().getLong("TotalFitSpace", 0), shareList, new ShareStorageCallback(this));
    }

    /**
     * Estimates photos that fit once spaceSize bytes are freed: free external storage plus
     * spaceSize, divided by the global photo size. For example 2 GB free plus 1 GB to free at 3 MB
     * per photo gives 1024. Returns 0 when spaceSize is 0 or storage is not mounted.
     */
    long calcPicCount(long spaceSize) {

        if ((spaceSize != 0) && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(file.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            long availableSize = blockSize * availableBlocks + spaceSize;

            GlobalSetting gs = LvtuApplication.getInstance().resetGlobalSetting(true);
            long picSize = gs.getPhotoSize();
            Log.i("getPicCount", "总空间:" + availableSize + " 单照片：" + picSize);
            return availableSize / picSize;
        }
        return 0;
    }

    /**
     * Consumes only the back key's down event, turning it into the stop dialog; the up event and
     * other keys pass on. onViewCreated makes the root view focusable so it receives these keys.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            showStopDialog();
            return true;
        }
        return false;
    }

    /**
     * Builds the bind dialog from its layout with three buttons wired to their listeners and keeps
     * it in bindDialog, which onActivityResult closes after a successful bind.
     */
    final void showChoiceDialog() {
        final LinearLayout bindDialogView = (LinearLayout) getLayoutInflater(null).inflate(R.layout.bind_dialog, null);
        Button id = (Button) findView(bindDialogView, R.id.bind_button_weibo);
        id.setOnClickListener(new BindWeiboClickListener2(this));

        id = (Button) findView(bindDialogView, R.id.bind_button_qq);
        id.setOnClickListener(new BindQqClickListener2(this));

        id = (Button) findView(bindDialogView, R.id.bind_button_cancel);
        id.setOnClickListener(new BindDialogCancelClickListener(this));

        bindDialog = new ActionDialog(getActivity());
        bindDialog.setCustomView(bindDialogView);
        bindDialog.show();
    }

    /**
     * Returns the stored cumulative freed bytes formatted with "#.##", or an empty string when
     * none is recorded; callers test the result by length.
     */
    private String getTotalFitSpaceText() {
        long totalFitSpace = LvtuApplication.getInstance().getSettingsPrefs().getLong("TotalFitSpace", 0);
        if (totalFitSpace != 0) {
            return formatSize("#.##", totalFitSpace);
        }
        return "";
    }

    /**
     * Formats seconds since startTime as hh:mm:ss; for example 3725 s gives 1 hour, 125 s left, 2
     * minutes and 5 s, so 01:02:05. Hours are not capped, so 100 hours print three digits.
     */
    private String getElapsedTime() {
        long elapsedTime = (System.currentTimeMillis() - startTime) / 1000;
        int hourPart = (int) (elapsedTime / 3600);
        elapsedTime = elapsedTime - hourPart * 3600;
        long minutePart = elapsedTime / 60;
        elapsedTime = elapsedTime % 60;
        return timeFormat.format(hourPart) + ":" + timeFormat.format(minutePart) + ":" + timeFormat.format(elapsedTime);
    }

    /**
     * Shared with ShareDialogListener, which stores a ProgressTicker here, and onResume, which
     * stores a PeriodicRefreshTask; each creates one only when the field is null.
     */
    Runnable progressTicker = null;

    /**
     * Called each second by the ticker. Does nothing without a view or while limit is zero; below
     * the limit it shows elapsed time, the count, a percentage (30 of 120 gives 25) and freed
     * bytes in green, and once count reaches limit it switches to the finished state.
     */
    final void refreshProgress() {
        if (getView() == null) {
            return;
        }
        if (progressInfo.limit > 0) {
            if (progressInfo.count < progressInfo.limit) {
                statusText.setText(" 执行时间：" + getElapsedTime() + "\n 正在优化： 第" + progressInfo.count + "张/共" + progressInfo.limit + "张");
                if (progressInfo.limit > 0) {
                    int percentage = (progressInfo.count * 100) / progressInfo.limit;
                    progressView.setProgress(percentage);
                }
                resultText.setText(styleGreenText("手机容量增加了\n" + formatSize("0.00", progressInfo.freeBytes)));
            } else {
                showFinishedState();
            }
        }
    }

    /**
     * Sends SpaceFitManagerService a start intent whose RUN extra is false rather than calling
     * stopService.
     */
    final void stopService() {
        Log.i("stopSpaceFitService", "stop spacefit");
        Intent stopIntent = new Intent(getActivity(), SpaceFitManagerService.class);
        stopIntent.putExtra("android.intent.action.RUN", false);
        getActivity().startService(stopIntent);
    }

    /**
     * Puts the screen into its end state: button to share, pending work cleared through
     * ClearPendingTask, spinner stopped and summary built from this run's count and the cumulative
     * total. Freed bytes are added to the stored TotalFitSpace; with nothing freed it falls back
     * to the release offer from the global estimate, or an all-released message when that is zero.
     */
    final void showFinishedState() {
        if (getView() == null) {
            return;
        }
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setTag(TAG_SHARE);
        actionButton.setBackgroundResource(R.drawable.space_act_buttonbg2);

        getHandler().post(new ClearPendingTask(this));
        // Read before this run's bytes are added below, and through getSettingsPrefs() rather than
        // the SETTING preferences written there.
        String totalFitSpaceText = getTotalFitSpaceText();

        // Photos done and a total show both lines; photos only, the count; a total only, the
        // total; neither leaves the previous status text.
        if (progressInfo.count > 0) {
            if (totalFitSpaceText.length() > 0) {
                statusText.setText("累计为您增加了" + totalFitSpaceText + "\n本次共优化了" + progressInfo.count + "张照片");
            } else {
                statusText.setText("本次共优化了" + progressInfo.count + "张照片");
            }
        } else {
            if (totalFitSpaceText.length() > 0) {
                statusText.setText("累计为您增加了" + totalFitSpaceText);
            }
        }

        rotateIcon.setVisibility(View.GONE);
        rotateIcon.clearAnimation();
        progressView.finish();

        if (progressInfo.freeBytes > 0) {
            resultText.setText(styleIconText("恭喜你!\n手机容量增加了\n" + formatSize("#.##", progressInfo.freeBytes)));

            //update totalFitSpace
            SharedPreferences preferences = LvtuApplication.getInstance().getSharedPreferences("SETTING", Context.MODE_MULTI_PROCESS);
            // Running total: 500 MB stored plus 200 MB freed now stores 700 MB; commit writes
            // synchronously.
            long totalFitSpace = preferences.getLong("TotalFitSpace", 0);
            SharedPreferences.Editor editor = preferences.edit();
            totalFitSpace += progressInfo.freeBytes;
            editor.putLong("TotalFitSpace", totalFitSpace);
            editor.commit();
        } else {
            GlobalSetting gs = LvtuApplication.getInstance().resetGlobalSetting(true);
            long fitSpaceSize = gs.getFitSpaceSize();
            // A positive estimate means more can still be released, so the button goes back to
            // release instead of share.
            if (fitSpaceSize > 0) {

                //Only show preparespace fit
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setTag(TAG_RELEASE);
                actionButton.setBackgroundResource(R.drawable.space_act_buttonbg);

                progressView.setPrepareProgress(100);
                resultText.setText(styleTwoLineText("预计释放\n" + formatSize("0.00", fitSpaceSize)));
                statusText.setText("释放后的手机空间，可拍摄" + calcPicCount(fitSpaceSize) + "张照片");
                rotateIcon.setVisibility(View.GONE);
                rotateIcon.clearAnimation();
            } else { //Preparespace fit is empty
                resultText.setText(styleIconText("恭喜你!\n手机容量都已释放\n"));
            }
        }
    }

    final void showStopDialog() {
        showOptimizeDialog(new ExitClickListener(this), new StopOptimizeClickListener(this));
    }

    public SpannableStringBuilder styleSmallText(String s) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(s);
        ssb.setSpan(new AbsoluteSizeSpan(18, true), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }


    /**
     * Spins the progress ring only while the preparation phase runs; the UI call is posted to the
     * handler.
     */
    @Override
    public void onSpaceFitStart() {
        Log.i("SpaceFitFragment", "start");
        if (SpaceFitManager.getInstance().isPrepareSpaceFitRunning()) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    progressView.SpinAnimation();
                }
            });
        }
    }

    /**
     * Copies progress into a final local for the posted runnable, which moves the preparation ring
     * and shows the percentage.
     */
    @Override
    public void onProgress(int progress) {
        Log.i("SpaceFitFragment", "progress=" + progress);
        final int progress2 = progress;
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                progressView.setPrepareProgress(progress2);
                statusText.setText("正在预备：" + progress2 + "%");
            }
        });
    }

    /**
     * Ends preparation with spaceSize bytes estimated to be freed. Returns early without a view,
     * hands spaceSize to the global setting through setLastBackupTime and notifies its observers,
     * then posts the switch to release; the estimate and photo count are set only for a non-zero
     * size, so zero keeps the previous texts.
     */
    @Override
    public void onComplete(final long spaceSize) {
        Log.i("finish", "enter space=" + spaceSize);

        if (getView() == null) {
            Log.i("finish", "return");
            return;
        }

        GlobalSetting gs = LvtuApplication.getInstance().getGlobalSetting();
        gs.setLastBackupTime(spaceSize);
        gs.notifyObservers();

        getHandler().post(new Runnable() {
            @Override
            public void run() {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setTag(TAG_RELEASE);
                actionButton.setBackgroundResource(R.drawable.space_act_buttonbg);
                progressView.setPrepareProgress(100);
                rotateIcon.setVisibility(View.GONE);
                rotateIcon.clearAnimation();
                if (spaceSize != 0) {
                    resultText.setText(styleTwoLineText("预计释放\n" + formatSize("0.00", spaceSize)));
                    statusText.setText("释放后的手机空间，可拍摄" + calcPicCount(spaceSize) + "张照片");
                }
            }
        });

    }

    /**
     * Only an event 0 with what 2 from NoopLogic and a non-null argument is taken; that argument
     * replaces progressInfo outright, so refreshProgress sees the new values on its next tick.
     * Everything else is only logged.
     */
    @Override
    public void a(EventSource o, byte event, byte what, Object arg) {
        Log.i("onNotify", "enter");
        if ((o instanceof NoopLogic) && (event == 0) && (what == 2) && (arg != null)) {
            progressInfo = (BatchNoGenerator) arg;
            Log.i("onNotify", "fitspace=" + progressInfo.freeBytes + "current/total=" + progressInfo.count + "/" + progressInfo.limit);
        }
    }

    /**
     * Text before the first newline gets 18sp; the newline and everything after get 22sp in
     * orange, so a label followed by a size makes the size stand out. With no newline, or one at
     * index 0, the whole string is 18sp.
     */
    public SpannableStringBuilder styleTwoLineText(String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        int pos = text.indexOf((char) 10);
        if (pos > 0) {
            ssb.setSpan(new AbsoluteSizeSpan(18, true), 0, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(22, true), pos, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.rgb(0xff, 0x98, 0x33)), pos, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ssb.setSpan(new AbsoluteSizeSpan(18, true), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    /**
     * Same split as styleTwoLineText, with the second part in green.
     */
    public SpannableStringBuilder styleGreenText(String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        int pos = text.indexOf((char) 10);
        if (pos > 0) {
            ssb.setSpan(new AbsoluteSizeSpan(18, true), 0, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(22, true), pos, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.rgb(0x54, 0xc0, 0x46)), pos, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ssb.setSpan(new AbsoluteSizeSpan(18, true), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    public SpannableStringBuilder styleIconText(String text) {
        // "[icon]" is replaced by the image span below
        text = "[icon]" + text;
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // With the placeholder in front, pos is above 0 whenever a newline exists; the deciding
        // test is pos2.
        int pos = text.indexOf((char) 10);
        if (pos > 0) {
            int pos2 = text.indexOf((char) 10, pos + 1);
            if (pos2 > 0) {
                ssb.setSpan(new AbsoluteSizeSpan(18, true), "[icon]".length(), pos2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan(22, true), pos2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(Color.rgb(0x54, 0xc0, 0x46)), pos2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                Drawable d = getResources().getDrawable(R.drawable.space_holing);
                if (d != null) {
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(d);
                    ssb.setSpan(span, 0, "[icon]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    Log.e("setText3Line", "drawable empty");
                }
            }
        }
        return ssb;
    }

    /**
     * Request 0 is the guide or description screen; its result 1 resets the tag to release and
     * replays a click, starting the release flow. Requests 2 or 3 returning RESULT_OK mean a bind
     * succeeded and close bindDialog if it exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if ((requestCode == 0) && (resultCode == 1)) {
            actionButton.setTag(TAG_RELEASE);
            actionButton.performClick();
        } else if (((requestCode == 3) || (requestCode == 2)) && (resultCode == Activity.RESULT_OK)) {
            if (bindDialog != null) {
                ToastUtils.showShort(getActivity(), "绑定成功");
                bindDialog.dismiss();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Marks SpaceFitShowTip on first open, logs an event when launched with the fargment_popup
     * extra, and has the application cancel the space-fit popup notification.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //check first open;
        SharedPreferences preferences = LvtuApplication.getInstance().getSharedPreferences("SETTING", Context.MODE_MULTI_PROCESS);
        if (!preferences.getBoolean("SpaceFitShowTip", false)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("SpaceFitShowTip", true);
            editor.commit();
        }
        Bundle args = getActivity().getIntent().getExtras();
        if (args.containsKey("fargment_popup")) {
            //log hit popup
            StatService.onEvent(getActivity(), "578", "容量优化提醒push—点击次数");
        }
        LvtuApplication.getInstance().cancelNotificationDelayed(R.id.LVTU_NOTIFICATION_FITSPACE_POPUP_ITEM);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.transport_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.spacefit_activity_layout2, container, false);
        //set release button
        actionButton = (ImageView) findView(v, R.id.button_action);

        progressView = (CircleAnimationView) findView(v, R.id.circleAnimation);
        statusText = (TextView) findView(v, R.id.space_fit_status);
        rotateIcon = (ImageView) findView(v, R.id.spacefit_rotateicon);
        resultText = (TextView) findView(v, R.id.text_result);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Home and close both open the stop dialog and consume the event; the description item opens
     * the guide screen with request 0, handled in onActivityResult.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
            case R.id.action_close:
                showStopDialog();
                return true;
            case R.id.action_description:
                StatService.onEvent(getActivity(), "512", "容量优化-说明-点击");
                Intent intent = new Intent(getActivity(), TransparentContainerActivity.class);
                intent.putExtra("activity_content", ActionMenuListener.class.getName());
                startActivityForResult(intent, 0);
                // falls through to the default handling
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Undoes each of onResume's three registrations; unregisterReceiver throws if networkReceiver
     * was not registered, so the two methods must stay paired.
     */
    @Override
    public void onPause() {
        LvtuApplication.getInstance().getSyncManager().getSpaceFitLogic().b(this);
        SpaceFitManager.getInstance().removeListener(this);
        getActivity().unregisterReceiver(networkReceiver);
        LvtuApplication.getInstance().setExtra("startTime", startTime);    //update start time
        super.onPause();
    }

    /**
     * A stored IsSpaceFitWorking of true means a run continues: restore startTime, show stop and
     * start a PeriodicRefreshTask unless a ticker exists; false shows the finished state. With no
     * flag, a positive global estimate shows the release offer, otherwise the finished state.
     */
    @Override
    public void onResume() {
        LvtuApplication.getInstance().getSyncManager().getSpaceFitLogic().a(this);
        SpaceFitManager.getInstance().addListener(this);
        getActivity().registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        if (LvtuApplication.getInstance().hasExtra("IsSpaceFitWorking")) {
            boolean isSpaceFitRunning = (Boolean) LvtuApplication.getInstance().getExtra("IsSpaceFitWorking");
            Log.i("SpaceFitFragment::onResume", "running=" + isSpaceFitRunning);
            if (isSpaceFitRunning) {
                //need a timer to calculate the elapsed time;
                if (progressTicker == null) {
                    // Taken from the value onPause saved, so elapsed time counts from the real
                    // start, not from this resume.
                    startTime = (Long) LvtuApplication.getInstance().getExtra("startTime");
                    actionButton.setTag(TAG_STOP);
                    actionButton.setBackgroundResource(R.drawable.space_act_buttonbg3);
                    progressTicker = new PeriodicRefreshTask(this);
                    getHandler().post(progressTicker);
                }
            } else {
                showFinishedState();
            }
        } else {
            GlobalSetting gs = LvtuApplication.getInstance().resetGlobalSetting(true);
            long fitSpaceSize = gs.getFitSpaceSize();
            if (fitSpaceSize > 0) {
                //Only show preparespace fit
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setTag(TAG_RELEASE);
                actionButton.setBackgroundResource(R.drawable.space_act_buttonbg);

                progressView.setPrepareProgress(100);
                resultText.setText(styleTwoLineText("预计释放\n" + formatSize("0.00", fitSpaceSize)));
                statusText.setText("释放后的手机空间，可拍摄" + calcPicCount(fitSpaceSize) + "张照片");
                rotateIcon.setVisibility(View.GONE);
                rotateIcon.clearAnimation();
            } else { //Preparespace fit is empty
                showFinishedState();
            }
        }
        super.onResume();
    }

    /**
     * Sets the default release tag and click handling, makes the root view focusable in touch mode
     * so onKey gets the back key, and on first use opens the guide screen with request 0.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.setOnKeyListener(this);
        view.setFocusableInTouchMode(true);
        actionButton.setTag(TAG_RELEASE);
        actionButton.setOnClickListener(new ActionClickListener(this));
        SharedPreferences preferences = LvtuApplication.getInstance().getSharedPreferences("SETTING", Context.MODE_MULTI_PROCESS);
        // The flag is cleared before launching, so the guide appears once even if closed without a
        // result.
        if (preferences.getBoolean("ShowSpaceFitGuide", true)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("ShowSpaceFitGuide", false);
            editor.commit();
            Intent intent = new Intent(getActivity(), TransparentContainerWithoutBarActivity.class);
            intent.putExtra("activity_content", ActionMenuListener.class.getName());
            startActivityForResult(intent, 0);
        }

        getToolbar().setTitle("释放容量");
        super.onViewCreated(view, savedInstanceState);
    }
}
