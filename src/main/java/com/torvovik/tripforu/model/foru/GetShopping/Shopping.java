/*
 * Empty class that serves as the element type of ShoppingResponse's list.
 */
package com.torvovik.tripforu.model.foru.GetShopping;

public class Shopping {
}
