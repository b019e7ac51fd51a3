/*
 * Empty base type with no state or behaviour of its own.
 */
package clubs.zerotwo.com.miclubapp.fontedViews.style;

public class ClubStyle {
}
