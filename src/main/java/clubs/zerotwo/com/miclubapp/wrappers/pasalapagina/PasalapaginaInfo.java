/*
 * Holds an id and a title as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.pasalapagina;

/** Page-turn (pasalapagina) module information. */
public class PasalapaginaInfo {
    public String id;
    public String title;
}
