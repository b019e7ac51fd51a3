/*
 * A holder of two public strings: an id and a name.
 */
package clubs.zerotwo.com.miclubapp.wrappers.pqrs;

public class ClubPQRSType {
    public String id;
    public String name;
}
