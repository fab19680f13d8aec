package io.realm;

/**
 * A getter and its setter have different letters: f() reads the column that b(int) writes.
 */
public interface ItineraryDaysRealmProxyInterface {
    // dayNumber
    public void b(int value);
    // itineraryId
    public void b(String value);
    // startTime
    public void c(int value);
    // date
    public void c(String value);
    // id
    public long d();
    // itineraryDayId
    public void d(String value);
    // itineraryId
    public String e();
    // dayNumber
    public int f();
    // date
    public String g();
    // startTime
    public int h();
    // itineraryDayId
    public String i();
}
