/*
 * AsyncImageView that, when it has no image, asks a SizedResourceProvider for a Resource matching
 * its current width and height and hands it to setResource. If it already has an image, the
 * provider is not consulted.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.renrelor.core.resource.model.Resource;

/**
 * 能够根据自己的尺寸请求合适的图片的AsyncImageView
 * @see SizedResourceProvider
 * 
 */
public class AdjustImageView extends AsyncImageView {
	
	/**
	 * 用某些属性构造一个AdjustImageView
	 * @param context
	 * @param attrs
	 */
	public AdjustImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 当这个ImageView的尺寸确定的时候会调用这个方法
	 * @see View#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(final int widthMeasureSpec, 
			final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	
	
	/**
	 * 让这个Image刷新图片
	 * 如果之前设置过resourceProvider而本ImageView没有图片则会调用resourceProvider
	 * 计算出能够匹配当前ImageView的图片
	 */
	public void refreshDrawable(){
		// An existing drawable is kept as it is, so a refresh never replaces an image already
		// shown.
		if(getDrawable()==null){
			if(resourceGetter==null){
				this.setImageDrawable(null);
			}else{
				// Before layout, getWidth and getHeight return 0, so the provider would be asked
				// for a 0×0 size; this should run once the view is measured.
				Resource res=resourceGetter.provide(this.getWidth(), this.getHeight());
				if(res==null){
					this.setImageDrawable(null);
				}else{
					this.setResource(res);
				}
			}
		}
	}
	
	
	
	////////////////////////////////////////////////////////////
	/////////////////////SIZED RESOURCE/////////////////////////
	////////////////////////////////////////////////////////////
	
	
	private SizedResourceProvider resourceGetter;

	public SizedResourceProvider getResouceGetter() {
		return resourceGetter;
	}

	public void setResouceGetter(SizedResourceProvider resourceGetter) {
		this.resourceGetter = resourceGetter;
	}
}
