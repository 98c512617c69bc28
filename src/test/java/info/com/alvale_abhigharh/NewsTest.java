/*
 * Checks that the news screen lists each item's title and message from the Backend rule, and that
 * tapping a row opens News_Detail with that item. The tap starts an activity by intent, which
 * Screens.startNext picks up and builds.
 */
package info.com.alvale_abhigharh;

import static info.com.alvale_abhigharh.Screens.text;
import static info.com.alvale_abhigharh.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void newsListsTheItemsAndATapOpensItsDetail() {
        News2 news = Robolectric.buildActivity(News2.class).setup().get();
        waitUntil(() -> text(news).contains("Vihar update"));
        assertTrue(text(news).contains("Pravachan on Sunday\nThe Sunday pravachan starts at 9 am in the main hall."));

        RecyclerView list = news.findViewById(R.id.recycler_view);
        // Position 1 is the second row, the "Vihar update" item the wait above looked for.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        News_Detail detail = (News_Detail) Screens.startNext();

        assertEquals("Vihar update", text(detail, R.id.txt_title));
        assertEquals("The vihar reaches Ujjain on Friday.", text(detail, R.id.txt_msg));
    }
}
