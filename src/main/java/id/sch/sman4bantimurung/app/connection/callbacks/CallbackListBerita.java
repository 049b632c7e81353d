/*
 * Gson target for a page of posts; keys absent from the reply leave these defaults in place.
 */
package id.sch.sman4bantimurung.app.connection.callbacks;

import id.sch.sman4bantimurung.app.models.Berita;

import java.util.ArrayList;
import java.util.List;

public class CallbackListBerita {
    public String status = "";
    public int count = -1;
    public int pages = -1;
    public List<Berita> posts = new ArrayList<>();
}
