package SelvoVex.databinding;

/**
 * Has no fields or methods, so it gives no access to any view.
 */
public final class SearchPoiMapToolDialogBinding {
}
