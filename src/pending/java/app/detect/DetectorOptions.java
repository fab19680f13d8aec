/*
 * An immutable set of detector settings built from a DetectorOptionsBuilder. The constructor
 * copies each of the builder's eleven values into a final field, so reassigning builder fields
 * afterwards does not change options that were already built.
 */
package app.detect;

public final class DetectorOptions {

    public final String name;
    public final String packageLabel;
    public final String appVersion;
    public final String processName;
    public final DetectorConfig primaryModule;
    public final String fallbackModule;
    public final Boolean enableTracking;
    public final Boolean enableFallback;
    public final Boolean enableCache;
    public final Integer maxResults;
    public final Integer timeoutMillis;

    /**
     * The builder must be non-null, or the first field read throws. The boxed Boolean and Integer
     * values are copied as they are, including null when the builder holds null.
     */
    public DetectorOptions(DetectorOptionsBuilder builder) {
        this.name = builder.name;
        this.packageLabel = builder.packageLabel;
        this.appVersion = builder.appVersion;
        this.processName = builder.processName;
        this.primaryModule = builder.primaryModule;
        this.fallbackModule = builder.fallbackModule;
        this.enableTracking = builder.enableTracking;
        this.enableFallback = builder.enableFallback;
        this.enableCache = builder.enableCache;
        this.maxResults = builder.maxResults;
        this.timeoutMillis = builder.timeoutMillis;
    }
}
