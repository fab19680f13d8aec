/*
 * Presents a dialog for editing the note of one point of interest, chosen by the integer
 * "position" argument. onCreateView binds the layout by hand and throws if any of five required
 * views is absent. It then fills the edit text with that item's poiNote from the activity-scoped
 * ValvoVelDetailViewModel. Toolbar navigation goes to a TaggedClickListener and the toolbar menu
 * to a NoteMenuItemListener given the same position, while the view model's update result is
 * observed through a UiUpdateObserver.
 */
package Activity.ValvoVelDetailActivity;

import SelvoVex.databinding.ValvoVelDetailNoteDialogFragmentBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import app.TaggedClickListener;
import app.UiUpdateObserver;

import com.torvovik.tripforu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valvovel.tasks.NoteMenuItemListener;


public final class ValvoVelDetailNoteDialogFragment extends DialogFragment {

    @Nullable
    public ValvoVelDetailNoteDialogFragmentBinding binding;

    public boolean cancelable = true;
    /**
     * Scoped to the activity's ViewModelStore and default factory, so the dialog shares the
     * instance of this view model class that the activity and its other fragments get.
     */
    @NotNull
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ValvoVelDetailViewModel.class), new Function0() {
        @Override
        public Object invoke() {
            // Runs on the first getValue, and requireActivity throws if the fragment is not
            // attached, so getViewModel is usable only while attached.
            return ValvoVelDetailNoteDialogFragment.this.requireActivity().getViewModelStore();
        }
    }, new Function0() {
        @Override
        public Object invoke() {
            return ValvoVelDetailNoteDialogFragment.this.requireActivity().getDefaultViewModelProviderFactory();
        }
    });

    public final ValvoVelDetailViewModel getViewModel() {
        return (ValvoVelDetailViewModel) viewModel.getValue();
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before the dialog's content is set, so this is done
        // right after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.travel_schedule_detail_note_dialog_fragment, container, false);

        // Tracks which required child view is being looked up, for the error below
        int missingId = R.id.materialCardView;
        // Each lookup first records its id in missingId, so if the chain stops, the exception
        // below names the first view that was not found.
        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.materialCardView);
        if (cardView != null) {
            missingId = R.id.material_divider;
            MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(view, R.id.material_divider);
            if (divider != null) {
                missingId = R.id.material_divider2;
                MaterialDivider divider2 = (MaterialDivider) ViewBindings.findChildViewById(view, R.id.material_divider2);
                if (divider2 != null) {
                    missingId = R.id.note_view_edit_text;
                    AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.note_view_edit_text);
                    if (editText != null) {
                        missingId = R.id.note_view_tool_bar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.note_view_tool_bar);
                        if (toolbar != null) {
                            // Reached only when all five views exist; the binding is built from
                            // the inflated root and those views.
                            this.binding = new ValvoVelDetailNoteDialogFragmentBinding((ConstraintLayout) view, cardView,
                                    divider, divider2, editText, toolbar);
                            MenuItem item = null;
                            toolbar.setTitle("景點筆記");
                            ValvoVelDetailNoteDialogFragmentBinding menuBinding = this.binding;
                            if (menuBinding != null) {
                                Toolbar titleBar = menuBinding.noteViewToolBar;
                                if (titleBar != null) {
                                    Menu menu = titleBar.getMenu();
                                    if (menu != null) {
                                        // item stays null if the menu has no right_button entry,
                                        // and then no title is set.
                                        item = menu.findItem(R.id.right_button);
                                    }
                                }
                            }

                            if (item != null) {
                                item.setTitle("保存");
                            }

                            // The fragment must be created with an arguments Bundle, since getInt
                            // on a null Bundle throws.
                            Bundle arguments = getArguments();

                            // Defaults to 0 when the key is absent; the view model's poi list must
                            // contain this index or get throws.
                            final int position = arguments.getInt("position", 0);
                            ValvoVelDetailNoteDialogFragmentBinding binding1 = this.binding;
                            if (binding1 != null) {
                                EditText notetext = binding1.noteViewEditText;
                                if (notetext != null) {
                                    // Only the initial text is copied from the list; this method
                                    // does not link later typing back to it.
                                    notetext.setText(getViewModel().getPoiList().get(position).poiNote);
                                }
                            }

                            ValvoVelDetailNoteDialogFragmentBinding binding2 = this.binding;
                            if (binding2 != null) {
                                Toolbar backbtn = binding2.noteViewToolBar;
                                if (backbtn != null) {
                                    // Navigation clicks go to a TaggedClickListener holding this
                                    // fragment and the tag 6.
                                    backbtn.setNavigationOnClickListener(new TaggedClickListener(this, 6));
                                }
                            }

                            // The fragment itself is the lifecycle owner, so the UiUpdateObserver
                            // with tag 10 receives updateResult values while the fragment is at
                            // least started.
                            getViewModel().getUpdateResult().observe(this, new UiUpdateObserver(this, 10));

                            ValvoVelDetailNoteDialogFragmentBinding binding3 = this.binding;
                            if (binding3 != null) {
                                Toolbar savebtn = binding3.noteViewToolBar;
                                if (savebtn != null) {
                                    // Menu clicks go to NoteMenuItemListener with this fragment
                                    // and the same position the note was loaded from.
                                    savebtn.setOnMenuItemClickListener(new NoteMenuItemListener(this, position));
                                }
                            }
                            ValvoVelDetailNoteDialogFragmentBinding binding4 = this.binding;
                            // The bound root layout becomes the dialog's content view.
                            ConstraintLayout constraintLayout = binding4.root;
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its full resource name for the error message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
