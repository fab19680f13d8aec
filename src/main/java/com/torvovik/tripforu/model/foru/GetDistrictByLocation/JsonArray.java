/*
 * Fieldless element type, distinct from the same-named class in GetFavorite; Gson decodes each
 * district entry to an empty object.
 */
package com.torvovik.tripforu.model.foru.GetDistrictByLocation;

public class JsonArray {
}
