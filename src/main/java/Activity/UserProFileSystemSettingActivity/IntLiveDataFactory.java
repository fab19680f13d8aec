/*
 * Supplies the initializer for a Kotlin lazy property: each invoke returns a new, empty
 * MutableLiveData, and one shared INSTANCE serves every caller.
 */
package Activity.UserProFileSystemSettingActivity;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class IntLiveDataFactory extends Lambda implements Function0 {
   public static final IntLiveDataFactory INSTANCE = new IntLiveDataFactory();

   public IntLiveDataFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new MutableLiveData();
   }
}
