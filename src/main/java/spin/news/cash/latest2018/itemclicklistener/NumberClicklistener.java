package spin.news.cash.latest2018.itemclicklistener;

/**
 * The number arrives as text and its position as an int, in that order.
 */
public interface NumberClicklistener {
     void numberclicklistener(String number, int position);
}
