/*
 * Holds an id and a question text as public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.faqs;

public class ClubFaqQuestion {
    public String id;
    public String question;
}
