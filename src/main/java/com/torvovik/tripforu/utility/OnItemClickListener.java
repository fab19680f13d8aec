/*
 * Callback that receives the adapter position of a clicked item.
 */
package com.torvovik.tripforu.utility;

public interface OnItemClickListener {

    void onItemClick(int position);

}
