/*
 * Holds the getJSON response, and getPosts returns the filled array of ListPengumumanHome entries.
 */
package id.sch.sman4bantimurung.app.connection.callbacks;

import id.sch.sman4bantimurung.app.models.ListPengumumanHome;

public class JSONResponse {

    private ListPengumumanHome[] posts;

    public ListPengumumanHome[] getPosts(){
        return posts;
    }
}
