/*
 * Holds an id and a title as plain public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.labor;

public class ClubLaborConfiguration {
    public String id;
    public String title;
}
