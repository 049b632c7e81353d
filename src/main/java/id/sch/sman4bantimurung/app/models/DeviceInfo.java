/*
 * Device details sent as the body of registerDevice, with every field starting null.
 */
package id.sch.sman4bantimurung.app.models;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    public String serial;
    public String regid;
    public String os_version;
    public String device_name;
}
