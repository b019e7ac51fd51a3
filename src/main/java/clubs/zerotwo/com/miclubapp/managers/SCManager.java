/*
 * One stateless shared instance. encode gives a single unwrapped line, so "abc" becomes "YWJj".
 * decode accepts wrapped or unwrapped text and throws IllegalArgumentException on malformed input.
 */
package clubs.zerotwo.com.miclubapp.managers;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The member data encoding of the club protocol: Base64 of the UTF-8 text.
 */
public class SCManager {

    private static final SCManager INSTANCE = new SCManager();

    public static SCManager getInstance() {
        return INSTANCE;
    }

    public String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String decode(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
