/*
 * Runs one quiz screen: it downloads the questions for the quiz id passed in the launching intent,
 * shows them one at a time with up to four tappable options, scores only the first evaluated tap
 * on each question, and posts the score once the user moves past the last question. Control runs
 * from onCreate to initializeView, which starts the question request; its response fills
 * questionList and calls setCertifationDataOnDatabase, which draws question 0 through
 * setDataOnTestScreen. The index i, scoreNum, ch_correct_option and the four guard strings are
 * shared by the Next and Restart buttons and by the option listeners that setDataOnTestScreen
 * rebuilds for each question. submitQuizServices closes the activity when the server reports
 * success.
 */
package info.com.alvale_abhigharh;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import info.com.comman.CommanFunction;
import info.com.comman.ParameterUtill;
import info.com.comman.SharedPreferencesUtil;
import info.com.dto.QuestionDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds all quiz progress in instance fields; onCreate reads nothing from savedInstanceState, so
 * progress lasts only as long as this activity instance and a recreated activity downloads the
 * questions again.
 */
public class CertifationStartTestActivity extends AppCompatActivity {

    LinearLayout option_linear_layout_1, option_linear_layout_2, option_linear_layout_3, option_linear_layout_4, fotterLayout;
    ImageView imgAdd, question_imageview;
    TextView details_text, a_answer, b_answer, c_answer, d_answer, score_txt;
    /**
     * Letter of the option whose answer value is "1" for the question on screen, set by the loop
     * in setDataOnTestScreen and read only when the feedback text is built. If a question has no
     * option marked "1", it keeps the letter from the previous question, or the zero char before
     * any question is drawn.
     */
    char ch_correct_option;
    Button restart_btn, next_btn;
    Context context;
    String option_id;
    public static Timer timer;
    /**
     * i is the index into questionList of the question on screen and must be below
     * questionList.size() whenever setDataOnTestScreen runs; scoreNum counts correct first picks
     * and is sent as "correct"; option_num is scratch space for the letter computation and is
     * reset on every loop pass.
     */
    int i = 0, num = 65, scoreNum = 0, option_num;
    /**
     * Text placed in description_txt after a correct pick; this class assigns it only here, so the
     * description line shows this initial value.
     */
    String s_description = "";
    public int randomNo = 0;
    int index = 0;
    final ArrayList<TextView> s_answer_list = new ArrayList<>();
    /**
     * Questions in server order, filled once by the question response; Next, Restart and every
     * option listener reach the current question through index i.
     */
    ArrayList<QuestionDto> questionList = new ArrayList<>();
    LayoutInflater inflater;
    LinearLayout add_linear_layout, add_linear_layout_1, add_linear_layout_2, add_linear_layout_3, add_linear_layout_4;
    LinearLayout answer_linear_layout;
    TextView correct_ans_textView, correct_ans_description,description_txt;
    /**
     * Per-question guards for options A to D: "0" means a tap on that row is still evaluated, "1"
     * means it is used up. setDataOnTestScreen resets all four to "0", and every path that scores
     * a point first closes the other visible guards, so the score can rise at most once per
     * question display.
     */
    String a_clicable_value,b_clicable_value,c_clicable_value,d_clicable_value;
    /**
     * Quiz identifier from the launching intent, sent as a form field in both the question request
     * and the result request; getStringExtra leaves it null when the intent has no quiz_id extra.
     */
    String quiz_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setToolbar and initializeView, because both look up views
        // with findViewById and would get null before it.
        setContentView(R.layout.certification_start_test);
        context = getApplicationContext();
        setToolbar();
        Intent itt=getIntent();
        // Read before initializeView runs, because the question request started there puts quiz_id
        // into its POST parameters.
        quiz_id=itt.getStringExtra("quiz_id");
        Log.e("quiz_id>>>>>",""+quiz_id);
        initializeView();
    }

    /**
     * Binds every view, starts the question download, then wires the Next and Restart buttons. The
     * download completes asynchronously, so the button listeners are attached before any question
     * can be shown.
     */
    private void initializeView() {
        details_text = findViewById(R.id.details_txt);
        a_answer = findViewById(R.id.a_answer);
        b_answer = findViewById(R.id.b_answer);
        c_answer = findViewById(R.id.c_answer);
        d_answer = findViewById(R.id.d_answer);
        add_linear_layout_1 = findViewById(R.id.add_linear_layout_1);
        add_linear_layout_2 = findViewById(R.id.add_linear_layout_2);
        add_linear_layout_3 = findViewById(R.id.add_linear_layout_3);
        add_linear_layout_4 = findViewById(R.id.add_linear_layout_4);
        option_linear_layout_1 = findViewById(R.id.option_linear_layout_1);
        option_linear_layout_2 = findViewById(R.id.option_linear_layout_2);
        option_linear_layout_3 = findViewById(R.id.option_linear_layout_3);
        option_linear_layout_4 = findViewById(R.id.option_linear_layout_4);
        score_txt = findViewById(R.id.score_txt);
        restart_btn = findViewById(R.id.restart_btn);
        next_btn = findViewById(R.id.next_btn);
        question_imageview = findViewById(R.id.question_imageview);
        answer_linear_layout = findViewById(R.id.answer_linear_layout);
        correct_ans_textView = findViewById(R.id.correct_ans_textView);
        correct_ans_description = findViewById(R.id.correct_ans_description);
        description_txt=findViewById(R.id.description_txt);
        inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Volley delivers the response on the main thread, and that delivery cannot run until this
        // method has returned, so the listeners set below are always in place before the first
        // question is drawn.
        sendQuizServices();


        // Next advances whether or not an option was tapped. Worked case with 5 questions: on the
        // last one i is 4, the tap makes i 5, 5 > 5 is false, so the result is posted instead of
        // reading past the end of the list.
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the feedback panel of the question just left before the next one is drawn
                // or the result is posted.
                answer_linear_layout.setVisibility(View.GONE);
                i++;
                Log.e("iiiiiiiiii", "" + i);
                Log.e("questionList.size()", "" + questionList.size());
                if ((questionList.size() > i)) {
                    setDataOnTestScreen();
                } else {
                    // i now equals the list size; the activity stays on the last question's view
                    // while the post runs and until the success dialog closes it.
                    submitQuizServices();
                }
            }
        });
        // Starts the same question set over without a new download: index and score return to zero
        // and the label returns to "Next", which setDataOnTestScreen turns back into "Submit" if
        // the set holds a single question. It calls setDataOnTestScreen directly, which reads
        // questionList.get(0), so it relies on the list being non-empty.
        restart_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer_linear_layout.setVisibility(View.GONE);
                i = 0;
                scoreNum = 0;
                score_txt.setText("Score " + scoreNum);
                next_btn.setText("Next");
                setDataOnTestScreen();
            }
        });
    }

    /**
     * Posts quiz_id, the stored user id, scoreNum and the question count as form fields to
     * ParameterUtill.save_result. The reply is read as a JSON object with message and error; error
     * "0" shows the message and closes the activity when OK is tapped, any other value shows the
     * message in an alert, and a reply that cannot be parsed shows "Please try again.".
     */
    private void submitQuizServices() {

        // A non-cancelable progress dialog covers the screen while the post is in flight; both the
        // success and the error listener dismiss it.
        ProgressDialog message_dialog = new ProgressDialog(CertifationStartTestActivity.this);
        message_dialog.setMessage("Please Wait....");
        message_dialog.setCancelable(false);
        message_dialog.show();
        String url = ParameterUtill.save_result;
        Log.e("URL_save_result", url);
        // A fresh queue is made for this one request and stopped from inside its own callbacks, so
        // no queue is reused or left running after its reply.
        final RequestQueue requestQueue = Volley.newRequestQueue(CertifationStartTestActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                Log.e("save_result RESPONSE", response);


                try {
                    JSONObject json = new JSONObject(response);
                    // getString throws a JSONException when either key is missing, which sends
                    // control to the catch block below and its generic alert.
                    String message = json.getString("message");
                    final String error = json.getString("error");
                    // Success is only the value "0", compared ignoring case; every other value is
                    // treated as a server-side refusal whose message is shown.
                    if (error.equalsIgnoreCase("0")) {
                        new AlertDialog.Builder(CertifationStartTestActivity.this)
                                .setTitle("Information!")
                                .setMessage(message)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Ending the activity returns the user to the previous
                                        // screen; the result has already been accepted at this
                                        // point.
                                        finish();
                                        dialog.dismiss();
                                    }
                                })
                                .show();

                    } else {
                        // The activity stays open on the last question, so pressing Next again
                        // posts the same result a second time.
                        CommanFunction.AlertBox("" + message, CertifationStartTestActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached for an unparsable body or a missing key; the server may still have
                    // stored the result.
                    CommanFunction.AlertBox("Please try again.", CertifationStartTestActivity.this);
                }
                // Here the queue is stopped and the dialog dismissed after the parse and any
                // alert, the reverse of sendQuizServices; in both cases each runs exactly once per
                // reply.
                requestQueue.stop();
                message_dialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors are only logged; no alert is shown, so the screen stays
                // on the last question with its button still labelled "Submit".
                Log.e("error", String.valueOf(error));
                message_dialog.dismiss();
                requestQueue.stop();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("quiz_id", quiz_id);
                // The user id comes from shared preferences stored elsewhere in the app; it is
                // read once for the parameter and again for the log line.
                params.put("user_id", SharedPreferencesUtil.getSharedPrefer(CertifationStartTestActivity.this, SharedPreferencesUtil.USER_ID));
                params.put("correct", "" + scoreNum);
                // total is the size of the whole set, not the number of questions tapped, because
                // Next can move on without any option being chosen.
                params.put("total", "" + questionList.size());

                Log.e("quiz_id", quiz_id);
                Log.e("user_id", SharedPreferencesUtil.getSharedPrefer(CertifationStartTestActivity.this, SharedPreferencesUtil.USER_ID));
                Log.e("correct", "" + scoreNum);
                Log.e("total", "" + questionList.size());
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Posts quiz_id to ParameterUtill.question and expects a JSON array of question objects. Gson
     * maps each element to QuestionDto with its options, the result is appended to questionList,
     * and the first question is shown. A body that is not an array, or that Gson cannot map, ends
     * in the "Please try again." alert with no question shown.
     */
    private void sendQuizServices() {
        ProgressDialog message_dialog = new ProgressDialog(CertifationStartTestActivity.this);
        message_dialog.setMessage("Please Wait....");
        message_dialog.setCancelable(false);
        message_dialog.show();

        String url = ParameterUtill.question;
        Log.e("URL_question", url);
        final RequestQueue requestQueue = Volley.newRequestQueue(CertifationStartTestActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                Log.e("question RESPONSE", response);
                // Queue and dialog are released before parsing, so the dialog is closed even when
                // the parse below fails.
                requestQueue.stop();
                message_dialog.dismiss();

                JSONArray jsonArray;
                try {

                    // Parsing into JSONArray first rejects any body that is not an array; the
                    // array is then turned back into text for Gson.
                    jsonArray = new JSONArray(response.toString());
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic List<QuestionDto> type at
                    // run time, which Gson needs to build QuestionDto elements instead of generic
                    // maps.
                    List<QuestionDto> allQuestionList = gson.fromJson(String.valueOf(jsonArray), new TypeToken<List<QuestionDto>>() {
                    }.getType());
                    // Appends rather than replaces; this request is started once, from
                    // initializeView, so the list is still empty when this runs.
                    questionList.addAll(allQuestionList);
                    Log.e("allQuestionList size", String.valueOf(questionList.size()));

                    // Draws the first question only after the list is filled, because
                    // setDataOnTestScreen indexes into it.
                    setCertifationDataOnDatabase();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Covers every failure in the try block, including an exception thrown while
                    // drawing the first question inside setCertifationDataOnDatabase.
                    CommanFunction.AlertBox("Please try again.", CertifationStartTestActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // As with the result post, a failed download only logs and closes the dialog; the
                // screen stays empty with no alert.
                Log.e("error", String.valueOf(error));
                message_dialog.dismiss();
                requestQueue.stop();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The question request sends only quiz_id; a null quiz_id goes into the map as a
                // null value.
                Map<String, String> params = new HashMap<>();
                params.put("quiz_id", quiz_id);

                Log.e("quiz_id", quiz_id);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Prepares the screen once the download succeeds: hides the feedback panel, shows the starting
     * score and draws question i only when at least one question arrived. With an empty list
     * nothing else happens, and Next would then go straight to submitting with total 0.
     */
    private void setCertifationDataOnDatabase() {
        answer_linear_layout.setVisibility(View.GONE);
        // Set here because setDataOnTestScreen never writes the score text itself; only the tap
        // handlers and Restart do.
        score_txt.setText("Score " + scoreNum);
        Log.e("questionList.size", "" + questionList.size());

        if (questionList.size() > 0) {
            setDataOnTestScreen();
        }
    }

    /**
     * Draws question i and installs fresh listeners for the visible option rows. Precondition: 0
     * <= i < questionList.size(), since get(i) is unguarded. Each call resets row backgrounds,
     * text colours and the four guards, then branches on option count 4, 3, 2, 1 or other.
     * setOnClickListener replaces the earlier listener and, as Android defines it, makes the row
     * clickable again, which undoes the setClickable(false) calls made for the previous question.
     */
    private void setDataOnTestScreen() {

        // Relabels the button on the last question; with 3 questions this happens at i == 2, and
        // the next tap makes i 3 and submits.
        if (i + 1 == questionList.size()) {
            next_btn.setText("Submit");
        }

        Log.e("value of i", "" + i);
        // Every row starts orange with dark text; a tap handler later turns one row into a black
        // border (right) or red border (wrong) with white text.
        option_linear_layout_1.setBackgroundResource(R.drawable.orange_button);
        option_linear_layout_2.setBackgroundResource(R.drawable.orange_button);
        option_linear_layout_3.setBackgroundResource(R.drawable.orange_button);
        option_linear_layout_4.setBackgroundResource(R.drawable.orange_button);
        a_answer.setTextColor(Color.parseColor("#333333"));
        b_answer.setTextColor(Color.parseColor("#333333"));
        c_answer.setTextColor(Color.parseColor("#333333"));
        d_answer.setTextColor(Color.parseColor("#333333"));

        // Reopens every option for exactly one evaluated tap on this question.
        a_clicable_value="0";
        b_clicable_value="0";
        c_clicable_value="0";
        d_clicable_value="0";


        // Replaces the question text; the answer text views of rows that get hidden below keep
        // their earlier text.
        details_text.setText(questionList.get(i).getQuestion());

        // Captured by every listener created below, so each listener always checks the options of
        // the question it was built for, even after later questions are drawn.
        final List<QuestionDto.Options> optionList = questionList.get(i).getOptions();
        // letter of the correct option, counting from 'A' (65)
        for (int j = 0; j < optionList.size(); j++) {

            String s_answer =optionList.get(j).getAnswer()+"";
            option_num = 65;
            // Worked case: answer values 0, 0, 1, 0 match at j = 2, so option_num = 65 + 2 = 67
            // and ch_correct_option becomes 'C'. option_num is reset to 65 on every pass, so when
            // several options are marked "1" the last one wins rather than their offsets adding
            // up.
            if ("1".equalsIgnoreCase(s_answer)) {
               option_num += j;
                Log.e("option_num", "" + option_num);
                ch_correct_option = (char) option_num;
                Log.e("ch_correct_option", "" + ch_correct_option);
            }
        }
        Log.e("optionList.size()>>>>>>>>>","" + optionList.size());

        // Four options: all rows visible, list index 0 to 3 mapped in order to rows A to D.
        if (optionList.size() == 4) {
            add_linear_layout_1.setVisibility(View.VISIBLE);
            add_linear_layout_2.setVisibility(View.VISIBLE);
            add_linear_layout_3.setVisibility(View.VISIBLE);
            add_linear_layout_4.setVisibility(View.VISIBLE);
            a_answer.setText(optionList.get(0).getOption_name());
            b_answer.setText(optionList.get(1).getOption_name());
            c_answer.setText(optionList.get(2).getOption_name());
            d_answer.setText(optionList.get(3).getOption_name());

            // Row A for four options. The first evaluated tap closes A's own guard; a right pick
            // also closes B to D and disables all four rows, while a wrong pick leaves B to D's
            // guards open but still disables all four rows, so no later tap reaches any listener
            // until the next question rebinds them.
            add_linear_layout_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (a_clicable_value.equalsIgnoreCase("0")) {
                        Log.e("optionList.getId(0)", "" + optionList.get(0).getAnswer());
                        a_clicable_value="1";
                        // An answer value of 1 marks the correct option, the same field the letter
                        // loop above reads as text.
                        if (optionList.get(0).getAnswer() == 1) {
                            b_clicable_value="1";
                            c_clicable_value="1";
                            d_clicable_value="1";
                            // Disabling all rows stops taps at the view level; the guards above
                            // only matter for rows that remain clickable.
                            add_linear_layout_1.setClickable(false);
                            add_linear_layout_2.setClickable(false);
                            add_linear_layout_3.setClickable(false);
                            add_linear_layout_4.setClickable(false);


                            // Green text naming the letter plus the description line for a right
                            // pick; this is the only place in the branch where the score rises.
                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#37761d"));
                            correct_ans_textView.setText("Good Job!! Correct Answer is ..." + ch_correct_option);
                            description_txt.setVisibility(View.VISIBLE);
                            description_txt.setText(s_description);

                            // Runs at most once per question display, since every row's guard or
                            // clickability is already closed before another tap could get here.
                            scoreNum++;
                            score_txt.setText("Score " + scoreNum);

                            option_linear_layout_1.setBackgroundResource(R.drawable.black_border);
                            option_linear_layout_2.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_3.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_4.setBackgroundResource(R.drawable.orange_button);
                            a_answer.setTextColor(Color.parseColor("#ffffff"));
                            b_answer.setTextColor(Color.parseColor("#333333"));
                            c_answer.setTextColor(Color.parseColor("#333333"));
                            d_answer.setTextColor(Color.parseColor("#333333"));

                        } else {
                            // Red text naming the correct letter; the description is hidden and
                            // the score text is rewritten with its unchanged value.
                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#FF0000"));
                            correct_ans_textView.setText("Sorry!! Correct Answer is ..." + ch_correct_option);

                            add_linear_layout_3.setClickable(false);
                            add_linear_layout_2.setClickable(false);
                            add_linear_layout_1.setClickable(false);
                            add_linear_layout_4.setClickable(false);
                            description_txt.setVisibility(View.GONE);
                            score_txt.setText("Score " + scoreNum);

                            // Only the chosen row is marked red; the correct row gets no highlight
                            // and is named only by letter in correct_ans_textView.
                            option_linear_layout_1.setBackgroundResource(R.drawable.red_border);
                            option_linear_layout_2.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_3.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_4.setBackgroundResource(R.drawable.orange_button);
                            a_answer.setTextColor(Color.parseColor("#ffffff"));
                            b_answer.setTextColor(Color.parseColor("#333333"));
                            c_answer.setTextColor(Color.parseColor("#333333"));
                            d_answer.setTextColor(Color.parseColor("#333333"));

                        }
                    }else{
                        // Guard already used: the row is made non-clickable so further taps are
                        // dropped before reaching this listener.
                        add_linear_layout_1.setClickable(false);
                    }
                }
            });

            // Row B for four options, the same logic as row A applied to list index 1 and guard
            // b_clicable_value.
            add_linear_layout_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b_clicable_value.equalsIgnoreCase("0"))
                    {
                        b_clicable_value="1";

                        if (optionList.get(1).getAnswer() == 1) {
                            a_clicable_value="1";
                            c_clicable_value="1";
                            d_clicable_value="1";
                            add_linear_layout_2.setClickable(false);
                            add_linear_layout_1.setClickable(false);
                            add_linear_layout_3.setClickable(false);
                            add_linear_layout_4.setClickable(false);

                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#37761d"));
                            correct_ans_textView.setText("Good Job!! Correct Answer is ..." + ch_correct_option);
                            description_txt.setVisibility(View.VISIBLE);
                            description_txt.setText(s_description);
                            scoreNum++;
                            score_txt.setText("Score " + scoreNum);

                            // The chosen row B gets the black border and white text; A, C and D
                            // are set back to orange with dark text.
                            option_linear_layout_2.setBackgroundResource(R.drawable.black_border);
                            option_linear_layout_1.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_3.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_4.setBackgroundResource(R.drawable.orange_button);
                            b_answer.setTextColor(Color.parseColor("#ffffff"));
                            a_answer.setTextColor(Color.parseColor("#333333"));
                            c_answer.setTextColor(Color.parseColor("#333333"));
                            d_answer.setTextColor(Color.parseColor("#333333"));

                        } else {
                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#FF0000"));
                            correct_ans_textView.setText("Sorry!! Correct Answer is ..." + ch_correct_option);

                            add_linear_layout_3.setClickable(false);
                            add_linear_layout_2.setClickable(false);
                            add_linear_layout_1.setClickable(false);
                            add_linear_layout_4.setClickable(false);

                            description_txt.setVisibility(View.GONE);
                            score_txt.setText("Score " + scoreNum);

                            option_linear_layout_2.setBackgroundResource(R.drawable.red_border);
                            option_linear_layout_1.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_3.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_4.setBackgroundResource(R.drawable.orange_button);
                            b_answer.setTextColor(Color.parseColor("#ffffff"));
                            a_answer.setTextColor(Color.parseColor("#333333"));
                            c_answer.setTextColor(Color.parseColor("#333333"));
                            d_answer.setTextColor(Color.parseColor("#333333"));

                        }
                    }else{
                        add_linear_layout_2.setClickable(false);
                    }

                }
            });


            // Row C for four options, the same logic applied to list index 2 and guard
            // c_clicable_value.
            add_linear_layout_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (c_clicable_value.equalsIgnoreCase("0")) {
                        c_clicable_value="1";
                        if (optionList.get(2).getAnswer() == 1) {
                            a_clicable_value="1";
                            b_clicable_value="1";
                            d_clicable_value="1";
                            add_linear_layout_3.setClickable(false);
                            add_linear_layout_2.setClickable(false);
                            add_linear_layout_1.setClickable(false);
                            add_linear_layout_4.setClickable(false);

                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#37761d"));
                            correct_ans_textView.setText("Good Job!! Correct Answer is ..." + ch_correct_option);
                            description_txt.setVisibility(View.VISIBLE);
                            description_txt.setText(s_description);
                            scoreNum++;
                            score_txt.setText("Score " + scoreNum);

                            option_linear_layout_3.setBackgroundResource(R.drawable.black_border);
                            option_linear_layout_1.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_2.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_4.setBackgroundResource(R.drawable.orange_button);
                            c_answer.setTextColor(Color.parseColor("#ffffff"));
                            a_answer.setTextColor(Color.parseColor("#333333"));
                            b_answer.setTextColor(Color.parseColor("#333333"));
                            d_answer.setTextColor(Color.parseColor("#333333"));

                        } else {
                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#FF0000"));
                            correct_ans_textView.setText("Sorry!! Correct Answer is ..." + ch_correct_option);

                            add_linear_layout_3.setClickable(false);
                            add_linear_layout_2.setClickable(false);
                            add_linear_layout_1.setClickable(false);
                            add_linear_layout_4.setClickable(false);

                            description_txt.setVisibility(View.GONE);
                            score_txt.setText("Score " + scoreNum);

                            option_linear_layout_3.setBackgroundResource(R.drawable.red_border);
                            option_linear_layout_1.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_2.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_4.setBackgroundResource(R.drawable.orange_button);
                            c_answer.setTextColor(Color.parseColor("#ffffff"));
                            a_answer.setTextColor(Color.parseColor("#333333"));
                            b_answer.setTextColor(Color.parseColor("#333333"));
                            d_answer.setTextColor(Color.parseColor("#333333"));
                        }
                    }else{
                        add_linear_layout_3.setClickable(false);
                    }

                }
            });

            // Row D for four options, the same logic applied to list index 3 and guard
            // d_clicable_value.
            add_linear_layout_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (d_clicable_value.equalsIgnoreCase("0")) {
                        d_clicable_value="1";
                        if (optionList.get(3).getAnswer() == 1) {
                            a_clicable_value="1";
                            b_clicable_value="1";
                            c_clicable_value="1";
                            add_linear_layout_4.setClickable(false);
                            add_linear_layout_2.setClickable(false);
                            add_linear_layout_3.setClickable(false);
                            add_linear_layout_1.setClickable(false);

                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#37761d"));
                            correct_ans_textView.setText("Good Job!! Correct Answer is ..." + ch_correct_option);
                            description_txt.setVisibility(View.VISIBLE);
                            description_txt.setText(s_description);
                            scoreNum++;
                            score_txt.setText("Score " + scoreNum);

                            option_linear_layout_4.setBackgroundResource(R.drawable.black_border);
                            option_linear_layout_1.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_2.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_3.setBackgroundResource(R.drawable.orange_button);
                            d_answer.setTextColor(Color.parseColor("#ffffff"));
                            b_answer.setTextColor(Color.parseColor("#333333"));
                            c_answer.setTextColor(Color.parseColor("#333333"));
                            a_answer.setTextColor(Color.parseColor("#333333"));

                        } else {
                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#FF0000"));
                            correct_ans_textView.setText("Sorry!! Correct Answer is ..." + ch_correct_option);

                            add_linear_layout_3.setClickable(false);
                            add_linear_layout_2.setClickable(false);
                            add_linear_layout_1.setClickable(false);
                            add_linear_layout_4.setClickable(false);

                            description_txt.setVisibility(View.GONE);
                            score_txt.setText("Score " + scoreNum);

                            option_linear_layout_4.setBackgroundResource(R.drawable.red_border);
                            option_linear_layout_1.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_2.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_3.setBackgroundResource(R.drawable.orange_button);
                            d_answer.setTextColor(Color.parseColor("#ffffff"));
                            b_answer.setTextColor(Color.parseColor("#333333"));
                            c_answer.setTextColor(Color.parseColor("#333333"));
                            a_answer.setTextColor(Color.parseColor("#333333"));
                        }
                    }else{
                        add_linear_layout_4.setClickable(false);
                    }

                }
            });


        } else if (optionList.size() == 3) {
            // Three options: row D is hidden; its listener from an earlier four-option question
            // stays attached, but a GONE view receives no taps.
            add_linear_layout_1.setVisibility(View.VISIBLE);
            add_linear_layout_2.setVisibility(View.VISIBLE);
            add_linear_layout_3.setVisibility(View.VISIBLE);
            add_linear_layout_4.setVisibility(View.GONE);
            a_answer.setText(optionList.get(0).getOption_name());
            b_answer.setText(optionList.get(1).getOption_name());
            c_answer.setText(optionList.get(2).getOption_name());


            // Row A for three options. Here a wrong pick closes B and C's guards instead of
            // disabling rows, so a later tap on B or C lands in that row's else branch, which only
            // makes it non-clickable.
            add_linear_layout_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (a_clicable_value.equalsIgnoreCase("0")) {
                        a_clicable_value="1";
                        if (optionList.get(0).getAnswer() == 1) {
                            b_clicable_value="1";
                            c_clicable_value="1";
                            add_linear_layout_1.setClickable(false);
                            add_linear_layout_2.setClickable(false);
                            add_linear_layout_3.setClickable(false);


                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#37761d"));
                            correct_ans_textView.setText("Good Job!! Correct Answer is ..." + ch_correct_option);
                            description_txt.setVisibility(View.VISIBLE);
                            description_txt.setText(s_description);
                            scoreNum++;
                            score_txt.setText("Score " + scoreNum);

                            // option_linear_layout_4 is reset too even though its row is hidden,
                            // which keeps a later four-option question starting from orange.
                            option_linear_layout_1.setBackgroundResource(R.drawable.black_border);
                            option_linear_layout_2.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_3.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_4.setBackgroundResource(R.drawable.orange_button);
                            a_answer.setTextColor(Color.parseColor("#ffffff"));
                            b_answer.setTextColor(Color.parseColor("#333333"));
                            c_answer.setTextColor(Color.parseColor("#333333"));
                            d_answer.setTextColor(Color.parseColor("#333333"));

                        } else {
                            // Closing the other guards is what prevents a second scored tap in
                            // this branch, since no row is disabled here.
                            b_clicable_value="1";
                            c_clicable_value="1";
                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#FF0000"));
                            correct_ans_textView.setText("Sorry!! Correct Answer is ..." + ch_correct_option);

                            description_txt.setVisibility(View.GONE);
                            score_txt.setText("Score " + scoreNum);

                            option_linear_layout_1.setBackgroundResource(R.drawable.red_border);
                            option_linear_layout_2.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_3.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_4.setBackgroundResource(R.drawable.orange_button);
                            a_answer.setTextColor(Color.parseColor("#ffffff"));
                            b_answer.setTextColor(Color.parseColor("#333333"));
                            c_answer.setTextColor(Color.parseColor("#333333"));
                            d_answer.setTextColor(Color.parseColor("#333333"));

                        }
                    }else{
                        add_linear_layout_1.setClickable(false);
                    }
                }
            });

            // Row B for three options, index 1; a right pick closes A and C and disables rows A to
            // C, a wrong pick only closes A and C's guards.
            add_linear_layout_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b_clicable_value.equalsIgnoreCase("0")) {
                        b_clicable_value = "1";
                        if (optionList.get(1).getAnswer() == 1) {
                            a_clicable_value = "1";
                            c_clicable_value = "1";
                            add_linear_layout_2.setClickable(false);
                            add_linear_layout_1.setClickable(false);
                            add_linear_layout_3.setClickable(false);


                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#37761d"));
                            correct_ans_textView.setText("Good Job!! Correct Answer is ..." + ch_correct_option);
                            description_txt.setVisibility(View.VISIBLE);
                            description_txt.setText(s_description);
                            scoreNum++;
                            score_txt.setText("Score " + scoreNum);

                            option_linear_layout_2.setBackgroundResource(R.drawable.black_border);
                            option_linear_layout_1.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_3.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_4.setBackgroundResource(R.drawable.orange_button);
                            b_answer.setTextColor(Color.parseColor("#ffffff"));
                            a_answer.setTextColor(Color.parseColor("#333333"));
                            c_answer.setTextColor(Color.parseColor("#333333"));
                            d_answer.setTextColor(Color.parseColor("#333333"));

                        } else {
                            a_clicable_value = "1";
                            c_clicable_value = "1";
                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#FF0000"));
                            correct_ans_textView.setText("Sorry!! Correct Answer is ..." + ch_correct_option);


                            description_txt.setVisibility(View.GONE);
                            score_txt.setText("Score " + scoreNum);

                            option_linear_layout_2.setBackgroundResource(R.drawable.red_border);
                            option_linear_layout_1.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_3.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_4.setBackgroundResource(R.drawable.orange_button);
                            b_answer.setTextColor(Color.parseColor("#ffffff"));
                            a_answer.setTextColor(Color.parseColor("#333333"));
                            c_answer.setTextColor(Color.parseColor("#333333"));
                            d_answer.setTextColor(Color.parseColor("#333333"));
                        }
                    }else{
                        add_linear_layout_2.setClickable(false);
                    }
                }
            });


            // Row C for three options, index 2, with the same guard handling as rows A and B in
            // this branch.
            add_linear_layout_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (c_clicable_value.equalsIgnoreCase("0")) {
                        c_clicable_value = "1";
                        if (optionList.get(2).getAnswer() == 1) {
                            a_clicable_value = "1";
                            b_clicable_value = "1";
                            add_linear_layout_3.setClickable(false);
                            add_linear_layout_2.setClickable(false);
                            add_linear_layout_1.setClickable(false);


                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#37761d"));
                            correct_ans_textView.setText("Good Job!! Correct Answer is ..." + ch_correct_option);
                            description_txt.setVisibility(View.VISIBLE);
                            description_txt.setText(s_description);
                            scoreNum++;
                            score_txt.setText("Score " + scoreNum);

                            option_linear_layout_3.setBackgroundResource(R.drawable.black_border);
                            option_linear_layout_1.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_2.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_4.setBackgroundResource(R.drawable.orange_button);
                            c_answer.setTextColor(Color.parseColor("#ffffff"));
                            a_answer.setTextColor(Color.parseColor("#333333"));
                            b_answer.setTextColor(Color.parseColor("#333333"));
                            d_answer.setTextColor(Color.parseColor("#333333"));

                        } else {
                            a_clicable_value = "1";
                            b_clicable_value = "1";
                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#FF0000"));
                            correct_ans_textView.setText("Sorry!! Correct Answer is ..." + ch_correct_option);


                            description_txt.setVisibility(View.GONE);
                            score_txt.setText("Score " + scoreNum);

                            option_linear_layout_3.setBackgroundResource(R.drawable.red_border);
                            option_linear_layout_1.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_2.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_4.setBackgroundResource(R.drawable.orange_button);
                            c_answer.setTextColor(Color.parseColor("#ffffff"));
                            a_answer.setTextColor(Color.parseColor("#333333"));
                            b_answer.setTextColor(Color.parseColor("#333333"));
                            d_answer.setTextColor(Color.parseColor("#333333"));
                        }
                    }else{
                        add_linear_layout_3.setClickable(false);
                    }
                }
            });

        } else if (optionList.size() == 2) {
            // Two options: rows C and D are hidden and only A and B get new listeners.
            add_linear_layout_1.setVisibility(View.VISIBLE);
            add_linear_layout_2.setVisibility(View.VISIBLE);
            add_linear_layout_3.setVisibility(View.GONE);
            add_linear_layout_4.setVisibility(View.GONE);
            a_answer.setText(optionList.get(0).getOption_name());
            b_answer.setText(optionList.get(1).getOption_name());

            // Row A for two options. A right pick closes B's guard and disables row B only; row A
            // stays clickable, but its own guard is already "1", so a second tap on A only
            // disables it.
            add_linear_layout_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (a_clicable_value.equalsIgnoreCase("0")) {
                        a_clicable_value = "1";
                        if (optionList.get(0).getAnswer() == 1) {
                            b_clicable_value = "1";
                            add_linear_layout_2.setClickable(false);

                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#37761d"));
                            correct_ans_textView.setText("Good Job!! Correct Answer is ..." + ch_correct_option);
                            description_txt.setVisibility(View.VISIBLE);
                            description_txt.setText(s_description);
                            scoreNum++;
                            score_txt.setText("Score " + scoreNum);

                            option_linear_layout_1.setBackgroundResource(R.drawable.black_border);
                            option_linear_layout_2.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_3.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_4.setBackgroundResource(R.drawable.orange_button);
                            a_answer.setTextColor(Color.parseColor("#ffffff"));
                            b_answer.setTextColor(Color.parseColor("#333333"));
                            c_answer.setTextColor(Color.parseColor("#333333"));
                            d_answer.setTextColor(Color.parseColor("#333333"));

                        } else {
                            // A wrong pick closes B's guard so a tap on B afterwards is ignored
                            // and disables that row.
                            b_clicable_value = "1";
                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#FF0000"));
                            correct_ans_textView.setText("Sorry!! Correct Answer is ..." + ch_correct_option);

                            description_txt.setVisibility(View.GONE);
                            score_txt.setText("Score " + scoreNum);

                            option_linear_layout_1.setBackgroundResource(R.drawable.red_border);
                            option_linear_layout_2.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_3.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_4.setBackgroundResource(R.drawable.orange_button);
                            a_answer.setTextColor(Color.parseColor("#ffffff"));
                            b_answer.setTextColor(Color.parseColor("#333333"));
                            c_answer.setTextColor(Color.parseColor("#333333"));
                            d_answer.setTextColor(Color.parseColor("#333333"));

                        }
                    }else{
                        add_linear_layout_1.setClickable(false);
                    }
                }
            });


            // Row B for two options, index 1, mirroring row A: it closes A's guard and, on a right
            // pick, disables row A.
            add_linear_layout_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b_clicable_value.equalsIgnoreCase("0")) {
                        b_clicable_value = "1";
                        if (optionList.get(1).getAnswer() == 1) {
                            a_clicable_value = "1";
                            add_linear_layout_1.setClickable(false);

                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#37761d"));
                            correct_ans_textView.setText("Good Job!! Correct Answer is ..." + ch_correct_option);
                            description_txt.setVisibility(View.VISIBLE);
                            description_txt.setText(s_description);
                            scoreNum++;
                            score_txt.setText("Score " + scoreNum);

                            option_linear_layout_2.setBackgroundResource(R.drawable.black_border);
                            option_linear_layout_1.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_3.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_4.setBackgroundResource(R.drawable.orange_button);
                            b_answer.setTextColor(Color.parseColor("#ffffff"));
                            a_answer.setTextColor(Color.parseColor("#333333"));
                            c_answer.setTextColor(Color.parseColor("#333333"));
                            d_answer.setTextColor(Color.parseColor("#333333"));

                        } else {
                            a_clicable_value = "1";
                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#FF0000"));
                            correct_ans_textView.setText("Sorry!! Correct Answer is ..." + ch_correct_option);

                            description_txt.setVisibility(View.GONE);
                            score_txt.setText("Score " + scoreNum);

                            option_linear_layout_2.setBackgroundResource(R.drawable.red_border);
                            option_linear_layout_1.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_3.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_4.setBackgroundResource(R.drawable.orange_button);
                            b_answer.setTextColor(Color.parseColor("#ffffff"));
                            a_answer.setTextColor(Color.parseColor("#333333"));
                            c_answer.setTextColor(Color.parseColor("#333333"));
                            d_answer.setTextColor(Color.parseColor("#333333"));
                        }
                    }else{
                        add_linear_layout_2.setClickable(false);
                    }

                }
            });

        } else if (optionList.size() == 1) {
            // One option: rows B to D are hidden and only A's own guard blocks a second scoring
            // tap.
            add_linear_layout_1.setVisibility(View.VISIBLE);
            add_linear_layout_2.setVisibility(View.GONE);
            add_linear_layout_3.setVisibility(View.GONE);
            add_linear_layout_4.setVisibility(View.GONE);
            a_answer.setText(optionList.get(0).getOption_name());

            // No other rows exist to close here, so neither branch calls setClickable; a repeat
            // tap reaches the else branch and disables row A.
            add_linear_layout_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (a_clicable_value.equalsIgnoreCase("0")) {
                        a_clicable_value = "1";
                        if (optionList.get(0).getAnswer() == 1) {
                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#37761d"));
                            correct_ans_textView.setText("Good Job!! Correct Answer is ..." + ch_correct_option);
                            description_txt.setVisibility(View.VISIBLE);
                            description_txt.setText(s_description);
                            scoreNum++;
                            score_txt.setText("Score " + scoreNum);

                            option_linear_layout_1.setBackgroundResource(R.drawable.black_border);
                            option_linear_layout_2.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_3.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_4.setBackgroundResource(R.drawable.orange_button);
                            a_answer.setTextColor(Color.parseColor("#ffffff"));
                            b_answer.setTextColor(Color.parseColor("#333333"));
                            c_answer.setTextColor(Color.parseColor("#333333"));
                            d_answer.setTextColor(Color.parseColor("#333333"));

                        } else {
                            answer_linear_layout.setVisibility(View.VISIBLE);
                            correct_ans_textView.setTextColor(Color.parseColor("#FF0000"));
                            correct_ans_textView.setText("Sorry!! Correct Answer is ..." + ch_correct_option);

                            description_txt.setVisibility(View.GONE);
                            score_txt.setText("Score " + scoreNum);

                            option_linear_layout_1.setBackgroundResource(R.drawable.red_border);
                            option_linear_layout_2.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_3.setBackgroundResource(R.drawable.orange_button);
                            option_linear_layout_4.setBackgroundResource(R.drawable.orange_button);
                            a_answer.setTextColor(Color.parseColor("#ffffff"));
                            b_answer.setTextColor(Color.parseColor("#333333"));
                            c_answer.setTextColor(Color.parseColor("#333333"));
                            d_answer.setTextColor(Color.parseColor("#333333"));
                        }
                    }else{
                        add_linear_layout_1.setClickable(false);
                    }

                }
            });
        } else {
            // Zero or more than four options: every row is hidden, leaving the question text, and
            // the user can only press Next or Restart; ch_correct_option may still be set from the
            // loop above.
            add_linear_layout_1.setVisibility(View.GONE);
            add_linear_layout_2.setVisibility(View.GONE);
            add_linear_layout_3.setVisibility(View.GONE);
            add_linear_layout_4.setVisibility(View.GONE);
        }


    }

    /**
     * Installs the layout's Toolbar as the action bar titled "Quiz". setSupportActionBar must run
     * first so getSupportActionBar returns this toolbar; the up arrow routes to onBackPressed,
     * which leaves the quiz without posting a result.
     */
    public void setToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Quiz");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
