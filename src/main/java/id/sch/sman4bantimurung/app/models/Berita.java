/*
 * A Serializable news post passed to the detail screen inside an Intent, with id -1 and empty
 * strings as defaults. getObjectRealm copies its five fields into a new BeritaRealm.
 */
package id.sch.sman4bantimurung.app.models;

import id.sch.sman4bantimurung.app.realm.table.BeritaRealm;

import java.io.Serializable;

public class Berita implements Serializable {
    public long id = -1;
    public String title = "";
    public String content = "";
    public String date = "";
    public String thumbnail ="";

    //mengenkapsulasi objek realm
    public BeritaRealm getObjectRealm() {
        BeritaRealm obj = new BeritaRealm();

        obj.id = id;
        obj.title = title;
        obj.content = content;
        obj.date = date;
        obj.thumbnail = thumbnail;
        return obj;
    }

    /**
     * Content that is null, empty or whitespace only, such as "  ", counts as a draft.
     */
    public boolean isDraft() {
        return content == null || content.trim().equals("");
    }
}
