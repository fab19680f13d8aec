/*
 * Adds and removes the shopping items tied to an itinerary in the default Realm. Both methods run
 * their write transaction directly on the instance that getDefaultInstance returns. New items get
 * a primaryKey one past the current maximum, and a NullPointerException inside a transaction is
 * printed and swallowed, so the transaction still commits.
 */
package com.torvovik.tripforu.realm.controller;

import com.torvovik.tripforu.realm.model.ShoppingList;

import io.realm.Realm;

public class ShoppingListController {

    /**
     * Each call adds one row, so adding the same item name twice creates two separate items.
     */
    public void addShoppingItem(
            final String itemName,
            final String itemCategory,
            final String itineraryId,
            final String itemNote,
            final int itemAmount
    ) {
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try{
                    // Next primary key is one past the current maximum
                    Number currentMaxId = realm.where(ShoppingList.class).max("primaryKey");
                    int nextId;
                    // On an empty table max gives null and the first key is 1; with keys 1 to 3
                    // stored the next is 4.
                    if (currentMaxId == null) {
                        nextId = 1;
                    } else {
                        nextId = currentMaxId.intValue() + 1;
                    }
                    realm.copyToRealm(new ShoppingList(
                            nextId,
                            itemName,
                            itemCategory,
                            itineraryId,
                            itemNote,
                            itemAmount
                    ));
                } catch (NullPointerException noValue){
                    noValue.printStackTrace();
                }

            }
        });
    }

    /**
     * Deletes every item whose itineraryId matches, in one transaction; when nothing matches,
     * nothing is removed.
     */
    public void deleteShoppingList(final String itineraryId){
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try{
                    for(ShoppingList list : realm.where(ShoppingList.class)
                            .equalTo("itineraryId", itineraryId)
                            .findAll())
                        list.deleteFromRealm();
                } catch (NullPointerException noValue) {
                    noValue.printStackTrace();
                }

            }
        });
    }

}
