/*
 * Resolves the manifest's launcher activity, starts it under Robolectric with native graphics and
 * saves its drawn window as a PNG. With the category property set, it clicks the view with that
 * id, builds whichever activity the click started and saves that too. Each capture follows
 * setup(), so the window already has a size.
 */
package com.libs.points;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a device would, from the manifest's launcher activity, and writes what the
 * screen shows to target/launcher.png; with -Dcategory=N (0..8) it then picks that category and
 * writes the editor to target/editor-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
	@Test
	public void run() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		String launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo.name;
		Activity start = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup().get();
		screenshot(start, "target/launcher.png");
		String category = System.getProperty("category");
		if (category != null && !category.isEmpty()) {
			// The property is used as a view id: -Dcategory=3 clicks the view with id 3, and a
			// value that is not a number throws NumberFormatException.
			start.findViewById(Integer.parseInt(category)).performClick();
			// This is null if the click started no activity, and the next line then fails.
			Intent editorIntent = shadowOf(start).getNextStartedActivity();
			Activity editor = Robolectric.buildActivity(Class.forName(editorIntent.getComponent().getClassName())
					.asSubclass(Activity.class), editorIntent).setup().get();
			// Runs work posted to the main looper during editor setup, so the capture shows its
			// settled state.
			shadowOf(Looper.getMainLooper()).idle();
			screenshot(editor, "target/editor-" + category + ".png");
		}
	}

	static void screenshot(Activity activity, String file) throws Exception {
		View screen = activity.getWindow().getDecorView();
		// createBitmap throws when the width or height is zero, as for a view that was never laid
		// out.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote " + file);
	}
}
