/*
 * Runs on the Android Handler's thread and passes the decoded items list to listener.onSuccess as
 * it is.
 */
package com.vallalia.lvtu.protocol;

import java.util.List;

class LivePicWeatherSuccessTask implements Runnable {
  final LivePicWeatherHandler owner;
  final List items;
   LivePicWeatherSuccessTask(LivePicWeatherHandler owner,List items){
	  this.owner = owner;
	  this.items = items;
   }
	public void run() {
		owner.listener.onSuccess(items);
		
	}

}
