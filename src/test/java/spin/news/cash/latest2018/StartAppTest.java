/*
 * Starts the launcher activity from the package's launch intent, as the system would, and checks
 * that it is SignupActivity. Its first screen is then saved as a 480 by 800 PNG in
 * target/first-screen.png. Native graphics mode lets Robolectric draw real pixels into the bitmap.
 */
package spin.news.cash.latest2018;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;

/** The README's start: the launcher activity as Android starts it, with a picture of its first screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTestSupport {

    @Test
    public void launcherShowsSignUp() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity a = Robolectric.buildActivity(SignupActivity.class, launch).setup().get();
        assertEquals(SignupActivity.class.getName(), launch.getComponent().getClassName());
        View root = a.getWindow().getDecorView();
        // Measure and layout are forced to the bitmap's exact size before draw, so the picture
        // covers the same 480 by 800 area.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory; if the target folder is missing, the
        // stream throws.
        try (FileOutputStream out = new FileOutputStream(new File("target/first-screen.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
