/*
 * Read-only row model: without setters only Gson's fill gives values, and a key missing from the
 * JSON leaves null.
 */
package id.sch.sman4bantimurung.app.models;

// Gson fills the fields from the site's JSON keys of the same names
public class ListPengumumanHome {
    private String id;
    private String title;
    private String date;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
