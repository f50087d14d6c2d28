/*
 * Two-String callback: pass voucherName before voucherId, because swapping them still compiles.
 */
package spin.news.cash.latest2018.itemclicklistener;

public interface RedeemitemViewClickListener {
    void ImageViewListClicked(String voucherName, String voucherId);
}
