/*
 * Holds an id and a name, both public and unvalidated strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.workingTools;

public class ClubWorkingToolResponse {
    public String id;
    public String name;
}
