/*
 * Holds a name and value string set once by the constructor, which replaces the empty defaults
 * even with null.
 */
package unnamed;

public class StringPair {

    private String name = "";

    private String value = "";

    public StringPair(String name, String value) {
        this.name = name;
        this.value = value;
    }


    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
