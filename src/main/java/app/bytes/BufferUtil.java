/*
 * Reads lines and matches option prefixes directly on an okio Buffer. readUtf8Line consumes one
 * line whose '\n' index the caller already knows. select only reads bytes: it walks the flat trie
 * of an Options value across the buffer's circular segment list and remembers the deepest option
 * matched so far. selectDefaults forwards to it after applying a mask bit. The hex digit bytes are
 * kept in one shared array.
 */
package app.bytes;

import java.io.EOFException;

import okio._JvmPlatformKt;
import okio.Buffer;
import okio.Options;
import okio.Segment;

import kotlin.jvm.internal.Intrinsics;

public final class BufferUtil {
   /**
    * Index i holds the byte of digit value i, so 10 maps to 'a'; the getter below returns this
    * array itself.
    */
   private static final byte[] hexDigits = _JvmPlatformKt.asUtf8ToByteArray("0123456789abcdef");

   public static final byte[] getHexDigits() {
      return hexDigits;
   }

   /**
    * Precondition: newline is the index of a '\n' byte in the buffer. For "ab\r\n" with newline 3
    * it returns "ab" and removes all four bytes; for "ab\n" with newline 2 it returns "ab" and
    * removes three.
    */
   public static final String readUtf8Line(Buffer buffer, long newline) throws EOFException {
      Intrinsics.checkNotNullParameter(buffer, "<this>");
      String line;
      // With newline 0 there is no byte before it, so an empty line is read and only the '\n' is
      // skipped.
      if (newline > 0L) {
         long beforeNewline = newline - 1L;
         // a '\r' right before the '\n' is part of the line terminator
         if (buffer.getByte(beforeNewline) == (byte)13) {
            line = buffer.readUtf8(beforeNewline);
            buffer.skip(2L);
            return line;
         }
      }

      line = buffer.readUtf8(newline);
      buffer.skip(1L);
      return line;
   }

   // Walks the options trie over the buffered segments and returns the index of the matched option,
   // -1 when nothing matches, or -2 when the buffer ran out and truncated matches are wanted.
   public static final int select(Buffer buffer, Options options, boolean selectTruncated) {
      Intrinsics.checkNotNullParameter(buffer, "<this>");
      Intrinsics.checkNotNullParameter(options, "options");
      Segment head = buffer.head;
      if (head == null) {
         return selectTruncated ? -2 : -1;
      }
      byte[] data = head.data;
      int pos = head.pos;
      int limit = head.limit;
      int[] trie = options.getTrie$okio();
      Segment segment = head;
      int lastMatch = -1;
      int triePos = 0;

      outer:
      while(true) {
         // trie[triePos] is negative for a scan of that many bytes and positive for a select among
         // that many bytes; trie[triePos + 1] is the option matched on reaching this node, or -1.
         int scanOrSelect = trie[triePos];
         int possibleMatch = trie[triePos + 1];
         triePos += 2;
         if (possibleMatch != -1) {
            lastMatch = possibleMatch;
         }

         // Null means the previous step used the last buffered byte, so this pass only records the
         // reached node's possibleMatch before stopping.
         if (segment == null) {
            break;
         }

         int nextStep;
         int nextPos;
         if (scanOrSelect < 0) {
            // scan node: a run of bytes that must all match
            int scanEnd = triePos + scanOrSelect * -1;
            while(true) {
               nextPos = pos + 1;
               int b = data[pos] & 0xff;
               int nextTriePos = triePos + 1;
               if (b != trie[triePos]) {
                  return lastMatch;
               }

               boolean scanComplete = nextTriePos == scanEnd;

               if (nextPos == limit) {
                  Intrinsics.checkNotNull(segment);
                  segment = segment.next;
                  Intrinsics.checkNotNull(segment);
                  nextPos = segment.pos;
                  data = segment.data;
                  limit = segment.limit;
                  // Getting back to head means every buffered byte was read; mid-scan that is a
                  // truncated match, otherwise null stops the walk at the next node.
                  if (segment == head) {
                     if (!scanComplete) {
                        break outer;
                     }
                     segment = null;
                  }
               }

               if (scanComplete) {
                  nextStep = trie[nextTriePos];
                  break;
               }

               pos = nextPos;
               triePos = nextTriePos;
            }
         } else {
            // select node: pick one of several possible next bytes
            nextPos = pos + 1;
            int b = data[pos] & 0xff;
            // Example: for a node [2, -1, 'a', 'b', 0, 1] and input byte 'b', the loop skips 'a',
            // finds 'b' one slot later and takes next step trie[5] = 1, which is returned as
            // option 1.
            int selectEnd = triePos + scanOrSelect;

            while(true) {
               if (triePos == selectEnd) {
                  return lastMatch;
               }

               if (b == trie[triePos]) {
                  nextStep = trie[triePos + scanOrSelect];
                  if (nextPos == limit) {
                     segment = segment.next;
                     Intrinsics.checkNotNull(segment);
                     nextPos = segment.pos;
                     data = segment.data;
                     limit = segment.limit;
                     if (segment == head) {
                        segment = null;
                     }
                  }
                  break;
               }

               triePos++;
            }
         }

         // A non-negative step is an option index and ends the search at once; a negative one is
         // the trie position of the next node, negated.
         if (nextStep >= 0) {
            return nextStep;
         }

         triePos = -nextStep;
         pos = nextPos;
      }

      if (selectTruncated) {
         return -2;
      }
      return lastMatch;
   }

   public static int selectDefaults(Buffer buffer, Options options, boolean selectTruncated, int mask, Object marker) {
      // When the mask has bit value 2 set, selectTruncated is replaced by false.
      return select(buffer, options, (mask & 2) != 0 ? false : selectTruncated);
   }
}
