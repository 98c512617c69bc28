/*
 * Robolectric tests of the Stavan screen, which lists audio tracks, plays them and downloads them.
 * Setup registers media info for both track URLs, builds the activity through its full start-up
 * and waits for a known title before any test runs. Each test then clicks a row's play, pause or
 * download icon and checks which icons show, the player's state, toasts, or the files in the
 * videos folder. Both helpers find a row's view by adapter position, but only shows copes with a
 * row that is not laid out yet.
 */
package info.com.alvale_abhigharh;

import static info.com.alvale_abhigharh.Screens.text;
import static info.com.alvale_abhigharh.Screens.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import info.com.comman.CommanFunction;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class StavanTest {

    private static final String AUDIO = "https://www.app-backend.example/files/";

    @Rule
    public Backend backend = new Backend();

    private ActivityController<Stavan> controller;
    private Stavan stavan;

    @Before
    public void openTheStavans() {
        for (String file : new String[]{"stavan1.wav", "stavan2.wav"}) {
            // Each track URL gets a length of 60000 ms and no preparation delay, so a player given
            // it prepares at once and completes after one simulated minute.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO + file), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        controller = Robolectric.buildActivity(Stavan.class).setup();
        stavan = controller.get();
        waitUntil(() -> text(stavan).contains("Prabhat Stavan"));
    }

    /**
     * Throws a NullPointerException if the row at that position is not laid out, because
     * findViewHolderForAdapterPosition then returns null, so call it only after the row is on
     * screen.
     */
    private View row(int position, int id) {
        RecyclerView list = stavan.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Whether the row's view shows, once the list has laid the row out. */
    private boolean shows(int position, int id) {
        RecyclerView.ViewHolder holder = ((RecyclerView) stavan.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position);
        // A missing holder gives false instead of throwing, so this can be polled while the list
        // is still laying out.
        return holder != null && holder.itemView.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theStavansFromTheBackendAreListed() {
        assertEquals("स्तवन", Screens.title(stavan));
        // getChildCount counts attached row views, not adapter items, so 2 also shows that both
        // rows were laid out.
        assertEquals(2, ((RecyclerView) stavan.findViewById(R.id.recycler_view)).getChildCount());
        assertEquals("Mangal Stavan", ((android.widget.TextView) row(0, R.id.txt_title)).getText().toString());
    }

    @Test
    public void playMarksTheRowPlayingAndPauseClearsIt() {
        row(1, R.id.img_play).performClick();
        waitUntil(() -> shows(1, R.id.img_pause));
        assertFalse(shows(1, R.id.img_play));
        // Only the clicked row swaps its icons; row 0 keeps its play icon.
        assertTrue(shows(0, R.id.img_play));

        row(1, R.id.img_pause).performClick();
        waitUntil(() -> shows(1, R.id.img_play));
        assertFalse(shows(1, R.id.img_pause));
    }

    @Test
    public void aFinishedTrackLetsTheNextPlayAndLeavingReleasesThePlayer() {
        row(1, R.id.img_play).performClick();
        waitUntil(() -> shows(1, R.id.img_pause));
        // Advancing the main looper clock by 61 s passes the 60000 ms length registered in setup,
        // so the track completes by itself and row 1 goes back to its play icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(shows(1, R.id.img_play));

        row(0, R.id.img_play).performClick();
        waitUntil(() -> shows(0, R.id.img_pause));

        shadowOf(stavan).clickMenuItem(android.R.id.home);
        assertTrue(stavan.isFinishing());
        // After the up arrow, driving the lifecycle to destroy must leave the player released,
        // which ShadowMediaPlayer reports as END.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(stavan.mediaPlayer).getState());
    }

    @Test
    public void downloadSavesTheBackendsAudioFile() throws Exception {
        File folder = CommanFunction.getFileLocationOfVideos(stavan);
        folder.mkdirs();
        // Gives the folder 1000 total, 1000 free and 1000 available blocks, so the download's
        // space check passes.
        ShadowStatFs.registerStats(folder, 1000, 1000, 1000);

        row(0, R.id.img_download).performClick();
        waitUntil(() -> "Audio is downloaded.".equals(ShadowToast.getTextOfLatestToast()));

        // A byte-for-byte comparison with the file at that relative path, so a truncated or
        // altered download fails.
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/files/stavan1.wav").toPath()),
                Files.readAllBytes(new File(folder, "stavan1.wav").toPath()));
    }

    @Test
    public void tooLittleSpaceSaysSoAndSavesNothing() {
        File folder = CommanFunction.getFileLocationOfVideos(stavan);
        folder.mkdirs();
        // Zero free and zero available blocks make the space check fail before anything is
        // written.
        ShadowStatFs.registerStats(folder, 1000, 0, 0);

        row(0, R.id.img_download).performClick();
        waitUntil(() -> "Space is not Available in Memory!".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(new File(folder, "stavan1.wav").exists());
    }
}
