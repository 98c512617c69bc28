/*
 * Robolectric tests of the video gallery. Setup builds the activity and waits until a known title
 * from the fetched list is shown. The tests then tap a row to open the player, narrow the list by
 * a date picked in a DatePickerDialog, and submit a date that has no videos. Dates in the field
 * use the yyyy-MM-dd form.
 */
package info.com.alvale_abhigharh;

import static info.com.alvale_abhigharh.Screens.text;
import static info.com.alvale_abhigharh.Screens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import info.com.comman.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Rule
    public Backend backend = new Backend();

    private VideoGalleryListActivity videos;

    @Before
    public void openTheGallery() {
        videos = Robolectric.buildActivity(VideoGalleryListActivity.class).setup().get();
        waitUntil(() -> text(videos).contains("Bhakti sandhya"));
    }

    @Test
    public void aTappedVideoPlaysTheIdFromItsLink() {
        // A key that is non-empty and not "0" lets the player view initialize; an empty key or "0"
        // would fail with INVALID_KEY and load no video.
        SharedPreferencesUtil.setSharedPrefer(videos, SharedPreferencesUtil.Youtube_Key, "local-player-key");
        ((RecyclerView) videos.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView.performClick();

        VideoActivity player = (VideoActivity) Screens.startNext();
        // The player view's text is the id it was asked to load, so this checks the id taken from
        // row 1's link.
        assertEquals("pravachan02", text(player, R.id.youtube_view));
    }

    @Test
    public void aPickedDateNarrowsTheList() {
        videos.findViewById(R.id.edt_select_date).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so 11 is December and the field should read 2026-12-08.
        picker.updateDate(2026, 11, 8);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> text(videos, R.id.edt_select_date).equals("2026-12-08"));

        videos.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> text(videos).contains("Bhakti sandhya") && !text(videos).contains("Pravachan part 1"));
        // The adapter's item count, unlike the child count, does not depend on layout.
        assertEquals(1, ((RecyclerView) videos.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aDateWithNoVideosShowsNoRecord() {
        ((EditText) videos.findViewById(R.id.edt_select_date)).setText("2026-01-01");
        videos.findViewById(R.id.btn_submit).performClick();

        waitUntil(() -> "No Record found.".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> !text(videos).contains("Bhakti sandhya"));
    }
}
