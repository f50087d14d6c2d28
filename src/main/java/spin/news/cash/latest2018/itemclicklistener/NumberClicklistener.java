package spin.news.cash.latest2018.itemclicklistener;

/**
 * Coins arrive as text and k as an int, in that order.
 */
public interface NumberClicklistener {
     void numberclicklistener(String coins, int k);
}
