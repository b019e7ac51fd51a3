/*
 * Fixed server endpoint address and club identifier used by the client.
 */
package clubs.zerotwo.com.miclubapp;

public class ClubLogicConstants{
	public static final String ROOT_URL = "https://www.miclubapp.com/services/club.php";
	public static final String ID_CLUB = "38";

}
