/*
 * Holds an id and a date; the date stays unparsed text.
 */
package clubs.zerotwo.com.miclubapp.employees.wrappers.schedule;

public class ClubSchedule {
    public String id;
    public String date;
}
