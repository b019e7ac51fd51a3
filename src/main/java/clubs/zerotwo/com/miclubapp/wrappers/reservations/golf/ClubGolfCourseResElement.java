/*
 * Holds an id and a name, with no behaviour of its own.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations.golf;

public class ClubGolfCourseResElement {
    public String id;
    public String name;
}
