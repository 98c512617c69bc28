/*
 * Checks the questions and answers screen. Stored questions show with their answers on the next
 * line, and a sent question is confirmed by a toast, clears the field and then appears in the
 * list. A blank question is refused with a dialog. Every test starts from the screen opened in
 * openTheQuestions, which waits until the list has loaded.
 */
package info.com.alvale_abhigharh;

import static info.com.alvale_abhigharh.Screens.text;
import static info.com.alvale_abhigharh.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    @Rule
    public Backend backend = new Backend();

    private Prashan_aur_Uttar questions;

    @Before
    public void openTheQuestions() {
        questions = Robolectric.buildActivity(Prashan_aur_Uttar.class).setup().get();
        waitUntil(() -> text(questions).contains("Where is the pravachan held?"));
    }

    @Test
    public void theStoredQuestionsAreListedWithTheirAnswers() {
        assertTrue(text(questions).contains("When does the chaturmas begin?\nOn Ashadh Shukla Chaturdashi."));
        assertTrue(text(questions).contains("Where is the pravachan held?\nIn the main hall of the sthanak."));
    }

    @Test
    public void anAskedQuestionIsStoredAndListed() {
        ((EditText) questions.findViewById(R.id.edt_question)).setText("Is there a pravachan today?");
        questions.findViewById(R.id.btn_send).performClick();
        // The field is checked only after the toast confirms the send, and the listing is awaited
        // separately since it can show up later.
        waitUntil(() -> "Your question has been sent.".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("", text(questions, R.id.edt_question));
        waitUntil(() -> text(questions).contains("Is there a pravachan today?"));
    }

    @Test
    public void anEmptyQuestionIsRefused() {
        ((EditText) questions.findViewById(R.id.edt_question)).setText("  ");
        questions.findViewById(R.id.btn_send).performClick();

        assertEquals("Please Enter Your Question.", Screens.dialogMessage());
    }
}
