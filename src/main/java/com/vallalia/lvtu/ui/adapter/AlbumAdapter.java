/*
 * Binds TravelAlbum items to list rows, choosing between a plain row and an action row that has an
 * extra button. Each row's views live in a holder kept as the view's tag, and getView fills it
 * from the album's name, start date, counts, cover and upload state. Action rows show a grayscale
 * cover, and a tap on their button goes through PrivacyToggleListener to actionListener. onScroll
 * reloads the visible covers, and the register and unregister methods hand this adapter to the
 * resource facade.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.common.ImageSizes;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.service.UploadProgress;
import com.vallalia.lvtu.ui.view.AsyncImageView;
import com.vallalia.lvtu.ui.view.PinnedScrollListener;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.RequestResource;

public class AlbumAdapter extends BaseResourceAdapter2<TravelAlbum> implements PinnedScrollListener {
	/**
	 * Read by PrivacyToggleListener on each action tap; while it is null, taps change nothing.
	 */
	PrivacyChangeListener actionListener;
	private DateFormat dateFormat;
	/**
	 * Attached to each checkbox only when its row is first built, so it must be set before rows
	 * are created.
	 */
	private View.OnClickListener clickListener;
	private int scrollState = 0;
	private ColorMatrixColorFilter grayFilter;
	Context context;
	public AlbumAdapter(Context context) {
		super(context);
		this.context = context;
		dateFormat = new DateFormat();
		// grayscale filter for album covers that still wait for an action
		ColorMatrix cm = new ColorMatrix();
		// Each RGB output is 0.33 times R+G+B and alpha passes through unchanged, so pure red
		// 255,0,0 becomes about 84,84,84.
		cm.set(new float[]{
			      0.33F, 0.33F, 0.33F, 0, 0, 
			      0.33F, 0.33F, 0.33F, 0, 0, 
			      0.33F, 0.33F, 0.33F, 0, 0, 
			      0, 0, 0, 1, 0});
		grayFilter = new ColorMatrixColorFilter(cm);
	}
	
	public TravelAlbum getAlbum(int position){
		// Positions at or past the end give null instead of throwing.
		if (items!=null && items.size()>position){
			return items.get(position);
		} 
		return null;
	}

	public void setClickListener(View.OnClickListener listener){
		clickListener = listener;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount) {
		// Walks the visible children and reloads every cover whose row tag is an album holder,
		// action rows included, only while scrollState reads idle.
		if (scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
			for (int i=visibleItemCount -1;i>=0;i--){
				if ( view.getChildAt(i)!=null && view.getChildAt(i).getTag()!=null && view.getChildAt(i).getTag() instanceof AlbumViewHolder){
					AlbumViewHolder holder = (AlbumViewHolder) view.getChildAt(i).getTag();
					holder.image.reload();
				}
			}
		}
	}

	public void setActionListener(PrivacyChangeListener listener){
		this.actionListener = listener;
	}
	
	public void unregisterResourceObserver(){
		com.renrelor.core.resource.ResourceCompressorFacade.a().b(this);
	}
	
	/**
	 * Passes this adapter to the facade's a(), while unregisterResourceObserver passes it to b();
	 * the two calls are meant as a pair.
	 */
	public void registerResourceObserver(){
		com.renrelor.core.resource.ResourceCompressorFacade.a().a(this);
	}
	
	@Override
	public int getCount() {
		return items!=null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getAlbum(position);
	}

	@Override
	public long getItemId(int position) {
		// Out-of-range positions report id 0.
		return items!=null && items.size()>position ? items.get(position).getId() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder = null;
		// Positions beyond getCount() return convertView untouched.
		if (position< getCount()){
			TravelAlbum album = items.get(position);
			// An album flagged TYPE_QUAD but not TYPE_SINGLE gets the action row.
			if (album.hasFlag(TravelAlbum.TYPE_QUAD) && !album.hasFlag(TravelAlbum.TYPE_SINGLE)){
				ActionViewHolder aHolder = null;
				// A recycled view is reused only when its tag is an ActionViewHolder; otherwise a
				// fresh action row is inflated.
				if (convertView==null || convertView.getTag()==null || !(convertView.getTag() instanceof ActionViewHolder)){
					convertView = LayoutInflater.from(context).inflate(2130903167, null);
					aHolder = new ActionViewHolder(this);
					aHolder.titleView = (TextView)convertView.findViewById(android.R.id.title);
					aHolder.summaryView = (TextView) convertView.findViewById(android.R.id.summary);
					aHolder.image = (AsyncImageView)convertView.findViewById(android.R.id.icon);
					aHolder.checkBox = (ImageButton) convertView.findViewById(android.R.id.checkbox);
					aHolder.statusIcon =(ImageView) convertView.findViewById(android.R.id.icon2);
					aHolder.actionContainer = convertView.findViewById(android.R.id.custom);
					aHolder.actionButton = (Button) convertView.findViewById(android.R.id.button1);
					aHolder.checkBox.setOnClickListener(clickListener);
					// The toggle listener keeps this holder, so its background, animation and
					// filter changes land on this row's views.
					aHolder.actionButton.setOnClickListener(new PrivacyToggleListener(this, aHolder));
					convertView.setTag(aHolder);
				}else{			
					aHolder = (ActionViewHolder) convertView.getTag();
				}
				holder = aHolder;
			}else{
				// Same reuse test as the action branch: a recycled action row is reused for a
				// plain album, and any other convertView is replaced by a freshly inflated plain
				// row.
				if (convertView==null || convertView.getTag()==null || !(convertView.getTag() instanceof ActionViewHolder)){
					convertView = LayoutInflater.from(context).inflate(2130903165, null);
					holder = new AlbumViewHolder(this);
					holder.titleView = (TextView)convertView.findViewById(android.R.id.title);
					holder.summaryView = (TextView) convertView.findViewById(android.R.id.summary);
					holder.image = (AsyncImageView)convertView.findViewById(android.R.id.icon);
					holder.checkBox = (ImageButton) convertView.findViewById(android.R.id.checkbox);
					holder.statusIcon =(ImageView) convertView.findViewById(android.R.id.icon2);
					holder.checkBox.setOnClickListener(clickListener);
				
					convertView.setTag(holder);
				}else{			
					holder = (AlbumViewHolder) convertView.getTag();
				}
	
			}

			// The album rides on the checkbox tag, so clickListener can get it from the clicked
			// view.
			holder.checkBox.setTag(album);
			holder.titleView.setText(album.getName());
			if (album.getStartDate() == null) {
				holder.summaryView.setText("");
			} else {
				// Shows the start date as yyyy-MM-dd, then the day count with 天 and the photo
				// count with 图, joined by " | "; for example, 3 days and 42 photos end in "| 3天 |
				// 42图".
				holder.summaryView.setText(DateFormat.format("yyyy-MM-dd",
						album.getStartDate())
						+ " | "
						+ album.getDayCount()
						+ "天"
						+ " | "
						+ album.getPhotoCount() + "图");
			}
			holder.checkBox.setSelected(album
					.hasFlag(TravelAlbum.TYPE_PAIR));
	
			// The icon shows only while the application holds an upload_statue extra whose
			// getCurrent() equals this album's id; otherwise it is hidden.
			if (LvtuApplication.getInstance().hasExtra(
					"upload_statue")) {
				holder.statusIcon.setVisibility(View.VISIBLE);
				UploadProgress uploadProgress = (UploadProgress) LvtuApplication
						.getInstance().getExtra("upload_statue");
				if (uploadProgress.getCurrent() == album.getId().longValue()) {
					holder.statusIcon
							.setImageResource(2130837864);
				} else {
					holder.statusIcon.setVisibility(View.GONE);
				}
			} else {
				holder.statusIcon.setVisibility(View.GONE);
			}
	
			Uri icon = null;
			// The cover URI comes from the extensions' cover, else from the description parsed as
			// a URI, else there is none.
			if (album.getExtensions() == null || album.getExtensions().getCover() == null) {
				if (album.getDescription() != null) {
					icon = Uri.parse(album.getDescription());
				}
			} else {
				icon = album.getExtensions().getCover().getUri();
			}
	
			CompressedResource r = null;
			if (icon != null) {
				RequestResource rr = new RequestResource(icon);
				r = new CompressedResource(rr, ImageSizes.largeWidth,
						ImageSizes.largeHeight);
			} else {
				// Clearing the drawable keeps a reused row from showing the previous album's
				// cover.
				holder.image.setImageDrawable(null);
			}
	
			// r stays null when there is no cover URI.
			holder.image.setResource(r);
			holder.checkBox.setSelected(album.hasFlag(TravelAlbum.TYPE_PAIR));
	
			// An action album gets a visible button tagged with the album for
			// PrivacyToggleListener, plus a container background, an animation and the grayscale
			// cover.
			if (album.hasFlag(TravelAlbum.TYPE_QUAD)&& !album.hasFlag(TravelAlbum.TYPE_SINGLE)) {
				((ActionViewHolder)holder).actionButton.setVisibility(View.VISIBLE);
				((ActionViewHolder)holder).actionButton.setTag(album);
				((ActionViewHolder)holder).actionContainer.setBackgroundResource(2130837907);
				((ActionViewHolder)holder).actionButton.setAnimation(AnimationUtils.loadAnimation(context, 2130968586));
				holder.image.setColorFilter(grayFilter);
			} else {
				holder.image.setColorFilter(null);
				// A plain album can sit in a recycled action row, so that row's button, animation
				// and background are cleared.
				if (holder instanceof ActionViewHolder){
					((ActionViewHolder)holder).actionButton.setVisibility(View.GONE);
					((ActionViewHolder)holder).actionButton.clearAnimation();		
					((ActionViewHolder)holder).actionContainer.setBackgroundDrawable(null);
				}
			}

		}
		return convertView;
	}

	
}
