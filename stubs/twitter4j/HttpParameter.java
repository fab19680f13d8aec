// Stand-in for Twitter4J's HttpParameter (org.twitter4j:twitter4j-core).
package twitter4j;

public final class HttpParameter {
    private final String name;
    private final String value;

    public HttpParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
