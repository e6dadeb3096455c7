/*
 * Shows a centered dialog built from one fixed layout, with a title bar, a message, a custom
 * content area and two buttons. Both constructors inflate the layout and cache the title views,
 * and the second also resizes the content container to a width given in dip. The message, custom
 * view and button setters look up their views on each call. Each button setter first reveals the
 * button bar through setButtonsVisible, which caches that bar on first use. setMessage hides a
 * custom view set earlier, and setCustomView hides whatever the custom container already holds, so
 * the call made last decides what the body shows.
 */
package com.vallalia.lvtu.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.utils.DensityUtils;

/**
 * 统一的对话框风格
 */
public class ActionDialog extends Dialog {

    /**
     * Button bar container; setButtonsVisible looks it up on first use and reuses it afterwards.
     */
    private ViewGroup buttonBar;

    /**
     * Title text view, cached by both constructors because setTitle and setTitleIcon write to it
     * without looking it up.
     */
    private TextView titleView;

    /**
     * Row that holds the title; setTitle and setTitleIcon both make it visible.
     */
    private ViewGroup titleBar;

    /**
     * Assigned only inside setMessage, so it stays null until a message has been set.
     */
    private TextView messageView;

    /**
     * The view most recently passed to setCustomView; setMessage hides it if present, and
     * getCustomView returns it.
     */
    private View customView;

    /**
     * 设置标题头前面的icon
     * 
     * @param resId
     */
    public void setTitleIcon(int resId) {
        // The icon alone is enough to reveal the title bar, even when no title text was set.
        titleBar.setVisibility(View.VISIBLE);
        Drawable drawable = getContext().getResources().getDrawable(resId);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first; the top
        // edge sits 3 pixels down and the bottom at the intrinsic height, and the icon is placed
        // left of the title text.
        drawable.setBounds(0, 3, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        titleView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 居中Dialog
     * <p>
     * 用法如:
     * 
     * <pre>
     * ActionDialog dialog = new ActionDialog(this);
     * dialog.setCancelable(false);
     * dialog.setMessage(&quot;名片未下载完成\n请等待名片下载完成&quot;);
     * dialog.setPrimaryButton(&quot;返回&quot;, clickListener);
     * dialog.show();
     * </pre>
     * 
     * @param context
     */
    public ActionDialog(Context context) {
        // Every instance uses the same style and layout; the title views are resolved here so the
        // title setters can use them directly.
        super(context, R.style.qdialog);
        setContentView(R.layout.action_dialog);
        titleView = (TextView) findViewById(2131296520);
        titleBar = (ViewGroup) findViewById(2131296519);
    }

    /**
     * 自定义宽度的居中Dialog
     * 
     * @param context
     * @param widthDip
     */
    public ActionDialog(Context context, float widthDip) {
        super(context, R.style.qdialog);
        setContentView(R.layout.action_dialog);
        // The container found by this numeric id gets a fixed pixel width; e.g. widthDip 280
        // becomes DensityUtils.dip2px(context, 280) pixels, so the dialog keeps the same physical
        // width across screen densities.
        View contentView = findViewById(2131296518);
        int dlgWidth = DensityUtils.dip2px(context, widthDip);
        contentView.getLayoutParams().width = dlgWidth;
        titleView = (TextView) findViewById(2131296520);
        titleBar = (ViewGroup) findViewById(2131296519);
    }

    /**
     * Overrides Dialog.setTitle so the text goes into the layout's own title view rather than the
     * window title, and the title bar is revealed.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleBar.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    /**
     * 消息文字显示
     * 
     * @param message
     */
    public void setMessage(CharSequence message) {
        // The message view is looked up again on each call and made visible; a custom view set
        // earlier is hidden so the two bodies do not show together.
        messageView = (TextView) findViewById(2131296675);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        if (customView != null) {
            customView.setVisibility(View.GONE);
        }

    }

    /**
     * 主要点击按钮
     * 
     * @param text
     * @param clickListener
     */
    public void setPrimaryButton(String text, View.OnClickListener clickListener) {
        // The plain primary button uses the gray background, which setPrimaryButtonStyled pairs
        // with a fixed dark text color.
        setPrimaryButtonStyled(text, clickListener, R.drawable.btn_bg_normal_gray);
    }

    /**
     * 主要点击按钮
     * 
     * @param resId
     * @param clickListener
     */
    public void setPrimaryButtonRes(int resId, View.OnClickListener clickListener) {
        String text = "";
        // A resId of 0 leaves the text empty, and empty text keeps whatever label the button
        // already has.
        if (resId != 0) {
            text = getContext().getResources().getString(resId);
        }
        setPrimaryButtonStyled(text, clickListener, R.drawable.btn_bg_normal_gray);
    }

    /**
     * 自定义主要按钮样式， 用来区别普通按钮
     * 
     * @param clickListener
     * @param drawableId 背景图片的Id
     */
    public void setPrimaryButtonStyled(String text, View.OnClickListener clickListener, int drawableId) {
        // The text appearance is applied before the color, so the gray-background color set below
        // is not overwritten by the style, while any other background keeps the style's color.
        // Empty text or a null listener leaves the existing label or listener in place, so a
        // repeat call can restyle the button without losing them.
        setButtonsVisible(true);
        Button vButton = (Button) findViewById(android.R.id.button1);
        vButton.setTextAppearance(vButton.getContext(), R.style.dlgbtn1);
        vButton.setVisibility(View.VISIBLE);
        vButton.setBackgroundResource(drawableId);
        if (drawableId == R.drawable.btn_bg_normal_gray) {
            vButton.setTextColor(Color.parseColor("#454545"));
        }
        if (!TextUtils.isEmpty(text)) {
            vButton.setText(text);
        }
        if (clickListener != null) {
            vButton.setOnClickListener(clickListener);
        }
    }

    /**
     * Same resource handling as setPrimaryButtonRes: resId 0 gives empty text, which keeps the
     * current label.
     */
    public void setSecondaryButtonRes(int resId, View.OnClickListener clickListener) {
        String text = "";
        if (resId != 0) {
            text = getContext().getResources().getString(resId);
        }
        setSecondaryButton(text, clickListener);
    }

    /**
     * The secondary button gets the dlgbtn2 text style and no background change; as with the
     * primary button, empty text or a null listener leaves the existing one untouched.
     */
    public void setSecondaryButton(String text, View.OnClickListener clickListener) {
        setButtonsVisible(true);
        Button vButton = (Button) findViewById(android.R.id.button3);
        vButton.setTextAppearance(vButton.getContext(), R.style.dlgbtn2);
        vButton.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            vButton.setText(text);
        }
        if (clickListener != null) {
            vButton.setOnClickListener(clickListener);
        }
    }

    /**
     * 按钮栏是否显示
     * 
     * @param visible
     */
    public void setButtonsVisible(boolean visible) {
        // Resolved on the first call and cached; each button setter calls this with true, so
        // callers never need to show the bar themselves.
        if (buttonBar == null) {
            buttonBar = (ViewGroup) findViewById(2131296676);
        }
        buttonBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置自定义的View
     * 
     * @param view
     */
    public void setCustomView(View view) {
        // Each call hides every child already in the container, including views added by earlier
        // calls, and then appends the new view, so the container keeps growing but only the latest
        // view is visible.
        ViewGroup customLayout = (ViewGroup) findViewById(2131296674);
        for (int i = 0; i < customLayout.getChildCount(); i++) {
            customLayout.getChildAt(i).setVisibility(View.GONE);
        }
        customLayout.setVisibility(View.VISIBLE);
        customView = view;
        customLayout.addView(customView);
    }

    /**
     * Returns null until setCustomView has been called.
     */
    public View getCustomView() {
        return customView;
    }

}
