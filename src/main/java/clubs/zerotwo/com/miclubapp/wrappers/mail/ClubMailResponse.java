/*
 * Holds an id and a subject, both plain public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.mail;

public class ClubMailResponse {
    public String id;
    public String subject;
}
