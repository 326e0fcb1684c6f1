package device;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Stands in for the person holding the device: starts the game on a Device and reads commands from
 * standard input, one a line, in screen pixels with the origin top left:
 * tap X Y, down X Y, move X Y, up X Y, wait SECONDS. After the start and after each line it prints
 * the line and the screen. It ends when input ends or the activity finishes.
 * The Android log goes to standard error.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSession {

	/**
	 * Runs the session in a Robolectric sandbox.
	 */
	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = new JUnitCore().run(DeviceSession.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		// The GL view's own thread never ends, so the JVM is ended here.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void session() throws IOException {
		ShadowLog.stream = System.err;
		Device device = new Device();
		device.start();
		System.out.print(device.screen());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while (!device.finished() && (line = in.readLine()) != null) {
			System.out.println("> " + line);
			try {
				play(device, line.trim().split("\\s+"));
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
				System.out.println("not understood: " + line);
			}
			System.out.print(device.screen());
		}
		System.out.println(device.finished() ? "activity finished" : "input ended");
		System.out.flush();
	}

	private void play(Device device, String[] words) {
		switch (words[0]) {
		case "tap":
			device.tap(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
			break;
		case "down":
			device.down(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
			break;
		case "move":
			device.move(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
			break;
		case "up":
			device.up(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
			break;
		case "wait":
			device.frames(Float.parseFloat(words[1]));
			break;
		default:
			System.out.println("not understood: " + String.join(" ", words));
		}
	}
}
