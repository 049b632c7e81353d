/*
 * Holds the device registration response, with status and message both empty until filled.
 */
package id.sch.sman4bantimurung.app.connection.callbacks;

public class CallbackDevice {
    public String status = "";
    public String message = "";

}
