/*
 * Runs a screen of six album tiles, each with a cover and a load indicator, plus an ad strip, a
 * notification badge, and a space-fit button with a status tip. Data reaches it from four
 * directions: Observable updates from ArrangeManager (album covers, badge count, ads),
 * SpaceFitListener callbacks, events from NoopLogic, and view clicks. Each is routed to view
 * changes, some directly and some through posted Runnables. Views are bound in onCreateView and
 * click listeners attached in onViewCreated. The external listeners are registered in onResume and
 * removed in onPause, so the observer callbacks rely on the view fields already being set.
 */
package com.vallalia.lvtu.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.album.AlbumType;
import com.vallalia.lvtu.album.ItemListHolder;
import com.vallalia.lvtu.album.AlbumUpdate;
import com.vallalia.lvtu.album.ValueHolder;
import com.vallalia.lvtu.album.ArrangeManager;
import com.vallalia.lvtu.b.listener.SpaceFitListener;
import com.vallalia.lvtu.b.spacefit.SpaceFitManager;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.instant.CameraActivity;
import com.vallalia.lvtu.instant.Navigator;
import com.vallalia.lvtu.logic.NoopLogic;
import com.vallalia.lvtu.model.MediaRecord;
import com.vallalia.lvtu.photograph.PhotoUtils;
import com.vallalia.lvtu.ui.view.AdvertisementView;
import com.vallalia.lvtu.ui.view.AlbumLoadView;
import com.vallalia.lvtu.ui.view.AsyncImageView;
import com.vallalia.lvtu.ui.view.SquareFrameLayout;
import com.vallalia.lvtu.ui.view.SquareImageView;
import com.renrelor.core.resource.model.Resource;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Every view field below is assigned in onCreateView and is null before it runs. The helper
 * Runnables in this package read those fields directly, which is why the fields are
 * package-private.
 */
public class MainFragment extends BaseFragment implements OnClickListener, SpaceFitListener, com.renrelor.core.a.EventObserver, Observer {
    /**
     * Holds the DotsAnimator while the estimation dots are cycling, and is null otherwise.
     * startEstimating creates it lazily, and SpaceFitFinishRunnable removes its callbacks and then
     * clears it.
     */
    Runnable dotsAnimator = null;

    TextView badgeCountView;
    ViewGroup rootView;
    SquareFrameLayout timeAlbumButton, locationAlbumButton, experienceAlbumButton, facingAlbumButton, movieAlbumButton,
            travelButton;
    /**
     * spaceTipText is rewritten by onViewCreated, onResume, DotsAnimator and
     * SpaceFitFinishRunnable. Each tile has a Desc view, shown with a real cover, and a
     * DefaultText view, shown with the default cover; exactly one of the two is visible after a
     * cover update.
     */
    TextView photoLibraryText, instantEntryText, spaceTipText, locationAlbumDesc, facingAlbumDesc,
            timeAlbumDesc, experienceAlbumDesc, movieAlbumDesc, travelAlbumDesc, timeDefaultText,
            locationDefaultText, experienceDefaultText, facingDefaultText, movieDefaultText, travelDefaultText;
    ImageView spaceFitButton, myButton, contributeButton, notificationButton;
    SquareImageView timeCover, locationCover, experienceCover, facingCover, movieCover;
    AsyncImageView travelCover;
    /**
     * There is one AlbumLoadView per tile, drawn over its cover. showAlbumLoading starts it and
     * updateAlbumCover stops it.
     */
    AlbumLoadView timeAlbumView, locationAlbumView, experienceAlbumView, facingAlbumView, movieAlbumView, travelAlbumView;

    AdvertisementView adView;
    /**
     * When an update() payload equals this resource, a ReloadRunnable is posted instead of any ad
     * handling.
     */
    Resource pendingResource;
    /**
     * Holds the last cover path applied to each album. updateAlbumCover uses it to skip repeated
     * non-empty paths.
     */
    Map<AlbumType, String> albumPaths = new HashMap<AlbumType, String>();

    /**
     * Scales a byte count to the largest unit below the next power of 1024 and formats it with the
     * given DecimalFormat pattern. With "#.#", 500 gives "500B", 1536 gives 1536/1024 = 1.5, so
     * "1.5KB", and 2621440 gives "2.5MB".
     */
    String formatSize(String pattern, long size) {
        DecimalFormat df = new DecimalFormat(pattern);

        if (size < 1024) {
            return df.format(size) + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.) + "KB";
        } else if (size < 1024L * 1024L * 1024L) {
            return df.format(size / (1024. * 1024)) + "MB";
        } else {
            return df.format(size / (1024. * 1024 * 1024)) + "GB";
        }
    }

    /**
     * Makes the matching album's load view visible and puts it into its loading state. An
     * AlbumType with no branch here is ignored. update() calls this when a refresh starts and no
     * URI is known yet.
     */
    private void showAlbumLoading(AlbumType album) {
        Log.d("ArrangeReportCentrePrivate", " MainFragment Report Start: " + album.toString());
        if (album == AlbumType.TimeAlbum) {
            timeAlbumView.setVisibility(View.VISIBLE);
            timeAlbumView.startLoading();
            timeAlbumView.postInvalidate();
            return;
        }
        if (album == AlbumType.LocationAlbum) {
            locationAlbumView.setVisibility(View.VISIBLE);
            locationAlbumView.startLoading();
            locationAlbumView.postInvalidate();
            return;
        }
        if (album == AlbumType.ExperienceAlbum) {
            experienceAlbumView.setVisibility(View.VISIBLE);
            experienceAlbumView.startLoading();
            experienceAlbumView.postInvalidate();
            return;
        }
        if (album == AlbumType.FacingShotAlbum) {
            facingAlbumView.setVisibility(View.VISIBLE);
            facingAlbumView.startLoading();
            facingAlbumView.postInvalidate();
            return;
        }
        if (album == AlbumType.MovieAlbum) {
            movieAlbumView.setVisibility(View.VISIBLE);
            movieAlbumView.startLoading();
            movieAlbumView.postInvalidate();
            return;
        }
        if (album == AlbumType.TravelAlbum) {
            travelAlbumView.setVisibility(View.VISIBLE);
            travelAlbumView.setVisibility(View.VISIBLE);
            travelAlbumView.startLoading();
            return;
        }
    }

    /**
     * Ends one album's loading state and shows either its real cover or the default cover with its
     * default text. An empty path selects the default branch and logs a StatService event every
     * time it arrives.
     */
    private void updateAlbumCover(AlbumType album, String path) {
        // lastPath is null for an album that has never been shown, so the first non-empty path
        // always passes the check below. For example, lastPath "a" with path "a" returns early,
        // but path "" proceeds even when lastPath was also "".
        String lastPath = albumPaths.get(album);
        // skip when the same non-empty cover is already shown
        if (path == null || (!path.isEmpty() && !TextUtils.isEmpty(lastPath) && lastPath.equals(path))) {
            // A null path, or the same non-empty path as last time, changes nothing and logs
            // nothing.
            return;
        }

        Log.d("ArrangeReportCentrePrivate", String.format(" MainFragment Report Completed: %s Path: %s", album.toString(), path));
        // The path is recorded before any view work, so a later update carrying the same non-empty
        // path is skipped regardless of how this one renders.
        albumPaths.put(album, path);
        // Every branch follows the same order: set the load view's index to 360, redraw it, stop
        // loading, then choose the cover and which of the default text and the description is
        // visible.
        if (album == AlbumType.TimeAlbum) {
            timeAlbumView.setIndex(360);
            timeAlbumView.postInvalidate();
            timeAlbumView.stopLoading();
            // onViewCreated does not attach listeners to the time and location tiles, so these two
            // respond to clicks only after their first cover update.
            timeAlbumButton.setOnClickListener(this);
            if (TextUtils.isEmpty(path)) {
                StatService.onEvent(getActivity(), "420", "时间相册-默认封面显示次数");
                timeCover.setImageResource(R.drawable.cover_oval_default);
                timeDefaultText.setVisibility(View.VISIBLE);
                timeAlbumDesc.setVisibility(View.GONE);
            } else {
                timeCover.setImageBitmap(PhotoUtils.decodeSampledBitmap(Uri.parse(path).getPath(), 8));
                timeDefaultText.setVisibility(View.GONE);
                timeAlbumDesc.setVisibility(View.VISIBLE);
            }
        } else if (album == AlbumType.LocationAlbum) {
            locationAlbumView.setIndex(360);
            locationAlbumView.postInvalidate();
            locationAlbumView.stopLoading();
            locationAlbumButton.setOnClickListener(this);
            if (TextUtils.isEmpty(path)) {
                StatService.onEvent(getActivity(), "427", "地点相册-默认封面显示次数");
                locationCover.setImageResource(R.drawable.cover_bell_default);
                locationDefaultText.setVisibility(View.VISIBLE);
                locationAlbumDesc.setVisibility(View.GONE);
            } else {
                locationCover.setImageBitmap(PhotoUtils.decodeSampledBitmap(Uri.parse(path).getPath(), 8));
                locationDefaultText.setVisibility(View.GONE);
                locationAlbumDesc.setVisibility(View.VISIBLE);
            }
        } else if (album == AlbumType.ExperienceAlbum) {
            experienceAlbumView.setIndex(360);
            experienceAlbumView.postInvalidate();
            experienceAlbumView.stopLoading();
            if (TextUtils.isEmpty(path)) {
                StatService.onEvent(getActivity(), "437", "旅行相册-默认封面显示次数");
                experienceCover.setImageResource(R.drawable.cover_rhombus_default);
                experienceDefaultText.setVisibility(View.VISIBLE);
                experienceAlbumDesc.setVisibility(View.GONE);
            } else {
                experienceCover.setImageBitmap(PhotoUtils.decodeSampledBitmap(Uri.parse(path).getPath(), 8));
                experienceDefaultText.setVisibility(View.GONE);
                experienceAlbumDesc.setVisibility(View.VISIBLE);
            }
        } else if (album == AlbumType.FacingShotAlbum) {
            facingAlbumView.setIndex(360);
            facingAlbumView.postInvalidate();
            facingAlbumView.stopLoading();
            if (TextUtils.isEmpty(path)) {
                StatService.onEvent(getActivity(), "457", "自拍界面-默认封面显示次数");
                facingCover.setImageResource(R.drawable.cover_oval_default);
                facingDefaultText.setVisibility(View.VISIBLE);
                facingAlbumDesc.setVisibility(View.GONE);
            } else {
                facingCover.setImageBitmap(PhotoUtils.decodeSampledBitmap(Uri.parse(path).getPath(), 8));
                facingDefaultText.setVisibility(View.GONE);
                facingAlbumDesc.setVisibility(View.VISIBLE);
            }
        } else if (album == AlbumType.MovieAlbum) {
            movieAlbumView.setIndex(360);
            movieAlbumView.postInvalidate();
            movieAlbumView.stopLoading();
            if (TextUtils.isEmpty(path)) {
                StatService.onEvent(getActivity(), "465", "视频-默认封面显示次数");
                movieCover.setImageResource(R.drawable.cover_movie_default);
                movieDefaultText.setVisibility(View.VISIBLE);
                movieAlbumDesc.setVisibility(View.GONE);
            } else {
                // The video thumbnail is requested with a ThumbnailCallback that holds this
                // fragment. movieCover itself is not assigned in this branch; only the text
                // visibility changes here.
                PhotoUtils.extractVideoThumbnail(Uri.parse(path).getPath(),
                        180, 180, 1, new ThumbnailCallback(this));
                movieDefaultText.setVisibility(View.GONE);
                movieAlbumDesc.setVisibility(View.VISIBLE);
            }
        } else if (album == AlbumType.TravelAlbum) {
            travelAlbumView.setIndex(360);
            travelAlbumView.postInvalidate();
            travelAlbumView.stopLoading();
            if (TextUtils.isEmpty(path)) {
                StatService.onEvent(getActivity(), "467", "游记界面-默认封面显示次数");
                // The default drawable is set first and then setResource(null) clears any earlier
                // resource, so the default is what remains visible.
                travelCover.setDefaultDrawable(LvtuApplication.getInstance().getResources().getDrawable(R.drawable.cover_rhombus_default));
                travelCover.setResource(null);
                travelDefaultText.setVisibility(View.VISIBLE);
                travelAlbumDesc.setVisibility(View.GONE);
            } else {
                travelCover.setDefaultDrawable(LvtuApplication.getInstance().getResources().getDrawable(R.drawable.cover_rhombus_default));
                // The real travel cover is applied by CoverShowRunnable 100 ms later, not inline.
                // The default drawable set just above covers the gap.
                getHandler().postDelayed(new CoverShowRunnable(this, path), 100);
                travelDefaultText.setVisibility(View.GONE);
                travelAlbumDesc.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showAds(List<MediaRecord> ads) {
        adView.setAds(ads);
    }

    /**
     * A count of zero or below hides the badge; 3, for example, shows "3".
     */
    private void setBadgeCount(int count) {
        if (count < 1) {
            badgeCountView.setVisibility(View.GONE);
        } else {
            badgeCountView.setText(String.valueOf(count));
            badgeCountView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches the space-fit button to its working icon and spins it around its centre, one turn
     * per 1.5 s, at linear speed, repeating without end. It then posts the dot loop on the
     * handler, reusing an existing DotsAnimator instead of replacing it.
     */
    final void startEstimating() {
        spaceFitButton.setImageResource(R.drawable.icon_fitting);
        RotateAnimation ra = new RotateAnimation(0.f, 360.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(1500L);
        ra.setInterpolator(new LinearInterpolator());
        ra.setRepeatCount(Animation.INFINITE);
        spaceFitButton.startAnimation(ra);
        if (dotsAnimator == null)
            dotsAnimator = new DotsAnimator(this);
        getHandler().post(dotsAnimator);
    }

    /**
     * Applies a 10-unit size span to the whole string. The true argument makes the unit dip rather
     * than pixels.
     */
    public SpannableStringBuilder toSmallText(String src) {
        final AbsoluteSizeSpan smallSpan = new AbsoluteSizeSpan(10, true);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(src);
        stringBuilder.setSpan(smallSpan, 0, src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * When the fragment has no activity the start event is dropped; otherwise StartRunnable runs
     * on the activity's UI thread.
     */
    @Override
    public void onSpaceFitStart() {
        if (getActivity() != null) {
            Log.i("MainFragment", "start func");
            getActivity().runOnUiThread(new StartRunnable(this));
        }
    }

    /**
     * Progress percentages are ignored; only the start and completion callbacks change the screen.
     */
    @Override
    public void onProgress(int percentage) {

    }

    /**
     * savedSize is handed to SpaceFitFinishRunnable on the UI thread. With no activity attached,
     * the completion is dropped.
     */
    @Override
    public void onComplete(long savedSize) {
        Log.i("finish", "enter");
        if (getActivity() != null) {
            getActivity().runOnUiThread(new SpaceFitFinishRunnable(this, savedSize));
        }
    }

    /**
     * Acts only on NoopLogic events whose what value is 2, by posting a RefreshRunnable; sub and
     * obj are not read.
     */
    @Override
    public void a(com.renrelor.core.a.EventSource observable, byte what, byte sub, Object obj) {
        if (observable instanceof NoopLogic && what == 2) {
            getHandler().post(new RefreshRunnable(this));
        }
    }

    /**
     * Splits the text at the first newline: the part before it is drawn at 15 dip, and the newline
     * plus the rest at 10 dip in orange (255, 152, 51). For "ab\ncd", crPos is 2, so "ab" is
     * large. With no newline, or a newline at index 0, the whole text is 10 dip and keeps its
     * default colour.
     */
    public SpannableStringBuilder styleTip(String src) {
        final AbsoluteSizeSpan largeSpan = new AbsoluteSizeSpan(15, true);
        final AbsoluteSizeSpan smallSpan = new AbsoluteSizeSpan(10, true);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(src);
        int crPos = src.indexOf('\n');
        if (crPos > 0) {
            stringBuilder.setSpan(largeSpan, 0, crPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(smallSpan, crPos, src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(0xff, 0x98, 0x33)), crPos, src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            stringBuilder.setSpan(smallSpan, 0, src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return stringBuilder;
    }

    /**
     * Request code 85 is used by the time, location, experience, facing and travel tiles in
     * onClick. A result code of 200 from any of them leads on to the travel notes screen, posted
     * to the handler rather than started inline.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 85 && resultCode == 200) {
            getHandler().post(new LaunchTravelNotesRunnable(this));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Most targets open ContainerActivity with a fragment class name in "activity_content" and
     * then log a StatService event. The five tiles listed in onActivityResult start with request
     * code 85, while the movie tile and the header buttons use plain startActivity and never reach
     * that path.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(timeAlbumButton)) {
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", TimeAlbumFragment.class.getName());
            startActivityForResult(intent, 85);
            StatService.onEvent(getActivity(), "418", "主界面-时间相册-点击");
        } else if (v.equals(locationAlbumButton)) {
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", PhotoAlbumFragment.class.getName());
            startActivityForResult(intent, 85);
            StatService.onEvent(getActivity(), "426", "主界面-地点相册-点击");
        } else if (v.equals(experienceAlbumButton)) {
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", ExperienceAlbumFragment.class.getName());
            startActivityForResult(intent, 85);
            StatService.onEvent(getActivity(), "436", "主界面-旅行相册-点击");
        } else if (v.equals(facingAlbumButton)) {
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", AlbumFragment.class.getName());
            startActivityForResult(intent, 85);
            StatService.onEvent(getActivity(), "456", "主界面-自拍相册-点击");
        } else if (v.equals(movieAlbumButton)) {
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", MovieListFragment.class.getName());
            startActivity(intent);
            StatService.onEvent(getActivity(), "464", "主界面-视频-点击");
        } else if (v.equals(travelButton)) {
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", TravelNotesFragment.class.getName());
            startActivityForResult(intent, 85);
            StatService.onEvent(getActivity(), "466", "主界面-游记-点击");
        } else if (v.equals(photoLibraryText)) {
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", PhotoLibraryFragment.class.getName());
            startActivity(intent);
            StatService.onEvent(getActivity(), "494", "主界面-照片库");
        } else if (v.equals(instantEntryText)) {
            // The instant entry goes through Navigator rather than ContainerActivity.
            Navigator.openInstantPage(getActivity());
            StatService.onEvent(getActivity(), "510", "主界面-旅行时景入口-点击");
        } else if (v.equals(spaceFitButton)) {
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", SpaceFitFragment.class.getName());
            startActivity(intent);
            StatService.onEvent(getActivity(), "509", "主界面-容量优化入口-点击");
        } else if (v.equals(myButton)) {
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", MyFragment.class.getName());
            startActivity(intent);
            StatService.onEvent(getActivity(), "469", "主界面-我的-点击");
        } else if (v.equals(contributeButton)) {
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", ContributeFragment.class.getName());
            startActivity(intent);
            StatService.onEvent(getActivity(), "481", "主界面-投稿-点击");
        } else if (v.equals(notificationButton)) {
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", NotificationFragment.class.getName());
            startActivity(intent);
            StatService.onEvent(getActivity(), "485", "主界面-通知-点击");
        } else if (v.getId() == R.id.camera_btn) {
            startActivity(new Intent(getActivity(), CameraActivity.class));
            StatService.onEvent(getActivity(), "486", "主界面-地点相机-点击");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts this fragment in to options-menu callbacks from its activity.
        setHasOptionsMenu(true);
    }

    /**
     * Inflates fragment_main without attaching it to the container and binds every view field,
     * which later code uses without null checks. The platform ids text1, text2 and hint serve as
     * the photo library link, the instant entry and the badge.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_main, container, false);
        timeAlbumButton = (SquareFrameLayout) findView(rootView, R.id.page_time);
        locationAlbumButton = (SquareFrameLayout) findView(rootView, R.id.page_location);
        experienceAlbumButton = (SquareFrameLayout) findView(rootView, R.id.page_experience);
        facingAlbumButton = (SquareFrameLayout) findView(rootView, R.id.page_facing);
        movieAlbumButton = (SquareFrameLayout) findView(rootView, R.id.page_movie);
        travelButton = (SquareFrameLayout) findView(rootView, R.id.page_travel);
        photoLibraryText = (TextView) findView(rootView, android.R.id.text1);
        instantEntryText = (TextView) findView(rootView, android.R.id.text2);
        spaceFitButton = (ImageView) findView(rootView, R.id.button_space_fit);
        myButton = (ImageView) findView(rootView, R.id.my_btn);
        contributeButton = (ImageView) findView(rootView, R.id.contribute_btn);
        notificationButton = (ImageView) findView(rootView, R.id.notification_btn);
        spaceTipText = (TextView) findView(rootView, R.id.space_tip_text);
        timeCover = (SquareImageView) findView(rootView, R.id.time_cover);
        locationCover = (SquareImageView) findView(rootView, R.id.location_cover);
        experienceCover = (SquareImageView) findView(rootView, R.id.experience_cover);
        facingCover = (SquareImageView) findView(rootView, R.id.facing_cover);
        movieCover = (SquareImageView) findView(rootView, R.id.movie_cover);
        travelCover = (AsyncImageView) findView(rootView, R.id.travel_cover);
        timeAlbumView = (AlbumLoadView) findView(rootView, R.id.page_time_percent);
        locationAlbumView = (AlbumLoadView) findView(rootView, R.id.page_location_percent);
        experienceAlbumView = (AlbumLoadView) findView(rootView, R.id.page_experience_percent);
        facingAlbumView = (AlbumLoadView) findView(rootView, R.id.page_facing_percent);
        movieAlbumView = (AlbumLoadView) findView(rootView, R.id.page_movie_percent);
        travelAlbumView = (AlbumLoadView) findView(rootView, R.id.page_travel_percent);
        timeAlbumDesc = (TextView) findView(rootView, R.id.time_title);
        locationAlbumDesc = (TextView) findView(rootView, R.id.location_title);
        experienceAlbumDesc = (TextView) findView(rootView, R.id.experience_title);
        facingAlbumDesc = (TextView) findView(rootView, R.id.facing_title);
        movieAlbumDesc = (TextView) findView(rootView, R.id.movie_title);
        travelAlbumDesc = (TextView) findView(rootView, R.id.travel_title);
        timeDefaultText = (TextView) findView(rootView, R.id.time_default);
        locationDefaultText = (TextView) findView(rootView, R.id.location_default);
        experienceDefaultText = (TextView) findView(rootView, R.id.experience_default);
        facingDefaultText = (TextView) findView(rootView, R.id.facing_default);
        movieDefaultText = (TextView) findView(rootView, R.id.movie_default);
        travelDefaultText = (TextView) findView(rootView, R.id.travel_default);
        adView = (AdvertisementView) findView(rootView, R.id.ad_view);
        badgeCountView = (TextView) findView(rootView, android.R.id.hint);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Counterpart of the facade call made with this fragment in onViewCreated; it runs before
        // super tears down the view.
        com.renrelor.core.resource.ResourceCompressorFacade.a().b(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The returned instance is discarded; the listener calls go through static methods.
        SpaceFitManager.getInstance();
        SpaceFitManager.removeListener(this);
        // Unregisters from the same three sources that onResume registers with, in the same order.
        LvtuApplication.getInstance().getLogicFactory().getNoopLogic().removeListener(this);
        ArrangeManager.unregisterObserver(this);
    }

    /**
     * Re-registers the listeners, resets the space-fit button to its idle icon, then rebuilds the
     * tip. When the application holds an "IsSpaceFitWorking" value, it decides between the
     * spinning working state and the default tip; otherwise the estimated total is shown only if
     * the SpaceFitShowTip preference is true.
     */
    @Override
    public void onResume() {
        super.onResume();
        SpaceFitManager.getInstance();
        SpaceFitManager.addListener(this);
        LvtuApplication.getInstance().getLogicFactory().getNoopLogic().addListener(this);
        ArrangeManager.registerObserver(this);
        // Clearing the animation first stops any spin left over from before the pause, unless the
        // working flag below restarts it.
        spaceFitButton.clearAnimation();
        spaceFitButton.setImageResource(R.drawable.icon_fit);
        if (LvtuApplication.getInstance().hasValue("IsSpaceFitWorking")) {
            boolean isSpaceFitWorking = (Boolean) LvtuApplication.getInstance().getValue("IsSpaceFitWorking");
            Log.i("MainFragment::onResume", "running=" + isSpaceFitWorking);
            if (isSpaceFitWorking) {
                spaceTipText.setText(styleTip("正在\n容量优化"));
                spaceFitButton.setImageResource(R.drawable.icon_fitting);
                // An animation already attached is left running instead of being restarted.
                if (spaceFitButton.getAnimation() == null) {
                    RotateAnimation ra = new RotateAnimation(0.f, 360.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    ra.setDuration(1500L);
                    ra.setInterpolator(new LinearInterpolator());
                    ra.setRepeatCount(Animation.INFINITE);
                    spaceFitButton.startAnimation(ra);
                }
            } else {
                spaceTipText.setText(styleTip("释放\n手机容量"));
            }
        } else {
            // getSpaceFitInfo is called before the preference check, so it runs whether or not the
            // tip is shown. With SpaceFitShowTip off, the tip keeps its current text.
            long totalSize = LvtuApplication.getInstance().getSpaceFitInfo(true).getTotalSize();
            if (LvtuApplication.getInstance().getSharedPreferences("SETTING", Context.MODE_MULTI_PROCESS).getBoolean("SpaceFitShowTip", false)) {
                // A positive estimate such as 2621440 bytes shows as 2.5MB under the estimate
                // label. Zero or below falls back to the default two-line tip.
                if (totalSize > 0) {
                    spaceTipText.setText(toSmallText("预计释放\n" + formatSize("#.#", totalSize)));
                } else {
                    spaceTipText.setText(styleTip("释放\n手机容量"));
                }
            }
        }
    }

    /**
     * Attaches click handling to every tile except time and location, sets the default tip, and
     * makes the facade call that onDestroyView pairs with.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        facingAlbumButton.setOnClickListener(this);
        movieAlbumButton.setOnClickListener(this);
        travelButton.setOnClickListener(this);
        photoLibraryText.setOnClickListener(this);
        instantEntryText.setOnClickListener(this);
        myButton.setOnClickListener(this);
        notificationButton.setOnClickListener(this);
        contributeButton.setOnClickListener(this);
        spaceFitButton.setOnClickListener(this);
        experienceAlbumButton.setOnClickListener(this);
        findView(rootView, R.id.camera_btn).setOnClickListener(this);
        spaceTipText.setText(styleTip("释放\n手机容量"));

        com.renrelor.core.resource.ResourceCompressorFacade.a().a(this);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The payload's type selects the action. The instanceof checks are independent ifs, so one
     * object could match several. ValueHolder sets the badge, ItemListHolder the ads, and
     * AlbumUpdate the tile state; a null payload does nothing.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (data != null) {
            if (data instanceof ValueHolder) {
                setBadgeCount(((ValueHolder) data).getValue());
            }
            if (data instanceof ItemListHolder) {
                showAds(((ItemListHolder) data).getItems());
            }
            if (data instanceof AlbumUpdate) {
                AlbumUpdate update = (AlbumUpdate) data;
                // A refresh with no URI yet shows loading. Anything else goes to updateAlbumCover,
                // including a refresh that already carries a URI; there an empty URI picks the
                // default cover and a null one is dropped.
                if (update.isRefreshing() && TextUtils.isEmpty(update.getUri())) {
                    showAlbumLoading(update.getAlbum());
                } else {
                    updateAlbumCover(update.getAlbum(), update.getUri());
                }
            }
            // Resource matches are checked after the typed payloads. A match with the pending
            // resource triggers a reload; otherwise a match with the ad view's current ad resource
            // displays that ad.
            if (data.equals(pendingResource)) {
                getHandler().post(new ReloadRunnable(this));
            } else if (adView != null && data.equals(adView.getCurrentAdResource())) {
                adView.showCurrentAd();
            }
        }
    }
}
