/*
 * Holds an id and a title as plain public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.vaccination;

public class ClubVaccineConfiguration {
    public String id;
    public String title;
}
