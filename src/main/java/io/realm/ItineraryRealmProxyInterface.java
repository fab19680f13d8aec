/*
 * Declares the getters and setters for the thirteen Itinerary fields. The proxy class implements
 * them, and its static copy, insert and update helpers cast both source and target objects to this
 * type to move values one field at a time.
 */
package io.realm;

public interface ItineraryRealmProxyInterface {
    /**
     * id is the only field here with a getter and no setter, so nothing that uses this type can
     * write the key.
     */
    public long getId();
    public String getItineraryId();
    public void setItineraryId(String value);
    public String getItineraryName();
    public void setItineraryName(String value);
    public String getStartDate();
    public void setStartDate(String value);
    public String getEndDate();
    public void setEndDate(String value);
    public String getTimeStamp();
    public void setTimeStamp(String value);
    public String getCoverImagePath();
    public void setCoverImagePath(String value);
    public String getPublishState();
    public void setPublishState(String value);
    public String getLuggageList();
    public void setLuggageList(String value);
    public boolean isOpened();
    public void setOpened(boolean value);
    public boolean isMySchedule();
    public void setMySchedule(boolean value);
    public String getTest6();
    public void setTest6(String value);
    public String getMultiStartDate();
    public void setMultiStartDate(String value);
}
