/*
 * A class with no fields or methods, so it carries no data.
 */
package spin.news.cash.latest2018.models;

public class VideoBanner {
}
