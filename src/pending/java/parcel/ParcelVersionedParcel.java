/*
 * Stores fields in an Android Parcel as frames, each a size int, an id int and the payload, so a
 * reader can skip fields it does not ask for. On the write side, setOutputField starts a frame
 * with a zero size and closes the previous one by writing that frame's real size back; closeField
 * must also run after the last field. On the read side, readField jumps from frame to frame using
 * the stored sizes until it reaches the requested id, passes it, or hits endPosition.
 * createSubParcel opens a nested view over the same Parcel and shares the parent's method and
 * class caches.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends VersionedParcel {
   public final Parcel parcel;
   public int readFieldId;
   public int readPosition;
   public final int startPosition;
   public final int endPosition;
   public final SparseIntArray offsets = new SparseIntArray();
   /**
    * A value of -1 means no frame is open, and closeField then does nothing.
    */
   public int openFieldId = -1;
   public final String prefix;

   public ParcelVersionedParcel(Parcel parcel) {
      this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
   }

   public ParcelVersionedParcel(Parcel parcel, int startPosition, int endPosition, String prefix, ArrayMap<String, Method> methodCache, ArrayMap<String, Method> setterCache, ArrayMap<String, Class> classCache) {
      super(methodCache, setterCache, classCache);
      this.readPosition = 0;
      // Stays -1 until readField reads its first frame header.
      this.readFieldId = -1;
      this.parcel = parcel;
      this.readPosition = startPosition;
      this.startPosition = startPosition;
      this.endPosition = endPosition;
      this.prefix = prefix;
   }

   @Override
   public void closeField() {
      int fieldId = this.openFieldId;
      if (fieldId >= 0) {
         int fieldStart = this.offsets.get(fieldId);
         int currentPosition = this.parcel.dataPosition();
         this.parcel.setDataPosition(fieldStart);
         // The size counts from the frame start, so it includes both header ints: a frame starting
         // at 100 whose payload ends at 120 gets size 20.
         this.parcel.writeInt(currentPosition - fieldStart);
         this.parcel.setDataPosition(currentPosition);
      }
   }

   @Override
   public VersionedParcel createSubParcel() {
      Parcel source = this.parcel;
      int position = source.dataPosition();
      // After readField, readPosition is the end of the current frame, so the sub-view stops
      // there; if no frame has been read yet, it uses the parent's end instead.
      int end = this.readPosition;
      int start = this.startPosition;
      if (end == start) {
         end = this.endPosition;
      }
      StringBuilder subPrefix = new StringBuilder();
      subPrefix.append(this.prefix);
      // Each nesting level adds two spaces to the prefix.
      subPrefix.append("  ");
      return new ParcelVersionedParcel(source, position, end, subPrefix.toString(), this.methodCache, this.setterCache, this.classCache);
   }

   @Override
   public boolean readBoolean() {
      return this.parcel.readInt() != 0;
   }

   @Override
   public byte[] readByteArray() {
      int length = this.parcel.readInt();
      // A length of -1 is how writeByteArray records null.
      if (length < 0) {
         return null;
      } else {
         byte[] bytes = new byte[length];
         this.parcel.readByteArray(bytes);
         return bytes;
      }
   }

   @Override
   public CharSequence readCharSequence() {
      return (CharSequence)TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
   }

   @Override
   public boolean readField(int fieldId) {
      while (true) {
         int position = this.readPosition;
         if (position >= this.endPosition) {
            // At the end of the range, the answer depends only on whether the last frame read had
            // this id.
            return this.readFieldId == fieldId;
         }

         int currentFieldId = this.readFieldId;
         if (currentFieldId == fieldId) {
            return true;
         }

         // Fields are ordered by the string form of their ids
         if (String.valueOf(currentFieldId).compareTo(String.valueOf(fieldId)) > 0) {
            return false;
         }

         // After these header reads, the data position sits at the frame's payload, which is where
         // the typed reads then start.
         this.parcel.setDataPosition(this.readPosition);
         int fieldSize = this.parcel.readInt();
         this.readFieldId = this.parcel.readInt();
         // For example, readPosition 100 with size 20 moves to the next frame at 120.
         this.readPosition += fieldSize;
      }
   }

   @Override
   public int readInt() {
      return this.parcel.readInt();
   }

   @Override
   public <T extends Parcelable> T readParcelable() {
      return (T)this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
   }

   @Override
   public String readString() {
      return this.parcel.readString();
   }

   @Override
   public void setOutputField(int fieldId) {
      this.closeField();
      this.openFieldId = fieldId;
      // Saves the header position so that closeField can write the real size there later.
      this.offsets.put(fieldId, this.parcel.dataPosition());
      // This zero is only a placeholder until closeField writes the frame's length.
      this.parcel.writeInt(0);
      this.parcel.writeInt(fieldId);
   }

   @Override
   public void writeBoolean(boolean value) {
      this.parcel.writeInt(value ? 1 : 0);
   }

   @Override
   public void writeByteArray(byte[] bytes) {
      if (bytes != null) {
         this.parcel.writeInt(bytes.length);
         this.parcel.writeByteArray(bytes);
      } else {
         this.parcel.writeInt(-1);
      }
   }

   @Override
   public void writeCharSequence(CharSequence sequence) {
      // Uses flags 0, and readCharSequence reads it back with TextUtils.CHAR_SEQUENCE_CREATOR.
      TextUtils.writeToParcel(sequence, this.parcel, 0);
   }

   @Override
   public void writeInt(int value) {
      this.parcel.writeInt(value);
   }

   @Override
   public void writeParcelable(Parcelable parcelable) {
      this.parcel.writeParcelable(parcelable, 0);
   }

   @Override
   public void writeString(String value) {
      this.parcel.writeString(value);
   }
}
