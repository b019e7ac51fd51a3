/*
 * Data holder: a string id and name, set and read directly.
 */
package clubs.zerotwo.com.miclubapp.employees.wrappers.access;

public class ClubAccessResponse {
    public String id;
    public String name;
}
