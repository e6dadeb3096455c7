/*
 * Callback for an action-row tap; returning true makes that row drop its action state.
 */
package com.vallalia.lvtu.ui.adapter;

import com.vallalia.lvtu.model.TravelAlbum;

public interface PrivacyChangeListener {

	public boolean onPrivacyChange(TravelAlbum album);
}
