/*
 * Builds a bottom sheet of choice rows inside a full-screen PopupWindow: an optional title, one
 * row per entry of items with an optional icon, and a cancel button, all stacked in panel above a
 * transparent mask. show() starts the fade and slide-in animations and then displays the popup,
 * while MaskAnimationListener and PanelAnimationListener read mask and panel to clear those
 * animations when they end. Every row and the cancel button send clicks to onClick, which reads
 * the index stored in the clicked view's tag, hands it to the listener and dismisses the popup.
 * The layout is built once in the constructor, so items must be non-null by then.
 */
package com.vallalia.lvtu.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallalia.lvtu.utils.DensityUtils;

@SuppressLint("NewApi")
public class ActionSheet implements View.OnClickListener {
    private Context context = null;
    private LinearLayout.LayoutParams overlayParams = new LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    private RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    private float sheetHeight = 0;// 单位dp
    private PopupWindow popup = null;
    private View anchor = null;
    LinearLayout panel = null;// 面板
    private ActionSheetListener listener = null;
    View mask = null; // 遮罩
    /**
     * Starts at -1 and is overwritten with the clicked view's tag before the listener is called.
     */
    private int selectedIndex = -1;// 选中按钮索引
    private String[] items = null;
    private String title = null;// 标题
    private Integer[] icons = null;// 按钮图标
    private int highlightIndex = -1;

    public ActionSheet(Context context, View anchor, String title,
            String[] items, Integer[] icons) {
        super();
        this.context = context;
        this.anchor = anchor;
        this.title = title;
        this.items = items;
        this.icons = icons;
        buildLayout(context);
    }

    private int dpToPx(float dp) {
        if (context != null) {
            return DensityUtils.dipToPx(context, dp);
        } else {
            return 0;
        }
    }

    private void buildLayout(Context context) {
        // Height in dp: one 44 dp row per item plus the 44 dp cancel button, a 10 dp top margin
        // per item, and a fixed 75 dp for title and cancel spacing; for 3 items this is 4*44 + 30
        // + 55 + 20 = 281, or 256 after the 25 dp cut when there is no title.
        sheetHeight = (items.length + 1) * 44 + (items.length * 10) + 55 + 20;
        if (title == null)
            sheetHeight = sheetHeight - 25;
        // Converted once here; it fixes the panel height, and animate converts sheetHeight again
        // for the slide distance. With a null context dpToPx yields 0.
        float tempHeight = dpToPx(sheetHeight);
        // 外部容器
        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(rootParams);
        // Full-screen and focusable, so the popup covers the anchor's window and takes input while
        // open; the panel is pinned to its bottom below.
        popup = new PopupWindow(root, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // Semi-transparent black window background that dims the screen behind the sheet.
        ColorDrawable dw = new ColorDrawable(0x7f000000);
        popup.setBackgroundDrawable(dw);
        popup.update();

        // 遮罩容器
        mask = new View(context);
        // Transparent full-screen layer under the panel; its alpha is animated when the sheet is
        // shown.
        mask.setLayoutParams(overlayParams);
        mask.setBackgroundColor(Color.TRANSPARENT);
        root.addView(mask);

        // 按钮面板容器
        panel = new LinearLayout(context);
        // Fixed pixel height from the estimate above, aligned to the bottom of the root, so every
        // row must fit in that estimate.
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, (int) tempHeight);
        panelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        panel.setLayoutParams(panelParams);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        root.addView(panel);
        if (title != null) {
            // 标题行
            TextView titleLabel = new TextView(context);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            titleParams.leftMargin = dpToPx(20);
            titleParams.rightMargin = titleParams.leftMargin;
            titleParams.topMargin = dpToPx(15);
            titleLabel.setLayoutParams(titleParams);
            titleLabel.setTextColor(context.getResources().getColor(
                    2131230942));
            titleLabel.setText(title);
            panel.addView(titleLabel);
        } else {
            // Without a title an invisible 10 dp spacer takes its place, keeping the first row off
            // the panel's top edge.
            TextView titleLabel = new TextView(context);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, dpToPx(10));
            titleLabel.setLayoutParams(titleParams);
            titleLabel.setVisibility(View.INVISIBLE);
            panel.addView(titleLabel);
        }

        // 按钮
        for (int i = 0; i < items.length; i++) {
            LinearLayout buttonLayout = new LinearLayout(context);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, dpToPx(44));
            buttonParams.leftMargin = dpToPx(20);
            buttonParams.rightMargin = buttonParams.leftMargin;
            buttonParams.topMargin = dpToPx(10);
            buttonLayout.setLayoutParams(buttonParams);
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            if (highlightIndex > 0 && highlightIndex - 1 == i) {
                buttonLayout.setBackgroundResource(2130837637);
            } else {
                buttonLayout.setBackgroundResource(2130837632);
            }
            buttonLayout.setOnClickListener(this);
            // The row's tag is its item index, read back in onClick and passed to the listener.
            buttonLayout.setTag(i);
            panel.addView(buttonLayout);

            // Equal-weight spacers on both sides center the icon and label within the row.
            TextView place1 = new TextView(context);
            LinearLayout.LayoutParams place1Params = new LinearLayout.LayoutParams(
                    0, LayoutParams.MATCH_PARENT);
            place1Params.weight = 1;
            place1.setLayoutParams(place1Params);
            buttonLayout.addView(place1);

            ImageView imageIcon = new ImageView(context);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, dpToPx(20));
            imageParams.rightMargin = dpToPx(10);
            imageParams.gravity = Gravity.CENTER_VERTICAL;
            imageIcon.setLayoutParams(imageParams);
            imageIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // An icon shows only when icons has an entry at i greater than 0; otherwise the image
            // is GONE, so it takes no space and the label stays centered.
            if (icons != null && i < icons.length && (icons[i] > 0)) {
                imageIcon.setImageResource(icons[i]);
            } else {
                imageIcon.setVisibility(View.GONE);
            }
            buttonLayout.addView(imageIcon);

            TextView buttonLabel = new TextView(context);
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            labelParams.gravity = Gravity.CENTER_VERTICAL;
            buttonLabel.setLayoutParams(labelParams);
            buttonLabel.setText(items[i]);
            buttonLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            buttonLabel.setTextColor(context.getResources().getColor(
                    2131230881));
            buttonLayout.addView(buttonLabel);

            TextView place2 = new TextView(context);
            // Reuses place1Params, so both spacers share one weight-1 layout and stay equal in
            // width.
            place2.setLayoutParams(place1Params);
            buttonLayout.addView(place2);
        }

        // 取消按钮
        Button cancelButton = new Button(context);
        // Tag -1 marks cancel, so the listener receives -1 instead of an item index.
        cancelButton.setTag(-1);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, dpToPx(44));
        cancelParams.leftMargin = dpToPx(20);
        cancelParams.rightMargin = cancelParams.leftMargin;
        cancelParams.topMargin = dpToPx(25);
        cancelButton.setLayoutParams(cancelParams);
        cancelButton.setText("取消");
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        cancelButton.setTextColor(context.getResources().getColor(
                2131230961));
        cancelButton.setBackgroundResource(2130837650);
        cancelButton.setOnClickListener(this);
        panel.addView(cancelButton);
    }

    // 动画效果
    private void animate(boolean in) {
        // Closing has no animation: the listener hears the choice first, then the popup is
        // dismissed.
        if (!in) {
            if (listener != null) {
                listener.onItemSelected(selectedIndex);
            }
            popup.dismiss();
        } else {
            // 处理遮罩
            float fromA = in ? 0 : 0.5f;
            float toA = in ? 0.5f : 0;
            // The mask fades from 0 to 0.5 alpha over 100 ms.
            AlphaAnimation alphaAnimation = new AlphaAnimation(fromA, toA);
            alphaAnimation.setFillEnabled(true);
            alphaAnimation.setDuration(100);
            alphaAnimation.setAnimationListener(new MaskAnimationListener(this));
            if (in) {
                mask.startAnimation(alphaAnimation);
            }
            // 处理按钮面板
            float fromY = in ? dpToPx(sheetHeight) : 0;
            float toY = in ? 0 : dpToPx(sheetHeight);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                    fromY, toY);
            // Duration in milliseconds equals the height in dp, so a 281 dp sheet slides for 281
            // ms.
            translateAnimation.setDuration((long) sheetHeight);
            // Delayed 100 ms so the slide begins once the mask fade is done.
            translateAnimation.setStartOffset(100);
            translateAnimation.setFillAfter(true);
            translateAnimation.setAnimationListener(new PanelAnimationListener(this));
            panel.startAnimation(translateAnimation);
        }
    }

    public void show() {
        animate(true);
        // The anchor only supplies the window to show in; the popup fills the screen, whatever the
        // anchor's position.
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setListener(ActionSheetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Every clickable view here carries an Integer tag: the item index for rows and -1 for
        // cancel.
        selectedIndex = (Integer) view.getTag();
        animate(false);
    }
}
