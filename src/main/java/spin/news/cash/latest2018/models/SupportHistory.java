/*
 * Gson model of one support entry: ticket number, title, question, answer and status, all kept as
 * strings under their JSON keys.
 */
package spin.news.cash.latest2018.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportHistory {

    @SerializedName("ticket_no")
    @Expose
    private String ticketNo;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("question")
    @Expose
    private String question;
    /**
     * This is null when the JSON has no answer key, so display code should handle a missing
     * answer.
     */
    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("status")
    @Expose
    private String status;

    public String getTicketNo() {
        return ticketNo;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getStatus() {
        return status;
    }
}
