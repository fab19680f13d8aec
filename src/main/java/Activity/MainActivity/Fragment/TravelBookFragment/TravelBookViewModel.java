/*
 * View model that adds no state or methods to ViewModel.
 */
package Activity.MainActivity.Fragment.TravelBookFragment;

import androidx.lifecycle.ViewModel;

public final class TravelBookViewModel extends ViewModel {
}
