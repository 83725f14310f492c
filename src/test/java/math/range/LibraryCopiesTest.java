/*
 * Exercises small classes of the app one by one: IntRange iteration and equality, ObjectKey
 * equality and disk-cache digests, the theme colors read by MaterialCheckBox and
 * ElevationOverlayProvider, and the WorkManager progress and foreground updaters on an in-memory
 * database. Every object is built directly with the application context. themed() wraps that
 * context in AppTheme so that theme attributes resolve.
 */
package math.range;

import android.app.Notification;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ContextThemeWrapper;

import androidx.core.widget.CompoundButtonCompat;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.material.color.MaterialColors;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.install.ProcessLogInitializer;
import app.key.ObjectKey;
import material.elevation.ElevationOverlayProvider;
import paymentreminder.billreminder.trackpayment.R;
import ui.checkbox.MaterialCheckBox;
import work.progress.ForegroundUpdater;
import work.progress.WorkProgressUpdater;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static paymentreminder.billreminder.trackpayment.TestSupport.context;

@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {
    private static Context themed() {
        // Each call makes a new wrapper over the application context with AppTheme applied, so the
        // attribute lookups below resolve against that theme.
        return new ContextThemeWrapper(context(), R.style.AppTheme);
    }

    @Test
    public void intRangeIteratesComparesAndPrints() {
        List<Integer> values = new ArrayList<>();
        // Both ends are inclusive: 2..5 gives four values.
        for (int value : new IntRange(2, 5)) values.add(value);
        assertEquals("[2, 3, 4, 5]", values.toString());
        assertEquals(new IntRange(2, 5), new IntRange(2, 5));
        // The hash for 2..5 is pinned at 67, so any change to hashCode breaks this line.
        assertEquals(67, new IntRange(2, 5).hashCode());
        assertEquals("2..5", new IntRange(2, 5).toString());
        assertFalse(new IntRange(5, 2).iterator().hasNext());
        // (5, 2) is empty: it iterates nothing and equals IntRange.EMPTY even though its bounds
        // differ.
        assertEquals(IntRange.EMPTY, new IntRange(5, 2));
    }

    @Test
    public void equalObjectsGiveEqualKeysAndDigests() throws Exception {
        // new String forces a distinct but equal object, so equality has to come from equals and
        // not from identity.
        ObjectKey one = new ObjectKey("bill-7"), two = new ObjectKey(new String("bill-7"));
        assertEquals(one, two);
        MessageDigest first = MessageDigest.getInstance("SHA-256"), second = MessageDigest.getInstance("SHA-256");
        one.updateDiskCacheKey(first);
        two.updateDiskCacheKey(second);
        // Equal keys must feed the same bytes to the digest; otherwise an entry cached under one
        // key would be missed under the other.
        assertArrayEquals(first.digest(), second.digest());
    }

    @Test
    public void materialViewsReadTheTheme() {
        MaterialCheckBox box = new MaterialCheckBox(themed(), null);
        box.setUseMaterialThemeColors(true);
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(box);
        int activated = MaterialColors.getColor(box, androidx.appcompat.R.attr.colorControlActivated);
        // With material theme colors on, the tint for enabled and checked must be the theme's
        // colorControlActivated.
        assertEquals(activated, tint.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0));

        ElevationOverlayProvider overlay = new ElevationOverlayProvider(themed());
        // The 1 is only MaterialColors' fallback for a missing attribute; the overlay's colors
        // must equal the theme's values.
        assertEquals(MaterialColors.getColor(themed(), R.attr.colorSurface, 1), overlay.surfaceColor);
        assertEquals(MaterialColors.getColor(themed(), R.attr.elevationOverlayColor, 1), overlay.overlayColor);
        // AppTheme leaves the elevation overlay off.
        assertFalse(overlay.elevationOverlayEnabled);
    }

    @Test
    public void workUpdatersAnswerForUnknownWork() throws Exception {
        // The true argument makes the database in-memory, and its queries run on the calling
        // thread.
        WorkDatabase db = WorkDatabase.create(context(), Runnable::run, true);
        // Runnable::run runs every background task on the calling thread, so the get() calls below
        // do not wait.
        WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor(Runnable::run);
        List<String> started = new ArrayList<>();
        ForegroundProcessor processor = new ForegroundProcessor() {
            public void startForeground(String id, ForegroundInfo info) {
                started.add(id);
            }

            public void stopForeground(String id) {
            }
        };
        ForegroundInfo info = new ForegroundInfo(1, new Notification());
        try {
            // A random UUID has no work row, so setForegroundAsync fails with
            // IllegalStateException inside the future and never calls startForeground.
            new ForegroundUpdater(db, processor, executor).setForegroundAsync(context(), UUID.randomUUID(), info).get();
            fail();
        } catch (ExecutionException expected) {
            assertTrue(expected.getCause() instanceof IllegalStateException);
        }
        assertTrue(started.isEmpty());
        UUID id = UUID.randomUUID();
        // updateProgress for unknown work completes with null and stores no progress row.
        assertNull(new WorkProgressUpdater(db, executor).updateProgress(context(), id, Data.EMPTY).get());
        assertNull(db.workProgressDao().getProgressForWorkSpecId(id.toString()));
        // Only checks that constructing ProcessLogInitializer does not throw.
        new ProcessLogInitializer(context());
    }
}
