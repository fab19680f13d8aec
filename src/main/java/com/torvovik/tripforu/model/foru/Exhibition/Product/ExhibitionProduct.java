/*
 * Product entry with no fields, so Gson parses each element to an empty object.
 */
package com.torvovik.tripforu.model.foru.Exhibition.Product;

public class ExhibitionProduct {
}
