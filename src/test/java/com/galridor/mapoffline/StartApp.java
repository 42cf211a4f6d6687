/*
 * Supplies HomeActivityTest's launch and draw helpers. Its one test runs both and saves the last
 * drawn frame as a lossless PNG.
 */
package com.galridor.mapoffline;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

// Starts the app as a device does and writes its window to target/home.png; not a test by name.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	static HomeActivity launch() {
		// A device's storage is mounted; Robolectric's starts as removed.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// setup runs create, start and resume and makes the activity visible, so its first-run
		// work is done before it is returned.
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	// Tiles and the drawer move only while the window is drawn: draw, wait, run the main looper on.
	static Bitmap draw(Activity activity) throws InterruptedException {
		View window = activity.getWindow().getDecorView();
		// The bitmap takes the size of the window that setup has laid out.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
				Bitmap.Config.ARGB_8888);
		// Twenty rounds of 100 ms let both real time, for work off the main thread, and looper
		// time pass, about two seconds each. Every round redraws onto the same bitmap, so the last
		// frame is the one returned.
		for (int i = 0; i < 20; i++) {
			window.draw(new Canvas(bitmap));
			Thread.sleep(100);
			shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		return bitmap;
	}

	@Test
	public void start() throws Exception {
		FileOutputStream out = new FileOutputStream("target/home.png");
		// 100 is the quality setting, which PNG ignores because it is lossless.
		draw(launch()).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
