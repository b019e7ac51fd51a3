/*
 * Holds an id and a name, with no behaviour of its own.
 */
package clubs.zerotwo.com.miclubapp.wrappers.submodules;

public class ClubSubmodule {
    public String id;
    public String name;
}
