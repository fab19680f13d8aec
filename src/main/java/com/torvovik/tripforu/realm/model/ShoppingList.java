/*
 * Stores one shopping item as a Realm row, linked to an ItineraryDetail through itineraryDetailId;
 * ItineraryDetail's write helpers create and clear these rows. The static helpers query or delete
 * by that id on the default Realm, and the extra getters return other fields under different
 * names.
 */
package com.torvovik.tripforu.realm.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class ShoppingList extends RealmObject{
    @PrimaryKey
    public long primaryKey;
    public String itemId;
    public String itineraryId;
    public String itineraryDetailId;
    public String itemName;
    public int cost;

    /**
     * Returns itemId, not the name; getItemNote returns itemName, and getQuantity returns cost.
     */
    public String getItemName2(){
        return getItemId();
    }

    public String getItineraryDetailId2(){
        return getItineraryDetailId();
    }

    public String getItemNote() {
        return getItemName();
    }

    public int getQuantity() {
        return getCost();
    }

    /**
     * Returns an empty list when no row carries the detail's itineraryDetailId.
     */
    static public List<ShoppingList> listByItineraryDetail(ItineraryDetail itineraryDetail) {
        Realm realm = Realm.getDefaultInstance();
        List<ShoppingList> list = realm.copyFromRealm(realm.where(ShoppingList.class)
                .equalTo("itineraryDetailId", itineraryDetail.getItineraryDetailIdValue())
                .findAll());
        // The list holds unmanaged copies, so callers can still read them after close.
        realm.close();
        return list;
    }
    // must be called inside an open transaction
    static public void deleteByItineraryDetailId(String itineraryDetailId) {
        // Inside a transaction on the same thread this is the same reference-counted instance, so
        // the delete joins that transaction and close only lowers the count.
        Realm realm = Realm.getDefaultInstance();

        RealmResults<ShoppingList> oldShoppingList = realm .where(ShoppingList.class)
                .equalTo("itineraryDetailId", itineraryDetailId).findAll();
        oldShoppingList.deleteAllFromRealm();

        realm.close();
    }

    public ShoppingList() {}

    public ShoppingList(long primaryKey, String itemId, String itineraryId, String itineraryDetailId, String itemName, int cost) {
        super();

        setPrimaryKey(primaryKey);
        setItemId(itemId);
        setItineraryId(itineraryId);
        setItineraryDetailId(itineraryDetailId);
        setItemName(itemName);
        setCost(cost);
    }
    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setPrimaryKey(long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItineraryId(String itineraryId) {
        this.itineraryId = itineraryId;
    }

    public void setItineraryDetailId(String itineraryDetailId) {
        this.itineraryDetailId = itineraryDetailId;
    }

    public long getId() {
        return primaryKey;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItineraryId() {
        return itineraryId;
    }

    public String getItineraryDetailId() {
        return itineraryDetailId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getCost() {
        return cost;
    }
}
