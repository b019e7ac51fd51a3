/*
 * Holds an id and a date, both kept as unparsed strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf;

public class ClubFedegolfHandicapDetail {
    public String id;
    public String date;
}
