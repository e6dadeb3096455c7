/*
 * Posted to an Android Handler so listener.onFailure() runs on that Handler's thread.
 */
package com.vallalia.lvtu.protocol;

class LivePicSubscribeErrorTask implements Runnable  {
   final LivePicSubscribeHandler owner;
   LivePicSubscribeErrorTask(LivePicSubscribeHandler owner){this.owner = owner;}
	public void run() {
		owner.listener.onFailure();
		
	}
	
}
