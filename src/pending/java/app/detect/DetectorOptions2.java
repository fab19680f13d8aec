/*
 * Immutable options snapshot that copies five settings from a DetectorOptionsBuilder2 when
 * constructed.
 */
package app.detect;

public final class DetectorOptions2 {
	public final Long timeout;
	public final ModelType model;
	public final Boolean enableClassification;
	public final Boolean enableMultipleObjects;
	public final Boolean enableTracking;

	/**
	 * Each builder field is cast to its target type, so a builder field holding a different type
	 * fails here with ClassCastException.
	 */
	public DetectorOptions2(DetectorOptionsBuilder2 builder) {
		timeout = (Long) builder.timeout;
		model = (ModelType) builder.model;
		enableClassification = (Boolean) builder.enableClassification;
		enableMultipleObjects = (Boolean) builder.enableMultipleObjects;
		enableTracking = (Boolean) builder.enableTracking;
	}
}
