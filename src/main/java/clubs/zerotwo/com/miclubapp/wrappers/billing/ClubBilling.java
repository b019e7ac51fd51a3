/*
 * Holds an id and a date, both kept as unparsed strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.billing;

public class ClubBilling {
    public String id;
    public String date;
}
