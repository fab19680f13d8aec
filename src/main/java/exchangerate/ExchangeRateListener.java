/*
 * One-method callback carrying only a row index, so a lambda fits it.
 */
package exchangerate;

/**
 * Receives the position of the tapped currency row.
 */
public interface ExchangeRateListener {
    void itemAction(int position);
}
