/*
 * Collects a title, a set of destinations and share toggles for a batch of photos, then saves them
 * as a TravelAlbum and starts UploadService. The photo ids come in the launching intent.
 * LoadLocationsTask resolves them to Photo objects and default destinations, then posts message
 * 1001, which enables publishing and renders the destination names. Destinations are edited in
 * DestinationPickerFragment inside ContainerActivity with request code 1002; its returned list
 * replaces selectedDestinations and posts 1001 again. The "Open" extra picks public or private
 * mode, which sets the toolbar title, whether share toggles appear, and which analytics events are
 * sent.
 */
package com.vallalia.lvtu.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.logic.TravelAlbumLogic;
import com.vallalia.lvtu.model.ExperienceItem.DestItem;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.service.UploadService;
import com.vallalia.lvtu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumPublishFragment extends BaseFragment implements View.OnClickListener {

    EditText titleInput;
    Button destinationButton;
    Button publishButton;
    TextView destinationsText;
    ViewGroup optionsContainer;
    ImageButton sinaWeiboButton;
    ImageButton tencentWeiboButton;
    ImageButton qzoneButton;
    String initialTitle;

    /**
     * Photos resolved by LoadLocationsTask; null until that task finishes, then passed to
     * saveAlbum on publish.
     */
    List<Photo> locations;

    TravelAlbumLogic albumManager;

    /**
     * Destinations shown in destinationsText and stored in the album; appended to by
     * LoadLocationsTask, then replaced wholesale by the picker's result.
     */
    ArrayList<DestItem> selectedDestinations;

    /**
     * Public mode flag, also forwarded to the picker so its analytics events match this screen's
     * mode.
     */
    boolean isPublic;

    @Override
    public boolean handleMessage(Message msg) {
        // 1001: destinations loaded or changed
        if (msg.what == 1001) {
            // Publishing stays disabled from onViewCreated until a 1001 arrives. Names are joined
            // with commas: items "A" and "B" give "A,B", and an empty list gives an empty string.
            publishButton.setEnabled(true);
            List<String> temp = new ArrayList<String>();
            for (DestItem destItem : selectedDestinations) {
                temp.add(destItem.getDestName());
            }
            destinationsText.setText(TextUtils.join(",", temp.toArray()));
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker request is handled and resultCode is not checked, so any result carrying
        // an "Items" extra is taken. A picker closed via home returns no data, so the list stays
        // unchanged.
        if (requestCode == 1002 && data != null
                && data.getExtras() != null && data.getExtras().containsKey("Items")) {
            selectedDestinations = data.getExtras().getParcelableArrayList("Items");
            // Goes through the handler so a picker result is refreshed the same way as the initial
            // load.
            getHandler().sendEmptyMessage(1001);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(destinationButton)) {
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", DestinationPickerFragment.class.getName());
            // The current list goes to the picker, so it opens with these destinations already
            // shown as removable tags.
            intent.putParcelableArrayListExtra("Items", selectedDestinations);
            intent.putExtra("Open", isPublic);
            startActivityForResult(intent, 1002);
            if (isPublic) {
                StatService.onEvent(getActivity(), "276", "发布公开游记-发布界面-目的地-点击");
            } else {
                StatService.onEvent(getActivity(), "288", "存为私密游记-发布界面-目的地-点击");
            }
        } else if (v.equals(publishButton)) {
            // An empty title blocks publishing and shows a short toast instead.
            if (!TextUtils.isEmpty(titleInput.getText().toString())) {
                TravelAlbum album = new TravelAlbum();
                album.setName(titleInput.getText().toString());
                album.setFlag(TravelAlbum.TYPE_PAIR, isPublic);
                album.setExtensions(new TravelAlbum.Extensions());
                album.getExtensions().setDestinations(selectedDestinations);
                // Each share flag is set only when its toggle is selected; onClick flips that
                // state on every tap.
                if (sinaWeiboButton.isSelected()) {
                    album.setFlag(TravelAlbum.TYPE_EIGHT, true);
                    StatService.onEvent(getActivity(), "277", "发布公开游记-发布界面-新浪微博-点击");
                }
                if (tencentWeiboButton.isSelected()) {
                    album.setFlag(TravelAlbum.TYPE_NINE, true);
                    StatService.onEvent(getActivity(), "278", "发布公开游记-发布界面-腾讯微博-点击");
                }
                if (qzoneButton.isSelected()) {
                    album.setFlag(TravelAlbum.TYPE_ELEVEN, true);
                    StatService.onEvent(getActivity(), "279", "发布公开游记-发布界面-腾讯空间-点击");
                }
                // Saves the album with the photos from LoadLocationsTask before UploadService is
                // started below.
                albumManager.saveAlbum(album, locations);
                // SHOW_LVTU_COM gates a one-time hint. It is written true at once with a
                // synchronous commit, so this branch runs only on the first publish for a given
                // settings store.
                if (!LvtuApplication.getInstance().getSettingsPrefs()
                        .getBoolean("SHOW_LVTU_COM", false)) {
                    StatService.onEvent(getActivity(), "293", "用户引导-显示引导访问web-次数");
                    SharedPreferences.Editor editor = LvtuApplication.getInstance().getSettingsPrefs().edit();
                    editor.putBoolean("SHOW_LVTU_COM", true);
                    editor.commit();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setIcon(R.drawable.toast_tip_logo);
                    builder.setMessage("通过电脑访问photos.example，就能漫游这次旅行中使用单反、数码相机等设备拍摄多照片，让旅行更完整、想看就看！");
                    builder.setPositiveButton("我知道了", new DismissDialogListener2(this));
                }
                // UploadService gets the "android.intent.action.RUN" extra set to true; then the
                // host activity is finished with a result for its caller.
                Intent intent = new Intent(getActivity(), UploadService.class);
                intent.putExtra("android.intent.action.RUN", true);
                getActivity().startService(intent);
                getActivity().setResult(83);
                getActivity().setResult(200);
                getActivity().finish();
            } else {
                ToastUtils.showShort(getActivity(), "NO NAME");
            }
        } else if (v.equals(sinaWeiboButton)) {
            sinaWeiboButton.setSelected(!sinaWeiboButton.isSelected());
        } else if (v.equals(tencentWeiboButton)) {
            tencentWeiboButton.setSelected(!tencentWeiboButton.isSelected());
        } else if (v.equals(qzoneButton)) {
            qzoneButton.setSelected(!qzoneButton.isSelected());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title prefill comes from EXTRA_TITLE; a null value leaves the field empty when set
        // later.
        initialTitle = getActivity().getIntent()
                .getStringExtra(Intent.EXTRA_TITLE);
        // If "Open" is absent, getBooleanExtra returns false, which means private mode.
        isPublic = getActivity().getIntent().getBooleanExtra("Open", false);
        selectedDestinations = new ArrayList<DestItem>();
        // Fetched once here and used only at publish time.
        albumManager = LvtuApplication.getInstance().getSyncManager().getTravelAlbumLogic();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fill_info, container, false);
        destinationButton = (Button) findView(v, android.R.id.button1);
        publishButton = (Button) findView(v, android.R.id.button2);
        titleInput = (EditText) findView(v, android.R.id.edit);
        destinationsText = (TextView) findView(v, android.R.id.summary);
        optionsContainer = (ViewGroup) findView(v, android.R.id.inputArea);
        sinaWeiboButton = (ImageButton) findView(v, 2131296329);
        tencentWeiboButton = (ImageButton) findView(v, R.id.tencent_weibo_button);
        qzoneButton = (ImageButton) findView(v, R.id.qzone_button);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        publishButton.setOnClickListener(this);
        destinationButton.setOnClickListener(this);
        titleInput.setText(initialTitle);
        // When "isFromAddPhoto" is true the title field cannot take focus, so the prefilled title
        // cannot be edited.
        if (getActivity().getIntent().getBooleanExtra("isFromAddPhoto", false)) {
            titleInput.setFocusable(false);
        }
        titleInput.addTextChangedListener(new BitmapLoadCallback(this));
        tencentWeiboButton.setOnClickListener(this);
        sinaWeiboButton.setOnClickListener(this);
        qzoneButton.setOnClickListener(this);
        // Private mode hides the whole share area. Public mode shows it, but the block below hides
        // it again if the player reports no supported types.
        if (isPublic) {
            getToolbar().setTitle("发布公开游记");
            optionsContainer.setVisibility(View.VISIBLE);
        } else {
            getToolbar().setTitle("存为私密游记");
            optionsContainer.setVisibility(View.GONE);
        }
        if (isPublic) {
            if (LvtuApplication.getInstance().getPlayer().getSupportedTypes().isEmpty()) {
                optionsContainer.setVisibility(View.GONE);
            }
            // show a share button for each supported platform code
            for (Integer type : LvtuApplication.getInstance().getPlayer().getSupportedTypes()) {
                // Codes 2, 3 and 7 reveal sinaWeiboButton, tencentWeiboButton and qzoneButton
                // respectively. Other codes are ignored, and a button whose code is absent keeps
                // its layout visibility.
                switch (type.intValue()) {
                    case 2:
                        sinaWeiboButton.setVisibility(View.VISIBLE);
                        continue;
                    case 3:
                        tencentWeiboButton.setVisibility(View.VISIBLE);
                        continue;
                    case 7:
                        qzoneButton.setVisibility(View.VISIBLE);
                        continue;
                    default:
                        continue;
                }
            }
        }
        // Stays disabled until message 1001 arrives, either from LoadLocationsTask or from a
        // picker result.
        publishButton.setEnabled(false);
        // With no extras there are no photo ids to load, so the activity is finished on the UI
        // thread instead of starting LoadLocationsTask.
        if (getActivity().getIntent().getExtras() == null) {
            getActivity().runOnUiThread(new FinishActivityTask(this));
        } else {
            // The lookups run through LvtuApplication.execute, and their results reach the UI only
            // through message 1001.
            LvtuApplication.getInstance().execute(new LoadLocationsTask(this));
        }
        super.onViewCreated(view, savedInstanceState);
    }

}
