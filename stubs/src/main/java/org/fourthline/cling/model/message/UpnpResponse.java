// Stand-in for Cling UPnP: the HTTP response of a failed action (none here: devices answer in process).
package org.fourthline.cling.model.message;

public class UpnpResponse {
}
