package device;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.audio.AudioDevice;
import com.badlogic.gdx.audio.AudioRecorder;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's speaker: plays through libGDX's Android audio and tells which files it played.
 * Kept per sandbox, since the game keeps sounds it loaded once across games.
 */
class Speaker implements Audio {

	private static final List<String> soundsPlayed = new ArrayList<String>();
	private static final Map<Music, String> musics = new LinkedHashMap<Music, String>();

	private final Audio audio;

	Speaker(Audio audio) {
		this.audio = audio;
	}

	/**
	 * Forgets what was played before, for a new start.
	 */
	static void reset() {
		soundsPlayed.clear();
		musics.clear();
	}

	/**
	 * Forgets the sounds played so far, so that soundsPlayed tells what plays from now on.
	 */
	static void forgetSounds() {
		soundsPlayed.clear();
	}

	/**
	 * Every sound played (or looped) so far, by file, in order.
	 */
	static List<String> soundsPlayed() {
		return new ArrayList<String>(soundsPlayed);
	}

	/**
	 * The music files playing now.
	 */
	static List<String> musicPlaying() {
		List<String> playing = new ArrayList<String>();
		for (Map.Entry<Music, String> music : musics.entrySet()) {
			if (music.getKey().isPlaying()) {
				playing.add(music.getValue());
			}
		}
		return playing;
	}

	@Override
	public AudioDevice newAudioDevice(int samplingRate, boolean isMono) {
		return audio.newAudioDevice(samplingRate, isMono);
	}

	@Override
	public AudioRecorder newAudioRecorder(int samplingRate, boolean isMono) {
		return audio.newAudioRecorder(samplingRate, isMono);
	}

	@Override
	public Sound newSound(FileHandle file) {
		final Sound sound = audio.newSound(file);
		final String path = file.path();
		return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
				(proxy, method, args) -> {
					if (method.getName().equals("play") || method.getName().equals("loop")) {
						soundsPlayed.add(path);
					}
					try {
						return method.invoke(sound, args);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
	}

	@Override
	public Music newMusic(FileHandle file) {
		Music music = audio.newMusic(file);
		musics.put(music, file.path());
		return music;
	}

}
