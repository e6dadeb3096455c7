/*
 * Shows the user's photos grouped by place as sections of grids and lets the user pick photos to
 * publish as a public or private travel log. Creation reads launch flags, requests the living city
 * and starts a background load. AlbumLoadedRunnable then fills the fields below and builds the
 * popup and adapter. Selection lives in each DayPhotos' photo map: the adapter fills it, observer
 * callbacks post updateSelectionUi, and the publish buttons read it back through getSelectedPhotos
 * and buildTitle.
 */
package com.vallalia.lvtu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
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
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.ui.adapter.DataChangeListener;
import com.vallalia.lvtu.ui.adapter.PhotoGridAdapter2;
import com.vallalia.lvtu.ui.view.DialogButtons;
import com.vallalia.lvtu.ui.view.LazyListPinnedHeaderListView;
import com.vallalia.lvtu.ui.view.LoadingCoverView;
import com.vallalia.lvtu.utils.DensityUtils;
import a.a.a.c.u;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PhotoAlbumFragment extends BaseFragment implements
		View.OnClickListener, DataChangeListener {

	/**
	 * Package-private fields are read and written directly by the listener and runnable classes in
	 * this package.
	 */
	LazyListPinnedHeaderListView listView;
	PhotoGridAdapter2 adapter;
	/**
	 * One group per location section; each group's photo map holds its selected photos. This stays
	 * null until the album load finishes.
	 */
	List<DayPhotos> photoGroups;
	TextView footerText;
	LoadingCoverView loadingCover;
	LinearLayout emptyLayout;
	Button publicButton;
	Button privateButton;
	private String travelItemName;
	private ArrayList<ShareTravelAlbum.Extensions.Member> memberList;
	/**
	 * True while photos can be selected; it starts from the "edit" extra.
	 */
	boolean editMode = false;
	ActionMode actionMode;
	String localCity;
	/**
	 * Filter entries keyed by "city"; showFilterPopup removes the home and frequent-place entries
	 * in place.
	 */
	List<Map<String, String>> cityEntries;
	u<LocationAlbum> photoCursor;
	PopupWindow filterPopup; // 筛选栏
	private DialogButtons buttonHelper;
	private boolean openPublish;
	private boolean fromContact;

	@Override
	public void onCreate(Bundle bundle) {
		// Launch flags are read before the observer is created, which starts enabled only when
		// launched in edit mode.
		editMode = this.getActivity().getIntent()
				.getBooleanExtra("edit", false);
		openPublish = this.getActivity().getIntent()
				.getBooleanExtra("isOpenPublish", false);
		fromContact = this.getActivity().getIntent()
				.getBooleanExtra("IsFromContact", false);
		travelItemName = this.getActivity().getIntent()
				.getStringExtra("travelItemName");
		memberList = this.getActivity().getIntent().getParcelableArrayListExtra("memberList");
		selectionObserver = new SelectionObserver(this, editMode);
		selectionObserver.setEnabled(editMode);
		// loadLivingCity reads retryCount, which its field initialiser has already set to zero.
		loadLivingCity();
		super.onCreate(bundle);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 85 is the publish screen; on result 200 the finish is posted to the handler.
		// Request 73 returning TYPE_BOTH closes this screen at once.
		if (requestCode == 85 && resultCode == 200) {
			getHandler().post(new SetResultRunnable(this, data));
		} else if (requestCode == 73
				&& resultCode == PhotographBrowserActivity.TYPE_BOTH) {
			this.getActivity().finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Item id 1 matches onOptionsItemSelected and the action mode's find item, both of which
		// open the filter popup.
		menu.add(0, 1, 0, "").setIcon(R.drawable.action_icon_find)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			filterPopup.showAtLocation(getView(), Gravity.CENTER, 0, 0);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	void loadLivingCity() {
		// retryCount starts at 0 and LivingCityCallback adds one per failure, so requests go out
		// at counts 0, 1 and 2, three at most; a detached fragment sends none.
		if (retryCount <= 2 && this.getActivity() != null) {
			ProtocolApi.fetchLivingCity(new LivingCityCallback(this));
		}
	}

	/**
	 * Builds a 250 by 350 dp popup from cityEntries. The home and frequent-place shortcuts are
	 * coloured and made clickable only if such entries exist; those entries are then dropped so
	 * the grid lists the other cities.
	 */
	void showFilterPopup() {

		LayoutInflater layoutInflater = (LayoutInflater) getActivity()
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		View layout = layoutInflater.inflate(R.layout.filter_popup, null);

		filterPopup = new PopupWindow(layout, DensityUtils.dpToPx(getActivity(),
				250), DensityUtils.dpToPx(getActivity(), 350));
		filterPopup.setOutsideTouchable(false);
		filterPopup.setTouchable(true);
		filterPopup.setFocusable(true);
		filterPopup.setBackgroundDrawable(new BitmapDrawable());

		ImageView close = (ImageView) layout.findViewById(android.R.id.icon);
		close.setOnClickListener(new FilterCloseClickListener(this));

		TextView home = (TextView) layout.findViewById(android.R.id.text1);
		TextView usualAddress = (TextView) layout
				.findViewById(android.R.id.text2);
		for (Map<String, String> cityEntry : cityEntries) {
			if (cityEntry.get("city").equals("家")) {
				home.setBackgroundColor(Color.parseColor("#46C054"));
				home.setOnClickListener(new HomeFilterClickListener(this));
			} else if (cityEntry.get("city").equals("常去地")) {
				usualAddress.setBackgroundColor(this.getResources().getColor(
						R.color.action_bar_normal_tab_text));
				usualAddress.setOnClickListener(new FrequentPlaceClickListener(this));
			}
		}

		GridView gridView = (GridView) layout.findViewById(R.id.citygridview);
		// 移除"家"和"常去地"
		for (int i = cityEntries.size() - 1; i >= 0; i--) {
			Map<String, String> cityEntry = cityEntries.get(i);
			if (cityEntry.get("city").equals("家")) {
				cityEntries.remove(i);
			} else if (cityEntry.get("city").equals("常去地")) {
				cityEntries.remove(i);
			}
		}
		gridView.setAdapter(new SimpleAdapter(getActivity(), cityEntries,
				R.layout.filter_popup_item, new String[] { "city" },
				new int[] { R.id.item }));
		gridView.setOnItemClickListener(new FilterItemClickListener(this));

	}

	/**
	 * Count of failed living-city requests, checked by loadLivingCity.
	 */
	int retryCount = 0;

	@Override
	public void onDestroy() {
		// The photo query exists only once the album load has run, so it is closed only then.
		if (photoCursor != null) {
			photoCursor.close();
		}
		super.onDestroy();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		getTitleBar().setTitle("地点相册");
		listView.setOnScrollListener(new PinnedHeaderScrollListener(this));

		// The root view must be focusable in touch mode to receive the key events that
		// BackKeyListener handles.
		view.setFocusableInTouchMode(true);
		view.setOnKeyListener(new BackKeyListener(this));
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	protected void onBeforeFinish() {
		StatService.onEvent(getActivity(), "392", "时间视图-返回-点击");
	}

	ActionMode.Callback actionCallback = new ActionModeCallback(this);
	SelectionObserver selectionObserver = null;
	Handler handler = new Handler();

	/**
	 * Sums the sizes of every group's selection map, e.g. maps of 2, 0 and 3 give 5; photoGroups
	 * must already be loaded.
	 */
	public int countSelectedPhotos() {
		int count = 0;
		for (DayPhotos day : photoGroups) {
			Map<String, PhotoShow> photos = day.getPhotos();
			if (photos != null && photos.size() > 0) {
				count += photos.size();
			}
		}
		return count;
	}

	/**
	 * Collects selected photos group by group in list order, and within a group in its map's
	 * iteration order; onClick turns their local resource ids into the id array passed on.
	 */
	public ArrayList<PhotoShow> getSelectedPhotos() {
		ArrayList<PhotoShow> photos = new ArrayList<PhotoShow>();
		for (DayPhotos day : photoGroups) {
			Map<String, PhotoShow> dayphotos = day.getPhotos();
			if (dayphotos != null && dayphotos.size() > 0) {
				for (Map.Entry<String, PhotoShow> photoEntry : dayphotos
						.entrySet()) {
					photos.add(photoEntry.getValue());
				}
			}
		}
		return photos;
	}

	/**
	 * Proposes a log title from the selected photos. If every non-empty title equals the living
	 * city, it names cities from descriptions: "在A" for one, or "从A到B", where B is the last city
	 * differing from the first. Otherwise it uses photo titles as "A之行" or "从A到B". With no names
	 * it falls back to a date from firstDate or to "我的游记".
	 */
	public String buildTitle() {
		String dest1 = null;
		String dest2 = null;
		String city1 = null;
		String city2 = null;
		boolean onlyPlaceTitles = true;
		// firstDate stays -10000 unless a start time is taken, and the return paths test for it. A
		// taken value is split by /10000 for year, %10000/100 for month and %100 for day.
		long firstDate = -10000;

		for (DayPhotos day : photoGroups) {
			Map<String, PhotoShow> dayphotos = day.getPhotos();
			if (dayphotos != null && dayphotos.size() > 0) {
				if (firstDate > 0) {
					firstDate = -10000;
				} else {
					firstDate = day.getStartTime();
				}
			}
			if (dayphotos != null && dayphotos.size() > 0) {
				for (Map.Entry<String, PhotoShow> photoEntry : dayphotos
						.entrySet()) {
					String title = photoEntry.getValue().getTitle();
					if (title != null && !title.isEmpty()) {
						if (title != null && !title.equals(livingCityName)) {
							onlyPlaceTitles = false;
						}
						if (photoEntry.getValue().getPoi() != null) {
							// Only photos whose poi id is not -10000 supply a destination; dest2
							// ends up as the last title differing from dest1.
							if (photoEntry.getValue().getPoi().getPoiId() != -10000) {
								if (dest1 == null) {
									dest1 = title;
								} else if (!title.equals(dest1)) {
									dest2 = title;
								}
							}

							String cityName = photoEntry.getValue()
									.getDescription();
							// City names come from the photo description, and only for pois whose
							// city key is not -10000.
							if (photoEntry.getValue().getPoi().getCityKey() != -10000) {
								if (city1 == null) {
									city1 = cityName;
								} else if (cityName != null
										&& !cityName.equals(city1)) {
									city2 = cityName;
								}
							}
						}
					}
				}
			}
		}
		if (onlyPlaceTitles) {
			if (!TextUtils.isEmpty(city1)) {
				if (TextUtils.isEmpty(city2)) {
					return "在" + city1;
				} else {
					return "从" + city1 + "到" + city2;
				}
			} else {
				if (firstDate == -10000) {
					return "我的游记";
				} else {
					return firstDate / 10000 + "年" + firstDate % 10000 / 100
							+ "月" + firstDate % 100 + "日之行";
				}
			}
		} else {
			if (!TextUtils.isEmpty(dest1)) {
				if (TextUtils.isEmpty(dest2)) {
					return dest1 + "之行";
				} else {
					return "从" + dest1 + "到" + dest2;
				}
			} else {
				if (firstDate == -10000) {
					return "我的游记";
				} else {
					return firstDate / 10000 + "年" + firstDate % 10000 / 100
							+ "月" + firstDate % 100 + "日之行";
				}
			}

		}
	}

	/**
	 * Empties each group's selection map in place; callers refresh the adapter afterwards, as
	 * ActionModeCallback does.
	 */
	public void clearSelection() {
		for (DayPhotos day : photoGroups) {
			if (day.getPhotos() != null && day.getPhotos().size() > 0) {
				day.getPhotos().clear();
			}
		}
	}

	/**
	 * Titles the action mode with the selected count, e.g. 3 gives "已选3张". It enables visible
	 * buttons when anything is selected and greys them with the normal background when nothing is.
	 * actionMode must be set, as it is during edit mode.
	 */
	public void updateSelectionUi() {
		int count = countSelectedPhotos();
		actionMode.setTitle("已选" + count + "张");

		if (count == 0) {
			if (publicButton.getVisibility() == View.VISIBLE) {
				publicButton.setEnabled(false);
				publicButton
						.setBackgroundResource(R.drawable.bg_list_item_normal);
			}
			if (privateButton.getVisibility() == View.VISIBLE) {
				privateButton.setEnabled(false);
				privateButton
						.setBackgroundResource(R.drawable.bg_list_item_normal);
			}
		} else {
			if (publicButton.getVisibility() == View.VISIBLE) {
				publicButton.setEnabled(true);
				publicButton
						.setBackgroundResource(R.drawable.bg_list_item_selector);
			}
			if (privateButton.getVisibility() == View.VISIBLE) {
				privateButton.setEnabled(true);
				privateButton
						.setBackgroundResource(R.drawable.bg_list_item_selector);
			}
		}
	}

	@Override
	public void onDataChanged() {
		// Defers the refresh to the handler's queue instead of running it inside the adapter's
		// callback.
		handler.post(new UpdateSelectionRunnable(this));
	}

	/**
	 * In edit mode, shows one button or none. Opening from a contact hides both, an open publish
	 * shows the public one, and otherwise the private one shows. Outside edit mode the layout's
	 * visibility is kept.
	 */
	private void updateButtonVisibility() {
		if (editMode) {
			if (this.fromContact) {
				publicButton.setVisibility(View.GONE);
				privateButton.setVisibility(View.GONE);
			} else {
				if (this.openPublish) {
					publicButton.setVisibility(View.VISIBLE);
					privateButton.setVisibility(View.GONE);
				} else {
					privateButton.setVisibility(View.VISIBLE);
					publicButton.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * In edit mode relabels whichever buttons are visible to publish; otherwise DialogButtons
	 * shows both buttons.
	 */
	void updateButtonText() {
		if (editMode) {
			if (publicButton.getVisibility() == View.VISIBLE) {
				publicButton.setText(R.string.publish);
			}

			if (privateButton.getVisibility() == View.VISIBLE) {
				privateButton.setText(R.string.publish);
			}
		} else {
			buttonHelper.showPositiveButton();
			buttonHelper.showNegativeButton();
		}
	}

	/**
	 * Set by LivingCityCallback; buildTitle compares photo titles against it.
	 */
	String livingCityName = "";

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
			Bundle bundle) {
		View layout = layoutInflater.inflate(R.layout.photo_album_fragment,
				viewGroup, false);
		listView = (LazyListPinnedHeaderListView) findView(layout, R.id.list);

		View footer = layoutInflater.inflate(R.layout.photo_count_text, null);
		footerText = (TextView) findView(footer, android.R.id.text1);
		listView.addFooterView(footer);
		loadingCover = (LoadingCoverView) findView(layout, android.R.id.progress);
		emptyLayout = (LinearLayout) findView(layout, R.id.empty_layout);
		publicButton = (Button) findView(layout, android.R.id.button1);
		privateButton = (Button) findView(layout, android.R.id.button2);
		buttonHelper = new DialogButtons(this, layout);
		// The buttons used from here on are DialogButtons' positive and negative buttons for this
		// layout.
		publicButton = buttonHelper.getPositiveButton();
		privateButton = buttonHelper.getNegativeButton();
		// Visibility must be settled first, since updateButtonText relabels only visible buttons.
		updateButtonVisibility();
		updateButtonText();
		publicButton.setOnClickListener(this);
		privateButton.setOnClickListener(this);
		// Loading starts once the views exist, because AlbumLoadedRunnable fills listView,
		// footerText, loadingCover and emptyLayout.
		loadAlbum();
		return layout;
	}

	public void loadAlbum() {
		LvtuApplication.getInstance().execute(new LoadAlbumTask(this));
	}

	@Override
	public void onClick(View view) {
		// In edit mode, either button opens the publish screen through ContainerActivity. It
		// passes the proposed title, an Open flag telling public from private, and the selected
		// photos' local ids as a long array. Request code 85 brings the result back to
		// onActivityResult.
		if (editMode) {
			ArrayList<PhotoShow> photos = getSelectedPhotos();
			if (view.equals(privateButton)) {// 存私密游记
				Intent intent = new Intent(getActivity(), ContainerActivity.class);
				intent.putExtra("activity_content",
						AlbumPublishFragment.class.getName());
				intent.putExtra(Intent.EXTRA_TITLE, buildTitle());
				intent.putExtra("Open", false);
				long[] photoids = new long[photos.size()];
				int j = 0;
				for (PhotoShow photoShow : photos) {
					photoids[j] = photoShow.getLocalResource().getId();
					j++;
				}
				intent.putExtra(Intent.EXTRA_SUBJECT, photoids);
				startActivityForResult(intent, 85);
				StatService.onEvent(getActivity(), "287", "存为私密游记-最后一步-点击");
			} else if (view.equals(publicButton)) {// 发布公开游记
				Intent intent = new Intent(getActivity(), ContainerActivity.class);
				intent.putExtra("activity_content",
						AlbumPublishFragment.class.getName());
				intent.putExtra(Intent.EXTRA_TITLE, buildTitle());
				intent.putExtra("Open", true);
				long[] photoids = new long[photos.size()];
				int j = 0;
				for (PhotoShow photoShow : photos) {
					photoids[j] = photoShow.getLocalResource().getId();
					j++;
				}
				intent.putExtra(Intent.EXTRA_SUBJECT, photoids);
				startActivityForResult(intent, 85);
				StatService.onEvent(getActivity(), "275", "发布公开游记-最后一步-点击");
			}
		} else {
			// A login-dialog statistic is logged only if the player needs login, but
			// showLoginDialog is called either way; its listener enters edit mode on dismiss.
			if (LvtuApplication.getInstance().getPlayer().needsLogin()) {
				if (view.equals(publicButton)) {
					StatService.onEvent(getActivity(), "433", "地点相册-发公开游记-登录窗口-弹出次数");
				} else if (view.equals(privateButton)) {
					StatService.onEvent(getActivity(), "434", "地点相册-存私密游记-登录窗口-弹出次数");
				}
			}
			LoginDialogFragment.showLoginDialog(this.getActivity()
					.getFragmentManager(), R.string.no_login_con_publish,
					new ConfirmDialogListener(this, view));
		}
	}

	/**
	 * Finds the first group whose title equals name and maps that section to a list position
	 * through the adapter; an unknown name stays at section 0.
	 */
	public int findPositionOfCity(String name) {
		int lastFirst = 0;
		for (int i = 0; i < photoGroups.size(); i++) {
			if (photoGroups.get(i).getTitle().equals(name)) {
				lastFirst = i;
				break;
			}
		}

		return adapter.sectionToPosition(lastFirst);
	}
}
