/*
 * Switches between fragments shown in one content FrameLayout, driven by indicator views inside a
 * TabHostContract widget. setup finds the widget and content view by the ids read from attributes,
 * falling back to android.R.id.tabs and android.R.id.tabcontent, and stores the FragmentManager.
 * addTab then registers specs by tag and adds their indicators. setCurrentTab detaches the shown
 * fragment, attaches or adds the chosen one, selects its indicator, moves focus and notifies the
 * TabInterceptor. Key and touch-mode callbacks move focus back to the current indicator.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.vallalia.lvtu.R;

import java.util.HashMap;
import java.util.Map;

public class TabHost extends FrameLayout implements ViewTreeObserver.OnTouchModeChangeListener {
    private TabHostContract tabWidget;
    private View.OnKeyListener keyListener;
    FrameLayout contentView;
    /**
     * Specs are keyed by tag; a repeated tag replaces the spec while addTab still adds another
     * indicator.
     */
    private Map<String, TabSpec> tabSpecs = new HashMap<String, TabSpec>();
    protected String currentTab = null;
    protected String lastTab = null;
    TabInterceptor tabChangeListener;
    /**
     * Applied to tab transactions only when both are non-zero.
     */
    int enterAnimation, exitAnimation;
    /**
     * 0 picks android.R.id.tabcontent; tabsId 0 likewise picks android.R.id.tabs.
     */
    int contentId;
    int tabsId;
    protected android.support.v4.app.FragmentManager fragmentManager = null;
    ViewGroup tabWidgetContainer;

    public TabHost(Context context) {
        super(context);
        initTabHost();
    }

    public TabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTabHost();
        // Indexes 0 to 3 give the enter and exit animations, the content id and the tabs id, each
        // defaulting to 0.
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.TabHost);
        enterAnimation = array.getResourceId(0, 0);
        exitAnimation = array.getResourceId(1, 0);
        contentId = array.getResourceId(2, 0);
        tabsId = array.getResourceId(3, 0);
        array.recycle();
    }
    
    private void initTabHost() {
        setFocusableInTouchMode(true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        currentTab = null;
    }
    
    private void notifyTabChanged() {
        if(tabChangeListener != null) {
            tabChangeListener.onTabSelected(this.currentTab);
        }
    }
    
    public TabSpec newTabSpec(String tag) {
        return new TabSpec(this, tag);
    }
    
    public void findTabViews() {
        tabWidget = (TabHostContract) findViewById(tabsId == 0 ? android.R.id.tabs : tabsId);
        tabWidgetContainer = (ViewGroup)tabWidget;
        if(tabWidget == null) {
            throw new RuntimeException("Your TabHost must have a TabWidget whose id attribute is 'android.R.id.tabs'");
        }
        keyListener = new TabHostKeyListener(this);
        tabWidget.setTabSelectionListener(new TabHostSelectionListener(this));
        contentView = (FrameLayout) findViewById(contentId == 0 ? android.R.id.tabcontent : contentId);

        if (contentView == null) {
            throw new RuntimeException("Your TabHost must have a FrameLayout whose id attribute is " +
                    "'android.R.id.tabcontent'");
        }
    }
    
    public void addTab(TabSpec tabSpec) {
        // Specs without an indicator are still stored and can be selected, but get no view in the
        // widget. Each indicator is tagged with the spec tag, which getCurrentIndex matches.
        if (tabSpec.indicator != null) {
            View tabIndicator = tabSpec.indicator.createIndicatorView();
            tabIndicator.setTag(tabSpec.tag);
            tabIndicator.setOnKeyListener(keyListener);
            tabWidgetContainer.addView(tabIndicator);
        }
        tabSpecs.put(tabSpec.tag, tabSpec);
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = super.dispatchKeyEvent(event);

        // an unhandled DPAD_UP moves focus to the current tab indicator
        // when nothing above the focused content view can take focus
        if (!handled
                && (event.getAction() == KeyEvent.ACTION_DOWN)
                && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP)
                && (contentView.hasFocus() == true)) {

            View selectedTab = contentView.findFocus();
            if (selectedTab.focusSearch(View.FOCUS_UP) != null) {
                // focus can still move up inside the content
                return handled;
            }

            // Focus jumps to the current tab's indicator, with the navigation sound, only when
            // that indicator exists; otherwise the key stays unhandled.
            View indicatorView = tabWidget.getTabIndicator(currentTab);
          	if(indicatorView != null){
                indicatorView.requestFocus();
                playSoundEffect(SoundEffectConstants.NAVIGATION_UP);
                return true;
          	}
        }
        return handled;
    }
    
    @Override
    public void dispatchWindowFocusChanged(boolean hasFocus) {
       contentView.dispatchWindowFocusChanged(hasFocus);
    }
    
    /**
     * Returns the index of the indicator tagged with currentTab, or the child count when none
     * matches, so 3 indicators without a match give 3. currentTab must be non-null, since equals
     * is called on it.
     */
    public int getCurrentIndex() {
        int i = 0;
        for (; i < tabWidgetContainer.getChildCount(); i++) {
            View view = tabWidgetContainer.getChildAt(i);
            Object tag = view.getTag();
            if(tag != null & currentTab.equals(tag)) {
                return i;
            } 
        }
        return i;
    }
    
    public String getCurrentTab() {
        return currentTab;
    }
    
    public TabSpec getCurrentTabSpec() {
        return tabSpecs.get(currentTab);
    }
    
    public View getCurrentTabView() {
        if (currentTab == null || tabWidget.getTabIndicator(currentTab) == null) {
            return null;
        } 
        return tabWidget.getTabIndicator(currentTab);
    }

    public View getCurrentView() {
        return contentView;
    }
    
    public FrameLayout getTabContentView() {
        return contentView;
    }
    
    public TabHostContract getTabWidget() {
        return tabWidget;
    }
    
    public ViewGroup getTabWidgetView() {
        return tabWidgetContainer;
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final ViewTreeObserver treeObserver = getViewTreeObserver();
        if (treeObserver != null) {
            treeObserver.addOnTouchModeChangeListener(this);
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        final ViewTreeObserver treeObserver = getViewTreeObserver();
        if (treeObserver != null) {
            treeObserver.removeOnTouchModeChangeListener(this);
        }
    }
    
    @Override
    public void onTouchModeChanged(boolean isInTouchMode) {
        // On leaving touch mode, focus goes to the current indicator when the content holds no
        // focus or is itself the focused view.
        if (!isInTouchMode && contentView != null && (!contentView.hasFocus() || contentView.isFocused())){
            if(tabWidget.getTabIndicator(currentTab) != null) {
                tabWidget.getTabIndicator(currentTab).requestFocus();
            }
        }
    }
    
    public void setCurrentTab(String tabId) {
        if (tabId == null)
            return;

        // Reselecting the current tag only reselects the indicator; no fragment work or listener
        // call happens.
        if (tabId.equals(this.currentTab)) {
            tabWidget.selectTab(this.currentTab);
        } else {
            android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The fragment now in the content container is detached and committed in its own
            // transaction, and a fresh transaction is started for the new tab.
            Fragment oldFragment = fragmentManager.findFragmentById(contentId == 0 ? android.R.id.tabcontent : contentId);
            if(oldFragment != null) {
                if(enterAnimation != 0 && exitAnimation != 0) {
                    transaction.setCustomAnimations(enterAnimation , exitAnimation);
                } 
                transaction.detach(oldFragment);
                transaction.commit();
                transaction = fragmentManager.beginTransaction();
            }
            Log.d("Fragment_Tab", tabId);
            Log.d("Fragment_Tab", contentId == 0 ? "mCustomContentId": "tabcontent");
            this.currentTab = tabId;
            // The spec must have been registered with addTab and carry a fragment, or the lookup
            // below throws.
            final TabSpec spec = getCurrentTabSpec();
            if(enterAnimation != 0 && exitAnimation != 0) {
                transaction.setCustomAnimations(enterAnimation , exitAnimation);
            }
            // A fragment the manager already knows, detached or added, is attached again; a new
            // one is added to the content container under its tag.
            if(spec.fragment.isDetached() || spec.fragment.isAdded()) {
                transaction.attach(spec.fragment);
                
            } else {
                transaction.add(contentId == 0 ? android.R.id.tabcontent : contentId, spec.fragment, spec.tag);
            }
            
            // commit schedules the transaction, so the fragment's views may not exist yet when the
            // steps below run.
            transaction.commit();
            tabWidget.selectTab(this.currentTab);
            contentView = (FrameLayout) findViewById(contentId != 0 ? contentId : android.R.id.tabcontent);
            if(!tabWidgetContainer.hasFocus()) {
                contentView.requestFocus();
            }
            // The listener hears the new tag only after the switch is committed and focus is
            // handled.
            notifyTabChanged();
        }
    }
    
    public void setOnTabChangedListener(TabInterceptor l) {
        tabChangeListener = l;
    }
    
    /**
     * Must run before addTab and setCurrentTab: it binds the widget, the key listener and the
     * content view, then stores the manager used for every switch.
     */
    public void setup(android.support.v4.app.FragmentManager activityGroup) {
        findTabViews();
        fragmentManager = activityGroup;
    }

    
    /**
     * Binds only the tab widget, using a TabHostFallbackKeyListener and a TabSwitchHandler in
     * place of the listeners that findTabViews installs; contentView is left as it was.
     */
    public void setupWidget(View layout) {
        tabWidget = (TabHostContract) findViewById(tabsId == 0 ? android.R.id.tabs : tabsId);
        tabWidgetContainer = (ViewGroup)tabWidget;
        if(tabWidget == null) {
            throw new RuntimeException("Your TabHost must have a TabWidget whose id attribute is 'android.R.id.tabs'");
        }
        keyListener = new TabHostFallbackKeyListener(this);
        tabWidget.setTabSelectionListener(new TabSwitchHandler(this));
    }
}
