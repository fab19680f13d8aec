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

   /**
    * Context is accepted but not passed on, so only orientation and reverseLayout reach the
    * parent.
    */
   public LinearLayoutManagerWrapper(@Nullable Context context, int orientation, boolean reverseLayout) {
      super(orientation, reverseLayout);
   }

   @Override
   public boolean X0() {
      return false;
   }

   @Override
   public void x0(@Nullable RecyclerView.t_2 recycler, @Nullable RecyclerView.x_2 state) {
      // An IndexOutOfBoundsException thrown by the parent layout pass is swallowed, so that pass
      // ends early and leaves the layout partly done instead of crashing.
      try {
         super.x0(recycler, state);
      } catch (IndexOutOfBoundsException e) {
         // Index errors raised during layout are ignored.
      }

   }
}
