/*
 * Converts between byte arrays and Base64 text using the standard alphabet (A–Z, a–z, 0–9, '+',
 * '/') with '=' padding. The static initializer fills two lookup tables: one maps a six-bit value
 * to its character for encoding, and the other maps an ASCII code to its six-bit value for
 * decoding. Decoding drops spaces, tabs, CR and LF, then works in groups of four characters, and
 * it returns null on malformed input rather than throwing. Encoding works in three-byte groups and
 * pads the last group.
 */
package com.mivovia.top.framework.client.alipay;

public final class Base64 {
   private static final int bitsPerGroup = 24;
   private static final int byteBits = 8;
   private static final int nibbleBits = 4;
   private static final int halfGroupBits = 16;
   private static final int signBit = -128;
   private static final int alphabetLength = 64;
   private static final int tableSize = 128;
   private static char padChar = '=';
   /**
    * Indexed by character code below 128. Each entry holds a six-bit value, or -1 for any
    * character outside the alphabet, which includes '='.
    */
   private static byte[] decodeTable = new byte[128];
   private static char[] encodeTable = new char[64];

   /**
    * Moves the non-whitespace characters to the front of the given array in place and returns how
    * many there are. Characters past that count are stale and are never read by decode. A null
    * array yields 0.
    */
   private static int stripWhitespace(char[] encodedBytes) {
      if (encodedBytes == null) {
         return 0;
      } else {
         int currIndex = 0;

         for (char ch : encodedBytes) {
            if (!isWhitespace(ch)) {
               encodedBytes[currIndex++] = ch;
            }
         }

         return currIndex;
      }
   }

   /**
    * Returns null when the input is null, when its length after whitespace removal is not a
    * multiple of four, when it has a character outside the alphabet, when padding appears before
    * the last group, or when padding leaves nonzero dropped bits. Input made only of whitespace
    * gives an empty array.
    */
   public static byte[] decode(String encodedString) {
      if (encodedString == null) {
         return null;
      } else {
         char[] base64Chars = encodedString.toCharArray();
         int nonWhiteCount = stripWhitespace(base64Chars);
         if (nonWhiteCount % 4 != 0) {
            return null;
         } else {
            int charGroupCount = nonWhiteCount / 4;
            if (charGroupCount == 0) {
               return new byte[0];
            } else {
               // Sized for three bytes per group. It is shortened by copying when the last group
               // is padded.
               byte[] binaryValues = new byte[charGroupCount * 3];
               int g = 0;
               int base64Index = 0;

               char char0;
               char char1;
               char char2;
               char char3;
               byte value0;
               byte value1;
               byte value2;
               byte value3;
               // Decodes every group but the last, since only the last group may carry padding.
               // Each group packs four six-bit values into 24 bits and splits them into three
               // bytes.
               for(; g < charGroupCount - 1; ++g) {
                  char0 = base64Chars[base64Index++];
                  if (!isBase64Char(char0)) {
                     return null;
                  }

                  char1 = base64Chars[base64Index++];
                  if (!isBase64Char(char1)) {
                     return null;
                  }

                  char2 = base64Chars[base64Index++];
                  if (!isBase64Char(char2)) {
                     return null;
                  }

                  char3 = base64Chars[base64Index++];
                  if (!isBase64Char(char3)) {
                     return null;
                  }

                  value0 = decodeTable[char0];
                  value1 = decodeTable[char1];
                  value2 = decodeTable[char2];
                  value3 = decodeTable[char3];
                  binaryValues[g * 3 + 0] = (byte)(value0 << 2 | value1 >> 4);
                  binaryValues[g * 3 + 1] = (byte)((value1 & 15) << 4 | value2 >> 2 & 15);
                  binaryValues[g * 3 + 2] = (byte)(value2 << 6 | value3);
               }

               // The last group must start with two data characters. They are followed by two more
               // data characters, by '==' for one output byte, or by a data character and '=' for
               // two bytes; any other mix returns null.
               char0 = base64Chars[base64Index++];
               if (isBase64Char(char0)) {
                  char1 = base64Chars[base64Index++];
                  if (isBase64Char(char1)) {
                     value0 = decodeTable[char0];
                     value1 = decodeTable[char1];
                     char2 = base64Chars[base64Index++];
                     char3 = base64Chars[base64Index++];
                     if (isBase64Char(char2) && isBase64Char(char3)) {
                        value2 = decodeTable[char2];
                        value3 = decodeTable[char3];
                        binaryValues[charGroupCount * 3 - 3] = (byte)(value0 << 2 | value1 >> 4);
                        binaryValues[charGroupCount * 3 - 3 + 1] = (byte)((value1 & 15) << 4 | value2 >> 2 & 15);
                        binaryValues[charGroupCount * 3 - 3 + 2] = (byte)(value2 << 6 | value3);
                     } else if (isPadChar(char2) && isPadChar(char3)) {
                        // With '==', only the top two bits of value1 reach the output byte. Its
                        // low four bits must be zero, so non-canonical text is refused.
                        if ((value1 & 15) != 0) {
                           return null;
                        }

                        byte[] tmp = new byte[charGroupCount * 3 - 3 + 1];
                        System.arraycopy(binaryValues, 0, tmp, 0, charGroupCount * 3 - 3);
                        tmp[charGroupCount * 3 - 3 + 0] = (byte)(value0 << 2 | value1 >> 4);
                        return tmp;
                     } else {
                        if (isBase64Char(char2) && isPadChar(char3)) {
                           value2 = decodeTable[char2];
                           // For example, "TWE=" gives T=19, W=22, E=4. Then byte0 = 19<<2 | 22>>4
                           // = 77 and byte1 = (22&15)<<4 | 4>>2 = 97. E's low two bits fall
                           // outside both bytes and are zero, so the result is accepted.
                           if ((value2 & 3) != 0) {
                              return null;
                           }

                           byte[] tmp = new byte[charGroupCount * 3 - 3 + 2];
                           System.arraycopy(binaryValues, 0, tmp, 0, charGroupCount * 3 - 3);
                           tmp[charGroupCount * 3 - 3 + 0] = (byte)(value0 << 2 | value1 >> 4);
                           tmp[charGroupCount * 3 - 3 + 1] = (byte)((value1 & 15) << 4 | value2 >> 2 & 15);
                           return tmp;
                        }

                        return null;
                     }

                     return binaryValues;
                  }
               }

               return null;
            }
         }
      }
   }

   /**
    * Returns null for null input and an empty string for an empty array. The output has four
    * characters per started three-byte group: 2 bytes is 16 bits, so excessBits is 16 and i is 0,
    * giving one group of 4 characters.
    */
   public static String encode(byte[] binaryData) {
      if (binaryData == null) {
         return null;
      } else {
         int lengthDataBits = binaryData.length * 8;
         if (lengthDataBits == 0) {
            return "";
         } else {
            int excessBits = lengthDataBits % 24;
            int i = lengthDataBits / 24;
            char[] encodedChars = new char[excessBits != 0 ? (i + 1) * 4 : i * 4];
            int binaryIndex = 0;

            int charIndex = 0;
            for(int tripletIndex = 0; tripletIndex < i; ++tripletIndex) {
               byte byte0 = binaryData[binaryIndex++];
               byte byte1 = binaryData[binaryIndex++];
               byte byte2 = binaryData[binaryIndex++];
               // The low bits of byte0 and byte1 are kept apart because they become the high bits
               // of the following sextet.
               byte saveSign1 = (byte)(byte1 & 15);
               byte saveSign0 = (byte)(byte0 & 3);
               // Java shifts a negative byte arithmetically, filling the high bits with ones. XOR
               // with 192, 240 or 252 clears the bits the shift brought in, and the byte cast
               // drops the rest, leaving a value from 0 to 63. For 0xFF, -1 >> 2 ^ 192 becomes 63.
               byte signedSextet0 = (byte)((byte0 & -128) == 0 ? byte0 >> 2 : byte0 >> 2 ^ 192);
               byte signedSextet1 = (byte)((byte1 & -128) == 0 ? byte1 >> 4 : byte1 >> 4 ^ 240);
               byte signedSextet2 = (byte)((byte2 & -128) == 0 ? byte2 >> 6 : byte2 >> 6 ^ 252);
               encodedChars[charIndex++] = encodeTable[signedSextet0];
               encodedChars[charIndex++] = encodeTable[signedSextet1 | saveSign0 << 4];
               encodedChars[charIndex++] = encodeTable[signedSextet2 | saveSign1 << 2];
               // The mask alone keeps the low six bits of byte2, so this sextet needs no sign
               // handling.
               encodedChars[charIndex++] = encodeTable[byte2 & 0x3f];
            }

            // One leftover byte gives two characters followed by '=='. The second character
            // carries byte0's low two bits shifted up, with zeros below them.
            if (excessBits == 8) {
               byte byte0 = binaryData[binaryIndex];
               byte saveSign0 = (byte)(byte0 & 3);
               byte signedSextet0 = (byte)((byte0 & -128) == 0 ? byte0 >> 2 : byte0 >> 2 ^ 192);
               encodedChars[charIndex++] = encodeTable[signedSextet0];
               encodedChars[charIndex++] = encodeTable[saveSign0 << 4];
               // Java evaluates the left index before the right one, so this writes padChar to two
               // consecutive positions.
               encodedChars[charIndex++] = encodedChars[charIndex++] = padChar;
            } else if (excessBits == 16) {
               byte byte0 = binaryData[binaryIndex++];
               byte byte1 = binaryData[binaryIndex];
               byte saveSign1 = (byte)(byte1 & 15);
               byte saveSign0 = (byte)(byte0 & 3);
               byte signedSextet0 = (byte)((byte0 & -128) == 0 ? byte0 >> 2 : byte0 >> 2 ^ 192);
               byte signedSextet1 = (byte)((byte1 & -128) == 0 ? byte1 >> 4 : byte1 >> 4 ^ 240);
               encodedChars[charIndex++] = encodeTable[signedSextet0];
               encodedChars[charIndex++] = encodeTable[signedSextet1 | saveSign0 << 4];
               encodedChars[charIndex++] = encodeTable[saveSign1 << 2];
               encodedChars[charIndex++] = padChar;
            }

            return new String(encodedChars);
         }
      }
   }

   private static boolean isWhitespace(char ch) {
      return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
   }

   private static boolean isPadChar(char ch) {
      return ch == padChar;
   }

   /**
    * Checks the range first so that decodeTable is never indexed past its 128 entries.
    */
   private static boolean isBase64Char(char ch) {
      return ch >= 0 && ch < 128 && decodeTable[ch] != -1;
   }

   static {
      // Every entry starts at -1, so only the 64 alphabet characters assigned below can decode and
      // isBase64Char rejects the rest.
      int i;
      for(i = 0; i < 128; ++i) {
         decodeTable[i] = -1;
      }

      for(i = 90; i >= 65; --i) {
         decodeTable[i] = (byte)(i - 65);
      }

      for(i = 122; i >= 97; --i) {
         decodeTable[i] = (byte)(i - 97 + 26);
      }

      for(i = 57; i >= 48; --i) {
         decodeTable[i] = (byte)(i - 48 + 52);
      }

      // '+' and '/' take the last two values, 62 and 63.
      decodeTable[43] = 62;
      decodeTable[47] = 63;

      // The encode table is the inverse of the decode table: 0–25 map to 'A'–'Z', 26–51 to
      // 'a'–'z', and 52–61 to '0'–'9'.
      for(i = 0; i <= 25; ++i) {
         encodeTable[i] = (char)(65 + i);
      }

      i = 0;

      int j;
      for(j = 26; i <= 25; ++j) {
         encodeTable[j] = (char)(97 + i);
         ++i;
      }

      i = 0;

      for(j = 52; i <= 9; ++j) {
         encodeTable[j] = (char)(48 + i);
         ++i;
      }

      encodeTable[62] = 43;
      encodeTable[63] = 47;
   }
}
