/*
 * Checks that CameraUtils derives the view size, centre and scaled lengths from the screen size
 * times the zoom. It also checks the bottom-left point and view tests against the camera position.
 * Gdx.graphics is swapped for a fixed 800 by 480 screen and restored afterwards, and the static
 * zoom is reset after each test.
 */
package com.nornevel.engine2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CameraUtilsTest {

	private Graphics graphics;

	@Before
	public void screen() {
		graphics = Gdx.graphics;
		Gdx.graphics = GraphicsStandIn.create(800, 480);
	}

	@After
	public void restore() {
		CameraUtils.resetCameraZoom();
		Gdx.graphics = graphics;
	}

	@Test
	public void sizesFollowTheZoom() {
		CameraUtils.setCameraZoom(0.5f);

		// 800 times 0.5 is 400 and 480 times 0.5 is 240; the centre is half of each, 200 and 120.
		assertEquals(400f, CameraUtils.getResultWidth(), 0f);
		assertEquals(240f, CameraUtils.getResultHeight(), 0f);
		assertEquals(new Vector2(200f, 120f), CameraUtils.getResultCenter());
		assertEquals(5f, CameraUtils.w(10), 0f);
		// w and h scale by the same zoom, and negative lengths scale too: -48 becomes -24.
		assertEquals(-24f, CameraUtils.h(-48), 0f);

		CameraUtils.resetCameraZoom();
		assertEquals(800f, CameraUtils.getResultWidth(), 0f);
	}

	@Test
	public void pointZeroIsTheBottomLeftCornerOfTheCameraView() {
		CameraUtils.setCameraZoom(0.5f);
		OrthographicCamera camera = new OrthographicCamera();
		camera.position.set(1000f, 500f, 0f);
		CameraUtils.setCamera(camera);

		Vector2 zero = new Vector2();
		CameraUtils.updatePointZero(zero);
		// Camera position minus half the view: 1000 minus 200 gives 800, and 500 minus 120 gives
		// 380.
		assertEquals(new Vector2(800f, 380f), zero);

		// The view spans x 800 to 1200 and y 380 to 620. The point at x 1190 lies inside, x 1210
		// is past the right edge and y 370 is below the bottom.
		assertTrue(CameraUtils.isPointInCameraView(new Vector2(1190f, 600f)));
		assertFalse(CameraUtils.isPointInCameraView(new Vector2(1210f, 600f)));
		assertFalse(CameraUtils.isPointInCameraView(new Vector2(1000f, 370f)));
	}
}
