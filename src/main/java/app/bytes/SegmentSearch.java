/*
 * Binary-searches a sorted int range and uses it to find which segment of a SegmentedByteString
 * holds a given byte position.
 */
package app.bytes;

import okio.SegmentedByteString;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentSearch {
   // Returns the index of value, or -(insertion point) - 1 when it is absent.
   public static final int binarySearchInts(int[] array, int value, int fromIndex, int toIndex) {
      Intrinsics.checkNotNullParameter(array, "<this>");
      int low = fromIndex;
      int high = toIndex - 1;

      while(low <= high) {
         // + binds before >>>, so this is (low + high) >>> 1; the unsigned shift keeps the
         // midpoint right even if the sum overflows.
         int mid = low + high >>> 1;
         int midValue = array[mid];
         if (midValue < value) {
            low = mid + 1;
         } else {
            if (midValue <= value) {
               return mid;
            }

            high = mid - 1;
         }
      }

      return -low - 1;
   }

   public static final int segmentIndexOf(SegmentedByteString byteString, int pos) {
      Intrinsics.checkNotNullParameter(byteString, "<this>");
      // Example: with directory entries 3 and 7 for two segments, pos 2 searches 3 and finds index
      // 0, while pos 3 searches 4, gets -2, and ~(-2) gives segment 1.
      int found = binarySearchInts(byteString.getDirectory$okio(), pos + 1, 0, byteString.getSegments$okio().length);
      int index;
      if (found < 0) {
         index = ~found;
      } else {
         index = found;
      }

      return index;
   }
}
