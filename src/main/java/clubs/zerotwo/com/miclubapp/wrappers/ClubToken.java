/*
 * Carries a token and its lifetime, which TokenHelper turns into a millisecond expiry.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

public class ClubToken {
    public String token;
    /** Lifetime in seconds. */
    public long expiresIn;
}
