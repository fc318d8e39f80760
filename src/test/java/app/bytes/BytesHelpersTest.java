/*
 * Checks the helpers in BufferUtil, SegmentSearch and Utf8Codec against okio's own results,
 * calling okio's internal functions by reflection so both sides run on the same input. Many cases
 * place the bytes under test across a segment boundary, where a helper has to step from one
 * segment to the next. For reads, each test compares both the returned value and the bytes left in
 * the buffer afterwards.
 */
package app.bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.SegmentedByteString;
import org.junit.Test;

public class BytesHelpersTest {
   // okio's own implementations live in classes named "-Buffer" etc., reachable only by reflection.
   private static Object okio(String cls, String name, Object... args) throws Exception {
      // Takes the first public method with the given name and argument count; okio's functions
      // here are static, hence the null receiver.
      for (Method m : Class.forName("okio.internal." + cls).getMethods()) {
         if (m.getName().equals(name) && m.getParameterCount() == args.length) {
            try {
               return m.invoke(null, args);
            } catch (InvocationTargetException e) {
               // Unwraps the reflective wrapper so a caller sees okio's own exception, as a direct
               // call would give it.
               throw (Exception) e.getCause();
            }
         }
      }
      // A name or argument count that matches nothing fails the test here.
      throw new AssertionError(name);
   }

   // A buffer whose first `headBytes` bytes of `s` sit at the end of one segment, the rest in the next.
   private static Buffer straddling(String s, int headBytes) {
      // Filler of SEGMENT_SIZE - headBytes one-byte characters leaves exactly headBytes bytes of
      // room in the first segment. For headBytes 2 and s "abc", 8190 'z's come first, "ab" ends
      // the segment and "c" starts the next.
      Buffer b = new Buffer().writeUtf8(repeat('z', SEGMENT_SIZE - headBytes)).writeUtf8(s);
      try {
         // Skipping the filler moves the read position onto s but keeps the first segment, which
         // still holds the headBytes bytes.
         b.skip(SEGMENT_SIZE - headBytes);
      } catch (java.io.EOFException e) {
         throw new AssertionError(e);
      }
      // Confirms the split: when s is longer than headBytes, the ring must have a second segment.
      // s.length() counts chars, which equals the byte count for the ASCII inputs used with it.
      assertTrue(s.length() <= headBytes || b.head.next != b.head);
      return b;
   }

   private static final int SEGMENT_SIZE = 8192;

   private static String repeat(char c, int n) {
      char[] cs = new char[n];
      Arrays.fill(cs, c);
      return new String(cs);
   }

   @Test
   public void readUtf8LineConsumesLfAndCrLf() throws Exception {
      // Gives an empty line, a line ended by CRLF and one ended by LF. readUtf8Line gets the LF's
      // position and must drop the CR before it as well, as okio's readUtf8Line does.
      Buffer ours = new Buffer().writeUtf8("\nab\r\ncd\nrest");
      Buffer theirs = ours.copy();
      for (String expected : new String[] {"", "ab", "cd"}) {
         String line = BufferUtil.readUtf8Line(ours, ours.indexOf((byte) '\n'));
         assertEquals(expected, line);
         assertEquals(theirs.readUtf8Line(), line);
         // Equal sizes show that both consumed the same bytes, terminator included.
         assertEquals(theirs.size(), ours.size());
      }
      // The tail has no newline, so it stays unread after the three lines.
      assertEquals("rest", ours.readUtf8());
   }

   @Test
   public void selectMatchesOkioAcrossSegments() throws Exception {
      // "abc" and "abd" share a prefix that is itself an option, and "xyz123" is a long run with
      // no branches, so matching must both branch and walk several bytes in a row.
      Options options = Options.of(ByteString.encodeUtf8("abc"), ByteString.encodeUtf8("abd"),
            ByteString.encodeUtf8("ab"), ByteString.encodeUtf8("xyz123"));
      // The inputs cover a full match with bytes after it, exact matches, mismatches after a
      // shared prefix, and inputs that end inside an option.
      String[] inputs = {"abc!", "abd", "abq", "xyz123!", "xyq", "q", "ab", "a", "xy"};
      // headBytes from 1 to 4 moves the segment boundary across the first four bytes, so each
      // longer input is split at every point where matching can be in progress.
      for (int headBytes = 1; headBytes <= 4; headBytes++) {
         for (String in : inputs) {
            for (boolean truncated : new boolean[] {false, true}) {
               Buffer buffer = straddling(in, headBytes);
               // okio reads a copy, so its call cannot change the buffer that BufferUtil.select
               // reads next.
               int expected = (Integer) okio("-Buffer", "selectPrefix", buffer.copy(), options, truncated);
               assertEquals(in + "/" + headBytes, expected, BufferUtil.select(buffer, options, truncated));
            }
         }
      }
      // okio's public select agrees on a full match and consumes it.
      Buffer buffer = straddling("abd?", 2);
      // BufferUtil.select leaves the buffer as it was. okio's select on the same buffer still
      // finds "abd" at index 1 and then consumes it, which leaves "?".
      assertEquals(1, BufferUtil.select(buffer, options, false));
      assertEquals(1, buffer.select(options));
      assertEquals("?", buffer.readUtf8());
   }

   @Test
   public void selectNoMatchTruncationAndMask() throws Exception {
      // "abcd" first: okio drops an option that an earlier one prefixes.
      Options options = Options.of(ByteString.encodeUtf8("abcd"), ByteString.encodeUtf8("ab"));
      // -1 means no option can match: "q" shares no first byte with any option, and an empty
      // buffer matches nothing when truncation is not asked for.
      assertEquals(-1, BufferUtil.select(straddling("q", 1), options, true));
      assertEquals(-1, BufferUtil.select(new Buffer(), options, false));
      // With truncation asked for, an empty buffer gives -2, because it is a prefix of every
      // option.
      assertEquals(-2, BufferUtil.select(new Buffer(), options, true));
      // "abc" runs out inside "abcd": -2 when truncation is asked, else the shorter match "ab".
      assertEquals(-2, BufferUtil.select(straddling("abc", 2), options, true));
      assertEquals(1, BufferUtil.select(straddling("abc", 2), options, false));
      // With truncation asked for in both calls, 1 as the fourth argument reproduces the -2 above,
      // and 2 reproduces the "ab" match at index 1.
      assertEquals(-2, BufferUtil.selectDefaults(straddling("abc", 2), options, true, 1, null));
      assertEquals(1, BufferUtil.selectDefaults(straddling("abc", 2), options, true, 2, null));
   }

   @Test
   public void binarySearchAndSegmentIndexOf() throws Exception {
      int[] values = {1, 3, 7, 9};
      for (int v = 0; v <= 10; v++) {
         // Arrays.binarySearch is the reference over [0, 3). A hit gives the index and a miss
         // gives -(insertion point) - 1. For 5 the insertion point is 2, so the result is -3.
         assertEquals(Arrays.binarySearch(values, 0, 3, v), SegmentSearch.binarySearchInts(values, v, 0, 3));
         // Checks the range [1, 4) against okio's binarySearch, which takes the same argument
         // order.
         assertEquals(okio("-SegmentedByteString", "binarySearch", values, v, 1, 4),
               SegmentSearch.binarySearchInts(values, v, 1, 4));
      }
      assertEquals(-3, SegmentSearch.binarySearchInts(values, 5, 0, 3));

      // 20000 bytes fill two 8192-byte segments and put 3616 in a third, and the snapshot keeps
      // that split.
      SegmentedByteString snapshot = (SegmentedByteString) new Buffer().writeUtf8(repeat('a', 20000)).snapshot();
      assertEquals(3, snapshot.getSegments$okio().length);
      // Positions lie on each side of both boundaries, 8191/8192 and 16383/16384, plus the first
      // and last byte.
      int[] positions = {0, 8191, 8192, 16383, 16384, 19999};
      int[] segments = {0, 0, 1, 1, 2, 2};
      for (int i = 0; i < positions.length; i++) {
         assertEquals(segments[i], SegmentSearch.segmentIndexOf(snapshot, positions[i]));
         assertEquals(okio("-SegmentedByteString", "segment", snapshot, positions[i]),
               SegmentSearch.segmentIndexOf(snapshot, positions[i]));
      }
   }

   /**
    * Takes a count of code points and expects the UTF-16 char index it reaches, checked both
    * against a fixed value and against okio's codePointIndexToCharIndex.
    */
   private static void assertCharIndex(int expected, byte[] bytes, int codePointIndex) throws Exception {
      assertEquals(expected, Utf8Codec.codePointIndexOf(bytes, codePointIndex));
      assertEquals(okio("-ByteString", "access$codePointIndexToCharIndex", bytes, codePointIndex),
            Utf8Codec.codePointIndexOf(bytes, codePointIndex));
   }

   private static byte[] bytes(int... values) {
      byte[] b = new byte[values.length];
      for (int i = 0; i < values.length; i++) b[i] = (byte) values[i];
      return b;
   }

   @Test
   public void codePointIndexOf() throws Exception {
      // 1-, 2-, 3- and 4-byte sequences; the emoji takes two UTF-16 chars.
      String s = "a\u00e9\u20ac\ud83d\ude00b\r\n";
      byte[] utf8 = s.getBytes(StandardCharsets.UTF_8);
      // Code points 0 to 6 fall at chars 0, 1, 2, 3, 5, 6 and 7, because the emoji at code point 3
      // takes two chars. Code point 7 gives 8, the string's length.
      for (int i = 0; i <= 7; i++) {
         assertCharIndex(s.offsetByCodePoints(0, i), utf8, i);
      }
      // An index past the end gives the string's length, 8 chars here.
      assertCharIndex(s.length(), utf8, 100);

      // Malformed input is -1 once passed, but the index before it is still found.
      byte[][] malformed = {
            bytes('a', 0x80),                   // stray continuation byte
            bytes('a', 0xc3),                   // truncated 2-byte
            bytes('a', 0xc3, 'a'),              // bad continuation
            bytes('a', 0xc0, 0x80),             // overlong 2-byte
            bytes('a', 0xe0, 0x80, 0x80),       // overlong 3-byte
            bytes('a', 0xed, 0xa0, 0x80),       // surrogate
            bytes('a', 0xf0, 0x80, 0x80, 0x80), // overlong 4-byte
            bytes('a', 0xf4, 0x90, 0x80, 0x80), // above U+10FFFF
            bytes('a', 0x01),                   // ASCII control
            bytes('a', 0xc2, 0x85),             // C1 control U+0085
      };
      for (byte[] b : malformed) {
         // Each array starts with 'a', so one code point is read cleanly to char index 1, and the
         // next step reaches the bad sequence.
         assertCharIndex(1, b, 1);
         assertCharIndex(-1, b, 2);
      }
   }

   @Test
   public void hexDigitsAndTables() throws Exception {
      String digits = "0123456789abcdefABCDEF";
      for (char c : digits.toCharArray()) {
         // Both cases of a to f are accepted and agree with Character.digit.
         assertEquals(Character.digit(c, 16), Utf8Codec.parseHexDigit(c));
         assertEquals(okio("-ByteString", "access$decodeHexDigit", c), Utf8Codec.parseHexDigit(c));
      }
      // These are the characters next to each digit range ('/' and ':', '@' and 'G', '`' and 'g')
      // plus a space. Each must throw with the character in its message.
      for (char c : "/:@G`g ".toCharArray()) {
         try {
            Utf8Codec.parseHexDigit(c);
            fail("no throw for " + c);
         } catch (IllegalArgumentException e) {
            assertEquals("Unexpected hex digit: " + c, e.getMessage());
         }
      }
      assertArrayEquals((byte[]) okio("-Buffer", "getHEX_DIGIT_BYTES"), BufferUtil.getHexDigits());
      assertArrayEquals((char[]) okio("-ByteString", "getHEX_DIGIT_CHARS"), Utf8Codec.getHexDigitChars());
      // The char table holds only lower-case letters.
      assertArrayEquals("0123456789abcdef".toCharArray(), Utf8Codec.getHexDigitChars());
   }

   @Test
   public void writeBytesToWritesRange() throws Exception {
      ByteString bs = ByteString.encodeUtf8("hello world");
      Buffer ours = new Buffer().writeUtf8(">");
      // Writes 4 bytes from offset 6 of "hello world", which is "worl", after the ">" already in
      // the buffer. okio's write$okio must give the same result.
      Utf8Codec.writeBytesTo(bs, ours, 6, 4);
      Buffer theirs = new Buffer().writeUtf8(">");
      bs.write$okio(theirs, 6, 4);
      assertEquals(">worl", ours.readUtf8());
      assertEquals(">worl", theirs.readUtf8());
   }
}
