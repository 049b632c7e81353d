/*
 * Holds the detail response: a status string and the single post, which stays null until set.
 */
package id.sch.sman4bantimurung.app.connection.callbacks;

import id.sch.sman4bantimurung.app.models.Berita;

public class CallbackDetailBerita {
    public String status = "";
    public Berita post = null;
}
