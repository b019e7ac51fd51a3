/*
 * Holds an id and a title, both public and unvalidated strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.pqrs;

/** A member request (PQR). */
public class ClubPQR {
    public String id;
    public String title;
}
