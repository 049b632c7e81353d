/*
 * Holds the home news response, and getPosts returns the posts array it was filled with.
 */
package id.sch.sman4bantimurung.app.connection.callbacks;

import id.sch.sman4bantimurung.app.models.ListBeritaHome;

public class CallBackBeritaHome {

    private ListBeritaHome[] posts;

    public ListBeritaHome[] getPosts(){
        return posts;
    }
}
