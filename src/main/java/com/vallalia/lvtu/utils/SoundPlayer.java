/*
 * Lazily created process-wide player that plays sounds through a SoundPool limited to one stream
 * on the music stream. Callers pass their own sound IDs, which soundIds maps to pool IDs; an ID
 * with no entry is ignored.
 */
package com.vallalia.lvtu.utils;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public class SoundPlayer {
	
	private static SoundPlayer instance = null;
	private SoundPool soundPool = null;
	private HashMap<Integer, Integer> soundIds = null;
	
	private SoundPlayer() {
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundIds = new HashMap<Integer, Integer>();
	}
	
	public static SoundPlayer getInstance() {
		if (instance == null) {
			instance = new SoundPlayer();
		}
		return instance;
	}
	
	public void play(int soundId) {
		Integer availableId = soundIds.get(soundId);
		if (availableId != null) {
			// Full volume on both channels, lowest priority, no looping and normal playback rate.
			soundPool.play(availableId, 1, 1, 0, 0, 1);
		}
	}

}
