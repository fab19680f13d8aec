/*
 * Wraps LinearLayoutManager for a RecyclerView, passing both constructors straight through and
 * changing only two behaviours: predictive item animations are turned off and index errors during
 * layout are swallowed.
 */
package CustomView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.Nullable;

public final class LinearLayoutManagerWrapper extends LinearLayoutManager {
   public LinearLayoutManagerWrapper(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }

   public LinearLayoutManagerWrapper(@Nullable Context context, int orientation, boolean reverseLayout) {
      super(context, orientation, reverseLayout);
   }

   /**
    * Returning false tells RecyclerView to skip the pre-layout pass that predictive animations
    * need.
    */
   @Override
   public boolean supportsPredictiveItemAnimations() {
      return false;
   }

   @Override
   public void onLayoutChildren(@Nullable RecyclerView.Recycler recycler, @Nullable RecyclerView.State state) {
      try {
         super.onLayoutChildren(recycler, state);
      } catch (IndexOutOfBoundsException e) {
         // Index errors raised during layout are ignored.
      }

   }
}
