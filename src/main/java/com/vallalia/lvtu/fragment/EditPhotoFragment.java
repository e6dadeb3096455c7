/*
 * Screen for editing one photo of a travel album: it shows the image, a description input, the
 * taken time and a location label, and gives each its own listener. The photo and album come from
 * the activity's intent extras. The time label opens the date dialog, the location label starts a
 * map screen whose result replaces the photo, and the save button hands off to
 * SaveEditClickListener. As an Observer, it reloads the image through its handler when a notified
 * object equals the current resource. The helper classes read and write the package-visible fields
 * directly, so these fields are state they share.
 */
package com.vallalia.lvtu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.common.ImageSizes;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.logic.TravelAlbumLogic;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.ui.view.AsyncImageView;
import com.vallalia.lvtu.ui.view.RequestResourceProgressBar;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.RequestResource;

import java.util.Observable;
import java.util.Observer;

public class EditPhotoFragment extends BaseFragment implements Observer {
    /**
     * Album logic from the application's sync manager; SavePhotoCallback sends change
     * notifications and photo updates through it.
     */
    TravelAlbumLogic dataManager;

    TextView timeView;

    TextView locationView;

    EditText descriptionInput;

    Button saveButton;

    AsyncImageView imageView;

    RequestResourceProgressBar progressBar;

    TravelAlbum album;

    /**
     * The photo being edited. onActivityResult replaces it with the map screen's result, and the
     * date and save listeners change it in place.
     */
    TravelPhoto photo;

    /**
     * Image resource now on screen; update() compares notifications against it, and
     * UpdateResourceRunnable2 replaces it.
     */
    RequestResource resource;

    Drawable placeholder;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the map screen are taken, matched by mapRequestCode and RESULT_OK. The
        // returned photo replaces the current one, and a posted runnable refreshes the location
        // label.
        if (requestCode == mapRequestCode && resultCode == Activity.RESULT_OK) {
            photo = data.getExtras().getParcelable("Photo");
            getHandler().post(new UpdateDescriptionRunnable(this));
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The launching intent must carry the photo and the album under "Photo" and "Album"; they
        // are read before super.onCreate.
        photo = getActivity().getIntent().getExtras().getParcelable("Photo");
        album = getActivity().getIntent().getExtras().getParcelable("Album");

        dataManager = LvtuApplication.getInstance().getSyncManager().getAlbumLogic();

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_photo, container, false);

        imageView = (AsyncImageView) findView(view, android.R.id.icon);
        progressBar = (RequestResourceProgressBar) findView(view, android.R.id.progress);
        descriptionInput = (EditText) findView(view, android.R.id.edit);
        timeView = (TextView) findView(view, android.R.id.icon1);
        locationView = (TextView) findView(view, android.R.id.icon2);
        saveButton = (Button) findView(view, android.R.id.button1);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getTitleBar().setTitle("编辑照片");

        progressBar.setVisibility(View.GONE);

        // The description input is filled from the photo's country field, which the save path
        // writes back.
        descriptionInput.setText(photo.getCountry());

        timeView.setText(DateFormat
                .format("yyyy-MM-dd HH:mm:ss", photo.getTakenTime()));
        timeView.setOnClickListener(new DatePickerClickListener(this));

        // The street address is preferred. Coordinates are built only when extensions exist and
        // both place and address are null; with no extensions the label gets null.
        String address = photo.getExtensions() != null ? photo.getExtensions().getAddress() : null;

        if (address == null && photo.getExtensions() != null && photo.getExtensions().getPlace() == null && photo.getExtensions().getAddress() == null) {
            // 没有地址时显示保留一位小数的经纬度
            float lat = Math.round(photo.getExtensions().getHeight() * 10.0F) / 10.0F;
            // Values round to one decimal. For example, getHeight() 39.96 gives round(399.6)=400,
            // then 40.0 and "N 40.0", and getWidth() -116.44 gives -116.4 and "W 116.4", so the
            // label reads "N 40.0,W 116.4". If both round to zero, no text is built.
            float lng = Math.round(photo.getExtensions().getWidth() * 10.0F) / 10.0F;
            if (lat != 0 || lng != 0) {
                address = lat > 0 ? "N " + lat : "S " + (-lat);
                address += ",";
                address += lng > 0 ? "E " + lng : "W " + (-lng);
            }
        }
        locationView.setText(address);
        locationView.setOnClickListener(new EditPhotoMapClickListener(this));

        CompressedResource compressedResource = null;
        Uri uri;
        // The image URI from the extensions wins over the photo's own URI string.
        if (photo.getExtensions() != null && photo.getExtensions().getImage() != null) {
            uri = photo.getExtensions().getImage().getUri();
        } else {
            uri = Uri.parse(photo.getUri());
        }
        if (uri != null) {
            resource = new RequestResource(uri);
            compressedResource = new CompressedResource(resource,
                    ImageSizes.bigWidth, ImageSizes.bigHeight, false);
            progressBar.setResource(resource);
        } else {
            imageView.setImageDrawable(placeholder);
        }
        imageView.setResource(compressedResource);
        // A file-scheme image is local, so the progress bar stays hidden; any other scheme shows
        // it. With no image resource the progress bar also stays hidden.
        if (compressedResource == null
                || "file".equals(compressedResource.getRequestResource().getUri().getScheme())) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        saveButton.setOnClickListener(new SaveEditClickListener(this));
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Request code that EditPhotoMapClickListener passes to startActivityForResult and that
     * onActivityResult checks.
     */
    int mapRequestCode = 6;


    @Override
    public void update(Observable observable, Object data) {
        // The reload runs later through the fragment's handler rather than inside the notification
        // call.
        if (data.equals(resource)) {
            getHandler().post(new UpdateResourceRunnable2(this));
        }
    }

}
