/*
 * Holds an id and a title as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.mail;

public class ClubMailConfig {
    public String id;
    public String title;
}
