/*
 * A Serializable notification payload; post_id defaults to -1 and the text fields to empty.
 */
package id.sch.sman4bantimurung.app.models;

import java.io.Serializable;

public class FcmNotif implements Serializable {
    public int post_id = -1;
    public String title = "";
    public String content = "";
    public String image = "";
}
