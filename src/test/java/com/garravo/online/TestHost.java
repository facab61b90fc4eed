package com.garravo.online;

import org.robolectric.shadows.ShadowMediaPlayer;

/** Host set-up for the tests and the start: Robolectric's MediaPlayer needs media info for each sound. */
final class TestHost {
	private TestHost() {}

	static void setUp() {
		// Every sound reports a duration of 100 ms and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}
}
