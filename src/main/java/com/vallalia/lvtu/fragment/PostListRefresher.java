/*
 * Final step of a load, run by the SurroundResultCallback that empties the pending groups: sorts
 * hotelPosts by ascending id, puts them on the adapter and the adapter on the grid, and hides the
 * loading cover.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.vallalia.lvtu.R;

import java.util.Collections;

class PostListRefresher implements Runnable {
    final ContributeFragment fragment;

    PostListRefresher(ContributeFragment contributeFragment) {
        fragment = contributeFragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        Collections.sort(fragment.hotelPosts, new PostIdComparator(this));
        // Greyed first; notifyDataSetChanged below lets SelectionObserver3 re-enable it if any
        // item is checked.
        fragment.submitButton.setEnabled(false);
        fragment.submitButton.setBackgroundResource(R.drawable.button_gray);
        fragment.photoAdapter.setPosts(fragment.hotelPosts);
        fragment.photoGrid.setAdapter(fragment.photoAdapter);
        fragment.photoGrid.setOnItemClickListener(fragment.photoAdapter);

        fragment.loadingView.setVisibility(View.GONE);

        fragment.photoAdapter.notifyDataSetChanged();

    }
}
