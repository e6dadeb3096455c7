/*
 * Splash screen made of five stacked image layers, each slid sideways by its own endless translate
 * animation. The constructor only inflates the layout and finds the layers, so startAnimations
 * must be called after construction.
 */
package com.vallalia.lvtu.ui.guideAcitivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vallalia.lvtu.R;

class SplashView extends FrameLayout {
	final GuideActivity activity;

	private ImageView layer1 = null;
	private ImageView layer2 = null;
	private ImageView layer3 = null;
	private ImageView layer4 = null;
	private ImageView layer5 = null;
	
	/**
	 * The activity is needed for its window manager; GuideActivity passes itself as both
	 * arguments.
	 */
	public SplashView(GuideActivity activity, Context context) {
		super(context);
		this.activity = activity;

		LayoutInflater.from(context).inflate(R.layout.view_splash, this, true);
		layer1 = (ImageView)findViewById(R.id.iv_world);
		layer2 = (ImageView)findViewById(R.id.iv_v1);
		layer3 = (ImageView)findViewById(R.id.iv_v2);
		layer4 = (ImageView)findViewById(R.id.iv_v3);
		layer5 = (ImageView)findViewById(R.id.iv_v4);
	}

	@SuppressLint("NewApi")
	public void startAnimations() {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The screen width in pixels sets how far layer1 travels.
		int with = metrics.widthPixels;
		
		// Layer1 runs from 162 px left of its place to the screen width, for example 1242 px on a
		// 1080 px screen. Each run takes 10 s after a 3 s offset, and since no repeat mode is set
		// it jumps back to the start each cycle.
		TranslateAnimation animation1 = new TranslateAnimation(-162, with, 0, 0);
		animation1.setDuration(10 * 1000);
		animation1.setFillAfter(true);
		animation1.setStartOffset(3000);
		animation1.setRepeatCount(Animation.INFINITE);
    	layer1.startAnimation(animation1); 

    	// The other four layers swing back and forth between their two x offsets, reversing each
    	// cycle. Their unequal periods of 5, 3, 20 and 14 s keep them out of step.
    	TranslateAnimation animation2 = new TranslateAnimation(30, 100, 0, 0);
    	animation2.setDuration(5 * 1000);
    	animation2.setFillAfter(true);
    	animation2.setRepeatMode(Animation.REVERSE);
    	animation2.setRepeatCount(Animation.INFINITE);
    	layer2.startAnimation(animation2);
    	
    	TranslateAnimation animation3 = new TranslateAnimation(0, -100, 0, 0);
    	animation3.setDuration(3 * 1000);
    	animation3.setFillAfter(true);
    	animation3.setRepeatMode(Animation.REVERSE);
    	animation3.setRepeatCount(Animation.INFINITE);
    	layer3.startAnimation(animation3);
    	
    	TranslateAnimation animation4 = new TranslateAnimation(-100, 0, 0, 0);
    	animation4.setDuration(20 * 1000);
    	animation4.setFillAfter(true);
    	animation4.setRepeatMode(Animation.REVERSE);
    	animation4.setRepeatCount(Animation.INFINITE);
    	layer4.startAnimation(animation4);
    	
    	TranslateAnimation animation5 = new TranslateAnimation(0, 100, 0, 0);
    	animation5.setDuration(14 * 1000);
    	animation5.setFillAfter(true);
    	animation5.setRepeatMode(Animation.REVERSE);
    	animation5.setRepeatCount(Animation.INFINITE);
    	layer5.startAnimation(animation5);
	}
}
