/*
 * A holder of two public strings: an id and a name.
 */
package clubs.zerotwo.com.miclubapp.wrappers.vaccination;

public class ClubVaccineUserInformation {
    public String id;
    public String name;
}
