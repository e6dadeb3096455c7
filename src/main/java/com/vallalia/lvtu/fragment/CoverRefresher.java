/*
 * Posted runnable that reloads the fragment's cover image from its current cover resource at 150
 * by 150, the size onResume also uses.
 */
package com.vallalia.lvtu.fragment;

import com.renrelor.core.resource.model.CompressedResource;

class CoverRefresher implements Runnable {

	final ShareFragment fragment;

	CoverRefresher(ShareFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.coverImage.setResource(new CompressedResource(
				fragment.coverResource, 150, 150));
	}

}
