package com.obdarex.robinso.screen.island;

import android.media.MediaPlayer;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import device.SoundPoolStandIn;

/**
 * Which music tracks play, as Robolectric's media players tell it: each player the game opens is
 * known by the asset it plays.
 */
final class MusicPlayed {

	private static final String[] TRACKS = { "music/happy_adveture.mp3", "music/Small_Sleepy_Town_0.mp3",
			"music/slow_melancholic_theme_c64_style.ogg" };

	private static final List<MediaPlayer> PLAYERS = new CopyOnWriteArrayList<>();

	private MusicPlayed() {
	}

	/**
	 * Call before the game opens its music.
	 */
	static void listen() {
		PLAYERS.clear();
		DataSource.setFileDescriptorTransform((fd, offset) -> SoundPoolStandIn.assetAt(offset));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> PLAYERS.add(player));
	}

	/**
	 * The tracks playing now.
	 */
	static List<String> playing() {
		List<String> playing = new ArrayList<>();
		for (MediaPlayer player : PLAYERS) {
			if (player.isPlaying()) {
				DataSource source = ((ShadowMediaPlayer) Shadow.extract(player)).getDataSource();
				for (String track : TRACKS) {
					if (DataSource.toDataSource(track).equals(source)) {
						playing.add(track);
					}
				}
			}
		}
		return playing;
	}
}
