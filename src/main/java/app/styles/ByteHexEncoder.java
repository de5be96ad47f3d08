/*
 * Fixed-width hex encoding: the output is always twice as long as the array, so every byte maps to
 * exactly one pair of characters.
 */
package app.styles;

/** Hex text of bytes, two lowercase digits per byte. */
public final class ByteHexEncoder {
    private ByteHexEncoder() {
    }

    public static String encode(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xf drops the sign bits: byte -1 gives (-1 >> 4) & 0xf = 15 and then -1
            // & 0xf = 15, so the result is "ff".
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
