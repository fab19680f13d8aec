package com.torvovik.tripforu.realm.controller;

import com.torvovik.tripforu.realm.model.ShoppingList;

import io.realm.Realm;

public class ShoppingListController {

    public void addShoppingItem(
            final String itemName,
            final String itemCategory,
            final String itineraryId,
            final String itemNote,
            final int itemAmount
    ) {
        Realm.m().a(new Realm.Transaction() {
            @Override
            public void a(Realm realm) {
                try{
                    // Next primary key is one past the current maximum
                    Number currentMaxId = realm.a(ShoppingList.class).a("id");
                    int nextId;
                    if (currentMaxId == null) {
                        nextId = 1;
                    } else {
                        nextId = currentMaxId.intValue() + 1;
                    }
                    // The item is tied to its itinerary only through the itineraryId string;
                    // nothing checks that the itinerary exists.
                    realm.b(new ShoppingList(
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

    public void deleteShoppingList(final String itineraryId){
        Realm.m().a(new Realm.Transaction() {
            @Override
            public void a(Realm realm) {
                try{
                    // Removes all items for the itinerary; an id with no items simply deletes
                    // nothing.
                    for(ShoppingList list : realm.a(ShoppingList.class)
                            .a("itineraryId", itineraryId)
                            .a())
                        list.W();
                } catch (NullPointerException noValue) {
                    noValue.printStackTrace();
                }

            }
        });
    }

}
