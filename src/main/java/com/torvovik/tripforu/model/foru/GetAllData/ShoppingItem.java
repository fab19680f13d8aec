/*
 * Fieldless element type; each shopping list entry decodes to an empty object.
 */
package com.torvovik.tripforu.model.foru.GetAllData;

public class ShoppingItem {

}
