/*
 * Holds an id and a name as plain public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

public class ClubModule {
    public String id;
    public String name;
}
