/*
 * Runs on the Android Handler's thread and passes the subscribe outcome, true only for status 1,
 * to listener.onSuccess.
 */
package com.vallalia.lvtu.protocol;

class LivePicSubscribeResultTask implements Runnable {
  final LivePicSubscribeHandler owner;
  final boolean success;
   LivePicSubscribeResultTask(LivePicSubscribeHandler owner,boolean success){
	  this.owner = owner;
	  this.success = success;
   }
	public void run() {
		owner.listener.onSuccess(success);
		
	}

}
