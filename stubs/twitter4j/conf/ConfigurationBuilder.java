// Stand-in for Twitter4J's ConfigurationBuilder (org.twitter4j:twitter4j-core).
package twitter4j.conf;

public final class ConfigurationBuilder {
    private boolean includeEmailEnabled;

    /**
     * The debug flag, consumer key and consumer secret are dropped here, whereas Twitter4J's
     * builder keeps them in the built configuration.
     */
    public ConfigurationBuilder setDebugEnabled(boolean debugEnabled) {
        return this;
    }

    public ConfigurationBuilder setOAuthConsumerKey(String consumerKey) {
        return this;
    }

    public ConfigurationBuilder setOAuthConsumerSecret(String consumerSecret) {
        return this;
    }

    public ConfigurationBuilder setIncludeEmailEnabled(boolean includeEmailEnabled) {
        this.includeEmailEnabled = includeEmailEnabled;
        return this;
    }

    public Configuration build() {
        boolean includeEmail = includeEmailEnabled;
        return new Configuration() {
            @Override
            public boolean isIncludeEmailEnabled() {
                return includeEmail;
            }

            @Override
            public String getRestBaseURL() {
                return "https://api.twitter.com/1.1/";
            }
        };
    }
}
