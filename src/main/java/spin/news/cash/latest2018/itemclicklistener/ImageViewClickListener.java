/*
 * Single-method callback that passes one String item to its implementor.
 */
package spin.news.cash.latest2018.itemclicklistener;

public interface ImageViewClickListener {
    void ImageViewListClicked(String item);
}
