/*
 * Gson sets thumbnail by reflection, as the field has no setter.
 */
package id.sch.sman4bantimurung.app.models;

// A news card holds what an announcement row does, and a thumbnail.
public class ListBeritaHome extends ListPengumumanHome {
    private String thumbnail;

    public String getThumbnail() {
        return thumbnail;
    }
}
