/*
 * Reuses the base web-view screen and changes only which intent extra holds the page address.
 */
package com.torvovik.tripforu.v4_itinerary.ticketCal;

import com.torvovik.tripforu.v4_itinerary.BaseWebViewActivity;

/**
 * The ticket offer of a flight banner: the web page of the "TICKET_URL" extra ("TB_TITLE" its title).
 */
public class BestTicketSaleActivity extends BaseWebViewActivity {
    {
        // An instance initializer runs right after the base constructor, so the key is already set
        // before any lifecycle call.
        urlExtra = "TICKET_URL";
    }
}
