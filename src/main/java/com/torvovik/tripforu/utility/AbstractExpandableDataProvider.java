/*
 * Declares the two-level data an expandable list adapter works on, with positions given as a group
 * index and then a child index. Subclasses implement the long-named abstract methods. The short
 * final methods only forward to them and cannot be overridden, so every read and change reaches
 * the subclass through one path. BaseData gives group rows and child rows a shared pinned flag.
 */
package com.torvovik.tripforu.utility;

/**
 * The data behind an expandable list of groups (days) and their children (stops), as the
 * expandable, draggable adapters read and change it; the host screen supplies the implementation.
 */
public abstract class AbstractExpandableDataProvider {

    /**
     * Each subclass holds its own pinned state; b() reads it through isPinned.
     */
    public static abstract class BaseData {
        public abstract boolean isPinned();

        public abstract void setPinned(boolean pinned);

        // The names NewPortraitEditAdapter calls.
        public final boolean b() { return isPinned(); }
    }

    /**
     * The header, footer and section flags let an adapter treat a group row in a special way; c()
     * and d() forward to getGroupId and isSectionHeader.
     */
    public static abstract class GroupData extends BaseData {
        public abstract long getGroupId();

        public abstract boolean isSectionHeader();

        public abstract boolean isHeader();

        public abstract boolean isFooter();

        public abstract void setHighlighted(boolean highlighted);

        public final long c() { return getGroupId(); }

        public final boolean d() { return isSectionHeader(); }
    }

    /**
     * a() forwards to getChildId.
     */
    public static abstract class ChildData extends BaseData {
        public abstract long getChildId();

        public final long a() { return getChildId(); }
    }

    /**
     * Positions start at 0, and getChildCount's group position must be valid in the subclass's
     * list.
     */
    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract GroupData getGroupItem(int groupPosition);

    public abstract ChildData getChildItem(int groupPosition, int childPosition);

    public abstract void addGroupItem(int groupPosition);

    public abstract void moveGroupItem(int fromGroupPosition, int toGroupPosition);

    public abstract void moveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition);

    public abstract void removeGroupItem(int groupPosition);

    public abstract void removeChildItem(int groupPosition, int childPosition);

    // The names NewPortraitEditAdapter calls.
    public final int a(int groupPosition) { return getChildCount(groupPosition); }

    /**
     * These overloads differ only in how many ints they take: a with one, two or four ints reaches
     * getChildCount, getChildItem or moveChildItem, and b with none, one or two ints reaches
     * getGroupCount, getGroupItem or moveGroupItem.
     */
    public final ChildData a(int groupPosition, int childPosition) { return getChildItem(groupPosition, childPosition); }

    public final void a(int fromGroup, int fromChild, int toGroup, int toChild) { moveChildItem(fromGroup, fromChild, toGroup, toChild); }

    public final int b() { return getGroupCount(); }

    public final GroupData b(int groupPosition) { return getGroupItem(groupPosition); }

    public final void b(int fromGroupPosition, int toGroupPosition) { moveGroupItem(fromGroupPosition, toGroupPosition); }

    /**
     * c with one int adds a group and with two ints removes a child; d removes a group.
     */
    public final void c(int groupPosition) { addGroupItem(groupPosition); }

    public final void c(int groupPosition, int childPosition) { removeChildItem(groupPosition, childPosition); }

    public final void d(int groupPosition) { removeGroupItem(groupPosition); }
}
