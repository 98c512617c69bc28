/*
 * Checks that two text screens show their Hindi toolbar titles and their text, the second with its
 * HTML markup rendered rather than shown as tags.
 */
package info.com.alvale_abhigharh;

import static info.com.alvale_abhigharh.Screens.text;
import static info.com.alvale_abhigharh.Screens.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsTheAboutText() {
        About about = Robolectric.buildActivity(About.class).setup().get();

        assertEquals("हमारे बारे में", title(about));
        assertTrue(text(about, R.id.txt_about).startsWith("This app brings the community's books"));
    }

    @Test
    public void theMessageForTheYoungShowsItsHtmlAsText() {
        YuvaKeLiyeSandesh message = Robolectric.buildActivity(YuvaKeLiyeSandesh.class).setup().get();

        assertEquals("युवाओं के लिए संदेश", title(message));
        String shown = text(message, R.id.txt_msg);
        assertTrue(shown.startsWith("A message for the young\nGive a little time"));
        // Literal tags in the output would mean the markup was set as plain text instead of being
        // parsed.
        assertTrue(!shown.contains("<b>"));
    }
}
