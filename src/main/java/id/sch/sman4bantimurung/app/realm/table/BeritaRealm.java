/*
 * The Realm-side copy of a post, keyed by id. getOriginal copies the five fields back into a new
 * Berita, the reverse of Berita.getObjectRealm.
 */
package id.sch.sman4bantimurung.app.realm.table;

import id.sch.sman4bantimurung.app.models.Berita;

import io.realm.annotations.PrimaryKey;

public class BeritaRealm {
    /**
     * Realm treats id as the primary key, so two rows cannot share an id.
     */
    @PrimaryKey
    public long id = -1;
    public String title = "";
    public String content = "";
    public String date = "";
    public String thumbnail = "";

    public Berita getOriginal(){
        Berita ori = new Berita();
        ori.id = id;
        ori.title = title;
        ori.content = content;
        ori.date = date;
        ori.thumbnail = thumbnail;
        return ori;
    }
}
