package device;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device's SoundPool as Robolectric plays it, but a sound loaded from the app's assets is
 * known by its asset path (e.g. "sound/wood_hit2.wav"), so wasPathPlayed tells which one played.
 * Robolectric itself gives every asset sound the same id 0. Set for all tests in
 * robolectric.properties.
 */
@Implements(SoundPool.class)
public class SoundPoolStandIn extends ShadowSoundPool {

	/**
	 * Every pool that loaded a sound; a sound loaded once stays with its pool while later games
	 * play it.
	 */
	private static final List<SoundPoolStandIn> POOLS = new CopyOnWriteArrayList<>();

	@Implementation
	protected int _load(FileDescriptor fd, long offset, long length, int priority) {
		if (!POOLS.contains(this)) {
			POOLS.add(this);
		}
		return load(assetAt(offset), priority);
	}

	/**
	 * Whether a sound from this asset played since the last forgetPlayed.
	 */
	public static boolean played(String assetPath) {
		for (SoundPoolStandIn pool : POOLS) {
			if (pool.wasPathPlayed(assetPath)) {
				return true;
			}
		}
		return false;
	}

	public static void forgetPlayed() {
		for (SoundPoolStandIn pool : POOLS) {
			pool.clearPlayed();
		}
	}

	/**
	 * The asset in the sound or music folder that starts at this offset of the app's package,
	 * where the asset's file descriptor points.
	 */
	public static String assetAt(long offset) {
		AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		try {
			for (String folder : new String[] { "sound", "music" }) {
				for (String name : assets.list(folder)) {
					try (AssetFileDescriptor fd = assets.openFd(folder + "/" + name)) {
						if (fd.getStartOffset() == offset) {
							return folder + "/" + name;
						}
					}
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return "unknown@" + offset;
	}
}
