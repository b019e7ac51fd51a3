/*
 * Holds an id and a date as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf;

public class ClubFedegolfHandicapGame {
    public String id;
    public String date;
}
