/*
 * Holds an id and a title as plain public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.diagnosic;

public class ClubDiagnosic {
    public String id;
    public String title;
}
