/*
 * Gson model holding only a content list of Voucherlist entries. The list is null when the JSON
 * lacks it.
 */
package spin.news.cash.latest2018.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExampleVoucherList {

    @SerializedName("content")
    @Expose
    private List<Voucherlist> content = null;

    public List<Voucherlist> getContent() {
        return content;
    }
}
