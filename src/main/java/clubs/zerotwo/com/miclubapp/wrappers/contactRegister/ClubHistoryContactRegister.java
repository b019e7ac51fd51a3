/*
 * Holds an id and a date, the date kept as an unparsed string.
 */
package clubs.zerotwo.com.miclubapp.wrappers.contactRegister;

public class ClubHistoryContactRegister {
    public String id;
    public String date;
}
