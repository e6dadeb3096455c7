/*
 * Shows a list of ads one at a time. The first ad in the list is displayed, the close button
 * removes it and reports the close to the player, and with more than one ad a rotator is posted
 * every 30 seconds. An empty list shows the background view instead.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.MediaRecord;
import com.renrelor.core.resource.model.RequestResource;
import com.renrelor.core.resource.model.Resource;

import java.util.List;

public class AdvertisementView extends FrameLayout {
	AsyncImageView adImage;
	View adBackground;
	ImageView closeButton;
	List<MediaRecord> ads;
	MediaRecord currentAd;
	Resource currentResource;
	private AdvertisementRotator rotator;

	/**
	 * This constructor inflates the same layout as the attribute constructor.
	 */
	public AdvertisementView(Context context) {
		this(context, null);
	}

	public AdvertisementView(Context context, AttributeSet attrs) {
		super(context, attrs);

		View view = inflate(context, R.layout.view_ad, this);

		adImage = (AsyncImageView) view.findViewById(android.R.id.icon);
		adBackground = view.findViewById(android.R.id.background);
		closeButton = (ImageView) view.findViewById(android.R.id.closeButton);

		adImage.setVisibility(View.INVISIBLE);
		closeButton.setVisibility(View.INVISIBLE);

		adImage.setOnClickListener(new AdvertisementClickListener(this, context));
		closeButton.setOnClickListener(new AdvertisementCloseListener(this));
		closeButton.setBackgroundResource(R.drawable.button_close);
	}

	final void removeCurrentAd() {
		// The list given to setAds is stored, not copied, so this removal also changes the
		// caller's list.
		ads.remove(currentAd);
		
		LvtuApplication.getInstance().getPlayer().closeAd(currentAd.getId());
		LvtuApplication.getInstance().getPlayer().notifyObservers();
		
		showCurrentAd();
	}

	/**
	 * setAds must run first, because this method and removeCurrentAd read ads.
	 */
	public final void showCurrentAd() {
		if (ads.size() < 1) {
			adImage.setVisibility(View.INVISIBLE);
			adBackground.setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.INVISIBLE);
		} else {
			adBackground.setVisibility(View.INVISIBLE);
			closeButton.setVisibility(View.VISIBLE);
			adImage.setVisibility(View.VISIBLE);
			currentAd = ads.get(0);
			// The resource is only recorded here; AdvertisementImageUpdater is posted 100 ms
			// later.
			currentResource = new RequestResource(currentAd.getUri());

			postDelayed(new AdvertisementImageUpdater(this), 100);
			
			if (ads.size() != 1)
				scheduleNextAd();
		}
	}

	final void scheduleNextAd() {
		// While the view has no handler, nothing is scheduled. Removing the previous rotator keeps
		// at most one pending from this method.
		if (getHandler() != null) {
			if (rotator != null)
				getHandler().removeCallbacks(rotator);
			rotator = new AdvertisementRotator(this);
			getHandler().postDelayed(rotator, 30000);
		}
	}

	public void refreshAd() {
		if (adImage != null)
			postDelayed(new AdvertisementRefresher(this), 100);
	}

	public void setAds(List<MediaRecord> ads) {
		// The event is counted once per setAds call, before the list is shown.
		StatService.onEvent(getContext(), "561", "主界面-广告-出现次数");
		
		this.ads = ads;
		showCurrentAd();
	}

	public Resource getCurrentAdResource() {
		return currentResource;
	}
}
