/*
 * Holds one name string that is fixed at construction, since there is no setter.
 */
package spin.news.cash.latest2018.models;

public class ItemObject {

    private String name;

    public ItemObject(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
