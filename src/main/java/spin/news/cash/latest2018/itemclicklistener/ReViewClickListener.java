package spin.news.cash.latest2018.itemclicklistener;

/**
 * All four arguments are Strings, so swapped arguments still compile; keep the title, msg, Url,
 * img order.
 */
public interface ReViewClickListener {
    void ReClicked(String title, String msg, String Url, String img);
}
