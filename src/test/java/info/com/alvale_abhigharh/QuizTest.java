/*
 * Checks the practice quiz: answering its two questions, scoring, submitting, restarting, and an
 * empty question bank. logIn opens the practice screen and stores user id 2 before any click.
 * startTest then taps start, builds the quiz through Screens.startNext and waits for the first
 * question. The stored result is checked on the scores screen opened from the same practice
 * screen.
 */
package info.com.alvale_abhigharh;

import static info.com.alvale_abhigharh.Screens.startNext;
import static info.com.alvale_abhigharh.Screens.text;
import static info.com.alvale_abhigharh.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import info.com.comman.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private static final String FIRST = "How many tirthankaras are there?";

    @Rule
    public Backend backend = new Backend();

    private CertificationPracticeTestActivity practice;

    @Before
    public void logIn() {
        practice = Robolectric.buildActivity(CertificationPracticeTestActivity.class).setup().get();
        // Stored after the practice screen is built but before any button is pressed, so starting
        // a test and listing scores both run as user 2.
        SharedPreferencesUtil.setSharedPrefer(practice, SharedPreferencesUtil.USER_ID, "2");
    }

    private CertifationStartTestActivity startTest() {
        practice.findViewById(R.id.start_test_btn).performClick();
        CertifationStartTestActivity quiz = (CertifationStartTestActivity) startNext();
        waitUntil(() -> text(quiz, R.id.details_txt).equals(FIRST));
        return quiz;
    }

    @Test
    public void aQuizIsAnsweredSubmittedAndListedWithTheEarlierScores() {
        CertifationStartTestActivity quiz = startTest();
        // The four option texts of the first question, shown in order, one a line.
        assertTrue(text(quiz).contains("12\n24\n16\n8"));

        // Option 2 is right for the first question, so the score goes from 0 to 1 and the reply
        // names B.
        quiz.findViewById(R.id.add_linear_layout_2).performClick();
        assertEquals("Score 1", text(quiz, R.id.score_txt));
        assertEquals("Good Job!! Correct Answer is ...B", text(quiz, R.id.correct_ans_textView));

        quiz.findViewById(R.id.next_btn).performClick();
        assertEquals("Is the Navkar mantra recited daily?", text(quiz, R.id.details_txt));
        // On the last of the two questions the next button reads Submit.
        assertEquals("Submit", text(quiz, R.id.next_btn));
        quiz.findViewById(R.id.add_linear_layout_1).performClick();
        assertEquals("Score 2", text(quiz, R.id.score_txt));

        // On the last question this click submits rather than moving on.
        quiz.findViewById(R.id.next_btn).performClick();
        waitUntil(() -> "Your result has been saved.".equals(Screens.dialogMessage()));

        practice.findViewById(R.id.priviouse_test_btn).performClick();
        CertificationScoreActivity scores = (CertificationScoreActivity) startNext();
        waitUntil(() -> text(scores).contains("Correct 2 of 2"));
    }

    @Test
    public void aWrongAnswerNamesTheRightOptionCostsNothingAndEndsTheQuestion() {
        CertifationStartTestActivity quiz = startTest();
        // Option 3 is wrong: the reply still names B and the score stays 0.
        quiz.findViewById(R.id.add_linear_layout_3).performClick();

        assertEquals("Sorry!! Correct Answer is ...B", text(quiz, R.id.correct_ans_textView));
        assertEquals("Score 0", text(quiz, R.id.score_txt));

        quiz.findViewById(R.id.next_btn).performClick();
        // Option 2 is wrong for the second question, whose answer is A. The later tap on option 1
        // changes neither score nor reply, because the first answer closes the question.
        quiz.findViewById(R.id.add_linear_layout_2).performClick();
        assertEquals("Score 0", text(quiz, R.id.score_txt));
        quiz.findViewById(R.id.add_linear_layout_1).performClick();
        assertEquals("Score 0", text(quiz, R.id.score_txt));
        assertEquals("Sorry!! Correct Answer is ...A", text(quiz, R.id.correct_ans_textView));
    }

    @Test
    public void restartResetsTheScoreAndTheQuestion() {
        CertifationStartTestActivity quiz = startTest();
        quiz.findViewById(R.id.add_linear_layout_2).performClick();
        quiz.findViewById(R.id.next_btn).performClick();

        // Pressed after one right answer and a move to question two, so both the score of 1 and
        // the question must go back to the start.
        quiz.findViewById(R.id.restart_btn).performClick();

        assertEquals("Score 0", text(quiz, R.id.score_txt));
        assertEquals(FIRST, text(quiz, R.id.details_txt));
        assertEquals("Next", text(quiz, R.id.next_btn));
    }

    @Test
    public void anEmptyQuestionBankGivesTheServersMessage() throws Exception {
        // Restarted after logIn but before start is pressed, so fetching the questions meets the
        // backend without them.
        backend.restartWithout("questions");
        practice.findViewById(R.id.start_test_btn).performClick();

        waitUntil(() -> "No questions in the question bank.".equals(Screens.dialogMessage()));
    }
}
