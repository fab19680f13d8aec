// Stand-in for Twitter4J's HttpParameter (org.twitter4j:twitter4j-core): nothing reads a parameter back, so none is kept.
package twitter4j;

public final class HttpParameter {
    /**
     * Name and value are ignored here, unlike Twitter4J, which keeps them.
     */
    public HttpParameter(String name, String value) {
    }
}
