/*
 * Shows the items of a DynamicFeed as cards, each with a circular photo, a one-line subtitle and
 * an optional link, and setData swaps the feed and triggers a rebind. getView reuses a
 * CardViewHolder from the recycled view's tag, fills it from the FeedItem at that position, and
 * stores the item's link URL in the link view's tag. A tap on the link reaches onClick, which
 * reads that tag and opens the URL in a WebFragment hosted by ContainerActivity.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.common.ImageSizes;
import com.vallalia.lvtu.fragment.WebFragment;
import com.vallalia.lvtu.model.DynamicFeed;
import com.vallalia.lvtu.model.FeedItem;
import com.vallalia.lvtu.model.FeedSegment;
import com.vallalia.lvtu.ui.view.AsyncCircleImageView;
import com.vallalia.lvtu.ui.view.PinnedScrollListener;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.Resource;

public class CardListAdapter extends BaseResourceAdapter2 implements View.OnClickListener, PinnedScrollListener {
	private int mode = 0;

	private Context context = null;

	public CardListAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount) {
	}

	private DynamicFeed cardData = null;

	public void setData(DynamicFeed data) {
		cardData = data;
		notifyDataSetChanged();
	}

	public DynamicFeed getCardData() {
		return cardData;
	}

	@Override
	public int getCount() {
		// With no feed set the list is empty, so getView is not asked for rows while cardData is
		// null.
		return cardData == null ? 0 : cardData.getItems().size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		CardViewHolder holder = null;
		// A convertView without a CardViewHolder tag is dropped and a fresh row is inflated, so
		// each holder stays paired with its own view.
		if (view != null && view.getTag() != null && view.getTag() instanceof CardViewHolder) {
			holder = (CardViewHolder) view.getTag();
		} else {
			view = LayoutInflater.from(context).inflate(2130903206, null);
			holder = new CardViewHolder(this);
			holder.photo = (AsyncCircleImageView) view.findViewById(2131296342);
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.subtitle = (TextView) view.findViewById(R.id.subtitle);
			holder.actionLink = (TextView) view.findViewById(R.id.link);
			// The adapter itself is the one click listener for every row, and the URL travels in
			// the view's tag.
			holder.actionLink.setOnClickListener(this);
			holder.photo.setBackgroundResource(2130837680);
			holder.title.setVisibility(View.GONE);
			view.setTag(holder);
			// 动态设置id
			try {
				// The link icon is found by reflection on R.drawable's link_icon field; if the
				// lookup or parse fails, the exception is only printed and the link keeps the
				// layout's own text.
				int linkIconId = Integer.parseInt(R.drawable.class.getDeclaredField("link_icon").get(null)
						.toString());
				Bitmap b = BitmapFactory.decodeResource(context.getResources(), linkIconId);
				ImageSpan imgSpan = new ImageSpan(context, b);
				SpannableString spanString = new SpannableString("<<点击查看详情");
				// The span covers characters 0 to 2, so the two leading '<' characters are drawn
				// as the icon and the rest of the text follows it.
				spanString.setSpan(imgSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.actionLink.setText(spanString);
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		if (cardData.getItems().size() > position) {
			FeedItem item = (FeedItem) cardData.getItems().get(position);
			CompressedResource resource = item.getCompressedImage();
			// An item with no image but with a head URL gets a Resource and a large
			// CompressedResource built once and stored back on the item, so later binds of that
			// item reuse them.
			if (item.getImage() == null) {
				String url = item.getHeadUrl();
				if (url != null) {
					Resource r = new Resource(url);
					item.setImage(r);
					resource = new CompressedResource(r, ImageSizes.largeWidth, ImageSizes.largeHeight);
					item.setCompressedImage(resource);
				}
			}
			holder.photo.setResource(resource);
			holder.title.setText(item.getNickName());
			if (item.getLines().size() > 0) {
				FeedSegment segment = (FeedSegment) item.getLines().get(0);
				// Only the text before the first '<item>' marker is shown, so 'Hi<item>x' shows
				// 'Hi'; a marker at index 0, or no marker, shows the whole text.
				int index = segment.getText().indexOf("<item>");
				if (index > 0) {
					holder.subtitle.setText(segment.getText().substring(0, index));
				} else {
					holder.subtitle.setText(segment.getText());
				}
			} else {
				holder.subtitle.setText(null);
			}
			// Rows are recycled, so both branches reset the visibility and the tag; otherwise a
			// row whose item has no link could keep an earlier URL.
			if (item.getLinkUrl() != null) {
				holder.actionLink.setVisibility(View.VISIBLE);
				holder.actionLink.setTag(item.getLinkUrl());
			} else {
				holder.actionLink.setVisibility(View.GONE);
				holder.actionLink.setTag(null);
			}
		} else {
			holder.subtitle.setText(null);
			holder.title.setText(null);
			holder.actionLink.setVisibility(View.GONE);
			holder.actionLink.setTag(null);
		}
		return view;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtra("activity_content", WebFragment.class.getName());
		intent.putExtra("URL", (String) v.getTag());
		intent.putExtra("show_webbar", true);
		// FLAG_ACTIVITY_NEW_TASK lets startActivity work when the adapter's context is not an
		// Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

}
