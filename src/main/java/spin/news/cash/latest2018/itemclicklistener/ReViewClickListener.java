package spin.news.cash.latest2018.itemclicklistener;

/**
 * All four arguments are Strings, so swapped arguments still compile; keep the screenshotPath,
 * comment, appReviewId, doneReviewId order.
 */
public interface ReViewClickListener {
    void ReClicked(String screenshotPath, String comment, String appReviewId, String doneReviewId);
}
