/*
 * No fields, so each parsed entry keeps none of its JSON content.
 */
package com.torvovik.tripforu.model.foru.V4.CoEdit.ExitMultiEdit;

public class MultiEditNotifyBeRemove {
}
