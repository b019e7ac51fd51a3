/*
 * Holds an id and a title as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.faqs;

public class ClubFaqConfig {
    public String id;
    public String title;
}
