/*
 * Takes free text from the user, runs a keyword search on it, and lists the spots found in a list
 * whose rows can be dragged, swiped, removed or tapped. Control runs from the scan button to
 * SearchKeywordCallback, which builds a fresh wrapped adapter when at least one spot comes back.
 * Tapping a row searches similar spots by name and then loads the first match's detail into a
 * dialog. The confirm button sends the itinerary id and the adapter's spot list to
 * TextGeneratorMapActivity. searchKeywordResponse is the shared state: a successful scan sets it,
 * the clear button resets it, and confirm checks it. The intent action decides the toolbar icon
 * and what back navigation does.
 */
package com.torvovik.tripforu.v4_itinerary.editMode.textGenerator;

import android.content.Intent;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUBaseActivity;
import com.torvovik.tripforu.api.Callback.SearchKeywordCallback;
import com.torvovik.tripforu.model.foru.SearchKeyword.SearchKeywordResponse;
import com.torvovik.tripforu.model.foru.SearchSpotByKeywordFromCloud.SearchSpotByKeywordFromCloudResponse;
import com.torvovik.tripforu.schedule.itineraryDetailView.NewItineraryDetailActivity;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.utility.ForuAlertDialogFragment;
import com.torvovik.tripforu.utility.ViewUtils;
import com.torvovik.tripforu.v4_itinerary.editMode.QuerySpotData;
import com.torvovik.tripforu.v4_itinerary.editMode.SpotDetailDialogFragment;
import com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.AddSpotDialogFragment;
import Activity.MainActivity.MainActivity;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;

import java.io.Serializable;
import java.util.List;

public class TextGeneratorActivity extends TripForUBaseActivity
{
    Toolbar toolbar;
    ImageView placeholderImage;
    EditText inputEditText;
    Button clearButton;
    Button scanButton;
    RecyclerView resultRecyclerView;

    Button confirmSpotButton;

    private RecyclerView.LayoutManager layoutManager;
    /**
     * Outermost adapter set on the list: the swipe wrapper around the drag-drop wrapper around
     * textGeneratorAdapter.
     */
    private RecyclerView.Adapter adapter;
    private RecyclerViewDragDropManager dragDropManager;
    private RecyclerViewSwipeManager swipeManager;
    private RecyclerViewTouchActionGuardManager touchGuardManager;

    private ProgressBar progressBar;

    private String itineraryId;

    /**
     * Non-null only after a scan returns one or more spots, and null again after clear; confirm
     * uses it to decide whether there is anything to send.
     */
    private SearchKeywordResponse searchKeywordResponse;

    /**
     * Unwrapped adapter holding the scanned spots; confirm, row removal and the hint animation all
     * act on it directly.
     */
    private TextGeneratorAdapter textGeneratorAdapter;

    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_generator);

        Bundle bundle =  getIntent().getExtras();
        // Kept as a string; the ItineraryDetail back path parses it with Long.valueOf, so it must
        // be numeric on that path.
        itineraryId = bundle.getString("ITINERARY_ID");

        bindViews();
        bindListeners();
    }

    private void bindViews()
    {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        placeholderImage = (ImageView) findViewById(R.id.textGeneratorImage);
        inputEditText = (EditText) findViewById(R.id.textGeneratorEditText);
        clearButton = (Button) findViewById(R.id.clearButton);
        scanButton = (Button) findViewById(R.id.scanButton);
        resultRecyclerView = (RecyclerView) findViewById(R.id.textGeneratorRecyclerView);
        confirmSpotButton = (Button) findViewById(R.id.confirmSpotButton);

        progressBar = (ProgressBar) findViewById(R.id.ToolbarProgressBar);

        // getAction() is compared with equals, so the launching intent must carry an action. Any
        // action other than ItineraryDetail and FindSpot gets the close icon.
        if (!getIntent().getAction().equals("ItineraryDetail") && !getIntent().getAction().equals("FindSpot")) {
            setupToolbarWithIcon(toolbar, getResources().getString(R.string.text_generator), R.drawable.ic_edit_mode_close);
        } else {
            setupToolbar(toolbar, getResources().getString(R.string.text_generator));
        }
    }

    private void bindListeners()
    {
        inputEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including one that empties the field; afterTextChanged then
                // corrects that case.
                placeholderImage.setVisibility(View.GONE);
                clearButton.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue);
                scanButton.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs after onTextChanged, so when the field becomes empty this
                // restores the gray buttons and the placeholder that were just replaced.
                if (inputEditText.getText().toString().equals(""))
                {
                    placeholderImage.setVisibility(View.VISIBLE);
                    clearButton.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_gray);
                    scanButton.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_gray);
                }
            }
        });

        // Hides the keyboard on any touch of the list; returning false leaves the touch to the
        // list, so scrolling, dragging and swiping still work.
        resultRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ViewUtils.hideKeyboard(getApplicationContext(), view);

                return false;
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") also triggers the TextWatcher, which brings back the placeholder and
                // the gray buttons.
                inputEditText.setText("");
                // Clearing detaches the list and drops the last result, so confirm asks for a new
                // scan.
                searchKeywordResponse = null;
                resultRecyclerView.setAdapter(null);
                confirmSpotButton.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_gray);
            }
        });

        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input only shows a toast. Otherwise the progress dialog stays up until the
                // result or error callback dismisses it.
                if (inputEditText.getText().toString().equals(""))
                {
                    showToast(getResources().getString(R.string.input_text_please));
                } else {
                    showProgressDialog(getResources().getString(R.string.parsing_article));

                    // The search uses the text with leading and trailing whitespace trimmed.
                    new SearchKeywordCallback(null, inputEditText.getText().toString().trim(), 1).searchKeyword(new SearchKeywordCallback.OnSearchKeywordListener() {
                        @Override
                        public void onResult(SearchKeywordResponse searchKeywordResponse) {

                            // A result with no spots leaves the previous response and the list
                            // unchanged, so confirm still works with the earlier scan.
                            if (searchKeywordResponse.spots.size() == 0)
                            {
                                showToast(getResources().getString(R.string.cannot_find_spot_add_more_text_please));
                                dismissProgressDialog();
                            } else {
                                // Qualified with the outer class because the callback parameter
                                // has the same name as the field.
                                TextGeneratorActivity.this.searchKeywordResponse = searchKeywordResponse;
                                confirmSpotButton.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_orange);
                                List<SpotDetail> spotsIdAndNames = searchKeywordResponse.spots;

                                // Every successful scan builds a new layout manager, new touch,
                                // drag and swipe managers, and a new adapter.
                                layoutManager = new LinearLayoutManager(getApplicationContext());

                                touchGuardManager = new RecyclerViewTouchActionGuardManager();
                                touchGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
                                touchGuardManager.setEnabled(true);

                                dragDropManager = new RecyclerViewDragDropManager();
                                // Shadow drawn under the row being dragged; the cast requires the
                                // resource to be a nine-patch drawable.
                                dragDropManager.setDraggingItemShadowDrawable((android.graphics.drawable.NinePatchDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.material_shadow_z3));
                                // Dragging starts only on a long press, not as soon as the finger
                                // moves.
                                dragDropManager.setInitiateOnMove(false);
                                dragDropManager.setInitiateOnLongPress(true);

                                swipeManager = new RecyclerViewSwipeManager();

                                textGeneratorAdapter = new TextGeneratorAdapter(spotsIdAndNames);

                                textGeneratorAdapter.setListener(new TextGeneratorAdapter.OnSpotActionListener()
                                {
                                    @Override
                                    public void onSpotClick(final int position, SpotDetail spotNameAndId)
                                    {
                                        // Each outcome of the two lookups below dismisses this
                                        // dialog: an empty result, a loaded detail, or an error in
                                        // either call.
                                        showProgressDialog("");

                                        new SearchKeywordCallback().searchSimilarSpot(spotNameAndId.name, new SearchKeywordCallback.OnSearchSimilarSpotListener() {
                                            @Override
                                            public void onResult(SearchSpotByKeywordFromCloudResponse searchSpotByKeywordFromCloudResponse) {
                                                // If no similar spot is found, the progress dialog
                                                // closes and nothing else is shown.
                                                if (searchSpotByKeywordFromCloudResponse.cloudSpots.size() == 0) {
                                                    dismissProgressDialog();
                                                    return;
                                                }
                                                // Searched by the tapped spot's name: its first answer is that spot.
                                                new QuerySpotData().querySpotDetail(searchSpotByKeywordFromCloudResponse.cloudSpots.get(0).pointId, new QuerySpotData.OnQuerySpotDetailListener() {
                                                    @Override
                                                    public void onSpotDetail(SpotDetail spotDetail) {
                                                        // The intent action is passed on, so the detail
                                                        // dialog knows which mode the screen was opened in.
                                                        SpotDetailDialogFragment.newInstance(spotDetail, (TextGeneratorActivity.this.getIntent().getAction())).show(getSupportFragmentManager(), "SpotDetail");
                                                        dismissProgressDialog();
                                                    }

                                                    @Override
                                                    public void onError(String errorResponse) {
                                                        showToast(errorResponse);
                                                        dismissProgressDialog();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onError(String errorResponse) {
                                                showToast(errorResponse);
                                                dismissProgressDialog();
                                            }
                                        });

                                    }

                                    @Override
                                    public void onRemoveClick(int position)
                                    {
                                        // Removal goes through the unwrapped adapter, the one
                                        // confirm later reads its spot list from.
                                        textGeneratorAdapter.removeSpot(position);
                                    }
                                });


                                // drag & drop manager
                                adapter = dragDropManager.createWrappedAdapter(textGeneratorAdapter);

                                // swipe manager
                                adapter = swipeManager.createWrappedAdapter(adapter);
                                // Swipe-dismiss animator from the same library as the swipe
                                // manager, so dismissed rows animate out.
                                SwipeDismissItemAnimator animator = new SwipeDismissItemAnimator();

                                // set animator
                                resultRecyclerView.setLayoutManager(layoutManager);
                                resultRecyclerView.setAdapter(adapter);
                                resultRecyclerView.setItemAnimator(animator);
                                resultRecyclerView.setHasFixedSize(false);

                                // Below API 21 there is no view elevation, so a decorator draws
                                // the row shadows.
                                if (Build.VERSION.SDK_INT < 21) {
                                    resultRecyclerView.addItemDecoration(
                                            new ItemShadowDecorator((NinePatchDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.material_shadow_z1))
                                    );
                                }

                                resultRecyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(getApplicationContext(), R.drawable.list_divider_h), true));

                                // The managers are attached only after the wrapped adapter is set:
                                // first the touch guard, then swipe, then drag-drop.
                                touchGuardManager.attachRecyclerView(resultRecyclerView);
                                swipeManager.attachRecyclerView(resultRecyclerView);
                                dragDropManager.attachRecyclerView(resultRecyclerView);

                                // Hint animation: after 500 ms the first spot is marked favorite
                                // at 1000 ms and cleared at 1500 ms. Both inner delays count from
                                // the outer callback, so that is 500+500 and 500+1000. getSpot(0)
                                // is read only while the list still has an item.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (textGeneratorAdapter.getItemCount() > 0) {
                                                    textGeneratorAdapter.getSpot(0).setFavorite(true);
                                                    textGeneratorAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }, 500);

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (textGeneratorAdapter.getItemCount() > 0) {
                                                    textGeneratorAdapter.getSpot(0).setFavorite(false);
                                                    textGeneratorAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }, 1000);
                                    }
                                }, 500);

                                // Dismissed right away, without waiting for the delayed hint
                                // animation above.
                                dismissProgressDialog();
                            }
                        }

                        @Override
                        public void onError(String errorResponse) {
                            // Like the other error paths this closes the progress dialog.
                            showToast(errorResponse);
                            dismissProgressDialog();
                        }
                    });

                }
            }
        });

        confirmSpotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Null both before any scan that found spots and after clear.
                if (searchKeywordResponse == null) {
                    showToast(getResources().getString(R.string.input_text_at_left_than_scan_please));
                } else {
                    Intent intent = new Intent(getApplicationContext(), TextGeneratorMapActivity.class);
                    // Passes the same action on, so the map screen runs in the same mode.
                    intent.setAction(TextGeneratorActivity.this.getIntent().getAction());
                    Bundle bundle = new Bundle();
                    bundle.putString("ITINERARY_ID", itineraryId);
                    // textGeneratorAdapter is never null here, because the same branch that sets
                    // searchKeywordResponse also creates it. The cast requires getSpotDetails to
                    // return a Serializable list, or it throws ClassCastException.
                    bundle.putSerializable("TEXT_GENERATOR_LIST", (Serializable) textGeneratorAdapter.getSpotDetails());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The toolbar's home arrow and the back key both go through handleBackNavigation,
                // which may ask before leaving.
                handleBackNavigation();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the given spot to this itinerary through a dialog; on confirm the only feedback here is
     * a success toast.
     */
    public void showAddSpotDialog(SpotDetail spotDetail) {
        AddSpotDialogFragment dialog = AddSpotDialogFragment.newInstance(itineraryId, spotDetail, 4, false);
        dialog.setOnConfirmClickListener(() -> showToast(getString(R.string.success_add)));
        dialog.show(getSupportFragmentManager(), "AddSpot");
    }

    @Override
    public void onBackPressed() {
        handleBackNavigation();
    }

    private void handleBackNavigation()
    {
        // Three cases. ItineraryDetail asks, then returns to the itinerary detail. FindSpot asks,
        // then returns to the main screen. Any other action finishes at once.
        if (getIntent().getAction().equals("ItineraryDetail"))
        {
            final ForuAlertDialogFragment alertDialog = ForuAlertDialogFragment.newInstance(2, getResources().getString(R.string.leave_edit_mode), 0);

            alertDialog.show(getSupportFragmentManager(), "ForUAlertDialog");
            alertDialog.setOnConfirmClickListener(new ForuAlertDialogFragment.OnConfirmClickListener()
            {
                @Override
                public void onConfirm()
                {
                    // Reopens the itinerary detail with the id as a long. A non-numeric
                    // itineraryId makes Long.valueOf throw here.
                    Intent intent = new Intent(getApplicationContext(), NewItineraryDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("ITINERARY_ID", Long.valueOf(itineraryId));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            });
            alertDialog.setOnCancelClickListener(new ForuAlertDialogFragment.OnCancelClickListener() {
                @Override
                public void onCancel()
                {
                    // Cancelling only closes the alert and stays on this screen.
                    alertDialog.dismiss();
                }
            });
        } else if (getIntent().getAction().equals("FindSpot"))
        {
            final ForuAlertDialogFragment alertDialog = ForuAlertDialogFragment.newInstance(2, getResources().getString(R.string.leave_find_spot), 0);

            alertDialog.show(getSupportFragmentManager(), "ForUAlertDialog");
            alertDialog.setOnConfirmClickListener(new ForuAlertDialogFragment.OnConfirmClickListener()
            {
                @Override
                public void onConfirm()
                {
                    // Confirming goes to MainActivity and finishes this screen.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            alertDialog.setOnCancelClickListener(new ForuAlertDialogFragment.OnCancelClickListener() {
                @Override
                public void onCancel()
                {
                    alertDialog.dismiss();
                }
            });
        } else {
            // For other actions, back closes this screen with no prompt.
            finish();
        }
    }
}
