package device;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nornevel.robinso.demo.RobinsoActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stands in for the Android device that runs RobinsoActivity: an 800x480 landscape screen whose GL
 * thread this class plays, since Robolectric never gives that thread a surface. Frames run in real
 * time at about 30 a second, touches go to the GL view as MotionEvents, and screen() tells what the
 * screen shows. Use it inside a Robolectric sandbox (a RobolectricTestRunner test).
 */
public class Device {

	public static final int WIDTH = 800;
	public static final int HEIGHT = 480;

	private static final long FRAME_NANOS = 1_000_000_000L / 30;

	private final GL10 gl10 = GlStandIns.gl10();
	private RobinsoActivity activity;
	private AndroidGraphics graphics;
	/**
	 * Real time the previous frame took, drawing and pause. Robolectric's clock, which libGDX reads
	 * for the frame's delta, moves on by it before the next frame; time between calls does not count.
	 */
	private long lastFrameNanos = FRAME_NANOS;
	private long downTime;

	/**
	 * Starts the activity, hands libGDX the GL stand-in, creates the surface (which creates the game)
	 * and plays the first frame.
	 */
	public RobinsoActivity start() {
		// A game left running by an earlier start in this sandbox lets go of its screen first.
		if (Gdx.app != null) {
			Gdx.app.getApplicationListener().dispose();
		}
		RuntimeEnvironment.setQualifiers("w800dp-h480dp-land-mdpi");
		// Robolectric's media player plays only sources it has info for.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		activity = Robolectric.buildActivity(RobinsoActivity.class).setup().get();
		Speaker.reset();
		Gdx.audio = new Speaker(activity.getAudio());
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.setGL20(GlStandIns.gl20());
		graphics.onSurfaceCreated(gl10, null);
		graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
		frame();
		return activity;
	}

	public RobinsoActivity getActivity() {
		return activity;
	}

	/**
	 * One frame: the clock moves on, libGDX draws, the main looper runs what was posted, then a pause
	 * fills the frame up to 1/30 s.
	 */
	public void frame() {
		long start = realNanos();
		ShadowSystemClock.advanceBy(Duration.ofNanos(lastFrameNanos));
		graphics.onDrawFrame(gl10);
		ShadowLooper.idleMainLooper();
		long left = FRAME_NANOS - (realNanos() - start);
		if (left > 0) {
			try {
				Thread.sleep(left / 1_000_000, (int) (left % 1_000_000));
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		lastFrameNanos = realNanos() - start;
	}

	/**
	 * Plays frames for that many seconds of real time, or until the activity finishes.
	 */
	public void frames(float seconds) {
		long played = 0;
		while (played < seconds * 1e9 && !finished()) {
			frame();
			played += lastFrameNanos;
		}
	}

	/**
	 * Down, a frame, up, a frame. Screen pixels, origin top left, as for the other touches.
	 */
	public void tap(int x, int y) {
		down(x, y);
		up(x, y);
	}

	/**
	 * Taps the centre of the first thing screen() lists with exactly this text or image name.
	 */
	public void tapOn(String text) {
		Matcher m = Pattern.compile("[ \"]" + Pattern.quote(text) + "\"? at (-?\\d+),(-?\\d+) size (\\d+)x(\\d+)").matcher(screen());
		if (!m.find()) {
			throw new AssertionError("nothing shows " + text + " on\n" + screen());
		}
		tap(Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(3)) / 2,
				Integer.parseInt(m.group(2)) + Integer.parseInt(m.group(4)) / 2);
	}

	public void down(int x, int y) {
		downTime = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void move(int x, int y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
	}

	public void up(int x, int y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/**
	 * The touch goes the device's way, through the GL view to libGDX's input, which hands it to the
	 * game in the frame played after it.
	 */
	private void touch(int action, int x, int y) {
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
		frame();
	}

	/**
	 * Every sound the speaker played since the start or forgetSounds, by file (e.g. "sound/sword_swing.wav").
	 */
	public List<String> soundsPlayed() {
		return Speaker.soundsPlayed();
	}

	public void forgetSounds() {
		Speaker.forgetSounds();
	}

	/**
	 * The music files the speaker plays now.
	 */
	public List<String> musicPlaying() {
		return Speaker.musicPlaying();
	}

	public boolean finished() {
		return activity.isFinishing();
	}

	/**
	 * The current screen's class, then one line for each visible actor on its stage that shows text
	 * or an image: what it shows and its top left corner and size in screen pixels (origin top left).
	 */
	public String screen() {
		StringBuilder out = new StringBuilder();
		Screen current = ((Game) Gdx.app.getApplicationListener()).getScreen();
		out.append("screen ").append(current == null ? "none" : current.getClass().getSimpleName()).append('\n');
		Stage stage = stage();
		if (stage != null) {
			for (Actor actor : stage.getActors()) {
				list(stage, actor, out);
			}
		}
		return out.toString();
	}

	/**
	 * The stage that takes the touches: the input processor, or the first Stage of a multiplexer.
	 */
	private Stage stage() {
		InputProcessor processor = Gdx.input.getInputProcessor();
		if (processor instanceof InputMultiplexer) {
			for (InputProcessor p : ((InputMultiplexer) processor).getProcessors()) {
				if (p instanceof Stage) {
					return (Stage) p;
				}
			}
		}
		return processor instanceof Stage ? (Stage) processor : null;
	}

	private void list(Stage stage, Actor actor, StringBuilder out) {
		if (!actor.isVisible()) {
			return;
		}
		String shown = shown(actor);
		if (shown != null) {
			Vector2 topLeft = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(0, actor.getHeight())));
			Vector2 bottomRight = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth(), 0)));
			out.append("  ").append(shown)
					.append(" at ").append(Math.round(topLeft.x)).append(',').append(Math.round(topLeft.y))
					.append(" size ").append(Math.round(bottomRight.x - topLeft.x)).append('x').append(Math.round(bottomRight.y - topLeft.y))
					.append('\n');
		} else if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				list(stage, child, out);
			}
		}
	}

	/**
	 * What a text or image actor shows; null for others. A button's own label or image is part of it.
	 */
	private String shown(Actor actor) {
		if (actor instanceof TextButton) {
			return "button \"" + text(((TextButton) actor).getText()) + "\"";
		}
		if (actor instanceof Label) {
			return "label \"" + text(((Label) actor).getText()) + "\"";
		}
		if (actor instanceof ImageButton) {
			return "imagebutton " + name(((ImageButton) actor).getImage().getDrawable());
		}
		if (actor instanceof Image) {
			return "image " + name(((Image) actor).getDrawable());
		}
		// A plain button that shows only its background image, e.g. the pad's A and B buttons.
		if (actor instanceof Button && !((Button) actor).hasChildren()) {
			return "imagebutton " + name(((Button) actor).getStyle().up);
		}
		return null;
	}

	private String text(CharSequence text) {
		return text.toString().replace("\n", "\\n");
	}

	/**
	 * The atlas region's name, or the texture's file.
	 */
	private String name(Drawable drawable) {
		TextureRegion region = null;
		if (drawable instanceof TextureRegionDrawable) {
			region = ((TextureRegionDrawable) drawable).getRegion();
		} else if (drawable instanceof SpriteDrawable) {
			Sprite sprite = ((SpriteDrawable) drawable).getSprite();
			region = sprite instanceof TextureAtlas.AtlasSprite ? ((TextureAtlas.AtlasSprite) sprite).getAtlasRegion() : sprite;
		}
		if (region instanceof TextureAtlas.AtlasRegion) {
			return ((TextureAtlas.AtlasRegion) region).name;
		}
		if (region != null) {
			Texture texture = region.getTexture();
			return texture.getTextureData() instanceof FileTextureData
					? ((FileTextureData) texture.getTextureData()).getFileHandle().path() : "texture";
		}
		return String.valueOf(drawable);
	}

	/**
	 * Real time. System.nanoTime would read Robolectric's clock here.
	 */
	private static long realNanos() {
		Instant now = Instant.now();
		return now.getEpochSecond() * 1_000_000_000L + now.getNano();
	}
}
