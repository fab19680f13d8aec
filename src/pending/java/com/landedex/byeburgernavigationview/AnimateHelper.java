/*
 * Contract for show and hide helpers with an offset, a mode and a state.
 */
package com.landedex.byeburgernavigationview;

public interface AnimateHelper {
    void show();
    void setOffset(float offset);
    void setMode(int mode);
    void hide();
    int getState();
}
