/*
 * Plain data with public string fields id and name, no logic.
 */
package clubs.zerotwo.com.miclubapp.employees.wrappers.pqr;

public class ClubPQRState {
    public String id;
    public String name;
}
