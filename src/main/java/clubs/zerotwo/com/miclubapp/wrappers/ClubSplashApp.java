/*
 * Holds an id and a photo value, both kept as strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

public class ClubSplashApp {
    public String id;
    public String photo;
}
