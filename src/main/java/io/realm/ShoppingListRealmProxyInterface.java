/*
 * Declares the accessors a ShoppingList proxy implements: one getter for each of the six fields,
 * and a setter for every field except id.
 */
package io.realm;

public interface ShoppingListRealmProxyInterface {
    // id
    public long e();
    // itemId
    public String f();
    public void b(String value);
    // itineraryId
    public String g();
    public void c(String value);
    // itineraryDetailId
    public String h();
    public void d(String value);
    // itemName
    public String i();
    public void e(String value);
    // cost
    public int j();
    public void a(int value);
}
