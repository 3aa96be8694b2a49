/*
 * A test helper and runner: launch starts main through Robolectric with an optional layout extra,
 * and start draws the launched screen into a PNG.
 */
package b4a.stm1;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/** Starts the app: launches main with the layout given by -Dlayout and saves the screen to target/screen-<layout>.png. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    static main launch(String layout) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // Without the extra, main falls back to layout "1".
        if (layout != null) intent.putExtra("layout", layout);
        // setup drives the activity through create, start, resume and visible.
        main activity = Robolectric.buildActivity(main.class, intent).setup().get();
        // Runs the tasks posted to the main thread during setup.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void start() throws Exception {
        String layout = System.getProperty("layout", "1");
        View screen = launch(layout).getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + layout + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
