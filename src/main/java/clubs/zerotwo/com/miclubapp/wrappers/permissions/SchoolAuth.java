/*
 * Holds an id and a date, both kept as unparsed strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.permissions;

public class SchoolAuth {
    public String id;
    public String date;
}
