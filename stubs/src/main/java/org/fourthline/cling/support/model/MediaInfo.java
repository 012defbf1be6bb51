// Stand-in for Cling UPnP (support): answer of GetMediaInfo.
package org.fourthline.cling.support.model;

public class MediaInfo {
}
