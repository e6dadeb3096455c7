/*
 * Shows the user's photos year by year as a day-partitioned timeline with a date index strip, and
 * lets the user select photos to start a public or private travelogue. onCreate reads launch flags
 * from the activity intent and can enter selection mode at once. onCreateView wires the list,
 * buttons and listeners and puts the year list into the toolbar's list navigation; picking a year
 * loads it through YearSelectTask. Selected photos are held in each DayPhotos photo map, and the
 * selection observer posts a refresh of the title and buttons.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.model.DayPhotos;
import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.model.ShareTravelAlbum;
import com.vallalia.lvtu.photograph.PhotographBrowserActivity;
import com.vallalia.lvtu.ui.adapter.SelectionListener2;
import com.vallalia.lvtu.ui.adapter.SeasonManager;
import com.vallalia.lvtu.ui.adapter.TimelineAdapter;
import com.vallalia.lvtu.ui.view.DialogButtons;
import com.vallalia.lvtu.ui.view.FastDateIndexView;
import com.vallalia.lvtu.ui.view.LazyListPinnedHeaderListView;
import com.vallalia.lvtu.ui.view.LoadingCoverView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TimeAlbumFragment extends BaseFragment implements View.OnClickListener, SelectionListener2
{
    FastDateIndexView dateIndexView;
    LazyListPinnedHeaderListView listView;
    TextView emptyText;
    LoadingCoverView loadingView;
    /**
     * Each row is a map whose "year" key feeds both the navigation adapter and YearSelectTask.
     */
    List<Map<String, String>> years;
    DialogButtons buttons;
    TimelineAdapter albumAdapter;
    SeasonManager letterAdapter;
    /**
     * True while photos can be selected; everywhere it changes, the adapter and the selection
     * observer are updated with the new value.
     */
    boolean editMode = false;
    private boolean fromContact;
    private String itemName;
    private ArrayList<ShareTravelAlbum.Extensions.Member> members;
    ActionMode actionMode;
    /**
     * Launch flag read in onCreate; together with openPublish it decides which single button
     * shows.
     */
    boolean fromPublish;
    private boolean openPublish;
    /**
     * Non-null means photos are being added under an existing title: startShare then sends it as
     * the title and sets isFromAddPhoto.
     */
    String publishTitle;
    Button publicButton, privateButton;
    TextView footerText;
    List<DayPhotos> dayGroups;
    /**
     * Read here only to choose which log event id PhotoDialogCallback sends.
     */
    int viewType;
    private LinearLayout footerLayout;
    /**
     * Created in onCreate and registered on each new TimelineAdapter by YearSelectTask.
     */
    SelectionObserver2 dataObserver = null;
    /**
     * Bound to the thread that creates the fragment, so refreshes posted through it run there in
     * order.
     */
    Handler handler = new Handler();

    ActionMode.Callback actionCallback = new ActionModeCallback4(this);

    private void setYearAdapter(SimpleAdapter adapter) {
        getToolbar().setListNavigationCallbacks(adapter, new YearNavigationListener(this));
    }

    /**
     * Opened from a contact, both buttons are hidden. Otherwise, when opened from publish or in
     * edit mode, openPublish picks the one button that shows; with neither flag set, visibility is
     * left as it was.
     */
    final void updateButtonVisibility() {
        if (fromContact){
            publicButton.setVisibility(View.GONE);
            privateButton.setVisibility(View.GONE);
        }else {
        	if (fromPublish) {
        		if (openPublish) {
        			publicButton.setVisibility(View.VISIBLE);
        			privateButton.setVisibility(View.GONE);
        		} else {
        			privateButton.setVisibility(View.VISIBLE);
        			publicButton.setVisibility(View.GONE);
        		}
        	}

        		if (editMode) {
                    if(fromContact){
                        publicButton.setVisibility(View.GONE);
                        privateButton.setVisibility(View.GONE);
                    }else{
                        if (openPublish) {
                            publicButton.setVisibility(View.VISIBLE);
                            privateButton.setVisibility(View.GONE);
                        } else {
                            privateButton.setVisibility(View.VISIBLE);
                            publicButton.setVisibility(View.GONE);
                        }
                    }
        		}
        }
    }

    /**
     * When publishing under an existing title outside edit mode, each visible button gets the
     * select-photos label, and in edit mode nothing changes. In every other case, edit mode resets
     * the dialog button labels and view mode reshows each visible button.
     */
    final void updateButtonText() {
		if (fromPublish && !TextUtils.isEmpty(publishTitle)) {
		    if (!editMode) {
                if (publicButton.getVisibility() == View.VISIBLE)
                    publicButton.setText("选择照片");
                if (privateButton.getVisibility() == View.VISIBLE)
                    privateButton.setText("选择照片");
            }
		} else {
    		if(editMode) {
                buttons.resetButtonLabels();
            } else {
                if (publicButton.getVisibility() == View.VISIBLE)
                    buttons.showPositiveButton();
                if (privateButton.getVisibility() == View.VISIBLE)
                    buttons.showNegativeButton();
            }
    	}
    	
    }

    /**
     * With no years, this hides the loader, shows the empty message and returns without installing
     * navigation, so no year can be loaded; onCreateView then hides the footer as well.
     */
    public void loadYears() {
        years = ExperiencePhotoUtils.getPhotoYears();
        if (years == null || years.isEmpty()) {
            loadingView.setVisibility(View.GONE);
            emptyText.setVisibility(TextView.VISIBLE);
            emptyText.setText("相册中没有照片");
            return;
        }
        SimpleAdapter adapter = new SimpleAdapter(getActivity(), years, R.layout.time_item_year,
                new String[]{"year"}, new int[]{R.id.textView});
        setYearAdapter(adapter);
    }

    /**
     * Sends the local resource id of each selected photo, in list order, to AlbumPublishFragment
     * inside ContainerActivity with request code 85; onActivityResult relays a 200 result to this
     * activity's caller.
     */
    public void startShare(boolean open){
    	List<PhotoShow> list=getSelectedPhotos();
    	long [] ids=new long[list.size()];
    	int i=0;
    	Intent data=new Intent();
    	Intent intent=new Intent(getActivity(),ContainerActivity.class);
		intent.putExtra("activity_content", AlbumPublishFragment.class.getName());
		// Without a publishTitle, buildTitle derives the title from the selection.
		intent.putExtra(Intent.EXTRA_TITLE, publishTitle != null ? publishTitle : buildTitle());
		intent.putExtra("isFromAddPhoto",publishTitle!=null);
		intent.putExtra("Open", open);
		for(PhotoShow show:list){
			ids[i]=show.getLocalResource().getId();
			i++;
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, ids);
		startActivityForResult(intent, 85);
    }

    @Override
    protected void onBeforeFinish() {
        StatService.onEvent(getActivity(), "392","时间视图-返回-点击");
    }

	/**
	 * Adds up the sizes of every day's photo map, the same maps that getSelectedPhotos reads and
	 * clearSelection empties; a null map counts as zero.
	 */
	public int countSelected() {
		int count=0;
		for (DayPhotos day: dayGroups) {
    		Map<String, PhotoShow> map = day.getPhotos();
    		if (map != null && map.size() > 0) {
    			count+=map.size();
    		}
    	}
		return count;
	}
	
	public ArrayList<PhotoShow> getSelectedPhotos(){
		ArrayList<PhotoShow> list=new ArrayList<PhotoShow>();
		for (DayPhotos day: dayGroups) {
    		Map<String, PhotoShow> map = day.getPhotos();
    		if (map != null && map.size() > 0) {
    			for (Map.Entry<String, PhotoShow> entry : map.entrySet()) {
    				list.add(entry.getValue());
    			}
    		}
    	}
		return list;
	}
	
	/**
	 * Builds a travelogue title from the selected photos. The result is a route between POI names
	 * or between photo titles, and otherwise a date-based or default title.
	 */
	public String buildTitle(){
		boolean isYear=true;
		String placeName=null,lastPlace=null,poiName=null,lastPoi=null;
		// -10000 marks "no date" for the fallback title.
		long playerTime=-10000;
		for (DayPhotos day: dayGroups) {
    		Map<String, PhotoShow> map = day.getPhotos();
    		if(null!=map&&map.size()>0){
    			// This toggles on each day that has selections: the first such day stores its
    			// start time, the second resets it to -10000, the third stores again. So an odd
    			// count of selected days leaves the start time of the last one, and an even count
    			// leaves no date.
    			if(playerTime>0)playerTime=-10000;
    			else playerTime=day.getStartTime();
    			for (Map.Entry<String, PhotoShow> entry : map.entrySet()) {
    				long modifiedTime=entry.getValue().getModifiedTime();
    				String name=entry.getValue().getTitle();
    				// Photos without a title are skipped entirely, so they affect neither isYear
    				// nor the place or POI names.
    				if(null==name||name.isEmpty())continue;
    				// Overwritten for each titled photo, so the last titled photo in iteration
    				// order decides between the POI-based and the title-based wording.
    				isYear=modifiedTime!=LvtuApplication.getInstance().getPlayer().getId();
    				if(entry.getValue().getPoi().getCityKey()!=-10000){
    					if(placeName==null){
        					placeName=name;
        				}else if(!name.equals(placeName)){
        					// Keeps the latest title that differs from the first, so titles A, B,
        					// C yield a route from A to C.
        					lastPlace=name;
        				}
	    			}
    				String poiname=entry.getValue().getPoi().getName();
    				if(entry.getValue().getPoi().getPoiId() != -10000){
    					if(poiName==null){
        					poiName=poiname;
        				}else if(null!=poiname&&!poiname.equals(poiName)){
        					lastPoi=poiname;
        				}
	    			}
    			}
    		}
    	}
		// Example: a single selected day starting at 20140315 with no names gives 2014年3月15日之行,
		// since 20140315/10000 = 2014, 315/100 = 3 and 20140315%100 = 15.
		if(isYear){
			if(!TextUtils.isEmpty(poiName)){
				if(TextUtils.isEmpty(lastPoi))return "在"+poiName;
				else return "从"+poiName+"到"+lastPoi;
			}else return (playerTime==-10000)?"我的游记":(playerTime/10000)+"年"+((playerTime%10000)/100)+"月"+(playerTime%100)+"日之行";
		}
		else {
			if(!TextUtils.isEmpty(placeName)){
				if(TextUtils.isEmpty(lastPlace))return placeName+"之行";
				else return "从"+placeName+"到"+lastPlace;
			}else return (playerTime==-10000)?"我的游记":(playerTime/10000)+"年"+((playerTime%10000)/100)+"月"+(playerTime%100)+"日之行";
		}
	}

	public void clearSelection() {
		for (DayPhotos day: dayGroups) {
			if(day.getPhotos()!=null&&day.getPhotos().size()>0)
			day.getPhotos().clear();
		}
	}
	
	/**
	 * Needs actionMode to be set, which is the case once selection mode has started. With nothing
	 * selected, each visible button is disabled and gets the single-button background; otherwise
	 * each is enabled with the normal background. Hidden buttons are left unchanged.
	 */
	public void updateActionTitle() {
		int selected=countSelected();
		actionMode.setTitle("已选"+selected+"张");
		actionCallback.onPrepareActionMode(actionMode, actionMode.getMenu());
		if(selected==0){
			if(publicButton.getVisibility()==View.VISIBLE) {
                publicButton.setEnabled(false);
                publicButton.setBackgroundResource(R.drawable.dialog_btn_single);
            }
			if(privateButton.getVisibility()==View.VISIBLE) {
                privateButton.setEnabled(false);
                privateButton.setBackgroundResource(R.drawable.dialog_btn_single);
            }
		}else {
			if(publicButton.getVisibility()==View.VISIBLE) {
                publicButton.setEnabled(true);
                publicButton.setBackgroundResource(R.drawable.dialog_btn);
            }
			if(privateButton.getVisibility()==View.VISIBLE) {
                privateButton.setEnabled(true);
                privateButton.setBackgroundResource(R.drawable.dialog_btn);
            }
		}
	}

	@Override
	public void onSelectionChanged() {
		// Posting defers the refresh until the current message on the handler's thread has
		// finished.
		handler.post(new RefreshRunnable3(this));
	}
	
	 @Override
	    public void onActivityResult( final int requestCode, final int resultCode, Intent data) {
	    	// The & between two booleans gives the same result as &&. Code 85 matches startShare.
	    	// A request 73 that returns PhotographBrowserActivity.TYPE_BOTH finishes the activity
	    	// directly.
	    	if(requestCode==85&resultCode==200){
	    		getHandler().post(new ResultRunnable(this,data));
        }else if(requestCode==73&resultCode==PhotographBrowserActivity.TYPE_BOTH)getActivity().finish();
	    	
	    	super.onActivityResult(requestCode, resultCode, data);
	  }

    @Override
    public void onClick(View v) {
        // In edit mode, a tap on either button publishes at once. Outside edit mode, any tap goes
        // through the login dialog, whose callback switches on selection mode.
        if(editMode){
        	getSelectedPhotos();
        	
        	
        	if(v.equals(privateButton)){
        	    StatService.onEvent(getActivity(), "287", "存为私密游记-最后一步-点击");
        		startShare(false);
        	}else if(v.equals(publicButton)){
        	    StatService.onEvent(getActivity(), "275", "发布公开游记-最后一步-点击");
        		startShare(true);
        	}
        	return;
        }
        LoginDialogFragment.showLoginDialog(getActivity().getFragmentManager(),
                new PhotoDialogCallback(this, v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The observer is created and enabled with this same flag; when edit is requested, the
        // action mode starts here, before the views exist.
        editMode=getActivity().getIntent().getBooleanExtra("edit", false);
        openPublish=getActivity().getIntent().getBooleanExtra("isOpenPublish", false);    
        fromPublish=getActivity().getIntent().getBooleanExtra("isFromPublish", false);
        fromContact=getActivity().getIntent().getBooleanExtra("IsFromContact", false);
        publishTitle=getActivity().getIntent().getStringExtra("publishTravelTitle");
        
        itemName=getActivity().getIntent().getStringExtra("travelItemName");
        members = getActivity().getIntent().getParcelableArrayListExtra("memberList");
        dataObserver = new SelectionObserver2(this, editMode);
        dataObserver.setNotifyEnabled(editMode);
        if(editMode){
        	actionMode=getActivity().startActionMode(actionCallback);
        	actionMode.setTitleOptionalHint(true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.time_album, container, false);
        listView = (LazyListPinnedHeaderListView) findView(v, R.id.listView);
        View footer = inflater.inflate(R.layout.footer_layout, null);
        footerText = (TextView) findView(footer, android.R.id.text1);
        footerLayout = (LinearLayout) findView(v,R.id.footer);
        listView.addFooterView(footer);
        listView.setOnScrollListener(new ScrollListener(this));
        emptyText = (TextView) findView(v, android.R.id.text1);
        loadingView = (LoadingCoverView) findView(v, android.R.id.progress);
        buttons=new DialogButtons(this ,v);
        publicButton=buttons.getPositiveButton();
        privateButton=buttons.getNegativeButton();
        dateIndexView = (FastDateIndexView) findView(v, android.R.id.input);
        dateIndexView.setVisibility(View.VISIBLE);
        dateIndexView.setOnTouchLetterListener(new LetterTouchListener(this));
        publicButton.setOnClickListener(this);
        privateButton.setOnClickListener(this);
        // loadYears installs the year navigation; list data and albumAdapter appear only once a
        // year is selected through YearNavigationListener.
        loadYears();
        // The root view gets key events only when it can take focus, which is why
        // setFocusableInTouchMode follows.
        v.setOnKeyListener(new BackKeyListener3(this));
        v.setFocusableInTouchMode(true);
        updateButtonVisibility();
        updateButtonText();
        if(years==null||years.isEmpty()){
        	footerLayout.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public void onDestroy() {
        // albumAdapter stays null until a year has been loaded.
        if (albumAdapter != null) {
            albumAdapter.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getToolbar().setNavigationMode(android.support.v7.app.ActionBar.NAVIGATION_MODE_LIST);
        getToolbar().setTitle("时间相册");
        // Created here, after onCreateView has found dateIndexView; YearSelectTask later fills it
        // with the days and the year.
        letterAdapter = new SeasonManager(getActivity());
        dateIndexView.setAdapter(letterAdapter);
        super.onViewCreated(view, savedInstanceState);
    }
}
