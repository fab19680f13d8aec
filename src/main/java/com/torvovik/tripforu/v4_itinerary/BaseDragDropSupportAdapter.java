/*
 * Each default method of one set calls its partner in the other set, so an implementer has to
 * override every step in at least one of the two sets. If a step is overridden in neither set, its
 * two defaults call each other until a StackOverflowError.
 */
package com.torvovik.tripforu.v4_itinerary;

import android.util.Pair;

/**
 * What NewBaseDetailDragHelper asks of a list adapter while a row is dragged: whether a position
 * is outside where a row may land, which day and slot a position stands for, the move as it
 * happens, the drop, and the end of the drag. The two adapters that support it name these five
 * steps differently (NVPortraitEditAdapter canDropAt/getDropTarget/onItemMove/onItemDrop/
 * onDragFinished, NewViewAllItineraryAdapter isOutOfBounds/getDropPosition/moveItem/
 * onDragDropFinished/onDragEnded); each adapter implements one set and the other answers through it.
 */
public interface BaseDragDropSupportAdapter {

    default boolean canDropAt(int position, boolean checkPrevious) { return isOutOfBounds(position, checkPrevious); }

    default Pair<Integer, Integer> getDropTarget(int position, boolean checkPrevious, int direction, boolean isExceedingBorders, int groupPosition) {
        return getDropPosition(position, checkPrevious, direction, isExceedingBorders, groupPosition);
    }

    default boolean onItemMove(int fromPosition, int toPosition) { return moveItem(fromPosition, toPosition); }

    default void onItemDrop(int fromChildPosition, int fromGroupPosition, int toChildPosition, int toGroupPosition) {
        onDragDropFinished(fromChildPosition, fromGroupPosition, toChildPosition, toGroupPosition);
    }

    default void onDragFinished() { onDragEnded(); }

    default boolean isOutOfBounds(int position, boolean isDown) { return canDropAt(position, isDown); }

    /**
     * The parameters pair up by position, not by name: previousSize arrives as direction, isMove
     * as isExceedingBorders, and srcPosition as groupPosition.
     */
    default Pair<Integer, Integer> getDropPosition(int position, boolean isHeader, int previousSize, boolean isMove, int srcPosition) {
        return getDropTarget(position, isHeader, previousSize, isMove, srcPosition);
    }

    default boolean moveItem(int fromPosition, int toPosition) { return onItemMove(fromPosition, toPosition); }

    /**
     * order, positionDay, moveOrder and moveDay line up with onItemDrop's from child, from group,
     * to child and to group.
     */
    default void onDragDropFinished(int order, int positionDay, int moveOrder, int moveDay) {
        onItemDrop(order, positionDay, moveOrder, moveDay);
    }

    default void onDragEnded() { onDragFinished(); }
}
