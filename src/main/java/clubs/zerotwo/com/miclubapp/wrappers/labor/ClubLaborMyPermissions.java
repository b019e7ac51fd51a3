/*
 * Holds an id and a date, both kept as unparsed strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.labor;

public class ClubLaborMyPermissions {
    public String id;
    public String date;
}
