/*
 * Stand-in for sun.misc.BASE64Encoder, which Java 9 removed; Base64PostRequest encodes its body
 * with it. Compiled alone into the jdk.unsupported module (aapt.sh) and patched in at run time.
 */
package sun.misc;

public class BASE64Encoder {

    /** Base64 text of the bytes, broken into lines of 76 characters as the JDK encoder did. */
    public String encode(byte[] bytes) {
        return java.util.Base64.getMimeEncoder(76, new byte[] {'\n'}).encodeToString(bytes);
    }
}
