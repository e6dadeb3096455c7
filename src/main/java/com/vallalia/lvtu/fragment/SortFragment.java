/*
 * Runs the counting screen: two counters, cities and segments, each made of hundreds, tens and
 * ones TextViews whose digits roll upwards, plus a circular progress view, a spinning ring, three
 * step images that pop in one after another, and a 640x800 JPEG snapshot for upload. onCreateView
 * builds the counters and onViewCreated hides the steps and queues their animations. startSpin,
 * setProgress, playNextStep, updatePrompt and resetLayout then drive the view, partly through
 * helper listeners and tasks given this fragment.
 */
package com.vallalia.lvtu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.ui.view.ActionDialog;
import com.vallalia.lvtu.ui.view.AnimationView;
import com.vallalia.lvtu.ui.view.SquareFrame;
import com.vallalia.lvtu.utils.DensityUtils;
import com.vallalia.lvtu.utils.SoundPlayer;
import com.vallalia.lvtu.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class SortFragment extends BaseFragment
{
    private  ImageView bgImage = null;
    private  ImageView bubbleLeft = null;
    private  ImageView bubbleRight = null;
    ImageView spinner = null;
    private  ImageView stepOneView = null;
    private  ImageView stepTwoView = null;
    private  ImageView stepThreeView = null;
    AnimationView progressView = null;
    private  LinearLayout counterContainer = null;
    private  SquareFrame frame = null;
    private  Button actionButton = null;
    /**
     * labels and icons are parallel; index 0 is the city counter and 1 the segment counter,
     * matching the indices setProgress uses.
     */
    private  String[] labels = { "个城市", "段经历" };
    private  int[] icons = { R.drawable.pic_count_10_10_, R.drawable.pic_count_10_16_ };
    ActionDialog bindDialog = null;
    private  TextView[] hundredsViews = new TextView[labels.length];
    private  TextView[] tensViews = new TextView[labels.length];
    private  TextView[] onesViews = new TextView[labels.length];
    private  TextView promptView = null;
    int cityCount = 0;
    int segmentCount = 0;
    /**
     * Starts at -1; updatePrompt sets it to 2 or 3 to match the player's play mode.
     */
    int selectedType = -1;
    ActionDialog secondDialog = null;
    private ArrayList<AnimationHolder> animationSteps;

  public SortFragment()
  {
  }


  // Fills the view with a column of digits from `from` up to `to` and scrolls it upwards.
  private void animateDigit(int from, int to, TextView view) {
		// Unchanged digit: nothing to animate and the current text stays.
		if(from == to) return;
        final TextView textView = view;
        final int finalDigit = to;

        String animText = from + "";
        int iterate = 1;

        // Each pass appends the next value on its own line until one ends in `to`, with at most
        // ten lines added, so a `to` of 10 or more (hundreds place above 999) stops at that cap.
        // Example: 3 to 6 gives 3, 4, 5, 6 on four lines with iterate 4.
        int target = from + 1;
        while(iterate <= 10){
        	++iterate;
        	animText += "\n"+target;
        	if(target%10 == to) {
        		break;
        	}
        	++target;
        }
        
        textView.clearAnimation();
        textView.setText(animText);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
        // Resetting topMargin brings the first line back into view so the scroll starts from
        // `from`.
        layoutParams.topMargin = 0;
        textView.setLayoutParams(layoutParams);
        textView.invalidate();
        // Each line is taken as 19 dp tall; for 3 to 6 the view moves up 3 × 19 dp over 900 ms,
        // 300 ms per line, leaving 6 at the top.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -DensityUtils.dpToPx(getActivity(), 19) * (iterate - 1));
        animation.setDuration((iterate - 1)*300);
        animation.setAnimationListener(new CountAnimationListener(this, textView, finalDigit));
        textView.startAnimation(animation);
	}

	final void startUpload() {
		// The progress view shows 99 percent before LoadCitiesTask is handed to
		// LvtuApplication.execute.
		progressView.setVisibility(View.VISIBLE);
		progressView.setPercent(99);
		LvtuApplication.getInstance().execute(new LoadCitiesTask(this));
	}

	final FileInputStream buildUploadFile() {
		FileInputStream fis = null;
		// 640 × 800 = 512000 pixels, all opaque gray 234, 234, 234, the same colour given to the
		// frame background below.
		int[] colors = new int[640*800];
		for(int i=0; i<colors.length; ++i) {
			colors[i] = Color.argb(255, 234, 234, 234);
		}
		Bitmap bg = Bitmap.createBitmap(colors, 640, 800, Bitmap.Config.ARGB_8888);
		// createBitmap from a pixel array gives an immutable bitmap, and Canvas needs a mutable
		// one, hence the copy.
		bg = bg.copy(Bitmap.Config.ARGB_8888, true );
		if (bg != null)
		{
			frame.setBackgroundColor(Color.argb(255, 234, 234, 234));
			Canvas canvas = new Canvas(bg);

			Paint paint = new Paint();
			// The drawing cache is on only long enough to read the frame as a bitmap.
			frame.setDrawingCacheEnabled(true);
			Bitmap map = frame.getDrawingCache();
			if (map != null) {

				// Scales the frame to 640 pixels wide keeping its aspect ratio; a 1080 × 1080
				// frame lands in (0, 0, 640, 640).
				int height = 640* map.getHeight()/ map.getWidth();
				int top = 0;
				Rect srcRect = new Rect(0, 0, map.getWidth(), map.getHeight());

				Rect dstRect = new Rect(0, top, 640, top + height);
				canvas.drawBitmap(map, srcRect, dstRect, paint);
			}
			frame.setDrawingCacheEnabled(false);

			counterContainer.setDrawingCacheEnabled(true);
			map = counterContainer.getDrawingCache();
			if (map != null) {

				// The counter row sits on the bottom edge at its own size: a narrower row is
				// centred with equal side gaps, a wider one has its middle 640 pixels cut out.
				// Example: 480 × 120 gives offsetX 160, offsetY 680 and destination (80, 680, 560,
				// 800).
				if(640 > counterContainer.getMeasuredWidth()){
					int offsetX = 640 - counterContainer.getMeasuredWidth();
					int offsetY = 800 - counterContainer.getMeasuredHeight();
					Rect srcRect = new Rect(0, 0, counterContainer.getMeasuredWidth(), counterContainer.getMeasuredHeight());
					Rect dstRect = new Rect(offsetX/2, offsetY, 640 - offsetX/2, 800);
					canvas.drawBitmap(map, srcRect, dstRect, paint);
				}else{
					// Example: width 720 gives offsetX 80 and source columns 40 to 680, drawn
					// across the full 640 width.
					int offsetX = counterContainer.getMeasuredWidth() - 640;
					int offsetY = 800 - counterContainer.getMeasuredHeight();
					Rect srcRect = new Rect(offsetX/2, 0, counterContainer.getMeasuredWidth()-offsetX/2, counterContainer.getMeasuredHeight());
					Rect dstRect = new Rect(0, offsetY, 640, 800);
					canvas.drawBitmap(map, srcRect, dstRect, paint);
				}
				
			}
			counterContainer.setDrawingCacheEnabled(false);

			if (bg != null) {
				File destFile = new File(LvtuApplication.getInstance().getCacheDir(), "/upload.jpg");
				try {
					if (!destFile.exists()) {
						destFile.createNewFile();
					}
					FileOutputStream os = new FileOutputStream(destFile);
					try {
						bg.compress(Bitmap.CompressFormat.JPEG, 85, os);
						// bg is recycled straight after compression and must not be used past this
						// point.
						bg.recycle();
						os.flush();
					} finally {
						os.close();
					}
					// The caller receives an open stream on the JPEG and owns closing it; on
					// IOException the stack trace is printed and null is returned.
					fis = new FileInputStream(destFile);
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}
		return fis;
	}

	final void showBindDialog() {
		LinearLayout layout = (LinearLayout) getLayoutInflater(null).inflate(R.layout.layout_dialog_bindhint, null);
        Button button = (Button)findView(layout, R.id.bind_sina);
        button.setOnClickListener(new BindWeiboClickListener(this));
        button = (Button)findView(layout, R.id.bind_qq);
        button.setOnClickListener(new BindQqClickListener(this));
        button = (Button)findView(layout, R.id.cancel_bind);
        button.setOnClickListener(new CancelClickListener(this));
        // Kept in bindDialog so onActivityResult can dismiss it after a successful bind.
        bindDialog = new ActionDialog(getActivity());
        bindDialog.setCustomView(layout);
        bindDialog.show();
	}

	void initAnimationSteps() {
		animationSteps = new ArrayList<AnimationHolder>();
		Animation scaleAnimation = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF, 5.0f, Animation.RELATIVE_TO_SELF, 5.0f);
		scaleAnimation.setInterpolator(new LinearInterpolator());
		scaleAnimation.setDuration(500);
		// Each step gets its own ScaleAnimation, growing from 20% to full size around the view
		// centre in 500 ms; separate instances matter because playNextStep sets a listener on
		// each.
		Animation pivotScale = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		pivotScale.setInterpolator(new LinearInterpolator());
		pivotScale.setDuration(500);

		AnimationHolder holder = new AnimationHolder(this);
		holder.view = stepOneView;
		holder.animation = pivotScale;
		animationSteps.add(holder);

		pivotScale = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		pivotScale.setInterpolator(new LinearInterpolator());
		pivotScale.setDuration(500);
		holder = new AnimationHolder(this);
		holder.view = stepTwoView;
		holder.animation = pivotScale;
		animationSteps.add(holder);

		pivotScale = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		pivotScale.setInterpolator(new LinearInterpolator());
		pivotScale.setDuration(500);
		holder = new AnimationHolder(this);
		holder.view = stepThreeView;
		holder.animation = pivotScale;
		animationSteps.add(holder);
	}

	public void setProgress(int progress, int cities, int segments) {
		progressView.setPercent(progress);
		// Counts split into ones (n % 10), tens (n % 100 / 10) and hundreds (n / 100); going from
		// 0 to 123 animates 0 to 3, 0 to 2 and 0 to 1. Equal or lower totals leave the display and
		// the stored count alone, while the percentage above is applied on every call.
		if (cityCount < cities) {
			animateDigit(cityCount%10,cities%10,onesViews[0]);
			animateDigit(cityCount%100/10,cities%100/10,tensViews[0]);
			animateDigit(cityCount/100 ,cities/100,hundredsViews[0]);
			cityCount = cities;
		}
		if (segmentCount < segments) {
			animateDigit(segmentCount%10,segments%10,onesViews[1]);
			animateDigit(segmentCount%100/10,segments%100/10,tensViews[1]);
			animateDigit(segmentCount/100,segments/100,hundredsViews[1]);
			segmentCount = segments;
		}
	}

	void playNextStep() {
		// Needs animationSteps from onViewCreated. Each call starts one queued step, making its
		// view visible first; with the queue empty it reveals the action button instead.
		if (animationSteps.size() > 0) {
			AnimationHolder holder = animationSteps.get(0);
			animationSteps.remove(0);
			holder.view.setVisibility(View.VISIBLE);
			holder.animation.setAnimationListener(new AnimationEndListener(this));
			holder.view.startAnimation(holder.animation);
		} else {
			actionButton.setVisibility(View.VISIBLE);
		}
	}

	public void updatePrompt() {
		// The prompt is marked selected up front and deselected only when the play mode is neither
		// 2 nor 3.
		promptView.setSelected(true);
		switch (LvtuApplication.getInstance().getPlayer().getPlayMode()) {
		case 2:
			promptView.setText(R.string.short_veil_play_prompt);
			selectedType = 2;
			break;
		case 3:
			promptView.setText(R.string.veil_play_prompt);
			selectedType = 3;
			break;
		// Other modes hide the prompt but keep its space, unlike resetLayout, which uses GONE.
		default:
			promptView.setVisibility(View.INVISIBLE);
			promptView.setSelected(false);
			break;
		}
		// Background, click listener and the count_end sound are applied in every mode, even when
		// the prompt was just hidden.
		promptView.setBackgroundResource(R.drawable.editbox_press);
		promptView.setOnClickListener(new ShareClickListener(this));
		SoundPlayer.getInstance().play(R.raw.count_end);
	}

	public void resetLayout() {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frame.getLayoutParams();
        layoutParams.topMargin = 0;
        frame.setLayoutParams(layoutParams);
        promptView.setVisibility(View.GONE);
        bubbleLeft.setVisibility(View.GONE);
        bubbleRight.setVisibility(View.GONE);
        bubbleLeft.clearAnimation();
        bubbleRight.clearAnimation();
        progressView.setVisibility(View.VISIBLE);
        // ModeSwitchRunnable runs one second later through BaseFragment's Handler, which exists
        // only after onCreate.
        getHandler().postDelayed(new ModeSwitchRunnable(this), 1000);
	}

	public void startSpin() {
		progressView.setVisibility(View.VISIBLE);
		// The ring radius is half the background image width, which is 0 until that view has been
		// laid out.
		progressView.setRadius(bgImage.getWidth()/2);
		RotateAnimation spinAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		spinAnim.setDuration(1500);
		spinAnim.setInterpolator(new LinearInterpolator());
		spinAnim.setRepeatCount(Animation.INFINITE);
		spinAnim.setAnimationListener(new ProgressAnimationListener(this));
		spinner.startAnimation(spinAnim);
	}

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
      // Request codes 2 and 3 both count as a completed bind; the success toast shows only while a
      // bind dialog exists, and that dialog is then dismissed.
      if ((requestCode == 3 || requestCode == 2) && resultCode == Activity.RESULT_OK) {
          if (bindDialog != null) {
              ToastUtils.showShort(getActivity(), "绑定成功");
              bindDialog.dismiss();
          }
      }
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View viewObj = inflater.inflate(R.layout.fragment_sort, container, false);
    this.bgImage = ((ImageView)findView(viewObj, R.id.bg));
    this.actionButton = ((Button)findView(viewObj, R.id.action_button));
    this.bubbleLeft = ((ImageView)findView(viewObj, R.id.bubble_left_bottom));
    this.bubbleRight = ((ImageView)findView(viewObj, R.id.bubble_right));
    this.spinner = ((ImageView)findView(viewObj, R.id.spin_bg));
    this.stepOneView = ((ImageView)findView(viewObj, R.id.step1));
    this.stepTwoView = ((ImageView)findView(viewObj, R.id.step2));
    this.stepThreeView = ((ImageView)findView(viewObj, R.id.step3));
    this.progressView = ((AnimationView)findView(viewObj, R.id.circle_bar));
    this.counterContainer = ((LinearLayout)findView(viewObj, R.id.counter_container));
    this.promptView = ((TextView)findView(viewObj, android.R.id.message));
    this.frame = ((SquareFrame)findView(viewObj, R.id.frame_content));
    // One counter row per label; the row's three digit views are stored at the same index in
    // hundredsViews, tensViews and onesViews, and the icon at that index in icons is used.
    for (int i = 0; i < labels.length; i++) {
      View container1 = inflater.inflate(R.layout.layout_2_digit_counter, null);
	  ImageView iconView = (ImageView) container1.findViewById(R.id.icon);
      TextView hundreds = (TextView) container1.findViewById(R.id.hundreds);
      TextView tens = (TextView) container1.findViewById(R.id.tens);
      TextView digits = (TextView) container1.findViewById(R.id.digits);
      hundreds.setOverScrollMode(View.OVER_SCROLL_NEVER);
      tens.setOverScrollMode(View.OVER_SCROLL_NEVER);
      digits.setOverScrollMode(View.OVER_SCROLL_NEVER);
      hundredsViews[i] = hundreds;
      tensViews[i] = tens;
      onesViews[i] = digits;
      TextView label = (TextView) container1.findViewById(R.id.label);
      iconView.setImageResource(icons[i]);
      label.setText(labels[i]);
      counterContainer.addView(container1);
    }
    bgImage.setOnClickListener(null);
	bgImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_count));
	return viewObj;
  }

  public void onDestroyView()
  {
    // Drops the image and progress view references; super then cancels pending requests.
    this.bgImage = null;
    this.bubbleLeft = null;
    this.bubbleRight = null;
    this.stepOneView = null;
    this.stepTwoView = null;
    this.stepThreeView = null;
    this.progressView = null;
    super.onDestroyView();
  }

  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    // Steps start GONE so playNextStep can reveal each one as its animation begins.
    this.stepOneView.setVisibility(View.GONE);
    this.stepTwoView.setVisibility(View.GONE);
    this.stepThreeView.setVisibility(View.GONE);
    initAnimationSteps();
    this.actionButton.setOnClickListener(new ShareDialogOpener(this));
    super.onViewCreated(view, savedInstanceState);
  }
}
