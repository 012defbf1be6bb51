// Stand-in for the DLNA cast SDK (dlnasdk): a type the app names only.
package com.pelnemex.dlnasdk.dmp;

public class ImageDisplay {
}
