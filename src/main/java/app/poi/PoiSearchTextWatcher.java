/*
 * Keeps the search view model's last keyword in step with the search box by storing the text on
 * every change.
 */
package app.poi;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;
import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class PoiSearchTextWatcher implements TextWatcher {
   public final SearchPoiMapFragment fragment;
   public PoiSearchTextWatcher(SearchPoiMapFragment fragment) {
      this.fragment = fragment;
   }

   @Override public void afterTextChanged(@Nullable Editable editable) {}
   @Override public void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {}
   @Override public void onTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
      SearchPoiMapFragment thisRef = fragment;
      SearchPoiMapViewModel model = thisRef.getViewModelDelegate();
      // Stores the text as it stands during each change, before the edit ends. String.valueOf
      // gives "null" for a null sequence, and the before and after callbacks do nothing.
      model.setLastKeyword(String.valueOf(charSequence));
      final String string = String.valueOf(charSequence);
   }
}
