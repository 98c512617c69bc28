package info.com.dto;

import java.util.List;

/**
 * One quiz question with its options; the field names are the keys of the questions reply.
 */
public class QuestionDto {
    private String question;
    private List<Options> options;

    public String getQuestion() {
        return question;
    }

    public List<Options> getOptions() {
        return options;
    }

    public static class Options {
        private String option_name;
        /** 1 for the right option. */
        private int answer;

        public String getOption_name() {
            return option_name;
        }

        public int getAnswer() {
            return answer;
        }
    }
}
