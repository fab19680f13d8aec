/*
 * Binds the camera screen layout. inflate looks up twelve child views by id, stops at the first
 * one that is absent and throws with its resource name; otherwise it builds the binding from all
 * twelve. The constructor keeps the root, four cards, the preview and the zoom seek bar. It also
 * sets four more fields that point at views already held. The back image, the sixth card and the
 * four dividers are only checked for presence. getRoot returns the inflated ConstraintLayout.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.torvovik.tripforu.R;

public final class CameraFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialCardView changeCameraCard;
    public final MaterialCardView photoGraphCard;
    public final MaterialCardView touchFocusCard;
    public final MaterialCardView closerCard;
    public final PreviewView viewFinder;
    public final AppCompatSeekBar zoomSeekBar;

    /**
     * The same PreviewView object as viewFinder, under a second name.
     */
    public final PreviewView cameraLayout;

    /**
     * The same card object as changeCameraCard.
     */
    public final MaterialCardView closeButton;

    /**
     * The same card object as photoGraphCard.
     */
    public final MaterialCardView switchButton;

    /**
     * The same card object as closerCard. touchFocusCard has no second name.
     */
    public final MaterialCardView captureButton;

    /**
     * Of the thirteen parameters, six are not stored: the back image, materialCardView6 and the
     * four dividers.
     */
    public CameraFragmentBinding(ConstraintLayout rootView,
                                 ShapeableImageView backImageView,
                                 MaterialCardView changeCameraCard,
                                 MaterialCardView photoGraphCard,
                                 MaterialCardView touchFocusCard,
                                 MaterialCardView closerCard,
                                 MaterialCardView materialCardView6,
                                 MaterialDivider materialDivider,
                                 MaterialDivider materialDivider2,
                                 MaterialDivider materialDivider3,
                                 MaterialDivider materialDivider4,
                                 PreviewView viewFinder,
                                 AppCompatSeekBar zoomSeekBar) {
        this.rootView = rootView;
        this.changeCameraCard = changeCameraCard;
        this.photoGraphCard = photoGraphCard;
        this.touchFocusCard = touchFocusCard;
        this.closerCard = closerCard;
        this.viewFinder = viewFinder;
        this.zoomSeekBar = zoomSeekBar;
        this.cameraLayout = viewFinder;
        this.closeButton = changeCameraCard;
        this.switchButton = photoGraphCard;
        this.captureButton = closerCard;
    }

    public static CameraFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach off, so the returned view is always the layout's own
        // root. If needed, it is added to parent by hand below.
        View rootView = inflater.inflate(R.layout.camera_fragment, parent, false);
        // The view is added to parent before any child is checked, so a failed lookup throws with
        // the view already attached. A null parent with attachToParent true fails here with
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id holds the id of the view being checked, so after a break it names the missing one.
        int id;
        // In this labelled block, each break skips the return and jumps straight to the exception
        // after the block.
        missingId:
        {
            id = R.id.camera_back;
            ShapeableImageView backImageView = ViewBindings.findChildViewById(rootView, id);

            if (backImageView == null) {
                break missingId;
            }
            id = R.id.camera_change;
            MaterialCardView changeCameraCard = ViewBindings.findChildViewById(rootView, id);
            if (changeCameraCard == null) {
                break missingId;
            }

            id = R.id.camera_photo_graph;
            MaterialCardView photoGraphCard = ViewBindings.findChildViewById(rootView, id);
            if (photoGraphCard == null) {
                break missingId;
            }

            id = R.id.camera_touch_foucs_card_view;
            MaterialCardView touchFocusCard = ViewBindings.findChildViewById(rootView, id);
            if (touchFocusCard == null) {
                break missingId;
            }

            id = R.id.closer_card_view;
            MaterialCardView closerCard = ViewBindings.findChildViewById(rootView, id);
            if (closerCard == null) {
                break missingId;
            }

            id = R.id.materialCardView6;
            MaterialCardView materialCardView6 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView6 == null) {
                break missingId;
            }

            id = R.id.materialDivider;
            MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
            if (materialDivider == null) {
                break missingId;
            }

            id = R.id.materialDivider2;
            MaterialDivider materialDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (materialDivider2 == null) {
                break missingId;
            }

            id = R.id.materialDivider3;
            MaterialDivider materialDivider3 = ViewBindings.findChildViewById(rootView, id);
            if (materialDivider3 == null) {
                break missingId;
            }

            id = R.id.materialDivider4;
            MaterialDivider materialDivider4 = ViewBindings.findChildViewById(rootView, id);
            if (materialDivider4 == null) {
                break missingId;
            }

            id = R.id.viewFinder;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            id = R.id.zoom_seek_bar;
            AppCompatSeekBar zoomSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (zoomSeekBar == null) {
                break missingId;
            }

            // camera_fragment's root must be a ConstraintLayout; if it is any other type, this
            // cast throws ClassCastException.
            return new CameraFragmentBinding((ConstraintLayout) rootView, backImageView, changeCameraCard,
                    photoGraphCard, touchFocusCard, closerCard, materialCardView6, materialDivider,
                    materialDivider2, materialDivider3, materialDivider4, viewFinder, zoomSeekBar);
        }
        // For example, if only zoom_seek_bar is absent, the first eleven lookups pass, and the
        // message ends with that id's full resource name in the form package:id/zoom_seek_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
