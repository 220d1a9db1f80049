package testsupport;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cydenix.invoice.ui.start.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command (mvn -B test -Dtest=StartTheApp; the normal test run leaves it out):
 * the app in its host, Robolectric, against the stand-in server. It launches the launcher activity
 * through the application and follows the app to the first screen that waits for the user,
 * writing a PNG of each screen it shows to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTheApp extends AppTest {

    private int shots;

    @Test
    public void start() throws IOException {
        // setup takes the activity through create, start and resume.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shot(start.getWindow().getDecorView(), "start");
        // The consent dialog appears after the start screen's own work, not at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog consent = ShadowDialog.getLatestDialog();
        shot(consent.getWindow().getDecorView(), "privacy-consent");
        System.out.println("The app waits for the user at the privacy consent; screens in target/screens/");
    }

    private void shot(View view, String name) throws IOException {
        // A view with no laid-out size measures 0, and createBitmap rejects a zero size, so the
        // shot is at least 1×1.
        int w = Math.max(view.getWidth(), 1), h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The counter keeps the files in the order shown, e.g. 1-start.png, then
        // 2-privacy-consent.png.
        File file = new File(dir, ++shots + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
