/*
 * Fieldless element type; each favorite entry decodes to an empty object.
 */
package com.torvovik.tripforu.model.foru.GetFavorite;

public class JsonArray {

}
