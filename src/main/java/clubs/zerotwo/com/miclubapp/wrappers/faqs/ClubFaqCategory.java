/*
 * Holds an id and a name as plain public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.faqs;

public class ClubFaqCategory {
    public String id;
    public String name;
}
