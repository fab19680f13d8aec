/*
 * Lets the user type a destination query, lists the matching names, and reports the tapped row
 * back. On Done or Enter, the query goes to findSuggestions on the object from
 * ObjectManager.getFirstObject(), cast to SearchAndSelectListener, and the returned names fill the
 * destinations list that FlightAdapter shows. Tapping a row sends its position to onItemSelected
 * on that same object and closes the screen, so the receiver reads the index against the results
 * it produced. The cancel button and the toolbar home arrow both just finish.
 */
package com.torvovik.tripforu.v4_itinerary.addFlight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.manager.ObjectManager;
import com.torvovik.tripforu.manager.control.Block;
import com.torvovik.tripforu.manager.control.GCD;

import java.util.ArrayList;

public class NewSearchDestActivity extends AppCompatActivity implements View.OnClickListener {
    private Toolbar toolbar;

    private EditText searchInput;
    private Button cancelButton;
    private RecyclerView flightList;

    private FlightAdapter adapter;

    private String target;

    /**
     * Holds the results. After the first setDestinations call the adapter holds this same list
     * object, so clearing or adding here changes what the adapter shows.
     */
    private ArrayList<String> destinations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addflight_search_dest);

        Intent intent = getIntent();
        target = intent.getStringExtra("TARGET");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("加入航班");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        searchInput = (EditText) findViewById(R.id.editTextInput);
        cancelButton = (Button) findViewById(R.id.buttonCancel);
        flightList = (RecyclerView) findViewById(R.id.listFlight);

        cancelButton.setOnClickListener(this);

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's Done action or a hardware Enter press. The event is null
                // for plain editor actions, hence the null check, and only ACTION_DOWN counts so
                // the key release does not run the search a second time.
                if ((actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null &&
                            event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                            event.getAction() == KeyEvent.ACTION_DOWN)
                )) {

                    final NewSearchDestActivity activity = NewSearchDestActivity.this;
                    // The list is cleared even for an empty query, so pressing Done with no text
                    // empties the shown results at once.
                    activity.destinations.clear();
                    // Before any search the adapter still has its own empty list. This clear
                    // therefore only changes the display once setDestinations has shared the
                    // activity's list.
                    activity.adapter.notifyDataSetChanged();

                    final String query = activity.searchInput.getText().toString();
                    if(!query.equals("")) {
                        // Search on the background queue, then fill the list on the main queue
                        GCD.dispatch("back", new Block() {
                            @Override
                            public void execute() {
                                // The query is captured as a final local so both blocks can use
                                // it. The result of findSuggestions is cast straight to an
                                // ArrayList of names.
                                final ArrayList<String> names = (ArrayList<String>) ((SearchAndSelectListener) ObjectManager.getFirstObject()).findSuggestions(query);
                                GCD.dispatch("main", new Block() {
                                    @Override
                                    public void execute() {
                                        // Names are appended to a list that was cleared when the
                                        // action fired, so the list shows only this query's
                                        // results.
                                        for (int i=0; i<names.size(); i++) {
                                            destinations.add(names.get(i));
                                        }
                                        // Passes the same list every time. The call only matters
                                        // on the first search, when it replaces the adapter's
                                        // initial empty list.
                                        adapter.setDestinations(destinations);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        });
                    }

                    InputMethodManager mgr =
                            (InputMethodManager) getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard after a handled action. Returning true marks the
                    // action consumed, so the editor skips its default handling.
                    if (mgr.isActive()) {
                        mgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                    return true;

                } else {
                    return false;
                }
            }
        });


        // The adapter is created after the listener is set. This works because the listener only
        // reads adapter when the user acts, by which time onCreate has finished.
        adapter = new FlightAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        flightList.setLayoutManager(manager);
        flightList.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so any menu item counts as handled, though only home closes
        // the screen.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonCancel) {
            finish();
        }
    }

    public class FlightAdapter extends RecyclerView.Adapter {
        private Context context;
        /**
         * Starts empty and separate from the activity's list until setDestinations replaces it.
         */
        private ArrayList<String> destinations = new ArrayList<>();

        public FlightAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindDestination((DestinationHolder) holder, position);
        }

        public DestinationHolder inflateHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.item_addflight_item_destination, parent, false);
            return new DestinationHolder(view);
        }

        public void bindDestination(DestinationHolder holder, final int position) {
            String destination = destinations.get(position);
            holder.nameText.setText(destination);

            // Sends the row's position, not its name, and then closes the screen. Rebinding sets a
            // new listener, so the captured position always matches the row's current content.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SearchAndSelectListener) ObjectManager.getFirstObject())
                            .onItemSelected(position);
                    NewSearchDestActivity.this.finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return destinations.size();
        }

        class DestinationHolder extends RecyclerView.ViewHolder {
            public TextView nameText;

            public DestinationHolder(View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(R.id.textViewFlightName);
            }
        }

        /**
         * Keeps the given reference without copying it. Later changes to that list appear after
         * notifyDataSetChanged.
         */
        public void setDestinations(ArrayList<String> destinations) {
            this.destinations = destinations;
        }
    }

}
