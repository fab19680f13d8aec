/*
 * Shows a travel agency's orders split over four tabs from a single list response. onCreate adds
 * the tabs and an initial list, then starts a load. refreshOrders keeps the whole response in
 * orders, and showTab picks the list for the selected tab and hands it to the current
 * OrdersFragment. Every tab change builds a new OrdersFragment before filling it, so the
 * fragment's mode always matches the tab.
 */
package com.torvovik.tripforu.customized.store;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUBaseActivity;
import com.torvovik.tripforu.api.Callback.OTAOrderCallback;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAGetOrderList.OTAGetOrderListResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAGetOrderList.OrderObject;
import com.torvovik.tripforu.utility.TripForUSharePreference;

import java.util.ArrayList;
import java.util.List;

/**
 * A travel agency's orders: OrdersFragment lists those of the tab chosen (new, in progress, done,
 * suspended; the suspended ones can be deleted, the others blocked and moved); refreshOrders loads
 * them again after the list changed one.
 */
public class OTAOrderActivity extends TripForUBaseActivity {

    /**
     * Replaced on every tab change; showTab always fills whichever instance is current.
     */
    private OrdersFragment ordersFragment;
    private TabLayout tabLayout;
    /**
     * The last response, kept so that switching tabs filters locally without a new request. It is
     * null until the first load answers.
     */
    private OTAGetOrderListResponse orders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ota_order);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), "");
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // The tab positions 0 to 3 must stay in this order, because showTab maps them to the list
        // fields by position.
        for (String state : new String[]{"New", "In progress", "Done", "Suspended"}) {
            tabLayout.addTab(tabLayout.newTab().setText(state));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // showList runs first because commitNow attaches the new fragment synchronously,
                // so showTab can fill it straight away.
                showList(tab.getPosition());
                showTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener was added after the tabs, so no selection event reaches it during setup;
        // tab 0's list is created explicitly here.
        showList(0);
        // The first load shows the loading dialog; the reload in onRestart does not.
        refreshOrders(true);
    }

    /**
     * A new list for the tab: OrdersFragment takes its target request code as the list's mode, 1 for
     * the suspended orders (delete), 0 for the others (block and move).
     */
    private void showList(int tab) {
        ordersFragment = OrdersFragment.newInstance();
        // setTargetFragment with a null target only carries the request code. For example, tab 3
        // gives code 1, and tabs 0, 1 and 2 give code 0.
        ordersFragment.setTargetFragment(null, tab == 3 ? 1 : 0);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, ordersFragment).commitNow();
    }

    /** Back from a quote (OTAQuoteAndReplyActivity): the orders as they are now. */
    @Override
    protected void onRestart() {
        super.onRestart();
        refreshOrders(false);
    }

    /** Loads the orders again, with the loading dialog when showLoading. */
    public void refreshOrders(final boolean showLoading) {
        if (showLoading) {
            showProgressDialog("");
        }
        // The account id comes from shared preferences and defaults to "". The three empty
        // arguments are passed as they are on every load.
        new OTAOrderCallback(TripForUSharePreference.getString("account_id", "")).getOrderList("", "", "",
                new OTAOrderCallback.OnOTAGetOrderListListener() {
                    @Override
                    public void onResult(OTAGetOrderListResponse orderResponse) {
                        dismissProgressDialog();
                        // The whole cached response is replaced, then the selected tab is redrawn
                        // from it.
                        orders = orderResponse;
                        showTab();
                    }

                    @Override
                    public void onError(String error) {
                        dismissProgressDialog();
                        showToast(error);
                    }
                });
    }

    private void showTab() {
        // Before the first answer, a tab change leaves the freshly created fragment without
        // orders.
        if (orders == null) {
            return;
        }
        List<OrderObject> list;
        switch (tabLayout.getSelectedTabPosition()) {
            case 1: list = orders.processingOrderList; break;
            case 2: list = orders.alreadyDealOrderList; break;
            case 3: list = orders.suspendOrderList; break;
            default: list = orders.newOrderList; break;
        }
        // A null list is shown as an empty one; for example, a null suspendOrderList on tab 3
        // clears the list.
        ordersFragment.showOrders(list != null ? list : new ArrayList<OrderObject>());
    }
}
