/*
 * Posted to an Android Handler so listener.onFailure() runs on that Handler's thread for a failed
 * weather request.
 */
package com.vallalia.lvtu.protocol;

class LivePicWeatherErrorTask implements Runnable  {
   final LivePicWeatherHandler owner;
   LivePicWeatherErrorTask(LivePicWeatherHandler owner){this.owner = owner;}
	public void run() {
		owner.listener.onFailure();
		
	}
	
}
