package dialog;

/**
 * The choose-dialog listener under the name AddPoiActivity uses.
 */
public interface ChooseDialogListener extends ChooseDialog {
}
