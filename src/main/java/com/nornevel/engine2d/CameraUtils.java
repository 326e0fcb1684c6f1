package com.nornevel.engine2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;

/**
 * Static zoom and camera shared by the views. Sizes called "result" are the visible world size:
 * screen pixels times the zoom.
 */
public class CameraUtils {

	private static float zoom = 1f;
	private static Camera camera;

	public static float getZoom() {
		return zoom;
	}

	public static void setCameraZoom(float zoom) {
		CameraUtils.zoom = zoom;
	}

	/**
	 * Back to zoom 1.
	 */
	public static void resetCameraZoom() {
		zoom = 1f;
	}

	public static float getResultWidth() {
		return Gdx.graphics.getWidth() * zoom;
	}

	public static float getResultHeight() {
		return Gdx.graphics.getHeight() * zoom;
	}

	/**
	 * A new vector with half the visible width and height.
	 */
	public static Vector2 getResultCenter() {
		return new Vector2(getResultWidth() / 2, getResultHeight() / 2);
	}

	/**
	 * Screen pixels to world units, e.g. 10 at zoom 0.5 gives 5.
	 */
	public static float w(int x) {
		return x * zoom;
	}

	public static float h(int y) {
		return y * zoom;
	}

	/**
	 * The camera used by the one-argument updatePointZero and isPointInCameraView; StageFactory
	 * sets it.
	 */
	public static void setCamera(Camera camera) {
		CameraUtils.camera = camera;
	}

	public static void updatePointZero(Vector2 out) {
		updatePointZero(out, camera);
	}

	/**
	 * Writes the bottom-left world corner of what the camera shows.
	 */
	public static void updatePointZero(Vector2 out, Camera camera) {
		out.set(camera.position.x - getResultWidth() / 2, camera.position.y - getResultHeight() / 2);
	}

	public static boolean isPointInCameraView(Vector2 point) {
		Vector2 zero = new Vector2();
		updatePointZero(zero);
		return point.x >= zero.x && point.x <= zero.x + getResultWidth() && point.y >= zero.y
				&& point.y <= zero.y + getResultHeight();
	}

}
