package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.view.View;

/**
 * Adapter基类，提供从列表项View中查找子View的便捷方法
 */
public abstract class ViewHolderAdapter<T> extends SectionedAdapter<T> {

    

    public ViewHolderAdapter(Context context) {
        super(context);
    }

    /**
     * 从View中获取子View实例
     * 
     * 本方法主要是给getView()使用的<br>
     * 例如：<br>
     * TextView tv = findChildView(view， R.id.xxxID)
     * 
     * @param view
     * @param id
     * @return
     */
    public <T extends View> T findChildView(View view, int id) {
        // Unchecked cast; the type is decided by the caller's assignment, so a wrong type fails
        // there with ClassCastException. This method's T shadows the class's T.
        return (T) view.findViewById(id);
    }

}
