/*
 * main hands the single test to JUnitCore and turns its result into the process exit code. launch
 * chains the activities through the intent that the splash records, then dump walks the decor view
 * depth first and the window is drawn into a bitmap. NATIVE graphics mode makes that drawing
 * produce real pixels for the PNG.
 */
package paymentreminder.billreminder.trackpayment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app with Robolectric as its host (not a test: surefire runs *Test classes only):
 * the real RootApp, LanuchActvty as the launcher starts it, the splash's 2.5 s, then HmActvty,
 * whose view tree is printed and whose screen is written to a PNG.
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=paymentreminder.billreminder.trackpayment.AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    public static void main(String[] args) {
        // Makes Robolectric instrument the Android framework jars at run time instead of using
        // pre-instrumented ones.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(AppLauncher.class);
        // Failures are printed with their stack traces; the exit code is 1 if the test failed and
        // 0 otherwise.
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // A phone starts lifecycle-process's provider from the manifest; Robolectric starts none.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        LanuchActvty splash = Robolectric.buildActivity(LanuchActvty.class).setup().get();
        // idleFor advances the paused main looper's clock by 2500 ms and runs whatever became due,
        // including the splash's delayed start of the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // HmActvty is built from the recorded intent, so it gets whatever extras the splash
        // passed.
        HmActvty home = Robolectric.buildActivity(HmActvty.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getWindow().getDecorView();
        dump(root, "");
        // The decor view has a size only after setup has laid it out; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String out = System.getProperty("screenshot", "target/app.png");
        try (FileOutputStream file = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("screenshot: " + out + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    private static void dump(View view, String indent) {
        // A TextView's text is printed in quotes after its class name; other views print only the
        // simple class name.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level adds two spaces of indent, giving a depth-first outline of the tree.
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ");
        }
    }
}
