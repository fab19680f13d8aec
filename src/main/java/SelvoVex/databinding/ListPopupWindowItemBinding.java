package SelvoVex.databinding;

/**
 * Holds no views or methods.
 */
public final class ListPopupWindowItemBinding {
}
