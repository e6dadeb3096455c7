/*
 * Frames a WebView with back, forward and reload buttons and two optional icon buttons, configured
 * from XML attributes. Construction runs applyAttributes, which reads the attributes, inflates and
 * wires the widgets, registers the ugcapp scheme handler, and ends with initWebView. initWebView
 * sets the WebView's settings and installs ToolbarWebViewClient, ToolbarChromeClient and a
 * DefaultWebCallback. Those clients forward each page event to webCallback and refresh the buttons
 * through updateNavButtons, while taps come back through onClick.
 */
package com.vallalia.lvtu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.fragment.web.UgcFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a framed WebView with a toolbar for common navigation between
 * web pages.
 * 
 */
public class WebToolbar extends FrameLayout implements View.OnClickListener {

	private ImageView backButton;
	private ImageView forwardButton;
	/**
	 * Selected means no page is loading, so a tap reloads; unselected means a load is under way,
	 * so a tap stops it.
	 */
	ImageView reloadButton;
	private ImageView icon1Button;
	private ImageView icon2Button;

	private ViewGroup container;
	private WebView webView;
	ProgressBar progressBar;
	/**
	 * Null unless a custom layout attribute was given; DefaultWebCallback shows it on errors and
	 * hides it when a page starts.
	 */
	View customView;
	WebCallback webCallback;

	/**
	 * Tried in the order they were added; the first one whose scheme matches a non-http link
	 * handles it.
	 */
	List<SchemeHandler> schemeHandlers;

	boolean hideProgressOnStart;
	boolean showContainer;
	boolean showNavButtons;
	boolean showReloadButton;

	/**
	 * Field initializers run before the constructor body, so both clients already exist when
	 * applyAttributes reaches initWebView and installs them.
	 */
	WebViewClient webViewClient = new ToolbarWebViewClient(this);
	WebChromeClient webChromeClient = new ToolbarChromeClient(this);
	private OnClickListener icon1ClickListener;
	private OnClickListener icon2ClickListener;

	public WebToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(attrs);
	}

	public WebToolbar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(attrs);
	}

	/**
	 * Setup listeners and default WebView settings.
	 */
	private void initWebView() {
		//settings
		webView.getSettings().setSavePassword(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
		// 8 * 1024 * 1024 is 8,388,608 bytes of application cache, stored under the context's
		// cache directory.
		webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
		String appCachePath = getContext().getCacheDir().getAbsolutePath();
		webView.getSettings().setAppCachePath(appCachePath);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);
        // Pages see the default user agent with " ugcagent" appended.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " ugcagent");
        // Built-in zoom controls are on only for API levels 11 through 15 inclusive.
        if(Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT <= 15) {
            webView.getSettings().setBuiltInZoomControls(true);
        } else {
            webView.getSettings().setBuiltInZoomControls(false);
        }
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setGeolocationEnabled(true);
		//listeners
        webView.setDownloadListener(new WebDownloadListener(this));
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(webChromeClient);
		//callback
		webCallback = new DefaultWebCallback(this);
    }

	/**
	 * Apply XML view attributes.
	 * @param attrs the attributes set.
	 */
	private void applyAttributes(AttributeSet attrs) {
		// Attributes are read by position in the WebToolbar styleable array. The resource ids
		// default to 0, meaning none, and the four flags default to true.
		TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.WebToolbar);
		int icon1 = attributes.getResourceId(0, 0);
		int icon2 = attributes.getResourceId(1, 0);
		int customLayout = attributes.getResourceId(2, 0);
		showNavButtons = attributes.getBoolean(3, true);
		showReloadButton = attributes.getBoolean(4, true);
		showContainer = attributes.getBoolean(5, true);
		hideProgressOnStart = attributes.getBoolean(6, true);
		attributes.recycle();

		//inflate view
		LayoutInflater inflater = LayoutInflater
				.from(getContext());
		inflater.inflate(2130903251, this);

		//assign widgets
		webView = (WebView) findViewById(android.R.id.widget_frame);
		container = (ViewGroup) findViewById(android.R.id.edit);
		backButton = (ImageView) findViewById(R.id.back_button);
		forwardButton = (ImageView) findViewById(R.id.forward_button);
		icon1Button = (ImageView) findViewById(R.id.icon1_button);
		icon2Button = (ImageView) findViewById(R.id.icon2_button);
		reloadButton = (ImageView) findViewById(R.id.reload_button);
		backButton.setOnClickListener(this);
		forwardButton.setOnClickListener(this);
		icon1Button.setOnClickListener(this);
		icon2Button.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
		progressBar = (ProgressBar) findViewById(android.R.id.progress);

		//setup images
		if (icon1 != 0) {
			// An icon button becomes visible only when its attribute names a resource.
			icon1Button.setVisibility(View.VISIBLE);
			icon1Button.setImageResource(icon1);
		}

		if (icon2 != 0) {
			icon2Button.setVisibility(View.VISIBLE);
			icon2Button.setImageResource(icon2);
		}

		//inflate custom view
		if (customLayout != 0) {
			// Attached after the standard layout, so in this FrameLayout it draws on top of that
			// layout.
			inflater.inflate(customLayout, this);
			customView = findViewById(customLayout);
		}

		if (!showContainer) {
			container.setVisibility(View.GONE);
		}

		if (!showNavButtons) {
			// Hidden and disabled here. updateNavButtons may enable them again later, but they
			// stay INVISIBLE.
			backButton.setVisibility(View.INVISIBLE);
			forwardButton.setVisibility(View.INVISIBLE);
			backButton.setEnabled(false);
			forwardButton.setEnabled(false);
		}

		if (!showReloadButton) {
			reloadButton.setVisibility(View.INVISIBLE);
			reloadButton.setEnabled(false);
		} else {
			// Starts selected, since nothing is loading yet, so the first tap reloads.
			reloadButton.setSelected(true);
		}

		//connector setup
		schemeHandlers = new ArrayList<SchemeHandler>();
        // Needs the list created just above. Because it is registered first, it is tried before
        // any handler added later.
        addSchemeHandler("ugcapp", new UgcFragment());
		// Runs last because it needs the webView found above. It also sets webCallback, so a
		// setWebCallback call made after construction replaces the default.
		initWebView();
	}

	/**
	 * Update the state of the navigation buttons.
	 */
	final void updateNavButtons() {
        // Called by ToolbarWebViewClient on page start, finish and errors, so the buttons follow
        // the WebView's history.
        if (webView.canGoBack()) {
            backButton.setEnabled(true);
        } else {
            backButton.setEnabled(false);
        }

        if (webView.canGoForward()) {
            forwardButton.setEnabled(true);
        } else {
            forwardButton.setEnabled(false);
        }

    }

	/**
	 * Register a connector to handle a particular scheme.
	 * @param scheme the scheme name to handle; i.e, myapp://
	 * @param callback the custome scheme handler for this connector.
	 */
	public void addSchemeHandler(String scheme, SchemeCallback callback) {
		// With DefaultWebCallback, adding a scheme that is already registered changes nothing,
		// because the earlier handler matches first.
		schemeHandlers.add(new SchemeHandler(this, scheme, callback));
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}

	public WebView getWebView() {
		return webView;
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			webView.goBack();
		} else if (v.equals(forwardButton)) {
			webView.goForward();
		} else if (v.equals(reloadButton)) {
			if (reloadButton.isSelected()) {
				webView.reload();
			} else {
				webView.stopLoading();
			}
		} else if (v.equals(icon1Button)) {
			icon1ClickListener.onClick(v);
		} else if (v.equals(icon2Button)) {
			icon2ClickListener.onClick(v);
		}
	}

	public void setClickListenerIcon1(OnClickListener icon1ClickListener) {
		this.icon1ClickListener = icon1ClickListener;
	}
	public void setClickListenerIcon2(OnClickListener icon2ClickListener) {
		this.icon2ClickListener = icon2ClickListener;
	}


	public void setWebCallback(WebCallback webCallback) {
		// Replaces the default for all later events, because both clients read this field each
		// time. The progress, title and scheme handling of DefaultWebCallback then stops unless
		// the new callback does that work itself.
		this.webCallback = webCallback;
	}
}
