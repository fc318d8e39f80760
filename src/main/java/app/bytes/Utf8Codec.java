/*
 * Maps a code point index in UTF-8 bytes to the matching UTF-16 char index, parses single hex
 * digits, and copies a byte string's bytes into a Buffer. The public methods delegate to private
 * helpers. toCharIndex decodes one sequence at a time, keeps a running UTF-16 char count, and
 * checks the requested index before validating each code point.
 */
package app.bytes;

import okio.Buffer;
import okio.ByteString;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class Utf8Codec {
   /**
    * The same lowercase digits as chars, indexed by their value.
    */
   private static final char[] hexDigitChars = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

   /**
    * An index at or past the last code point yields the total UTF-16 length of the bytes.
    */
   public static final int codePointIndexOf(byte[] bytes, int codePointIndex) {
      return toCharIndex(bytes, codePointIndex);
   }

   /**
    * Throws IllegalArgumentException for anything but 0-9, a-f and A-F.
    */
   public static final int parseHexDigit(char c) {
      return hexDigitValue(c);
   }

   // Decodes UTF-8 and returns the UTF-16 char index of the given code point index,
   // or -1 for malformed input and control characters other than '\n' and '\r'.
   private static final int toCharIndex(byte[] bytes, int codePointIndex) {
      int length = bytes.length;
      int index = 0;
      int charCount = 0;
      int codePointCount = 0;

      // Example: for the bytes of "aé" (0x61, 0xC3, 0xA9) and codePointIndex 1, 'a' adds one char,
      // then the two-byte branch finds count 1 equal to the index and returns 1; codePointIndex 5
      // instead decodes both and returns the total, 2.
      outer:
      while(index < length) {
         byte b = bytes[index];
         if (b >= 0) {
            int nextCount = codePointCount + 1;
            // The index test comes before validation, so a rejected byte exactly at codePointIndex
            // still yields its char offset.
            if (codePointCount == codePointIndex) {
               return charCount;
            }

            if (b != 10 && b != 13 && (b >= 0 && b <= 31 || 127 <= b && b <= 159) || b == 65533) {
               return -1;
            }

            // Each ASCII byte is one UTF-16 char.
            charCount += b < 65536 ? 1 : 2;
            index++;

            // consume a run of further ASCII bytes
            while(true) {
               codePointCount = nextCount;
               // Leaving on the first non-ASCII byte or at the end hands control back to the outer
               // loop with the counts already updated.
               if (index >= length || bytes[index] < 0) {
                  continue outer;
               }

               int nextIndex = index + 1;
               byte b1 = bytes[index];
               nextCount = codePointCount + 1;
               if (codePointCount == codePointIndex) {
                  return charCount;
               }

               if (b1 != 10 && b1 != 13 && (b1 >= 0 && b1 <= 31 || 127 <= b1 && b1 <= 159) || b1 == 65533) {
                  return -1;
               }

               charCount += b1 < 65536 ? 1 : 2;
               index = nextIndex;
            }
         }

         int nextCount;
         // Arithmetic shift of a sign-extended byte: 110xxxxx lead bytes give -2 here, 1110xxxx
         // give -2 after >> 4, and 11110xxx give -2 after >> 3.
         if (b >> 5 == -2) {
            // two-byte sequence
            int end = index + 1;
            // Too few bytes are left for the sequence; like every rejection below, it still
            // returns charCount if this is the requested code point.
            if (length <= end) {
               if (codePointCount == codePointIndex) {
                  return charCount;
               }
               return -1;
            }

            byte b1 = bytes[index];
            byte b2 = bytes[end];
            // A continuation byte must have the form 10xxxxxx.
            if ((b2 & 0xc0) != 128) {
               if (codePointCount == codePointIndex) {
                  return charCount;
               }
               return -1;
            }

            int codePoint = b2 ^ 0xf80 ^ b1 << 6;
            // A value under 128 is an overlong form of a one-byte character, so it is rejected.
            if (codePoint < 128) {
               if (codePointCount == codePointIndex) {
                  return charCount;
               }
               return -1;
            }

            nextCount = codePointCount + 1;
            if (codePointCount == codePointIndex) {
               return charCount;
            }

            if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && codePoint <= 31 || 127 <= codePoint && codePoint <= 159) || codePoint == 65533) {
               return -1;
            }

            charCount += codePoint < 65536 ? 1 : 2;
            Unit unit = Unit.INSTANCE;
            index += 2;
         } else if (b >> 4 == -2) {
            // three-byte sequence
            int end = index + 2;
            if (length <= end) {
               if (codePointCount == codePointIndex) {
                  return charCount;
               }
               return -1;
            }

            byte b1 = bytes[index];
            byte b2 = bytes[index + 1];
            if ((b2 & 0xc0) != 128) {
               if (codePointCount == codePointIndex) {
                  return charCount;
               }
               return -1;
            }

            byte b3 = bytes[end];
            if ((b3 & 0xc0) != 128) {
               if (codePointCount == codePointIndex) {
                  return charCount;
               }
               return -1;
            }

            int codePoint = b3 ^ 0xfffe1f80 ^ b2 << 6 ^ b1 << 12;
            // Overlong three-byte form of a value that fits in two bytes.
            if (codePoint < 2048) {
               if (codePointCount == codePointIndex) {
                  return charCount;
               }
               return -1;
            }

            // UTF-16 surrogate values are not valid code points in UTF-8.
            if (55296 <= codePoint && codePoint <= 57343) {
               if (codePointCount == codePointIndex) {
                  return charCount;
               }
               return -1;
            }

            nextCount = codePointCount + 1;
            if (codePointCount == codePointIndex) {
               return charCount;
            }

            if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && codePoint <= 31 || 127 <= codePoint && codePoint <= 159) || codePoint == 65533) {
               return -1;
            }

            charCount += codePoint < 65536 ? 1 : 2;
            Unit unit = Unit.INSTANCE;
            index += 3;
         } else {
            if (b >> 3 != -2) {
               if (codePointCount == codePointIndex) {
                  return charCount;
               }
               return -1;
            }

            // four-byte sequence
            int end = index + 3;
            if (length <= end) {
               if (codePointCount == codePointIndex) {
                  return charCount;
               }
               return -1;
            }

            byte b1 = bytes[index];
            byte b2 = bytes[index + 1];
            if ((b2 & 0xc0) != 128) {
               if (codePointCount == codePointIndex) {
                  return charCount;
               }
               return -1;
            }

            byte b3 = bytes[index + 2];
            if ((b3 & 0xc0) != 128) {
               if (codePointCount == codePointIndex) {
                  return charCount;
               }
               return -1;
            }

            byte b4 = bytes[end];
            if ((b4 & 0xc0) != 128) {
               if (codePointCount == codePointIndex) {
                  return charCount;
               }
               return -1;
            }

            int codePoint = b4 ^ 0x381f80 ^ b3 << 6 ^ b2 << 12 ^ b1 << 18;
            // Above U+10FFFF, the largest Unicode code point.
            if (codePoint > 1114111) {
               if (codePointCount == codePointIndex) {
                  return charCount;
               }
               return -1;
            }

            if (55296 <= codePoint && codePoint <= 57343) {
               if (codePointCount == codePointIndex) {
                  return charCount;
               }
               return -1;
            }

            // Overlong four-byte form of a value below U+10000.
            if (codePoint < 65536) {
               if (codePointCount == codePointIndex) {
                  return charCount;
               }
               return -1;
            }

            nextCount = codePointCount + 1;
            if (codePointCount == codePointIndex) {
               return charCount;
            }

            if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && codePoint <= 31 || 127 <= codePoint && codePoint <= 159) || codePoint == 65533) {
               return -1;
            }

            // Values from U+10000 up need a surrogate pair, so this adds two chars.
            charCount += codePoint < 65536 ? 1 : 2;
            Unit unit = Unit.INSTANCE;
            index += 4;
         }

         codePointCount = nextCount;
      }

      return charCount;
   }

   /**
    * Appends byteCount bytes of the byte string's data, starting at offset, to the end of buffer.
    */
   public static final void writeBytesTo(ByteString byteString, Buffer buffer, int offset, int byteCount) {
      Intrinsics.checkNotNullParameter(byteString, "<this>");
      Intrinsics.checkNotNullParameter(buffer, "buffer");
      buffer.write(byteString.getData$okio(), offset, byteCount);
   }

   /**
    * Example: 'B' gives 66 - 65 + 10 = 11 and '7' gives 55 - 48 = 7.
    */
   private static final int hexDigitValue(char c) {
      int value;
      if ('0' <= c && c <= '9') {
         value = c - 48;
      } else {
         int base = 97;
         if (!('a' <= c && c <= 'f')) {
            base = 65;
            if (!('A' <= c && c <= 'F')) {
               throw new IllegalArgumentException(Intrinsics.stringPlus("Unexpected hex digit: ", Character.valueOf(c)));
            }
         }
         value = c - base + 10;
      }
      return value;
   }

   public static final char[] getHexDigitChars() {
      return hexDigitChars;
   }
}
