/*
 * Shows the luggage trace screen. It inflates the layout, makes the layout's toolbar the
 * activity's action bar with a title and an up arrow, and adds an add-item menu. The up arrow acts
 * as back, and the add action opens a DeviceListFragment on the back stack.
 */
package com.torvovik.tripforu.luggage;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.torvovik.tripforu.R;

public class NewLuggageTraceFragment extends Fragment
{
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_new_luggage_trace, container, false);
        setupToolbar();
        setupContent();
        setupExtras();

        return rootView;
    }

    private void setupToolbar()
    {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        // The casts need the host activity to be an AppCompatActivity. setSupportActionBar must
        // run before getSupportActionBar can return the bar built from this toolbar.
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.title_luggage_trace);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_add_item, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.action_add_item:
                // The fragment replaces the one in container_body, and the transaction goes on the
                // back stack, so back returns to this screen.
                DeviceListFragment newManagerFragment = new DeviceListFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container_body, newManagerFragment);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
        }

        // This runs for every item, handled or not, and the method always returns true, so every
        // selection counts as consumed.
        getActivity().invalidateOptionsMenu();
        return true;
    }

    private void setupContent()
    {
    }

    private void setupExtras()
    {
    }
}
