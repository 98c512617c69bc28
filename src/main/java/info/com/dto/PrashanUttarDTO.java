/*
 * One question with its answer, filled by Gson from the list reply's keys.
 */
package info.com.dto;

public class PrashanUttarDTO {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
